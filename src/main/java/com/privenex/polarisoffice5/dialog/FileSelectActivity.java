/*
 * Runs a folder and file picker whose behaviour is set by an internal mode number in the launching
 * intent. Modes 11 to 17 pick a destination or a file across local SD cards and saved web storage
 * accounts, and any other mode closes the screen at once. ctx_onCreate reads the intent to set
 * storage type, start path, filter, labels and whether tapping the title opens a storage switcher.
 * List taps, the title button, the confirm dialogs and the switch popup each end with setResult
 * and finish, passing extras such as key_new_folder or key_select_files. Local folders are created
 * inline, while web folders go through ActionHandler and a worker thread.
 */
package com.privenex.polarisoffice5.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileListFilter;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.filemanager.webstorage.objects.WebStorageException;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.define.PODefine;

import java.io.File;
import java.util.ArrayList;

/**
 * Picker activity built on the shared file list activity. Inherited state such as m_strCurPath,
 * m_nServiceType, m_oSDCardList and m_oSelectedList decides what each result carries.
 */
public class FileSelectActivity extends FileBaseActivity implements SdCardListener
{
	static final int FMACTION_NONE					= 0;
	
	/**
	 * Message code that makes ActionHandler call createWebFolder; onConfirmCreateFolder sends it
	 * for web storage paths.
	 */
	static final int FMACTION_WEB_STORAGE_CREATE	= 0;
	/**
	 * Message code the folder-creation worker posts back: arg1 of 0 means success, and any other
	 * value is an error code passed to onErrorMessage.
	 */
	static final int FMACTION_WEB_STORAGE_CLOSE		= 99;
	
	/**
	 * Popup widths are in dp and onOrientationChanged turns them into pixels. The switch popup
	 * grows from the minimum to fit its widest entry but never past the maximum for the current
	 * orientation.
	 */
	public final float MOVE_POPUP_MIN_WIDTH			= 169;
	public final float MOVE_POPUP_MAX_WIDTH_PORT	= 240;
	public final float MOVE_POPUP_MAX_WIDTH_LAND	= 362;
	
	/**
	 * Storage-switch popup now on screen, or null; both dismissPopupWindow and m_oDismissListener
	 * reset it.
	 */
	public PopupWindow m_oMenuPopup						= null;
	/**
	 * Rebuilt by setActionBarList each time the popup opens. Its indices match the popup rows,
	 * which m_oItemClickListener relies on when it looks up the tapped entry.
	 */
	public ArrayList<FileActionBarItem> m_oActionList;
	
	private LinearLayout m_layoutTextTitle;
	/**
	 * Pixel bounds worked out from the dp constants in onOrientationChanged and used when sizing
	 * the switch popup.
	 */
	public int m_nMoveWidthMin							= 0;
	public int m_nMoveWidthMax							= 0;
	/**
	 * Set to 10 in portrait and to 6 or 7 in landscape by onOrientationChanged.
	 */
	public int m_nMaxItem								= 0;
	
	public SdCardEvent m_oReceiver						= null;
	/**
	 * Path of the file already being broadcast in mode 17. Tapping that same file is refused, and
	 * its name is highlighted in the info line.
	 */
	private String m_strBroadcastFilePath 				= null;
	/**
	 * Folder the picker opened on. In mode 12 the Move button is enabled only once the current
	 * path differs from it.
	 */
	private String m_strOriginPath 						= null;
	/**
	 * Document that was current when the picker was launched, read only for non-zero modes. If it
	 * no longer exists after an SD unmount, the picker closes.
	 */
	private String m_strOriginFile						= null;
	
	/**
	 * Service type of the storage the caller came from, with -1 for local. It drives the upload
	 * size checks, setInternalMode, and which accounts the popup offers in mode 11.
	 */
	private int m_nOriginServiceType 					= -1;
	/**
	 * Selection kept aside when onMoveStorage switches to a web account.
	 */
	public FileSelectedList m_oTmpSelectedList			= null;
	/**
	 * Most recent dialog helper; onLocaleChanged shows it again if it is still visible.
	 */
	public FileManagerDialog m_oFileDialog 				= null;
	
	/**
	 * Filled by getStorage with one entry per preference slot, each expected as cloud:account or
	 * null for an unset slot.
	 */
	private ArrayList<String> m_oStorageItem			= null;
	/**
	 * Folder name passed from onConfirmCreateFolder to the web-create worker, which reads it when
	 * its thread starts.
	 */
	private String m_strNewName 						= null;
	/**
	 * Count from key_file_count, put into the copy and move confirmation messages.
	 */
	private int m_nItemCount 							= 0;
	
	protected int mInternalCmdType 						= 0; // 내부 커맨드 타입
	/**
	 * Close receiver and its filter, registered in ctx_onCreate and unregistered in ctx_onDestroy.
	 */
	private CloseActionReceiver m_oCloseReceiver		= null;
	private IntentFilter m_oCloseFilter					= null;
	
	/**
	 * Created together with the activity, so its messages run on the thread that built the
	 * activity. The web worker thread posts its result here instead of touching views itself.
	 */
	private ActionHandler m_oWebHandler					= new ActionHandler();
	/**
	 * Running byte total of files picked for upload in mode 14, checked against the sync folder
	 * limit by both checkItemSize methods.
	 */
	private long m_nUploadSize 							= 0;
	
	/**
	 * Configures the screen in a fixed order: receivers, mode and counts, storage type and account
	 * tokens, start path, filter, labels, title, title switcher, sync path, then layout. Because
	 * unsupported modes finish and return at the first mode switch, everything after it runs only
	 * for modes 11 to 17.
	 */
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		
		if (CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);
		
		// Menu외에서 슬라이딩 Actionbar가 생기면 안됨.
		m_oSlidingMenu.setSlidingEnabled(false);	
		
		// The SD card receiver reports mount and unmount actions to isSdCardAction through the
		// SdCardListener callback.
		m_oReceiver = new SdCardEvent();
		m_oReceiver.setSdListener(this);
		Activity.registerReceiver(this, m_oReceiver, getSdcardIntentFilter());
		
		m_layoutTextTitle = (LinearLayout)findViewById(R.id.cm_title_layout_text);
		
		// Kept so that CloseActionReceiver closes only pickers launched with the same INTCMD
		// value; it is -1 when the extra is absent.
		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
		
		Intent oIntent = getIntent();
		Bundle oBundle = oIntent.getExtras();
		if (oBundle != null)
		{
			m_nInternalMode = oBundle.getInt("key_interanl_mode", 0);
			m_nItemCount = oBundle.getInt("key_file_count", 0);
		}
		else
		{
			m_nInternalMode = 0;
			
			String strMimeType = oIntent.getType();
			if (strMimeType != null && strMimeType.compareToIgnoreCase("image/*") == 0)
			{
				m_nFilterType = 2;
				m_oFileFilter = new FileListFilter(this, m_nFilterType);
			}
		}
		
		if (m_nInternalMode != 0)
			m_strOriginFile = oIntent.getStringExtra("key_current_file");
		
		// -1 means the caller was on local storage, so local storage type 1 is chosen below.
		m_nOriginServiceType = oIntent.getIntExtra("key_service_type", -1);
		String strNickName = null;
		
		// Mode 15 leaves the storage type as the base class set it. Other modes pick web storage
		// for a known origin service type and local storage otherwise.
		if (m_nInternalMode != 15)
		{
			if (m_nOriginServiceType != -1)
			{
				String accountId = oIntent.getStringExtra("key_account_id");
				// Nickname and tokens come from the saved account whose name and service type both
				// match. If several match, the last one wins; if none match, the tokens and the
				// title nickname stay null.
				ArrayList<WebAccountListItem> arrAccount = WebAccountManager.getInstance(this).getWebAccountList(WebStorageAPI.WSConfigDataList.get(m_nOriginServiceType).WSName);
				String authToken1 = null, authToken2 = null;
				
				for (int i=0; i<arrAccount.size(); i++)
				{
					if (arrAccount.get(i).name.equals(accountId))
					{
						if (arrAccount.get(i).serviceType == m_nOriginServiceType)
						{
							strNickName = arrAccount.get(i).nickName;
							authToken1 = arrAccount.get(i).authToken1;
							authToken2 = arrAccount.get(i).authToken2;
						}
					}
				}
				
				setStorageType(2, accountId, authToken1, authToken2, m_nOriginServiceType);
				setCurFileId(oIntent.getStringExtra("key_file_id"));
			}
			else
				setStorageType(1, "", "", "", m_nOriginServiceType);
		}
		
