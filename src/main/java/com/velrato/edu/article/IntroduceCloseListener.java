/*
 * Closes the detail screen when the back text is tapped.
 */
package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

class IntroduceCloseListener implements OnClickListener {
	final ArticleIntroduceActivity activity;
	
	IntroduceCloseListener(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
