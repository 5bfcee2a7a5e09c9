/*
 * List adapter that shows each filter string in the filter_item_text view of a row. It holds the
 * owning FilterDialogActivity, but binding each row reads only the string passed in.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;

import java.util.List;

class FilterAdapter extends BaseItemAdapter<String>{
	
	final FilterDialogActivity activity;

	FilterAdapter(FilterDialogActivity activity,Context context,
			List<String> data, int layoutId) {
		super(context, data, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, String t, int position) {
		// The holder supplies the row's views, so this only sets the text for this position.
		TextView filterItem = (TextView) holder.findView(R.id.filter_item_text);
		filterItem.setText(t);
	}
	
}
