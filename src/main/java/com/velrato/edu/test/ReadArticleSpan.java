/*
 * Clickable span that opens the article reading screen; the rank screen applies it across the
 * social article title.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class ReadArticleSpan extends ClickableSpan {
	
	final TestRankActivity activity;
	
	ReadArticleSpan(TestRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity,ReadArticleActivity.class);
		activity.startActivity(intent);
	}

}
