/*
 * Notified when a ConfirmDialog's callback button is tapped.
 */
package com.velrato.edu.customview;

public interface ConfirmCallback {
	
	public void onConfirm();
	
}
