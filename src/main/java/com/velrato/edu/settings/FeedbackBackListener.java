/*
 * Click handler that closes the feedback screen by finishing its activity.
 */
package com.velrato.edu.settings;

import android.view.View;

/**
 *  退出 反馈 界面的点击事件监听器
 */

class FeedbackBackListener implements android.view.View.OnClickListener {

  final FeedbackActivity activity;

  FeedbackBackListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
