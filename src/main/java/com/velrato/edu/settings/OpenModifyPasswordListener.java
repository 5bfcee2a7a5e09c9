/*
 * Opens the change password screen only when LoginManager reports login type 1.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.LoginManager;

/**
 * 打开修改密码界面点击监听器
 */
class OpenModifyPasswordListener implements View.OnClickListener {

  final AccountSettingsActivity activity;

  OpenModifyPasswordListener(AccountSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // For any other login type the click does nothing, with no message shown.
    if(LoginManager.getLoginType(activity) == 1) {
      Intent intent = new Intent(activity, ModifyPwdActivity.class);
      activity.startActivity(intent);
    }
  }
}
