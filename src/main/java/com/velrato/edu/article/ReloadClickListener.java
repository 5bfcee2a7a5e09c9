/*
 * Retries the detail load through loadArticle with the same article id.
 */
package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class ReloadClickListener implements OnClickListener {
	final ArticleIntroduceActivity activity;
	
	ReloadClickListener(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadArticle();
	}

}
