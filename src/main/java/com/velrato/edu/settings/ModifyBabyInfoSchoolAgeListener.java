/*
 * On a tap, asks SchoolAgeHelper to load the school ages and hands the result to a
 * ModifyBabyInfoSchoolAgeLoadCallback built around this listener.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.SchoolAgeHelper;

class ModifyBabyInfoSchoolAgeListener implements View.OnClickListener {

    /**
     * Package-visible so the load callback can reach the screen.
     */
    final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoSchoolAgeListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        SchoolAgeHelper.loadSchoolAges(hostActivity, new ModifyBabyInfoSchoolAgeLoadCallback(this));
    }

}
