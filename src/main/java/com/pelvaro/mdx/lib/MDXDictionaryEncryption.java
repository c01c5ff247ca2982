package com.pelvaro.mdx.lib;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.pelvaro.worx.sdk.CtxLog;

/**
 * Encryption of shared dictionaries: AES-256/CBC/PKCS5 with a random IV put before the cipher
 * text. The key is SHA-256 of halfKey, salt and user name. encrypt/decrypt return null on failure.
 */
public class MDXDictionaryEncryption {

	private final byte[] key;

	public MDXDictionaryEncryption(byte[] key) {
		this.key = key;
	}

	/** Name of the bundle entry holding the dictionary half key for a security group. */
	public static String keyName(String securityGroup) {
		return "Mam_Encryption_Key2-vault-secgroup:" + securityGroup;
	}

	public static byte[] buildKey(byte[] halfKey, byte[] salt, String user) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			if (halfKey != null) md.update(halfKey);
			if (salt != null) md.update(salt);
			if (user != null) md.update(user.getBytes("UTF-8"));
			return md.digest();
		} catch (Exception e) {
			CtxLog.Error("MDX-DictionaryEncryption", "buildKey failed", e);
			return null;
		}
	}

	public byte[] encrypt(byte[] data) {
		if (key == null || data == null) return null;
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			byte[] body = c.doFinal(data);
			byte[] out = new byte[iv.length + body.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(body, 0, out, iv.length, body.length);
			return out;
		} catch (GeneralSecurityException e) {
			CtxLog.Error("MDX-DictionaryEncryption", "encrypt failed", e);
			return null;
		}
	}

	public byte[] decrypt(byte[] data) {
		if (key == null || data == null || data.length < 17) return null;
		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
			return c.doFinal(data, 16, data.length - 16);
		} catch (GeneralSecurityException e) {
			CtxLog.Error("MDX-DictionaryEncryption", "decrypt failed", e);
			return null;
		}
	}
}
