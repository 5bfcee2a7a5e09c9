/*
 * Stand-in for 47deg SwipeListView's
 * com.fortysevendeg.android.swipelistview.BaseSwipeListViewListener (the library is served by no
 * registry): a SwipeListViewListener that ignores every callback until overridden.
 */
package com.fortysevendeg.android.swipelistview;

public abstract class BaseSwipeListViewListener implements SwipeListViewListener {

	@Override
	public void onClickFrontView(int position) {
	}
}
