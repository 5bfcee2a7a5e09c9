/*
 * Starts MainTabActivity when the home view is tapped. The related-task screen is not finished, so
 * it stays on the back stack.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.MainTabActivity;

class RelatedTaskHomeClickListener implements View.OnClickListener{

	final RelatedTaskActivity activity;
	
	RelatedTaskHomeClickListener(RelatedTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View homeView) {
		// 跳转首页模块
		Intent jumpMain = new Intent(activity, MainTabActivity.class);
		activity.startActivity(jumpMain);
	}

}
