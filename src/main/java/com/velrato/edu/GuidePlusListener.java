/*
 * Opens PlusDialogActivity from GuideActivity with no extras and no login check, leaving
 * GuideActivity beneath it.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

class GuidePlusListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuidePlusListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, PlusDialogActivity.class);
		this.activity.startActivity(intent);
	}
}
