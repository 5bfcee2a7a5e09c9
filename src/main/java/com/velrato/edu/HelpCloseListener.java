/*
 * Closes HelpActivity on click by finishing it, which returns to the screen beneath.
 */
package com.velrato.edu;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
	final HelpActivity activity;
	
	HelpCloseListener(HelpActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		this.activity.finish();
	}
}
