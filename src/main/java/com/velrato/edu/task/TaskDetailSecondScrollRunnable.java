package com.velrato.edu.task;

import android.view.View;

/**
 * Scrolls to the bottom after the observation section has been laid out.
 */
class TaskDetailSecondScrollRunnable implements Runnable{
	
	final TaskDetailSecondToggleClickListener toggleListener;
	
	TaskDetailSecondScrollRunnable(
			TaskDetailSecondToggleClickListener toggleClickListener) {
		this.toggleListener = toggleClickListener;
	}

	@Override
	public void run() {
		// 执行滚动至底部
		toggleListener.activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}

}
