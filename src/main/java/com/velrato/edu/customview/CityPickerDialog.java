/*
 * Three-wheel province, city and district picker. onCreate reads the city.json asset into a JSON
 * object and parses it into three structures: the province names, cities keyed by province, and
 * districts keyed by city. It also fills a map of "city-district" keys to numeric ids. Then it
 * sets the wheels from the initial selection, or from the first entries when none is given.
 * CityPickerScrollListener reports each stopped wheel to the on*Selected methods, which refill the
 * lower wheels and track the current choice.
 */
package com.velrato.edu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.velrato.edu.R;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.wheel.OnEndFlingListener;
import com.velrato.edu.wheel.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerDialog extends Dialog{
	
	private Button confirmButton;
	private Button cancelButton;
	
	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView districtWheel;
	
	String[] provinces;
	/**
	 * Keyed by province name, and only provinces whose JSON has a cities array get an entry.
	 */
	Map<String,String[]> cityMap = new HashMap<String,String[]>();
	/**
	 * Keyed by city name alone, so a later city with the same name replaces an earlier one's
	 * districts.
	 */
	Map<String,String[]> districtMap = new HashMap<String,String[]>();
	/**
	 * Key is city and district joined by "-", e.g. "CityA-DistrictB", mapped to that district's
	 * id.
	 */
	Map<String,Integer> districtCodes;
	
	String selectedProvince;
	String selectedCity;
	String selectedDistrict;
	
	private String initProvince;
	private String initCity;
	private String initDistrict;
	
	private JSONObject json;
	private Context context;
	ResultCallback listener;
	
	/**
	 * Returns 0 when the value is absent, so an unknown name selects the first row instead of
	 * failing.
	 */
	private int indexOf(String[] array,String value){
		for(int i=0;i<array.length;i++){
			if(array[i].equals(value)){
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Locals shadow the fields and are copied into them below.
	 */
	private void updateWheels(){
		String selectedProvince = null;
		String selectedCity = null;
		String selectedDistrict = null;
		// All three initial parts must be non-blank to be used; otherwise each wheel falls back to
		// its first entry.
		if(StringUtils.isBlank(initProvince)||StringUtils.isBlank(initCity)||StringUtils.isBlank(initDistrict)){
			selectedProvince = provinces[0];
			selectedCity = cityMap.get(selectedProvince)[0];
			selectedDistrict = districtMap.get(selectedCity)[0];
		}else{
			selectedProvince = initProvince;
			selectedCity = initCity;
			selectedDistrict = initDistrict;
		}
		
		this.selectedProvince = selectedProvince;
		this.selectedCity = selectedCity;
		this.selectedDistrict = selectedDistrict;
		
		CityWheelAdapter provinceAdapter = (CityWheelAdapter) provinceWheel.getAdapter();
		provinceAdapter.setItems(provinces);
		int selectedProvinceIndex = indexOf(provinces,selectedProvince);
		provinceWheel.setSelection(selectedProvinceIndex);
		
		CityWheelAdapter cityAdapter = (CityWheelAdapter) cityWheel.getAdapter();
		String[] cities = cityMap.get(selectedProvince);
		// Items must be set before the selection is applied, so the index refers to the new list.
		cityAdapter.setItems(cities);
		int selectedCityIndex = indexOf(cityMap.get(selectedProvince),selectedCity);
		cityWheel.setSelection(selectedCityIndex);
		
		CityWheelAdapter districtAdapter = (CityWheelAdapter) districtWheel.getAdapter();
		String[] districts = districtMap.get(selectedCity);
		districtAdapter.setItems(districts);
		int selectedDistrictIndex = indexOf(districtMap.get(selectedCity),selectedDistrict);
		districtWheel.setSelection(selectedDistrictIndex);
	}
	
	private void loadJson(){
		try{		
			// Lines are joined without newlines, which JSON parsing does not need.
			StringBuffer sb = new StringBuffer();
			InputStream is = context.getAssets().open("city.json");
			InputStreamReader ir = new InputStreamReader(is, "utf-8");
			BufferedReader br = new BufferedReader(ir);
			String line = null;
			while( (line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			ir.close();
			is.close();
			
			// On an IO or parse error the exception is only printed and json is not assigned here.
			json = new JSONObject(sb.toString());
		}catch(IOException e){
			e.printStackTrace();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	private OnEndFlingListener scrollListener = new CityPickerScrollListener(this);

	public CityPickerDialog(Context context,int themeId) {
		super(context,themeId);
		this.context = context;
	}
	
	/**
	 * Choosing the same province again does nothing. A new province resets the city and district
	 * wheels to that province's first city and its first district.
	 */
	final void onProvinceSelected(String province){
		if(!province.equals(selectedProvince)){
			selectedProvince = province;
			String[] cities = cityMap.get(province);
			CityWheelAdapter cityAdapter = (CityWheelAdapter) cityWheel.getAdapter();
			cityAdapter.setItems(cities);
			selectedCity = cities[0];
			cityWheel.setSelection(0);
			String[] districts = districtMap.get(cities[0]);
			CityWheelAdapter districtAdapter = (CityWheelAdapter) districtWheel.getAdapter();
			districtAdapter.setItems(districts);
			selectedDistrict = districts[0];
			districtWheel.setSelection(0);
		}
	}
	
	final void onCitySelected(String city){
		// Choosing the same city again does nothing; a new city reloads the districts and selects
		// the first one.
		if(!city.equals(selectedCity)){
			selectedCity = city;
			String[] districts = districtMap.get(city);
			CityWheelAdapter districtAdapter = (CityWheelAdapter) districtWheel.getAdapter();
			districtAdapter.setItems(districts);
			selectedDistrict = districts[0];
			districtWheel.setSelection(0);
		}
	}
	
	final void onDistrictSelected(String district){
		if(!district.equals(selectedDistrict)){
			selectedDistrict = district;
		}
	}
	
	private void parseJson(){
		try{
			JSONArray provincesArray = json.getJSONArray("provinces");
			provinces = new String[provincesArray.length()];
			districtCodes = new HashMap<String,Integer>();
			for(int i=0;i<provincesArray.length();i++){
				JSONObject aProvinceObj = provincesArray.getJSONObject(i);
				String province = aProvinceObj.getString("name");
				provinces[i] = province;
				JSONArray citiesArray = null;
				try{
					citiesArray = aProvinceObj.getJSONArray("cities");
				}catch(Exception e){
					// The province name is still recorded in provinces, but it gets no cityMap
					// entry.
					continue;
				}
				String[] cities = new String[citiesArray.length()];
				for(int j=0;j<citiesArray.length();j++){
					JSONObject aCityObj = citiesArray.getJSONObject(j);
					String city = aCityObj.getString("name");
					cities[j] = city;
					JSONArray districtsArray = null;
					try{
						districtsArray = aCityObj.getJSONArray("districts");
					}catch(Exception e){
						// This city keeps its slot in cities but gets no districtMap entry.
						continue;
					}
					String[] districts = new String[districtsArray.length()];
					for(int k=0;k<districtsArray.length();k++){
						String district = districtsArray.getJSONObject(k).getString("name");
						districts[k] = district;
						int districtCode = districtsArray.getJSONObject(k).getInt("id");
						districtCodes.put(city+"-"+district, districtCode);
					}
					districtMap.put(city, districts);
				}
				cityMap.put(province, cities);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		// Drops the parsed tree once the maps are built.
		json = null;
	}
	
	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}
	
	public void setInitialSelection(String initialSelection) {
		if(!StringUtils.isBlank(initialSelection)){
			// Expects at least three dash-separated parts, e.g. "P-C-D" gives P, C and D; a blank
			// string leaves the initial fields unchanged.
			String[] address = initialSelection.split("-");
			initProvince = address[0];
			initCity = address[1];
			initDistrict = address[2];
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_pick_dialog);
		provinceWheel = (WheelView) findViewById(R.id.province_wheel);
		cityWheel = (WheelView) findViewById(R.id.city_wheel);
		districtWheel = (WheelView) findViewById(R.id.district_wheel);
		provinceWheel.setOnEndFlingListener(scrollListener);
		cityWheel.setOnEndFlingListener(scrollListener);
		districtWheel.setOnEndFlingListener(scrollListener);
		// Adapters must exist before updateWheels, which casts and fills them.
		provinceWheel.setAdapter(new CityWheelAdapter(this,context));
		cityWheel.setAdapter(new CityWheelAdapter(this,context));
		districtWheel.setAdapter(new CityWheelAdapter(this,context));
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new CityConfirmClickListener(this));
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new CityCancelClickListener(this));
		// Order matters: load the asset, parse it into the maps, then fill the wheels.
		loadJson();
		parseJson();
		updateWheels();
	}
}
