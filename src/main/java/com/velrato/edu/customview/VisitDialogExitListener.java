/*
 * Opens MainTabActivity with an Exit_Type extra of 1 and then finishes the VisitDialog activity.
 * The activity is started before finishing, so the new screen replaces this one.
 */
package com.velrato.edu.customview;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.MainTabActivity;

class VisitDialogExitListener implements View.OnClickListener{

	final VisitDialog dialog;
	
	VisitDialogExitListener(VisitDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog,MainTabActivity.class);
		intent.putExtra("Exit_Type", 1);
		dialog.startActivity(intent);
		dialog.finish();
	}
	
}
