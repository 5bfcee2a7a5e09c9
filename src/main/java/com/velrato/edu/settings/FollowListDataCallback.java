/*
 * Applies the loaded follow list. Non-null data replaces the activity's list and goes to the
 * adapter, and the empty view is shown when the list has no entries. Null data finishes the
 * screen.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

class FollowListDataCallback implements ResultCallback {

    private final FollowListActivity hostActivity;

    FollowListDataCallback(FollowListActivity followListActivity) {
        this.hostActivity = followListActivity;
    }

    @Override
    public void onResult(Object data) {
        if (null != data) {
            hostActivity.follows.clear();
            // Any non-null result must be a List, or this cast throws.
            hostActivity.follows = (List) data;
            hostActivity.followAdapter.setFollows(hostActivity.follows);
            if (hostActivity.follows.size() == 0) {
                hostActivity.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            hostActivity.finish();
        }
    }

}
