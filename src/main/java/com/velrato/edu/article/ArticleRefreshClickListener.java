package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class ArticleRefreshClickListener implements OnClickListener {
	final ArticleListActivity activity;
	
	ArticleRefreshClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadArticles(null, true);
	}

}
