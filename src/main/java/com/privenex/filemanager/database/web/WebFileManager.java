/*
 * Caches web storage file and folder listings in one SQLite table, per service type and user,
 * keyed by path, name, file id and parent id. Callers get the single instance through getInstance,
 * whose constructor builds the shared static helper. Every public method opens the database, runs
 * its statements, and closes cursor, helper and database in finally; it prints and swallows any
 * exception, so it returns its default. Writes go through checkDuplicateFile, which yields a row
 * id to update or -1 to insert, and each write stamps accessTime. Reads first call shrinkDataBase,
 * which trims the table to the most recently accessed rows.
 */
package com.privenex.filemanager.database.web;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import com.privenex.filemanager.file.FileListItem;

import java.util.ArrayList;

public class WebFileManager {
	/**
	 * Volatile so that the unlocked null check in getInstance sees a fully built instance
	 * published by another thread.
	 */
	private static volatile WebFileManager mWebFileManager = null;
	/**
	 * Static and set by the constructor, which runs once through getInstance; every method opens
	 * its database through this helper.
	 */
	private static WebFileDBHelper mWebFileDBHelper = null;
	/**
	 * Row cap enforced by shrinkDataBase: rows beyond the 4096 most recently accessed are deleted.
	 */
	private static final int MAX_KEEPING_FILE_COUNT	= 4096;
	/**
	 * Lookup sentinels. Row ids are never negative, so -1 means no matching row and -2 means the
	 * lookup threw. Callers insert on -1 and skip the write on -2.
	 */
	private static final int DUPLICATE_CHECK_NOTDUP = -1;
	private static final int DUPLICATE_CHECK_ERROR 	= -2;

	private WebFileManager(Context context) {
		mWebFileDBHelper = new WebFileDBHelper(context);
	}

	/**
	 * Double-checked locking: the first check avoids the lock once the instance exists, and the
	 * second, inside the lock, stops two racing threads from each building one. The context is
	 * used only on the first call; later calls return the existing instance whatever they pass.
	 */
	public static WebFileManager getInstance(Context context) {
		if (mWebFileManager == null) {
			synchronized (WebFileManager.class) {
				if (mWebFileManager == null)
					mWebFileManager = new WebFileManager(context);
				
			}
		}
		return mWebFileManager;
	}

