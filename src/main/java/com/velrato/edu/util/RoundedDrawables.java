/*
 * Makes GradientDrawable backgrounds in code: a filled rounded rectangle, an outlined variant, a
 * shape rounded only on top, and an oval. Colour resources are resolved through the context's
 * Resources, and dp sizes become pixels through DensityUtils.dpToPixels.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的圆角背景; colour ints are colour resource ids, sizes are in dp.
 */
public class RoundedDrawables {
	/** Corner radius where the caller gives none. */
	private static final float DEFAULT_RADIUS = 4f;

	public static GradientDrawable createRoundedDrawable(Context context, int colorRes, float radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(context.getResources().getColor(colorRes));
		// dpToPixels rounds to a whole pixel: a 4 dp radius at density 1.5 becomes (int)(6.0 +
		// 0.5) = 6 px.
		drawable.setCornerRadius(DensityUtils.dpToPixels(radius, context));
		return drawable;
	}

	public static GradientDrawable createStrokedRoundedDrawable(Context context, int fillColorRes,
			float radius, float strokeWidth, int strokeColorRes) {
		GradientDrawable drawable = createRoundedDrawable(context, fillColorRes, radius);
		drawable.setStroke(DensityUtils.dpToPixels(strokeWidth, context),
				context.getResources().getColor(strokeColorRes));
		return drawable;
	}

	public static Drawable createRoundedColorDrawable(Context context, int colorRes) {
		return createRoundedDrawable(context, colorRes, DEFAULT_RADIUS);
	}

	/** "#rrggbb" fill with the top two corners rounded. */
	public static Drawable createPartialRoundedDrawable(Context context, String color) {
		float r = DensityUtils.dpToPixels(DEFAULT_RADIUS, context);
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color.parseColor(color));
		// The eight values are x/y radius pairs for top-left, top-right, bottom-right and
		// bottom-left, so only the two top corners get r.
		drawable.setCornerRadii(new float[] { r, r, r, r, 0, 0, 0, 0 });
		return drawable;
	}

	/** "#rrggbb" circle. */
	public static Drawable createColorDrawable(Context context, String color) {
		GradientDrawable drawable = new GradientDrawable();
		// OVAL fills the drawable's bounds, so the shape is a circle only when the view is square.
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(Color.parseColor(color));
		return drawable;
	}
}
