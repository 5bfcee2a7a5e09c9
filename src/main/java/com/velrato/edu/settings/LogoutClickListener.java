package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.ChoiceDialog;

/**
 * 选择退出确认对话框
 */
class LogoutClickListener implements View.OnClickListener {

  final AccountSettingsActivity activity;

  LogoutClickListener(AccountSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Logout happens only from the confirm listener, after the user picks yes.
    ChoiceDialog choiceDialog = new ChoiceDialog(activity, R.style.Dialog_No_Border, new LogoutConfirmListener(LogoutClickListener.this));
    choiceDialog.setMessageRes(R.string.logout_msg);
    // The dialog runs its action from the button with the second label, so "yes" goes second.
    choiceDialog.setButtonTextRes(R.string.btn_no, R.string.btn_yes);
    choiceDialog.show();
  }
}
