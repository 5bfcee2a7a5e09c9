package com.velrato.edu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.task.TaskDespActivity;

/**
 * Positions before headerCount are header rows; the list index is position minus that offset.
 */
class GuideTaskItemListener implements AdapterView.OnItemClickListener {
	final GuideActivity activity;
	
	GuideTaskItemListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		if (activity.childTasks != null && activity.childTasks.size() > 0) {
			if (position >= activity.headerCount) {
				// e.g. headerCount 2 and position 5 gives task 3.
				ChildTaskBean childTask = activity.childTasks.get(position - activity.headerCount);
				Intent intent = new Intent(activity, TaskDespActivity.class);
				intent.putExtra("Task_Id", childTask.taskID);
				activity.startActivity(intent);
			}
		}
	}
}
