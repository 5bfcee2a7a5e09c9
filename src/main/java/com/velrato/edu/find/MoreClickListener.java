/*
 * Shows the shared popup menu at the tapped more button and points its callback at this row's
 * diary. It also keeps the row's picture view for sharing.
 */
package com.velrato.edu.find;

import android.view.View;
import android.widget.ImageView;

import com.velrato.edu.R;
import com.velrato.edu.bean.DiaryBean;

class MoreClickListener implements View.OnClickListener
{
	final FriendCircleActivity activity;
	final DiaryBean diary;
	final ImageView picView;

	MoreClickListener(FriendCircleActivity activity, DiaryBean diary, ImageView picView)
	{
		this.activity = activity;
		this.diary = diary;
		this.picView = picView;
	}

	@Override
	public void onClick(View v)
	{
		activity.popupWindow.setAnimationStyle(R.style.DiaryPopupAnim);
		activity.popupWindow.showAt(v);
		// All rows share one popup object, so each click resets the callback to act on the diary
		// tapped last.
		activity.popupWindow.setCallback(new MorePopupListener(this));
	}
}
