/*
 * Opens ArticleListActivity from GuideActivity with no extras and no login check. GuideActivity
 * stays underneath because it is not finished.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.article.ArticleListActivity;

class GuideArticleListListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuideArticleListListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, ArticleListActivity.class);
		this.activity.startActivity(intent);
	}
}
