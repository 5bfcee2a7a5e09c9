package com.velrato.edu.bean;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.velrato.edu.util.PreferenceUtil;

/**
 * Keeps the Weibo access token of the last Weibo login.
 */
public class SinaAccessTokenKeeper {

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		// A null token leaves the stored uid and token as they were.
		if (token == null) {
			return;
		}
		// Anything reading the token back must use these same keys.
		PreferenceUtil.putString(context, "Weibo_Uid", token.getUid());
		PreferenceUtil.putString(context, "Weibo_Token", token.getToken());
	}
}
