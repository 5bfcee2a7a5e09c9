package com.velrato.edu.util;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageEncoder {
	private static final String TAG = ImageEncoder.class.getName();

	/**
	 * Returns null for a null bitmap or on IOException; otherwise JPEG bytes re-encoded at falling
	 * quality until at most 30 KB or quality 0, then Base64 with line breaks.
	 */
	public static String toBase64(Bitmap bmp) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bmp != null) {
				baos = null;
				try {
					baos = new ByteArrayOutputStream();
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					int quality = 100;
					baos.reset(); // 重置baos即清空baos
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					// Integer division: 30 KB plus 1023 bytes still counts as 30 and ends the
					// loop.
					while (baos.toByteArray().length / 1024 > 30 && quality > 0) { // 图片大于30K时循环压缩
						baos.reset(); // 重置baos即清空baos
						// Quality goes 90, 80, ... each pass down to 0; a bitmap still over 30 KB at
						// 0 is sent as it is.
						quality -= 10; // 每次都减少10
						bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos); // 这里压缩quality%，把压缩后的数据存放到baos中
						Log.i(TAG, "Length:" + baos.toByteArray().length / 1024 + "K");
					}
					baos.flush();
					byte[] bitmapBytes = baos.toByteArray();
					result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

}
