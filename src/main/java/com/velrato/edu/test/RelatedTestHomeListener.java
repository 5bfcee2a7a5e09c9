/*
 * Opens the main tab screen from the related tests screen with a plain intent, without finishing
 * this screen.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.MainTabActivity;

class RelatedTestHomeListener implements View.OnClickListener {
	
	final RelatedTestActivity activity;
	
	RelatedTestHomeListener(RelatedTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		Intent intent = new Intent(activity, MainTabActivity.class);
		activity.startActivity(intent);
	}

}
