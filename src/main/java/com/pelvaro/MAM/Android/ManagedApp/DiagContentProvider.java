/*
 * Serves a one-row cursor of three integer logging settings, read fresh from AppStateManager on
 * every query. The uri argument is never checked, so any path under the authority gets the same
 * row. setEnabled flips the switch that query checks. updateLoggingState only sends change
 * notices, so observers must query again to read the new values.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.StateKey;
import com.pelvaro.worx.sdk.CtxLog;

/**
 * Lets diagnostics tools read this app's logging state
 * (content://<package>.com.pelvaro.managedApp.diag/logging: loggingDisabled, loggingLevel,
 * loggingMode). Answers only while enabled; observers of that URI hear of every change.
 */
public class DiagContentProvider extends ContentProvider {

	/**
	 * Volatile so that a setEnabled call on one thread is seen without locking by query, which can
	 * run on a binder thread when another process calls.
	 */
	private static volatile boolean enabled = false;

	static Uri loggingUri(Context context) {
		// The authority begins with the package name, so each app that contains this class has its
		// own URI.
		return Uri.parse("content://" + context.getPackageName() + ".com.pelvaro.managedApp.diag/logging");
	}

	public static void setEnabled(boolean on) {
		enabled = on;
		CtxLog.Detail("MDX-Diag", "diagnostics provider enabled = " + on);
	}

	/** Tells observers the logging state changed; with sync, they are told synchronously. */
	public static void updateLoggingState(boolean sync) {
		// If appContext is still null, no notice is sent and the call does nothing.
		Context context = ManagedAppHelper.appContext;
		if (context != null) {
			context.getContentResolver().notifyChange(loggingUri(context), null, sync);
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Returning null rather than an empty cursor lets a caller tell the disabled state apart
		// from an empty result.
		if (!enabled) return null;
		// The column order must match the order of values in addRow below.
		MatrixCursor c = new MatrixCursor(new String[] { "loggingDisabled", "loggingLevel", "loggingMode" });
		c.addRow(new Object[] { AppStateManager.getIntValue(StateKey.loggingDisabled),
				AppStateManager.getIntValue(StateKey.loggingLevel), AppStateManager.getIntValue(StateKey.loggingMode) });
		return c;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
