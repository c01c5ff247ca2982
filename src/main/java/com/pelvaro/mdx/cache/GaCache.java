/*
 * Queues parcel-encoded Bundles in a table, stamping each row with the time it was logged. A
 * GaCache wraps one Bundle, and save always inserts a new row and keeps the generated id in its
 * record. Static helpers delete rows older than four hours or delete all rows. loadAll rebuilds
 * every stored row as a GaCacheRecord.
 */
package com.pelvaro.mdx.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GaCache extends SqliteCacheBase {
 
    /**
     * Four hours, which is 14,400,000 ms; deleteExpired removes rows whose _logtime is before now
     * minus this.
     */
    public static final long retentionMillis = TimeUnit.HOURS.toMillis(4);
    
    /**
     * id stays -1 until insert stores the new row id, or -1 again if the insert fails.
     */
    GaCacheRecord record = new GaCacheRecord();

    public GaCache(CacheDbHelper dbHelper, Bundle bundle) {
        super(dbHelper);
        // The log time is fixed when the object is built, not when it is saved, so expiry counts
        // from construction.
        record.logTime = System.currentTimeMillis();
        record.bundle = bundle;
    }

    public static int deleteExpired(CacheDbHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String whereClause = "_logtime < ?";
        String[] whereArgs = new String[] { String.valueOf(System.currentTimeMillis() - retentionMillis) };
        return db.delete("GACache", whereClause, whereArgs);
    }
    
    public static int deleteAll(CacheDbHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.delete("GACache", null, null);
    }
    
    public static List loadAll(CacheDbHelper dbHelper) {
        List<GaCacheRecord> result = new ArrayList<GaCacheRecord>();
        SQLiteDatabase db = dbHelper.getDatabase();
        Cursor cursor = db.query("GACache", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(new GaCacheRecord(cursor));
            }
            cursor.close();
        }
        return result;
    }
    
    private ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_logtime", Long.valueOf(record.logTime));
        if (record.bundle != null) {
            // The Bundle is flattened with Parcel.marshall and the parcel is recycled afterwards;
            // GaCacheRecord reverses this with unmarshall when rows are loaded.
            Parcel parcel = Parcel.obtain();
            parcel.writeBundle(record.bundle);
            byte []bytes = parcel.marshall();
            parcel.recycle();
            values.put("_bundle", bytes);
        } else {
            values.putNull("_bundle");
        }
        return values;
    }

    @Override
    protected long insert() {
        ContentValues values = toContentValues();
        record.id = database.insert("GACache", null, values);
        return record.id;
    }
    
    @Override
    protected int update() {
        // The row is found by the id set in insert, so update is meaningful only after insert has
        // run.
        String[] whereArgs = new String[] { String.valueOf(record.id) };
        return database.update("GACache", toContentValues(), "_id = ?", whereArgs);
    }

    public long save() {
        /* always inserts a new record */
        return insert();
    }
}
