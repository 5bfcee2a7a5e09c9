/*
 * Notified when the NoticeDialog's single button is pressed.
 */
package com.velrato.edu.customview;

public interface NoticeCallback {
	
	public void onConfirm();
	
}
