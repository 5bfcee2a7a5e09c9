/*
 * After the task is added, flags the home guide for refresh and shows the added-successfully
 * toast. The description screen stays open and the result is not read.
 */
package com.velrato.edu.task;

import com.velrato.edu.R;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.ToastUtils;

class TaskDespJoinCallback implements ResultCallback {

	final TaskDespJoinClickListener clickListener;
	TaskDespJoinCallback(TaskDespJoinClickListener clickListener) {
		this.clickListener = clickListener;
	}


	@Override
	public void onResult(Object data) {
		HomePageHelper.setGuideFreshState(clickListener.activity, true);
		ToastUtils.showToast(clickListener.activity, R.string.task_add_success);
	}

}
