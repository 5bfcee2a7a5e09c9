/*
 * Reads one application meta-data entry from the manifest through the package manager.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取AndroidManifest中application的meta-data
 */
public class AppConfig {

	/** The meta-data value under key, or null if there is none. */
	public static String getValue(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the application declares none; a value of any type comes back
			// as its toString.
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package not being found gives null, as a missing key does.
			return null;
		}
	}
}
