/*
 * Opens TaskDetailActivity with the loaded task detail, the fromCommunity flag and the detail's
 * associate tag. Is_From_Hg_Item2 is added only when fromHgItem is set and is absent otherwise.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

class TaskDespDetailClickListener implements View.OnClickListener{

	final TaskDespActivity activity;
	TaskDespDetailClickListener(TaskDespActivity taskDespActivity) {
		this.activity = taskDespActivity;
	}

	@Override
	public void onClick(View cardView) {
		// No detail to open until the task has loaded.
		if (activity.taskDetail == null) return;
		Intent jumpDetail = new Intent(activity, TaskDetailActivity.class);
		jumpDetail.putExtra("Now_Task_Detail", activity.taskDetail);
		jumpDetail.putExtra("Is_From_Community", activity.fromCommunity);
		jumpDetail.putExtra("Associate_Tag", activity.taskDetail.associateTag);
		
		if (activity.fromHgItem) {
			jumpDetail.putExtra("Is_From_Hg_Item2", true);
		}

		activity.startActivity(jumpDetail);
	}

}
