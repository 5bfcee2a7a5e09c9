/*
 * Closes the task detail screen by finishing its activity when the close view is tapped.
 */
package com.velrato.edu.task;

import android.view.View;

class TaskDetailCloseClickListener implements View.OnClickListener{

	final TaskDetailActivity activity;
	
	TaskDetailCloseClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View closeView) {
		activity.finish();
	}

}
