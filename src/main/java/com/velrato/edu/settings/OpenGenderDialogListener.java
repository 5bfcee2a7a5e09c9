package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.EditInfoDialog;

/**
 *  编辑第一行信息点击监听器
 */

class OpenGenderDialogListener implements View.OnClickListener {

  final UserInfoActivity activity;

  OpenGenderDialogListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    // Opens the dialog for the gender text with mode value 2; results come back through the
    // activity as callback.
    final EditInfoDialog editInfoDialog = new EditInfoDialog(activity, R.style.Dialog_No_Border, (short) 2, null);
    // The current gender text, even if empty, becomes the dialog's starting value.
    editInfoDialog.setSelectedValue(activity.genderText.getText().toString());
    editInfoDialog.show();
    // The callback is set after show(), so the dialog must not report before this line runs.
    editInfoDialog.setCallback(activity);
  }
}
