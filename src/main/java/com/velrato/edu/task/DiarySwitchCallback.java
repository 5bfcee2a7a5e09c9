/*
 * After a new diary is added, asks for a switch to the diary tab if the activity requested one. It
 * then marks the friend feed for refresh, shows the update-success toast and closes the screen.
 */
package com.velrato.edu.task;

import com.velrato.edu.R;
import com.velrato.edu.request.FriendFreshPrefs;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.ToastUtils;

class DiarySwitchCallback implements ResultCallback {

	final DiarySaveClickListener saveClickListener;

	DiarySwitchCallback(DiarySaveClickListener saveClickListener) {
		this.saveClickListener = saveClickListener;
	}

	@Override
	public void onResult(Object result) {
		// The preference is written only when isSwitchToDiaryTab is true. When it is false, any
		// value stored earlier under Is_Switch_To_Diary_Tab is left in place.
		if (saveClickListener.activity.isSwitchToDiaryTab) {
			PreferenceUtil.putBoolean(saveClickListener.activity,
					"Is_Switch_To_Diary_Tab", true);
		}

		FriendFreshPrefs.setFriendFreshState(saveClickListener.activity, true);
		ToastUtils.showToast(saveClickListener.activity, R.string.task_update_success);
		saveClickListener.activity.finish();
	}

}
