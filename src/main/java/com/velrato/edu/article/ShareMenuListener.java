/*
 * Opens the related-actions popup for logged-in users; visitors are sent through LoginManager's
 * redirect instead.
 */
package com.velrato.edu.article;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.velrato.edu.R;
import com.velrato.edu.request.LoginManager;

class ShareMenuListener implements OnClickListener {
	final ArticleIntroduceActivity activity;
	
	ShareMenuListener(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!LoginManager.redirectIfVisitor(activity)) {
			// Anchored to the screen's root layout at bottom center with no offset.
			activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.introduceRootLayout),
					Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

}
