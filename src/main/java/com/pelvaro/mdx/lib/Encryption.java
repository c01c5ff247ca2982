package com.pelvaro.mdx.lib;

import java.security.SecureRandom;

/**
 * Random material for the management layer.
 */
public class Encryption {

	private static final SecureRandom random = new SecureRandom();

	/** Fills the array with random bytes; false when it could not. */
	public static boolean fillWithRandomBytes(byte[] data) {
		if (data == null) return false;
		try {
			random.nextBytes(data);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
