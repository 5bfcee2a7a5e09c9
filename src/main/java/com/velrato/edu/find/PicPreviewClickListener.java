/*
 * Opens the full-size picture preview for a diary by passing its picture URL to the preview
 * activity.
 */
package com.velrato.edu.find;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.task.DiaryPicPreviewActivity;

class PicPreviewClickListener implements View.OnClickListener
{
	final FriendCircleActivity activity;
	final DiaryBean diary;

	PicPreviewClickListener(FriendCircleActivity activity, DiaryBean diary)
	{
		this.activity = activity;
		this.diary = diary;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(activity, DiaryPicPreviewActivity.class);
		// Every row's image view gets this listener, but bindDiary hides that view when the URL is
		// blank.
		i.putExtra("Diary_Pic_Preview_Url",
				diary.getPicUrl());
		activity.startActivity(i);
	}
}
