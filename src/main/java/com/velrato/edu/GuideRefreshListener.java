package com.velrato.edu;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.p;

/**
 * Pull-down reloads tasks; the other direction does nothing.
 */
class GuideRefreshListener implements p<ListView> {
	final GuideActivity activity;
	
	GuideRefreshListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void a(PullToRefreshBase<ListView> refreshView) {
		this.activity.refreshTasks();
	}

	public void b(PullToRefreshBase<ListView> refreshView) {
		
	}
}
