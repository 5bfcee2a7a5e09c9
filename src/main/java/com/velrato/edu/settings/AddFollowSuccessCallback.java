/*
 * Runs after a follow request succeeds: sets the guide refresh state to true, returns result code
 * 2 to the screen that started the follow activity, then finishes it.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

/**
 * 关注成功回调监听器
 */

class AddFollowSuccessCallback implements ResultCallback{

  final AddFollowSubmitListener parentListener;

  AddFollowSuccessCallback(AddFollowSubmitListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onResult(Object result) {
    // The result object itself is ignored; only the fact that this callback ran matters.
    HomePageHelper.setGuideFreshState(parentListener.activity, true);
    parentListener.activity.setResult(2);
    parentListener.activity.finish();
  }
}
