/*
 * Closes the change-password screen when changePassword reports back. Data is never examined, so
 * any result closes it.
 */
package com.velrato.edu.settings;

import com.velrato.edu.request.ResultCallback;

class ModifyPwdSubmitCallback implements ResultCallback {

    private final ModifyPwdSubmitListener submitListener;

    ModifyPwdSubmitCallback(ModifyPwdSubmitListener listener) {
        this.submitListener = listener;
    }

    @Override
    public void onResult(Object data) {
        submitListener.hostActivity.finish();
    }

}
