/*
 * Keeps the app's printer list in a local SQLite database, along with a second table of device ids
 * paired with emulators that cannot print. A single shared instance opens the database once
 * through PrinterDBHelper. Its methods run raw queries or insert, update, delete and execSQL calls
 * on that one handle, and map each printer row to a PrinterItem by fixed column indexes. Saving
 * goes through insertPrinterItemToDB, which asks isDuplicate whether a matching row exists and
 * then inserts or updates. Inserts, updates and deletes on the printer table are then repeated on
 * the content provider at CONTENT_URI. Exceptions are caught and printed, so callers get default
 * or partial results instead of errors.
 */
package com.privenex.polarisprint.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import citrix.android.content.ContentResolver;

import com.privenex.common.util.CMLog;
import com.privenex.polarisprint.print.printer.PrinterItem;
import com.privenex.polarisprint.print.printer.PrinterNotSupportItem;

import java.util.ArrayList;

public class PrinterDBManager {

	/** Tag for log */
	private static String TAG = PrinterDBManager.class.getSimpleName();
	
	/**
	 * Created by the first getInstance call and then reused, so later calls ignore the Context
	 * they pass and the first caller's context stays in use.
	 */
	private static PrinterDBManager mInstance = null;
	
	PrinterDBHelper mPrinterDBHelper = null;
	/**
	 * Opened once in the constructor and shared by every method. getReadableDatabase hands back a
	 * writable database unless it can only open it read-only, and the insert, update and delete
	 * calls below depend on that.
	 */
	SQLiteDatabase mSQLiteDatabase = null;
	Context mContext = null;
	
	public static final String AUTHORITY = "com.privenex.office.polarisprint.printer";
	/**
	 * The URI that successful inserts, updates and deletes are repeated against through the
	 * content resolver.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
	
	/**
	 * Synchronized so two threads calling at once cannot each build their own manager.
	 */
	public static synchronized PrinterDBManager getInstance(Context aContext) {
		if (mInstance == null)
			mInstance = new PrinterDBManager(aContext);
		return mInstance;
	}
	
	/**
	 * The constructor is public, so calling it directly gives a second manager with its own
	 * database handle, apart from the shared instance.
	 */
	public PrinterDBManager(Context aContext) {
		mContext = aContext;
		mPrinterDBHelper = new PrinterDBHelper(aContext);
		mSQLiteDatabase = mPrinterDBHelper.getReadableDatabase();
	}
	
