/*
 * Exposes the recent-files list as a read-only content provider, building query results in memory
 * rather than from a table. A query on the exact list URI asks RecentFileManager for the current
 * entries and turns each into a six-column row whose intent column prefixes the file path with
 * RECENT_SCHEME; getFileAbsPathFromScheme strips that prefix off again. Insert, update and delete
 * change nothing, and getType maps the two matcher codes to their MIME strings.
 */
package com.privenex.filemanager.database.recent;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import citrix.android.content.Context;

import draleVel.android.content.ContentProvider;

import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.file.FileListIcon;
import com.privenex.filemanager.file.FileListItem;

import java.util.List;

public class RecentFileCP extends ContentProvider {
    
    static final String AUTHROTY = "com.privenex.polarisoffice.entbiz.citrix";
    static final String MIME_TYPE_MULTI_RECENT_FILES = "vnd.privenex.cursor.dir/recent_files";
    static final String MIME_TYPE_SINGLE_RECENT_FILE = "vnd.privenex.cursor.item/recent_file";
    
    static final String RECENT_SCHEME = "polaris_office_recent://";
    
    static final Uri CONTENT_URI = Uri.parse("content://" + AUTHROTY + "/recent_files");
    
    /**
     * Built once in the static block and read only by getType; the query path compares URI strings
     * instead.
     */
    static final UriMatcher matcher;
    static final int ALL_RECENT_FILES = 1;
    static final int ONE_RECENT_FILE = 2;
    static {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(AUTHROTY, "/recent_files", ALL_RECENT_FILES);
        matcher.addURI(AUTHROTY, "/recent_file/*", ONE_RECENT_FILE);
    }
    
    SQLiteDatabase mDB;

    /**
     * Removes every occurrence of RECENT_SCHEME, so RECENT_SCHEME followed by /sdcard/a.doc yields
     * /sdcard/a.doc; returns null when the prefix is absent and throws if the argument is null.
     */
    public static String getFileAbsPathFromScheme(String aDocViewScheme) 
    {
    	if(aDocViewScheme.contains(RECENT_SCHEME))
        { 
            return aDocViewScheme.replace(RECENT_SCHEME, "");
        }
    	else
    	{
    		return null;
    	}
    }
    
    @Override
    public boolean ctx_onCreate() {
        
        return true;
    }

    @Override
    public int ctx_delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        
        // Any URI that matches neither code, including NO_MATCH, gets a null type.
        return (matcher.match(uri) == ALL_RECENT_FILES) ?
                                MIME_TYPE_MULTI_RECENT_FILES :
                                    (matcher.match(uri) == ONE_RECENT_FILE) ?
                                            MIME_TYPE_SINGLE_RECENT_FILE : null;
    }
    
    @Override
    public Uri ctx_insert(Uri uri, ContentValues values) {
        
        return null;
    }

    @Override
    public Cursor ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        
        final String[] columns = {
                        "_id",
                        "name",
                        "description",
                        "icon_package",
                        "icon_resource",
                        "intent"
        };
        final int COLUMN_ID = 0;
        final int COLUMN_NAME = 1;
        final int COLUMN_DESCRIPTION = 2;
        final int COLUMN_ICON_PACKAGE = 3;
        final int COLUMN_ICON_RESOURCE = 4;
        final int COLUMN_INTENT = 5;
        
        // Returned even when the URI does not match or an exception occurs, so callers get an
        // empty or partly filled cursor, never null.
        MatrixCursor cursor = new MatrixCursor(columns);
        
        try {
            // Reused for every row; all six slots are overwritten before each addRow, so no value
            // from an earlier file carries over.
            Object[] row = new Object[6];
            FileListIcon fIcon = new FileListIcon(getContext());

            // Only the exact string of CONTENT_URI lists files; any other URI, including one-item
            // URIs, leaves the cursor empty.
            if( uri.toString().equals(CONTENT_URI.toString())) {
                List<FileListItem> recentFileList = RecentFileManager.getInstance().getRecentFiles(getContext());
                    for(FileListItem recentItem : recentFileList) {
                        row[COLUMN_ID] = recentItem.recentPkey;
                        row[COLUMN_NAME] = recentItem.getFullFileName();
                        // Combines the formatted update time and size, for example a date string
                        // followed by ", " and a size string.
                        row[COLUMN_DESCRIPTION] = FileUtils.getDateString(getContext(), recentItem.updateTime) +
                                                ", " + FileUtils.getSizeString(recentItem.size);
                        row[COLUMN_ICON_PACKAGE] = Context.getPackageName(getContext());
                        row[COLUMN_ICON_RESOURCE] = fIcon.getResByFileExt(recentItem.ext);
                        // Carries the path in the form that getFileAbsPathFromScheme reverses.
                        row[COLUMN_INTENT] = RECENT_SCHEME + recentItem.getAbsolutePath();
                        cursor.addRow(row);
                    }
                }
            
                // Also runs for non-matching URIs, so observers of any queried URI can be told
                // about changes; it is skipped if an earlier step throws.
                cursor.setNotificationUri(Context.getContentResolver(getContext()), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    @Override
    public int ctx_update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
