/*
 * Builds TLS sockets for Apache HttpClient from an SSLContext that is created on first use from
 * the key and trust managers passed to the constructor. connectSocket makes or reuses an SSL
 * socket, binds it locally if asked, connects with the timeouts taken from HttpParams, then checks
 * the host name against the peer certificate with browser-compatible rules. Both createSocket
 * overloads go through getSSLContext, so all sockets share one context.
 */
package com.pelvaro.MAM.Android.AuthSSO.csreq;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class CSSSLSocketFactory implements LayeredSocketFactory, SocketFactory {

	private static final String TLS = "TLS";
	private static final X509HostnameVerifier HOSTNAME_VERIFIER = new BrowserCompatHostnameVerifier();
	/**
	 * Stays null until the first socket is requested; getSSLContext then fills it once and reuses
	 * it for every later socket.
	 */
	private SSLContext sslcontext = null;
	private KeyManager[] mKeyManager;
	private TrustManager[] mTrustManager;

	public CSSSLSocketFactory(KeyManager[] keymanager, TrustManager[] trustManager) {
		this.mKeyManager = keymanager;	
		this.mTrustManager = trustManager;
	}

	private SSLContext getSSLContext() throws IOException {
		if (this.sslcontext == null) {
			try {
				this.sslcontext = SSLContext.getInstance(TLS);
				// A null SecureRandom makes JSSE use its default source of randomness.
				this.sslcontext.init(mKeyManager, mTrustManager, null);
			} catch (Exception ex) {
				// Failures such as an unknown protocol or a failed init are rethrown as
				// IOException, because the socket factory methods may only throw that type.
				throw new IOException(ex.getMessage());
			}
		}
		return this.sslcontext;
	}

	private void verifyHostname(SSLSocket sslsock, String host) throws IOException {
		try {
			// If the name check fails, the socket is closed so the caller never gets a connected
			// socket whose host was not verified; errors from close are swallowed so the original
			// exception is the one rethrown.
			HOSTNAME_VERIFIER.verify(host, sslsock);
		} catch (IOException iox) {
			try {
				sslsock.close();
			} catch (Exception x) {
			}
			throw iox;
		}
	}

	public Socket connectSocket(Socket socket, String host, int port,
			InetAddress localAddress, int localPort, HttpParams params)
					throws IOException {
		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		// A socket passed in is cast to SSLSocket, so it must come from createSocket(); any other
		// socket type gives a ClassCastException.
		SSLSocket sslsock = (SSLSocket) ((socket != null) ? socket
				: createSocket());

		// Binding happens only when a local address or a positive port was asked for; for example
		// an address with port -1 is bound with port 0, which lets the system pick a free port.
		if ((localAddress != null) || (localPort > 0)) {
			// we need to bind explicitly
			if (localPort < 0) {
				localPort = 0; // indicates "any"
			}

			InetSocketAddress isa = new InetSocketAddress(localAddress,
					localPort);
			sslsock.bind(isa);
		}

		sslsock.connect(remoteAddress, connTimeout);
		// Set before verifyHostname, so reading the peer certificate, which needs the handshake,
		// is bounded by the read timeout.
		sslsock.setSoTimeout(soTimeout);
		verifyHostname(sslsock, host);
		return sslsock;
	}

	public Socket createSocket() throws IOException {
		return getSSLContext().getSocketFactory().createSocket();
	}

	/**
	 * Layers TLS over an existing connected socket; autoClose decides whether closing the TLS
	 * socket also closes the one beneath it.
	 */
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		return getSSLContext().getSocketFactory().createSocket(socket, host,
				port, autoClose);
	}

	/**
	 * Any two instances are equal whatever managers they hold, and hashCode uses the class hash so
	 * the two stay consistent.
	 */
	public boolean equals(Object obj) {
		return ((obj != null) && obj.getClass().equals(CSSSLSocketFactory.class));
	}

	public int hashCode() {
		return CSSSLSocketFactory.class.hashCode();
	}

	public boolean isSecure(Socket socket) {
		return true;
	}

	
}
