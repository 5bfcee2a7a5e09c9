/*
 * After a ShareOptionClickListener share ends, closes the shared DiaryManager dialog and sets the
 * static field to null.
 */
package com.velrato.edu.request;

class ShareOptionMomentsDismissCallback implements ResultCallback {

	final ShareOptionClickListener listener;

	ShareOptionMomentsDismissCallback(ShareOptionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
