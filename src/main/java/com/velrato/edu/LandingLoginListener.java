/*
 * Moves from the landing pages to AllLoginActivity and finishes LandingPageActivity. Going back
 * from login therefore does not return to the landing pages.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.login.AllLoginActivity;

class LandingLoginListener implements View.OnClickListener {
	final LandingPageActivity activity;

	LandingLoginListener(LandingPageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, AllLoginActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
