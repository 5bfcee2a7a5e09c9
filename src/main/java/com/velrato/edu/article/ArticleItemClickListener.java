/*
 * Opens the article detail screen for a tapped list row, passing that row's id and picture URL as
 * extras.
 */
package com.velrato.edu.article;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

	final ArticleListActivity activity;

	ArticleItemClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ArticleIntroduceActivity.class);
		// position indexes activity.articles, the same list the load callback gives the adapter,
		// so rows and entries line up.
		intent.putExtra("Article_Id", activity.articles.get(position).getId());
		intent.putExtra("Share_Bitmap_Url",
				activity.articles.get(position).getPic());
		activity.startActivity(intent);
	}

}
