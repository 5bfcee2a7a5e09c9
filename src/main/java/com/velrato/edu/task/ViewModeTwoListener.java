package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;

/**
 * Switches to tab 2: the collect icon shows and the collect count gets the dark colour.
 */
class ViewModeTwoListener implements View.OnClickListener {
    final DiaryCommentActivity activity;

    ViewModeTwoListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.shareIcon.setVisibility(View.INVISIBLE);
        activity.collectIcon.setVisibility(View.VISIBLE);
        activity.collectCountView.setTextColor(activity.getResources()
                .getColor(R.color.orange_dark));
        activity.shareCountView.setTextColor(activity.getResources()
                .getColor(R.color.orange_light));
        // Tab 2 is the like list, so later like results will refresh the adapter right away.
        activity.upPage = 2;
        activity.commentAdapter.setMode(activity.upPage);
    }
}
