/*
 * Sends a follow request for the search field's text once UserApi.checkNotEmpty accepts it, and
 * hands success to a callback that closes the screen.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.UserApi;

/**
 *
 * 关注按钮的点击事件
 */

class AddFollowSubmitListener implements android.view.View.OnClickListener {

  final AddFollowActivity activity;

  AddFollowSubmitListener(AddFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The text is read twice, once for the check and once for the request, so both see the field's
    // current contents.
    if(UserApi.checkNotEmpty(activity, activity.searchEdit.getText().toString())) {
      UserApi.addFollower(activity, activity.searchEdit.getText().toString(), new AddFollowSuccessCallback(AddFollowSubmitListener.this));
    }
  }
}
