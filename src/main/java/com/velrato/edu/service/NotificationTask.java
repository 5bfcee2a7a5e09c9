/*
 * Timer tick that decides whether to poll. It reads the current user, the dialog-shown flag, the
 * visitor flag and the login token. It starts a NotificationFetchTask thread only for a logged-in
 * user who is not a visitor, has a non-blank token and has no forced-logout dialog open.
 */
package com.velrato.edu.service;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.util.TimerTask;

class NotificationTask extends TimerTask {

	final NotificationService service;
	
	NotificationTask(NotificationService service) {
		this.service = service;
	}

	@Override
	public void run() {
		String currentUser = PreferenceUtil.getString(service.getApplicationContext(), "Current_Login_User");
		// 是否已经打开强制下线对话框
		boolean isShowDialog = PreferenceUtil.getBoolean(service.getApplicationContext(), "Is_Single_Login_Dialog_Show", false);
		// 当前登录用户的令牌
		String tokenString = LoginManager.getToken(service.getApplicationContext());
		// Each tick starts a new thread, so a slow request can still be running when the next tick
		// comes 60 seconds later.
		if (!PreferenceUtil.getBoolean(service.getApplicationContext(), "Is_Visit_User")
				&& !StringUtils.isBlank(currentUser) && !isShowDialog
				&& !StringUtils.isBlank(tokenString)) {
			// 通过令牌查询用户收到的通知
			new Thread(new NotificationFetchTask(this, tokenString)).start();
		}
	}

}
