/*
 * Hides the empty-list view and opens AddFollowActivity for a result with request code 1, so the
 * outcome reaches the follow list activity's onActivityResult.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

class FollowListAddListener implements View.OnClickListener {

    private final FollowListActivity hostActivity;

    FollowListAddListener(FollowListActivity followListActivity) {
        this.hostActivity = followListActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.emptyLayout.setVisibility(View.GONE);
        Intent intent = new Intent(hostActivity, AddFollowActivity.class);
        hostActivity.startActivityForResult(intent, 1);
    }

}
