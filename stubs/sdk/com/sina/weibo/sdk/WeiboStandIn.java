/*
 * Not part of the Sina Weibo SDK: the account side of this project's Weibo SDK stand-in (the SDK
 * is served by no registry, and there is neither a Weibo app nor Weibo's server here). Until a test
 * calls setAuthorizedUser, nobody is logged in to Weibo, so SsoHandler.authorize reports onCancel.
 * Once set, authorize completes with that user's token and UsersAPI.show answers that user.
 */
package com.sina.weibo.sdk;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboStandIn {

	private static final long EXPIRES_IN_SECONDS = 157679999L;

	private static String userJson;
	private static long userId;

	private WeiboStandIn() {
	}

	/** For tests: the Weibo user who accepts the app's authorisation request. */
	public static void setAuthorizedUser(long id, String name, String profileImageUrl) {
		try {
			JSONObject user = new JSONObject();
			user.put("id", id);
			user.put("idstr", String.valueOf(id));
			user.put("screen_name", name);
			user.put("name", name);
			user.put("profile_image_url", profileImageUrl);
			userJson = user.toString();
			userId = id;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** For tests: nobody logged in to Weibo again. */
	public static void reset() {
		userJson = null;
		userId = 0;
	}

	/** What SsoHandler.authorize hands to onComplete, or null when the login is cancelled. */
	public static Bundle authorizeValues() {
		if (userJson == null) {
			return null;
		}
		Bundle values = new Bundle();
		values.putString("uid", String.valueOf(userId));
		values.putString("access_token", tokenFor(userId));
		values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
		return values;
	}

	/** users/show: the user's JSON when the token is that user's, else null. */
	public static String showUser(String accessToken, long uid) {
		if (userJson == null || uid != userId || !tokenFor(userId).equals(accessToken)) {
			return null;
		}
		return userJson;
	}

	private static String tokenFor(long id) {
		return "2.00standin" + id;
	}
}