		String strCurPath = oIntent.getStringExtra("key_current_folder");
		m_strOriginPath = strCurPath;
		
		// Any key_storage_type other than 2, including the default 1, is treated as local.
		boolean bLocal = oIntent.getIntExtra("key_storage_type", 1) != 2;
		// A missing or empty folder falls back to preference 15 and then to the local root. For
		// example, with no extra and no stored preference, the start path is getRootPath(1).
		if (strCurPath == null || strCurPath.length() == 0)
		{
			strCurPath = RuntimeConfig.getInstance().getStringPreference(this, 15, null);
			if (strCurPath == null)
				strCurPath = getRootPath(1);
		}
		setCurPath(strCurPath, bLocal);
		
		// Sets the file filter for each mode. Mode 14 keeps the current filter and switches to
		// select mode 2, and every mode outside 11 to 17 finishes and returns here.
		switch (m_nInternalMode)
		{
			case 11:
			case 12:
				m_nFilterType = 1;
				m_oFileFilter = null;
				break;
			case 14:
				setSelectMode(2);
				break;
			case 13:
				m_nFilterType = 1;
				m_oFileFilter = null;
				break;
			case 15:
				m_nFilterType = 1;
				m_oFileFilter = null;
				break;
			case 16:
				m_nFilterType = 1;
				m_oFileFilter = null;
				break;
			case 17:
				m_nFilterType = 1;
				m_oFileFilter = new FileListFilter(this, 4);
				m_strBroadcastFilePath = oIntent.getStringExtra("key_broadcast_file_path");
				break;
			default:
				finish();
				return;
		}
		
		// Picks the title button label and info line for each mode. Mode 14 sets no info id and
		// modes 16 and 17 set no button id, so those keep their inherited values, and later code
		// shows only controls whose id is positive.
		switch (m_nInternalMode)
		{
			case 11:
				m_nInfoId = R.string.po_info_copy;
				m_nButtonId = R.string.cm_btn_copy;
				break;
			case 12:
				m_nButtonId = R.string.cm_btn_move;
				m_nInfoId = R.string.po_info_move;
				break;
			case 13:
				m_nButtonId = R.string.cm_btn_select;
				m_nInfoId = R.string.po_info_save;
				break;
			case 14:
				m_nButtonId = R.string.cm_btn_upload;
				break;
			case 15:
				m_nButtonId = R.string.cm_btn_download;
				m_nInfoId = R.string.po_info_download;
				break;
			case 16:
				m_nInfoId = R.string.po_info_start_folder;
				break;
			case 17:
				m_nInfoId = R.string.po_info_broadcast;
				break;
		}
		
		m_tvTitle.setVisibility(View.VISIBLE);
		// On local storage the title shows the first SD card whose path is a prefix of the current
		// path, or the first card for an empty or root path. For example, /storage/ext/Docs with a
		// card at /storage/ext shows that card's name. On web storage the title shows the nickname
		// found above.
		if (m_nServiceType == -1)
		{
			if (strCurPath == null || strCurPath.length() <= 0 || strCurPath.equals("/"))
			{
				m_tvTitle.setText(m_oSDCardList.get(0).name);
			}
			else
			{
				for (int i=0 ; i<m_oSDCardList.size() ; i++)
				{
					if (strCurPath.startsWith( m_oSDCardList.get(i).path))
					{
						m_tvTitle.setText(m_oSDCardList.get(i).name);
						break;
					}
				}
			}
		}
		else
			m_tvTitle.setText(strNickName);
		
		ArrayList<WebAccountListItem> arrAccount = WebAccountManager.getInstance(this).getWebAccountList();
		
