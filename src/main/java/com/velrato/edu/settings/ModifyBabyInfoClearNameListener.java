package com.velrato.edu.settings;

import android.view.View;

/**
 * Empties the real-name input.
 */
class ModifyBabyInfoClearNameListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoClearNameListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.realNameInput.setText("");
    }

}
