/*
 * Fills the baby list with the loaded children and passes them to the adapter; a null result
 * leaves the current list and adapter unchanged.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * 加载列表回调
 */

class BabyListLoadCallback implements ResultCallback {

  final BabyListActivity activity;

  BabyListLoadCallback(BabyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result) {
    if(result != null) {
      List childrenList = (List)result;
      // The old list object is emptied before the field is pointed at the new one, so anything
      // still holding the old list sees it empty.
      activity.children.clear();
      activity.children = childrenList;
      activity.babyAdapter.setChildren(activity.children);
    }
  }
}
