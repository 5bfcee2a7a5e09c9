/*
 * Starts the quiz from the description screen by passing the loaded test and the associate tag to
 * the question activity.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

/**
 * 开始测试按钮点击监听者
 */
class DespStartTestListener implements View.OnClickListener {
    DespStartTestListener(TestDespActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SubjectActivity.class);
        intent.putExtra("Test", activity.test);
        intent.putExtra("Associate_Tag", activity.associateTag);
        activity.startActivity(intent);
        // Finishing here means Back from the quiz does not return to the description.
        activity.finish();
    }

    final TestDespActivity activity;
}
