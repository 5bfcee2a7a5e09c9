package com.velrato.edu.customview;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.util.PreferenceUtil;

/**
 * Log-out button of ActivityDialog.
 */
class LeftButtonClickListener implements View.OnClickListener {

	final ActivityDialog activity;

	LeftButtonClickListener(ActivityDialog activityDialog) {
		this.activity = activityDialog ;
	}

	@Override
	public void onClick(View v) {
		// Clears the single-login dialog flag, then asks MainTabActivity to log out only
		// (Exit_Type 2) and finishes this activity.
		PreferenceUtil.putBoolean(activity.getApplicationContext(), "Is_Single_Login_Dialog_Show", false);
		Intent intent = new Intent(activity, MainTabActivity.class);
		intent.putExtra("Exit_Type", 2);
		activity.startActivity(intent);
		// Finished after the start, so back from MainTabActivity does not return to this dialog.
		activity.finish();
	}
}
