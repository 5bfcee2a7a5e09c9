/*
 * Birthday row handler: it opens a date dialog prefilled with the birthday shown on screen, and
 * the user info activity receives the chosen date as callback.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.SelectDateDialog;

/**
 * 编辑第二行信息点击监听器
 */

class OpenBirthdayDialogListener implements View.OnClickListener {

  final UserInfoActivity activity;

  OpenBirthdayDialogListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SelectDateDialog dateDialog = new SelectDateDialog(activity, R.style.Dialog_No_Border, true);
    // The dialog starts from whatever text the birthday field holds, including empty text when
    // none is set yet.
    dateDialog.setSelectedValue(activity.birthdayText.getText().toString());
    dateDialog.show();
    // The callback is set after show(), as in the gender dialog.
    dateDialog.setCallback(activity);
  }
}
