/*
 * Turns DiaryUpdateTask result codes into toasts or a success callback on this handler's thread,
 * following the same flow as DiaryAddHandler.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class DiaryUpdateHandler extends Handler {

	final Context context;
	final LoadingDialog progressDialog;
	final ResultCallback callback;

	DiaryUpdateHandler(Context context, LoadingDialog progressDialog,
			ResultCallback callback) {
		this.context = context;
		this.progressDialog = progressDialog;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int rs = msg.arg1;
		// Code 2 only reports a failed upload. The dialog stays open until the task's later 0 or 1
		// message, which closes it and then either calls the callback with null or shows a network
		// toast.
		if (rs == 2)
			ToastUtils.showToast(context, R.string.load_picture_fail);
		else {
			progressDialog.dismiss();

			if (rs == 0)
				callback.onResult(null);
			else
				ToastUtils.showToast(context, R.string.network_not_well);
		}
	}

}
