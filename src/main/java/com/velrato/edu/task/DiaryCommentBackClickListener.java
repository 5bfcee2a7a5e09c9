/*
 * Back button handler: it hides the input first if it is showing, then closes the comment screen.
 */
package com.velrato.edu.task;

import android.view.View;

class DiaryCommentBackClickListener implements android.view.View.OnClickListener {
    final DiaryCommentActivity activity;

    DiaryCommentBackClickListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.hideInputIfShown();
        activity.finish();
    }
}
