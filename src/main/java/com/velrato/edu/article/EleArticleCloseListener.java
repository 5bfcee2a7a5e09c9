package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class EleArticleCloseListener implements OnClickListener {
	final EleArticleActivity activity;
	
	EleArticleCloseListener(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
