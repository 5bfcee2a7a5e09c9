/*
 * Runs the two-step WeChat login on a worker thread. It first sends the authorization-code URL to
 * get an access token and openid, then requests the user profile with them. It posts one message:
 * arg1 0 with the parsed WechatUserinfoBean in obj, or arg1 1 when either response is blank, the
 * token is blank, or the JSON cannot be parsed.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velrato.edu.R;
import com.velrato.edu.bean.WechatAuthBean;
import com.velrato.edu.bean.WechatUserinfoBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.StringUtils;

class WechatTokenFetcher implements Runnable {

	final WechatManager owner;
	final Handler handler;
	final Context context;
	final String url;

	WechatTokenFetcher(WechatManager owner, Handler handler, Context context, String url) {
		this.owner = owner;
		this.handler = handler;
		this.context = context;
		this.url = url;
	}

	@Override
	public void run() {
		Message msg = this.handler.obtainMessage();
		String responseBody = HttpUtils.requestGet(this.context, url);
		try {
			if (!StringUtils.isBlank(responseBody)) {
				Gson gson = new Gson();
				WechatAuthBean authBean = gson.fromJson(responseBody, WechatAuthBean.class);
				String urlTemplate = context.getResources().getString(R.string.wechat_common_host)
						+ "userinfo?access_token=%s&openid=%s";
				String urlString = String.format(urlTemplate, authBean.getAccess_token(),
						authBean.getOpenid());
				// A blank access token skips the second request; responseBody becomes null, so the
				// branch below reports failure.
				responseBody = StringUtils.isBlank(authBean.getAccess_token()) ? null
						: HttpUtils.requestGet(this.context, urlString);
				if (!StringUtils.isBlank(responseBody)) {
					WechatUserinfoBean userinfoBean = gson.fromJson(responseBody,
							WechatUserinfoBean.class);
					msg.arg1 = 0;
					msg.obj = userinfoBean;
				} else {
					msg.arg1 = 1;
				}
			} else {
				msg.arg1 = 1;
			}
		} catch (JsonSyntaxException e) {
			// Malformed JSON in either response is still answered with a failure message, so the
			// handler is not left waiting.
			e.printStackTrace();
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}
}
