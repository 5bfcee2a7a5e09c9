package com.velrato.edu.request;

/**
 * Dismisses and clears the shared dialog after sharing; it must still be set.
 */
class ShareOptionDismissCallback3 implements ResultCallback {

	final ShareOptionClickListener listener;

	ShareOptionDismissCallback3(ShareOptionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object content) {
		DiaryManager.dialog.dismiss();
		DiaryManager.dialog = null;
	}

}
