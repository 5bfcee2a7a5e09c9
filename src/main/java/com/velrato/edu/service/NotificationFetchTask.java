/*
 * Runs on its own thread to fetch the notifications for one login token and forward each
 * forced-logout entry to the service's handler. The URL is the server_base_url string resource
 * plus the token, and the GET goes through HttpUtils. The body is parsed only when
 * JsonResponseChecker accepts it. Each entry of type 100 is posted as a message carrying its text,
 * so the dialog work runs on the handler's thread, not this one.
 */
package com.velrato.edu.service;

import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NotificationFetchTask implements Runnable {

	final NotificationTask task;
	
	final String token;
	
	NotificationFetchTask(NotificationTask task, String token) {
		this.task = task;
		this.token = token;
	}

	@Override
	public void run() {
		String url = task.service.getApplicationContext().getResources().
				getString(R.string.server_base_url) + "notification/json?token=%s";
		// %s为令牌
		url = String.format(url, token);
		Log.i(NotificationService.TAG, url);
		String response = HttpUtils.requestGet(task.service.getApplicationContext(),
				url);
		// A failed or rejected response is dropped without notice, and the next timer tick asks
		// again.
		if (JsonResponseChecker.isSuccess(response)) {
			try {
				JSONObject r = new JSONObject(response);
				// 数据正常返回
				JSONArray datas = r.getJSONArray("result");
				// An empty result array means there are no notifications, so nothing is posted.
				if (datas != null && datas.length() > 0) {
					for (int i = 0; i < datas.length(); i++) {
						JSONObject data = datas.getJSONObject(i);
						int type = data.getInt("type");
						// 100：强制下线
						if (type == 100) {
							// 下线消息
							String message = data.getString("message");
							// 触发handler
							Message msg = task.service.handler.obtainMessage();
				            // notifyWhat is the code NotificationHandler matches, and obj carries
				            // the text that becomes the dialog content.
				            msg.what = task.service.notifyWhat;
				            msg.obj = message;
				            msg.sendToTarget();
						}
					}
				}
			} catch (JSONException e) {
				// A malformed entry ends the whole loop, so later entries in the same response are
				// skipped.
				e.printStackTrace();
			}
		}
	}

}
