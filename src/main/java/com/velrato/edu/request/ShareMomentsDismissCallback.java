/*
 * Closes DiaryManager's shared dialog after a ShareClickListener share ends, then nulls the static
 * field.
 */
package com.velrato.edu.request;

class ShareMomentsDismissCallback implements ResultCallback {

	final ShareClickListener listener;

	ShareMomentsDismissCallback(ShareClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
