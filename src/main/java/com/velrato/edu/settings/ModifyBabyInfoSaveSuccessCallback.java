/*
 * Closes the edit flow once saveProfile reports back. It sets result code 2, raises the guide
 * refresh flag and ignores data, unlike ModifyBabyInfoSaveCallback, which also reads an id.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

class ModifyBabyInfoSaveSuccessCallback implements ResultCallback {

    private final ModifyBabyInfoSaveListener saveListener;

    ModifyBabyInfoSaveSuccessCallback(ModifyBabyInfoSaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onResult(Object data) {
        saveListener.hostActivity.setResult(2);
        HomePageHelper.setGuideFreshState(saveListener.hostActivity, true);
        saveListener.hostActivity.finish();
    }

}
