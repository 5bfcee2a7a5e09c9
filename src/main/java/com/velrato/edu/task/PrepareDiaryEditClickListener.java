/*
 * Opens MyDiaryActivity for the current task detail, passed as Now_Task_Detail, with Is_Loading
 * set to false. The preparation screen is not finished.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

class PrepareDiaryEditClickListener implements View.OnClickListener{

	final PrepareDiaryActivity activity;
	
	PrepareDiaryEditClickListener(PrepareDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View editView) {
		Intent jumpDiary = new Intent(activity, MyDiaryActivity.class);
		jumpDiary.putExtra("Now_Task_Detail", activity.taskDetail);
		jumpDiary.putExtra("Is_Loading", false);
		activity.startActivity(jumpDiary);
	}

}
