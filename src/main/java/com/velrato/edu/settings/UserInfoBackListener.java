/*
 * Finishes the user info activity when its back control is clicked. Nothing else is done.
 */
package com.velrato.edu.settings;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {

    private final UserInfoActivity hostActivity;

    UserInfoBackListener(UserInfoActivity userInfoActivity) {
        this.hostActivity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.finish();
    }

}
