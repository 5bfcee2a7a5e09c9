/*
 * Shares the loaded article. The share text comes from ShareHelper for the article id. When the
 * article has a picture URL, the image is loaded first and the popup is left to the loading
 * listener; otherwise the popup opens at once with a bundled default picture.
 */
package com.velrato.edu.article;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.DiaryManager;
import com.velrato.edu.request.ShareHelper;
import com.velrato.edu.util.StringUtils;

class EleArticleShareListener implements View.OnClickListener {

	final EleArticleActivity activity;

	EleArticleShareListener(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing to share until the article has loaded.
		if (activity.eleArticle == null)
			return;
		// Built before the branch so both paths share the same text.
		String text = ShareHelper.getEleArticleShareUrl(activity,
				activity.eleArticleId);
		if (!StringUtils.isBlank(activity.eleArticle.getPic()))
			activity.imageLoader.loadImage(activity.eleArticle.getPic(),
					new ShareImageLoadingListener(this, text));
		else {
			// No picture URL means no network wait: the bundled image is decoded and the edit
			// popup shows the introduction, title and share text right away.
			Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.article_default);
			DiaryManager.showEditPopup(activity,
					activity.eleArticle.getIntroduction(),
					activity.eleArticle.getTitle(), bmp, R.id.share_line,
					text, false);
		}
	}

}
