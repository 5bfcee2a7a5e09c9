/*
 * Delivers the delete result on the thread that created this handler. It closes the loading dialog
 * first, then acts on the arg1 code set by DeleteDiaryTask.
 */
package com.velrato.edu.request;

import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

class DeleteDiaryHandler extends Handler {

	final DeleteDiaryClickCallback owner;
	final LoadingDialog dialog;

	DeleteDiaryHandler(DeleteDiaryClickCallback owner, LoadingDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		dialog.dismiss();
		int rs = msg.arg1;
		// 0 is success and calls the callback with null. 9 comes from an error-600 response and
		// shows a toast, then opens the main tab. Any other value shows a network toast.
		if (rs == 0)
			owner.callback.onResult(null);
		else if (rs == 9) {
			ToastUtils.showToast(owner.context, R.string.media_history);
			AccountBase.openMainTab(owner.context);
		} else
			ToastUtils.showToast(owner.context, R.string.network_not_well);
	}
}
