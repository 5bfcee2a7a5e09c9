/*
 * Restarts the evaluation's test through EvaluationRepository, then opens that test's description
 * screen with the same test id and associate tag, and finishes the evaluation screen.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.EvaluationRepository;

class EvaluationDespListener implements View.OnClickListener {

	final TestEvaluationActivity activity;

	EvaluationDespListener(TestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EvaluationRepository.restartTest(activity,
				activity.testId);
		Intent intent = new Intent(activity,
				TestDespActivity.class);
		intent.putExtra("Test_Id",
				activity.testId);
		intent.putExtra("Associate_Tag", activity.associateTag);
		activity.startActivity(intent);

		// Finishing after starting the description screen takes the old evaluation off the back
		// stack.
		activity.finish();
	}

}
