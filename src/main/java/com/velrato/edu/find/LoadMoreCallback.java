/*
 * Appends the page fetched by a pull-up to the activity's diaries and ends the refresh indicator.
 */
package com.velrato.edu.find;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.request.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class LoadMoreCallback implements ResultCallback
{
	final PullRefreshListener refresher;

	LoadMoreCallback(PullRefreshListener refresher)
	{
		this.refresher = refresher;
	}

	@Override
	public void onResult(Object result)
	{
		List<DiaryBean> list = (List<DiaryBean>) result;
		// A null or empty page adds nothing.
		if (list != null && list.size() > 0)
		{
			// a copy, since setItems clears the adapter's own list before filling it
			refresher.activity.diaries = new ArrayList<DiaryBean>(refresher.activity.diaries);
			refresher.activity.diaries.addAll(list);
			refresher.activity.adapter.setItems(refresher.activity.diaries);
		}
		// Runs whatever the result, so the pull-up indicator does not keep spinning after an empty
		// or failed load.
		refresher.activity.listView.onRefreshComplete();
	}
}
