/*
 * Opens ArticleIntroduceActivity for the first home-page item, with its id and picture as extras,
 * only when that item's type is 1. Other types ignore the click.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.article.ArticleIntroduceActivity;

class GuideFirstBannerListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuideFirstBannerListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (this.activity.homePageItems.get(0).getType() == 1) {
			Intent intent = new Intent(this.activity, ArticleIntroduceActivity.class);
			intent.putExtra("Article_Id", this.activity.homePageItems.get(0).getId());
			intent.putExtra("Share_Bitmap_Url", this.activity.homePageItems.get(0).getPic());
			this.activity.startActivity(intent);
		}
	}
}
