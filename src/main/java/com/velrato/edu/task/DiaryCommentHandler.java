/*
 * Handles message 9000, which the refresh listener posts when there is no network, by ending the
 * pull-to-refresh state; all other messages are ignored.
 */
package com.velrato.edu.task;

import android.os.Handler;
import android.os.Message;

class DiaryCommentHandler extends Handler {
    final DiaryCommentActivity activity;

    DiaryCommentHandler(DiaryCommentActivity diaryCommentActivity) {
        // The no-argument constructor ties the handler to the looper of the creating thread.
        super();
        activity = diaryCommentActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // ends the pull-to-refresh state
        if (message.what == 9000) {
            activity.commentList.onRefreshComplete();
        }
    }
}
