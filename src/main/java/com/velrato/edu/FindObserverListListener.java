/*
 * Opens ObserverListActivity from FindActivity only when LoginManager.redirectIfVisitor returns
 * false; a true result means this click starts nothing here.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.settings.ObserverListActivity;

class FindObserverListListener implements View.OnClickListener {
	final FindActivity activity;
	
	FindObserverListListener(FindActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (!LoginManager.redirectIfVisitor(this.activity)) {
			Intent intent = new Intent(this.activity, ObserverListActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
