package com.pelvaro.mdx.lib;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes used to compare keys: performHash(bits, data) is SHA-1/SHA-256/SHA-384/SHA-512 by bit
 * count. Returns null for an unknown size.
 */
public class MDXCryptoFunctions {

	public static byte[] performHash(int bits, byte[] data) {
		String alg;
		switch (bits) {
		case 1:
		case 160: alg = "SHA-1"; break;
		case 256: alg = "SHA-256"; break;
		case 384: alg = "SHA-384"; break;
		case 512: alg = "SHA-512"; break;
		default: return null;
		}
		try {
			return MessageDigest.getInstance(alg).digest(data);
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
