/*
 * Hides the empty-list view and starts AddFollowActivity for a result under request code 1, with
 * the same steps and code as FollowListAddListener.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

class FollowListEmptyAddListener implements View.OnClickListener {

    private final FollowListActivity hostActivity;

    FollowListEmptyAddListener(FollowListActivity followListActivity) {
        this.hostActivity = followListActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.emptyLayout.setVisibility(View.GONE);
        Intent intent = new Intent(hostActivity, AddFollowActivity.class);
        hostActivity.startActivityForResult(intent, 1);
    }

}
