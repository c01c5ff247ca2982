package com.pelvaro.mdx.lib;

import android.content.Context;

import com.pelvaro.worx.sdk.CtxLog;

/**
 * Database gating of the management layer. On a device the VFS shim hooks SQLite file access
 * natively so that database files go through file encryption; here nothing is hooked, only the
 * request is recorded. checkForMDXSDK notes whether the app carries the SDK log class.
 */
public class MDXDatabase {

	private static boolean vfsShimEnabled = false;
	private static boolean sdkPresent = false;

	public static void enableVFSShim(Context context) {
		vfsShimEnabled = true;
		CtxLog.Detail("MDX-Database", "VFS shim requested (no native shim in this build)");
	}

	public static boolean checkForMDXSDK(Context context) {
		try {
			Class.forName("com.pelvaro.worx.sdk.CtxLog", false, context.getClassLoader());
			sdkPresent = true;
		} catch (ClassNotFoundException e) {
			sdkPresent = false;
		}
		CtxLog.Detail("MDX-Database", "MDX SDK present = " + sdkPresent);
		return sdkPresent;
	}
}
