/*
 * Swipe list handler that opens the baby info editor in edit mode when a row's front view is
 * tapped.
 */
package com.velrato.edu.settings;

import android.content.Intent;

import java.io.Serializable;

/**
 * 滑动列表项回调监听器
 */
class SwipeEditBabyListener extends com.fortysevendeg.android.swipelistview.BaseSwipeListViewListener {

  final BabyListActivity activity;

  SwipeEditBabyListener(BabyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClickFrontView(int position) {
    Intent intent = new Intent(activity, ModifyBabyInfoActivity.class);
    intent.putExtra("Is_Edit", true);
    // The tapped adapter item is passed as Serializable under Edit_Value; the cast throws
    // ClassCastException if the item is not Serializable.
    intent.putExtra("Edit_Value", (Serializable) activity.babyAdapter.getItem(position));
    // Uses request code 1, the same as adding a baby.
    activity.startActivityForResult(intent, 1);
  }
}
