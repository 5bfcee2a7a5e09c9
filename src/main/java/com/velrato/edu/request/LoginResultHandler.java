/*
 * Main-thread end of LoginTask. It dismisses the dialog, calls back with null on arg1 0, and
 * otherwise toasts the server's message or a generic failure text.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class LoginResultHandler extends Handler {
	final LoadingDialog dialog;
	final ResultCallback callback;
	final Context context;

	LoginResultHandler(LoadingDialog dialog, ResultCallback callback,
			Context context) {
		this.dialog = dialog;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		dialog.dismiss();
		// Success passes null; by the time this runs, LoginTask has already stored the session
		// through saveLoginUser.
		if (msg.arg1 == 0) {
			callback.onResult(null);
		} else {
			String errorMessage;
			String format = context.getResources().getString(
					R.string.msg_login_failed);
			// LoginTask sets obj only when a failed reply carried a message. Network, parse and
			// child-list failures leave it null and get the generic text.
			if (msg.obj != null) {
				errorMessage = msg.obj.toString();
			} else {
				errorMessage = format;
			}
			ToastUtils.showToast(context, errorMessage);
		}
	}

}
