package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class RelatedArticleCloseListener implements OnClickListener {
	final RelatedArticleActivity activity;
	
	RelatedArticleCloseListener(RelatedArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
