/*
 * Application subclass that sets up the process-wide cloud storage plumbing and keeps static
 * pointers to the currently open viewer, text editor and slide show for other classes to read. At
 * startup, when clouds are enabled, it registers onBroadcastReceiver for every web-storage action
 * name and onPackageInstall for package changes. It then builds m_oPackageList on a background
 * thread and broadcasts a CONNECTION request, whose replies onBroadcastReceiver turns into
 * WebStorageAPI.WSConfigDataList entries. Later replies carry request/response codes that
 * resumeWebStorage routes to the listener stored in the matching WebStorageData. m_oPackageList is
 * shared between that thread and the receivers, which lock on it; onTerminate unregisters the
 * receivers.
 */
package com.privenex.polarisoffice5;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import draleVel.android.app.Application;
import draleVel.android.content.BroadcastReceiver;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.util.BCLog;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.notice.NoticeService;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.manager.WebPackageManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSDefine;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.filemanager.webstorage.objects.WebFileProperty;
import com.privenex.filemanager.webstorage.objects.WebStorageConfigData;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.objects.WebSyncSettingItem;
import com.privenex.filemanager.webstorage.parcel.FileInfoParcel;
import com.privenex.filemanager.webstorage.service.WebStorage;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.ppt.SlideShowActivity;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Most state is static, so the receivers, the background list builder and other classes all read
 * and write the same fields through the class rather than through an instance.
 */
public class MyApplication extends Application {

	/**
	 * Asset file names under "apk" whose package is either not installed or older than the bundled
	 * copy; null until built or after a build or install failure, in which case installService and
	 * removePackage do nothing.
	 */
	public static ArrayList<String> m_oPackageList = null;
	public static boolean m_bIsPad = false;

	/**
	 * Set by the constructor, so it holds the most recently constructed instance.
	 */
	public static MyApplication m_oApplication = null;
	public static EvBaseViewerActivity m_oCurrentActivity = null;
	public static TextEditorActivity m_oCurrentTextEditor = null;
	public static SlideShowActivity m_oSlideShow = null;

	public static int m_nRequestCode = -1;

	/**
	 * Action currently registered for PrivateReceiver; the receiver compares each incoming action
	 * to it, ignoring case.
	 */
	private String m_strSelvasAction = null;
	private PrivateReceiver onSelvasReceiver = null;
	private DeviceCloudReceiver onDeviceCloudReceiver = null;
	private BluetoothReceiver onBluetoothReceiver = null;
	/**
	 * Notified with an empty message 0 by onPackageInstall when the dropbox enterprise package is
	 * removed; stays null until setDropBoxHandler is called.
	 */
	private Handler			mDropBoxHandler = null;
	public void setDropBoxHandler(Handler a_handler) {
		mDropBoxHandler = a_handler;
	}
	// bluetooth state change broadcast receiver 등록/해제
	public void createBluetoothReceiver() {
		if (onBluetoothReceiver == null) {
			onBluetoothReceiver = new BluetoothReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			citrix.android.app.Application.registerReceiver(this, onBluetoothReceiver, filter);
		}
	}
	/**
	 * Clearing the field afterwards lets createBluetoothReceiver register again; on SDK 7 and
	 * later the IllegalArgumentException thrown for a receiver that is not registered is
	 * swallowed.
	 */
	public void destoryBluetoothReceiver() {
		if (onBluetoothReceiver != null) {
			if (Build.VERSION.SDK_INT >= 7) {
				try {		
					citrix.android.app.Application.unregisterReceiver(this, onBluetoothReceiver);
					} catch (IllegalArgumentException e) {
					}
			} else {	
				citrix.android.app.Application.unregisterReceiver(this, onBluetoothReceiver);
			}	
			onBluetoothReceiver = null;
		}
	}

	// sync 설정을 preference 에 저장한다.
	private void setSyncData(WebSyncSettingItem a_oSync) {
		RuntimeConfig oConfig = RuntimeConfig.getInstance();
		Context baseContext = citrix.android.app.Application.getBaseContext(this);
		switch (a_oSync.syncNetwork) {
		case 0:
			oConfig.setBooleanPreference(baseContext, 82, true);
			break;
		case 1:
			oConfig.setBooleanPreference(baseContext, 82, false);
			break;
		}
		oConfig.setIntPreference(baseContext, 81, a_oSync.syncPeriod);
		oConfig.setIntPreference(baseContext, 83, a_oSync.syncMaxSize);
	}

	/**
	 * A null or empty action is ignored and any existing receiver stays. Otherwise the previous
	 * PrivateReceiver is unregistered first, so only one is live, and it listens for the new
	 * action alone.
	 */
	private void registerSelvasReciever(String a_strAction) {
		if (a_strAction != null && a_strAction.length() != 0) {
			m_strSelvasAction = a_strAction;
			if (onSelvasReceiver != null) {
				try {
					citrix.android.app.Application.unregisterReceiver(this, onSelvasReceiver);
				} catch (IllegalArgumentException e) {
				}
			}
			onSelvasReceiver = new PrivateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(a_strAction);
			citrix.android.app.Application.registerReceiver(this, onSelvasReceiver, filter);
		}
	}

	/**
	 * The receiver is registered before the two requests are sent, so the replies arriving on
	 * these four actions are not missed.
	 */
	private void registerDeviceCloudReciever() {
		onDeviceCloudReceiver = new DeviceCloudReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(DeviceConfig.DeviceCloud.getActionName());
		filter.addAction(DeviceConfig.DeviceCloud.getLoginActionName());
		filter.addAction(DeviceConfig.DeviceCloud.getLogoutActionName());
		filter.addAction(DeviceConfig.DropboxDI.getDefaultPathActionName());
		citrix.android.app.Application.registerReceiver(this, onDeviceCloudReceiver, filter);
		DeviceConfig.DeviceCloud.requestDeviceCloudAccount(citrix.android.app.Application.getBaseContext(this));
		DeviceConfig.DropboxDI.requestDefaultPath(citrix.android.app.Application.getBaseContext(this));
	}
	
