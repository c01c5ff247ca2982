/*
 * Static forwarders for javax.net.ssl.HttpsURLConnection. Instance methods take the connection as
 * an untyped first argument and cast it. The default verifier and default socket factory methods
 * call the platform's static methods directly. Every method returns or sets exactly what the real
 * connection does, with no checks or changes applied.
 */
package citrix.javax.net.ssl;

import citrix.InterceptMethod;

/**
 * This class wraps javax.net.ssl.HttpsURLConnection
 */
public class HttpsURLConnection extends citrix.java.net.HttpURLConnection {
	protected javax.net.ssl.HostnameVerifier hostnameVerifier;

	// get methods
	@InterceptMethod
	public static String getCipherSuite(Object obj) {
		// Throws ClassCastException if obj is not a javax.net.ssl.HttpsURLConnection. The same
		// cast rule holds for every method here that takes obj.
		return ((javax.net.ssl.HttpsURLConnection) obj).getCipherSuite();
	}

	@InterceptMethod
	public static javax.net.ssl.HostnameVerifier getDefaultHostnameVerifier() {
		return javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier();
	}

	@InterceptMethod
	public static javax.net.ssl.SSLSocketFactory getDefaultSSLSocketFactory() {
		return javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();
	}

	@InterceptMethod
	public static javax.net.ssl.HostnameVerifier getHostnameVerifier(Object obj) {
		return ((javax.net.ssl.HttpsURLConnection) obj).getHostnameVerifier();
	}

	@InterceptMethod
	public static java.security.cert.Certificate[] getLocalCertificates(Object obj) {
		return ((javax.net.ssl.HttpsURLConnection) obj).getLocalCertificates();
	}

	@InterceptMethod
	public static java.security.Principal getLocalPrincipal(Object obj) {
		return ((javax.net.ssl.HttpsURLConnection) obj).getLocalPrincipal();
	}

	@InterceptMethod
	public static java.security.Principal getPeerPrincipal(Object obj) throws javax.net.ssl.SSLPeerUnverifiedException {
		// SSLPeerUnverifiedException from the real connection propagates unchanged when the peer's
		// identity has not been established.
		return ((javax.net.ssl.HttpsURLConnection) obj).getPeerPrincipal();
	}

	@InterceptMethod
	public static javax.net.ssl.SSLSocketFactory getSSLSocketFactory(Object obj) {
		return ((javax.net.ssl.HttpsURLConnection) obj).getSSLSocketFactory();
	}

	@InterceptMethod
	public static java.security.cert.Certificate[] getServerCertificates(Object obj)
			throws javax.net.ssl.SSLPeerUnverifiedException {
		return ((javax.net.ssl.HttpsURLConnection) obj).getServerCertificates();
	}

	// set methods
	@InterceptMethod
	public static void setDefaultHostnameVerifier(javax.net.ssl.HostnameVerifier verifier) {
		// Changes the process-wide default, which applies to connections created afterward rather
		// than to a single connection.
		javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(verifier);
	}

	@InterceptMethod
	public static void setDefaultSSLSocketFactory(javax.net.ssl.SSLSocketFactory factory) {
		// Like the default verifier, this replaces the factory that later connections start with.
		javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(factory);
	}

	/**
	 * Affects only the given connection. The process-wide default set above is left untouched.
	 */
	@InterceptMethod
	public static void setHostnameVerifier(Object obj, javax.net.ssl.HostnameVerifier verifier) {
		((javax.net.ssl.HttpsURLConnection) obj).setHostnameVerifier(verifier);
	}

	@InterceptMethod
	public static void setSSLSocketFactory(Object obj, javax.net.ssl.SSLSocketFactory factory) {
		((javax.net.ssl.HttpsURLConnection) obj).setSSLSocketFactory(factory);
	}
}
