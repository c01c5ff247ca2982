/*
 * Drives the home screen. It shows recently opened documents as pages of thumbnail tiles in a
 * ViewPager, topped up with bundled sample documents. Buttons open the browse, type, favorite,
 * all-types and broadcast lists, plus a new-document menu, a settings menu and a cloud-account
 * popup. Startup runs a logo screen, then license and registration screens; each reports back
 * through ctx_onActivityResult, which sets m_bLogoCompleted once the chain ends. Layout work is
 * queued on m_oHandler, so setLayout binds the widgets before the thumbnail and notice messages
 * use them. The flags isExecute and isThumbLongClick block repeated launches and track the
 * per-tile delete mode, and most interactions leave that mode by rebuilding the pages.
 */
package com.privenex.polarisoffice5;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.notice.NoticeNotifyManager;
import com.privenex.common.notice.NoticeService;
import com.privenex.common.register.LicenseAgreement;
import com.privenex.common.register.UserRegister;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileListIcon;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.StoragePathManager;
import com.privenex.filemanager.manager.WebPackageManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.license.OfficeLicenseManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.account.AddAccountActivity;
import com.privenex.polarisoffice5.dialog.FileActionBarAdapter;
import com.privenex.polarisoffice5.dialog.FileActionBarItem;
import com.privenex.polarisoffice5.dialog.FileManagerDialog;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.zip.UnzipFileListActivity;
import com.privenex.porting.activity.PLActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Implements SdCardListener so that the SdCardEvent receiver registered in ctx_onCreate can call
 * isSdCardAction when media is mounted or unmounted.
 */
public class OfficeHomeActivity extends PLActivity implements SdCardListener {
	private String tag = "OfficeHomeActivity";

	static final int FMACTION_NONE = 0;
	static final int FMACTION_WEB_STORAGE_WEBLOAD = 13;
	static final int FMACTION_WEB_STORAGE_WEBOPEN = 14;
	/**
	 * Upper bound on tiles. createThumbnails appends samples only while the recent list is below
	 * it, and once recents reach it the samples are hidden permanently through saved preferences.
	 */
	private static final int m_nMaxRecentCount = CMModelDefine.I.MAX_RECENT_COUNT();
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// HANDLER
	///////////////////////////////////////////////////////////////////////////////////////////////////
	public final int HANDLE_MESAGE_REMOVE_COMPLETE = 0;
	/**
	 * Message codes for m_oHandler. Sending work as messages makes it run on the main thread after
	 * the current callback returns, in the order the messages were sent.
	 */
	public final int HANDLE_MESAGE_ORIENTATION_CHANGE = 10;
	public final int HANDLE_MESAGE_SET_THUMBNAIL = 20;
	public final int HANDLE_MESAGE_SET_NOTICE = 30;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// Constants for layout
	///////////////////////////////////////////////////////////////////////////////////////////////////
	public final float TITLE_BUTTON_WIDTH_PORT = 48.0f;
	public final float TITLE_BUTTON_WIDTH_LAND = 48.0f;
	public final float POPUP_RIGHT_MARGIN = 0.0f;
	/**
	 * Starting popup widths in dp. fitToTheItemWidth widens them when the longest menu label needs
	 * more room.
	 */
	public final float NEW_FORM_POPUP_WIDTH = 169.0f;
	public final float MORE_POPUP_WIDTH = 144.0f;
	/**
	 * Delay in ms before the cloud popup is shown again after an account is added, posted from
	 * ctx_onActivityResult.
	 */
	private final int CLOUD_POPUP_DELAY = 500;
	/**
	 * The pixel values below are designed for a 720-pixel base. resizePixelByWidth scales each one
	 * by the current base, so on a 1080-pixel screen THUMBNAIL_MARGIN_PORT of 48 becomes 72.
	 */
	private final int THUMBNAIL_MARGIN = 6;
	private final int THUMBNAIL_MARGIN_PAD = 30;
	private final int THUMBNAIL_MARGIN_PORT = 48;
	private final int THUMBNAIL_MARGIN_LAND = 13;
	private final int RECENT_VIEW_PORT_HEIGHT = 764;
	private final int RECENT_VIEW_LAND_HEIGHT = 379;
	private final int THUMBNAIL_VIEW_WITDH = 309;
	private final int THUMBNAIL_VIEW_HEIGTH = 379;
	private final int THUMBNAIL_VIEW_HEIGTH_PAD = 303;
	private final int THUMBNAIL_IMAGE_HEIGTH = 310;
	private final int THUMBNAIL_IMAGE_HEIGTH_PAD = 248;
	private final int THUMBNAIL_TEXT_HEIGTH = 69;
	private final int THUMBNAIL_TEXT_HEIGTH_PAD = 55;
	private final int THUMBNAIL_DELETE_HEIGTH = 69;
	private final int THUMBNAIL_DELETE_HEIGTH_PAD = 55;
	private final int THUMBNAIL_PORT_TOP_MARGIN = 21;
	private final int THUMBNAIL_PORT_LEFT_MARGIN = 50;
	private final int THUMBNAIL_LAND_TOP_MARGIN = 51;
	private final int THUMBNAIL_LAND_LEFT_MARGIN = 7;
	/**
	 * Padding around the image inside a tile. makeThumbnailPage uses the PORT pair for images
	 * taller than wide and the LAND pair otherwise; the PAD variants apply on tablets.
	 */
	private final int NOSOFTKEY_THUMBNAIL_PORT_TOP_MARGIN = 7;
	private final int NOSOFTKEY_THUMBNAIL_PORT_LEFT_MARGIN = 50;
	private final int NOSOFTKEY_THUMBNAIL_LAND_TOP_MARGIN = 47;
	private final int NOSOFTKEY_THUMBNAIL_LAND_LEFT_MARGIN = 7;
	private final int NOSOFTKEY_THUMBNAIL_PORT_TOP_MARGIN_PAD = 7;
	private final int NOSOFTKEY_THUMBNAIL_PORT_LEFT_MARGIN_PAD = 40;
	private final int NOSOFTKEY_THUMBNAIL_LAND_TOP_MARGIN_PAD = 40;
	private final int NOSOFTKEY_THUMBNAIL_LAND_LEFT_MARGIN_PAD = 7;
	public final float BOTTOM_ICON_MARGIN_LAND = 160.0f;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// Thumbnail Size
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private int m_nRecentViewPortHeight;
	/**
	 * These scaled sizes are filled once by setThumbnailSize in ctx_onCreate, then read by
	 * onOrientationChanged and makeThumbnailPage.
	 */
	private int m_nRecentViewLandHeight;
	private int m_nThumbnailViewHeight;
	private int m_nThumbnailImageHeight;
	private int m_nThumbnailTextHeight;
	private int m_nThumbnailDeleteHeight;
	private int m_nThumbnailPortTopMargin;
	private int m_nThumbnailPortLeftMargin;
	private int m_nThumbnailLandTopMargin;
	private int m_nThumbnailLandLeftMargin;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// FILE MANAGER OBJECT
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private FileManagerDialog m_oFileDialog = null;
	/**
	 * Receives media mount and unmount broadcasts. It is registered in ctx_onCreate and must be
	 * unregistered in ctx_onDestroy.
	 */
	private SdCardEvent m_oSDReceiver = null;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// STATE VALUES
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private boolean m_bLogoCompleted = false;
	/**
	 * Set once the auto-recovery dialog returns. Although ctx_onResume checks on every resume,
	 * this limits the recovery prompt to once per activity instance.
	 */
	private boolean m_bRecoveryCompleted = false;
	/**
	 * True while the more popup was opened by the hardware menu key. In that case the popup's
	 * content view listens for a second menu press.
	 */
	private boolean m_bMenuKeyDown = false;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// PRIVATE VARIABLES
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private int m_nIconSideMargine = 0;
	/**
	 * Locale type last applied to the texts. onConfigurationChanged calls setText only when the
	 * new locale type differs from it.
	 */
	private int m_nLocaleCode = 0;
	/**
	 * Compared with each new configuration to decide whether to rebuild the layout. It is
	 * refreshed inside onOrientationChanged, not in onConfigurationChanged.
	 */
	private int m_nOrientation = 0; // 현재 Screen 방향을 유지
	/**
	 * A single Toast reused by m_runToastMsg, so a new message replaces the text of the visible
	 * toast instead of queueing another one.
	 */
	private Toast m_oToastMsg = null;
	private String m_strToastMsg = null;
	private ProgressDialog m_oProgressDialog = null;
	/**
	 * The add-account button drawn pressed in the cloud list. ctx_onActivityResult restores its
	 * normal background when the add-account screen returns.
	 */
	private Button m_btnButton = null;
	/**
	 * Set when a tile click starts excuteFile. It is cleared in ctx_onResume, or immediately when
	 * a launch cannot proceed.
	 */
	private boolean isExecute = false; // Thumbnail or Bottom 이미지 버튼 기능 중복 사용을 막음
	/**
	 * True while one tile shows its delete button. A touch elsewhere, Back, rotation or another
	 * long click rebuilds the pages, which leaves this mode.
	 */
	private boolean isThumbLongClick = false;
	/**
	 * The auto-save file chosen in ctx_onResume. It is opened only if the recovery dialog returns
	 * OK.
	 */
	private String m_strOpenPath = null;

	///////////////////////////////////////////////////////////////////////////////////////////////////
	// HANDLER
	///////////////////////////////////////////////////////////////////////////////////////////////////
	final private Handler m_oHandler = new Handler() {
		// Runs on the main thread. REMOVE_COMPLETE can be sent from the account-removal worker
		// thread, so the dialog and list updates are made here rather than on that thread.
		public void handleMessage(Message msg) {
			if (msg == null)
				return;
			switch (msg.what) {
			case HANDLE_MESAGE_REMOVE_COMPLETE:
				if (m_oProgressDialog != null && m_oProgressDialog.isShowing()) {
					m_oProgressDialog.dismiss();
				}
				onPostRemoveAccount();
				break;
			case HANDLE_MESAGE_ORIENTATION_CHANGE:
				onOrientationChanged();
				break;
			case HANDLE_MESAGE_SET_THUMBNAIL:
				setThumbnailPageInfo();
				break;
			case HANDLE_MESAGE_SET_NOTICE:
				setNoticeButton();
				break;
			}
		}
	};
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// WORKER THREAD
	///////////////////////////////////////////////////////////////////////////////////////////////////
	final private Runnable m_runToastMsg = new Runnable() {
		// Posted by onToastMessage. It reads m_strToastMsg when it runs, so a later call made
		// before it runs replaces the text.
		public void run() {
			if (m_oToastMsg == null) {
				m_oToastMsg = Toast.makeText(OfficeHomeActivity.this, m_strToastMsg, Toast.LENGTH_SHORT);
			} else {
				m_oToastMsg.setText(m_strToastMsg);
			}
			m_oToastMsg.show();
		}
	};
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// ViewPager
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private int m_nThumbNailPageNumver = 0;
	/**
	 * m_nThumbNailPageNumver is the pager's page count and is set by each new RecentPagerAdapter.
	 * m_nMaxThumbNailPage bounds the indicator containers that setNavigatorLayout walks.
	 */
	private int m_nMaxThumbNailPage = 6;

	///////////////////////////////////////////////////////////////////////////////////////////////////
	// THUMBNAIL
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private ArrayList<FileListItem> m_oFileListItems = null;
	/**
	 * m_oFileListItems holds recent files followed by samples. Tile tags and delete-button ids are
	 * indexes into this list, and entries with an empty path are treated as samples throughout.
	 */
	private ArrayList<FileListItem> m_oSampleItems = null;
	/**
	 * Asset names under sample/ that createThumbnails recognises; any other asset in that folder
	 * is ignored.
	 */
	private final String SAMPLE_FILE_DOCX = "POLARIS Office 5_Sample.docx";
	private final String SAMPLE_FILE_PPTX = "POLARIS Office 5_Sample.pptx";
	private final String SAMPLE_FILE_XLSX = "POLARIS Office 5_Sample.xlsx";

	///////////////////////////////////////////////////////////////////////////////////////////////////
	// WIDGETS
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private LinearLayout m_layoutRoot = null;
	private LinearLayout m_layoutNoRecent = null;
	private LinearLayout m_layoutTitle = null;
	private LinearLayout m_layoutRecent = null;
	private LinearLayout m_layoutBottom = null;
	private LinearLayout m_layoutBottomIcon = null;
	private LinearLayout m_layoutIbBrowser = null;
	private LinearLayout m_layoutIbTypes = null;
	private LinearLayout m_layoutIbFavorites = null;
	private LinearLayout m_layoutIbAllTypes = null;
	private LinearLayout m_layoutIbBroadcast = null;
	private LinearLayout m_layoutTvBrowser = null;
	private LinearLayout m_layoutTvTypes = null;
	private LinearLayout m_layoutTvFavorites = null;
	private LinearLayout m_layoutTvAllTypes = null;
	private LinearLayout m_layoutTvBroadcast = null;
	private TextView m_tvTitle = null;
	private TextView m_tvNoRecent = null;
	private TextView m_tvBrowser = null;
	private TextView m_tvTypes = null;
	private TextView m_tvFavorites = null;
	private TextView m_tvAllTypes = null;
	private TextView m_tvBroadcast = null;
	private ImageButton m_ibBrowser = null;
	private ImageButton m_ibTypes = null;
	private ImageButton m_ibFavorites = null;
	private ImageButton m_ibBroadcast = null;
	private ImageButton m_ibAllTypes = null;
	private ImageButton m_ibNotice = null;
	private ImageButton m_ibNewForm = null;
	private ImageButton m_ibMenuMore = null;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	// THUMBNAIL WIDGETS
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private int m_nCurrentThumbnailPage = 0;

	///////////////////////////////////////////////////////////////////////////////////////////////////
	// ViewPager
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private ViewPager m_vpRecent = null;
	/**
	 * Recreated on every setThumbnailPageInfo call, so its page count always reflects the current
	 * list and orientation.
	 */
	private RecentPagerAdapter m_oRecentAdapter = null;

	///////////////////////////////////////////////////////////////////////////////////////////////////
	// WebStorage
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private WebAccountListItem m_oRemoveItem = null;
	/**
	 * m_oRemoveItem is the account picked for removal by a long click. onRemoveAccount and its
	 * worker thread read it later.
	 */
	private AccountAdapter m_oAccountAdapter = null;

	///////////////////////////////////////////////////////////////////////////////////////////////////
	// POPUP
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private PopupWindow m_oMenuPopup = null;
	/**
	 * m_oMenuPopup holds the PopupWindow menus and the bubble cloud list; mCloudsPopup holds the
	 * dialog cloud list. dismissPopupWindow closes whichever one is non-null, checking the menu
	 * popup first.
	 */
	private AlertDialog mCloudsPopup = null;
	/**
	 * Horizontal offsets in px, set in onOrientationChanged from 73dp and 96dp. fitToTheItemWidth
	 * adds any widening of the popup to them.
	 */
	private int m_nOffsetX = 0;
	private int m_nMoreOffsetX = 0;
	/**
	 * Items of the popup currently shown. m_oItemClickListener indexes this list by row position,
	 * so it must be the list the visible popup was built from.
	 */
	private ArrayList<FileActionBarItem> m_oActionList;

	///////////////////////////////////////////////////////////////////////////////////////////////////
	//
	///////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void ctx_onCreate(Bundle saveInstanceState) {
		// Order matters here. Tablet detection and tile sizes are set in this method, before the
		// queued orientation message runs setLayout after this method returns.
		CMLog.w(tag, "onCreate()");

		super.ctx_onCreate(saveInstanceState);

