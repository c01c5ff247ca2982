/*
 * Java front end to a native PAC parser reached through JNI. The constructor loads the shared
 * pacloader library once per process, picks a release-specific parser library from the app's
 * native library directory and creates a parser from the script text. Only a true result from
 * createParser sets initialized. findProxyForURL and cleanup check that flag first, and when it is
 * false they log instead of calling native code.
 */
package com.pelvaro.PAC;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import citrix.android.util.Log;

public class PacNative {
	private static final String TAG = "PacNative";
	private static final int VERSION_K = 0;
	private static final int VERSION_L = 1;
	private static final int VERSION_M = 2;
	/**
	 * Static, so pacloader is loaded at most once per process; loadJNI, which is synchronized on
	 * the class, is the only place that sets it.
	 */
	private static boolean jniLoaded = false;
	/**
	 * Per instance: true only after createParser has returned true for this object's script.
	 */
	private boolean initialized = false;
	private static String jniPath = null;

	public PacNative(Context context, String script) {
		ApplicationInfo appInfo = citrix.android.content.Context.getApplicationInfo(context);
		String pathToNativeLib = appInfo.nativeLibraryDir;
		
		Log.d(TAG, "CODENAME: " + android.os.Build.VERSION.CODENAME);
        Log.d(TAG, "INCREMENTAL: " + android.os.Build.VERSION.INCREMENTAL);
        Log.d(TAG, "RELEASE: " + android.os.Build.VERSION.RELEASE);
        Log.d(TAG, "SDK_INT: " + android.os.Build.VERSION.SDK_INT);

		Log.d(TAG, "Native lib path: " + pathToNativeLib);
		Log.d(TAG, "Native lib search path: " + System.getProperty("java.library.path"));

		// Below KitKat, or when pacloader fails to load, the object stays uninitialized and every
		// later call only logs.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			Log.e(TAG, "PAC requires KITKAT or higher");
		} else if (false == loadJNI()) {
			Log.e(TAG, "Failed to load PAC libs");
		} else {
			StringBuilder path = new StringBuilder();

			path.append(pathToNativeLib);
			// Pick the parser library that matches the platform release.
			if (android.os.Build.VERSION_CODES.LOLLIPOP <= android.os.Build.VERSION.SDK_INT) {
				// Example: SDK 22 appends /libpacl.so and SDK 23 appends /libpacm.so; a release
				// string of exactly M also picks /libpacm.so, even when SDK_INT is lower.
				if (isVersionLessThanM()) {
						path.append("/libpacl.so");
				} else {
						path.append("/libpacm.so");
				}
			}
			else
			{
				// Only SDK 19 and 20 reach this branch, since lower levels were rejected above.
				path.append("/libpack.so");
			}
			Log.d(TAG, "pathToNativeLib: " + path.toString());

			// Any exception from the native call leaves initialized false; it is printed, not
			// rethrown.
			try {
				if (createParser(script, path.toString()) == true) {
					initialized = true;
				} else {
					Log.e(TAG, "Failed to create parser");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void cleanup() {
		if (!initialized) {
			Log.e(TAG, "Can't cleanup because !initialized");
		} else {
			try {
				if (destroyParser() == false) {
					Log.e(TAG, "Failed to destroy script engine");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// runs the native parser for the given URL and host
	public String findProxyForURL(String urlString, String host) {
		String result = null;

		if (!initialized) {
			Log.e(TAG, "Cannot findProxyForURL before script engine is initialized");
		} else {
			try {
				result = executeParser(urlString, host);

				// An empty string from the parser becomes null, so callers need only one failure
				// check; an exception also leaves the result null.
				if ((result == null) || (result.length() == 0)) {
					Log.e(TAG, "findProxyForURL failed");
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private native boolean createParser(String script, String pathToNativeLib);

	private native String executeParser(String url, String host);

	private native boolean destroyParser();

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	static public synchronized boolean loadJNI() {
		if (!jniLoaded) {
			try {
				System.loadLibrary("pacloader");
				Log.d(TAG, "PAC libs loaded");
				jniLoaded = true;
			} catch (UnsatisfiedLinkError error) {
				error.printStackTrace();
				Log.e(TAG, "Failed to load PAC libs");
			}
		}
		return jniLoaded;
	}

	private static boolean isVersionLessThanM() {
		boolean lessThanM = false;

		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && !Build.VERSION.RELEASE.equals("M")) {
			lessThanM = true;
		}
		return lessThanM;
	}
}
