package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

/**
 * 测评分类按钮点击监听者
 */
class TestCategoryListener implements View.OnClickListener {
    TestCategoryListener(TestActivity activity) {
        this.activity = activity;
    }

    /**
     * No extras are put on the intent.
     */
    @Override
    public void onClick(View v) {
        // Opens the tests by category for the current child's school age.
        activity.startActivity(new Intent(activity, TestFirstActivity.class));
    }

    final TestActivity activity;
}
