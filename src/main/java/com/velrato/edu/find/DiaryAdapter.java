/*
 * List adapter for the friend circle that hands each row's binding straight back to the activity's
 * bindDiary. Every row's look and click handling is therefore defined in the activity.
 */
package com.velrato.edu.find;

import android.content.Context;

import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.DiaryBean;

import java.util.List;

class DiaryAdapter extends BaseItemAdapter<DiaryBean>
{
	final FriendCircleActivity activity;

	DiaryAdapter(FriendCircleActivity activity, Context context, List<DiaryBean> items, int layoutId)
	{
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder viewHolder, DiaryBean item, int position)
	{
		activity.bindDiary(viewHolder, item, position);
	}
}
