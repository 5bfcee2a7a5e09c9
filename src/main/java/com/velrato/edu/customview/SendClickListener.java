/*
 * Sends the SelectDateDialog's input text to its callback with type code 0, then dismisses the
 * dialog.
 */
package com.velrato.edu.customview;

import android.view.View;

class SendClickListener implements View.OnClickListener {

	final SelectDateDialog dialog;

	SendClickListener(SelectDateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.callback.onResult(dialog.getInputText(), (short) 0);
		dialog.dismiss();
	}
}
