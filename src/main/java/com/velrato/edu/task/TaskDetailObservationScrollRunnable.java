/*
 * Posted through the activity's handler by TaskDetailObservationToggleClickListener once the
 * observation block is made visible. It scrolls to the bottom after that click handler has
 * returned.
 */
package com.velrato.edu.task;

import android.view.View;

class TaskDetailObservationScrollRunnable implements Runnable{
	
	final TaskDetailObservationToggleClickListener toggleListener;
	
	TaskDetailObservationScrollRunnable(
			TaskDetailObservationToggleClickListener toggleClickListener) {
		this.toggleListener = toggleClickListener;
	}

	@Override
	public void run() {
		// 执行滚动至底部
		toggleListener.activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}

}
