/*
 * Receives taps on the three rows of MenuPopupWindow.
 */
package com.velrato.edu.customview;

public interface MenuCallback {
	
	public void onFirstItem();
	public void onSecondItem();
	public void onThirdItem();
	
}
