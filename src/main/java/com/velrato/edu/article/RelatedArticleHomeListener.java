/*
 * Starts MainTabActivity from the related-article screen's top button. No flags are set, so it
 * opens as a new activity.
 */
package com.velrato.edu.article;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.MainTabActivity;

class RelatedArticleHomeListener implements View.OnClickListener {

	final RelatedArticleActivity activity;

	RelatedArticleHomeListener(RelatedArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainTabActivity.class);
		activity.startActivity(intent);
	}

}
