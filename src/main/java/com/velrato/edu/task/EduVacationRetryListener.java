/*
 * Calls loadVacation on the EduVacationActivity it was built with, so each click requests the
 * vacation again.
 */
package com.velrato.edu.task;

import android.view.View;

class EduVacationRetryListener implements View.OnClickListener {
    final EduVacationActivity activity;

    EduVacationRetryListener(EduVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadVacation();
    }
}
