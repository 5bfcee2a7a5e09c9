package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class RelatedArticleHomeListener implements OnClickListener {
	final RelatedArticleActivity activity;
	
	RelatedArticleHomeListener(RelatedArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
