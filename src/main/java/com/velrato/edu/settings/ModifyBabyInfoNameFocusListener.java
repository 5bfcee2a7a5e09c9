/*
 * Shows the name field's clear button only while the field has focus and holds non-blank text.
 * Losing focus makes it INVISIBLE, which keeps its layout space. Gaining focus with blank text
 * leaves the button as it was.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.util.StringUtils;

class ModifyBabyInfoNameFocusListener implements View.OnFocusChangeListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoNameFocusListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            if (!(StringUtils.isBlank(hostActivity.nameInput.getEditableText().toString()))) {
                hostActivity.clearNameButton.setVisibility(View.VISIBLE);
            }
        } else {
            hostActivity.clearNameButton.setVisibility(View.INVISIBLE);
        }
    }

}
