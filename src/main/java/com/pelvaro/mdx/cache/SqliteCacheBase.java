/*
 * Base for cache row types: it opens the writable database once from the shared helper and leaves
 * insert and update to each subclass.
 */
package com.pelvaro.mdx.cache;

import android.database.sqlite.SQLiteDatabase;

public abstract class SqliteCacheBase {

    protected SQLiteDatabase database = null;
    
    public SqliteCacheBase(CacheDbHelper dbHelper) {
        database = dbHelper.getWritableDatabase();
    }
    
    protected abstract long insert();
    protected abstract int update();
}
