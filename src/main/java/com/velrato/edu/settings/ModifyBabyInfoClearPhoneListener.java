package com.velrato.edu.settings;

import android.view.View;

/**
 * Empties schoolInput.
 */
class ModifyBabyInfoClearPhoneListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoClearPhoneListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.schoolInput.setText("");
    }

}
