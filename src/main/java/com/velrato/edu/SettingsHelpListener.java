/*
 * Opens HelpActivity from SettingsActivity with no extras and no visitor check.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

class SettingsHelpListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsHelpListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, HelpActivity.class);
		activity.startActivity(intent);
	}
}
