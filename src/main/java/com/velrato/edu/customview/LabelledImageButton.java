package com.velrato.edu.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * ImageButton whose word is a text beside it in the same frame: showing or hiding the button
 * shows or hides the frame with it, so the word never stands without its button.
 */
public class LabelledImageButton extends ImageButton {

	public LabelledImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// With no parent yet, or a root whose parent is not a View, only the button changes.
		if (getParent() instanceof View) {
			((View) getParent()).setVisibility(visibility);
		}
	}
}
