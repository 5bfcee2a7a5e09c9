/*
 * Handles a choice in the avatar popup: the first button starts the camera with a time-stamped
 * file name, the second opens the album, and any other view only closes the popup.
 */
package com.velrato.edu.settings;

import android.util.Log;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.PhotoHelper;
import com.velrato.edu.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择头像来源点击回调
 */

class AvatarPickOptionListener implements android.view.View.OnClickListener {

  final AvatarPickClickListener clickListener;

  AvatarPickOptionListener(AvatarPickClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(View v) {
    // The popup is dismissed first, whichever button was pressed.
    clickListener.activity.pickerDialog.dismiss();

    switch (v.getId()) {
      case R.id.btnFunction1:
        // The name has one-second resolution and ends in .jpg, so two photos in the same second
        // get the same name.
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg";
        PhotoHelper.takePhoto(clickListener.activity, time);
        Log.i(UserInfoActivity.logTag, "request:" + time);
        // The name is stored in preferences under Temp_Save_Path, so it outlives this listener and
        // the popup.
        PreferenceUtil.putString(clickListener.activity, "Temp_Save_Path", time);
        break;
      case R.id.btnFunction2:
        PhotoHelper.openAlbum(clickListener.activity);
        break;
      default:
        break;
    }
  }
}
