/*
 * Handles replies from the update task that ProfileOptions.saveProfile starts. arg1 2 only reports
 * that the image upload has finished and leaves the loading dialog open for the final reply. arg1
 * 0 closes the dialog, shows the success toast and calls the callback with null. Any other value
 * closes the dialog and shows the save error.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class ProfileUpdateHandler extends Handler {

	final Context context;
	final LoadingDialog dialog;
	final ResultCallback callback;

	ProfileUpdateHandler(Context context, LoadingDialog dialog, ResultCallback callback) {
		this.context = context;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		boolean flag = msg.arg1 == 2;
		if (flag) {
			ToastUtils.show(this.context, R.string.did_prompt_upload_image_finish);
		} else {
			this.dialog.dismiss();
			if (msg.arg1 == 0) {
				ToastUtils.show(this.context, R.string.did_success_child_profile_profile_update);
				this.callback.onResult(null);
			} else {
				ToastUtils.show(this.context, R.string.did_error_child_profile_save);
			}
		}
	}

}
