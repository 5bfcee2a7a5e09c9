/*
 * Adds the current task when join is tapped, unless LoginManager redirects a visitor instead. The
 * task id is sent as a string.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.request.TaskApi;

class TaskDespJoinClickListener implements View.OnClickListener{

	final TaskDespActivity activity;
	TaskDespJoinClickListener(TaskDespActivity taskDespActivity) {
		this.activity = taskDespActivity;
	}

	@Override
	public void onClick(View v) {
		if (!LoginManager.redirectIfVisitor(activity)) {
			// taskDetail must already be loaded, because its taskID is read here without a null
			// check.
			TaskApi.addTasks(activity, activity.taskDetail.taskID + "",
					new TaskDespJoinCallback(this));
		}
	}

}
