/*
 * Shows clearOldButton only while the old password input has focus and holds non-blank text. On
 * focus loss the button becomes INVISIBLE and keeps its space. Gaining focus with blank text
 * leaves it unchanged.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.util.StringUtils;

class ModifyPwdOldFocusListener implements View.OnFocusChangeListener {

    private final ModifyPwdActivity hostActivity;

    ModifyPwdOldFocusListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            if (!(StringUtils.isBlank(hostActivity.oldPasswordInput.getText().toString()))) {
                hostActivity.clearOldButton.setVisibility(View.VISIBLE);
            }
        } else {
            hostActivity.clearOldButton.setVisibility(View.INVISIBLE);
        }
    }

}
