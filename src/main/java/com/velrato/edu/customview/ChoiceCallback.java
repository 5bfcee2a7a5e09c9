/*
 * Notified when the ChoiceDialog's callback button is tapped.
 */
package com.velrato.edu.customview;

public interface ChoiceCallback {
	
	public void onChoose();
	
}
