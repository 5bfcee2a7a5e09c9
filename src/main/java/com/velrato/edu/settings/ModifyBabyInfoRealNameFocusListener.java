/*
 * Keeps the real-name clear button in step with focus: gaining focus shows it only when
 * realNameInput holds non-blank text, and losing focus always hides it.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.util.StringUtils;

class ModifyBabyInfoRealNameFocusListener implements View.OnFocusChangeListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoRealNameFocusListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Gaining focus on a blank field leaves the button's visibility as it was.
        if (focused) {
            if (!(StringUtils.isBlank(hostActivity.realNameInput.getEditableText().toString()))) {
                hostActivity.clearRealNameButton.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE keeps the button's layout space reserved.
            hostActivity.clearRealNameButton.setVisibility(View.INVISIBLE);
        }
    }

}
