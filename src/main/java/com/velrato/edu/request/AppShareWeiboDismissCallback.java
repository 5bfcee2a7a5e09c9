/*
 * Dismisses UserApi.popup, which showPopup must have set, and resets it to null whatever data
 * arrives.
 */
package com.velrato.edu.request;

class AppShareWeiboDismissCallback implements ResultCallback {
    final AppShareClickListener shareListener;

    AppShareWeiboDismissCallback(AppShareClickListener listener) {
        shareListener = listener;
    }

    @Override
    public void onResult(Object data) {
        UserApi.popup.dismiss();
        UserApi.popup = null;
    }
}
