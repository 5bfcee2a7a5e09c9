/*
 * Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.openapi.UsersAPI (served by no registry;
 * Weibo's server can't be reached here). show answers on the main thread after the caller
 * returns: the user's JSON when the token belongs to the user a test set with
 * WeiboStandIn.setAuthorizedUser, else a WeiboException carrying Weibo's error JSON.
 */
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WeiboStandIn;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {

	private final Oauth2AccessToken accessToken;

	public UsersAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void show(long uid, RequestListener listener) {
		String token = accessToken == null ? null : accessToken.getToken();
		new Handler(Looper.getMainLooper()).post(new ShowResult(listener, WeiboStandIn.showUser(token, uid)));
	}

	private static class ShowResult implements Runnable {

		private final RequestListener listener;
		private final String userJson;

		ShowResult(RequestListener listener, String userJson) {
			this.listener = listener;
			this.userJson = userJson;
		}

		@Override
		public void run() {
			if (userJson != null) {
				listener.onComplete(userJson);
			} else {
				listener.onWeiboException(new WeiboException(
						"{\"error\":\"invalid_access_token\",\"error_code\":21332,\"request\":\"/2/users/show.json\"}"));
			}
		}
	}
}
