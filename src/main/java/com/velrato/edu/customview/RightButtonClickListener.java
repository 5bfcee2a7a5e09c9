/*
 * Handles the right button of ActivityDialog. It writes false under the
 * Is_Single_Login_Dialog_Show preference, starts MainTabActivity carrying Exit_Type 1, then
 * finishes the dialog activity.
 */
package com.velrato.edu.customview;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.util.PreferenceUtil;

class RightButtonClickListener implements View.OnClickListener {

	final ActivityDialog activity;

	RightButtonClickListener(ActivityDialog activityDialog) {
		this.activity = activityDialog ;
	}

	@Override
	public void onClick(View v) {
		PreferenceUtil.putBoolean(activity.getApplicationContext(), "Is_Single_Login_Dialog_Show", false);
		Intent intent = new Intent(activity, MainTabActivity.class);
		intent.putExtra("Exit_Type", 1);
		activity.startActivity(intent);
		activity.finish();
	}
}
