/*
 * Click handler that only dismisses its RelatedPopupWindow; that popup attaches it to
 * id_share_title.
 */
package com.velrato.edu.customview;

import android.view.View;

class TwoButtonPopupDismissListener implements View.OnClickListener {

	final RelatedPopupWindow popup;

	TwoButtonPopupDismissListener(RelatedPopupWindow popup) {
		this.popup = popup ;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss() ;
	}
}
