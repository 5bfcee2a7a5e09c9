/*
 * On confirmation, asks UserApi to remove the follower by name, passing FollowDeleteCallback for
 * the result.
 */
package com.velrato.edu.adapter;

import com.velrato.edu.customview.ChoiceCallback;
import com.velrato.edu.request.UserApi;

class FollowDeleteConfirmListener implements ChoiceCallback {
	final FollowDeleteListener followClick;

	FollowDeleteConfirmListener(FollowDeleteListener followClick) {
		this.followClick = followClick;
	}

	@Override
	public void onChoose() {
		UserApi.removeFollower(followClick.adapter.context, followClick.follow.name,
				new FollowDeleteCallback(this));
	}
}
