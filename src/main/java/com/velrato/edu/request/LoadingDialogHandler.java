/*
 * Turns the status code in arg1 into UI feedback and passes msg.obj to the callback only on code
 * 0.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class LoadingDialogHandler extends Handler {
	
	final Context context;
	final LoadingDialog dialog;
	final ResultCallback callback;
	
	LoadingDialogHandler(final Context context, final LoadingDialog dialog, final ResultCallback callback) {
		this.context = context;
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		final int errorCode = msg.arg1;
		// Code 2 shows its own error toast and returns without reaching the dismiss below; every
		// other code dismisses the dialog first.
		if (errorCode == 2) {
			ToastUtils.showToast(context, R.string.tips_loading_progress_comment_error);
		} else {
			dialog.dismiss();
			if (errorCode == 0) {
				callback.onResult(msg.obj);
			} else {
				// Code 9 means an expired session and sends the user to the main tab; the
				// remaining codes get a generic error toast.
				if(errorCode == 9){
					ToastUtils.showToast(context, R.string.tips_outdate);
					AccountBase.openMainTab(context);
				}else{
					ToastUtils.showToast(context, R.string.tips_loading_progress_error);
				}
			}
		}
	}

}
