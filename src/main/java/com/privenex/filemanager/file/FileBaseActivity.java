/*
 * Base activity for a file browser that lists one of three sources: a root list of configured web
 * storage services, local folders, or folders of a web storage account. Navigation writes a
 * pending path and depth into the tmp fields. updateList commits them to the current fields,
 * disables the list and starts a FileUpdateThread that rebuilds m_oFileList for the storage type.
 * That thread posts m_runPostUpdate to the main handler, and updateScreen then binds the adapter,
 * restores scroll and selection and redraws the path header. Alongside this run a progress thread
 * that fades in an overlay until the list is updatable again, a fast-scroll thumb with an index
 * bubble, a sync-icon animation thread, a media-scan queue and the sliding side menu that wraps
 * the window content.
 */
package com.privenex.filemanager.file;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import draleVel.android.support.v4.app.FragmentActivity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.FindByPositionEvent;
import com.privenex.common.event.FindByPositionListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncController;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.manager.StoragePathManager;
import com.privenex.filemanager.media.MediaItem;
import com.privenex.filemanager.media.MediaScanner;
import com.privenex.filemanager.porting.DRM;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.treeview.FolderTreeAdapter;
import com.privenex.filemanager.treeview.FolderTreeItem;
import com.privenex.filemanager.treeview.FolderTreeView;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.filemanager.webstorage.objects.WebStorageException;
import com.privenex.filemanager.webstorage.objects.WebSyncSettingItem;
import com.privenex.filemanager.webstorage.service.WebStorage;
import com.privenex.filemanager.webstorage.thread.AbstractThread;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileManagerProgressDialog;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.navigation.SideNaviListFragment;
import com.privenex.polarisoffice5.navigation.lib.SlidingMenu;
import com.privenex.polarisoffice5.search.SearchListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileBaseActivity extends FragmentActivity implements FindByPositionListener, SlidingMenu.OnCloseListener {

	private String 	tag = "FileBaseActivity";
	/**
	 * Starts as the external storage directory; becomes "/" when external SD support is on, and
	 * the root list then shows the SD card entries from m_oSDCardList.
	 */
	private String 	LOCAL_ROOT_PATH = Environment.getExternalStorageDirectory().toString();	
	private String 	WS_ROOT_PATH = "/";
	/**
	 * When true, moveFolder shows the pending path as a toast.
	 */
	private boolean m_bShowPath = false;
	private boolean m_bShowHidden = false;
	/**
	 * Whether the "$root/..." header text view is shown; updateScreen and setSelectMode read it
	 * when they restore the header.
	 */
	private boolean m_bShowFolderPath = false;
	private boolean m_bShowFolderTree = false;
	/**
	 * Whether the breadcrumb bar built by setFolderPathHistory is shown.
	 */
	private boolean m_bShowSelectFolderPath = false;
	/**
	 * Set first in ctx_onDestroy; background threads and posted runnables check it so they stop
	 * touching views after teardown.
	 */
	private boolean m_bDestroy = false;
	/**
	 * Minimum item count before the custom scroll thumb replaces the system scroll bar; 0 or less
	 * turns the thumb off.
	 */
	private int 	m_nFastScrollCount = CMModelDefine.I.MIN_FAST_SCROLL_COUNT();
	/**
	 * 0 is normal browsing; onListItemClick lets mode 1 toggle any row and mode 2 toggle only file
	 * rows.
	 */
	private int 	m_nSelectMode = 0;
	
	/**
	 * Alpha counter for the progress overlay, raised from 0 to 160 by the progress thread in
	 * updateList and reset by each new update.
	 */
	private int		m_nUpdateColor = 0 ;
	/**
	 * Which UPDATE_PROGRESS_* step m_runUpdateProgress performs; it is read when the runnable
	 * runs, not when it is posted.
	 */
	private int		m_nUpdateState = 0;
	private ProgressDialog 	m_oUpdateProgress 	= null;
	private ProgressDialog 	m_oSelectProgress 	= null;
	private ProgressDialog	m_oScanProgress		= null;
	protected ProgressDialog m_oWebProgress		= null;
	private FileUpdateThread 	m_oUpdateThread = null;
	private Thread m_oProgressThread = null;
	private Toast 			m_oToastMsg 		= null;	
	private String 			m_strToastMsg 		= null;
	private boolean 		m_bCancelSelect		= false;
	/**
	 * False while a list rebuild or long operation runs; it disables the list, swallows key-ups
	 * and makes getFileByPosition return empty.
	 */
	private boolean 		m_bUpdatable 		= true;
	/**
	 * Set by makeRootList when at least one web account exists; updateScreen then shows the
	 * add-account layout on the root list.
	 */
	private boolean			m_bAddAccount		= false;
 
	public LinearLayout		m_layoutTitle;                
	protected FrameLayout 		m_layoutProgress;                 
	protected FrameLayout 	    m_layoutFileList;                 
	protected LinearLayout 	    m_layoutTitleBar;                 
	protected ImageView 	    m_ivTitle;                         
	protected TextView		    m_tvTitle;		
	protected Button 		    m_btnTitle;                        
	protected LinearLayout 	    m_layoutInfo;                     
	protected TextView 		    m_tvInfo;                         
	protected LinearLayout 	    m_layoutSearch;
	protected LinearLayout 	    m_layoutType;
	protected LinearLayout 	    m_layoutAccount;                  
	protected Button  	    m_btnAddAccount;                   
	protected LinearLayout 	    m_layoutButton;                   
	protected LinearLayout 	    m_layoutCopy;                     
	protected LinearLayout 	    m_layoutDownload;                 
	protected LinearLayout 	    m_layoutSend;                     
	protected LinearLayout 	    m_layoutMove;                     
	protected LinearLayout 	    m_layoutDelete;                   
	protected LinearLayout 	    m_layoutCopySync;                 
	protected TextView	   	    m_tvButtonCopy;	  
	protected TextView     	    m_tvButtonMove;	  
	protected TextView	   	    m_tvButtonDelete;	  
	protected TextView 		    m_tvButtonDownload;	  
	protected TextView		    m_tvButtonCopySync;	  
	protected TextView		    m_tvButtonSend;	  
	protected ImageView		    m_ivButtonCopy;            
	protected ImageView		    m_ivButtonMove;            
	protected ImageView		    m_ivButtonDelete;          
	protected ImageView		    m_ivButtonDownload;    
	protected ImageView	 	    m_ivButtonCopySync;    
	protected ImageView	 	    m_ivButtonSend;    
	protected TextView         m_tvFolderPath;   
	protected LinearLayout     m_layoutPath;   
	protected HorizontalScrollView m_scrollFolderPath;  
	protected LinearLayout     m_layoutFolderPath;  
	protected ImageButton      m_ibFolderPath;  
	protected ImageButton      m_ibScrollButton;                               
	protected FrameLayout 	   m_layoutIndex;   
	protected TextView         m_tvIndexFile;   
	protected TextView         m_tvIndexFolder;   
	protected ImageView		   m_ivIndexIcon;   
	protected TextView         m_tvIndexType;   
	protected TextView         m_textFolderPath;  
	protected ImageView        m_ivRoute;   
	/**
	 * Message codes for m_oIndexHandler: hide the index bubble, or draw it for the FileListItem
	 * carried in msg.obj.
	 */
	private static final int INDEX_STATE_HIDE	= 0;              
	private static final int INDEX_STATE_DRAW	= 1;              
	public int				m_nServiceType = -1;              
	protected ImageView 	  	m_ivEmptyImage;   
	protected TextView	   	m_tvEmptyText;   
	protected LinearLayout	  m_layoutEmpty; 
	public ListView		   	 m_lvFileList	= null; 
	protected ListView 		 m_lvPathList	= null; 
	protected FrameLayout	 	 m_layoutTree; 
	protected ImageView	 	   	m_ivFileTree; 
	protected FolderTreeView	m_tvFileTree; 
	protected FrameLayout		m_layoutFileTree; 
	protected FrameLayout		m_layoutListFileTree; 
	/**
	 * The current path and depth describe the list on screen; the tmp pair holds the pending
	 * target until updateList commits it through setCurState.
	 */
	protected String 	m_strCurPath;
	protected String 	m_strTmpPath;
	/**
	 * Last web folder that loaded, kept by moveFolder and setWebFolderInConnected, so
	 * onCancelCloudConnection can return to it.
	 */
	protected String 	m_strTmpNetworkPath;
	protected String 	m_strCurFile;
	/**
	 * Web folder id of the current path; web listings and cache lookups are keyed by it together
	 * with the path.
	 */
	protected String 	m_strCurFileId = "";
	/**
	 * Folder id that getWebFileList uses instead of m_strCurFileId for tree lookups (property
	 * true).
	 */
	protected String 	m_strTreeFileId = "";
	protected String 	m_strStoragePath;
	protected String 	m_strStorageId;
	protected String 	m_strStorageToken1;
	protected String 	m_strStorageToken2;
	protected String 	m_strRootPath;
	protected int 		m_nCurDepth;
	protected int 		m_nTmpDepth;
	protected int 		m_nTmpNetworkDepth;
	/**
	 * 0 root service list, 1 local storage, 2 web storage, as set by setStorageType; ctx_onCreate
	 * starts at 1.
	 */
	protected int 		m_nStorageType			= 0;
	/**
	 * List type; m_runPostScan does not reload the list when it is 4.
	 */
	public 	  int		m_nListType				= -1;
	protected int 		m_nInternalMode 		= 0;
	protected int 		m_nFilterType			= 0;
	protected int 		m_nLocaleCode			= 0;
	protected int 		m_nOrientation			= 0;
	/**
	 * lastModified of the local folder last listed; updateList skips the rebuild when the folder
	 * time still matches it.
	 */
	protected long 		m_nCurUpdate			= 0;
	protected int 		m_nDownKey				= -1;
	/**
	 * Depth mapped to the list position and pixel top of the row last seen there, so going back up
	 * a level restores the scroll position.
	 */
	protected HashMap<Integer, Integer> 	m_oMapItemIdx  	   = new HashMap<Integer, Integer>();      
	protected HashMap<Integer, Integer> 	m_oMapItemTop	   = new HashMap<Integer, Integer>();      
	/**
	 * SD card icons keyed by folder name; makeLocalFileList marks a folder as an SD card only when
	 * an icon is found here.
	 */
	private HashMap<String, Bitmap> 		m_oMapSDCardTable  = new HashMap<String, Bitmap>();                 
	protected FileListFilter				m_oFolderFilter    = null;         
	protected FileListFilter				m_oFileFilter      = null;         
	protected FileListAdapter 				m_oFileAdapter     = null;         
	protected FilePathAdapter				m_oFilePathAdapter = null;         
	protected FolderTreeAdapter<FolderTreeItem> m_oTreeAdapter = null;            
	protected ArrayList<FileListItem> 		m_oFileList	   	   = null;            
	protected ArrayList<FileListItem> 		m_oSDCardList  	   = null;            
	/**
	 * Static queue of media items waiting for a media-database scan, shared by all instances; each
	 * access locks on the list object itself.
	 */
	private static ArrayList<MediaItem> 	m_oMediaList	   = null;            
	protected FileSelectedList 				m_oSelectedList    = null;            
	protected FileAsyncController 			m_oAsyncController = null;            
	protected FileListItem 					m_oSelectedItem    = null;
	protected int 		m_nTitleId			= 0;
	protected int		m_nInfoId			= 0;
	protected int		m_nButtonId           = 0;                            
	protected int		m_nEmptyImageId		= 0;
	protected int		m_nEmptyTextId		= 0;
	protected SideNaviListFragment m_oNaviFragment;
	public    SlidingMenu		 m_oSlidingMenu;
	private   View				 m_oViewAbove;
	private   View				 m_oViewBehind;
	/**
	 * Steps for m_runUpdateProgress: show the progress, tint the overlay, hide the progress.
	 */
	private   static final int		UPDATE_PROGRESS_START = 0;
	private   static final int		UPDATE_PROGRESS_COLOR = 1;
	private   static final int		UPDATE_PROGRESS_END   = 2;
	private FindByPositionEvent 	m_oFindReceiver = null;
        
	/**
	 * When set, the next ctx_onResume rebuilds the SD card list after a one-second delay.
	 */
	protected 	boolean	m_bNeedToUpdateSDList = false;                   
	/**
	 * Tick countdown that ServiceChecker decrements; the constructor resets it to 10 and the
	 * checker reports a stopped service when it reaches 0.
	 */
	private	int 	m_nServiceLife = 10;                         
	/**
	 * Title resource of the open progress dialog; the cancel handlers compare it with the web-load
	 * message to decide whether to delete a folder.
	 */
	private	int		m_strProgressDialogTitleID = 0;                
	private FileManagerProgressDialog	m_oProgressDialog = null;    
	private AlertDialog m_oCancelDialog = null;
	/**
	 * Static so the progress start step is posted once even when several progress threads overlap;
	 * cleared when a thread ends.
	 */
	protected static boolean	m_bIsUpdated = false;                
	/**
	 * Created on the thread that builds the activity; all on* post helpers run their work through
	 * it on that thread.
	 */
	protected Handler   m_oHandler      = new Handler();         
	protected ImageButton m_btnTitleMenuNew;
	protected ImageButton m_btnTitleMenuNewFolder;
	protected ImageButton m_btnTitleMenuSearch;
	protected ImageButton m_btnTitleMenuSort;
	protected ImageButton m_btnTitleMenuMore;
	protected ImageButton m_btnTitleMenuSelectAll;
	protected ImageButton m_btnTitleMenuCopy;
	protected ImageButton m_btnTitleMenuMove;
	protected ImageButton m_btnTitleMenuSave;
	protected ImageButton m_btnTitleMenuSetting;
	public static boolean mIsRemovedCloudApk = false;
	/**
	 * Set by AddServiceChecker; cancel handlers interrupt it and stopProgressing terminates it.
	 */
	public ServiceChecker serviceChecker = null; 
	/**
	 * True when the root type was set without a user id; back at depth 0 then returns to the root
	 * service list.
	 */
	protected boolean m_bAccountList = false;
	/**
	 * Set when the last web listing threw a WebStorageException.
	 */
	protected boolean m_bFailToMakeWebFileList = false;

	public void initState()
	{
		// Forgets every saved scroll position, returns to depth 0 at the storage path and copies
		// that into the tmp pair so nothing is left pending.
		m_oMapItemIdx.clear();
		m_oMapItemTop.clear();
		m_nCurDepth = 0;
		m_strCurPath = m_strStoragePath;
		setTmpState();
	}

	public void setCurState()
	{
		// Commits the pending navigation; updateList calls it before the update thread reads
		// m_strCurPath.
		m_nCurDepth = m_nTmpDepth;
		m_strCurPath = m_strTmpPath;
	}
	
	public void setTmpState()
	{
		// Drops any pending navigation by making the target equal to what is on screen.
		m_nTmpDepth = m_nCurDepth;
		m_strTmpPath = m_strCurPath;
	}
	
	public void setEmptyScreen(int nImageID, int nTextID)
	{
		// Zero or negative ids make showEmptyScreen use its default text and image.
		m_nEmptyImageId = nImageID;
		m_nEmptyTextId = nTextID;
	}

	public void showEmptyScreen(boolean bEmpty)
	{
		// Empty case picks one of three messages: no SD card for local storage, the custom text
		// id, or the default "no items" text with its image.
		if (bEmpty)
		{
			m_ivEmptyImage.setVisibility(View.GONE);
			// A missing SD card wins over any custom text, but only for local storage.
			if (FileUtils.isSdcard() == false && isLocalStorage()) 
			{
				m_tvEmptyText.setText(R.string.fm_msg_no_sdcard);			
				m_ivEmptyImage.setImageResource(R.drawable.img_no_sdcard);
				m_ivEmptyImage.setVisibility(View.VISIBLE);
			}
			else 
			{
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)m_tvEmptyText.getLayoutParams();

				if (m_nEmptyTextId > 0)
				{
					// The custom text gets a 25.5dp top margin; the default case below uses 10dp
					// because an image sits above the text.
					params.topMargin = Utils.dipToPixel(this, 25.5f);
					m_tvEmptyText.setLayoutParams(params);
					m_tvEmptyText.setText(m_nEmptyTextId);
				}
				else
				{
					m_ivEmptyImage.setImageResource(R.drawable.img_no_toc);
					m_ivEmptyImage.setVisibility(View.VISIBLE);
					params.topMargin = Utils.dipToPixel(this, 10.0f);
					m_tvEmptyText.setLayoutParams(params);
					m_tvEmptyText.setText(R.string.fm_msg_no_items);
					// In landscape with internal mode 1 the tree stays visible next to the empty
					// view, so it is refreshed here.
					if(m_nOrientation == Configuration.ORIENTATION_LANDSCAPE && m_nInternalMode == 1)
					{
						onUpdateTree();
					}
				}
				// A custom image replaces whichever image the branch above chose.
				if (m_nEmptyImageId > 0) 
				{
					m_ivEmptyImage.setImageResource(m_nEmptyImageId);
					m_ivEmptyImage.setVisibility(View.VISIBLE);
				}
			}
			m_lvFileList.setVisibility(View.GONE);

			// In landscape with internal mode 1 the tree panel stays shown even when the list is
			// empty.
			if(m_nOrientation == Configuration.ORIENTATION_LANDSCAPE && m_nInternalMode == 1)
			{
				m_layoutTree.setVisibility(View.VISIBLE);
			}
			else
			{
				m_layoutTree.setVisibility(View.GONE);
			}

			m_layoutEmpty.setVisibility(View.VISIBLE);
		}
		else
		{
			m_lvFileList.setVisibility(View.VISIBLE);
			m_layoutEmpty.setVisibility(View.GONE);
			// With a non-empty list the tree panel is shown only when it is turned on, and the
			// inline tree panel is hidden.
			if (m_bShowFolderTree) 
			{
				m_layoutTree.setVisibility(View.VISIBLE);
				m_lvFileList.setPadding(0, 0, 0, 0);
				m_layoutListFileTree.setVisibility(View.GONE);
			}
		}

		// The selection may have changed with the list, so the action buttons are re-evaluated.
		setButtonState(); 
	}

	public void setStorageType(int nType, String strUserID, String strAuthToken1, String strAuthToken2, int nServiceType)	// 0:Root 1:Local 2:Web
	{
		// Type 0 stores only the account-list flag, type 1 also the service type, type 2 also the
		// web root and credentials; types 0 and 1 keep the storage path they already had.
		switch(nType)
		{
			case 0:
				m_nStorageType = nType;
				// With no user id the root list is the account list, which makes back at depth 0
				// return here (see ctx_onKeyUp).
				if (strUserID != null && strUserID.length() != 0)
					m_bAccountList = false;
				else
					m_bAccountList = true;
				break;
			case 1:
				m_nStorageType = nType;
				m_nServiceType = nServiceType; 
				break;
			case 2:
				m_nStorageType = nType;
				m_strStoragePath = WS_ROOT_PATH;
				m_strStorageId = strUserID;
				m_strStorageToken1 = strAuthToken1;
				m_strStorageToken2 = strAuthToken2;
				m_nServiceType = nServiceType;
				break;
			default:
				break;
		}

		// Every type, including unknown ones, resets the depth, the path and the saved scroll
		// positions.
		initState();
	}	
	
	public void setCurPath(String pPath, boolean local)
	{
		// Null or empty paths are ignored and leave the state unchanged.
		if (pPath == null || pPath.length() == 0)			
			return;
		
		// Depth is the number of '/' in the path minus those in the root prefix. Example: root
		// "/storage/emulated/0" has 3 slashes and "/storage/emulated/0/Docs/A" has 5, so depth 2;
		// web paths are not local, so "/A/B" gives 2.
		int nSlashCnt = 0;
		int nPathLen = pPath.length();
		for (int cnt = 0; cnt < nPathLen; cnt++)
		{
			if (pPath.charAt(cnt) == '/')
				nSlashCnt++;
		}
		if (local)
		{
			// With "/" as root the depth counts from the SD card whose path prefixes pPath, plus 1
			// for the SD card level. Example: SD card "/storage/sdcard1" (2 slashes) and
			// "/storage/sdcard1/Docs" (3) give 3 - 2 + 1 = 2.
			if (LOCAL_ROOT_PATH.equals("/"))
			{
				if (m_oSDCardList != null)
				{
					for (int cnt = 0; cnt < m_oSDCardList.size(); cnt++)
					{	 
						String pSdPath = m_oSDCardList.get(cnt).path;
						if (!pPath.startsWith(pSdPath)) continue;
						int len = pSdPath.length();
						for (int i = 0; i < len; i++)
							if (pPath.charAt(i) == '/') 
								nSlashCnt--;					
						nSlashCnt += 1;
						break;
					}
				}
			}
			else
			{
				// The loop reads pPath at every index of the root path, so pPath is expected to
				// start with LOCAL_ROOT_PATH.
				int nRootLen = LOCAL_ROOT_PATH.length();
				for (int cnt = 0; cnt < nRootLen; cnt++)
				{
					if (pPath.charAt(cnt) == '/')
						nSlashCnt--;
				}
			}
		}
		
		// A negative count means the path lies above the root, and it is ignored.
		if (nSlashCnt >= 0)
		{
			m_nCurDepth = nSlashCnt;
			m_strCurPath = pPath;
			m_nTmpDepth = nSlashCnt;
			m_strTmpPath = pPath;
			
			// Clearing the timestamp keeps updateList from taking its unchanged-folder shortcut,
			// so the new path is always listed.
			m_nCurUpdate = 0;
		}
	}
	
	/**
	 * Empty hook for subclasses.
	 */
	public  void typesListUpdate()
	{
 	}
	
	public SlidingMenu getSlidingMenu()
	{
		return m_oSlidingMenu;
	}
	
	
	public String getCurPath()
	{
		return m_strCurPath;
	}
	
	public void setCurFile(String pFile)
	{
		m_strCurFile = pFile;
	}
	
	public void setCurFileId(String pFileId)
	{
		m_strCurFileId = pFileId;
	}
	
	public String getCurFileId()
	{
		return m_strCurFileId;
	}
	
	public String getStorageId()
	{
		return m_strStorageId;
	}
	
	public int getServiceType()
	{
		return m_nServiceType;
	}
	
	public ArrayList<FileListItem> getSdcardList()
	{
		return m_oSDCardList;
	}

	public void setRootPath(String pPath)
	{
		m_strRootPath = pPath;
	}
	
	public boolean isLocalStorage()
	{
		boolean isLocalStorage = false;
		if(m_nStorageType == 1)
			isLocalStorage = true;
		return isLocalStorage;
	}
	
	public void hideNavigation()
	{
		// Shows the content above the menu, which closes the side navigation.
		m_oSlidingMenu.showAbove(); 
	}

	
	
	public void setFastScrollCount(int nCount)
	{
		m_nFastScrollCount = nCount;
	}
	
	public void setShowSelectFolderPath(boolean bShow)
	{
		m_bShowSelectFolderPath = bShow;					
		// Only the bar's visibility changes here; its contents are rebuilt by
		// setFolderPathHistory.
		m_layoutPath.setVisibility( bShow == true ? View.VISIBLE : View.GONE);
	}
	
	public void setShowPath(boolean bShow)
	{
		m_bShowPath = bShow;
	}
	
	public void setShowFolderPath(boolean bShow)
	{
		// The flag is stored only when the header view exists.
		if (m_tvFolderPath != null)
		{
			m_bShowFolderPath = bShow;
			
			if (m_tvFolderPath != null)
				m_tvFolderPath.setVisibility(m_bShowFolderPath ? View.VISIBLE : View.GONE );		
			
			if (bShow == true)
			{
				m_tvFolderPath.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// The tap reacts only when the header starts with "$" plus the root folder
						// name, the format written by updateScreen; it then swaps the file list
						// for a path list built from the root and the header text.
						String strFileRoot = "$" + Activity.getString(FileBaseActivity.this, R.string.fm_root_folder_name);
						String strFolderHome = m_tvFolderPath.getText().toString();
							
						if( strFolderHome.startsWith( strFileRoot ) )
						{
							FileBaseActivity.this.closeOptionsMenu();
							// Utils.isButtonEnable is checked and setButtonDisable called before
							// acting, so repeated taps are not handled while buttons are marked
							// disabled.
							if(Utils.isButtonEnable())
							{
								Utils.setButtonDisable();
								m_oFilePathAdapter = new FilePathAdapter(FileBaseActivity.this, getRootPath(m_nStorageType), 
								strFolderHome);
								m_lvPathList.setAdapter(m_oFilePathAdapter);  
    					
								m_lvFileList.setVisibility(View.GONE);
								m_lvPathList.setVisibility(View.VISIBLE);
								m_tvFolderPath.setVisibility(View.GONE);
							}	
						}					
					}
				});
			}
			else
			{
				// Hiding the header also drops the path list and brings back the file list or the
				// empty view, depending on the adapter count.
				m_tvFolderPath.setOnClickListener(null);
				if (m_oFileAdapter.getCount() > 0)
					showEmptyScreen(false);
				else
					showEmptyScreen(true);
				
				m_lvPathList.setVisibility(View.GONE);
			}
		}
	}
	
	public void setShowFolderTree(boolean bShow)
	{
		m_bShowFolderTree = bShow;
		
		// The tree adapter and listeners are created once, on the first call that turns the tree
		// on; the root item depends on the storage type, and type 0 gets an empty item.
		if (m_bShowFolderTree && m_oTreeAdapter == null) 
		{
			m_oTreeAdapter = new FolderTreeAdapter<FolderTreeItem>(this);
			m_tvFileTree.setAdapter(m_oTreeAdapter);
			m_tvFileTree.setOnLoadChildrenListener(new OnFolderLoadChildrenListener());
			m_tvFileTree.setOnItemClickListener(new OnFolderItemClickListener());
			m_tvFileTree.setOnExpandStateChangedListener(new OnFolderExpandStateChangedListener());

			FolderTreeItem treeItem = new FolderTreeItem();
			switch(m_nStorageType)
			{
				case 1:
					File root = new File(LOCAL_ROOT_PATH);
					treeItem.m_strPath = root.getAbsolutePath();
					treeItem.m_nUpdateTime = root.lastModified();
					break;
				case 2:
					treeItem.m_strPath = WS_ROOT_PATH;
					treeItem.m_nUpdateTime = 0;
					treeItem.m_nServiceType = m_nServiceType;
					treeItem.m_strUserId = m_strStorageId;
					break;
				default:
					break;
			}
			

			m_tvFileTree.createTree(treeItem);
		}
		
		// Each time the tree is shown it is moved to the current path and refreshed through a
		// posted updateTree.
		if (m_bShowFolderTree)
		{
			m_tvFileTree.onMoveFolder(m_strCurPath);
			onUpdateTree();
			m_layoutTree.setVisibility(View.VISIBLE);
		}
		else
		{
			m_layoutTree.setVisibility(View.GONE);
		}
		
		// The tree inside the list layout is always hidden here and the list padding cleared,
		// whichever way the flag goes.
		if(m_layoutListFileTree != null)
		{
			m_layoutListFileTree.setVisibility(View.GONE);
		}
		if(m_lvFileList != null)
		{
			m_lvFileList.setPadding(0, 0, 0, 0);
		}
	}
	
	public void setSelectMode(int nMode)
	{
		// Every non-zero mode gets a fresh SelectHandler, which the adapter uses to report
		// checkbox changes back to onListItemSelect.
		if (nMode != 0)
		{
			m_tvFolderPath.setVisibility(View.GONE);
			m_oSelectHandler = new SelectHandler(this);
			showSelectedMenu(true);
		}
		else 
		{
			m_tvFolderPath.setVisibility(m_bShowFolderPath ? View.VISIBLE : View.GONE);
			showSelectedMenu(false);
		}
		
		// The selection is cleared on every call, even when the mode stays the same.
		clearSelectedList();
		if (m_oFileAdapter != null)
			m_oFileAdapter.setSelectMode(nMode, m_oSelectHandler);
		
		// Adapter selection marks are cleared only when the mode actually changes and this adapter
		// is the one bound to the list.
		if (m_nSelectMode != nMode)
		{
			m_nSelectMode = nMode;
			if (m_oFileAdapter != null && m_oFileAdapter == m_lvFileList.getAdapter())
			{
				m_oFileAdapter.clearSelectedList();
				
				if ((m_nStorageType != 1 || m_strCurPath.compareToIgnoreCase(LOCAL_ROOT_PATH) == 0) && m_nStorageType == 2)
					m_strCurPath.equalsIgnoreCase(WS_ROOT_PATH);
			}
		}

		if (m_oFileAdapter != null)
			m_oFileAdapter.notifyDataSetChanged();
	}

	public int getSelectMode()
	{
		return m_nSelectMode;
	}

	public String getRootPath(int nType)
	{
		// Type 1 gives LOCAL_ROOT_PATH, type 2 gives "/", other types "", and a non-empty
		// m_strRootPath overrides all of them.
		String pPath = "";
		
		switch(nType)
		{
			case 1:
				pPath = LOCAL_ROOT_PATH;
				break;
			case 2:
				pPath = WS_ROOT_PATH;
				break;
			default:
				break;
		}
		
		if (m_strRootPath != null && m_strRootPath.length() != 0)
		{
			pPath = m_strRootPath;
		}
		return pPath;
	}
	
	public void setShowExt(boolean bShow)
	{
		m_oFileAdapter.setShowExt(bShow);
	}
	
	public boolean getShowExt()
	{
		return m_oFileAdapter.getShowExt();
	}
	
	public void clearSDCard()
	{
		m_oMapSDCardTable.clear();
	}
	
	public void addSDCardIcon(String key, Bitmap nImage)
	{
		m_oMapSDCardTable.put(key, nImage);
	}
	
	public Bitmap getSDCardIcon(String key)
	{
		return m_oMapSDCardTable.get(key);
	}
	
	public void setUpdateState(boolean bUpdate)
	{
		// bUpdate true means an update has started, so the list is disabled; m_bUpdatable stores
		// the inverse.
		m_nUpdateColor = 0 ;

		m_bUpdatable = ! bUpdate ;
		
		if (m_layoutFileList != null) 
			m_layoutFileList.setEnabled(m_bUpdatable);

		m_lvFileList.setEnabled(m_bUpdatable);

		// Subclasses react to the change through this hook.
		onUpdateState(m_bUpdatable);
	}
	
	public boolean isUpdatable()
	{
		return m_bUpdatable;
	}
	
	public void showSelectedMenu(boolean bShow)
	{
		// Showing the bar first hides every button, then re-shows the ones that suit the storage
		// type; Delete is always shown.
		if (bShow == false)
		{
			m_layoutButton.setVisibility(View.GONE);
		}
		else
		{
			m_layoutButton.setVisibility(View.VISIBLE);
			m_layoutMove.setVisibility(View.GONE);
			m_layoutCopy.setVisibility(View.GONE);
			m_layoutDelete.setVisibility(View.GONE);
			m_layoutSend.setVisibility(View.GONE);
			m_layoutDownload.setVisibility(View.GONE);
			m_layoutCopySync.setVisibility(View.GONE);
			
			switch(m_nStorageType)
			{
				case 1: //Icon   [move copy delete send]
					m_layoutMove.setVisibility(View.VISIBLE);
					m_layoutCopy.setVisibility(View.VISIBLE);
					m_layoutSend.setVisibility(View.VISIBLE);
				 break;									
				
				case 2: //Icon   [copy move delete]
					// A web service whose configuration has WSNoSize set gets no Move button.
					if(m_nServiceType > -1 && WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSNoSize)
						m_layoutMove.setVisibility(View.GONE);
					else 		
						m_layoutMove.setVisibility(View.VISIBLE);
					m_layoutCopy.setVisibility(View.VISIBLE);
				 break;									
				
				default:
				 break;									
			}
			m_layoutDelete.setVisibility(View.VISIBLE);

			// For local storage with the sync folder in use, Copy-to-sync appears only outside the
			// sync folder, since copying into the sync folder from inside it is not offered.
			if(m_nStorageType == 1 && WebStorageAPI.useSyncFolder(FileBaseActivity.this))
			{
				String syncPath = WebStorageAPI.WSSyncData.syncPath;
				if (m_strCurPath.startsWith(syncPath))
				{
				}
				else
				{
					m_layoutCopySync.setVisibility(View.VISIBLE);
				}
			}
		}
		
		setButtonState();
	}
	
	public void setButtonState()
	{
		// Stays a no-op until ctx_onCreate creates m_oSelectedList.
		if (m_oSelectedList == null) return;
			
		// With nothing selected every button, icon and label is disabled.
		if (m_oSelectedList.size() == 0)
		{
			m_layoutCopy.setEnabled(false);
			m_layoutMove.setEnabled(false);
			m_layoutDelete.setEnabled(false);
			m_layoutDownload.setEnabled(false);
			m_layoutCopySync.setEnabled(false);
			m_layoutSend.setEnabled(false);
			
			m_ivButtonCopy.setEnabled(false);
			m_ivButtonMove.setEnabled(false);
			m_ivButtonDelete.setEnabled(false);
			m_ivButtonDownload.setEnabled(false);
			m_ivButtonCopySync.setEnabled(false);
			m_ivButtonSend.setEnabled(false);
			
			m_tvButtonCopy.setEnabled(false);
			m_tvButtonMove.setEnabled(false);
			m_tvButtonDelete.setEnabled(false);
			m_tvButtonDownload.setEnabled(false);
			m_tvButtonCopySync.setEnabled(false);
			m_tvButtonSend.setEnabled(false);
		}
		else
		{
			// For web storage Copy and Download depend on isButtonSelect; Send always depends on
			// isFileSendSelect; the other buttons are simply enabled.
			if(m_nStorageType == 2)
			{
				m_layoutCopy.setEnabled(m_oSelectedList.isButtonSelect());
			} else
			{
				m_layoutCopy.setEnabled(true);
			}
			m_layoutMove.setEnabled(true);
			m_layoutDelete.setEnabled(true);
			m_layoutDownload.setEnabled(m_oSelectedList.isButtonSelect());
			m_layoutCopySync.setEnabled(true);
			m_layoutSend.setEnabled(m_oSelectedList.isFileSendSelect());
			
			if(m_nStorageType == 2)
			{
				m_ivButtonCopy.setEnabled(m_oSelectedList.isButtonSelect());  
			} else{
				m_ivButtonCopy.setEnabled(true);
			}
			m_ivButtonMove.setEnabled(true);
			m_ivButtonDelete.setEnabled(true);
			m_ivButtonDownload.setEnabled(m_oSelectedList.isButtonSelect());
			m_ivButtonCopySync.setEnabled(true);
			m_ivButtonSend.setEnabled(m_oSelectedList.isFileSendSelect());
		
			
			if(m_nStorageType == 2)
			{
				m_tvButtonCopy.setEnabled(m_oSelectedList.isButtonSelect());
			} else{
				m_tvButtonCopy.setEnabled(true);
			}
			
			m_tvButtonMove.setEnabled(true);
			m_tvButtonDelete.setEnabled(true);
			m_tvButtonDownload.setEnabled(m_oSelectedList.isButtonSelect());
			m_tvButtonCopySync.setEnabled(true);
			m_tvButtonSend.setEnabled(m_oSelectedList.isFileSendSelect());
		}
		
		// Each button layout is focusable only while its icon is enabled, so key focus passes over
		// disabled buttons.
		if(m_ivButtonCopy.isEnabled())
			m_layoutCopy.setFocusable(true);
		else
			m_layoutCopy.setFocusable(false);
		if(m_ivButtonMove.isEnabled())
			m_layoutMove.setFocusable(true);
		else
			m_layoutMove.setFocusable(false);
		if(m_ivButtonDelete.isEnabled())
			m_layoutDelete.setFocusable(true);
		else
			m_layoutDelete.setFocusable(false);
		if(m_ivButtonDownload.isEnabled())
			m_layoutDownload.setFocusable(true);
		else
			m_layoutDownload.setFocusable(false);
		if(m_ivButtonCopySync.isEnabled())
			m_layoutCopySync.setFocusable(true);
		else
			m_layoutCopySync.setFocusable(false);
		if(m_ivButtonSend.isEnabled())
			m_layoutSend.setFocusable(true);
		else
			m_layoutSend.setFocusable(false);
			
	}
	
	protected void offProgressDlg()
	{
		// The model flag picks a progress dialog or the inline overlay; the web progress dialog is
		// dismissed in both cases.
		if(CMModelDefine.B.SHOW_FILE_LIST_DIALOG())
		{
			if(m_oUpdateProgress != null && m_oUpdateProgress.isShowing())
			{
					try
					{
						m_oUpdateProgress.dismiss();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
			}
		}
		else
		{
			m_layoutProgress.setVisibility(View.GONE);
		}
		if(m_oWebProgress != null && m_oWebProgress.isShowing())
			m_oWebProgress.dismiss();
	}

	
	protected Runnable m_runUpdateProgress = new Runnable() 
	{
		@Override
		public void run() 
		{
			// Runs on the main thread; the progress thread in updateList sets m_nUpdateState just
			// before posting this.
			switch ( m_nUpdateState )
			{
				case UPDATE_PROGRESS_START:
					m_nUpdateColor = 0 ;
					CMLog.d(tag, "Show Update progress - WEBProgress ( StorageType [ " + m_nStorageType + " ] InteralMode [ " + m_nInternalMode + " ] " );
					if(CMModelDefine.B.SHOW_FILE_LIST_DIALOG())
					{
						// No dialog is made if a web progress is already shown or the activity is
						// being destroyed; the second m_bDestroy check covers teardown between
						// creating and showing.
						if(!isWebProgressShowing() && !m_bDestroy)
						{
							m_oUpdateProgress = new ProgressDialog(FileBaseActivity.this, CMModelDefine.I.DIALOG_THEME());
							m_oUpdateProgress.setCanceledOnTouchOutside(false);
							m_oUpdateProgress.setMessage(Activity.getString(FileBaseActivity.this,R.string.fm_msg_progress_progress));
							m_oUpdateProgress.setOnKeyListener(new DialogInterface.OnKeyListener() 
							{
								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
								{
									// Non-system keys are consumed so that back cannot dismiss the
									// dialog during the update.
									if (Utils.isSystemKey(keyCode)) return false;
									return true;
								}
							});
							if ( m_bDestroy == false )
							{
								try 
								{
									m_oUpdateProgress.show();
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
							}
						}
					}
					else 
					{
						// Without the dialog the inline overlay is shown, unless a web progress
						// already covers the screen.
						if (!isWebProgressShowing()) {
							m_layoutProgress.setVisibility(View.VISIBLE);
						}
						else {
							m_layoutProgress.setVisibility(View.GONE);
						}
					}
					break;
					
				case UPDATE_PROGRESS_COLOR:
					if (!CMModelDefine.B.SHOW_FILE_LIST_DIALOG()) {
						// The counter becomes the alpha byte of a black colour: 160 * 0x01000000 =
						// 0xA0000000, a partly opaque black.
						m_layoutProgress.setBackgroundColor(m_nUpdateColor * 0x01000000);
					}
					break;
					
				case UPDATE_PROGRESS_END:
					// Also dismisses the web progress dialog, through offProgressDlg.
					offProgressDlg();
					break;
					
				default:
					break;
			}
		}
	};

	
	private class FileUpdateThread extends Thread 
	{
		public void startThread() {
			// Sets a runtime preference and then starts through Thread.start, skipping the cloud
			// connection check in start(); onAllowCloudConnection uses this after the user agrees.
			RuntimeConfig.getInstance().setBooleanPreference(FileBaseActivity.this, 18, true);
			super.start();
		}
		
		@Override
		public synchronized void start() {
			// For web storage, when the cloud connection popup applies, the thread is not started:
			// a network error toast is shown and the activity finishes with RESULT_MOVE_STORAGE.
			if (Utils.isShowCloudConnectionPopup(FileBaseActivity.this) && 
					m_nStorageType == 2) {
				onToastMessage(Activity.getString(FileBaseActivity.this, R.string.cm_err_network_connect));
				RuntimeConfig config = RuntimeConfig.getInstance();
			
				// The result carries list type 1 and a local path: the first SD card's storage
				// path when known, otherwise a saved string preference.
				String storagePath = (m_oSDCardList != null && !m_oSDCardList.isEmpty()) ? StoragePathManager.getInstance().getStoragePath(m_oSDCardList.get(0).name) : null;
				String sdCardPath = storagePath != null ? storagePath : config.getStringPreference(FileBaseActivity.this, 15, null);

				Intent resultIntent = new Intent();
				resultIntent.putExtra("key_list_type", 1);
				resultIntent.putExtra("key_file_path", sdCardPath);
				setResult(PODefine.Result.RESULT_MOVE_STORAGE, resultIntent);
				finish();
			} else {
				super.start();
			}
		}
		
		@Override
		public void run() {
			CMLog.d(tag, "updatelist - updateThread - start - storageType : " + m_nStorageType );
			
			// The scroll listener is removed during the rebuild so the fast-scroll thumb does not
			// react to the old list; updateScreen sets it again.
			m_lvFileList.setOnScrollListener(null); 
			// A new list is made on every run; makeWebFileList replaces it with its own list.
			m_oFileList = new ArrayList<FileListItem>();

			switch(m_nStorageType)
			{
				case 0://root 
					makeRootList();
					break;
				case 1://sdcard
					makeLocalFileList(m_strCurPath);
					break;
				case 2://network
					makeWebFileList(m_strCurPath);
					break;
				default:
					break;
			}

			// The tree follows the new path only while it is shown and the activity is alive.
			if(	m_bShowFolderTree && !m_bDestroy)
			{
				m_tvFileTree.onMoveFolder(m_strCurPath);
			}
			// The views are updated on the main thread through m_runPostUpdate.
			onPostUpdate();
		}
	}

	private void listScroll()
	{	
		// The thumb's top margin is clamped to [0, list height - thumb height].
		if (m_nScrollCoordY > m_lvFileList.getHeight() - m_ibScrollButton.getHeight())
			m_nScrollCoordY = (m_lvFileList.getHeight() - m_ibScrollButton.getHeight());
		if (m_nScrollCoordY < 0)
			m_nScrollCoordY = 0;

		// The row at the top is the margin scaled to the scrollable range. Example: list height
		// 1000 and thumb 100 give 900; 100 rows with 10 visible give maxPos 90; margin 450 selects
		// row 450 * 90 / 900 = 45.
		int nCount = m_lvFileList.getLastVisiblePosition() - m_lvFileList.getFirstVisiblePosition() + 1;
		int nMaxPos = m_lvFileList.getCount() - nCount;
		int nMaxHeight = (m_lvFileList.getHeight() - m_ibScrollButton.getHeight());		
		
		m_nItemPosition = (m_nScrollCoordY * nMaxPos) / nMaxHeight;
		
		// bLast is computed before clamping, and it makes the list jump to the very last row
		// rather than to a top position.
		boolean bLast = m_nItemPosition + nCount == m_lvFileList.getCount();
		
		if (m_nItemPosition < 0){
			m_nItemPosition = 0;
		}
		if (m_nItemPosition > nMaxPos){
			m_nItemPosition = nMaxPos;
		}
		
		if (!bLast){ 
			m_lvFileList.setSelectionFromTop(m_nItemPosition, 0);
		}
		else{
			m_lvFileList.setSelection(m_lvFileList.getCount() - 1);
		}
		
		// The index bubble shows the row now at the top.
		FileListItem pItem = (FileListItem)m_oFileAdapter.getItem(m_nItemPosition);
		m_oIndexHandler.sendMessage(m_oIndexHandler.obtainMessage(INDEX_STATE_DRAW, pItem));

		m_ibScrollButton.setVisibility(View.GONE);
		// The thumb is hidden while its top margin changes and then shown again.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)m_ibScrollButton.getLayoutParams();
		params.setMargins(0, m_nScrollCoordY, 0, 0);
		
		m_ibScrollButton.setVisibility(View.VISIBLE);


	}
	
	
	private Handler m_oIndexHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// The bubble hides on INDEX_STATE_HIDE and is drawn for msg.obj on INDEX_STATE_DRAW.
			if(msg == null){
				return;
			}
			
			switch(msg.what)
			{
				case INDEX_STATE_HIDE:
					m_layoutIndex.setVisibility(View.GONE);
					break;
					
				case INDEX_STATE_DRAW:
					if(msg.obj != null){
						int sortType = m_oFileAdapter.getSortField();
						
						// The bubble appears only for sort fields 1 and 5: field 1 shows the first
						// letter of the name, field 5 shows the type (a folder label, or a file
						// icon with its extension).
						if(sortType == 1 || sortType == 5)
						{
							m_tvIndexFile.setVisibility(View.GONE);
							m_tvIndexFolder.setVisibility(View.GONE);
							m_ivIndexIcon.setVisibility(View.GONE);
							m_tvIndexType.setVisibility(View.GONE);

							FileListItem item = (FileListItem)msg.obj;
							if (item.isFolder )
							{
								m_layoutIndex.setBackgroundResource(R.drawable.ico_index_folder);
								if(sortType == 1)
								{
									m_tvIndexFolder.setText(item.name.substring(0, 1).toUpperCase());
									// The folder letter is 36dp and the folder label 14dp.
									m_tvIndexFolder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
									m_tvIndexFolder.setVisibility(View.VISIBLE);
								}
								else
								{
									m_tvIndexFolder.setText(R.string.fm_property_type_folder);
									m_tvIndexFolder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
									m_tvIndexFolder.setVisibility(View.VISIBLE);
								}
							} 
							else
							{
								m_layoutIndex.setBackgroundResource(R.drawable.ico_index_file);
								if(sortType == 1)
								{
									m_tvIndexFile.setText(item.name.substring(0, 1).toUpperCase());
									m_tvIndexFile.setVisibility(View.VISIBLE);
								} 
								else
								{
									m_ivIndexIcon.setImageBitmap(m_oFileAdapter.getIcon(item));
									m_ivIndexIcon.setVisibility(View.VISIBLE);
									m_tvIndexType.setText(item.ext);
									m_tvIndexType.setVisibility(View.VISIBLE);
								}
								
							}
							// Storage title rows never show a bubble, and the letter views are
							// hidden with it.
							if(item.isStorageTitle == false)
							{
								m_layoutIndex.setVisibility(View.VISIBLE);
							}
							else
							{
								m_layoutIndex.setVisibility(View.GONE);
								m_tvIndexFile.setVisibility(View.GONE);
								m_tvIndexFolder.setVisibility(View.GONE);
							}
						}
					}
					break;
				default:
					break;
			}
		}
	};
	
	/**
	 * Row the thumb last mapped to; onScroll compares it with the first visible row so the thumb
	 * is not moved back after a drag.
	 */
	private int m_nItemPosition = 0;
	/**
	 * Top margin of the thumb inside the list area, in pixels.
	 */
	private int m_nScrollCoordY = 0;
	/**
	 * Y of the touch-down point, in the thumb's own coordinates.
	 */
	private int m_nTouchCoordY = 0;
	
	private View.OnTouchListener m_oTouchListener = new View.OnTouchListener() 
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			// Always returns false, so the button still handles the touch itself, for example its
			// pressed state.
			boolean bConsumed = false;
			
			int y = (int)event.getY();
			switch (event.getAction()) 
			{
				case MotionEvent.ACTION_DOWN:
					v.setSelected(true);
					m_nTouchCoordY = y;
					break;
				case MotionEvent.ACTION_MOVE:
					// The event Y is relative to the thumb, which moves with its margin, so the
					// distance from the down point is added to the margin on every move.
					m_nScrollCoordY += (y-m_nTouchCoordY);
					listScroll();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// On release the bubble hides and the thumb hides one second later.
					m_oIndexHandler.sendEmptyMessage(INDEX_STATE_HIDE);
					UpdateScrollTimer();
					v.setSelected(false);
					break;
				default:
					break;
			}
			return bConsumed;
		}
	};
	
	private Handler m_oScrollHandler = new Handler();	
	private Runnable m_oScrollTask = new Runnable() {
		@Override
		public void run() {
			hideScrollButton();
		}
	};
	private void UpdateScrollTimer()
	{
		if (m_oScrollHandler != null && m_oScrollTask != null)
		{
			// Restarts the one-second countdown after which the thumb hides.
			m_oScrollHandler.removeCallbacks(m_oScrollTask);
			m_oScrollHandler.postDelayed(m_oScrollTask, 1000);
		}
	}
	
	private void showScrollButton(int nFirstItemPos, int nMaxItemPos)
	{
		m_nItemPosition = nFirstItemPos;
		moveScrollButton(nMaxItemPos);
		UpdateScrollTimer();
	}	
	
	private void hideScrollButton()
	{
		// The thumb is hidden only while the file list is on screen.
		if (m_lvFileList.isShown())
			m_ibScrollButton.setVisibility(View.GONE);
	}	
	
	private void moveScrollButton(int nMaxPos)
	{
		m_ibScrollButton.setVisibility(View.GONE);
		
		// Inverse of listScroll: margin = row * (list height - thumb height) / maxPos. Example:
		// row 45, height 900, maxPos 90 gives 450.
		int nMaxHeight = (m_lvFileList.getHeight() - m_ibScrollButton.getHeight());	
		m_nScrollCoordY = (m_nItemPosition * nMaxHeight) / nMaxPos;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)m_ibScrollButton.getLayoutParams();
		params.setMargins(0, m_nScrollCoordY, 0, 0);

		m_ibScrollButton.setVisibility(View.VISIBLE);
	}	
	
	protected AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
		{
			// The same listener serves the file list and the path list; the thumb hides before a
			// file list click is handled.
			if ((ListView)parent == m_lvFileList) 
			{
				m_ibScrollButton.setVisibility(View.GONE);
				onListItemClick((ListView)parent, view, position, id);
			} 
			else if ((ListView)parent == m_lvPathList) 
			{
				// A path list pick closes the path list, brings the file list back and navigates
				// to the chosen path and depth.
				m_lvFileList.setVisibility(View.VISIBLE);
				m_lvPathList.setVisibility(View.GONE);
				m_tvFolderPath.setVisibility( m_bShowFolderPath == true ? View.VISIBLE : View.GONE );
				String pPath = m_oFilePathAdapter.getPath(position);
				// Empty paths and negative depths from the path adapter are ignored after the
				// lists are swapped back.
				if (pPath == null || pPath.length() == 0) return;
				
				int nDepth = m_oFilePathAdapter.getdepth(position);
				if (nDepth < 0) return;
				
				m_nTmpDepth = nDepth;
				m_strTmpPath = pPath;
				
				onUpdateList();
			} 
		}
	};
	
	protected AbsListView.OnScrollListener m_oScrollListener = new AbsListView.OnScrollListener()
	{
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
		{
			// The thumb is used only when the list is non-empty, has at least m_nFastScrollCount
			// rows and does not fit on screen; the system bar is turned off while it is used.
			if (visibleItemCount > 0 && m_nFastScrollCount > 0 && totalItemCount >= m_nFastScrollCount && totalItemCount > visibleItemCount) 
			{ 
				view.setVerticalScrollBarEnabled(false); 
				// The thumb moves only when the first visible row changed; after a drag listScroll
				// has already set m_nItemPosition to that row.
				if (m_nItemPosition != firstVisibleItem)
					showScrollButton(firstVisibleItem, (totalItemCount - visibleItemCount));
			}
			else 
			{
				view.setVerticalScrollBarEnabled(true);
			} 
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{
			// onScrollStateChanged gives no counts, so they are computed from the view as the
			// scroll starts.
			if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) 
			{
				int firstVisibleItem = view.getFirstVisiblePosition();
				int visibleItemCount = view.getLastVisiblePosition() - view.getFirstVisiblePosition() + 1;
				int totalItemCount = view.getCount();
				
				if (visibleItemCount > 0 && m_nFastScrollCount > 0 && totalItemCount >= m_nFastScrollCount && totalItemCount > visibleItemCount)
				{
					view.setVerticalScrollBarEnabled(false);
					showScrollButton(firstVisibleItem, (totalItemCount - visibleItemCount));
				}
				else
				{
					view.setVerticalScrollBarEnabled(true);
				}
			}
		}
	};
	
	/**
	 * Empty hook for subclass button handling.
	 */
	public void onButtonClick(View v) {}
	
	public void onOrientationChanged()
	{
		// The breadcrumbs are rebuilt for the new orientation before the menu is resized.
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		
		setFolderPathHistory();

		if(m_nOrientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// In portrait the side menu takes the screen width minus 70dp; in landscape it is a
			// fixed 238dp and the status bar follows a model flag.
			final int nScreenWidth = ((WindowManager) Activity.getSystemService(this, android.content.Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			int nBehindWidth = nScreenWidth - Utils.dipToPixel(this, 70.0f);

			m_oSlidingMenu.showStatusBar(true);
			m_oSlidingMenu.setFitsSysWindows(true);

			m_oSlidingMenu.setBehindWidth(nBehindWidth);
		}
		else
		{
			if(CMModelDefine.B.SHOW_LAND_INDICATOR())
			{
				m_oSlidingMenu.showStatusBar(true);
				m_oSlidingMenu.setFitsSysWindows(true);
			}
			else
			{
				m_oSlidingMenu.showStatusBar(false);
				m_oSlidingMenu.setFitsSysWindows(false);
			}

			m_oSlidingMenu.setBehindWidth(Utils.dipToPixel(this, 238.0f));
		}
	}

	public void onLocaleChanged(int nLocale)
	{
		m_nLocaleCode = nLocale;
		
		// The SD card names come from resources, so the list is rebuilt in the new language.
		if(DeviceConfig.ExternalSD.useExternalSD())
		{
			makeSDCardList();
		}
		
		// The empty text is picked in the same order as showEmptyScreen: no SD card, custom text,
		// default.
		if (FileUtils.isSdcard() == false && isLocalStorage()) 
		{
			m_tvEmptyText.setText(R.string.fm_msg_no_sdcard);
		}
		else
		{
			if (m_nEmptyTextId > 0)
			{
				m_tvEmptyText.setText(m_nEmptyTextId);
			}
			else
			{
				m_tvEmptyText.setText(R.string.fm_msg_no_items);
			}
		}
		
		// Internal mode 5 keeps its own title text.
		if (m_nInternalMode != 5 && m_nTitleId != 0)
			m_tvTitle.setText(m_nTitleId);
				
		m_tvButtonMove.setText(R.string.cm_btn_move);
		m_tvButtonCopy.setText(R.string.cm_btn_copy);
		m_tvButtonDelete.setText(R.string.cm_btn_delete);
		m_tvButtonDownload.setText(R.string.cm_btn_download);
		m_tvButtonCopySync.setText(R.string.cm_btn_copy_to_sync);
		m_tvButtonSend.setText(R.string.cm_btn_send);
	}
	
	public void onUpdateState(boolean bUpdatable){}
	
	public void onUpdateProgress( int nState )
	{
		// The state is stored in a single field, so when two posts queue up before running, both
		// perform the later state.
		m_nUpdateState = nState ;
		m_oHandler.post(m_runUpdateProgress);
	}
	
	public void onUpdateList()
	{
		// These helpers may be called from worker threads; each posts its runnable to m_oHandler
		// so the view work happens on the main thread.
		m_oHandler.post(m_runUpdateList);
	}
	
	public void onUpdateTree()
	{
		m_oHandler.post(m_runUpdateTree);
	}
	
	public void onUpdateMedia()
	{
		m_oHandler.post(m_runUpdateMedia);	
	}
	
	public void onPostScan()
	{
		m_oHandler.post(m_runPostScan);
	}

	public void onPostUpdate()
	{
		m_oHandler.post(m_runPostUpdate);
	}
	
	public void onPostSelect()
	{
		m_oHandler.post(m_runPostSelect);
	}
	
	public void onMediaDBBroadCast()
	{
		// Asks the media scanner to scan the external storage root; the completion callback does
		// nothing.
		citrix.android.media.MediaScannerConnection.scanFile(this, new String[] {
				Environment.getExternalStorageDirectory().toString() }, null, 
		new MediaScannerConnection.OnScanCompletedListener()
		{
			@Override
			public void onScanCompleted(String path, Uri uri)
			{
			}
		});
	}
	
	public void onMediaDBBroadCast(String strPath)
	{
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intent.setData(Uri.parse("file://" + strPath));
		Context.sendBroadcast(this, intent);
	}

	public static ArrayList<MediaItem> getMediaList()
	{
		// Returns null before ctx_onCreate creates the list; otherwise a copy taken under the list
		// lock, so callers can iterate it safely while other threads add items.
		if (m_oMediaList == null)
			return null;

		ArrayList<MediaItem> pList = new ArrayList<MediaItem>();
		
		synchronized (m_oMediaList) 
		{
			for (int cnt = 0; cnt < m_oMediaList.size(); cnt++)
			{
				pList.add(m_oMediaList.get(cnt));
			}
		}
		return pList;
	}
	
	public static void onAddMedia(MediaItem mediaItem)
	{
		// Items added before ctx_onCreate creates the list are dropped.
		if (m_oMediaList == null)
			return;
		
		synchronized (m_oMediaList) 
		{
			m_oMediaList.add(mediaItem);
		}
	}

	public static void onClearMedia()
	{
		if (m_oMediaList == null)
			return;
		
		synchronized (m_oMediaList) 
		{
			m_oMediaList.clear();
		}
	}
	
	public void onInitState()
	{
		m_oHandler.post(m_runInitState);
	}
	
	public void onToastMessage(String pMsg)
	{
		// The message is kept in a field that the runnable reads when it runs, so a second call
		// before then replaces the first message.
		m_strToastMsg = pMsg;
		if (m_strToastMsg == null || m_strToastMsg.length() == 0)
			return;
		m_oHandler.post(m_runToastMsg);
	}

	
	protected Runnable m_runUpdateList = new Runnable() 
	{
		@Override
		public void run() 
		{
			updateList();
		}
	};
	
	protected Runnable m_runUpdateTree = new Runnable() {
		@Override
		public void run() {
			updateTree();
		}
	};	
	
	protected Runnable m_runUpdateMedia = new Runnable() 
	{
		@Override
		public void run() 
		{
			// With no queued media the list is simply reloaded; otherwise the scan in updateMedia
			// runs first and ends with onPostScan.
			if (m_oMediaList == null || m_oMediaList.size() <= 0)
			{
				onUpdateList();
				return;
			}
			
			updateMedia();
		}
	};
	
	protected Runnable m_runPostScan = new Runnable() 
	{
		@Override
		public void run() 
		{
			// The scan dialog is dropped after its scan, and the list reloads unless the list type
			// is 4.
			if (m_oScanProgress != null && m_oScanProgress.isShowing())
				m_oScanProgress.dismiss();
			m_oScanProgress = null;
			
			if (m_nListType != 4)
			{
				onUpdateList();
			}
		}
	};
	
	protected Runnable m_runPostUpdate = new Runnable() 
	{
		@Override
		public void run() 
		{
			// Ends an update: the select dialog is dismissed, the color reset, the progress
			// hidden, and the new list drawn by updateScreen.
			if (m_oSelectProgress != null && m_oSelectProgress.isShowing())
				m_oSelectProgress.dismiss();
			
			m_oSelectProgress = null;
			
			m_nUpdateColor = 0 ;
			offProgressDlg();
			CMLog.d(tag, "Call updateScreen!");
			updateScreen();
		}
	};
	
	protected Runnable m_runPostSelect = new Runnable() 
	{
		@Override
		public void run() 
		{
			CMLog.d(tag, "runPostSelect");
			// Runs after updateSelect, which may have been on a worker thread; it refreshes the
			// buttons, dismisses the select dialog and resets the cancel flag.
			setButtonState();
			if (m_oSelectProgress != null && m_oSelectProgress.isShowing())
			{
				CMLog.d(tag, "runPostSelect select progress dismiss!!");
				m_oSelectProgress.dismiss();
			}
			
			m_bCancelSelect = false;
			
			if(m_oFileAdapter != null && 
					m_oFileAdapter == m_lvFileList.getAdapter())
			{ 
				CMLog.d("FileBaseActivity", "runPostSelect notify dataset changed!!");
				m_oFileAdapter.notifyDataSetChanged();
			}

			m_oSelectProgress = null;

			// In select mode updateScreen leaves the list disabled, and this call re-enables it
			// after the selection is restored.
			setUpdateState(false);
		}
	};
	
	protected Runnable m_runInitState = new Runnable() 
	{
		@Override
		public void run() 
		{
			initState();
		}
	};
	
	protected Runnable m_runToastMsg = new Runnable() 
	{
		@Override
		public void run() 
		{
			// One Toast is kept and reused, so a new message replaces the one on screen.
			if (m_oToastMsg == null)
				m_oToastMsg = Toast.makeText(FileBaseActivity.this, m_strToastMsg, Toast.LENGTH_SHORT);
			else
				m_oToastMsg.setText(m_strToastMsg);
			
			m_oToastMsg.show();
		}
	};
	
//---------------------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------
//                                				activity cycle.
//---------------------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------

	public void setBehindContentView(int id) {
		setBehindContentView(getLayoutInflater().inflate(id, null));
	}
	
	public void setBehindContentView(View v) {
		setBehindContentView(v, new LinearLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));		
	}
	
	/**
	 * The layout params are ignored; the menu view is kept so ctx_onPostCreate knows a menu
	 * exists.
	 */
	public void setBehindContentView(View v, LinearLayout.LayoutParams params) {
		m_oViewBehind = v;		
		m_oSlidingMenu.setMenu(m_oViewBehind);
	}
	
	@Override
	public void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}
	
	@Override
	public void setContentView(View v) {
		setContentView(v, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View v, ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		// The content view is kept so ctx_onPostCreate knows the content above the menu exists.
		m_oViewAbove = v;
	}
	
	@Override
	public View findViewById(int id) {
		// Falls back to the sliding menu, so views inflated into the menu can be found while it is
		// not yet in the window.
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return findViewId(id);
	}

	/**
	 * Looks up a view inside the sliding menu.
	 * 
	 * @return The view if found or null otherwise.
	 */
	public View findViewId(int id) {		
		// Returns null before ctx_onCreate creates the menu.
		if (m_oSlidingMenu != null){
			View v = m_oSlidingMenu.findViewById(id);
			if (v != null)
				return v;
		}
		return null;
	}
	
	@Override
	protected void ctx_onPostCreate(Bundle savedInstanceState) {

		super.ctx_onPostCreate(savedInstanceState);

		// FileSelectActivity and SearchListActivity keep their plain window; other subclasses with
		// both views set get the sliding menu.
		if(this instanceof FileSelectActivity){
		//do nothing...
		}
		else if(this instanceof SearchListActivity){
		//do nothing...
		}
		else if (m_oViewBehind != null && 
				m_oViewAbove != null) {						
				m_oSlidingMenu.setFitsSysWindows(true);	
							
				// The decor's first child is removed before it becomes the menu content, because a
				// view with a parent cannot be added to another parent; the menu then takes its
				// place in the decor.
				ViewGroup decor = (ViewGroup) getWindow().getDecorView();
				ViewGroup decorChild = (ViewGroup) citrix.android.view.ViewGroup.getChildAt(decor, 0);
					
				citrix.android.view.ViewGroup.removeView(decor, decorChild);
				m_oSlidingMenu.setContent(decorChild);
				citrix.android.view.ViewGroup.addView(decor, m_oSlidingMenu);
				// The menu starts open, showing the navigation.
				m_oSlidingMenu.showBehind();	
						
		}		
		// The navigation fragment was committed in ctx_onCreate; its view is made non-focusable.
		m_oNaviFragment.getView().setFocusable(false);
	}

	@Override
	public void ctx_onCreate(Bundle savedInstanceState) 
	{
		super.ctx_onCreate(savedInstanceState);
		
		// Order matters: the SD list is built before the navigation fragment that receives it, and
		// the sliding menu exists before setBehindContentView installs the menu layout.
		setContentView(R.layout.fm_file_list);
		
		// With external SD support the local root becomes "/" and the root list shows the SD card
		// entries.
		if(DeviceConfig.ExternalSD.useExternalSD())
		{
			LOCAL_ROOT_PATH = "/";
			makeSDCardList();
		}
		
		m_oSlidingMenu = (SlidingMenu)LayoutInflater.from(this).inflate(R.layout.po_navi_view, null);			
		m_oSlidingMenu.setTouchModeAbove(1);
		m_oSlidingMenu.setOnCloseListener(this);
		m_oSlidingMenu.showStatusBar(true);
		        
		setBehindContentView(R.layout.po_navi_frame);
		FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();	
		m_oNaviFragment = new SideNaviListFragment(this, m_oSDCardList);
		t.replace(R.id.menu_frame, m_oNaviFragment);
		t.commit();
		
		// Every instance starts on local storage at the local root with no account or custom root.
		m_nStorageType = 1;	
		m_strStoragePath = LOCAL_ROOT_PATH;			
		m_strStorageId = "";
		m_strStorageToken1 = "";
		m_strStorageToken2 = "";
		m_strRootPath = null;

		m_layoutProgress = (FrameLayout)findViewById(R.id.file_fl_progress);
		// The progress overlay is raised above the list.
		m_layoutProgress.bringToFront();
		m_layoutFileList	= (FrameLayout) findViewById(R.id.file_fl_filelist);
		m_layoutTitleBar 	= (LinearLayout)findViewById(R.id.file_ll_title);       
		m_layoutTitleBar.setVisibility(View.GONE);                                               
		m_layoutTitle 		= (LinearLayout)findViewById(R.id.cm_title_bar);
		m_ivTitle 			= (ImageView)findViewById(R.id.cm_title_image);
		m_tvTitle 			= (TextView)findViewById(R.id.cm_title_text);                                           
		m_btnTitle 			= (Button)findViewById(R.id.cm_title_button);                     
		                                                                
		m_layoutInfo 		= (LinearLayout)findViewById(R.id.file_ll_info);
		m_layoutInfo.setVisibility(View.GONE);
		m_tvInfo 			= (TextView)findViewById(R.id.file_info_text);                                                       
                                                                     
		m_layoutSearch 		= (LinearLayout)findViewById(R.id.file_ll_search);         
		m_layoutSearch.setVisibility(View.GONE);                                                       
		                                                              
		m_layoutType 		= (LinearLayout)findViewById(R.id.file_ll_type_tab);
		m_layoutType.setVisibility(View.GONE);                                                       
                                                                     
	    m_layoutIndex 		= (FrameLayout)findViewById(R.id.file_fl_index);
	    m_layoutIndex.setVisibility(View.GONE);                                                       
		m_tvIndexFile 		= (TextView)findViewById(R.id.file_index_file);
		m_tvIndexFolder 	= (TextView)findViewById(R.id.file_index_folder);
		m_ivIndexIcon 		= (ImageView)findViewById(R.id.file_index_icon);
		m_tvIndexType 		= (TextView)findViewById(R.id.file_index_type);
		                                                        
	    m_layoutAccount 	= (LinearLayout)findViewById(R.id.file_ll_account);
	    m_layoutAccount.setVisibility(View.GONE);                                                       
		m_btnAddAccount 	= (Button)findViewById(R.id.btn_add_account);                                                   
		              
		m_layoutButton 		= (LinearLayout)findViewById(R.id.file_ll_btn);
		m_layoutCopy 		= (LinearLayout)findViewById(R.id.file_btn_copy);
		m_layoutMove 		= (LinearLayout)findViewById(R.id.file_btn_move);
		m_layoutDelete 		= (LinearLayout)findViewById(R.id.file_btn_delete);
		m_layoutDownload 	= (LinearLayout)findViewById(R.id.file_btn_download);                     
		m_layoutCopySync	= (LinearLayout)findViewById(R.id.file_btn_copysync);
		m_layoutSend 		= (LinearLayout)findViewById(R.id.file_btn_send);                                       
                                                                                    
 		m_tvButtonCopy		= (TextView)findViewById(R.id.file_btn_copy_text);	
 		m_tvButtonMove 		= (TextView)findViewById(R.id.file_btn_move_text);	 
 		m_tvButtonDelete  	= (TextView)findViewById(R.id.file_btn_delete_text);
 		m_tvButtonDownload	= (TextView)findViewById(R.id.file_btn_download_text);
 		m_tvButtonCopySync	= (TextView)findViewById(R.id.file_btn_copysync_text);
 		m_tvButtonSend		= (TextView)findViewById(R.id.file_btn_send_text);	
 		                                                                   
	    m_ivButtonCopy      = (ImageView)findViewById(R.id.file_btn_copy_image);        
	    m_ivButtonMove      = (ImageView)findViewById(R.id.file_btn_move_image);        
	    m_ivButtonDelete    = (ImageView)findViewById(R.id.file_btn_delete_image);      
	    m_ivButtonDownload  = (ImageView)findViewById(R.id.file_btn_download_image);  
	    m_ivButtonCopySync  = (ImageView)findViewById(R.id.file_btn_copysync_image);
	    m_ivButtonSend  	= (ImageView)findViewById(R.id.file_btn_send_image);  
	    
		// m_oSelectedList is still null here, so the setButtonState call inside only returns.
		showSelectedMenu(false);                                                              
	    m_tvFolderPath      = (TextView)findViewById(R.id.file_folder_path);
	    m_tvFolderPath.setVisibility(View.GONE);                                     
	    m_layoutPath        = (LinearLayout)findViewById(R.id.file_ll_folder_path);
	    m_layoutPath.setVisibility(View.GONE);                                     
	    m_scrollFolderPath  = (HorizontalScrollView)findViewById(R.id.file_folder_path_scroll);
	    m_layoutFolderPath  = (LinearLayout)findViewById(R.id.file_folder_path_layout);
	    m_ibFolderPath      = (ImageButton)findViewById(R.id.file_folder_path_btn); 
	    
	    // The small path button forwards its tap to the header text view.
	    m_ibFolderPath.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View pView) 
			{
				if (pView == m_ibFolderPath)
					findViewById(R.id.file_folder_path).performClick();
			}
		});

	    m_ibScrollButton = (ImageButton) findViewById(R.id.file_scroll_button);
	    m_ibScrollButton.bringToFront();
	    m_ibScrollButton.setOnTouchListener(m_oTouchListener);
	                                                                     
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

		// initState needs m_strStoragePath, set above.
		initState();
		m_oMapItemIdx.clear();
		m_oMapItemTop.clear();
		
		m_layoutEmpty = (LinearLayout)findViewById(R.id.file_ll_empty);
		m_ivEmptyImage = (ImageView)findViewById(R.id.file_empty_image);
		m_tvEmptyText = (TextView)findViewById(R.id.file_empty_text);
		m_layoutEmpty.setVisibility(View.GONE);
		m_ivEmptyImage.setVisibility(View.GONE);
		
		m_lvFileList = (ListView)findViewById(R.id.file_list);
		m_lvFileList.setOnItemClickListener(m_oItemClickListener);
		m_lvFileList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);         
		m_lvFileList.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));

		
		m_lvPathList = (ListView)findViewById(R.id.path_list);
		m_lvPathList.setOnItemClickListener(m_oItemClickListener);
		m_lvPathList.setVisibility(View.GONE);

		
		m_layoutTree = (FrameLayout)findViewById(R.id.file_ll_tree);
		m_layoutTree.setVisibility(View.GONE); 
		m_ivFileTree 	= (ImageView)findViewById(R.id.file_tree_on);
		m_tvFileTree 	= (FolderTreeView)findViewById(R.id.file_tree);
		
		m_layoutFileTree = (FrameLayout)findViewById(R.id.file_tree_layout);
		m_layoutListFileTree = (FrameLayout)findViewById(R.id.file_tree_list_layout);
		// Replaces the static media queue, so items queued by an earlier instance are dropped.
		m_oMediaList = new ArrayList<MediaItem>();
		
		// The folder filter uses type 1 and the file filter the current m_nFilterType;
		// makeLocalFileList lists folders and files through them separately.
		m_oFolderFilter 	= new FileListFilter(this, 1);
		m_oFileFilter	 	= new FileListFilter(this, m_nFilterType);
		m_oFileAdapter 		= new FileListAdapter(this);

		m_lvFileList.setAdapter(m_oFileAdapter);
		
		m_btnTitleMenuNew        = (ImageButton)findViewById(R.id.title_menu_new);
		m_btnTitleMenuNewFolder  = (ImageButton)findViewById(R.id.title_menu_new_folder);
		m_btnTitleMenuSearch     = (ImageButton)findViewById(R.id.title_menu_search);
		m_btnTitleMenuSort       = (ImageButton)findViewById(R.id.title_menu_sort);
		m_btnTitleMenuMore       = (ImageButton)findViewById(R.id.title_menu_more);		
		m_btnTitleMenuSelectAll  = (ImageButton)findViewById(R.id.title_menu_select_all);
		m_btnTitleMenuCopy       = (ImageButton)findViewById(R.id.title_menu_copy);
		m_btnTitleMenuMove       = (ImageButton)findViewById(R.id.title_menu_move);
		m_btnTitleMenuSave       = (ImageButton)findViewById(R.id.title_menu_ok);
		m_btnTitleMenuSetting    = (ImageButton)findViewById(R.id.title_menu_setting);
		
		// Long presses on the title buttons show each button's name as a toast.
		m_btnTitleMenuNew.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.easy_save), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuNewFolder.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.fm_new_folder), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuSearch.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.msg_search_file), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuMore.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.cm_more), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuSelectAll.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.cm_icon_capture_all_select), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuCopy.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.cm_btn_copy), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuMove.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.cm_btn_move), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuSave.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.cm_btn_save), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		m_btnTitleMenuSetting.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(Utils.isButtonEnable())
				{
					Utils.setButtonDisable();
					Toast.makeText(FileBaseActivity.this, Activity.getString(FileBaseActivity.this, R.string.cm_setting), Toast.LENGTH_SHORT).show();
					return true;
				}
				return false;
			}
		});
		
		// Applies the starting mode; the selected list is not yet made, so clearing it does
		// nothing.
		setSelectMode(m_nSelectMode);

		RuntimeConfig rc = RuntimeConfig.getInstance();
		// The sort field and direction come from runtime preferences, with field 1 as the default.
		int nSortField = rc.getIntPreference(this, 31, 1);
		boolean bAscending = rc.isAscending(this, 31, nSortField);
		m_oFileAdapter.setSortField(nSortField);
		m_oFileAdapter.setAscending(bAscending);
 		
		// Made after setSelectMode, so selection features work only from here on.
		m_oSelectedList = new FileSelectedList();

		clearSDCard();
		setSDCardConfig();
		
		// The position receiver is registered only when the model defines an action other than
		// "0"; ctx_onDestroy unregisters it.
		IntentFilter pFilter = getFindByPositionIntentFilter();
		if (pFilter != null) 
		{
			m_oFindReceiver = new FindByPositionEvent();
			m_oFindReceiver.setFindByPositionListener(this);
			Activity.registerReceiver(this, m_oFindReceiver, pFilter);
		}
		
		showEmptyScreen(false);
		
		m_strCurFile = null;

	}

	@Override
	public void ctx_onResume() 
	{
		if ( mIsRemovedCloudApk )
		{
			super.ctx_onResume() ;
		}
		// Clears any stale single-choice highlight in the list.
		m_lvFileList.clearChoices();
		
		CMLog.d(tag, "OnResume");

		if (m_bNeedToUpdateSDList)
		{
			m_bNeedToUpdateSDList = false;

			// The SD list is rebuilt a second later with the root switched to "/".
			m_oHandler.postDelayed(new Runnable() 
			{
			      @Override
			      public void run() 
			      {
			    	  LOCAL_ROOT_PATH = "/";
			    	  makeSDCardList();
			      }
			}, 1000);
		}
		
		// Local and root lists reload on resume, but web lists do not, and neither does internal
		// mode 5; updateList skips local folders that did not change.
		if (m_nStorageType != 2 && m_nInternalMode != 5)
				onUpdateList();
		
		if (m_oSyncThread != null)
		{
			// The sync animation returns to its fast rate.
			m_oSyncThread.onResume();
		}
		super.ctx_onResume();
	}

	@Override
	protected void ctx_onDestroy() {
		m_bDestroy = true;
		// Receivers, the sync thread, adapters and all handler queues are released so no callback
		// runs against the destroyed views.
		if (m_oFindReceiver != null) {
			Activity.unregisterReceiver(this, m_oFindReceiver);
		}
		
		if (m_oSyncThread != null) {
			m_oSyncThread.cancel();
		}
		
		if (m_lvFileList != null) {
			m_lvFileList.setAdapter(null);
		}
		if (m_lvPathList != null) {
			m_lvPathList.setAdapter(null);
		}
		if (m_tvFileTree != null) {
			m_tvFileTree.setAdapter(null);
		}

		m_oFileAdapter 			= null;
		m_oFilePathAdapter 		= null;
		m_oTreeAdapter			= null;
		
		// Releases the drawables under the root layout.
		Utils.unbindDrawables(findViewById(R.id.file_ll_root));
		
		if(m_oHandler != null) {
			m_oHandler.removeCallbacksAndMessages(null);
		}
		if(m_oSelectHandler != null) {
			m_oSelectHandler.removeCallbacksAndMessages(null);
		}
		if(m_oIndexHandler != null) {
			m_oIndexHandler.removeCallbacksAndMessages(null);
		}
		if(m_oScrollHandler != null) {
			m_oScrollHandler.removeCallbacksAndMessages(null);
		}

		if(m_oSyncHandle != null) {
			m_oSyncHandle.removeCallbacksAndMessages(null);
		}

		super.ctx_onDestroy();
	}

	@Override
	protected void ctx_onPause() {

		// put scroll position
		View v = m_lvFileList.getSelectedView();
		if (v == null) 
			v = m_lvFileList.getChildAt(0);
		if (v != null) 
		{
			FileListItem item 	= (FileListItem)v.getTag(R.integer.tag_file_item);
			int nPos 			= m_oFileAdapter.getPosition(item);
			int nTop 			= v.getTop();
			m_oMapItemIdx.put(m_nCurDepth, nPos);
			m_oMapItemTop.put(m_nCurDepth, nTop);
		}

		// An open path list is closed and the file list or empty view brought back.
		if (m_lvPathList.getVisibility() == View.VISIBLE) {
			m_tvFolderPath.setVisibility( m_bShowFolderPath ? View.VISIBLE : View.GONE);
			m_lvPathList.setVisibility(View.GONE);
			if(m_oFileAdapter.getCount() > 0)
				showEmptyScreen(false);
			else
				showEmptyScreen(true);			
		}
		
		if (m_oSyncThread != null) 
		{
			// The sync animation slows to one tick per second while paused.
			m_oSyncThread.onPause();
		}
		
		super.ctx_onPause();
	}
	
	@Override
	protected void ctx_onStop()
	{
		super.ctx_onStop();
	}
	
	@Override
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event)
	{
		// Remembers the last pressed key; other handlers reset it to -1.
		m_nDownKey = keyCode;
		return super.ctx_onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event)
	{
		// While an update runs every key-up is consumed.
		if ( isUpdatable() == false )
		{
			m_nDownKey = -1;
			return true;
		}
		
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_SEARCH:
				m_nDownKey = -1;
				return true;
			case KeyEvent.KEYCODE_BACK:
				// Back does nothing in select mode 1.
				if (m_nSelectMode == 1)
					return true;
				// Back first closes the path list and redraws the list.
				if (m_lvPathList.getVisibility() == View.VISIBLE) 
				{
					m_lvPathList.setVisibility(View.GONE);
					onPostUpdate();
					return true;
				}
				
				// At a configured custom root, back goes to the default handler.
				if (m_strRootPath != null && m_strRootPath.length() != 0 && m_strCurPath.compareTo(m_strRootPath) == 0)
				{
					m_nDownKey = -1;
					return super.ctx_onKeyUp(keyCode, event);
				}
				
				// Back goes up one folder, and at depth 0 with an account list it returns to the
				// root service list.
				if (m_nCurDepth > 0)
				{
					moveFolder("..");
					m_nDownKey = -1;
					return true;
				}else if (m_nCurDepth == 0 && m_bAccountList && m_nStorageType != 0 )
				{
					setStorageType(0, "", "", "", -1);
					onUpdateList();
					return true;
				}
				break;
			default:
				break;
		}
		m_nDownKey = -1;
		return super.ctx_onKeyUp(keyCode, event);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		// Any open navigation popup is closed before the new configuration is applied.
		m_oNaviFragment.dismissPopupWindow();
		
		if (m_nOrientation != newConfig.orientation) 
			onOrientationChanged();

		// Orientation and locale changes are handled separately and only when they actually
		// changed.
		int nLocaleType = Utils.getLocaleType(newConfig.locale);
		if (m_nLocaleCode != nLocaleType) 
			onLocaleChanged(nLocaleType);

		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) 
	{

		super.ctx_onActivityResult(requestCode, resultCode, data);

		switch (requestCode) 
		{
			// Request 257 reloads the list when it returns RESULT_OK.
			case 257 : 
				if (resultCode == RESULT_OK) {
					onUpdateList();
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Adapter row of the sync folder or -1, computed in updateScreen and read by the sync
	 * animation.
	 */
	private int m_nSyncFolderPosition = -1;
	private boolean m_bShowSyncPath = true;
	private SyncThread m_oSyncThread = null;
	private SyncHandle m_oSyncHandle = null;
	
	public void setShowSyncPath(boolean bShow)
	{
		m_bShowSyncPath = bShow;
	}
	public boolean getShowSyncPath()
	{
		return m_bShowSyncPath;
	}
	public void startSyncThread()
	{
		// The handler is made on the calling thread, so this must be called from the main thread
		// for icon updates to reach the list.
		if (getShowSyncPath())
		{
			m_oSyncHandle = new SyncHandle();
			m_oSyncThread = new SyncThread();
			m_oSyncThread.start();
		}
	}

	private class SyncThread extends Thread
	{
		/**
		 * Seven animation frames followed by two still icons, index 7 for sync on and index 8 for
		 * sync off.
		 */
		private int[] iconId = {
				R.drawable.ico_file_mydocuments_sync_01,
				R.drawable.ico_file_mydocuments_sync_02,
				R.drawable.ico_file_mydocuments_sync_03,
				R.drawable.ico_file_mydocuments_sync_04,
				R.drawable.ico_file_mydocuments_sync_05,
				R.drawable.ico_file_mydocuments_sync_06,
				R.drawable.ico_file_mydocuments_sync_07,
				R.drawable.ico_file_mydocuments_sync,
				R.drawable.ico_file_mydocuments_not,
		};
		/**
		 * Frames cycle as index % 7, so the 10th tick (index 9) shows frame 2; indexes 7 and 8 are
		 * used only for the still icons.
		 */
		private int animationCount = 7;
		private int index = 0;
		/**
		 * Tick length in ms, 100 while resumed and 1000 while paused.
		 */
		private int delay = 100;
		private volatile boolean isCancel = false;
		private volatile boolean isPause = false;

		@Override
		public void run()
		{
			// Loops until cancel; it sleeps a second per tick while the sync folder is not in use.
			while(isCancel == false)
			{	
				try 
				{
					if(WebStorageAPI.useSyncFolder(FileBaseActivity.this))
						sleep(delay);
					else
						sleep(1000);

					if(isPause == false && WebStorageAPI.useSyncFolder(FileBaseActivity.this))
					{ 
						WebSyncSettingItem syncItem = WebStorageAPI.WSSyncData;
						// Sync status is updated on every active tick, before the icon is chosen.
						WebStorageAPI.getInstance().updateSyncStatus(
								Activity.getBaseContext(FileBaseActivity.this),
								0, 
								syncItem.syncID, syncItem.syncToken1, syncItem.syncToken2);

						if(m_nSyncFolderPosition >= 0)
						{
							// A non-zero sync status animates the icon; otherwise a preference
							// picks between the sync-on and sync-off icons.
							if(syncItem.syncStatus != 0)
							{
								// animate the sync icon
								m_oSyncHandle.sendEmptyMessage(iconId[(index++)%animationCount]);
							}
							else
							{
								if (RuntimeConfig.getInstance().getBooleanPreference(FileBaseActivity.this, 80, true))
									m_oSyncHandle.sendEmptyMessage(iconId[animationCount]);
								else
									m_oSyncHandle.sendEmptyMessage(iconId[animationCount+1]);
							}
						}
					}
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The flags are reset when the loop ends.
			isCancel = false;
			index = 0; 
		}
        public void cancel() {
            isCancel = true;
        }
        public void onPause(){
        	isPause = true;
        	delay = 1000;
        }
        public void onResume(){
        	isPause = false;
        	delay = 100;
        }
    }
	private class SyncHandle extends Handler
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// msg.what carries a drawable id, and 0 is ignored.
			if (msg == null || msg.what == 0)
				return;
			
			// The icon is updated only while the sync folder row is visible, and only if that row
			// is still the sync folder.
			if (m_lvFileList.getFirstVisiblePosition() > m_nSyncFolderPosition || 
					m_lvFileList.getLastVisiblePosition() < m_nSyncFolderPosition)
			{
				return;
			}
			
			FileListItem item = (FileListItem)m_oFileAdapter.getItem(m_nSyncFolderPosition);
			if (!item.isSyncFolder)
				return;

			item.syncFolderIconId = msg.what;
			m_oFileAdapter.notifyDataSetChanged();
		}
	}

	public String getSDCardName(String strPath)
	{
		// Only local storage with external SD support has SD card entries; the path must equal an
		// entry's path exactly.
		if(m_nStorageType == 1 && DeviceConfig.ExternalSD.useExternalSD() )
		{
 			if(m_oSDCardList != null)
			{
				for(int i = 0; i < m_oSDCardList.size(); i++)
				{
					FileListItem item = m_oSDCardList.get(i);
					if(strPath.equals(item.path))
					{
						return item.name;
					}
				}
			}
		}
		return null;
	}

	public boolean isSDCardPath(String strPath)
	{
		if(m_nStorageType == 1 && DeviceConfig.ExternalSD.useExternalSD() )
		{
 			if(m_oSDCardList != null)
			{
				for(int i = 0; i < m_oSDCardList.size(); i++)
				{
					if(strPath.equals(m_oSDCardList.get(i).path))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public void moveFolder(String pFolder)
	{
		int nIndex = -1;
		
		// ".." drops the saved scroll of the level being left and targets its parent; at depth 0
		// the target stays the current path and the list just reloads.
		if (pFolder.compareTo("..") == 0)
		{
			m_oMapItemIdx.remove(m_nCurDepth);
			m_oMapItemTop.remove(m_nCurDepth);
			
			if (m_nCurDepth > 0)
			{
				m_nTmpDepth = m_nCurDepth - 1;
				
				// From an SD card root the parent is "/", the SD card list; otherwise the last
				// segment is cut, and an empty result becomes "/". Example:
				// "/storage/sdcard1/Docs" becomes "/storage/sdcard1".
				if(isSDCardPath(m_strCurPath))
				{
					m_strTmpPath = "/";
				}
				else
				{
					nIndex = m_strCurPath.lastIndexOf('/');
					if (nIndex >= 0)
					{
						m_strTmpPath = m_strCurPath.substring(0, nIndex);
						
						if (m_strTmpPath.length() == 0)
						{
							m_strTmpPath = "/";
						}
					}
				}
			}
		}
		else
		{
			// The current path is kept as the network fallback before descending.
			m_nTmpNetworkDepth = m_nCurDepth;
			m_nTmpDepth = m_nCurDepth + 1;
			
			// SD card paths are absolute; other names are joined without doubling the slash at
			// "/": "/" and "A" give "/A", "/A" and "B" give "/A/B".
			if(isSDCardPath(pFolder))
			{
				m_strTmpPath  = pFolder;
			}
			else
			{
				m_strTmpNetworkPath=m_strCurPath;
				m_strTmpPath = (m_strCurPath.compareTo("/") == 0) ? 
										m_strCurPath + pFolder : m_strCurPath + "/" + pFolder;
			}
		}
		
		onUpdateList();
		
		if (m_bShowPath)
			onToastMessage(m_strTmpPath);
	}
	
	protected FileListItem getFileItem(int pos)
	{
		if (m_oFileAdapter == null) return null;
		return (FileListItem)m_oFileAdapter.getItem(pos);
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		// Position is an adapter index; a missing item is ignored.
		FileListItem item = getFileItem(position);
		if (item == null) return;

		// In web browsing the folder id must follow the path. A ".." row carries the current
		// folder id as parentFileId, so its cached record supplies the next folder up.
		if (m_nStorageType == 2 && getSelectMode() == 0)
		{
			if(item.name.equals(".."))
			{
				FileListItem parentItem = WebFileManager.getInstance(this).getWebFolder(m_nServiceType, m_strStorageId, m_strCurPath, item.parentFileId);
				if(parentItem == null)
					m_strCurFileId = "";
				else
					m_strCurFileId = parentItem.parentFileId;
			}else
				m_strCurFileId = item.fileId;
		}

		// In select modes a type 5 row toggles every row through setAllSelected.
		if ((getSelectMode() == 1 || getSelectMode() == 2) && item.type == 5) {
			boolean bSelect = m_oFileAdapter.reverseSelect(item);
			
			setAllSelected(bSelect);
		}
		else
		{
			// Mode 1 toggles any row and mode 2 only files; the selected list keeps clones, and
			// the title shows the count with singular or plural wording.
			if (getSelectMode() == 1 || (getSelectMode() == 2 && item.isFolder == false)) {
				boolean bSelect = m_oFileAdapter.reverseSelect(item);
				if (bSelect)
					m_oSelectedList.add(item.cloneItem());
				else
					m_oSelectedList.remove(item);
				
				m_oFileAdapter.notifyDataSetChanged();
				
				String pMsg;
				if (m_oSelectedList.size() == 1) {
					pMsg = String.format(
							Activity.getString(this, R.string.fm_msg_item_select_singular), m_oSelectedList.size());
				} else {
					pMsg = String.format(
							Activity.getString(this, R.string.fm_msg_item_select_plural), m_oSelectedList.size());
				}
				m_tvTitle.setText(pMsg);
				
				setButtonState();
				
			}
			else
			{
				// Before opening a folder the row and its offset are saved for this depth.
				m_oMapItemIdx.put(m_nCurDepth, position);
				m_oMapItemTop.put(m_nCurDepth, v.getTop());

				if (item.isFolder) 
				{
					// In mode 2 entering a folder clears the selection.
					if (getSelectMode() == 2) {
						clearSelectedList();
						m_oFileAdapter.clearSelectedList();
					}	
				
					String pFolder = item.name;
					
					// An SD card row that is the storage root opens by its absolute path, and so
					// does one outside it; one inside the storage root opens by name, joined to
					// the current path.
					if (item.isSDCard)
					{
						String pSdPath = Environment.getExternalStorageDirectory().toString();
	
						if (item.path.equals(pSdPath))
						{
							pFolder = pSdPath;
						}
						else
						{
							if (!item.path.startsWith(pSdPath + "/"))
							pFolder = item.path;
						}
					}
					
					moveFolder(pFolder);
				}			
			}
		}
	}

	public void onListItemSelect(int position, boolean bCheck)
	{
		// Called from SelectHandler with the row position; a type 5 row selects or clears
		// everything instead.
		FileListItem item = getFileItem(position);
		if(item.type == 5){
			setAllSelected(bCheck);
			return;
		}
		if(bCheck) {
			m_oSelectedList.add(item.cloneItem());			
		}else
			m_oSelectedList.remove(item);
		
		String pMsg;
		if(m_oSelectedList.size() == 1) {
			pMsg = String.format(Activity.getString(this, R.string.fm_msg_item_select_singular), m_oSelectedList.size());
		}else{
			pMsg = String.format(Activity.getString(this, R.string.fm_msg_item_select_plural), m_oSelectedList.size());
		}
		m_tvTitle.setText(pMsg);
			
		setButtonState();
	}

	protected void makeRootList() {

		// The root list has no depths, so saved scroll positions are dropped.
		m_oMapItemIdx.clear();
		m_oMapItemTop.clear();
		
		if(WebAccountManager.getInstance(this).getWebAccountCount() > 0 && WebStorageAPI.WSConfigDataList != null)
			m_bAddAccount = true;
		else
			m_bAddAccount = false;
		
		WebAccountListItem item;
		// One folder row per configured web service, with the list index as the service type; rows
		// are added only to an empty list.
		if( WebStorageAPI.WSConfigDataList != null && m_oFileList.isEmpty() )
		for (int i = 0; i < WebStorageAPI.WSConfigDataList.size(); i++){
			item = new WebAccountListItem();
			item.isFolder = true;
			item.isAccount = false ;			
			item.type = 0;
			item.name = WebStorageAPI.WSConfigDataList.get(i).WSName ;	
			item.serviceType = i;
			m_oFileList.add(item);
		}
	}
	
	protected void makeSDCardList() 
	{
		// Internal storage comes first, then each external folder that exists and can be listed.
		m_oSDCardList = null;
		m_oSDCardList = new ArrayList<FileListItem>();
		
		File root = new File(Environment.getExternalStorageDirectory().toString());

		if (root.exists())
		{    	
    		Bitmap bitmap;
			String name;
			bitmap = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.ico_sdcard);
			name = root.getName();
			// For the vendor code FT03 the name comes from a string resource instead of the folder
			// name.
			if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
				name = Activity.getResources(this).getString(R.string.fm_device_storage_name);
			
			FileListItem item = new FileListItem();
			item.name = name;
			item.isFolder = true;
			item.isSDCard = true;
			item.type = 1;

			item.path = root.getAbsolutePath();
			item.size = 0;
			item.updateTime = root.lastModified();
			item.icon = bitmap;
			m_oSDCardList.add(item);
		}
		
		for (int i = 0; i < DeviceConfig.ExternalSD.getCount(); i++)
		{
			File folder = new File(DeviceConfig.ExternalSD.getFolderPath(i));			
			if (folder.exists() && folder.listFiles() != null)
			{
	    		String  name = DeviceConfig.ExternalSD.getFolderName(Activity.getResources(this),i);
	    		Bitmap bmp = DeviceConfig.ExternalSD.getFolderIcon(Activity.getResources(this), i);
	    		
				FileListItem item = new FileListItem();
				item.name = (name == null) ? folder.getName() : name;
				if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03") && item.name.equals("extSdCard"))
				{
					item.name = Activity.getResources(this).getString(R.string.fm_SD_memory_card_name);
				}
				item.isFolder = true;
				item.isSDCard = true;
				item.type = 1;

				item.path = folder.getAbsolutePath();
				item.size = 0;
				item.updateTime 	= folder.lastModified();
				item.icon 			= bmp;
				m_oSDCardList.add(item);
			}
		}
	}
	
	protected void makeLocalFileList(String pPath) 
	{
		if (FileUtils.isSdcard() == false) return;

		FileListItem pItem = null;
		// A ".." row is added below the local root, except in select mode 1 and internal mode 1.
		if (pPath.compareToIgnoreCase(getRootPath(1)) != 0 && getSelectMode() != 1 && m_nInternalMode != 1)
		{
			pItem = new FileListItem();
			pItem.isFolder	 = true;
			pItem.type 		 = 1;
			pItem.path = m_strCurPath;
			pItem.name = ".."; 
			m_oFileList.add(pItem);
		}

		// The local root shows clones of the SD card entries instead of listing a folder.
		if (pPath.compareToIgnoreCase(getRootPath(1)) == 0 && m_oSDCardList != null)
		{
			for (int cnt = 0; cnt < m_oSDCardList.size(); cnt++)
				m_oFileList.add(m_oSDCardList.get(cnt).cloneItem());
		}
		else
		{
			File path = new File(pPath);
			// Recorded so updateList can skip an unchanged folder next time.
			m_nCurUpdate = path.lastModified();
			if (path != null)
			{
				if (m_oFolderFilter != null)
				{
					File[] files;
					m_oFolderFilter.setPath(pPath);
					files = path.listFiles(m_oFolderFilter);
					// An unreadable folder stops the listing before any files are added.
					if (files == null)
						return;
					
					for (File child : files)
					{
						if ((m_bShowHidden || !child.isHidden()))
						{
							pItem = new FileListItem();
							
							pItem.isFolder 	 = true;
							pItem.type 	 	 = 1;
							pItem.path	 	 = m_strCurPath;
							pItem.name		 = child.getName();
							pItem.size 		 = 0;
							pItem.updateTime = child.lastModified();

							if (WebStorageAPI.useSyncFolder(FileBaseActivity.this)) 
							{
								if (child.getAbsolutePath().equals(WebStorageAPI.WSSyncData.syncPath)) 
								{
									// The sync folder is hidden when show-sync-path is off;
									// otherwise it gets the icon matching the sync preference.
									if (getShowSyncPath() == false)continue; 

									pItem.isSyncFolder = true;
									if (RuntimeConfig.getInstance().getBooleanPreference(FileBaseActivity.this, 80, true)) 
									{
										pItem.syncFolderIconId = R.drawable.ico_file_mydocuments_sync;
									} else 
									{
										pItem.syncFolderIconId = R.drawable.ico_file_mydocuments_not;
									}
								}
							}
							
							if (DeviceConfig.SdDetectHelper.isSdCardDirectory(child, pPath))
							{
								// A folder counts as an SD card only when an icon for its name was
								// registered.
								pItem.icon = getSDCardIcon(pItem.name);
								if (pItem.icon != null)
									pItem.isSDCard = true;
							}
							m_oFileList.add(pItem);
						}
					}
				}
				
				if (m_oFileFilter != null)
				{
					File[] files;
					m_oFileFilter.setPath(pPath);
					files = path.listFiles(m_oFileFilter);
					if (files == null)
						return;

					FavoriteListManager favoriteListManager = FavoriteListManager.getInstance(this);
					for (File child : files)
					{
						if ((m_bShowHidden || !child.isHidden()))
						{
							String pExt = FileUtils.getFileExtString(child.getAbsolutePath());
							
							// Only files whose extension is a supported document are listed; each
							// is marked if it is a favourite.
							if(CMModelDefine.isSupportAllDocument(pExt) == false)
								continue;
						
							pItem = new FileListItem();
							pItem.isFolder 	= false;
							pItem.type 		= 1;
							pItem.path 		= m_strCurPath;
							pItem.setName(child.getName());
							pItem.size 		  			= child.length();
							pItem.updateTime 			= child.lastModified();
							pItem.isFavorite 			= favoriteListManager.isAddedFavorite(child.getAbsolutePath());
							
							m_oFileList.add(pItem);
						}
					}
				}
			}
		}
	}
	
	private boolean getWebFileList(String pPath, ArrayList<FileListItem> pList, boolean property)
	{
		ArrayList<FileListItem> list = null;
		WebFileManager webFileManager = WebFileManager.getInstance(this);

		// Tree lookups (property true) use the tree folder id; list lookups use the current folder
		// id.
		String fileId = property ? m_strTreeFileId : m_strCurFileId;
		if(fileId == null)
			fileId = "";
		
		// Folders already visited are read from the local cache; an empty cached folder returns
		// true with nothing added.
		if (webFileManager.isNavigated(m_nServiceType, m_strStorageId, fileId, pPath))
		{
			list = webFileManager.getWebFiles(m_nServiceType, m_strStorageId, fileId, pPath);
			if (list == null || list.size() == 0)
				return true;
		} 
		else 
		{
			// Uncached folders are fetched only for the main list: tree lookups, and lists while a
			// login thread is running, return true without items.
			if (property)
				return true;
							
			WebStorageAPI webAPI = WebStorageAPI.getInstance();
			if (webAPI.checkLoginThreadAlive())
				return true;

			list = new ArrayList<FileListItem>();
			
			// Below the web root a ".." row is added whose parentFileId is the current folder id;
			// onListItemClick uses it to find the parent.
			if (pPath.equalsIgnoreCase(WS_ROOT_PATH) == false)
			{
				FileListItem item = new FileListItem();
				item.isFolder = true;
				item.type = m_nStorageType; 
				item.path = pPath;
				item.name = "..";  
				
				item.serviceType = m_nServiceType;
				item.parentFileId = fileId;
				list.add(item);
			}
			
			WebStorage webService = WebStorage.getInstance();
			
			if (webService.getData(m_nServiceType, m_strStorageId) == null) 
			{
				webService.createData(m_strStorageId, m_strStorageToken1, m_strStorageToken2, m_nServiceType);
			}
						
			try
			{
				// A WebStorageException makes the call return false without caching; a successful
				// fetch is stored in the cache.
				webAPI.getFileList(this, m_nServiceType, m_strStorageId, fileId, pPath, list);
			}
			catch (WebStorageException e1)
			{
				return false;
			}
			webFileManager.insertWebFiles(list, m_strStorageId);
		}
		
		for (int i = 0; i < list.size(); i++) 
		{
			FileListItem item = list.get(i);

			// Internal modes 1 and 5 drop the ".." row, modes 11 to 13 drop files, mode 17 keeps
			// only files that support broadcast, and every mode drops unsupported documents.
			if (m_nInternalMode == 5 && item.name.equals("..")) 
				continue;

			if (m_nInternalMode == 1 && item.name.equals("..")) 
				continue;

			if (m_nInternalMode == 12 && item.isFolder == false)
				continue;

			if (m_nInternalMode == 11 && item.isFolder == false)
				continue;

			if (m_nInternalMode == 13 && item.isFolder == false)
				continue;
			
			if (m_nInternalMode == 17) 
			{
				if (!FileUtils.isSupportedBroadcast(item.ext) && item.isFolder == false) 
				{
					continue;
				}
			}
			
			if (item.isFolder == false) 
			{ 
				if(CMModelDefine.isSupportAllDocument(item.ext) == false)
					continue;
			}

			pList.add(item);
		}
		return true;
	}
	
	protected void makeWebFileList(String pPath) 
	{
		CMLog.d(tag, "[makeWebFileList] - path : " + pPath);
		
		
		ArrayList<FileListItem> pList = new ArrayList<FileListItem>();
		
		if (getWebFileList(pPath, pList, false) == true)
		{	
			// On success this folder becomes the fallback for a cancelled cloud connection.
			setWebFolderInConnected();
			m_bFailToMakeWebFileList = false;
		}else{
			m_bFailToMakeWebFileList = true;
		}
		
		// The filtered list replaces the one FileUpdateThread created.
		m_oFileList = pList;
	}
	
	private void setCurrentPosition()
	{
		// Restores the saved row and offset for the current depth; a row past the end is clamped
		// to the last row, and row 0 leaves the list where it is.
		Integer nPos = m_oMapItemIdx.get(m_nCurDepth);
		Integer nTop = m_oMapItemTop.get(m_nCurDepth);

		if (nPos == null)
		{
			m_lvFileList.setSelectionFromTop(0, 0);
		}
		else
		{
			if(nPos >= m_oFileAdapter.getCount())
			{
				nPos = m_oFileAdapter.getCount() - 1;
			}

			if (nTop == null) nTop = 0;
			if (nPos > 0) m_lvFileList.setSelectionFromTop(nPos, nTop);
		}
	}

	protected void updateList() 
	{

		if(isUpdatable())
		{
			// A running scan dialog postpones the reload, and a running update only has its
			// progress hidden.
			if( (m_oScanProgress != null && m_oScanProgress.isShowing() ))
				return;
		}
		else
		{
			CMLog.d(tag, "updatelist ---- is not updatable return ");
			offProgressDlg();
			return;
		}
		
		// A local reload of the same path is skipped when the folder's non-zero lastModified still
		// equals the recorded one; the root is always reloaded because it shows SD entries. The
		// adapter is still notified.
		if (m_nStorageType == 1 && m_strCurPath.compareTo(m_strTmpPath) == 0)
		{
			File path = new File(m_strCurPath);
			long lLastUpdate = path.lastModified();
			if (lLastUpdate != 0 && lLastUpdate == m_nCurUpdate && m_strCurPath.compareTo(getRootPath(1)) != 0)
			{
				if (m_oFileAdapter != null && m_oFileAdapter == m_lvFileList.getAdapter())
					m_oFileAdapter.notifyDataSetChanged();

				return;
			}
		}
		
		// The progress thread waits a second first, so fast updates show no progress at all.
		m_oProgressThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{ 
				CMLog.d(tag, "updatelist - progress thread run");
				
				try 
				{
					CMLog.d(tag, "updatelist - progress thread sleep");
					Thread.sleep(1000);
				} 
				catch (InterruptedException e) 
				{
					CMLog.d(tag, "updatelist - Interrupted Exception");
				}
				
				if(m_bDestroy)
				{	
					CMLog.d(tag, "updatelist - activity destroy!, progress thread end");
					return;
				}
				
				// The start step is posted only once while the static flag is set.
				if( !isUpdatable() && !m_bIsUpdated)
				{
					m_bIsUpdated = true;
					CMLog.d(tag, "updatelist - progress start");
					onUpdateProgress( UPDATE_PROGRESS_START ) ;
				}
				
				// The overlay darkens one step every 10 ms up to 160, about 1.6 s, then the thread
				// only polls once a second until the update ends or the activity is destroyed.
				int nSleep = 10 ;
				m_nUpdateColor = 0 ;
				while ( !isUpdatable() && !m_bDestroy )
				{
					try 
					{
						Thread.sleep(nSleep);
					} 
					catch (InterruptedException e) {}

					if ( m_nUpdateColor < 160 )
					{
						m_nUpdateColor++;
						onUpdateProgress( UPDATE_PROGRESS_COLOR ) ;
					}
					else
					{
						nSleep = 1000;
					}
				}
				CMLog.d(FileBaseActivity.this.tag, "updatelist - progress thread end");
				onUpdateProgress( UPDATE_PROGRESS_END ) ;
				m_bIsUpdated = false;
			}
		});
		
		// The pending path is committed before the update thread reads it.
		setCurState();

		setUpdateState(true);
		
		if (m_nStorageType == 1)
		{
			m_oProgressThread.start();
		}
		else 
		{
			// For web storage the progress thread is held back while the cloud popup applies;
			// onAllowCloudConnection starts it later.
			if (!Utils.isShowCloudConnectionPopup(FileBaseActivity.this))
				m_oProgressThread.start();
		}

		m_oUpdateThread = new FileUpdateThread();
		// FileUpdateThread.start may finish the activity instead of starting, when the cloud popup
		// applies.
		m_oUpdateThread.start();
		m_ibScrollButton.setVisibility(View.GONE);
	}
	
	/**
	 * Empty hook for subclasses.
	 */
	public void showCloudConnectionDialog() {}

	public void onAllowCloudConnection() {
		// Starts the threads that updateList prepared but did not start, bypassing the popup
		// check.
		m_oProgressThread.start();
		m_oUpdateThread.startThread();
	}

	public void onCancelCloudConnection()
	{
		// Returns to the last web folder that loaded and redraws the current list.
		offProgressDlg();
		restoreWebFolderInNotConnected();
		updateScreen();
	}
	
	private void setWebFolderInConnected()
	{
		m_nTmpNetworkDepth = m_nCurDepth;
		m_strTmpNetworkPath = m_strCurPath;
	}
	
	private void restoreWebFolderInNotConnected()
	{
		m_nCurDepth = m_nTmpNetworkDepth;
		m_strCurPath = m_strTmpNetworkPath;
		// fall back to the root path when no previous path was kept
		if( m_strTmpNetworkPath == null)
			m_strCurPath = "/";
	}
	
	protected void updateTree() 
	{
		if ( m_bDestroy )
			return ;
		
		// The adapter is rebuilt only when the tree data changed; the focus then follows the
		// current path and folder id.
		if (m_tvFileTree.getDataChanged()) {
			m_tvFileTree.reconstructAdapter();
		}
		
		int pos = m_tvFileTree.setFocus(m_strCurPath, m_strCurFileId);

		m_oTreeAdapter.notifyDataSetChanged();
		if (pos >= 0) {
			m_tvFileTree.setSelectionFromTop(pos, 0);
		}
	}
	
	protected void updateScreen() 
	{
		CMLog.d(tag, "updateScreen");
		// Posted runnables can arrive after teardown.
		if ( m_bDestroy )
			return ;
		
		// The adapter is detached while its list is replaced and sorted, then attached again.
		m_lvFileList.setAdapter(null);
		
		m_oFileAdapter.setList(m_oFileList);
		
		// The root list is not sorted, so services keep their configured order.
		if(m_oFileAdapter.getCount() > 0 && m_nStorageType != 0)
        {
			m_oFileAdapter.sortFileList();
        }
		
		m_lvFileList.setAdapter(m_oFileAdapter);
		
		if (m_oFileAdapter.getCount() > 0) {
			m_lvFileList.requestFocus();
			m_lvFileList.setOnScrollListener(m_oScrollListener);
			
			// In select mode the previous selection is re-applied to the new rows.
			if (m_nSelectMode != 0) {
				// show a progress while restoring a large selection
				if (m_oFileAdapter.getCount() > 100 && m_oSelectedList.size() > 50)
				{
					m_oSelectProgress = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
					m_oSelectProgress.setMessage(Activity.getString(this,R.string.fm_msg_progress_arrange));

					m_oSelectProgress.setOnKeyListener(new DialogInterface.OnKeyListener()
					{
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
						{
							if (Utils.isSystemKey(keyCode))	return false;
							m_nDownKey = -1;
							
							switch(keyCode)
							{
								case KeyEvent.KEYCODE_BACK:
									m_bCancelSelect = true;
									break;
								default:
									break;
							}
							return true;
						}
					});

					m_oSelectProgress.show();
					m_bCancelSelect = false;
									
					new Thread(new Runnable()
					{
						@Override
						public void run() {
							updateSelect();
						}
					}).start();
				}
				else
				{
					updateSelect();
				}
			}

			showEmptyScreen(false);
			m_oFileAdapter.notifyDataSetChanged();
			
			if(m_bShowFolderTree){
				m_tvFileTree.onMoveFolder(m_strCurPath);
				onUpdateTree();
			}
			// Saved positions are restored; with none the list starts at the top.
			if (m_oMapItemIdx.size() != 0) {
				setCurrentPosition();				
			} else {
				m_lvFileList.setSelectionFromTop(0, 0);
			}
			
			// A file named in m_strCurFile is scrolled to once and then forgotten; if several rows
			// match, the last one wins.
			if (m_strCurFile != null)
			{

				for (int i = 0; i < m_oFileAdapter.getCount(); i++) {					
					if (((FileListItem)m_oFileAdapter.getItem(i)).getFullFileName().equals(m_strCurFile)) {
						m_lvFileList.setSelectionFromTop(i, 0);
					}
				}
			
				m_strCurFile = null;
			}
			
			// Only normal mode re-enables the list here; in select mode m_runPostSelect does it
			// after updateSelect.
			if (m_nSelectMode == 0) { 
				setUpdateState(false);
			}
		} else {			
			// An empty list leaves select mode.
			if (m_nSelectMode != 0) {
				setSelectMode(0);
			}
			
			if (m_oFileAdapter.getCount() > 0)
				showEmptyScreen(false);
			else
				showEmptyScreen(true);
			
			setUpdateState(false);
		}
		
		if (  m_nStorageType != 0 && m_nSelectMode == 0)
		{
			m_layoutAccount.setVisibility(View.GONE);
			// Header is "$" + root name + the path after the root; a root of "/" counts as length
			// 0 so the leading slash is kept. Example: root "/storage/emulated/0" and path
			// "/storage/emulated/0/Docs" give "$<root name>/Docs".
			String strHead = "$"+Activity.getString(this,R.string.fm_root_folder_name);
			String root = getRootPath(m_nStorageType);
			String strFolder = m_strCurPath;
			if (strFolder.length() > root.length())
			{
				int nRootPathLocation = root.length();
				if(nRootPathLocation == 1)
				{
					nRootPathLocation = 0;
				}
				strHead += strFolder.substring(nRootPathLocation);
			}
			m_tvFolderPath.setText(strHead);
			m_tvFolderPath.setVisibility( m_bShowFolderPath == true ? View.VISIBLE : View.GONE );
			setFolderPathHistory(); 
		}
		else {
			// On the root list or in select mode the header is hidden, and the add-account layout
			// shows when accounts exist.
			if ( m_bAddAccount )
				m_layoutAccount.setVisibility( View.VISIBLE );
			else
				m_layoutAccount.setVisibility( View.GONE );

			m_tvFolderPath.setVisibility( View.GONE );
		}

		if(isWebProgressShowing())
		{
			m_oWebProgress.dismiss();
		}
		
		// The sync folder row is searched only among the leading folder rows; the search stops at
		// the first file.
		m_nSyncFolderPosition = -1;
		for (int pos = 0; pos < m_oFileAdapter.getCount(); pos++) 
		{
			FileListItem item = (FileListItem)m_oFileAdapter.getItem(pos);
			
			if (item.isSyncFolder) 
			{
				m_nSyncFolderPosition = pos;
				break;
			}
			
			if (!item.isFolder)
				break;
		}
		
	}

	protected String getFileByPosition(int x, int y)
	{
		// Returns "" while an update runs.
		if ( isUpdatable() == false )
			return "";
		int curX = 0;
		int curY = 0;
		View parent = m_lvFileList;
		View root = m_lvFileList.getRootView();
		
		// Sums the left and top of each view up to the root, giving the list's origin in window
		// coordinates.
		for (;parent != root; parent = (View)parent.getParent())
		{
			curX += parent.getLeft();
			curY += parent.getTop();
		}
		
		int right = curX + m_lvFileList.getWidth() - 1;
		int bottom = curY + m_lvFileList.getHeight() - 1;
		
		// Points outside the list or on no item give "".
		if (x < curX || x > right)
			return "";
		if (y < curY || y > bottom)
			return "";

		int pos = m_lvFileList.pointToPosition(x-curX, y-curY);
		FileListItem item = (FileListItem)m_oFileAdapter.getItem(pos);
		if (item == null)
			return "";

		// Result is the item's folder path, "/" and its full file name.
		return item.path + "/" + item.getFullFileName();
	}
	
	
	public IntentFilter getFindByPositionIntentFilter() 
	{
		String pAction = CMModelDefine.S.RECV_INTENT_FIND_BY_POS();
		// The model value "0" turns the find-by-position feature off.
		if (pAction.compareTo("0") == 0)
			return null;
		return new IntentFilter(pAction);
	}

	@Override
	public void isFindByPositionAction(final android.content.Context pContext, final Intent pIntent) 
	{
		// Coordinates default to -1 when missing, which getFileByPosition turns into "".
		final int x = pIntent.getIntExtra("pos_x", -1);
		final int y = pIntent.getIntExtra("pos_y", -1);
		
		// The lookup runs on a new thread and always broadcasts a reply with "filepath", even when
		// empty; exceptions drop the reply.
		new Thread(null, new Runnable() 
		{
			@Override
			public void run()
			{
				try 
				{
					String pFilePath = getFileByPosition(x, y);
					
					Intent pSendIntent = new Intent(CMModelDefine.S.SEND_INTENT_FIND_BY_POS());
					pSendIntent.putExtra("filepath", pFilePath);
	
					Activity.sendBroadcast(FileBaseActivity.this, pSendIntent);
				}
				catch(Exception e)
				{
				}
			}
		}).start();
	}
	
	protected synchronized boolean isServiceAlive()
	{

		// Compares each running service's class name with the configured WSAction of the current
		// service type.
		ActivityManager manager = (ActivityManager)Activity.getSystemService(this, android.content.Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
		boolean isServiceRunning = false;

		for(int i = 0, num = runningServices.size(); i < num; i++){
			if(WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSAction.trim().equals(runningServices.get(i).service.getClassName().trim()))
			{ 
				isServiceRunning = true;
				break;
			}
		}
		return isServiceRunning;
	}
	
	protected void AddServiceChecker(int MILSEC, Handler h)
	{

		// The first call starts a checker; a call while one is set clears the field instead of
		// starting another.
		if(serviceChecker == null){

			serviceChecker = new ServiceChecker(MILSEC, h);
			serviceChecker.start();
		}
		else
		{
			serviceChecker = null;
		}
	}

	protected class ServiceChecker extends AbstractThread{ 
		/**
		 * Tick length in ms; the checker counts m_nServiceLife down once per tick.
		 */
		int MAX_TIMER = 0;
		boolean isRun = false;

		public ServiceChecker(int MILSEC, Handler h)
		{
			super("SVC_CHECKER",h);
			threadType = "SVC_CHECKER";
			MAX_TIMER = MILSEC;
			isRun = true;
			m_nServiceLife = 10;
		}

		public void onTerminate(){

			isRun = false;
			super.done();
		}
		@Override
		public void run(){

			// With life 10 and 1000 ms ticks the message is sent after about 10 s unless the
			// thread is interrupted, which ends the loop without a message.
			while(isRun){

				if(m_nServiceLife > 0){
					try {
						m_nServiceLife--;
						Thread.sleep(MAX_TIMER);

					} catch (InterruptedException e) {
						e.printStackTrace();
						break;
					}
				}else{

					CMLog.d(tag, "Service is Not Running ");
					sendMessage(10, 11, 0, "");
					break;
				}
			}
			onTerminate();
		}
	}

	protected boolean isWebProgressShowing()
	{
		// The inline progress overlay counts as a web progress too.
		return (m_oWebProgress!=null && m_oWebProgress.isShowing())|| 
				m_layoutProgress.getVisibility() == View.VISIBLE;
	}

	public void setProgressUnit(int nUnit)
	{
		// These progress setters do nothing while no dialog is open.
		if (m_oProgressDialog != null)
		{
			m_oProgressDialog.setProgressUnit(nUnit);
		}
	}
	
	public void incrementProgressing(int number, String pFileName)
	{
		if (m_oProgressDialog != null)
		{
			if (pFileName != null && pFileName.length() != 0) 
			{
				m_oProgressDialog.setFileName(pFileName);
				m_oProgressDialog.setMessage(pFileName);
			}
			m_oProgressDialog.incrementProgressBy(number);
		}
	}
	
	public void setValueProgressing(int value, String pFileName)
	{
		if (m_oProgressDialog != null)
		{
			if (pFileName != null && pFileName.length() != 0) 
			{
				m_oProgressDialog.setFileName(pFileName);
				m_oProgressDialog.setMessage(pFileName);
			}
			m_oProgressDialog.setProgress(value);
		}
	}
	
	public void setValueProgressingSub(int value)
	{
		if (m_oProgressDialog !=  null) 
			m_oProgressDialog.setProgressSub(value);
	}
	
	public void startProgressing(int strResID)
	{
		// Only one dialog at a time; a second call while one is open is ignored.
		if (m_oProgressDialog != null)
			return;
		
		m_strProgressDialogTitleID = strResID;

		if(Build.VERSION.SDK_INT >= 14){
			m_oProgressDialog = new FileManagerProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
		}else{
			 m_oProgressDialog = new FileManagerProgressDialog(this);
		}
		
		m_oProgressDialog.setMessage(Activity.getString(this, strResID));
		m_oProgressDialog.setCanceledOnTouchOutside(false);
		m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Cancel shows an alert, re-enables the list, cancels the web API and interrupts the
		// service checker; for the web-load title it also deletes the default office folder.
		m_oProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, Activity.getString(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				Utils.showAlert(FileBaseActivity.this, 0, R.string.fm_err_canceled_by_user);
				setUpdateState(false);
				WebStorageAPI.getInstance().cancel();
				
				if(serviceChecker != null)
				{
					serviceChecker.interrupt();
				}

				if(m_strProgressDialogTitleID == R.string.fm_msg_progress_web_load)
				{
					FileUtils.deleteDirectory(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, false);
				}
			}
		});
		
		m_oProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				Utils.showAlert(FileBaseActivity.this,0,  R.string.fm_err_canceled_by_user);
				setUpdateState(false);
				// A back-cancel closes the web service instead of only cancelling the API.
				WebStorageAPI.getInstance().closeService(FileBaseActivity.this, m_nServiceType, m_strStorageId);

				if(serviceChecker != null)
				{
					serviceChecker.interrupt();
				}

				if(m_strProgressDialogTitleID == R.string.fm_msg_progress_web_load)
				{
					FileUtils.deleteDirectory(getRootPath(1)+"//"+"."+"PolarisOffice", false);
				}
			}
		});
		
		m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			// Every key re-enables the list and is consumed.
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				setUpdateState(false);
				return true;
			}
		});
		
		m_oProgressDialog.show();
		// The screen stays on until stopProgressing clears the flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
	}
	
	public void startProgressing(int nMode, int nMaximum, int strResID) 
	{
		// With a dialog already open only its maximum changes.
		if (m_oProgressDialog != null)
		{
			m_oProgressDialog.setMax(nMaximum);
		}
		else
		{
			m_strProgressDialogTitleID = strResID;
			
			if(Build.VERSION.SDK_INT >= 14){
				m_oProgressDialog = new FileManagerProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
			}else{
				 m_oProgressDialog = new FileManagerProgressDialog(this);
			}

			m_oProgressDialog.setCanceledOnTouchOutside(false);
			m_oProgressDialog.setTitle(strResID);

			m_oProgressDialog.setMax(nMaximum);
			
		    // For the vendor code FV13 the message depends on the operation mode and a different
		    // progress style is used; other vendors get a blank horizontal bar.
		    if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
		    {
		    	if(nMode == 12)
				{
		    		m_oProgressDialog.setMessage(Activity.getString(this,R.string.fm_msg_progress_web_download));
				}
				else if(nMode == 11)
				{
					m_oProgressDialog.setMessage(Activity.getString(this,R.string.fm_msg_progress_web_upload));
				}
				else if(nMode == 2)
				{
					m_oProgressDialog.setMessage(Activity.getString(this,R.string.fm_msg_progress_delete));
				}
				else if(nMode == 1)
				{
					m_oProgressDialog.setMessage(Activity.getString(this,R.string.fm_msg_progress_move));
				}
				else if(nMode == 3)
				{
					m_oProgressDialog.setMessage(Activity.getString(this,R.string.fm_msg_progress_web_rename));
				}
				else
				{
					m_oProgressDialog.setMessage(Activity.getString(this,R.string.fm_msg_progress_progress));
				}
				m_oProgressDialog.setProgressStyle(2);	
		    }
		    else
		    {
		    	m_oProgressDialog.setMessage("");
		    	m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		    }
			
			
			m_oProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, Activity.getString(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					m_oCancelDialog = Utils.showAlert(FileBaseActivity.this, 0, R.string.fm_err_canceled_by_user);
					if(m_oCancelDialog != null)
					{
						m_oCancelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
						m_oCancelDialog.setCancelable(true);
					}
					setUpdateState(false);

					// Modes 0 to 2 are local operations and cancel the async controller; other
					// modes cancel the web API.
					if(!isLocalOperation(nMode)){
						WebStorageAPI webAPI = WebStorageAPI.getInstance();
						webAPI.cancel();
					}else{
						if(m_oAsyncController != null)
							m_oAsyncController.Cancel();
					}
				}
			});
			
			m_oProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface dialog)
				{
					m_oCancelDialog = Utils.showAlert(FileBaseActivity.this, 0, R.string.fm_err_canceled_by_user);
					if(m_oCancelDialog != null)
					{
						m_oCancelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
						m_oCancelDialog.setCancelable(true);
					}
					setUpdateState(false);

					if(!isLocalOperation(nMode)){
						WebStorageAPI webAPI = WebStorageAPI.getInstance();
						webAPI.cancel();
					}else{
						if(m_oAsyncController != null)
							m_oAsyncController.Cancel();
					}
				}
			});
			
			m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					setUpdateState(false);
					// System keys go through while the list is re-enabled.
					return (Utils.isSystemKey(keyCode)) ? false : true;
				}
			});
			
			m_oProgressDialog.show();
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	public void setSubProgressUse(int sub)
	{
		if(m_oProgressDialog != null)
		{
			// 0 hides the sub progress bar.
			boolean isGone = (sub == 0) ? true : false;
			m_oProgressDialog.setGoneSubProgress(isGone);
		}
	}
	
	public void startSubProgressing(int strResID)
	{
		if(m_oProgressDialog != null)
		{
			// The argument is passed on as the sub progress maximum.
			m_oProgressDialog.setSubMax(strResID);
		}
	}
	
	private boolean isLocalOperation(int nMode){
		if( nMode == 0 || nMode == 1 || nMode == 2){
			return true;
		}

		return false;
	}
	
	public void stopProgressing(boolean bFinish)
	{
		// The list is re-enabled and the checker stopped before the dialog goes.
		setUpdateState(false);
		
		if(serviceChecker != null)
		{
			serviceChecker.onTerminate();
		}
		
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A cancel alert left open gets its button enabled and becomes cancelable.
		if (m_oCancelDialog != null)
		{
			m_oCancelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
			m_oCancelDialog.setCancelable(true);
		}
		
		if (m_oProgressDialog != null)
		{
			if (m_oProgressDialog != null)
			{
				try
				{
					m_oProgressDialog.dismiss();
					// The dialog is cleared so the next startProgressing builds a new one.
					m_oProgressDialog = null;
				}
				catch(Exception e)
				{
				}
			}
				
			// Internal mode 1 brings back its folder picker, as breadcrumbs in portrait or as the
			// tree in landscape.
			if(m_nInternalMode == 1)
			{
				if ( m_nOrientation == Configuration.ORIENTATION_PORTRAIT )
					setShowSelectFolderPath(true);
				else
					setShowFolderTree(true);
			}
		}
	}

	public void onErrorMessage(int nError, boolean bWSError) 
	{
		String msg;
		// WSError messages for web errors, FileError messages for the rest, shown as a toast.
		if (bWSError) {
			msg = WSError.getErrorMessage(this, nError);
		} else {
			msg = FileError.getErrorMessage(this, nError);

		}
		onToastMessage(msg);
	
	}	

	@Override
	public void onClose() {
		// Stops any drag in the navigation fragment when the menu closes.
		m_oNaviFragment.stopDrag();
	}

	protected void addFileItemToAdapter(FileListItem aFileItem) {
		m_oFileAdapter.addList(aFileItem);
	}
	
	protected void setAllSelected(boolean bSelect) 
	{
		// Rebuilds the selection from scratch.
		m_oSelectedList.clear();
		FileListItem pItem;
		
		for (int cnt = 0; cnt < m_oFileAdapter.getCount(); cnt++)
		{
			pItem = (FileListItem)m_oFileAdapter.getItem(cnt);
			if (pItem == null) continue;
			
			// Mode 2 skips folders, except at row 0.
			if (getSelectMode() == 2 && pItem.isFolder == true && cnt != 0)
				continue;
			
			m_oFileAdapter.setSelect(cnt, bSelect);
			
			// Rows are marked in the adapter, but type 5 and 6 rows and storage titles are never
			// added to the selected list.
			if ( bSelect == true && pItem.type != 5)
			{
				pItem = pItem.cloneItem();
				if(pItem.isStorageTitle == false && pItem.type != 6)
				{
					m_oSelectedList.add(pItem);		
				}
			}
		}
		
		String pMsg;
		if(m_oSelectedList.size() == 1) {
			pMsg = String.format(Activity.getString(this, R.string.fm_msg_item_select_singular), m_oSelectedList.size());
		}else{
			pMsg = String.format(Activity.getString(this, R.string.fm_msg_item_select_plural), m_oSelectedList.size());
		}
		m_tvTitle.setText(pMsg);
		
		m_oFileAdapter.notifyDataSetChanged();
		
		setButtonState();
	}
	
	private void updateSelect()
	{
		CMLog.d("FileBaseActivity", "updateSelect start");
		if (m_oSelectedList == null) 
		{
			onPostSelect();
			return;
		}
		
		boolean bValid = false;
		
		// After a reload the old selection is kept only for internal modes 2 and 4, or when it
		// came from the same storage type and path; otherwise it is cleared.
		if (m_oSelectedList.size() > 0)
		{
			switch(m_nInternalMode)
			{
				case 2:
				case 4:
					bValid = true;
					break;
					
				default:
					if (m_oSelectedList.getType() ==  m_nStorageType && m_oSelectedList.getPath().compareToIgnoreCase(m_strCurPath) == 0)
						bValid = true;
			}
			
			if (bValid)
			{
				// Walks backwards so removing an entry does not shift the ones not yet visited;
				// entries the adapter cannot find are dropped.
				int nCnt = m_oSelectedList.size() - 1;
				FileListItem pItem = null;
				for ( ; nCnt >= 0; nCnt--)
				{
					pItem = m_oSelectedList.get(nCnt);
					// After a cancel every remaining entry is removed instead of matched.
					if (m_bCancelSelect) 
					{
						m_oSelectedList.remove(nCnt);
					}
					else
					{
						pItem = m_oFileAdapter.setSelect(pItem, true);
						if (pItem == null)
							m_oSelectedList.remove(nCnt);
					}
				}
			}
			else
			{
				m_oSelectedList.clear();
			}
		}

		if (m_oSelectedList.size() == 0)
		{
			m_oSelectedList.clear();
		}

		// Always ends by posting m_runPostSelect, which re-enables the list.
		onPostSelect();
	}
	
	private void clearSelectedList()
	{
		if (m_oSelectedList != null)
		{
			m_oSelectedList.clear();
			setButtonState();
		}
	}
	
	private void setSDCardConfig()
	{
		// Only the first configured SD folder name and icon are registered.
		for (int i = 0; i < 1; i++)
		{
			String pName = DeviceConfig.SDCardList.SDCARD_FOLDER_NAME[i];
			Bitmap bitmap = BitmapFactory.decodeResource(Activity.getResources(this), DeviceConfig.SDCardList.SDCARD_FOLDER_ICON[i]);
			if (pName != null && bitmap != null)
				addSDCardIcon(DeviceConfig.SDCardList.SDCARD_FOLDER_NAME[i], bitmap);
		}
	}

	private void updateMedia()
	{
		// While finishing, the queue is replaced by one full storage scan.
		if(isFinishing())
		{
			onMediaDBBroadCast();
			synchronized(m_oMediaList)
			{
				m_oMediaList.clear();
			}
			return;
		}
		
		m_oScanProgress = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
		m_oScanProgress.setCanceledOnTouchOutside(false);
		m_oScanProgress.setMessage(Activity.getString(this, R.string.fm_msg_progress_media_scan));
		m_oScanProgress.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean result = false;
				if(!Utils.isSystemKey(keyCode))
				{
					result = true;
					m_nDownKey = -1;
				}
				return result;
			}
		});
		m_oScanProgress.show();
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// A queue of 100 or more is replaced by one full storage scan.
				if(m_oMediaList.size() >= 100)
				{
					onMediaDBBroadCast();
					
					synchronized (m_oMediaList) 
					{
						m_oMediaList.clear();
					}
				}
				
				ArrayList<MediaItem> mediaItemList = new ArrayList<MediaItem>();
				String externalState = "";
				// Takes items from the queue until it is empty, storage is unmounted or 30 are
				// collected.
				do
				{
					synchronized (m_oMediaList) 
					{
						if (m_oMediaList.isEmpty()) 
							break;
					}
					
					externalState = Environment.getExternalStorageState();
					
					if(!externalState.equals(Environment.MEDIA_MOUNTED))
					{
						synchronized (m_oMediaList) 
						{
							m_oMediaList.clear();
						}
						mediaItemList.clear();
						break;
					}
					
					if (mediaItemList.size() >= 30)
					{
						break;
					}

					MediaItem mediaItem;
					synchronized (m_oMediaList) 
					{
						mediaItem = m_oMediaList.remove(0); 
					}
					
					// A trailing dot is trimmed: "a.docx." becomes "a.docx".
					if (mediaItem.targetPath != null && mediaItem.targetPath.length() != 0) 
					{
						if (mediaItem.targetPath.lastIndexOf('.') == mediaItem.targetPath.length() - 1) 
						{
							mediaItem.targetPath = mediaItem.targetPath.substring(0, mediaItem.targetPath.length() - 1);
						}
					}
					
					String pMediaPath = mediaItem.sourcePath;
					String pSrcPath = mediaItem.targetPath;
					
					// Without a source path the target path is looked up.
					if (pMediaPath == null || pMediaPath.length() == 0 ) {
						pMediaPath = pSrcPath;
					}

					CMDefine.MimeInfo mimeInfo = Utils.getMimeInfo(Activity.getBaseContext(FileBaseActivity.this), pMediaPath);
					
					// Known media store entries keep their id, type, URI and MIME type.
					if(mimeInfo != null && mimeInfo.mediaType != 0) {
						mediaItem.contentId = mimeInfo.id;
						mediaItem.mediaType = mimeInfo.mediaType;
						mediaItem.mediaUri = mimeInfo.mediaUri;
						mediaItem.mimeType = mimeInfo.mimeType;
						mediaItemList.add(mediaItem);
					}
					else
					{
						// Unknown entries are typed only when dbAction is 1, from DRM content type
						// or else from the extension's MIME type.
						if(mediaItem.dbAction == 1)
						{
							int nPos = pSrcPath.lastIndexOf('.');
							if (nPos >= 0)
							{
								String pSrcExt = pSrcPath.substring(nPos + 1);
								
								String pMimeType = null;
								if (DRM.isDRMExt(pSrcExt))
								{
									DRM drm = DRM.getInstance();
									int pSrcDRMType = drm.isDRM(pSrcPath, Activity.getBaseContext(FileBaseActivity.this));
									if (pSrcDRMType > 0)
									{
										int nContentType = drm.getContentType(pSrcPath);
										switch (nContentType) 
										{
											case 1:
												pMimeType = "image/*";
												break;
											case 2:
												pMimeType = "audio/*";
												break;
											case 3:
												pMimeType = "video/*";
												break;
											default:
												break;
										}
									}
								}
								
								if (pMimeType == null)
									pMimeType = FileUtils.getMimeTypeFromExtension(pSrcExt.toLowerCase(java.util.Locale.ROOT));
								
								int nSlash = -1;
								if (pMimeType != null)
									nSlash = pMimeType.indexOf('/', 0);
								
								if (nSlash != -1)
								{
									String category = pMimeType.substring(0, nSlash);

									// OGG and SMAF MIME types count as audio; image, audio, video
									// and document types map to mediaType 1 to 4, and anything
									// else is left out.
									if (pMimeType.compareToIgnoreCase("application/ogg") == 0)
									{
										category = "audio";
									}
									
									if (pMimeType.compareToIgnoreCase("application/vnd.smaf") == 0)  
									{
										category = "audio";
									}
									
									if (category.compareToIgnoreCase("image") == 0)
									{
										mediaItem.mediaType = 1;
									}
									else if (category.compareToIgnoreCase("audio") == 0)
									{
										mediaItem.mediaType = 2;
									}
									else if (category.compareToIgnoreCase("video") == 0)
									{
										mediaItem.mediaType = 3;
									}
									else if (CMModelDefine.isDocumentsFile(pMimeType))
									{
										mediaItem.mediaType = 4;
									}
									
									if (mediaItem.mediaType != 0)
									{
										mediaItem.mimeType = pMimeType;
										mediaItemList.add(mediaItem);
									}
								}
							}
						}
					}
				} while(true);
				
				// With nothing collected the scan ends at once.
				if(mediaItemList.isEmpty()){
					onPostScan();
				}
				else{
					// Reaching 30 items switches to one full storage scan and clears the rest of
					// the queue.
					if(mediaItemList.size() >= 30)
					{
						onMediaDBBroadCast();
						
						synchronized (m_oMediaList) 
						{
							m_oMediaList.clear();
						}
						
						onPostScan();
					}
					else
					{
						// Fewer than 30 are scanned one by one by MediaScanner.
						MediaScanner scanner = new MediaScanner(FileBaseActivity.this);
						scanner.scanFile(mediaItemList);
					}					
				}
			}
		}).start();
	}

	private class OnFolderExpandStateChangedListener implements FolderTreeView.OnExpandStateChangedListener
	{
		@Override
		public void onShowFolderContents(FolderTreeView view, FolderTreeItem selectedItem, FolderTreeItem upperItem)
		{
			// Selecting the folder already shown does nothing; otherwise the path, and for web
			// storage the folder id, are set and the list reloads.
			if (m_strCurPath.equals(selectedItem.getAbsolutePath()))
				return;
			
			setCurPath(selectedItem.getAbsolutePath(), m_nStorageType == 1);
			if (m_nStorageType == 2)
			{
				FileListItem item = new FileListItem();
				item.fileId = selectedItem.m_strFileId;
				m_oSelectedItem = item;
				m_strCurFileId = item.fileId;
			}
			onUpdateList();
		}
	}

	private class OnFolderItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			FolderTreeItem treeItem = m_oTreeAdapter.getItem(position);
			// A tap on the current folder only redraws the tree.
			if (m_strCurPath.equals(treeItem.getAbsolutePath()) && treeItem.m_strFileId.equals(m_strCurFileId))
			{
				m_oTreeAdapter.notifyDataSetChanged();
			}
			else
			{
				setCurPath(treeItem.getAbsolutePath(), m_nStorageType == 1);
				if (m_nStorageType == 2)
				{
					FileListItem item = new FileListItem();
					item.fileId = treeItem.m_strFileId;
					m_oSelectedItem = item;
					m_strCurFileId = item.fileId;
				}
				onUpdateList();
			}
		}
	}

	private class OnFolderLoadChildrenListener implements FolderTreeView.OnLoadChildrenListener
	{
		@Override
		public List<FolderTreeItem> onLoadChildren(FolderTreeView view, FolderTreeItem parentItem)
		{
			List<FolderTreeItem> list = null;
			String pPath = parentItem.getAbsolutePath();
			// Remembered so getWebFileList reads this folder from the cache.
			m_strTreeFileId = parentItem.m_strFileId;
			
			if (m_nStorageType == 1)
			{
				File file = new File(pPath);
				if (file == null || !file.exists())
					return null;
				
				parentItem.m_nUpdateTime = file.lastModified();
				
				// At the local root with external SD support the children are the SD card entries,
				// each marked as an SD card with its icon.
				if (DeviceConfig.ExternalSD.useExternalSD() && pPath.equals(getRootPath(m_nStorageType)))
				{
					if (m_oSDCardList == null || m_oSDCardList.size() == 0)
						return null;
					
					list = new ArrayList<FolderTreeItem>();
					for (int i = 0; i < m_oSDCardList.size(); i++)
					{
						FileListItem sdItem = m_oSDCardList.get(i);
						File sdFolder = new File(sdItem.path);
						FolderTreeItem treeItem = new FolderTreeItem();
						treeItem.m_strPath = sdItem.path;
						treeItem.m_strName = sdItem.name;
						treeItem.m_nUpdateTime = sdFolder.lastModified();
						treeItem.m_bHasChildren = FileUtils.hasChildDirectory(sdFolder, m_bShowHidden);
						treeItem.setParent(parentItem);
						treeItem.setSDCard(true);
						treeItem.setSDIcon(sdItem.icon);
						list.add(treeItem);
					}
					if (list != null)
					{
						parentItem.setLoaded(true);
						m_tvFileTree.addList(list);
					}
					return list;
				}
				
				// Only visible folders are children; each keeps its parent path and name
				// separately.
				File[] files = file.listFiles();
				if (files == null)
					return null;
				
				list = new ArrayList<FolderTreeItem>();
				for (File child : files)
				{
					if (child != null && child.isDirectory() && (m_bShowHidden || !child.isHidden()))
					{
						FolderTreeItem treeItem = new FolderTreeItem();
						treeItem.m_strPath = child.getParent();
						treeItem.m_strName = child.getName();
						treeItem.m_nUpdateTime = child.lastModified();
						treeItem.m_bHasChildren = FileUtils.hasChildDirectory(child, m_bShowHidden);
						treeItem.setParent(parentItem);
						list.add(treeItem);
					}
				}
			}
			else if (m_nStorageType == 2)
			{
				// An empty web path is the root, with an empty folder id.
				if (pPath == null || pPath.length() == 0)
				{
					pPath = "/";
					m_strTreeFileId = "";
				}
				
				ArrayList<FileListItem> webList = new ArrayList<FileListItem>();
				// Tree lookups read only cached folders; a failure returns null.
				if (!getWebFileList(pPath, webList, true))
					return null;
				
				list = new ArrayList<FolderTreeItem>();
				for (int i = 0; i < webList.size(); i++)
				{
					FileListItem webItem = webList.get(i);
					if (webItem.isFolder && !webItem.name.equals(".."))
					{
						FolderTreeItem treeItem = new FolderTreeItem();
						treeItem.m_strPath = webItem.path;
						treeItem.m_strName = webItem.name;
						treeItem.m_nUpdateTime = webItem.updateTime;
						treeItem.m_strFileId = webItem.fileId;
						treeItem.m_strUserId = m_strStorageId;
						treeItem.m_nServiceType = m_nServiceType;
						
						// The tree folder id is set before the child lookup because getWebFileList
						// reads it for tree lookups.
						if (treeItem.getAbsolutePath().equals("/"))
							m_strTreeFileId = "";
						else
							m_strTreeFileId = webItem.fileId;
						
						// A folder is expandable only when its cached contents include another
						// folder.
						boolean bHasChildren = false;
						ArrayList<FileListItem> childList = new ArrayList<FileListItem>();
						if (getWebFileList(treeItem.getAbsolutePath(), childList, true))
						{
							for (int j = 0; j < childList.size(); j++)
							{
								FileListItem childItem = childList.get(j);
								if (!childItem.name.equals("..") && childItem.isFolder)
								{
									bHasChildren = true;
									break;
								}
							}
						}
						treeItem.m_bHasChildren = bHasChildren;
						treeItem.setParent(parentItem);
						list.add(treeItem);
					}
				}
			}
			
			// Loaded children are added to the tree and the parent marked loaded.
			if (list != null)
			{
				parentItem.setLoaded(true);
				m_tvFileTree.addList(list);
			}
			return list;
		}
	}

	private class SelectHandler extends Handler 
	{ 
		public SelectHandler(android.content.Context pContext) 
		{
		}

		@Override
		public void handleMessage(Message msg) 
		{
			if (msg == null)
				return;
			
			// msg.what non-zero means checked; arg1 is the row position.
			boolean bCheck = msg.what != 0;
			onListItemSelect(msg.arg1, bCheck);
		}
	}
	/**
	 * Made for each non-zero select mode and handed to the adapter.
	 */
	private   SelectHandler m_oSelectHandler  	= null;	
	
