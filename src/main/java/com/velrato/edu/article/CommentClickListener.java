/*
 * Opens the comment screen for the loaded article. Visitors are sent through LoginManager's
 * redirect instead.
 */
package com.velrato.edu.article;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.task.DiaryCommentActivity;

class CommentClickListener implements OnClickListener {
	final ArticleIntroduceActivity activity;
	
	CommentClickListener(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!LoginManager.redirectIfVisitor(activity)) {
			Intent commentIntent = new Intent(activity, DiaryCommentActivity.class);
			// Passes the whole bean under commentAndUpKey, so this needs showArticle to have run
			// first; isFromFriendKey is false.
			commentIntent.putExtra(DiaryCommentActivity.commentAndUpKey, activity.article);
			commentIntent.putExtra(DiaryCommentActivity.isFromFriendKey, false);
			activity.startActivity(commentIntent);
		}
	}

}
