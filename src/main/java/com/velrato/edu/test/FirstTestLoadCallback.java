/*
 * Applies a first-level test load: a non-null list becomes the activity's items and shows the
 * grid, while null hides the grid and shows the empty layout.
 */
package com.velrato.edu.test;

import android.view.View;

import com.velrato.edu.bean.TestFirstBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class FirstTestLoadCallback implements ResultCallback {
	
	final TestFirstActivity activity;
	
	FirstTestLoadCallback(TestFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {

		if (data != null) {
			activity.gridView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			// Unchecked cast; the loader must deliver a List of TestFirstBean.
			activity.items = (List<TestFirstBean>) data;
			activity.adapter.setTests(activity.items);
		} else {
			activity.gridView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			// Clearing and passing the list back to the adapter drops old rows, so item taps
			// cannot index stale entries.
			activity.items.clear();
			activity.adapter.setTests(activity.items);
		}

	}

}
