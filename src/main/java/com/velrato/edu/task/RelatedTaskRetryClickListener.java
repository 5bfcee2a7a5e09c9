/*
 * Loads the related tasks again through activity.loadTasks when retry is tapped.
 */
package com.velrato.edu.task;

import android.view.View;

class RelatedTaskRetryClickListener implements View.OnClickListener{

	final RelatedTaskActivity activity;
	
	RelatedTaskRetryClickListener(RelatedTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View retryView) {
		activity.loadTasks();
	}

}
