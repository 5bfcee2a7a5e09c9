/*
 * Runs on BitmapCache's worker thread and decodes one path into a correctly oriented bitmap. It
 * hands the bitmap to the caller's handler first and caches it after that.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.util.BitmapUtils;

class BitmapLoadTask implements Runnable{
	
	final BitmapCache cache;
	final Context context;
	final String path;
	final Handler handler;
	
	BitmapLoadTask(BitmapCache cache,Context context,String path,Handler handler){
		this.cache = cache;
		this.context = context;
		this.path = path;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap originBitmap = BitmapUtils.getThumbnailByPath(context, path);
		int rotate = BitmapUtils.getExifRotation(path);
		// A rotation of 0 means the thumbnail already has the right orientation, so no rotated
		// copy is made.
		if(rotate!=0){
			originBitmap = BitmapUtils.rotateBitmap(rotate, originBitmap);
		}
		Message msg = handler.obtainMessage();
		msg.obj = originBitmap;
		// The message is sent before caching, so the callback can run before the cache holds this
		// bitmap; a null bitmap is still sent but is not cached.
		handler.sendMessage(msg);
		cache.putBitmap(path, originBitmap);
	}
	
}
