/*
 * Opens TestActivity from GuideActivity only when LoginManager.redirectIfVisitor returns false;
 * otherwise no test screen is started here.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.test.TestActivity;

class GuideTestListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuideTestListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (!LoginManager.redirectIfVisitor(this.activity)) {
			Intent intent = new Intent(this.activity, TestActivity.class);
			this.activity.startActivity(intent);
		}
	}

}
