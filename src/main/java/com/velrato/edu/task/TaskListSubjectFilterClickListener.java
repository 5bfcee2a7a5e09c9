/*
 * Opens the filter dialog for subject choices, first setting sort mode 1 and updating the
 * indicator. With no filter loaded or no subject options, it does nothing. The choice returns
 * under request code 1.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.customview.FilterDialogActivity;

import java.util.ArrayList;

class TaskListSubjectFilterClickListener implements View.OnClickListener {
    final TaskListActivity activity;

    TaskListSubjectFilterClickListener(TaskListActivity taskListActivity) {
        activity = taskListActivity;
    }

    @Override
    public void onClick(View v) {

        if (activity.filter == null || activity.filter.getSubjectFilter() == null || activity.filter.getSubjectFilter().size() <= 0) {
            return;
        }
        // Mode 1 is set before the intent is built, because Filter_Type is read from sortMode
        // below.
        activity.sortMode = 1;
        activity.updateSortIndicator();
        Intent intent = new Intent(activity, FilterDialogActivity.class);
        intent.putStringArrayListExtra("Filter_Data", (ArrayList<String>)activity.filter.getSubjectFilter());
        intent.putExtra("Filter_Type", activity.sortMode);
        activity.startActivityForResult(intent, 1);
    }
}
