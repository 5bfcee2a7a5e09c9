/*
 * Stand-in for Baidu Push's com.baidu.android.pushservice.PushManager (the SDK is served by no
 * registry, and there is no Baidu push server here). startWork binds at once: it makes up this
 * device's userId and channelId (kept in a private preferences file, so they stay the same across
 * starts) and broadcasts the bind result to the app's own package, where the receiver declared in
 * the manifest for PushConstants.ACTION_RECEIVE (a FrontiaPushMessageReceiver) gets
 * onBind(context, 0, appid, userId, channelId, requestId).
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {

	private static final String PREFS = "baidu_push_standin";
	private static final Random RANDOM = new Random();

	private PushManager() {
	}

	public static void startWork(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String userId = prefs.getString("user_id", null);
		String channelId = prefs.getString("channel_id", null);
		if (userId == null || channelId == null) {
			userId = randomDigits(18);
			channelId = randomDigits(19);
			prefs.edit().putString("user_id", userId).putString("channel_id", channelId).commit();
		}
		// Baidu's server assigns the real app id; here it comes from the key's hash, widened to
		// long so Math.abs never stays negative.
		String appid = String.valueOf(Math.abs((long) String.valueOf(apiKey).hashCode()));

		Intent intent = new Intent(PushConstants.ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND);
		intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
		intent.putExtra(PushConstants.EXTRA_APP_ID, appid);
		intent.putExtra(PushConstants.EXTRA_USER_ID, userId);
		intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
		intent.putExtra(PushConstants.EXTRA_REQUEST_ID, randomDigits(10));
		context.sendBroadcast(intent);
	}

	private static String randomDigits(int length) {
		StringBuilder sb = new StringBuilder(length);
		sb.append((char) ('1' + RANDOM.nextInt(9)));
		while (sb.length() < length) {
			sb.append((char) ('0' + RANDOM.nextInt(10)));
		}
		return sb.toString();
	}
}
