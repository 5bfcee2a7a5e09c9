/*
 * Receives a bitmap once its background load finishes, with its path.
 */
package com.velrato.edu.customview;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
	
	public void onBitmapLoaded(Bitmap bitmap,String path);
	
}
