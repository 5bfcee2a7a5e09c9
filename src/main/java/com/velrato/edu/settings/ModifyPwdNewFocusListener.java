/*
 * Shows clearNewButton only while the new password input has focus and holds non-blank text. On
 * focus loss the button becomes INVISIBLE and keeps its space. Gaining focus with blank text
 * leaves it unchanged.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.util.StringUtils;

class ModifyPwdNewFocusListener implements View.OnFocusChangeListener {

    private final ModifyPwdActivity hostActivity;

    ModifyPwdNewFocusListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            if (!(StringUtils.isBlank(hostActivity.newPasswordInput.getText().toString()))) {
                hostActivity.clearNewButton.setVisibility(View.VISIBLE);
            }
        } else {
            hostActivity.clearNewButton.setVisibility(View.INVISIBLE);
        }
    }

}
