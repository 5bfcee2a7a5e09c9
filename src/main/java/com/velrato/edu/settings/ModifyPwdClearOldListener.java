/*
 * Empties the old password input when its clear control is clicked. ModifyPwdOldFocusListener
 * decides when that control is visible.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyPwdClearOldListener implements View.OnClickListener {

    private final ModifyPwdActivity hostActivity;

    ModifyPwdClearOldListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.oldPasswordInput.setText("");
    }

}