	/**
	 * Handles sync commands by the REQUEST extra: 2003 updates network, period and size on
	 * existing sync data only; 2005 creates or fully rewrites the sync data; 2006 drops it. Any
	 * other request value is ignored.
	 */
	private class PrivateReceiver extends BroadcastReceiver {

		@Override
		public void ctx_onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase(m_strSelvasAction) == true) {
				int nRequest = -1;

				nRequest = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", -1);

				switch (nRequest) {
				case 2003:
					if (WebStorageAPI.WSSyncData != null) {
						WebSyncSettingItem oSync = WebStorageAPI.WSSyncData;

						// Missing extras fall back to network 0, period 1 and max size 500, the
						// same defaults used in onBroadcastReceiver.
						oSync.syncNetwork = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_NETWORK", 0);
						oSync.syncPeriod = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_PERIOD", 1);
						oSync.syncMaxSize = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_MAXSIZE", 500);
						setSyncData(oSync);
					}
					break;
				case 2005:
					String strSyncID = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_ID");
					// Without a non-empty SYNC_ID the request is dropped and existing sync data
					// stays unchanged.
					if (strSyncID == null || strSyncID.length() == 0)
						return;

					String strSyncToken1 = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_TOKEN1");
					String strSyncToken2 = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_TOKEN2");
					String strSyncPath = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_PATH");

					// Null tokens and path become empty strings, so the stored sync fields are
					// never null.
					if (strSyncToken1 == null)
						strSyncToken1 = "";
					if (strSyncToken2 == null)
						strSyncToken2 = "";
					if (strSyncPath == null)
						strSyncPath = "";

					WebSyncSettingItem oSync;

					// An existing WSSyncData object is updated in place; a new one is made only
					// when none exists.
					if (WebStorageAPI.WSSyncData == null)
						oSync = new WebSyncSettingItem();
					else
						oSync = WebStorageAPI.WSSyncData;

					oSync.syncID = strSyncID;
					oSync.syncToken1 = strSyncToken1;
					oSync.syncToken2 = strSyncToken2;
					oSync.syncPath = strSyncPath;
					oSync.syncNetwork = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_NETWORK", 0);
					oSync.syncPeriod = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_PERIOD", 1);
					oSync.syncMaxSize = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_MAXSIZE", 500);
					WebStorageAPI.WSSyncData = oSync;
					setSyncData(oSync);
					break;
				case 2006:
					if (WebStorageAPI.WSSyncData != null) {
						WebStorageAPI.WSSyncData = null;
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Restarts Bluetooth listening only on a transition into STATE_ON; getInt yields 0 for a
	 * missing extra, so an intent without extras' state values does not trigger a restart.
	 */
	private class BluetoothReceiver extends BroadcastReceiver {
		@Override
		public void ctx_onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			final int state = extras.getInt("android.bluetooth.adapter.extra.STATE");
			final int prevState = extras.getInt("android.bluetooth.adapter.extra.PREVIOUS_STATE");
			BCLog.d("BluetoothReceiver", "state : " + state + ", prevState : " + prevState);
			if (state == BluetoothAdapter.STATE_ON && state != prevState) {
				BluetoothManager.reStartListen();
			}
		}
	};
	/**
	 * Dispatches by action: an account reply stores the account, login or logout clears cached
	 * files and re-requests it, and a default-path reply stores the path.
	 */
	private class DeviceCloudReceiver extends BroadcastReceiver {
		@Override
		public void ctx_onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(DeviceConfig.DeviceCloud.getActionName()) == true) {
				DeviceConfig.DeviceCloud.setDeviceCloudAccount(intent);
			} else if (intent.getAction().equals(DeviceConfig.DeviceCloud.getLoginActionName()) == true
				|| intent.getAction().equals(DeviceConfig.DeviceCloud.getLogoutActionName()) == true) {
				// Device Cloud Login/Logout 이면 개수가 바뀔수 있으므로 모든 Item 제거 후, 계정 정보를 다시 받아온다.
				WebAccountListItem oWebAccount = DeviceConfig.DeviceCloud.getDeviceCloudAccount();
				// With no known account there is nothing to clear, so no new account request is
				// sent either; when one exists, the reply to the re-request arrives in the first
				// branch above.
				if(oWebAccount != null){
					WebFileManager.getInstance(citrix.android.app.Application.getBaseContext(MyApplication.this)).deleteWebFiles(oWebAccount.serviceType, oWebAccount.name, "/");
					DeviceConfig.DeviceCloud.requestDeviceCloudAccount(citrix.android.app.Application.getBaseContext(MyApplication.this));
				}
				if(intent.getAction().equals(DeviceConfig.DeviceCloud.getLogoutActionName()) == true){
					DeviceConfig.DropboxDI.onDropboxAccountLogout();
				}
				
			} else if (intent.getAction().equals(DeviceConfig.DropboxDI.getDefaultPathActionName())) {
				DeviceConfig.DropboxDI.setDeviceCloudPath(intent);
			}
		}
	}
	
	/**
	 * Deletes files recursively beneath dir, defaulting to the context cache dir when dir is null;
	 * subdirectories are emptied but not removed. Any exception, such as listFiles returning null,
	 * is caught and ends the work at that level without error.
	 */
	public static void clearApplicationCache(Context context, File dir){
		
	    File cacheDir = dir;
	    if (cacheDir == null) {
	    	cacheDir = citrix.android.content.Context.getCacheDir(context);
	    }

	    if(cacheDir != null){
	    	File[] files = cacheDir.listFiles();
	        try
	        {
	        	for(int i=0; i<files.length; i++){	         
	        		if(files[i].isDirectory()){
	        			clearApplicationCache(context, files[i]);
	        		}  else {
	        			files[i].delete();
	            }         
	        	}
	        }catch(Exception e){}    	
	    }
	}   
	
