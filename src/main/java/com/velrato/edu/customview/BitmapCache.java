/*
 * Caches decoded bitmaps by path for the whole process. On a miss, loadBitmap returns null and
 * queues a BitmapLoadTask on a single worker thread. That task delivers the bitmap to the caller's
 * callback through a BitmapResultHandler and then stores it with putBitmap.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCache {
	
	private ExecutorService executor;
	private static BitmapCache instance = new BitmapCache();
	
	private android.support.v4.util.LruCache<String, Bitmap> cache;
	
	private BitmapCache(){
		// With one thread, loads run one at a time in the order they were requested.
		executor = Executors.newFixedThreadPool(1);
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Max heap in kilobytes, a quarter of it given to the cache; for example 262144 KB gives
        // 65536.
        int cacheSize = maxMemory / 4;
        cache = new BitmapMemoryCache(this,cacheSize);
	}
	
	private Bitmap getCachedBitmap(String path){
		return cache.get(path);
	}
	
	public static BitmapCache getInstance(){
		return instance;
	}
	
	/**
	 * Keeps the first non-null bitmap stored for a path, so a later result for the same path is
	 * dropped.
	 */
	final void putBitmap(String path,Bitmap bitmap){
		Bitmap cachedBitmap = getCachedBitmap(path);
		if(cachedBitmap==null&&bitmap!=null){
			cache.put(path, bitmap);
		}
	}
	
	public Bitmap loadBitmap(Context context,String path,Point size,BitmapLoadCallback callback){
		Bitmap bitmap = getCachedBitmap(path);
		// The handler binds to the calling thread's Looper, so call this from a thread that has
		// one; that thread receives the callback.
		Handler handler = new BitmapResultHandler(this,callback,path);
		if(bitmap==null){
			executor.execute(new BitmapLoadTask(this,context,path,handler));
		}
		return bitmap;
	}
}
