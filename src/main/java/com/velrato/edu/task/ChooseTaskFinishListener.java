/*
 * Closes the ChooseTaskActivity it was built with whenever the view it is attached to is clicked.
 */
package com.velrato.edu.task;

import android.view.View;

class ChooseTaskFinishListener implements View.OnClickListener {
    final ChooseTaskActivity activity;

    ChooseTaskFinishListener(ChooseTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
