package com.velrato.edu.customview;

import android.view.View;

/**
 * Closes the popup. Attached to its id_share_title button.
 */
class TwoButtonPopupDismissListener implements View.OnClickListener {

	final SharePopupWindow popup;

	TwoButtonPopupDismissListener(SharePopupWindow actionPopupWindow) {
		this.popup = actionPopupWindow ;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss() ;
	}
}
