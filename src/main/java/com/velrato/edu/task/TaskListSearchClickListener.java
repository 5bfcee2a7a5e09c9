/*
 * Opens the task search screen with Search_Type 1, using request code 1, the same code the filter
 * dialogs use. All these results return through one onActivityResult.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

class TaskListSearchClickListener implements View.OnClickListener {
    final TaskListActivity activity;

    TaskListSearchClickListener(TaskListActivity taskListActivity) {
        activity = taskListActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchTaskActivity.class);
        intent.putExtra("Search_Type", 1);
        activity.startActivityForResult(intent, 1);
    }
}
