/*
 * Empties the new password input when its clear control is clicked. ModifyPwdNewFocusListener
 * decides when that control is visible.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyPwdClearNewListener implements View.OnClickListener {

    private final ModifyPwdActivity hostActivity;

    ModifyPwdClearNewListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.newPasswordInput.setText("");
    }

}
