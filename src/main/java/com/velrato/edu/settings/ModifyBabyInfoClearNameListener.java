/*
 * Empties the nickname input when its clear control is clicked. ModifyBabyInfoNameFocusListener
 * decides when that control is visible.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyBabyInfoClearNameListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoClearNameListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.nameInput.setText("");
    }

}
