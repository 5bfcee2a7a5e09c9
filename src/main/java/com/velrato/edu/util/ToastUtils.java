/*
 * Every public method ends in Toast.makeText with LENGTH_SHORT, given either a string resource id
 * or ready text.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间显示Toast; show and showMessage are the same toast.
 */
public class ToastUtils {

	public static void showToast(Context context, int resId) {
		// Toast.makeText and show need a thread with a Looper, normally the main thread.
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		showToast(context, resId);
	}

	public static void show(Context context, String message) {
		showToast(context, message);
	}

	public static void showMessage(Context context, String message) {
		showToast(context, message);
	}
}
