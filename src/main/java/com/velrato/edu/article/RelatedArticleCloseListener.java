/*
 * Closes the related-article screen when the back text is tapped.
 */
package com.velrato.edu.article;

import android.view.View;

class RelatedArticleCloseListener implements View.OnClickListener {

	final RelatedArticleActivity activity;

	RelatedArticleCloseListener(RelatedArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
