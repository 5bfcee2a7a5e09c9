/*
 * Closes DiaryManager's static dialog and clears the field once a ShareClickListener share
 * finishes.
 */
package com.velrato.edu.request;

class ShareWeiboDismissCallback implements ResultCallback {

	final ShareClickListener listener;

	ShareWeiboDismissCallback(ShareClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
