package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * Handles the list returned for a scene choice. A null result changes nothing, so the previous
 * scene filter and list stay in place.
 */
class TaskListSceneCallback implements ResultCallback {
    final TaskListActivity activity;
    final String title;

    TaskListSceneCallback(TaskListActivity taskListActivity, String s) {
        activity = taskListActivity;
        title = s;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            // On a null result the loading indicator also stays up, along with the old filter and
            // list.
            activity.hideLoading();
            // The filter text changes only once data has arrived, so sortText3 always matches the
            // list shown.
            activity.sceneFilter = title;
            activity.sortText3.setText(activity.sceneFilter);
            // The result must be a List; any other type throws ClassCastException here.
            activity.tasks = (List) obj;
            activity.taskAdapter.setItems(activity.tasks);
            // Runs last, after tasks has been replaced.
            activity.updateEmptyState();
        }
    }
}
