/*
 * Receives the loaded task list, stores it on the activity and hands that same list to the
 * activity's adapter so the choices can be shown.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

class ChooseTaskLoadCallback implements ResultCallback {
    final ChooseTaskActivity activity;

    ChooseTaskLoadCallback(ChooseTaskActivity chooseTaskActivity) {
        activity = chooseTaskActivity;
    }

    @Override
    public void onResult(Object obj) {

        activity.taskList = (List) obj;
        activity.adapter.setTasks(activity.taskList);
    }
}
