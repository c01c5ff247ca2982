/*
 * Keeps a SQLite table of recently opened files, both local files and files from web storage
 * accounts, and turns its rows into FileListItem objects for display. Every operation opens its
 * own RecentFileDBHelper, runs its statements, and closes cursor, helper and database in a finally
 * block, so no connection is shared between calls and the singleton itself holds no per-call
 * state. Writes go through checkDuplicateFile, whose result is either a row's _id or a negative
 * sentinel, and that value decides between inserting, updating or doing nothing. getRecentFiles
 * and updateDB first call shrinkRecentDB so the table keeps only the most recently accessed rows,
 * then walk rows newest first by last_accessed. A file is located by splitting its full path into
 * a directory column and a name column, and web-storage rows are further matched on storage id and
 * storage name.
 */
package com.privenex.filemanager.database.recent;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.provider.LiveFolders;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RecentFileManager {
	
	private static final String RFM_LOGTAG = "RecentFileMgr";
	/**
	 * Sentinels returned by checkDuplicateFile; real keys come from an INTEGER PRIMARY KEY
	 * AUTOINCREMENT column, which starts at 1, so a negative value can never be mistaken for a
	 * row.
	 */
	private static final int DUPLICATE_CHECK_NOTDUP = -1;	// 새로운 파일 저장
	/**
	 * Returned when the lookup query throws; InsertFileInfoToDB logs it and writes nothing, and
	 * deleteFile returns without deleting.
	 */
	private static final int DUPLICATE_CHECK_ERROR = -2;

	/**
	 * Both limits read the same model value, so shrinkRecentDB never keeps more rows than
	 * getRecentFiles is allowed to return.
	 */
	private static final int MAX_PROVIDING_FILE_COUNT = CMModelDefine.I.MAX_RECENT_COUNT();
	private static final int MAX_KEEPING_FILE_COUNT = CMModelDefine.I.MAX_RECENT_COUNT(); 
	
	/**
	 * volatile is required for the double-checked locking in getInstance, so that a thread seeing
	 * a non-null reference also sees a fully constructed object.
	 */
	private static volatile RecentFileManager mRecentFileManager = null;
	private static final HashMap<String, String> LIVE_FOLDER_PROJECTION_MAP;
	
	
	
	static {
		// Maps each LiveFolders column to a "column AS alias" expression over this table, e.g. the
		// NAME key maps to "filename AS name", so a projection can present the recent rows under
		// the LiveFolders column names.
		LIVE_FOLDER_PROJECTION_MAP = new HashMap<String, String>();
		LIVE_FOLDER_PROJECTION_MAP.put(LiveFolders._ID, RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + " AS " + LiveFolders._ID);
		LIVE_FOLDER_PROJECTION_MAP.put(LiveFolders.NAME, RecentFileDBHelper.RECENT_FILE_DB_FIELD_NAME + " AS " + LiveFolders.NAME);
		LIVE_FOLDER_PROJECTION_MAP.put(LiveFolders.DESCRIPTION, RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_MODIFIED + " AS " + LiveFolders.DESCRIPTION);
	}
	
	public static RecentFileManager getInstance() {
		
		// The outer check skips the lock on every call after creation; the inner check inside the
		// lock stops two racing threads from each building an instance.
		if (null == mRecentFileManager) {

			synchronized (RecentFileManager.class) {
				if (null == mRecentFileManager) {
					mRecentFileManager = new RecentFileManager();
				}
			}

		}
		
		return mRecentFileManager;
	}
	
	/**
	 * Returns false as soon as one row is a web-storage row (non-empty storage id) or a local row
	 * whose file still exists; returns true for an empty table, when every row is local and its
	 * file is gone, or when any exception occurs. No rows are trimmed or deleted here.
	 */
	public boolean isEmpty(Context aCtx) {
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
		Cursor rfCursor = null;

		try {
			
			rfDB = rfDBHelper.getReadableDatabase();

			String sqlQuery = "SELECT *   FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  "  ORDER BY " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_ACCESSED + " DESC";
			rfCursor = rfDB.rawQuery(sqlQuery, null);
			FileListItem item = new FileListItem();
			while (rfCursor.moveToNext()) {
				
				item = new FileListItem(); 
				
				item.path = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PATH);
				item.name = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_NAME);

				item.accountId = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_STORAGEID);
				if(item.accountId != null && item.accountId.length() != 0) {
					return false;
				}
				// Local rows only count when the path built by FileListItem from the path and name
				// columns still exists on disk.
				File f = new File(item.getAbsolutePath()); 				
				if( f.exists() ) {
					return false;
				}

			}
			
		} catch (Exception e) {
			return true;
		} finally {
			if (null != rfCursor && !rfCursor.isClosed())
				rfCursor.close();

			if (null != rfDBHelper)
				rfDBHelper.close();

			if (null != rfDB)
				rfDB.close();
		}

		return true;
	}

	/**
	 * Trims the table first, then returns items newest first by access time, keeping web-storage
	 * rows unconditionally and local rows only when their file exists. Since the keep and provide
	 * limits are equal, with a limit of 20 and 3 of the kept local files deleted from disk, 17
	 * items come back. On an exception the stack trace is printed and the items gathered so far
	 * are returned.
	 */
	public ArrayList<FileListItem> getRecentFiles(Context aCtx) {
		
		ArrayList<FileListItem> retFileList = new ArrayList<FileListItem>();
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
		Cursor rfCursor = null;

		try {
			shrinkRecentDB(aCtx);
			
			int nCnt=0;

			rfDB = rfDBHelper.getReadableDatabase();
	
			String sqlQuery = "SELECT *   FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  "  ORDER BY " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_ACCESSED + " DESC";
			rfCursor = rfDB.rawQuery(sqlQuery, null);
			
			
			while (rfCursor.moveToNext()) {
				
				
				int pKey = rfCursor.getInt(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PKEY);
				String filename = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_NAME);
				String filepath = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PATH);
				String storageid = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_STORAGEID);
				String storagename = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_STORAGENAME);
				String fileid = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_FIELID);
				String parentfileid = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PARENT_FIELID);
				String contentsrc = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_CONTENTSRC);
				long filesize = rfCursor.getLong(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_SIZE);
				long lastmodifieddate = rfCursor.getLong(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_DATE_MODIFIED);
				long lastaccesseddate = rfCursor.getLong(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_DATE_ACCESSED);
				int drmtype = rfCursor.getInt(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_DRM_TYPE);
				
				
				// The twelve-argument builder fills the storage fields only when storageid is
				// non-empty; otherwise it yields a plain local item.
				FileListItem item = makeFileItem(pKey, filename, filepath, storageid, storagename, fileid, parentfileid , contentsrc, 
												 filesize, lastmodifieddate, lastaccesseddate, drmtype);
				// Storage rows are not checked against the local file system, because their path
				// names a location inside the storage account.
				if(storageid != null && storageid.length() != 0) {
					nCnt++;
					retFileList.add(item);
				}else{
					File f = new File(item.getAbsolutePath()); 				
					if( f.exists() )
					{
						retFileList.add(item);
						nCnt++;
					}
				}
				
				// Stops once the provide limit is reached; skipped local rows do not count toward
				// it.
				if (nCnt == MAX_PROVIDING_FILE_COUNT) 	
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != rfCursor && !rfCursor.isClosed())
				rfCursor.close();

			if (null != rfDBHelper)
				rfDBHelper.close();

			if (null != rfDB)
				rfDB.close();			
		}

		return retFileList;
	}

	/**
	 * Deletes every row whose _id is not among the MAX_KEEPING_FILE_COUNT rows with the latest
	 * last_accessed. For example, with a limit of 20 and 23 rows, the 3 least recently accessed
	 * rows are removed. A failure is only printed, and the caller goes on reading the untrimmed
	 * table.
	 */
	private void shrinkRecentDB(Context aCtx)
	{
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;

		try 
		{
			rfDB = rfDBHelper.getWritableDatabase();
			
			String sqlQuery = "DELETE FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  "  WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + 
									" NOT IN (SELECT " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + 
									   "   FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 				 
									   "   ORDER BY " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_ACCESSED + " DESC LIMIT " + MAX_KEEPING_FILE_COUNT + ")";
		
			rfDB.execSQL(sqlQuery);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		finally 
		{		
			if (null != rfDBHelper)
				rfDBHelper.close();

			if (null != rfDB)
				rfDB.close();
		}																											// 최대개수를 한정한다.	
	}
	
	/**
	 * Looks up one row by primary key and returns it as a local-style item, or null when no row
	 * has that key or the query fails. The key is an int, so concatenating it into the SQL text
	 * cannot change the statement's shape.
	 */
	public FileListItem getRecentFile(Context aCtx, int aIdx) {
		
		FileListItem foundItem = null;		
		Cursor rfCursor = null;
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
		
		try {
			
			rfDB = rfDBHelper.getReadableDatabase();
	
			String sqlQuery = "SELECT * FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + "=" + aIdx;
			
			rfCursor = rfDB.rawQuery(sqlQuery, null);
			
			if (rfCursor.getCount() > 0) {
				rfCursor.moveToFirst();
				
				// Columns are read by position, and that relies on the onCreate order: _id,
				// filename, path, size, last_modified, last_accessed, drm_type. The storage
				// columns after these are not read, so a web-storage row comes back without its
				// account fields.
				int i = 0;
				
				int pKey = rfCursor.getInt(i++);
				String filename = rfCursor.getString(i++);
				String filepath = rfCursor.getString(i++);
				long filesize = rfCursor.getLong(i++);
				long lastmodifieddate = rfCursor.getLong(i++);
				long lastaccesseddate = rfCursor.getLong(i++);
				int drmtype = rfCursor.getInt(i++);
				
				foundItem = makeFileItem(pKey, filename, filepath, filesize, lastmodifieddate, lastaccesseddate, drmtype);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if (null != rfCursor && !rfCursor.isClosed())
				rfCursor.close();
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
		
		return foundItem;
	}
	
	/**
	 * Builds a local item (type 1) and splits the stored file name at its last dot. For example,
	 * "report.final.pdf" gives name "report.final" and ext "pdf", "README" gives name "README" and
	 * ext null, and ".bashrc" gives name "" and ext "bashrc".
	 */
	private FileListItem makeFileItem(int aPKey, String aFilename, String aPath, long aSize, long aLastModifiedDate, long aLastAccessedDate, int aDrmType) {
		FileListItem retItem = new FileListItem();
		
		retItem.recentPkey = aPKey;
		retItem.type = 1;
		retItem.isFolder = false;
		retItem.path = aPath;
		int offset = aFilename.lastIndexOf(".");
		if(offset==-1) { 
			retItem.name = aFilename;
			retItem.ext = null;
		}
		else {
			retItem.name = aFilename.substring(0, offset);
			retItem.ext = aFilename.substring(offset+1);
		}
		retItem.size = aSize;
		retItem.updateTime = aLastModifiedDate;
		retItem.accessTime = aLastAccessedDate;
		
		return retItem;
	}
	
	/**
	 * Same local fields and name split as the seven-argument version. When accountId is non-empty,
	 * the item becomes type 2 and also carries the account id, the storage service index, file ids
	 * and content source.
	 */
	private FileListItem makeFileItem(int aPKey, String aFilename, String aPath, String accountId, String storageName, String fileId, String parentFileId, String contentsrc, long aSize, long aLastModifiedDate, long aLastAccessedDate, int aDrmType) {
		FileListItem retItem = new FileListItem();
		
		retItem.recentPkey = aPKey;
		retItem.type = 1;
		retItem.isFolder = false;
		retItem.path = aPath;
		int offset = aFilename.lastIndexOf(".");
		if(offset==-1) { 
			retItem.name = aFilename;
			retItem.ext = null;
		}
		else {
			retItem.name = aFilename.substring(0, offset);
			retItem.ext = aFilename.substring(offset+1);
		}
		retItem.size = aSize;
		retItem.updateTime = aLastModifiedDate;
		retItem.accessTime = aLastAccessedDate;
		
		// An empty or null account id marks a local row, and the item is returned as type 1 with
		// no storage fields set.
		if(accountId == null || accountId.length() == 0) {
			return retItem;
		}
		retItem.accountId = accountId;
		
		// serviceType becomes the index of the first WSConfigDataList entry whose WSName equals
		// the stored storage name, or -1 when no configured service has that name.
		int serviceType = -1;
		for(int n=0; n< WebStorageAPI.WSConfigDataList.size(); n++) {
    		if( storageName.equals(WebStorageAPI.WSConfigDataList.get(n).WSName) ) {
    			serviceType = n;
    			break;
    		}
    	}
		retItem.type = 2;
		retItem.serviceType = serviceType;
		retItem.fileId = fileId;
		// A null parent id becomes "", so callers can compare it without a null check.
		retItem.parentFileId = parentFileId == null ? "" : parentFileId;
		retItem.contentSrc = contentsrc;
		
		return retItem;
	}
	
	/**
	 * Records that a local file was opened: a new path and name pair adds a row, and an existing
	 * one has its size and dates refreshed. Either way last_accessed becomes the current time,
	 * which moves the file to the top of the newest-first lists.
	 */
	public void InsertFileInfoToDB(Context aCtx, String fileAbsolutePath) {
		File targetFile = new File(fileAbsolutePath);
		int targetIdx = checkDuplicateFile(aCtx, targetFile);
		if (DUPLICATE_CHECK_ERROR == targetIdx) {
			CMLog.e(RFM_LOGTAG, "checkDuplicateFile error");
		} else if (DUPLICATE_CHECK_NOTDUP == targetIdx) { // 새로운 row 추가
			insertFile(aCtx, targetFile);
		} else { // 기존의 row 수정(정보갱신)
			updateFile(aCtx, targetFile, targetIdx);
		}
	}
	
	/**
	 * Web-storage counterpart of the local version. serviceType must be a valid index into
	 * WSConfigDataList, otherwise the lookup throws before any database work. The service name,
	 * not the index, is what gets stored and matched.
	 */
	public void InsertFileInfoToDB(Context aCtx, String fileAbsolutePath, long size, long updateTime, int serviceType, String accountId, String fileId, String parentFileId, String contentSrc) {
		String storageName = WebStorageAPI.WSConfigDataList.get(serviceType).WSName;
		// Without this, insertFile would store the text "null" through String.valueOf instead of
		// an empty value.
		if(parentFileId == null)
			parentFileId = "";
		int fileIdx = checkDuplicateFile(aCtx, fileAbsolutePath, storageName, accountId);
		if (DUPLICATE_CHECK_ERROR == fileIdx) {
			CMLog.e(RFM_LOGTAG, "checkDuplicateFile error");
		} else if (DUPLICATE_CHECK_NOTDUP == fileIdx) { // 새로운 row 추가
			insertFile(aCtx, fileAbsolutePath, size, updateTime, accountId, storageName, fileId, parentFileId, contentSrc);
		} else { // 기존의 row 수정(정보갱신)
			// An update rewrites only size, dates, fileId and contentSrc; the storage id, storage
			// name and parent id keep the values from the first insert.
			updateFile(aCtx, fileAbsolutePath, size, updateTime, fileId, contentSrc, fileIdx);
		}
	}
	
	/**
	 * Trims the table, then walks rows newest first and removes the rows of local files that no
	 * longer exist, together with their thumbnails. The walk ends once MAX_PROVIDING_FILE_COUNT
	 * rows have been found valid.
	 */
	public void updateDB(Context aCtx)
	{
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
		Cursor rfCursor = null;
		
		try {
					
			shrinkRecentDB(aCtx);
			
			int nCnt=0;
	
			rfDB = rfDBHelper.getReadableDatabase();
			
			String sqlQuery = "SELECT *   FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  "  ORDER BY " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_ACCESSED + " DESC";
			rfCursor = rfDB.rawQuery(sqlQuery, null);
			
			while (rfCursor.moveToNext()) 
			{
				int pKey = rfCursor.getInt(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PKEY);
				String filename = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_NAME);
				String filepath = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PATH);
				long filesize = rfCursor.getLong(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_SIZE);
				long lastmodifieddate = rfCursor.getLong(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_DATE_MODIFIED);
				long lastaccesseddate = rfCursor.getLong(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_DATE_ACCESSED);
				int drmtype = rfCursor.getInt(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_DRM_TYPE);
				
				String storageid = rfCursor.getString(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_STORAGEID);
				// Only the path is needed here, so the seven-argument builder is enough; storage
				// rows are recognised by storageid alone.
				FileListItem item = makeFileItem(pKey, filename, filepath, filesize, lastmodifieddate, lastaccesseddate, drmtype);
				
				File f = new File(item.getAbsolutePath()); 				
				if( (storageid != null && storageid.length() != 0) || f.exists() )
				{
					nCnt++;
				}
				else
				{
					// Missing files are removed only while external storage is mounted, so an
					// unmounted card does not wipe its entries from the list.
					String strExternal = Environment.getExternalStorageState();
					if(strExternal.equals(Environment.MEDIA_MOUNTED)) {
						// deleteFile opens its own helper and database connection while this
						// method's cursor is still open over the rows.
						deleteFile(aCtx, item.getAbsolutePath());
						ThumbnailManager.getInstance(aCtx).deleteFile(item.getAbsolutePath());
					}
				}	
				
				// Only existing files and storage rows count toward the limit, so rows past the
				// first MAX_PROVIDING_FILE_COUNT such rows are not checked.
				if (nCnt == MAX_PROVIDING_FILE_COUNT) 	
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if (null != rfCursor && !rfCursor.isClosed())
				rfCursor.close();
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();	
		}

	}
	
	/**
	 * Finds the row by splitting the path into directory and name, then deletes it by _id. It
	 * matches on path and name alone, so the first row with that pair is removed whether or not it
	 * carries a storage id. Nothing happens when no row matches or the lookup fails.
	 */
	public void deleteFile(Context aCtx, String aTargetFileFullPath) {
		
		int targetIdx = checkDuplicateFile(aCtx, aTargetFileFullPath);
		
		if (DUPLICATE_CHECK_NOTDUP == targetIdx || DUPLICATE_CHECK_ERROR == targetIdx) {
			return;
		}
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
    	
		try {
		
			rfDB = rfDBHelper.getWritableDatabase();
			
			String sqlQuery = "DELETE FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + "=" + targetIdx;
			
			rfDB.execSQL(sqlQuery);
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
	}
	
	/**
	 * Deletes the web-storage row matching path, account id and the service name at index
	 * serviceType. An invalid index throws before the database is opened.
	 */
	public void deleteFile(Context aCtx, String aTargetFileFullPath, int serviceType, String accountId) {
		String storageName = WebStorageAPI.WSConfigDataList.get(serviceType).WSName;
		int fileIdx = checkDuplicateFile(aCtx, aTargetFileFullPath, storageName, accountId);
		
		if (DUPLICATE_CHECK_NOTDUP == fileIdx || DUPLICATE_CHECK_ERROR == fileIdx) {
			return;
		}
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
    	
		try {
		
			rfDB = rfDBHelper.getWritableDatabase();
			
			String sqlQuery = "DELETE FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + "=" + fileIdx;
			
			rfDB.execSQL(sqlQuery);
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
	}
	
	/**
	 * Empties the table. With AUTOINCREMENT, SQLite keeps its key counter, so rows inserted later
	 * get keys larger than any deleted one.
	 */
	public void deleteAll(Context aCtx) {
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
    	
		try {
		
			rfDB = rfDBHelper.getWritableDatabase();
			
			String sqlQuery = "DELETE FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME;
			rfDB.execSQL(sqlQuery);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
	}
	
	/**
	 * Opens the recent-files database and defines the table. Each FIELDIDX constant is the
	 * position of its column in a SELECT * result, so the indices must follow the column order
	 * built in onCreate, with _id at 0.
	 */
	public class RecentFileDBHelper extends SQLiteOpenHelper {

		public static final String RECENT_FILE_DB_NAME = "PrivenexRecentFiles.db"; 
		public static final String RECENT_FILE_TABLE_NAME = "RecentFiles";
		/**
		 * Version 2 adds the five storage columns, either in onCreate for a new database or in
		 * onUpgrade for an existing version 1 table.
		 */
		public static final int RECENT_FILE_DB_VERSION = 2;
				
		public static final String RECENT_FILE_DB_FIELD_PKEY = "_id";
		public static final int RECENT_FILE_DB_FIELDIDX_PKEY = 0;
		
		public static final String RECENT_FILE_DB_FIELD_NAME = "filename";
		public static final int RECENT_FILE_DB_FIELDIDX_NAME = 1;

		public static final String RECENT_FILE_DB_FIELD_PATH = "path";
		public static final int RECENT_FILE_DB_FIELDIDX_PATH = 2;
		
		public static final String RECENT_FILE_DB_FIELD_SIZE = "size";
		public static final int RECENT_FILE_DB_FIELDIDX_SIZE = 3;
		
		public static final String RECENT_FILE_DB_FIELD_DATE_MODIFIED = "last_modified";
		public static final int RECENT_FILE_DB_FIELDIDX_DATE_MODIFIED = 4;
		
		public static final String RECENT_FILE_DB_FIELD_DATE_ACCESSED = "last_accessed";
		public static final int RECENT_FILE_DB_FIELDIDX_DATE_ACCESSED = 5;
		
		public static final String RECENT_FILE_DB_FIELD_DRM_TYPE = "drm_type";
		public static final int RECENT_FILE_DB_FIELDIDX_DRM_TYPE = 6;
		
		public static final String RECENT_FILE_DB_FIELD_STORAGEID = "storageid";
		public static final int RECENT_FILE_DB_FIELDIDX_STORAGEID = 7;
		
		public static final String RECENT_FILE_DB_FIELD_STORAGENAME= "storagename";
		public static final int RECENT_FILE_DB_FIELDIDX_STORAGENAME = 8;
		
		public static final String RECENT_FILE_DB_FIELD_FIELD = "fileid";
		public static final int RECENT_FILE_DB_FIELDIDX_FIELID = 9;
		
		public static final String RECENT_FILE_DB_FIELD_PARENT_FIELD = "parent_fileid";
		public static final int RECENT_FILE_DB_FIELDIDX_PARENT_FIELID = 10;
		
		public static final String RECENT_FILE_DB_FIELD_CONTENTSRC = "contentsrc";
		public static final int RECENT_FILE_DB_FIELDIDX_CONTENTSRC = 11;
		
		public RecentFileDBHelper(Context ctx) {
			super(ctx, RECENT_FILE_DB_NAME, null, RECENT_FILE_DB_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			// This order fixes the positions used by the FIELDIDX constants and by the positional
			// INSERT statements, which give a value for every column in turn.
			String columnQuery = RECENT_FILE_DB_FIELD_NAME + " TEXT," +
								 RECENT_FILE_DB_FIELD_PATH + " TEXT," +      
								 RECENT_FILE_DB_FIELD_SIZE + " LONG," +
								 RECENT_FILE_DB_FIELD_DATE_MODIFIED + " LONG," +
								 RECENT_FILE_DB_FIELD_DATE_ACCESSED + " LONG," +
								 RECENT_FILE_DB_FIELD_DRM_TYPE + " INTEGER," +
								 RECENT_FILE_DB_FIELD_STORAGEID + " TEXT," +
								 RECENT_FILE_DB_FIELD_STORAGENAME + " TEXT," +
								 RECENT_FILE_DB_FIELD_FIELD + " TEXT," +
								 RECENT_FILE_DB_FIELD_PARENT_FIELD + " TEXT," +
								 RECENT_FILE_DB_FIELD_CONTENTSRC + " TEXT";

			
			String sqlQuery = "CREATE TABLE " + RECENT_FILE_TABLE_NAME + "(" +
							  RECENT_FILE_DB_FIELD_PKEY + " INTEGER PRIMARY KEY AUTOINCREMENT," +
							  columnQuery + ");";
			
			db.execSQL(sqlQuery);
		}
		
		/**
		 * Adds the five storage columns without checking oldVersion, so it only fits the step from
		 * version 1. Existing rows get NULL in those columns, and the non-empty storage-id checks
		 * treat NULL as a local row.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			db.execSQL("ALTER TABLE "+ RECENT_FILE_TABLE_NAME +" ADD " + RECENT_FILE_DB_FIELD_STORAGEID + " TEXT");
			db.execSQL("ALTER TABLE "+ RECENT_FILE_TABLE_NAME +" ADD " + RECENT_FILE_DB_FIELD_STORAGENAME + " TEXT");
			db.execSQL("ALTER TABLE "+ RECENT_FILE_TABLE_NAME +" ADD " + RECENT_FILE_DB_FIELD_FIELD + " TEXT");
			db.execSQL("ALTER TABLE "+ RECENT_FILE_TABLE_NAME +" ADD " + RECENT_FILE_DB_FIELD_PARENT_FIELD + " TEXT");
			db.execSQL("ALTER TABLE "+ RECENT_FILE_TABLE_NAME +" ADD " + RECENT_FILE_DB_FIELD_CONTENTSRC + " TEXT");
		}
	}
	
	/**
	 * Stores a local file, taking the name from the File and the directory from everything before
	 * the last "/". For example, "/sdcard/Docs/a.txt" gives path "/sdcard/Docs" and name "a.txt".
	 * A path with no "/" makes substring throw, and the exception is printed with no row written.
	 */
	private void insertFile(Context aCtx, File aTargetFile){
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
    	
		try {
			
			rfDB = rfDBHelper.getWritableDatabase();
			
			String name = aTargetFile.getName();
			String targetFullPath = aTargetFile.getPath();
			String pathStr = targetFullPath.substring(0, targetFullPath.lastIndexOf("/"));
			long filesize = aTargetFile.length();
			long lastmodifieddate = aTargetFile.lastModified();
			// The access time is now, so the new row sorts first and survives the next
			// shrinkRecentDB.
			long lastaccesseddate = System.currentTimeMillis();
			int drmtype = 0;
			
			// Name and path are bound as parameters, while the numeric values are concatenated
			// into the text. The trailing five values fill the storage columns of a local row.
			String sqlQuery = "INSERT INTO " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + " VALUES ( null, " +
							  "?, " + 
							  "?, " + 
							  filesize + ", " + 
							  lastmodifieddate + ", " +
							  lastaccesseddate + ", " +
							  drmtype +
							  ", \"" + "" +
							  "\", \"" + "" +
							  "\", \"" + "" +
							  "\", \"" + "" +
							  "\", \"" + "" + "\""
							  + ");";
			
			rfDB.execSQL(sqlQuery, new Object[] { name, pathStr });

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
	}
	
	/**
	 * Stores a web-storage entry, splitting the path the same way checkDuplicateFile with storage
	 * arguments does so the row can be found again. For example, "/dir/a.txt" gives path "/dir",
	 * "/a.txt" gives "/", and "a.txt" gives "" with name "a.txt". drm_type is always written as 0.
	 */
	private void insertFile(Context aCtx, String absolutePath, long size, long updateTime, String accountId, String storageName, String fileId, String parentFileId, String contentsrc){
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
    	
		try {
			
			rfDB = rfDBHelper.getWritableDatabase();
			String targetFullPath = absolutePath;
			int nPos = targetFullPath.lastIndexOf("/");
			String pathStr = "";
			if (nPos >= 0)
				pathStr = nPos == 0 ? "/" : targetFullPath.substring(0, nPos);
			
			String sqlQuery = "INSERT INTO " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + " VALUES ( null, " +
							"?, " + 
							"?, " + 
							size + ", " + 
							updateTime + ", " +
							System.currentTimeMillis() + ", 0, " +
							"?, " + 
							"?, " + 
							"?, " +
							"?, " +
							"?);";
			// string values are bound as text; a null value is stored as "null" like before
			rfDB.execSQL(sqlQuery, new Object[] { absolutePath.substring(nPos+1, absolutePath.length()), pathStr,
					String.valueOf(accountId), String.valueOf(storageName), String.valueOf(fileId),
					String.valueOf(parentFileId), String.valueOf(contentsrc) });

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
	}
	
	/**
	 * Refreshes size and modified time from the file on disk and sets the access time to now.
	 * Name, path and storage columns stay unchanged.
	 */
	private void updateFile(Context aCtx, File aTargetFile, int aTargetIdx){
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
    	
		try {
			
			rfDB = rfDBHelper.getWritableDatabase();
			
			long filesize = aTargetFile.length();
			long lastmodifieddate = aTargetFile.lastModified();
			long lastaccesseddate = System.currentTimeMillis();
			int drmtype = 0;

			String sqlQuery = "UPDATE " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  "   SET " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_SIZE + "=" + filesize +  
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_MODIFIED + "=" + lastmodifieddate + 
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_ACCESSED + "=" + lastaccesseddate +
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DRM_TYPE + "=" + drmtype +
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + "=" + aTargetIdx;
			
			rfDB.execSQL(sqlQuery);
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
	}
	
	/**
	 * Takes size and modified time from the caller instead of disk, and rebinds fileId and
	 * contentSrc. A null for either is stored as the text "null".
	 */
	private void updateFile(Context aCtx, String absolutePath, long size, long updateTime, String fileId, String contentSrc, int aTargetIdx){
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
    	
		try {
			
			rfDB = rfDBHelper.getWritableDatabase();
			
			long filesize = size;
			long lastmodifieddate = updateTime;
			long lastaccesseddate = System.currentTimeMillis();
			int drmtype = 0;
			
			String sqlQuery = "UPDATE " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  "   SET " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_SIZE + "=" + filesize +  
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_MODIFIED + "=" + lastmodifieddate + 
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DATE_ACCESSED + "=" + lastaccesseddate +
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_DRM_TYPE + "=" + drmtype +
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_FIELD + "=?" +
							  ", " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_CONTENTSRC + "=?" +
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PKEY + "=" + aTargetIdx;
			
			rfDB.execSQL(sqlQuery, new Object[] { String.valueOf(fileId), String.valueOf(contentSrc) });
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
	}
	
	// aTargetFile는 path와 filename이 fullpath+filename의 형태를 가지고 있어야함
	private int checkDuplicateFile(Context aCtx, File aTargetFile){
		
		// Returns the _id of the first row whose path and name match the File's directory and
		// name, NOTDUP when none matches, and ERROR on any exception. A path without "/" throws
		// inside substring and so also yields ERROR. Without ORDER BY, which of several matching
		// rows comes first is up to SQLite.
		int retIdx = DUPLICATE_CHECK_NOTDUP;
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
		Cursor rfCursor = null;
		
		try {
			
			rfDB = rfDBHelper.getReadableDatabase();
			
			String targetFullPath = aTargetFile.getPath();			
			String sqlQuery = "SELECT * FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PATH + "=?" +
							  "   AND " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_NAME + "=?";
			
			rfCursor = rfDB.rawQuery(sqlQuery, new String[] { targetFullPath.substring(0, targetFullPath.lastIndexOf("/")), aTargetFile.getName() });
			
			if (rfCursor.getCount() > 0) {
				rfCursor.moveToFirst();
				retIdx = rfCursor.getInt(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PKEY);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			retIdx = DUPLICATE_CHECK_ERROR;
		} finally {
			
			if (null != rfCursor && !rfCursor.isClosed())
				rfCursor.close();
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
		
		return retIdx;
	}
	
	
	/**
	 * String form of the same lookup: the directory is the text before the last "/" and the name
	 * is the text after it. A path with no "/" makes substring(0, -1) throw, which yields ERROR.
	 */
	private int checkDuplicateFile(Context aCtx, String aTargetFileFullPath){
		
		int retIdx = DUPLICATE_CHECK_NOTDUP;
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
		Cursor rfCursor = null;
		
		try {
			
			rfDB = rfDBHelper.getReadableDatabase();
			
			int nPos = aTargetFileFullPath.lastIndexOf("/");
			
			String sqlQuery = "SELECT * FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PATH + "=?" +
							  "   AND " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_NAME + "=?";
			
			rfCursor = rfDB.rawQuery(sqlQuery, new String[] { aTargetFileFullPath.substring(0, nPos), aTargetFileFullPath.substring(nPos+1, aTargetFileFullPath.length()) });
			
			if (rfCursor.getCount() > 0) {
				rfCursor.moveToFirst();
				retIdx = rfCursor.getInt(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PKEY);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			retIdx = DUPLICATE_CHECK_ERROR;
		} finally {
			
			if (null != rfCursor && !rfCursor.isClosed())
				rfCursor.close();
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
		
		return retIdx;
	}
	
	/**
	 * Matches path, name, storage id and storage name, so the same file name in two accounts or
	 * two services stays in separate rows. Returns the first match's _id, NOTDUP or ERROR, as the
	 * other lookups do.
	 */
	private int checkDuplicateFile(Context aCtx, String aTargetFileFullPath, String storageName, String userId){
		
		int retIdx = DUPLICATE_CHECK_NOTDUP;
		
		RecentFileDBHelper rfDBHelper = new RecentFileDBHelper(aCtx);
		SQLiteDatabase rfDB = null;
		Cursor rfCursor = null;
		
		try {
			
			rfDB = rfDBHelper.getReadableDatabase();
			
			int nPos = aTargetFileFullPath.lastIndexOf("/");
			String sqlQuery = "SELECT * FROM " + RecentFileDBHelper.RECENT_FILE_TABLE_NAME + 
							  " WHERE " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_PATH + "=?" +
							  "   AND " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_STORAGEID + "=?" +
							  "   AND " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_STORAGENAME + "=?" +
							  "   AND " + RecentFileDBHelper.RECENT_FILE_DB_FIELD_NAME + "=?";
			
			// The directory rule here must stay identical to the one in the web-storage
			// insertFile. String.valueOf turns a null id or name into "null", the same text
			// insertFile stored for it, so such rows still match.
			rfCursor = rfDB.rawQuery(sqlQuery, new String[] {
					(nPos < 0 ? "" : (nPos  == 0 ? "/" : aTargetFileFullPath.substring(0, nPos))),
					String.valueOf(userId),
					String.valueOf(storageName),
					aTargetFileFullPath.substring(nPos+1, aTargetFileFullPath.length()) });
			
			if (rfCursor.getCount() > 0) {
				rfCursor.moveToFirst();
				retIdx = rfCursor.getInt(RecentFileDBHelper.RECENT_FILE_DB_FIELDIDX_PKEY);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			retIdx = DUPLICATE_CHECK_ERROR;
		} finally {
			
			if (null != rfCursor && !rfCursor.isClosed())
				rfCursor.close();
			
			if (null != rfDBHelper)
				rfDBHelper.close();
			
			if (null != rfDB)
				rfDB.close();
		}
		
		return retIdx;
	}
}
