/*
 * Opens RelatedArticleActivity when the article view is tapped, passing the preparation screen's
 * associateTag as the Associate_Tag extra. The preparation screen stays open underneath.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.article.RelatedArticleActivity;

class PrepareDiaryArticleClickListener implements View.OnClickListener{

	final PrepareDiaryActivity activity;
	PrepareDiaryArticleClickListener(PrepareDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View searchView) {
		Intent jumpSearch = new Intent(activity, RelatedArticleActivity.class);
		jumpSearch.putExtra("Associate_Tag", activity.associateTag);
		activity.startActivity(jumpSearch);
	}

}
