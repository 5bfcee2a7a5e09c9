/*
 * Retries the related-article load with the same associate tag.
 */
package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class RelatedReloadListener implements OnClickListener {
	final RelatedArticleActivity activity;
	
	RelatedReloadListener(RelatedArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadRelatedArticles();
	}

}
