/*
 * Closes the EditInfoDialog without calling its callback, so any wheel selection is discarded.
 */
package com.velrato.edu.customview;

import android.view.View;

class PickerCancelListener implements View.OnClickListener {

	final EditInfoDialog dialog ;

	PickerCancelListener(EditInfoDialog editInfoDialog) {
		this.dialog = editInfoDialog ;
	}

	@Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
