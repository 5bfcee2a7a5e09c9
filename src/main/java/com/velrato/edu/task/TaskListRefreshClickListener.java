/*
 * Refresh button handler that reloads the task list by calling the activity's loadTasks.
 */
package com.velrato.edu.task;

import android.view.View;

class TaskListRefreshClickListener implements View.OnClickListener {
    final TaskListActivity activity;

    TaskListRefreshClickListener(TaskListActivity taskListActivity) {
        activity = taskListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadTasks();
    }
}
