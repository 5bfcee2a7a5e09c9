/*
 * Closes the search screen by finishing its activity when the close view is tapped. No result is
 * set.
 */
package com.velrato.edu.task;

import android.view.View;

class SearchTaskCloseClickListener implements View.OnClickListener{

	final SearchTaskActivity activity;
	SearchTaskCloseClickListener(SearchTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View closeView) {
		activity.finish();
	}

}
