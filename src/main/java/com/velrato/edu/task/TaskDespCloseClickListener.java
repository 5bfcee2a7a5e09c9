/*
 * Closes the task description screen by finishing its activity when the close view is tapped.
 */
package com.velrato.edu.task;

import android.view.View;

class TaskDespCloseClickListener implements View.OnClickListener{

	final TaskDespActivity activity;
	TaskDespCloseClickListener(TaskDespActivity taskDespActivity) {
		this.activity = taskDespActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
