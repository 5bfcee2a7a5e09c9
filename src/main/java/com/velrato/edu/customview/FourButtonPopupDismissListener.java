/*
 * Click handler that only dismisses the ShareChannelPopupWindow it was built with; that popup
 * attaches it to its cancel button.
 */
package com.velrato.edu.customview;

import android.view.View;

class FourButtonPopupDismissListener implements View.OnClickListener {

	final ShareChannelPopupWindow popup;

	FourButtonPopupDismissListener(ShareChannelPopupWindow popup) {
		this.popup = popup ;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss() ;
	}
}
