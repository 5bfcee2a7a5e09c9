/*
 * Thin typed getters and setters over SharedPreferences, split between one fixed global file and a
 * separate file for each user name.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One global preference store, plus one store per user: the user name is the preference file key.
 * Missing values read as "", 0 or false.
 */
public class PreferenceUtil {
	/**
	 * Name of the file that every non-user getter and setter uses; renaming it would leave earlier
	 * saved values behind in the old file.
	 */
	private static final String GLOBAL = "TripEducation";

	private static SharedPreferences global(Context context) {
		return context.getSharedPreferences(GLOBAL, Context.MODE_PRIVATE);
	}

	private static SharedPreferences user(Context context, String user) {
		// The file name is the user string with a "User_" prefix, so user "ann" reads and writes
		// "User_ann", kept apart from the global file.
		return context.getSharedPreferences("User_" + user, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		return global(context).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		// commit() writes synchronously and blocks the caller until the file is saved; every
		// setter in this class does the same.
		global(context).edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key) {
		// The default is false, so an absent key and a stored false read the same.
		return getBoolean(context, key, false);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return global(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		global(context).edit().putBoolean(key, value).commit();
	}

	public static int getInt(Context context, String key) {
		return global(context).getInt(key, 0);
	}

	public static void putInt(Context context, String key, int value) {
		global(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key) {
		return global(context).getLong(key, 0);
	}

	public static void putLong(Context context, String key, long value) {
		global(context).edit().putLong(key, value).commit();
	}

	/**
	 * The same key can hold a different value for each user, because each user name maps to its
	 * own file.
	 */
	public static String getUserString(Context context, String user, String key) {
		return user(context, user).getString(key, "");
	}

	public static void setUserString(Context context, String user, String key, String value) {
		user(context, user).edit().putString(key, value).commit();
	}

	public static int getUserInt(Context context, String user, String key) {
		return user(context, user).getInt(key, 0);
	}

	public static void setUserInt(Context context, String user, String key, int value) {
		user(context, user).edit().putInt(key, value).commit();
	}

	public static long getUserLong(Context context, String user, String key) {
		return user(context, user).getLong(key, 0);
	}

	public static void setUserLong(Context context, String user, String key, long value) {
		user(context, user).edit().putLong(key, value).commit();
	}

	public static boolean getUserBoolean(Context context, String user, String key) {
		return user(context, user).getBoolean(key, false);
	}

	public static void setUserBoolean(Context context, String user, String key, boolean value) {
		user(context, user).edit().putBoolean(key, value).commit();
	}
}
