/*
 * Receives the result of the Weibo SSO authorization that WeiboLogin starts, and writes the token
 * into that shared owner. A valid token triggers a user-profile request whose reply goes to
 * owner.listener, after a loading dialog is shown, and the token is also saved locally. A cancel,
 * an invalid session and SDK errors only show toasts.
 */
package com.velrato.edu.request;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrato.edu.R;
import com.velrato.edu.bean.SinaAccessTokenKeeper;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

class WeiboAuthCallback implements WeiboAuthListener {
	
	final WeiboLogin owner;
	
	WeiboAuthCallback(WeiboLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		ToastUtils.show(owner.activity, R.string.weibosdk_demo_toast_auth_canceled);
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		owner.token = Oauth2AccessToken.parseAccessToken(values);
		if (owner.token.isSessionValid()) {
			// Throws NumberFormatException if the uid is not a decimal number.
			long uid = Long.parseLong(owner.token.getUid());
			/*
			 * 显示用户信息
			 */
			UsersAPI usersAPI = new UsersAPI(owner.token);
			// Assigned before usersAPI.show because WeiboUserListener dismisses
			// owner.loadingDialog in both of its callbacks.
			owner.loadingDialog = LoadingDialog.createLoadingDialog(owner.activity, owner.activity.getResources().getString(R.string.common_wait_request_text), true, false, null);
			usersAPI.show(uid, owner.listener);
			
			// 保存 Token
			SinaAccessTokenKeeper.writeAccessToken(owner.activity, owner.token);
		} else {
			String code = values.getString("code");
			String message = owner.activity.getString(R.string.weibosdk_demo_toast_auth_failed);
			// When the bundle carries a "code" value, it is appended to the failure message.
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		ToastUtils.show(owner.activity,
				"Auth exception : " + e.getMessage());
	}

}
