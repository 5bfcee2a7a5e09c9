/*
 * Opens the task description screen for the tapped row, passing its taskID under Task_Id. The
 * position is used directly as an index into activity.tasks, so rows and tasks must line up one to
 * one.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.bean.ChildTaskBean;

class TaskListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TaskListActivity activity;

    TaskListItemClickListener(TaskListActivity taskListActivity) {
        activity = taskListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        ChildTaskBean bean = activity.tasks.get(i);
        Intent intent = new Intent(activity, TaskDespActivity.class);
        intent.putExtra("Task_Id", bean.taskID);
        activity.startActivity(intent);
    }
}
