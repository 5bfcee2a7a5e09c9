/*
 * Click handler on the baby list screen that opens the baby info editor in add mode (Is_Edit
 * false) and waits for a result under request code 1.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

/**
 * 打开 添加宝宝 界面
 */

class AddBabyListener implements android.view.View.OnClickListener {

  final BabyListActivity activity;

  AddBabyListener(BabyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, ModifyBabyInfoActivity.class);
    intent.putExtra("Is_Edit", false);
    activity.startActivityForResult(intent, 1);
  }
}
