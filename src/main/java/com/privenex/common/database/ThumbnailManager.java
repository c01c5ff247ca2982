/*
 * Caches document thumbnails and document metadata (title, writer, last editor, page and word
 * counts) in a single SQLite table, for local files and for files in web storage accounts. Each
 * row is keyed by parent path and filename; remote rows also carry a storage id and a storage
 * name. Writes are upserts: a checkDuplicateFile lookup returns an _id or a sentinel, then
 * insertFile or updateFile writes the text columns and setThumbnailData writes the BLOB. Every
 * public method opens the database through the one shared ThumbnailDBHelper and closes it again in
 * its finally block. Most public methods are synchronized on the singleton, so calls run one at a
 * time.
 */
package com.privenex.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import com.privenex.common.util.CMLog;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.io.File;

public class ThumbnailManager
{
	private static final String RFM_LOGTAG = "ThumbnailMgr";

	/**
	 * Sentinels returned by checkDuplicateFile. An AUTOINCREMENT _id starts at 1, so -1 (no row)
	 * and -2 (lookup threw) never clash with a real key.
	 */
	private static final int DUPLICATE_CHECK_NOTDUP = -1;
	private static final int DUPLICATE_CHECK_ERROR = -2;

	/**
	 * Volatile so the double-checked locking in getInstance sees a fully built instance.
	 */
	private static volatile ThumbnailManager mThumbnailManager = null;
	/**
	 * Static and shared by every instance. Only the private constructor assigns it, so it stays
	 * null until getInstance has created the singleton.
	 */
	private static ThumbnailDBHelper mThumbnailDBHelper = null;

	/**
	 * Leaves the helper alone. Any method called on an instance made this way relies on
	 * getInstance having run first; otherwise the helper is null and the call fails inside its own
	 * try block.
	 */
	public ThumbnailManager()
	{
	}

	private ThumbnailManager(Context aCtx)
	{
		mThumbnailDBHelper = new ThumbnailDBHelper(aCtx); // create SQLiteOpenHelper class object
	}

	/**
	 * Lazily creates the singleton. The Context from the first call builds the helper, and
	 * Contexts passed to later calls are ignored.
	 */
	public static ThumbnailManager getInstance(Context aCtx)
	{
		if (mThumbnailManager == null)
		{
			synchronized (ThumbnailManager.class)
			{
				// Checked again under the lock so two threads racing past the first check create
				// only one instance.
				if (mThumbnailManager == null)
					mThumbnailManager = new ThumbnailManager(aCtx);
			}
		}

		return mThumbnailManager;
	}

