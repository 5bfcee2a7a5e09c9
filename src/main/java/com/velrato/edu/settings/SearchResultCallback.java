/*
 * Receives user search results and shows them as suggestions, but only if the search field still
 * holds the text that was searched.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * 搜索相关信息回调
 */
class SearchResultCallback implements ResultCallback {

  final SearchTextWatcher parentWatcher;

  /**
   * The exact text this request was sent for, compared with the field when the result arrives.
   */
  final String query;

  SearchResultCallback(SearchTextWatcher parentWatcher, String query) {
    this.parentWatcher = parentWatcher;
    this.query = query;
  }

  @Override
  public void onResult(Object result) {
    // A result for text the user has since changed is dropped.
    if (!query.equals(parentWatcher.activity.searchEdit.getText().toString())) return;
    //填充相关项目
    parentWatcher.activity.names = (List<String>)result;
    // The names list becomes the result list itself, which later clears empty it in place.
    parentWatcher.activity.followAdapter.setItems(parentWatcher.activity.names);
  }
}
