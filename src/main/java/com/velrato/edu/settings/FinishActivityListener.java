/*
 * Click handler that closes the account settings screen by finishing its activity.
 */
package com.velrato.edu.settings;

import android.view.View;

/**
 * 退出界面点击监听器
 */
class FinishActivityListener implements View.OnClickListener {

  final AccountSettingsActivity activity;

  FinishActivityListener(AccountSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
