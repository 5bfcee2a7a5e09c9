/*
 * Builds the school-age picker when the load returns. The string form of data goes to an
 * EditInfoDialog of type 4, the current schoolAgeText value is preselected, and the activity is
 * set as the callback after show. A null data would throw on toString.
 */
package com.velrato.edu.settings;

import com.velrato.edu.R;
import com.velrato.edu.customview.EditInfoDialog;
import com.velrato.edu.request.ResultCallback;

class ModifyBabyInfoSchoolAgeLoadCallback implements ResultCallback {

    private final ModifyBabyInfoSchoolAgeListener clickListener;

    ModifyBabyInfoSchoolAgeLoadCallback(ModifyBabyInfoSchoolAgeListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onResult(Object data) {
        EditInfoDialog editInfoDialog = new EditInfoDialog(clickListener.hostActivity, R.style.Theme_dialog, (short) 4, data.toString());
        editInfoDialog.setSelectedValue(clickListener.hostActivity.schoolAgeText.getText().toString());
        editInfoDialog.show();
        editInfoDialog.setCallback(clickListener.hostActivity);
    }

}
