/*
 * Closes the article list screen when the back text is tapped.
 */
package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class ListCloseListener implements OnClickListener {
	final ArticleListActivity activity;
	
	ListCloseListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
