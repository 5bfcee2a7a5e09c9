/*
 * Closes the DiaryPicPreviewActivity it was built with whenever the view it is attached to is
 * clicked.
 */
package com.velrato.edu.task;

import android.view.View;

class DiaryPicFinishListener implements View.OnClickListener {
    final DiaryPicPreviewActivity activity;

    DiaryPicFinishListener(DiaryPicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