		// Makes the title a storage switcher only when there is somewhere else to go. Mode 11 on
		// local storage needs more than one card or at least one web account, and on web storage
		// at least one card. Modes 12, 15 and 16 need local storage and a second card.
		switch (m_nInternalMode)
		{
			case 11:
				if (m_nServiceType == -1)
				{
					if (m_oSDCardList.size() > 1 || (arrAccount != null && arrAccount.size() > 0))
					{
						m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
						m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
						m_layoutTextTitle.setFocusable(true);
					}
				}
				else
				{
					if (m_oSDCardList.size() > 0)
					{
						m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
						m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
						m_layoutTextTitle.setFocusable(true);
					}
				}
				break;
			case 15:
			case 16:
			case 12:
				if (m_nServiceType == -1 && m_oSDCardList.size() > 1)
				{
					m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
					m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
					m_layoutTextTitle.setFocusable(true);
				}
				break;
			case 13:
				if (m_nServiceType == -1)
				{
					if (m_oSDCardList.size() > 1 || (arrAccount != null && arrAccount.size() > 0))
					{
						m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
						m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
						m_layoutTextTitle.setFocusable(true);
					}
				}
				else
				{
					// On web storage, mode 13 also allows switching when more than one web account
					// exists.
					if (m_oSDCardList.size() > 0 || (arrAccount != null && arrAccount.size() > 1))
					{
						m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
						m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
						m_layoutTextTitle.setFocusable(true);
					}
				}
				break;
			// Mode 17 offers web accounts only when cloud broadcast is enabled. When the title
			// does not become a switcher, focus is posted to the file list after 500 ms instead.
			case 17:
				if (!CMModelDefine.B.USE_CLOUD_BROADCAST())
				{
					if (m_nServiceType == -1)
					{
						if (m_oSDCardList.size() > 1)
						{
							m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
							m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
							m_layoutTextTitle.setFocusable(true);
						}
						else
						{
							m_oHandler.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									m_lvFileList.requestFocus();
								}
							}, 500);
						}
					}
				}
				else
				{
					if (m_nServiceType == -1)
					{
						if (m_oSDCardList.size() > 1 || (arrAccount != null && arrAccount.size() > 0))
						{
							m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
							m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
							m_layoutTextTitle.setFocusable(true);
						}
						else
						{
							m_oHandler.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									m_lvFileList.requestFocus();
								}
							}, 500);
						}
					}
					else
					{
						if (m_oSDCardList.size() > 0 || (arrAccount != null && arrAccount.size() > 1))
						{
							m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
							m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
							m_layoutTextTitle.setFocusable(true);
						}
						else
						{
							m_oHandler.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									m_lvFileList.requestFocus();
								}
							}, 500);
						}
					}
				}
				
				break;
		}
		
		// When a sync folder is in use, mode 11 hides the sync path unless the current path is
		// inside it. Modes 14 and 15 hide it when the caller came from service type 0.
		switch(m_nInternalMode)
		{
			case 11:
				if (WebStorageAPI.useSyncFolder(this))
				{
					if (!m_strCurPath.startsWith(WebStorageAPI.WSSyncData.syncPath))
						setShowSyncPath(false);
				}
				break;
			case 14:
			case 15:
				if (WebStorageAPI.useSyncFolder(this))
				{
					if (m_nOriginServiceType == 0)
						setShowSyncPath(false);
				}
				break;
		}

		if (DeviceConfig.Selvas.useSelvas() && m_nStorageType == 1)
		{
			startSyncThread();
		}
		
		m_layoutTitleBar.setVisibility(View.VISIBLE);
		// The title button gets its label and a click handler that sends it to onButtonClick, but
		// it starts hidden.
		if (m_nButtonId > 0)
		{
			setButtonTextSize();
			m_btnTitle.setText(m_nButtonId);
			m_btnTitle.setVisibility(View.GONE);
			m_btnTitle.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					onButtonClick(v);
				}
			});
		}
		
		if (m_nInfoId > 0)
		{
			m_layoutInfo.setVisibility(View.VISIBLE);
			setInfoText();
		}
		
		// onOrientationChanged runs once here so the first layout matches the current orientation
		// and locale.
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
		onOrientationChanged();
		
		setShowFolderPath(false);
		setShowSelectFolderPath(false);
	}
	
	@Override
	protected void ctx_onDestroy()
	{
		// Unregisters both receivers that ctx_onCreate registered before the base teardown runs.
		if (m_oReceiver != null)
			Activity.unregisterReceiver(this, m_oReceiver);
		
		// Drops pending focus and SD card list runnables posted on m_oHandler.
		if (m_oHandler != null)
			m_oHandler.removeCallbacksAndMessages(null);
		
		if (m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);
		
		super.ctx_onDestroy();
	}
	
	@Override
	public void ctx_onResume()
	{
		// The list is reloaded before the base resume, so coming back from another screen shows
		// current contents.
		onUpdateList();
		super.ctx_onResume();
	}
	
	@Override
	public void ctx_onPause()
	{
		super.ctx_onPause();
	}
	
	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event)
	{
		boolean bResult = true;
		// While the list cannot be updated, every key is consumed and nothing happens.
		if (isUpdatable() == false)
			return bResult;
		
		switch (keyCode)
		{
			// Back finishes without setting a result, so the caller receives RESULT_CANCELED.
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
			case KeyEvent.KEYCODE_SEARCH:
				break;
			default:
				bResult = super.ctx_onKeyUp(keyCode, event);
				break;
		}
		
		return bResult;
	}
	
	@Override
	public void onCancelCloudConnection()
	{
		finish();
	}
	
	private boolean checkItemSize(FileListItem item, boolean bSelect)
	{
		if (WebStorageAPI.useSyncFolder(this))
		{
			if (m_nOriginServiceType == 0)
			{
				if (bSelect)
				{
					// The limit is syncMaxSize megabytes in bytes. For example, a limit of 10
					// gives 10485760; with 9 MB counted, picking a 2 MB file makes 11 MB, so a
					// toast appears, the total stays at 9 MB and true rejects the pick.
					// Deselecting subtracts the file size.
					final long MAX_SIZE = WebStorageAPI.WSSyncData.syncMaxSize * 1024 * 1024;
					
					if (m_nUploadSize + item.size > MAX_SIZE)
					{
						onToastMessage(String.format(Activity.getString(this, R.string.po_msg_sync_upload_max), WebStorageAPI.WSSyncData.syncMaxSize));
						return true;
					}
					
					m_nUploadSize += item.size;
				}
				else
					m_nUploadSize -= item.size;
			}
		}
		return false;
	}
	
	private boolean checkItemSize(boolean bSelect)
	{
		if (WebStorageAPI.useSyncFolder(this))
		{
			if (m_nOriginServiceType == 0)
			{
				if (bSelect)
				{
					final long MAX_SIZE = WebStorageAPI.WSSyncData.syncMaxSize * 1024 * 1024;
					long size = 0;
					
					// Adds up every non-folder in m_oFileList and stops with a toast as soon as
					// the sum passes the limit, leaving m_nUploadSize unchanged. Otherwise the
					// total becomes the sum; deselecting resets it to 0, and other setups return
					// false without change.
					for (int i=0; i<m_oFileList.size(); i++)
					{
						FileListItem item = m_oFileList.get(i);
						if (item.isFolder == false)
						{
							size += item.size;
							if (size > MAX_SIZE)
							{
								onToastMessage(String.format(Activity.getString(this, R.string.po_msg_sync_upload_max), WebStorageAPI.WSSyncData.syncMaxSize));
								return true;
							}
						}
					}
					
					m_nUploadSize = size;
				}
				else
					m_nUploadSize = 0;
			}
		}
		
		return false;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// Stores the tapped row's index and pixel top under the current depth in the inherited
		// maps.
		m_oMapItemIdx.put(m_nCurDepth, position);
		m_oMapItemTop.put(m_nCurDepth, v.getTop());
		
		FileListItem item = getFileItem(position);
		// A missing item becomes an unnamed non-folder of the current storage type, so the tap
		// ends the picker with a plain RESULT_OK.
		if (item == null)
		{
			item = new FileListItem();
			item.isFolder = false;
			item.type = m_nStorageType;
			item.name = "";
		}
		
		// Tapping a file ends the picker. Only mode 17 attaches the file path; other modes return
		// an empty intent.
		if (item.isFolder == false)
		{
			String strItem = item.getAbsolutePath();
			Intent intent = new Intent();
			switch (m_nInternalMode)
			{
				case 17:
					// Refuses the file that is already being broadcast.
					if (item.getAbsolutePath().equals(m_strBroadcastFilePath))
					{
						onToastMessage(Activity.getString(this, R.string.po_already_open));
						return;
					}
					
					// Items of type 2, the value this class passes to setStorageType for web
					// storage, open through FileSyncActivity. Its result arrives in
					// ctx_onActivityResult, which forwards it and finishes.
					if (item.type == 2)
					{
						Intent task = new Intent(this, FileSyncActivity.class);
						task.putExtra("key_sync_current_file", item.getAbsolutePath());
						task.putExtra("key_sync_file_path", item.path);
						task.putExtra("key_sync_target_id", item.parentFileId);
						task.putExtra("key_sync_file_id", item.fileId);
						task.putExtra("key_sync_storage_id", item.accountId);
						task.putExtra("key_contentsrc", item.contentSrc);
						task.putExtra("key_sync_service_type", item.serviceType);
						task.putExtra("key_sync_updatetime", item.updateTime);
						task.putExtra("key_sync_size", item.size);
						task.putExtra("key_interanl_mode", 17);
						startActivityForResult(task, PODefine.Request.DIALOG_OPEN_DOCUMENT);
						return;
					}
					
					intent.putExtra("key_broadcast_file_path", strItem);
					break;
			}
			
			setResult(RESULT_OK, intent);
			finish();
			return;
		}
		else
		{
			// Entering an SD card entry also sets the title to that card's name.
			if (item.isSDCard)
			{
				for (int i=0 ; i<m_oSDCardList.size() ; i++)
				{
					if (item.name.equals(m_oSDCardList.get(i).name))
					{
						m_tvTitle.setText(m_oSDCardList.get(i).name);
						break;
					}
				}
			}
			
			// In mode 14, entering a type 5 item first runs the whole-list size check with the
			// opposite of its selection flag, and a rejection stops navigation. Entering any
			// folder clears the upload total.
			if (m_nInternalMode == 14)
			{
				if (item.type == 5)
				{
					if (checkItemSize(item.isSelect == false) == true)
						return;
				}
				
				if (item.isFolder)
					m_nUploadSize = 0;
			}
			
			super.onListItemClick(l, v, position, id);
		}
	}
	
	@Override
	public void onListItemSelect(int nPosition, boolean bIsSelect)
	{
		FileListItem item = getFileItem(nPosition);
		// In mode 14 a rejected selection is undone in the adapter, the list is redrawn, and the
		// base handler is not called. Type 5 items use the whole-list check and others the
		// per-file check.
		if (m_nInternalMode == 14)
		{
			if (item.type == 5)
			{
				if (checkItemSize(bIsSelect) == true)
				{
					m_oFileAdapter.setSelect(item, false);
					m_oFileAdapter.notifyDataSetChanged();
					return;
				}
			}
			else
			{
				if (checkItemSize(item, bIsSelect) == true)
				{
					m_oFileAdapter.setSelect(item, false);
					m_oFileAdapter.notifyDataSetChanged();
					return;
				}
			}
		}
		
		super.onListItemSelect(nPosition, bIsSelect);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Saves the index and top offset of the first visible row for the current depth before the
		// menu is rebuilt.
		View v = m_lvFileList.getChildAt(0);
		FileListItem item = null;
		if (v != null)
		{
			item = (FileListItem)v.getTag(R.integer.tag_file_item);
			m_oMapItemIdx.put(m_nCurDepth, m_oFileAdapter.getPosition(item));
			m_oMapItemTop.put(m_nCurDepth, v.getTop());
		}
		
		super.onPrepareOptionsMenu(menu);
		// The base menu items are dropped; only mode 14 adds select all and deselect all through
		// setMenuItems.
		menu.clear();
		
		if (m_nInternalMode == 14)
			setMenuItems(menu);
		
		return true;
	}
	
	/**
	 * Id 1 opens the new folder dialog; 91 and 92 are the ids that setMenuItems gives to select
	 * all and deselect all.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean bResult = true;
		switch (item.getItemId())
		{
			case 1:
				onNewFolder();
				break;
			case 91:
				setAllSelected(true);
				break;
			case 92:
				setAllSelected(false);
				break;
			default:
				bResult = super.onOptionsItemSelected(item);
				break;
		}
		return bResult;
	}
	
	@Override
	public void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			// A FileSyncActivity result ends this picker either way, passing its data on only when
			// it succeeded.
			case PODefine.Request.DIALOG_OPEN_DOCUMENT:
				if (resultCode == RESULT_OK)
				{
					setResult(RESULT_OK, data);
				}
				finish();
				break;
			// Reloads the list after a folder was created successfully.
			case PODefine.Request.DIALOG_CREATE_FOLDER:
				if (resultCode == RESULT_OK)
					onUpdateList();
				break;
		}
	}
	
	@Override
	public void onButtonClick(View view)
	{
		// Debounce: clicks arriving while Utils reports buttons disabled are ignored.
		if (Utils.isButtonEnable() == false)
			return;
		Utils.setButtonDisable();
		
		Intent intent = new Intent();
		
		int nId = view.getId();
		// Title button: mode 14 returns the absolute paths of selected files in key_select_files,
		// or cancels when none are selected. Modes 11, 12, 13 and 15 return the current folder in
		// key_new_folder, and mode 16 returns an empty OK intent.
		if (nId == R.id.cm_title_button)
		{
			switch (m_nInternalMode)
			{
				case 14:
					if (m_oSelectedList == null || m_oSelectedList.size() == 0)
					{
						setResult(RESULT_CANCELED, intent);
						finish();
						return;
					}
					
					ArrayList<String> strUploadList = new ArrayList<String>();
					for (int i=0 ; i<m_oSelectedList.size() ; i++)
						strUploadList.add(m_oSelectedList.get(i).getAbsolutePath());
					intent.putStringArrayListExtra("key_select_files", strUploadList);
					break;
				case 13:
				case 11:
				case 12:
				case 15:
					intent.putExtra("key_new_folder", m_strCurPath);
					break;
				case 16:
					break;
			}
			setResult(RESULT_OK, intent);
			finish();
		}
		else if (nId == R.id.title_menu_new_folder)
		{
			onNewFolder();
		}
		else if (nId == R.id.title_menu_copy || nId == R.id.title_menu_move)
		{
			// Copy and move first recompute the mode from the origin and current storage, so
			// setPutData packs the extras for that mode.
			setInternalMode();
			setPutData();
		}
		else if (nId == R.id.title_menu_setting)
		{
			intent.putExtra("key_new_folder", m_strCurPath);
			setResult(RESULT_OK, intent);
			finish();
		}
		else if (nId == R.id.title_menu_ok)
		{
			// On web storage the result also carries the path, folder id, account and service
			// type; key_new_folder is always included.
			if (m_nServiceType != -1)
			{
				intent.putExtra("key_sync_file_path", m_strCurPath);
				intent.putExtra("key_sync_target_id", m_strCurFileId);
				intent.putExtra("key_sync_storage_id", m_strStorageId);
				intent.putExtra("key_sync_service_type", m_nServiceType);
			}
			intent.putExtra("key_new_folder", m_strCurPath);
			
			setResult(RESULT_OK, intent);
			finish();
		}
		else
		{
			super.onButtonClick(view);
		}
	}
	
	/**
	 * Reapplies the button label, its sizing and the info text in the new locale, and shows any
	 * visible dialog helper again.
	 */
	@Override
	public void onLocaleChanged(int nLocale)
	{
		m_nLocaleCode = nLocale;
		if (m_nButtonId > 0)
		{
			setButtonTextSize();
			m_btnTitle.setText(m_nButtonId);
		}
		
		if (m_nInfoId > 0)
			setInfoText();
	
		if (m_oFileDialog != null && m_oFileDialog.isShowing())
			m_oFileDialog.onShow();
	}

	@Override
	public void onOrientationChanged()
	{
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		
		if (CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);
		else
			Utils.setScreenMode(getWindow(), m_nOrientation);
		
		// Local titles use 18 dp text and web titles 15 dp, the same sizes used by onMoveStorage
		// and by the popup measurement.
		if (m_nStorageType == 1)
			m_tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
		else
			m_tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);

		LinearLayout.LayoutParams oLayoutParams = (LinearLayout.LayoutParams) m_tvTitle.getLayoutParams();
		int leftpadding = (int) Utils.dipToPx(this, 13);
		int rightpadding = (int) Utils.dipToPx(this, 5);
		oLayoutParams.leftMargin = leftpadding;
		oLayoutParams.rightMargin = rightpadding;
		
		m_tvTitle.setLayoutParams(oLayoutParams);

		oLayoutParams =(LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();
		// Portrait uses a 48 dp title bar, 17.33 sp button text, a 240 dp popup maximum and 10
		// items. Landscape uses 40 dp, 16 sp and a 362 dp maximum, with 7 items when the shorter
		// screen side is over 500 px and 6 otherwise; for example, 1280x720 gives 720, so 7.
		if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT)
		{
			oLayoutParams.height = Utils.dipToPixel(this, 48f);
			m_layoutTitle.setLayoutParams(oLayoutParams);
			m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.33f);
			m_nMoveWidthMin = Utils.dipToPixel(this, MOVE_POPUP_MIN_WIDTH);
			m_nMoveWidthMax = Utils.dipToPixel(this, MOVE_POPUP_MAX_WIDTH_PORT);
			m_nMaxItem = 10;
		}
		else
		{
			oLayoutParams.height = Utils.dipToPixel(this, 40f);
			m_layoutTitle.setLayoutParams(oLayoutParams);
			m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
			m_nMoveWidthMin = Utils.dipToPixel(this, MOVE_POPUP_MIN_WIDTH);
			m_nMoveWidthMax = Utils.dipToPixel(this, MOVE_POPUP_MAX_WIDTH_LAND);
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int max;
			if (dm.widthPixels < dm.heightPixels)
				max = dm.widthPixels;
			else
				max = dm.heightPixels;
			
			if (max > 500)
				m_nMaxItem = 7;
			else
				m_nMaxItem = 6;
		}
		
		// Runs last because the size set just above may have to shrink again for a long label.
		setButtonTextSize();
	}
	
	@Override
	public void showSelectedMenu(boolean bShow)
	{
		// The base selection bar stays hidden on this screen whatever bShow is.
		m_layoutButton.setVisibility(View.GONE);
	}
	
	@Override
	public void setButtonState()
	{
		// The title button is disabled on local storage when there is no SD card, and in a select
		// mode while the selected list is empty.
		if (FileUtils.isSdcard() == false && isLocalStorage())
			m_btnTitle.setEnabled(false);
		else
		{
			m_btnTitle.setEnabled(true);
			if (getSelectMode() != 0)
			{
				if (m_oSelectedList != null && m_oSelectedList.size() == 0)
					m_btnTitle.setEnabled(false);
			}
		}
	
		// At the local root with external SD support, every title menu button is hidden and the
		// title button is disabled.
		if (DeviceConfig.ExternalSD.useExternalSD() && m_strCurPath.equals(getRootPath(m_nStorageType)) && m_nServiceType == -1)
		{
			m_btnTitleMenuNewFolder.setVisibility(View.GONE);
			m_btnTitleMenuCopy.setVisibility(View.GONE);
			m_btnTitleMenuMove.setVisibility(View.GONE);
			m_btnTitleMenuSetting.setVisibility(View.GONE);
			m_btnTitleMenuSave.setVisibility(View.GONE);
			
			if (m_btnTitle.isEnabled())
				m_btnTitle.setEnabled(false);
		}
		else
		{
			// Title menu buttons per mode. Mode 15 only turns two buttons on and leaves the rest
			// as they were, and modes 14 and 17 change nothing here.
			switch (m_nInternalMode)
			{
				case 15:
					m_btnTitleMenuNewFolder.setVisibility(View.VISIBLE);
					m_btnTitleMenuCopy.setVisibility(View.VISIBLE);
					break;
				case 11:
					m_btnTitleMenuNewFolder.setVisibility(View.VISIBLE);
					m_btnTitleMenuCopy.setVisibility(View.VISIBLE);
					m_btnTitleMenuMove.setVisibility(View.GONE);
					m_btnTitleMenuSetting.setVisibility(View.GONE);
					m_btnTitleMenuSave.setVisibility(View.GONE);
					break;
				case 12:
					m_btnTitleMenuNewFolder.setVisibility(View.VISIBLE);
					m_btnTitleMenuCopy.setVisibility(View.GONE);
					m_btnTitleMenuMove.setVisibility(View.VISIBLE);
					// Move is enabled only when the current folder is not the origin folder.
					if (m_strOriginPath != null && !m_strOriginPath.equals(m_strCurPath))
						m_btnTitleMenuMove.setEnabled(true);
					else
						m_btnTitleMenuMove.setEnabled(false);
					m_btnTitleMenuSetting.setVisibility(View.GONE);
					m_btnTitleMenuSave.setVisibility(View.GONE);
					break;
				case 13:
					m_btnTitleMenuNewFolder.setVisibility(View.VISIBLE);
					m_btnTitleMenuCopy.setVisibility(View.GONE);
					m_btnTitleMenuMove.setVisibility(View.GONE);
					m_btnTitleMenuSetting.setVisibility(View.GONE);
					m_btnTitleMenuSave.setVisibility(View.VISIBLE);
					break;
				case 16:
					m_btnTitleMenuNewFolder.setVisibility(View.VISIBLE);
					m_btnTitleMenuCopy.setVisibility(View.GONE);
					m_btnTitleMenuMove.setVisibility(View.GONE);
					m_btnTitleMenuSetting.setVisibility(View.VISIBLE);
					m_btnTitleMenuSave.setVisibility(View.GONE);
					break;
			}
		}
		
		super.setButtonState();
	}
	
	@Override
	public void updateScreen()
	{
		// Info text and button state are refreshed before the base screen update.
		setInfoText();
		setButtonState();
		super.updateScreen();
	}
	
	@Override
	public void showCloudConnectionDialog()
	{
		m_oFileDialog = new FileManagerDialog(this, null);
		m_oFileDialog.useNetworkDlg();
	}
	
	/**
	 * Shows the copy (303) or move (304) confirmation; other ids do nothing. The message combines
	 * m_nItemCount, the title text and the last segment of the current path.
	 */
	public void createDialog (int id)
	{
		String strFolderName;
		// Local rule: no slash or a slash only at index 0 gives "/", so "/sdcard" gives "/" and
		// "/sdcard/Docs" gives "Docs". On web storage only the exact path "/" maps to "/".
		if (m_nServiceType == -1)
		{
			int last_ = m_strCurPath.lastIndexOf("/");
			if (last_ <= 0)
				strFolderName = "/";
			else
				strFolderName = m_strCurPath.substring(last_+1);
		}
		else
		{
			if (m_strCurPath.equals("/") )
				strFolderName = "/";
			else
				strFolderName = m_strCurPath.substring(m_strCurPath.lastIndexOf("/")+1);
		}
		
		AlertDialog oDialog;
		String strMsg;
		switch (id)
		{
			case 303:
				strMsg = String.format
				(
						Activity.getString(this, R.string.string_filemanager_copy_confirm),
						m_nItemCount,
						m_tvTitle.getText().toString().trim(),
						strFolderName
				);
				
				// The themed builder constructor needs Honeycomb or later; older systems use the
				// default builder.
				oDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
						new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()).create() :
							new AlertDialog.Builder(this).create();
				oDialog.setIcon(R.drawable.ico_share);
				oDialog.setTitle(R.string.po_menu_item_copy);
				oDialog.setMessage(strMsg);
				// OK returns the current folder through setPutData, Cancel returns
				// RESULT_CANCELED, and a tap outside does not dismiss the dialog.
				oDialog.setButton(DialogInterface.BUTTON_POSITIVE,
						Activity.getString(this, R.string.cm_btn_ok),
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								setPutData();
							}
						}
				);
				
				oDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
						Activity.getString(this, R.string.cm_btn_cancel),
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								setResult(RESULT_CANCELED);
								finish();
							}
						}
				);
				
				oDialog.setCanceledOnTouchOutside(false);
				oDialog.show();
				break;
			case 304:
				strMsg = String.format
				(
						Activity.getString(this, R.string.string_filemanager_move_confirm),
						m_nItemCount, 
						m_tvTitle.getText().toString().trim(),
						strFolderName
				);
				
				oDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
						new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()).create() :
							new AlertDialog.Builder(this).create();
				oDialog.setIcon(R.drawable.ico_share);
				oDialog.setTitle(R.string.po_menu_item_move);
				oDialog.setMessage(strMsg);
				oDialog.setButton(DialogInterface.BUTTON_POSITIVE,
						Activity.getString(this, R.string.cm_btn_ok),
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								setPutData();
							}
						}
				);
				oDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
						Activity.getString(this, R.string.cm_btn_cancel),
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								setResult(RESULT_CANCELED);
								finish();
							}
						}
				);
				oDialog.setCanceledOnTouchOutside(false);
				oDialog.show();
				break;
		}
	}
	
	private void setButtonTextSize()
	{
		if (m_nButtonId > 0)
		{
			// Adds up the label's glyph widths using the button's own paint. Wider than 74 dp
			// shrinks the text to 13.33 sp; otherwise the size set elsewhere stays.
			String strButtonText = Activity.getString(this, m_nButtonId);
			
			Paint mPaint = m_btnTitle.getPaint();
			float[] widths = new float[strButtonText.length()];
			int count = mPaint.getTextWidths(strButtonText, widths);
			
			int textWidth = 0;
			for (int i = 0; i < count; i++)
				textWidth += widths[i];
			
			if (textWidth > Utils.dipToPixel(this, 74))
				m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f);
		}
	}

	private void onNewFolder()
	{
		// Web storage needs a network connection before the name dialog opens. Dialog kind 7 gets
		// the current path and, for web storage, the service type and account.
		if (m_nStorageType != 1 && !Utils.isNetworkConnected(this))
			onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
		else
		{
			boolean bLocal = true;
			if (m_nServiceType != -1)
				bLocal = false;
			
			m_oFileDialog = new FileManagerDialog(this, null);
			if (m_nServiceType != -1)
				m_oFileDialog.setWebInfo(m_nServiceType, m_strStorageId);
			m_oFileDialog.inputNameDlg(7, "", m_strCurPath, "", bLocal);
		}
	}
	
	public void onConfirmCreateFolder(String strFolder)
	{
		boolean bLocal = true;
		if (m_nServiceType != -1)
			bLocal = false;
		
		// Joins path and name without doubling the slash at root: "/" plus "New" gives "/New",
		// while "/sdcard" plus "New" gives "/sdcard/New". A null or empty name does nothing, and
		// an existing name reports error -3.
		String strCurPath = (m_strCurPath.compareTo("/") == 0)? m_strCurPath:(m_strCurPath + "/");
		if (strFolder != null)
		{
			if (strFolder.length() == 0)
				return;
			
			strCurPath += strFolder;
			
			if (FileManager.isExist(strCurPath, bLocal, this, m_nServiceType, m_strStorageId))
			{
				onErrorMessage(-3, false);
			}
			else
			{
				if (bLocal)
				{
					File file = new File(strCurPath);
					// When mkdir fails, no free blocks on the parent or a StatFs failure reports
					// error -29; any other failure reports -1.
					if (false == file.mkdir())
					{
						int nAvailCount = 0;
						try
						{
							StatFs statFs = new StatFs(file.getParent());
							nAvailCount = statFs.getAvailableBlocks();
						}
						catch (IllegalArgumentException e)
						{
							onErrorMessage(-29, false);
						}
						
						if(0 == nAvailCount)
						{
							onErrorMessage(-29, false);
						}
						else
							onErrorMessage(-1, false);
					}
					else
					{
						onUpdateList();
						
						// Under the device cloud path, a FILE_CREATED operation is also reported
						// when that option is on.
						if (DeviceConfig.DropboxDI.USE_DROPBOX_DI())
						{
							if (strCurPath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
							{
								DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", strCurPath);
							}
						}
					}
				}
				else
				{
					// Web creation goes through the handler, with the name kept in m_strNewName
					// for the worker.
					m_strNewName = strFolder;
					Message msg = m_oWebHandler.obtainMessage(FMACTION_WEB_STORAGE_CREATE);
					m_oWebHandler.sendMessage(msg);
				}
			}
		}
	}
	
	@Override
	public void onErrorMessage(int errorCode, boolean isWebError)
	{
		// Web codes are turned into text by WSError and local codes by FileError, then shown as a
		// toast.
		String strMsg = isWebError ? WSError.getErrorMessage(this, errorCode) : FileError.getErrorMessage(this, errorCode);
		onToastMessage(strMsg);
	}
	
	private void createWebFolder()
	{
		// Runs on the handler's thread. It rejects local storage and a missing network, shows a
		// progress dialog, then creates the folder on a worker thread that reports back with a
		// CLOSE message.
		WebStorageAPI webAPI = WebStorageAPI.getInstance();
		
		if (m_nServiceType == -1)
		{
			onToastMessage(Activity.getString(this, R.string.fm_err_unknown));
			return;
		}
		
		if (!Utils.isNetworkConnected(this))
		{
			onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
			return;
		}
		
		m_oWebProgress = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
		m_oWebProgress.setCanceledOnTouchOutside(false);
		m_oWebProgress.setMessage(Activity.getString(this, R.string.fm_msg_progress_create));
		// While busy, non-system keys are consumed with a busy toast, and system keys pass
		// through.
		m_oWebProgress.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				boolean bResult = true;
				
				if (Utils.isSystemKey(keyCode) == true)
					bResult = false;
				else
				{
					onToastMessage(Activity.getString(FileSelectActivity.this, R.string.fm_err_webstorage_busy));
					bResult = true;
				}
				
				return bResult;
			}
		});
		m_oWebProgress.show();
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Message msg = m_oWebHandler.obtainMessage(FMACTION_WEB_STORAGE_CLOSE);
				// arg1 stays 0 on success. A false return gives -1, and an exception message is
				// parsed as the numeric error code, or -1 when it is empty.
				msg.arg1 = 0;
				
				String strNewName = m_strNewName;
				try
				{
					// On success, the created item from the API response is stored in the local
					// web file database under the current account.
					if (webAPI.createFolder(FileSelectActivity.this, m_nServiceType, m_strStorageId, m_strCurFileId, m_strCurPath, strNewName))
						WebFileManager.getInstance(FileSelectActivity.this).insertWebFile(WebStorageAPI.responseFileItem, m_strStorageId);
					else
						msg.arg1 = -1;
				}
				catch (WebStorageException e)
				{
					msg.arg1 = e.getMessage() != null && e.getMessage().length() > 0 ? Integer.parseInt(e.getMessage()) : -1;
				}
				
				m_oWebHandler.sendMessage(msg);
			}
		}).start();
	}
	
	private void closeWebProgress()
	{
		// Runs after every CLOSE message and clears the reference, so the next creation builds a
		// new dialog.
		if (m_oWebProgress.isShowing() == true)
			m_oWebProgress.dismiss();
		
		m_oWebProgress = null;
	}
	
	/**
	 * Fills the info line from m_nInfoId. Mode 17 shows the broadcast file name, the external SD
	 * root shows the card label, a path inside a card shows that card, and any other path shows
	 * the current folder name. The inserted name is coloured when the formatted text contains it
	 * in single quotes.
	 */
	private void setInfoText()
	{
		String strInfo;
		
		if (m_nInfoId == 0)
			m_tvInfo.setVisibility(View.GONE);
		else
		{
			if (m_nInternalMode == 17)
			{
				if (m_strBroadcastFilePath == null)
				{
					strInfo = Activity.getString(this, R.string.po_info_broadcast_msg);
					m_tvInfo.setText(strInfo);
				}
				else
				{
					String strName = m_strBroadcastFilePath.substring(m_strBroadcastFilePath.lastIndexOf("/")+1);
					strInfo = String.format(Activity.getString(this, m_nInfoId), strName);
	
					// The span covers the name plus both quotes. For example, "Send 'a.doc'" finds
					// the quote at 5, so the span runs from 5 to 12.
					int start_ = strInfo.indexOf("'"+strName+"'");
					if (start_ == -1)
						m_tvInfo.setText(strInfo);
					else
					{
						SpannableStringBuilder Mgr = new SpannableStringBuilder();
						Mgr.append(strInfo);
						Mgr.setSpan(new ForegroundColorSpan(Activity.getResources(this).getColor(R.color.cm_title_info_key_text)), start_, (start_+strName.length()+2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						m_tvInfo.setText(Mgr);
					}
				}
				return;
			}
			
			// Card-aware texts apply only to local storage with external SD support.
			if (DeviceConfig.ExternalSD.useExternalSD() && m_nServiceType == -1)
			{
				if (m_strCurPath.equals(getRootPath(m_nStorageType)))
				{
					strInfo = Activity.getString(this, R.string.sd_card);
					m_tvInfo.setText(strInfo);
					return;
				}
				
				// 현재 위치가 SD 카드 인지 확인
				String strSDCardName = getSDCardName(m_strCurPath);
				if (strSDCardName != null)
				{
					strInfo = String.format(Activity.getString(this, m_nInfoId), strSDCardName);
	
					int start_ = strInfo.indexOf("'"+strSDCardName+"'");
					if (start_ == -1)
						m_tvInfo.setText(strInfo);
					else
					{
						SpannableStringBuilder Mgr = new SpannableStringBuilder();
						
						Mgr.append(strInfo);
						Mgr.setSpan(new ForegroundColorSpan(Activity.getResources(this).getColor(R.color.cm_title_info_key_text)), start_, (start_+strSDCardName.length()+2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						m_tvInfo.setText(Mgr);
					}
					return;
				}
			}
			
			// Cloud 스토리지의 루트인지 확인
			final String strFolderName;
			// Same folder-name rule as createDialog, so the info line and the confirm dialogs name
			// the same folder.
			if (m_nServiceType == -1)
			{
				int last_ = m_strCurPath.lastIndexOf("/");
				if (last_ <= 0)
					strFolderName = "/";
				else
					strFolderName = m_strCurPath.substring(last_+1);
			}
			else
			{
				if (m_strCurPath.equals("/") )
					strFolderName = "/";
				else
					strFolderName = m_strCurPath.substring(m_strCurPath.lastIndexOf("/")+1);
			}
			
			strInfo = String.format(Activity.getString(this, m_nInfoId), strFolderName);
			
			int start_ = strInfo.indexOf("'"+strFolderName+"'");
			if (start_ < 0)
				m_tvInfo.setText(strInfo);
			else
			{
				SpannableStringBuilder Mgr = new SpannableStringBuilder();
				
				Mgr.append(strInfo);
				Mgr.setSpan(new ForegroundColorSpan(Activity.getResources(this).getColor(R.color.cm_title_info_key_text)), start_, (start_+strFolderName.length()+2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				m_tvInfo.setText(Mgr);
			}
		}
	}
	
	private void setMenuItems(Menu menu)
	{
		// Select all appears only when not everything is selected, and deselect all only when
		// something is; for example, 5 files with 2 selected gives both. Nothing is added while
		// the path list shows, updates are blocked, no select mode is active, or the folder has no
		// files.
		if (isUpdatable() == false || m_lvPathList.getVisibility() == View.VISIBLE)
			return;
		
		int nKey = 0;
		if (getSelectMode() != 0)
		{
			int nTotalCount = m_oFileAdapter.getFileCount();
			if (nTotalCount != 0)
			{
				if (m_oSelectedList.size() != nTotalCount)
				{
					menu.add(Menu.NONE, 91, nKey++, R.string.fm_msg_select_all)
																				.setIcon(R.drawable.menu_icon_selectall_n);
				}
				
				if(m_oSelectedList.size() != 0)
				{
					menu.add(Menu.NONE, 92, nKey++, R.string.fm_msg_deselect_all)
																				.setIcon(R.drawable.menu_icon_unselectall_n);
				}
			}
		}
	}
	
	public IntentFilter getSdcardIntentFilter()
	{
		final IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		// Media mount broadcasts carry file: URIs, so the filter needs the file scheme to receive
		// them.
		filter.addDataScheme("file");
		return filter;
	}
	
	@Override
	public void isSdCardAction(String strNowAction)
	{
		// Only local storage reacts to card changes.
		if (m_nStorageType != 1)
			return;
		
		if (strNowAction.equals(Intent.ACTION_MEDIA_UNMOUNTED))
		{
			// If the originating document has gone, the picker closes. Otherwise a vanished
			// current folder resets the state and the list is reloaded.
			if (m_strOriginFile != null && m_strOriginFile.length() != 0 && !(new File(m_strOriginFile)).exists())
				finish();
			else
			{
				if (!(new File(m_strCurPath)).exists())
					initState();
				onUpdateList();
				// Two seconds later the card list is rebuilt. With one card left, mode 13 on local
				// storage retitles to that card and stops the title from switching; otherwise the
				// title becomes the first card and the path resets to the external storage
				// directory.
				m_oHandler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						makeSDCardList();
						if(m_oSDCardList.size() == 1)
						{
							if (m_nServiceType == -1)
							{
								if(13 == m_nInternalMode)
								{
									m_tvTitle.setText(m_oSDCardList.get(0).name);
									m_layoutTextTitle.setOnClickListener(null);
									m_layoutTextTitle.setFocusable(false);
								}
							}
						}
						else
						{
							m_tvTitle.setText(m_oSDCardList.get(0).name);
							m_strStoragePath = Environment.getExternalStorageDirectory().toString();
							m_strCurPath = m_strStoragePath;
							m_strTmpPath = m_strCurPath;
							setCurPath(m_strCurPath, true);
						}
						onUpdateList();
					}
				}, 2000);
			}
		}
		else if (strNowAction.equals(Intent.ACTION_MEDIA_MOUNTED))
		{
			// On mount, mode 14 goes back to select mode 2 and the cards are rebuilt. Mode 13 on
			// local storage makes the title a switcher once there is more than one card.
			if (m_nInternalMode == 14)
				setSelectMode(2);
			
			makeSDCardList();
			if (m_oSDCardList.size() > 1 && m_nServiceType == -1)
			{
				if(13 == m_nInternalMode)
				{
					m_tvTitle.setBackgroundResource(R.drawable.cm_title_text_bg);
					m_layoutTextTitle.setOnClickListener(m_oTitleClickListener);
					m_layoutTextTitle.setFocusable(true);
				}
			}
			onUpdateList();
		}
	}
	
	private void showActionBarMovePopup()
	{
		View popupView;
		LayoutInflater oInflater;
		oInflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
		// Rebuilds m_oActionList, then shows it in a popup anchored under the title.
		setActionBarList(60);
		FileActionBarAdapter oMenuMoveAdapter = new FileActionBarAdapter(this, m_oActionList);
		popupView = oInflater.inflate(R.layout.fm_actionbar_popup, null);
		
		ListView lvTopbarList = (ListView) citrix.android.view.View.findViewById(popupView, R.id.fm_more_list);
		
		lvTopbarList.setAdapter(oMenuMoveAdapter);
		lvTopbarList.setOnItemClickListener(m_oItemClickListener);
		
		TextView textView = new TextView(this);
		textView.setWidth(m_nMoveWidthMax);
		if (m_nStorageType == 1)
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
		else
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
		
		// Width starts at the minimum. For each entry, add the glyph widths plus 1 px per glyph
		// plus 53 dp, keep the widest, and cap it at the maximum; for example, 120 px of text
		// needs 120 px plus 53 dp.
		int nItemSize = m_nMoveWidthMin;
		for (int i = 0; i < oMenuMoveAdapter.getCount(); i++)
		{
			int nTextWidth = 0;
			FileActionBarItem item = (FileActionBarItem) oMenuMoveAdapter.getItem(i);
			String strText = item.m_strText;
			
			Paint mPaint = textView.getPaint();
			float[] widths = new float[strText.length()];
			int count = mPaint.getTextWidths(strText, widths);
			
			for (int j = 0; j < count; j++)
				nTextWidth += widths[j] + 1;
			
			if (nTextWidth + Utils.dipToPixel(this, 53) > nItemSize)
				nItemSize = (nTextWidth + Utils.dipToPixel(this, 53));
		}
		
		int width = nItemSize > m_nMoveWidthMax ? m_nMoveWidthMax : nItemSize;
		lvTopbarList.measure(0, 0);
		int height;
		
		// Height is the list's measured height plus divider height, times the number of entries,
		// plus 2 dp. For example, 3 entries with 48 px and 1 px give 147 px plus 2 dp; an empty
		// list gives 0.
		if (m_oActionList.size() != 0)
		{
			height = (lvTopbarList.getMeasuredHeight() + lvTopbarList.getDividerHeight()) * m_oActionList.size();
			height += Utils.dipToPixel(Activity.getApplicationContext(this), 2);
		}
		else
			height = 0;
		
		m_oMenuPopup = new PopupWindow(popupView, width, height);
		m_oMenuPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
		m_oMenuPopup.setFocusable(true);
		m_oMenuPopup.setTouchable(true);
		m_oMenuPopup.setOutsideTouchable(true);
		m_oMenuPopup.setOnDismissListener(m_oDismissListener);
		
		m_oMenuPopup.showAsDropDown(m_layoutTextTitle);
		m_oMenuPopup.update();
		
		// The title stays highlighted while the popup is open, and m_oDismissListener clears the
		// highlight.
		m_layoutTextTitle.setSelected(true);
		m_tvTitle.setSelected(true);
	}
	
	private void setActionBarList(int ActionItem)
	{
		ArrayList<WebAccountListItem> webStorageAccount = WebAccountManager.getInstance(this).getWebAccountList();
		// Entries are every SD card except the one named in the title (id 61), followed by web
		// accounts (id 62) in the modes handled below.
		m_oActionList = new ArrayList<FileActionBarItem>();
		
		for (int i=0 ; i<m_oSDCardList.size() ; i++)
		{
			if (m_oSDCardList.get(i).name.equals(m_tvTitle.getText().toString().trim()) == false)
				m_oActionList.add(new FileActionBarItem(61, R.drawable.fm_navigation_sdcard, m_oSDCardList.get(i).name));
		}
		
		if (webStorageAccount != null && webStorageAccount.size() > 0)
		{
			getStorage();
			
			// The device cloud account is inserted at index 0. Each GoogleDrive account is then
			// inserted at indices 0, 1 and so on, which puts those accounts ahead of the device
			// cloud entry; getStorage always returns 25 slots, so the size checks pass.
			if (DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getDeviceCloudAccount() != null)
			{
				if (m_oStorageItem != null && m_oStorageItem.size() > 0)
				{
					String strCloudName = DeviceConfig.DeviceCloud.getServiceName();
					String strAccountName = DeviceConfig.DeviceCloud.getDeviceCloudAccount().name;
					m_oStorageItem.add(0, strCloudName + ":" + strAccountName);
				}
			}
			
			if (DeviceConfig.GoogleDrive.getAccount() != null)
			{
				if (m_oStorageItem != null && m_oStorageItem.size() > 0)
				{
					for (int i=0; i<DeviceConfig.GoogleDrive.getAccount().size(); ++i)
					{
						String strCloudName = DeviceConfig.GoogleDrive.getServiceName();
						String strAccountName = DeviceConfig.GoogleDrive.getAccount().get(i).name;
						m_oStorageItem.add(i, strCloudName + ":" + strAccountName);
					}
				}
			}
			
			// Mode 13, and mode 17 with cloud broadcast enabled, fall through into mode 11's loop.
			// Other modes get no web entries.
			switch (m_nInternalMode)
			{
				case 13:
				case 17:
					if (!CMModelDefine.B.USE_CLOUD_BROADCAST() && m_nInternalMode == 17)
						break;
				case 11:
					for (int i=0; i<m_oStorageItem.size(); i++)
					{
						String strItem = m_oStorageItem.get(i);
						// Stops at the first null slot, so entries after an unset preference are
						// never read.
						if(strItem == null)
							break;
						
						// Splits each entry at the first colon into cloud name and account
						// nickname, skips Local entries, and matches saved accounts by nickname
						// and cloud name.
						int nDivide = strItem.indexOf(":");
						final String strCloudName = strItem.substring(0, nDivide);
						final String strAccountName = strItem.substring(nDivide+1);
						if ( strCloudName.equals("Local") )
							continue;
						
						for(int j=0; j<webStorageAccount.size(); j++)
						{
							if (webStorageAccount.get(j) != null && strAccountName.equals(webStorageAccount.get(j).nickName) && strCloudName.equals(webStorageAccount.get(j).cloudName))
							{
								FileActionBarItem item = new FileActionBarItem(62, 0, webStorageAccount.get(j).nickName, webStorageAccount.get(j).name);
								item.m_nServiceType = webStorageAccount.get(j).serviceType;
								
								// Mode 11 on local storage lists every matching account when the
								// caller was local, and only the origin account otherwise. On web
								// storage, it lists only accounts other than the current one, and
								// only when the caller was local.
								if (m_nInternalMode == 11)
								{
									if (m_nServiceType == -1)
									{
										if (m_nOriginServiceType == -1)
											m_oActionList.add(item);
										else
										{
											if (m_nOriginServiceType == item.m_nServiceType && item.m_strUserId.equals(m_strStorageId))
												m_oActionList.add(item);
										}
									}
									else
									{
										if (m_nOriginServiceType == -1 && (m_nServiceType != item.m_nServiceType || !item.m_strUserId.equals(m_strStorageId)))
											m_oActionList.add(item);
									}
								}
								else
								{
									// Other modes list an account unless its nickname equals the
									// title and its service type equals the current one.
									if (strAccountName.equals(m_tvTitle.getText().toString().trim()) == false || m_nServiceType != item.m_nServiceType)
										m_oActionList.add(item);
								}
							}
						}
					}
					break;
			}
		}
	}
	
	private View.OnClickListener m_oTitleClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			showActionBarMovePopup();
		}
	};
	
	private PopupWindow.OnDismissListener m_oDismissListener = new PopupWindow.OnDismissListener()
	{
		@Override
		public void onDismiss()
		{
			// Clears the popup reference and the title highlight whichever way the popup closed.
			m_oMenuPopup = null;
			m_layoutTextTitle.setSelected(false);
			m_tvTitle.setSelected(false);
		}
	};
	
	private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{	
			// The popup is closed before the tapped entry is read from m_oActionList; both storage
			// entry kinds switch storage.
			dismissPopupWindow();
			final FileActionBarItem item = m_oActionList.get(position);
			
			switch (item.m_nMenuId)
			{
				case 61:
				case 62:
					onMoveStorage(item.m_nMenuId, item.m_strText, item.m_nServiceType);
					break;
			}
		}
	};
	
	private void onMoveStorage(int nMenuId, String strAccountName, int nServiceType)
	{
		Intent intent = new Intent();
		switch (nMenuId)
		{
			// Switches to the local card whose name matches (the last match wins), on its path
			// with an empty file id.
			case 61:
				m_tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				m_tvTitle.setText(strAccountName);
				
				String currentPath = null;
				for (int i=0; i < m_oSDCardList.size(); i++)
				{
					if (m_oSDCardList.get(i).name.equals(strAccountName))
						currentPath = m_oSDCardList.get(i).path;
				}
				
				intent.putExtra("key_list_type", 1);
				setStorageType(1, "", "", "", -1);
				setCurPath(currentPath, true);
				setCurFileId("");
				break;
			// Finds the user id and tokens by nickname and service type, keeps the current
			// selection in m_oTmpSelectedList, and switches to web storage at an empty file id.
			// Both cases then reload the list.
			case 62:
				String authToken1 = null, authToken2 = null;
				final ArrayList<WebAccountListItem> items = WebAccountManager.getInstance(this).getWebAccountList(WebStorageAPI.WSConfigDataList.get(nServiceType).WSName);
				String userId = null;
				
				for (int i=0 ; i<items.size() ; i++)
				{
					if (items.get(i).nickName.equals(strAccountName))
					{
						if (items.get(i).serviceType == nServiceType)
						{
							userId = items.get(i).name;
							authToken1 = items.get(i).authToken1;
							authToken2 = items.get(i).authToken2;
						}
					}
				}
				
				m_tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				m_tvTitle.setText(strAccountName);
				
				m_oTmpSelectedList = m_oSelectedList;
				
				setStorageType(2, userId, authToken1, authToken2, nServiceType);
				setCurFileId("");
				break;
		}
		onUpdateList();
	}

	private void setInternalMode()
	{
		// Copy or move across storage kinds becomes download (15) when the caller was on web
		// storage and is now local, or upload (14) in the opposite case. Same-kind moves keep the
		// mode.
		if (m_nOriginServiceType != -1)
		{
			if (m_nServiceType == -1)
				m_nInternalMode = 15;
		}
		else
		{
			if (m_nServiceType != -1)
				m_nInternalMode = 14;
		}
	}
	
	private void setPutData()
	{
		Intent intent = new Intent();
		
		// Packs the result for the final mode: 14 adds the web target folder id, account and
		// service type, 15 adds only the folder, and other modes add file id and folder. The
		// picker always finishes afterwards.
		if (m_nInternalMode == 14)
		{
			intent.putExtra("key_interanl_mode", m_nInternalMode);
			intent.putExtra("key_current_folder", m_strCurPath);
			// Save WebStorage Info
			intent.putExtra("key_service_type", m_nServiceType);
			intent.putExtra("key_file_id", m_strCurFileId);
			intent.putExtra("key_account_id", m_strStorageId);
			setResult(RESULT_OK, intent);
		}
		else if (m_nInternalMode == 15)
		{
			intent.putExtra("key_interanl_mode", m_nInternalMode);
			intent.putExtra("key_new_folder", m_strCurPath);
			setResult(RESULT_OK, intent);
		}
		else
		{
			intent.putExtra("key_interanl_mode", m_nInternalMode);
			intent.putExtra("key_file_id", m_strCurFileId);
			intent.putExtra("key_new_folder", m_strCurPath);
			setResult(RESULT_OK, intent);
		}
		
		finish();
	}
	
	private boolean dismissPopupWindow()
	{
		// Returns true only if a popup was open and has now been dismissed.
		boolean bRet = false;
		if (m_oMenuPopup != null)
		{
			m_oMenuPopup.dismiss();
			m_oMenuPopup = null;
			bRet = true;
		}
		return bRet;
	}

	private class ActionHandler extends Handler
	{
		public ActionHandler()
		{}
		
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// The worker's result either reloads the list or shows a web error, and the
				// progress dialog is closed in both cases.
				case FMACTION_WEB_STORAGE_CLOSE:
					if (msg.arg1 == 0)
					{
						onUpdateList();
					}
					else
						onErrorMessage(msg.arg1, true);
					
					closeWebProgress();
					break;
				// Starts web folder creation on the handler's thread, where it can build the
				// progress dialog.
				case FMACTION_WEB_STORAGE_CREATE:
					createWebFolder();
					break;
			}
		}
	};
	
	private void getStorage()
	{
		// Reads preference slots 100 to 124 in order into 25 entries, with null for any unset
		// slot.
		m_oStorageItem = new ArrayList<String>();
		
		RuntimeConfig runtimeConfig = RuntimeConfig.getInstance();
		final String pref100 = runtimeConfig.getStringPreference(this, 100, null);
		final String pref101 = runtimeConfig.getStringPreference(this, 101, null);
		final String pref102 = runtimeConfig.getStringPreference(this, 102, null);
		final String pref103 = runtimeConfig.getStringPreference(this, 103, null);
		final String pref104 = runtimeConfig.getStringPreference(this, 104, null);
		final String pref105 = runtimeConfig.getStringPreference(this, 105, null);
		final String pref106 = runtimeConfig.getStringPreference(this, 106, null);
		final String pref107 = runtimeConfig.getStringPreference(this, 107, null);
		final String pref108 = runtimeConfig.getStringPreference(this, 108, null);
		final String pref109 = runtimeConfig.getStringPreference(this, 109, null);
		final String pref110 = runtimeConfig.getStringPreference(this, 110, null);
		final String pref111 = runtimeConfig.getStringPreference(this, 111, null);
		final String pref112 = runtimeConfig.getStringPreference(this, 112, null);
		final String pref113 = runtimeConfig.getStringPreference(this, 113, null);
		final String pref114 = runtimeConfig.getStringPreference(this, 114, null);
		final String pref115 = runtimeConfig.getStringPreference(this, 115, null);
		final String pref116 = runtimeConfig.getStringPreference(this, 116, null);
		final String pref117 = runtimeConfig.getStringPreference(this, 117, null);
		final String pref118 = runtimeConfig.getStringPreference(this, 118, null);
		final String pref119 = runtimeConfig.getStringPreference(this, 119, null);
		final String pref120 = runtimeConfig.getStringPreference(this, 120, null);
		final String pref121 = runtimeConfig.getStringPreference(this, 121, null);
		final String pref122 = runtimeConfig.getStringPreference(this, 122, null);
		final String pref123 = runtimeConfig.getStringPreference(this, 123, null);
		final String pref124 = runtimeConfig.getStringPreference(this, 124, null);
		
		m_oStorageItem.add(pref100);
		m_oStorageItem.add(pref101);
		m_oStorageItem.add(pref102);
		m_oStorageItem.add(pref103);
		m_oStorageItem.add(pref104);
		m_oStorageItem.add(pref105);
		m_oStorageItem.add(pref106);
		m_oStorageItem.add(pref107);
		m_oStorageItem.add(pref108);
		m_oStorageItem.add(pref109);
		m_oStorageItem.add(pref110);
		m_oStorageItem.add(pref111);
		m_oStorageItem.add(pref112);
		m_oStorageItem.add(pref113);
		m_oStorageItem.add(pref114);
		m_oStorageItem.add(pref115);
		m_oStorageItem.add(pref116);
		m_oStorageItem.add(pref117);
		m_oStorageItem.add(pref118);
		m_oStorageItem.add(pref119);
		m_oStorageItem.add(pref120);
		m_oStorageItem.add(pref121);
		m_oStorageItem.add(pref122);
		m_oStorageItem.add(pref123);
		m_oStorageItem.add(pref124);
	}

	/**
	 * Finishes the picker when the close action arrives with an INTCMD equal to mInternalCmdType.
	 * Both default to -1, so a broadcast without INTCMD closes a picker launched without it.
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive(Context context, Intent intent)
		{
			String strAction = intent.getAction();
			
			if( strAction != null && strAction.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE") )
			{
				int nInternalCmdType = intent.getIntExtra("INTCMD", -1);
				if (nInternalCmdType == mInternalCmdType)
				{
					finish();
				}
			}
		}
	}
}
