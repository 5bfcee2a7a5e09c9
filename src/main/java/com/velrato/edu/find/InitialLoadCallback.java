/*
 * Handles the first diary load. A null result falls back to the cached community list, and only a
 * non-empty list replaces the activity's diaries.
 */
package com.velrato.edu.find;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class InitialLoadCallback implements ResultCallback
{
	final FriendCircleActivity activity;

	InitialLoadCallback(FriendCircleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(Object result)
	{
		List<DiaryBean> list = (List<DiaryBean>) result;
		if (list == null)
		{
			list = CacheStore.getCommunityList(activity);
		}
		// An empty list from either source leaves the screen as it was.
		if (list != null && list.size() > 0)
		{
			activity.diaries = list;
			activity.adapter.setItems(activity.diaries);
		}
	}
}
