/*
 * Receives the article list load result: a list of ArticleListBean on success or null on failure.
 * It toggles the search, header, empty and error layouts to match. The title and showErrorView
 * given at construction come from the loadArticles call that started the request.
 */
package com.velrato.edu.article;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.bean.ArticleListBean;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.StringUtils;

import java.util.List;

class ArticleListLoadCallback implements ResultCallback {

	final ArticleListActivity activity;
	final String title;
	final boolean showErrorView;

	ArticleListLoadCallback(ArticleListActivity activity, String title,
			boolean showErrorView) {
		this.activity = activity;
		this.title = title;
		this.showErrorView = showErrorView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(Object content) {
		if (content != null) {
			activity.searchLayout.setVisibility(View.VISIBLE);
			activity.headerLayout.setVisibility(View.VISIBLE);
			activity.errorLayout.setVisibility(View.GONE);

			// The activity's list is swapped for the result and given to the adapter, so item
			// clicks index the same rows that are shown.
			activity.articles = ((List<ArticleListBean>) content);
			activity.adapter.setItems(activity.articles);

			// A null or blank title keeps the previous search text in the box.
			if (!StringUtils.isBlank(title))
				activity.searchText.setText(title);

			// An empty result hides the header and shows the empty tip instead of an empty list.
			if (activity.articles.size() == 0) {
				activity.headerLayout.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.emptyText.setText(R.string.empty_article_tip);
			} else
				activity.emptyLayout.setVisibility(View.GONE);
		} else {
			// The error layout is shown only when the caller asked for an error view.
			if (showErrorView) {
				activity.searchLayout.setVisibility(View.GONE);
				activity.headerLayout.setVisibility(View.GONE);
				activity.errorLayout.setVisibility(View.VISIBLE);
			}
		}
	}

}
