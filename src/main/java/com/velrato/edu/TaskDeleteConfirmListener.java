/*
 * When the delete dialog is confirmed, sends TaskApi.updateTask for the chosen task's taskID with
 * the remaining arguments null or 0. The reply is handled in TaskDeleteCallback.
 */
package com.velrato.edu;

import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.customview.ChoiceCallback;
import com.velrato.edu.request.TaskApi;

class TaskDeleteConfirmListener implements ChoiceCallback {
	final GuideTaskLongClickListener parent;
	final ChildTaskBean bean;
	
	TaskDeleteConfirmListener (GuideTaskLongClickListener parent, ChildTaskBean bean) {
		this.parent = parent;
		this.bean = bean;
	}
	
	public void onChoose() {
		TaskApi.updateTask(this.parent.activity, bean.taskID, null, 0, null, null, new TaskDeleteCallback(this));
	}
}
