package com.pelvaro.sdk.pkop;

/**
 * Private-key operations of the native SSL library (fullsslsdk, loaded by its callers): the
 * PKCS#12 identity is imported once, then PKINIT challenges are signed with it. status holds the
 * library's error code of the last operation (0 = success).
 */
public class NativePKOp {

	public static int status = 0;

	/** Imports a PKCS#12 blob; 0 on success. */
	public static native int importPKCS12DataBlob(byte[] data, String password);

	/** Signs a PKINIT request; null on failure, with status set. */
	public static native byte[] processPkinitOpRequest(byte[] request);

	/** Forgets the imported identity and any operation in progress. */
	public static native void clearPkinitOp();
}
