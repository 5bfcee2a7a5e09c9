/*
 * Dismisses the RelatedPopupWindow when a touch on its content view is released above the top of
 * id_share_popup_menu_layout, and consumes every event by returning true.
 */
package com.velrato.edu.customview;

import android.view.MotionEvent;
import android.view.View;

import com.velrato.edu.R;

class TwoButtonPopupTouchListener implements View.OnTouchListener {

	final RelatedPopupWindow popup;

	TwoButtonPopupTouchListener(RelatedPopupWindow popup) {
		this.popup = popup ;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popup.contentView.findViewById(R.id.id_share_popup_menu_layout)
				.getTop();

		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}

}
