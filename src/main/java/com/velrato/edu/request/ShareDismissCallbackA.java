package com.velrato.edu.request;

/**
 * When the share finishes, it closes and clears the popup.
 */
class ShareDismissCallbackA implements ResultCallback {
    final ShareClickListener2 shareListener;

    ShareDismissCallbackA(ShareClickListener2 shareListener2) {
        shareListener = shareListener2;
    }

    @Override
    public void onResult(Object data) {
        // Throws if the popup was already cleared before this call.
        UserApi.popup.dismiss();
        UserApi.popup = null;
    }
}
