/*
 * Looks up the package info of the running app itself; flags 0 asks for no optional sections.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 当前程序的包信息
 */
public class AppInfo {

	/** null if the package cannot be found */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Callers must check for null.
			return null;
		}
	}
}
