/*
 * Opens the avatar source popup after a disk space check, and shows nothing when the check fails.
 * The keyboard is hidden first. The new AvatarPopupWindow is then stored in the activity's
 * pickerDialog, so that AvatarPickerListener, built with this listener, can dismiss it.
 */
package com.velrato.edu.settings;

import android.view.Gravity;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.AvatarPopupWindow;
import com.velrato.edu.util.StorageUtils;

class ModifyBabyInfoAvatarListener implements View.OnClickListener {

    final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoAvatarListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        boolean checkResult = StorageUtils.checkDiskSpace(hostActivity);
        if (checkResult) {
            hostActivity.hideKeyboard();
            hostActivity.pickerDialog = new AvatarPopupWindow(hostActivity, false, new AvatarPickerListener(this));
            hostActivity.pickerDialog.showAtLocation((View) hostActivity.findViewById(R.id.modifyBabyInfoPage), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

}
