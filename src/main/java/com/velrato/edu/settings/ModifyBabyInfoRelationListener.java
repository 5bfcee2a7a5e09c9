/*
 * Handles a tap on the relationText row: opens an EditInfoDialog of kind 5, prefilled with
 * relationText's current text, and registers the host activity as the dialog's callback.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.EditInfoDialog;

class ModifyBabyInfoRelationListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoRelationListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        EditInfoDialog editInfoDialog = new EditInfoDialog(hostActivity, R.style.Theme_dialog, (short) 5, null);
        // The row's current text is handed over as the selected value.
        editInfoDialog.setSelectedValue(hostActivity.relationText.getText().toString());
        editInfoDialog.show();
        editInfoDialog.setCallback(hostActivity);
    }

}
