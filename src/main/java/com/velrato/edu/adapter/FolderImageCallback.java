/*
 * Delivers a cover that finished loading in the background: the view is found by its path tag, so
 * nothing happens if the bitmap is null or no row carries that path anymore.
 */
package com.velrato.edu.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velrato.edu.customview.BitmapLoadCallback;

class FolderImageCallback implements BitmapLoadCallback {
	final ImageFolderAdapter adapter;

	FolderImageCallback(ImageFolderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, String path) {
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(path);
		if (bitmap != null && iv != null) {
			iv.setImageBitmap(bitmap);
		}
	}
}
