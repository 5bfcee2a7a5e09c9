/*
 * Finishes the add flow. The activity result is set to 2, and a non-null result is cast to an
 * Integer id and passed to setCurrentBabyId. Then the guide refresh flag is set and the screen
 * closes.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

class ModifyBabyInfoSaveCallback implements ResultCallback {

    private final ModifyBabyInfoSaveListener saveListener;

    ModifyBabyInfoSaveCallback(ModifyBabyInfoSaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onResult(Object data) {
        saveListener.hostActivity.setResult(2);
        if (null != data) {
            int id = (Integer) data;
            HomePageHelper.setCurrentBabyId(saveListener.hostActivity, id);
        }
        HomePageHelper.setGuideFreshState(saveListener.hostActivity, true);
        saveListener.hostActivity.finish();
    }

}
