/*
 * Finishes the first-level test screen when its back control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class FirstTestBackListener implements View.OnClickListener {

	final TestFirstActivity activity;
	
	FirstTestBackListener(TestFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
