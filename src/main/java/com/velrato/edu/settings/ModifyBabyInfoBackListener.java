/*
 * Sends the back control through the activity's onBackPressed instead of finish, so the activity's
 * own back handling runs.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyBabyInfoBackListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoBackListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.onBackPressed();
    }

}
