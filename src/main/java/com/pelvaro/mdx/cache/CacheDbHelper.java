/*
 * Shares one SQLite helper across callers and counts references, so the database closes only when
 * the last holder lets go of it. Each getInstance call must be paired with one close call. The
 * helper defines two tables, one of timestamped parcel blobs and one of named string values. Both
 * are created on first open and re-created if missing on upgrade.
 */
package com.pelvaro.mdx.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class CacheDbHelper extends SQLiteOpenHelper {

    private static final Object lock = new Object();
    /**
     * Counts getInstance calls not yet matched by close; it is changed only while holding lock, so
     * the count and instance stay in step.
     */
    private static final AtomicInteger openCount = new AtomicInteger(0);
    private static CacheDbHelper instance = null;
    
    private CacheDbHelper(Context context) {
        super(context, "_ctxmdx", null, 1);
    }

    public static CacheDbHelper getInstance(Context context) {
        synchronized(lock) {
            if (instance == null) {
                instance = new CacheDbHelper(context);
            }
            openCount.incrementAndGet();
        }
        return instance;
    }
    
    public SQLiteDatabase getDatabase() {
        return this.getWritableDatabase();
    }
    
    @Override
    public void close() {
        synchronized(lock) {
            // Only the close that brings the count to zero closes the database and clears
            // instance, so the next getInstance builds a fresh helper.
            if (openCount.decrementAndGet() == 0) {
                super.close();
                instance = null;
            }
        }
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists GACache(_id integer primary key, _logtime integer, _bundle blob);");
        db.execSQL("create table if not exists CustomDimensionsCache(_name text primary key, _value text, _time integer);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("create table if not exists GACache(_id integer primary key, _logtime integer, _bundle blob);");
        db.execSQL("create table if not exists CustomDimensionsCache(_name text primary key, _value text, _time integer);");
    }
}
