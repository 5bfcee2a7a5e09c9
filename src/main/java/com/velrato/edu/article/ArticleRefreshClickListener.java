/*
 * Retries the article list load with no search word and with the error view enabled, as the first
 * load does.
 */
package com.velrato.edu.article;

import android.view.View;

class ArticleRefreshClickListener implements View.OnClickListener {

	final ArticleListActivity activity;

	ArticleRefreshClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadArticles(null, true);
	}

}
