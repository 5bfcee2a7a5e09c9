/*
 * When share is tapped, builds the share text and URL from the current task detail and shows
 * DiaryManager's preview popup with them. The third argument is null and a fixed integer is passed
 * as the fourth.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.DiaryManager;
import com.velrato.edu.request.ShareHelper;

class PrepareDiaryShareClickListener implements View.OnClickListener{

	final PrepareDiaryActivity activity;
	PrepareDiaryShareClickListener(PrepareDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View shareView) {
		String shareText = ShareHelper.getTaskShareText(activity.taskDetail);
		String shareUrl = ShareHelper.getTaskShareUrl(activity, activity.taskDetail);
		DiaryManager.showPreviewPopup(
				activity, shareText, null, 2131034586, shareUrl);
	}

}
