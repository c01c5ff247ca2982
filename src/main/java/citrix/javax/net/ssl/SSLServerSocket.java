/*
 * Static forwarders for javax.net.ssl.SSLServerSocket. Each one takes the socket as an untyped
 * first argument, casts it, and calls the matching getter or setter with no checks added, so
 * results and exceptions are those of the real socket.
 */
package citrix.javax.net.ssl;

import citrix.InterceptMethod;

/**
 * This class wraps javax.net.ssl.SSLServerSocket
 */
public class SSLServerSocket extends citrix.java.net.ServerSocket {

	@InterceptMethod
	public static boolean getEnableSessionCreation(Object obj) {
		// Throws ClassCastException if obj is not a javax.net.ssl.SSLServerSocket. The same holds
		// for each method here.
		return ((javax.net.ssl.SSLServerSocket) obj).getEnableSessionCreation();
	}

	@InterceptMethod
	public static String[] getEnabledCipherSuites(Object obj) {
		// Enabled suites are the subset of the supported suites that handshakes may use. The full
		// list comes from getSupportedCipherSuites.
		return ((javax.net.ssl.SSLServerSocket) obj).getEnabledCipherSuites();
	}

	@InterceptMethod
	public static String[] getEnabledProtocols(Object obj) {
		return ((javax.net.ssl.SSLServerSocket) obj).getEnabledProtocols();
	}

	@InterceptMethod
	public static boolean getNeedClientAuth(Object obj) {
		return ((javax.net.ssl.SSLServerSocket) obj).getNeedClientAuth();
	}

	@InterceptMethod
	public static String[] getSupportedCipherSuites(Object obj) {
		return ((javax.net.ssl.SSLServerSocket) obj).getSupportedCipherSuites();
	}

	@InterceptMethod
	public static String[] getSupportedProtocols(Object obj) {
		return ((javax.net.ssl.SSLServerSocket) obj).getSupportedProtocols();
	}

	@InterceptMethod
	public static boolean getUseClientMode(Object obj) {
		return ((javax.net.ssl.SSLServerSocket) obj).getUseClientMode();
	}

	@InterceptMethod
	public static boolean getWantClientAuth(Object obj) {
		return ((javax.net.ssl.SSLServerSocket) obj).getWantClientAuth();
	}

	@InterceptMethod
	public static void setEnableSessionCreation(Object obj, boolean val) {
		((javax.net.ssl.SSLServerSocket) obj).setEnableSessionCreation(val);
	}

	/**
	 * The real socket rejects a null array or unsupported suite names with
	 * IllegalArgumentException, which passes through unchanged.
	 */
	@InterceptMethod
	public static void setEnabledCipherSuites(Object obj, String[] val) {
		((javax.net.ssl.SSLServerSocket) obj).setEnabledCipherSuites(val);
	}

	@InterceptMethod
	public static void setEnabledProtocols(Object obj, String[] protocols) {
		((javax.net.ssl.SSLServerSocket) obj).setEnabledProtocols(protocols);
	}

	/**
	 * In the platform API, need and want client authentication replace each other, so setting one
	 * clears the other.
	 */
	@InterceptMethod
	public static void setNeedClientAuth(Object obj, boolean val) {
		((javax.net.ssl.SSLServerSocket) obj).setNeedClientAuth(val);
	}

	/**
	 * Client mode makes accepted connections take the client role in the handshake.
	 */
	@InterceptMethod
	public static void setUseClientMode(Object obj, boolean val) {
		((javax.net.ssl.SSLServerSocket) obj).setUseClientMode(val);
	}

	@InterceptMethod
	public static void setWantClientAuth(Object obj, boolean val) {
		((javax.net.ssl.SSLServerSocket) obj).setWantClientAuth(val);
	}
}
