/*
 * Clickable span that opens the authority reading screen; the rank screen applies it across the
 * authority title.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class ReadAuthoritySpan extends ClickableSpan {
	
	final TestRankActivity activity;
	
	ReadAuthoritySpan(TestRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity,ReadAuthorityActivity.class);
		activity.startActivity(intent);
	}

}
