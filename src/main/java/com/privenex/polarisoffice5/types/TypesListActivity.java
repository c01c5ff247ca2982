/*
 * Lists every document of one chosen kind (doc, xls, ppt, txt or pdf tab) found across local
 * storage roots and cloud accounts, grouping the results under one storage title row per storage.
 * A tab click or refresh clears the results and sets m_nStatus to CONFIRM. updateList then takes
 * the first queued storage, sets SEARCH_PATH, m_nServiceType, m_strStorageId and m_nStorageType,
 * and posts searchList, which starts a FileAsyncController whose messages reach uiUpdateHandler.
 * That handler passes results through addList, flushes buffered local results, and on completion
 * marks the storage's title row and starts the next storage from m_oLoadingStorageList. One search
 * runs at a time, tracked by m_oAsyncController and m_bFinish; a background thread reads m_bFinish
 * to stop its periodic flushes.
 */
package com.privenex.polarisoffice5.types;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.async.FileAsyncController;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileListAdapter;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeFileBaseActivity;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.define.PODefine;

import java.io.File;
import java.util.ArrayList;

/**
 * m_oAsyncController is non-null while a search runs and is set back to null by every path that
 * ends one; code that starts or stops a search relies on this.
 */
public class TypesListActivity extends OfficeFileBaseActivity
{
	/**
	 * updateList starts a search only from CONFIRM, while NONE waits for an update flag; FINISH is
	 * set by handler messages 8, 9 and 10 and by onTypesListLoadingStop.
	 */
	private static final int SEARCH_STATUS_NONE 	= 0;
	private static final int SEARCH_STATUS_CONFIRM 	= 1;
	private static final int SEARCH_STATUS_FINISH 	= 2;
	/**
	 * Root handed to searchList. It is "/" for a cloud account and the storage's own path for a
	 * local one, and it falls back to the external storage root when the queue is empty.
	 */
	private String SEARCH_PATH = Environment.getExternalStorageDirectory().toString();
	/**
	 * Selected tab. searchList maps it to an extension: 1 doc, 3 xls, 2 ppt, 8 txt, 7 pdf. It is
	 * saved to int preference 2 in ctx_onDestroy and read back in ctx_onCreate.
	 */
	private int m_nContentType;
	private int m_nStatus  = SEARCH_STATUS_NONE;
	/**
	 * -1 while a local storage is searched, otherwise the cloud service type of the current
	 * storage; addList and message 10 branch on it.
	 */
	private int m_nServiceType = -1;
	/**
	 * Becomes true once a refresh has run; on devices older than Honeycomb updateList then only
	 * clears the update flag instead of refreshing again.
	 */
	private boolean m_bSearch = false;
	/**
	 * True whenever no search is feeding results. Message 4 results are dropped while it is true,
	 * and the notify thread keeps posting flushes until it becomes true.
	 */
	private boolean m_bFinish = true;
	/**
	 * SD card events rebuild the list at once only while this is true; otherwise they set
	 * m_bNeedToUpdateSDList.
	 */
	private boolean m_bResume = false;
	/**
	 * Makes the first message 1 after a refresh rebuild the storage title rows, and later ones
	 * skip the rebuild.
	 */
	private boolean m_bProgressStart = false;
	/**
	 * Lets updateStorageTitleBar ignore handler messages that arrive after destruction.
	 */
	private boolean m_bDestroy = false;
	/**
	 * Set by typesListUpdate so setStorageTitleBar gives every local title -1 instead of marking
	 * the first one as loading; cleared after that rebuild.
	 */
	private boolean m_bUpdate = false;
	private String m_strStorageId;
    /**
     * Title of the storage last started from the queue or by a tap; storageTitleOpenClose compares
     * against it to decide whether a tap cancels the running search.
     */
    private FileListItem m_oCurLoadingItem = null;
    private Thread m_oNotifyThread;
	/**
	 * Filled by getStorage with 25 preference strings in fixed order, each either null or
	 * "service:account"; setStorageTitleBar branches on whether the first is null.
	 */
	private ArrayList<String> m_oStorageItem = null;
	/**
	 * Every accepted result from every storage, plus empty placeholder rows; used to count results
	 * per storage and to collapse or expand a storage's rows.
	 */
	private ArrayList<FileListItem> m_oFileList = null;
	/**
	 * Local results waiting for message 18, which moves them into the adapter as one batch.
	 */
	private ArrayList<FileListItem> m_oTempList = null;
	/**
	 * FIFO queue of storage titles still to search. The head is removed before each search, and a
	 * full stop sets the queue to null.
	 */
	private ArrayList<FileListItem> m_oLoadingStorageList = null;
	/**
	 * Reused for every search: cleared, given the account id and handed to FileManager before the
	 * controller starts.
	 */
	private FileSelectedList m_oSearchList = null;
	
	/**
	 * The five tabs are enabled or disabled together by onUpdateState.
	 */
	private ImageButton m_ibDocTab;
	private ImageButton m_ibXlsTab;
	private ImageButton m_ibPptTab;
	private ImageButton m_ibTxtTab;
	private ImageButton m_ibPdfTab;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{		
		super.ctx_onCreate(savedInstanceState);
		m_layoutType.setVisibility(View.VISIBLE);
		// Same list type that moveType passes to the adapter with setListType(4).
		m_nListType = 4;
		m_nContentType = RuntimeConfig.getInstance().getIntPreference(this, 2, 0);
		// A stored 0 means no saved tab, so the doc tab is used.
		if (m_nContentType == 0){
		    m_nContentType = 1;
		}
		RuntimeConfig.getInstance().initializeSetting(this);
		
		m_ibDocTab = (ImageButton) findViewById(R.id.file_type_tab_doc);
		m_ibXlsTab = (ImageButton) findViewById(R.id.file_type_tab_xls);
		m_ibPptTab = (ImageButton) findViewById(R.id.file_type_tab_ppt);
		m_ibTxtTab = (ImageButton) findViewById(R.id.file_type_tab_txt);
		m_ibPdfTab = (ImageButton) findViewById(R.id.file_type_tab_pdf);
		m_ibDocTab.setOnClickListener(m_oClickListener);
		m_ibXlsTab.setOnClickListener(m_oClickListener);
		m_ibPptTab.setOnClickListener(m_oClickListener);
		m_ibTxtTab.setOnClickListener(m_oClickListener);
		m_ibPdfTab.setOnClickListener(m_oClickListener);
		
		// Must exist before anything calls searchList. At this point m_nStatus is still NONE, so
		// moveType does not start a refresh.
		m_oSearchList = new FileSelectedList();
				
		moveType();
		onOrientationChanged();
		setTitleBar();
	}	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// The row's item is needed first because title rows and placeholders must be filtered out
		// before m_oSelectedItem changes.
		Object oSelect = getFileItem(position);
		final FileListItem item = (FileListItem) oSelect;

		// storage titles and empty placeholder rows are not opened
		if(item.isStorageTitle || item.type == 6)
			return;			

		m_oSelectedItem = item;
		
		String strFullPath = item.getAbsolutePath();
		
    	// Any running search is cancelled and the storage queue dropped before the tapped item is
    	// acted on.
    	onTypesListLoadingStop(true);
		
