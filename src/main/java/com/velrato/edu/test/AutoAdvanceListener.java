/*
 * Advances the quiz after an option click: unless an advance is already pending or this is the
 * last question, it posts the next-question message 300 ms later.
 */
package com.velrato.edu.test;

import android.view.View;

/**
 * 问题选项点击监听者
 */
class AutoAdvanceListener implements View.OnClickListener {
    AutoAdvanceListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canGoNext) {
            if (activity.currentIndex != activity.subjects.size() - 1) {
                activity.handler.sendEmptyMessageDelayed(SubjectActivity.MSG_NEXT_SUBJECT, 300L);
                // Cleared so further clicks before the delay ends queue nothing more.
                activity.canGoNext = false;
            }
        }
    }
    
    final SubjectActivity activity;
}
