/*
 * Content provider that exposes one read-only value: whether Helper reports the proxy socket
 * closed. The value sits at path socketClosed under the authority
 * "<package>.com.pelvaro.managedApp.MITM", and other URIs get a null cursor. The static
 * isSocketClosed reads it through the content resolver. The answer therefore comes from whichever
 * process hosts the provider, not from the caller's.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.worx.sdk.CtxLog;

public class CtxMITMContentProvider extends ContentProvider
{
	private String authority;
	/**
	 * -1 is UriMatcher.NO_MATCH, used for the root; onCreate registers the only code, 1.
	 */
	private final UriMatcher uriMatcher = new UriMatcher(-1);

	public static boolean isSocketClosed(Context context)
	{
		// Clears the calling identity so the query runs as this app's own uid, then restores it
		// after the cursor is closed.
		long memToken = Binder.clearCallingIdentity();
		String authority = context.getPackageName() + "." + "com.pelvaro.managedApp.MITM";
		Uri uri = new Uri.Builder().path("socketClosed").authority(authority).scheme("content").build();
		Cursor c = context.getContentResolver().query(uri, null, null, null, null);
		boolean bClosed = false;
		if (c != null)
		{
			if (c.moveToFirst())
			{
				// Only an int value of 1 counts as closed; a null cursor or an empty one leaves
				// false.
				int result = c.getInt(c.getColumnIndex("socketClosed"));
				if (result == 1)
					bClosed = true;
			}
			c.close();
		}
		Binder.restoreCallingIdentity(memToken);
		return bClosed;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public boolean onCreate()
	{
		// This must match the authority built in isSocketClosed, or that query would not reach the
		// socketClosed branch.
		this.authority = (getContext().getPackageName() + "." + "com.pelvaro.managedApp.MITM");
		this.uriMatcher.addURI(this.authority, "socketClosed", 1);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		MatrixCursor c = null;
		switch (this.uriMatcher.match(uri))
		{
		case 1:
			// A one-column, one-row cursor holding 1 for closed and 0 otherwise.
			c = new MatrixCursor(new String[]
					{ "socketClosed" });
			boolean bClosed = Helper.isSocketClosed();
			c.addRow(new Object[]
					{ Integer.valueOf(bClosed ? 1 : 0) });
			CtxLog.Info("MDX-MITM", "MITM Socket closed = " + bClosed);
			break;
		default:
			// Unknown URIs are logged, and c stays null.
			CtxLog.Error("MDX-MITM", "Unknown uri = " + uri.toString());
		}
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
