/*
 * Runs ARIA over 16-byte blocks, each encrypted or decrypted on its own with no chaining, and
 * applies PKCS5 padding. update keeps the bytes that fall past the last full block in mRemainData
 * and joins them to the next call through divideData. doFinal either pads the leftover into one
 * closing block or strips and checks the padding after decryption.
 */
package com.privenex.polarisoffice4.cipher;

import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;

public class ARIA {

	private ARIAEngine mAriaEngine;
	private int mMode;
	private final int BLOCK_SIZE = 16;
	/**
	 * Carried tail shorter than one block, or null or empty when nothing is pending.
	 */
	private byte[] mRemainData;
	/**
	 * Reused while the output size stays the same, so a result is only valid until the next
	 * update.
	 */
	private byte[] mResultBuffer;

	public ARIA(byte[] key) throws InvalidKeyException	{
		// The key size in bits comes from the byte length, so a 16-byte key gives 128.
		mAriaEngine = new ARIAEngine(key.length * 8);
		mAriaEngine.setKey(key);
		mAriaEngine.setupRoundKeys();
	}

	public void init(int mode) {
		mMode = mode;
	}
	
	public byte[] update(byte[] buffer) {

		buffer = divideData(buffer);
		if (mResultBuffer == null || mResultBuffer.length != buffer.length) {
			mResultBuffer = new byte[buffer.length];
		}
		// Example: with nothing carried, a 40-byte buffer gives 32 bytes to process here and
		// carries 8, so two blocks are handled.
		for (int i = 0, cnt = buffer.length / BLOCK_SIZE; i < cnt; ++i) {
			try {
				if (mMode == Cipher.ENCRYPT_MODE) {
					System.arraycopy(mAriaEngine.encrypt(buffer, i * BLOCK_SIZE), 0, mResultBuffer
							, i * BLOCK_SIZE, BLOCK_SIZE);
				} else {
					System.arraycopy(mAriaEngine.decrypt(buffer, i * BLOCK_SIZE), 0, mResultBuffer
							, i * BLOCK_SIZE, BLOCK_SIZE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mResultBuffer;
	}

	public byte[] doFinal(byte[] buffer) throws BadPaddingException {

		byte[] data;
		if (mMode == Cipher.ENCRYPT_MODE) {

			byte[] tmp = update(buffer);
			// The closing block is the carried tail plus the pad bytes, so encryption output
			// always grows by one block.
			byte[] pad = makePKCS5Padding();
			data = new byte[tmp.length + pad.length];
			System.arraycopy(tmp, 0, data, 0, tmp.length);
			System.arraycopy(pad, 0, data, tmp.length, pad.length);
			// Clears the tail so a later encryption starts fresh.
			mRemainData = null;
		} else {
			buffer = update(buffer);
			data = removePKCS5Padding(buffer);
		}

		return data;
	}

	private byte[] removePKCS5Padding(byte[] data) throws BadPaddingException {

		// Ciphertext that is not a whole number of blocks leaves a tail here and is rejected.
		if (mRemainData != null) {
			throw new BadPaddingException();
		}

		// The last byte gives the pad count, which must be 1 to 16. Example: a block ending in
		// three 0x03 bytes loses those 3 bytes.
		byte pad = data[data.length - 1];
		if (pad < 1 || pad > BLOCK_SIZE) {
			throw new BadPaddingException();
		}

		for (int i = 0; i < pad; ++i) {
			if (data[data.length - i - 1] != pad) {
				throw new BadPaddingException();
			}
		}

		byte[] res = new byte[data.length - pad];
		System.arraycopy(data, 0, res, 0, res.length);
		return res;
	}

	private byte[] makePKCS5Padding() {
		byte[] padData = new byte[BLOCK_SIZE];
		// Example: a 5-byte tail gives pad value 11, and no tail gives a whole block of 16.
		byte pad = (byte)(BLOCK_SIZE - (mRemainData == null ? 0 : mRemainData.length));

		if (mRemainData != null && mRemainData.length > 0) {
			System.arraycopy(mRemainData, 0, padData, 0, mRemainData.length);
		}

		for (int i = mRemainData == null ? 0 : mRemainData.length; i < BLOCK_SIZE; ++i) {
			padData[i] = pad;
		}

		byte[] encData = null;
		try {
			encData = mAriaEngine.encrypt(padData, 0);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}

		return encData;
	}

	private byte[] divideData(byte[] buffer) {

		byte[] data;
		if (mRemainData == null || mRemainData.length == 0) {
			int remain = buffer.length % BLOCK_SIZE;
			if (remain == 0) {
				data = buffer;
			} else {
				data = new byte[(buffer.length / BLOCK_SIZE) * BLOCK_SIZE];
				mRemainData = new byte[remain];
				System.arraycopy(buffer, 0, data, 0, (buffer.length / BLOCK_SIZE) * BLOCK_SIZE);
				System.arraycopy(buffer, (buffer.length / BLOCK_SIZE) * BLOCK_SIZE, mRemainData, 0, remain);
			}
		} else {
			// Example: a 10-byte tail plus 20 new bytes makes 30, so 16 bytes are processed and 14
			// are carried.
			int remain = (mRemainData.length + buffer.length) % BLOCK_SIZE;
			if (remain == 0) {
				data = new byte[mRemainData.length + buffer.length];
				System.arraycopy(mRemainData, 0, data, 0, mRemainData.length);
				System.arraycopy(buffer, 0, data, mRemainData.length, buffer.length);
				mRemainData = null;
			} else {
				byte[] all = new byte[mRemainData.length + buffer.length];
				System.arraycopy(mRemainData, 0, all, 0, mRemainData.length);
				System.arraycopy(buffer, 0, all, mRemainData.length, buffer.length);
				data = new byte[(all.length / BLOCK_SIZE) * BLOCK_SIZE];
				System.arraycopy(all, 0, data, 0, data.length);
				mRemainData = new byte[remain];
				System.arraycopy(all, data.length, mRemainData, 0, remain);
			}
		}
		return data;
	}
}
