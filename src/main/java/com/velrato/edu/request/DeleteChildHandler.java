/*
 * Takes the single result message from DeleteChildTask on the thread that created the handler and
 * always closes the loading dialog first. If arg1 is 0 it calls the callback with null. If arg1 is
 * 9 it shows the status-600 notice and opens the main tab. Any other value shows a request-failure
 * toast.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class DeleteChildHandler extends Handler {

	final LoadingDialog dialog;
	final ResultCallback callback;
	final Context context;

	DeleteChildHandler(LoadingDialog dialog, ResultCallback callback, Context context) {
		this.dialog = dialog;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		dialog.dismiss();
		if (msg.arg1 == 0) {
			callback.onResult(null);
		} else if (msg.arg1 == 9) {
			ToastUtils.show(context, R.string.common_cannot_open_for_status_600);
			AccountBase.openMainTab(context);
		} else {
			ToastUtils.show(context, R.string.did_error_request_failure);
		}
	}
	
}
