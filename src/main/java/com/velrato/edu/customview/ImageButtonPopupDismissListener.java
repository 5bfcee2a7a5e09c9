/*
 * Click handler that only dismisses the ActionPopupWindow it holds; that popup attaches it to its
 * cancel button.
 */
package com.velrato.edu.customview;

import android.view.View;

class ImageButtonPopupDismissListener implements View.OnClickListener {

	final ActionPopupWindow popup;

	ImageButtonPopupDismissListener(ActionPopupWindow actionPopupWindow) {
		this.popup = actionPopupWindow ;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss() ;
	}
}
