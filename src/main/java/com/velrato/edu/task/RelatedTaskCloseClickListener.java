/*
 * Closes the related-task screen by finishing its activity when the close view is tapped.
 */
package com.velrato.edu.task;

import android.view.View;

class RelatedTaskCloseClickListener implements View.OnClickListener{

	final RelatedTaskActivity activity;
	
	RelatedTaskCloseClickListener(RelatedTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View closeView) {
		activity.finish();
	}

}
