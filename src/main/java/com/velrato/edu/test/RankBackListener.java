/*
 * Finishes the rank screen when its back control is tapped.
 */
package com.velrato.edu.test;

import android.view.View;

class RankBackListener implements View.OnClickListener {
	final TestRankActivity activity;

	RankBackListener(TestRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
