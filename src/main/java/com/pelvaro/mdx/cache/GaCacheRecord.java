/*
 * Holds one stored row: its id, its log time and the Bundle decoded from the blob column.
 */
package com.pelvaro.mdx.cache;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;

public class GaCacheRecord {

    public long id = -1;
    public long logTime = 0;
    public Bundle bundle = null;
    
    public GaCacheRecord() {
    }

    public GaCacheRecord(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("_id"));
        logTime = cursor.getLong(cursor.getColumnIndex("_logtime"));
        byte[] bytes = cursor.getBlob(cursor.getColumnIndex("_bundle"));
        // A null or empty blob leaves bundle null; otherwise the read position is rewound to 0
        // before readBundle, because unmarshall leaves it at the end of the data.
        if (bytes != null && bytes.length > 0) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            bundle = parcel.readBundle();
            parcel.recycle();
        }
    }
}
