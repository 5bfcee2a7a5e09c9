/*
 * Back button handler that routes the click through the activity's onBackPressed, so any back
 * handling there applies to it as well.
 */
package com.velrato.edu.task;

import android.view.View;

class TaskListBackClickListener implements View.OnClickListener {
    final TaskListActivity activity;

    TaskListBackClickListener(TaskListActivity taskListActivity) {
        activity = taskListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
