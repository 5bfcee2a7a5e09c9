/*
 * Replaces the activity's tests with the loaded list and hands that list to the adapter, so item
 * taps index the same list the grid shows.
 */
package com.velrato.edu.test;

import com.velrato.edu.bean.TestSecondBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class SecondTestLoadCallback implements ResultCallback {

	final TestSecondActivity activity;
	
	SecondTestLoadCallback(TestSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object data) {
		activity.tests = (List<TestSecondBean>) data;
		activity.adapter.setTests(activity.tests);
		
	}

}
