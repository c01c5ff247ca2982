package com.pelvaro.PAC;

import android.content.Context;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class PacHelper {
	public static final int INVALID_PORT = -1;
	public static final String TAG = "PacHelper";
	/**
	 * Shared by all callers. close() replaces it, so the next getPort binds afresh.
	 */
	private static PacConnection conn = new PacConnection();

	/**
	 * Unbind from the shared PAC connection.
	 */
	public static synchronized void close(Context context) {
		conn.unbind(context);

		// A new connection ensures a later getPort never reuses the unbound one.
		conn = new PacConnection();
	}

	/**
	 * Utility that tells whether the URL references a file
	 * or just a host.
	 * @param url                 URL to test
	 * @return                    true if contains file
	 */
	public static boolean containsFile(URL url) {
		boolean isFile = true;

		// A null URL or an empty file part counts as host-only.
		if (url == null || TextUtils.isEmpty(citrix.java.net.URL.getFile(url))) {
			isFile = false;
		}
		return isFile;
	}

	/**
	 * Binds to the PAC service and returns its port.
	 *
	 * @param map           Optional remapping of ports
	 *
	 * @return	port	Will be INVALID_PORT if unsuccessful.
	 */
	public static synchronized int getPort(Context context, String url, int[] map) {
		int port = INVALID_PORT;

		if (conn.bind(context, url, map)) {
			port = conn.getPort();
		}
		return port;
	}

	/**
	 * Translates a string into a URL.
	 * @param string              String to translate.
	 * @return                    URL or null on failure to translate.
	 */
	public static URL stringToURL(String string) {
		URL url = null;

		if (!TextUtils.isEmpty(string)) {
			// If no protocol scheme is included in the string, assume http.
			String spec = new String(string);

			if (!(spec.startsWith("http://") || spec.startsWith("https://"))) {
				spec = "http://" + string;
			}

			try {
				// Malformed input yields null rather than an exception.
				url = citrix.java.net.URL.createObject(spec);
			} catch (MalformedURLException e) {
			}
		}
		return url;
	}

} // End of PacHelper class definition
