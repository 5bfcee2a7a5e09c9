/*
 * Receives a rectangle's new left, top, right and bottom edges.
 */
package com.velrato.edu.customview;

public interface RectChangeCallback {
	
	public void onRectChanged(int left,int top,int right,int bottom);
	
}
