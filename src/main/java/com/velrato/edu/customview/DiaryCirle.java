/*
 * Draws a filled disc in a settable colour with a white ring around it.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velrato.edu.util.DensityUtils;

public class DiaryCirle extends View {
	
	private int color = Color.WHITE;
	
	private Context context;
	
	public DiaryCirle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		 canvas.drawColor(Color.TRANSPARENT);
		 
		 Paint paint = new Paint();
		 paint.setAntiAlias(true);
		 
		 paint.setColor(color);
		 
		 // The centre sits 20dp in on both axes whatever the view's size; the 18dp disc and the
		 // ring, whose 1.75dp stroke around a 19dp radius spans about 18.1 to 19.9dp, fit inside a
		 // 40dp square.
		 float centerValue = DensityUtils.dpToPixels(20.0F, context);
		 float circleRadius = DensityUtils.dpToPixels(18.0F, context);
		 canvas.drawCircle(centerValue, centerValue, circleRadius, paint);
		 
		 // white outline around the filled circle
		 paint.setColor(Color.WHITE);
		 
		 paint.setStyle(Paint.Style.STROKE);
		 
		 paint.setStrokeWidth(DensityUtils.dpToPixels(1.75F, context));
		 canvas.drawCircle(centerValue, centerValue, DensityUtils.dpToPixels(19.00F, context), paint);
	}

	public void setColor(int color) {
		this.color = color;

		// Forces a redraw so the new colour appears.
		this.invalidate();
	}
 }
