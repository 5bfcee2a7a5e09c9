/*
 * On submit, joins the ids the activity has marked as selected into a comma-separated string and
 * sends them with TaskApi.addTasks, whose success callback leaves the choose screen. With nothing
 * selected, it shows a toast instead and sends no request.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.TaskApi;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.util.Iterator;

class ChooseTaskSubmitListener implements View.OnClickListener {
    final ChooseTaskActivity activity;

    ChooseTaskSubmitListener(ChooseTaskActivity chooseTaskActivity) {
        activity = chooseTaskActivity;
    }

    @Override
    public void onClick(View view) {
        String s = "";
        String s2;
        // joins the selected task ids as "id1,id2,...,"
        for (Iterator iterator = activity.selectedIds.iterator(); iterator.hasNext(); s = (new StringBuilder(s)).append((Integer) iterator.next()).append(",").toString())
            ;
        // An empty selection leaves s as the empty string, which is how the toast branch is
        // chosen.
        if (!StringUtils.isBlank(s)) {
            // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7".
            s2 = s.substring(0, s.lastIndexOf(","));
            TaskApi.addTasks(activity, s2, new ChooseTaskSuccessCallback(this));
        } else {
            ToastUtils.show(activity, R.string.task_choose_none);
        }
    }
}
