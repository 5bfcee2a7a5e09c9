/*
 * Runs the activity's loadTests again when the retry control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class RelatedTestRetryListener implements View.OnClickListener {

	final RelatedTestActivity activity;
	
	RelatedTestRetryListener(RelatedTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadTests();
	}

}
