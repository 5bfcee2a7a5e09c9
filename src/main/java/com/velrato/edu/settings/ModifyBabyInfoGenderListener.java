/*
 * Handles a tap on the genderText row: opens an EditInfoDialog of kind 2, prefilled with
 * genderText's current text, and registers the host activity as the dialog's callback.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.EditInfoDialog;

class ModifyBabyInfoGenderListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoGenderListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        EditInfoDialog editInfoDialog = new EditInfoDialog(hostActivity, R.style.Theme_dialog, (short) 2, null);
        // The row's current text is handed over as the selected value.
        editInfoDialog.setSelectedValue(hostActivity.genderText.getText().toString());
        editInfoDialog.show();
        editInfoDialog.setCallback(hostActivity);
    }

}