		// In selection mode the base class handles the tap, for files of any kind.
		if(getSelectMode() != 0)
		{
			super.onListItemClick(l, v, position, id);
		}
		else
		{
			if(item.isSupported())
			{
				// Cloud files are opened by the base class; supported local files go straight to
				// OfficeLauncherActivity and are recorded in the recent file database.
				if(item.serviceType != -1)
					super.onListItemClick(l, v, position, id);
				else
				{
	    			lockScreenOrientation();
					Intent intent = new Intent(TypesListActivity.this, OfficeLauncherActivity.class);
					intent.putExtra("INTCMD", 0);
					intent.putExtra("key_filename", item.getAbsolutePath());	
					Activity.startActivity(TypesListActivity.this, intent);
					RecentFileManager.getInstance().InsertFileInfoToDB(this, item.getAbsolutePath());
				}
			}
			else
	        {
	        	// An unsupported local file goes to onUnknownExt; an unsupported cloud file still
	        	// goes to the base class.
	        	if(item.serviceType == -1)
	        		onUnknownExt(strFullPath);
	        	else
	        		super.onListItemClick(l, v, position, id);
	        }
		}
	}
	
	@Override
	public void ctx_onResume()
	{
        // Closing a leftover file dialog also sets m_bFinish, so updateList can act again.
        if (m_oFileDialog != null && m_oFileDialog.isShowing())
        {
			m_bFinish = true;
			m_oFileDialog.dismiss();
		}
		
		showEmptyScreen(m_oFileAdapter.getCount() == 0);
		setShowExt(RuntimeConfig.getInstance().getBooleanPreference(TypesListActivity.this, 13, true));
		setSortField();	
		m_bResume = true;
		// Only on Honeycomb and later is a finished search rerun on every resume. In mode 5 the
		// selection count in the title is reset to 0 first, because the rerun replaces the rows.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			if(m_nStatus == SEARCH_STATUS_FINISH && m_bFinish)
			{
				if(m_nInternalMode == 5)
				{
					m_oSelectedList.clear();
					String strTitle = String.format(Activity.getString(this, R.string.fm_msg_item_select_plural), 0);
					m_tvTitle.setText(strTitle);
				}
				typesListUpdate();
			}
		}
		onOrientationChanged();
		// The adapter is attached again on each resume, after the empty screen and sort settings
		// have been refreshed.
		m_lvFileList.setAdapter(m_oFileAdapter);
		super.ctx_onResume();
	}
	
	@Override
	public void ctx_onPause()
	{
		m_bResume = false;
		super.ctx_onPause();
	}

	@Override
	public void ctx_onDestroy()
	{
		m_bDestroy = true;
		super.ctx_onDestroy();
		
		// Written after super.ctx_onDestroy so the next ctx_onCreate opens on the same tab.
		RuntimeConfig.getInstance().setIntPreference(this, 2, m_nContentType);
	}
	
	/**
	 * Returns the item's location to the caller as RESULT_GOTO_FOLDER, with its path, file name,
	 * service type, account and parent file id, then closes this screen.
	 */
	private void fileOperationGotoFolder(FileListItem item)
	{
        Intent intent = new Intent();
        intent.putExtra("key_storage_path", item.path);
        intent.putExtra("key_storage_file", item.getFullFileName());
        intent.putExtra("key_service_type", item.serviceType);
        intent.putExtra("key_account_id", item.accountId);
        intent.putExtra("key_file_id", item.parentFileId);
        setResult(PODefine.Result.RESULT_GOTO_FOLDER, intent);
        finish();
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
    {	
		AdapterView.AdapterContextMenuInfo adapterinfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// The row index and top offset are stored for the current depth so the list position can
		// be restored later.
		m_oMapItemIdx.put(m_nCurDepth, adapterinfo.position);
		m_oMapItemTop.put(m_nCurDepth, adapterinfo.targetView.getTop());
		
		//메뉴 초기화
		menu.clear();
		
        // The item is taken from the row view's tag rather than from the adapter position.
        FileListItem item = (FileListItem) adapterinfo.targetView.getTag(R.integer.tag_file_item);     

		//폴더는 메뉴 출력하지 않음
		if(item.isFolder)
			return;
		
		m_oSelectedItem = item;
        
		// The menu is inflated even in selection mode; the visibility changes below apply only in
		// normal mode.
		getMenuInflater().inflate(R.menu.po_fm_context_menu, menu);

		// 노말 모드에서만 동작한다.
		if (getSelectMode() != 0)
		{
			return;
		}

		// 기본 설정 아이템
		menu.setHeaderTitle(item.getFullFileName());
		menu.findItem(R.id.fm_file_rename).setVisible(true);
		menu.findItem(R.id.fm_file_send).setVisible(true);
		menu.findItem(R.id.fm_file_info).setVisible(true);
		menu.findItem(R.id.fm_goto_folder).setVisible(CMModelDefine.HOME.USE_BROWSER());
		menu.findItem(R.id.fm_file_delete).setVisible(true);
				
		// 브로드 캐스트 
		if( (!item.isFolder && CMModelDefine.HOME.USE_BROADCAST(this) 
				&& FileUtils.isSupportedBroadcast(item.ext))
				|| FileUtils.isSupportedBroadcast(item.webExt) )
		{
        	menu.findItem(R.id.fm_file_broadcast).setVisible(true);
        }
		else
			menu.findItem(R.id.fm_file_broadcast).setVisible(false);
        
		// 클라우드 상태이면 무조건해당 기능 설정을 false로 만듬    
        if(item.serviceType != -1)
        {
        	menu.findItem(R.id.fm_file_send).setVisible(false);
        	if( (CMModelDefine.HOME.USE_BROADCAST(this) && CMModelDefine.B.USE_CLOUD_BROADCAST() && FileUtils.isSupportedBroadcast(item.ext))
            		|| (CMModelDefine.HOME.USE_BROADCAST(this) && CMModelDefine.B.USE_CLOUD_BROADCAST() && FileUtils.isSupportedBroadcast(item.webExt)) )
        		menu.findItem(R.id.fm_file_broadcast).setVisible(true);
        	else
        		menu.findItem(R.id.fm_file_broadcast).setVisible(false);
        }

        // Copy is offered for every file; move is made visible only for local files.
        menu.findItem(R.id.fm_file_copy).setVisible(true);
        if(item.serviceType == -1)
        	menu.findItem(R.id.fm_file_move).setVisible(true);
    }

    @Override
    public boolean onContextItemSelected(MenuItem _item)
	{
    	// A running search is stopped before any menu action, as in onListItemClick.
    	onTypesListLoadingStop(true);
    	int nId = _item.getItemId();
    	FileListItem item;
    	// m_oSelectedItem is normally set by onCreateContextMenu; the row tag is the fallback when
    	// it is null.
    	if(m_oSelectedItem == null)
			item = (FileListItem) ((AdapterView.AdapterContextMenuInfo)_item.getMenuInfo()).targetView.getTag(R.integer.tag_file_item);
    	else
    		item = m_oSelectedItem;
    	
    	// Only goto folder is handled here; every other id goes to the base class.
    	if( nId == R.id.fm_goto_folder )
    	{
    		fileOperationGotoFolder(item);
    		return true;
    	}
		return super.onContextItemSelected(_item);
	}
    
	@Override
	public void onButtonClick(View view)
	{
		super.onButtonClick(view);
	}
	
	@Override
	public void onLocaleChanged(int nLocaleCode)
	{
		m_nLocaleCode = nLocaleCode;
		closeContextMenu();
		
        // Without an SD card, a local storage shows the no-SD message. Otherwise a custom empty
        // text id set earlier wins over the generic no-items text.
        if (FileUtils.isSdcard() == false && isLocalStorage())
        	m_tvEmptyText.setText(R.string.fm_msg_no_sdcard);
		else if (m_nEmptyTextId > 0)
			m_tvEmptyText.setText(m_nEmptyTextId);
		else
			m_tvEmptyText.setText(R.string.fm_msg_no_items);
		super.onLocaleChanged(nLocaleCode);
	}
	
	@Override
	public void onMoveStorage(int nStorage, String strCloudId, int nServiceType)
	{
		Intent intent = new Intent();
		// Storage codes 61 to 65 become list types 1 to 5 for the caller. For example, 64 gives
		// key_list_type 4, this screen's own list type. Only 62 also carries account and service
		// type. Other codes return an intent without a list type.
		switch (nStorage)
		{
			case 61:
				intent.putExtra("key_list_type", 1);
				break;
			case 62:
				intent.putExtra("key_list_type", 2);
				intent.putExtra("key_account_id", strCloudId);
				intent.putExtra("key_service_type", nServiceType);
				break;
			case 63:
				intent.putExtra("key_list_type", 3);
				break;
			case 64:
				intent.putExtra("key_list_type", 4);
				break;
			case 65:
				intent.putExtra("key_list_type", 5);
				break;
		}
		setResult(PODefine.Result.RESULT_MOVE_STORAGE, intent);
		finish();
	}
	
	/**
	 * Clears the adapter and collected results and sets CONFIRM, so the next updateList picks a
	 * storage and searches it. It also resets m_bProgressStart so the title rows are rebuilt on
	 * the first progress message. It does nothing while the adapter is null.
	 */
	private void refreshList(){
		if(m_oFileAdapter != null){
			m_oFileAdapter.clearList();
			m_oFileAdapter.notifyDataSetChanged();
			m_oFileList.clear();
			m_bProgressStart = false;
			m_nStatus = SEARCH_STATUS_CONFIRM;
			m_bFinish = true;
			m_bSearch = true;
			RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, false);
		    onUpdateList();
		}
	}
	
	@Override
	public void isSdCardAction(String nowAction){
		// sdcard mount, unmount 시 처리
		if(nowAction.equals(Intent.ACTION_MEDIA_MOUNTED)
				|| nowAction.equals(Intent.ACTION_MEDIA_UNMOUNTED)){	
			if(m_nStorageType == 1)
			{
				RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, true);
				m_nStatus = SEARCH_STATUS_NONE;
				m_bFinish = true;
				
				if(m_bResume){
					// The rebuild is delayed by 1000 ms and runs only while resumed; when paused,
					// m_bNeedToUpdateSDList defers it.
					m_oHandler.postDelayed(new Runnable(){

						@Override
						public void run()
						{
							makeSDCardList();
							m_oNaviFragment.fill();
							onUpdateList();
						}
					}, 1000);
				}
				else
					m_bNeedToUpdateSDList = true;
			}
		}
	}
	
	@Override
	public void typesListUpdate(){
		// Each storage whose search had finished (title type 2) is queued again in list order,
		// then a refresh runs 700 ms later. refreshList leaves m_oLoadingStorageList untouched, so
		// this queue is what updateList's CONFIRM branch consumes.
		m_bUpdate = true;
		ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
		for(int i = 0; i < onLoadList.size(); ++i)
		{
			FileListItem item = onLoadList.get(i);
			if(item.isStorageTitle && item.storageTitleType == 2)
				setStorageTitleSearchOrder(item,	false);
		}
		// for refresh
		m_oHandler.postDelayed(new Runnable(){

			@Override
			public void run()
			{
               refreshList();
			}
		}, 700);
 
	}
	
	@Override
	protected void updateList() 
	{
        // Nothing happens while a search is still feeding results.
        if(m_bFinish == true)
        {
        	// The scroll listener is removed while the list is rebuilt; only the FINISH branch
        	// puts it back, and only when rows exist.
        	m_lvFileList.setOnScrollListener(null);
        	
        	if(m_nStatus == SEARCH_STATUS_NONE)
			{
        		// From NONE, a refresh happens only when this content type is flagged for update
        		// and the base class allows updating. Before Honeycomb, a second flagged update
        		// only clears the flag.
        		if(RuntimeConfig.getInstance().getTypeUpdate(this, m_nContentType) == true && isUpdatable() == true)
        		{
        			setUpdateState(false);
        			if(m_bSearch == false)
    				{
        				refreshList();
    				}
    				else
    				{
    					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    					{
    						refreshList();
    					}
    					else
    					{
    						RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, false);
    					}
    				}
        		}
			}
        	else if(m_nStatus == SEARCH_STATUS_CONFIRM)
        	{
        		// The queue head becomes the search target. A cloud storage searches from "/" as
        		// storage type 2, and a local one searches its own path as type 1.
        		if(m_oLoadingStorageList != null && m_oLoadingStorageList.size() > 0)
        		{
        			m_strStorageId = m_oLoadingStorageList.get(0).accountId;
        			m_nServiceType = m_oLoadingStorageList.get(0).serviceType;

        			if(m_nServiceType > -1)
        			{
        				SEARCH_PATH = "/";
        				m_nStorageType = 2;
        			}
        			else
        			{
        				SEARCH_PATH = m_oLoadingStorageList.get(0).path;
        				m_nStorageType = 1;
        			}
        			
            		m_oLoadingStorageList.remove(0);
        		}
        		else
        		{
        			// An empty queue means a first search of the primary external storage with no
        			// account id.
        			m_strStorageId = "";
                	m_nServiceType = -1;
                	m_nStorageType = 1;
        			SEARCH_PATH = Environment.getExternalStorageDirectory().toString();
        		}
        		// searchList runs 550 ms later rather than at once.
        		m_oHandler.postDelayed(new Runnable()
    			{
    				@Override
    				public void run() 
    				{
    					searchList();
    				}
        		}, 550);
            }
    		else
    		{
    			// FINISH shows the list or the empty screen, then clears the update flag for this
    			// type.
    			if (m_oFileAdapter != null)
	            {
	            	if (m_oFileAdapter.getCount() > 0)
	            	{
	            		m_lvFileList.setOnScrollListener(m_oScrollListener);
	            		showEmptyScreen(false);
	            	}
	            	else
	            	{
	                    showEmptyScreen(true);                
	                }
	                RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, false);
	            	setUpdateState(false);
	            }
    		}
        }
	}
	
	@Override
	public void onRefresh()
	{
		// Same reset as refreshList, but it runs without checking that the adapter exists.
		m_oFileAdapter.clearList();
		m_oFileAdapter.notifyDataSetChanged();
		m_oFileList.clear();
		m_nStatus = SEARCH_STATUS_CONFIRM;
		m_bFinish = true;
		m_bSearch = true;
		m_bProgressStart = false;
		RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, false);
	    onUpdateList();
	}
	
	@Override
	public void onUpdateState(boolean bUpdate)
	{
		// The tabs follow the update state, so switching tabs is blocked or allowed along with the
		// base class's own controls.
		m_ibDocTab.setEnabled(bUpdate);
		m_ibXlsTab.setEnabled(bUpdate);
		m_ibPptTab.setEnabled(bUpdate);
		m_ibTxtTab.setEnabled(bUpdate);
		m_ibPdfTab.setEnabled(bUpdate);
		super.onUpdateState(bUpdate);
	}
	
	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event)
	{
		boolean ret = true;

		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Back closes the sliding menu first. While a search runs, back only stops it and
			// returns false. After that, selection mode is handed to the base class, and otherwise
			// a config switch chooses between finishing and the base class.
			if (m_oSlidingMenu.isBehindShowing())
			{
				m_oSlidingMenu.showAbove();
			}
			else if(m_oAsyncController != null)
			{
				onTypesListLoadingStop(true);
				ret = false;
			}
			else if (getSelectMode() != 0)
			{
				ret = super.ctx_onKeyUp(keyCode, event);
			}
			else 
			{
			    if ( CMModelDefine.B.USE_FINISH_BACKKEY() )
			    {
			        finish();
			    }
			    else
			    {
			        ret = super.ctx_onKeyUp(keyCode, event);
			    }
			}
			break;
		default:
			ret = super.ctx_onKeyUp(keyCode, event);
			break;
		}

		return ret;
	}      

	@Override
	public void onAllowCloudConnection(){
		// Requires a current m_oAsyncController, which searchList creates.
		m_oAsyncController.startThread();
	}
	
	@Override
	public void onCancelCloudConnection(){
		// Cancelling a cloud connection stops the running search and returns that storage's title
		// row to -1, matched by service type and account id.
		if(m_oAsyncController != null){
			m_bFinish = true;
			m_oAsyncController.Cancel();
			m_oAsyncController = null;
	    }
		ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
		for(int i = 0; i < onLoadList.size(); ++i)
		{
			FileListItem item = onLoadList.get(i);
			if(item.isStorageTitle 
					&& item.serviceType == m_nServiceType
					&& item.accountId.equals(m_strStorageId))
			{
				item.storageTitleType = -1;
				m_oFileAdapter.updateList(i, item);
			}
		}
		// Later steps treat the current storage as local again.
		m_nServiceType = -1;
    	m_nStorageType = 1;
	}

	private View.OnClickListener m_oClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Utils.isButtonEnable guards against rapid repeat taps before anything else runs.
			if (Utils.isButtonEnable()) {
				Utils.setButtonDisable();
				// Tapping the tab that is already selected returns without stopping the search.
				// For example, tapping the xls tab while the type is 1 sets it to 3, stops the
				// search and calls moveType.
				if(v == m_ibDocTab && m_nContentType != 1){
					m_nContentType = 1;
				}else if(v == m_ibXlsTab && m_nContentType != 3){
					m_nContentType = 3;
				}else if(v == m_ibPptTab && m_nContentType != 2){
					m_nContentType = 2;
				}
				else if(v == m_ibTxtTab && m_nContentType != 8){
					m_nContentType = 8;
				}else if(v == m_ibPdfTab && m_nContentType != 7){
					m_nContentType = 7;
				}else
					return;
				
				onTypesListLoadingStop(true);
				moveType();
			}
		}
	};
	
	private void moveType()
	{
		// Selected items belong to the previous type, so they are dropped and the mode 5 count
		// reset to 0.
		m_oSelectedList.clear();
		if(m_nInternalMode == 5)
		{
			String strTitle = String.format(Activity.getString(this, R.string.fm_msg_item_select_plural), 0);
			m_tvTitle.setText(strTitle);
		}	
	
		// Each content type chooses its own empty-screen text and marks exactly one tab as
		// selected.
		switch( m_nContentType ){
			case 1:
			{
				setEmptyScreen(R.drawable.img_no_type, R.string.fm_msg_no_search_doc);
				m_ibDocTab.setSelected(true);
				m_ibXlsTab.setSelected(false);
				m_ibPptTab.setSelected(false);
				m_ibTxtTab.setSelected(false);
				m_ibPdfTab.setSelected(false);
				break;
			}
			
			case 3:
			{
				setEmptyScreen(R.drawable.img_no_type, R.string.fm_msg_no_search_xls);
				m_ibDocTab.setSelected(false);
				m_ibXlsTab.setSelected(true);
				m_ibPptTab.setSelected(false);
				m_ibTxtTab.setSelected(false);
				m_ibPdfTab.setSelected(false);
				break;
			}
			
			case 2:
			{
				setEmptyScreen(R.drawable.img_no_type, R.string.fm_msg_no_search_ppt);
				m_ibDocTab.setSelected(false);
				m_ibXlsTab.setSelected(false);
				m_ibPptTab.setSelected(true);
				m_ibTxtTab.setSelected(false);
				m_ibPdfTab.setSelected(false);
				break;
			}
			case 8:
			{
				setEmptyScreen(R.drawable.img_no_type, R.string.fm_msg_no_search_txt);
				m_ibDocTab.setSelected(false);
				m_ibXlsTab.setSelected(false);
				m_ibPptTab.setSelected(false);
				m_ibTxtTab.setSelected(true);
				m_ibPdfTab.setSelected(false);
				break;
			}
			
			case 7:
			{
				setEmptyScreen(R.drawable.img_no_type, R.string.fm_msg_no_search_pdf);
				m_ibDocTab.setSelected(false);
				m_ibXlsTab.setSelected(false);
				m_ibPptTab.setSelected(false);
				m_ibTxtTab.setSelected(false);
				m_ibPdfTab.setSelected(true);
				break;
			}
		}
		// The adapter is created once and then reused across tab changes.
		if(m_oFileAdapter == null)
			m_oFileAdapter = new FileListAdapter(this);
		// The storage queue, results and buffered local results are replaced, so storages queued
		// for the previous type are not searched.
		m_oLoadingStorageList = new ArrayList<FileListItem>();
		m_oFileList = new ArrayList<FileListItem>();
		m_oTempList = new ArrayList<FileListItem>();

		// Sort field and direction come from preference 33, defaulting to the adapter's current
		// sort field.
		int nSortField = m_oSetting.getIntPreference(this, 33, m_oFileAdapter.getSortField());
		boolean bAscending = m_oSetting.isAscending(this, 33, nSortField);
		m_oFileAdapter.setSortField(nSortField);
		m_oFileAdapter.setAscending(bAscending);
		m_oFileAdapter.setShowFavorite(true);
		// The adapter is given uiUpdateHandler, the same handler that receives the search
		// messages.
		m_oFileAdapter.setTypesListHandler(uiUpdateHandler);
		m_oFileAdapter.setListType(4);
		showEmptyScreen(m_oFileAdapter.getCount() == 0);
		setShowExt(RuntimeConfig.getInstance().getBooleanPreference(TypesListActivity.this, 13, true));
		setSortField();	
		m_bResume = true;
		// A refresh starts only after an earlier search has finished. On first creation the status
		// is NONE, and updateList's update flag path decides instead.
		if(m_nStatus == SEARCH_STATUS_FINISH)
		{
			refreshList();
		}
	}
	
	private void searchList()
	{
		// Clearing m_bFinish is what lets message 4 results through addList.
		m_bFinish = false;
		FileListItem item = new FileListItem();
		item.path = SEARCH_PATH;
		item.serviceType = m_nServiceType;
		// The request carries one extension per content type; addList later accepts the whole
		// family, for example docx for type 1.
		switch(m_nContentType)
		{
		case 1:
			item.ext = "doc";
			break;
		case 3:
			item.ext = "xls";
			break;
		case 2:
			item.ext = "ppt";
			break;
		case 7:
			item.ext = "pdf";
			break;
		case 8:
			item.ext = "txt";
			break;
		}
		item.type = m_nStorageType;
		m_oSearchList.clear();
		FileManager fm = FileManager.getInstance();
		// Only the account id is passed as user info, which is empty for the first local search.
		m_oSearchList.setUserInfo(m_strStorageId, "");
		m_oSearchList.setMode(0);
		fm.setItemList(m_oSearchList);
		// Progress, result and finish messages of this search all arrive at uiUpdateHandler.
		FileAsyncControlHandler asyncControlHandler = new FileAsyncControlHandler(this, item, uiUpdateHandler);
		m_oAsyncController = new FileAsyncController(20, item, asyncControlHandler, false);
		m_oAsyncController.setPriority(1);
		m_oAsyncController.start();
		
		// Only local searches get the flush thread, because cloud results go into the adapter
		// directly.
		if(m_nServiceType == -1)
			notifyTypesList();
		
		showEmptyScreen(false);
	}
	
	private void addList(Object obj)
	{
		if(m_oFileAdapter == null)
			return;
		
		FileListItem item;
		boolean bIsCurrentSearchType = false;
		FavoriteListManager favoriteMgr = FavoriteListManager.getInstance(this);
		if(m_nStorageType == 1)
		{
			// For a local search the message object is a file path. Anything else, or a path that
			// no longer exists, is ignored.
			if(obj instanceof String)
			{
				File file = new File((String)obj);
				if(!file.exists())
					return;

				item = new FileListItem();
				item.accountId = m_strStorageId;
				item.isFolder = false;
				item.type = m_nStorageType;
				item.path = file.getParent();
				item.setName(file.getName());
				item.size = file.length();
				item.updateTime = file.lastModified();
				item.isFavorite = favoriteMgr.isAddedFavoriteFromCache(file.getAbsolutePath());	
				// The extension is read after setName and lowercased, so "Report.DOCX" checks
				// "docx" and is accepted only on the doc tab.
				bIsCurrentSearchType = isCurrentSearchType(item.ext.toLowerCase());
				ArrayList<FileListItem> addList = m_oFileAdapter.getList();
				// Duplicates are detected with equal against rows already in the adapter; items
				// still waiting in m_oTempList are not compared.
				for(int index = 0; index < addList.size(); index++)
				{
					if(addList.get(index).equal(item))
						return;
				}
			}
			else
				return;					
		}
		else
		{
			// Cloud results arrive as ready FileListItems, and webExt decides the type when it is
			// non-empty.
			item = (FileListItem)obj;
			if(item.webExt != null && item.webExt.length() != 0)
				bIsCurrentSearchType = isCurrentSearchType(item.webExt.toLowerCase());
			else
				bIsCurrentSearchType = isCurrentSearchType(item.ext.toLowerCase());
		}

		// Names starting with a dot, and files of another type, are dropped.
		if(item.name.charAt(0) == '.' || !bIsCurrentSearchType)
			return;

		m_oFileList.add(item);
		// Local results are buffered for the next message 18 flush; cloud results are added,
		// sorted and shown at once.
		if(m_nServiceType == -1)	// Local
			m_oTempList.add(item);
		else
		{
			m_oFileAdapter.addList(item);
			m_oFileAdapter.sortTypesList();
			m_oFileAdapter.notifyDataSetChanged();
		}
	}
	
	private boolean isCurrentSearchType(String ext)
	{
		// Maps an extension family to a content type and compares it with the selected tab; for
		// example "ppsx" maps to 2 and matches only the ppt tab.
		int nContentType = 1;
		if(ext.equals("doc") || ext.equals("docx") || ext.equals("dot") || ext.equals("dotx"))
			nContentType = 1;
		else if(ext.equals("xls") || ext.equals("xlsx") || ext.equals("xlt") || ext.equals("xltx"))
			nContentType = 3;
		else if(ext.equals("ppt") || ext.equals("pptx") || ext.equals("pot") || ext.equals("potx") || ext.equals("pps") || ext.equals("ppsx"))
			nContentType = 2;
		else if (ext.equals("txt"))
			nContentType = 8;
		else if (ext.equals("pdf"))
			nContentType = 7;
		
		return (nContentType == m_nContentType);
	}
	
    protected Handler uiUpdateHandler = new Handler()
	{
    	// Counts message 9 for as long as this handler exists, across searches; every second one
    	// schedules message 19.
    	int finishCount = 0;
		@Override
		public void handleMessage(final Message msg)
		{
			final int what = msg.what;
			final Object obj = msg.obj;
			switch(what)
			{
				case 1:
				    {
				        // Message 1 turns the update state off and, once per refresh, rebuilds the
				        // storage title rows.
				        setUpdateState(false);
				        if(m_bProgressStart == false){
				        	m_bProgressStart = true;
				        	setStorageTitleBar();
				        }
				    }
					break;
		
				case 4:
				    {
				        // Results that arrive after a stop or cancel are discarded here.
				        if(!m_bFinish)
				        	addList(obj);
				    }
					break;
		
				case 8:
			    	m_nStatus = SEARCH_STATUS_FINISH;
					 break;
					 
				// Message 9 ends the search without advancing the queue itself; only every second
				// occurrence posts 19, which advances it.
				case 9:
				    {
				        finishCount++;
				        m_nStatus = SEARCH_STATUS_FINISH;
				        m_bFinish = true;
				        m_oAsyncController = null;
				        setUpdateState(false);
				        onUpdateList();
				        if(finishCount == 2){
				        	finishCount = 0;
				        	uiUpdateHandler.sendEmptyMessageDelayed(19, 500L);
				        }
				    }
					break;
				// Message 10 ends a search. A local storage advances through message 19 after 500
				// ms, while a cloud storage updates its title and advances at once.
				case 10:
			    {	
			    	m_nStatus = SEARCH_STATUS_FINISH;
			        m_bFinish = true;
			        m_oAsyncController = null;
			        setUpdateState(false);
			        onUpdateList();
			        if(m_nServiceType == -1){
			        	uiUpdateHandler.sendEmptyMessageDelayed(19, 500L);
			        }else{
			        	updateStorageTitleBar();
			    		nextLoadingStorageTitle();
			        }
			    }
				break;
					 
				// Moves every buffered local result into the adapter, clears the buffer and sorts
				// once.
				case 18:
				    {
				        if(m_oFileAdapter != null)
						{
				        	for(int i = 0; i < m_oTempList.size(); i++){
				        		m_oFileAdapter.addList(m_oTempList.get(i));
				        	}
				        	m_oTempList.clear();
				        	m_oFileAdapter.sortTypesList();
							m_oFileAdapter.notifyDataSetChanged();
						}
				    }
					break;
					
				// Marks the finished storage's title row, then searches the next queued storage,
				// if any.
				case 19:
			    {
					updateStorageTitleBar();
		    		nextLoadingStorageTitle();
			    }
				break;
					
				// Codes 14 to 17 carry a storage title item; any other object is ignored.
				case 14:
			    {
					if(obj != null && obj instanceof FileListItem)
						storageTitleOpenClose((FileListItem)obj);
			    }
				break;
					
				case 16:
			    {
					if(obj != null && obj instanceof FileListItem)
						storageTitleRefresh((FileListItem)obj);
			    }
				break;
			
				case 15:
				{
					if(obj != null && obj instanceof FileListItem)
						storageTitleOpenClose((FileListItem)obj);
				}
				break;
					
				case 17:
			    {
					if(obj != null && obj instanceof FileListItem)
						setStorageTitleSearchOrder((FileListItem)obj, true);
			    }
				break;
			}
		}
	};	
	
	// periodically pushes collected local results to the list while searching, and at least once,
	// for a search that ends before this thread first looks at m_bFinish
	private void notifyTypesList()
	{
		m_oNotifyThread = new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					// The sleep comes before each post, so the first flush arrives 500 ms after
					// the start and a search that ends mid-sleep still gets one final flush.
					do
					{
						Thread.sleep(500);
						uiUpdateHandler.sendEmptyMessage(18);
					} while(!m_bFinish);
				} catch (InterruptedException e) {
					// Interruption ends the flush loop.
					e.printStackTrace();
				}
			}
		});
		m_oNotifyThread.start();
	}
	
	private void nextLoadingStorageTitle()
	{
		// Starts the next search only after the current one is finished and only while the queue
		// holds something; an empty or null queue ends the chain.
		if((m_nStatus == SEARCH_STATUS_FINISH || m_bFinish) && m_oLoadingStorageList != null 
				&& m_oLoadingStorageList.size() != 0)
		{
			FileListItem item = m_oLoadingStorageList.get(0);
			m_oCurLoadingItem = item;
			m_oLoadingStorageList.remove(0);

			// Sets the same target fields as updateList's CONFIRM branch, but calls searchList
			// directly with no delay.
			if(item.serviceType != -1)
			{
				m_nServiceType = item.serviceType;
				m_nStorageType= 2;
				m_strStorageId = item.accountId;
				SEARCH_PATH= "/";
			}
			else
			{
				m_nServiceType = item.serviceType;
				m_nStorageType = 1;
				m_strStorageId = item.accountId;
				SEARCH_PATH= item.path;
			}		
				
			searchList();
		}
    }
	
	private void setStorageTitleSearchOrder(FileListItem item, boolean isWaitMode)
	{
		if(m_oLoadingStorageList == null)
			m_oLoadingStorageList = new ArrayList<FileListItem>();
		
		// Appends without checking for duplicates, so the same storage can be queued twice.
		m_oLoadingStorageList.add(item);
		
		// In wait mode the matching title row is replaced by the queued item and marked 0.
		if(isWaitMode)
		{
			ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
			for(int i = 0; i < onLoadList.size(); ++i)
			{
				FileListItem listItem = onLoadList.get(i);
				if(listItem.isStorageTitle && listItem.serviceType == item.serviceType
						&& listItem.accountId.equals(item.accountId))
				{
					item.storageTitleType = 0;
					m_oFileAdapter.updateList(i, item);
				}
			}
		}
	}
	
	private void storageTitleRefresh(FileListItem item)
	{
		// In mode 5, selected items of this storage are removed first and the title shows the new
		// count, using the singular text only for exactly one.
		if(m_nInternalMode == 5)
		{
			// delete from checked item list.
			ArrayList<FileListItem> copyList = new ArrayList<FileListItem>();
		
			for(int i = 0; i < m_oSelectedList.size(); ++i)
			{
				FileListItem selectItem = m_oSelectedList.get(i);
				if(selectItem.isSelect && 
						selectItem.serviceType == item.serviceType
						&& selectItem.accountId.equals(item.accountId))
				{
					copyList.add(selectItem);
				}
			}
		
			for(int i = 0; i < copyList.size(); ++i)
			{
				FileListItem copyItem = copyList.get(i);
				m_oSelectedList.remove(copyItem);
			}
		
			String strTitle;
		
			if(m_oSelectedList.size() == 1)
				strTitle = String.format(Activity.getString(this, R.string.fm_msg_item_select_singular), m_oSelectedList.size());
			else
				strTitle = String.format(Activity.getString(this, R.string.fm_msg_item_select_plural), m_oSelectedList.size());
		
			m_tvTitle.setText(strTitle);
		}
			
		// Each stored result of this storage is collapsed in the adapter, provided the refreshed
		// item is a title row.
		for(int i = 0; i < m_oFileList.size(); ++i)
		{
			if(item.isStorageTitle 
					&& m_oFileList.get(i).serviceType == item.serviceType
					&& m_oFileList.get(i).accountId.equals(item.accountId))
				m_oFileAdapter.collapse(m_oFileList.get(i));
		}
		
		// Stays 0 when nothing matches; the removal loop then deletes only entries at index 0 that
		// belong to this storage.
		int nRemoveIndex = 0;
		for(int i = 0; i < m_oFileList.size(); ++i)
		{
			if(item.isStorageTitle 
					&& m_oFileList.get(i).serviceType == item.serviceType
					&& m_oFileList.get(i).accountId.equals(item.accountId))
			{
				nRemoveIndex = i;
				break;
			}
		}
		
		// Repeatedly removes at nRemoveIndex while the entry there belongs to this storage. For
		// example, refreshing A in [A, A, B] removes index 0 twice and leaves [B].
		for(int i = m_oFileList.size(); i > 0; --i)
		{
			if(nRemoveIndex >=0 && nRemoveIndex < m_oFileList.size())
			{
				if(m_oFileList.get(nRemoveIndex).serviceType == item.serviceType
					&& m_oFileList.get(nRemoveIndex).accountId.equals(item.accountId))
					m_oFileList.remove(nRemoveIndex);
			}
		}
		
		
		if(item.serviceType != -1)
		{
			m_nServiceType = item.serviceType;
			m_nStorageType= 2;
			m_strStorageId = item.accountId;
			SEARCH_PATH= "/";
			
			// Before a cloud storage is searched again, its stored web file entries under "/" are
			// deleted.
			WebFileManager.getInstance(this).deleteWebFiles(m_nServiceType, m_strStorageId, SEARCH_PATH);
		}
		else
		{
			m_nServiceType = item.serviceType;
			m_nStorageType = 1;
			m_strStorageId = item.accountId;
			SEARCH_PATH= item.path;
		}

		// The new search is posted; the title row is marked 0 right away, before searchList runs.
		m_oHandler.post(new Runnable(){
			@Override
			public void run() {
				searchList();
			}
		});
		
		ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
		for(int i = 0; i < onLoadList.size(); ++i)
		{
			FileListItem listItem = onLoadList.get(i);

			if(listItem.serviceType == m_nServiceType && listItem.accountId.equals(m_strStorageId) 
					&& listItem.isStorageTitle)
			{
				listItem.storageTitleType = 0;
				m_oFileAdapter.updateList(i, item);
			}
		}
	}
	
	private void storageTitleOpenClose(FileListItem item)
	{
		// Only title rows react to a tap.
		if(item.isStorageTitle)
		{
			// An idle (-1) or type 1 title starts its own search at once; a cloud title needs a
			// network connection and otherwise only shows a toast.
			if(item.storageTitleType == -1 || item.storageTitleType == 1)
    		{
    			if(item.serviceType > -1)
    			{
    				if(!Utils.isNetworkConnected(TypesListActivity.this))
    				{
    					onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
    					return;
    				}
    			}
    			// The item's own type is used as storage type, so a local title searches its path
    			// and a cloud title "/".
    			m_nServiceType = item.serviceType;
    			m_nStorageType = item.type;
    			m_strStorageId = item.accountId;
    			SEARCH_PATH= item.path;
    			m_oCurLoadingItem = item;
    			m_oHandler.post(new Runnable(){
    				@Override
    				public void run() {
    					searchList();
    				}
    			});
    			
    			ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
    			for(int i = 0; i < onLoadList.size(); ++i)
    			{
    				FileListItem listItem = onLoadList.get(i);
    				if(listItem.serviceType == m_nServiceType && listItem.accountId.equals(m_strStorageId) 
    						&& listItem.isStorageTitle)
    				{
    					listItem.storageTitleType = 0;
    					m_oFileAdapter.updateList(i, item);
    				}
    			}
				
    		}
    		else if(item.storageTitleType == 0)
    		{
    			// When other storages are still queued, tapping the title being searched cancels
    			// that search, and tapping any other waiting title takes it off the queue and sets
    			// it back to -1.
    			if(m_oLoadingStorageList != null && m_oLoadingStorageList.size() > 0)
    			{
    				// The tapped title is identified by equals against m_oCurLoadingItem when one
    				// is set, and otherwise by the current service type and account id.
    				if(m_oCurLoadingItem != null ? m_oCurLoadingItem.equals(item)
    						: (item.serviceType == m_nServiceType && item.accountId.equals(m_strStorageId)))
    				{
    					if(m_oAsyncController != null){
	    				    m_bFinish = true;
	    					m_oAsyncController.Cancel();
	    					m_oAsyncController = null;
	    			    }
    				}
    				else
    				{
    					m_oLoadingStorageList.remove(item);

    					ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
    					for(int i = 0; i < onLoadList.size(); ++i)
    					{
    						FileListItem listItem = onLoadList.get(i);
    						if(listItem.serviceType == item.serviceType && listItem.accountId.equals(item.accountId)
    								&& listItem.isStorageTitle)
    						{
    							listItem.storageTitleType = -1;
    							m_oFileAdapter.updateList(i, listItem);
    						}
    					}
    				}
    			}
    			else{
    				// With nothing else queued, a tap on a loading title stops everything.
    				onTypesListLoadingStop(true);
    			}
    		}
    		else
    		{
    			// Collapsing (type 2) in mode 5 first clears the selection on every adapter row of
    			// this storage.
    			if(item.storageTitleType == 2 && m_nInternalMode == 5)
    	    	{
    				// delete from checked item list.
    				for(int i = 0; i < m_oSelectedList.size(); ++i)
    				{
    					FileListItem copyItem = m_oSelectedList.get(i);
    					for(int k = 0; k < m_oFileAdapter.getCount(); ++k)
    					{
    						FileListItem listItem = (FileListItem)m_oFileAdapter.getItem(k);
    						if(item.isStorageTitle 
    								&& copyItem.serviceType == item.serviceType
    								&& copyItem.accountId.equals(item.accountId)
    								&& listItem.serviceType == item.serviceType
    		    					&& listItem.accountId.equals(item.accountId))
    						{
    							m_oFileAdapter.setSelect(k, false);
    						}
    					}
    				}
    				
    				// Ends at the last selected item of this storage, or 0. The backward walk
    				// removes each match; for example, removing A from [A, B, A] deletes index 2,
    				// keeps B and deletes index 0, leaving [B].
    				int nRemoveIndex = 0;
    				for(int i = 0; i < m_oSelectedList.size(); ++i)
    				{
    					if(item.isStorageTitle 
    							&& m_oSelectedList.get(i).serviceType == item.serviceType
    							&& m_oSelectedList.get(i).accountId.equals(item.accountId))
    					{
    						nRemoveIndex = i;
    					}
    				}
    				
    				for(; nRemoveIndex >= 0 && nRemoveIndex < m_oSelectedList.size(); --nRemoveIndex)
    				{
    					if(m_oSelectedList.get(nRemoveIndex).serviceType == item.serviceType
    								&& m_oSelectedList.get(nRemoveIndex).accountId.equals(item.accountId))
    						m_oSelectedList.remove(nRemoveIndex);
    				}
        	    	
        	    	String strTitle;
        	    	
        	    	if(m_oSelectedList.size() == 1)
        	    		strTitle = String.format(Activity.getString(TypesListActivity.this, R.string.fm_msg_item_select_singular), m_oSelectedList.size());
        	    	else
        	    		strTitle = String.format(Activity.getString(TypesListActivity.this, R.string.fm_msg_item_select_plural), m_oSelectedList.size());
        	    	
        	    	m_tvTitle.setText(strTitle);
        	    	// The buttons are updated after the count text, once the selection has shrunk.
        	    	setButtonState();
    	    	}

				// Type 2 collapses the storage's results and any other type expands them; the type
				// is then flipped between 2 and 3.
				for(int i = 0; i < m_oFileList.size(); ++i)
				{
					if(item.isStorageTitle 
							&& m_oFileList.get(i).serviceType == item.serviceType
							&& m_oFileList.get(i).accountId.equals(item.accountId))
						if(item.storageTitleType == 2)
							m_oFileAdapter.collapse(m_oFileList.get(i));
						else
							m_oFileAdapter.expand(m_oFileList.get(i));
				}

				ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
				for(int i = 0; i < onLoadList.size(); ++i)
				{
					FileListItem listItem = onLoadList.get(i);

					if(item.equal(listItem))
					{
						if(listItem.storageTitleType == 2)
							listItem.storageTitleType = 3;
						else
							listItem.storageTitleType = 2;
							
						m_oFileAdapter.updateList(i, listItem);
						m_oFileAdapter.sortTypesList();
					}
				}
    		}
		}

	}
	
	private void setStorageTitleBar()
	{
		// Replaces every row in the adapter with storage title rows, local storages first and then
		// cloud accounts.
		if(m_oFileAdapter != null)
		{
			m_oFileAdapter.clearList();		
			
			getStorage();
			ArrayList<WebAccountListItem> account = WebAccountManager.getInstance(this).getWebAccountList();
			
			// Without a stored first storage entry, local storages marked isFormTypeImpossibility
			// are skipped, and an account is added only if its service type is not -1 and its
			// service name matches the device cloud (when enabled) or the GoogleDrive name.
			if(m_oStorageItem.get(0) == null)
			{
				for(int i = 0; i < m_oSDCardList.size(); ++i)
	    		{
					if(!m_oSDCardList.get(i).isFormTypeImpossibility)
					{
						FileListItem storageTitleItem = new FileListItem();
						storageTitleItem.accountId = m_oSDCardList.get(i).name;
						storageTitleItem.isStorageTitle = true;
						storageTitleItem.type = 1;
						storageTitleItem.serviceType = -1;
						storageTitleItem.name = m_oSDCardList.get(i).name;
						storageTitleItem.path = m_oSDCardList.get(i).path;
						// Outside an update, the first local title becomes the current storage and
						// is marked loading (0); the others keep FileListItem's default. During an
						// update every local title starts as -1.
						if(!m_bUpdate)
						{
							if(i == 0)
							{
								m_strStorageId = storageTitleItem.accountId;
								storageTitleItem.storageTitleType = 0;
							}
						}
						else
							storageTitleItem.storageTitleType = -1;
						m_oFileAdapter.addList(storageTitleItem);
					}
	    		}
				
				if(account.size() > 0)
				{
					for(int i = 0; i < account.size(); ++i)
					{
						int nServiceType = account.get(i).serviceType;
			    		if(nServiceType != -1)
			    		{
							String strSupportServiceName = WebStorageAPI.WSConfigDataList.get(nServiceType).WSName;
							if(DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals(strSupportServiceName)){
							    FileListItem storageTitleItem = new FileListItem();
								storageTitleItem.accountId = account.get(i).name;
								storageTitleItem.isStorageTitle = true;
								storageTitleItem.type = 2;
								storageTitleItem.serviceType = account.get(i).serviceType;
								storageTitleItem.storageTitleType = -1;
								storageTitleItem.name = account.get(i).name;
								storageTitleItem.path = "/";
								m_oFileAdapter.addList(storageTitleItem);
							}
							
							if(DeviceConfig.GoogleDrive.getServiceName().equals(strSupportServiceName)){
							    FileListItem storageTitleItem = new FileListItem();
								storageTitleItem.accountId = account.get(i).name;
								storageTitleItem.isStorageTitle = true;
								storageTitleItem.type = 2;
								storageTitleItem.serviceType = account.get(i).serviceType;
								storageTitleItem.storageTitleType = -1;
								storageTitleItem.name = account.get(i).name;
								storageTitleItem.path = "/";
								m_oFileAdapter.addList(storageTitleItem);
							}
			    		}
						
					}
				}
				
				m_bUpdate = false;
			}
			else
			{	
				// With stored entries, every local storage is listed and the same two service-name
				// checks pick accounts, without the -1 guard.
				for(int i = 0; i < m_oSDCardList.size(); ++i)
	    		{
					FileListItem storageTitleItem = new FileListItem();
					storageTitleItem.accountId = m_oSDCardList.get(i).name;
					storageTitleItem.isStorageTitle = true;
					storageTitleItem.type = 1;
					storageTitleItem.serviceType = -1;
					storageTitleItem.name = m_oSDCardList.get(i).name;
					storageTitleItem.path = m_oSDCardList.get(i).path;
					if(!m_bUpdate)
					{
						if(i == 0)
						{
							m_strStorageId = storageTitleItem.accountId;
							storageTitleItem.storageTitleType = 0;
						}
					}
					else
						storageTitleItem.storageTitleType = -1;
					m_oFileAdapter.addList(storageTitleItem);
	    		}
				
				if(account.size() > 0)
				{
					for(int i = 0; i < account.size(); ++i)
					{
						int nServiceType = account.get(i).serviceType;
						String strSupportServiceName = WebStorageAPI.WSConfigDataList.get(nServiceType).WSName;
						if(DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals(strSupportServiceName)){
							FileListItem storageTitleItem = new FileListItem();
							storageTitleItem.accountId = account.get(i).name;
							storageTitleItem.isStorageTitle = true;
							storageTitleItem.type = 2;
							storageTitleItem.serviceType = account.get(i).serviceType;
							storageTitleItem.storageTitleType = -1;
							storageTitleItem.name = account.get(i).name;
							storageTitleItem.path = "/";
							m_oFileAdapter.addList(storageTitleItem);
						}
						
						if(DeviceConfig.GoogleDrive.getServiceName().equals(strSupportServiceName)){
							FileListItem storageTitleItem = new FileListItem();
							storageTitleItem.accountId = account.get(i).name;
							storageTitleItem.isStorageTitle = true;
							storageTitleItem.type = 2;
							storageTitleItem.serviceType = account.get(i).serviceType;
							storageTitleItem.storageTitleType = -1;
							storageTitleItem.name = account.get(i).name;
							storageTitleItem.path = "/";
							m_oFileAdapter.addList(storageTitleItem);
						}
			    		
					}
				}
				
				// Each stored "service:account" string adds a title for the account whose nickName
				// and cloudName match. For example, "Cloud:me" looks for nickname "me" on service
				// "Cloud". "Local" entries are skipped, and the first null entry ends the scan.
				for(int i = 0; i < m_oStorageItem.size(); ++i)
				{
					String strServiceName;
					String strAcount;
					String strStorage = m_oStorageItem.get(i);
					if(strStorage == null)
						break;
					int nLength = strStorage.indexOf(":");
					strServiceName = strStorage.substring(0, nLength);
					strAcount = strStorage.substring(nLength + 1);
					
					if(strServiceName.equals("Local") || account == null || account.size() == 0)
						continue;
					
					for(int k = 0; k < account.size(); ++k)
					{
						if(strAcount.equals(account.get(k).nickName) && strServiceName.equals(account.get(k).cloudName))
						{
							FileListItem storageTitleItem = new FileListItem();
							storageTitleItem.accountId = strAcount;
							storageTitleItem.isStorageTitle = true;
							storageTitleItem.type = 2;
							storageTitleItem.serviceType = account.get(k).serviceType;
							storageTitleItem.storageTitleType = -1;
							storageTitleItem.name = strAcount;
							storageTitleItem.path = "/";
							m_oFileAdapter.addList(storageTitleItem);
						}
					}		
				}
				m_bUpdate = false;
			}		
			
			// One notify after all title rows have been added.
			m_oFileAdapter.notifyDataSetChanged();
		}
		
	}
	
	private void updateStorageTitleBar()
	{
		// Handler messages can still arrive after destruction, so the adapter is not touched then.
		if(m_bDestroy)
			return;
		
		ArrayList<FileListItem> items;	
		items	 = m_oFileAdapter.getList();
		for(int i = 0; i < items.size(); ++i)
		{
			FileListItem item = items.get(i);
			// Only the title row of the storage just searched is updated.
			if(item.serviceType == m_nServiceType && item.accountId.equals(m_strStorageId))
			{
				int count = 0;
				if(item.isStorageTitle)
				{
					int nServiceType = item.serviceType;
					String strAccountId = item.accountId;
					for(int k = 0; k < m_oFileList.size(); ++k)
					{
						FileListItem tempItem = m_oFileList.get(k);
						if(tempItem.serviceType == nServiceType && tempItem.accountId.equals(strAccountId))
							count++;
					}
					
					// A storage with no results gets a type 6 placeholder row, which
					// onListItemClick ignores. The placeholder is also added to m_oFileList, so a
					// second call counts it and does not add another.
					if(count == 0)
					{
						item.storageTitleType = 2;
						FileListItem EmptyItem = new FileListItem();
						EmptyItem.type = 6;
						EmptyItem.serviceType = m_nServiceType;
						EmptyItem.accountId = m_strStorageId;
						m_oFileList.add(EmptyItem);
						m_oFileAdapter.addList(EmptyItem);
						m_oFileAdapter.sortTypesList();
						m_oFileAdapter.notifyDataSetChanged();
					}
					else
					{
						// With or without results, the title ends as type 2, the state
						// typesListUpdate re-queues and a later tap collapses.
						item.storageTitleType = 2;
					}
					m_oFileAdapter.updateList(i, item);
				}
			}	
		}
	}
	
	@Override
	public void onTypesListLoadingStop(boolean bAll)
	{
		// The base class's own stop runs first; the rest acts only while a search is running.
		super.onTypesListLoadingStop(bAll);
		
		if(m_oAsyncController != null){
		    // Setting m_bFinish also ends the flush thread after its current pass.
		    m_bFinish = true;
			m_oAsyncController.Cancel();
			m_oAsyncController = null;
			m_nStatus = SEARCH_STATUS_FINISH;
			
			// A full stop drops the queue and sets every other title still waiting (0) back to -1.
			if(bAll)
			{
				m_oLoadingStorageList = null;
				ArrayList<FileListItem> onLoadList = m_oFileAdapter.getList();
				for(int i = 0; i < onLoadList.size(); ++i)
				{
					FileListItem item = onLoadList.get(i);
					if(item.isStorageTitle 
							&& item.serviceType == m_nServiceType
							&& item.accountId.equals(m_strStorageId))
						;		// the storage that was being searched keeps its state
					else if(item.isStorageTitle && item.storageTitleType == 0)
					{
						item.storageTitleType = -1;
						m_oFileAdapter.updateList(i, item);
					}
				}
			}
	    }
	}
	
	private void getStorage()
	{
		// Reads string preferences 100 to 124 in order. Null values are kept so each entry stays
		// at a fixed position, and setStorageTitleBar relies on the first one and on the first
		// null.
		m_oStorageItem = new ArrayList<String>();
		String strStorage1 = null;
		String strStorage2 = null;
		String strStorage3 = null;
		String strStorage4 = null;
		String strStorage5 = null;
		String strStorage6 = null;
		String strStorage7 = null;
		String strStorage8 = null;
		String strStorage9 = null;
		String strStorage10 = null;
		String strStorage11 = null;
		String strStorage12 = null;
		String strStorage13 = null;
		String strStorage14 = null;
		String strStorage15 = null;
		String strStorage16 = null;
		String strStorage17 = null;
		String strStorage18 = null;
		String strStorage19 = null;
		String strStorage20 = null;
		String strStorage21 = null;
		String strStorage22 = null;
		String strStorage23 = null;
		String strStorage24 = null;
		String strStorage25 = null;
		RuntimeConfig config = RuntimeConfig.getInstance();
		strStorage1 = config.getStringPreference(this, 100, null);
		strStorage2 = config.getStringPreference(this, 101, null);
		strStorage3 = config.getStringPreference(this, 102, null);
		strStorage4 = config.getStringPreference(this, 103, null);
		strStorage5 = config.getStringPreference(this, 104, null);
		strStorage6 = config.getStringPreference(this, 105, null);
		strStorage7 = config.getStringPreference(this, 106, null);
		strStorage8 = config.getStringPreference(this, 107, null);
		strStorage9 = config.getStringPreference(this, 108, null);
		strStorage10 = config.getStringPreference(this, 109, null);
		strStorage11 = config.getStringPreference(this, 110, null);
		strStorage12 = config.getStringPreference(this, 111, null);
		strStorage13 = config.getStringPreference(this, 112, null);
		strStorage14 = config.getStringPreference(this, 113, null);
		strStorage15 = config.getStringPreference(this, 114, null);
		strStorage16 = config.getStringPreference(this, 115, null);
		strStorage17 = config.getStringPreference(this, 116, null);
		strStorage18 = config.getStringPreference(this, 117, null);
		strStorage19 = config.getStringPreference(this, 118, null);
		strStorage20 = config.getStringPreference(this, 119, null);
		strStorage21 = config.getStringPreference(this, 120, null);
		strStorage22 = config.getStringPreference(this, 121, null);
		strStorage23 = config.getStringPreference(this, 122, null);
		strStorage24 = config.getStringPreference(this, 123, null);
		strStorage25 = config.getStringPreference(this, 124, null);
		
		m_oStorageItem.add(strStorage1);
		m_oStorageItem.add(strStorage2);
		m_oStorageItem.add(strStorage3);
		m_oStorageItem.add(strStorage4);
		m_oStorageItem.add(strStorage5);
		m_oStorageItem.add(strStorage6);
		m_oStorageItem.add(strStorage7);
		m_oStorageItem.add(strStorage8);
		m_oStorageItem.add(strStorage9);
		m_oStorageItem.add(strStorage10);
		m_oStorageItem.add(strStorage11);
		m_oStorageItem.add(strStorage12);
		m_oStorageItem.add(strStorage13);
		m_oStorageItem.add(strStorage14);
		m_oStorageItem.add(strStorage15);
		m_oStorageItem.add(strStorage16);
		m_oStorageItem.add(strStorage17);
		m_oStorageItem.add(strStorage18);
		m_oStorageItem.add(strStorage19);
		m_oStorageItem.add(strStorage20);
		m_oStorageItem.add(strStorage21);
		m_oStorageItem.add(strStorage22);
		m_oStorageItem.add(strStorage23);
		m_oStorageItem.add(strStorage24);
		m_oStorageItem.add(strStorage25);
	}
}
