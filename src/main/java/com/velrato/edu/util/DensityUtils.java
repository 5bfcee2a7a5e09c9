package com.velrato.edu.util;

import android.content.Context;

/**
 * dp转像素
 */
public class DensityUtils {

	public static int dpToPixels(float dp, Context context) {
		// Adding 0.5 before the cast rounds positive values: 3 dp at density 1.5 is 4.5 + 0.5 = 5
		// px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Same conversion as dpToPixels, arguments the other way round. */
	public static float dpToPx(Context context, int dp) {
		return dpToPixels(dp, context);
	}
}
