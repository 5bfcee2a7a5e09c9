/*
 * Home-button handler for the test description screen: a click starts the main tab activity and
 * leaves the description screen open beneath it, since it is not finished.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.MainTabActivity;

/**
 * 首页按钮点击监听者
 */
class DespHomeListener implements View.OnClickListener {
    DespHomeListener(TestDespActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        activity.startActivity(intent);
    }

    final TestDespActivity activity;
}
