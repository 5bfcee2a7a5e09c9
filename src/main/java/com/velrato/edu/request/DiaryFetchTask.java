/*
 * Worker-thread task that fetches one diary entry by child task id, builds a DiaryBean from the
 * response's "result" object and posts it to the handler with a status code in arg1.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class DiaryFetchTask implements Runnable {

	final Handler handler;
	final Context context;
	final int childTaskId;

	DiaryFetchTask(Handler handler, Context context, int childTaskId) {
		this.handler = handler;
		this.context = context;
		this.childTaskId = childTaskId;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		DiaryBean diaryBean;
		String token = LoginManager.getToken(context);
		Resources res = context.getResources();
		String url = String.format(res.getString(2131165263) + "getdiary/json?token=%s&childTaskID=%d", token,
				childTaskId);
		Log.i(DiaryManager.TAG, url);
		final String result = HttpUtils.requestGet(context, url);
		if (JsonResponseChecker.isSuccess(result)) {
			// arg1 is 0 whenever the response checks as successful; if a field is missing or
			// malformed, the caught JSONException leaves msg.obj null, so a receiver can see code
			// 0 with no bean.
			final int errorCode = 0;
			try {
				final JSONObject json = new JSONObject(result);
				diaryBean = new DiaryBean();
				final JSONObject obj = json.getJSONObject("result");
				diaryBean.id = obj.getInt("id");

				// Text fields that fail the validity check become empty strings rather than null;
				// color is read without a check, so a missing color aborts parsing.
				if (!StringUtils.isValidString(obj.getString("picUrl"))) {
					diaryBean.picUrl = "";
				} else {
					diaryBean.picUrl = obj.getString("picUrl");
				}
				if (!StringUtils.isValidString(obj.getString("diary"))) {
					diaryBean.diary = "";
				} else {
					diaryBean.diary = obj.getString("diary");
				}
				if (!StringUtils.isValidString(obj.getString("title"))) {
					diaryBean.title = "";
				} else {
					diaryBean.title = obj.getString("title");
				}
				diaryBean.color = obj.getInt("color");
				// updateTime is read as a number only after its string form passes the check;
				// otherwise the bean keeps its default value.
				if (StringUtils.isValidString(obj.getString("updateTime"))) {
					diaryBean.updateTime = obj.getLong("updateTime");
				}

				msg.obj = diaryBean;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			msg.arg1 = errorCode;
		} else {
			// Server error 600 maps to code 9 and every other failure to code 1.
			if (JsonResponseChecker.isError600(result)) {
				msg.arg1 = 9;
			} else {
				msg.arg1 = 1;
			}
		}
		msg.sendToTarget();
	}

}
