/*
 * Runs the ConfirmDialog's callback if one is set, then always dismisses the dialog.
 */
package com.velrato.edu.customview;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener{

	final ConfirmDialog dialog;
	
	ConfirmClickListener(ConfirmDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.callback!=null){
			dialog.callback.onConfirm();
		}
		dialog.dismiss();
	}
	
}
