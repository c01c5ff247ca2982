/*
 * Keeps web storage accounts in a SQLite table and merges them with accounts held elsewhere: the
 * device cloud and Google Drive accounts from DeviceConfig, and the sync data in WebStorageAPI
 * when DeviceConfig.Selvas is in use. A single instance is shared through getInstance, and all its
 * methods use one static helper. Each database method opens a connection, runs its statements, and
 * in finally closes the cursor, the helper and the connection, so nothing stays open between
 * calls. insertWebAccount and deleteAccount first call checkDuplicate, whose primary key decides
 * between insertAccount and updateAccount or picks the row to delete. The nested helper creates
 * the table, and its upgrade adds the nickName column, so row reads name their columns rather than
 * relying on physical order.
 */
package com.privenex.filemanager.database.web;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton. Every query runs against the table opened by the static helper below.
 */
public class WebAccountManager
{
	/**
	 * Volatile, so the double-checked locking in getInstance never gives another thread a
	 * half-built instance.
	 */
	private static volatile WebAccountManager mWebAccountManager = null;
	/**
	 * Static, but assigned only in the constructor, which getInstance runs once. All instance
	 * methods share it.
	 */
	private static WebAccountDBHelper mWebAccountDBHelper = null;

	/**
	 * Sentinels returned by checkDuplicate. AUTOINCREMENT primary keys start at 1, so these
	 * negative values never equal a real _id.
	 */
	private static final int DUPLICATE_CHECK_NOTDUP = -1;
	private static final int DUPLICATE_CHECK_ERROR = -2;

	/**
	 * Private so that instances come only from getInstance. The inner helper class needs this
	 * enclosing instance to be built.
	 */
	private WebAccountManager(Context context)
	{
		mWebAccountDBHelper = new WebAccountDBHelper(context);
	}

	/**
	 * Only the first caller's context is used to build the helper. Contexts passed on later calls
	 * are ignored.
	 */
	public static WebAccountManager getInstance(Context context)
	{
		if(mWebAccountManager == null)
		{
			synchronized (WebAccountManager.class)
			{
				if(mWebAccountManager == null)
				{
					mWebAccountManager = new WebAccountManager(context);
				}
			}
		}
		return mWebAccountManager;
	}

	/**
	 * Returns true when at least one row matches. A query failure is printed and reported as
	 * false, the same as no match.
	 */
	public boolean isExist(WebAccountListItem item, boolean clouddata)
	{
		SQLiteDatabase writableDatabase = null;
		Cursor cursor = null;

		// Values are bound as text; a null value is bound as "null"
		String query = "";
		String[] args;
		// SQL binds AND tighter than OR, so the cloud query matches (service AND userId) OR
		// nickname. For example, a stored row with nickname "home" matches an item with nickname
		// "HOME", whatever its service and user.
		if(clouddata)
		{
			query = "SELECT *   FROM WebAccount"
					+ "  WHERE LOWER(" + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + ") = LOWER(?)" +
					" \tAND LOWER("+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID +") = LOWER(?)" +
					"    OR LOWER("+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_NICKNAME +") = LOWER(?)";
			args = new String[] { String.valueOf(item.getServiceName()), String.valueOf(item.name), String.valueOf(item.nickName) };
		}
		else
		{
			query = "SELECT *   FROM WebAccount"
					+ "  WHERE LOWER(" + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + ") = LOWER(?)" +
					"    AND LOWER("+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID +") = LOWER(?)";
			args = new String[] { String.valueOf(item.getServiceName()), String.valueOf(item.name) };
		}

		try
		{
			writableDatabase = mWebAccountDBHelper.getReadableDatabase();
			cursor = writableDatabase.rawQuery(query, args);

			// The return happens after finally has closed the cursor, the helper and the
			// connection.
			if(cursor != null && cursor.getCount() > 0)
			{
				return true;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			// Closing the helper as well as the connection keeps a fresh connection per call, so
			// later calls reopen it.
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}

		return false;
	}

	/**
	 * Inserts a web storage account, or updates its tokens if the account already exists.
	 */
	public void insertWebAccount(WebAccountListItem oListItem)
	{
		// A null item writes nothing.
		if(oListItem != null)
		{
			// Both branches receive this time, but only insertAccount writes it into accessTime.
			// An update sets only the two tokens.
			long lDate = System.currentTimeMillis();
			int nCheckDup = checkDuplicate(oListItem);

			// If the lookup failed, nothing is inserted or updated, so a failed read can't create
			// a duplicate row.
			if(nCheckDup == DUPLICATE_CHECK_ERROR)	return;

			if(nCheckDup == DUPLICATE_CHECK_NOTDUP)	//Insert
			{
				insertAccount(oListItem, lDate);
			}
			else	//Update
			{
				// A non-negative result is the primary key of the existing row, and it selects the
				// row to update.
				updateAccount(oListItem, nCheckDup, lDate);
			}
		}
	}

	/**
	 * Deletes the account with the same service name and user id.
	 */
	public void deleteWebAccount(WebAccountListItem oItem)
	{
		SQLiteDatabase writableDatabase = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getWritableDatabase();

			// Matches service and user id with exact case, unlike the LOWER comparison in
			// checkDuplicate. A row stored as "User" is not removed for "user".
			String query = "DELETE "
					+ "  FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
					+ "  WHERE " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + " = ?"
					+ "    AND " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID + " = ? ";

			writableDatabase.execSQL(query, new Object[] { String.valueOf(oItem.getServiceName()), String.valueOf(oItem.name) });
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}
	}

