/*
 * Reports the dialog's selected value and its type code to the callback, then dismisses the
 * dialog.
 */
package com.velrato.edu.customview;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {

	final EditInfoDialog dialog;

	PickerConfirmListener(EditInfoDialog editInfoDialog) {
		this.dialog = editInfoDialog ;
	}

	@Override
    public void onClick(View v) {
        dialog.callback.onResult(dialog.selected, dialog.type);
        dialog.dismiss();
    }
}
