/*
 * Toggles the observation block. Showing it sets the task_down icon and posts a scroll to the
 * bottom. Hiding it sets task_up. Only GONE counts as hidden, so an INVISIBLE block is treated as
 * shown and the next tap hides it.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;

class TaskDetailObservationToggleClickListener implements View.OnClickListener{

	final TaskDetailActivity activity;
	
	TaskDetailObservationToggleClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View toggleView) {
		// 切换模块内容显示
		if (activity.observationContainer.getVisibility() == View.GONE) {
			activity.observationContainer.setVisibility(View.VISIBLE);
			activity.observationIcon.setImageResource(R.drawable.task_down);
			// 滚动至底部
			activity.handler.post(new TaskDetailObservationScrollRunnable(this));
		} else {
			activity.observationContainer.setVisibility(View.GONE);
			activity.observationIcon.setImageResource(R.drawable.task_up);
		}
	}

}
