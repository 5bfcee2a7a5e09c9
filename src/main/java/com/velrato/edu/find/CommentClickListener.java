/*
 * Opens the comment screen for one diary when its comment area is tapped. It passes the diary and
 * a true flag under the keys that screen declares.
 */
package com.velrato.edu.find;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.task.DiaryCommentActivity;

class CommentClickListener implements View.OnClickListener
{
	final FriendCircleActivity activity;
	final DiaryBean diary;

	CommentClickListener(FriendCircleActivity activity, DiaryBean diary)
	{
		this.activity = activity;
		this.diary = diary;
	}

	@Override
	public void onClick(View v)
	{
		// 跳转到评论界面
		Intent in = new Intent(activity, DiaryCommentActivity.class);
		// The whole diary bean travels as an intent extra, so DiaryBean must be Serializable or
		// Parcelable.
		in.putExtra(DiaryCommentActivity.commentAndUpKey, diary);
		in.putExtra(DiaryCommentActivity.isFromFriendKey, true);
		activity.startActivity(in);
	}
}
