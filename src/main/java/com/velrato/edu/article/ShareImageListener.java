/*
 * Image loader callback that opens the share popup once the share picture has loaded. It uses the
 * detail activity's title text and the share URL given at construction.
 */
package com.velrato.edu.article;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.velrato.edu.R;
import com.velrato.edu.request.DiaryManager;

class ShareImageListener implements ImageLoadingListener {
	final ShareClickListener shareClickListener;
	final String shareUrl;
	
	ShareImageListener(ShareClickListener shareClickListener, String shareUrl) {
		this.shareClickListener = shareClickListener;
		this.shareUrl = shareUrl;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Bitmap bitmap = loadedImage;
		// A completed load with a null bitmap falls back to the bundled icon, so the popup always
		// gets an image.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(shareClickListener.activity.getResources(),
					R.drawable.icon_diary_default);
		}
		DiaryManager.showPopup(shareClickListener.activity, shareClickListener.activity.titleView.getText().toString(), bitmap,
				R.id.introduceRootLayout, shareUrl);
	}

	/**
	 * Only a completed load opens the popup; the start, failed and cancelled callbacks do nothing.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
