/*
 * Deletes a child record on a worker thread by sending a GET with the login token and the child
 * id. It then posts one message to the handler: arg1 0 for success, 9 for the server's 600 error,
 * and 1 for any other outcome, including an empty response.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

final class DeleteChildTask implements Runnable {

	final Handler handler;
	final Context context;
	final int childId;

	DeleteChildTask(Handler handler, Context context, int childId) {
		this.handler = handler;
		this.context = context;
		this.childId = childId;
	}

	@Override
	public void run() {
		// The message is obtained first and sent once, after all the checks, so the handler always
		// gets exactly one reply.
		Message msg = this.handler.obtainMessage();
		String token = LoginManager.getToken(this.context);
		String urlTemplate = context.getResources().getString(R.string.server_host)
				+ "deletechild/json?token=%s&id=%d";
		String urlString = String.format(urlTemplate, token, childId);
		// 日志中不输出 token
		Log.i(ProfileOptions.TAG, String.format(urlTemplate, "***", childId));
		String responseBody = HttpUtils.requestGet(this.context, urlString);
		if (!StringUtils.isBlank(responseBody)) {
			Log.i(ProfileOptions.TAG, responseBody);
		}
		if (JsonResponseChecker.isSuccess(responseBody)) {
			msg.arg1 = 0;
		} else if (JsonResponseChecker.isError600(responseBody)) {
			msg.arg1 = 9;
		} else {
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
