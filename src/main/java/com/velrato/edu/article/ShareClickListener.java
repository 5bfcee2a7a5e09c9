/*
 * Shares the detail article. The share URL is built from articleId. With a share picture URL, the
 * image is loaded and ShareImageListener opens the popup; without one, the popup opens at once
 * with a bundled icon and the current title text.
 */
package com.velrato.edu.article;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.View.OnClickListener;

import com.velrato.edu.R;
import com.velrato.edu.request.DiaryManager;
import com.velrato.edu.request.ShareHelper;
import com.velrato.edu.util.StringUtils;

class ShareClickListener implements OnClickListener {
	final ArticleIntroduceActivity activity;
	
	ShareClickListener(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = ShareHelper.getSocialArticleShareUrl(activity, activity.articleId);
		// The URL comes from the list row's picture, not from the loaded article.
		if (!StringUtils.isBlank(activity.shareImageUrl)) {
			activity.imageLoader.loadImage(activity.shareImageUrl, new ShareImageListener(this, url));
		}
		else {
			// The blank-URL path decodes the default icon synchronously, so the popup needs no
			// network.
			Bitmap defaultBitmap = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.icon_diary_default);
			DiaryManager.showPopup(activity, activity.titleView.getText().toString(), defaultBitmap,
					R.id.introduceRootLayout, url);
		}
	}

}
