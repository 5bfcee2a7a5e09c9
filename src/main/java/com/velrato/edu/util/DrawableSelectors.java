/*
 * Builds, in code, a StateListDrawable button background that swaps among four drawables as the
 * view is pressed, focused or disabled.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 代码生成的按钮背景选择器
 */
public class DrawableSelectors {

	/** pressed, focused and disabled states; normal otherwise. */
	public static StateListDrawable createButtonSelector(Context context, Drawable normal,
			Drawable pressed, Drawable focused, Drawable disabled) {
		StateListDrawable selector = new StateListDrawable();
		// StateListDrawable uses the first state set that matches, so pressed wins over focused,
		// and the empty set must stay last because it matches every state.
		selector.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
		selector.addState(new int[] { android.R.attr.state_focused, android.R.attr.state_enabled }, focused);
		selector.addState(new int[] { -android.R.attr.state_enabled }, disabled);
		selector.addState(new int[] {}, normal);
		return selector;
	}
}
