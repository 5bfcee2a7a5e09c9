/*
 * Finishes the authority reading screen when its back control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class ReadAuthorityBackListener implements View.OnClickListener {
	
	final ReadAuthorityActivity activity;
	
	ReadAuthorityBackListener(ReadAuthorityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
