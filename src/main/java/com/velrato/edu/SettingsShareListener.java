/*
 * On click, passes SettingsActivity and a fixed resource id to UserApi.showPopup. No screen is
 * started here.
 */
package com.velrato.edu;

import android.view.View;

import com.velrato.edu.request.UserApi;

class SettingsShareListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsShareListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		UserApi.showPopup(this.activity, 2131034690);
	}
}
