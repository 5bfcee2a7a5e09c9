package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.SelectDateDialog;

/**
 * Opens the date dialog, prefilled from birthdayText.
 */
class ModifyBabyInfoBirthdayListener implements View.OnClickListener {

    private final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoBirthdayListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        // The false flag is passed to SelectDateDialog as given.
        SelectDateDialog dateDialog = new SelectDateDialog(hostActivity, R.style.Theme_dialog, false);
        dateDialog.setSelectedValue(hostActivity.birthdayText.getText().toString());
        // show() runs before the callback is set. This works because no date can be picked until
        // this click handler returns.
        dateDialog.show();
        // The activity receives the entered value through this listener.
        dateDialog.setCallback(hostActivity);
    }

}
