/*
 * Handles the detail load result. A non-null ArticleBean reveals the scroll and info layouts and
 * fills them through showArticle; null hides both and shows the error layout with its reload
 * button.
 */
package com.velrato.edu.article;

import android.view.View;

import com.velrato.edu.bean.ArticleBean;
import com.velrato.edu.request.ResultCallback;

class IntroduceLoadCallback implements ResultCallback {
	final ArticleIntroduceActivity activity;
	
	IntroduceLoadCallback(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			activity.errorLayout.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);
			activity.infoLayout.setVisibility(View.VISIBLE);
			// Layouts are switched before the content is drawn; the cast assumes the request
			// returns an ArticleBean.
			activity.showArticle((ArticleBean) result);
		}
		else {
			activity.scrollView.setVisibility(View.GONE);
			activity.infoLayout.setVisibility(View.GONE);
			activity.errorLayout.setVisibility(View.VISIBLE);
		}
	}
	
}