	@Override
	public void ctx_onCreate() {
		
		// 웹스토리지 결과를 받을 receiver 를 등록시킨다.
		if(CMModelDefine.HOME.USE_CLOUDS())
		{
			// One filter carries every WSDefine.Action.NAME entry; passing the permission means
			// only senders holding it can deliver, and the null handler runs callbacks on the main
			// thread.
			IntentFilter intentFilter = new IntentFilter();
			for(int i = 0; i < WSDefine.Action.NAME.length; ++i)
				intentFilter.addAction(WSDefine.Action.NAME[i]);
			registerReceiver(onBroadcastReceiver, intentFilter, "com.privenex.filemanager.webstorage.enterprise.PERMISSION", null);

			intentFilter = new IntentFilter();
			// The "package" data scheme is required because package broadcasts carry a package:
			// URI; without it the filter would match none of them.
			intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
			intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			intentFilter.addDataScheme("package");
			citrix.android.app.Application.registerReceiver(this, onPackageInstall, intentFilter);

			// Runs after both receivers are registered, so the replies to the CONNECTION broadcast
			// sent at the end of makeServiceList are caught.
			makeServiceList(citrix.android.app.Application.getBaseContext(this));
		}
	
		// Adds each configured external SD folder after initStorageList has run; folders that do
		// not exist are skipped.
		if(DeviceConfig.ExternalSD.useExternalSD() == true){
			FileUtils.initStorageList(this);
			for(int i=0; i<DeviceConfig.ExternalSD.getCount(); i++){
				File source = new File(DeviceConfig.ExternalSD.getFolderPath(i));
				if(source.exists()){
					FileUtils.m_oStorageList.add(source.getAbsolutePath());
				}
			}
		}

		/* NoticeCenter Service 시작 */
			Intent intent = new Intent(this, NoticeService.class);
			// Limiting the intent to this package keeps the service start inside this app.
			intent.setPackage(getPackageName());
			citrix.android.app.Application.startService(this,intent);
		super.ctx_onCreate();
	}

	/**
	 * Removes the office root folder contents, then unregisters receivers. On SDK 7 and later all
	 * unregisters share one try, so an exception from one skips the rest.
	 */
	@Override
	public void onTerminate() {

		FileUtils.deleteDirectory(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, false);
		
		if(CMModelDefine.HOME.USE_CLOUDS()){			
			if (Build.VERSION.SDK_INT >= 7) {	
				try {
					citrix.android.app.Application.unregisterReceiver(this, onBroadcastReceiver);
					citrix.android.app.Application.unregisterReceiver(this, onPackageInstall);
					if(onSelvasReceiver != null){
						citrix.android.app.Application.unregisterReceiver(this, onSelvasReceiver);
					}
					if(onDeviceCloudReceiver != null){
						citrix.android.app.Application.unregisterReceiver(this, onDeviceCloudReceiver);
					}
					if(onMacroConfigReceiver != null){
						citrix.android.app.Application.unregisterReceiver(this, onMacroConfigReceiver);
					}
				} catch (IllegalArgumentException e) {
				}
			} else {
				citrix.android.app.Application.unregisterReceiver(this, onBroadcastReceiver);
				citrix.android.app.Application.unregisterReceiver(this, onPackageInstall);
				if(onSelvasReceiver != null){
					citrix.android.app.Application.unregisterReceiver(this, onSelvasReceiver);
				}
				if(onDeviceCloudReceiver != null){
					citrix.android.app.Application.unregisterReceiver(this, onDeviceCloudReceiver);
				}
				if(onMacroConfigReceiver != null){
					citrix.android.app.Application.unregisterReceiver(this, onMacroConfigReceiver);
				}
			}
		}
		// bluetooth state change receiver 해제
		destoryBluetoothReceiver();
		super.onTerminate();
	}

	public static void initPackageList() {
		m_oPackageList = new ArrayList<String>();
	}

	/**
	 * Rebuilds m_oPackageList on a new thread, then sends the CONNECTION broadcast; the broadcast
	 * happens even when the rebuild fails and the list ends up null.
	 */
	public static void makeServiceList(final Context context) {
		Runnable oRunnable = new Runnable() { // Runnable 을 구현한 익명 클래스(인자전달 가능)

			// Clears stored configs and the device cloud and Google Drive state first, so the
			// announcements replying to this broadcast rebuild WSConfigDataList from empty. The
			// FM_PACKAGE and FM_ACTION extras tell providers where to reply, which is the NAME[0]
			// branch of onBroadcastReceiver.
			private void AddWebStorage() {
				WebStorageAPI.clearConfigData();
				DeviceConfig.DeviceCloud.resetDeviceCloud();
				DeviceConfig.GoogleDrive.clearAccount();
				Intent intent = new Intent("com.privenex.filemanager.webstorage.enterprise.CONNECTION");
				
				intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FM_PACKAGE", citrix.android.content.Context.getPackageName(context));
				intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FM_ACTION", WSDefine.Action.NAME[0]);
				intent.putExtra("com.privenex.filemanager.webstorage.enterprise.USE_WEBDAV", CMModelDefine.B.USE_WEBDAV());// WebDAV 활성화 여부에 따라 동적으로 전송
				
				if(Build.VERSION.SDK_INT > 11) {
					intent.setFlags(0x00000020);
				}				
				// Sent with the permission, so only receivers holding it get the request.
				citrix.android.content.Context.sendBroadcast(context, intent, "com.privenex.filemanager.webstorage.enterprise.PERMISSION");
			}			
		
			@Override
			public void run() {
				
				AssetManager assetManager = citrix.android.content.Context.getResources(context).getAssets();				
				
				try {
					if(m_oPackageList == null)
						initPackageList();

					// The same object is locked by removePackage and the device cloud check in
					// onBroadcastReceiver, so they never walk the list while it is cleared and
					// refilled here.
					synchronized (m_oPackageList) {
						// Package List를 새로 만든다.
						m_oPackageList.clear();
						String[] tempList = assetManager.list("apk");
						if(tempList != null){
							WebPackageManager webManager = WebPackageManager.getInstance(context);
							for (int i = 0; i < tempList.length; i++) {
								String packageName = webManager.getPackageName(tempList[i]);
								boolean bInstalled = Utils.isInstalled(context, packageName);
								// Keeps an asset when its package is missing or the installed copy
								// is older than the bundled version, as reported by
								// getCloudAPKVersion for that asset.
								if(bInstalled == false || Utils.isFormerVersion(context, packageName, Utils.getCloudAPKVersion(context, tempList[i])) == true){
									// 설치가 안되어있거나, 최신버전이 아닌경우만 List에 넣는다.
									m_oPackageList.add(tempList[i]);
								}		
							}
						}
					}					
				} catch (IOException ioe) {
					// Setting the list to null on failure makes installService and removePackage
					// skip their work until the next rebuild succeeds.
					m_oPackageList = null;
					ioe.printStackTrace();
				} catch (Exception e) {
					m_oPackageList = null;
					e.printStackTrace();
				}
				AddWebStorage();
			}
		};
		new Thread(oRunnable).start(); // 멀티스레드로 작동시킨다.
	}

