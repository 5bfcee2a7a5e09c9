package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * Handles the list returned for a grade choice. A null result changes nothing, so the previous age
 * filter and list stay in place.
 */
class TaskListGradeCallback implements ResultCallback {
    final TaskListActivity activity;
    final String title;

    TaskListGradeCallback(TaskListActivity taskListActivity, String s) {
        activity = taskListActivity;
        title = s;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            activity.hideLoading();
            // The filter text changes only once data has arrived, so sortText2 always matches the
            // list shown.
            activity.ageFilter = title;
            activity.sortText2.setText(activity.ageFilter);
            activity.tasks = (List) obj;
            activity.taskAdapter.setItems(activity.tasks);
            activity.updateEmptyState();
        }
    }
}
