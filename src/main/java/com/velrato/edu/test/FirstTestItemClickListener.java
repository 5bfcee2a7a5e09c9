/*
 * Opens the second-level test screen for the tapped grid item.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FirstTestItemClickListener implements AdapterView.OnItemClickListener {

	final TestFirstActivity activity;
	
	FirstTestItemClickListener(TestFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		Intent intent = new Intent(activity,
				TestSecondActivity.class);
		// position indexes activity.items, so that list must match what the adapter shows;
		// FirstTestLoadCallback hands the same list to both.
		intent.putExtra("Test_First_Id",
				activity.items.get(position).id);
		intent.putExtra("Test_First_Name",
				activity.items.get(position).name);
		activity.startActivity(intent);
	}

}
