/*
 * Receives the list fetched by reloadDiaries and makes it the activity's current list.
 */
package com.velrato.edu.find;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class DiaryLoadCallback implements ResultCallback
{
	final FriendCircleActivity activity;

	DiaryLoadCallback(FriendCircleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(Object result)
	{
		List<DiaryBean> list = (List<DiaryBean>) result;
		// A null result keeps the old list, but an empty one still replaces it and clears the
		// rows.
		if (list != null)
		{
			activity.diaries = list;
			activity.adapter.setItems(activity.diaries);
		}
	}
}
