/*
 * Toggles the up mark on the loaded article for logged-in users and hands the reply to
 * UpResultCallback.
 */
package com.velrato.edu.article;

import android.view.View;
import android.view.View.OnClickListener;

import com.velrato.edu.request.CommentApi;
import com.velrato.edu.request.LoginManager;

class UpClickListener implements OnClickListener {
	final ArticleIntroduceActivity activity;
	
	UpClickListener(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!LoginManager.redirectIfVisitor(activity)) {
			// The current up state goes with the id so the request knows which way to toggle; 2 is
			// passed as the next argument unchanged.
			CommentApi.toggleUp(activity, activity.article.getId(), activity.article.isUp(),
					2, new UpResultCallback(this));
		}
	}

}
