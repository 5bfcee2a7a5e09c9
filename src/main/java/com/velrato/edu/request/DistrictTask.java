/*
 * Updates the user's district with a GET request on a worker thread and reports the outcome
 * through Message.arg1: 0 for success, 9 for the error-600 case, 1 otherwise. No payload is put in
 * obj.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.HttpUtils;

final class DistrictTask implements Runnable {
	final Handler handler;
	final Context context;
	final String district;

	DistrictTask(Handler handler, Context context, String district) {
		this.handler = handler;
		this.context = context;
		this.district = district;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		String token =  LoginManager.getToken(this.context);
		final String url = String.format(this.context.getResources().getString(R.string.server_address)
				+ "updateuser/json?token=%s&district=%s",
				token, this.district);
		String result = HttpUtils.requestGet(this.context, url);

		if(JsonResponseChecker.isSuccess(result)){
			// Recommendations are reloaded on this worker thread before the handler is notified,
			// so the success toast appears only after loadRecommend returns.
			HomePageHelper.loadRecommend(this.context);
			msg.arg1 = 0;
		}else if(JsonResponseChecker.isError600(result)){
			msg.arg1 = 9;
		}else {
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
