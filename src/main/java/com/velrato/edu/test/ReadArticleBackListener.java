/*
 * Finishes the article reading screen when its back control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class ReadArticleBackListener implements View.OnClickListener {

	final ReadArticleActivity activity;

	ReadArticleBackListener(ReadArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		activity.finish();
	}

}
