package com.velrato.edu.settings;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * 搜索相关信息回调
 */
class SearchResultCallback implements ResultCallback {

  final SearchTextWatcher parentWatcher;

  SearchResultCallback(SearchTextWatcher parentWatcher) {
    this.parentWatcher = parentWatcher;
  }

  @Override
  public void onResult(Object result) {
    //填充相关项目
    parentWatcher.activity.names = (List<String>)result;
    parentWatcher.activity.followAdapter.setItems(parentWatcher.activity.names);
  }
}
