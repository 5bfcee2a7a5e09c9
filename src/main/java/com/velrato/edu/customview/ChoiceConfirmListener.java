/*
 * Runs the ChoiceDialog's callback if one is set, then always dismisses the dialog.
 */
package com.velrato.edu.customview;

import android.view.View;

class ChoiceConfirmListener implements View.OnClickListener{

	final ChoiceDialog dialog;
	
	ChoiceConfirmListener(ChoiceDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.callback!=null){
			dialog.callback.onChoose();
		}
		dialog.dismiss();
	}
	
}
