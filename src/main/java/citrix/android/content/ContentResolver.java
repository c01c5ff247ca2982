/*
 * Forwards content-provider operations. Each method casts its untyped first argument to the
 * platform ContentResolver, passes the remaining arguments through unchanged and returns whatever
 * the platform returns. The InterceptMethod mark on every method lets the aspects place advice on
 * these calls.
 */
package citrix.android.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import citrix.InterceptMethod;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Static stand-ins for android.content.ContentResolver calls; the receiver is cast and called.
 */
public class ContentResolver {

	@InterceptMethod
	public static int delete(Object ptr_None, Uri url, String where, String[] selectionArgs) {
		// A receiver that is not a platform ContentResolver fails here with ClassCastException
		// before any provider is reached.
		return ((android.content.ContentResolver) ptr_None).delete(url, where, selectionArgs);
	}

	@InterceptMethod
	public static Uri insert(Object ptr_None, Uri url, ContentValues values) {
		return ((android.content.ContentResolver) ptr_None).insert(url, values);
	}

	@InterceptMethod
	public static InputStream openInputStream(Object ptr_None, Uri uri) throws FileNotFoundException {
		// FileNotFoundException from the platform reaches the caller as it is.
		return ((android.content.ContentResolver) ptr_None).openInputStream(uri);
	}

	@InterceptMethod
	public static Cursor query(Object ptr_None, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return ((android.content.ContentResolver) ptr_None).query(uri, projection, selection, selectionArgs, sortOrder);
	}

	@InterceptMethod
	public static int update(Object ptr_None, Uri uri, ContentValues values, String where, String[] selectionArgs) {
		return ((android.content.ContentResolver) ptr_None).update(uri, values, where, selectionArgs);
	}
}
