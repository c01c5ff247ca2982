package com.pelvaro.sdk.ssl;

import java.net.Socket;

/**
 * Chooses the client certificate when the native SSL library asks for one: returns the index of
 * the chosen handle, or -1 for none. getPasswordForSmartcard gives the smartcard PIN, or null.
 */
public interface ClientCertificateSelector {
	String getPasswordForSmartcard();

	int selectCertificateByHandle(String[] handles, Socket socket);
}
