/*
 * After a diary edit succeeds, marks the friend feed for refresh, shows the save-success toast and
 * closes the diary screen. The result object is not read.
 */
package com.velrato.edu.task;

import com.velrato.edu.R;
import com.velrato.edu.request.FriendFreshPrefs;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.ToastUtils;

class DiarySaveSuccessCallback implements ResultCallback {

	final DiarySaveClickListener saveClickListener;

	DiarySaveSuccessCallback(DiarySaveClickListener saveClickListener) {
		this.saveClickListener = saveClickListener;
	}

	@Override
	public void onResult(Object result) {
		FriendFreshPrefs.setFriendFreshState(saveClickListener.activity, true);
		ToastUtils.showToast(saveClickListener.activity, R.string.task_save_success);
		saveClickListener.activity.finish();
	}

}
