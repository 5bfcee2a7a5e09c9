/*
 * Opens the task chooser for the rank screen's evaluation.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.task.ChooseTaskActivity;

class RankChooseTaskListener implements View.OnClickListener {
	final TestRankActivity activity;

	RankChooseTaskListener(TestRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, ChooseTaskActivity.class);
		// evaluation is assigned later in the same onCreate that installs this listener, so it is
		// set before any tap.
		intent.putExtra("Evaluation_Id", activity.evaluation.id);
		activity.startActivity(intent);
		
	}

}
