/*
 * Opens FeedbackActivity from SettingsActivity on click. Unlike the account and baby entries, it
 * makes no visitor check first.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.settings.FeedbackActivity;

class SettingsFeedbackListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsFeedbackListener(SettingsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, FeedbackActivity.class);
		activity.startActivity(intent);
	}
}
