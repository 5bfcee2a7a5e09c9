/*
 * Runs the load callback on the Looper of the thread that built the handler, passing along the
 * bitmap and the path key it was created with.
 */
package com.velrato.edu.customview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapResultHandler extends Handler{
	
	final BitmapCache cache;
	final BitmapLoadCallback callback;
	final String key;
	
	BitmapResultHandler(BitmapCache cache,BitmapLoadCallback callback,String key){
		this.cache = cache;
		this.callback = callback;
		this.key = key;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// obj holds the bitmap set by BitmapLoadTask, and it can be null.
		Bitmap bitmap = (Bitmap) msg.obj;
		callback.onBitmapLoaded(bitmap, key);
	}
}
