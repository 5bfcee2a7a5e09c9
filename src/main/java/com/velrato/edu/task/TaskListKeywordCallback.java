package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * Handles the list returned for a search word. A null result changes nothing, so the previous
 * keyword and list stay in place.
 */
class TaskListKeywordCallback implements ResultCallback {
    final TaskListActivity activity;
    final String title;

    TaskListKeywordCallback(TaskListActivity taskListActivity, String s) {
        activity = taskListActivity;
        title = s;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            // On a null result the loading indicator also stays up, along with the old keyword and
            // list.
            activity.hideLoading();
            // The keyword and its label change only after data has arrived, so the label always
            // matches the list shown.
            activity.keyword = title;
            activity.sortLabel1.setText(activity.keyword);
            // The result must be a List; any other type throws ClassCastException here.
            activity.tasks = (List) obj;
            activity.taskAdapter.setItems(activity.tasks);
            // Runs last, after tasks has been replaced.
            activity.updateEmptyState();
        }
    }
}
