/*
 * Linear layout that forwards every size change, with new and old width and height, to one
 * optional callback; with none set, it just resizes.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputResizeLayout extends LinearLayout {
	
	private RectChangeCallback resizeListener;
	
	public InputResizeLayout(Context context) {
		super(context);
	}
	
	public InputResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		if(resizeListener != null) {
			resizeListener.onRectChanged(w, h, oldw, oldh);
		} 
	}
	
	/**
	 * Replaces any earlier callback; passing null stops the reports.
	 */
	public void setOnResizeListener(RectChangeCallback callback) {
		this.resizeListener = callback;
	}
}
