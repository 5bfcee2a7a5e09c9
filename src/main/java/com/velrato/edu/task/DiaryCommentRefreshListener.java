/*
 * Drives pull-to-refresh on the comment screen. Pulling down reloads the current tab, and pulling
 * up loads more for it; each direction and tab has its own callback that fills the list and ends
 * the refresh. Without a network, no request is made, and a delayed message 9000 to the activity's
 * handler stops the spinner instead.
 */
package com.velrato.edu.task;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velrato.edu.request.AccountBase;
import com.velrato.edu.request.CommentApi;

class DiaryCommentRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final DiaryCommentActivity activity;

    DiaryCommentRefreshListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if(!AccountBase.isNetworkConnected(activity)) {
            // no network: just stop the refresh indicator
            activity.handler.sendEmptyMessageDelayed(9000, 100L);
            return;
        }
        // currentTab 1 is the comment tab and 2 is the like tab; any other value starts no request, so
        // the spinner keeps spinning.
        if(activity.currentTab == 1) {
            // The boolean is false here and true in onPullUpToRefresh, so CommentApi can tell a
            // fresh load from a continued one.
            CommentApi.loadCommentList(activity, activity.commentAndUpBean.id, false, activity.requestType, new DiaryCommentLoadCommentsCallback(this));
        } else if(activity.currentTab == 2) {
            CommentApi.loadUpList(activity, activity.commentAndUpBean.id, false, activity.requestType, new DiaryCommentLoadUpCallback(this));
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Same network check as pull-down, but written as one else-if chain, so at most one branch
        // runs.
        if (!AccountBase.isNetworkConnected(activity)) {
            activity.handler.sendEmptyMessageDelayed(9000, 100L);

        } else if (activity.currentTab == 1) {
            CommentApi.loadCommentList(activity, activity.commentAndUpBean.id, true, activity.requestType, new DiaryCommentRefreshCommentsCallback(this));

        } else if (activity.currentTab == 2) {
            CommentApi.loadUpList(activity, activity.commentAndUpBean.id, true, activity.requestType, new DiaryCommentRefreshUpCallback(this));
        }
    }
}
