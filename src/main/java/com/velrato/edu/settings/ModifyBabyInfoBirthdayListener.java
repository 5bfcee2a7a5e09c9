package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.NameInputDialog;

/**
 * Opens the name input dialog, prefilled from birthdayText.
 */
class ModifyBabyInfoBirthdayListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoBirthdayListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        // The false flag is passed to NameInputDialog as given.
        NameInputDialog nameInputDialog = new NameInputDialog(hostActivity, R.style.Theme_dialog, false);
        nameInputDialog.setSelectedValue(hostActivity.birthdayText.getText().toString());
        nameInputDialog.show();
        // The activity receives the entered value through this listener.
        nameInputDialog.setCallback(hostActivity);
    }

}
