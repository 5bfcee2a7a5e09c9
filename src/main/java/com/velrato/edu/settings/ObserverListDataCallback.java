/*
 * Applies the loaded observer list. Non-null data replaces observers, goes to the adapter, and
 * shows emptyView when the list is empty. Null data finishes the screen, and non-List data would
 * fail the cast.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

class ObserverListDataCallback implements ResultCallback {

	private final ObserverListActivity hostActivity;

	ObserverListDataCallback(ObserverListActivity observerListActivity) {
		this.hostActivity = observerListActivity;
	}

	@Override
	public void onResult(Object data) {
		if (null != data) {
			hostActivity.observers.clear();
			hostActivity.observers = (List) data;
			hostActivity.adapter.setObservers(hostActivity.observers);
			if (hostActivity.observers.size() == 0) {
				hostActivity.emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			hostActivity.finish();
		}
	}
}
