/*
 * Opens the diary picture preview for the one picture address this listener was built with, passed
 * under the Diary_Pic_Preview_Url extra.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

class TaskDetailPicClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;
    final String url;

    TaskDetailPicClickListener(TaskDetailActivity taskDetailActivity, String s) {
        activity = taskDetailActivity;
        url = s;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DiaryPicPreviewActivity.class);
        intent.putExtra("Diary_Pic_Preview_Url", url);
        activity.startActivity(intent);
    }
}
