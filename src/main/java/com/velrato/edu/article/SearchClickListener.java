/*
 * Opens the search screen for a result. Its reply reaches ArticleListActivity.onActivityResult.
 */
package com.velrato.edu.article;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velrato.edu.task.SearchTaskActivity;

class SearchClickListener implements OnClickListener {
	final ArticleListActivity activity;
	
	SearchClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent searchTaskIntent = new Intent(activity, SearchTaskActivity.class);
		searchTaskIntent.putExtra("Search_Type", 2);
		// Request code 1 is what onActivityResult checks before reloading with "Search_Word"; the
		// "Search_Type" extra value is 2.
		activity.startActivityForResult(searchTaskIntent, 1);
	}

}
