/*
 * Back-button handler for the test description screen; a click finishes that activity.
 */
package com.velrato.edu.test;

import android.view.View;

/**
 * 返回按钮点击监听者
 */
class DespBackListener implements View.OnClickListener {
    DespBackListener(TestDespActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TestDespActivity activity;
}
