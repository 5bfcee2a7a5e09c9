package com.velrato.edu.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfo {

	/** ANDROID_ID, or a random id made once and kept in preferences when there is none. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A blank ANDROID_ID falls back to the stored UUID, so the id stays stable across calls.
		if (StringUtils.isBlank(id)) {
			id = PreferenceUtil.getString(context, "Device_Id");
			if (StringUtils.isBlank(id)) {
				id = UUID.randomUUID().toString();
				// Committed before returning, so the next call reads the same id.
				PreferenceUtil.putString(context, "Device_Id", id);
			}
		}
		return id;
	}
}
