/*
 * Click handler that closes the baby list screen by finishing its activity.
 */
package com.velrato.edu.settings;

import android.view.View;

/**
 * 宝宝列表界面退出事件监听器
 */

class BabyListBackListener implements android.view.View.OnClickListener {

  final BabyListActivity activity;

  BabyListBackListener(BabyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
