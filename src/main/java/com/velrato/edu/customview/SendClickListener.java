package com.velrato.edu.customview;

import android.view.View;

/**
 * Reports the dialog's input text to its callback with type 0, then closes the dialog.
 */
class SendClickListener implements View.OnClickListener {

	final NameInputDialog dialog;

	SendClickListener(NameInputDialog activity) {
		this.dialog = activity;
	}

	@Override
	public void onClick(View v) {

		dialog.callback.onResult(dialog.getInputText(), (short) 0);
		dialog.dismiss();
	}
}
