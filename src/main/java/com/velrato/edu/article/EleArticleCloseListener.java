/*
 * Closes the article screen when the back button is tapped.
 */
package com.velrato.edu.article;

import android.view.View;

class EleArticleCloseListener implements View.OnClickListener {

	final EleArticleActivity activity;

	EleArticleCloseListener(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
