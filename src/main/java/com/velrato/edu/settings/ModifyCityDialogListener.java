/*
 * Opens a CityPickerDialog preselected with the region shown in regionText. The activity is
 * registered as the listener, so the picked region reaches it through that interface and not
 * through this class.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.CityPickerDialog;

class ModifyCityDialogListener implements View.OnClickListener {

    private final ModifyCityActivity hostActivity;

    ModifyCityDialogListener(ModifyCityActivity modifyCityActivity) {
        this.hostActivity = modifyCityActivity;
    }

    @Override
    public void onClick(View view) {
        CityPickerDialog dialog = new CityPickerDialog(hostActivity, R.style.Theme_dialog);
        dialog.setInitialSelection(hostActivity.regionText.getText().toString());
        dialog.setListener(hostActivity);
        dialog.show();
    }

}
