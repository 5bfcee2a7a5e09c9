/*
 * Closes the VisitDialog activity by finishing it.
 */
package com.velrato.edu.customview;

import android.view.View;

class VisitDialogCloseListener implements View.OnClickListener{

	final VisitDialog dialog;
	
	VisitDialogCloseListener(VisitDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
	
}
