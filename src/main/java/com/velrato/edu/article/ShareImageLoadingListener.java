/*
 * Opens the share edit popup once the image loader finishes loading an article image. If the
 * loader hands back no image, a bundled default drawable is used instead. Only the completion
 * callback does anything; the start, failure and cancellation callbacks do nothing.
 */
package com.velrato.edu.article;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.DiaryManager;

class ShareImageLoadingListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {

	final EleArticleShareListener shareListener;
	final String shareText;

	ShareImageLoadingListener(EleArticleShareListener shareListener,
			String shareText) {
		this.shareListener = shareListener;
		this.shareText = shareText;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Bitmap bmp;
		// A null bitmap is replaced by the article_default resource, so the popup still gets an
		// image to show.
		if (loadedImage == null)
			bmp = BitmapFactory.decodeResource(
					shareListener.activity.getResources(),
					R.drawable.article_default);
		else
			bmp = loadedImage;
		DiaryManager.showEditPopup(shareListener.activity,
				shareListener.activity.eleArticle.getIntroduction(),
				shareListener.activity.eleArticle.getTitle(), bmp,
				R.id.share_line, shareText, false);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
