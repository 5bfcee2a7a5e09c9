package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;

/**
 * Switches to tab 2, the likes: its indicator shows and the comment tab label gets the dark colour.
 */
class UpTabClickListener implements View.OnClickListener {
    final DiaryCommentActivity activity;

    UpTabClickListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onClick(View v) {
        // Mirror of CommentTabClickListener: the indicators and label colours swap together, and
        // one tab is always marked.
        activity.commentTabIndicator.setVisibility(View.INVISIBLE);
        activity.upTabIndicator.setVisibility(View.VISIBLE);
        activity.commentTabLabel.setTextColor(activity.getResources()
                .getColor(R.color.orange_dark));
        activity.upTabLabel.setTextColor(activity.getResources()
                .getColor(R.color.orange_light));
        // Tab 2 is the like list, so later like results will refresh the adapter right away.
        activity.currentTab = 2;
        // The mode follows currentTab, here 2 for likes; as in the comment tab, currentTab is set
        // first.
        activity.commentAdapter.setMode(activity.currentTab);
    }
}
