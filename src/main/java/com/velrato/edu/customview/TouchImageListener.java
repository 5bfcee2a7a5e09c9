/*
 * Touch handler for TouchImageView. Every event goes to its gesture and scale detectors first.
 * Single-finger dragging is handled here only while the view is not zooming or animating. After
 * each event it applies the matrix and notifies the user's listeners.
 */
package com.velrato.edu.customview;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchImageListener implements View.OnTouchListener{
	
	private PointF lastTouch;
	final TouchImageView imageView;
	
	TouchImageListener(TouchImageView imageview){
		this.imageView = imageview;
		lastTouch = new PointF();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		imageView.gestureDetector.onTouchEvent(event);
		imageView.scaleDetector.onTouchEvent(event);
		PointF curr =  new PointF(event.getX(),event.getY());
		// In ZOOM or ANIMATE_ZOOM the scale path owns the matrix, so drag handling is skipped.
		if(imageView.state == TouchState.NONE || imageView.state == TouchState.DRAG || imageView.state == TouchState.FLING){
			switch(event.getAction()){
				case  MotionEvent.ACTION_DOWN:
					lastTouch.set(curr);
					if(imageView.touchDownListener!=null){
						imageView.touchDownListener.onTouchDown();
					}
					imageView.setState(TouchState.DRAG);
					break;
				case  MotionEvent.ACTION_MOVE:
					if(imageView.state == TouchState.DRAG){
						// The delta comes from the previous event, e.g. moving from (100,50) to
						// (112,47) gives 12 and -3 before getFixedDelta limits it by view and
						// image size.
						float deltaX = curr.x - lastTouch.x;
	                    float deltaY = curr.y - lastTouch.y;
	                    float fixTransX = imageView.getFixedDelta(deltaX, imageView.viewWidth, imageView.getImageWidth());
	                    float fixTransY = imageView.getFixedDelta(deltaY, imageView.viewHeight, imageView.getImageHeight());
	                    imageView.matrix.postTranslate(fixTransX, fixTransY);
	                    // Clamps the translation again after the move, so the image stays within
	                    // the allowed bounds.
	                    imageView.fixTrans();
	                    lastTouch.set(curr.x, curr.y);
					}
					break;
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_UP:
					imageView.setState(TouchState.NONE);
					break;
				default:
					break;
			}
		}
		// Applied on every event, including zoom changes made by the detectors above.
		imageView.setImageMatrix(imageView.matrix);
		if(imageView.userTouchListener!=null){
			imageView.userTouchListener.onTouch(view, event);
		}
		if(imageView.imageChangeListener!=null){
			imageView.imageChangeListener.onImageChanged();
		}
		// Consumes every event so this view keeps receiving the rest of the gesture.
		return true;
	}
}
