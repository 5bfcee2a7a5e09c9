/*
 * Runs after the join update returns. It starts MainTabActivity and flags the home guide for
 * refresh unless fromHgItem2 is set, then finishes the preparation screen.
 */
package com.velrato.edu.task;

import android.content.Intent;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

class PrepareDiaryJoinCallback implements ResultCallback{

	final PrepareDiaryJoinClickListener clickListener;

	PrepareDiaryJoinCallback(PrepareDiaryJoinClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResult(Object result) {
		Intent jumpMain = new Intent(clickListener.activity, MainTabActivity.class);
		clickListener.activity.startActivity(jumpMain);
		// When fromHgItem2 is true, only the guide refresh is skipped; the main tab is started and
		// the screen is finished in both cases.
		if (!clickListener.activity.fromHgItem2) {
			HomePageHelper.setGuideFreshState(clickListener.activity, true);
		}
		clickListener.activity.finish();
	}

}
