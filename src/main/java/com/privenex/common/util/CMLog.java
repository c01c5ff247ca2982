package com.privenex.common.util;

import citrix.android.util.Log;

/**
 * Log of the common layer and the screens: each call goes out under one tag with the caller's
 * tag in brackets, through the managed Log.
 */
public class CMLog {

	private static final String TAG = "[Office]";

	/**
	 * Logs ste[0], so callers pass a trace taken at their own call site.
	 */
	public static void trace(StackTraceElement[] ste) {
		Log.d(TAG, "[Line:" + ste[0].getLineNumber() + "] [" + ste[0].getClassName() + "]" + " " + ste[0].getMethodName());
	}

	public static void w(final String TAGNAME, final String message) {
		Log.w(TAG, "[" + TAGNAME + "]" + " " + message);
	}

	public static void d(final String TAGNAME, final String message) {
		Log.d(TAG, "[" + TAGNAME + "]" + " " + message);
	}

	public static void e(final String TAGNAME, final String message) {
		Log.e(TAG, "[" + TAGNAME + "]" + " " + message);
	}

	public static void v(final String TAGNAME, final String message) {
		Log.v(TAG, "[" + TAGNAME + "]" + " " + message);
	}

	public static void i(final String TAGNAME, final String message) {
		Log.i(TAG, "[" + TAGNAME + "]" + " " + message);
	}
}
