/*
 * Closes the evaluation screen when its back control is tapped, by finishing the activity it was
 * given.
 */
package com.velrato.edu.test;

import android.view.View;

class EvaluationBackListener implements View.OnClickListener {

	final TestEvaluationActivity activity;

	EvaluationBackListener(TestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
