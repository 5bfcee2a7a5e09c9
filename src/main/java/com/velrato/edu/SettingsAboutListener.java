/*
 * Opens AboutUsActivity from SettingsActivity with no extras and no login check, leaving the
 * settings screen underneath.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.settings.AboutUsActivity;

class SettingsAboutListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsAboutListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(activity, AboutUsActivity.class);
		this.activity.startActivity(intent);
	}
}
