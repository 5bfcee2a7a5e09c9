/*
 * Opens the filter dialog for count choices, first setting sort mode 2 and updating the indicator.
 * With no filter loaded or no count options, it does nothing. The choice returns to the activity's
 * onActivityResult under request code 1.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.customview.FilterDialogActivity;

import java.util.ArrayList;

class TaskListCountFilterClickListener implements View.OnClickListener {
    final TaskListActivity activity;

    TaskListCountFilterClickListener(TaskListActivity taskListActivity) {
        activity = taskListActivity;

    }

    @Override
    public void onClick(View v) {

        if (activity.filter == null || activity.filter.getCountFilter() == null || activity.filter.getCountFilter().size() <= 0) {
            return;
        }
        activity.sortMode = 2;
        activity.updateSortIndicator();
        Intent intent = new Intent(activity, FilterDialogActivity.class);
        // The cast requires getCountFilter to return an ArrayList; any other List type throws
        // ClassCastException.
        intent.putStringArrayListExtra("Filter_Data", (ArrayList<String>)activity.filter.getCountFilter());
        intent.putExtra("Filter_Type", activity.sortMode);
        activity.startActivityForResult(intent, 1);
    }
}
