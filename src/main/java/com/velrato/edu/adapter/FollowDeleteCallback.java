/*
 * Finishes a follow deletion whatever the result: it closes open swipe rows, removes the follow by
 * id, refreshes, shows the empty view once no follows remain and flags the guide for refresh.
 */
package com.velrato.edu.adapter;

import android.view.View;

import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

class FollowDeleteCallback implements ResultCallback {
	final FollowDeleteConfirmListener parent;

	FollowDeleteCallback(FollowDeleteConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		parent.followClick.adapter.swipeListView
				.closeOpenedItems();
		parent.followClick.adapter.removeFollowById(parent.followClick.follow.id);
		parent.followClick.adapter.notifyDataSetChanged();
		if (parent.followClick.adapter.follows.size() == 0) {
			parent.followClick.adapter.emptyView
					.setVisibility(View.VISIBLE);
		}
		HomePageHelper.setGuideFreshState(parent.followClick.adapter.context, true);
	}
}
