/*
 * Closes the diary preparation screen by finishing its activity when the close view is tapped.
 */
package com.velrato.edu.task;

import android.view.View;

class PrepareDiaryCloseClickListener implements View.OnClickListener{

	final PrepareDiaryActivity activity;
	
	PrepareDiaryCloseClickListener(PrepareDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View closeView) {
		activity.finish();
	}

}
