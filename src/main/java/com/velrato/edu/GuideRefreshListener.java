/*
 * Connects GuideActivity's pull-to-refresh list so that a downward pull calls refreshTasks. The
 * upward pull is left empty and starts no load.
 */
package com.velrato.edu;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GuideRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final GuideActivity activity;
	
	GuideRefreshListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.refreshTasks();
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
}
