/*
 * Opens BabyListActivity from SettingsActivity only when LoginManager.redirectIfVisitor returns
 * false. A true result means this click starts nothing here.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.settings.BabyListActivity;

class SettingsBabyListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsBabyListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (!LoginManager.redirectIfVisitor(this.activity)) {
			Intent intent = new Intent(this.activity, BabyListActivity.class);
			activity.startActivity(intent);
		}
	}
}