	/**
	 * Reports whether any cached row lies directly in the folder given by parentNid and path,
	 * which tells a caller whether that folder's listing is already stored. Returns false as well
	 * when the query throws.
	 */
	public boolean isNavigated(int serviceType, String userId, String parentNid, String path) {
		boolean nav = false;

		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql = null;
		try {
			// Trims before reading, so the answer reflects only rows that survive the cap.
			shrinkDataBase();

			db = mWebFileDBHelper.getReadableDatabase();

			sql = "SELECT * " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PARENT_FILEID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ? ";

			cursor = db.rawQuery(sql, new String[] {
					String.valueOf(userId), String.valueOf(parentNid), String.valueOf(path) });

			// Only the count matters; one matching row makes the result true.
			nav = (cursor.getCount() > 0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the cursor first, then the helper, then the database; the other methods keep
			// the same order.
			if (cursor != null)
				cursor.close();
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();
			if (db != null)
				db.close();
		}

		return nav;
	}

	/**
	 * Upserts a batch with one shared access time, so all rows written together get the same
	 * recency in shrinkDataBase. A null or empty list writes nothing.
	 */
	public void insertWebFiles(ArrayList<FileListItem> webFiles, String userId) {
		if (webFiles == null || webFiles.size() == 0)
			return;

		int count = webFiles.size();
		if (count == 0)
			return;
		long accessTime = System.currentTimeMillis();

		// When the batch lists items at the root path, a row for the root itself is written first,
		// with an empty path and the name "/", so the root also has a record in the table.
		if ( webFiles.get(0).path.equals("/") ) {
			FileListItem rootItem = new FileListItem();
			rootItem.serviceType = webFiles.get(0).serviceType;
			rootItem.path = "";
			rootItem.name = "/";
			rootItem.isFolder = true;
			rootItem.updateTime = accessTime;
			
			// Same upsert as the loop below: -1 inserts, a row id updates that row in place, and
			// -2 skips this item.
			int key = checkDuplicateFile(rootItem, userId);
			if (key == DUPLICATE_CHECK_NOTDUP) {
				insertFile(rootItem, userId, accessTime);
			} else if (key >= 0) {
				updateFile(rootItem, key, accessTime);
			}
		}
		
		// Each item is looked up and then written, each with its own open and close of the
		// database, so a batch of n items opens it about 2n times.
		for (int i = 0; i < count; ++i) {
			FileListItem webFile = webFiles.get(i);
			int key = checkDuplicateFile(webFile, userId);
			if (key == DUPLICATE_CHECK_NOTDUP) {
				insertFile(webFile, userId, accessTime);
			} else if (key >= 0) {
				updateFile(webFile, key, accessTime);
			}
		}
	}

	/**
	 * Single-item form of insertWebFiles that stamps the row with the current time. A null item
	 * writes nothing.
	 */
	public void insertWebFile(FileListItem webFile, String userId) {
		if (webFile == null)
			return;

		long accessTime = System.currentTimeMillis();
		int key = checkDuplicateFile(webFile, userId);
		if (key == DUPLICATE_CHECK_NOTDUP)
			insertFile(webFile, userId, accessTime);
		else if (key >= 0)
			updateFile(webFile, key, accessTime);
	}

	/**
	 * Removes the cached contents of a folder. The first statement deletes rows whose path equals
	 * the folder path, i.e. its direct children. The second deletes every row whose path starts
	 * with the folder path plus a slash. For "/docs" that removes "/docs" rows, then "/docs/a" and
	 * "/docs/a/b" rows. The folder's own row, stored under its parent path, is kept.
	 */
	public void deleteWebFiles(int serviceType, String userId, String path) {
		SQLiteDatabase db = null;
		String sql = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			sql = "DELETE " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?";
			db.execSQL(sql, new Object[] { String.valueOf(userId), String.valueOf(path) });

			sql = "DELETE " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND SUBSTR("+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +", 1, LENGTH(?)) = ?";
			// Appending "/" to the prefix keeps "/a" from matching the sibling "/ab". For
			// the root, "/" matches every path under that service and user. The prefix is
			// compared exactly, like the delete above.
			path = path.equals("/") ? path : path + "/";
			db.execSQL(sql, new Object[] { String.valueOf(userId), path, path });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}
	
	/**
	 * Deletes the cached entry with this file id inside the given path. An entry with the same id
	 * cached under another path stays.
	 */
	public void deleteSaveFile(int serviceType, String userId, String nid, String path) {
		SQLiteDatabase db = null;
		String sql = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			sql = "DELETE " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_FILEID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?";
			db.execSQL(sql, new Object[] {
					String.valueOf(userId), String.valueOf(nid), String.valueOf(path) });

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}

	// Both branches take ext twice as bind arguments
	private String getExtSubQuery(String ext) {
		// A non-empty ext matches rows whose ext or webExt equals it, so "pdf" finds a row with
		// ext "" and webExt "pdf". An empty ext requires both columns to equal it, so only rows
		// with no extension of either kind match. A null ext throws here, inside each caller's
		// try.
		return ( (ext.equals("") == false) && (ext.length() != 0) )
			? "AND ("
			+ "          "+ WebFileDBHelper.WEB_FILE_DB_FIELD_EXT +" = ?" +
			  "       OR           "+ WebFileDBHelper.WEB_FILE_DB_FIELD_WEBEXT + " = ?)"
			: "AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_EXT +" = ? " +
			  "AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_WEBEXT +" = ?";
	}

	/**
	 * Renames a cached file row (isFolder 0) in place. The row must match on parent path, old
	 * name, file id, and either extension column through getExtSubQuery. Only the name column
	 * changes, so ext and webExt keep their old values.
	 */
	public void renameWebFile(int serviceType, String userId,
			String parentPath, String oldName, String oldExt,
			String newName, String nid) {
		SQLiteDatabase db = null;
		String sql = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			sql = "UPDATE "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					"   SET "+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +" = ?" +
					"  WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_FILEID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_ISFOLDER +" = 0 " +
							getExtSubQuery(oldExt);
			// Bind order follows the placeholders: newName for SET, then userId, parentPath,
			// oldName, nid, and oldExt twice for the two placeholders that getExtSubQuery always
			// emits.
			db.execSQL(sql, new Object[] {
					String.valueOf(newName), String.valueOf(userId), String.valueOf(parentPath),
					String.valueOf(oldName), String.valueOf(nid), oldExt, oldExt });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}

	/**
	 * Renames a folder in three statements: its own row's name, then the path of its direct
	 * children, then the path prefix of every deeper descendant, so the cached listings stay under
	 * the new name. The statements run separately with no transaction, so if a later one throws,
	 * the earlier ones stay applied.
	 */
	public void renameWebFolder(int serviceType, String userId,
			String parentPath, String oldName, String newName, String nid) {
		SQLiteDatabase db = null;
		String sql = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			sql = "UPDATE "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					"   SET "+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +" = ?" +
					"  WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_FILEID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_ISFOLDER +" = 1";
			db.execSQL(sql, new Object[] {
					String.valueOf(newName), String.valueOf(userId), String.valueOf(parentPath),
					String.valueOf(oldName), String.valueOf(nid) });

			// Builds the folder's full old and new paths from its parent; a root parent needs no
			// extra slash. From here on, newName holds the new full path, not the bare name. For
			// parentPath "/" and names "a" to "b" this gives "/a" to "/b"; for "/docs" it gives
			// "/docs/a" to "/docs/b".
			String oldPath = null;
			if (parentPath.equals("/")) {
				oldPath = parentPath + oldName;
				newName = parentPath + newName;
			}
			else {
				oldPath = parentPath + "/" + oldName;
				newName = parentPath + "/" + newName;
			}

			// Direct children store the folder's full path as their path, so an exact match moves
			// them.
			sql = "UPDATE "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					"   SET "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?" +
					"  WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?";
			db.execSQL(sql, new Object[] {
					newName, String.valueOf(userId), oldPath });

			// Re-root every descendant path under the renamed folder
			String oldSubPath = oldPath + "/";
			// SQLite SUBSTR is 1-based, so starting at oldSubPath.length() keeps the separating
			// slash. For oldPath "/a/b" (oldSubPath "/a/b/", length 5) and new path "/a/x", the
			// row path "/a/b/c" becomes "/a/x" || "/c" = "/a/x/c". Rows are matched by an exact
			// prefix comparison on the path.
			sql = "UPDATE "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					"   SET "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = "+
							"?"+ " || " +
							"SUBSTR("+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +", "+ oldSubPath.length() +")" +
					"  WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND SUBSTR("+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +", 1, LENGTH(?)) = ?";
			db.execSQL(sql, new Object[] {
					newName, String.valueOf(userId), oldSubPath, oldSubPath });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}
	
	

	/**
	 * Lists the cached entries inside one folder, identified by both its path and its parent id,
	 * with one item per row. Returns an empty list, never null, when nothing matches or the query
	 * throws.
	 */
	public ArrayList<FileListItem> getWebFiles(int serviceType, String userId, String parentNid, String path) {
		ArrayList<FileListItem> fileItems = new ArrayList<FileListItem>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql = null;
		try {
			shrinkDataBase();

			db = mWebFileDBHelper.getReadableDatabase();

			// Names the columns explicitly so the index constants hold for both table layouts.
			sql = "SELECT "+ WebFileDBHelper.WEB_FILE_DB_COLUMNS +" " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PARENT_FILEID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ? "+
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +" <> \"\"";

			cursor = db.rawQuery(sql, new String[] {
					String.valueOf(userId), String.valueOf(parentNid), String.valueOf(path) });

			while (cursor.moveToNext()) {
				FileListItem fileItem = new FileListItem();
				// web storage item
				fileItem.type = 2;
				fileItem.serviceType = serviceType;
				fileItem.fileId = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_FILEID);
				fileItem.contentSrc = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_SOURCE);
				fileItem.parentFileId = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_PARENT_FILEID);
				// Flags are stored as 1 or 0; any other value reads as false.
				fileItem.isFolder = (cursor.getInt(WebFileDBHelper.WEB_FILE_DB_INDEX_ISFOLDER) == 1) ? true : false;
				fileItem.isFavorite = (cursor.getInt(WebFileDBHelper.WEB_FILE_DB_INDEX_ISFAVORITE) == 1) ? true : false;
				fileItem.path = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_PATH);
				fileItem.name = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_NAME);
				fileItem.ext = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_EXT);
				fileItem.webExt = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_WEBEXT);
				fileItem.size = cursor.getLong(WebFileDBHelper.WEB_FILE_DB_INDEX_SIZE);
				fileItem.updateTime = cursor.getLong(WebFileDBHelper.WEB_FILE_DB_INDEX_DATE_MODIFIED);

				// Account id comes from the row's userId, which the WHERE clause makes equal to
				// the userId argument.
				fileItem.accountId = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_USERID);
				fileItems.add(fileItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();
			if (db != null)
				db.close();
		}

		return fileItems;
	}

	/**
	 * Splits a full path into parent path, name and extension, then calls the other overload.
	 * "/docs/report.pdf" gives "/docs", "report", "pdf", and "/notes.txt" gives "/", "notes",
	 * "txt". A string with no slash keeps path "". Null, empty and "/" return false without a
	 * query.
	 */
	public boolean isExistWebFile(int serviceType, String userId, String targetFolder) {
		if ( (targetFolder == null) || (targetFolder.length() == 0)  || targetFolder.equals("/") ) {
			return false;
		}

		String path = "";
		String name = "";
		String ext = "";

		int pos = targetFolder.lastIndexOf("/");
		if (pos < 0) {
			name = targetFolder;
		}
		else {
			path = targetFolder.substring(0, pos);
			name = targetFolder.substring(pos+1);
			if ( (path == null) || (path.length() == 0) ) {
				path = "/";
			}
		}

		// A dot splits off an extension only if it is not the first character and falls within the
		// last five characters, so the extension is at most four characters. "photo.jpeg" (length
		// 10, dot at 5, and 5 ≥ 5) splits. "archive.backup" (dot at 7, below 9) and ".bashrc" stay
		// whole with ext "".
		pos = name.lastIndexOf(".");
		if ( (pos > 0) && (pos >= name.length() - 5) ) {
			ext = name.substring(pos+1);
			// A trailing dot yields an empty ext, and then name keeps the dot: "draft." stays
			// "draft." with ext "".
			if (ext.length() != 0) {
				name = name.substring(0, pos);
			}
		}

		return isExistWebFile(serviceType, userId, path, name, ext);
	}

	/**
	 * Case-insensitive existence check: each compared column and argument goes through LOWER, so
	 * "/Docs" and "report" match a row stored as "/docs" and "Report". Returns true if at least
	 * one row matches, and false on no match or on error.
	 */
	public boolean isExistWebFile(int serviceType, String userId, String path, String name, String ext) {
		boolean exist = false;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql = null;
		try {
			shrinkDataBase();

			db = mWebFileDBHelper.getReadableDatabase();

			sql = "SELECT * " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE LOWER("+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +") = LOWER(\""+ serviceType +"\")" +
					"   AND LOWER("+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +") = LOWER(?)" +
					"   AND LOWER("+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +") = LOWER(?)" +
					"   AND LOWER("+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +") = LOWER(?) ";
			
			sql = sql + getExtSubQuery(ext);
			cursor = db.rawQuery(sql, new String[] {
					String.valueOf(userId), String.valueOf(path), String.valueOf(name), ext, ext });

			// moveToNext succeeds only when the cursor has a first row.
			exist = (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();
			if (db != null)
				db.close();
		}

		return exist;
	}

	/**
	 * Splits a folder path into parent path and last segment, e.g. "/docs/photos" into "/docs" and
	 * "photos", or "/docs" into "/" and "docs", then looks up the folder row. Null, empty and "/"
	 * return null, so the root is never looked up this way.
	 */
	public FileListItem getWebFolder(int serviceType, String userId,
			String path, String fileId) {
		if ( (path == null) || (path.length() == 0)  || path.equals("/") ) {
			return null;
		}

		String parentPath = "";
		String name = "";

		int pos = path.lastIndexOf("/");
		if (pos < 0) {
			name = path;
		}
		else {
			parentPath = path.substring(0, pos);
			name = path.substring(pos+1);
			if ( (parentPath == null) || (parentPath.length() == 0) ) {
				parentPath = "/";
			}
		}

		return getWebFolder(serviceType, userId, parentPath, name, fileId);
	}

	/**
	 * Fetches the folder row matching parent path, name and file id, or null if none matches or on
	 * error. If several rows match, the loop keeps the last one. Unlike getWebFiles, it does not
	 * read isFavorite or accountId from the row.
	 */
	public FileListItem getWebFolder(int serviceType, String userId,
			String path, String name, String fileId) {
		FileListItem fileItem = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql = null;
		try {
			shrinkDataBase();

			db = mWebFileDBHelper.getReadableDatabase();

			sql = "SELECT "+ WebFileDBHelper.WEB_FILE_DB_COLUMNS +" " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +" = "+ serviceType +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_FILEID +" = ?" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_ISFOLDER +" = 1";

			cursor = db.rawQuery(sql, new String[] {
					String.valueOf(userId), String.valueOf(path), String.valueOf(name), String.valueOf(fileId) });

			while (cursor.moveToNext()) {
				fileItem = new FileListItem();
				// web storage item
				fileItem.type = 2;
				fileItem.serviceType = serviceType;
				fileItem.fileId = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_FILEID);
				fileItem.contentSrc = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_SOURCE);
				fileItem.parentFileId = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_PARENT_FILEID);
				fileItem.isFolder = (cursor.getInt(WebFileDBHelper.WEB_FILE_DB_INDEX_ISFOLDER) == 1) ? true : false;
				fileItem.path = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_PATH);
				fileItem.name = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_NAME);
				fileItem.ext = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_EXT);
				fileItem.webExt = cursor.getString(WebFileDBHelper.WEB_FILE_DB_INDEX_WEBEXT);
				fileItem.size = cursor.getLong(WebFileDBHelper.WEB_FILE_DB_INDEX_SIZE);
				fileItem.updateTime = cursor.getLong(WebFileDBHelper.WEB_FILE_DB_INDEX_DATE_MODIFIED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();
			if (db != null)
				db.close();
		}

		return fileItem;
	}

	/**
	 * Keeps at most MAX_KEEPING_FILE_COUNT rows: the subquery picks the ids of the newest rows by
	 * accessTime, and every other row is deleted. Only inserts and updates set accessTime, so
	 * reads do not make a row count as recent. Errors are printed and ignored, so callers read
	 * regardless.
	 */
	private void shrinkDataBase() {
		SQLiteDatabase db = null;
		String sql = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			sql = "DELETE " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY +" NOT IN " +
					"       (SELECT "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY +
					"         FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					"         ORDER BY "+ WebFileDBHelper.WEB_FILE_DB_FIELD_DATE_ACCESSED +
					" DESC LIMIT "+ MAX_KEEPING_FILE_COUNT +")";

			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}

	/**
	 * Deletes the row that checkDuplicateFile finds by userId and every stored field of the item.
	 * Nothing is deleted when there is no match or the lookup fails. Only the first matching row's
	 * id is used.
	 */
	public void deleteFile(FileListItem fileItem, String userId) {
		int key = checkDuplicateFile(fileItem, userId);
		if ( (key == DUPLICATE_CHECK_NOTDUP) || (key ==DUPLICATE_CHECK_ERROR) )
			return;

		SQLiteDatabase db = null;
		String sql = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			sql = "DELETE " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY +"="+ key;

			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}

	/**
	 * Empties the whole table for every service and user; the schema stays.
	 */
	public void deleteAll() {
		SQLiteDatabase db = null;
		String sql = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			sql = "DELETE FROM " + WebFileDBHelper.WEB_FILE_TABLE_NAME;
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}

	/**
	 * Column names and positions for the single WebFiles table. Methods that read by these index
	 * constants select WEB_FILE_DB_COLUMNS.
	 */
	public class WebFileDBHelper extends SQLiteOpenHelper {
		public static final String WEB_FILE_DB_NAME						= "PrivenexWebStorageFiles.db";
		public static final String WEB_FILE_TABLE_NAME					= "WebFiles";
		/**
		 * Opening a database created at an earlier version runs onUpgrade, which adds parentFileId
		 * and isFavorite.
		 */
		public static final int WEB_FILE_DB_VERSION					= 2;

		public static final String WEB_FILE_DB_FIELD_PKEY				= "_id";
		/**
		 * Index 0 is _id both in WEB_FILE_DB_COLUMNS and in the created table, which lets the
		 * SELECT * lookups read the key at this index.
		 */
		public static final int WEB_FILE_DB_INDEX_PKEY					= 0;

		//Service Type
		public static final String WEB_FILE_DB_FIELD_SERVICE			= "serviceType";
		public static final int WEB_FILE_DB_INDEX_SERVICE				= 1;

		// 계정  UserID
		public static final String WEB_FILE_DB_FIELD_USERID				= "userId";
		public static final int WEB_FILE_DB_INDEX_USERID				= 2;

		// 데이터 고유  ID
		public static final String WEB_FILE_DB_FIELD_FILEID			= "fileId";
		public static final int WEB_FILE_DB_INDEX_FILEID				= 3;

		// 외부 접근 주소
		public static final String WEB_FILE_DB_FIELD_SOURCE			= "contentSrc";
		public static final int WEB_FILE_DB_INDEX_SOURCE				= 4;

		// 폴더 여부
		public static final String WEB_FILE_DB_FIELD_ISFOLDER			= "isFolder";
		public static final int WEB_FILE_DB_INDEX_ISFOLDER				= 5;

		// Parent NID
		public static final String WEB_FILE_DB_FIELD_PARENT_FILEID	= "parentFileId";
		public static final int WEB_FILE_DB_INDEX_PARENT_FILEID		= 13;

		// Favorite
		public static final String WEB_FILE_DB_FIELD_ISFAVORITE		= "isFavorite";
		public static final int WEB_FILE_DB_INDEX_ISFAVORITE			= 14;
		
		// 경로
		public static final String WEB_FILE_DB_FIELD_PATH				= "path";
		public static final int WEB_FILE_DB_INDEX_PATH					= 6;

		// 데이터 이름
		public static final String WEB_FILE_DB_FIELD_NAME				= "name";
		public static final int WEB_FILE_DB_INDEX_NAME					= 7;

		// 파일 확장자명
		public static final String WEB_FILE_DB_FIELD_EXT				= "ext";
		public static final int WEB_FILE_DB_INDEX_EXT					= 8;

		// 웹 확장자명
		public static final String WEB_FILE_DB_FIELD_WEBEXT			= "webExt";
		public static final int WEB_FILE_DB_INDEX_WEBEXT				= 9;

		// 파일 사이즈
		public static final String WEB_FILE_DB_FIELD_SIZE				= "size";
		public static final int WEB_FILE_DB_INDEX_SIZE					= 10;

		// 최종 수정 시간
		public static final String WEB_FILE_DB_FIELD_DATE_MODIFIED			= "updateTime";
		public static final int WEB_FILE_DB_INDEX_DATE_MODIFIED			= 11;

		// 최근 접근 시간
		public static final String WEB_FILE_DB_FIELD_DATE_ACCESSED			= "accessTime";
		public static final int WEB_FILE_DB_INDEX_DATE_ACCESSED			= 12;

		// The columns in index order. onCreate puts parentFileId and isFavorite after fileId and
		// isFolder, while onUpgrade adds them last, so reads name the columns.
		public static final String WEB_FILE_DB_COLUMNS = WEB_FILE_DB_FIELD_PKEY +", "+ WEB_FILE_DB_FIELD_SERVICE +", "+
				WEB_FILE_DB_FIELD_USERID +", "+ WEB_FILE_DB_FIELD_FILEID +", "+ WEB_FILE_DB_FIELD_SOURCE +", "+
				WEB_FILE_DB_FIELD_ISFOLDER +", "+ WEB_FILE_DB_FIELD_PATH +", "+ WEB_FILE_DB_FIELD_NAME +", "+
				WEB_FILE_DB_FIELD_EXT +", "+ WEB_FILE_DB_FIELD_WEBEXT +", "+ WEB_FILE_DB_FIELD_SIZE +", "+
				WEB_FILE_DB_FIELD_DATE_MODIFIED +", "+ WEB_FILE_DB_FIELD_DATE_ACCESSED +", "+
				WEB_FILE_DB_FIELD_PARENT_FILEID +", "+ WEB_FILE_DB_FIELD_ISFAVORITE;

		/**
		 * Fixed file name and version; SQLiteOpenHelper calls onCreate or onUpgrade the first time
		 * a database is obtained.
		 */
		public WebFileDBHelper( Context context ) {
			super( context, WEB_FILE_DB_NAME, null, WEB_FILE_DB_VERSION );	
		}

		@Override
		public void onCreate( SQLiteDatabase db ) {

			// Builds the full current schema, including parentFileId and isFavorite, so a fresh
			// install never needs onUpgrade. AUTOINCREMENT on _id gives each insert with a null id
			// a new, increasing key.
			StringBuilder sb = new StringBuilder();
			sb.append( "CREATE TABLE " ).append( WEB_FILE_TABLE_NAME )
					.append( "("   )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY ).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE ).append( " INTEGER," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_USERID ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_FILEID ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_PARENT_FILEID ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_SOURCE ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_ISFOLDER ).append( " INTEGER," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_ISFAVORITE ).append( " INTEGER," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_PATH ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_NAME ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_EXT ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_WEBEXT ).append( " TEXT," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_SIZE ).append( " LONG," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_DATE_MODIFIED ).append( " LONG," )
					.append( WebFileDBHelper.WEB_FILE_DB_FIELD_DATE_ACCESSED ).append( " LONG" )
					.append( ");" );

			db.execSQL(sb.toString());
		}

		/**
		 * Adds the two newer columns at the end of the table. The version numbers are not checked,
		 * so both ALTER statements always run, and existing rows get NULL in both columns.
		 */
		@Override
		public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
			StringBuilder sb = new StringBuilder();
			sb.append( "ALTER " ).append( "TABLE " ).append( WEB_FILE_TABLE_NAME )
					.append( " ADD " ).append( WebFileDBHelper.WEB_FILE_DB_FIELD_PARENT_FILEID ).append( " TEXT" );
			db.execSQL( sb.toString() );			

			// Clears the builder before it is reused for the second statement.
			sb.setLength(0);
			sb.append( "ALTER " ).append( "TABLE " ).append( WEB_FILE_TABLE_NAME )
					.append( " ADD " ).append( WebFileDBHelper.WEB_FILE_DB_FIELD_ISFAVORITE ).append( " INTEGER" );
			db.execSQL( sb.toString() );	
		}
	}

	/**
	 * Inserts a new row from the item plus the userId and access time, which getCVFromFileListItem
	 * does not set.
	 */
	private void insertFile(FileListItem fileItem, String userId, long accessTime) {
		SQLiteDatabase db = null;
		try {
			db = mWebFileDBHelper.getWritableDatabase();

			ContentValues cv = getCVFromFileListItem(fileItem);
			// A null _id lets SQLite assign the key.
			cv.putNull(WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY);
			cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_USERID, userId);
			cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_DATE_ACCESSED, accessTime);
			// insert reports failure by returning -1 rather than throwing; the throw routes that
			// failure to the same log as other errors.
			if (db.insert(WebFileDBHelper.WEB_FILE_TABLE_NAME, null, cv) == -1) {
				throw new Exception();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}

	/**
	 * Overwrites every item field of an existing row and refreshes accessTime. userId is not among
	 * the values, so the row keeps its owner.
	 */
	private void updateFile(FileListItem fileItem, int key, long accessTime) {
		SQLiteDatabase db = null;
		String whereClause = null;

		try {
			ContentValues cv = getCVFromFileListItem(fileItem);

			cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_DATE_ACCESSED, accessTime);
			// Puts the key back as _id so that the null id from getCVFromFileListItem does not
			// replace it.
			cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY, key);

			db = mWebFileDBHelper.getWritableDatabase();

			whereClause = WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY + "='"+ key +"'";
			db.update(WebFileDBHelper.WEB_FILE_TABLE_NAME, cv, whereClause, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
	}

	/**
	 * Maps item fields to columns. _id is set to null for callers to replace or keep, and userId
	 * and accessTime are left for them to add. Boolean flags are stored as 1 or 0.
	 */
	private ContentValues getCVFromFileListItem(FileListItem fileItem) {
		ContentValues cv = new ContentValues();
		cv.putNull(WebFileDBHelper.WEB_FILE_DB_FIELD_PKEY);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE, fileItem.serviceType);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_FILEID, fileItem.fileId);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_PARENT_FILEID, fileItem.parentFileId);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_SOURCE, fileItem.contentSrc);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_ISFOLDER, fileItem.isFolder);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_ISFAVORITE, fileItem.isFavorite);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_PATH, fileItem.path);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_NAME, fileItem.name);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_EXT, fileItem.ext);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_WEBEXT, fileItem.webExt);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_SIZE, fileItem.size);
		cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_DATE_MODIFIED, fileItem.updateTime);

		return cv;
	}

	/**
	 * Returns the _id of the first row equal to the item in service, user, file id, parent id,
	 * path, name, ext and webExt. Returns -1 when none matches and -2 when the query throws.
	 * Arguments pass through String.valueOf, so a null field is bound as the text "null".
	 */
	private int checkDuplicateFile(FileListItem fileItem, String userId) {
		int result = DUPLICATE_CHECK_NOTDUP;

		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			db = mWebFileDBHelper.getReadableDatabase();

			String sql = "SELECT * " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +"= \""+ fileItem.serviceType +"\""+
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_FILEID +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PARENT_FILEID +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_PATH +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_NAME +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_EXT +" = ?" +
					"    AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_WEBEXT +" = ? ";

			cursor = db.rawQuery(sql, new String[] {
					String.valueOf(userId), String.valueOf(fileItem.fileId), String.valueOf(fileItem.parentFileId),
					String.valueOf(fileItem.path), String.valueOf(fileItem.name), String.valueOf(fileItem.ext),
					String.valueOf(fileItem.webExt) });

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// SELECT * still puts _id first, so index 0 reads the key.
				result = cursor.getInt(WebFileDBHelper.WEB_FILE_DB_INDEX_PKEY);
			}
		} catch (Exception e) {
			result = DUPLICATE_CHECK_ERROR;
		} finally {
			if (cursor != null)
				cursor.close();
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();
			if (db != null)
				db.close();
		}

		return result;
	}


	/**
	 * Clears isFavorite on every favorite row for this service and user. The update is skipped
	 * only when the lookup finds no favorite; a failed lookup (-2) still goes ahead.
	 */
	public void unSetFavorite(int serviceType, String userId) {
		if(checkDuplicateFavoriteFile(serviceType, userId) == -1)
			return;
		
		SQLiteDatabase db = null;
		
		try {
			ContentValues cv = new ContentValues();
			cv.put(WebFileDBHelper.WEB_FILE_DB_FIELD_ISFAVORITE, false);

			db = mWebFileDBHelper.getWritableDatabase();

			String sql = "UPDATE " +
					 WebFileDBHelper.WEB_FILE_TABLE_NAME +
					"	SET "+ WebFileDBHelper.WEB_FILE_DB_FIELD_ISFAVORITE + " = \"0\" " +
					"WHERE "+WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +"=\""+ serviceType +"\"" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +"=? " +
					"	AND "+WebFileDBHelper.WEB_FILE_DB_FIELD_ISFAVORITE + "= \"1\" ";
			db.execSQL(sql, new Object[] { String.valueOf(userId) });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();

			if (db != null)
				db.close();
		}
		
	}
	
	/**
	 * Same return convention as checkDuplicateFile: the _id of the first favorite row for this
	 * service and user, -1 if there is none, -2 on error.
	 */
	private int checkDuplicateFavoriteFile(int serviceType, String userId) {
		int result = DUPLICATE_CHECK_NOTDUP;

		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			db = mWebFileDBHelper.getReadableDatabase();

			String sql = "SELECT * " +
					"  FROM "+ WebFileDBHelper.WEB_FILE_TABLE_NAME +
					" WHERE "+ WebFileDBHelper.WEB_FILE_DB_FIELD_SERVICE +"=\""+ serviceType +"\"" +
					"   AND "+ WebFileDBHelper.WEB_FILE_DB_FIELD_USERID +"=? " +
					"	AND "+WebFileDBHelper.WEB_FILE_DB_FIELD_ISFAVORITE + "= \"1\" ";

			cursor = db.rawQuery(sql, new String[] { String.valueOf(userId) });

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				result = cursor.getInt(WebFileDBHelper.WEB_FILE_DB_INDEX_PKEY);
			}
		} catch (Exception e) {
			result = DUPLICATE_CHECK_ERROR;
		} finally {
			if (cursor != null)
				cursor.close();
			if (mWebFileDBHelper != null)
				mWebFileDBHelper.close();
			if (db != null)
				db.close();
		}

		return result;
	}
}
