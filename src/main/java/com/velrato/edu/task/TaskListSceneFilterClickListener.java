/*
 * Opens the filter dialog for scene choices, first setting sort mode 3 and updating the indicator.
 * With no filter loaded or no scene options, it does nothing. The choice returns under request
 * code 1.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.customview.FilterDialogActivity;

import java.util.ArrayList;

class TaskListSceneFilterClickListener implements View.OnClickListener {
    final TaskListActivity activity;

    TaskListSceneFilterClickListener(TaskListActivity c){
        activity = c;
    }

    @Override
    public void onClick(View v) {
        if (activity.filter == null || activity.filter.getSceneFilter() == null || activity.filter.getSceneFilter().size() <= 0) {
            return;
        }
        activity.sortMode = 3;
        activity.updateSortIndicator();
        Intent intent = new Intent(activity, FilterDialogActivity.class);
        intent.putStringArrayListExtra("Filter_Data", (ArrayList<String>)activity.filter.getSceneFilter());
        // The sort mode is sent as Filter_Type, so the dialog and the result handler know which of
        // the three filters was opened.
        intent.putExtra("Filter_Type", activity.sortMode);
        activity.startActivityForResult(intent, 1);
    }
}
