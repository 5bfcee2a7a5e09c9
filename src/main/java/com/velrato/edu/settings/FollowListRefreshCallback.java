/*
 * Applies a refreshed follow list in the same way as FollowListDataCallback: non-null data
 * replaces the list, feeds the adapter and shows the empty view when empty. Null data is ignored
 * instead of finishing the screen.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

class FollowListRefreshCallback implements ResultCallback {

    private final FollowListActivity hostActivity;

    FollowListRefreshCallback(FollowListActivity followListActivity) {
        this.hostActivity = followListActivity;
    }

    @Override
    public void onResult(Object data) {
        if (null != data) {
            hostActivity.follows.clear();
            hostActivity.follows = (List) data;
            hostActivity.followAdapter.setFollows(hostActivity.follows);
            if (hostActivity.follows.size() == 0) {
                hostActivity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
