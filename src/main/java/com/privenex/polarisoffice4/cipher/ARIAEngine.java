/*
 * Wraps two BouncyCastle ARIA engines, one set up to encrypt and one to decrypt, each working on
 * one 16-byte block per call. The constructor fixes the key size and setKey stores the key; the
 * round keys are built either by setupRoundKeys or, on first use, by encrypt or decrypt. Both
 * engines are always rebuilt together from the same stored key.
 */
package com.privenex.polarisoffice4.cipher;

import java.security.InvalidKeyException;

import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The ARIA block cipher (16-byte blocks, 128/192/256-bit keys) as ARIA uses it, over BouncyCastle's
 * ARIAEngine.
 */
public class ARIAEngine {

	/**
	 * Each encrypt or decrypt call reads 16 bytes from the offset and returns them in a new
	 * 16-byte array.
	 */
	private static final int BLOCK_SIZE = 16;

	private int mKeySize;
	private byte[] mKey;
	private org.bouncycastle.crypto.engines.ARIAEngine mEncEngine;
	private org.bouncycastle.crypto.engines.ARIAEngine mDecEngine;

	public ARIAEngine(int keySize) throws InvalidKeyException {
		if (keySize != 128 && keySize != 192 && keySize != 256) {
			throw new InvalidKeyException("keySize=" + keySize);
		}
		mKeySize = keySize;
	}

	public void setKey(byte[] key) throws InvalidKeyException {
		// A longer key is accepted and only its first mKeySize/8 bytes are kept: for example, a
		// 32-byte key with a 128-bit key size keeps bytes 0 to 15.
		if (key == null || key.length * 8 < mKeySize) {
			throw new InvalidKeyException();
		}
		mKey = new byte[mKeySize / 8];
		System.arraycopy(key, 0, mKey, 0, mKey.length);
		// Dropping both engines makes the next encrypt or decrypt rebuild the round keys from the
		// new key.
		mEncEngine = null;
		mDecEngine = null;
	}

	public void setupRoundKeys() throws InvalidKeyException {
		if (mKey == null) {
			throw new InvalidKeyException();
		}
		mEncEngine = new org.bouncycastle.crypto.engines.ARIAEngine();
		mEncEngine.init(true, new KeyParameter(mKey));
		mDecEngine = new org.bouncycastle.crypto.engines.ARIAEngine();
		mDecEngine.init(false, new KeyParameter(mKey));
	}

	public byte[] encrypt(byte[] in, int offset) throws InvalidKeyException {
		if (mEncEngine == null) {
			setupRoundKeys();
		}
		byte[] out = new byte[BLOCK_SIZE];
		mEncEngine.processBlock(in, offset, out, 0);
		return out;
	}

	public byte[] decrypt(byte[] in, int offset) throws InvalidKeyException {
		if (mDecEngine == null) {
			setupRoundKeys();
		}
		byte[] out = new byte[BLOCK_SIZE];
		mDecEngine.processBlock(in, offset, out, 0);
		return out;
	}
}
