/*
 * Defines the SQLite schema for saved printers. It has a Printers table of printer records and a
 * not_support_printer table that pairs a device id with an emulator value. Both tables are created
 * in onCreate, and onUpgrade drops and rebuilds them. Callers read rows by position through these
 * constants, so the constants are only correct while they match the column order in onCreate.
 */
package com.privenex.polarisprint.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import com.privenex.common.util.CMLog;

class PrinterDBHelper extends SQLiteOpenHelper {
	
	/** Tag for log */
	private static String TAG = PrinterDBHelper.class.getSimpleName();

	public static final String PRINTER_TABLE_NAME = "Printers";
	public static final String NOT_SUPPORT_PRINTER_TABLE_NAME = "not_support_printer";
	public static final String PRINTER_DB_NAME = "PolarisPrint.db"; 
	/**
	 * This is passed to the superclass as the schema version. onUpgrade below throws away the
	 * stored rows of both tables instead of migrating them.
	 */
	public static final int PRINTER_DB_VERSION = 1;
	
	/**
	 * These are cursor positions in Printers when every column is selected in table order. _id is
	 * at 0, sysname at 1, and so on up to mac at 9, matching the CREATE TABLE order. Adding or
	 * reordering a column in onCreate shifts them.
	 */
	public static final int PRINTER_DB_FIELDIDX_PKEY = 0; 
	public static final int PRINTER_DB_FIELDIDX_NAME = 1; 
	public static final int PRINTER_DB_FIELDIDX_IP = 2; 
	public static final int PRINTER_DB_FIELDIDX_COLOR_SUPPORTED = 3;
	public static final int PRINTER_DB_FIELDIDX_EMUL_SUPPORTED = 4;
	public static final int PRINTER_DB_FIELDIDX_DESCRIPTION = 5;
	public static final int PRINTER_DB_FIELDIDX_USB_PRINTER = 6;
	public static final int PRINTER_DB_FIELDIDX_USB_EMULATOR = 7;
	public static final int PRINTER_DB_FIELDIDX_SELECTED = 8;
	public static final int PRINTER_DB_FIELDIDX_MAC = 9;
	// for not supported printer
	public static final int PRINTER_DB_FIELDIDX_DEVICE_ID = 1;
	/**
	 * These two positions belong to not_support_printer, where _id is 0, device_id is 1 and
	 * emulator is 2. They reuse the values of the name and ip positions in Printers.
	 */
	public static final int PRINTER_DB_FIELDIDX_EMULATOR = 2;

	
	private static final String PRINTER_DB_FIELD_PKEY = "_id";
	static final String PRINTER_DB_FIELD_NAME = "sysname";
	static final String PRINTER_DB_FIELD_IP = "ip";
	static final String PRINTER_DB_FIELD_COLOR_SUPPORTED = "color_supported";
	static final String PRINTER_DB_FIELD_EMUL_SUPPORTED = "emul_supported";
	static final String PRINTER_DB_FIELD_DESCRIPTION = "description";
	static final String PRINTER_DB_FIELD_USB_PRINTER = "usb_printer";
	static final String PRINTER_DB_FIELD_USB_EMUL = "usb_emul";
	static final String PRINTER_DB_FIELD_SELECTED = "selected";
	static final String PRINTER_DB_FIELD_MAC = "mac";
	// for not supported printer
	static final String PRINTER_DB_FIELD_DEVICE_ID = "device_id";
    static final String PRINTER_DB_FIELD_EMULATOR = "emulator";

    /**
     * Position of usb_device_id, the eleventh column of Printers. The column name itself is
     * written as a literal in onCreate and PrinterDBManager.
     */
    public static final int PRINTER_DB_FIELD_USB_DEVICE_ID = 10;

	public PrinterDBHelper(Context context) {
		super(context, PRINTER_DB_NAME, null, PRINTER_DB_VERSION);
		CMLog.i(TAG, "PrinterDBHelper version : "+PRINTER_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL(
				"CREATE TABLE "+PRINTER_TABLE_NAME+"(" +
						PRINTER_DB_FIELD_PKEY +" INTEGER PRIMARY KEY AUTOINCREMENT," +
						PRINTER_DB_FIELD_NAME + " TEXT," +
						PRINTER_DB_FIELD_IP + " TEXT," +
						PRINTER_DB_FIELD_COLOR_SUPPORTED+ " INTEGER," +
						PRINTER_DB_FIELD_EMUL_SUPPORTED + " INTEGER," +
						PRINTER_DB_FIELD_DESCRIPTION + " TEXT," +
						PRINTER_DB_FIELD_USB_PRINTER + " INTEGER," +
						PRINTER_DB_FIELD_USB_EMUL + " INTEGER," +
						PRINTER_DB_FIELD_SELECTED + " INTEGER," +
						PRINTER_DB_FIELD_MAC + " TEXT," +
						"usb_device_id INTEGER" +
				");");

		db.execSQL(
				"CREATE TABLE "+NOT_SUPPORT_PRINTER_TABLE_NAME+"(" +
						PRINTER_DB_FIELD_PKEY +" INTEGER PRIMARY KEY AUTOINCREMENT," +
						PRINTER_DB_FIELD_DEVICE_ID + " TEXT," +
						PRINTER_DB_FIELD_EMULATOR + " TEXT" +
						");");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Both tables are dropped whatever oldVersion and newVersion are, and then the empty
		// schema is rebuilt through onCreate. IF EXISTS stops the drop from failing when a table
		// is missing.
		db.execSQL("DROP TABLE IF EXISTS "+PRINTER_TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS "+NOT_SUPPORT_PRINTER_TABLE_NAME);
		onCreate(db);
	}
}
