package com.velrato.edu.settings;

import android.view.View;

/**
 * Empties the nickname input.
 */
class ModifyBabyInfoClearFieldListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoClearFieldListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.nameInput.setText("");
    }

}
