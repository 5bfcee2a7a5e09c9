/*
 * Routes the back control through onBackPressed instead of finish, so whatever back handling the
 * subject screen has also applies to this tap.
 */
package com.velrato.edu.test;

import android.view.View;

class SubjectBackListener implements View.OnClickListener {
    
    final SubjectActivity activity;
    
    SubjectBackListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.onBackPressed();
    }

}
