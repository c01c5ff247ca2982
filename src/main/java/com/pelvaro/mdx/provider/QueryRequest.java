/*
 * Holds the path and query arguments for one queued provider query.
 */
package com.pelvaro.mdx.provider;

public class QueryRequest {

	String path;
	String[] projection;
	String selection;
	String[] selectionArgs;
	String sortOrder;
}
