/*
 * Finishes the second-level test screen when its back control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class SecondBackListener implements View.OnClickListener {

	final TestSecondActivity activity;
	
	SecondBackListener(TestSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
