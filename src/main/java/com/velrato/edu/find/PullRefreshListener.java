/*
 * Routes the list's two pull gestures. Pulling down reloads from the start into PullDownCallback.
 * Pulling up asks DiaryManager for the last loaded ID and fetches the next page into
 * LoadMoreCallback.
 */
package com.velrato.edu.find;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velrato.edu.request.DiaryManager;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
	final FriendCircleActivity activity;

	PullRefreshListener(FriendCircleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView)
	{
		// 刷新内容
		DiaryManager.loadDiaryList(activity, 0, false, new PullDownCallback(this));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView)
	{
		// 获取最后一条内容ID
		int lastId = DiaryManager.getLastId(activity);

		// 加载内容
		DiaryManager.loadDiaryList(activity, lastId, true, new LoadMoreCallback(this));
	}
}
