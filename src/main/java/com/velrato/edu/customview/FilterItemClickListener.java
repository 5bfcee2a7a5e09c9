package com.velrato.edu.customview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the chosen filter string to the caller (result code 5, extra "Filter_Result") and closes.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final FilterDialogActivity activity;

	FilterItemClickListener(FilterDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The caller must check result code 5. position indexes filterData, which must match the
		// list shown.
		activity.setResult(5, new Intent().putExtra("Filter_Result", activity.filterData.get(position)));
		activity.finish();
	}
}
