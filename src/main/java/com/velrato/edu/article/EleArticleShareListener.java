package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class EleArticleShareListener implements OnClickListener {
	final EleArticleActivity activity;
	
	EleArticleShareListener(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
