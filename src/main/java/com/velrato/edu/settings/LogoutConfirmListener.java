/*
 * Runs when logout is confirmed in the dialog: it starts the main tab screen with Exit_Type set to
 * 1 and does not finish the settings activity itself.
 */
package com.velrato.edu.settings;

import android.content.Intent;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.customview.ChoiceCallback;

/**
 *  选择退出后的回调
 */

class LogoutConfirmListener implements ChoiceCallback {

  final LogoutClickListener parentListener;

  LogoutConfirmListener(LogoutClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onChoose() {
    Intent intent = new Intent(parentListener.activity, MainTabActivity.class);
    intent.putExtra("Exit_Type", 1);
    parentListener.activity.startActivity(intent);
  }
}
