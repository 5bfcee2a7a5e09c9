/*
 * Runs the activity's loadData again when the retry control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class FirstTestRetryListener implements View.OnClickListener {

	final TestFirstActivity activity;
	
	FirstTestRetryListener(TestFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();

	}

}
