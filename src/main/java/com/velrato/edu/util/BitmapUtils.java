package com.velrato.edu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class BitmapUtils {
	/** Longest side of a picture decoded for display. */
	private static final int MAX_SIDE = 1280;
	/** Size a shared picture is compressed to, in bytes. */
	private static final int MAX_SHARE_BYTES = 100 * 1024;

	/** Decodes a picture file at a size fit for the screen; null when it cannot be read. */
	public static Bitmap decodeSampledBitmap(String path) {
		return decode(path, MAX_SIDE);
	}

	/** Small version of a picture file for the album grid (about 100dp). */
	public static Bitmap getThumbnailByPath(Context context, String path) {
		return decode(path, DensityUtils.dpToPixels(100, context));
	}

	private static Bitmap decode(String path, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass returns no bitmap, only outWidth and outHeight. An unreadable file leaves them
		// -1, so sample stays 1 and the second decode returns null.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the power-of-two sample while halving still leaves the longer side at least
		// maxSide. With 4000 px and maxSide 1280: 4000/2 = 2000 ≥ 1280 gives 2, and 4000/4 = 1000
		// stops there. The result is up to twice maxSide.
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
			sample *= 2;
		}
		// Must be reset, or the second decode also returns no pixels.
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Rotation from the picture's EXIF orientation, in degrees; 0 if none. */
	public static int getExifRotation(String path) {
		try {
			// Anything but the three rotations, including flips, counts as 0.
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// The source is not recycled here.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** Scales so the longer side is max pixels. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int max) {
		if (bitmap == null) {
			return null;
		}
		// Also scales up when the longer side is below max. For 2000×1000 with max 500, the scale
		// is 0.25 and the result is 500×250; each side is at least 1 px.
		float scale = (float) max / Math.max(bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}

	/** JPEG at falling quality until it is at most MAX_SHARE_BYTES (or quality 10). */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 90;
		// Tries quality 90, 80 … 10, nine encodes at most. At 10 the result may still exceed
		// MAX_SHARE_BYTES.
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() > MAX_SHARE_BYTES && quality > 10) {
			quality -= 10;
			// Without reset, each attempt's bytes would be appended to the last.
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		byte[] bytes = out.toByteArray();
		// The limit applies to the encoded bytes; the decoded bitmap is full size in memory.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** Saves the picture as a JPEG other apps can read; null on failure. */
	public static File saveSharePicture(Context context, Bitmap bitmap) {
		// getExternalCacheDir is null when external storage is unavailable.
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		// Fixed name: each call overwrites the previous share picture.
		File file = new File(dir, "share.jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file : null;
		} catch (IOException e) {
			return null;
		} finally {
			if (out != null) {
				try {
					// A close failure is ignored once the result is decided.
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
