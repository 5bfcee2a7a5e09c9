/*
 * Checks that external storage is mounted and has at least 5 MB free, showing a toast and
 * returning false otherwise.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.velrato.edu.R;

public class StorageUtils {
	private static final String TAG = StorageUtils.class.getName();

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 判断SD卡空间.
	 */
	public static boolean checkDiskSpace(Context context) {
		boolean result = false;
		if (isSdCardMounted()) {
			long availableMemory = getAvailableSpaceMb();
			// Below 5 MB counts as not enough, while exactly 5 passes.
			if (availableMemory < 5) {
				ToastUtils.showToast(context, R.string.strSdcardNotEnough);
			} else {
				result = true;
			}
		} else {
			ToastUtils.showToast(context, R.string.strSdcardNoInsert);
		}
		return result;
	}

	public static long getAvailableSpaceMb() {
		StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long size = statfs.getBlockSize();
		long blocks = statfs.getAvailableBlocks();
		// Block size times free blocks in long arithmetic, truncated to whole MB: 4096 × 1280 =
		// 5242880 bytes gives 5.
		return (size * blocks) / 1024 / 1024;
	}
}
