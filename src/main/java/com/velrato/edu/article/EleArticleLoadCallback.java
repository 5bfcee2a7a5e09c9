/*
 * Shows the loaded article in the scroll view and hides the empty layout on success; on a null
 * result it hides the scroll view and shows the empty layout with its retry button.
 */
package com.velrato.edu.article;

import android.view.View;

import com.velrato.edu.bean.EleArticleBean;
import com.velrato.edu.request.ResultCallback;

class EleArticleLoadCallback implements ResultCallback {

	final EleArticleActivity activity;

	EleArticleLoadCallback(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object content) {
		if (content != null) {
			activity.emptyLayout.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);

			// The bean is stored before showEleArticle, which reads it.
			activity.eleArticle = (EleArticleBean) content;

			activity.showEleArticle();
		} else {
			activity.scrollView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

}
