/*
 * Handles a tap on a second-level test. It saves the test name in preferences, then for status 1
 * loads the result for the current baby and lets SecondTestOpenCallback open the evaluation
 * screen; any other status opens the description screen.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.bean.TestSecondBean;
import com.velrato.edu.util.PreferenceUtil;

class SecondItemClickListener implements AdapterView.OnItemClickListener {

	final TestSecondActivity activity;
	
	SecondItemClickListener(TestSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		TestSecondBean bean = activity.tests.get(position);
		PreferenceUtil.putString(activity,
				"Current_Test_Name", bean.name);
		if (bean.status == 1) {
			int babyId = HomePageHelper
					.getCurrentBabyId(activity);
			EvaluationRepository.loadTestResult(activity,bean.testID, babyId,
							new SecondTestOpenCallback(this,bean));
		} else {
			// Only the test id is passed here; unlike the related-test path, no associate tag is
			// added.
			Intent intent = new Intent(activity,
					TestDespActivity.class);
			intent.putExtra(
					"Test_Id",
					bean.testID);

			activity.startActivity(intent);
		}

	}
}
