/*
 * Handles a pull-down reload. A non-null list, even an empty one, replaces the activity's diaries,
 * and the refresh indicator is stopped either way.
 */
package com.velrato.edu.find;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class PullDownCallback implements ResultCallback
{
	final PullRefreshListener refresher;

	PullDownCallback(PullRefreshListener refresher)
	{
		this.refresher = refresher;
	}

	@Override
	public void onResult(Object result)
	{
		List<DiaryBean> list = (List<DiaryBean>) result;
		if (list != null)
		{
			refresher.activity.diaries = list;
			refresher.activity.adapter.setItems(refresher.activity.diaries);
		}
		refresher.activity.listView.onRefreshComplete();
	}
}
