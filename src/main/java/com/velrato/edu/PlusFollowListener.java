/*
 * Opens AddFollowActivity, then finishes PlusDialogActivity so the dialog screen is gone when the
 * user comes back.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.settings.AddFollowActivity;

class PlusFollowListener implements View.OnClickListener {
	final PlusDialogActivity activity;

	PlusFollowListener(PlusDialogActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, AddFollowActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

}
