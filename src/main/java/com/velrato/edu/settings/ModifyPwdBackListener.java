/*
 * Leaves the change-password screen on a back click by finishing the activity, discarding anything
 * typed.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyPwdBackListener implements View.OnClickListener {

    private final ModifyPwdActivity hostActivity;

    ModifyPwdBackListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.finish();
    }

}
