/*
 * When a ShareDialogClickListener share finishes, closes the shared DiaryManager dialog and clears
 * its static reference.
 */
package com.velrato.edu.request;

class ShareDialogWeiboDismissCallback implements ResultCallback {

	final ShareDialogClickListener listener;

	ShareDialogWeiboDismissCallback(ShareDialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
