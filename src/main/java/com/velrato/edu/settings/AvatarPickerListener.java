/*
 * Handles the two buttons of the avatar popup. The popup is dismissed first, then either the album
 * picker opens or the camera starts with a new file name. For the camera, the name is also stored
 * under the preference key Temp_Save_Path, so later code can read it back.
 */
package com.velrato.edu.settings;

import android.util.Log;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.PhotoHelper;
import com.velrato.edu.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class AvatarPickerListener implements View.OnClickListener {

    private final ModifyBabyInfoAvatarListener avatarListener;

    AvatarPickerListener(ModifyBabyInfoAvatarListener listener) {
        this.avatarListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dismiss runs for either button and for any other id, which matches no case and does
        // nothing more.
        avatarListener.hostActivity.pickerDialog.dismiss();
        switch (v.getId()) {
            case R.id.btnFunction2: // the popup's album button
                PhotoHelper.openAlbum(avatarListener.hostActivity);
                break;
            case R.id.btnFunction1: // the popup's camera button
                // the photo is saved under a timestamped name that is remembered for later
                SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String data = format.format(new Date());
                String fileName = data + ".jpg";
                PhotoHelper.takePhoto(avatarListener.hostActivity, fileName);
                Log.i(ModifyBabyInfoActivity.logTag, "request:" + fileName);
                PreferenceUtil.putString(avatarListener.hostActivity, "Temp_Save_Path", fileName);
                break;
        }
    }

}
