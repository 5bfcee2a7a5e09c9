/*
 * Stores the loaded search filter on the activity; the subject, count and scene click listeners
 * read it and do nothing while it is null.
 */
package com.velrato.edu.task;

import com.velrato.edu.bean.TaskSearchFilter;
import com.velrato.edu.request.ResultCallback;

class TaskListFilterCallback implements ResultCallback {
    final TaskListActivity activity;

    TaskListFilterCallback(TaskListActivity taskListActivity) {
        activity = taskListActivity;
    }

    @Override
    public void onResult(Object obj) {
        activity.filter = (TaskSearchFilter) obj;
    }
}
