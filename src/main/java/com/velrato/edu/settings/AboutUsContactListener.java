package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.AppUpgradeManager;

/**
 * Despite the name, this click starts an upgrade check.
 */
class AboutUsContactListener implements View.OnClickListener {

    private final AboutUsActivity hostActivity;

    AboutUsContactListener(AboutUsActivity aboutUsActivity) {
        this.hostActivity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        AppUpgradeManager.promptUpgrade(hostActivity);
    }

}
