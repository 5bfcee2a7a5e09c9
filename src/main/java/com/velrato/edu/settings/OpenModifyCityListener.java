package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

/**
 * 打开修改所在地区界面点击监听器
 */

class OpenModifyCityListener implements View.OnClickListener {

  final AccountSettingsActivity activity;

  OpenModifyCityListener(AccountSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Opens the region screen; account settings stay on the back stack.
    Intent intent = new Intent(activity, ModifyCityActivity.class);
    // No result is requested, so changes made there reach this screen only if it reloads them
    // itself.
    activity.startActivity(intent);
  }
}
