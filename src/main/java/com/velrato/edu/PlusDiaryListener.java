/*
 * Opens MyDiaryActivity with Is_Loading set to false, then finishes PlusDialogActivity so the
 * dialog screen closes once the choice is made.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.task.MyDiaryActivity;

class PlusDiaryListener implements View.OnClickListener {
	final PlusDialogActivity activity;

	PlusDiaryListener(PlusDialogActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, MyDiaryActivity.class);
		intent.putExtra("Is_Loading", false);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
