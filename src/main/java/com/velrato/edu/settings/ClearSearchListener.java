/*
 * Clear button handler on the follow screen that empties the search field and the suggestion list.
 */
package com.velrato.edu.settings;

import android.view.View;

/**
 * 清空输入内容监听器
 */

class ClearSearchListener implements android.view.View.OnClickListener {

  final AddFollowActivity activity;

  ClearSearchListener(AddFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.searchEdit.setText("");
    // The list is cleared in place and then passed to the adapter again so the rows refresh.
    activity.names.clear();
    activity.followAdapter.setItems(activity.names);
  }
}
