package com.velrato.edu.request;

/**
 * When the share finishes, it closes and clears the popup.
 */
class ShareDismissCallbackC implements ResultCallback {
    final ShareClickListener2 shareListener;

    ShareDismissCallbackC(ShareClickListener2 shareListener2) {
        shareListener = shareListener2;
    }

    @Override
    public void onResult(Object data) {
        // Assumes popup is not null. A second call would throw.
        UserApi.popup.dismiss();
        UserApi.popup = null;
    }
}
