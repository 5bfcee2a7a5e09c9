/*
 * Sends the remove-follower request for one user name on a worker thread and reports the outcome
 * to the handler. It builds a GET URL from the stored token and the encoded name, logs any
 * non-blank reply under UserApi.TAG, then sets arg1 to 0 for success, 9 for the error-600 case or
 * 1 otherwise. No server message is copied into obj.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class RemoveFollowerTask implements Runnable {
	
	final Handler handler;
	final Context context;
	final String userName;
	
	RemoveFollowerTask(Handler handler, Context context, String userName) {
		this.handler = handler;
		this.context = context;
		this.userName = userName;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		String userToken = LoginManager.getToken(this.context);
		// Stays empty if the resource lookup or the encoding throws, and that empty value is still
		// passed to requestGet below.
		String url = "";
		try {
			// URLEncoder turns a name such as "li ming" into "li+ming", so spaces or ampersands in
			// the name cannot split the query string.
			url = String.format(this.context.getResources().getString(R.string.server_address)
					+ "removefollower/json?token=%s&user=%s", 
					userToken, URLEncoder.encode(userName, "UTF-8"));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String result = HttpUtils.requestGet(this.context, url);
		
		if(!StringUtils.isBlank(result)) {
			Log.i(UserApi.TAG, result);
		}
		//成功
		if (JsonResponseChecker.isSuccess(result)) {
			msg.arg1 = 0;
		}else if(JsonResponseChecker.isError600(result)){
			msg.arg1 = 9; //在其他地方登陆
		}else {
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
