/*
 * Sends the remove-observable request for one user name on a worker thread and reports the result
 * to the handler through arg1: 0 for success, 9 for the error-600 case, 1 otherwise. Unlike the
 * follower tasks it neither logs the reply nor reads a message from it.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class RemoveObservableTask implements Runnable {
	
	final Handler handler;
	final Context context;
	final String username;
	
	RemoveObservableTask(Handler handler, Context context, String username) {
		this.handler = handler;
		this.context = context;
		this.username = username;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		
		String userToken = LoginManager.getToken(this.context);
		// Stays empty if the resource lookup or the encoding throws, and that empty value is still
		// passed to requestGet below.
		String url = "";
		try {
			// The user name is URL-encoded, so "li ming" is sent as "li+ming" and cannot split the
			// query string.
			url = String.format(this.context.getResources().getString(R.string.server_address)
					+ "removeobservable/json?token=%s&user=%s", userToken, URLEncoder.encode(username, "UTF-8"));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String result = HttpUtils.requestGet(this.context, url);
		
		if(JsonResponseChecker.isSuccess(result)){
			msg.arg1 = 0;
		}else if(JsonResponseChecker.isError600(result)){
			msg.arg1 = 9; //在其他地方登陆
		} else{
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
