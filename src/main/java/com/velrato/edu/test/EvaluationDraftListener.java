/*
 * Opens the evaluation screen's share popup with a share message built from its evaluation and the
 * plain share URL of its test, passing false as the popup's third argument.
 */
package com.velrato.edu.test;

import android.view.View;

import com.velrato.edu.request.ShareHelper;

class EvaluationDraftListener implements View.OnClickListener {

	final TestEvaluationActivity activity;

	EvaluationDraftListener(TestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String message = ShareHelper
				.getEvaluationShareMessage(activity, activity.evaluation);
		String url = ShareHelper.getTestShareUrl(
				activity, activity.testId);
		activity.showPopup(message, url, false);
	}

}
