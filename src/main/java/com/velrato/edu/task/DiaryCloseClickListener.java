/*
 * Closes the diary screen by finishing its activity when the close view is tapped.
 */
package com.velrato.edu.task;

import android.view.View;

class DiaryCloseClickListener implements View.OnClickListener{

	final MyDiaryActivity activity;
	DiaryCloseClickListener(MyDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View closeView) {
		activity.finish();
	}

}
