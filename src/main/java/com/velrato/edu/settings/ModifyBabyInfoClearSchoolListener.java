/*
 * Empties schoolInput on a tap; setText fires the field's TextWatchers, so a
 * ClearButtonTextWatcher on it sees blank text and hides its button.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyBabyInfoClearSchoolListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoClearSchoolListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.schoolInput.setText("");
    }

}
