/*
 * Passes user-search results to its callback on the thread this Handler is bound to; with no
 * loading dialog, it only calls back on code 0, and shows toasts otherwise.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.util.ToastUtils;

final class SearchHandler extends Handler {
	final ResultCallback callback;
	final Context context;

	SearchHandler(ResultCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.arg1) {
		case 0:
			// obj is the List<String> of matches from SearchUserTask, possibly empty.
			callback.onResult(msg.obj);
			break;
		case 1:
		default:
			// The callback is not invoked on failure or on code 9, so callers get no null result
			// for those cases.
			ToastUtils.showToast(context, R.string.failed);
			break;
		case 9:
			ToastUtils.showToast(context, R.string.user_logged_on_other_device_notice);
			AccountBase.openMainTab(context);
			break;
		}
	}

}
