/*
 * Returns the app's distribution channel, read once from the manifest meta-data and then cached in
 * the default SharedPreferences under "Channel_Id", so later calls read only the cache.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

public class ChannelUtils {

	public static String getChannel(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String channel = prefs.getString("Channel_Id", null);
		// A null cache means this is the first read; if the meta-data value is null too, saving
		// null leaves the key unset, so the manifest is read again on the next call.
		if (channel == null) {
			ApplicationInfo info = getAppInfo(context);
			channel = info.metaData.getString("UMENG_CHANNEL");
			saveChannel(context, channel);
		}

		return channel;
	}

	private static void saveChannel(Context context, String channel) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("Channel_Id", channel);
		editor.commit();
	}

	// 获取包含meta-data的当前程序信息
	public static ApplicationInfo getAppInfo(Context context) {
		ApplicationInfo info = null;
		try {
			info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			// The error is only logged, and null is returned to the caller.
			Log.e("common/Misc", e.getMessage());
		}
		return info;
	}
}
