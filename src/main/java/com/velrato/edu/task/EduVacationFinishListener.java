/*
 * Closes the EduVacationActivity it was built with whenever the view it is attached to is clicked.
 */
package com.velrato.edu.task;

import android.view.View;

class EduVacationFinishListener implements View.OnClickListener {
    final EduVacationActivity activity;

    EduVacationFinishListener(EduVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
