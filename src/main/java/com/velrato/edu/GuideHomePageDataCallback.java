/*
 * Passes a fetched home-page map to GuideActivity.updateHomePage with the refresh flag fixed at
 * construction. A null result shows the empty state instead.
 */
package com.velrato.edu;

import com.velrato.edu.bean.HomePageItemBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;
import java.util.Map;

class GuideHomePageDataCallback implements ResultCallback {
	final GuideActivity activity;
	final boolean isRefresh;
	
	GuideHomePageDataCallback(GuideActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	
	public void onResult(Object result) {
		Map<String, Object> homePages = null;
		if(result != null){
			// The cast is unchecked, so a non-Map result would throw ClassCastException here.
			homePages = (Map<String, Object>)result;
			this.activity.updateHomePage(this.isRefresh, homePages);
		} else {
			this.activity.showEmptyState();
		}
	}
}
