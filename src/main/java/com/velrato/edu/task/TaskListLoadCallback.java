/*
 * Handles the plain task list load. A non-null list replaces the activity's tasks, hides loading,
 * and updates the adapter and the empty state; a null result shows the loading view instead.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

class TaskListLoadCallback implements ResultCallback {
    final TaskListActivity activity;

    TaskListLoadCallback(TaskListActivity taskListActivity) {
        activity = taskListActivity;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            activity.hideLoading();
            activity.tasks = (List) obj;
            activity.taskAdapter.setItems(activity.tasks);
            activity.updateEmptyState();
        } else {
            activity.showLoading();
        }
    }
}
