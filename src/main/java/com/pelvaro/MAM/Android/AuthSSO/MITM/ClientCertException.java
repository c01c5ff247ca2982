/*
 * IOException without a message, thrown by the client certificate interceptor.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.IOException;

public class ClientCertException extends IOException {
	private static final long serialVersionUID = 1L;

	public ClientCertException() {
		super();
	}
}