	/**
	 * Returns the decoded thumbnail of a local file, or null when no row matches, the BLOB is null
	 * or cannot be decoded, or anything throws. Exceptions here are swallowed without logging.
	 */
	public synchronized Bitmap getThumbnail(Context aCtx, File aTargetFile)
	{
		Bitmap retValue = null;
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;

		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			String filePath = aTargetFile.getPath();
			// Splits off the parent directory: "/sdcard/doc/a.pdf" gives path "/sdcard/doc". A
			// path without any slash makes substring(0, -1) throw, which ends in a null result.
			filePath = filePath.substring(0, filePath.lastIndexOf("/"));
			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?" +
						"   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			// Matches on path and filename only. The storage columns are not part of the filter,
			// so the first row with that path and name is used.
			mCursor = mDB.rawQuery(sql, new String[] { filePath, aTargetFile.getName() });

			if (mCursor.getCount() > 0)		// found
			{
				mCursor.moveToFirst();

				// Column 4 is thumbnail_data, per the helper's index constants, which follow the
				// column order of onCreate that SELECT * returns.
				byte[] byteArray = mCursor.getBlob(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_THUMBNAIL_DATA);
				retValue = ConvertBLOB2Bitmap(aCtx, byteArray);
			}
			else							// not found
			{
				retValue = null;
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			// The cursor is closed before the database. Each call opens its own connection and
			// releases it here.
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return retValue;
	}

	/**
	 * Remote counterpart of getThumbnail: the row must also match the account id and the storage
	 * service's name.
	 */
	public synchronized Bitmap getThumbnail(Context aCtx, String aTargetFile, int serviceType, String accountId)
	{
		Bitmap retValue = null;
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;
		// Resolved outside the try block, so an unknown serviceType throws to the caller instead
		// of returning null.
		String storageName =  WebStorageAPI.WSConfigDataList.get(serviceType).WSName;
		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			// Splits a remote path at its last slash. "/docs/a.pdf" gives path "/docs"; "/a.pdf"
			// gives "/"; "a.pdf" gives "" and the whole string as the name.
			int pos = aTargetFile.lastIndexOf("/");
			String filePath = "";
			if(pos < 0)
			{
				filePath = "";
			}
			else if(pos == 0)
			{
				filePath = "/";
			}
			else
			{
				filePath = aTargetFile.substring(0, pos);
			}

			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?" +
					"   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGEID + "=?" +
					"   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGENAME + "=?" +
					"   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			// String.valueOf turns a null accountId or storage name into the text "null", so it
			// matches rows that were stored the same way.
			mCursor = mDB.rawQuery(sql, new String[] { filePath, String.valueOf(accountId), String.valueOf(storageName), aTargetFile.substring(pos+1, aTargetFile.length()) });
			
			if (mCursor.getCount() > 0)		// found
			{
				mCursor.moveToFirst();

				byte[] byteArray = mCursor.getBlob(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_THUMBNAIL_DATA);
				retValue = ConvertBLOB2Bitmap(aCtx, byteArray);
			}
			else							// not found
			{
				retValue = null;
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return retValue;
	}

	/**
	 * Returns false as soon as any cached row points at a file that exists on disk. It returns
	 * true for an empty table, for a table where no listed file exists, and when the query throws.
	 */
	public synchronized boolean isEmpty()
	{
		boolean retValue = true;

		SQLiteDatabase mDB = null;
		Cursor mCursor = null;

		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			String sql = "SELECT * " +
						 "  FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME;

			mCursor = mDB.rawQuery(sql, null);

			// Stops at the first existing file, so rows after it are never checked.
			while (mCursor.moveToNext())
			{
				ThumbnailItem newItem = new ThumbnailItem();

				newItem.path = mCursor.getString(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_PATH);
				newItem.name = mCursor.getString(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_NAME);

				// ThumbnailItem builds the full path from the row's path and name. Remote rows
				// whose path is not a local file count as missing.
				File aTargetFile = new File(newItem.getAbsolutePath());
				if (aTargetFile.exists())
				{
					retValue = false;
					break;
				}
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return retValue;
	}

	/**
	 * Tells whether the cached entry for a local file is stale. A missing row counts as modified,
	 * so the caller regenerates the entry.
	 */
	public synchronized boolean isModified(String aFileAbsolutePath)
	{
		File aTargetFile = new File(aFileAbsolutePath);
		boolean isModified = false;
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;

		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			String filePath = aTargetFile.getPath();
			filePath = filePath.substring(0, filePath.lastIndexOf("/"));
			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?" +
						 "   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			mCursor = mDB.rawQuery(sql, new String[] { filePath, aTargetFile.getName() });

			if (mCursor.getCount() > 0)		// found
			{
				mCursor.moveToFirst();

				// Exact equality with the stored timestamp. For example, stored 1000 and file 1000
				// gives false, and file 2000 gives true. File.lastModified returns 0 for a missing
				// file, so that compares as modified unless the row also holds 0.
				long fileLastModifiedOnDB = mCursor.getLong(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_DATE_MODIFIED);
				if (aTargetFile.lastModified() == fileLastModifiedOnDB)
				{
					isModified = false;
					CMLog.w("ThumbnailManager", "EQUAL!!!");
				}
				else
				{
					isModified = true;
					CMLog.w("ThumbnailManager", "MODIFIED!!!");
				}
			}
			else							// not found
			{
				isModified = true;
				CMLog.w("ThumbnailManager", "MODIFIED!!!");
			}
		}
		catch (Exception e)
		{
			// On an exception the method falls through with its initial false, meaning "not
			// modified".
			e.printStackTrace();
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return isModified;
	}

	/**
	 * Decodes stored BLOB bytes to a Bitmap. It returns null for null input, for bytes
	 * BitmapFactory cannot decode, and after running out of memory.
	 */
	public Bitmap ConvertBLOB2Bitmap(Context aCtx, byte[] byteArray)
	{
		Bitmap retValue = null;

		if(byteArray == null)
		{
			retValue = null;
		}
		else
		{
			try
			{
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// Purgeable lets the platform reclaim the decoded pixels under memory pressure on
				// Android versions that honour this flag.
				opt.inPurgeable = true;
				retValue = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, opt);
			}
			catch(OutOfMemoryError e)
			{
				// On OutOfMemoryError, reads the low-memory message from the app's resources and
				// shows it as a long toast. The method then returns null.
				String msg = citrix.android.content.Context.getResources(aCtx).getString(R.string.cm_not_enough_memory);
				Toast.makeText(citrix.android.content.Context.getApplicationContext(aCtx), msg, Toast.LENGTH_LONG).show();
			}
		}

		return retValue;
	}

	/**
	 * Returns only the document metadata of a local file's row, or null when no row matches or the
	 * lookup throws.
	 */
	public synchronized ThumbnailItem getThumbnailItem(Context aCtx, File aTargetFile)
	{
		ThumbnailItem retValue = null;
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;

		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			String filePath = aTargetFile.getPath();
			filePath = filePath.substring(0, filePath.lastIndexOf("/"));
			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?" +
						 "   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			mCursor = mDB.rawQuery(sql, new String[] { filePath, aTargetFile.getName() });

			if (mCursor.getCount() > 0)		// found
			{
				mCursor.moveToFirst();

				// Columns 7 to 11 are title, writer, last_editor, page and word, per the helper's
				// THUMBNAIL_DB_FIELDIDX constants.
				retValue = makeThumbnailItem(0, mCursor.getString(7), mCursor.getString(8), mCursor.getString(9), mCursor.getInt(10), mCursor.getInt(11));
			}
			else							// not found
			{
				retValue = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return retValue;
	}

	/**
	 * Remote form of getThumbnailItem, keyed on path, account id, storage name and filename.
	 */
	public synchronized ThumbnailItem getThumbnailItem(Context aCtx, String aTargetFile, int serviceType, String accountId)
	{
		ThumbnailItem retValue = null;
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;
		String storageName =  WebStorageAPI.WSConfigDataList.get(serviceType).WSName;
		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			int pos = aTargetFile.lastIndexOf("/");
			String filePath = "";
			if(pos < 0)
			{
				filePath = "";
			}
			else if(pos == 0)
			{
				filePath = "/";
			}
			else
			{
				filePath = aTargetFile.substring(0, pos);
			}

			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?" +
					"   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGEID + "=?" +
					"   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGENAME + "=?" +
					"   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			mCursor = mDB.rawQuery(sql, new String[] { filePath, String.valueOf(accountId), String.valueOf(storageName), aTargetFile.substring(pos+1, aTargetFile.length()) });

			if (mCursor.getCount() > 0)		// found
			{
				mCursor.moveToFirst();
				// Uses the same column positions as the local form. Any change to the table layout
				// must keep 7 to 11 in step with the helper's index constants.
				retValue = makeThumbnailItem(0, mCursor.getString(7), mCursor.getString(8), mCursor.getString(9), mCursor.getInt(10), mCursor.getInt(11));
			}
			else							// not found
			{
				retValue = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return retValue;
	}
	
	/**
	 * The idx argument is not used, and path and name are left unset, so the returned item carries
	 * only document metadata.
	 */
	private ThumbnailItem makeThumbnailItem(int idx, String title, String writer, String last_editor, int page, int word)
	{
		ThumbnailItem retValue = new ThumbnailItem();
		retValue.docAuthor = writer;
		retValue.docTitle = title;
		retValue.docLastEditor = last_editor;
		retValue.docPage = page;
		retValue.docWord = word;
		return retValue;
	}
	
	/**
	 * Upserts a local file's row. It inserts when no row exists, updates the row with the found
	 * _id otherwise, and does nothing but log when the lookup itself failed.
	 */
	public synchronized void InsertFileInfoToDB(String aFileAbsolutePath, byte[] aThumbnail, String title, String writer, String last_editor, int page, int word)
	{
		File aTargetFile = new File(aFileAbsolutePath);
		// The lookup opens and closes its own connection before the insert or update opens
		// another.
		int duplicateIdx = checkDuplicateFile(aTargetFile);

		if (duplicateIdx == DUPLICATE_CHECK_ERROR)
		{
			CMLog.e(RFM_LOGTAG, "checkDuplicateFile error");
			return;
		}
		else if (duplicateIdx == DUPLICATE_CHECK_NOTDUP)	// not duplicated : insert mode
		{
			insertFile(aTargetFile, aThumbnail, title, writer, last_editor, page, word);
		}
		else												// duplicated : update mode
		{
			updateFile(aTargetFile, aThumbnail, title, writer, last_editor, page, word, duplicateIdx);
		}
		return;
	}

	/**
	 * Remote upsert. lastModified is passed in because a remote file has no local File to read it
	 * from.
	 */
	public synchronized void InsertFileInfoToDB(String aFileAbsolutePath, long lastModified, int serviceType, String accountId, byte[] aThumbnail, String title, String writer, String last_editor, int page, int word)
	{
		String storageName =  WebStorageAPI.WSConfigDataList.get(serviceType).WSName;
		// The dedupe key includes account and storage name, so the same remote path in two
		// accounts yields two rows.
		int duplicateIdx = checkDuplicateFile(aFileAbsolutePath, storageName, accountId);

		if (duplicateIdx == DUPLICATE_CHECK_ERROR)
		{
			CMLog.e(RFM_LOGTAG, "checkDuplicateFile error");
			return;
		}
		else if (duplicateIdx == DUPLICATE_CHECK_NOTDUP)	// not duplicated : insert mode
		{
			insertFile(aFileAbsolutePath, lastModified, accountId, storageName, aThumbnail, title, writer, last_editor, page, word);
		}
		else												// duplicated : update mode
		{
			updateFile(aFileAbsolutePath, lastModified, accountId, storageName, aThumbnail, title, writer, last_editor, page, word, duplicateIdx);
		}
		return;
	}

	// delete Row of target file
	public synchronized void deleteFile(String aTargetFileFullPath, int serviceType, String accountId)
	{
		// Deletes a remote file's row. It does nothing when no row matches or the lookup fails.
		String storageName =  WebStorageAPI.WSConfigDataList.get(serviceType).WSName;
		int duplicateIdx = checkDuplicateFile(aTargetFileFullPath, storageName, accountId);
		if (duplicateIdx == DUPLICATE_CHECK_NOTDUP || duplicateIdx == DUPLICATE_CHECK_ERROR)	// not found or lookup error
		{
			// nothing to delete
		}
		else
		{
			SQLiteDatabase mDB = null;

			try
			{
				mDB = mThumbnailDBHelper.getWritableDatabase();
				// The _id is an int from checkDuplicateFile, so concatenating it yields a plain
				// integer in the SQL.
				mDB.execSQL("DELETE FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PKEY + "=" + duplicateIdx);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (mThumbnailDBHelper != null)
					mThumbnailDBHelper.close();

				if (mDB != null)
					mDB.close();
			}
		}
	}
	
	// delete Row of target file
	public synchronized void deleteFile(String aTargetFileFullPath)
	{
		// This lookup has no slash handling: a path without a slash throws inside it, returns the
		// error sentinel, and so nothing is deleted.
		int duplicateIdx = checkDuplicateFile(aTargetFileFullPath);
		if (duplicateIdx == DUPLICATE_CHECK_NOTDUP || duplicateIdx == DUPLICATE_CHECK_ERROR)	// not found or lookup error
		{
			// nothing to delete
		}
		else
		{
			SQLiteDatabase mDB = null;

			try
			{
				mDB = mThumbnailDBHelper.getWritableDatabase();
				mDB.execSQL("DELETE FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PKEY + "=" + duplicateIdx);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (mThumbnailDBHelper != null)
					mThumbnailDBHelper.close();

				if (mDB != null)
					mDB.close();
			}
		}
	}

	// clear all
	public synchronized void deleteAll()
	{
		SQLiteDatabase mDB = null;
		try
		{
			// Empties the table but keeps its schema.
			mDB = mThumbnailDBHelper.getWritableDatabase();
			mDB.execSQL("DELETE FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}
	}

	// insert file
	private void insertFile(File aTargetFile, byte[] aThumbnail, String title, String writer, String last_editor, int page, int word)
	{
		SQLiteDatabase mDB = null;

		try
		{
			// Inserts a new local row with the text fields bound. The thumbnail column starts as
			// NULL and is filled by setThumbnailData.
			mDB = mThumbnailDBHelper.getWritableDatabase();
			String fileName = aTargetFile.getName();
			String filePath = aTargetFile.getPath();

			// Values follow the onCreate column order: _id (auto), filename, path, last_modified,
			// thumbnail_data, storageid, storagename, title, writer, last_editor, page, word. The
			// two storage columns are written as literals, not bound.
			String insertCommand = "INSERT INTO " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " VALUES ( null, " +
									"?, " +
									"?, " +
									aTargetFile.lastModified() + ", " +
									null + ", " +
									"\"" + "" + "\", " +
									"\"" + "" + "\", " +
									"?, " +
									"?, " +
									"?, " +
									"\"" + page + "\", " +
									"\"" + word + "\");";

			// Bind order matches the five "?" in order: filename, parent path, title, writer,
			// last_editor.
			mDB.execSQL(insertCommand, new Object[] { fileName, filePath.substring(0, filePath.lastIndexOf("/")), String.valueOf(title), String.valueOf(writer), String.valueOf(last_editor) });
			// Must run after the INSERT, because setThumbnailData only updates an existing row
			// matched by path and name.
			setThumbnailData(aTargetFile, aThumbnail);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}
	}

	private void insertFile(String aFileAbsolutePath, long lastModified, String accountId, String storageName, byte[] aThumbnail, String title, String writer, String last_editor, int page, int word)
	{
		SQLiteDatabase mDB = null;

		try
		{
			mDB = mThumbnailDBHelper.getWritableDatabase();
			// Uses the same slash rule as the remote lookups, so the stored path and name match
			// what checkDuplicateFile and getThumbnail later search for.
			int pos = aFileAbsolutePath.lastIndexOf("/");
			String fileName = aFileAbsolutePath.substring(pos+1, aFileAbsolutePath.length());
			String filePath = "";
			if(pos < 0)
			{
				filePath = "";
			}
			else if(pos == 0)
			{
				filePath = "/";
			}
			else
			{
				filePath = aFileAbsolutePath.substring(0, pos);
			}

			// Here the storage id and name are bound too, making seven "?" in total.
			String insertCommand = "INSERT INTO " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " VALUES ( null, " +
									"?, " +
									"?, " +
									lastModified + ", " +
									null + ", " +
									"?, " +
									"?, " +
									"?, " +
									"?, " +
									"?, " +
									"\"" + page + "\", " +
									"\"" + word + "\");";

			// The order must match the placeholders: filename, path, account id, storage name,
			// title, writer, last_editor.
			mDB.execSQL(insertCommand, new Object[] { fileName, filePath, String.valueOf(accountId), String.valueOf(storageName), String.valueOf(title), String.valueOf(writer), String.valueOf(last_editor) });
			// The BLOB is written by a second update keyed by path, account id, storage name and
			// filename, which finds the row just inserted.
			setThumbnailData(aFileAbsolutePath, accountId, storageName, aThumbnail);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}
	}
	
	// update
	private void updateFile(String aFileAbsolutePath, long lastModified, String accountId, String storageName, byte[] aThumbnail, String title, String writer, String last_editor, int page, int word, int aTargetIdx)
	{
		SQLiteDatabase mDB = null;

		try
		{
			// Refreshes the remote row with the given _id: timestamp, text metadata, counts, and
			// then the thumbnail.
			mDB = mThumbnailDBHelper.getWritableDatabase();
			// The timestamp, page, word and _id are numbers concatenated into the SQL. Only the
			// three text fields are bound.
			String sql0 = "UPDATE " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME +
						 "   SET " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_DATE_MODIFIED +	"=" + lastModified + ", " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_TITLE +					"=?, " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_WRITER +				"=?, " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_LAST_EDITOR +			"=?, " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PAGE +					"="+ page +", " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_WORD +					"="+ word +
						 " WHERE " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PKEY + "=" + aTargetIdx;
			mDB.execSQL(sql0, new Object[] { String.valueOf(title), String.valueOf(writer), String.valueOf(last_editor) });
			CMLog.d("ThumbnailManager", "Before setThumbnailData");
			// The thumbnail update is matched by path and storage key, not by aTargetIdx. It
			// touches every row with that key.
			setThumbnailData(aFileAbsolutePath, accountId, storageName, aThumbnail);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}
	}

	// update
	private void updateFile(File aTargetFile, byte[] aThumbnail, String title, String writer, String last_editor, int page, int word, int aTargetIdx)
	{
		SQLiteDatabase mDB = null;

		try
		{
			// Local form. The new timestamp is read from the file at this moment, which is the
			// value isModified later compares against.
			mDB = mThumbnailDBHelper.getWritableDatabase();
			String sql0 = "UPDATE " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME +
						 "   SET " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_DATE_MODIFIED +	"=" + aTargetFile.lastModified() + ", " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_TITLE +					"=?, " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_WRITER +				"=?, " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_LAST_EDITOR +			"=?, " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PAGE +					"="+ page +", " +
						 ThumbnailDBHelper.THUMBNAIL_DB_FIELD_WORD +					"="+ word +
						 " WHERE " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PKEY + "=" + aTargetIdx;
			mDB.execSQL(sql0, new Object[] { String.valueOf(title), String.valueOf(writer), String.valueOf(last_editor) });
			CMLog.d("ThumbnailManager", "Before setThumbnailData");
			// Runs after the text update commits. If it throws, the metadata is already saved with
			// the old thumbnail.
			setThumbnailData(aTargetFile, aThumbnail);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}
	}
	
	// Add Thumbnail Image
	public synchronized void setThumbnailData(File aTargetFile, byte[] aThumbnail)
	{
		// Writes thumbnail bytes into every row whose path and filename match. A path without a
		// slash throws in the substring and is logged.
		String filePath = aTargetFile.getPath();
		filePath = filePath.substring(0, filePath.lastIndexOf("/"));
		
		String fileName = aTargetFile.getName();
		SQLiteDatabase mDB = null;

		try
		{
			mDB = mThumbnailDBHelper.getWritableDatabase();

			ContentValues cValue = new ContentValues();
			// The BLOB goes through ContentValues so the byte array is bound rather than spliced
			// into SQL. A null array stores NULL.
			cValue.put(ThumbnailDBHelper.THUMBNAIL_DB_FIELD_THUMBNAIL_DATA, aThumbnail);

			String strFilter = ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PATH + " = ? " +
							   "AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + " = ?";

			// Rows from any storage with the same path and name are also updated, since the filter
			// ignores the storage columns. The count of changed rows is not used.
			mDB.update(ThumbnailDBHelper.THUMBNAIL_TABLE_NAME, cValue, strFilter, new String[] { filePath, fileName });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}
	}

	// Add Thumbnail Image
	public synchronized void setThumbnailData(String aFileAbsolutePath, String accountId, String storageName, byte[] aThumbnail)
	{
		// Uses the same split as the remote insert: "/a.pdf" gives path "/" and name "a.pdf".
		int pos = aFileAbsolutePath.lastIndexOf("/");
		String fileName = aFileAbsolutePath.substring(pos+1, aFileAbsolutePath.length());
		String filePath = "";
		if(pos < 0)
		{
			filePath = "";
		}
		else if(pos == 0)
		{
			filePath = "/";
		}
		else
		{
			filePath = aFileAbsolutePath.substring(0, pos);
		}
		
		SQLiteDatabase mDB = null;

		try
		{
			mDB = mThumbnailDBHelper.getWritableDatabase();
			ContentValues cValue = new ContentValues();
			cValue.put(ThumbnailDBHelper.THUMBNAIL_DB_FIELD_THUMBNAIL_DATA, aThumbnail);

			String strFilter = ThumbnailDBHelper.THUMBNAIL_DB_FIELD_PATH + " = ? " +
							   "AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGEID + " = ? " +
							   "AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGENAME + " = ? " +
							   "AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + " = ?";

			// A null account id or storage name is bound as the text "null", matching how
			// insertFile stored it.
			mDB.update(ThumbnailDBHelper.THUMBNAIL_TABLE_NAME, cValue, strFilter, new String[] { filePath, String.valueOf(accountId), String.valueOf(storageName), fileName });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}
	}

	/**
	 * Returns the _id of the first row whose path and filename match the local file,
	 * DUPLICATE_CHECK_NOTDUP when none match, or DUPLICATE_CHECK_ERROR when the lookup throws.
	 */
	private int checkDuplicateFile(File aTargetFile)
	{
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;

		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			String filePath = aTargetFile.getPath();
			filePath = filePath.substring(0, filePath.lastIndexOf("/"));

			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?"
					+ "   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			mCursor = mDB.rawQuery(sql, new String[] { filePath, aTargetFile.getName() });

			//found duplicated file on DB
			if (mCursor.getCount() > 0)
			{
				mCursor.moveToFirst();
				// With several matching rows, only the first row returned has its _id used.
				return mCursor.getInt(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_PKEY);
			}
			return DUPLICATE_CHECK_NOTDUP;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		// Reached only when the try block threw, since both normal paths return earlier.
		return DUPLICATE_CHECK_ERROR;		// exception
	}

	/**
	 * String-path form used by the local deleteFile. It returns an _id, NOTDUP or ERROR like the
	 * File form.
	 */
	private int checkDuplicateFile(String aTargetFileFullPath)
	{
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;

		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			int pos = aTargetFileFullPath.lastIndexOf("/");
			// No special case for a leading slash: "/a.pdf" gives path "", unlike the remote form,
			// which gives "/".
			String filePath = aTargetFileFullPath.substring(0, pos);
			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?"
					+ "   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			mCursor = mDB.rawQuery(sql, new String[] { filePath, aTargetFileFullPath.substring(pos+1, aTargetFileFullPath.length()) });

			//found duplicated file on DB
			if (mCursor.getCount() > 0)
			{
				mCursor.moveToFirst();
				return mCursor.getInt(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_PKEY);
			}
			return DUPLICATE_CHECK_NOTDUP;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return DUPLICATE_CHECK_ERROR;		// exception
	}

	/**
	 * Looks up a row by path, storage id, storage name and filename and returns its _id, or a
	 * sentinel, so the same remote path under two accounts or services stays separate.
	 * A path with a single leading slash maps to "/", so "/a.pdf" gives path "/" and name "a.pdf".
	 */
	private int checkDuplicateFile(String aTargetFileFullPath, String storageName, String accountId)
	{
		SQLiteDatabase mDB = null;
		Cursor mCursor = null;

		try
		{
			mDB = mThumbnailDBHelper.getReadableDatabase();
			int pos = aTargetFileFullPath.lastIndexOf("/");
			String filePath = pos < 0 ? "" : pos == 0 ? "/" : aTargetFileFullPath.substring(0, pos);
			String sql = "SELECT * FROM " + ThumbnailDBHelper.THUMBNAIL_TABLE_NAME + " WHERE path=?"
					+ "   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGEID + "=?"
					+ "   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_STORAGENAME + "=?"
					+ "   AND " + ThumbnailDBHelper.THUMBNAIL_DB_FIELD_NAME + "=?";

			// Bind order is path, account id, storage name, filename, matching the WHERE clause
			// above.
			mCursor = mDB.rawQuery(sql, new String[] { filePath, String.valueOf(accountId), String.valueOf(storageName), aTargetFileFullPath.substring(pos+1, aTargetFileFullPath.length()) });

			//found duplicated file on DB
			if (mCursor.getCount() > 0)
			{
				mCursor.moveToFirst();
				return mCursor.getInt(ThumbnailDBHelper.THUMBNAIL_DB_FIELDIDX_PKEY);
			}
			return DUPLICATE_CHECK_NOTDUP;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mCursor != null)
				mCursor.close();

			if (mThumbnailDBHelper != null)
				mThumbnailDBHelper.close();

			if (mDB != null)
				mDB.close();
		}

		return DUPLICATE_CHECK_ERROR;		// exception
	}
	
	/**
	 * Opens and creates the thumbnail database and defines its column names and positions. The
	 * positions are what every SELECT * reader uses.
	 */
	public class ThumbnailDBHelper extends SQLiteOpenHelper
	{
		/**
		 * Bumping the version triggers onUpgrade on existing installs.
		 */
		public static final String THUMBNAIL_DB_NAME = "DocMasterThumbnails.db";
		public static final int THUMBNAIL_DB_VERSION = 2;

		public static final String THUMBNAIL_TABLE_NAME = "Thumbnails";
		public static final String THUMBNAIL_DB_FIELD_PKEY = "_id";
		public static final String THUMBNAIL_DB_FIELD_NAME = "filename";
		public static final String THUMBNAIL_DB_FIELD_PATH = "path";
		public static final String THUMBNAIL_DB_FIELD_DATE_MODIFIED = "last_modified";			// modified time of original file
		public static final String THUMBNAIL_DB_FIELD_THUMBNAIL_DATA = "thumbnail_data";		// BLOB

		public static final String THUMBNAIL_DB_FIELD_STORAGEID = "storageid";
		public static final String THUMBNAIL_DB_FIELD_STORAGENAME = "storagename";
		public static final String THUMBNAIL_DB_FIELD_TITLE = "title";
		public static final String THUMBNAIL_DB_FIELD_WRITER = "writer";
		public static final String THUMBNAIL_DB_FIELD_LAST_EDITOR = "last_editor";
		public static final String THUMBNAIL_DB_FIELD_PAGE = "page";
		public static final String THUMBNAIL_DB_FIELD_WORD = "word";

		/**
		 * These indexes must equal each column's position in onCreate, because the cursors come
		 * from SELECT * and are read by position.
		 */
		public static final int THUMBNAIL_DB_FIELDIDX_PKEY = 0;
		public static final int THUMBNAIL_DB_FIELDIDX_NAME = 1;
		public static final int THUMBNAIL_DB_FIELDIDX_PATH = 2;
		public static final int THUMBNAIL_DB_FIELDIDX_DATE_MODIFIED = 3;
		public static final int THUMBNAIL_DB_FIELDIDX_THUMBNAIL_DATA = 4;

		public static final int THUMBNAIL_DB_FIELDIDX_STORAGEID = 5;
		public static final int THUMBNAIL_DB_FIELDIDX_STORAGENAME = 6;
		public static final int THUMBNAIL_DB_FIELDIDX_TITLE = 7;
		public static final int THUMBNAIL_DB_FIELDIDX_WRITER = 8;
		public static final int THUMBNAIL_DB_FIELDIDX_LAST_EDITOR = 9;
		public static final int THUMBNAIL_DB_FIELDIDX_PAGE = 10;
		public static final int THUMBNAIL_DB_FIELDIDX_WORD = 11;

		public ThumbnailDBHelper(Context aCtx)
		{
			super(aCtx, THUMBNAIL_DB_NAME, null, THUMBNAIL_DB_VERSION);
		}

		@Override public void onCreate(SQLiteDatabase aDB)
		{
			// Creates the full twelve-column layout, whose order defines the index constants
			// above.
			aDB.execSQL("CREATE TABLE " + THUMBNAIL_TABLE_NAME + "(" +
						THUMBNAIL_DB_FIELD_PKEY + " INTEGER PRIMARY KEY AUTOINCREMENT," +
						THUMBNAIL_DB_FIELD_NAME + " TEXT," +
						THUMBNAIL_DB_FIELD_PATH + " TEXT," +
						THUMBNAIL_DB_FIELD_DATE_MODIFIED + " LONG," +
						THUMBNAIL_DB_FIELD_THUMBNAIL_DATA + " BLOB," +

						THUMBNAIL_DB_FIELD_STORAGEID + " TEXT," +
						THUMBNAIL_DB_FIELD_STORAGENAME + " TEXT," +
						THUMBNAIL_DB_FIELD_TITLE + " TEXT," +
						THUMBNAIL_DB_FIELD_WRITER + " TEXT," +
						THUMBNAIL_DB_FIELD_LAST_EDITOR + " TEXT," +
						THUMBNAIL_DB_FIELD_PAGE + " INTEGER," +
						THUMBNAIL_DB_FIELD_WORD + " INTEGER);");
		}

		@Override public void onUpgrade(SQLiteDatabase aDB, int oldVersion, int newVersion)
		{
			// Adds the seven columns after thumbnail_data without checking oldVersion. This brings
			// a five-column table to the onCreate layout; a table that already has the columns
			// would make ALTER TABLE fail.
			aDB.execSQL("ALTER TABLE " + THUMBNAIL_TABLE_NAME + " ADD " + THUMBNAIL_DB_FIELD_STORAGEID + " TEXT");
			aDB.execSQL("ALTER TABLE " + THUMBNAIL_TABLE_NAME + " ADD " + THUMBNAIL_DB_FIELD_STORAGENAME + " TEXT");
			aDB.execSQL("ALTER TABLE " + THUMBNAIL_TABLE_NAME + " ADD " + THUMBNAIL_DB_FIELD_TITLE + " TEXT");
			aDB.execSQL("ALTER TABLE " + THUMBNAIL_TABLE_NAME + " ADD " + THUMBNAIL_DB_FIELD_WRITER + " TEXT");
			aDB.execSQL("ALTER TABLE " + THUMBNAIL_TABLE_NAME + " ADD " + THUMBNAIL_DB_FIELD_LAST_EDITOR + " TEXT");
			aDB.execSQL("ALTER TABLE " + THUMBNAIL_TABLE_NAME + " ADD " + THUMBNAIL_DB_FIELD_PAGE + " INTEGER");
			aDB.execSQL("ALTER TABLE " + THUMBNAIL_TABLE_NAME + " ADD " + THUMBNAIL_DB_FIELD_WORD + " INTEGER");
		}
	}
}
