/*
 * Keeps the school clear button in step with focus: gaining focus shows it only when schoolInput
 * holds non-blank text, and losing focus always hides it.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.util.StringUtils;

class ModifyBabyInfoSchoolFocusListener implements View.OnFocusChangeListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoSchoolFocusListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Gaining focus on a blank field leaves the button's visibility as it was.
        if (focused) {
            if (!(StringUtils.isBlank(hostActivity.schoolInput.getEditableText().toString()))) {
                hostActivity.clearSchoolButton.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE keeps the button's layout space reserved.
            hostActivity.clearSchoolButton.setVisibility(View.INVISIBLE);
        }
    }

}
