/*
 * Shows the application's settings as a list of SettingItem rows and applies each choice, mostly
 * by toggling or writing numbered keys in the RuntimeConfig singleton. setSettingList rebuilds the
 * rows on every resume, gating them by model flags and the internal-mode extra, and one click
 * listener routes each row to a toggle, a picker dialog, another activity or the update flow. The
 * update flow runs from createDialog through a bound UpdateService and the broadcasts caught by
 * UpdateReceiver, and every outcome ends in onStopService, which unbinds and turns the outcome
 * code into a toast, a popup, a retry or an install. Sync settings are sent to WebStorageAPI on a
 * worker thread, and its completion comes back through SettingEventHandler. Dialog fields, the
 * pause flag and the download flags are shared across these paths, so an outcome reported while
 * paused is held and replayed on resume.
 */
package com.privenex.polarisoffice5.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.update.UpdateService;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebSyncSettingItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeProductInfo;
import com.privenex.polarisoffice5.OfficeWebView;
import com.privenex.polarisoffice5.common.DictionarySearchControl;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileManagerInputDialog;
import com.privenex.polarisoffice5.dialog.FileManagerMenuAdapter;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.porting.activity.PLActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SettingActivity extends PLActivity {
	
	/**
	 * Row ids for the settings list. The same values are stored in SettingItem.m_nId, act as the
	 * click listener's switch keys and, for several rows, are message codes that
	 * SettingEventHandler turns into setter calls.
	 */
	public static final int SETTING_DEFAULT_FORMAT		= 0;
	public static final int SETTING_CREATE_BACKUP		= 1;
	public static final int SETTING_DISPLAY_FILE		= 2;
	public static final int SETTING_AUTO_FIT			= 3;
	public static final int SETTING_CLEAR_RECENT		= 4;
	public static final int SETTING_START_FOLDER		= 5;
	public static final int SETTING_SET_DICTIONARY		= 6;
	public static final int SETTING_DEFAULT_DICTIONARY	= 7;
	public static final int SETTING_AUTO_RECOVERY		= 8;
	public static final int SETTING_DEFAULT_VIEWMODE	= 9;
	public static final int SETTING_USE_NETWORK			= 10;
	public static final int SETTING_SYNC_USE			= 11;
	public static final int SETTING_SYNC_CYCLE			= 12;
	public static final int SETTING_SYNC_MODE			= 13;
	public static final int SETTING_SYNC_SIZE			= 14;
	public static final int SETTING_UPDATE				= 20;
	public static final int SETTING_ABOUT				= 21;
	public static final int SETTING_EULA				= 22;
	public static final int SETTING_OPEN_SOURCE			= 23;
	public static final int SETTING_SHEET_KEYPAD		= 24;
	
	/**
	 * Extra key under which an ACTION_DOWNLOAD_COMPLETE broadcast carries the downloaded file
	 * name; UpdateReceiver reads it into m_strFileName before reporting success.
	 */
	public static final String APK_FILE_NAME_FOR_INSTALL = "APKFileNameForInstall";
	
	/**
	 * Message code posted 100 ms after the update progress popup opens; SettingEventHandler
	 * answers it by calling onUpdateApk with m_strVersionCode.
	 */
	static final int UPDATE_START					= 100;
	
	/**
	 * Outcome codes passed to onStopService, which dismisses the update dialogs and picks the
	 * follow-up (install, toast, error popup or retry) from them. DOWNLOAD_CONFIRM_ERROR has no
	 * case there, so it only closes the dialogs.
	 */
	private static final int DOWNLOAD_SUCCESS 				= 30;
	private static final int DOWNLOAD_CANCEL 				= 31;
	private static final int DOWNLOAD_LATEST_VERSION 		= 32;
	private static final int DOWNLOAD_CONNECTION_ERROR 		= 33;
	private static final int DOWNLOAD_NETWORK_ERROR 		= 34;
	private static final int DOWNLOAD_FILE_WRITE_ERROR 		= 35;
	private static final int DOWNLOAD_CONFIRM_ERROR 		= 36;
	
	/**
	 * Posted by the setSyncSetting worker thread once the settings call returns, so the handler
	 * can dismiss mSyncProgress and refresh the list on the UI thread.
	 */
	static final int SYNC_SETTING_COMPLETE			= 40;

	/**
	 * Dialog ids accepted by createDialog; each builds and shows one AlertDialog kept in its own
	 * field.
	 */
	private static final int POPUP_MSG 				= 200;
	private static final int POPUP_UPDATE			= 400;
	private static final int POPUP_UPDATE_OK_CANCEL = 500;
	private static final int POPUP_CANCELED			= 600;
	private static final int POPUP_CLEAR_RECENT		= 700;
	private static final int POPUP_SET_SYNC_FOLDER	= 800;
	private static final int POPUP_START_DOWNLOAD 	= 900;
	private static final int POPUP_NEED_UPDATE 		= 1000;
	private static final int POPUP_USE_NETWORK 		= 1100;
	
	/**
	 * Both receivers are registered in ctx_onCreate and unregistered in ctx_onDestroy.
	 */
	private CloseReceiver			mCloseReceiver;
	private	UpdateReceiver			mUpdateReceiver;
	
	private ListView				m_lvSettingList;
	SettingAdapter					m_oSettingAdapter;
	/**
	 * Version string from the "key_version" extra, sent to UpdateService as CURRENT_VER each time
	 * onUpdateApk runs; it stays null when the activity starts without extras.
	 */
	String							m_strVersionCode = null;
	/**
	 * Primary download URL read from resources in ctx_onCreate; m_strSubUpdateURL is the
	 * alternative, and mIsSubUpdate decides which one onUpdateApk sends.
	 */
	private String					m_strUpdateURL;

	/**
	 * String resource ids of the current message and cancel texts. They live in fields so
	 * onLocaleChanged can load the same message again in the new language.
	 */
	private int mPopupMsg = 0;
	private int mCancelMsg = 0;
	
	/**
	 * Locale type last applied to the screen; onConfigurationChanged compares it with the new
	 * configuration to decide whether to relabel.
	 */
	public int 					m_nLocaleCode = 0;
	private LinearLayout 		mLayoutTitle;	
	private TextView 			mTvTitle;
	/**
	 * Orientation last applied to the title bar, compared in onConfigurationChanged.
	 */
	public int 					m_nOrientation;
	
	/**
	 * Downloaded file name from the completion broadcast; together with mTempPath from
	 * makeOfficeDir it forms the path passed to onInstall as their plain string concatenation.
	 */
	private String 				m_strFileName = null;
	private String 				mTempPath = "";
	/**
	 * Bytes used under the sync path and free bytes reported for it, captured when the size dialog
	 * opens and reused by that dialog's OK check.
	 */
	private long				m_nPathSize;
	private long				m_nFreeSize;
	private String				m_strNewVersion = "";
	
	/**
	 * Written on the UI thread and read by the progress polling thread, hence volatile; the
	 * polling loop runs while it is true and exits within about 200 ms after it is cleared.
	 */
	private volatile boolean	m_isDownloading = false;
	/**
	 * True from bindService in onUpdateApk until the matching unbind, so unbindService runs at
	 * most once per bind, whether from onStopService or ctx_onDestroy.
	 */
	private boolean				m_bServiceBound = false;
	/**
	 * When true, onUpdateApk sends the sub update URL. It is set by the OK button of
	 * POPUP_UPDATE_OK_CANCEL and before the automatic retry after a network error, and once set a
	 * further network error ends in an error popup instead of another retry.
	 */
	private boolean				mIsSubUpdate = false;
	
	/**
	 * From the "key_interanl_mode" extra (default false). Every row setSettingList builds, apart
	 * from the category titles, takes its enabled state from it, so when it is false those rows
	 * ignore clicks.
	 */
	private	boolean				m_bInternalMode = false;
	/**
	 * Set when the user accepts the update prompt and cleared whenever the cancel popup is shown;
	 * while set, an update-available broadcast starts the download at once instead of asking
	 * again.
	 */
	private boolean				m_isDownloadAccept = false;
	
	/**
	 * Dialog references are kept so createDialog can refuse to stack popups, onLocaleChanged can
	 * relabel the showing ones and onStopService or CloseReceiver can dismiss them.
	 */
	private AlertDialog	mPopupDialog = null;
	private	AlertDialog	mProgressDialog = null;
	private AlertDialog mPopupUpdateDialog = null;
	private AlertDialog mCancelDialog = null;
	private AlertDialog	mFormatDialog = null;
	private AlertDialog mClearDialog = null;
	private AlertDialog mSyncDialog = null;
	private AlertDialog mNetworkDialog = null;
	private AlertDialog mViewModeDialog = null;
	private AlertDialog mCycleDialog = null;
	private AlertDialog mSizeDialog = null;
	private AlertDialog mPopupNeedUpdateDialog = null;
	private AlertDialog	mDownloadDialog = null;
	private AlertDialog mRecoveryCycleDialog = null;
	
	/**
	 * Spinner shown while a sync setting is being sent; package-private so SettingEventHandler can
	 * dismiss it.
	 */
	ProgressDialog mSyncProgress = null;
	
	private TextView			m_tvUpdateMsg = null;
	
	private String				m_strSubUpdateURL = null;
	private Handler				m_oEventHandler = null;
	/**
	 * Thread that polls download progress every 200 ms; it ends by itself when m_isDownloading
	 * becomes false.
	 */
	private Thread				m_progressUpdate = null;

	private	boolean				m_bPause	= false;
	/**
	 * Outcome code held by onStopService while the activity is paused; -1 means nothing is
	 * pending.
	 */
	private int					m_Service_Status = -1;
	
	/**
	 * Radio choice in the sync folder popup: 0 reuses the existing folder, 1 renames it. The popup
	 * preselects the matching radio from this value.
	 */
	private int					m_nSelectedId = 0;
	/**
	 * Content view of the current update or download popup; the polling thread's runnables look up
	 * their progress views in it.
	 */
	private	View				m_oView = null;
	/**
	 * Set when the user cancels the update check; it suppresses the latest-version toast and the
	 * automatic retry that onStopService would otherwise start.
	 */
	private boolean				m_IsUpdatedCanceled = false;
	private	RuntimeConfig		m_oConfig = RuntimeConfig.getInstance();
	
	/**
	 * Service instance handed over in onServiceConnected; it is cleared on disconnect and in
	 * onStopService, and the progress runnables check it for null before reading sizes.
	 */
	private UpdateService updateBinder;

	
	/**
	 * Rows shown, in display order. The click listener indexes this list by list position, so it
	 * has to be the same list the adapter displays; setSettingList fills it and then passes it to
	 * the adapter.
	 */
	private	ArrayList<SettingItem>	m_oSettingList = new ArrayList<SettingItem>();
	
	/**
	 * Created only when dictionary search is enabled for this context; ctx_onDestroy checks the
	 * same flag before stopping its service.
	 */
	private	DictionarySearchControl m_DictionarySearchControl = null;

	/**
	 * Reads the launch extras, registers the close and update receivers, then sets the content
	 * view. The title views must be looked up before onOrientationChanged, which resizes them, and
	 * the handler must exist before the adapter that receives it.
	 */
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		
		super.ctx_onCreate(savedInstanceState);
		
		// Full screen only when the model hides the indicator bar; otherwise onOrientationChanged
		// applies the screen mode for the current orientation.
		if ( CMModelDefine.B.HIDE_INDICATOR_BAR() ){
			Utils.fullScreenActivity(this);
		}
		
		Bundle oBundleWhatIntended = getIntent().getExtras();
		
		if (oBundleWhatIntended != null)
		{
			// version code
			m_strVersionCode = oBundleWhatIntended.getString("key_version");
			m_bInternalMode = oBundleWhatIntended.getBoolean("key_interanl_mode", false);
		}
		
		IntentFilter	oFilter = new IntentFilter();
		// The close broadcast lets another component end this screen; CloseReceiver also stops an
		// update check that is still running.
		oFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");

		mCloseReceiver = new CloseReceiver();
		Activity.registerReceiver(this, mCloseReceiver, oFilter);

		m_strUpdateURL = Activity.getResources(this).getString(R.string.UpdateURL);
		m_strSubUpdateURL = Activity.getResources(this).getString(R.string.SubUpdateURL);
		
		IntentFilter oUpdateFilter = new  IntentFilter();
		
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_DOWNLOAD_COMPLETE");
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_DISABLE_CONFIRM_VERSION");
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_LATEST_VERSION");
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_CONNECTION_ERROR");
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_NETWORK_ERROR");
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_FILE_WRITE_ERROR");
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_USER_CANCEL");
		oUpdateFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.ACTION_UPDATE_AVAILABE");
		
		mUpdateReceiver = new UpdateReceiver();
		// Registered with a permission string, so the system delivers these actions only from
		// senders that hold that permission.
		registerReceiver(mUpdateReceiver, oUpdateFilter, "com.privenex.polarisoffice.entbiz.citrix.UPDATE_PERMISSION", null);
		
		setContentView(R.layout.cm_settings);
		
		mLayoutTitle = (LinearLayout) findViewById(R.id.cm_title_bar);
		mTvTitle = (TextView) findViewById(R.id.cm_title_text);
		
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));		
		
		onOrientationChanged();
		
		if(CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this))
		{
			m_DictionarySearchControl = DictionarySearchControl.getInstance(this);
			m_DictionarySearchControl.setContext(this);
		}
		
		m_oEventHandler = new SettingEventHandler( this );

		TextView tvTitle = (TextView) findViewById(R.id.cm_title_text);
		tvTitle.setText(R.string.cm_setting_title);
		
		m_lvSettingList = (ListView)findViewById( R.id.cm_setting_list );
	    // The adapter is given the same handler; its rows are supplied later, by setSettingList in
	    // ctx_onResume, not here.
	    m_oSettingAdapter = new SettingAdapter( this, m_oEventHandler );
	    m_lvSettingList.setAdapter( m_oSettingAdapter );
	    m_lvSettingList.setOnItemClickListener(m_oSettingClickListener);
	    m_lvSettingList.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
	    m_lvSettingList.setDivider(null);
		
	}
	 
	/**
	 * Marks the activity as paused so onStopService holds an outcome instead of showing dialogs.
	 */
	@Override
	public void ctx_onPause()
	{
		m_bPause = true;
		
		super.ctx_onPause();
	}
	
	@Override
	public void ctx_onResume()
	{
		m_bPause = false;
		
		// Replays an update outcome that arrived while paused. The service was already unbound by
		// the first call, so only the dialog and status handling runs again; resetting to -1 keeps
		// it from running twice.
		if(m_Service_Status != -1)
		{
			onStopService( m_Service_Status );
			m_Service_Status = -1;
		}
		
		// Rebuilt on every resume so the enabled states follow the current preferences and recent
		// list, for example after returning from the folder picker or rename dialog.
		setSettingList();
		m_oSettingAdapter.notifyDataSetChanged();
		
		super.ctx_onResume();
	}
	
	@Override
	public void ctx_onDestroy()
	{
		// Receivers are removed first so no broadcast reaches the activity while it tears down.
		Activity.unregisterReceiver(this, mCloseReceiver);
		Activity.unregisterReceiver(this, mUpdateReceiver);

		if(CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this))
			m_DictionarySearchControl.stopDictionaryService();
		
		// Drops pending messages, including a delayed UPDATE_START, so none of them runs against a
		// destroyed activity.
		if(m_oEventHandler != null)
			m_oEventHandler.removeCallbacksAndMessages(null);
		
		// Clearing the flag lets the progress polling loop end.
		m_isDownloading = false;
		if(m_bServiceBound)
			Activity.unbindService(this, mConnection);
		
		super.ctx_onDestroy();
	}
	
	/**
	 * Rebuilds m_oSettingList from scratch: a title row per category, then the rows allowed by
	 * model flags. Example: with an editor but no file manager, General holds default format (if
	 * allowed), backup, sheet keypad, view mode, auto fit (if allowed), clear recent and start
	 * folder, with no auto recovery, extension or network row.
	 */
	private	void setSettingList()
	{
		m_oSettingList.clear();
		SettingItem oItem;
		
		// General
		oItem = new SettingItem();
		oItem.m_IsTitle = true;
		oItem.m_nTitleId = R.string.cm_setting_category_general;
		m_oSettingList.add( oItem );
		
		if(CMModelDefine.B.HAS_EDITOR())
		{
			if(CMModelDefine.B.USE_DEFAULT_FORMAT())
			{
				oItem = new SettingItem();
				oItem.m_nId = SETTING_DEFAULT_FORMAT;
				oItem.m_nTitleId = R.string.cm_setting_default_format;
				oItem.m_bIsEnable = m_bInternalMode;
				m_oSettingList.add( oItem );
			}
			
			oItem = new SettingItem();
			oItem.m_nId = SETTING_CREATE_BACKUP;
			oItem.m_nTitleId = R.string.cm_setting_create_backup;
			oItem.m_nSummary = R.string.cm_setting_create_backup_summary;
			oItem.m_nCheckShow = 0;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
			
			if(CMModelDefine.B.USE_FILE_MANAGER())
			{
				oItem = new SettingItem();
				oItem.m_nId = SETTING_AUTO_RECOVERY;
				oItem.m_nTitleId = R.string.cm_setting_auto_recovery;
				oItem.m_nSummary = R.string.cm_setting_auto_recovery_summary;
				oItem.m_nCheckShow = 0;
				oItem.m_bIsEnable = m_bInternalMode;
				m_oSettingList.add( oItem );
			}
			
			oItem = new SettingItem();
			oItem.m_nId = SETTING_SHEET_KEYPAD;
			oItem.m_nTitleId = R.string.cm_setting_use_sheet_keypad;
			oItem.m_nSummary = R.string.cm_setting_use_sheet_keypad_summary;
			oItem.m_nCheckShow = 0;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
		}
		
		if(CMModelDefine.B.USE_FILE_MANAGER())
		{
			oItem = new SettingItem();
			oItem.m_nId = SETTING_DISPLAY_FILE;
			oItem.m_nTitleId = R.string.cm_setting_show_ext;
			oItem.m_nSummary = R.string.cm_setting_show_ext_summary;
			oItem.m_nCheckShow = 0;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
		}
		
		if(CMModelDefine.B.HAS_EDITOR())
		{
			oItem = new SettingItem();
			oItem.m_nId = SETTING_DEFAULT_VIEWMODE;
			oItem.m_nTitleId = R.string.cm_setting_default_viewmode;
			oItem.m_nSummary = R.string.cm_setting_default_viewmode_summary;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
		}
		
		if(CMModelDefine.B.USE_SETTING_AUTOFIT())
		{
			oItem = new SettingItem();
			oItem.m_nId = SETTING_AUTO_FIT;
			oItem.m_nTitleId = R.string.cm_setting_auto_fit;
			oItem.m_nSummary = R.string.cm_setting_auto_fit_summary;
			oItem.m_nCheckShow = 0;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
		}
		
		oItem = new SettingItem();
		oItem.m_nId = SETTING_CLEAR_RECENT;
		oItem.m_nTitleId = R.string.cm_setting_clear_recent;
		oItem.m_nSummary = R.string.cm_setting_clear_recent_summary;
		// With nothing to clear the row stays disabled in every mode; the clear popup disables it
		// the same way after deleting.
		if(RecentFileManager.getInstance().isEmpty(this))
			oItem.m_bIsEnable = false;
		else
			oItem.m_bIsEnable = m_bInternalMode;
		m_oSettingList.add( oItem );
		
		oItem = new SettingItem();
		oItem.m_nId = SETTING_START_FOLDER;
		oItem.m_nTitleId = R.string.cm_setting_start_folder;
		oItem.m_nSummary = R.string.cm_setting_start_folder_summary;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oSettingList.add( oItem );
		
		if(CMModelDefine.B.USE_FILE_MANAGER() && CMModelDefine.B.SHOW_USE_NETWORK_POPUP())
		{
			oItem = new SettingItem();
			oItem.m_nId = SETTING_USE_NETWORK;
			oItem.m_nTitleId = R.string.cm_setting_network;
			oItem.m_nSummary = R.string.cm_setting_network_summary;
			oItem.m_nCheckShow = 0;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
		}
		
		// Online Sync
		if( DeviceConfig.Selvas.useSelvasSyncSetting() && WebStorageAPI.WSSyncData != null )
		{
			oItem = new SettingItem();
			oItem.m_IsTitle = true;
			oItem.m_nTitleId = R.string.cm_setting_category_sync;
			m_oSettingList.add( oItem );
			
			oItem = new SettingItem();
			oItem.m_nId = SETTING_SYNC_USE;
			oItem.m_nTitleId = R.string.cm_setting_sync_use;
			oItem.m_nSummary = R.string.cm_setting_sync_use_summary;
			oItem.m_nCheckShow = 0;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
			
			// Key 80 (default true) is the sync on/off value that setSyncUse and onSyncUse read
			// and write; when it is false the cycle, mode and size rows are disabled. The
			// non-short-circuit & gives the same result as && for these booleans.
			boolean bSync = m_oConfig.getBooleanPreference( this, 80, true );
			
			oItem = new SettingItem();
			oItem.m_nId = SETTING_SYNC_CYCLE;
			oItem.m_nTitleId = R.string.cm_setting_sync_cycle;
			oItem.m_nSummary = R.string.cm_setting_sync_cycle_summary;
			oItem.m_bIsEnable = m_bInternalMode & bSync;
			m_oSettingList.add( oItem );
			
			oItem = new SettingItem();
			oItem.m_nId = SETTING_SYNC_MODE;
			// When CMModelDefine.isChina() holds, the mode row uses its own title and summary
			// strings.
			if( CMModelDefine.isChina() )
			{
				oItem.m_nTitleId = R.string.cm_setting_sync_mode_china;
				oItem.m_nSummary = R.string.cm_setting_sync_mode_summary_china;
			}
			else
			{
				oItem.m_nTitleId = R.string.cm_setting_sync_mode;
				oItem.m_nSummary = R.string.cm_setting_sync_mode_summary;
			}
			oItem.m_nCheckShow = 0;
			oItem.m_bIsEnable = m_bInternalMode & bSync;
			m_oSettingList.add( oItem );
			
			oItem = new SettingItem();
			oItem.m_nId = SETTING_SYNC_SIZE;
			oItem.m_nTitleId = R.string.cm_setting_sync_size;
			oItem.m_nSummary = R.string.cm_setting_sync_size_summary;
			oItem.m_bIsEnable = m_bInternalMode & bSync;
			m_oSettingList.add( oItem );
		}
		
		// Application
		oItem = new SettingItem();
		oItem.m_IsTitle = true;
		oItem.m_nTitleId = R.string.cm_setting_category_application;
		m_oSettingList.add( oItem );
		
		if(CMModelDefine.B.USE_ONLINE_UPDATE())
		{
			// for Update
			oItem = new SettingItem();
			oItem.m_nId = SETTING_UPDATE;
			oItem.m_nTitleId = R.string.cm_setting_update;
			oItem.m_nSummary = R.string.cm_setting_update_summary;
			oItem.m_bIsEnable = m_bInternalMode;
			m_oSettingList.add( oItem );
		}
		
		oItem = new SettingItem();
		oItem.m_nId = SETTING_ABOUT;
		oItem.m_nTitleId = R.string.cm_setting_about;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oSettingList.add( oItem );
		
		oItem = new SettingItem();
		oItem.m_nId = SETTING_EULA;
		oItem.m_nTitleId = R.string.cm_setting_eula;
		oItem.m_nSummary = R.string.cm_setting_eula_summary;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oSettingList.add( oItem );
		
		oItem = new SettingItem();
		oItem.m_nId = SETTING_OPEN_SOURCE;
		oItem.m_nTitleId = R.string.cm_setting_open_source;
		oItem.m_nSummary = R.string.cm_setting_open_source_summary;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oSettingList.add( oItem );
		
		// The adapter shows the very list the click listener indexes by position.
		m_oSettingAdapter.setList( m_oSettingList );
	}
	
	/**
	 * Back Key
	 */
	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {

		// Back returns RESULT_OK with an empty intent to the caller and finishes.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_OK, new Intent());
			finish();
		}
		return super.ctx_onKeyUp(keyCode, event);
	}
	
	/**
	 * 화면 변경 콜백
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Each part is handled only when it differs from the value stored at the last update, so
		// other configuration changes leave the screen untouched.
		int nNewLocale = Utils.getLocaleType(newConfig.locale);
		
		if(m_nLocaleCode != nNewLocale)
			onLocaleChanged(nNewLocale);
		
		if(m_nOrientation != newConfig.orientation)
			onOrientationChanged();
		
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Result Callback
	 */
	@Override
    public void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.ctx_onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
	        // Stores the picked folder under key 15 and, when key 3 has no value yet, seeds it
	        // with the same path.
	        case PODefine.Request.DIALOG_START_FOLDER: // start folder selection
	            {
	            	if(data != null)
	            	{
	            		String strPath = data.getStringExtra("key_new_folder");
	            		if(strPath != null)
	            			m_oConfig.setStringPreference( this, 15, strPath );
	            		
	            		String strRecent = m_oConfig.getStringPreference( this, 3, null );
	            		if(strRecent == null)
	            		{
	            			m_oConfig.setStringPreference( this, 3, strPath );
	            		}
	            	}
	            }
	            break;
	        case PODefine.Request.DIALOG_RENAME_FILE: // sync folder rename
	        	// After the existing item at the sync path has been renamed, sync is switched on;
	        	// a cancelled rename leaves sync off.
	        	if(resultCode == RESULT_OK)
	        	{
	        		onSyncUse(true);
	        	}
	        	break;
            default:
                break;
        }
    }

	/**
	 * Relabels each showing dialog from the resource ids it was built with (mPopupMsg, mCancelMsg
	 * or fixed ids); the clear dialog is relabeled even when hidden. The recovery-cycle and
	 * view-mode pickers are dismissed and rebuilt instead, and dismissal must come first because
	 * setAutoRecoveryCycle returns early while its dialog is showing.
	 */
	private void onLocaleChanged(int nLangType)
	{
		m_nLocaleCode = nLangType;

		if(mClearDialog != null)
		{
			mClearDialog.setTitle(R.string.po_dlg_title_clear_history);
			mClearDialog.setMessage(Activity.getString(this, R.string.po_msg_clear_history));
			mClearDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
			mClearDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
		}
		
		if(mPopupDialog != null && mPopupDialog.isShowing())
		{
			mPopupDialog.setTitle(R.string.app_name);
			mPopupDialog.setMessage(Activity.getString(this, mPopupMsg));
			mPopupDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
		}
		
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{
			m_tvUpdateMsg.setText(R.string.cm_msg_update_progress);
			mProgressDialog.setTitle(R.string.app_name);
			mProgressDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
		}
		
		if(mPopupUpdateDialog != null && mPopupUpdateDialog.isShowing())
		{
			mPopupUpdateDialog.setTitle(R.string.app_name);
			mPopupUpdateDialog.setMessage(Activity.getString(this, mPopupMsg));
			mPopupUpdateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
			mPopupUpdateDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
		}
		
		if(mCancelDialog != null && mCancelDialog.isShowing())
		{
			mCancelDialog.setTitle(R.string.app_name);
			mCancelDialog.setMessage(Activity.getString(this, mCancelMsg));
			mCancelDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
		}
		
		if(mDownloadDialog != null && mDownloadDialog.isShowing())
		{
			mDownloadDialog.setTitle(R.string.app_name);
			mDownloadDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
		}
		
		if(mRecoveryCycleDialog != null && mRecoveryCycleDialog.isShowing())
		{
			mRecoveryCycleDialog.dismiss();
			setAutoRecoveryCycle();
		}
		
		if(mViewModeDialog != null && mViewModeDialog.isShowing())
		{
			mViewModeDialog.dismiss();
			setViewMode();
		}
		
		if(mNetworkDialog != null && mNetworkDialog.isShowing())
		{
			mNetworkDialog.setTitle(R.string.cm_setting_network);
			mNetworkDialog.setMessage(Activity.getString(this, R.string.po_msg_use_network));
			mNetworkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
			mNetworkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
		}

		TextView tvTitle = (TextView) findViewById(R.id.cm_setting_title);
		tvTitle.setText(R.string.cm_setting_title);
		mTvTitle.setText(R.string.cm_setting_title);
		
		m_oSettingAdapter.notifyDataSetChanged();		
	}

	/**
	 * Records the orientation and sizes the title bar for it: 48 dp tall in portrait, 40 dp
	 * otherwise, with a 13 dp left margin on the title text. mTvTitle and mLayoutTitle must
	 * already be set.
	 */
	private void onOrientationChanged()
	{
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		
		if(!CMModelDefine.B.HIDE_INDICATOR_BAR()){
			Utils.setScreenMode(getWindow(), m_nOrientation);
		}
		LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams)mTvTitle.getLayoutParams();
		lParam.leftMargin = (int)Utils.dipToPx(this, 13);
		mTvTitle.setLayoutParams(lParam);
		
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLayoutTitle.getLayoutParams();
		if(m_nOrientation == Configuration.ORIENTATION_PORTRAIT)
		{
			param.height = Utils.dipToPixel(this, 48);
			mLayoutTitle.setLayoutParams(param);
		}
		else
		{
			param.height = Utils.dipToPixel(this, 40);
			mLayoutTitle.setLayoutParams(param);
		}
	}

	/**
	 * Ignores disabled rows, runs the action for the row id, then refreshes the list so toggled
	 * values show. The sync branches return before that refresh when no sync data exists.
	 */
	private AdapterView.OnItemClickListener m_oSettingClickListener = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick( AdapterView<?> parent, View view, int position, long id )
		{
			SettingItem oItem = m_oSettingList.get(position);
			if(oItem.m_bIsEnable == false)
				return;
			
			switch(oItem.m_nId)
			{
				case SETTING_DEFAULT_FORMAT:
					// The two labels map to indexes 0 and 1; the chosen index is saved under key
					// 11 and message 0 makes the handler refresh the list.
					String[] strItems = {Activity.getString(SettingActivity.this, R.string.cm_setting_default_format_2003), Activity.getString(SettingActivity.this, R.string.cm_setting_default_format_2007)};
					AlertDialog.Builder builder;
					// The themed builder constructor exists only from Honeycomb on; older
					// platforms get the plain builder. The same check recurs for every dialog
					// here.
					if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
						builder = new AlertDialog.Builder(SettingActivity.this, CMModelDefine.I.DIALOG_THEME());
					else
						builder = new AlertDialog.Builder(SettingActivity.this);
					mFormatDialog = builder.setTitle(R.string.po_dlg_title_default_format)
												.setItems(strItems, new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog, int position)
													{
														m_oConfig.setIntPreference( SettingActivity.this, 11, position);
														m_oEventHandler.sendEmptyMessage(0);
													}
												})
												.create();
							mFormatDialog.setCanceledOnTouchOutside(false);
							mFormatDialog.show();
					
						break;
				case SETTING_SHEET_KEYPAD:
					setUseSheetKeypad();
					break;
					
				case SETTING_CREATE_BACKUP:
					setCreateBackup();
					break;
				
				case SETTING_DISPLAY_FILE:
					setDisplayExt();
					break;
				
				case SETTING_AUTO_FIT:
					setAutoFit();
					break;
				
				case SETTING_CLEAR_RECENT:
					createDialog(POPUP_CLEAR_RECENT);
					break;
				
				case SETTING_START_FOLDER:
					setStartFolder();
					break;
				
				case SETTING_SET_DICTIONARY:
					onDictionary();
					break;
					
				case SETTING_DEFAULT_DICTIONARY:
					onSetDictionary();
					break;
					
				case SETTING_AUTO_RECOVERY:
					setAutoRecoveryCycle();
					break;
				
				case SETTING_DEFAULT_VIEWMODE:
					setViewMode();
					break;
				
				case SETTING_USE_NETWORK:
					setUseNetwork();
					break;
				
				case SETTING_SYNC_USE:
					setSyncUse();
					break;
					
				case SETTING_SYNC_CYCLE:
					if( WebStorageAPI.WSSyncData == null )
						return;
					
					// 0 means manual sync
					final int[] nArrCycle = {1, 3, 6, 12, 24, 0};
					// Builds one label per cycle and preselects the entry equal to the current
					// syncPeriod; a period of 6 selects index 2, and a period not in the array
					// leaves index 0 selected.
					int nSize = nArrCycle.length;
					final String[] arrItem = new String[nSize];
					int nSelectId = 0;
					int nCurCycle = WebStorageAPI.WSSyncData.syncPeriod;
					for(int i = 0; i < nSize; i++)
					{
						if(nArrCycle[i] == 0)
							arrItem[i] = Activity.getString(SettingActivity.this, R.string.cm_setting_sync_cycle_manual);
						else
							arrItem[i] = String.format(Activity.getString(SettingActivity.this, R.string.cm_setting_sync_cycle_summary), nArrCycle[i]);
						if(nArrCycle[i] == nCurCycle)
							nSelectId = i;
					}
					
					if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
						builder = new AlertDialog.Builder(SettingActivity.this, CMModelDefine.I.DIALOG_THEME());
					else
						builder = new AlertDialog.Builder(SettingActivity.this);
					
					mCycleDialog = builder.setTitle(R.string.cm_setting_sync_cycle).setSingleChoiceItems(arrItem, nSelectId, new DialogInterface.OnClickListener()
		            {
		                @Override
		                public void onClick( DialogInterface dialog , int which )
		                {
		                	// Passes the cycle value itself, not its index: choosing the third
		                	// entry sends 6.
		                	setSyncCycle(nArrCycle[which]);
		                	mCycleDialog.dismiss();
		                }
		            }).setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
		            {
		                @Override
		                public void onClick( DialogInterface dialog , int which )
		                {
		                	
		                }
		            }).create();
					mCycleDialog.setCanceledOnTouchOutside(false);
					mCycleDialog.show();
					break;
					
				case SETTING_SYNC_MODE:
					if( WebStorageAPI.WSSyncData == null )
						return;
					
					// Toggles the network mode: syncNetwork 0 gives mode 1, any other value gives
					// mode 0; setSyncMode then saves and sends it.
					int nMode = 0;
					if(WebStorageAPI.WSSyncData.syncNetwork == 0)
						nMode = 1;
								
					setSyncMode(nMode);
					break;
				
				case SETTING_SYNC_SIZE:
					if( WebStorageAPI.WSSyncData == null )
						return;
					
					LayoutInflater layoutInflater = (LayoutInflater)Activity.getSystemService(SettingActivity.this, "layout_inflater");
					final View layout = layoutInflater.inflate(R.layout.po_setting_dialog_size, null);
					
					int nMaxSize = WebStorageAPI.WSSyncData.syncMaxSize;
					m_nFreeSize = FileUtils.getFreeSize(WebStorageAPI.WSSyncData.syncPath);
					m_nPathSize = FileUtils.getFileSize(WebStorageAPI.WSSyncData.syncPath);
					
					double dMax = 0;
					String strEdit = String.format("%d", nMaxSize);
					// Usage as a percent of the limit; the long cast keeps the byte limit from
					// overflowing int. Example: 26,214,400 bytes used against a 100 MB limit gives
					// 26214400 / 104857600 × 100 = 25, shown as "25% (25/100MB)".
					dMax = ((((double) m_nPathSize) / (( (long) nMaxSize ) * 1024 * 1024)) * 100.0);
					DecimalFormat df = new DecimalFormat("####.##"); 
					
					ProgressBar bar = (ProgressBar)citrix.android.view.View.findViewById(layout, R.id.po_size_usage_progress);
					bar.setMax(100);
					bar.setProgress((int)dMax);
					TextView tv = (TextView)citrix.android.view.View.findViewById(layout, R.id.po_size_usage_text);
					tv.setText(String.valueOf(df.format(dMax)) + "% (" + m_nPathSize / (1024*1024) + "/" + nMaxSize + "MB)");
					
					final EditText editText = (EditText)citrix.android.view.View.findViewById(layout, R.id.po_size_edit);
					editText.setText(strEdit);
					editText.setSelection(strEdit.length());
					editText.setHighlightColor(Activity.getResources(SettingActivity.this).getColor(R.color.cm_edit_text_highlight));
					
					if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
						builder = new AlertDialog.Builder(SettingActivity.this, CMModelDefine.I.DIALOG_THEME());
					else
						builder = new AlertDialog.Builder(SettingActivity.this);
					
					// Checks the entered size in MB. A non-number returns and leaves the dialog
					// open; a limit below current use shows a toast and fills in current use + 1;
					// a limit above free space fills in the free amount; only a value passing both
					// is saved. Example: 157,286,400 bytes used and an entry of 100 gives
					// 104,857,600 bytes, so the field becomes 151.
					final DialogInterface.OnClickListener oSizeListener = new DialogInterface.OnClickListener()
					{
						public void onClick( DialogInterface dialog , int whichButton )
						{
							int nNewSize;
							try
							{
								nNewSize = Integer.parseInt(editText.getText().toString());
							}
							catch(NumberFormatException e)
							{
								return;
							}
							// Widening to long before multiplying matters from 2048 up, since 2048
							// × 1024 × 1024 equals 2^31 and would overflow int.
							long nNewSize_bytes = (long) nNewSize * 1024 * 1024;
							
							if(m_nPathSize > nNewSize_bytes)
							{
								String strMsg = Activity.getResources(SettingActivity.this).getString(R.string.toastpopup_sizeinfo_for_sync);
								Toast toast = Toast.makeText( Activity.getApplicationContext(SettingActivity.this), String.format(strMsg, m_nPathSize / (1024*1024)), Toast.LENGTH_SHORT);
								toast.show();
								editText.setText(String.format("%d", (m_nPathSize / (1024*1024)) + 1));
							}
							else if(m_nFreeSize < nNewSize_bytes)
							{
								String strMsg = Activity.getResources(SettingActivity.this).getString(R.string.toastpopup_available_space);
								Toast toast = Toast.makeText( Activity.getApplicationContext(SettingActivity.this), String.format(strMsg, m_nFreeSize / (1024*1024)), Toast.LENGTH_SHORT);
								toast.show();
								editText.setText(String.format("%d", m_nFreeSize / (1024*1024)));
							}
							else
							{
								setSyncSize(nNewSize);
								mSizeDialog.dismiss();
							}
						}
					};
					// The OK button gets a null listener here and its own View listener after
					// show(). getButton returns the button only once the dialog is shown, and a
					// View listener keeps AlertDialog from closing by itself, so a failed check
					// leaves the dialog open.
					mSizeDialog = builder.setView( layout )
					.setTitle(R.string.cm_setting_sync_size)
					.setPositiveButton(R.string.cm_btn_ok, null).create();
					mSizeDialog.setCanceledOnTouchOutside(false);
					mSizeDialog.show();
					mSizeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
					{
						public void onClick( View v )
						{
							oSizeListener.onClick(mSizeDialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
					break;
					
				// Without a connection only a toast appears. Otherwise the cancel flag is reset,
				// the progress popup opens and UPDATE_START follows 100 ms later, letting the
				// popup show before onUpdateApk binds the service.
				case SETTING_UPDATE:
					if( !Utils.isNetworkConnected(SettingActivity.this) )
					{
						mPopupMsg = R.string.cm_err_network_connect;
						Toast toast = Toast.makeText( Activity.getApplicationContext(SettingActivity.this), mPopupMsg, Toast.LENGTH_LONG);
						toast.show();
					}
					else
					{
						m_IsUpdatedCanceled = false;
						createDialog( POPUP_UPDATE );
						m_oEventHandler.sendEmptyMessageDelayed( UPDATE_START, 100 );
					}
					break;
					
				case SETTING_ABOUT:
					onAbout();
					break;
					
				case SETTING_EULA:
					onEULA();
					break;
					
				case SETTING_OPEN_SOURCE:
					onOpenSource();
					break;
			}
			
			m_oSettingAdapter.notifyDataSetChanged();
		}
		
	};

	/**
	 * Builds and shows the popup for nDialogId. Nothing is shown while the message, update
	 * progress, update confirm or cancel popup is visible, which is why onStopService dismisses
	 * the progress popup before asking for POPUP_MSG or POPUP_UPDATE. Unknown ids do nothing.
	 */
	private void createDialog(int nDialogId)
	{
		if(mPopupDialog != null && mPopupDialog.isShowing())
			return;
		
		if(mProgressDialog != null && mProgressDialog.isShowing())
			return;
		
		if(mPopupUpdateDialog != null && mPopupUpdateDialog.isShowing())
			return;
		
		if(mCancelDialog != null && mCancelDialog.isShowing())
			return;
		
		AlertDialog.Builder builder;
		switch (nDialogId)
		{
			case POPUP_MSG:
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(SettingActivity.this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(SettingActivity.this);
									
				mPopupDialog = builder
						.setTitle( R.string.app_name )
						.setMessage( mPopupMsg )
						.setPositiveButton( R.string.cm_btn_ok, new DialogInterface.OnClickListener()
						{
							public void onClick( DialogInterface dialog, int whichButton )
							{
								return;
							}
						} )
						.create();
				mPopupDialog.setCanceledOnTouchOutside(false);
				mPopupDialog.show();
				
				break;
			case POPUP_UPDATE:
				{
				// Progress popup for the update check. Cancel, Back and D-pad center all mark the
				// update as cancelled, stop the service and show the cancel message.
				LayoutInflater layoutInflater = (LayoutInflater)Activity.getSystemService(this, "layout_inflater");
				
				m_oView = layoutInflater.inflate(R.layout.cm_update_progress_popup, null);
				m_tvUpdateMsg = (TextView) citrix.android.view.View.findViewById(m_oView, R.id.tv_updateing);
				
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mProgressDialog = builder.setTitle(R.string.app_name)
				.setView(m_oView)
				.setNegativeButton( Activity.getText(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener()
				{
					public void onClick( DialogInterface dialog, int whichButton )
					{
						m_IsUpdatedCanceled = true;
						onStopService(DOWNLOAD_CANCEL);
						
						mCancelMsg = R.string.fm_err_canceled_by_user;
						createDialog(POPUP_CANCELED);
					}
				} )
				.setOnKeyListener(new DialogInterface.OnKeyListener()
				{
					@Override
					public boolean onKey( DialogInterface dialog , int keyCode , KeyEvent event )
					{
						boolean bConsumed = false;
						 // Search is consumed so it has no effect on the popup; Back and center
						 // return false so the dialog's own key handling still runs after the
						 // cancel steps.
						 switch(keyCode)
						 {
					        case KeyEvent.KEYCODE_BACK:
					        case KeyEvent.KEYCODE_DPAD_CENTER:
					        	
					        {
					        	m_IsUpdatedCanceled = true;
								onStopService(DOWNLOAD_CANCEL);
								
								mCancelMsg = R.string.fm_err_canceled_by_user;
								createDialog(POPUP_CANCELED);
					        	bConsumed = false;
					        }
					        break;
					        case KeyEvent.KEYCODE_SEARCH:
					            bConsumed = true;
					            break;
					        default:
					        	bConsumed = false;
					        	break;
					      }
					    return bConsumed;
					}
				} )
				.create();
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				}
				break;
				
			case POPUP_UPDATE_OK_CANCEL:
				
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mPopupUpdateDialog = builder
										.setTitle( R.string.app_name )
										.setMessage( mPopupMsg )
										.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
											{
										  		public void onClick(DialogInterface dialog, int whichButton)
											  	{
										  			// OK starts a new check using the sub update URL.
										  			mIsSubUpdate = true;
										  			onUpdateApk(m_strVersionCode);
											  		return;
											  	}
											})
										.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
											{
										  		public void onClick(DialogInterface dialog, int whichButton)
											  	{
										  			return;
											  	}
											})
										.create();
				mPopupUpdateDialog.setCanceledOnTouchOutside(false);
				mPopupUpdateDialog.show();
				break;
				
			case POPUP_CANCELED:
				
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mCancelDialog = builder.setTitle(R.string.app_name)
				.setMessage(mCancelMsg)
				.setPositiveButton( R.string.cm_btn_ok, new DialogInterface.OnClickListener()
				{
					public void onClick( DialogInterface dialog, int whichButton )
					{
						return;
					}
				} )
				.create();
				mCancelDialog.setCanceledOnTouchOutside(false);
				// Clearing acceptance here means the next update-available broadcast asks the user
				// again before downloading.
				m_isDownloadAccept = false;
				mCancelDialog.show();
				break;
				
			case POPUP_CLEAR_RECENT:
				
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mClearDialog = builder.setTitle(R.string.po_dlg_title_clear_history)
				.setMessage(R.string.po_msg_clear_history)
				.setPositiveButton( R.string.cm_btn_ok, new DialogInterface.OnClickListener()
				{
					public void onClick( DialogInterface dialog, int whichButton )
					{
						// After deleting, the row is disabled in place instead of rebuilding the
						// whole list.
						RecentFileManager.getInstance().deleteAll(SettingActivity.this);
						
						SettingItem oItem = m_oSettingAdapter.getItemById(SETTING_CLEAR_RECENT);
						if(oItem != null)
							oItem.m_bIsEnable = false;
						
						m_oSettingAdapter.notifyDataSetChanged();
					}
				} )
				.setNegativeButton( R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
				{
					public void onClick( DialogInterface dialog, int whichButton )
					{
						return;
					}
				} ).create();
				mClearDialog.setCanceledOnTouchOutside(false);
				mClearDialog.show();
				break;
			
			case POPUP_SET_SYNC_FOLDER:
				{
				LayoutInflater layoutInflater = (LayoutInflater)Activity.getSystemService(this, "layout_inflater");
				final View layout = layoutInflater.inflate(R.layout.po_add_account_sync, null);
				
				TextView tvExistMsg = (TextView)citrix.android.view.View.findViewById(layout, R.id.po_exist_message);
				final TextView tvRadio1 = (TextView)citrix.android.view.View.findViewById(layout, R.id.po_radio_text1);
				final TextView tvRadio2 = (TextView)citrix.android.view.View.findViewById(layout, R.id.po_radio_text2);
				final RadioButton rbRadio1 = (RadioButton)citrix.android.view.View.findViewById(layout, R.id.po_radio_button1);
				final RadioButton rbRadio2 = (RadioButton)citrix.android.view.View.findViewById(layout, R.id.po_radio_button2);
				
				// Preselects the radio matching the last choice; any other value checks neither.
				switch(m_nSelectedId)
				{
					case 0:
						rbRadio1.setChecked(true);
						break;
					case 1:
						rbRadio2.setChecked(true);
						break;
				}

				tvExistMsg.setText(String.format(Activity.getString(this, R.string.po_msg_sync_folder_exist), Activity.getString(this, R.string.fm_name_sync_folder)));
				tvRadio1.setText(R.string.po_msg_sync_folder_use);
				tvRadio2.setText(R.string.po_msg_sync_folder_rename);
				
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mSyncDialog = builder.setTitle(Activity.getString(this, R.string.cm_setting_sync_use))
									.setView(layout)
									.setPositiveButton( R.string.cm_btn_ok, new DialogInterface.OnClickListener()
									{
										public void onClick( DialogInterface dialog, int which )
										{
											// Rename (1) opens the input dialog with action type 1
											// for the existing sync folder, and its result arrives
											// as DIALOG_RENAME_FILE, which switches sync on. Reuse
											// (0) switches sync on at once.
											if(m_nSelectedId == 1)
											{
												File file = new File(WebStorageAPI.WSSyncData.syncPath);
												Intent intent = new Intent(SettingActivity.this, FileManagerInputDialog.class);
												intent.putExtra( "key_action_type", 1 );
												intent.putExtra( "key_file_path", file.getParent() );
						            			intent.putExtra( "key_file_name", file.getName() );
						            			intent.putExtra( "key_file_ext", "" );
						    					startActivityForResult( intent, PODefine.Request.DIALOG_RENAME_FILE );
											}
											else
												onSyncUse( true );
										}
									} )
									.setNegativeButton( R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
									{
										public void onClick( DialogInterface dialog, int whichButton )
										{
											return;
										}
									} )
									.setOnKeyListener(new DialogInterface.OnKeyListener()
									{
									  @Override
									  public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
									  {
									      // Every non-system key is consumed so it does not reach
									      // the dialog.
									      if( Utils.isSystemKey( keyCode ) )
									          return false;
									      else
									          return true;
									  }
									} ).create();
								
				mSyncDialog.setCanceledOnTouchOutside(false);
					
				// Radio buttons and their labels share one listener that keeps the pair exclusive
				// by hand and records the choice in m_nSelectedId.
				View.OnClickListener listener = new View.OnClickListener(){

					@Override
					public void onClick( View view )
					{
						if(view == tvRadio1 || view == rbRadio1)
						{
							m_nSelectedId = 0;
							rbRadio1.setChecked(true);
							rbRadio2.setChecked(false);
						}
						else if(view == tvRadio2 || view == rbRadio2)
						{
							m_nSelectedId = 1;
							rbRadio1.setChecked(false);
							rbRadio2.setChecked(true);
						}
					}			
				};
				
				rbRadio1.setOnClickListener(listener);
				rbRadio2.setOnClickListener(listener);
				tvRadio1.setOnClickListener(listener);
				tvRadio2.setOnClickListener(listener);
					
				mSyncDialog.show();
				}
				break;
				
			// Replaces any showing download popup, switches the layout to a determinate bar of 0
			// to 1000 with count and percent texts, asks the service to download, and starts a
			// thread that refreshes those views every 200 ms.
			case POPUP_START_DOWNLOAD:
				LayoutInflater layoutInflater = (LayoutInflater)Activity.getSystemService(this, "layout_inflater");
				
				m_oView = layoutInflater.inflate(R.layout.po_common_progress_dialog, null);
				
				ProgressBar bar = (ProgressBar) citrix.android.view.View.findViewById(m_oView, R.id.po_progress_bar_sub);
				bar.setVisibility(View.GONE);
				
				if(mDownloadDialog != null && mDownloadDialog.isShowing())
					mDownloadDialog.dismiss();
				
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mDownloadDialog = builder.setTitle( R.string.app_name )
											.setView( m_oView ).setNegativeButton( R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
									{
										public void onClick( DialogInterface dialog, int whichButton )
										{
											onStopService(DOWNLOAD_CANCEL);
											m_isDownloading = false;
											
											mCancelMsg = R.string.fm_err_canceled_by_user;
											createDialog(POPUP_CANCELED);
										}
									} )
									.setOnKeyListener(new DialogInterface.OnKeyListener()
									{
										@Override
										public boolean onKey( DialogInterface dialog , int keyCode , KeyEvent event )
										{
											boolean bConsumed = false;
											 switch(keyCode)
											 {
										        case KeyEvent.KEYCODE_BACK:
										        case KeyEvent.KEYCODE_DPAD_CENTER:
										        
										        {
										        	onStopService(DOWNLOAD_CANCEL);
													m_isDownloading = false;
													
													mCancelMsg = R.string.fm_err_canceled_by_user;
													createDialog(POPUP_CANCELED);
										        	bConsumed = false;
										        }
										        break;
										        case KeyEvent.KEYCODE_SEARCH:
										            bConsumed = true;
										            break;
										        default:
										        	bConsumed = false;
										        	break;
										      }
										    return bConsumed;
										}
									} )
									.create();
				mDownloadDialog.setCanceledOnTouchOutside(false);
				
				bar = (ProgressBar) citrix.android.view.View.findViewById(m_oView, R.id.po_progress_bar);
				bar.setMax(1000);
				bar.setVisibility(View.VISIBLE);
				((TextView)citrix.android.view.View.findViewById(m_oView, R.id.po_progress_message)).setText(R.string.fm_msg_progress_web_download);
				citrix.android.view.View.findViewById(m_oView, R.id.po_progress_circle).setVisibility(View.GONE);
				citrix.android.view.View.findViewById(m_oView, R.id.po_progress_count).setVisibility(View.VISIBLE);
				citrix.android.view.View.findViewById(m_oView, R.id.po_progress_percent).setVisibility(View.VISIBLE);
				
				// Update 다운로드 시작...
				updateBinder.downloadProcess();
				
				m_progressUpdate = new Thread(null, new Runnable()
				{
					public void run()
					{
						CMLog.d("DOWNLOAD_TRHEAD", "Thread Start!, UpdateBinder : " + updateBinder.toString());
						
						ProgressBar bar = (ProgressBar) citrix.android.view.View.findViewById(m_oView, R.id.po_progress_bar);
						
						final TextView mProgressCount = (TextView)citrix.android.view.View.findViewById(m_oView, R.id.po_progress_count);
						
						final TextView mProgressPercent = (TextView)citrix.android.view.View.findViewById(m_oView, R.id.po_progress_percent);
						// The flag is set inside the thread, so the loop runs until onStopService,
						// a cancel button or ctx_onDestroy clears it.
						m_isDownloading = true;

						final Runnable mUpdateCount = new Runnable()
						{
							public void run()
							{
								if(updateBinder != null)
								{
									double dCurMByte = updateBinder.getAPKCurMByte();
									double dTotalMByte = updateBinder.getAPKTotalMByte();
									TextView tv = (TextView)citrix.android.view.View.findViewById(m_oView, R.id.po_progress_count);
									// Shows the raw doubles, for example "2.5MB / 10.0MB".
									tv.setText(dCurMByte + "MB / " + dTotalMByte + "MB");
								}
							}
						};
					
						final Runnable mUpdatePercent = new Runnable()
						{
							public void run()
							{
								if(updateBinder != null)
								{
									double dCurMByte = updateBinder.getAPKCurMByte();
									double dTotalMByte = updateBinder.getAPKTotalMByte();
									
									// A zero total is skipped to avoid dividing by zero; 2.5 of 10
									// MB shows "25%".
									if(dTotalMByte != 0)
									{
										TextView tv = (TextView)citrix.android.view.View.findViewById(m_oView, R.id.po_progress_percent);
										tv.setText(((int)(dCurMByte/dTotalMByte * 100.0)) + "%");
									}
								}
							}
						};

						final Runnable mUpdateBar = new Runnable()
						{
							public void run()
							{
								if(updateBinder != null)
								{
									double dCurMByte = updateBinder.getAPKCurMByte();
									double dTotalMByte = updateBinder.getAPKTotalMByte();
									
									if(dTotalMByte != 0)
									{
										ProgressBar bar = (ProgressBar) citrix.android.view.View.findViewById(m_oView, R.id.po_progress_bar);
										// The bar's max is 1000, so 2.5 of 10 MB sets progress
										// 250.
										bar.setProgress((int)(dCurMByte/dTotalMByte * 1000.0));
									}
								}
							}
						};
						
						while(m_isDownloading == true)
						{
							// Updates are posted to the views because only the UI thread may
							// change them; this thread only schedules them.
							mProgressCount.post(mUpdateCount);
							mProgressPercent.post(mUpdatePercent);
							bar.post(mUpdateBar);
							try
							{
								// An interrupted sleep is ignored and the loop simply checks the
								// flag again.
								Thread.sleep(200);
							}
							catch (Exception e) {}
						}
					}
				}, "progressDownload");
				
				m_progressUpdate.start();
				
				mDownloadDialog.show();
				
				break;
				
			case POPUP_NEED_UPDATE:
				
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mPopupNeedUpdateDialog = builder.setTitle( R.string.app_name )
						.setMessage( Activity.getString(this, R.string.cm_setting_update_available) )
						.setPositiveButton( R.string.cm_btn_ok, new DialogInterface.OnClickListener()
						{
							public void onClick( DialogInterface dialog, int whichButton )
							{
								// Accepting records the choice, then opens the download popup that
								// starts the transfer.
								m_isDownloadAccept = true;
								createDialog( POPUP_START_DOWNLOAD );
							}
						})
						.setNegativeButton( R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
							{
								public void onClick( DialogInterface dialog, int whichButton )
								{
									onStopService(DOWNLOAD_CANCEL);
									m_isDownloading = false;
									
									mCancelMsg = R.string.fm_err_canceled_by_user;
									createDialog(POPUP_CANCELED);
								}
							})
						.create();
				mPopupNeedUpdateDialog.setCanceledOnTouchOutside(false);
				mPopupNeedUpdateDialog.show();
				
				break;
				
			case POPUP_USE_NETWORK:
				if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(this);
				
				mNetworkDialog = builder.setTitle(R.string.cm_setting_network)
										.setMessage(R.string.po_msg_use_network)
										.setPositiveButton( R.string.cm_btn_ok, new DialogInterface.OnClickListener()
										{
											public void onClick( DialogInterface dialog, int whichButton )
											{
												// Key 18 becomes true only after this confirmation;
												// switching it off needs none (see setUseNetwork).
												m_oConfig.setBooleanPreference( SettingActivity.this, 18, true );
												m_oSettingAdapter.notifyDataSetChanged();
											}
										} )
										.setNegativeButton( R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
										{
											public void onClick( DialogInterface dialog, int whichButton )
											{
												return;
											}
										} ).create();
				mNetworkDialog.setCanceledOnTouchOutside(false);
				mNetworkDialog.show();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Each of these four toggles flips one boolean key: 12 here (default false), 19 for the sheet
	 * keypad (false), 13 for extensions (true) and 14 for auto fit (true). A missing key reads as
	 * its default, so the first click stores the opposite of that default.
	 */
	final void setCreateBackup()
	{
		boolean bCreateBackup = m_oConfig.getBooleanPreference( this, 12, false );
		m_oConfig.setBooleanPreference( this, 12, !bCreateBackup );
	}

	final void setUseSheetKeypad()
	{
		boolean bSheetKeypad = m_oConfig.getBooleanPreference( this, 19, false );
		m_oConfig.setBooleanPreference( this, 19, !bSheetKeypad );
	}

	
	final void setDisplayExt()
	{
		boolean bShowExt = m_oConfig.getBooleanPreference( this, 13, true );
		m_oConfig.setBooleanPreference( this, 13, !bShowExt );
	}
	
	final void setAutoFit()
	{
		boolean bAutoFit = m_oConfig.getBooleanPreference( this, 14, true );
		m_oConfig.setBooleanPreference( this, 14, !bAutoFit );
	}

	/**
	 * Opens FileSelectActivity at the saved folder (key 15); the pick comes back to
	 * ctx_onActivityResult as DIALOG_START_FOLDER.
	 */
	private void setStartFolder()
	{
		String strPath = m_oConfig.getStringPreference( this, 15, null );
		
		Intent intent = new Intent( this, FileSelectActivity.class );
		intent.putExtra( "key_current_folder", strPath );
		intent.putExtra( "key_interanl_mode", 16);
		startActivityForResult( intent, PODefine.Request.DIALOG_START_FOLDER );
	}
	
	/**
	 * Key 135 (default true) holds the default view mode; list position 0 stores true, any other
	 * position stores false, and the picker then closes.
	 */
	private void setViewMode()
	{
		boolean bIsFull = m_oConfig.getBooleanPreference( this, 135, true );
		final FileManagerMenuAdapter menuAdapter = new FileManagerMenuAdapter( this, 11, 1, -1 );
		menuAdapter.isListPopup(true);
		menuAdapter.setViewMode(bIsFull);
		
		LayoutInflater layoutInflater = (LayoutInflater)Activity.getSystemService(this, "layout_inflater");
		View layout = layoutInflater.inflate(R.layout.cm_menu_popup, null);
		
		ListView listView = (ListView)citrix.android.view.View.findViewById(layout, R.id.cm_menu_list);
		listView.setAdapter( menuAdapter );
		
		listView.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> parent , View view , int position , long id )
			{
				if(position == 0)
				{
					m_oConfig.setBooleanPreference( SettingActivity.this, 135, true );
					menuAdapter.setViewMode(true);
					mViewModeDialog.dismiss();
				}
				else
				{
					m_oConfig.setBooleanPreference( SettingActivity.this, 135, false );
					menuAdapter.setViewMode(false);
					mViewModeDialog.dismiss();
				}
				
			}
		} );
		
		AlertDialog.Builder builder;
		if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
			builder = new AlertDialog.Builder(SettingActivity.this, CMModelDefine.I.DIALOG_THEME());
		else
			builder = new AlertDialog.Builder(SettingActivity.this);
		
		mViewModeDialog = builder.setTitle(R.string.cm_setting_default_viewmode).setView(layout).create();
		mViewModeDialog.setCanceledOnTouchOutside(false);
		mViewModeDialog.show();
	}

	/**
	 * Turning auto recovery off also resets the cycle key 17 to 2; turning it on leaves the cycle
	 * as it was.
	 */
	final void setAutoRecovery()
	{
		boolean bChecked = m_oConfig.getBooleanPreference( this, 16, true );
		if(bChecked)
			m_oConfig.setIntPreference(this, 17, 2);
		m_oConfig.setBooleanPreference( this, 16, !bChecked );
	}
	
	/**
	 * Opening the cycle picker switches auto recovery on (key 16) before reading the cycle from
	 * key 17 (default 2). A call while the picker is showing does nothing.
	 */
	private void setAutoRecoveryCycle()
	{
		if(mRecoveryCycleDialog != null && mRecoveryCycleDialog.isShowing())
			return;
		
		m_oConfig.setBooleanPreference(this, 16, true);
		
		int nCycle = m_oConfig.getIntPreference( this, 17, 2 );
		
		final FileManagerMenuAdapter menuAdapter = new FileManagerMenuAdapter( this, 12, 1, -1 );
		menuAdapter.setAutoRecoveryCycle(nCycle);
		menuAdapter.isListPopup(true);
		
		LayoutInflater layoutInflater = (LayoutInflater)Activity.getSystemService(this, "layout_inflater");
		View layout = layoutInflater.inflate(R.layout.cm_menu_popup, null);
		
		ListView listView = (ListView)citrix.android.view.View.findViewById(layout, R.id.cm_menu_list);
		listView.setAdapter( menuAdapter );
		
		listView.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> parent , View view , int position , long id )
			{
				// Cycle values are one-based: the first entry stores 1.
				m_oConfig.setIntPreference( SettingActivity.this, 17, position + 1);
				menuAdapter.setAutoRecoveryCycle(position + 1);
				mRecoveryCycleDialog.dismiss();
			}
		} );
		
		AlertDialog.Builder builder;
		if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
			builder = new AlertDialog.Builder(SettingActivity.this, CMModelDefine.I.DIALOG_THEME());
		else
			builder = new AlertDialog.Builder(SettingActivity.this);
		
		mRecoveryCycleDialog = builder.setTitle(R.string.cm_setting_auto_recovery_cycle).setView(layout).create();
		mRecoveryCycleDialog.setCanceledOnTouchOutside(false);
		mRecoveryCycleDialog.show();
	}
	
	/**
	 * Turning the option off is immediate; turning it on goes through the POPUP_USE_NETWORK
	 * confirmation, which writes true only on OK.
	 */
	final void setUseNetwork()
	{
		boolean bChecked = m_oConfig.getBooleanPreference( this, 18, false );
		if(bChecked)
		{
			m_oConfig.setBooleanPreference( this, 18, false );
		}
		else
		{
			createDialog(POPUP_USE_NETWORK);
		}	
	}
	
	private void onSetDictionary()
	{
		Intent intent = new Intent(this, SetDictionaryActivity.class);
		intent.putExtra("key_interanl_mode", true);
		Activity.startActivity(this, intent);;
	}
	
	/**
	 * Enables or disables the cycle, mode and size rows in place, stores the value under key 80
	 * and refreshes the list. Switching on also creates the sync folder when nothing exists at the
	 * path.
	 */
	private void onSyncUse(boolean bSyncUse)
	{
		for(int i = 0; i < m_oSettingList.size(); i++)
		{
			SettingItem oItem = m_oSettingList.get(i);
			switch(oItem.m_nId)
			{
				case SETTING_SYNC_CYCLE:
				case SETTING_SYNC_MODE:
				case SETTING_SYNC_SIZE:
					oItem.m_bIsEnable = bSyncUse;
					break;
			}
		}
		
		m_oConfig.setBooleanPreference( this, 80, bSyncUse );
		m_oSettingAdapter.notifyDataSetChanged();

		if(bSyncUse)
		{
			File file = new File(WebStorageAPI.WSSyncData.syncPath);
			if( !file.exists() )
				file.mkdirs();
		}
	}
	
	/**
	 * Spinner that cannot be cancelled; only system keys pass through, so it stays until the
	 * handler dismisses it on SYNC_SETTING_COMPLETE.
	 */
	private void startSyncProgress()
	{
		mSyncProgress = new ProgressDialog( this, CMModelDefine.I.DIALOG_THEME() );
		mSyncProgress.setMessage( Activity.getString(this, R.string.fm_msg_progress_progress) );
        mSyncProgress.setProgressStyle( ProgressDialog.STYLE_SPINNER );
        mSyncProgress.setCanceledOnTouchOutside(false);
        mSyncProgress.setCancelable( false );
        mSyncProgress.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
		  @Override
		  public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
		  {
		      if( Utils.isSystemKey( keyCode ) )
		          return false;
		      else
		          return true;
		  }
		} );
		
        mSyncProgress.show();
	}
	
	/**
	 * Does nothing without sync data. Otherwise shows the spinner and, on a worker thread, takes
	 * clone() of WSSyncData, changes the one field named by nKey and submits it with the item's id
	 * and tokens; the handler then dismisses the spinner. An nKey outside the three sync ids
	 * submits the clone unchanged.
	 */
	private void setSyncSetting(final int nKey, final int nValue)
	{
		if( WebStorageAPI.WSSyncData == null )
			return;

		startSyncProgress();
		new Thread(new Runnable()
		{
			public void run()
			{
				WebSyncSettingItem newItem = WebStorageAPI.WSSyncData.clone();			
				switch(nKey)
				{
					case SETTING_SYNC_CYCLE:
						newItem.syncPeriod = nValue;
						break;
					case SETTING_SYNC_MODE:
						newItem.syncNetwork = nValue;
						break;
					case SETTING_SYNC_SIZE:
						newItem.syncMaxSize = nValue;
						break;
				}
				
				String syncId = newItem.syncID;
				String syncToken1 = newItem.syncToken1;
				String syncToken2 = newItem.syncToken2;
				
				WebStorageAPI.getInstance().setWebSyncSettings(Activity.getApplicationContext(SettingActivity.this), 0, syncId, syncToken1, syncToken2, newItem);

				m_oEventHandler.sendEmptyMessage(SYNC_SETTING_COMPLETE);
			}
		}).start();
	}
	
	/**
	 * Inverts key 80 (default true). Switching on first checks the sync path: an existing folder
	 * opens POPUP_SET_SYNC_FOLDER, an existing file opens the rename dialog with action type 2,
	 * and only a free path calls onSyncUse(true) at once. Switching off always calls
	 * onSyncUse(false).
	 */
	final void setSyncUse()
	{
		boolean bSyncUse = true;
		if(m_oConfig.getBooleanPreference( this, 80, true ))
			bSyncUse = false;
		
		if(bSyncUse)
		{
			File file = new File(WebStorageAPI.WSSyncData.syncPath);
			
			if(file.exists())
			{
				if( file.isDirectory() )//기존에 폴더가 있다면 팝업을 띄워 정책을 선택하고, 파일이 있다면 해당 이름을 바꾸도록 팝업을 띄운다.
				{
					createDialog( POPUP_SET_SYNC_FOLDER );
					return;
				}
				
				Intent intent = new Intent(this, FileManagerInputDialog.class);
				intent.putExtra( "key_action_type", 2 );
    			intent.putExtra( "key_file_path", file.getParent() );
    			intent.putExtra( "key_file_name", file.getName() );
    			intent.putExtra( "key_file_ext", "" );
				startActivityForResult( intent, PODefine.Request.DIALOG_RENAME_FILE );
				return;
			}
		}
		
		onSyncUse( bSyncUse );
	}
	/**
	 * Receives the cycle value from the picker, for example 24, stores it under key 81 and sends
	 * it.
	 */
	private void setSyncCycle(int nIndex)
	{
		m_oConfig.setIntPreference( this, 81, nIndex );
		setSyncSetting(SETTING_SYNC_CYCLE, nIndex);
	}
	
	/**
	 * Mode 0 stores true under key 82 and mode 1 stores false; any other value skips the
	 * preference but is still sent.
	 */
	final void setSyncMode(int nIndex)
	{
		switch(nIndex)
		{
			case 0:
				m_oConfig.setBooleanPreference( this, 82, true );
				break;
			case 1:
				m_oConfig.setBooleanPreference( this, 82, false );
				break;
		}
		
		setSyncSetting(SETTING_SYNC_MODE, nIndex);
	}
	/**
	 * Size is in MB; stored under key 83 and then sent.
	 */
	private void setSyncSize(int nSize)
	{
		m_oConfig.setIntPreference( this, 83, nSize );
		setSyncSetting(SETTING_SYNC_SIZE, nSize);
	}
	
	/**
	 * Keeps updateBinder pointing at the bound service; disconnection clears it so the progress
	 * runnables stop reading sizes.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected( ComponentName className, IBinder service )
		{
			// Bound to UpdateService: get the service instance from its binder
			UpdateService.UpdateBinder binder = (UpdateService.UpdateBinder) service;
			updateBinder = binder.getService();
		
			CMLog.d("SETTING_ACTIVITY", "onServiceConnected()");
		}

		@Override
		public void onServiceDisconnected( ComponentName name )
		{
			CMLog.d("SETTING_ACTIVITY", "onServiceDisconnected()");
			updateBinder = null;
		}

	};
	
	/**
	 * Binds UpdateService only when mobile or Wi-Fi reports a connection, passing the URL chosen
	 * by mIsSubUpdate and the current version; results arrive later as broadcasts to
	 * UpdateReceiver. It returns true on every path, including when nothing was bound.
	 */
	public boolean onUpdateApk( String strCurVersion )
	{
		ConnectivityManager oConnectivityManager = (ConnectivityManager)Activity.getSystemService( this, "connectivity" );
		
		NetworkInfo oNetworkInfoMobile = oConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo oNetworkInfoWiFi = oConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		if( (oNetworkInfoMobile != null && oNetworkInfoMobile.isConnected()) || (oNetworkInfoWiFi != null && oNetworkInfoWiFi.isConnected()) )
		{
			Intent oServiceIntent = new Intent(this, UpdateService.class);
			
			oServiceIntent.setPackage( getPackageName() );
			if(mIsSubUpdate)
				oServiceIntent.putExtra("DOWNLOAD_URL", m_strSubUpdateURL);
			else
				oServiceIntent.putExtra("DOWNLOAD_URL", m_strUpdateURL);
			oServiceIntent.putExtra("CURRENT_VER", strCurVersion);
	
			Activity.bindService( this, oServiceIntent, mConnection, Context.BIND_AUTO_CREATE );
			m_bServiceBound = true;
		}
		
		return true;
	}
	
	public boolean onStopService( int nStatus )
	{
		if(updateBinder != null)
		{
			// Clears the service's mThreadStatus flag before the reference is dropped.
			updateBinder.mThreadStatus = false;
			updateBinder = null;
		}
		if(m_bServiceBound)
		{
			Activity.unbindService(this, mConnection);
			m_bServiceBound = false;
		}
		
		// While paused the outcome is only stored for ctx_onResume. Otherwise the dialogs are
		// closed and the outcome acted on, but only when POPUP_UPDATE has already created
		// mProgressDialog.
		if(m_bPause)
		{
			m_Service_Status = nStatus;
		}
		else
		{
			if(mProgressDialog != null)
			{
				if(mProgressDialog.isShowing())
				{
					mProgressDialog.dismiss();			
				}
				
				if(mDownloadDialog != null && mDownloadDialog.isShowing())
					mDownloadDialog.dismiss();
				
				if(mPopupNeedUpdateDialog != null && mPopupNeedUpdateDialog.isShowing())
					mPopupNeedUpdateDialog.dismiss();
				
				if(m_isDownloading == true)
					m_isDownloading = false;
				
				switch(nStatus)
				{
					case DOWNLOAD_SUCCESS:
						// Success resolves the temp folder path, then offers the file for
						// installation; without a file name from the broadcast nothing is
						// installed.
						makeOfficeDir();
						if(m_strFileName != null)
						{
							onInstall(mTempPath + m_strFileName);
						}
						break;
					case DOWNLOAD_CANCEL:
						break;
					case DOWNLOAD_LATEST_VERSION:
						if(!m_IsUpdatedCanceled)
						{
							mPopupMsg = R.string.cm_msg_latest_ver;
							Toast toast = Toast.makeText( Activity.getApplicationContext(SettingActivity.this), mPopupMsg, Toast.LENGTH_LONG);
							toast.show();
						}
						break;
					case DOWNLOAD_CONNECTION_ERROR:
						mPopupMsg = R.string.cm_err_network_connect;
						createDialog(POPUP_MSG);
						break;
					case DOWNLOAD_NETWORK_ERROR:
						// The first network error on the primary URL, unless the user cancelled,
						// reopens the progress popup and retries with the sub URL; an error on the
						// sub URL shows an error popup.
						if(mIsSubUpdate)
						{
							mPopupMsg = R.string.cm_err_network_fail;
							createDialog(POPUP_MSG);
						}
						else
						{
							if(!m_IsUpdatedCanceled)
							{
								mPopupMsg = R.string.cm_err_network_retry;
								mIsSubUpdate = true;
								createDialog(POPUP_UPDATE);
								onUpdateApk(m_strVersionCode);
							}
						}
						break;
					case DOWNLOAD_FILE_WRITE_ERROR:
						mPopupMsg = R.string.cm_err_file_write;
						createDialog(POPUP_MSG);
						break;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Sends the file to whatever activity handles ACTION_VIEW for the package-archive MIME type;
	 * any exception while starting it is caught and ignored.
	 */
	public void onInstall( String strFile )
	{
		File	file = new File(strFile);
		
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType( Uri.fromFile( file ), "application/vnd.android.package-archive");
			Activity.startActivity(this, intent);
			
		} catch(Exception e){}
	}
	
	private void onAbout()
	{
		Intent intent = new Intent(this, OfficeProductInfo.class);
		Activity.startActivity(this, intent);
	}
	
	/**
	 * Opens the EULA URL in OfficeWebView when USE_WEB_VIEW is set, otherwise in any app that
	 * handles ACTION_VIEW for it; onOpenSource follows the same rule.
	 */
	private void onEULA()
	{
		String url = Activity.getString(this, R.string.po_url_eula);
		if(CMModelDefine.B.USE_WEB_VIEW())
		{
			Intent intent = new Intent(this, OfficeWebView.class);
			intent.putExtra("key_web_title", R.string.po_web_title_eula);
			intent.putExtra("key_web_url", url);
			Activity.startActivity(SettingActivity.this, intent);
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			Activity.startActivity(SettingActivity.this, intent);
		}
	}
	
	private void onOpenSource()
	{
		if(CMModelDefine.B.USE_WEB_VIEW())
		{
			Intent intent = new Intent(this, OfficeWebView.class);
			intent.putExtra("key_web_title", R.string.po_web_title_open_source);
			String url = Activity.getString(this, R.string.po_url_open_source);
			intent.putExtra("key_web_url", url);
			Activity.startActivity(SettingActivity.this, intent);
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(Activity.getString(this, R.string.po_url_open_source)));
			Activity.startActivity(SettingActivity.this, intent);
		}
		
	}
	
	private void onDictionary()
	{
		Intent intent = new Intent(this, DictionarySettingActivity.class);
		Activity.startActivity(this, intent);;
	}
	
	/**
	 * Creates the root folder only when its configured path is non-empty.
	 */
	protected void makeRootDir()
	{
		if ( CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH.length() > 0 )
			FileUtils.makeDirectory(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, true, this);
	}
	
	protected void makeOfficeDir()
	{
		// TempPath 생성
		mTempPath = null;
		makeRootDir();
		mTempPath = FileUtils.createCustomPath(CMModelDefine.CUSTOM_TEMP_PATH, "polarisTemp", CMDefine.OfficeDefaultPath.TEMP_PATH, this);
	}
	
	/**
	 * On the close action, cancels open update popups, stops an update check that is still showing
	 * its progress popup, and finishes the activity.
	 */
	public class CloseReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive( Context context, Intent intent )
		{
			String		strAction = intent.getAction();

			if(strAction != null && strAction.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
			{
				if(mPopupDialog != null && mPopupDialog.isShowing()) {
					mPopupDialog.cancel();
				}

				if(mProgressDialog != null && mProgressDialog.isShowing()) {
					onStopService(DOWNLOAD_CANCEL);
					mProgressDialog.cancel();
				}

				if(mPopupUpdateDialog != null && mPopupUpdateDialog.isShowing()) {
					mPopupUpdateDialog.cancel();
				}
				
				finish();
			}
		}

	}
	
	/**
	 * Maps each service broadcast to an onStopService outcome; a broadcast with a null action is
	 * treated as "latest version".
	 */
	public class UpdateReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive( Context context, Intent data )
		{
			String	strAction = data.getAction();

			if(strAction != null)
			{
				CMLog.d("SETTING_ACTIVITY", "BroadCast Intent Action : " + strAction);
				if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.ACTION_DOWNLOAD_COMPLETE"))
				{
					Bundle bundle = data.getExtras();
					m_strFileName = bundle.getString(APK_FILE_NAME_FOR_INSTALL);
					onStopService(DOWNLOAD_SUCCESS);
				}
				else if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.ACTION_LATEST_VERSION"))
				{
					onStopService(DOWNLOAD_LATEST_VERSION);
				}
				else if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.ACTION_DISABLE_CONFIRM_VERSION"))
				{
					onStopService(DOWNLOAD_CONFIRM_ERROR);
				}
				else if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.ACTION_CONNECTION_ERROR"))
				{
					onStopService(DOWNLOAD_CONNECTION_ERROR);
				}
				else if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.ACTION_NETWORK_ERROR"))
				{
					onStopService(DOWNLOAD_NETWORK_ERROR);
				}
				else if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.ACTION_FILE_WRITE_ERROR"))
				{
					onStopService(DOWNLOAD_FILE_WRITE_ERROR);
				}
				else if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.ACTION_UPDATE_AVAILABE"))
				{
					// Update available: the check popup closes. With NEW_VERSION present the user
					// is asked, or the download starts at once if already accepted; without it the
					// result counts as latest version.
					if(mProgressDialog.isShowing())
					{
						mProgressDialog.dismiss();
					}
					if(data.hasExtra("NEW_VERSION"))
					{
						if(m_isDownloadAccept)
							createDialog(POPUP_START_DOWNLOAD);
						else 
						{
							m_strNewVersion = data.getStringExtra("NEW_VERSION");
							createDialog(POPUP_NEED_UPDATE);
						}	
					}
					else
					{
						onStopService(DOWNLOAD_LATEST_VERSION);
					}
				}
			}
			else
			{
				onStopService(DOWNLOAD_LATEST_VERSION);
			}
		}
	}
	
}
