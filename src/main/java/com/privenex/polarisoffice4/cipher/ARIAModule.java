/*
 * Bridges CipherModule to ARIA. It maps ENC and DEC onto the Cipher mode constants, and sends the
 * last chunk to ARIA.doFinal and every other chunk to ARIA.update.
 */
package com.privenex.polarisoffice4.cipher;

import citrix.android.util.Log;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;

import javax.crypto.Cipher;

public class ARIAModule extends CipherModule {

	private ARIA mAria;

	public ARIAModule(byte[] key) throws InvalidKeyException {
		super(key);
		mAria = new ARIA(mKey);
	}

	@Override
	public void init(CIPHER_MODE mode) {
		super.init(mode);
		Log.e("","ARIAModule init");
		mAria.init(mode == CIPHER_MODE.ENC ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE);
	}

	@Override
	public void doFinal() {

	}

	@Override
	public byte[] update(byte[] buffer, boolean last) throws InvalidParameterException {
		byte[] data = null;
		try {
			if (last) {
				data = mAria.doFinal(buffer);
			} else {
				data = mAria.update(buffer);
			}
		} catch (Exception e) {
			// Padding and other errors are rethrown unchecked, keeping the cause.
			InvalidParameterException ipe = new InvalidParameterException(e.getMessage());
			ipe.initCause(e);
			throw ipe;
		}
		return data;
	}

}
