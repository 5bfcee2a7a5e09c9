/*
 * Back-button handler for the test list screen; a click finishes that activity.
 */
package com.velrato.edu.test;

import android.view.View;

/**
 * 返回按钮点击监听者
 */
class TestBackListener implements View.OnClickListener {
    TestBackListener(TestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
    final TestActivity activity;
}
