/*
 * Shows a list of filter strings from the intent in a dialog-style screen, hands item taps to
 * FilterItemClickListener, and closes on any touch the views leave unhandled.
 */
package com.velrato.edu.customview;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;

import java.util.List;

public class FilterDialogActivity extends BaseActivity{
	
	private static final String TAG = FilterDialogActivity.class.getName();

	private ListView listView;
	
	private LinearLayout layout;
	
	private BaseItemAdapter<String> adapter;
	
	List<String> filterData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_dialog);
		
		layout = (LinearLayout)findViewById(R.id.dialog_container);
		// The type defaults to 2 when the extra is absent; only type 2 resizes the container to
		// full width and content height, while other types keep the layout's own size.
		int filterType = getIntent().getIntExtra("Filter_Type", 2);
		if(filterType == 2) {
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		filterData = getIntent().getStringArrayListExtra("Filter_Data");
		listView = (ListView)findViewById(R.id.filter_container);
		adapter = new FilterAdapter(this, this, filterData, R.layout.item_filter);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FilterItemClickListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only sees touches that no view consumed, such as taps outside the
		// list.
		finish();
		return true;
	}

}
