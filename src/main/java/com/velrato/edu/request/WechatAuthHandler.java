/*
 * Takes the WechatTokenFetcher result on the thread that created the handler and always closes the
 * loading dialog. arg1 0 passes the user info in msg.obj to the callback. arg1 1 passes null and
 * shows a request-failure toast. Any other value only closes the dialog.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

class WechatAuthHandler extends Handler {

	final WechatManager owner;
	final LoadingDialog dialog;
	final ResultCallback callback;
	final Context context;

	WechatAuthHandler(WechatManager owner, LoadingDialog dialog, ResultCallback callback,
			Context context) {
		this.owner = owner;
		this.dialog = dialog;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		dialog.dismiss();
		if (msg.arg1 == 0) {
			this.callback.onResult(msg.obj);
		} else if (msg.arg1 == 1) {
			this.callback.onResult(null);
			ToastUtils.show(this.context, R.string.did_error_request_failure);
		}
	}

}
