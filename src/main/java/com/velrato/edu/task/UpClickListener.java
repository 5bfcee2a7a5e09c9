/*
 * Sends the current item's id, up flag and request type to CommentApi.toggleUp on click, and hands
 * the result to an UpResultCallback that updates the activity.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.CommentApi;

class UpClickListener implements View.OnClickListener {
    final DiaryCommentActivity activity;

    UpClickListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View v) {
        CommentApi.toggleUp(activity, activity.commentAndUpBean.id, activity.commentAndUpBean.up,
                activity.requestType, new UpResultCallback(this));
    }
}
