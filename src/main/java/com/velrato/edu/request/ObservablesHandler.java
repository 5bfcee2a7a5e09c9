/*
 * Delivers the list fetched by ObservablesTask to its callback on the thread this Handler is bound
 * to, after closing the loading dialog; every path calls the callback, with the list on 0 and null
 * otherwise.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class ObservablesHandler extends Handler {

	final LoadingDialog dialog;
	final ResultCallback callback;
	final Context context;

	ObservablesHandler(LoadingDialog dialog, ResultCallback callback, Context context) {
		this.dialog = dialog;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		dialog.dismiss();
		switch (msg.arg1) {
		case 0:
			// obj is the List<ObserverBean> built by the task, which may be empty or hold only the
			// entries parsed before an error.
			callback.onResult(msg.obj);
			break;
		case 1:
		default:
			// Failure paths still invoke the callback, with null, so callers must accept a null
			// result.
			callback.onResult(null);
			ToastUtils.showToast(context, R.string.failed);
			break;
		case 9:
			callback.onResult(null);
			ToastUtils.showToast(context, R.string.user_logged_on_other_device_notice);
			AccountBase.openMainTab(context);
			break;
		}
	}
}
