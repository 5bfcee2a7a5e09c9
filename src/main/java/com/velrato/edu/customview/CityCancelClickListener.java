package com.velrato.edu.customview;

import android.view.View;

/**
 * Closes the picker without reporting any value.
 */
class CityCancelClickListener implements View.OnClickListener {

	final CityPickerDialog picker;

	CityCancelClickListener(CityPickerDialog picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		// The listener is not called, so the caller keeps its earlier value.
		picker.dismiss();
	}
}
