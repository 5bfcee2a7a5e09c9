package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class EleArticleRetryClickListener implements OnClickListener {
	final EleArticleActivity activity;
	
	EleArticleRetryClickListener(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadEleArticle();
	}

}
