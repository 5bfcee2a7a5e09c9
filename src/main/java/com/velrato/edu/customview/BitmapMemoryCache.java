/*
 * An LRU bitmap cache whose weights are counted in KB, so maxKb limits the total memory held.
 */
package com.velrato.edu.customview;

import android.graphics.Bitmap;

/**
 * The memory cache of BitmapCache, sized in KB.
 */
class BitmapMemoryCache extends android.support.v4.util.LruCache<String, Bitmap> {

	final BitmapCache owner;

	BitmapMemoryCache(BitmapCache owner, int maxKb) {
		super(maxKb);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Pixel bytes over 1024, rounded down; e.g. a 100x100 ARGB_8888 bitmap has 400 row bytes,
		// so 40000/1024 counts as 39.
		return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}
}
