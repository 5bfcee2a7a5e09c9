/*
 * Turns gestures detected on TouchImageView into its animations and callbacks. A double tap
 * toggles zoom and a fling starts a FlingAnimation. Taps and long presses go to the view's own
 * listeners or to its click handling.
 */
package com.velrato.edu.customview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

	final TouchImageView view ;

	TouchGestureListener(TouchImageView view) {
		this.view = view ;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		boolean consumed = false;
		if (this.view.doubleTapListener != null) {
			consumed = this.view.doubleTapListener.onDoubleTap(e);
		}
		if (this.view.state == TouchState.NONE) {
			// Toggles between the zoom limits around the tap point. With min 1 and max 3, zoom 1
			// animates to 3, while any other zoom, such as 2, returns to 1.
			float targetZoom = (this.view.currentZoom== this.view.minZoom) ? this.view.maxZoom : this.view.minZoom;
			ZoomAnimation zoomAnimation = new ZoomAnimation(this.view, targetZoom, e.getX(), e.getY(), false);
			this.view.postOnAnimationCompat(zoomAnimation);
			// Reported as consumed whenever the zoom started, even if the external listener
			// returned false.
			consumed = true;
		}
		return consumed;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		if (this.view.doubleTapListener != null) {
			return this.view.doubleTapListener.onDoubleTapEvent(e);
		}
		return false;
	}

	// Cancel any running fling, then create and run a new fling animation
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (this.view.flingAnimation != null) {
			this.view.flingAnimation.cancel();
		}
		this.view.flingAnimation = new FlingAnimation(this.view, (int) velocityX,
				(int) velocityY);
		this.view.postOnAnimationCompat(this.view.flingAnimation);
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		this.view.performLongClick();
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (this.view.doubleTapListener != null) {
			return this.view.doubleTapListener.onSingleTapConfirmed(e);
		}

		// performClick runs only when no double tap listener is set.
		return this.view.performClick();
	}
}
