/*
 * Pairs an issued query's URI with its cursor; uri is null when no provider client was found.
 */
package com.pelvaro.mdx.provider;

import android.database.Cursor;
import android.net.Uri;

public class QueryResult {

	Uri uri;
	boolean success;
	Cursor cursor;
	
	public QueryResult(Uri uri, boolean success, Cursor cursor) {
		this.uri = uri;
		this.success = success;
		this.cursor = cursor;
	}
}
