/*
 * Clear button handler that empties the nickname input.
 */
package com.velrato.edu.settings;

import android.view.View;

/**
 * 清除昵称编辑框的内容
 */

class UserInfoClearNicknameListener implements android.view.View.OnClickListener {

  final UserInfoActivity activity;

  UserInfoClearNicknameListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.nicknameInput.setText("");
  }
}
