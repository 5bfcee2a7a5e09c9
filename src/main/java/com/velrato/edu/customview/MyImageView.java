/*
 * ImageView that passes its measured width and height to an optional callback after each measure
 * pass.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	
	private SizeChangeCallback measureListener;
	
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs after super so the measured size is already set; since layout can measure more than
		// once, the callback may receive the same size repeatedly.
		if(measureListener != null) {
			measureListener.onSizeChanged(getMeasuredWidth(), getMeasuredHeight());
		}
	}

	public void setOnMeasureListener(SizeChangeCallback callback) {
		this.measureListener = callback;
	}
}
