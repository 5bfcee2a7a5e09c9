/*
 * Runs after the user info update request: it finishes the user info screen and ignores the
 * result.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.ResultCallback;

/**
 * 更新用户信息请求回调
 */

class UserInfoSaveCallback implements ResultCallback {

  final UserInfoSaveListener clickListener;

  UserInfoSaveCallback(UserInfoSaveListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onResult(Object result) {
    clickListener.activity.finish();
  }
}
