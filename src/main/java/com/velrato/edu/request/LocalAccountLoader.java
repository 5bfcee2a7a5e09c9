package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

final class LocalAccountLoader implements Runnable {

	final Handler handler;
	final Context context;
	final int loginType;
	final boolean rememberMe;

	LocalAccountLoader(Handler handler, Context context, int loginType,
			boolean rememberMe) {
		this.handler = handler;
		this.context = context;
		this.loginType = loginType;
		this.rememberMe = rememberMe;
	}

	@Override
	public void run() {
		final android.os.Message msg;
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		msg = handler.obtainMessage();
		if (HomePageHelper.getCurrentSelectId(context) == loginType) {
			HashMap<String, Object> result = new HashMap<String, Object>();
			msg.arg1 = HomePageHelper.fetchHomePageItems(context, loginType,
					result, rememberMe);
			msg.obj = result;
		} else {
			msg.arg1 = -1;
		}
		msg.sendToTarget();
	}

}
