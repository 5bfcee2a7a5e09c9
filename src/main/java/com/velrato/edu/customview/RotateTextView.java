/*
 * TextView whose text is drawn rotated 45 degrees clockwise.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView{

	public RotateTextView(Context context) {
		super(context);
	}
	
	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The pivot is a third of each measured size, integer-divided: a 100 by 60 pixel view
		// pivots at 33, 20.
		canvas.rotate(45.0F, getMeasuredWidth()/3, getMeasuredHeight()/3);
		
		super.onDraw(canvas);
	}
}
