/*
 * Shows clearConfirmButton only while the confirm password input has focus and holds non-blank
 * text. On focus loss the button becomes INVISIBLE and keeps its space. Gaining focus with blank
 * text leaves it unchanged.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.util.StringUtils;

class ModifyPwdConfirmFocusListener implements View.OnFocusChangeListener {

    private final ModifyPwdActivity hostActivity;

    ModifyPwdConfirmFocusListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            if (!(StringUtils.isBlank(hostActivity.confirmPasswordInput.getText().toString()))) {
                hostActivity.clearConfirmButton.setVisibility(View.VISIBLE);
            }
        } else {
            hostActivity.clearConfirmButton.setVisibility(View.INVISIBLE);
        }
    }

}
