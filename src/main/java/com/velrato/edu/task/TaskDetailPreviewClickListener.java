/*
 * Collects the task's tool and picture addresses, skips blank ones, and opens the task picture
 * preview with the rest. When both are blank, nothing opens.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;

class TaskDetailPreviewClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;

    TaskDetailPreviewClickListener(TaskDetailActivity taskDetailActivity) {
        activity = taskDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // The order is tool first, then picture; e.g. a task with only a picture gives a one-item
        // list.
        ArrayList<String> arraylist = new ArrayList<>();
        if (!StringUtils.isBlank(activity.taskDetail.toolUrl)) {
            arraylist.add(activity.taskDetail.toolUrl);
        }
        if (!StringUtils.isBlank(activity.taskDetail.picUrl)) {
            arraylist.add(activity.taskDetail.picUrl);
        }
        if (arraylist.size() > 0) {
            Intent intent = new Intent(activity, TaskPicPreviewActivity.class);
            intent.putStringArrayListExtra("Task_Pic_Preview", arraylist);
            activity.startActivity(intent);
        }
    }
}
