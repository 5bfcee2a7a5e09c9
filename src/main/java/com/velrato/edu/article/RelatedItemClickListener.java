/*
 * Opens the detail screen for a tapped related article, passing its id, picture URL and associate
 * tag.
 */
package com.velrato.edu.article;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class RelatedItemClickListener implements OnItemClickListener {
	final RelatedArticleActivity activity;
	
	RelatedItemClickListener(RelatedArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent articleIntroduce = new Intent(activity, ArticleIntroduceActivity.class);
		// position indexes relatedArticles, the same list the load callback gives the adapter.
		articleIntroduce.putExtra("Article_Id", activity.relatedArticles.get(position).getId());
		articleIntroduce.putExtra("Share_Bitmap_Url", activity.relatedArticles.get(position).getPic());
		articleIntroduce.putExtra("Associate_Tag", activity.relatedArticles.get(position).getAssociateTag());
		activity.startActivity(articleIntroduce);
	}

}
