/*
 * Retries the article load with the same id.
 */
package com.velrato.edu.article;

import android.view.View;

class EleArticleRetryClickListener implements View.OnClickListener {

	final EleArticleActivity activity;

	EleArticleRetryClickListener(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadEleArticle();
	}

}
