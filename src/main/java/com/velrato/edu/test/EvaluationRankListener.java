package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

/**
 * Opens the national rank of the evaluation shown, with its test id.
 */
class EvaluationRankListener implements View.OnClickListener {

	final TestEvaluationActivity activity;

	EvaluationRankListener(TestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TestRankActivity.class);
		// The key must match the one TestRankActivity reads; testId is read at tap time.
		intent.putExtra("Test_Id", activity.testId);
		activity.startActivity(intent);
	}

}
