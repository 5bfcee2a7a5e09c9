/*
 * Opens TaskListActivity from GuideActivity only when LoginManager.redirectIfVisitor returns
 * false. The check runs again on each click.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.task.TaskListActivity;

class GuideTaskListListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuideTaskListListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (!LoginManager.redirectIfVisitor(this.activity)) {
			Intent intent = new Intent(this.activity, TaskListActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
