/*
 * Dismisses the avatar popup when a touch on its content view is released above the top of
 * id_popupview, and consumes every event by returning true.
 */
package com.velrato.edu.customview;

import android.view.MotionEvent;
import android.view.View;

import com.velrato.edu.R;

class AvatarPopupTouchListener implements View.OnTouchListener {

	final AvatarPopupWindow popup;

	AvatarPopupTouchListener(AvatarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popup.contentView.findViewById(R.id.id_popupview)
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
