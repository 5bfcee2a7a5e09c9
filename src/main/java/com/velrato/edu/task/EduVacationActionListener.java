package com.velrato.edu.task;

import android.view.View;

/**
 * Reloads the vacation data each time the view is tapped.
 */
class EduVacationActionListener implements View.OnClickListener {
    final EduVacationActivity activity;

    EduVacationActionListener(EduVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadVacation();
    }
}
