/*
 * Runs one fling of the image inside TouchImageView. The constructor marks the view as flinging
 * and starts a scroller from the matrix's current translation. run, posted once per animation
 * frame, then moves the matrix by however far the scroller advanced since the previous frame.
 */
package com.velrato.edu.customview;

import android.graphics.Matrix;

class FlingAnimation implements Runnable {

	final TouchImageView view;

	CompatScroller scroller;
	int lastX;
	int lastY;

	FlingAnimation(TouchImageView view, int velocityX, int velocityY) {
		this.view = view ;
		this.view.setState(TouchState.FLING);
		scroller = new CompatScroller(this.view, this.view.context);
		this.view.matrix.getValues(this.view.matrixValues);

		int startX = (int) this.view.matrixValues[Matrix.MTRANS_X];
		int startY = (int) this.view.matrixValues[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;

		// An image wider than the view may slide only until an edge meets the view edge. Example:
		// width 1620 in a 1080 view gives x from -540 to 0, while a narrower image stays fixed at
		// startX.
		if (this.view.getImageWidth() > this.view.viewWidth) {
			minX = this.view.viewWidth - (int) this.view.getImageWidth();
			maxX = 0;

		} else {
			minX = maxX = startX;
		}

		if (this.view.getImageHeight() > this.view.viewHeight) {
			minY = this.view.viewHeight - (int) this.view.getImageHeight();
			maxY = 0;

		} else {
			minY = maxY = startY;
		}

		scroller.fling(startX, startY, velocityX, velocityY, minX,
                maxX, minY, maxY);

		lastX = startX;
		lastY = startY;
	}

	public void cancel() {
		if (scroller != null) {
			this.view.setState(TouchState.NONE);
			scroller.forceFinished(true);
		}
	}

	public void run() {
		if (this.view.transformListener != null) {
			this.view.transformListener.onTransform();
		}

		if (scroller.isFinished()) {
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// Only the change since the last frame is applied, because postTranslate adds to the
			// offset the matrix already holds.
			int transX = newX - lastX;
			int transY = newY - lastY;
			lastX = newX;
			lastY = newY;
			this.view.matrix.postTranslate(transX, transY);
			this.view.fixScale();
			this.view.setImageMatrix(this.view.matrix);
			this.view.postOnAnimationCompat(this);
		}
	}
}
