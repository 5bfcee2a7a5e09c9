/*
 * Closes the follow list screen when the back control is clicked, by finishing the activity given
 * at construction.
 */
package com.velrato.edu.settings;

import android.view.View;

class FollowListBackListener implements View.OnClickListener {

    private final FollowListActivity hostActivity;

    FollowListBackListener(FollowListActivity followListActivity) {
        this.hostActivity = followListActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.finish();
    }

}
