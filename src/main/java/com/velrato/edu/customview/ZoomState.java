/*
 * Plain holder for a TouchImageView zoom: a focus point, a zoom level and a scale type, all of
 * them public and mutable.
 */
package com.velrato.edu.customview;

import android.widget.ImageView;

class ZoomState
{
	final TouchImageView view;
	public float focusX;
	public float focusY;
	public float zoom;
	public ImageView.ScaleType scaleType;

	public ZoomState(TouchImageView view
			,float focusX,float focusY,float zoom, ImageView.ScaleType scaleType){
		this.view = view;
	    this.focusX = focusX;
	    this.focusY = focusY;
	    this.zoom = zoom;
	    this.scaleType = scaleType;
	}
}
