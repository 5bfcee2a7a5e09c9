/*
 * Click handler that opens the comment input on the diary comment screen through showInput.
 */
package com.velrato.edu.task;

import android.view.View;

class DiaryCommentMenuClickListener implements android.view.View.OnClickListener {
    final DiaryCommentActivity activity;

    DiaryCommentMenuClickListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showInput();
    }
}
