package com.velrato.edu.util;

/**
 * 字符串判断
 */
public class StringUtils {

	/** null, empty or whitespace-only */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** Not blank and not the literal "null" that the server sends for absent values. */
	public static boolean isValidString(String str) {
		// Surrounding spaces are ignored, so " null " is invalid too, but case matters and "NULL"
		// passes.
		return !isBlank(str) && !"null".equals(str.trim());
	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}
}
