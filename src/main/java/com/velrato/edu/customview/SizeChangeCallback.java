/*
 * Receives a new width and height.
 */
package com.velrato.edu.customview;

public interface SizeChangeCallback {
	
	public void onSizeChanged(int width,int height);
	
}
