package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;

/**
 * Switches to tab 1, the comments: its indicator shows and the like tab label gets the dark colour.
 */
class CommentTabClickListener implements View.OnClickListener {
    final DiaryCommentActivity activity;

    CommentTabClickListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View v) {
        // Exactly one indicator is visible, and the selected label is orange_light while the other
        // is orange_dark. UpTabClickListener sets the mirror image, so change both together.
        activity.commentTabIndicator.setVisibility(View.VISIBLE);
        activity.upTabIndicator.setVisibility(View.INVISIBLE);
        activity.commentTabLabel.setTextColor(activity.getResources()
                .getColor(R.color.orange_light));
        activity.upTabLabel.setTextColor(activity.getResources()
                .getColor(R.color.orange_dark));
        // currentTab must be set before setMode, and UpResultCallback reads it to decide whether to
        // refresh.
        activity.currentTab = 1;
        // The adapter mode is the tab number, here 1 for comments.
        activity.commentAdapter.setMode(activity.currentTab);
    }
}
