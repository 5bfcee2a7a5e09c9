/*
 * Handles the related-article load result. A list replaces the activity's items and shows either
 * the list or, when empty, the empty tip; null hides the list and shows the error layout.
 */
package com.velrato.edu.article;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.bean.ArticleListBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class RelatedLoadCallback implements ResultCallback {
	final RelatedArticleActivity activity;
	
	RelatedLoadCallback(RelatedArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			activity.listLayout.setVisibility(View.VISIBLE);
			activity.errorLayout.setVisibility(View.GONE);
			
			// Unchecked cast; the request is expected to deliver a List of ArticleListBean.
			activity.relatedArticles = (List<ArticleListBean>) result;
			activity.adapter.setItems(activity.relatedArticles);
			
			// An empty result hides the list that was just shown and shows the related-article
			// empty tip.
			if (activity.relatedArticles.size() == 0) {
				activity.listLayout.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.emptyText.setText(R.string.empty_related_article);
			}
			else {
				activity.emptyLayout.setVisibility(View.GONE);
			}
		}
		else {
			activity.listLayout.setVisibility(View.GONE);
			activity.errorLayout.setVisibility(View.VISIBLE);
		}
	}

}
