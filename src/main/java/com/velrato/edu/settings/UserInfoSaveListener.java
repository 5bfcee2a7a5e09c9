/*
 * Save button handler for the user info screen: it reads the nickname, gender, birthday and region
 * on screen, refuses to save when everything is blank, and sends an update only when the activity
 * reports changes.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.NoticeDialog;
import com.velrato.edu.request.UserApi;
import com.velrato.edu.util.StringUtils;

/**
 *  用户个人信息保存按钮点击监听器
 */
class UserInfoSaveListener implements android.view.View.OnClickListener {

  final UserInfoActivity activity;

  UserInfoSaveListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    // The values are read once here and used for both checks.
    String nickname = activity.nicknameInput.getEditableText().toString();
    String gender = activity.genderText.getText().toString();
    String birthday = activity.birthdayText.getText().toString();
    String region = activity.regionText.getText().toString();

    // Saving is refused only when the original avatar and all four current fields are blank; any
    // one filled value lets it proceed.
    if(StringUtils.isBlank(activity.originalAvatar)
        && StringUtils.isBlank(nickname)
        && StringUtils.isBlank(gender)
        && StringUtils.isBlank(birthday)
        && StringUtils.isBlank(region)) {
      // The hint is shown in a dialog and nothing is sent.
      NoticeDialog noticeDialog = new NoticeDialog(activity, R.style.Dialog_No_Border);
      noticeDialog.setMessageRes(R.string.hint_null_input);
      noticeDialog.show();
      return ;
    }

    // hasChanges decides from the four current values; the avatar state is not passed to it.
    if(activity.hasChanges(nickname, gender, birthday, region)) {
      // The update sends activity.regionName rather than the region text read above, which only
      // takes part in the checks, and passes the picked bitmap and temporary image path.
      UserApi.updateUserInfo(activity, activity.selectedBitmap, activity.tempImagePath, nickname, gender,
          birthday, activity.regionName, new UserInfoSaveCallback(UserInfoSaveListener.this));
    } else {
      // When nothing changed, the no-change hint is shown and the screen stays open.
      NoticeDialog noticeDialog = new NoticeDialog(activity, R.style.Dialog_No_Border);
      noticeDialog.setMessageRes(R.string.hint_no_change);
      noticeDialog.show();
    }

  }
}
