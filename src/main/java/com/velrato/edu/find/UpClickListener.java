/*
 * Sends a like toggle for a diary when its like area is tapped. The answer goes to
 * UpResultCallback, which redraws the row's icon and text views kept here.
 */
package com.velrato.edu.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.request.CommentApi;

class UpClickListener implements View.OnClickListener
{
	final FriendCircleActivity activity;
	final DiaryBean diary;
	final ImageView upIcon;
	final TextView upText;

	UpClickListener(FriendCircleActivity activity, DiaryBean diary, ImageView upIcon, TextView upText)
	{
		this.activity = activity;
		this.diary = diary;
		this.upIcon = upIcon;
		this.upText = upText;
	}

	@Override
	public void onClick(View v)
	{
		// The current isUp state goes with the diary ID so the request can tell a like from an
		// unlike.
		CommentApi.toggleUp(activity, diary.getId(),
				diary.isUp(), 1, new UpResultCallback(this));
	}
}
