/*
 * Produces the lowercase hex MD5 of a string's bytes in the platform default charset, or null when
 * MD5 is unavailable; md5Half keeps the 16 characters at indexes 8 to 23.
 */
package com.velrato.edu.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	private static String byteToHex(final byte b) {
		// Same as b & 0xFF: byte -1 gives 127 + 128 = 255, which is written "ff".
		int value = (b & 0x7F) + (b < 0 ? 128 : 0);
		return ((value < 16 ? "0" : "") + Integer.toHexString(value).toLowerCase());
	}

	public static String md5(String str) {
		MessageDigest algorithm = null;
		try {
			algorithm = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException ex) {
			return null;
		}

		StringBuffer md5 = new StringBuffer();
		byte[] bytes = str.getBytes();
		algorithm.update(bytes, 0, bytes.length);
		byte[] digest = algorithm.digest();
		for (int i = 0; i < digest.length; i++) {
			md5.append(byteToHex(digest[i]));
		}
		return md5.toString();
	}

	public static String md5Half(String str) {
		return md5(str).subSequence(8, 24).toString();
	}
}
