/*
 * Opens TaskDespActivity for the tapped related task, passing its taskID as Task_Id. The position
 * indexes activity.tasks, which RelatedTaskLoadCallback keeps equal to the adapter's items.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.bean.ChildTaskBean;

class RelatedTaskItemClickListener implements AdapterView.OnItemClickListener{

	final RelatedTaskActivity activity;
	
	RelatedTaskItemClickListener(RelatedTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View currentView, int position,
			long id) {
		ChildTaskBean task = activity.tasks.get(position);
		Intent jumpIntent = new Intent(activity, TaskDespActivity.class);
		jumpIntent.putExtra("Task_Id", task.taskID);
		activity.startActivity(jumpIntent);
	}

}
