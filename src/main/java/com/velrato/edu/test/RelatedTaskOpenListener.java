/*
 * Opens the related tasks screen from the evaluation screen, passing the activity's associate tag
 * as the Associate_Tag extra.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.task.RelatedTaskActivity;

class RelatedTaskOpenListener implements View.OnClickListener {
	
	final TestEvaluationActivity activity;
	
	RelatedTaskOpenListener(TestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, RelatedTaskActivity.class);
		intent.putExtra("Associate_Tag", activity.associateTag);
		activity.startActivity(intent);
	}

}
