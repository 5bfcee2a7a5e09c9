/*
 * Retry-button handler for the test list screen; a click calls loadTests on the activity again.
 */
package com.velrato.edu.test;

import android.view.View;

/**
 * 重新加载按钮点击监听者
 */
class TestRetryListener implements View.OnClickListener {
    TestRetryListener(TestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.loadTests();
    }

    final TestActivity activity;
}
