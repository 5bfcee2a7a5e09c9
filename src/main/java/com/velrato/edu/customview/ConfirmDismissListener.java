/*
 * Closes the ConfirmDialog without calling its callback.
 */
package com.velrato.edu.customview;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener{
	
	final ConfirmDialog dialog;
	
	ConfirmDismissListener(ConfirmDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
