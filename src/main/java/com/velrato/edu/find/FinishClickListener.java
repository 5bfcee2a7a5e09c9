/*
 * Back-button handler that closes the friend circle screen by finishing its activity.
 */
package com.velrato.edu.find;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final FriendCircleActivity activity;

	FinishClickListener(FriendCircleActivity activity)
	{
		this.activity = activity;
	}

	// 返回按钮监听
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
