/*
 * Toggles the look-out block. Showing it sets the task_down icon and posts a scroll to the bottom.
 * Hiding it sets task_up. Only GONE counts as hidden, so an INVISIBLE block is treated as shown.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;

class TaskDetailToggleClickListener implements View.OnClickListener{

	final TaskDetailActivity activity;
	
	TaskDetailToggleClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View toggleView) {
		// 切换模块内容显示
		if (activity.lookOutContainer.getVisibility() == View.GONE) {
			activity.lookOutContainer.setVisibility(View.VISIBLE);
			activity.lookOutIcon.setImageResource(R.drawable.task_down);
			// 滚动至底部
			activity.handler.post(new TaskDetailScrollRunnable(this));
		} else {
			activity.lookOutContainer.setVisibility(View.GONE);
			activity.lookOutIcon.setImageResource(R.drawable.task_up);
		}
	}

}
