/*
 * Send button handler: it reads the typed text and posts it as a comment on the current item;
 * blank text sends nothing.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.CommentApi;
import com.velrato.edu.util.StringUtils;

class DiaryCommentSendClickListener implements android.view.View.OnClickListener {
    final DiaryCommentActivity activity;

    DiaryCommentSendClickListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View v) {
        // The input is hidden before the blank check, so it closes even when nothing is sent.
        activity.hideInputIfShown();
        String s = activity.commentInput.getEditableText().toString();
        if (!StringUtils.isBlank(s)) {
            CommentApi.postComment(activity, activity.commentAndUpBean.id, s, activity.requestType, new DiaryCommentSendCallback(this));
        }
    }
}
