/*
 * Opens AccountSettingsActivity from SettingsActivity only when LoginManager.redirectIfVisitor
 * returns false. A true result means this click starts nothing here.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.settings.AccountSettingsActivity;

class SettingsAccountListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsAccountListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (!LoginManager.redirectIfVisitor(this.activity)) {
			Intent intent = new Intent(activity, AccountSettingsActivity.class);
			this.activity.startActivity(intent);
		}
	}

}