	/**
	 * check database
	 *
	 * @return true if the printer table has no rows
	 */
	public boolean isEmpty() {
		boolean isEmpty = false;
		Cursor cursor = null;
		try{
			// Any row makes the result false; a failed query also leaves it false.
			cursor = mSQLiteDatabase.rawQuery("SELECT *  FROM " + PrinterDBHelper.PRINTER_TABLE_NAME, null);
			if (cursor.getCount() == 0)
				isEmpty = true;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
		
		CMLog.i(TAG, "isEmpty : " + isEmpty);
		return  isEmpty;
	}
	
	/**
	 * get count of printer item in DB
	 * 
	 * @return DB count
	 */
	public int getPrinterCount() {
		int iCount = 0;
        Cursor cursor = null;
    	try {
	        // COUNT(*) yields exactly one row, so moveToFirst succeeds whenever the query runs;
	        // the count stays 0 only for an empty table or a failed query.
	        cursor = mSQLiteDatabase.rawQuery("SELECT COUNT(*) FROM " + PrinterDBHelper.PRINTER_TABLE_NAME, null);
	        if (cursor.moveToFirst())
	        	iCount = cursor.getInt(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
        
        CMLog.i(TAG, "getPrinterCount : " + iCount);
        return iCount;
	}
	
	/**
	 * get printer item by id
	 * 
	 * @param id index of printer in DB 
	 * @return PrinterItem
	 */
	public PrinterItem getPrinterItem(int id) {
		
		PrinterItem item = null;
		Cursor cursor = null;
		try {
	        // The id is joined into the SQL as an int. When no row has that id, the method returns
	        // null. Unlike reflashPrinterList, it leaves the USB device id unset.
	        cursor = mSQLiteDatabase.rawQuery("SELECT * FROM " + PrinterDBHelper.PRINTER_TABLE_NAME + " WHERE _id="+id, null);
	        
	        if (cursor.moveToFirst()) {	
	        	item = new PrinterItem();
	        	// Columns are read by the index constants, so those constants must follow the
	        	// column order of the table that PrinterDBHelper creates.
	        	item.setId(cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_PKEY));
        		item.setSysName(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_NAME));
        		item.setIp(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_IP));
        		item.setIsColorSupported(cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_COLOR_SUPPORTED));
        		item.setIsEmulatorSupported(cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_EMUL_SUPPORTED));
        		item.setDescription(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_DESCRIPTION));
        		// Only a stored 1 counts as true; 0 or any other value gives false.
        		item.setUSBPrinter( (cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_USB_PRINTER) == 1) ? true : false);
        		// The stored int is narrowed to a byte, so a value of 300 would come back as 44.
        		item.setUSBEmulator((byte)cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_USB_EMULATOR));
        		item.setSelected( (cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_SELECTED) == 1) ? true : false);
        		item.setMac(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_MAC));
	        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		if (cursor!= null && !cursor.isClosed())
				cursor.close();
		}
	        
		CMLog.i(TAG, "getPrinterItem : " + item);
		return item;
	}
	
	/**
	 * get printer list from DB
	 * 
	 * @param aPrinterList update list
	 */
	public void reflashPrinterList(ArrayList<PrinterItem> aPrinterList) {
		
		Cursor cursor = null;
		try {
			// A null list is logged and left alone, and no query runs.
			if (aPrinterList == null) {
				CMLog.i(TAG, "list is null");
				return;
			}
			
			// The list is cleared before the query, so a failure partway leaves only the rows read
			// up to that point.
			aPrinterList.clear();
			cursor = mSQLiteDatabase.rawQuery("SELECT * FROM " + PrinterDBHelper.PRINTER_TABLE_NAME, null);
			while (cursor.moveToNext()) {
				final PrinterItem item = new PrinterItem();
				item.setId(cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_PKEY));
				item.setSysName(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_NAME));
				item.setIp(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_IP));
				item.setIsColorSupported(cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_COLOR_SUPPORTED));
				item.setIsEmulatorSupported(cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_EMUL_SUPPORTED));
				item.setDescription(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_DESCRIPTION));
				item.setUSBPrinter( (cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_USB_PRINTER) == 1) ? true : false);
				item.setUSBEmulator((byte)cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_USB_EMULATOR));
				item.setSelected((cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELDIDX_SELECTED) == 1) ? true : false);
				item.setMac(cursor.getString(PrinterDBHelper.PRINTER_DB_FIELDIDX_MAC));
				// Only USB printers take the stored device id; network printers always get -1,
				// whatever the column holds.
				int deviceId = -1;
				if(item.getUSBPrinter())
				    deviceId = cursor.getInt(PrinterDBHelper.PRINTER_DB_FIELD_USB_DEVICE_ID);
				item.setUsbDeviceId(deviceId);
				aPrinterList.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
		
		CMLog.i(TAG, "getPrinterList : " + aPrinterList.size());
	}
	
	/**
	 * check printer duplicate in DB
	 * 
	 * @param printer 
	 * @return true : duplicate, false : not duplicate
	 */
	public boolean isDuplicate(PrinterItem printer) {

		boolean bExist = false;
		Cursor cursor = null;
		try{
			// USB printers match on description plus the device id, which is joined into the SQL.
			// Network printers match on sysname and IP as bound arguments. String.valueOf turns a
			// null field into the text "null", so a null field only matches a row storing that
			// text.
			if (printer.getUSBPrinter()) {
				cursor = mSQLiteDatabase.rawQuery("SELECT * FROM " + 
						PrinterDBHelper.PRINTER_TABLE_NAME+" WHERE description=? AND usb_device_id="+printer.getUsbDeviceId(),
						new String[] { String.valueOf(printer.getDescription()) });
			} else {
				cursor = mSQLiteDatabase.rawQuery("SELECT * FROM " + 
						PrinterDBHelper.PRINTER_TABLE_NAME+" WHERE sysname=? AND ip=?",
						new String[] { String.valueOf(printer.getSysName()), String.valueOf(printer.getIp()) });
			}
			if (cursor.moveToFirst())
				bExist = true;
			else
				bExist = false;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
			
		CMLog.i(TAG, "isDuplicate : " + bExist);
		return bExist;
	}
	
	/**
	 * insert or update printer item to DB
	 * 
	 * @param aPrinterItem PrinterItem
	 */
	public void insertPrinterItemToDB(PrinterItem aPrinterItem) {
		// The choice between insert and update rests on isDuplicate. For a USB printer, that check
		// uses description and device id, while updatePrinter picks its rows by name, and by IP
		// too when a system name is set.
		if (!isDuplicate(aPrinterItem))
			insertPrinter(aPrinterItem);
		else
			updatePrinter(aPrinterItem);
	}
	
	/**
	 * insert printer item to DB
	 * 
	 * @param aPrinterItem Printer Item
	 */
	private void insertPrinter(PrinterItem aPrinterItem) {
		
		try {
			ContentValues cv = null;
			
			String sName = aPrinterItem.getSysName();
			cv = new ContentValues();
			// With no system name, the description is stored in the name column. A USB printer
			// found without a name is then saved under its description, which updatePrinter relies
			// on when it looks the row up again.
			if (sName == null || sName.equals("")) {
				cv.put(PrinterDBHelper.PRINTER_DB_FIELD_NAME, aPrinterItem.getDescription());
			} else {
				cv.put(PrinterDBHelper.PRINTER_DB_FIELD_NAME, aPrinterItem.getSysName());
			}
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_IP, aPrinterItem.getIp()); // IP
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_COLOR_SUPPORTED, aPrinterItem.isColorSupported()); // color
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_EMUL_SUPPORTED, aPrinterItem.isEmulatorSupported()); // emulator
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_DESCRIPTION, aPrinterItem.getDescription()); // description
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_USB_PRINTER, (aPrinterItem.getUSBPrinter()) ? 1 : 0); // is USB printer
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_USB_EMUL, (int) aPrinterItem.getUSBEmulator()); // USB emulator
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_SELECTED, ((aPrinterItem.isSelected()) ? 1 : 0)); // selected
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_MAC, aPrinterItem.getMac()); // mac
			// Network printers always store -1 here, matching what reflashPrinterList hands back
			// for them.
			int deviceId = -1;
			if(aPrinterItem.getUSBPrinter())
			    deviceId = aPrinterItem.getUsbDeviceId();
            cv.put("usb_device_id", deviceId);
            
			// insert returns -1 on failure; only a successful insert is repeated on the provider.
			long lResult = mSQLiteDatabase.insert(PrinterDBHelper.PRINTER_TABLE_NAME, null, cv);
			if (lResult != -1) {
				ContentResolver.insert(citrix.android.content.Context.getContentResolver(mContext), PrinterDBManager.CONTENT_URI, cv);
					CMLog.i(TAG, "insert success!");
			} else
				CMLog.i(TAG, "insert fail!");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * update printer to DB
	 * 
	 * @param aPrinterItem Printer Item
	 */
	private void updatePrinter(PrinterItem aPrinterItem) {
		try {
			ContentValues cv = null;
			
			String sName = aPrinterItem.getSysName();
			cv = new ContentValues();
			String where = "";
			String[] whereArgs;
			// Without a system name, the row is found by name equal to the description, as
			// insertPrinter stored it, and the IP is ignored. Otherwise, both name and IP must
			// match.
			if (sName == null || sName.equals("")) {
				where = PrinterDBHelper.PRINTER_DB_FIELD_NAME + "=?";
				whereArgs = new String[] { String.valueOf(aPrinterItem.getDescription()) };
			} else {
				where = PrinterDBHelper.PRINTER_DB_FIELD_NAME + "=? AND " + PrinterDBHelper.PRINTER_DB_FIELD_IP + "=?";
				whereArgs = new String[] { String.valueOf(aPrinterItem.getSysName()), String.valueOf(aPrinterItem.getIp()) };
			}
			if (sName == null || sName.equals("")) {
				cv.put(PrinterDBHelper.PRINTER_DB_FIELD_NAME, aPrinterItem.getDescription());
			} else {
				cv.put(PrinterDBHelper.PRINTER_DB_FIELD_NAME, aPrinterItem.getSysName());
			}
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_IP, aPrinterItem.getIp());
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_COLOR_SUPPORTED, aPrinterItem.isColorSupported()); // color
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_EMUL_SUPPORTED, aPrinterItem.isEmulatorSupported()); // emulator
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_DESCRIPTION, aPrinterItem.getDescription()); // description
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_USB_PRINTER, (aPrinterItem.getUSBPrinter()) ? 1 : 0); // is USB printer
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_USB_EMUL, (int) aPrinterItem.getUSBEmulator()); // USB emulator
			// Only a printer read back from the table (it has its id) changes the choice; one that a
			// search found again keeps the choice stored for it.
			if (aPrinterItem.nId != 0)
				cv.put(PrinterDBHelper.PRINTER_DB_FIELD_SELECTED, ((aPrinterItem.isSelected()) ? 1 : 0)); // selected
			cv.put(PrinterDBHelper.PRINTER_DB_FIELD_MAC, aPrinterItem.getMac()); // mac
			int deviceId = -1;
            if(aPrinterItem.getUSBPrinter())
                deviceId = aPrinterItem.getUsbDeviceId();
			cv.put("usb_device_id", deviceId);
			
			// update returns how many rows changed, so a count of zero still passes this check and
			// is still sent to the provider.
			long lResult = mSQLiteDatabase.update(PrinterDBHelper.PRINTER_TABLE_NAME, cv, where, whereArgs);
			if (lResult != -1) {
				ContentResolver.update(citrix.android.content.Context.getContentResolver(mContext), PrinterDBManager.CONTENT_URI, cv, where, whereArgs);
				CMLog.i(TAG, "update success!");
			} else
				CMLog.i(TAG, "update fail!");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * delete printer from DB
	 * 
	 * @param aPrinterItem Printer Item
	 */
	public void deletePrinter(PrinterItem aPrinterItem) {
		try {
		// Rows are matched on sysname and IP exactly as the item holds them, with no fallback to
		// the description. A null field is compared as the text "null".
		String where = PrinterDBHelper.PRINTER_DB_FIELD_NAME + "=? AND " + PrinterDBHelper.PRINTER_DB_FIELD_IP + "=?";
		String[] whereArgs = new String[] { String.valueOf(aPrinterItem.getSysName()), String.valueOf(aPrinterItem.getIp()) };
		// delete returns the number of rows removed, so a zero count still goes on to the provider
		// call.
		long result = mSQLiteDatabase.delete(PrinterDBHelper.PRINTER_TABLE_NAME, where, whereArgs);
			// delete through the content provider as well
			if (result != -1) {
				ContentResolver.delete(citrix.android.content.Context.getContentResolver(mContext), PrinterDBManager.CONTENT_URI, where, whereArgs);
				CMLog.i(TAG, "delete success!");
			} else 
				CMLog.i(TAG, "delete fail!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAll() {
		try {
			// Only the printer table is emptied; the not-supported table is kept, and nothing is
			// sent to the provider.
			mSQLiteDatabase.execSQL("DELETE FROM " + PrinterDBHelper.PRINTER_TABLE_NAME);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public void InsertNotSupportPrinterItemToDB(PrinterNotSupportItem printer) {
		try {
			// A device id already in the table is skipped, even when it comes with a different
			// emulator. Rows in this table are never sent to the provider.
			if (!isDuplicate(printer))
			{
				ContentValues cv = null;

				cv = new ContentValues();

				cv.put(PrinterDBHelper.PRINTER_DB_FIELD_DEVICE_ID, printer.getDevice_id());
				cv.put(PrinterDBHelper.PRINTER_DB_FIELD_EMULATOR, printer.getEmulator());
				long lResult = mSQLiteDatabase.insert(PrinterDBHelper.NOT_SUPPORT_PRINTER_TABLE_NAME, null, cv);
				if (lResult != -1) {
					CMLog.i(TAG, "insert success!");
				} else
					CMLog.i(TAG, "insert fail!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * check printer is supported on app
	 *
	 * @param printer
	 * @return true : supported, false : not supported
	 */
	public boolean isSupported(PrinterItem printer) {

		boolean bExist = false;
		Cursor cursor = null;
		try{
			// The printer's system name is compared with the device id column, and bEmulator, as
			// text, with the emulator column.
			cursor = mSQLiteDatabase.rawQuery("SELECT * FROM " +
					PrinterDBHelper.NOT_SUPPORT_PRINTER_TABLE_NAME+" WHERE "+PrinterDBHelper.PRINTER_DB_FIELD_DEVICE_ID +"=? AND "+
					PrinterDBHelper.PRINTER_DB_FIELD_EMULATOR +"=?",
					new String[] { String.valueOf(printer.getSysName()), String.valueOf(printer.bEmulator) });
			// The result is inverted: a matching row means not supported. A failed query also
			// leaves false, so that printer counts as not supported.
			if (cursor.moveToFirst())
				bExist = false;
			else
				bExist = true;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		CMLog.i(TAG, "isSupported : " + bExist);
		return bExist;
	}

	/**
	 * check printer duplicate in DB
	 *
	 * @param printer
	 * @return true : duplicate, false : not duplicate
	 */
	public boolean isDuplicate(PrinterNotSupportItem printer) {

		boolean bExist = false;
		Cursor cursor = null;
		try{
			// Only the device id is matched here; the emulator plays no part in the check.
			cursor = mSQLiteDatabase.rawQuery("SELECT * FROM " +
					PrinterDBHelper.NOT_SUPPORT_PRINTER_TABLE_NAME+" WHERE "+PrinterDBHelper.PRINTER_DB_FIELD_DEVICE_ID +"=?",
					new String[] { String.valueOf(printer.getDevice_id()) });
			if (cursor.moveToFirst())
				bExist = true;
			else
				bExist = false;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		CMLog.i(TAG, "isDuplicate : " + bExist);
		return bExist;
	}
}
