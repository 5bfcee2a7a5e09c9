/*
 * Click handler on the about screen that opens the about-app screen, with no extras.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

/**
 * 关于App点击监听器
 */

class OpenAboutAppListener implements android.view.View.OnClickListener {

  final AboutUsActivity activity;

  OpenAboutAppListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, AboutAppActivity.class);
    activity.startActivity(intent);
  }
}
