/*
 * Fills the search field from a tapped suggestion and empties the suggestion list.
 */
package com.velrato.edu.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表项填充输入框
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

  final AddFollowActivity activity;

  SearchItemClickListener(AddFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The flag makes SearchTextWatcher skip the edit caused by the next setText, so picking a name
    // does not start a new search.
    activity.searching = true;
    String name = activity.names.get(position);
    activity.searchEdit.setText(name);
    // Puts the cursor after the last character of the inserted name.
    activity.searchEdit.setSelection(name.length());
    activity.names.clear();
    // The names list is cleared in place and passed again so the list view empties.
    activity.followAdapter.setItems(activity.names);
  }
}
