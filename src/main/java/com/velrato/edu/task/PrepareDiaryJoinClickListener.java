/*
 * When join is tapped, updates the current task with 3 as the fourth argument. Navigation happens
 * afterwards in PrepareDiaryJoinCallback.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.TaskApi;

class PrepareDiaryJoinClickListener implements View.OnClickListener{

	final PrepareDiaryActivity activity;
	PrepareDiaryJoinClickListener(PrepareDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View joinView) {
		// 执行该段会跳转
		TaskApi.updateTask(activity, activity.taskDetail.taskID, null,
				3, null, null, new PrepareDiaryJoinCallback(this));
	}

}
