/*
 * Updates the current task with 2 as the fourth argument when join is tapped, unless a visitor is
 * redirected to log in. The result goes to DiaryPrepareCallback.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.request.TaskApi;

class TaskDetailJoinClickListener implements View.OnClickListener{

	final TaskDetailActivity activity;
	
	TaskDetailJoinClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View joinView) {
		if (!LoginManager.redirectIfVisitor(activity)) {
			TaskApi.updateTask(activity, activity.taskDetail.taskID, null,
					2, null, null, new DiaryPrepareCallback(this));
		}
	}

}
