/*
 * Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler (served by no registry;
 * no Weibo app is installed here). authorize answers on the main thread after the caller returns,
 * as the real login screen would: onCancel while nobody is logged in to Weibo, onComplete with the
 * user's token once a test has called WeiboStandIn.setAuthorizedUser.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WeiboStandIn;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	private final Activity activity;
	private final WeiboAuth weiboAuth;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.activity = activity;
		this.weiboAuth = weiboAuth;
	}

	public void authorize(WeiboAuthListener listener) {
		new Handler(Looper.getMainLooper()).post(new AuthorizeResult(listener, WeiboStandIn.authorizeValues()));
	}

	/**
	 * The real SDK reads the Weibo app's answer here; the stand-in starts no Weibo activity, so
	 * there is nothing to read.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}

	private static class AuthorizeResult implements Runnable {

		private final WeiboAuthListener listener;
		private final Bundle values;

		AuthorizeResult(WeiboAuthListener listener, Bundle values) {
			this.listener = listener;
			this.values = values;
		}

		@Override
		public void run() {
			if (values == null) {
				listener.onCancel();
			} else {
				listener.onComplete(values);
			}
		}
	}
}
