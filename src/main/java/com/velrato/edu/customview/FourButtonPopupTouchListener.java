/*
 * Dismisses the share channel popup when a touch on its content view is released above the top of
 * id_action_button_layout, and consumes every event it receives by returning true.
 */
package com.velrato.edu.customview;

import android.view.MotionEvent;
import android.view.View;

import com.velrato.edu.R;

class FourButtonPopupTouchListener implements View.OnTouchListener {

	final ShareChannelPopupWindow popup;

	FourButtonPopupTouchListener(ShareChannelPopupWindow popup) {
		this.popup = popup ;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popup.contentView.findViewById(R.id.id_action_button_layout)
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
