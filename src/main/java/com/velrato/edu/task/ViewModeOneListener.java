package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;

/**
 * Switches to tab 1: the share icon shows and the share count gets the dark colour.
 */
class ViewModeOneListener implements View.OnClickListener {
    final DiaryCommentActivity activity;

    ViewModeOneListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.shareIcon.setVisibility(View.VISIBLE);
        activity.collectIcon.setVisibility(View.INVISIBLE);
        activity.collectCountView.setTextColor(activity.getResources()
                .getColor(R.color.orange_light));
        activity.shareCountView.setTextColor(activity.getResources()
                .getColor(R.color.orange_dark));
        // upPage must be set before setMode, and UpResultCallback reads it to decide whether to
        // refresh.
        activity.upPage = 1;
        activity.commentAdapter.setMode(activity.upPage);
    }
}
