/*
 * Lets components share state through a content provider and static helpers that build URIs under
 * the package-based authority. updateGlobalState and queryGlobalState reach update and query here
 * through the ContentResolver, and an appState update notifies observers registered on the
 * authority root. onCreate must register the four paths on the shared UriMatcher before any URI
 * can match. The global version and blob are static, the proxy id and ports are per-instance
 * fields, and the network-blocked value is stored in ManagedAppHelper.initialized.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.util.Base64;

import com.pelvaro.mdx.lib.Encryption;
import com.pelvaro.worx.sdk.CtxLog;

import java.security.SecureRandom;

/**
 * Serves state kept in process memory through content URIs under the package name plus
 * ".com.pelvaro.managedApp.appState". Values start over when the process restarts.
 */
public class AppStateContentProvider extends ContentProvider{
	private final static int APPSTATE = 1;
	private final static int MITM_STATE = 2;
	private final static int LOOPBACK_PORT = 3;
	private final static int BLOCK_NETWORK = 4;
	/**
	 * Static, so every provider instance in the process shares it; it stays 0 and the blob stays
	 * empty until the first appState update.
	 */
	private static long globalVersion = 0;
	private static String globalStateBlob = "";
    /**
     * Both ports stay at -1 until a mitmState or mitmLoopbackPort update sets them.
     */
    private int proxyPort = -1;
    private int loopbackPort = -1;
    private String proxyId = generateProxyId();
	/**
	 * Built in the static block with NO_MATCH as the result for unknown URIs; paths are added in
	 * onCreate.
	 */
	private static final UriMatcher uriMatcher;
	private String authority;

	// Random URL-safe id of 15 characters
	private static String generateProxyId() {
		// Base64 turns 32 bytes into 44 characters, and the first 15 come from the URL-safe
		// alphabet before any padding. SecureRandom.getSeed is used only when the Encryption
		// helper reports failure.
		byte[] proxyId = new byte[32];
		if (!Encryption.fillWithRandomBytes(proxyId))
			proxyId = SecureRandom.getSeed(32);

		return Base64.encodeToString(proxyId, Base64.NO_WRAP|Base64.URL_SAFE).substring(0,15);
	}

    protected static int updateGlobalState(Context context, GlobalState globalState) {
		// Clears the incoming caller's identity so the resolver call runs as this process, then
		// restores it.
		long token = Binder.clearCallingIdentity();

		ContentValues values = new ContentValues();
		// The version is stored as a decimal string, which update converts back with getAsLong.
		values.put("globalVersion", String.valueOf(globalState.savedElapsedTime));
		values.put("globalStateBlob", globalState.toString());
    	String authority = context.getPackageName() + ".com.pelvaro.managedApp.appState";		
		
		Uri.Builder uriBuilder = new Uri.Builder();
		uriBuilder.path("appState");
		uriBuilder.authority(authority);
		uriBuilder.scheme("content");
		
		// Returns 1 when the provider stored the values, and 0 otherwise.
		int status = context.getContentResolver().update(uriBuilder.build(), values, null, null);
		Binder.restoreCallingIdentity(token);
		return status;
	}
	
    /**
     * The URI has no path and descendants are included, so the observer hears the appState
     * notification sent by update.
     */
    protected static void registerStateObserver(Context context, ContentObserver observer) {
    	String authority = context.getPackageName() + ".com.pelvaro.managedApp.appState";		
		
		Uri.Builder uriBuilder = new Uri.Builder();
		uriBuilder.authority(authority);
		uriBuilder.scheme("content");

		context.getContentResolver().registerContentObserver(uriBuilder.build(), true, observer);
	}

    /**
     * Returns null when the cursor is null or has no row; otherwise returns the version and the
     * blob, in that order, as strings.
     */
    protected static String[] queryGlobalState(Context context) {
		long token = Binder.clearCallingIdentity();
    	String authority = context.getPackageName() + ".com.pelvaro.managedApp.appState";		
		
		Uri.Builder uriBuilder = new Uri.Builder();
		uriBuilder.path("appState");
		uriBuilder.authority(authority);
		uriBuilder.scheme("content");
    	
		String[] result = null;
    	Cursor cursor = context.getContentResolver().query(uriBuilder.build(), null, null, null, null);
    	if (cursor != null) {
    		if (cursor.moveToFirst()) {
    			result = new String[2];
    			result[0] = cursor.getString(cursor.getColumnIndex("globalVersion"));
    			result[1] = cursor.getString(cursor.getColumnIndex("globalStateBlob"));
    		}
    		cursor.close();
    	}
		Binder.restoreCallingIdentity(token);
		return result;		
	}
	
