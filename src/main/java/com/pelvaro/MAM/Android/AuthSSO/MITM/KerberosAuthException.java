/*
 * IOException subtype that HttpsHandler catches to retry through AG.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.IOException;

public class KerberosAuthException extends IOException {
	private static final long serialVersionUID = 1L;
}
