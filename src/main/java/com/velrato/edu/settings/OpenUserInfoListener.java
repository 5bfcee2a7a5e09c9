/*
 * Click handler on account settings that opens the user info screen, with no extras.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

/**
 * 打开个人信息界面点击监听器
 */

class OpenUserInfoListener implements View.OnClickListener {

  final AccountSettingsActivity activity;

  OpenUserInfoListener(AccountSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, UserInfoActivity.class);
    activity.startActivity(intent);
  }
}
