/*
 * Keeps a SQLite table of favorite files, both local files and entries on web storage accounts,
 * and mirrors it in an in-memory map keyed by absolute path. A single instance from getInstance
 * owns the shared helper. Each method that touches the database opens it, runs its statements, and
 * closes the helper and the database in its finally block. Writes first call a checkDuplicateFile
 * overload, which returns the matching row's primary key or a negative code for "not found" or
 * "error", and use that value to choose insert, update or delete. Full reads trim the table to the
 * 255 most recently accessed rows first. The map is rebuilt by syncCacheDataFromDB and patched by
 * local inserts, updates and deletes, and by deleteAll.
 */
package com.privenex.filemanager.database.favorite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import com.privenex.common.util.CMLog;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteListManager {
	
	private final static String RFM_LOGTAG = "FavoriteFileMgr";
	
	/**
	 * Negative codes returned by checkDuplicateFile. Any other result is an _id, and AUTOINCREMENT
	 * keys start at 1, so a key never equals either code.
	 */
	private static final int DUPLICATE_CHECK_NOTDUP = -1;
	private static final int DUPLICATE_CHECK_ERROR = -2;
	
	/**
	 * Row limit used by shrinkFavoriteDB, counted from the newest last_accessed value down.
	 */
	private final static int MAX_KEEPING_FILE_COUNT = 255;
	
	/**
	 * Volatile so the unsynchronized first check in getInstance sees a fully built instance once
	 * another thread has published it.
	 */
	private static volatile FavoriteListManager mFavoriteFileManager = null;
	
	/**
	 * Static and assigned by the private constructor, so every instance shares one helper.
	 */
	private static FavoriteFileDBHelper mFavoriteFileDBHelper = null;
	
	/**
	 * Keys are File.getAbsolutePath() strings and values are items from makeFileItem. The map is
	 * created in FavoriteFileDBHelper's constructor, so it is null until getInstance has run once.
	 */
	private static HashMap<String, FileListItem> mCache = null;

	/**
	 * Assigns nothing. Because the fields are static, an instance made here works only after
	 * getInstance has set the helper and the map.
	 */
	public FavoriteListManager() {
		
	}
	
	/**
	 * Building the helper also creates the shared cache map.
	 */
	private FavoriteListManager ( Context aCtx ) {
		mFavoriteFileDBHelper = new FavoriteFileDBHelper( aCtx );
	}
	
	/**
	 * Double-checked locking. aCtx is used only on the first call, and later calls return the same
	 * instance whatever context they pass.
	 */
	static public FavoriteListManager getInstance( Context aCtx ) {
		if ( mFavoriteFileManager == null ) {
			synchronized (FavoriteListManager.class) {
				if ( mFavoriteFileManager == null ) {
					mFavoriteFileManager = new FavoriteListManager( aCtx );
				}
			}
		}
		return mFavoriteFileManager;
	}
	
	/**
	 * Trims the table, then reads every row ordered by last_accessed, newest first when
	 * isAscending is false. Any exception is printed, and the rows gathered so far are returned.
	 */
	public ArrayList<FileListItem> getFavoriteFiles( boolean isAscending ) {
		ArrayList<FileListItem> list = new ArrayList<FileListItem>();
		
		SQLiteDatabase	db = null;
		Cursor cursor = null;
		String sort = null;
		
		try {
			// Trimming runs on its own database handle, which it closes before the readable handle
			// below is opened.
			shrinkFavoriteDB();
			
			sort = ( isAscending ) ? " ASC" : " DESC";		
			db = mFavoriteFileDBHelper.getReadableDatabase();
			cursor = db.rawQuery( "SELECT *" +
					"   FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					"  ORDER BY " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DATE_ACCESSED + sort , null );
			
			FileListItem item;
			// Columns are read by the fixed indices in FavoriteFileDBHelper, which depend on the
			// table's column order.
			while ( cursor.moveToNext() ) {
				String fileName = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_NAME );
				String filePath = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_PATH);
				String accountId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_STORAGEID );
				String serviceName = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_STORAGENAME );
				String fileId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_FIELID );
				String parentFileId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_PARENT_FIELID );
				String contentsrc = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_CONTENTSRC );

				long size = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_SIZE );
				long dateModified = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DATE_MODIFIED );
				long dateAccessed = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DATE_ACCESSED );
				int drmType = cursor.getInt( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DRM_TYPE );
				
				item = makeFileItem( fileName, filePath, accountId, serviceName, fileId, parentFileId, contentsrc, size, dateModified, dateAccessed, drmType);
				// A non-empty account id marks a web storage row, which is kept without any disk
				// check.
				if ( accountId != null && accountId.length() != 0 ) {
					list.add( item );
				} else {
					// LOCAL인 경우
					File targetFile = new File(item.getAbsolutePath() );
					// Local rows whose file no longer exists are left out of the result but stay
					// in the table.
					if ( targetFile.exists() ) {
						list.add( item );
					}
				}
			}
			
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			// Each handle is null-checked because the failure may happen before it was assigned.
			if ( cursor != null ) {
				cursor.close();
			}
			
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
		
		return list;
	}
	
	/**
	 * Deletes every row whose _id is not among the 255 rows with the largest last_accessed. For
	 * example, with 300 rows, 45 are removed; with 255 or fewer rows, nothing changes. Errors are
	 * printed and swallowed.
	 */
	private void shrinkFavoriteDB() {
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			db.execSQL( "DELETE FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					"  WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PKEY + " NOT IN" +
					" (SELECT " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PKEY +
				 	"   FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
				 	"   ORDER BY " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DATE_ACCESSED + " DESC" +
				 	" LIMIT " + MAX_KEEPING_FILE_COUNT + ")" );
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	/**
	 * Looks up one row by primary key. Returns null when no row matches or the query fails. Unlike
	 * getFavoriteFiles, it does no existence check on disk.
	 */
	public FileListItem getFavoriteFile(int aIdx) {
		FileListItem item = null;
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = mFavoriteFileDBHelper.getReadableDatabase();
			cursor = db.rawQuery( "SELECT * FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PKEY + "=" + aIdx, null);

			// _id is the primary key, so at most one row can match.
			if ( cursor.getCount() > 0 ) {
				cursor.moveToFirst();
				String fileName = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_NAME );
				String filePath = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_PATH);
				String accountId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_STORAGEID );
				String serviceName = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_STORAGENAME );
				String fileId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_FIELID );
				String parentFileId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_PARENT_FIELID );
				String contentsrc = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_CONTENTSRC );

				long size = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_SIZE );
				long dateModified = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DATE_MODIFIED );
				long dateAccessed = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DATE_ACCESSED );
				int drmType = cursor.getInt( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DRM_TYPE );
				
				item = makeFileItem( fileName, filePath, accountId, serviceName, fileId, parentFileId, contentsrc, size, dateModified, dateAccessed, drmType );
			}
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( cursor != null ) {
				cursor.close();
			}
			
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
		
		return item;
	}

	/**
	 * Builds a favorite item from stored column values. It starts as a local item of type 1 and
	 * becomes type 2 with web fields when accountId is non-empty. isFavorite is always set.
	 */
	private FileListItem makeFileItem ( String aFilename, String aPath, String accountId, String serviceName, String fileId, String parentFileId, String contentsrc, long aSize, long aLastModifiedDate, long aLastAccessedDate, int aDrmType ) {
		FileListItem fileItem = new FileListItem();
	
		fileItem.type = 1;
		// The disk check also runs for web rows. File.isDirectory returns false for a path that
		// does not exist, so missing entries count as files.
		File tempFile = new File( aPath + "/" + aFilename );
		if ( tempFile.isDirectory() ) {
			fileItem.isFolder = true;
		} else {
			fileItem.isFolder = false;
		}
		fileItem.path = aPath;
		
		// The name is split at its last dot only for non-folders. "a.tar.gz" gives name "a.tar"
		// and ext "gz". "README" keeps ext "". ".bashrc" has idx 0, so it gives name "" and ext
		// "bashrc".
		int idx = aFilename.lastIndexOf( "." );
		if ( !fileItem.isFolder && idx != -1 ) {
			fileItem.name = aFilename.substring( 0, idx );
			fileItem.ext = aFilename.substring( idx + 1 );
		} else {
			fileItem.name = aFilename;
			fileItem.ext = "";
		}

		fileItem.size = aSize;
		fileItem.updateTime = aLastModifiedDate;
		fileItem.accessTime = aLastAccessedDate;

		if ( accountId != null && accountId.length() != 0 ) {
			fileItem.accountId = accountId;

			// service type
			int serviceType = -1;
			// serviceType becomes the index of the first config entry whose WSName equals the
			// stored name, or stays -1 if there is none. Callers turn an index back into a name
			// with WSConfigDataList.get, so the round trip matches.
			for ( int i = 0; i < WebStorageAPI.WSConfigDataList.size(); i++ ) {
				if ( serviceName.equals( WebStorageAPI.WSConfigDataList.get(i).WSName ) ) {
					serviceType = i;
					break;
				}
			}
			
			fileItem.type = 2;
			fileItem.serviceType = serviceType;
			
			fileItem.fileId = fileId;
			fileItem.parentFileId = ( parentFileId == null ) ? "" : parentFileId;
			fileItem.contentSrc = contentsrc;
		}
		fileItem.isFavorite = true;
		
		return fileItem;
	}
	
	/**
	 * Answers from the map only, without touching the database. The result is current only after
	 * syncCacheDataFromDB, or when the caller's inserts and deletes went through this class. The
	 * key must be in the same form File.getAbsolutePath produced when the item was stored.
	 */
	public boolean isAddedFavoriteFromCache( String fileAbsolutePath ) {
		if ( mCache.get(fileAbsolutePath) != null ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Matches only on directory and file name. An error result counts as not added.
	 */
	public boolean isAddedFavorite ( String fileAbsolutePath ) {
		boolean bReturn = false;

		File file = new File( fileAbsolutePath );
		int result = checkDuplicateFile( file );
		
		if ( result != DUPLICATE_CHECK_ERROR && result != DUPLICATE_CHECK_NOTDUP ) {
			bReturn = true;
		}
		
		return bReturn;
	}
	
	public boolean isAddedWebFavorite ( String absolutePath, String userId, String storageName ) {
		boolean bReturn = false;
		
		// The argument order fits the overload's (path, serviceName, storageId) signature.
		int result = checkDuplicateFile( absolutePath, storageName, userId );
		
		if ( result != DUPLICATE_CHECK_ERROR && result != DUPLICATE_CHECK_NOTDUP ) {
			bReturn = true;
		}
		
		return bReturn;
	}
	
	/**
	 * A new path is inserted. An existing row gets fresh size and times, which also moves it to
	 * the newest last_accessed so trimming keeps it.
	 */
	public void InsertFileInfoToDB ( String fileAbsolutePath ) {
		File file = new File( fileAbsolutePath );
		
		int result = checkDuplicateFile( file );
		if ( result == DUPLICATE_CHECK_ERROR ) {
			CMLog.e( RFM_LOGTAG, "checkDuplicateFile error" );
		} else if ( result == DUPLICATE_CHECK_NOTDUP ) {
			insertFile( file );
		} else {
			updateFile( file, result );
		}
	}
	
	/**
	 * Only refreshes a row that already exists. An unknown path is logged and nothing is added.
	 */
	public void UpdateFileInfoToDB ( String fileAbsolutePath ) {
		File file = new File( fileAbsolutePath );

		
		int result = checkDuplicateFile( file );
		if ( result == DUPLICATE_CHECK_ERROR ) {
			CMLog.e( RFM_LOGTAG, "checkDuplicateFile error" );
		} else if ( result == DUPLICATE_CHECK_NOTDUP ) {
			CMLog.e( RFM_LOGTAG, "checkDuplicateFile notdup" );
		} else {
			updateFile( file, result );
		}
		
	}
	
	// WebStorage 항목
	public void InsertFileInfoToDB ( String absloutePath, long size, long modifyTime, int serviceType, String storageId, String fieldId, String parentFildId, String contetnsrc ) {
		// An out-of-range serviceType throws here before any database work, and nothing in this
		// method catches it.
		String serviceName = WebStorageAPI.WSConfigDataList.get( serviceType ).WSName;
		String parentFileId = ( parentFildId == null ) ? "" : parentFildId;
		
		int result = checkDuplicateFile( absloutePath, serviceName, storageId );
		if ( result == DUPLICATE_CHECK_ERROR ) {
			CMLog.e( RFM_LOGTAG, "checkDuplicateFile error" );
		} else if ( result == DUPLICATE_CHECK_NOTDUP ) {
			// The row's null parent id has already been replaced by "" above, so insertFile stores
			// that value.
			insertFile( absloutePath, size, modifyTime, storageId, serviceName, fieldId, parentFileId, contetnsrc );
		} else {
			// An existing web row keeps its fileId, parent id and content source. Only size, times
			// and drm_type are rewritten, and the cache map is not touched.
			updateFile( absloutePath, size, modifyTime, storageId, serviceName, result );
		}
		
	}
	
	/**
	 * Clears the map, trims the table, then reloads every surviving row. If an exception occurs
	 * after the clear, the map is left partly filled. Rows come in ascending last_accessed order,
	 * so when two rows give the same key, the newer one is put last and wins.
	 */
	public void syncCacheDataFromDB() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sort = null;
		try {
			mCache.clear();
			shrinkFavoriteDB();
			sort = " ASC";
			db = mFavoriteFileDBHelper.getReadableDatabase();
			cursor = db.rawQuery( "SELECT *" +
					"   FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					"  ORDER BY " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DATE_ACCESSED + sort , null );
			
			FileListItem item;
			while ( cursor.moveToNext() ) {
				String fileName = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_NAME );
				String filePath = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_PATH);
				String accountId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_STORAGEID );
				String serviceName = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_STORAGENAME );
				String fileId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_FIELID );
				String parentFileId = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_PARENT_FIELID );
				String contentsrc = cursor.getString( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_CONTENTSRC );

				long size = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_SIZE );
				long dateModified = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DATE_MODIFIED );
				long dateAccessed = cursor.getLong( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DATE_ACCESSED );
				int drmType = cursor.getInt( FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELDIDX_DRM_TYPE );
				
				item = makeFileItem( fileName, filePath, accountId, serviceName, fileId, parentFileId, contentsrc, size, dateModified, dateAccessed, drmType);
				// Keys use File.getAbsolutePath, so a relative stored path resolves against the
				// process's working directory.
				File targetFile = new File( item.getAbsolutePath() );
				if ( accountId != null && accountId.length() != 0 ) {
					mCache.put( targetFile.getAbsolutePath(), item );
					
				} else {
					// LOCAL
					if ( targetFile.exists() ) {
						mCache.put( targetFile.getAbsolutePath(), item );
					}
				}
			}
			
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( cursor != null ) {
				cursor.close();
			}
			
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	/**
	 * Drops the cache entry first, so the map changes even when the database delete below fails or
	 * finds nothing.
	 */
	public void deleteFile( String aTargetFileFullPath ) {
		if ( mCache.containsKey( aTargetFileFullPath ) ) {
			mCache.remove( aTargetFileFullPath );
		}
		// The lookup splits at the last "/" and matches only path and name, not storage fields.
		// For example, "/sdcard/a/b.txt" becomes ("/sdcard/a", "b.txt"), and only the first
		// matching row's _id is used.
		int result = checkDuplicateFile( aTargetFileFullPath );
		if ( result == DUPLICATE_CHECK_NOTDUP || result == DUPLICATE_CHECK_ERROR ) {
			return;
		}
			
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			db.execSQL( "DELETE FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
						" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PKEY + "=" + result );
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}

	// WebStorage 항목
	public void deleteFile ( String absloutePath, int serviceType, String storageId ) {
		String serviceName = WebStorageAPI.WSConfigDataList.get( serviceType ).WSName;
		
		int result = checkDuplicateFile( absloutePath, serviceName, storageId );
		if ( result == DUPLICATE_CHECK_NOTDUP || result == DUPLICATE_CHECK_ERROR ) {
			return;
		}
		
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			db.execSQL( "DELETE FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
						" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PKEY + "=" + result );
			
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	/**
	 * Removes every favorite of one account on one service. The lookup only decides whether any
	 * row exists; the delete matches on account and service, so all such rows go, not just the one
	 * whose key was returned.
	 */
	public void deleteFile( int serviceType, String accountId ) {
		String serviceName = WebStorageAPI.WSConfigDataList.get( serviceType ).WSName;
		int result = checkDuplicateFile( serviceName, accountId );
		if ( result == DUPLICATE_CHECK_NOTDUP || result == DUPLICATE_CHECK_ERROR ) {
			return;
		}
		
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			db.execSQL( "DELETE FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
						" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGEID + "=?" +
						"   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGENAME + "=?",
						new Object[] { String.valueOf( accountId ), String.valueOf( serviceName ) } );
			
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}

	/**
	 * The map is cleared only after the table delete succeeds, because an exception skips that
	 * line.
	 */
	public void deleteAll() {
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			db.execSQL( "DELETE FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME );
			mCache.clear();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	/**
	 * Splits getPath() at the last "/" into directory and name, reads size and mtime from disk,
	 * and stamps last access with the current time. A path without "/" makes substring throw; the
	 * exception is printed and nothing is inserted.
	 */
	private void insertFile( File targetFile ) {
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			String fileName = targetFile.getName();
			String path = targetFile.getPath();
			int idx = path.lastIndexOf( "/" );
			
			String strPath = path.substring( 0, idx );
			
			long size = targetFile.length();
			long last_modified = targetFile.lastModified();
			long last_accessed = System.currentTimeMillis();
			
			// The VALUES list must follow onCreate's twelve-column order. null lets AUTOINCREMENT
			// assign _id, and the five trailing web columns are filled from the SQL text.
			String sql = "INSERT INTO " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME + " " +
					 "VALUES ( null, ?, ?, " + size + ", " + last_modified
					 					 + ", " + last_accessed + ", " + 0 + ", " + "\"\"" + ", " + "\"\"" + ", " + "\"\"" + ", " + "\"\"" + ", " + "\"\"" + ");";
			
			db.execSQL( sql, new Object[] { fileName, strPath } );
		
			// The cache item is built with an empty account id, so it is handled as a local entry.
			mCache.put( targetFile.getAbsolutePath(), makeFileItem(fileName, strPath, "", "", "", "", "", size, last_modified, last_accessed, 0) );
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	// WebStorage 항목
	private void insertFile ( String absolutePath, long size, long modifyTime, String storageId, String serviceName, String fieldId, String parentFieldId, String contentsrc ) {
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			int idx = absolutePath.lastIndexOf( "/" );
			
			String path = "";
			if ( idx >= 0 ) {
				path = ( idx == 0 ) ? "/" : absolutePath.substring( 0, idx );
			}
			
			long last_accessed = System.currentTimeMillis();
			
			String sql = "INSERT INTO " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME + " " +
						 "VALUES ( null, ?, ?, " + size + ", " + modifyTime
						 					 + ", " + last_accessed + ", " + 0 + ", ?, ?, ?, ?, ?);";
			// String.valueOf turns a null argument into the text "null". checkDuplicateFile binds
			// its ids the same way, so a null id still matches on lookup.
			db.execSQL( sql, new Object[] { absolutePath.substring( idx + 1, absolutePath.length() ), path,
					String.valueOf( storageId ), String.valueOf( serviceName ), String.valueOf( fieldId ),
					String.valueOf( parentFieldId ), String.valueOf( contentsrc ) } );
			
			
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	/**
	 * Same flow as UpdateFileInfoToDB, with only the log text differing. A missing row is not
	 * created.
	 */
	public void updateFileInfoToDB ( String absolutePath ) {
		File file = new File( absolutePath );
		
		int result = checkDuplicateFile( file );
		if ( result == DUPLICATE_CHECK_ERROR ) {
			CMLog.e( RFM_LOGTAG, "checkDuplicateFile error" );
		} else if ( result == DUPLICATE_CHECK_NOTDUP ) {
			CMLog.e( RFM_LOGTAG, "DUPLICATE_CHECK_NOTDUP" );
		} else {
			updateFile( file, result );
		}
	}
	
	/**
	 * Rereads size and mtime from disk, sets last access to now and drm_type to 0 on the row with
	 * the given key.
	 */
	private void updateFile( File aTargetFile, int aTargetIdx ) {
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			long size = aTargetFile.length();
			long modifiedDate = aTargetFile.lastModified();
			long accessedDate = System.currentTimeMillis();
			
			db.execSQL( "UPDATE " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
						"   SET " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_SIZE + "=" + size
						+ ", " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DATE_MODIFIED + "=" + modifiedDate
						+ ", " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DATE_ACCESSED + "=" + accessedDate
						+ ", " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DRM_TYPE + "=" + 0 +
						" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PKEY + "=" + aTargetIdx );
			
			// The cached item is updated in place, or built when missing, so the cache matches the new row.
			FileListItem item = mCache.get( aTargetFile.getAbsolutePath() );
			if ( item == null ) {
				String path = aTargetFile.getPath();
				// The directory is everything before the last "/" of getPath(), matching how
				// insertFile stored it.
				item = makeFileItem( aTargetFile.getName(), path.substring( 0, path.lastIndexOf( "/" ) ), "", "", "", "", "", size, modifiedDate, accessedDate, 0 );
			}
			item.size = size;
			item.updateTime = modifiedDate;
			item.accessTime = accessedDate;
			mCache.put( aTargetFile.getAbsolutePath(), item );
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
		
	}

	// WebStorage 항목
	private void updateFile( String absolutePath, long size, long modifyTime, String storageId, String serviceName, int aTargetIdx ) {
		SQLiteDatabase db = null;
		try {
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			long last_accessed = System.currentTimeMillis();
			
			db.execSQL( "UPDATE " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
						"   SET " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_SIZE + "=" + size
						+ ", " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DATE_MODIFIED + "=" + modifyTime
						+ ", " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DATE_ACCESSED + "=" + last_accessed
						+ ", " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_DRM_TYPE + "=" + 0 +
						" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PKEY + "=" + aTargetIdx );
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	/**
	 * Synchronized on the instance, as are the other lookups. Splits getPath() at the last "/" and
	 * returns column 0 (_id) of the first row with that directory and name. It returns NOTDUP when
	 * no row matches, and ERROR when anything throws, including a path with no "/".
	 */
	synchronized private int checkDuplicateFile ( File aTargetFile ) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int	result = DUPLICATE_CHECK_ERROR;
		
		try {
			db = mFavoriteFileDBHelper.getReadableDatabase();
			
			String path = aTargetFile.getPath();
			int idx = path.lastIndexOf( "/" );
			
			String findPath = path.substring( 0, idx );
			
			cursor = db.rawQuery( "SELECT *" +
					" FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PATH + "=?" +
					"   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_NAME + "=?",
					new String[] { findPath, aTargetFile.getName() } );
			
			if ( cursor.getCount() <= 0 ) {
				result = DUPLICATE_CHECK_NOTDUP;
			} else {
				cursor.moveToFirst();
				result = cursor.getInt( 0 );
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( cursor != null ) {
				cursor.close();
			}
			
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
		
		return result;
	}
	
	/**
	 * Same lookup as the File overload, but the raw string is split itself. For example,
	 * "/sdcard/x.txt" is queried as ("/sdcard", "x.txt").
	 */
	synchronized private int checkDuplicateFile ( String aTargetFileFullPath ) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int	result = DUPLICATE_CHECK_ERROR;
		
		try {
			db = mFavoriteFileDBHelper.getReadableDatabase();
			int idx = aTargetFileFullPath.lastIndexOf( "/" );
			
			cursor = db.rawQuery( "SELECT *" +
					" FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PATH + "=?" +
					"   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_NAME + "=?",
					new String[] { aTargetFileFullPath.substring( 0, idx ), aTargetFileFullPath.substring( idx + 1, aTargetFileFullPath.length() ) } );
			
			if ( cursor.getCount() <= 0 ) {
				result = DUPLICATE_CHECK_NOTDUP;
			} else {
				cursor.moveToFirst();
				result = cursor.getInt( 0 );
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ( cursor != null ) {
				cursor.close();
			}
			
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
		
		return result;
	}
	
	
	// WebStorage 항목
	synchronized private int checkDuplicateFile ( String aTargetFileFullPath, String serviceName, String storageId ) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int result = DUPLICATE_CHECK_ERROR;
		try {
			db = mFavoriteFileDBHelper.getReadableDatabase();
			int idx = aTargetFileFullPath.lastIndexOf( "/" );
			
			String path = "";
			if ( idx >= 0 ) {
				path = ( idx == 0 ) ? "/" : aTargetFileFullPath.substring( 0, idx );
			}
			
			cursor = db.rawQuery( "SELECT *" +
					" FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_PATH + "=?" +
					"   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGEID + "=?" +
					"   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGENAME + "=?" +
					"   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_NAME + "=?",
					new String[] { path, String.valueOf( storageId ), String.valueOf( serviceName ),
							aTargetFileFullPath.substring(idx + 1, aTargetFileFullPath.length()) } );
			
			if ( cursor.getCount() <= 0 ) {
				result = DUPLICATE_CHECK_NOTDUP;
			} else {
				cursor.moveToFirst();
				result = cursor.getInt( 0 );
			}
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( cursor != null ) {
				cursor.close();
			}
			
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
		return result;
	}
	
	/**
	 * Returns the _id of the first row for this account on this service. deleteFile(int, String)
	 * uses it only as an existence test.
	 */
	synchronized private int checkDuplicateFile( String serviceName, String serviceId ) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int result = DUPLICATE_CHECK_ERROR;
		try {
			db = mFavoriteFileDBHelper.getReadableDatabase();
			cursor = db.rawQuery( "SELECT *" +
					" FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME +
					" WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGEID + "=?" +
					"   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGENAME + "=?",
					new String[] { String.valueOf( serviceId ), String.valueOf( serviceName ) } );
			if ( cursor.getCount() <= 0 ) {
				result = DUPLICATE_CHECK_NOTDUP;
			} else {
				cursor.moveToFirst();
				result = cursor.getInt( 0 );
			}
			
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( cursor != null ) {
				cursor.close();
			}
			
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
		return result;
	}
	
	
	// 현재 로그인되어있지 않은 계정인 경우는 DB삭제
	public void checkFavouriteNotExistsAccount( int serviceType, List<String> idList ) {
		
		SQLiteDatabase db = null;
		
		try {

			// Unlike the other web methods, an out-of-range serviceType is caught and printed
			// here.
			String serviceName = WebStorageAPI.WSConfigDataList.get( serviceType ).WSName;
			db = mFavoriteFileDBHelper.getWritableDatabase();
			
			String strQuery = "DELETE FROM " + FavoriteFileDBHelper.FAVORITE_FILE_TABLE_NAME;
			ArrayList<String> args = new ArrayList<String>();

			// Adds one storageid!=? test per id still present. For ["a","b"] the statement becomes
			// "WHERE storageid!=? AND storageid!=? AND storagename=?", so only this service's rows
			// for other accounts go. Rows with a NULL storageid compare as unknown and are kept.
			for ( int i = 0; i < idList.size(); i ++ ) {
				if ( i == 0 ) {
					strQuery += " WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGEID + "!=?";
				} else {
					strQuery += "   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGEID + "!=?";
				}
				args.add( String.valueOf( idList.get( i ) ) );
			}
			
			// With an empty list, the only condition is the service name, so every row of that
			// service is deleted.
			if ( idList.size() == 0 ) {
				strQuery += " WHERE " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGENAME + "=?";
			} else {
				strQuery += "   AND " + FavoriteFileDBHelper.FAVORITE_FILE_DB_FIELD_STORAGENAME + "=?";
			}
			args.add( String.valueOf( serviceName ) );
			
			// Placeholders and args were appended in the same order, ids first and the service
			// name last.
			db.execSQL( strQuery, args.toArray() );
			
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			if ( mFavoriteFileDBHelper != null ) {
				mFavoriteFileDBHelper.close();
			}
			
			if ( db != null ) {
				db.close();
			}
		}
	}
	
	
	/**
	 * Owns the schema. Its column names and read indices are shared with the outer class's SQL.
	 */
	public class FavoriteFileDBHelper extends SQLiteOpenHelper {
		// common
		public static final String FAVORITE_FILE_TABLE_NAME = "FavoriteFiles";
		public static final String FAVORITE_FILE_DB_NAME = "PrivenexFavoriteFiles.db";
		public static final int FAVORITE_FILE_DB_VERSION = 2;
		
		public static final String FAVORITE_FILE_DB_FIELD_PKEY = "_id";
		public static final String FAVORITE_FILE_DB_FIELD_NAME = "filename";
		public static final String FAVORITE_FILE_DB_FIELD_PATH = "path";
		public static final String FAVORITE_FILE_DB_FIELD_SIZE = "size";
		public static final String FAVORITE_FILE_DB_FIELD_DATE_MODIFIED = "last_modified";
		public static final String FAVORITE_FILE_DB_FIELD_DATE_ACCESSED = "last_accessed";
		public static final String FAVORITE_FILE_DB_FIELD_DRM_TYPE = "drm_type";
		public static final String FAVORITE_FILE_DB_FIELD_STORAGEID = "storageid";
		public static final String FAVORITE_FILE_DB_FIELD_STORAGENAME = "storagename";
		public static final String FAVORITE_FILE_DB_FIELD_FIELD = "fileid";
		public static final String FAVORITE_FILE_DB_FIELD_PARENT_FIELD = "parent_fileid";
		public static final String FAVORITE_FILE_DB_FIELD_CONTENTSRC = "contentsrc";
		
		/**
		 * Indices follow onCreate's column order. onUpgrade appends the five web columns in the
		 * same order, so indices 7 to 11 hold for new and upgraded tables alike.
		 */
		public static final int FAVORITE_FILE_DB_FIELDIDX_PKEY = 0;
		public static final int FAVORITE_FILE_DB_FIELDIDX_NAME = 1;
		public static final int FAVORITE_FILE_DB_FIELDIDX_PATH = 2;
		public static final int FAVORITE_FILE_DB_FIELDIDX_SIZE = 3;
		public static final int FAVORITE_FILE_DB_FIELDIDX_DATE_MODIFIED = 4;
		public static final int FAVORITE_FILE_DB_FIELDIDX_DATE_ACCESSED = 5;
		public static final int FAVORITE_FILE_DB_FIELDIDX_DRM_TYPE = 6;
		public static final int FAVORITE_FILE_DB_FIELDIDX_STORAGEID = 7;
		public static final int FAVORITE_FILE_DB_FIELDIDX_STORAGENAME = 8;
		public static final int FAVORITE_FILE_DB_FIELDIDX_FIELID = 9;
		public static final int FAVORITE_FILE_DB_FIELDIDX_PARENT_FIELID = 10;
		public static final int FAVORITE_FILE_DB_FIELDIDX_CONTENTSRC = 11;
		
		/**
		 * Each construction replaces the shared cache map with an empty one.
		 */
		public FavoriteFileDBHelper(Context context) {
			super( context, FAVORITE_FILE_DB_NAME, null, FAVORITE_FILE_DB_VERSION );
			mCache = new HashMap<String, FileListItem>();
		}

		/**
		 * AUTOINCREMENT stops SQLite from reusing the _id of a deleted row. A stale key held by a
		 * caller therefore cannot hit a newer row.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL( "CREATE TABLE " + FAVORITE_FILE_TABLE_NAME + "("
					 + FAVORITE_FILE_DB_FIELD_PKEY + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					 + FAVORITE_FILE_DB_FIELD_NAME + " TEXT,"
					 + FAVORITE_FILE_DB_FIELD_PATH + " TEXT,"
					 + FAVORITE_FILE_DB_FIELD_SIZE + " LONG,"
					 + FAVORITE_FILE_DB_FIELD_DATE_MODIFIED + " LONG,"
					 + FAVORITE_FILE_DB_FIELD_DATE_ACCESSED + " LONG,"
					 + FAVORITE_FILE_DB_FIELD_DRM_TYPE + " INTEGER,"
					 + FAVORITE_FILE_DB_FIELD_STORAGEID + " TEXT,"
					 + FAVORITE_FILE_DB_FIELD_STORAGENAME + " TEXT,"
					 + FAVORITE_FILE_DB_FIELD_FIELD + " TEXT,"
					 + FAVORITE_FILE_DB_FIELD_PARENT_FIELD + " TEXT,"
					 + FAVORITE_FILE_DB_FIELD_CONTENTSRC + " TEXT"+ ");");
		}

		/**
		 * Runs every ALTER without checking oldVersion. With version 2, Android calls it only for
		 * a stored version-1 database, which lacks the web columns.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL( "ALTER TABLE " + FAVORITE_FILE_TABLE_NAME +
						" ADD " + FAVORITE_FILE_DB_FIELD_STORAGEID + " TEXT" );
			db.execSQL( "ALTER TABLE " + FAVORITE_FILE_TABLE_NAME +
						" ADD " + FAVORITE_FILE_DB_FIELD_STORAGENAME + " TEXT" );
			db.execSQL( "ALTER TABLE " + FAVORITE_FILE_TABLE_NAME +
						" ADD " + FAVORITE_FILE_DB_FIELD_FIELD + " TEXT" );
			db.execSQL( "ALTER TABLE " + FAVORITE_FILE_TABLE_NAME +
						" ADD " + FAVORITE_FILE_DB_FIELD_PARENT_FIELD + " TEXT" );
			db.execSQL( "ALTER TABLE " + FAVORITE_FILE_TABLE_NAME +
						" ADD " + FAVORITE_FILE_DB_FIELD_CONTENTSRC + " TEXT" );
		}
	}

}
