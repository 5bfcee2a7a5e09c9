/*
 * Applies a related-test load: a non-null list is stored and given to the adapter, an empty list
 * swaps the list for the loading layout with the empty-related text, and null hides the list and
 * shows the content layout.
 */
package com.velrato.edu.test;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.bean.TestListBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class RelatedTestLoadCallback implements ResultCallback {

	final RelatedTestActivity activity; 
	
	RelatedTestLoadCallback(RelatedTestActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public void onResult(Object data) {
		if (data != null) {
			activity.contentLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			
			List<TestListBean> tests = (List<TestListBean>)data;
			activity.tests = tests;
			activity.testAdapter.setItems(activity.tests);
			
			// The adapter already has the list, so an empty result still clears old rows before
			// the empty text appears.
			if (activity.tests.size() == 0) {
				activity.listView.setVisibility(View.GONE);
				activity.loadingLayout.setVisibility(View.VISIBLE);
				activity.emptyText.setText(R.string.test_related_empty);
			} else {
				activity.loadingLayout.setVisibility(View.GONE);
			}
		} else {
			// A null result leaves activity.tests unchanged.
			activity.listView.setVisibility(View.GONE);
			activity.contentLayout.setVisibility(View.VISIBLE);
		}
	}

}
