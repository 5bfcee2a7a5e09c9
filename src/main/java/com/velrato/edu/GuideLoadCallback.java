/*
 * Applies a loaded home-page map to GuideActivity with the stored refresh flag, then ends the
 * pull-to-refresh on childListView.
 */
package com.velrato.edu;

import com.velrato.edu.bean.HomePageItemBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;
import java.util.Map;

class GuideLoadCallback implements ResultCallback {
	final GuideActivity activity;
	final boolean isRefresh;
	
	GuideLoadCallback(GuideActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	public void onResult(Object result) {
		if(result != null){
			@SuppressWarnings("unchecked")
			Map<String, Object>  map = (Map<String, Object>)result;
			this.activity.updateHomePage(this.isRefresh, map);
		}
		// This runs whether or not the result was null, so a failed load still stops the refresh
		// indicator.
		this.activity.childListView.onRefreshComplete();
	}

}
