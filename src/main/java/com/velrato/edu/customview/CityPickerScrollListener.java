/*
 * Turns the index where a wheel stops into a name and passes it to the matching select method on
 * the picker.
 */
package com.velrato.edu.customview;

import com.velrato.edu.wheel.OnEndFlingListener;
import com.velrato.edu.wheel.TosGallery;

class CityPickerScrollListener implements OnEndFlingListener{

	final CityPickerDialog picker;
	
	CityPickerScrollListener(CityPickerDialog picker){
		this.picker = picker;
	}
	
	@Override
	public void onEndFling(TosGallery v) {
		int pos = v.getSelectedItemPosition();
		if(v==picker.provinceWheel){
			String province = picker.provinces[pos];
			picker.onProvinceSelected(province);
		}else if(v==picker.cityWheel){
			// The index is read against the current province's cities, which matches the adapter
			// that onProvinceSelected last filled.
			String city = picker.cityMap.get(picker.selectedProvince)[pos];
			picker.onCitySelected(city);
		}else if(v==picker.districtWheel){
			String district = picker.districtMap.get(picker.selectedCity)[pos];
			picker.onDistrictSelected(district);
		}
	}
	
}
