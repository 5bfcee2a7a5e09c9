/*
 * Finishes the related tests screen when its back control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class RelatedTestBackListener implements View.OnClickListener {
	
	final RelatedTestActivity activity;
	
	RelatedTestBackListener(RelatedTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
