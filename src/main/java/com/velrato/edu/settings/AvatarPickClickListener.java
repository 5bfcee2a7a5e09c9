/*
 * Avatar tap handler on the user info screen that opens a bottom popup offering the avatar
 * sources, once the storage check passes.
 */
package com.velrato.edu.settings;

import android.view.Gravity;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.AvatarPopupWindow;
import com.velrato.edu.util.StorageUtils;

/**
 *  头像点击监听器
 */
class AvatarPickClickListener implements android.view.View.OnClickListener {

  final UserInfoActivity activity;

  AvatarPickClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // If the disk space check fails, nothing opens and the tap is ignored.
    if(!StorageUtils.checkDiskSpace(activity)) {
      return ;
    }

    activity.hideKeyboard();
    // The popup is kept on the activity so AvatarPickOptionListener can dismiss it when an option
    // is chosen.
    activity.pickerDialog = new AvatarPopupWindow(activity, false, new AvatarPickOptionListener(AvatarPickClickListener.this));
    // Anchored to main_layout, bottom-centred with zero offsets.
    activity.pickerDialog.showAtLocation((View) activity.findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
  }
}
