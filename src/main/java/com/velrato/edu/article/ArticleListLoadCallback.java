package com.velrato.edu.article;

import com.velrato.edu.bean.ArticleListBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class ArticleListLoadCallback implements ResultCallback {
	final ArticleListActivity activity;
	final String title;
	final boolean refresh;
	
	ArticleListLoadCallback(ArticleListActivity activity, String title, boolean refresh) {
		this.activity = activity;
		this.title = title;
		this.refresh = refresh;
	}

	@Override
	public void onResult(Object result) {
		activity.articles = (List<ArticleListBean>) result;
	}

}
