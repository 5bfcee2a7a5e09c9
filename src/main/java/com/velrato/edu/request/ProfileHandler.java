/*
 * Turns ProfileTask's status codes into UI feedback on the thread this Handler is bound to: 0
 * shows success and calls back with null, 2 reports a failed picture upload, and anything else
 * reports a failed profile update.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class ProfileHandler extends Handler {
	final Context context;
	final LoadingDialog dialog;
	final ResultCallback callback;
	
	ProfileHandler(Context context, LoadingDialog dialog, ResultCallback callback) {
		this.context = context;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// There is no case 9 here; any code other than 0 and 2 is treated as a failed update.
		switch (msg.arg1) {
		case 0:
			dialog.dismiss();
			ToastUtils.showToast(this.context, R.string.profile_update_successfully);
			callback.onResult(null);
			break;
		case 1:
		default:
			dialog.dismiss();
			ToastUtils.showToast(this.context, R.string.profile_update_failed);
			break;
		// The dialog is left open because ProfileTask keeps going after an upload failure and
		// later sends a second message with 0 or 1, which closes it.
		case 2:
			ToastUtils.showToast(this.context, R.string.picture_upload_failed);
			break;
		}
	}

}
