/*
 * When a ShareOptionClickListener share finishes, closes the shared DiaryManager dialog and nulls
 * its static reference.
 */
package com.velrato.edu.request;

class ShareOptionWeiboDismissCallback implements ResultCallback {

	final ShareOptionClickListener listener;

	ShareOptionWeiboDismissCallback(ShareOptionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
