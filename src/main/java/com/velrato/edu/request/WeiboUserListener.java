/*
 * Handles the Weibo user-profile reply and always closes the loading dialog first. A parsed User
 * is forwarded to LoginResultDispatcher.notifyWeiboLogin. When parsing yields no user, the raw
 * response is shown instead, and an empty response gets no further handling. Errors are parsed
 * into ErrorInfo and shown in a long toast.
 */
package com.velrato.edu.request;

import android.text.TextUtils;
import android.widget.Toast;

import com.velrato.edu.util.ToastUtils;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * 获取用户资料的回调
 *
 */
class WeiboUserListener implements RequestListener {

	final WeiboLogin owner;
	
	WeiboUserListener(WeiboLogin owner) {
		this.owner = owner;
	}
	
	@Override
	public void onComplete(String response) {
		owner.loadingDialog.dismiss();
		if (!TextUtils.isEmpty(response)) {
			User user = User.parse(response);
			if (user != null) {
				LoginResultDispatcher.notifyWeiboLogin(user);
			} else {
				ToastUtils.show(owner.activity, response);
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		owner.loadingDialog.dismiss();
		ErrorInfo info = ErrorInfo.parse(e.getMessage());
		Toast.makeText(owner.activity, info.toString(), Toast.LENGTH_LONG).show();
	}

}
