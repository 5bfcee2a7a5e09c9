/*
 * Empties the confirm password input when its clear control is clicked.
 * ModifyPwdConfirmFocusListener decides when that control is visible.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyPwdClearConfirmListener implements View.OnClickListener {

    private final ModifyPwdActivity hostActivity;

    ModifyPwdClearConfirmListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.confirmPasswordInput.setText("");
    }

}
