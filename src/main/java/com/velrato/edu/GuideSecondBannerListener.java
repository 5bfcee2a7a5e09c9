/*
 * Opens ArticleIntroduceActivity for the second home-page item, passing its id and picture as
 * extras, only when its type is 1. homePageItems must hold at least two entries.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.article.ArticleIntroduceActivity;

class GuideSecondBannerListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuideSecondBannerListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (this.activity.homePageItems.get(1).getType() == 1) {
			Intent intent = new Intent(activity, ArticleIntroduceActivity.class);
			intent.putExtra("Article_Id", this.activity.homePageItems.get(1).getId());
			intent.putExtra("Share_Bitmap_Url", this.activity.homePageItems.get(1).getPic());
			this.activity.startActivity(intent);
		}
	}
}
