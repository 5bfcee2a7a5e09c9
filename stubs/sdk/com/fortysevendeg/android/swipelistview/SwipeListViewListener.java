/*
 * Stand-in for 47deg SwipeListView's com.fortysevendeg.android.swipelistview.SwipeListViewListener
 * (the library is served by no registry). Only the callback the app uses is here.
 */
package com.fortysevendeg.android.swipelistview;

public interface SwipeListViewListener {

	/** The front view of the row at this position was tapped. */
	void onClickFrontView(int position);
}
