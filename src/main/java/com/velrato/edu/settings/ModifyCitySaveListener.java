/*
 * Sends the region only when checkValueChanged returns true for currentRegion and selectedRegion.
 * ModifyCitySaveCallback then stores it and closes the screen.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.UserApi;

class ModifyCitySaveListener implements View.OnClickListener {

    /**
     * Package-visible so ModifyCitySaveCallback can reach the activity.
     */
    final ModifyCityActivity hostActivity;

    ModifyCitySaveListener(ModifyCityActivity modifyCityActivity) {
        this.hostActivity = modifyCityActivity;
    }

    @Override
    public void onClick(View arg0) {
        boolean checkResult = UserApi.checkValueChanged(hostActivity, hostActivity.currentRegion,
                hostActivity.selectedRegion);
        if (checkResult) {
            // Only regionName is sent.
            UserApi.updateDistrict(hostActivity, hostActivity.regionName, new ModifyCitySaveCallback(this));
        }
    }

}
