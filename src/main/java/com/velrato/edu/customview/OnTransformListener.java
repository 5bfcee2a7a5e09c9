package com.velrato.edu.customview;

/**
 * Notified each time the image view's transform matrix is updated.
 */
public interface OnTransformListener {

	/**
	 * Callback Method executed upon ImageView transform
	 */
	    public void onTransform();

}
