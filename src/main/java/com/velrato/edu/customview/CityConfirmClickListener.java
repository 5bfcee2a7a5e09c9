/*
 * Builds the picker's result string from its three current selections.
 */
package com.velrato.edu.customview;

import android.view.View;

/**
 * Reports "province-city-district-districtId" with widget id 1, then closes the picker.
 */
class CityConfirmClickListener implements View.OnClickListener {

	final CityPickerDialog picker;

	CityConfirmClickListener(CityPickerDialog picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		String city = picker.selectedCity;
		String district = picker.selectedDistrict;
		// The district id is looked up under "city-district". For example, city A and district B
		// give "P-A-B-" followed by the id mapped to "A-B".
		picker.listener.onResult(picker.selectedProvince + "-" + city + "-" + district + "-"
				+ picker.districtCodes.get(city + "-" + district), (short) 1);
		// The picker is closed only after the listener has run.
		picker.dismiss();
	}
}
