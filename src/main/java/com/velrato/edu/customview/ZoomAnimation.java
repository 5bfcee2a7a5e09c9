/*
 * Animates TouchImageView to a target zoom over 500 ms around a focus point, re-posting itself
 * each frame until it is done. The constructor sets the ANIMATE_ZOOM state and records the focus
 * as a bitmap point, plus where that point starts on screen. Each run scales toward the
 * interpolated zoom, slides that point toward the view center, and on the last frame sets NONE.
 */
package com.velrato.edu.customview;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimation implements Runnable {

	final TouchImageView owner;

	private AccelerateDecelerateInterpolator interpolator;
	private long startTime;

	private float startScale;
	private float endScale ;

	private PointF startPoint;
	private PointF endPoint ;
	private float targetX;
	private float targetY;
	private boolean stretch ;

	ZoomAnimation(TouchImageView owner, float scale , float targetX, float targetY, boolean stretch) {
		this.owner = owner ;
		interpolator = new AccelerateDecelerateInterpolator();
		this.owner.setState(TouchState.ANIMATE_ZOOM);
		startTime = System.currentTimeMillis();
		this.startScale = this.owner.currentZoom;
		this.endScale = scale;
		this.stretch = stretch;
		PointF pf = this.owner.getTouchPoint(targetX, targetY, false);
		this.targetX = pf.x;
		this.targetY = pf.y;
		startPoint = owner.bitmapToTouch(this.targetX, this.targetY);
		endPoint = new PointF(this.owner.viewWidth / 2, this.owner.viewHeight / 2 );
	}

	private float getInterpolatedTime() {
		// Elapsed time over 500 ms, capped at 1, then eased. At 250 ms this gives 0.5.
		float t = Math.min(1, ((float)(System.currentTimeMillis() - startTime) / 500.0F));
		return interpolator.getInterpolation(t);
	}

	private void interpolateTo(float interpolatedTime) {
		float interpolateX = startPoint.x + (endPoint.x - startPoint.x) * interpolatedTime;
		float interpolateY = startPoint.y + (endPoint.y - startPoint.y) * interpolatedTime;
		// Where the focus point sits on screen after this frame's scaling; the translation moves
		// it onto the interpolated path.
		PointF transformPointF = this.owner.bitmapToTouch(targetX , targetY) ;
		this.owner.matrix.postTranslate(interpolateX - transformPointF.x, interpolateY - transformPointF.y);
	}

	private double interpolateScale(float interpolatedTime) {
		float raw_diffScale = (startScale + (endScale - startScale) * interpolatedTime);
		// Returns a ratio to the current zoom, not a zoom. Going from 1 to 3, at time 0.5 the
		// wanted zoom is 2, so at a current zoom of 1.5 the factor is about 1.33.
		return (double) raw_diffScale / this.owner.currentZoom;
	}

	public void run() {
		float interpolatedTime = getInterpolatedTime();
		double scaleAmount = interpolateScale(interpolatedTime);
		this.owner.transformMatrix(scaleAmount, targetX, targetY, stretch);
		interpolateTo(interpolatedTime);
		this.owner.fixTrans();
		this.owner.setImageMatrix(this.owner.matrix);
		if (this.owner.transformListener != null) {
			this.owner.transformListener.onTransform();
		}
		if (interpolatedTime < 1f) {
			this.owner.postOnAnimationCompat(this);
		} else {
			this.owner.setState(TouchState.NONE) ;
		}
	}
}
