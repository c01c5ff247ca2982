/*
 * Stores cloud account ids and their tokens in a local SQLite table named Account. open creates
 * the inner open helper and a writable database, and every other method works through mDB, so open
 * must run before any insert, update, delete, query or close. Rows are addressed either by the
 * autoincrement _id or by AccountId, and AccountId is not unique.
 */
package com.privenex.polarisoffice5.print;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

public class AccountDbHelper {
	private static final String DATABASE_NAME = "cloudaccount.db";
	/**
	 * Raising this number runs onUpgrade, which drops the table and every stored account before
	 * recreating it empty.
	 */
	private static final int DATABASE_VERSION = 1;
	private Context mCtx = null;
	
	public SQLiteDatabase mDB;
	private DatabaseHelper mDBHelper;
	
	private class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}
		
		public void onCreate(SQLiteDatabase db) {
			// Both data columns are not null, so a row with a null id or token is rejected by the
			// constraint.
			db.execSQL("create table Account(_id integer primary key autoincrement, "
					+ "AccountId text not null , "
					+ "AccountToken text not null "
					+ ");");
		}
		
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS Account");
			onCreate(db);
		}
	}
	
	public AccountDbHelper(Context context) {
		this.mCtx = context;
	}
	
	public AccountDbHelper open() throws SQLException {
		mDBHelper = new DatabaseHelper(mCtx, DATABASE_NAME,
				null, DATABASE_VERSION);
		mDB = mDBHelper.getWritableDatabase();
		return this;
	}
	
	public void close() {
		mDB.close();
	}
	
	public long insertColumn(String accountid, String accountToken) {
		ContentValues values = new ContentValues();
		values.put("AccountId", accountid);
		values.put("AccountToken", accountToken);
		// Returns the _id of the new row, or -1 if the insert fails, for example on a null value.
		return mDB.insert("Account", null, values);
	}
	
	public boolean updateColumn(long rowId, String accountid, String accountToken) {
		ContentValues values = new ContentValues();
		values.put("AccountId", accountid);
		values.put("AccountToken", accountToken);
		// True only if at least one row changed. rowId is a long, so the where clause comes out as
		// text such as _id=5.
		return mDB.update("Account", values, "_id=" + rowId, null) > 0;
	}
	
	public boolean deleteColumn(long rowId) {
		return mDB.delete("Account", "_id=" + rowId, null) > 0;
	}
	
	public boolean deleteColumn(String accountid) {
		// Removes every row with that account id. A null id becomes the text null through
		// String.valueOf.
		return mDB.delete("Account", "AccountId=?", new String[] { String.valueOf(accountid) }) > 0;
	}
	
	public Cursor getAllColumns() {
		// The caller owns the returned cursor and must close it.
		return mDB.query("Account", null, null, null, null, null, null);
	}
	
	public Cursor getAccountIdColumns(String accountid){
		String sql = "select * from Account where AccountId=?";
		return mDB.rawQuery(sql, new String[] { String.valueOf(accountid) });
	}
	
}
