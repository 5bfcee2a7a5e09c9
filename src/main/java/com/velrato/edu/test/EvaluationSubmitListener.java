/*
 * Opens the evaluation screen's share popup with share text from ShareHelper and the versioned
 * share URL of its test, passing true where the draft listener passes false.
 */
package com.velrato.edu.test;

import android.view.View;

import com.velrato.edu.request.ShareHelper;

class EvaluationSubmitListener implements View.OnClickListener {

	final TestEvaluationActivity activity;

	EvaluationSubmitListener(TestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		String message = ShareHelper.getEvaluationShareText(
				activity, activity.evaluation);
		String url = ShareHelper.getTestShareUrlWithVer(
				activity, activity.testId);
		activity.showPopup(message, url, true);

	}

}
