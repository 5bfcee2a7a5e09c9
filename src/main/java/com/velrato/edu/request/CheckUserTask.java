/*
 * Worker-thread GET to checkuser/json with the URL-encoded user name. A Message is sent only when
 * the reply's errorCode is 604.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckUserTask implements Runnable {

	final Handler handler;
	final Context context;
	final String userName;

	CheckUserTask(Handler handler, Context context, String userName) {
		this.handler = handler;
		this.context = context;
		this.userName = userName;
	}

	/**
	 * Any other errorCode, a blank reply, or a JSON or encoding failure sends nothing, so the
	 * callback never fires. There is no loading dialog here to dismiss.
	 */
	@Override
	public void run() {
		android.os.Message msg;
		msg = handler.obtainMessage();
		try {
			String base = context.getResources().getString(
					R.string.server_url);
			String formatStr = base + "checkuser/json?user=%s";
			// URL encoding keeps names with spaces, '&' or non-ASCII letters intact inside the
			// query; for example "a b" becomes "a+b".
			String url = String.format(formatStr,
					URLEncoder.encode(userName, "UTF-8"));
			Log.i(LoginManager.TAG, url);
			String result = HttpUtils.requestGet(context, url);
			if (!StringUtils.isBlank(result)) {
				JSONObject obj = new JSONObject(result);
				int errorCode = obj.getInt("errorCode");
				if (errorCode == 604) {
					msg.arg1 = 0;
					msg.sendToTarget();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
