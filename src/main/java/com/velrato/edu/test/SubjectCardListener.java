/*
 * Forwards every click on a question card to the quiz activity's handleCardClick, which does the
 * work.
 */
package com.velrato.edu.test;

import android.view.View;

/**
 * 问题卡片点击监听者
 */
class SubjectCardListener implements View.OnClickListener {
    SubjectCardListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleCardClick();
    }
    
    final SubjectActivity activity;
}
