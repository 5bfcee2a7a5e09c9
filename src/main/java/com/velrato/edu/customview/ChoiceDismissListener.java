/*
 * Closes the ChoiceDialog without running its callback.
 */
package com.velrato.edu.customview;

import android.view.View;

class ChoiceDismissListener implements View.OnClickListener{
	
	final ChoiceDialog dialog;
	
	ChoiceDismissListener(ChoiceDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
