/*
 * Runs after updateDistrict reports back. The activity's saveRegion runs first and then the screen
 * finishes. The data argument is never examined.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.ResultCallback;

class ModifyCitySaveCallback implements ResultCallback {

    private final ModifyCitySaveListener clickListener;

    ModifyCitySaveCallback(ModifyCitySaveListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onResult(Object data) {
        clickListener.hostActivity.saveRegion();
        clickListener.hostActivity.finish();
    }

}
