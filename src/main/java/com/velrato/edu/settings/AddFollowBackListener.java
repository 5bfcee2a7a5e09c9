/*
 * Click handler that closes the follow screen by finishing its activity, without setting any
 * result code.
 */
package com.velrato.edu.settings;

import android.view.View;

/** *
 * 订阅界面按钮点击事件监听器 - 退出关注界面
 */

class AddFollowBackListener implements android.view.View.OnClickListener {

  final AddFollowActivity activity;

  AddFollowBackListener(AddFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