		// A tablet means a smallest width of at least 600dp. That configuration field exists only
		// from API 13, so older devices are always treated as phones.
		if (Build.VERSION.SDK_INT >= 13) {
			if (Activity.getResources(this).getConfiguration().smallestScreenWidthDp >= 600) {
				MyApplication.setIsPad(true);
			} else {
				MyApplication.setIsPad(false);
			}
		} else {
			MyApplication.setIsPad(false);
		}

		if (CMModelDefine.B.HIDE_INDICATOR_BAR()) {
			Utils.fullScreenActivity(this);
		}

		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
		// The icon side margin is 60dp when three home icons are configured and 20dp otherwise.
		if (CMModelDefine.HOME.MAX_HOME_COUNT() == 3) {
			m_nIconSideMargine = (int) Utils.dipToPx(this, 60.f);// 스크린 width에 대해 아이콘
																 // 양쪽변의 마진값.
		} else {
			m_nIconSideMargine = (int) Utils.dipToPx(this, 20.f);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
			}
		}).start();

		// Resets cached cloud state, stored storage paths and the web file records on each
		// creation, so nothing from an earlier run is reused.
		WebStorageAPI.getInstance().clear();
		StoragePathManager.getInstance().clearStoragePath();

		/** WebFile 시스템 시작 할때 초기화 */
		WebFileManager.getInstance(this).deleteAll();

		// The logo runs only on a fresh start, and its result returns with request 4096. After
		// recreation from saved state, the startup chain is treated as already done.
		if (saveInstanceState == null) {
			Intent oIntentCmd = new Intent(this, OfficeMainLogo.class);
			oIntentCmd.putExtra("key_show_time", 2000);
			startActivityForResult(oIntentCmd, 4096);
		} else {
			m_bLogoCompleted = true;
		}

		RuntimeConfig oConfig = RuntimeConfig.getInstance();
		// Clears string preference 3 and zeroes int preference 95 on each creation. The browser
		// button reads preference 3 to decide whether to reopen the last cloud.
		oConfig.setStringPreference(this, 3, null);
		oConfig.setIntPreference(this, 95, 0);

		m_oSDReceiver = new SdCardEvent();
		m_oSDReceiver.setSdListener(this);
		// Paired with the unregister call in ctx_onDestroy; without that call the activity would
		// leak through the receiver.
		Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());

		/* APK 파일을 삭제 */
		deleteAPKFile();

		try {
			// The layout is built by the handler after this method, and before any later queued
			// messages such as those sent from ctx_onResume.
			m_oHandler.sendEmptyMessage(HANDLE_MESAGE_ORIENTATION_CHANGE);
		} catch (InflateException e) {
			finish();
		} catch (OutOfMemoryError e) {
			Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_LONG).show();
			moveTaskToBack(true);
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		// Loads favorites into the manager's cache. makeThumbnailPage queries that cache to show
		// the favorite mark on tiles.
		FavoriteListManager.getInstance(this).syncCacheDataFromDB();

		// Computes the scaled sizes now, before the queued orientation message builds tiles that
		// depend on them.
		setThumbnailSize();

		/* 상단의 statusbar를 없앤다. */
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_NO_TITLE);
		win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void ctx_onPause() {
		CMLog.w(tag, "onPause()");
		// Dismissing here stops a popup window from staying attached to a window that is going
		// away.
		dismissPopupWindow();
		super.ctx_onPause();
	}

	@Override
	public void ctx_onResume() {
		CMLog.w(tag, "onResume()");

		/* APK 파일을 삭제 */
		deleteAPKFile();
		CMLog.d(tag, "m_bLogoCompleted = " + m_bLogoCompleted);
		// Tiles are not loaded until the startup chain finishes. After that, each resume returns
		// to the first page, clears the launch guard and delete mode, and queues a rebuild.
		if (m_bLogoCompleted) {
			try {
				m_nCurrentThumbnailPage = 0;
				isExecute = false;
				isThumbLongClick = false; // 다시 복귀 하였으니 드래그 모드 종료
				m_oHandler.sendEmptyMessage(HANDLE_MESAGE_SET_THUMBNAIL);
			} catch (InflateException e) {
				finish();
			} catch (OutOfMemoryError e) {
				Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_LONG).show();
				moveTaskToBack(true);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}

		// When device cloud is enabled, its account is requested on every resume, and its default
		// path is requested if none is stored yet.
		if(DeviceConfig.DeviceCloud.useDeviceCloud()){
			DeviceConfig.DeviceCloud.requestDeviceCloudAccount(this);
			if(DeviceConfig.DropboxDI.getDeviceCloudPath() == null) {
				DeviceConfig.DropboxDI.requestDefaultPath(Activity.getBaseContext(this));
			}
		}

		// Runs the account check only if the service name from DeviceConfig.GoogleDrive appears in
		// the configured storage list; the loop stops at the first match.
		if(WebStorageAPI.WSConfigDataList != null){
			for(int i=0;i<WebStorageAPI.WSConfigDataList.size();i++)
			{
				if(WebStorageAPI.WSConfigDataList.get(i).WSName.equals(DeviceConfig.GoogleDrive.getServiceName()))
				{
					DeviceConfig.GoogleDrive.manageAccount(this);
					break;
				}
			}
		}

		// Notice button
		m_oHandler.sendEmptyMessage(HANDLE_MESAGE_SET_NOTICE);

		// Recovery is offered only after the startup chain has finished and only until the
		// recovery dialog has returned once. The file offered is the first entry of the auto-save
		// folder.
		if (m_bLogoCompleted && !m_bRecoveryCompleted) {
			if (Utils.isDocumentRecovery(this)) {
				String strAutoSavePath = CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH;
				File oAutoSaveFileList = new File(strAutoSavePath);
				File oAutoSaveFiles[] = oAutoSaveFileList.listFiles();
				m_strOpenPath = oAutoSaveFiles[0].getAbsolutePath();
				Intent oIntentCmd = new Intent(this, OfficeRecoveryActivity.class);
				startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_AUTO_RECOVERY);
			}
		}

		super.ctx_onResume();
	}

	@Override
	public void ctx_onDestroy() {
		CMLog.w(tag, "onDestroy()");
		if (m_oSDReceiver != null) {
			Activity.unregisterReceiver(this, m_oSDReceiver);
		}

		// Notice Service Stop.
		Intent stopIntent = new Intent(this, NoticeService.class);
		// Setting the package limits the stop request to this app's own NoticeService.
		stopIntent.setPackage(getPackageName());
		Activity.stopService(this, stopIntent);

		// Drops drawable references from the view tree, then requests garbage collection, so
		// bitmaps can be freed as the activity goes away.
		Utils.unbindDrawables(findViewById(R.id.RootView));
		System.gc();
		// Removing pending messages and runnables stops queued toasts, page rebuilds or the
		// delayed cloud popup from running after destruction.
		if (m_oHandler != null)
			m_oHandler.removeCallbacksAndMessages(null);
		super.ctx_onDestroy();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The menu is cleared and rebuilt each time it is shown, so its items follow the current
		// configuration.
		menu.clear();
		setMenuItems(menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The ids match those added by setMenuItems and the action-bar lists: 7 opens help and 8
		// opens settings. Any other id goes to the superclass.
		switch (item.getItemId()) {
		case 7:
			onHelp();
			break;

		case 8:
			onSetting();
			break;

		default:
			return super.onOptionsItemSelected(item);

		}
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		int nNewLocale;
		CMLog.w(tag, "onConfigurationChanged()");

		// Texts are re-set only when the locale type actually changed.
		nNewLocale = Utils.getLocaleType(_newConfig.locale);
		if (m_nLocaleCode != nNewLocale) {
			m_nLocaleCode = nNewLocale;
			setText();
		}

		// An orientation change dismisses popups, because they are positioned for the old layout,
		// and queues a full rebuild. Without an orientation change, only icon visibility is
		// reapplied.
		if (m_nOrientation != _newConfig.orientation) {
			dismissPopupWindow();
			try {
				m_oHandler.sendEmptyMessage(HANDLE_MESAGE_ORIENTATION_CHANGE);
			} catch (InflateException e) {
				e.printStackTrace();
				finish();
				super.onConfigurationChanged(_newConfig);
				return;
			} catch (OutOfMemoryError e) {
				Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_LONG).show();
				moveTaskToBack(true);
				android.os.Process.killProcess(android.os.Process.myPid());
				super.onConfigurationChanged(_newConfig);
				return;
			}
		} else {
			setIconVisibility();
		}
		super.onConfigurationChanged(_newConfig);
	}

	@Override
	public void ctx_onActivityResult(int _requestCode, int _resultCode, Intent _intentData) {
		super.ctx_onActivityResult(_requestCode, _resultCode, _intentData);
		// Requests 4096, 4097 and 4100 form the startup chain: logo, then registration or
		// agreement, then license check. m_bLogoCompleted becomes true only when the chain ends,
		// and the next resume then loads the tiles.
		switch (_requestCode) {
		case 4096:
			if (_resultCode == android.app.Activity.RESULT_OK && _intentData != null) {
				// checkLicenseChecking runs first. If it starts the license screen, the
				// registration check waits for the 4100 result. A cancelled or empty logo result
				// finishes the activity.
				if (checkLicenseChecking() && checkUserRegist()) {
					// 라이선스 확인 했음
					m_bLogoCompleted = true;
				}
			} else {
				finish();
				m_bLogoCompleted = true;
			}
			break;
		// The registration and agreement screens both return here, and any result ends the chain.
		case 4097:
			m_bLogoCompleted = true;
			break;
		case 4100:
			// After a passed license check, registration is checked next. A result other than OK
			// finishes the activity.
			if (_resultCode == android.app.Activity.RESULT_OK) {
				if (checkUserRegist()) {
					m_bLogoCompleted = true;
				}
			} else {
				finish();
			}
			break;
		case PODefine.Request.DIALOG_ADD_ACCOUNT:
			if (_resultCode == android.app.Activity.RESULT_OK) {
				// Once an account is added, the cloud list is reopened after a short delay so that
				// the new account appears in it.
				m_oHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						showCloudPopup();
					}
				}, CLOUD_POPUP_DELAY);
			} else if (_resultCode == android.app.Activity.RESULT_CANCELED) {
				dismissPopupWindow();
				onToastMessage(Activity.getString(this, R.string.fm_err_canceled_by_user));
			} else if (_resultCode == PODefine.Result.RESULT_ADD_DEVICE_CLOUD) {
				dismissPopupWindow();
			}
			// Undoes the pressed background set when the add-account button in AccountAdapter was
			// tapped.
			if (m_btnButton != null) {
				m_btnButton.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.btn_default_normal));
				m_btnButton = null;
			}
			break;
		case PODefine.Request.DIALOG_AUTO_RECOVERY:
			// Marked done whatever the result, so the prompt does not return on the next resume.
			m_bRecoveryCompleted = true;
			if (_resultCode == android.app.Activity.RESULT_OK) {
				Intent oIntentCmd = new Intent(this, OfficeLauncherActivity.class);
				oIntentCmd.putExtra("INTCMD", 0);
				oIntentCmd.putExtra("key_filename", m_strOpenPath);
				Activity.startActivity(this, oIntentCmd);
			}
			break;
		case PODefine.Request.DIALOG_OPEN_DOCUMENT:
			// Shows a toast only for the cancel or sync-failure results from FileSyncActivity. Any
			// other result leaves nMsgId at 0 and shows nothing.
			int nMsgId = 0;
			switch (_resultCode) {
			case PODefine.Result.RESULT_FILE_SYNC_CANCEL:
				nMsgId = R.string.fm_err_canceled_by_user;
				break;
			case PODefine.Result.RESULT_FILE_SYNC_FAIL:
				nMsgId = R.string.po_msg_thumbnail_open_fail;
				break;
			}
			if (nMsgId > 0)
				onToastMessage(Activity.getString(this, nMsgId));
			break;
		} // End - switch( _requestCode )

	}

	private boolean checkUserRegist() {
		// Returns true when no registration is needed or it is already done. Type 1 accepts a
		// saved registration or a one-week grace period still running; type 2 accepts boolean
		// preference 84. Otherwise it starts the matching screen with request 4097 and returns
		// false. Other types, or the feature switched off, return true.
		boolean bRegist = true;
		if (CMModelDefine.B.USE_USER_REGISTER()) {
			switch (CMModelDefine.I.REGISTER_TYPE()) {
			case 1: {
				if (getStateUserRegisterAdded() || isExpirationWeek()) {
					return true;
				}
				bRegist = false;
				Intent oIntentCmd = new Intent(this, UserRegister.class);
				startActivityForResult(oIntentCmd, 4097);
				return false;
			}

			case 2: {
				if (RuntimeConfig.getInstance().getBooleanPreference(this, 84, false) == true) {
					return true;
				}
				bRegist = false;
				Intent oIntentCmd = new Intent(this, LicenseAgreement.class);
				startActivityForResult(oIntentCmd, 4097);
				return false;
			}
			}
		}
		return bRegist;
	}

	private boolean checkLicenseChecking() {
		// Loads the engine interface if it is missing, then reads the license value. Any value
		// other than 2 starts the check screen with request 4100 and returns false, so the caller
		// waits for that result.
		boolean bLicenseCheck = true;
		if (CMModelDefine.useLicenseCheckActivty()) {
			String strPackage = Activity.getPackageName(this);
			InterfaceManager.getInstance().setPackageName(strPackage);
			if (EvInterface.getInterface() == null) {
				EvInterface.getInterface(Activity.getApplicationInfo(this).dataDir);
			}
			int nLicenseVerify = OfficeLicenseManager.getLicenseValue();
			if (nLicenseVerify != 2) {
				Intent oIntentCmd = new Intent(this, LicenseCheckActivity.class);
				startActivityForResult(oIntentCmd, 4100);
				bLicenseCheck = false;
			}
		}
		return bLicenseCheck;
	}

	/**
	 * 하드웨어 버튼의 키 입력을 받는다.
	 */
	@Override
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		// Ctrl+Up moves focus to the more button. Every key still reaches the superclass.
		boolean bControlKey = (event.getMetaState() & KeyEvent.META_CTRL_ON) == KeyEvent.META_CTRL_ON;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			if (bControlKey) {
				m_ibMenuMore.requestFocus();
		    }
		}
		bRet = super.ctx_onKeyDown(keyCode, event);
		return bRet;
	}

	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		boolean bRet = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back while a delete button is showing only leaves delete mode. The key is consumed,
			// so the activity is not closed.
			if(isThumbLongClick) {
				setThumbnailPageInfo();
				onToastMessage(Activity.getString(this, R.string.fm_err_canceled_by_user));
			    return true;
			}
			break;
		case KeyEvent.KEYCODE_MENU:
			// m_bMenuKeyDown blocks a second popup while one opened by the menu key is showing.
			// One vendor string is excluded. The flag is cleared when no popup ended up showing,
			// and the key returns false in every case.
			if(!m_bMenuKeyDown && !CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
				m_bMenuKeyDown = true;

				showActionBarMorePopup();
			}

			if (m_oMenuPopup == null || (m_oMenuPopup != null && !m_oMenuPopup.isShowing())) {
				m_bMenuKeyDown = false;
			}

			return false;
		// F1 opens help and Alt focuses the more button; both keys then still reach the
		// superclass.
		case KeyEvent.KEYCODE_F1:
        	onHelp();
        	break;
		case KeyEvent.KEYCODE_ALT_LEFT:
		case KeyEvent.KEYCODE_ALT_RIGHT:
            m_ibMenuMore.requestFocus();
            break;
		}
		bRet = super.ctx_onKeyUp(keyCode, event);
		return bRet;
	}

	private void onOrientationChanged() {
		// Runs from the handler. It re-reads the orientation and rebuilds everything through
		// setLayout, after which every widget field refers to the new views.
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

		if (CMModelDefine.B.HIDE_INDICATOR_BAR()) {
			Utils.fullScreenActivity(this);
		} else {
			Utils.setScreenMode(getWindow(), m_nOrientation);
		}

		setLayout();
		// Popup offsets converted to px for the current density, used by the two action-bar
		// popups.
		m_nOffsetX = Utils.dipToPixel(this, 73.0f);
		m_nMoreOffsetX = Utils.dipToPixel(this, 96.0f);

		m_layoutTitle.setBackgroundColor(Activity.getResources(this).getColor(R.color.po_home_bg));
		m_tvTitle.setBackgroundResource(R.drawable.actionbar_title_bi);
		m_tvTitle.setFocusable(true);

		// The portrait title bar is 48dp tall and the landscape one 40dp. The recent area takes
		// the scaled heights computed by setThumbnailSize.
		if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
			LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();
			layoutParam.height = (int) Utils.dipToPx(this, 48.0f);
			m_layoutTitle.setLayoutParams(layoutParam);

			// 세로 모드로 전환시 Layout의 Height를 다시 설정해준다.
			layoutParam = (LinearLayout.LayoutParams) m_layoutRecent.getLayoutParams();
			layoutParam.height = m_nRecentViewPortHeight;
			m_layoutRecent.setLayoutParams(layoutParam);
		} else {
			LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();
			layoutParam.height = (int) Utils.dipToPx(this, 40.0f);
			m_layoutTitle.setLayoutParams(layoutParam);

			// 가로 모드로 전환시 Layout의 Height를 다시 설정해준다.
			layoutParam = (LinearLayout.LayoutParams) m_layoutRecent.getLayoutParams();
			layoutParam.height = m_nRecentViewLandHeight;
			m_layoutRecent.setLayoutParams(layoutParam);
		}
		/* 스크린 방향전환시 썸네일을 리로드 함   */
		if(isThumbLongClick)
		{
			// Rotation cancels delete mode, since the rebuild below recreates the tiles without
			// it.
			onToastMessage(Activity.getString(this, R.string.fm_err_canceled_by_user));
		}
        setThumbnailPageInfo();
	}

	private void setLayout() {
		// Picks one of four layouts by tablet and orientation, then binds all widgets and
		// listeners. Any view references taken before this call become stale.
		if (MyApplication.getIsPad()) {
			if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
				setContentView(R.layout.po_home_view_portrait_pad);
			} else {
				setContentView(R.layout.po_home_view_landscape_pad);
			}
		} else {
			if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
				setContentView(R.layout.po_home_view_portrait);
			} else {
				setContentView(R.layout.po_home_view_landscape);
			}
		}

		m_layoutRoot = (LinearLayout) findViewById(R.id.RootView);
		// A touch anywhere on the root leaves delete mode. Returning false lets the touch continue
		// to the child views.
		m_layoutRoot.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(isThumbLongClick) {
					setThumbnailPageInfo();
					onToastMessage(Activity.getString(OfficeHomeActivity.this, R.string.fm_err_canceled_by_user));
				 }
				 return false;
			}
		});
		m_layoutTitle = (LinearLayout) findViewById(R.id.cm_title_bar);
		m_tvTitle = (TextView) findViewById(R.id.cm_title_text);
		m_layoutRecent = (LinearLayout) findViewById(R.id.home_recent);
		m_layoutBottom = (LinearLayout) findViewById(R.id.home_bottom);
		m_layoutBottomIcon = (LinearLayout) findViewById(R.id.home_icon);
		m_layoutTvBrowser = (LinearLayout) findViewById(R.id.ll_home_tv_browser);
		m_layoutTvTypes = (LinearLayout) findViewById(R.id.ll_home_tv_types);
		m_layoutTvFavorites = (LinearLayout) findViewById(R.id.ll_home_tv_favorites);
		m_layoutTvBroadcast = (LinearLayout) findViewById(R.id.ll_home_tv_broadcast);
		m_layoutTvAllTypes = (LinearLayout) findViewById(R.id.ll_home_tv_all_types);
		m_tvBrowser = (TextView) findViewById(R.id.home_tv_browser);
		m_tvTypes = (TextView) findViewById(R.id.home_tv_types);
		m_tvFavorites = (TextView) findViewById(R.id.home_tv_favorites);
		m_tvAllTypes = (TextView) findViewById(R.id.home_tv_all_types);
		m_tvBroadcast = (TextView) findViewById(R.id.home_tv_broadcast);
		m_vpRecent = (ViewPager) findViewById(R.id.pager);
		m_layoutNoRecent = (LinearLayout) findViewById(R.id.home_no_recent);
		m_layoutNoRecent.setVisibility(View.GONE);
		m_tvNoRecent = (TextView) findViewById(R.id.home_no_recent_text);
		m_tvBrowser.setText(R.string.po_title_browser);
		m_tvTypes.setText(R.string.po_title_types);
		m_tvFavorites.setText(R.string.po_title_favorite);
		setNoticeButton();

		m_layoutIbBrowser = (LinearLayout) findViewById(R.id.ll_home_ico_browser);
		m_layoutIbTypes = (LinearLayout) findViewById(R.id.ll_home_ico_types);
		m_layoutIbFavorites = (LinearLayout) findViewById(R.id.ll_home_ico_favorites);
		m_layoutIbAllTypes = (LinearLayout) findViewById(R.id.ll_home_ico_all_types);
		m_layoutIbBroadcast = (LinearLayout) findViewById(R.id.ll_home_ico_broadcast);
		m_ibBrowser = (ImageButton) findViewById(R.id.home_ico_browser);
		m_ibTypes = (ImageButton) findViewById(R.id.home_ico_types);
		m_ibFavorites = (ImageButton) findViewById(R.id.home_ico_favorites);
		m_ibAllTypes = (ImageButton) findViewById(R.id.home_ico_all_types);
		m_ibBroadcast = (ImageButton) findViewById(R.id.home_ico_broadcast);
		m_ibNewForm = (ImageButton) findViewById(R.id.title_menu_new);

		// The new-document button is shown only when an editor is configured.
		if(CMModelDefine.B.HAS_EDITOR()){
			m_ibNewForm.setVisibility(View.VISIBLE);
		}else{
			m_ibNewForm.setVisibility(View.GONE);
		}

		m_ibNewForm.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(OfficeHomeActivity.this, m_layoutTitle, m_ibNewForm, R.string.cm_tooltip_new_form);
				return true;
			}
		});
		m_ibMenuMore = (ImageButton) findViewById(R.id.title_menu_more);
		m_ibMenuMore.setVisibility(View.VISIBLE);
		m_ibMenuMore.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(OfficeHomeActivity.this, m_layoutTitle, m_ibMenuMore, R.string.cm_tooltip_more);
				return true;
			}
		});

		// Utils.isButtonEnable and setButtonDisable act as a shared guard against double taps
		// across the home buttons.
		m_ibBrowser.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Utils.isButtonEnable()) {
					Utils.setButtonDisable();

					RuntimeConfig oConfig = RuntimeConfig.getInstance();
					// If string preference 3 is unset, the local browser opens at the path in
					// preference 15. If it is set and preference 4 names a cloud other than Local,
					// a saved account matching that cloud and account is reopened instead.
					String strPath = oConfig.getStringPreference(OfficeHomeActivity.this, 3, null);
					if (strPath == null) {
						strPath = oConfig.getStringPreference(OfficeHomeActivity.this, 15, null);
					}
					else {
						String strLastCloud = oConfig.getStringPreference(OfficeHomeActivity.this, 4, null);
						if (strLastCloud != null) {
							// strTmp[0] is the text before the first "<>". For "A<>b<>c" the cloud
							// is "A", the account "b" and the file id "c"; a value with only two
							// parts has no file id.
							String[] strTmp = strLastCloud.substring(0, strLastCloud.indexOf("<>")).split("<>");
							String cloudName = strTmp[0];
							if (!cloudName.equals("Local")) {
								String[] tmp = strLastCloud.split("<>");
								String strAccountName = tmp[1];
								String strFileId = null;
								if(tmp.length == 3)
									strFileId = tmp[2];

								// 마지막 접속 Cloud를 실행
								ArrayList<WebAccountListItem> oAccountList = WebAccountManager.getInstance(OfficeHomeActivity.this).getWebAccountList();

								// Starts the cloud browser for the first saved account whose
								// account and cloud names both match, then returns. If nothing
								// matches, control falls through to the local browser.
								if (oAccountList != null && oAccountList.size() != 0) {
									for (int i = 0; i < oAccountList.size(); i++) {
										// Cloud 이름과 계정 이름이 일치하는 객체가 있을 경우 처리
										if (strAccountName.equals(oAccountList.get(i).name) && cloudName.equals(oAccountList.get(i).cloudName)) {
											Intent oIntentWebAction = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
											oIntentWebAction.putExtra("key_list_type", 2);
											oIntentWebAction.putExtra("key_storage_type", 2);
											oIntentWebAction.putExtra("key_service_type", oAccountList.get(i).serviceType);
											oIntentWebAction.putExtra("key_account_id", oAccountList.get(i).name);
											oIntentWebAction.putExtra("key_account_nickname", oAccountList.get(i).nickName);
											oIntentWebAction.putExtra("key_account_token1", oAccountList.get(i).authToken1);
											oIntentWebAction.putExtra("key_account_token2", oAccountList.get(i).authToken2);
											oIntentWebAction.putExtra("key_is_account", oAccountList.get(i).isAccount);
											oIntentWebAction.putExtra("key_storage_path", strPath);
											if(strFileId != null)
												oIntentWebAction.putExtra("key_file_id", strFileId);
											startActivityForResult(oIntentWebAction, PODefine.Request.DIALOG_MAIN_CLOUDS);
											return;
										}
									}
								}
							}
						}
					}
					// When this path source is enabled, its path replaces the one read from
					// preferences for the local browser.
					if(DeviceConfig.DropboxDI.USE_DROPBOX_DI()){
						strPath = DeviceConfig.DropboxDI.getDeviceCloudPath();
					}

					Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
					oIntentCmd.putExtra("key_list_type", 1);
					// Local로 실행시 접속 상태를 보여주기 위해 필드를 추가.
					oIntentCmd.putExtra("key_storage_type", 1);
					oIntentCmd.putExtra("key_storage_path", strPath);
					startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_MAIN_BROWSER);
				}
			}
		});

		// Each home button opens OfficeHomeSwitch with its own list type and request code, after
		// taking the shared button guard.
		m_ibTypes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Utils.isButtonEnable()) {
					Utils.setButtonDisable();
					Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
					oIntentCmd.putExtra("key_list_type", 4);
					startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_MAIN_TYPES);
				}
			}
		});

		m_ibFavorites.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Utils.isButtonEnable()) {
					Utils.setButtonDisable();
					Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
					oIntentCmd.putExtra("key_list_type", 5);
					startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_MAIN_FAVORITE);
				}
			}
		});

		m_ibAllTypes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if( Utils.isButtonEnable() ) {
					Utils.setButtonDisable();
					Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
					oIntentCmd.putExtra("key_list_type", 3);
					startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_MAIN_ALLTYPES);
				}
			}
		});

		m_ibBroadcast.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (Utils.isButtonEnable()) {
					Utils.setButtonDisable();
					Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
					oIntentCmd.putExtra("key_list_type", 7);
					startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_MAIN_BROADCAST);
				}
			}
		});

		// Opens the new-document popup after taking the shared button guard.
		m_ibNewForm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Utils.isButtonEnable()) {
					Utils.setButtonDisable();
					showActionBarNewFormPopup();
				}
			}
		});

		m_ibMenuMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Utils.isButtonEnable()) {
					Utils.setButtonDisable();
					showActionBarMorePopup();
				}
			}
		});

		// Applies texts and hides the buttons whose features are off, on the freshly inflated
		// views.
		setText();
		setIconVisibility();
	}

	private void setThumbnailPageInfo() {
		// Rebuilds the item list, then sets a new adapter so the pager recreates every page. This
		// rebuild is also how delete mode and stale tiles are cleared.
		createThumbnails();
		isThumbLongClick = false;
		m_oRecentAdapter = new RecentPagerAdapter();
		m_vpRecent.setAdapter(m_oRecentAdapter);
		// Shows indicators for the existing pages and restores the page index. The index is 0
		// after a resume, otherwise the page last selected.
		setNavigatorLayout();
		setNavigator(m_nCurrentThumbnailPage);
		m_vpRecent.setCurrentItem(m_nCurrentThumbnailPage);
		// Touching the pager in delete mode cancels that mode. Returning false keeps swiping
		// working.
		m_vpRecent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(isThumbLongClick) {
					setThumbnailPageInfo();
					onToastMessage(Activity.getString(OfficeHomeActivity.this, R.string.fm_err_canceled_by_user));
				}
				return false;
			}
		});

		// Keeps the indicator dots in step with swipes.
		m_vpRecent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setNavigator(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});
	}

	private TableLayout makeThumbnailPage(int position, int totalThumbNumber, int rowNumber, int columnNumber, int itemWidth) {
		// Each page holds 4 tiles in both orientations (2x2 or 4x1), so page p starts at item p*4.
		// For example, page 1 shows items 4 to 7.
		int itemIndex = (position * 4);
		TableLayout tableLayout = new TableLayout(this);
		tableLayout.setGravity(Gravity.CENTER);
		FavoriteListManager oFavoriteCount = FavoriteListManager.getInstance(this);
		for (int i = 0; i < rowNumber; i++) {
			TableRow tableRow = new TableRow(this);
			tableRow.setGravity(Gravity.CENTER_HORIZONTAL);

			// Every cell is inflated, even past the end of the list. For those extra cells the
			// outer view keeps its size while the tile inside is hidden, so the grid keeps its
			// shape.
			for (int j = 0; j < columnNumber; j++) {
				LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.po_home_thumbnail, null);
				RelativeLayout relativeLayout = (RelativeLayout) citrix.android.view.View.findViewById(view, R.id.home_thumbnail_view);
				relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, m_nThumbnailViewHeight));

				final LinearLayout thumbnailView = (LinearLayout) citrix.android.view.View.findViewById(view, R.id.home_thumbnail_layout);
				thumbnailView.setBackgroundResource(R.drawable.home_thumbnail_bg);
				RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) thumbnailView.getLayoutParams();
				layoutParam.height = m_nThumbnailViewHeight;
				thumbnailView.setLayoutParams(layoutParam);

				final ImageView orginThumbnailView = (ImageView) citrix.android.view.View.findViewById(view, R.id.home_thumbnail_image);
				LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) orginThumbnailView.getLayoutParams();
				imageParam.height = m_nThumbnailImageHeight;
				orginThumbnailView.setLayoutParams(imageParam);

				final TextView thumbnailName = (TextView) citrix.android.view.View.findViewById(view, R.id.home_thumbnail_name);
				LinearLayout.LayoutParams nameParam = (LinearLayout.LayoutParams) thumbnailName.getLayoutParams();
				nameParam.height = m_nThumbnailTextHeight;
				thumbnailName.setLayoutParams(nameParam);
				if (MyApplication.getIsPad()) {
					thumbnailName.setTextSize(12);
				}

				final ImageView thumbnailfavorite = (ImageView) citrix.android.view.View.findViewById(view, R.id.home_thumbnail_favorite);

				final ImageButton thumbnailDelete = (ImageButton) citrix.android.view.View.findViewById(view, R.id.home_thumbnail_delete);
				layoutParam = (RelativeLayout.LayoutParams) thumbnailDelete.getLayoutParams();
				layoutParam.height = m_nThumbnailDeleteHeight;
				thumbnailDelete.setLayoutParams(layoutParam);
				// The delete button's id stores its item index, and its click handler reads it
				// back. It is set before itemIndex advances below.
				thumbnailDelete.setId(itemIndex);
				thumbnailDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ImageButton findImageButton = (ImageButton) v;
						int nClickId = findImageButton.getId();
						FileListItem fileListItem = m_oFileListItems.get(nClickId);
						// An entry with an empty path, meaning a sample, is not deleted. The pages
						// are rebuilt and a failure message is shown instead.
						if (fileListItem.path.equals("")) {
							setThumbnailPageInfo();
							onToastMessage(Activity.getString(OfficeHomeActivity.this, R.string.po_msg_thumbnail_delete_fail));
						} else {
							String fullpath = fileListItem.getAbsolutePath();
							// serviceType -1 marks a local file. Cloud entries also need their
							// service type and account to find their records.
							if(fileListItem.serviceType == -1) {
								RecentFileManager.getInstance().deleteFile(OfficeHomeActivity.this, fullpath);

								ThumbnailManager.getInstance(OfficeHomeActivity.this).deleteFile(fullpath);
							} else {
								RecentFileManager.getInstance().deleteFile(OfficeHomeActivity.this, fullpath, fileListItem.serviceType, fileListItem.accountId);

								ThumbnailManager.getInstance(OfficeHomeActivity.this).deleteFile(fullpath, fileListItem.serviceType, fileListItem.accountId);
							}
						}
						// Rebuilding the pages shows the shortened list and ends delete mode.
						setThumbnailPageInfo();
					}
				});

				// Only cells that have an item get content and listeners; the rest are hidden in
				// the else branch.
				if (itemIndex < totalThumbNumber) {

					FileListItem oItem = m_oFileListItems.get(itemIndex);
					// Favorite mark: local files are matched by path; cloud files by path, account
					// and the service name looked up from serviceType.
					if(oItem.serviceType == -1) {
						if (oFavoriteCount.isAddedFavorite(oItem.getAbsolutePath())) {
							thumbnailfavorite.setVisibility(View.VISIBLE);
						}
					} else {
						if(WebStorageAPI.WSConfigDataList != null) {
							String strServiceName = WebStorageAPI.WSConfigDataList.get(oItem.serviceType).WSName;
							if (oFavoriteCount.isAddedWebFavorite(oItem.getAbsolutePath(), oItem.accountId, strServiceName)) {
								thumbnailfavorite.setVisibility(View.VISIBLE);
							}
						}
					}

					// Cached thumbnail for the file. A null result falls back to a placeholder
					// drawable below.
					Bitmap orginThumbnail = null;
					if (m_oFileListItems.get(itemIndex).serviceType == -1) {
						File oFile = new File(oItem.getAbsolutePath());
						orginThumbnail = ThumbnailManager.getInstance(this).getThumbnail(this, oFile);
					}
					else {
						orginThumbnail = ThumbnailManager.getInstance(this).getThumbnail(
								this, m_oFileListItems.get(itemIndex).getAbsolutePath(), m_oFileListItems.get(itemIndex).serviceType, m_oFileListItems.get(itemIndex).accountId);
					}

                    // Drives only the pressed colors and returns false, so click and long-click
                    // still fire. On a move, the pressed look follows whether the finger is still
                    // inside the tile's bounds.
                    thumbnailView.setOnTouchListener(new View.OnTouchListener() {
						boolean result = true;
						Rect r = new Rect();
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch(event.getAction()) {
							case MotionEvent.ACTION_CANCEL:
								thumbnailName.setTextColor(Activity.getResources(OfficeHomeActivity.this).getColor(R.color.po_home_file_name_normal));
								thumbnailView.setBackgroundResource(R.drawable.home_thumbnail_bg);
								break;
							case MotionEvent.ACTION_DOWN:
								thumbnailName.setTextColor(Activity.getResources(OfficeHomeActivity.this).getColor(R.color.po_home_file_name_pressed));
								thumbnailView.setBackgroundResource(R.drawable.home_thumbnail_bg_pressed);
								break;
							case MotionEvent.ACTION_MOVE:
								v.getDrawingRect(r);
								result = r.contains((int)event.getX(), (int)event.getY());
								if(result) {
									thumbnailView.setBackgroundResource(R.drawable.home_thumbnail_bg_pressed);
									thumbnailName.setTextColor(Activity.getResources(OfficeHomeActivity.this).getColor(R.color.po_home_file_name_pressed));
								} else {
									thumbnailView.setBackgroundResource(R.drawable.home_thumbnail_bg);
									thumbnailName.setTextColor(Activity.getResources(OfficeHomeActivity.this).getColor(R.color.po_home_file_name_normal));
								}
								break;
							case MotionEvent.ACTION_UP:
								thumbnailName.setTextColor(Activity.getResources(OfficeHomeActivity.this).getColor(R.color.po_home_file_name_normal));
								thumbnailView.setBackgroundResource(R.drawable.home_thumbnail_bg);
								v.getDrawingRect(r);
								result = r.contains((int)event.getX(), (int)event.getY());
								if(!result) {
								}
					            break;
							}
							return false;
						}
					});

					// A tap in delete mode cancels that mode. Otherwise the tag gives the item
					// index, and isExecute blocks a second launch until ctx_onResume or a failure
					// clears it.
					thumbnailView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(isThumbLongClick) {
								setThumbnailPageInfo();
								onToastMessage(Activity.getString(OfficeHomeActivity.this, R.string.fm_err_canceled_by_user));
							} else {
								int nClickId =-1;
								if(v.getTag() != null)
									nClickId  = (Integer) v.getTag();
								if (nClickId != -1 && !isExecute) {
									isExecute = true;
									excuteFile(nClickId);
								}
							}
						}
					});

					// A first long click on a non-sample tile enters delete mode, swapping the
					// name for the delete button. A long click while already in delete mode
					// cancels it. Returning true stops a click from following.
					thumbnailView.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							if (!isThumbLongClick) {
								int nClickId = (Integer) v.getTag();
								FileListItem fileListItem = m_oFileListItems.get(nClickId);
								if (!fileListItem.path.equals("")) {

									isThumbLongClick = true;
									thumbnailName.setVisibility(View.GONE);
									thumbnailDelete.setVisibility(View.VISIBLE);
								}
							} else {
								setThumbnailPageInfo();
								onToastMessage(Activity.getString(OfficeHomeActivity.this, R.string.fm_err_canceled_by_user));
							}
							return true;
						}
					});

					// The tag holds this tile's item index, which the click and long-click
					// listeners read.
					thumbnailView.setTag(itemIndex);

					if (orginThumbnail != null) {
						orginThumbnailView.setImageBitmap(orginThumbnail);
						// Images taller than wide get the portrait padding; all others get the
						// landscape padding.
						if (orginThumbnail.getHeight() > orginThumbnail.getWidth()) {
							orginThumbnailView.setPadding(m_nThumbnailPortLeftMargin, m_nThumbnailPortTopMargin,
									m_nThumbnailPortLeftMargin, m_nThumbnailPortTopMargin);
						} else {
							orginThumbnailView.setPadding(m_nThumbnailLandLeftMargin, m_nThumbnailLandTopMargin,
									m_nThumbnailLandLeftMargin, m_nThumbnailLandTopMargin);
						}
					} else {
						Drawable drawable = null;
						boolean isPortraitImage = true;
						// Samples use built-in artwork chosen by extension, with a separate set
						// for Chinese locales. Other files get a background picked from the type
						// code returned by FileUtils.
						if (m_oFileListItems.get(itemIndex).path.equals("")) {
							if (Locale.getDefault().toString().startsWith(Locale.CHINESE.toString())) {
								if (m_oFileListItems.get(itemIndex).ext.equals("docx")) {
									drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_sampledoc_word_cn);
									drawable.setCallback(null);
									isPortraitImage = true;
								} else if (m_oFileListItems.get(itemIndex).ext.equals("pptx")) {
									drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_sampledoc_slide_cn);
									drawable.setCallback(null);
									isPortraitImage = false;
								} else if (m_oFileListItems.get(itemIndex).ext.equals("xlsx")) {
									drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_sampledoc_sheet_cn);
									drawable.setCallback(null);
									isPortraitImage = false;
								}
							} else {
								if (m_oFileListItems.get(itemIndex).ext.equals("docx")) {
									drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_sampledoc_word_eng);
									drawable.setCallback(null);
									isPortraitImage = true;
								} else if (m_oFileListItems.get(itemIndex).ext.equals("pptx")) {
									drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_sampledoc_slide_eng);
									drawable.setCallback(null);
									isPortraitImage = false;
								} else if (m_oFileListItems.get(itemIndex).ext.equals("xlsx")) {
									drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_sampledoc_sheet_eng);
									drawable.setCallback(null);
									isPortraitImage = false;
								}
							}
						} else {
							int nType = FileUtils.getTypeByFileName(m_oFileListItems.get(itemIndex).getFullFileName());
							if (nType == 2 || nType == 5) {
								drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_dummybg_slide);
								drawable.setCallback(null);
								isPortraitImage = false;
							} else if (nType == 3 || nType == 6) {
								drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_dummybg_sheet);
								drawable.setCallback(null);
								isPortraitImage = false;
							} else if(nType == 14){
								drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_dummybg_zip);
								drawable.setCallback(null);
								isPortraitImage = false;
							} else if (nType == 10) {
								drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_dummybg_img);
								drawable.setCallback(null);
								isPortraitImage = false;
							} else if (nType == 8) {
								drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_dummybg_txt);
								drawable.setCallback(null);
								isPortraitImage = true;
							} else {
								drawable = Activity.getResources(this).getDrawable(R.drawable.home_thumbnail_dummybg_wordpdf);
								drawable.setCallback(null);
								isPortraitImage = true;
							}
						}

						orginThumbnailView.setImageDrawable(drawable);
						if (isPortraitImage) {
							orginThumbnailView.setPadding(m_nThumbnailPortLeftMargin, m_nThumbnailPortTopMargin,
									m_nThumbnailPortLeftMargin, m_nThumbnailPortTopMargin);
						} else {
							orginThumbnailView.setPadding(m_nThumbnailLandLeftMargin, m_nThumbnailLandTopMargin,
									m_nThumbnailLandLeftMargin, m_nThumbnailLandTopMargin);
						}
					}
					orginThumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);

					// Boolean preference 13, default true, selects the full name with extension;
					// when false, the name alone is shown.
					if (RuntimeConfig.getInstance().getBooleanPreference(this, 13, true)) {
						thumbnailName.setText(m_oFileListItems.get(itemIndex).getFullFileName());
					} else {
						thumbnailName.setText(m_oFileListItems.get(itemIndex).name);
					}
					thumbnailName.setPadding((int) Utils.dipToPx(this, 7f), 0, (int) Utils.dipToPx(this, 7f), 0);

					// itemIndex advances here, so the icon lookup below uses itemIndex-1 to refer
					// to this same item.
					itemIndex++;

					// An icon id of 0 from getDocumentTypeIcon means no icon is drawn beside the
					// name.
					int nIconId = getDocumentTypeIcon(m_oFileListItems.get(itemIndex-1).getFullFileName());
					thumbnailName.setCompoundDrawablePadding((int) Utils.dipToPx(this, 4.5f));
					thumbnailName.setCompoundDrawablesWithIntrinsicBounds(nIconId,0,0,0);
				} else {
					thumbnailView.setVisibility(View.GONE);
				}


				// Item과 Item 사이 마진
				TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

				// Uses the same scaling base as setThumbnailSize: width pixels in portrait, height
				// pixels in landscape.
				int margin = Activity.getResources(this).getDisplayMetrics().widthPixels;
				if( m_nOrientation == Configuration.ORIENTATION_LANDSCAPE){
					margin = Activity.getResources(this).getDisplayMetrics().heightPixels;
				}
				if (MyApplication.getIsPad()) {
					// Each cell gets a scaled left margin, with a base of 30 on tablets and 6 on
					// phones out of 720.
					tableRowParams.leftMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN_PAD);
				} else {
					tableRowParams.leftMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN);
				}

				tableRow.addView(view, tableRowParams);
			}
			// Item row 와 row 사이 마진
			TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

			int margin = Activity.getResources(this).getDisplayMetrics().widthPixels;
			if (m_nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				margin = Activity.getResources(this).getDisplayMetrics().heightPixels;
			}
			// Every row except the last gets a bottom gap of the same scaled size.
			if (i != rowNumber - 1) {
				if (MyApplication.getIsPad()) {
					tableLayoutParams.bottomMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN_PAD);
				} else {
					tableLayoutParams.bottomMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN);
				}
			}
			// Item row 와 row 사이 마진 x 만큼 띄어쓰기
			if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
				// Side margins have a base of 48 in portrait and 13 in landscape, the same values
				// the adapter subtracts when computing tile width.
				tableLayoutParams.leftMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN_PORT);
				tableLayoutParams.rightMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN_PORT);
			} else {
				tableLayoutParams.leftMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN_LAND);
				tableLayoutParams.rightMargin = resizePixelByWidth(margin, THUMBNAIL_MARGIN_LAND);
			}
			tableLayout.addView(tableRow, tableLayoutParams);
		}

		return tableLayout;
	}

	private void setThumbnailSize() {
		// Scales all tile sizes from their 720-based values, using widthPixels in portrait and
		// heightPixels in landscape. With a 1080 base, the phone tile height is 379*1080/720 = 568
		// after integer division, and the portrait recent height is 1146.
		int margin = Activity.getResources(this).getDisplayMetrics().widthPixels;
		if (m_nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			margin = Activity.getResources(this).getDisplayMetrics().heightPixels;
		}

		/* 디바이스 크기별 썸네일 크기 조정 */
		m_nRecentViewPortHeight = resizePixelByWidth(margin, RECENT_VIEW_PORT_HEIGHT);
		m_nRecentViewLandHeight = resizePixelByWidth(margin, RECENT_VIEW_LAND_HEIGHT);

		// Tablets use their own, smaller base values.
		if (MyApplication.getIsPad()) {
			m_nThumbnailViewHeight = resizePixelByWidth(margin, THUMBNAIL_VIEW_HEIGTH_PAD);
			m_nThumbnailImageHeight = resizePixelByWidth(margin, THUMBNAIL_IMAGE_HEIGTH_PAD);
			m_nThumbnailTextHeight = resizePixelByWidth(margin, THUMBNAIL_TEXT_HEIGTH_PAD);
			m_nThumbnailDeleteHeight = resizePixelByWidth(margin, THUMBNAIL_DELETE_HEIGTH_PAD);
			m_nThumbnailPortTopMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_PORT_TOP_MARGIN_PAD);
			m_nThumbnailPortLeftMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_PORT_LEFT_MARGIN_PAD);
			m_nThumbnailLandTopMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_LAND_TOP_MARGIN_PAD);
			m_nThumbnailLandLeftMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_LAND_LEFT_MARGIN_PAD);
		} else {
			m_nThumbnailViewHeight = resizePixelByWidth(margin, THUMBNAIL_VIEW_HEIGTH);
			m_nThumbnailImageHeight = resizePixelByWidth(margin, THUMBNAIL_IMAGE_HEIGTH);
			m_nThumbnailTextHeight = resizePixelByWidth(margin, THUMBNAIL_TEXT_HEIGTH);
			m_nThumbnailDeleteHeight = resizePixelByWidth(margin, THUMBNAIL_DELETE_HEIGTH);
			m_nThumbnailPortTopMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_PORT_TOP_MARGIN);
			m_nThumbnailPortLeftMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_PORT_LEFT_MARGIN);
			m_nThumbnailLandTopMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_LAND_TOP_MARGIN);
			m_nThumbnailLandLeftMargin = resizePixelByWidth(margin, NOSOFTKEY_THUMBNAIL_LAND_LEFT_MARGIN);
		}
	}

	private void createThumbnails() {
		CMLog.d(tag, "createThumbnails()");

		// Builds the tile list in two steps: sample items from assets under sample/, then recent
		// files from RecentFileManager with samples appended while room remains.
		if (m_oSampleItems != null) {
			m_oSampleItems.clear();
		}
		AssetManager assetManager = Activity.getResources(this).getAssets();
		try {
			m_oSampleItems = new ArrayList<FileListItem>();
			// Only the three known sample names become items. Each has a hide flag stored in
			// boolean preferences 130 to 132, for docx, pptx and xlsx in that order.
			String[] sampleFileNames = assetManager.list("sample");
			FileListItem docxItem = null;
			FileListItem pptxItem = null;
			FileListItem xlsxItem = null;
			boolean bDocSampleHide = false;
			boolean bPptSampleHide = false;
			boolean bXlsSampleHide = false;

			for (String item : sampleFileNames)
			{
				if (item.equals(SAMPLE_FILE_DOCX)) {
					docxItem = new FileListItem();
					docxItem.name = FileUtils.getFileNameWithoutExt(sampleFileNames[0]);
					docxItem.ext = "docx";
					bDocSampleHide = RuntimeConfig.getInstance().getBooleanPreference(this, 130, false);
				}
				else if (item.equals(SAMPLE_FILE_PPTX)) {
					pptxItem = new FileListItem();
					pptxItem.name = FileUtils.getFileNameWithoutExt(sampleFileNames[1]);
					pptxItem.ext = "pptx";
					bPptSampleHide = RuntimeConfig.getInstance().getBooleanPreference(this, 131, false);
				}
				else if (item.equals(SAMPLE_FILE_XLSX)) {
					xlsxItem = new FileListItem();
					xlsxItem.name = FileUtils.getFileNameWithoutExt(sampleFileNames[2]);
					xlsxItem.ext = "xlsx";
					bXlsSampleHide = RuntimeConfig.getInstance().getBooleanPreference(this, 132, false);
				}
			}

			// hide된 샘플은 제외 하고 정상적으로 있는 파일만 추가.
			if( docxItem != null && !bDocSampleHide ) {
				m_oSampleItems.add(docxItem);
			}
			if( pptxItem != null && !bPptSampleHide ) {
				m_oSampleItems.add(pptxItem);
			}
			if( xlsxItem != null && !bXlsSampleHide ) {
				m_oSampleItems.add(xlsxItem);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (m_oFileListItems != null) {
			m_oFileListItems.clear();
		}

		// Samples fill the gap below m_nMaxRecentCount in the order docx, pptx, xlsx. With 2
		// recent files and a cap of 4, the first two visible samples are added.
		m_oFileListItems = RecentFileManager.getInstance().getRecentFiles(this);
		if (m_oFileListItems.size() < m_nMaxRecentCount) {
			 if( m_oFileListItems.size() < m_nMaxRecentCount && m_oSampleItems.size() >= 1)
				 m_oFileListItems.add(m_oSampleItems.get(0));
			 if( m_oFileListItems.size() < m_nMaxRecentCount && m_oSampleItems.size() >= 2)
				 m_oFileListItems.add(m_oSampleItems.get(1));
			 if( m_oFileListItems.size() < m_nMaxRecentCount && m_oSampleItems.size() >= 3)
				 m_oFileListItems.add(m_oSampleItems.get(2));
		} else {
			// Once recents reach the cap, all three sample hide flags are saved as true. Samples
			// then stay hidden even if the recent list later drops below the cap.
			RuntimeConfig.getInstance().setBooleanPreference(this, 132, true);
			RuntimeConfig.getInstance().setBooleanPreference(this, 131, true);
			RuntimeConfig.getInstance().setBooleanPreference(this, 130, true);
		}
		// Shows the empty message only when there are neither recent files nor samples.
		if (m_oFileListItems == null || m_oFileListItems.size() == 0) {
			m_layoutNoRecent.setVisibility(View.VISIBLE);
		} else {
			m_layoutNoRecent.setVisibility(View.GONE);
		}

	}

	private int getDocumentTypeIcon(String _strPath) {
	// Maps the text after the last dot, lowercased in Locale.ROOT, to an icon. "Report.DOCX" gives
	// "docx", and a name with no dot gives an empty extension. Tablets use the ico_file set and
	// phones the home_ico_file set; unknown extensions return 0.
	int nIconId = 0;
	int nFindIndex=_strPath.lastIndexOf('.');
	String strExt;

	if(nFindIndex < 0 ) {
		strExt = "";
	}
	else {
		strExt = _strPath.substring(nFindIndex+1);
		strExt = strExt.toLowerCase(Locale.ROOT);
	}
	if (MyApplication.getIsPad()) {
		if(strExt.toLowerCase().equals("doc") || strExt.toLowerCase().equals("dot")) {
			nIconId = R.drawable.ico_file_doc;
		} else if(strExt.toLowerCase().equals("docx") || strExt.toLowerCase().equals("dotx")) {
			nIconId = R.drawable.ico_file_docx;
		} else if(strExt.toLowerCase().equals("ppt")) {
			nIconId = R.drawable.ico_file_ppt;
		} else if(strExt.toLowerCase().equals("pptx") ) {
			nIconId = R.drawable.ico_file_pptx;
		} else if(strExt.toLowerCase().equals("pps") || strExt.toLowerCase().equals("ppsx")) {
			nIconId = R.drawable.ico_file_pps;
		} else if(strExt.toLowerCase().equals("xls") || strExt.toLowerCase().equals("xlt")) {
			nIconId = R.drawable.ico_file_xls;
		} else if(strExt.toLowerCase().equals("xlsx") || strExt.toLowerCase().equals("xltx")) {
			nIconId = R.drawable.ico_file_xlsx;
		} else if(strExt.toLowerCase().equals("pdf")) {
			nIconId = R.drawable.ico_file_pdf;
		} else if(strExt.toLowerCase().equals("txt") || strExt.toLowerCase().equals("asc")) {
			nIconId = R.drawable.ico_file_txt;
		} else if(strExt.toLowerCase().equals("hwp")) {
			nIconId = R.drawable.ico_file_hwp;
		} else if(strExt.toLowerCase().equals("rtf")) {
			nIconId = R.drawable.ico_file_rtf;
		} else if(strExt.toLowerCase().equals("csv")) {
			nIconId = R.drawable.ico_file_csv;
		} else {
			// All of these image extensions share one icon.
			if ( strExt.toLowerCase().equals("jpg")  || strExt.toLowerCase().equals("jpeg") ||
					strExt.toLowerCase().equals("bmp")  || strExt.toLowerCase().equals("gif")  ||
					strExt.toLowerCase().equals("png")  || strExt.toLowerCase().equals("tif")  ||
					strExt.toLowerCase().equals("tiff") || strExt.toLowerCase().equals("wmf")  ||
					strExt.toLowerCase().equals("emf")  || strExt.toLowerCase().equals("wbmp") ||
					strExt.toLowerCase().equals("pcx")  || strExt.toLowerCase().equals("dib")  ) {
				nIconId = R.drawable.ico_file_image;
			}
		}
	} else {
		if(strExt.toLowerCase().equals("doc") || strExt.toLowerCase().equals("dot")) {
			nIconId = R.drawable.home_ico_file_doc;
		} else if(strExt.toLowerCase().equals("docx") || strExt.toLowerCase().equals("dotx")) {
			nIconId = R.drawable.home_ico_file_docx;
		} else if(strExt.toLowerCase().equals("ppt")) {
			nIconId = R.drawable.home_ico_file_ppt;
		} else if(strExt.toLowerCase().equals("pptx") ) {
			nIconId = R.drawable.home_ico_file_pptx;
		} else if(strExt.toLowerCase().equals("pps") || strExt.toLowerCase().equals("ppsx")) {
			nIconId = R.drawable.home_ico_file_pps;
		} else if(strExt.toLowerCase().equals("xls") || strExt.toLowerCase().equals("xlt")) {
			nIconId = R.drawable.home_ico_file_xls;
		} else if(strExt.toLowerCase().equals("xlsx") || strExt.toLowerCase().equals("xltx")) {
			nIconId = R.drawable.home_ico_file_xlsx;
		} else if(strExt.toLowerCase().equals("pdf")) {
			nIconId = R.drawable.home_ico_file_pdf;
		} else if(strExt.toLowerCase().equals("txt") || strExt.toLowerCase().equals("asc")) {
			nIconId = R.drawable.home_ico_file_txt;
		} else if(strExt.toLowerCase().equals("hwp")) {
			nIconId = R.drawable.home_ico_file_hwp;
		} else if(strExt.toLowerCase().equals("rtf")) {
			nIconId = R.drawable.home_ico_file_rtf;
		} else if(strExt.toLowerCase().equals("csv")) {
			nIconId = R.drawable.home_ico_file_csv;
		} else {
			if ( strExt.toLowerCase().equals("jpg")  || strExt.toLowerCase().equals("jpeg") ||
					strExt.toLowerCase().equals("bmp")  || strExt.toLowerCase().equals("gif")  ||
					strExt.toLowerCase().equals("png")  || strExt.toLowerCase().equals("tif")  ||
					strExt.toLowerCase().equals("tiff") || strExt.toLowerCase().equals("wmf")  ||
					strExt.toLowerCase().equals("emf")  || strExt.toLowerCase().equals("wbmp") ||
					strExt.toLowerCase().equals("pcx")  || strExt.toLowerCase().equals("dib")  ) {
				nIconId = R.drawable.home_ico_image;
			}
		}
	}

	return nIconId;
	}

    /**
     * Supplies one TableLayout per page from makeThumbnailPage. The constructor fixes the grid
     * shape, the tile width and the page count in m_nThumbNailPageNumver for the current list.
     */
    private class RecentPagerAdapter extends PagerAdapter {

		int totalThumbNumber;
	    int rowNumber;
	    int columNumber;
	    int division;
	    int remind;
	    int itemWidth;
	    int pageThumbNumber;

		public RecentPagerAdapter() {
			WindowManager wm = (WindowManager) Activity.getSystemService(OfficeHomeActivity.this, Context.WINDOW_SERVICE);
		    // The display's width and height decide the landscape formula, while the margin base
		    // follows m_nOrientation.
		    int width = wm.getDefaultDisplay().getWidth();
		    int height = wm.getDefaultDisplay().getHeight();

		    int margin =  Activity.getResources(OfficeHomeActivity.this).getDisplayMetrics().widthPixels;
		    if(m_nOrientation == Configuration.ORIENTATION_LANDSCAPE){
		    	margin = Activity.getResources(OfficeHomeActivity.this).getDisplayMetrics().heightPixels;
		    }
		    // Tile width is the screen width minus two side margins and the gaps between columns,
		    // divided by the column count. Phone portrait at 720 gives (720-2*48-6)/2 = 309;
		    // landscape 1280x720 gives (1280-2*13-3*6)/4 = 309. Tablets also subtract 40 or 60.
		    if (MyApplication.getIsPad()) {
			    if (width > height) {
				    /* LandScape */
				    itemWidth = (width
				    		- resizePixelByWidth(margin, THUMBNAIL_MARGIN_LAND) * 2
				    		- resizePixelByWidth(margin, THUMBNAIL_MARGIN_PAD) * 3) / 4 - 40;
				} else {
					/* Portrait */
					itemWidth = (width
							- resizePixelByWidth(margin, THUMBNAIL_MARGIN_PORT) * 2
							- resizePixelByWidth(margin, THUMBNAIL_MARGIN_PAD)) / 2 - 60;
				}

			} else {
				if (width > height) {
					/* LandScape */
					itemWidth = (width
							- resizePixelByWidth(margin, THUMBNAIL_MARGIN_LAND) * 2
							- resizePixelByWidth(margin, THUMBNAIL_MARGIN) * 3) / 4;
				} else {
					/* Portrait */
					itemWidth = (width
							- resizePixelByWidth(margin, THUMBNAIL_MARGIN_PORT) * 2
							- resizePixelByWidth(margin, THUMBNAIL_MARGIN)) / 2;
				}
			}

		    // Portrait is 2x2 and landscape 4x1. The p*4 start index in makeThumbnailPage relies
		    // on both layouts holding 4 tiles.
		    if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
		    	columNumber = 2;
		    	rowNumber = 2;
		    } else {
		    	columNumber = 4;
		    	rowNumber = 1;
		    }

		    // The page count rounds up: 7 items at 4 per page make 1 full page plus 3 items, so 2
		    // pages. An empty list gives 0 pages.
		    if( m_oFileListItems != null ) {
			    totalThumbNumber = m_oFileListItems.size();
			    if( totalThumbNumber == 0 ) {
			    	m_nThumbNailPageNumver = 0;
			    } else {
				    pageThumbNumber = columNumber * rowNumber;
				    division = (totalThumbNumber / (pageThumbNumber));
				    remind = totalThumbNumber % (pageThumbNumber);
				    m_nThumbNailPageNumver = division;
				    if (remind != 0) {
					    m_nThumbNailPageNumver += 1;
				    }
			    }
		    }
		}

		@Override
		public int getCount() {
			return m_nThumbNailPageNumver;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position){
			TableLayout tableLayout = new TableLayout(OfficeHomeActivity.this);
			TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
			// The tile width passed on is 2 pixels narrower than the computed width.
			tableLayout = makeThumbnailPage(position, totalThumbNumber, rowNumber, columNumber, itemWidth - 2);
			// The page is inserted into the pager and returned as its key; isViewFromObject
			// compares by identity.
			citrix.android.view.ViewGroup.addView((ViewPager) container, tableLayout, 0, tableLayoutParams);
			return tableLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages leaving the pager are removed, and they are rebuilt from scratch when needed
			// again.
			citrix.android.view.ViewGroup.removeView((ViewPager) container, (View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (View) object;
		}
    }


    public void setNavigator(int aPageIndex) {
		CMLog.d(tag, "setNavigator() aItemIndex = " + aPageIndex);
		// Ignores indexes at or beyond the page count. Otherwise it highlights the chosen
		// indicator, dims the others, and records the page in m_nCurrentThumbnailPage for the next
		// rebuild. Indexes without an indicator view give null and are skipped.
		if( aPageIndex < m_nThumbNailPageNumver ) {
			for (int i = 0; i < m_nThumbNailPageNumver; i++) {
				ImageView imgView = getImageView(i);
				if (imgView != null) {
					if (i == aPageIndex) {
						m_nCurrentThumbnailPage = aPageIndex;
						imgView.setImageResource(R.drawable.home_indicator_focus);
					} else {
						imgView.setImageResource(R.drawable.home_indicator_normal);
					}
				}
			}
		}

    }

	public void setNavigatorLayout() {
		CMLog.d(tag, "setNavigatorLayout()");
		// Shows one indicator container per existing page and hides the rest.
		for (int i = 0; i < m_nMaxThumbNailPage; i++) {
			LinearLayout oLayout = getNAvigatorLayout(i);
			if (oLayout != null) {
				if (i < m_nThumbNailPageNumver) {
					oLayout.setVisibility(View.VISIBLE);
				} else {
					oLayout.setVisibility(View.GONE);
				}
			}
		}
	}

    public LinearLayout getNAvigatorLayout(int aPageIndex) {
        LinearLayout oLayout = null;
        // Indexes 0 to 4 map to the five indicator containers; any other index returns null.
        switch (aPageIndex) {
        case 0:
        	oLayout = (LinearLayout) findViewById(R.id.ll_navi_01);
            break;
        case 1:
        	oLayout = (LinearLayout) findViewById(R.id.ll_navi_02);
            break;
        case 2:
        	oLayout = (LinearLayout) findViewById(R.id.ll_navi_03);
            break;
        case 3:
        	oLayout = (LinearLayout) findViewById(R.id.ll_navi_04);
            break;
        case 4:
        	oLayout = (LinearLayout) findViewById(R.id.ll_navi_05);
            break;
        default:
            break;
        }
        return oLayout;
    }

    public ImageView getImageView(int aItemIndex) {
        ImageView oImageView = null;
        // Indexes 0 to 4 map to the five indicator images; any other index returns null.
        switch (aItemIndex) {
        case 0:
            oImageView = (ImageView) findViewById(R.id.navi_01);
            break;
        case 1:
            oImageView = (ImageView) findViewById(R.id.navi_02);
            break;
        case 2:
            oImageView = (ImageView) findViewById(R.id.navi_03);
            break;
        case 3:
            oImageView = (ImageView) findViewById(R.id.navi_04);
            break;
        case 4:
            oImageView = (ImageView) findViewById(R.id.navi_05);
            break;
        default:
            break;
        }
        return oImageView;
    }

	public final void excuteFile(int a_nIndex){
		CMLog.d(tag, "excuteFile(), a_nIndex = " + a_nIndex);
		// A negative index or a missing list does nothing except clear isExecute, so later taps
		// still work.
		if(a_nIndex >= 0 && m_oFileListItems != null && m_oFileListItems.get(a_nIndex) != null) {
			FileListItem oItem = m_oFileListItems.get(a_nIndex);
			// For a sample entry, the asset is copied into a temp file in the cache directory and
			// opened as a template. In Chinese locales, _chn is inserted before the extension in
			// the asset name.
			if (m_oFileListItems.get(a_nIndex).path.equals("")) {
				AssetManager assetManager = Activity.getResources(this).getAssets();
				try {
					InputStream is;
					if (Locale.getDefault().toString().startsWith(Locale.CHINESE.toString())) {
						String strFileName = oItem.getFullFileName();
						int nPoint = strFileName.lastIndexOf(".");
						// Splits the name at its last dot, so "a.docx" gives "a" and ".docx".
						String strFile = strFileName.substring(0, nPoint);
						String strExt = strFileName.substring(nPoint);
						is = assetManager.open("sample/" + strFile + "_chn" + strExt);
					} else {
						String strFileName = oItem.getFullFileName();
						int nPoint = strFileName.lastIndexOf(".");
						String strFile = strFileName.substring(0, nPoint);
						String strExt = strFileName.substring(nPoint);
						is = assetManager.open("sample/" + strFile + strExt);
					}

					File cacheDir = Activity.getCacheDir(this);
					if (!cacheDir.exists()) {
						cacheDir.mkdir();
					}
					// A unique temp name with the item's extension keeps each copy from
					// overwriting an earlier one.
					File tempFile = File.createTempFile("sample", "." + oItem.ext, cacheDir);
					FileOutputStream fos = new FileOutputStream(tempFile);
					byte[] buffer = new byte[1024];
					int read = 0;
					// Copies 1 KB at a time until read reports the end of the stream.
					while ((read = is.read(buffer)) > 0) {
						fos.write(buffer, 0, read);
					}
					is.close();
					fos.close();
					String strPath = tempFile.getAbsolutePath();
					// Suggested name for the new document on external storage, passed as
					// key_new_file.
					File file = new File(Environment.getExternalStorageDirectory().toString(), oItem.getFullFileName());
					Intent oIntentCmd = new Intent(this, OfficeLauncherActivity.class);
					oIntentCmd.putExtra("INTCMD", 0);
					oIntentCmd.putExtra("key_new_file", file.getAbsolutePath());
					// createTempFile always yields a path, so the command becomes 3, with the temp
					// file as the template.
					if (strPath != null && strPath.length() != 0) {
						oIntentCmd.putExtra("INTCMD", 3);
						oIntentCmd.putExtra("key_template_file", strPath);
					}
					Activity.startActivity(this, oIntentCmd);
				}
				catch (IOException e) {
					// On a copy failure the guard is released, so the tile can be tapped again.
					isExecute = false;
				}

			} else {
				if( oItem.serviceType == -1) {//로컬 파일
					if( oItem.ext.equalsIgnoreCase("zip") ) {//zip 파일이면 UnzipFileListActivity로 실행 시킨다.
						Intent oIntentCmd = new Intent(this, UnzipFileListActivity.class);
						oIntentCmd.putExtra("key_zip_file", oItem.getAbsolutePath());
						oIntentCmd.putExtra("key_zip_move", false);
						oIntentCmd.putExtra("key_zip_unuse_extract", false);
				        startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_OPEN_EXTRACT);
					}
					else{
						Intent oIntentCmd = new Intent(this, OfficeLauncherActivity.class);
						oIntentCmd.putExtra("INTCMD", 0);
						oIntentCmd.putExtra("key_filename", oItem.getAbsolutePath());
						Activity.startActivity(this, oIntentCmd);					}
					// A local file is recorded again in the recent list after it is launched.
					RecentFileManager.getInstance().InsertFileInfoToDB(this, oItem.getAbsolutePath());
				} else {//웹 스토리지 파일
					// Cloud files need the network. Without a connection, the guard is released
					// and nothing is launched.
					if (!Utils.isNetworkConnected(this)) {
						onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
						isExecute = false;
						return;
					}
					// The file is recorded with its cloud metadata before the download starts.
					// FileSyncActivity's result is handled under DIALOG_OPEN_DOCUMENT.
					RecentFileManager.getInstance().InsertFileInfoToDB(this, oItem.getAbsolutePath(), oItem.size, oItem.updateTime, oItem.serviceType, oItem.accountId, oItem.fileId, oItem.parentFileId,oItem.contentSrc);
					Intent oIntentCmd = new Intent(this, FileSyncActivity.class);//파일 다운로드 Activity
					oIntentCmd.putExtra("key_sync_current_file", oItem.getAbsolutePath());
					oIntentCmd.putExtra("key_sync_file_path", oItem.path);
					oIntentCmd.putExtra("key_sync_target_id", oItem.parentFileId);
					oIntentCmd.putExtra("key_sync_file_id", oItem.fileId);
					oIntentCmd.putExtra("key_sync_storage_id", oItem.accountId);
					oIntentCmd.putExtra("key_contentsrc", oItem.contentSrc);
					oIntentCmd.putExtra("key_sync_service_type", oItem.serviceType);
					oIntentCmd.putExtra("key_sync_updatetime", oItem.updateTime);
					oIntentCmd.putExtra("key_sync_size", oItem.size);
					startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_OPEN_DOCUMENT);
				}
			}
		} else { // 다른 곳에서 그냥 빠져나온경우에도 false 상태로 만들기 위해 분기문으로 처리
			isExecute = false;
		}

	}

	private void setIconVisibility() {
		// Only hides the entries whose home feature is off; it never makes them visible.
		if( !CMModelDefine.HOME.USE_BROWSER() ) {
			m_layoutIbBrowser.setVisibility(View.GONE);
			m_layoutTvBrowser.setVisibility(View.GONE);
		}
		if( !CMModelDefine.HOME.USE_TYPES() ) {
			m_layoutIbTypes.setVisibility(View.GONE);
			m_layoutTvTypes.setVisibility(View.GONE);
		}
		if( !CMModelDefine.HOME.USE_FAVORITE() ) {
			m_layoutIbFavorites.setVisibility(View.GONE);
			m_layoutTvFavorites.setVisibility(View.GONE);
		}
		if( !CMModelDefine.HOME.USE_ALLTYPES() ){
			m_layoutIbAllTypes.setVisibility(View.GONE);
			m_layoutTvAllTypes.setVisibility(View.GONE);
		}
		if( !CMModelDefine.HOME.USE_BROADCAST(this) ) {
			m_layoutIbBroadcast.setVisibility(View.GONE);
			m_layoutTvBroadcast.setVisibility(View.GONE);
		}
	}

	private void setText() {
		// Looks the views up again so it works on whichever layout is current, then re-applies the
		// localized strings after a locale change.
		m_layoutTitle = (LinearLayout) findViewById(R.id.cm_title_bar);
		m_layoutBottom = (LinearLayout) findViewById(R.id.home_bottom);
		m_tvTitle = (TextView) findViewById(R.id.cm_title_text);
		LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) m_tvTitle.getLayoutParams();
		layoutParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		layoutParam.gravity = Gravity.CENTER_VERTICAL;
		m_tvTitle.setLayoutParams(layoutParam);

		m_layoutTvBrowser = (LinearLayout) findViewById(R.id.ll_home_tv_browser);
		m_layoutTvTypes = (LinearLayout) findViewById(R.id.ll_home_tv_types);
		m_layoutTvFavorites = (LinearLayout) findViewById(R.id.ll_home_tv_favorites);
		m_tvNoRecent = (TextView) findViewById(R.id.home_no_recent_text);
		m_tvBrowser = (TextView) findViewById(R.id.home_tv_browser);
		m_tvTypes = (TextView) findViewById(R.id.home_tv_types);
		m_tvFavorites = (TextView) findViewById(R.id.home_tv_favorites);
		m_tvAllTypes = (TextView) findViewById(R.id.home_tv_all_types);
		m_tvBroadcast = (TextView) findViewById(R.id.home_tv_broadcast);
		m_tvNoRecent.setText(R.string.fm_msg_no_recent);
		m_tvBrowser.setText(R.string.po_title_browser);
		m_tvTypes.setText(R.string.po_title_types);
		m_tvFavorites.setText(R.string.po_title_favorite);
		m_tvAllTypes.setText(R.string.po_title_all_types);
		m_tvBroadcast.setText(R.string.po_title_broadcast);

	}


	private void setNoticeButton(){
		// Needs m_tvTitle, which setLayout binds. With a new notice, both the title and the notice
		// icon open it; otherwise both stop being clickable.
		m_ibNotice = (ImageButton)findViewById(R.id.title_notice);
		if(NoticeNotifyManager.hasNewNotice()) {
			m_ibNotice.setVisibility(View.VISIBLE);
			m_tvTitle.setOnClickListener(onNoticeListener);
			m_ibNotice.setOnClickListener(onNoticeListener);
		} else {
			m_ibNotice.setVisibility(View.GONE);
			m_tvTitle.setClickable(false);
			m_ibNotice.setClickable(false);
		}
	}

	/**
	 * dismiss popup menu
	 *
	 * return true, if popup menu exist and been dismiss
	 */
	private boolean dismissPopupWindow() {
		// Closes at most one popup per call, checking the menu popup first. Returns false when
		// neither popup exists.
		boolean bResult = true;

		if (m_oMenuPopup != null) {
			m_oMenuPopup.dismiss();
			m_oMenuPopup = null;
		} else if (mCloudsPopup != null) {
			mCloudsPopup.dismiss();
			mCloudsPopup = null;
		} else {
			bResult = false;
		}
		return bResult;
	}

	private void setActionBarList(int _nMenuID) {
		// Builds m_oActionList for menu 0 (new documents) or menu 99 (settings). With
		// USE_DEFAULT_FORMAT set and int preference 11 not equal to 1, ids 20, 22 and 24 with doc,
		// xls and ppt icons are used; otherwise ids 21, 23 and 25. Text item 26 always comes last.
		m_oActionList = new ArrayList<FileActionBarItem>();

		switch (_nMenuID) {
		case 0:
			if(CMModelDefine.B.USE_DEFAULT_FORMAT()){
				if(RuntimeConfig.getInstance().getIntPreference(this, 11, 1) == 1){
					m_oActionList.add(new FileActionBarItem(21, R.drawable.ico_file_docx, Activity.getString(this, R.string.po_menu_item_new_doc)));
					m_oActionList.add(new FileActionBarItem(23, R.drawable.ico_file_xlsx, Activity.getString(this, R.string.po_menu_item_new_xls)));
					m_oActionList.add(new FileActionBarItem(25, R.drawable.ico_file_pptx, Activity.getString(this, R.string.po_menu_item_new_ppt)));
				}
				else{
					m_oActionList.add(new FileActionBarItem(20, R.drawable.ico_file_doc, Activity.getString(this, R.string.po_menu_item_new_doc)));
					m_oActionList.add(new FileActionBarItem(22, R.drawable.ico_file_xls, Activity.getString(this, R.string.po_menu_item_new_xls)));
					m_oActionList.add(new FileActionBarItem(24, R.drawable.ico_file_ppt, Activity.getString(this, R.string.po_menu_item_new_ppt)));
				}
			}
			else{
				m_oActionList.add(new FileActionBarItem(21, R.drawable.ico_file_docx, Activity.getString(this, R.string.po_menu_item_new_doc)));
				m_oActionList.add(new FileActionBarItem(23, R.drawable.ico_file_xlsx, Activity.getString(this, R.string.po_menu_item_new_xls)));
				m_oActionList.add(new FileActionBarItem(25, R.drawable.ico_file_pptx, Activity.getString(this, R.string.po_menu_item_new_ppt)));
			}
			m_oActionList.add(new FileActionBarItem(26, R.drawable.ico_file_txt, Activity.getString(this, R.string.po_menu_item_new_txt)));
            break;

		case 99:
			m_oActionList.add(new FileActionBarItem(8, 0, Activity.getString(this, R.string.po_menu_item_setting)));
			break;
		}
	}

	/**
	 * show [new from] popup menu
	 */
	private void showActionBarNewFormPopup() {
		LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
		setActionBarList(0);
		FileActionBarAdapter oFileBarAdapter = new FileActionBarAdapter(this, m_oActionList);
		View menuView = inflater.inflate(R.layout.fm_actionbar_popup, null);
		ListView listView = (ListView) citrix.android.view.View.findViewById(menuView, R.id.fm_more_list);

		listView.setAdapter(oFileBarAdapter);
		listView.setOnItemClickListener(m_oItemClickListener);

		int nHorizontalOffset = m_nOffsetX;
		int nPopupWidth = Utils.dipToPixel(this, NEW_FORM_POPUP_WIDTH);

		listView.measure(0, 0);
		// The height is 44dp per item plus 1 pixel; at density 2 with 4 items that is 88*4+1 =
		// 353. It is capped at the root view's height minus the button's height.
		int nPopupHeight = 0;
		if (m_oActionList.size() != 0)
			nPopupHeight = Utils.dipToPixel(Activity.getApplicationContext(this), 44) * m_oActionList.size() + 1;

		// Widened if the longest label does not fit; see fitToTheItemWidth.
		int[] padding = fitToTheItemWidth(nPopupWidth, nHorizontalOffset);
		nPopupWidth = padding[0];
		nHorizontalOffset = padding[1];

		// 아이콘 좌표를 얻음
		final int[] location = new int[2];
		m_ibNewForm.getLocationInWindow(location);
		Rect attachRect = new Rect();
		m_ibNewForm.getGlobalVisibleRect(attachRect);

		int nTop = attachRect.bottom - attachRect.top;

		// 아래에 뜨도록 상단을 더함
		int nMaxHeight;
		m_layoutRoot.getGlobalVisibleRect(attachRect);
		nMaxHeight = attachRect.bottom - attachRect.top;

		nMaxHeight -= nTop;
		if (nPopupHeight > nMaxHeight) {
			nPopupHeight = nMaxHeight;
		}

		m_oMenuPopup = new PopupWindow(menuView, nPopupWidth, nPopupHeight);
		m_oMenuPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
		m_oMenuPopup.setFocusable(true);
		m_oMenuPopup.setTouchable(true);
		m_oMenuPopup.setOutsideTouchable(true);
		m_oMenuPopup.setClippingEnabled(false);
		m_oMenuPopup.setOnDismissListener(m_oDismissListener);
		// Anchored at the top right, just below the button's position in the window.
		m_oMenuPopup.showAtLocation(m_ibNewForm, Gravity.TOP | Gravity.RIGHT, 0, location[1] + nTop);
		m_oMenuPopup.update();
		// The selected look stays until m_oDismissListener clears it.
		m_ibNewForm.setSelected(true);

	}

	/**
	 * show [more] popup menu
	 */
	private void showActionBarMorePopup() {
		LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
		setActionBarList(99);

		FileActionBarAdapter oFileBarAdapter = new FileActionBarAdapter(this, m_oActionList);
		View menuView = inflater.inflate(R.layout.fm_actionbar_popup, null);
		ListView listView = (ListView) citrix.android.view.View.findViewById(menuView, R.id.fm_more_list);
		listView.setAdapter(oFileBarAdapter);
		listView.setOnItemClickListener(m_oItemClickListener);

		int nHorizontalOffset = m_nMoreOffsetX;
		int nPopupWidth = Utils.dipToPixel(this, MORE_POPUP_WIDTH);

	    listView.measure(0, 0);
	    int nPopupHeight = 0;
	    if(m_oActionList.size() != 0)
	    	nPopupHeight = (Utils.dipToPixel(Activity.getApplicationContext(this), 44)) * m_oActionList.size() + 1;

	    Rect rectgle= new Rect();
	    m_ibMenuMore.getGlobalVisibleRect(rectgle);
	    // The space available runs from the button's bottom to the bottom of the decor view, and
	    // the popup height is capped to it.
	    int nMaxHeight = rectgle.bottom;

	    int[] padding = fitToTheItemWidth(nPopupWidth, nHorizontalOffset);
		nPopupWidth = padding[0];
		nHorizontalOffset = padding[1];

		View decorView = getWindow().getDecorView();
		nMaxHeight = decorView.getBottom() - nMaxHeight;
		if(nPopupHeight > nMaxHeight) {
			nPopupHeight = nMaxHeight;
		}

		m_oMenuPopup = new PopupWindow(menuView, nPopupWidth, nPopupHeight);
		m_oMenuPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
		m_oMenuPopup.setFocusable(true);
		m_oMenuPopup.setTouchable(true);
		m_oMenuPopup.setOutsideTouchable(true);
		m_oMenuPopup.setClippingEnabled(false);

		// When the popup was opened by the menu key, its content view takes key focus so that a
		// second menu press dismisses it. The listener consumes every key while the popup has
		// focus.
		if(m_bMenuKeyDown) {
			m_oMenuPopup.getContentView().setFocusableInTouchMode(true);
			m_oMenuPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_MENU){
						dismissPopupWindow();
						m_bMenuKeyDown = true;
					}
					return true;
				}
			});
		}
		m_oMenuPopup.setOnDismissListener(m_oDismissListener);
		// Drops down under the more button, shifted left by the offset.
		m_oMenuPopup.showAsDropDown(m_ibMenuMore, (-nHorizontalOffset), 0);
		m_oMenuPopup.update();
		m_ibMenuMore.setSelected(true);
	}

	final void showCloudPopup(){
		// Closes any open popup, then builds the list. It holds saved accounts, or, when there are
		// none, one entry per configured storage service with serviceType equal to its index.
		// Installable packages are then appended, and the add-account entry is added only when
		// real accounts exist.
		dismissPopupWindow();
		boolean bAccount = true;
		ArrayList<WebAccountListItem> oAccountList = WebAccountManager.getInstance(this).getWebAccountList();
		if( oAccountList == null || oAccountList.size() == 0 ) {

			bAccount = false;
			if (oAccountList == null) {
				oAccountList = new ArrayList<WebAccountListItem>();
			}
			if (WebStorageAPI.WSConfigDataList != null) {
				if (oAccountList.isEmpty()) {
					for (int i = 0; i < WebStorageAPI.WSConfigDataList.size(); i++) {
						WebAccountListItem oListItem = new WebAccountListItem();
						oListItem.isFolder = true;
						oListItem.isAccount = false;
						oListItem.type = 0;
						oListItem.name = WebStorageAPI.WSConfigDataList.get(i).WSName;
						oListItem.serviceType = i;
						oAccountList.add(oListItem);
					}
				}
			}

		}

		if (MyApplication.m_oPackageList != null && MyApplication.m_oPackageList.isEmpty() == false) {
			WebPackageManager oPackageManager = WebPackageManager.getInstance(this);
			for (int i = 0; i < MyApplication.m_oPackageList.size(); i++) {
				WebAccountListItem oListItem = new WebAccountListItem();
				oListItem.isFolder = true;
				oListItem.isAccount = false;
				oListItem.type = 0;
				oListItem.name = oPackageManager.getServiceName(MyApplication.m_oPackageList.get(i));
				oListItem.path = MyApplication.m_oPackageList.get(i);
				// For package entries, serviceType is the package index and path is set.
				// AccountAdapter and the click listeners use the path to tell these entries apart.
				oListItem.serviceType = i;
				oAccountList.add(oListItem);
			}
		}

		if(bAccount)
			oAccountList.add(getAddAccountMenuItem());
		m_oAccountAdapter = new AccountAdapter(this, oAccountList);

		LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
		View CloudView = inflater.inflate(R.layout.po_home_cloud_popup, null);
		ListView listCloud = (ListView) citrix.android.view.View.findViewById(CloudView, R.id.po_cloud_list);
		listCloud.setAdapter(m_oAccountAdapter);

		listCloud.setOnItemClickListener(m_oAccountListener);

		if(bAccount)
		{
			// A long click on an account asks to remove it and stores it for onRemoveAccount. The
			// add entry is ignored, and the device cloud account shows an error instead.
			listCloud.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
					WebAccountListItem account = (WebAccountListItem) m_oAccountAdapter.getItem(position);
					if (isAddAccountItem(account)) {
						return true;
					}
					String strCloudname = WebStorageAPI.WSConfigDataList.get(account.serviceType).WSName;
					if(DeviceConfig.DeviceCloud.useDeviceCloud()
							&& DeviceConfig.DeviceCloud.getServiceName().equals(strCloudname)) {
						onToastMessage(Activity.getString(OfficeHomeActivity.this, R.string.po_err_delete_device_config_account));
					} else if (isAddAccountItem(account) == false) {
						m_oRemoveItem = account;
						m_oFileDialog = new FileManagerDialog(OfficeHomeActivity.this, account);
						m_oFileDialog.removeAccountDlg(account.nickName);
					}
					return true;
				}
			});
		}

		// Bubble style: a PopupWindow centered on the root, sized to fit the widest label.
		if(CMModelDefine.B.USE_BUBBLE_POPUP())
		{
			int baseWidth = 0;
			int minWidth = Utils.dipToPixel(this, 205.33f);
			int maxWidth = Utils.dipToPixel(this, 258.67f);
			int maxCount = 8;
			if(m_nOrientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				maxWidth = Utils.dipToPixel(this, 338.67f);
				maxCount = 4;
			}
			TextView textView = new TextView(this);
			textView.setWidth(maxWidth);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.33f);
			// 가장 긴 글자를 파악한다.
			for(int i=0;i<m_oAccountAdapter.getCount();i++)
			{
				// Each label's width is the sum of its per-character widths plus 1 pixel per
				// character. The nickname is measured when it is non-empty, otherwise the name.
				WebAccountListItem account = (WebAccountListItem) m_oAccountAdapter.getItem(i);
				String strCloudname;
				if(account.nickName.length()>0){
				  strCloudname = account.nickName;
				}
				else{
				  strCloudname = account.name;
				}
				float[] widths = new float[strCloudname.length()];
				int nText = textView.getPaint().getTextWidths(strCloudname, widths);
				int nTextWidth = 0;
				for (int j = 0; j < nText; j++) {
					nTextWidth += (widths[j] + 1);
				}
				if(baseWidth < nTextWidth)
				{
					baseWidth = nTextWidth;
				}
			}
			// The popup width is the widest label plus 53dp, clamped between minWidth and
			// maxWidth. The height is 17dp plus 43.34dp per row, for at most 8 rows in portrait
			// and 4 in landscape.
			int nPopupWidth = baseWidth + Utils.dipToPixel(this, 53);
			if(nPopupWidth < minWidth)
			{
				nPopupWidth = minWidth;
			}
			if(nPopupWidth > maxWidth)
			{
				nPopupWidth = maxWidth;
			}
			int nCount = oAccountList.size();
			if(nCount > maxCount)
				nCount = maxCount;
			int nPopupHeight = Utils.dipToPixel(this,17) + Utils.dipToPixel(this, 43.34f)*nCount;


			m_oMenuPopup = new PopupWindow(CloudView, nPopupWidth, nPopupHeight);
			m_oMenuPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));

			m_oMenuPopup.setFocusable(true);
			m_oMenuPopup.setTouchable(true);
			m_oMenuPopup.setOutsideTouchable(true);
			m_oMenuPopup.setClippingEnabled(false);

			m_oMenuPopup.setOnDismissListener(m_oDismissListener);
			m_oMenuPopup.showAtLocation(m_layoutRoot, Gravity.CENTER, 0, 0);
			m_oMenuPopup.update();
			return;
		}

		// Otherwise the list is shown in a dialog; the builder that takes a theme needs API 11.
		if( Build.VERSION.SDK_INT >= 11 ) {
			mCloudsPopup = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
					.setTitle(R.string.po_title_clouds)
					.setAdapter(m_oAccountAdapter, mOnClickAccountListener)
					.create();
		} else {
			mCloudsPopup = new AlertDialog.Builder(this)
					.setTitle(R.string.po_title_clouds)
					.setAdapter(m_oAccountAdapter, mOnClickAccountListener)
					.create();
		}
		ListView alertListView = mCloudsPopup.getListView();
		if (bAccount) {
			alertListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
					WebAccountListItem account = (WebAccountListItem) m_oAccountAdapter.getItem(position);
					if (isAddAccountItem(account)) {
						return true;
					}
					String strCloudname = WebStorageAPI.WSConfigDataList.get(account.serviceType).WSName;
					if(DeviceConfig.DeviceCloud.useDeviceCloud()
							&& DeviceConfig.DeviceCloud.getServiceName().equals(strCloudname)) {
						onToastMessage(Activity.getString(OfficeHomeActivity.this, R.string.po_err_delete_device_config_account));
					} else if (isAddAccountItem(account) == false) {
						m_oRemoveItem = account;
						m_oFileDialog = new FileManagerDialog(OfficeHomeActivity.this, account);
						m_oFileDialog.removeAccountDlg(account.name);
					}
					return true;
				}
			});
		}
		// Tapping outside the dialog does not close it.
		mCloudsPopup.setCanceledOnTouchOutside(false);
		mCloudsPopup.show();
	}

	private boolean isAddAccountItem(WebAccountListItem account){
		// The add entry is recognized by matching the localized add-account label.
		return (account.name.equals(Activity.getString(this, R.string.cm_account_add))) ? true : false;
	}

	public void onRemoveSyncAccount() {
		// Shows a spinner that cannot be cancelled, then removes the account data on a worker
		// thread. Completion reaches the main thread as HANDLE_MESAGE_REMOVE_COMPLETE, which
		// dismisses the spinner.
		m_oProgressDialog = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
		m_oProgressDialog.setMessage(Activity.getString(this, R.string.fm_msg_progress_progress));
		m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		m_oProgressDialog.setCanceledOnTouchOutside(false);
		m_oProgressDialog.setCancelable(false);
		m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Swallows every key except system keys, so Back cannot interrupt the removal.
				return !Utils.isSystemKey(keyCode);
			}
		});
		m_oProgressDialog.show();
		new Thread(new Runnable() {

			@Override
			public void run() {
				WebStorageAPI.getInstance().removeAccountData(Activity.getApplicationContext(OfficeHomeActivity.this), m_oRemoveItem.serviceType, m_oRemoveItem.name, m_oRemoveItem.authToken1, m_oRemoveItem.authToken2);
				m_oHandler.sendEmptyMessage(HANDLE_MESAGE_REMOVE_COMPLETE);
			}
		}).start();
	}

	public void onRemoveAccount() {
		// An account on the sync service takes the threaded path. Other accounts are deleted and
		// logged out directly, and the same completion message is sent.
		if( WebStorageAPI.WSSyncData != null &&
			WebStorageAPI.WSConfigDataList.get(m_oRemoveItem.serviceType).WSName.equals(DeviceConfig.Selvas.getServiceName()) ) {
			onRemoveSyncAccount();
			return;
		}

		WebAccountManager.getInstance(this).deleteAccount(m_oRemoveItem);
		WebStorageAPI.getInstance().logout(this, m_oRemoveItem.serviceType, m_oRemoveItem.name);
		m_oHandler.sendEmptyMessage(HANDLE_MESAGE_REMOVE_COMPLETE);
	}

	private void onPostRemoveAccount() {
		// Rebuilds the account list with the add entry appended, then reopens the cloud popup with
		// it.
		ArrayList<WebAccountListItem> oAccountList = WebAccountManager.getInstance(this).getWebAccountList();
		if (oAccountList != null) {
			oAccountList.add(getAddAccountMenuItem());
		}
		if (oAccountList == null || oAccountList.size() <= 0) {
			dismissPopupWindow();
		} else {
			m_oAccountAdapter.m_oAccountList = oAccountList;
			m_oAccountAdapter.notifyDataSetChanged();
			showCloudPopup();
		}
	}

	private WebAccountListItem getAddAccountMenuItem() {
		// Has serviceType -1 and isAccount false, so both click listeners route it to
		// AddAccountActivity.
		WebAccountListItem oListItem = new WebAccountListItem();
		oListItem.isFolder = true;
		oListItem.isAccount = false;
		oListItem.type = 0;
		oListItem.name = Activity.getString(this, R.string.cm_account_add);
		oListItem.serviceType = -1;

		return oListItem;
	}

	final void onToastMessage(String _strMessage) {
		// Null or empty messages are ignored. Posting to the handler lets callers on other threads
		// use this, because the Toast is built on the handler's thread.
		m_strToastMsg = _strMessage;
		if (m_strToastMsg != null && m_strToastMsg.length() != 0) {
			m_oHandler.post(m_runToastMsg);
		}
	}

	private void setMenuItems(Menu menu) {
		// Adds only settings (id 8), and only when menu options are enabled.
		if (CMModelDefine.B.USE_MENU_OPTION()) {
			int nOrder = 0;

			menu.add(0, 8, nOrder++, R.string.po_menu_item_setting).setIcon(R.drawable.ico_menu_settings);
		}

	}

	public void onHelp() {
		// The help URL comes from the notice manager, falling back to the bundled string. It opens
		// in the in-app web view when that is enabled, otherwise in any viewer through
		// ACTION_VIEW.
		final String POLARIS_OPTION_QA_URL = NoticeNotifyManager.getHelpUrl(this);
		String strUrl = POLARIS_OPTION_QA_URL;
		if( strUrl == null ) {
			strUrl = Activity.getString(this, R.string.po_url_help);
		}
		if( CMModelDefine.B.USE_WEB_VIEW() ) {
			Intent oIntent;
			oIntent = new Intent(this, OfficeWebView.class);
			oIntent.putExtra("key_web_title", R.string.po_web_title_help);
			oIntent.putExtra("key_web_url", strUrl);
			Activity.startActivity(this, oIntent);
		} else {
			Intent oIntent;
			oIntent = new Intent(Intent.ACTION_VIEW);
			oIntent.setData(Uri.parse(strUrl));
			Activity.startActivity(this, oIntent);
		}
	}

	public void onSetting() {
		// Passes the engine version string and an internal-mode flag to settings.
		Intent oIntent = new Intent(this, SettingActivity.class);
		oIntent.putExtra("key_version", Activity.getString(this, R.string.engine_version));
		oIntent.putExtra("key_interanl_mode", true);//메뉴를 구분 짓기 위한 분기
        startActivityForResult(oIntent, PODefine.Request.DIALOG_OPEN_SETTINGS);
	}

	/** @brief 매체 변화 Notify */
	@Override
	public void isSdCardAction(String strState) {
		// A media change invalidates the open file dialog and any context menu. The mount and
		// unmount branches take no further action.
		if (m_oFileDialog != null && m_oFileDialog.isShowing()) {
			m_oFileDialog.onSDCardRemoved();
		}

		closeContextMenu();

		if (strState.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
			// EJECTED
		} else if (strState.equals(Intent.ACTION_MEDIA_MOUNTED)) {
			// INSERTED
		}
	}

	private IntentFilter getSdcardIntentFilter() {
		// Media broadcasts carry file: URIs, so without the data scheme the filter would match
		// none of them.
		IntentFilter oIntentFilter = new IntentFilter();
		oIntentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		oIntentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED); // action for sdcard
																 // mounted..
		oIntentFilter.addDataScheme("file");
		return oIntentFilter;
	}

	public void initWebstorage(){
		// Toggles the static init_registered flag, logging a stack trace each time it turns on.
		if(init_registered ==false)
  	  	{
  	  		CMLog.trace( new Throwable().getStackTrace() );
  	  		init_registered=true;
  	  	}
  	  	else{
  	  		init_registered=false;
  	  	}
	}

	/**
	 * Static, so it is shared by every instance in the process.
	 */
	private static boolean init_registered = false;

	private boolean getStateUserRegisterAdded()
	{
		// Reads the saved registration-success flag; it is false when nothing was saved.
		return Activity.getSharedPreferences(this, "PolarisDocumentMaster", Context.MODE_PRIVATE).getBoolean("UserRegisterSuccess", false);
	}

	private boolean isExpirationWeek()
	{
		// True only when the week-later flag is set and fewer than 7 days have passed since the
		// saved time in milliseconds. Saved on day 0, it returns true through day 6 and false from
		// day 7. A missing time reads as 0.
		SharedPreferences pref = Activity.getSharedPreferences(this, "PolarisDocumentMaster", Context.MODE_PRIVATE);
		boolean isExpiration = pref.getBoolean("UserRegisterShowAfterWeek",  false) ;
		if(isExpiration)
		{
			Calendar todayCal = new GregorianCalendar();
			String strAddRegisterRunTime = pref.getString("UserRegisterCurTime", "0");
			Calendar registerCal = new GregorianCalendar();
			registerCal.setTimeInMillis(Long.parseLong(strAddRegisterRunTime));
			registerCal.add(Calendar.DATE, 7);
			return (registerCal.compareTo(todayCal) > 0) ? true : false;
		}

		return false;
	}

	private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Closes the popup first. The position indexes m_oActionList, so that list must be the
			// one the popup was built from.
			dismissPopupWindow();
			FileActionBarItem item = m_oActionList.get(position);
			String strPath =RuntimeConfig.getInstance().getStringPreference(OfficeHomeActivity.this, 15, null);
			// Falls back to external storage when preference 15 is unset or names a path that no
			// longer exists.
			if(strPath == null || new File(strPath).exists() == false){
				strPath = Environment.getExternalStorageDirectory().toString();
			}
			switch( item.m_nMenuId ) {
			case 8:
				onSetting();
				break;

			case 7:
				onHelp();
				break;

			// NEW FORM
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
				// Only ids 20 to 26 reach this point. Each maps to the content type passed to the
				// template list, and id 20 shares the default value 1.
				int nMenuId = 1;
				if(item.m_nMenuId == 20){
					nMenuId = 1;
				}else if(item.m_nMenuId == 21){
					nMenuId = 4;
				}else if(item.m_nMenuId == 22){
					nMenuId = 3;
				}else if(item.m_nMenuId == 23){
					nMenuId = 6;
				}else if(item.m_nMenuId == 24){
					nMenuId = 2;
				}else if(item.m_nMenuId == 25){
					nMenuId = 5;
				}else if(item.m_nMenuId == 26){
					nMenuId = 8;
				}
				Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
				oIntentCmd.putExtra("key_list_type", 6);
				oIntentCmd.putExtra("key_content_type", nMenuId);
				oIntentCmd.putExtra("key_current_file", strPath);
				startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_TEMPLATE_LIST);
				break;
			}
		} // End - onItemClick
    };


    private AdapterView.OnItemClickListener m_oAccountListener = new AdapterView.OnItemClickListener() {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Real accounts open the cloud browser, and package entries install their service.
			// Anything else opens AddAccountActivity with the row position, including the service
			// list shown when no accounts exist, where the position equals the service index.
			WebAccountListItem item =  (WebAccountListItem) m_oAccountAdapter.getItem(position);
			if(item != null && item.isAccount) {
				Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
				oIntentCmd.putExtra("key_list_type", 2);
				oIntentCmd.putExtra("key_storage_type", 2);
				oIntentCmd.putExtra("key_service_type", item.serviceType);
				oIntentCmd.putExtra("key_account_id", item.name);
				oIntentCmd.putExtra("key_account_nickname", item.nickName);
				oIntentCmd.putExtra("key_account_token1", item.authToken1);
				oIntentCmd.putExtra("key_account_token2", item.authToken2);
				oIntentCmd.putExtra("key_is_account", item.isAccount);
				startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_MAIN_CLOUDS);
			} else if (item != null && item.path != null && item.path.length() > 0){
				MyApplication.installService(OfficeHomeActivity.this,item.path);
			}
			else {
				Intent oIntentCmd = new Intent(OfficeHomeActivity.this, AddAccountActivity.class);
				oIntentCmd.putExtra("key_service_type", position);
				startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_ADD_ACCOUNT);
			}
		}
    };

    /**
     * Same routing for the dialog list, except that the nickname is not passed.
     */
    private DialogInterface.OnClickListener mOnClickAccountListener = new DialogInterface.OnClickListener() {
	@Override
	public void onClick(DialogInterface dialog, int which) {
    		WebAccountListItem item =  (WebAccountListItem) m_oAccountAdapter.getItem(which);

    		if(item != null && item.isAccount) {
    			Intent oIntentCmd = new Intent(OfficeHomeActivity.this, OfficeHomeSwitch.class);
    			oIntentCmd.putExtra("key_list_type", 2);
    			oIntentCmd.putExtra("key_storage_type", 2);
    			oIntentCmd.putExtra("key_service_type", item.serviceType);
    			oIntentCmd.putExtra("key_account_id", item.name);
    			oIntentCmd.putExtra("key_account_token1", item.authToken1);
    			oIntentCmd.putExtra("key_account_token2", item.authToken2);
    			oIntentCmd.putExtra("key_is_account", item.isAccount);
    			startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_MAIN_CLOUDS);
    		} else if (item != null && item.path != null && item.path.length() > 0){
				MyApplication.installService(OfficeHomeActivity.this,item.path);
			} else {
    			Intent oIntentCmd = new Intent(OfficeHomeActivity.this, AddAccountActivity.class);
    			oIntentCmd.putExtra("key_service_type", which);
    			startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_ADD_ACCOUNT);
    		}
		}
    };

	private PopupWindow.OnDismissListener m_oDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			// Clearing m_oMenuPopup here lets dismissPopupWindow move on to mCloudsPopup. It also
			// resets the selected look of both title buttons.
			m_oMenuPopup = null;
			m_ibNewForm.setSelected(false);
			m_ibMenuMore.setSelected(false);
		}
	};

	private View.OnClickListener onNoticeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Disables both triggers at once so a double tap opens only one page. It then marks
			// the notice read, opens its URL and hides the icon.
			m_tvTitle.setClickable(false);
			m_ibNotice.setClickable(false);
			NoticeNotifyManager.setNoticeRead(Activity.getBaseContext(OfficeHomeActivity.this));
			if( CMModelDefine.B.USE_WEB_VIEW() ) {
				Intent oIntent = new Intent(Activity.getBaseContext(OfficeHomeActivity.this), OfficeWebView.class);
				oIntent.putExtra("key_web_url", NoticeNotifyManager.getNoticeUrl());
				oIntent.putExtra("key_web_title", R.string.app_name);
				Activity.startActivity(OfficeHomeActivity.this, oIntent);
			} else {
				Intent oIntent = new Intent(Intent.ACTION_VIEW);
				oIntent.setData(Uri.parse(NoticeNotifyManager.getNoticeUrl()));
				Activity.startActivity(OfficeHomeActivity.this, oIntent);
			}
			m_ibNotice.setVisibility(View.GONE);
		}
	};

    private int m_nLayoutChangeCount = 0;


	/**
	 * 클라우드 계정 목록을 표시하는 어댑터
	 */
	private class AccountAdapter extends BaseAdapter{
		/**
		 * onPostRemoveAccount can replace this list before calling notifyDataSetChanged.
		 */
		private ArrayList<WebAccountListItem> m_oAccountList = new ArrayList<WebAccountListItem>();
		private LayoutInflater m_oInflater;
        private FileListIcon m_oFileIcon = null;

		public AccountAdapter(Context context, ArrayList<WebAccountListItem> list){
			this.m_oInflater = LayoutInflater.from(context);
	        m_oFileIcon = new FileListIcon(context);
	        this.m_oAccountList = list;
		}

		@Override
		public int getCount() {
			// A null list counts as empty.
			return this.m_oAccountList == null ? 0 : this.m_oAccountList.size();
		}

		@Override
		public Object getItem(int position) {
			// Positions beyond the list return null.
			return (this.m_oAccountList == null || this.m_oAccountList.size() <= position) ? null : this.m_oAccountList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return (this.m_oAccountList == null || this.m_oAccountList.size() <= position) ? 0 : position;
		}

		private class ViewHolder {
	        ImageView m_ivIcon;
	        TextView m_tvItem;
	        Button m_btnButton;
	    }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
            // Row views are recycled, with a ViewHolder stored as the view's tag.
            if( convertView == null ) {
                convertView = m_oInflater.inflate(R.layout.cm_icon_cloud_menu_item, null);

                holder = new ViewHolder();

                holder.m_ivIcon = (ImageView) citrix.android.view.View.findViewById(convertView, R.id.cm_cloud_menu_icon);
                holder.m_tvItem = (TextView) citrix.android.view.View.findViewById(convertView, R.id.cm_cloud_menu_name);
                holder.m_btnButton = (Button) citrix.android.view.View.findViewById(convertView, R.id.cm_cloud_btn_add_account);

                convertView.setTag(holder);

            }
            else {
                holder = (ViewHolder)convertView.getTag();
            }

			WebAccountListItem item = (WebAccountListItem) getItem( position );
            // The item is also stored under a keyed tag on the row.
            convertView.setTag(R.integer.tag_file_item, item);

            if (isAddAccountItem(item) == false) {
                // Icons: package entries use the package manager's icon for their index, and
                // configured services their WSIcon1 bitmap. Types below 0, such as -1, use the
                // root icon from FileListIcon.
                if( item.serviceType > -1 ) {

                	if( item.path != null && item.path.length() > 0 ) {
                		WebPackageManager oPackageManager = WebPackageManager.getInstance(OfficeHomeActivity.this);
                		holder.m_ivIcon.setImageResource(oPackageManager.getServiceIcon(MyApplication.m_oPackageList.get(item.serviceType)));
                	}
                	else
                		holder.m_ivIcon.setImageBitmap( WebStorageAPI.WSConfigDataList.get(item.serviceType).WSIcon1 );
                }
                else
                    holder.m_ivIcon.setImageBitmap( m_oFileIcon.getRootIcon(item.serviceType) );

                // Text is forced to black only in dialog style on devices older than Honeycomb.
                if(!CMModelDefine.B.USE_BUBBLE_POPUP())
                {
                	if( !Utils.isICS() && !Utils.isHoneyComb()) {
                    	holder.m_tvItem.setTextColor(Activity.getResources(OfficeHomeActivity.this).getColor(R.color.color_black));
                    }
                }

                holder.m_tvItem.setText(item.name);
                // The nickname replaces the name when it is non-empty.
                if(item.nickName.length()>0){
                    holder.m_tvItem.setText(item.nickName);
                }
                holder.m_ivIcon.setVisibility(View.VISIBLE);
                holder.m_tvItem.setVisibility(View.VISIBLE);
                holder.m_btnButton.setVisibility(View.GONE);
            }
            else {
                // The add entry shows only its button. Tapping it closes the popup, draws the
                // button pressed and keeps it in m_btnButton until ctx_onActivityResult restores
                // it.
                holder.m_ivIcon.setVisibility(View.GONE);
                holder.m_tvItem.setVisibility(View.GONE);
                holder.m_btnButton.setVisibility(View.VISIBLE);
                final ViewHolder clickHolder = holder;
                holder.m_btnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopupWindow();
                        clickHolder.m_btnButton.setBackgroundDrawable(Activity.getResources(OfficeHomeActivity.this).getDrawable(R.drawable.bg_pressed));
                        m_btnButton = clickHolder.m_btnButton;
                        Intent oIntentCmd = new Intent(OfficeHomeActivity.this, AddAccountActivity.class);
                        startActivityForResult(oIntentCmd, PODefine.Request.DIALOG_ADD_ACCOUNT);
                    }
                });
            }

            // The first and last rows get the selector background.
            if(position == 0)
                convertView.setBackgroundResource(R.drawable.cm_bg_pressed_selector);
            else if(position == m_oAccountList.size() - 1)
                convertView.setBackgroundResource(R.drawable.cm_bg_pressed_selector);

            return convertView;
		}

	}

    public int[] fitToTheItemWidth(int _nPopupWindowWidth,int nOffsetX){
		// Each label is measured at 17.33sp, plus 1 pixel per character and a 4dp margin on each
		// side. Ids 20 to 26 also add 42.67dp and 1dp for the icon. If the widest item exceeds the
		// popup, the width grows to it and the offset grows by the same amount: a 300-pixel popup
		// with a 340-pixel item becomes 340 and its offset gains 40.
		TextView tvGauge = new TextView(this);
		if(tvGauge != null){
		     tvGauge.setWidth(_nPopupWindowWidth);
		     tvGauge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.33f);
		     int itemWidth = 0;
		     int nIconWidth  = Utils.dipToPixel(this, 1);
		     int nTextMargin = Utils.dipToPixel(this, 4);
		     int ICON_WIDTH = Utils.dipToPixel(this, 42.67f);
		     int maxWidth = itemWidth;
		     FileActionBarItem item;
		     for(int i = 0 ; i < m_oActionList.size() ; i++){
					itemWidth = 0;
					item = m_oActionList.get(i);
					if(item.m_nMenuId >= 20 && item.m_nMenuId <= 26){
						itemWidth += nIconWidth;
						itemWidth += ICON_WIDTH;
					}
					itemWidth += (int)tvGauge.getPaint().measureText(item.m_strText);
					itemWidth += item.m_strText.length();
					itemWidth += (nTextMargin*2);
					if(maxWidth < itemWidth){
						maxWidth = itemWidth;
					}
			    }
			    if(_nPopupWindowWidth < maxWidth){
				    nOffsetX += maxWidth - _nPopupWindowWidth;
				    _nPopupWindowWidth = maxWidth;
			    }
	    	}
		    return (new int[] {_nPopupWindowWidth, nOffsetX});
	}

	// 720px 폭 기준의 값을 현재 폭에 맞게 환산한다.
	private int resizePixelByWidth(int margin, int pixel) {
		// Integer math: 1080 * 48 / 720 = 72, and fractional results are truncated.
		return margin * pixel / 720;
	}

	/**
	 * # delete APK file #
	 * - extension [.apk]
	 */
	public void deleteAPKFile() {
		// Deletes top-level files ending in .apk, in any case, from the temp folder; subfolders
		// are left alone. A null path only logs a warning. listFiles can return null, and the
		// catch absorbs the resulting exception. It runs on create and on every resume.
		String strTempPath = FileUtils.createCustomPath(CMModelDefine.CUSTOM_TEMP_PATH, "polarisTemp", CMDefine.OfficeDefaultPath.TEMP_PATH, this);
		String strFolderPath = null;
		if(strTempPath != null ){
			try{
				strFolderPath = strTempPath;
				File oFile = new File(strFolderPath);
				if( oFile.isDirectory() ) {
					File[] oFileList = oFile.listFiles();
					for(int i=0;i<oFileList.length;i++){
						if(oFileList[i].isFile()){
							if( oFileList[i].getName().toLowerCase().endsWith(".apk") ) {
								oFileList[i].delete();
							}
						}
					}
				}
			}catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		else{
			CMLog.w(tag,"Custome path could not be created!");
		}
	}
}
