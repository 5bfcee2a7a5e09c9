/*
 * Feeds one wheel of the city picker with plain text rows. setItems swaps the whole list and tells
 * the wheel to redraw, and getView builds or reuses a fixed-height TextView for each row.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.wheel.WheelLayoutParams;

/**
 * Shows the names of one city picker wheel (provinces, cities or districts) as centered TextViews.
 */
class CityWheelAdapter extends BaseAdapter {

	final CityPickerDialog picker;
	/**
	 * Null until setItems is called, which getCount treats as zero rows.
	 */
	String[] items = null;

	/**
	 * Given in dp here; the constructor turns it into pixels, so after construction it holds px.
	 */
	int itemHeight = 50;
	Context context = null;

	CityWheelAdapter(CityPickerDialog picker, Context ctx) {
		this.picker = picker;
		context = ctx;
		itemHeight = (int) DensityUtils.dpToPx(ctx, itemHeight);
	}

	/**
	 * A null array (a province or city without a nested list) shows an empty wheel.
	 */
	public void setItems(String[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With zero rows the wheel never asks getItem or getView for a position, so a null array
		// is never indexed.
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are TextViews built below, so the cast holds and only the text needs
		// changing.
		TextView text = (TextView) convertView;
		if (text == null) {
			text = new TextView(context);
			// Every row gets the same pixel height, so the wheel's rows are evenly spaced.
			text.setLayoutParams(new WheelLayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
			text.setGravity(Gravity.CENTER);
			text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			text.setTextColor(Color.BLACK);
		}
		text.setText(items[position]);
		return text;
	}
}
