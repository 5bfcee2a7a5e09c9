package com.velrato.edu.request;

/**
 * Dismisses and clears the shared dialog; it must still be set.
 */
class ShareDialogDismissCallback5 implements ResultCallback {

	final ShareClickListener listener;

	ShareDialogDismissCallback5(ShareClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
