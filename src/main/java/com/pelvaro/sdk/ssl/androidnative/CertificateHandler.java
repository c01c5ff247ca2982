package com.pelvaro.sdk.ssl.androidnative;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

public class CertificateHandler {
	
	private CertificateHandler() {
	}
	
	private static native byte[] getBinaryCertificateImage(String handle);
	
	/**
	 * map from certHandle to X509Cert.
	 * @param handle the certHandle
	 * @return the X509Cert instance extracted from handle
	 * @throws CertificateException
	 */
	public static X509Certificate getX509CertFromHandle(String handle) throws CertificateException {
		byte[] encoded = getBinaryCertificateImage(handle);
		if (Debug.isON) Debug.logd("getBinaryCertificateImage returned "+(encoded != null ? encoded.length : 0)+" bytes with encoded cert");
		return X509Certificate.getInstance(encoded);
	}
}
