/*
 * Turns RemoveObservableTask's status code in Message.arg1 into UI feedback on the thread this
 * Handler is bound to: a toast and a null callback on 0, a notice and a jump to the main tab on 9,
 * and a generic failure toast otherwise.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class RemoveObservableHandler extends Handler {
	final LoadingDialog dialog;
	final Context context;
	final ResultCallback callback;
	
	RemoveObservableHandler(LoadingDialog dialog,Context context, ResultCallback callback) {
		this.dialog = dialog;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// Dismissed before the switch, so the dialog closes for every code, including unknown
		// ones.
		dialog.dismiss();
		// Any arg1 other than 0 and 9 takes the failure branch; msg.obj is never read here.
		switch (msg.arg1) {
		case 0:
			ToastUtils.showToast(this.context, R.string.removed_successfully);
			callback.onResult(null);
			break;
		case 1:
		default:
			ToastUtils.showToast(this.context, R.string.failed);
			break;
		case 9:
			ToastUtils.showToast(this.context, R.string.user_logged_on_other_device_notice);
			AccountBase.openMainTab(this.context);
			break;
		}
	}

}
