/*
 * Adapts the JCE AES cipher to the CipherModule streaming hooks. The key is checked by the
 * superclass. init builds a fresh Cipher for the chosen direction, and update streams chunks
 * through it, finalizing with doFinal on the last chunk.
 */
package com.privenex.polarisoffice4.cipher;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESModule extends CipherModule {
	private Cipher mCipher;
	private SecretKeySpec mKeySpec;
	
	public AESModule(byte[] key) throws InvalidKeyException {
		super(key);
		mKeySpec = new SecretKeySpec(mKey, "AES");
	}
	
	@Override
	public void init(CIPHER_MODE mode) {
		super.init(mode);
		try {
			mCipher = Cipher.getInstance("AES");
			mCipher.init(mode == CIPHER_MODE.ENC ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, mKeySpec);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doFinal() {
		// Drops the cipher, so init must run again before the next update.
		mCipher = null;
	}

	@Override
	public byte[] update(byte[] buffer, boolean last) {
		byte[] result = null;
		try {
			if (!last) {
				result = mCipher.update(buffer);
			} else {
				result =  mCipher.doFinal(buffer);
			}
		} catch (Exception e) {
			// Failures become an unchecked exception so they pass through the ISecureFile
			// signatures, with the original kept as the cause.
			InvalidParameterException ipe = new InvalidParameterException(e.getMessage());
			ipe.initCause(e);
			throw ipe;
		} 
		return result;
	}

	

}
