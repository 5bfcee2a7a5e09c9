/*
 * Shows the nickname clear button only while the field has focus and holds non-blank text, and
 * hides it when focus leaves.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.util.StringUtils;

/**
 * 输入框获得或失去焦点时的监听器回调
 */
class UserInfoNicknameFocusListener implements android.view.View.OnFocusChangeListener {

  final UserInfoActivity activity;

  UserInfoNicknameFocusListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if(hasFocus) {
      // Gaining focus with blank text leaves the button as it was, so it stays hidden after an
      // earlier focus loss.
      if(!StringUtils.isBlank(activity.nicknameInput.getEditableText().toString()))
        activity.clearNicknameButton.setVisibility(View.VISIBLE);
    } else {
      activity.clearNicknameButton.setVisibility(View.INVISIBLE);
    }
  }
}