	/**
	 * WebAccout list item Count
	 */
	public int getWebAccountCount()
	{
		SQLiteDatabase writableDatabase = null;
		Cursor cursor = null;

		int nTotal = 0;

		try
		{
			writableDatabase = mWebAccountDBHelper.getReadableDatabase();
			// The ORDER BY does not change the count. SELECT * puts serviceName at column 1 in
			// both the created and the upgraded layouts.
			String query = "SELECT *   FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
					+ "  ORDER BY " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + " DESC";

			cursor = writableDatabase.rawQuery(query, null);

			while(cursor.moveToNext())
			{
				int nWSType = WebStorageAPI.getServiceTypeByName(cursor.getString(1));
				// Rows whose service name WebStorageAPI does not know are not counted. Rows for
				// the Selvas service are skipped here and counted once below instead.
				if(nWSType != -1)
				{
					if(DeviceConfig.Selvas.useSelvas() && WebStorageAPI.WSConfigDataList.get(nWSType).WSName.equals(DeviceConfig.Selvas.getServiceName())){

					}else{
						nTotal++;
					}
				}
			}

			// The sync account counts once whenever sync data is present, whether or not a table
			// row exists for it. Example: two known rows, one unknown row and sync data present
			// give 3.
			if(DeviceConfig.Selvas.useSelvas()){
				if(WebStorageAPI.WSSyncData != null){
					nTotal++;
				}
			}

			// The device cloud account adds one when DeviceConfig returns an account object.
			if(DeviceConfig.DeviceCloud.useDeviceCloud()){
				if(DeviceConfig.DeviceCloud.getDeviceCloudAccount() != null){
					nTotal++;
				}
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}

		return nTotal;
	}

	/**
	 * Returns the web storage account list.
	 */
	public ArrayList<WebAccountListItem> getWebAccountList()
	{
		// The list is built in this order: the device cloud account, the Google Drive accounts,
		// the sync account, then table rows from oldest to newest access time.
		ArrayList<WebAccountListItem> retList = new ArrayList<WebAccountListItem>();
		ArrayList<WebAccountListItem> helpList;

		if(DeviceConfig.DeviceCloud.useDeviceCloud()){
			WebAccountListItem item = DeviceConfig.DeviceCloud.getDeviceCloudAccount();
			if(item != null) {
				retList.add(item);
			}
		}

		// A null list from DeviceConfig adds no Google Drive entries.
		helpList = DeviceConfig.GoogleDrive.getAccount();
		if(helpList != null ){
			for(int i = 0 ; i < helpList.size(); i++){
				WebAccountListItem item = helpList.get(i);
				retList.add(item);
			}
		}

		if(DeviceConfig.Selvas.useSelvas()){
			if(WebStorageAPI.WSSyncData != null){
				// The sync account is built from WSSyncData instead of a table row, with type and
				// serviceType set to 0.
				WebAccountListItem item = new WebAccountListItem();
				item.isFolder = true;
				item.isAccount = true;
				item.type = 0;
				item.serviceType = 0;
				item.name = WebStorageAPI.WSSyncData.syncID;
				item.authToken1 = WebStorageAPI.WSSyncData.syncToken1;
				item.authToken2 = WebStorageAPI.WSSyncData.syncToken2;
				retList.add(item);
			}
		}

		SQLiteDatabase writableDatabase = null;
		Cursor cursor = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getReadableDatabase();
			// The column order here matches the WEB_ACCOUNT_DB_INDEX constants, so nickName is
			// read from position 6 whichever schema the file has.
			String query = "SELECT " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_PKEY + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN1 + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN2 + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_NICKNAME
					+ "   FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
					+ "  ORDER BY " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + " ASC";

			cursor = writableDatabase.rawQuery(query, null);

			while(cursor.moveToNext())
			{
				String strServiceName = cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_SERVICE);

				int nWSType = WebStorageAPI.getServiceTypeByName(strServiceName);
				if (nWSType == -1)
					continue;

				// Rows for the Selvas or device cloud service are dropped because those accounts
				// are taken from their own sources above. A null or empty service name never
				// reaches here, since getServiceTypeByName already returned a type for it.
				if(strServiceName != null && strServiceName.length() != 0){
					if(DeviceConfig.Selvas.useSelvas() && strServiceName.equals(DeviceConfig.Selvas.getServiceName())){
						continue;
					}else if(DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals(strServiceName)) {
						continue;
					}
				}

				WebAccountListItem item = new WebAccountListItem();
				item.serviceType 	= nWSType;
				item.name 			= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_USERID);
				item.nickName 		= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_NICKNAME);
				item.authToken1 	= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_TOKEN1);
				item.authToken2 	= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_TOKEN2);
				item.isFolder 		= true;
				item.isAccount 		= true;
				// Only this overload fills cloudName, looking up the service type's config entry
				// by index.
				item.cloudName 		= WebStorageAPI.WSConfigDataList.get(nWSType).WSName;

				retList.add(item);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}

		return retList;
	}

	/**
	 * Returns the accounts registered for the given service name.
	 */
	public ArrayList<WebAccountListItem> getWebAccountList(String strServiceName)
	{
		// strServiceName must not be null, because equals is called on it first. The device cloud,
		// Google Drive and Selvas services return early without touching the table.
		ArrayList<WebAccountListItem> retList = new ArrayList<WebAccountListItem>();

		if(DeviceConfig.DeviceCloud.useDeviceCloud() && strServiceName.equals(DeviceConfig.DeviceCloud.getServiceName())){
			WebAccountListItem item = DeviceConfig.DeviceCloud.getDeviceCloudAccount();
			if(item != null) {
				retList.add(item);
			}
			return retList;
		}else if(strServiceName.equals(DeviceConfig.GoogleDrive.getServiceName())){
			// Returns DeviceConfig's list itself, not a copy in retList. The other overload treats
			// this value as possibly null.
			return DeviceConfig.GoogleDrive.getAccount();
		}

		if(DeviceConfig.Selvas.useSelvas()){
			if(WebStorageAPI.WSSyncData != null && strServiceName.equals(DeviceConfig.Selvas.getServiceName())){
				WebAccountListItem item = new WebAccountListItem();
				item.isFolder = true;
				item.isAccount = true;
				item.type = 0;
				item.serviceType = 0;
				item.name = WebStorageAPI.WSSyncData.syncID;
				item.authToken1 = WebStorageAPI.WSSyncData.syncToken1;
				item.authToken2 = WebStorageAPI.WSSyncData.syncToken2;
				retList.add(item);
				return retList;
			}
		}

		SQLiteDatabase writableDatabase = null;
		Cursor cursor = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getReadableDatabase();
			String query = "SELECT " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_PKEY + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN1 + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN2 + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_NICKNAME
					+ "   FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
					+ "  WHERE " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + " = ?"
					+ " ORDER BY " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + " DESC";

			// The service name is compared with exact case. Results run from newest to oldest
			// access time, the reverse of the list without an argument.
			cursor = writableDatabase.rawQuery(query, new String[] { strServiceName });

			while(cursor.moveToNext())
			{
				// The type depends only on the argument, so for an unknown service every row is
				// skipped and the list comes back empty.
				int nWSType = WebStorageAPI.getServiceTypeByName(strServiceName);
				if (nWSType == -1)
					continue;

				WebAccountListItem item = new WebAccountListItem();
				item.serviceType 	= nWSType;
				item.name 			= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_USERID);
				item.nickName 		= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_NICKNAME);
				item.authToken1 	= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_TOKEN1);
				item.authToken2 	= cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_TOKEN2);
				item.isFolder 		= true;
				item.isAccount 		= true;

				retList.add(item);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}

		return retList;
	}

	/**
	 * Returns the user ids of the accounts registered for the given service name.
	 */
	public List<String> getWebAccountNameList(String strServiceName)
	{
		// Follows the same early returns as getWebAccountList(String) but gives user ids only. A
		// null name is not allowed here either.
		List<String> retList = new ArrayList<String>();

		if(DeviceConfig.DeviceCloud.useDeviceCloud() && strServiceName.equals(DeviceConfig.DeviceCloud.getServiceName())){
			String name = DeviceConfig.DeviceCloud.getDeviceCloudAccountName();
			if(name != null){
				retList.add(name);
			}
			return retList;
		}else if(strServiceName.equals(DeviceConfig.GoogleDrive.getServiceName())){
			return DeviceConfig.GoogleDrive.getAccountName();
		}

		if(DeviceConfig.Selvas.useSelvas()){
			if(WebStorageAPI.WSSyncData != null && strServiceName.equals(DeviceConfig.Selvas.getServiceName())){
				retList.add(WebStorageAPI.WSSyncData.syncID);
				return retList;
			}
		}

		SQLiteDatabase writableDatabase = null;
		Cursor cursor = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getReadableDatabase();
			// SELECT * is safe here because userId sits at column 2, matching
			// WEB_ACCOUNT_DB_INDEX_USERID, in both the created and the upgraded layouts.
			String query = "SELECT *"
					+ "   FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
					+ "  WHERE " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + " = ?"
					+ " ORDER BY " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + " DESC";

			cursor = writableDatabase.rawQuery(query, new String[] { strServiceName });

			while(cursor.moveToNext())
			{
				int nWSType = WebStorageAPI.getServiceTypeByName(strServiceName);
				if (nWSType == -1)
					continue;

				retList.add(cursor.getString(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_USERID));

			}

		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}

		return retList;
	}

	/**
	 * Deletes a web storage account.
	 */
	public void deleteAccount(WebAccountListItem oListItem)
	{
		// Finds the row by service and user id without regard to case. If there is no match or the
		// lookup fails, nothing is deleted.
		int nCheckDup = checkDuplicate(oListItem);

		if(nCheckDup == DUPLICATE_CHECK_ERROR || nCheckDup == DUPLICATE_CHECK_NOTDUP) return;

		// Delete the matched account row
		SQLiteDatabase writableDatabase = null;
		String query = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getWritableDatabase();
			// nCheckDup is an int checked to be non-negative, so concatenating it adds only digits
			// to the statement.
			query = "DELETE"
					+ "   FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
					+ "  WHERE _id="+nCheckDup;

			writableDatabase.execSQL(query);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}
	}

	/**
	 * Deletes all account data.
	 */
	public void deleteAll()
	{
		SQLiteDatabase writableDatabase = null;
		String query = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getWritableDatabase();
			// Removes every table row. Accounts taken from DeviceConfig or WSSyncData are not
			// affected and still appear in the lists.
			query = "DELETE FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME;

			writableDatabase.execSQL(query);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}
	}

	/**
	 * Updates the tokens of an account.
	 */
	private void updateAccount(WebAccountListItem oListItem, int nIndex, long lDate)
	{
		SQLiteDatabase writableDatabase = null;
		String query = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getWritableDatabase();
			// The row must match both the primary key from checkDuplicate and the user id,
			// case-insensitively. Null tokens are stored as the text "null" because of
			// String.valueOf.
			query = "UPDATE " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
				+ "   SET " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN1 + " = ?,"
				+ " " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN2 + " = ?"
				+ " WHERE " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_PKEY + "=" + nIndex
				+ "    AND LOWER(" + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID + ") = LOWER(?) ";

			writableDatabase.execSQL(query, new Object[] { String.valueOf(oListItem.authToken1), String.valueOf(oListItem.authToken2), String.valueOf(oListItem.name) });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}
	}

	/**
	 * Account insert
	 */
	private void insertAccount(WebAccountListItem oListItem, long lDate)
	{
		SQLiteDatabase writableDatabase = null;
		String query = null;

		try
		{
			writableDatabase = mWebAccountDBHelper.getWritableDatabase();
			// The VALUES follow the named column list, whatever the table's physical order. The null
			// lets AUTOINCREMENT assign _id, and lDate is written into the statement as a literal.
			query = "INSERT INTO " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME + " ("
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_PKEY + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_NICKNAME + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN1 + ", " + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_TOKEN2 + ", "
					+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + ") VALUES (null"
					+ ", ?"
					+ ", ?"
					+ ", ?"
					+ ", ?"
					+ ", ?"
					+ ", " + lDate + ");";
			// The bound values follow the placeholder order: service, user id, nickname, token1,
			// token2.
			writableDatabase.execSQL(query, new Object[] {
					String.valueOf(oListItem.getServiceName()),
					String.valueOf(oListItem.name),
					String.valueOf(oListItem.nickName),
					String.valueOf(oListItem.authToken1),
					String.valueOf(oListItem.authToken2) });
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}
	}

	/**
	 * Looks up an existing account with the same service name and user id.
	 * @return the account's primary key, DUPLICATE_CHECK_NOTDUP if there is none,
	 *         or DUPLICATE_CHECK_ERROR if the lookup failed
	 */
	private int checkDuplicate(WebAccountListItem oListItem)
	{
		SQLiteDatabase writableDatabase = null;
		Cursor cursor = null;

		int nPKey = -1;

		try
		{
			writableDatabase = mWebAccountDBHelper.getReadableDatabase();
			// Service and user id are compared without regard to case. For example, a stored row
			// "SvcA"/"User1" matches an item "svca"/"user1" and returns that row's _id.
			String query = "SELECT *"
					+ "   FROM " + WebAccountDBHelper.WEB_ACCOUNT_TABLE_NAME
					+ " WHERE LOWER(" + WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_SERVICE + ") = LOWER(?)" +
					"    AND LOWER("+ WebAccountDBHelper.WEB_ACCOUNT_DB_FIELD_USERID +") = LOWER(?)";

			cursor = writableDatabase.rawQuery(query, new String[] { String.valueOf(oListItem.getServiceName()), String.valueOf(oListItem.name) });

			// If several rows match, the first row the cursor returns gives the key. SELECT * is
			// safe for _id, which is column 0 in both layouts.
			if(cursor.getCount() > 0)
			{
				cursor.moveToFirst();
				nPKey = cursor.getInt(WebAccountDBHelper.WEB_ACCOUNT_DB_INDEX_PKEY);

				return nPKey;
			}
		}
		catch (Exception e)
		{
			// Any failure, including a null item, returns the error sentinel. finally still closes
			// the cursor, the helper and the connection.
			return DUPLICATE_CHECK_ERROR;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if(mWebAccountDBHelper != null)
				mWebAccountDBHelper.close();

			if (writableDatabase != null)
			{
				writableDatabase.close();
			}
		}

		// Reached only when the query ran and found no rows.
		nPKey = DUPLICATE_CHECK_NOTDUP;
		return nPKey;
	}

	/**
	 * Inner helper that gives the table its name, columns and schema version. Its constants are
	 * shared by every query above.
	 */
	public class WebAccountDBHelper extends SQLiteOpenHelper
	{
		private Context m_oContext = null;

		public static final String WEB_ACCOUNT_DB_NAME = "PrivenexWebStorageAccount.db";
		public static final String WEB_ACCOUNT_TABLE_NAME = "WebAccount";
		/**
		 * Raising this number makes SQLiteOpenHelper call onUpgrade on databases created with an
		 * older version.
		 */
		public static final int WEB_ACCOUNT_DB_VERSION = 2;

		public static final String WEB_ACCOUNT_DB_FIELD_PKEY = "_id";
		public static final String WEB_ACCOUNT_DB_FIELD_SERVICE = "serviceName";
		public static final String WEB_ACCOUNT_DB_FIELD_USERID = "userId";
		public static final String WEB_ACCOUNT_DB_FIELD_NICKNAME = "nickName";
		public static final String WEB_ACCOUNT_DB_FIELD_TOKEN1 = "token1";
		public static final String WEB_ACCOUNT_DB_FIELD_TOKEN2 = "token2";
		public static final String WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED = "accessTime";

		/**
		 * These indexes put nickName last (6), after accessTime, which is where onUpgrade's ADD
		 * places the column; onCreate lists nickName fourth. Reads past userId therefore name their
		 * columns in this order instead of taking the table's physical order.
		 */
		public static final int WEB_ACCOUNT_DB_INDEX_PKEY = 0;
		public static final int WEB_ACCOUNT_DB_INDEX_SERVICE = 1;
		public static final int WEB_ACCOUNT_DB_INDEX_USERID = 2;
		public static final int WEB_ACCOUNT_DB_INDEX_TOKEN1 = 3;
		public static final int WEB_ACCOUNT_DB_INDEX_TOKEN2 = 4;
		public static final int WEB_ACCOUNT_DB_INDEX_DATE_ACCESSED = 5;
		public static final int WEB_ACCOUNT_DB_INDEX_NICKNAME = 6;

		public WebAccountDBHelper(Context context)
		{
			super(context, WEB_ACCOUNT_DB_NAME, null, WEB_ACCOUNT_DB_VERSION);
			m_oContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// SQLite gives the declared type LONG numeric affinity, so millisecond timestamps are
			// stored as integers and sort numerically in the ORDER BY clauses.
			String query = "CREATE TABLE " + WEB_ACCOUNT_TABLE_NAME + "("
				+ WEB_ACCOUNT_DB_FIELD_PKEY + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ WEB_ACCOUNT_DB_FIELD_SERVICE + " TEXT,"
				+ WEB_ACCOUNT_DB_FIELD_USERID + " TEXT,"
				+ WEB_ACCOUNT_DB_FIELD_NICKNAME + " TEXT,"
				+ WEB_ACCOUNT_DB_FIELD_TOKEN1 + " TEXT,"
				+ WEB_ACCOUNT_DB_FIELD_TOKEN2 + " TEXT,"
				+ WEB_ACCOUNT_DB_FIELD_DATE_ACCESSED + " LONG"
				+ ");";

			db.execSQL(query);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int nOldVer, int nNewVer)
		{
			// Adds nickName for any version change, without checking nOldVer or nNewVer. Rows that
			// already existed get a null nickName, which getString returns as null.
			String query = "ALTER TABLE " + WEB_ACCOUNT_TABLE_NAME
					+ " ADD " + WEB_ACCOUNT_DB_FIELD_NICKNAME + " TEXT";

			db.execSQL(query);
		}
    }
}
