/*
 * Exposes the Printers table through a content URI and opens the database once in ctx_onCreate for
 * all later calls. Query, insert, update and delete act on Printers whatever the URI. Each one
 * catches exceptions, logs its result, and writes notify observers.
 */
package com.privenex.polarisprint.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import citrix.android.content.Context;

import draleVel.android.content.ContentProvider;

import com.privenex.common.util.CMLog;

public class PrinterDBProvider extends ContentProvider {
	
	/** Tag for log */
	private static String TAG = PrinterDBProvider.class.getSimpleName();

	static final Uri CONTENT_URI = Uri.parse("content://com.privenex.polarisprint/printer");
	
	PrinterDBHelper mPrinterDBHelper = null;
	SQLiteDatabase mSQLiteDatabase = null;
	
	@Override
	public boolean ctx_onCreate() {
		
		// This must run first, because the other methods use mSQLiteDatabase without a null check.
		// If the handle is null, the exception is caught and the call returns null or 0.
		mPrinterDBHelper = new PrinterDBHelper(getContext());
		// Same database file as PrinterDBManager, opened through a separate helper instance.
		mSQLiteDatabase = mPrinterDBHelper.getReadableDatabase();
		
		return true;
	}
	
	@Override
	public Cursor ctx_query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		try {	
			// The uri argument is ignored. If the query fails, cursor stays null and null is
			// returned.
			cursor = mSQLiteDatabase.query(PrinterDBHelper.PRINTER_TABLE_NAME, projection, 
					selection, selectionArgs, null, null, sortOrder);
		} catch (Exception e) {
			e.printStackTrace();
        }
		CMLog.i(TAG, "query result : " +cursor);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {	
		return "vnd.polarisprint.cursor.item/printers";
	}

	@Override
	public Uri ctx_insert(Uri uri, ContentValues values) {
		Uri insertUri = null;
		try {		
			long result = mSQLiteDatabase.insert(PrinterDBHelper.PRINTER_TABLE_NAME, null, values);
			CMLog.i(TAG, "insert result : " +result);
			if (result > 0){
				insertUri = ContentUris.withAppendedId(CONTENT_URI, result);
				Context.getContentResolver(getContext()).notifyChange(insertUri, null);
			}
		} catch (Exception  e) {
			e.printStackTrace();
		}			
		return insertUri;
	}

	@Override
	public int ctx_update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int count = 0;
		try {
			count = mSQLiteDatabase.update(PrinterDBHelper.PRINTER_TABLE_NAME, values, selection, selectionArgs);
			// Observers are notified even when no row matched.
			Context.getContentResolver(getContext()).notifyChange(uri, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CMLog.i(TAG, "update result : " +count);
		return count;
	}

	@Override
	public int ctx_delete(Uri uri, String selection, String[] selectionArgs) {
		
		int count = 0;
		try {
			// A null selection deletes every row of Printers.
			count = mSQLiteDatabase.delete(PrinterDBHelper.PRINTER_TABLE_NAME, selection, selectionArgs);
			Context.getContentResolver(getContext()).notifyChange(uri, null); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		CMLog.i(TAG, "delete result : " +count);
		return count;
	}
}
