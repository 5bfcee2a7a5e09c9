/*
 * Click handler for the about-us screen that passes the host activity to
 * AppUpgradeManager.promptUpgrade, leaving everything about the upgrade prompt to that call.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.AppUpgradeManager;

/**
 * Starts an upgrade check.
 */
class AboutUsUpgradeListener implements View.OnClickListener {

    private final AboutUsActivity hostActivity;

    AboutUsUpgradeListener(AboutUsActivity aboutUsActivity) {
        this.hostActivity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        AppUpgradeManager.promptUpgrade(hostActivity);
    }

}
