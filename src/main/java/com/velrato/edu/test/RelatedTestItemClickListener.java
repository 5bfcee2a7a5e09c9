/*
 * Handles a tap on a related test. It records the test name in preferences, then for status 1
 * loads the result for the current baby and lets RelatedTestOpenCallback open the evaluation
 * screen; otherwise it opens the description screen directly.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.bean.TestListBean;
import com.velrato.edu.util.PreferenceUtil;

class RelatedTestItemClickListener implements AdapterView.OnItemClickListener {
	
	final RelatedTestActivity activity;
	
	RelatedTestItemClickListener(RelatedTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TestListBean bean = activity.tests.get(position);
		// Stored before branching, so both paths leave the name under Current_Test_Name.
		PreferenceUtil.putString(activity,
				"Current_Test_Name", bean.getName());
		// Only status 1 takes the result-loading path; any other value opens the description
		// screen with the test id and associate tag.
		if (bean.getStatus() == 1) {
			int babyId = HomePageHelper
					.getCurrentBabyId(activity);
			EvaluationRepository.loadTestResult(activity,bean.getId(), babyId,
							new RelatedTestOpenCallback(this,bean));
		} else {
			Intent intent = new Intent(activity, TestDespActivity.class);
			intent.putExtra("Test_Id", bean.getId());
			intent.putExtra("Associate_Tag", bean.getAssociateTag());
			activity.startActivity(intent);
		}
		
	}

}
