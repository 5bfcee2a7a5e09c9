/*
 * Once the task update replies, removes the task from CacheStore by its childTaskID and reloads
 * GuideActivity's children. The result value itself is ignored.
 */
package com.velrato.edu;

import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.ResultCallback;

class TaskDeleteCallback implements ResultCallback {
	final TaskDeleteConfirmListener parent;
	
	TaskDeleteCallback(TaskDeleteConfirmListener parent) {
		this.parent = parent;
	}
	public void onResult(Object result) {
		CacheStore.removeTask(this.parent.parent.activity, parent.bean.childTaskID);
		this.parent.parent.activity.reloadChildren();
	}
}
