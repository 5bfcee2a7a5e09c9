/*
 * RSA-encrypts one block under a public key with PKCS#1 v1.5 padding, so the data may be at most
 * the key length in bytes minus 11.
 */
package com.velrato.edu.util;

import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * RSA加密
 */
public class RsaUtils {

	public static byte[] encrypt(PublicKey key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}
}
