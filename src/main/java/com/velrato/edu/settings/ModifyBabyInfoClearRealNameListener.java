/*
 * Empties realNameInput when its clear control is clicked, and leaves the other fields and the
 * control's visibility unchanged.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyBabyInfoClearRealNameListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoClearRealNameListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.realNameInput.setText("");
    }

}
