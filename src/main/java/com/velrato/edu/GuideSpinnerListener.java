/*
 * When a child is chosen in GuideActivity's selector, marks it in the adapter, records it in the
 * activity and reloads the home page for that child. A cleared selection only logs.
 */
package com.velrato.edu;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GuideSpinnerListener implements AdapterView.OnItemSelectedListener {
	final GuideActivity activity;

	GuideSpinnerListener(GuideActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
		this.activity.childAdapter.setSelectedPosition(index);
		this.activity.selectChild(index);
		this.activity.refreshHomePage();
	}

	public void onNothingSelected(AdapterView<?> adapterView) {
		Log.i(GuideActivity.logTag, "Selected:" + "Nothing");
	}
}
