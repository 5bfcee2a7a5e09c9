/*
 * Posted through the activity's handler by TaskDetailToggleClickListener once the look-out block
 * is shown. It scrolls to the bottom after that click returns.
 */
package com.velrato.edu.task;

import android.view.View;

class TaskDetailScrollRunnable implements Runnable{
	
	final TaskDetailToggleClickListener toggleListener;
	
	TaskDetailScrollRunnable(
			TaskDetailToggleClickListener toggleClickListener) {
		this.toggleListener = toggleClickListener;
	}

	@Override
	public void run() {
		// 执行滚动至底部
		toggleListener.activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}

}
