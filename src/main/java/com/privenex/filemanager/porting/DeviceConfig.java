/*
 * Groups device-specific storage and cloud settings as static nested helpers: SD-card folder
 * tables, a mounted-storage check, a cached Google account list, a disabled sync-path builder, and
 * two broadcast exchanges with a cloud agent package. State lives in static fields shared
 * process-wide. Calls depend on order: manageAccount fills what getAccount reads.
 * getDeviceCloudAccount needs both a successful checkDeviceCloud and a stored token response.
 * USE_DROPBOX_DI needs both a stored sync path and a successful isCloudAgentExist.
 */
package com.privenex.filemanager.porting;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;

import citrix.android.content.pm.PackageManager;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface DeviceConfig {

	class SDCardList {
		public final static String[] SDCARD_FOLDER_NAME = {
			"external_sd",
		};
		
		public final static int[] SDCARD_FOLDER_ICON = { 
			R.drawable.ico_sdcard,
		};
	
		public final static int MAX_SDCARD_COUNT = 1;
	
		/**
		 * Searches the first MAX_SDCARD_COUNT names and decodes the icon at the matching index;
		 * returns null when no name matches. Names and icons are parallel arrays bounded by that
		 * count.
		 */
		public static Bitmap getSDCardIcon(Resources res, String _folderName) {
			Bitmap sdcardIcon = null;
			
			for (int i = 0; i < MAX_SDCARD_COUNT; i++) {
				if (SDCARD_FOLDER_NAME[i].equals(_folderName)) {
					sdcardIcon = BitmapFactory.decodeResource(res, SDCARD_FOLDER_ICON[i]);
					break;
				} 
			}
			return sdcardIcon;
		}
	}
	
	class ExternalSD {
						
		/**
		 * These are the paths before API 16. EXTERNAL_FOLDER_PATH_JB holds the /storage
		 * equivalents at the same indexes, and the icon table is indexed the same way.
		 */
		private static final String[] EXTERNAL_FOLDER_PATH = {
			"/mnt/external_sd",
			"/Removable/MicroSD",
			"/mnt/extSdCard",
			"/mnt/sdcard1",
			"/mnt/sdcard2",
			"/mnt/extstorage",
			"/mnt/private",
			"/mnt/ext_sd",
			"/mnt/usb",
			"/mnt/usb_storage",
		};

		private static final String[] EXTERNAL_FOLDER_PATH_JB = {
			"/storage/external_sd", 
			"/Removable/MicroSD",
			"/storage/extSdCard",
			"/storage/sdcard1",
			"/storage/sdcard2",
			"/storage/extstorage",
			"/storage/private",
			"/storage/ext_sd",
			"/storage/usb",
			"/storage/usb_storage",
		};	

		private static final int[] EXTERNAL_FOLDER_ICON = { 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
			R.drawable.ico_sdcard, 
		};	
		
		/**
		 * Sized like the icon table and never filled here, so every entry is zero, which
		 * getFolderName treats as having no name.
		 */
		private static final int[] EXTERNAL_FOLDER_NAME = new int[EXTERNAL_FOLDER_ICON.length];
			
		
		public static boolean useExternalSD() {
			return true;
		}
		
		/**
		 * Counts positions from the pre-16 path table, capped at the icon table length so a
		 * counted position is always valid for getFolderIcon; with ten entries in each, this gives
		 * 10.
		 */
		public static int getCount() {
			if (!useExternalSD()) {
				return 0;
			} 
			
			int count = EXTERNAL_FOLDER_PATH.length;
			if (count > EXTERNAL_FOLDER_ICON.length) {
				count = EXTERNAL_FOLDER_ICON.length;
			}
			return count;
		}
		
		public static String getFolderPath(int position) {
			// API 16 and later use the /storage table and earlier releases the /mnt table. A
			// position past the chosen table's end returns null, while a negative one throws.
			if (Build.VERSION.SDK_INT >= 16) {
				if (position < EXTERNAL_FOLDER_PATH_JB.length) {
					return EXTERNAL_FOLDER_PATH_JB[position];
				}
			}
			else {
				if (position < EXTERNAL_FOLDER_PATH.length) {
					return EXTERNAL_FOLDER_PATH[position];
				}
			}
			return null;
		}
		
		public static String getFolderName(Resources _res, int position) {
			// Returns null for a position past the table and for a zero resource id, so zero never
			// reaches getString.
			if (position < EXTERNAL_FOLDER_NAME.length && EXTERNAL_FOLDER_NAME[position] != 0) {
				return _res.getString(EXTERNAL_FOLDER_NAME[position]);
			}
			return null;
		}
		
		public static Bitmap getFolderIcon(Resources _res, int position) {
			if (position < EXTERNAL_FOLDER_ICON.length) {
				return BitmapFactory.decodeResource(_res, EXTERNAL_FOLDER_ICON[position]); 
			}
			return null;
		}
		
		/**
		 * Uses a plain prefix test against every path in the table for the running API level. For
		 * example, on API 16+ "/storage/sdcard1/a.doc" matches "/storage/sdcard1". A null path
		 * throws.
		 */
		public static boolean isSdCardFile(String path) {
			if (Build.VERSION.SDK_INT >= 16) {
				for (int i = 0; i < EXTERNAL_FOLDER_PATH_JB.length; i++) {
					if (path.startsWith(EXTERNAL_FOLDER_PATH_JB[i]))
						return true;
				}
			}
			else {
				for (int i = 0; i < EXTERNAL_FOLDER_PATH.length; i++) {
					if (path.startsWith(EXTERNAL_FOLDER_PATH[i]))
						return true;
				}
			}
			return false;
		}
	}
	
	class SdDetectHelper {
		public static boolean isSdCardDirectory(File file, String rootStr){
			try{
				// The file counts as the SD root only when its absolute path equals the external
				// storage directory string exactly and the state reports mounted.
				if(Environment.getExternalStorageDirectory().toString().compareTo(file.getAbsolutePath())==0){
					if(Environment.getExternalStorageState().compareTo(Environment.MEDIA_MOUNTED)==0)
						return true;
				}
			}catch(NoSuchMethodError e){
				if(file.lastModified()==0) {
					int result = rootStr.compareToIgnoreCase(Environment.getExternalStorageDirectory().toString());
					if(result==0)
						return true;
				}
			}			
			return false;
		}
	}
	
/*=====================================================================
 * Google Drive
====================================================================== */	
	class GoogleDrive {

		public static String getServiceName(){
			return "Google Drive";
		}
		
		// Google Drive Account
		
		static ArrayList<WebAccountListItem> googleDriveList = null;
		    	
		/**
		 * Rebuilds the cache from scratch, discarding earlier contents. It creates one
		 * folder-style account item per "com.google" account, using the account name as both name
		 * and nickname.
		 */
		public static void manageAccount(Context context) {
			
		  	AccountManager accountMgr = (AccountManager) citrix.android.content.Context.getSystemService(context, Context.ACCOUNT_SERVICE);
	    	Account[] accounts = accountMgr.getAccountsByType("com.google");
	        int serviceType = WebStorageAPI.getServiceTypeByName(getServiceName());
	        googleDriveList = new ArrayList<WebAccountListItem>();
	        for(int idx=0; idx< accounts.length; idx++) {
		        WebAccountListItem item = new WebAccountListItem();
		        item.serviceType =  serviceType;
		        item.name = accounts[idx].name;
		        item.nickName = accounts[idx].name;
		        item.cloudName = getServiceName();
		        
		        item.isFolder = true;
		        item.isAccount = true;
		        googleDriveList.add(item);
		    } 
		}
		
		public static ArrayList<WebAccountListItem> getAccount(){
			// Returns null for an empty list, such as after clearAccount, but hands back the null
			// field unchanged when manageAccount has never run.
			if (googleDriveList != null && googleDriveList.size() == 0) {
				return null;
			}
			
			return googleDriveList;
		}
		
		public static List<String> getAccountName() {
			List<String> nameList = null;
			// Returns null for a missing or empty list; otherwise it builds a fresh list of names
			// in the order the account manager returned them.
			if (googleDriveList == null || googleDriveList.size() == 0) {
				return null;
			}
			
			nameList = new ArrayList<String>();
			for (WebAccountListItem item : googleDriveList) {
				nameList.add(item.name);
			}
			return nameList;
		}
		
		public static void clearAccount(){
			if (googleDriveList != null) {
				// Empties the list but keeps the object, so getAccount and getAccountName return
				// null until manageAccount runs again.
				googleDriveList.clear();
			}
		}
	}

/*=====================================================================
 * Selvas Sync
====================================================================== */	
	class Selvas {
		/**
		 * Fixed at false, so the other methods here return "", false and "" whatever their input.
		 */
		public static boolean useSelvas() {
			return false;
		}
		
		public static String getServiceName() {
			if (!useSelvas()) {
				return "";
			} 
			
			return "Selvas";
		}
		
		public static boolean useSelvasSyncSetting() {
			if (!useSelvas()) {
				return false;
			} 
			
			return false;
		}
		
		public static String getSelvasSyncPath(String mdn) {
			if (!useSelvas()) {
				return "";
			} 
			
			String root = Environment.getExternalStorageDirectory().toString();
			String path = root + "/Selvas Mobile";
			path += "_";
			path += mdn;
			
			return path;
		}
	}

	class DeviceCloud {
		/**
		 * Set only by checkDeviceCloud and cleared by resetDeviceCloud. While it is false,
		 * getDeviceCloudAccount and getDeviceCloudAccountName return null.
		 */
		static boolean m_bUseDeviceCloud = false;
		
		public static final String CLOUD_AGENT_DROPBOX_KEY 		= "YOUR_DROPBOX_APP_KEY";
		public static final String CLOUD_AGENT_DROPBOX_SECRET 	= "YOUR_DROPBOX_APP_SECRET";
		public static final String CLOUD_AGENT_DROPBOX_VERSION 	= "1.2.3";
		public static final String CLOUD_PACKAGE            		= "com.dropbox.android"; 
		static final String CLOUD_AGENT_PACKAGE 			= "com.sec.android.cloudagent"; 
		static final String CLOUD_AGENT_ACTION_REQUEST_SIGN_IN  = "com.sec.android.cloudagent.ACTION_REQUEST_SIGNIN";
		static final String CLOUD_AGENT_ACTION_LOG_IN       	= "com.sec.android.cloudagent.ACTION_ACCOUNT_SIGNED_IN";
		static final String CLOUD_AGENT_ACTION_LOG_OUT       	= "com.sec.android.cloudagent.ACTION_ACCOUNT_SIGNED_OUT";
		static final String CLOUD_AGENT_ACTION_REQUEST_TOKEN 	= "com.sec.android.cloudagent.ACTION_REQUEST_TOKEN";
		static final String CLOUD_AGENT_ACTION_RESPONSE_TOKEN 	= "com.sec.android.cloudagent.ACTION_RESPONSE_TOKEN";
		static final String CLOUD_AGENT_TOKEN_KEY            	= "com.sec.android.cloudagent.dropbox.credential.tokenkey";
		static final String CLOUD_AGENT_TOKEN_SECRET         	= "com.sec.android.cloudagent.dropbox.credential.tokensecret";
		static final String CLOUD_AGENT_ACCOUNT_NAME         	= "com.sec.android.cloudagent.dropbox.credential.name";
		
		public static boolean useDeviceCloud(){
			return m_bUseDeviceCloud;
		}
		
		/**
		 * Turns the feature on only when the model flag allows it, dropboxVer equals
		 * CLOUD_AGENT_DROPBOX_VERSION exactly, and the agent package is installed. Any other
		 * outcome, including a null version, turns it off and clears the stored credentials.
		 */
		public static void checkDeviceCloud(Context context, String dropboxVer) {
			if (!CMModelDefine.SAMSUNG.USE_DEVICE_CLOUD()) {
				m_bUseDeviceCloud = false;
			 	resetDeviceCloudAccount();
			 	
				return;
			}
			
		 	if (dropboxVer != null && dropboxVer.equals(CLOUD_AGENT_DROPBOX_VERSION)){
		 		if (Utils.isInstalled(context, CLOUD_AGENT_PACKAGE)) {
		 			m_bUseDeviceCloud = true;
		 		} else {
		 			m_bUseDeviceCloud = false;
		 		}
		 	} else {
		 		m_bUseDeviceCloud = false;
		 	}
		 	
			if (!m_bUseDeviceCloud){
		 		resetDeviceCloudAccount();
		 	}
		};
		
		/**
		 * Credentials from the last token response; a null m_strTokenKey is what the getters treat
		 * as no account.
		 */
		static String m_strUserName = null;
		static String m_strTokenKey = null;
		static String m_strTokenSecret = null;
		
		public static String getServiceName(){
			return "Dropbox";
		}
		
		public static String getActionName(){
			return CLOUD_AGENT_ACTION_RESPONSE_TOKEN;
		}
		
		public static String getLoginActionName(){
			return CLOUD_AGENT_ACTION_LOG_IN;
		}
		
		public static String getLogoutActionName(){
			return CLOUD_AGENT_ACTION_LOG_OUT;
		}
		
		public static String getRequestSignInAction(){
			return CLOUD_AGENT_ACTION_REQUEST_SIGN_IN;
		}

		public static void requestDeviceCloudAccount(Context context){
			//DeviceCloudAccount를 불러오기 위해 token을 비우고 요청한다.
			resetDeviceCloudAccount();
			
			final Intent intent = new Intent(CLOUD_AGENT_ACTION_REQUEST_TOKEN);
			// The request carries this app's package name. The reply is expected as an intent with
			// the getActionName() action, which setDeviceCloudAccount reads.
			intent.putExtra("packageName", citrix.android.content.Context.getPackageName(context));
			citrix.android.content.Context.sendBroadcast(context, intent);
		}

		public static void setDeviceCloudAccount(Intent intent){
			int storageVender = intent.getIntExtra("storageVender", 0);
			// Only a storageVender extra of 1 updates the credentials. A missing extra reads as 0
			// and leaves them unchanged, which after requestDeviceCloudAccount means they stay
			// null.
			if( storageVender == 1 ){ //VENDER DROPBOX
				m_strTokenKey = intent.getStringExtra(CLOUD_AGENT_TOKEN_KEY);
				m_strTokenSecret = intent.getStringExtra(CLOUD_AGENT_TOKEN_SECRET);
				m_strUserName = intent.getStringExtra(CLOUD_AGENT_ACCOUNT_NAME); 
			}
		}
		
		public static WebAccountListItem getDeviceCloudAccount(){
			if( useDeviceCloud() && m_strTokenKey != null ) {
				WebAccountListItem item = new WebAccountListItem();
				
				item.isFolder = true;
			 	item.isAccount = true;
			 	item.serviceType = WebStorageAPI.getServiceTypeByName(getServiceName());
			 	// A missing user name falls back to a fixed label, and the token key and secret
			 	// become authToken1 and authToken2.
			 	item.name = m_strUserName == null? "Samsung Cloud Account" : m_strUserName;
			 	item.nickName = item.name;
			 	item.cloudName = getServiceName();
			 	item.authToken1 = m_strTokenKey;
			 	item.authToken2 = m_strTokenSecret;
			 	
				return item;
			}
			return null;
		}
		
		public static String getDeviceCloudAccountName(){
			if (useDeviceCloud() && m_strTokenKey != null ){
				WebAccountListItem item = new WebAccountListItem();
				item.name = m_strUserName == null? "Samsung Cloud Account" : m_strUserName;
				return item.name;
			}
			return null;
		}
		
		public static void resetDeviceCloud(){
			// Unlike resetDeviceCloudAccount, this also clears the enable flag, so the getters
			// stay null until checkDeviceCloud succeeds again.
			m_bUseDeviceCloud = false;
			resetDeviceCloudAccount();
		}
		
		public static void resetDeviceCloudAccount(){
			m_strTokenKey = null;
			m_strTokenSecret = null;
			m_strUserName = null;
		}
	}

	class DropboxDI {
		private static String mDefaultPath = null;
		private static boolean bUseDropboxDI = false;

		public static boolean USE_DROPBOX_DI(){
			// A null path gives false even when the agent flag is true.
			if ( mDefaultPath == null ) {
				return false;
			} else {
				return bUseDropboxDI;
			}
		}
		
		/**
		 * Action names and the extra key for the sync-path exchange, plus the changeType values
		 * that requestOperation sends.
		 */
		public interface mInterface {
			String REQUEST_DOCSYNC_PATH = "com.sec.android.cloudagent.ACTION_REQUEST_DOCSYNC_PATH";
			String RESPONSE_DOCSYNC_PATH = "com.sec.android.cloudagent.ACTION_RESPONSE_DOCSYNC_PATH";
			String SYNC_PATH = "docSyncPath";
			
			String UPDATED = "FILE_UPDATED";
			String RENAMED = "FILE_RENAMED";
			String CREATED = "FILE_CREATED";
			String DELETED = "FILE_DELETED";
		}
		
		/**
		 * 클라우드 에이전트 응답 액션 이름 반환
		 * @return 응답 액션 이름
		 */
		public static String getDefaultPathActionName(){
			return mInterface.RESPONSE_DOCSYNC_PATH;
		}
		
		public static boolean isCloudAgentExist(Context context) {

			PackageInfo packageInfo = null;
			
			try {
				// getPackageInfo throws NameNotFoundException when the package is absent, which
				// leaves packageInfo null. The result is also stored in bUseDropboxDI, which
				// USE_DROPBOX_DI reads.
				packageInfo = PackageManager.getPackageInfo(citrix.android.content.Context.getPackageManager(context), "com.sec.android.cloudagent", 0);
			} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			if (packageInfo != null) {
				bUseDropboxDI = true;
			} else {
				bUseDropboxDI = false;
			}
			return bUseDropboxDI;
		}
		
		public static void requestDefaultPath(Context context) {
			
			final Intent intent = new Intent(mInterface.REQUEST_DOCSYNC_PATH);
			intent.putExtra("packageName", citrix.android.content.Context.getPackageName(context));
			citrix.android.content.Context.sendBroadcast(context, intent);
		}
		
		public static void setDeviceCloudPath(Intent intent) {
			// Stores whatever docSyncPath extra the response carries. A missing extra stores null
			// and turns USE_DROPBOX_DI off.
			mDefaultPath = intent.getStringExtra(mInterface.SYNC_PATH);
		}

		public static String getDeviceCloudPath() {
			return mDefaultPath;
		}
		
		public static void onDropboxAccountLogout() {
			mDefaultPath = null;
		}
		
		public static void requestOperation(Context context, String state, String srcPath, String dstPath) {
			
			String defaultPath = mDefaultPath;
			// The trailing slash limits matches to entries inside the sync folder. With the path
			// "/sdcard/Sync", "/sdcard/Sync/a.doc" is sent, but "/sdcard/SyncOld/a.doc" and the
			// folder itself are not. With no stored path the prefix becomes "null/", so nothing is
			// sent.
			if (dstPath.startsWith(defaultPath + "/")) {
				
				final Intent intent = new Intent("com.sec.android.cloudagent.ACTION_FILE_CHANGE");
				intent.putExtra("packageName", citrix.android.content.Context.getPackageName(context));
				
				// Only renames carry the source path; other change types send just the
				// destination.
				if ( state.equals(mInterface.RENAMED) ) {
					intent.putExtra("fromFilePath", srcPath);
				}
				intent.putExtra("filePath", dstPath);
				intent.putExtra("changeType", state);

				citrix.android.content.Context.sendBroadcast(context, intent);
			}
		}
	
		
	}
}