    protected static void unregisterStateObserver(Context context, ContentObserver observer) {
    	context.getContentResolver().unregisterContentObserver(observer);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Do nothin!
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		// Do nothin!
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Do nothin!
		return null;
	}

	@Override
	public boolean onCreate() {
    	authority = getContext().getPackageName() + ".com.pelvaro.managedApp.appState";
		uriMatcher.addURI(authority, "appState", APPSTATE);
		uriMatcher.addURI(authority, "mitmState", MITM_STATE);
		uriMatcher.addURI(authority, "mitmLoopbackPort", LOOPBACK_PORT);
		uriMatcher.addURI(authority, "networkBlocked", BLOCK_NETWORK);
		return true;
	}

	@Override
	public Cursor query(Uri uri,
			String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		
		MatrixCursor cursor = null;
		// An unknown URI is logged and yields a null cursor.
		switch(uriMatcher.match(uri)) {
		case APPSTATE:		
			cursor = new MatrixCursor(new String[] {"globalVersion", "globalStateBlob" });
			cursor.addRow(new Object[] { String.valueOf(globalVersion), globalStateBlob });
			break;
			
		case MITM_STATE:
			cursor = new MatrixCursor(new String[] {"proxyId", "proxyPort" });
			cursor.addRow(new Object[] { proxyId, proxyPort });
			CtxLog.Info("MDX-State", "MITM get proxyId=" + proxyId + " port=" + proxyPort);
			break;
		case LOOPBACK_PORT:
			cursor = new MatrixCursor(new String[] {"loopbackPort" });
			cursor.addRow(new Object[] { loopbackPort });
			CtxLog.Info("MDX-State", "MITM get loopback port=" + loopbackPort);
			break;
		case BLOCK_NETWORK:
			cursor = new MatrixCursor(new String[] {"networkBlocked" });
			// Reports the current value of ManagedAppHelper.initialized under the column
			// networkBlocked.
			cursor.addRow(new Object[] { ManagedAppHelper.initialized });
			CtxLog.Info("MDX-State", "MITM get network blocked =" + Boolean.toString(ManagedAppHelper.initialized));
			break;
		default:
			CtxLog.Error("MDX-State", "Unknown uri = " + uri.toString());
			break;
		}
		
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {		
		
		int result = 0;
		// Returns 1 for a matched path with non-null values, and 0 for an unknown URI or null
		// values.
		switch(uriMatcher.match(uri)) {
		case APPSTATE:
			if (values != null) {
				// Expects both keys to be present, since a missing globalVersion unboxes a null
				// Long.
				globalVersion = values.getAsLong("globalVersion");
				globalStateBlob = values.getAsString("globalStateBlob");
				// This notification is what reaches observers added through registerStateObserver.
				getContext().getContentResolver().notifyChange(uri, null);
				result = 1;
			}
			break;
		case MITM_STATE:
			if (values != null) {
				// Only keys that are present change; e.g. sending only proxyPort keeps the current
				// proxyId.
				if(values.containsKey("proxyId")) {
					proxyId = values.getAsString("proxyId");
				}
				if(values.containsKey("proxyPort")) {
					proxyPort = values.getAsInteger("proxyPort");
				}				
				
				CtxLog.Info("MDX-State", "MITM set proxyId=" + proxyId + " port=" + proxyPort);
				result = 1;
			}
			break;
		case LOOPBACK_PORT:
			if (values != null) {
				loopbackPort = values.getAsInteger("loopbackPort");
				CtxLog.Info("MDX-State", "MITM set loopback port=" + loopbackPort);
				result = 1;
			}
			break;
		case BLOCK_NETWORK:
			if (values != null) {
				// The networkBlocked value is written into ManagedAppHelper.initialized, which
				// query reads back.
				ManagedAppHelper.initialized = values.getAsBoolean("networkBlocked");				
				CtxLog.Info("MDX-State", "MITM set network blocked=" + Boolean.toString(ManagedAppHelper.initialized));
				result = 1;
			}
			break;
		default:
			CtxLog.Error("MDX-State", "Unknown uri = " + uri.toString());
			break;			
		}
		return result;
	}

	static
	{
		// Created once per process, before any instance's onCreate adds paths to it.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	}	
}
