/*
 * Forwards connection calls by casting the first argument to java.net.HttpURLConnection, letting
 * the platform's exceptions reach the caller.
 */
package citrix.java.net;

import citrix.InterceptMethod;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * This class wraps java.net.HttpURLConnection; the URLConnection calls are inherited.
 */
public class HttpURLConnection extends URLConnection {

	@InterceptMethod
	public static void disconnect(Object connection) {
		((java.net.HttpURLConnection) connection).disconnect();
	}

	@InterceptMethod
	public static int getResponseCode(Object connection) throws IOException {
		return ((java.net.HttpURLConnection) connection).getResponseCode();
	}

	/**
	 * ProtocolException arises when the method is not valid for HTTP or the connection is already
	 * made.
	 */
	@InterceptMethod
	public static void setRequestMethod(Object connection, String method) throws ProtocolException {
		((java.net.HttpURLConnection) connection).setRequestMethod(method);
	}
}
