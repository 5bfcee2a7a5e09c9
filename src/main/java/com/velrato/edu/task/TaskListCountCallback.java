package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * Handles the list returned for a count choice. A null result changes nothing, so the previous count
 * filter and list stay in place.
 */
class TaskListCountCallback implements ResultCallback {
    final TaskListActivity activity;
    final String title;

    TaskListCountCallback(TaskListActivity taskListActivity, String s) {
        activity = taskListActivity;
        title = s;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            // On a null result the loading indicator also stays up, along with the old filter and
            // list.
            activity.hideLoading();
            // The filter text changes only once data has arrived, so sortText2 always matches the
            // list shown.
            activity.countFilter = title;
            activity.sortText2.setText(activity.countFilter);
            // The result must be a List; any other type throws ClassCastException here.
            activity.tasks = (List) obj;
            activity.taskAdapter.setItems(activity.tasks);
            // Runs last, after tasks has been replaced.
            activity.updateEmptyState();
        }
    }
}
