/*
 * Dismisses the share popup held in UserApi.popup and clears that shared field, ignoring the
 * result data.
 */
package com.velrato.edu.request;

class AppShareMomentsDismissCallback implements ResultCallback {
    final AppShareClickListener shareListener;

    AppShareMomentsDismissCallback(AppShareClickListener listener) {
        shareListener = listener;
    }

    @Override
    public void onResult(Object data) {
        UserApi.popup.dismiss();
        UserApi.popup = null;
    }
}
