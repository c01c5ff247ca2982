package com.pelvaro.sdk.ssl;

import java.net.Socket;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Adds a socket-aware server check to the standard X509TrustManager methods.
 */
public abstract class X509ExtendedTrustManager implements X509TrustManager {
	/**
	 * Checks whether the peer certificate chain is trusted for server
	 * authentication, for the given authentication type and socket.
	 * 
	 * @param chain
	 *            the peer certificate chain.
	 * @param authType
	 *            the authentication type.
	 * @param socket
	 *            the socket of the connection.
	 */
	public abstract void checkServerTrusted(X509Certificate[] chain,
			String authType, Socket socket);

}