	/**
	 * Copies the named asset APK into TEMP_PATH and opens the system installer for a result of
	 * DIALOG_INSTALL_SERVICE. A name not in m_oPackageList returns without doing anything; a copy
	 * failure deletes the partial file and nulls the list.
	 */
	public static void installService(Activity activity, String packageName) {
		
		if(m_oPackageList != null) {		
			File oPathFile = new File(CMDefine.OfficeDefaultPath.TEMP_PATH);
			if(oPathFile.exists() == false)
				oPathFile.mkdirs();
			// Starting as the folder lets the catch block tell whether a target file was created:
			// it deletes only when pAPKFile no longer points at the folder.
			File pAPKFile = oPathFile;
			
			AssetManager amanager = citrix.android.app.Activity.getResources(activity).getAssets();
			InputStream in = null;
			FileOutputStream out = null;						
			try {
				int selection = -1;
				for(int i = 0; i < m_oPackageList.size(); ++i) {
					if(m_oPackageList.get(i).equals(packageName)) {
						selection = i;
						break; 
					}
				}
				if (selection != -1) {
					String Path = CMDefine.OfficeDefaultPath.TEMP_PATH;
					String FileName = m_oPackageList.get(selection);
					
					in = amanager.open("apk/" + FileName);
					pAPKFile = new File(Path + "/" + FileName);
					
					out = new FileOutputStream(pAPKFile); // 쓰기용 out 스트림 개방.
					byte[] buffer = new byte[1024];
					int len = 0;
					// Copies in 1024-byte chunks until read returns -1 at end of stream.
					while((len = in.read(buffer)) > 0) {
						out.write(buffer, 0, len);
					}
				} else {
					return;
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();				
				if (pAPKFile != oPathFile)
					pAPKFile.delete();
				pAPKFile = null;
			} finally {
				// Closing in finally means both streams are shut even on failure, and the file is
				// complete before the installer reads it below.
				try {
					if(in != null)
						in.close();
					if(out != null)
						out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Reaching here with a null or missing file means the copy failed, and the list is
			// reset so it is rebuilt later.
			if(pAPKFile != null && pAPKFile.exists()) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(pAPKFile), "application/vnd.android.package-archive");
				activity.startActivityForResult(intent, PODefine.Request.DIALOG_INSTALL_SERVICE);
			} else {
				m_oPackageList = null;
			}
		}
	}

	/**
	 * Handles only intents whose package equals this app's. NAME[0] carries provider
	 * announcements; NAME[2] carries file operation results; NAME[1] carries login results;
	 * NAME[3] carries sync results. Each result branch looks up WebStorageData by service index
	 * and login id and hands it to resumeWebStorage.
	 */
	public android.content.BroadcastReceiver onBroadcastReceiver = new BroadcastReceiver() {
		// Set when a 1012 reply arrives; the next 1000 reply then takes the failure path, which
		// also resets it to false.
		private boolean isCancel = false;
		@Override
		public void ctx_onReceive(Context context, Intent intent) {

			if (intent.getPackage().equals(citrix.android.content.Context.getPackageName(citrix.android.app.Application.getBaseContext(MyApplication.this)))) {
				String strAction = intent.getAction();

				if (strAction.equalsIgnoreCase(WSDefine.Action.NAME[0])) {
					String strName = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.WS_NAME");
					Bitmap oIcon1 = intent.getParcelableExtra("com.privenex.filemanager.webstorage.enterprise.WS_ICON1");
					Bitmap oIcon2 = intent.getParcelableExtra("com.privenex.filemanager.webstorage.enterprise.WS_ICON2");
					Bitmap oIcon3 = intent.getParcelableExtra("com.privenex.filemanager.webstorage.enterprise.WS_ICON3");
					Bitmap oIcon4 = intent.getParcelableExtra("com.privenex.filemanager.webstorage.enterprise.WS_ICON4");
					Bitmap oIcon5 = intent.getParcelableExtra("com.privenex.filemanager.webstorage.enterprise.WS_ICON5");
					// When neither icon 4 nor 5 was sent, both fall back to the launcher icon and
					// a request 1016 asks the provider again. Otherwise both icons are written
					// into the already stored config at the index returned for this name.
					if(oIcon4 == null && oIcon5 == null){
						oIcon4 = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(context), R.drawable.launcher);
					    oIcon5 = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(context), R.drawable.launcher);
					    // Caller앱에서 Icon4, Icon5를 내려주지 않은 경우 요청
					    Intent iconReq = new Intent("com.privenex.filemanager.webstorage.enterprise.CONNECTION");
						iconReq.putExtra("com.privenex.filemanager.webstorage.enterprise.FM_PACKAGE", citrix.android.content.Context.getPackageName(context));
						iconReq.putExtra("com.privenex.filemanager.webstorage.enterprise.FM_ACTION", WSDefine.Action.NAME[0]);
						iconReq.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1016);
						citrix.android.content.Context.sendBroadcast(context, iconReq, "com.privenex.filemanager.webstorage.enterprise.PERMISSION");					
					}else{
						int serviceType = WebStorageAPI.getServiceTypeByName(strName);
						if(serviceType != -1){
							WebStorageAPI.WSConfigDataList.get(serviceType).WSIcon4 = oIcon4;
							WebStorageAPI.WSConfigDataList.get(serviceType).WSIcon5 = oIcon5;					
						}
					}
					String strVersion = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.WS_VERSION");
					String strWSAction = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.WS_ACTION");
					boolean bNoSize = intent.getBooleanExtra("com.privenex.filemanager.webstorage.enterprise.WS_NO_SIZE", false);
					boolean bNoOverWrite = intent.getBooleanExtra("com.privenex.filemanager.webstorage.enterprise.WS_NO_OVERWRITE", false);
					boolean bIsWebDAV = intent.getBooleanExtra("com.privenex.filemanager.webstorage.enterprise.WS_IS_WEBDAV", false);
					boolean bGetProgress = intent.getBooleanExtra("com.privenex.filemanager.webstorage.enterprise.WS_GET_PROGRESS", false);
					boolean bPutProgress = intent.getBooleanExtra("com.privenex.filemanager.webstorage.enterprise.WS_PUT_PROGRESS", false);
                    boolean bUseOauth = intent.getBooleanExtra("com.privenex.filemanager.webstorage.enterprise.WS_USE_OAUTH", false);
					String strUrlSignup = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.WS_URL_SIGNUP");
					String strUrlTerms = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.WS_URL_TERMS");

					// Missing URLs become empty strings so the config never holds null for them.
					if (strUrlSignup == null)
						strUrlSignup = "";
					if (strUrlTerms == null)
						strUrlTerms = "";
					
					// An announcement lacking name, icon 1, icon 2 or action is ignored entirely,
					// including any sync settings it carries.
					if (strName != null && oIcon1 != null && oIcon2 != null && strWSAction != null) {
						// Drops this service's entry from the install list unless the installed
						// package is still older than the bundled APK.
						removePackage(strName);
						WebStorageConfigData config = new WebStorageConfigData();
						config.WSName			= strName;
						config.WSIcon1			= oIcon1;
						config.WSIcon2			= oIcon2;
						config.WSIcon3			= oIcon3;
						config.WSIcon4			= oIcon4;
						config.WSIcon5			= oIcon5;
						config.WSVersion		= strVersion;
						config.WSAction			= strWSAction;
						config.WSNoSize         = bNoSize;
						config.WSNoOverWrite	= bNoOverWrite;
	                    config.WSIsWebDAV       = bIsWebDAV;
						config.WSGetProgress    = bGetProgress;
						config.WSPutProgress    = bPutProgress;
						config.WSUrlSignup		= strUrlSignup;
						config.WSUrlTerms		= strUrlTerms;
						config.WSUseOauth       = bUseOauth;

						// Already known services are not added again. The position in
						// WSConfigDataList depends on the service, so insertion order decides how
						// services are listed.
						if (WebStorageAPI.isWebServiceExist(config) == false) {
							if (config.WSName.equals(DeviceConfig.Selvas.getServiceName())) {
								int index = 0;
								// Example: with [DeviceCloud, X] the service is inserted at index
								// 1 giving [DeviceCloud, this, X]; with an empty list or another
								// service first it goes to index 0.
								if (WebStorageAPI.WSConfigDataList.isEmpty() == false && DeviceConfig.DeviceCloud.getServiceName().equals(WebStorageAPI.WSConfigDataList.get(0).WSName))
									index = 1;
								WebStorageAPI.WSConfigDataList.add(index, config);
								
								if (DeviceConfig.Selvas.useSelvas() == true) {
									registerSelvasReciever(intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_ACTION"));
								}
							} else if (DeviceConfig.GoogleDrive.getServiceName().equals(config.WSName)){
								WebStorageAPI.WSConfigDataList.add(config);
								DeviceConfig.GoogleDrive.manageAccount(context);
							}else if(DeviceConfig.DeviceCloud.getServiceName().equals(config.WSName) == true){
								// A device cloud announcing version "1.2" is dropped before any
								// account or receiver work.
								if (strVersion.equalsIgnoreCase("1.2"))
									return;

								// A local copy keeps the lock and the loop on one object even if
								// the background thread replaces the field meanwhile.
								ArrayList<String> oPackageList = m_oPackageList;
								if(oPackageList != null) synchronized (oPackageList) {
								if(oPackageList.isEmpty() == false){
									WebPackageManager manager = WebPackageManager.getInstance(citrix.android.app.Application.getBaseContext(MyApplication.this));
									for(int i=0; i<oPackageList.size(); i++){
										String serviceName = manager.getServiceName(oPackageList.get(i));
										// A matching entry means the bundled APK for this service
										// is still waiting to be installed or updated, so the
										// announcement is not added.
										if(serviceName.equals(config.WSName)){
											return;
										}
									}
								}
								}
								// checkDeviceCloud decides useDeviceCloud; when it is on, the
								// account receivers are registered and the config is put first in
								// the list.
								DeviceConfig.DeviceCloud.checkDeviceCloud(citrix.android.app.Application.getBaseContext(MyApplication.this), config.WSVersion);
								if(DeviceConfig.DeviceCloud.useDeviceCloud() == true){
									// Device Cloud 사용
									registerDeviceCloudReciever();
									WebStorageAPI.WSConfigDataList.add(0, config);
								}else{
									WebStorageAPI.WSConfigDataList.add(config);
								}
								DeviceConfig.DropboxDI.isCloudAgentExist(citrix.android.app.Application.getBaseContext(MyApplication.this));
							} else {
								WebStorageAPI.WSConfigDataList.add(config);
							}
						}

						// Sync settings sent with an announcement replace WSSyncData with a fresh
						// object and are saved through setSyncData.
						String strSyncID = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_ID");
						if (strSyncID != null && strSyncID.length() != 0) {
							String strSyncToken1 = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_TOKEN1");
							String strSyncToken2 = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_TOKEN2");
							String strSyncPath = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_PATH");

							if (strSyncToken1 == null)
								strSyncToken1 = "";
							if (strSyncToken2 == null)
								strSyncToken2 = "";
							if (strSyncPath == null)
								strSyncPath = "";

							WebSyncSettingItem oSync = new WebSyncSettingItem();
							oSync.syncID = strSyncID;
							oSync.syncToken1 = strSyncToken1;
							oSync.syncToken2 = strSyncToken2;
							oSync.syncPath = strSyncPath;
							oSync.syncNetwork = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_NETWORK", 0);
							oSync.syncPeriod = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_PERIOD", 1);
							oSync.syncMaxSize = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_MAXSIZE", 500);
							WebStorageAPI.WSSyncData = oSync;
							setSyncData(oSync);
						}
					}
				} else if(strAction.equalsIgnoreCase(WSDefine.Action.NAME[2])) {
					// Data from the reply is stored only when the response is 4000 and matching
					// WebStorageData exists; resumeWebStorage is called in every case except the
					// progress replies.
					int nRequest = -1;
					int nResponse = -1;
					int nService = -1;
					String strLoginID;

					nRequest = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", -1);
					nResponse = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.RESPONSE", -1);
					nService = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SERVICE", -1);
					strLoginID = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.LOGINID");
					
					WebStorageData oWebStorageData = WebStorage.getInstance().getData(nService, strLoginID);	
				
					switch (nRequest) {
					case 1002:
					case 1008:
						if(nResponse == 4000 && oWebStorageData != null){
							oWebStorageData.fileInfoList = intent.getParcelableArrayListExtra("com.privenex.filemanager.webstorage.enterprise.FILE_LIST");							
						}							
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					case 1003:
						if(nResponse == 4000 && oWebStorageData != null){
							oWebStorageData.fileInfo = (FileInfoParcel) intent.getParcelableExtra("com.privenex.filemanager.webstroage.enterprise.FILE_INFO");
						}
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					case 1006:
						if(nResponse == 4000 && oWebStorageData != null){	
							oWebStorageData.uploadFileInfo = (FileInfoParcel) intent.getParcelableExtra("com.privenex.filemanager.webstroage.enterprise.FILE_INFO");
						}else if(nResponse == 4006){
							WebStorageAPI.limitSize = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.LIMIT_SIZE");
						}else if(nResponse == 4010){
							// Progress replies (4010) post a handler message with what 11 and
							// return without resuming, so the upload listener keeps waiting for
							// the final reply.
							int nPrecent = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SIZE", 0);
							sendMessage(11, 6, nPrecent, "");
							return;
						}
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					case 1005:
						// Download progress works the same way with what 12, while any other
						// response resumes the download listener.
						if (nResponse == 4010) {
							int nPrecent = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SIZE", 0);
							sendMessage(12, 6, nPrecent, "");
						} else {
							resumeWebStorage(oWebStorageData, nResponse, nRequest);
						}
						break;
					case 1012:
						isCancel = true;
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					case 1014:
						if(nResponse == 4000 && oWebStorageData != null){						
							oWebStorageData.copyFileInfo = (FileInfoParcel) intent.getParcelableExtra("com.privenex.filemanager.webstroage.enterprise.FILE_INFO");
						}
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					case 1010:
						if(nResponse == 4000 && oWebStorageData != null){
							// A fresh WebFileProperty is built on each 4000 reply, with missing
							// counts and size defaulting to 0.
							oWebStorageData.property = new WebFileProperty();
							oWebStorageData.property.folderCount = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.FOLDER_COUNT", 0);
							oWebStorageData.property.fileCount = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.FILE_COUNT", 0); 
							oWebStorageData.property.size = intent.getLongExtra("com.privenex.filemanager.webstorage.enterprise.SIZE", 0);
							oWebStorageData.property.entryNo = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.ENTRY_NO", 0);
						}
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					default:
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					}
				} else if(strAction.equalsIgnoreCase(WSDefine.Action.NAME[1])) {
					int nRequest = -1;
					int nResponse = -1;
					int nService = -1;
					String strLoginID = "";
					WebStorageData oWebStorageData;
					
					nRequest = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", -1);
					nResponse = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.RESPONSE", -1);
					nService = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SERVICE", -1);
					strLoginID = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.LOGINID");

					WebStorage oWebStorage = WebStorage.getInstance();
					oWebStorageData = oWebStorage.getData(nService, strLoginID);
						
					switch (nRequest) {
					case 1000:
						// For OAuth providers the data was stored under an empty login id, so it
						// is looked up that way, and the real account name comes back in LOGINID.
						if(WebStorageAPI.WSConfigDataList.get(nService).WSUseOauth == true){
							oWebStorageData = oWebStorage.getData(nService, "");
							// 성공시 계정명이 내려온다.
							WebStorageAPI.accountName = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.LOGINID");
						}
						// Tokens are saved only on response 4000 with data present and no pending
						// cancel. Otherwise the cancel flag is cleared and entries under both the
						// login id and "" are removed. The data looked up before removal is still
						// resumed.
						if(nResponse == 4000 && oWebStorageData != null && isCancel == false){
							String strAuthToken1,strAuthToken2;
							strAuthToken1 = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.AUTHTOKEN1");
							strAuthToken2 = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.AUTHTOKEN2");							
							oWebStorageData.setAuthToken(strAuthToken1, strAuthToken2);
						}else{
							isCancel = false;
							oWebStorage.removeData(nService, strLoginID);
							oWebStorage.removeData(nService, "");
						}
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;					
					case 3000:
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					}
				} else if(strAction.equalsIgnoreCase(WSDefine.Action.NAME[3])) {
					int nRequest = -1;
					int nResponse = -1;
					int nService = -1;
					String strLoginID = "";
					WebStorageData oWebStorageData;

					nRequest = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", -1);
					nResponse = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.RESPONSE", -1);
					nService = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SERVICE", -1);
					strLoginID = intent.getStringExtra("com.privenex.filemanager.webstorage.enterprise.LOGINID");

					WebStorage oWebStorage = WebStorage.getInstance();
					oWebStorageData = oWebStorage.getData(nService, strLoginID);

					// Requests 2003 to 2006 resume the waiting listener; 2007 only records the
					// status, with no listener resumed.
					switch (nRequest) {
					case 2003:
					case 2004:
					case 2005:
					case 2006:
						resumeWebStorage(oWebStorageData, nResponse, nRequest);
						break;
					case 2007:
						if (WebStorageAPI.WSSyncData != null)
							WebStorageAPI.WSSyncData.syncStatus = intent.getIntExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_STATUS", 0);
						break;
					}
				}
			}
		}
	};

	/**
	 * Picks the listener by request: 1006 upload, 1005 download, 1000 login, 1012 cancel, anything
	 * else the general wsListener. It stores the response as result before resuming, so the woken
	 * listener reads the new value. Null data is ignored.
	 */
	private void resumeWebStorage(WebStorageData a_oWebStorageData, int a_nResponse, int a_nRequest) {
		if (a_oWebStorageData != null) {
			if(a_nRequest == 1006){	
				a_oWebStorageData.wsUploadListener.result = a_nResponse;			
				a_oWebStorageData.wsUploadListener.resumeWebStorageData();
			}else if(a_nRequest == 1005){
				a_oWebStorageData.wsDownloadListener.result = a_nResponse;	
				a_oWebStorageData.wsDownloadListener.resumeWebStorageData();
			}else if(a_nRequest == 1000){
				a_oWebStorageData.wsLoginListener.result = a_nResponse;
				a_oWebStorageData.wsLoginListener.resumeWebStorageData();
			}else if(a_nRequest == 1012){
				a_oWebStorageData.wsCancelListener.result = a_nResponse;
				a_oWebStorageData.wsCancelListener.resumeWebStorageData();
			}else{
				a_oWebStorageData.wsListener.result = a_nResponse;
				a_oWebStorageData.wsListener.resumeWebStorageData();
			}
		}
	}

	/**
	 * Any package addition or removal rebuilds the install list, so entries for newly installed
	 * providers drop out and removed ones reappear.
	 */
	private android.content.BroadcastReceiver onPackageInstall = new BroadcastReceiver() {

		@Override
		public void ctx_onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(action)) {
				Uri uri = intent.getData();
				// For a package: URI the scheme-specific part is the package name itself.
				String packageName = uri.getSchemeSpecificPart();
				if (packageName != null && packageName.equals("com.privenex.filemanager.webstorage.dropbox.enterprise") && mDropBoxHandler != null) {
						mDropBoxHandler.sendEmptyMessage(0);
				}	
				makeServiceList(context);
			} else if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)
					|| Intent.ACTION_PACKAGE_REPLACED.equalsIgnoreCase(action)) {
				makeServiceList(context);
			}
		}
	};

	/**
	 * Finds the first entry whose service name matches. Example: list [a.apk, b.apk] with b.apk
	 * mapping to serviceName; if its installed package is not older than the bundled one, b.apk is
	 * removed and the loop ends; if it is older, the entry is kept and the search continues.
	 */
	private void removePackage(String serviceName) {
		if (m_oPackageList != null) {
			synchronized (m_oPackageList) {
				WebPackageManager manager = WebPackageManager.getInstance(citrix.android.app.Application.getBaseContext(this));
				for (int index = 0; index < m_oPackageList.size(); index++) {
					String packageName = manager.getServiceName(m_oPackageList.get(index));
					if (packageName.equals(serviceName)) {
						if (Utils.isFormerVersion(citrix.android.app.Application.getBaseContext(this), manager.getPackageName(m_oPackageList.get(index)), Utils.getCloudAPKVersion(citrix.android.app.Application.getBaseContext(this), m_oPackageList.get(index))) == true) {
							// 최신버전이면 List에 보관!!
							continue;
						}
						// 최신버전이 아니면 List에 제거!!
						m_oPackageList.remove(index);
						break;
					}
				}
			}
		}
	}

	/**
	 * Posts to WebStorageAPI.webHandler with a 10 ms delay: what is the request code, arg1 the
	 * result, arg2 the size or percent, obj the path. Nothing is sent when no handler is set.
	 */
	private void sendMessage(int a_nRequest, int a_nResult, int a_nSize, String a_strCloudPath) {
		if (WebStorageAPI.webHandler != null) {
			Message msg = WebStorageAPI.webHandler.obtainMessage();

			msg.what = a_nRequest;
			msg.arg1 = a_nResult;
			msg.arg2 = a_nSize;
			msg.obj = a_strCloudPath;
			WebStorageAPI.webHandler.sendMessageDelayed(msg, 10);
		}
	}

	/**
	 * The install check runs once per instance; later calls reuse the first result, even if the
	 * package is installed or removed afterwards.
	 */
	private boolean isChecked = false;
	private boolean isInstalled = false;
	private android.content.BroadcastReceiver onMacroConfigReceiver = null;
	/**
	 * Returns false when the macro package is absent. Otherwise it registers the SET_MACRO
	 * receiver once, broadcasts CONNECTION and blocks the caller for 500 ms. It returns true
	 * whether the receiver was new or already registered.
	 */
	public boolean registMacroConfigReceiver(Context context){
		if(isChecked == false){
			isChecked = true;
			isInstalled = Utils.isInstalled(context, "com.privenex.eventmacro");
		}

		if(isInstalled == false){
			return false;
		}else if(onMacroConfigReceiver == null){
			onMacroConfigReceiver = new BroadcastReceiver() {
		        @Override
		        public void ctx_onReceive(Context context, Intent intent) {
		        	Intent intent_macro = new Intent(context, OfficeEventMacro.class);
		        	intent_macro.putExtra("eventmacro_recording", intent.getBooleanExtra("eventmacro_recording", false));
		        	intent_macro.putExtra("eventmacro_macro", intent.getStringExtra("eventmacro_macro"));
		        	intent_macro.putExtra("eventmacro_bind", intent.getStringExtra("eventmacro_bind"));
		        	// NEW_TASK is required because the activity is started from a receiver context
		        	// rather than from an activity.
		        	intent_macro.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        	citrix.android.content.Context.startActivity(context, intent_macro);
		        }
		    };
		    
		    IntentFilter oIntentFilter = new IntentFilter();
		    oIntentFilter.addAction("com.privenex.eventmacro.SET_MACRO");
		    citrix.android.app.Application.registerReceiver(this, onMacroConfigReceiver, oIntentFilter);
		    
		    citrix.android.content.Context.sendBroadcast(context, new Intent("com.privenex.eventmacro.CONNECTION"));
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}		
		return true;
	}
	
	/**
	 * Record of one open document: its interface handle, internal type and the activity objects
	 * that were passed in for it.
	 */
	public class OpenInfoItem{
		int interfaceHandle;
		int internalType;
		EvBaseViewerActivity viewer;
		TextEditorActivity texteditor;
		SlideShowActivity slideshow;
		
		public OpenInfoItem(int aInterfaceHandle, int aInternalType, EvBaseViewerActivity aViewer, TextEditorActivity aEditor, SlideShowActivity aSlideshow){
			interfaceHandle = aInterfaceHandle;
			internalType = aInternalType;
			viewer = aViewer;
			texteditor = aEditor;
			slideshow = aSlideshow;			
		}
	}
	/**
	 * Two slots: index 0 for internalType greater than -1 (the text editor, per the note below),
	 * index 1 for every other value.
	 */
	private OpenInfoItem[] listOpenInfoItems = new OpenInfoItem[2];
	/**
	 * Each call replaces the slot for its type. Example: internalType 3 goes to slot 0; -1 or -2
	 * goes to slot 1.
	 */
	public void setOpeninfoItem(int aInterfaceHandle, int aInternalType, EvBaseViewerActivity aViewer, TextEditorActivity aEditor, SlideShowActivity aSlideshow){
		//Viewer(-1), TextEditor(A~Z), SpreadSheet(-1), Slideshow(-1)
		int viewtype = 0;
		if(aInternalType > -1)
			viewtype = 0;
		else
			viewtype = 1;
			listOpenInfoItems[viewtype] = new OpenInfoItem(aInterfaceHandle, aInternalType, aViewer, aEditor, aSlideshow);		
	}
	
	public OpenInfoItem[] getOpenInfoItem(){
		return listOpenInfoItems;
	}
	
	/**
	 * True only when the slot for this type exists and holds the same handle. internalType -1
	 * checks slot 1; values below -1 match neither branch and give false, even though
	 * setOpeninfoItem stores them in slot 1.
	 */
	public boolean getHandlerDeleteState(int aInterfaceHandle, int aInternalType){
		boolean returnValue = false;
		
		if(listOpenInfoItems[0] != null && aInternalType > -1){
			if(listOpenInfoItems[0].interfaceHandle == aInterfaceHandle)
				returnValue = true;
			else
				returnValue = false;
		}else if(listOpenInfoItems[1] != null && aInternalType == -1){
			if(listOpenInfoItems[1].interfaceHandle == aInterfaceHandle)
				returnValue = true;
			else
				returnValue = false;
		}
		
		return returnValue;
	}
	
	/**
	 * Returns the instance the constructor recorded; a new one is made only when no instance has
	 * been constructed yet.
	 */
	public static MyApplication getInstance() {
		if (m_oApplication == null) {
			m_oApplication = new MyApplication();
		}

		return m_oApplication;
	}
	
	public void setCurrentViewer( EvBaseViewerActivity a_oViewer )	{
		m_oCurrentActivity = a_oViewer;
	}

	public void setCurrentTextEditor( TextEditorActivity a_oEditor ) {
		m_oCurrentTextEditor = a_oEditor;
	}
	
	public void setCurrentSlideShow( SlideShowActivity a_oSlideShow ) {
		m_oSlideShow = a_oSlideShow;
	}

	public EvBaseViewerActivity getCurrentViewer() {
		return m_oCurrentActivity;
	}
	
	public TextEditorActivity getTextEditor() {
		return m_oCurrentTextEditor;
	}
	
	public SlideShowActivity getSlideShow() {
		return m_oSlideShow;
	}
	
	/**
	 * Recording this here is what makes getInstance and m_oApplication return the instance created
	 * by the system.
	 */
	public MyApplication() {
		
		m_oApplication =  this;
	}
	
	public static void setIsPad( boolean a_bIsPad ) {
		m_bIsPad = a_bIsPad;
	}

	public static boolean getIsPad() {
		return m_bIsPad;
	}
}
