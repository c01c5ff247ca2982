/*
 * Stores name/value string pairs with a write timestamp, one row per name. upsert fills the fields
 * and tries an update keyed on the name, falling back to insert. loadAll first deletes rows older
 * than three days, then reads the rest into a map.
 */
package com.pelvaro.mdx.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class DimensionCache extends SqliteCacheBase {

    /**
     * Three days, which is 259,200,000 ms; loadAll deletes rows whose _time is before now minus
     * this, so a row written 80 hours ago is removed and one written 70 hours ago is kept.
     */
    private static final long maxAgeMillis = TimeUnit.DAYS.toMillis(3);
    
    public String key;
    public String value;
        
    public boolean upsert(String k, String v) {
        key = k;
        value = v;
        // insert runs only when update matched no row; SQLiteDatabase.insert returns -1 on
        // failure, so the result is false only when neither call wrote a row.
        return (update() > 0) || insert() >= 0;
    }
    
    public DimensionCache(CacheDbHelper dbHelper) {
        super(dbHelper);
    }
    
    public static HashMap loadAll(CacheDbHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getDatabase();
        HashMap<String, String> result = new HashMap<String, String>();
        
        /* remove cached dimensions older than the maximum age */
        db.delete("CustomDimensionsCache", "_time < ?", new String[] { String.valueOf(System.currentTimeMillis() - maxAgeMillis) });
        
        /* load all the cached dimensions into memory */
        Cursor cursor = db.query("CustomDimensionsCache", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String k = cursor.getString(cursor.getColumnIndex("_name"));
                String v = cursor.getString(cursor.getColumnIndex("_value"));
                // Rows stored with a null value are skipped, so those names are absent from the
                // returned map.
                if (v != null) {
                    result.put(k, v);
                }
            }
            cursor.close();
        }
        return result;
    }
    private ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_name", key);
        if (value != null) {
            values.put("_value", value);
        } else {
            // An explicit null lets an update clear a stored value; leaving the key out would
            // leave the old value unchanged.
            values.putNull("_value");
        }
        // Every write refreshes _time, so each upsert restarts the three-day age for that name.
        values.put("_time", System.currentTimeMillis());
        return values;
    }

    @Override
    protected long insert() {
        ContentValues values = toContentValues();
        return database.insert("CustomDimensionsCache", null, values);
    }
    
    @Override
    protected int update() {
        ContentValues values = toContentValues();
        String[] whereArgs = new String[] { key };
        return database.update("CustomDimensionsCache", values, "_name = ?", whereArgs);
    }
}
