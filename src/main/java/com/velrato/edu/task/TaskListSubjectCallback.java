/*
 * Handles the list returned for a subject choice. On a non-null list, it hides loading, records
 * the subject as the filter, shows it in the first sort label, and replaces the tasks and adapter
 * items. A null result changes nothing.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

class TaskListSubjectCallback implements ResultCallback {
    final TaskListActivity activity;
    final String title;

    TaskListSubjectCallback(TaskListActivity taskListActivity, String s) {
        activity = taskListActivity;
        title = s;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            activity.hideLoading();
            activity.subjectFilter = title;
            activity.sortText1.setText(activity.subjectFilter);
            activity.tasks = (List) obj;
            activity.taskAdapter.setItems(activity.tasks);
            activity.updateEmptyState();
        }
    }
}
