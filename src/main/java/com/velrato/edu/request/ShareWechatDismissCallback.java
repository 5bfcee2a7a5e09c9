/*
 * Closes the shared DiaryManager dialog after a ShareClickListener share completes, then sets the
 * field to null.
 */
package com.velrato.edu.request;

class ShareWechatDismissCallback implements ResultCallback {

	final ShareClickListener listener;

	ShareWechatDismissCallback(ShareClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