//---------------------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------
//                                				Folder Path Method
//---------------------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------	
	
	private void setFolderPathHistory()
	{
		// Breadcrumbs show only when enabled and the path is not "/".
		int paddingLeftRight = Utils.dipToPixel(this, 5.5f);
		int i = 0;
		String pCurFolderPath;		
		
		if (m_bShowSelectFolderPath)
		{
			if(m_strCurPath.equals("/"))
			{
				m_layoutPath.setVisibility(View.GONE);
				return;
			}

			m_layoutPath.setVisibility(View.VISIBLE);
			m_layoutFolderPath.removeAllViews(); 
			
			if(m_strCurPath.equals("/"))
			{
				pCurFolderPath="HOME";
			}else {
				// Web paths are shown as "HOME" plus the path; local paths drop the first segment.
				// Example: "/mnt/sdcard/Docs" splits to "", "mnt", "sdcard", "Docs", giving
				// "HOME/sdcard/Docs".
				if( m_nStorageType == 2)
				{	
					pCurFolderPath="HOME"+m_strCurPath;
				}else{ 
					String pFolderPath = "";
					String [] aFolderPath = null;
					aFolderPath = m_strCurPath.split("/");
						
					for ( i = 2; i < aFolderPath.length; i++) {
						pFolderPath += ("/"+aFolderPath[i]);
					}
					
					pCurFolderPath="HOME"+pFolderPath;
				}
			}
			
			String[] str = pCurFolderPath.split("/");
			
			// Each segment becomes a text view whose id is its index, with an arrow between; the
			// last segment is bold italic 14sp, the others italic 12sp.
			for (i = 0; i < str.length; i++ ) {	
				m_textFolderPath = new TextView(this);
				m_textFolderPath.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				m_textFolderPath.setGravity(Gravity.CENTER);
				m_textFolderPath.setBackgroundResource(R.drawable.cm_bg_pressed_selector);
				m_textFolderPath.setTextColor(Activity.getResources(this).getColorStateList(R.color.fm_folder_path_color));
				m_textFolderPath.setPadding(paddingLeftRight, 0,paddingLeftRight, 0);
				
				SpannableStringBuilder spTmp = new SpannableStringBuilder();
				spTmp.append(str[i] + " ");

				if (i == str.length - 1) {
					m_textFolderPath.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					spTmp.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, str[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					m_textFolderPath.setText(spTmp);
					m_textFolderPath.setTextColor(Activity.getResources(this).getColorStateList(R.color.fm_folder_path_last_color));
					m_textFolderPath.setPaintFlags(m_textFolderPath.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);  
				} else {
					m_textFolderPath.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					spTmp.setSpan(new StyleSpan(Typeface.ITALIC), 0, str[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					m_textFolderPath.setText(spTmp);
				}
				// The index ids are how moveFolderSelectedPath finds the crumbs again.
				m_textFolderPath.setId(i);
				m_layoutFolderPath.addView(m_textFolderPath);
				
				m_textFolderPath.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View pView) 
					{
						moveFolderSelectedPath(((TextView)pView).getId(), m_nCurDepth);								
					}
				});
				
				if (i < str.length - 1) {
					m_ivRoute = new ImageView(this);
					LinearLayout.LayoutParams pParam = new LinearLayout.LayoutParams(Utils.dipToPixel(this, 13.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
					pParam.gravity = Gravity.CENTER;
					m_ivRoute.setLayoutParams(pParam);
					m_ivRoute.setImageResource(R.drawable.ico_route);
					m_layoutFolderPath.addView(m_ivRoute);
				}
			}	

			// Scrolls to the end after layout, so the last segment is visible.
			m_scrollFolderPath.post(new Runnable() 	{
                @Override
                public void run() 
                {
                    m_scrollFolderPath.scrollTo(m_textFolderPath.getRight(), 0);
                }
            });
		
		}
	}
	

	private void moveFolderSelectedPath(int nposition, int depth)
	{
		String pSelectedPath = "";
		String pSelectedFolder = "";
		String pPath = "";
		// Reads crumbs 0 to n+1 and returns if any is missing; the appended space is trimmed.
		String[] FolderSelectedPath = new String[nposition+2];
		
		for(int i = 0; i<= nposition+1; i++) {
			TextView getTextView = (TextView)findViewById(i);			
			if(getTextView == null)		
				return;
			else
				FolderSelectedPath[i] = getTextView.getText().toString().trim();
		}
				
		for(int j = 0; j <=  nposition+1; j++) 	{
			pPath += ("/"+FolderSelectedPath[j]);
			// The first segment replaces "HOME": web paths drop it, local paths put the first
			// segment of the external storage directory before it. Example: storage "/mnt/sdcard",
			// crumbs HOME, sdcard, Docs and tapping index 1 give "/mnt/sdcard" as the target.
			if (j == 0) {
				if( m_nStorageType == 2 )
					pPath = pPath.substring(5);
				else{
					pPath = "/" + Environment.getExternalStorageDirectory().toString().split("/")[1]+pPath.substring(5);
				}
			}
				
			if (j == nposition) {
				pSelectedPath = pPath;
			} else if (j == nposition+1){
				pSelectedFolder = pPath;
			}
		}

		// Index 0 is the root "/".
		if (nposition == 0) {
			m_strTmpPath = "/";
		} else {
			m_strTmpPath = pSelectedPath;
		}
		
		// For web storage the cached folder records are walked up depth - n levels to find the
		// target's folder id.
		if (m_nStorageType == 2)
		{
			WebFileManager webManager = WebFileManager.getInstance(this);
			String path = m_strCurPath;
			String fileId = m_strCurFileId;
			for (int i = nposition; i < depth; i++)
			{
				FileListItem item = webManager.getWebFolder(m_nServiceType, m_strStorageId, path, fileId);
				if (item != null)
				{
					path = item.path;
					fileId = item.parentFileId;
				}
			}
			m_strCurFileId = fileId;
		}
		
		// updateList then copies the tmp pair over these current values before listing.
		m_strCurPath = pSelectedFolder;
		m_nCurDepth = nposition+1;
		m_nTmpDepth = nposition;
		
		onUpdateList();
	}
}
