package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.CityPickerDialog;

/**
 * 编辑第三行信息点击监听器
 */

class OpenRegionDialogListener implements View.OnClickListener {

  final UserInfoActivity activity;

  OpenRegionDialogListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {

    // Uses the same borderless style as the other user-info dialogs.
    CityPickerDialog cityPickerDialog = new CityPickerDialog(activity, R.style.Dialog_No_Border);
    // The city picker is prefilled with the current region text and reports to the activity.
    cityPickerDialog.setInitialSelection(activity.regionText.getText().toString());
    // Unlike the other field dialogs, the callback is set before show().
    cityPickerDialog.setListener(activity);
    cityPickerDialog.show();
  }
}
