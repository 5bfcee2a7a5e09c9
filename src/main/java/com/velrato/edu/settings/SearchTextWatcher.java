/*
 * Watches the follow screen's search field: each non-blank edit shows the clear button and starts
 * a user search, blank text hides the button, and an edit flagged by a suggestion pick is skipped
 * once.
 */
package com.velrato.edu.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.velrato.edu.request.UserApi;
import com.velrato.edu.util.StringUtils;

/**
 * 编辑输入框的监听器回调
 */

class SearchTextWatcher implements TextWatcher{

  final AddFollowActivity activity;

  SearchTextWatcher(AddFollowActivity activity) {
    this.activity = activity;
  }

  /**
   * The before and during change hooks are not needed; all work happens after the text changes.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    //加载结果并填充
    if(!activity.searching) {
      // Blank text, such as only spaces, hides the clear button without sending a search or
      // clearing the suggestions.
      if(!StringUtils.isBlank(s.toString())) {
        activity.clearButton.setVisibility(View.VISIBLE);
        // Each non-blank edit sends a search; results may return out of order, so each callback
        // keeps its own text.
        UserApi.searchUsers(activity, s.toString(), new SearchResultCallback(SearchTextWatcher.this, s.toString()));
      } else {
        activity.clearButton.setVisibility(View.INVISIBLE);
      }
    } else {
      // The flag is reset here, so only the single edit right after a suggestion pick is skipped.
      activity.searching = false;
    }
  }
}
