/*
 * Pinch-zoom handler for TouchImageView. Setting the state to ZOOM during a pinch keeps the drag
 * code from moving the image. When the pinch ends, a zoom past either limit is animated back to
 * that limit around the view's center.
 */
package com.velrato.edu.customview;

import android.view.ScaleGestureDetector;

class TouchImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
	
	final TouchImageView imageView;
	
	TouchImageScaleListener(TouchImageView imageView){
		super();
		this.imageView = imageView;
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Scales by the detector's factor around the pinch focus point and passes true as the last
		// argument.
		imageView.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(),true);
		if(imageView.imageChangeListener!=null){
			imageView.imageChangeListener.onImageChanged();
		}
		return true;
	}
	
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		imageView.setState(TouchState.ZOOM);
		return true;
	}
	
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
		imageView.setState(TouchState.NONE);
		// For example, with maxZoom 3 and currentZoom 3.4 the target becomes 3 and an animation
		// runs; a zoom inside the limits is left as it is.
		float targetZoom = imageView.currentZoom;
        boolean shouldZoom = false;
        
        if (imageView.currentZoom > imageView.maxZoom) {
            targetZoom = imageView.maxZoom;
            shouldZoom = true;
        } else if (imageView.currentZoom < imageView.minZoom) {
            targetZoom = imageView.minZoom;
            shouldZoom = true;
        }
        if (shouldZoom) {
        	ZoomAnimation animation = new ZoomAnimation(imageView,targetZoom,imageView.viewWidth/2,imageView.viewHeight/2,true);
        	imageView.animateZoom(animation);
        }
	}

}
