/*
 * Applies a related-task load result to the screen by switching between the empty, loading and
 * error layouts.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

class RelatedTaskLoadCallback implements ResultCallback{

	final RelatedTaskActivity activity;
	RelatedTaskLoadCallback(RelatedTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// A non-null result replaces activity.tasks and the adapter items. Loading is hidden and
		// emptyLayout is shown. An empty list then swaps emptyLayout for the error layout with the
		// task_empty text.
		if (result != null) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
			activity.tasks = (List<ChildTaskBean>) result;
			activity.taskAdapter.setItems(activity.tasks);

			if (activity.tasks.size() == 0) {
				activity.emptyLayout.setVisibility(View.GONE);
				activity.errorLayout.setVisibility(View.VISIBLE);
				activity.errorView.setText(R.string.task_empty);
			} else {
				activity.errorLayout.setVisibility(View.GONE);
			}
		} else {
			// A null result hides emptyLayout and leaves the loading layout visible. The task list
			// is left unchanged.
			activity.emptyLayout.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.VISIBLE);
		}
	}

}
