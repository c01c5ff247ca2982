package com.privenex.office.baseframe;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.baseframe.porting.EvPowerSaveOption;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.QuickScrollView;
import com.privenex.polarisoffice5.common.dialog.ConfigurationChangeNotifier;
import com.privenex.polarisoffice5.common.marker.PenDrawOptionsView;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.panel.EditPanelMain;

import java.io.File;

public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener, EvGestureCallback
                                                                        , EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE
                                                                        , E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO
                                                                        , E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE
                                                                        , EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE
                                                                        , EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID
                                                                        , EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE
{
	/*
	 *  Interface
	 */
	public EvInterface mEvInterface;			// Document Viewer Interface
	
	/*
	 *  View
	 */
	protected EvBaseView mView;
	protected MainLinearLayout mMainLinearLayout;
	
	
	/*
	 * Opening
	 */	
	protected String mTempFilePath;			// Temporary file path
	protected String mstrOpenFilePath;		// Document's full path
	protected String mstrRequestThumbnailPath;
	/**
	 * True from the start of ctx_onPause until after super.ctx_onResume returns.
	 */
	protected boolean mbIsPaused = false;	// Flow Control Value
	
	private AlertDialog mDlgMsg;
	/**
	 * This is static, so it is shared by every viewer instance.
	 */
	protected static AlertDialog mErrorAndClosePopup = null;
	
	/*
	 * Find Bar
	 */
	protected LinearLayout mFindBar;
	protected LinearLayout mReplaceBar;
	private EditText mReplace_OrgTxt;
	private EditText mReplace_DstTxt;
	private EditText mFindText;
	private boolean mbShowSearchBar;	// A search bar is displayed.
	
	/*
	 * Option
	 */
	public int mDocType;					// Document's Engine Type
	public int mDocExtensionType;			// Type of Document's File Extension
	protected boolean mbSaveCheck;
	
	// Save Data
	protected int mInternalCmdType; // Internal command type from the intent
	
	/*
	 * SD Card Callback
	 */
	private SdCardEvent m_oSDReceiver;
	
	/**
	 * Receiving the DEACTIVE action closes the viewer through finishEx().
	 */
	private class CloseActionReceiver extends BroadcastReceiver
	{		
		@Override
		public void ctx_onReceive(Context context, Intent intent) 
		{
			finishEx();
		}
	}
	private CloseActionReceiver mCloseReceiver;
	
	/*
	 * Pen Draw Option
	 */
	protected PenDrawOptionsView mPenDrawOption;
	
	public EvPrintHelper mEvPrintHelper;
	
	private boolean mbNewDocument; // Set for new, save-as and convert commands
	public boolean mbPolarisPrint;
	public MainActionBar mMainActionBar;
	
	private EvPowerSaveOption mPowerSaveOption;
	protected String mTempPath;
	private String mBookMarkPath;
	
	protected boolean m_bBroadcastMode;
	protected boolean m_bBroadcastMaster;
	protected boolean m_bBroadcastOpen;
	
	protected LinearLayout mBroadcastTitle;
	protected LinearLayout mBroadcastInfo;
	
	protected String mstrSampleDocPath;
	public int mAutoSaveTest;
	private LinearLayout mModeOption;
	private LinearLayout mPointerOption;
	
	protected QuickScrollView mQuickScroll;
	protected boolean bEncryptDoc;
	
	protected DictionaryPanelMain m_DictionaryPanel;
	protected EvClipboardHelper mClipBoard;
	
	/*
	 * Content search
	 */
	protected String mContentSearchWord;
	public boolean mIsContentSearch;
	
	public ConfigurationChangeNotifier mConfigurationChangeNotifier;
	public final Handler messageHandler;
	
	/**
	 * These are no-op hooks that subclasses may override.
	 */
	protected void lockScreenOrientation()
	{
		//Do nothing
	}
	
	protected void unlockScreenOrientation()
	{
		//Do nothing
	}
	
	@Override
	protected void ctx_onCreate( Bundle savedInstanceState )
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{ // API 11
	        int oomHeapSize = 128;
	        ActivityManager activityManager = (ActivityManager) Activity.getSystemService(this, Context.ACTIVITY_SERVICE);
	        if(activityManager != null)
	        {
		        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		        activityManager.getMemoryInfo(memoryInfo);
		        // The limit is 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in an int.
		        // The engine heap goes from 128 to 256 only when more free RAM than that is
		        // reported.
		        if (memoryInfo.availMem > 512 * 1024 * 1024) 
		        { // if free ram is greater than 512 MB
		            oomHeapSize = 256;
		        }
	        }
	        // The heap size reaches the engine only if the interface already exists at this point.
	        // Otherwise the computed value is dropped.
	        if(mEvInterface != null)
	        	mEvInterface.ISetHeapSize(oomHeapSize);
	    }
		
		if( InterfaceManager.getInstance().useOfficeResume() )
		{
			checkForeground();
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{ // API 13
			m_nSWdp = Activity.getResources(this).getConfiguration().smallestScreenWidthDp;
			// Devices with a smallest width of 600dp or more count as pads. Below API 13 this is
			// always false.
			if (m_nSWdp >= 600) {
				MyApplication.setIsPad(true);
			} else {
				MyApplication.setIsPad(false);
			}
		} else
			MyApplication.setIsPad(false);
		
		
		Display display = ((WindowManager) Activity.getSystemService(this, Context.WINDOW_SERVICE)).getDefaultDisplay();
		CMLog.d("EvBaseViewerActivity", "getDefaultDisplay mWidth = " + display.getWidth() + "mHeight = " + display.getHeight());
		
		CMLog.d("EvBaseViewerActivity", "PolarisOffcie Version = " + Activity.getString(this, R.string.engine_version));
		
		// Missing "INTCMD" gives -1. Commands 1, 2 and 3 set mbNewDocument below, and 0 skips the
		// new/save-as/convert block.
		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);		
		
		int nNewDoc = 0;
		int nTemplatePage = -1;
		
		Uri uri = getIntent().getData();
		if (uri != null) {
			uri.getScheme().equals("file");
		}
		
		checkWebOpenDocument();
		
		if (CMModelDefine.HOME.USE_BROADCAST(this))
		{
			m_bBroadcastMode = getIntent().getBooleanExtra("key_broadcast_mode", false);
			m_bBroadcastMaster = getIntent().getBooleanExtra("key_broadcast_master", false);
			m_bBroadcastOpen = m_bBroadcastMode;
		}
		
		mClipBoard = new EvClipboardHelper(this);
		mAutoSaveTest = getIntent().getIntExtra("key_auto_save_test", -1);
		mstrOpenFilePath = getOpenFilePath(getIntent());
		
		mstrRequestThumbnailPath = mstrOpenFilePath;
		
		if( mEvInterface != null )
			mDocExtensionType = mEvInterface.getDocFileExtentionType(mstrOpenFilePath);
			

		// Map the file extension type to the engine document type
		switch( mDocExtensionType )
		{
        case 1:
        case 19:
			mDocType = 3;
			break;
        case 2:
        case 18:
			mDocType = 1;
			break;
		case 3:
			mDocType = 6;
			break;
        case 5:
        case 20:
            mDocType = 2;
            break;
        case 6:
            mDocType = 5;
            break;
        case 37:
            mDocType = 37;
            break;
        case 38:
            mDocType = 38;
            break;
        default:
            break;
		}
		
		// New, Save As, Convert
		if( mInternalCmdType != 0 )
		{
			if(mDocType == 3)
				nTemplatePage = getIntent().getIntExtra("key_ppt_template", -1);
			
			if(mInternalCmdType == 1)
				nNewDoc = 1;
			else if (mInternalCmdType == 2 || mInternalCmdType == 3)
			{
				nNewDoc = mInternalCmdType;
				if( mEvInterface != null )
					mDocExtensionType = mEvInterface.getDocFileExtentionType(mstrOpenFilePath);
			}
			else if( mInternalCmdType == -1)
				nNewDoc = -1;
		}

		if(mInternalCmdType == 1)
			mbNewDocument =true;
		else if(mInternalCmdType == 2)
			mbNewDocument =true;
		else if(mInternalCmdType == 3)
			mbNewDocument =true;
		
		CMLog.d("EvBaseViewerActivity", "ExternalStorage Path = " + Environment.getExternalStorageDirectory().toString());
		
		mMainLinearLayout = (MainLinearLayout) findViewById(R.id.mainLayout);

		mView = (EvBaseView) findViewById(R.id.EvBaseView);

		if( mEvInterface!=null )
		{
			// With command -1 the handle is stored on the view. For every other command it is
			// stored on the interface.
			if( mInternalCmdType == -1 )
			{
				mView.setInterfaceHandleAddress(mEvInterface.IInitInterfaceHandleAddress());
				mView.setIsinit(false);
			}
			else
			{
				mEvInterface.setNativeInterfaceHandle(mEvInterface.IInitInterfaceHandleAddress());
				mView.setIsinit(false);
			}
		}
		
		makeOfficeDir();
		
		mView.setInit( this, mDocType, mstrOpenFilePath, mDocExtensionType, nNewDoc, nTemplatePage, mTempPath, mBookMarkPath);
		
		checkOrigianlKeep(mstrOpenFilePath);
		
		setEvListener();
		
		// This runs after setInit, so the view was opened with the source path. For commands 2 and
		// 3 the path is then replaced by "key_new_file", and the action bar title below shows that
		// new name.
		renameTemplateFile(mInternalCmdType);
		
		mMainActionBar = new MainActionBar(this, mDocExtensionType, mstrOpenFilePath);
        String fileName = FileUtils.getFileName(mstrOpenFilePath);
        mMainActionBar.setTitle(fileName);
 		mMainActionBar.show();
 		mbPolarisPrint = mMainActionBar.getPolarisPrintable();

 		mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout, 2, 0 );
 		mActionTitleBar.hide();
 		
 		if( mInternalCmdType == 1 )
 			mMainActionBar.setOnTotalLoadComplete();
 		
 		if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
 			mEvPrintHelper = new EvPrintHelper(this);
 		}
 		
 		if( m_bBroadcastMode )
 		{
 			initBroadcastMode();
 		}
 		
		super.ctx_onCreate( savedInstanceState );

		CMLog.d("EvBaseViewerActivity", "Oncreate docExtension = " + mDocExtensionType);

 		showDialog( 9 );
		
		m_oSDReceiver = new SdCardEvent();
		m_oSDReceiver.setSdListener( this );
		Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());
		
		mCloseReceiver = new CloseActionReceiver();
		IntentFilter oCloseFilter = new IntentFilter();
		oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.DEACTIVE");
      
		Activity.registerReceiver(this, mCloseReceiver,  oCloseFilter);
		
		mQuickScroll = new QuickScrollView(this);
		
		mPowerSaveOption = new EvPowerSaveOption();
	
		// finish() does not return early, so the rest of this method still runs after it.
		if( mEvInterface == null )
			finish();
		
		 if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
	        if( m_DictionaryPanel == null )
				m_DictionaryPanel = new DictionaryPanelMain(this);
	     }
		
		MyApplication.getInstance().setCurrentViewer(this);
		MyApplication.getInstance().setOpeninfoItem(GetInterfaceHandle(), mInternalCmdType, this, null, null);
		
		// A content search is started only for documents that are not new, and only when a
		// "search-key" extra is present.
		if( !mbNewDocument )
		{
			mContentSearchWord = getIntent().getStringExtra("search-key");
			if( mContentSearchWord != null )
			{
				mIsContentSearch = true;
			}
		}
		
		if ( InterfaceManager.getInstance().useUserWaterMark())
		{
			findViewById(R.id.userWaterMarkImageView).setVisibility(View.VISIBLE);
		}
	}

	public QuickScrollView getQuickScroll()
	{
		return mQuickScroll;
	}

	public void setFocus()
	{
		mView.requestFocus();
	}
	
	/**
	 * Status 0 reacts only to an existing file that cannot be written. Any nonzero status forces
	 * viewer mode, and its bit value 2 picks dialog 41 over 40.
	 */
	private void checkProtectDocument()
	{
		int nProtectStatus = mEvInterface.IGetBWPProtectStatusInfo();
		if( nProtectStatus == 0 ) 
		{
            File file = new File( mstrOpenFilePath );
			if( file.exists() && !file.canWrite()) 
            { // existing file in read only mode
				bEncryptDoc = true;
            	messageHandler.sendEmptyMessage(805);
				showDialog( 41 );
	        }
		} 
		else 
		{	
			if( mMainActionBar != null )
				mMainActionBar.changeActionBarMode(false, true);
			setViewerMode(true);			
			
			bEncryptDoc = true;
        	messageHandler.sendEmptyMessage(805);
        	
    		int nType = 0;
    		if ( ( nProtectStatus & 2 ) != 0 ) 
                nType = 41;
    		else 
                nType = 40;

    		if ( nType != 0 )
    			showDialog( nType );
		}
	}		
	
	/**
	 * Command 2 replaces the open path with "key_new_file". Command 3 also keeps the source in
	 * mstrSampleDocPath. Other values leave the path as is.
	 */
	private void renameTemplateFile( int nNewDoc )
	{
		if ( nNewDoc == 2 )
            mstrOpenFilePath = getIntent().getStringExtra("key_new_file");
		else if( nNewDoc == 3 )
        {
            mstrSampleDocPath = mstrOpenFilePath;
            mstrOpenFilePath = getIntent().getStringExtra("key_new_file");
        }
	}
	
	@Override
	public IntentFilter getSdcardIntentFilter()
	{
		IntentFilter oIntentFilter = new IntentFilter();
		oIntentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		// The media broadcasts carry a file: URI, and an IntentFilter with no data scheme never
		// matches an intent that has data, so ACTION_MEDIA_UNMOUNTED would not arrive without this
		// line.
		oIntentFilter.addDataScheme("file");

	    return oIntentFilter;
	}

	public EvBaseView getScreenView()
	{
		return mView;
	}

	@Override
	protected void ctx_onResume()
	{
		if (mClipBoard != null) {
			// When copy/paste is disallowed, text that another app copied in the meantime wipes
			// the office clipboard. Otherwise the office text is restored to the system clipboard.
			if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bCopyPaste == false) {
				if (mClipBoard.hasText()) {
			        mClipBoard.clearOfficeClipboard();
				} else {
			       mClipBoard.setTextFromOfficeClipboard();
				}
			}
		}
		
		CMLog.d("EvBaseViewerActivity", "OnResume mView mWidth = " + mView.getWidth() + "mHeight = " + mView.getHeight());
		
		try
		{
			// The popup is static and may outlive the window it was shown in. In that case
			// cancel() throws IllegalArgumentException and the stale reference is dropped.
			if(mErrorAndClosePopup != null && mErrorAndClosePopup.isShowing())
				mErrorAndClosePopup.cancel();
				
		}
		catch(IllegalArgumentException e)
		{
			mErrorAndClosePopup = null;
		}

		if( mEvInterface != null)
		{
			// The engine is rebound to this activity's handle and listener on every resume, before
			// super.ctx_onResume.
			mEvInterface.SetInterfaceHandleAddress(GetInterfaceHandle());
			mEvInterface.setUseExtBitmap(false);
		}
		setEvListener();
		setSheetTitle(0);
		getScreenView().dismissPageInfoTimer();
		
		super.ctx_onResume();
		mbIsPaused = false;
				
		FindbarSoftInputManager();
		
		boolean isDirectory = FileUtils.isDirectory(mstrOpenFilePath);
		boolean isMemoryOpen = InterfaceManager.getInstance().isMemoryOpen();
		// Directories and memory-opened documents never get the error dialog. A new document that
		// has been save-checked clears its new flag once. An existing document needs mTempFilePath
		// to name a directory, or dialog 55 is shown.
		if (isDirectory == false && isMemoryOpen == false) {
			if (mbNewDocument == true && mbSaveCheck == true) {
				mbNewDocument = false;
			} else if (mbNewDocument == false && (mTempFilePath == null || FileUtils.isDirectory(mTempFilePath) == false)) {
				 showErrorDlg();
			}
		}
	}
	
	private  void showErrorDlg() 
	{
        // This avoids a second dialog 55 while mDlgMsg is still showing.
        if(mDlgMsg != null){
            if(mDlgMsg.isShowing() == false){
            	showDialog(55);
            }
        }else {
        	showDialog(55);
        }
	}
	
	@Override
	protected void ctx_onPause()
	{
		mbIsPaused = true;
		if (mClipBoard != null) {
			if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bCopyPaste == false) {
				// This clears the system clipboard only when it still holds the office text, so
				// office content is not left there while paused. ctx_onResume puts it back from
				// the office clipboard.
				if (mClipBoard.isEqualToOfficeClipboard()) {
					mClipBoard.setText(null);
				}
			}
		}
		
		dismissPopupWindow();
		
		if( mMainActionBar != null )
			mMainActionBar.dismissMenuPopup();
		
		if( m_DictionaryPanel != null )
			m_DictionaryPanel.onPause();
		
		super.ctx_onPause();
	}
	
	public void setShowSearchBar (boolean flag) 
	{
	    mbShowSearchBar = flag;
	}
	
	public boolean isShowSearchBar() 
	{
        return mbShowSearchBar;
	}
	
	/**
	 * Returns null when the intent, its extras, or "key_filename" is absent.
	 */
	public String getOpenFilePath(Intent intent)
	{		
		String szOpenDocsPath = null;
		if( intent != null )
		{
			Bundle bundle = intent.getExtras();
			if(bundle != null)
			{
				szOpenDocsPath = bundle.getString("key_filename");
			}
		}
		
		return szOpenDocsPath;
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
		
		// Screen mode reset
		dismissPopupWindow();
		CommonNumberInputPopupWindow.configurationChanged();
		// The text appearance is reapplied only when the new font scale equals the current
		// resource configuration's.
		if(newConfig.fontScale == Activity.getResources(this).getConfiguration().fontScale)
		{
			boolean isShowFindBar = (mFindBar != null && mFindBar.getVisibility() == View.VISIBLE);
			boolean isShowReplaceBar = (mReplaceBar != null && mReplaceBar.getVisibility() == View.VISIBLE);

			if (isShowFindBar || isShowReplaceBar)
			{
				Resources.Theme oTheme = Activity.getTheme(this);
				TypedValue oTypedValue = new TypedValue();
				if (oTheme.resolveAttribute(android.R.attr.textAppearanceListItemSmall, oTypedValue, true)) {
					if (isShowReplaceBar)
					{
						// setTextAppearance also resets the text color, so black has to be set
						// after it, never before.
						mReplace_OrgTxt.setTextAppearance(this, oTypedValue.resourceId);
						mReplace_OrgTxt.setTextColor(Color.BLACK);
						mReplace_DstTxt.setTextAppearance(this, oTypedValue.resourceId);
						mReplace_DstTxt.setTextColor(Color.BLACK);
					}

					if (isShowFindBar)
					{
						mFindText.setTextAppearance(this, oTypedValue.resourceId);
						mFindText.setTextColor(Color.BLACK);
					}
				}
			}
		}

		if( mView.mGestureProc != null && mView.mGestureProc.mPopupMenu != null )
			mView.mGestureProc.mPopupMenu.dismiss();

		if( (getScreenView().mGestureProc.mPopupMenu != null) && getScreenView().mGestureProc.mPopupMenu.isShowing() )
			getScreenView().mGestureProc.mPopupMenu.dismissAll();

		if(mMainActionBar != null && mMainActionBar.isVisible() == true)
		{
			mMainActionBar.dismissInlinePopupMenu();
			mMainActionBar.changeHeight();
		}
		
		
		if (!CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.setScreenMode(getWindow(), newConfig.orientation);
		
		if( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT )
		{
		}
		
		if(mMainActionBar != null && mMainActionBar.getPanelMain() != null)
		{
			EditPanelMain editPanelMain = mMainActionBar.getPanelMain();
	        if( editPanelMain != null )
	        {
	            if( editPanelMain.isShown() )
	            {
	            	editPanelMain.changeHeight(newConfig.orientation);
	            }
	        }
		}
		
		if( m_DictionaryPanel != null )
        	m_DictionaryPanel.onConfigurationChanged(newConfig);
        
        if( mConfigurationChangeNotifier != null )
            mConfigurationChangeNotifier.notifyObserver( newConfig );
        
        if(mMainActionBar != null)
        {
	        // Only landscape selects the landscape toolbar height. Portrait and undefined
	        // orientations both take the other height.
	        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
	        	mMainActionBar.changeToolbarHeight(true);
	        else
	        	mMainActionBar.changeToolbarHeight(false);
        }
        
        if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
        {
        	if (mEvPrintHelper != null)
        	{
        		mEvPrintHelper.onConfigurationChanged(newConfig);
        	}
        }
    }
	
	@Override
	public void onChangeScreen(int type)
	{
		// The top margins of the broadcast options follow the title height: 48dp in portrait and
		// 40dp in landscape. The info bar is 40dp or 30dp.
		if( type == Configuration.ORIENTATION_PORTRAIT )
		{ 
			if( mBroadcastTitle != null )
			{
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mBroadcastTitle.getLayoutParams();
				param.height = Utils.dipToPixel(this, 48);
				// In master mode this expects mBroadcastInfo, mModeOption, mPenDrawOption and
				// mPointerOption to be set.
				if( isBroadcastMaster() )
				{
					LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) mBroadcastInfo.getLayoutParams();
					param1.height = Utils.dipToPixel(this, 40);
					
					FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) mModeOption.getLayoutParams();
					param2.leftMargin = Utils.dipToPixel(this, 0);
					param2.topMargin = Utils.dipToPixel(this, 48);
                    
					FrameLayout.LayoutParams param3 = (FrameLayout.LayoutParams) mPenDrawOption.getLayoutParams();
					param3.leftMargin = Utils.dipToPixel(this, 61);
					param3.topMargin = Utils.dipToPixel(this, 48);
					
					FrameLayout.LayoutParams param4 = (FrameLayout.LayoutParams) mPointerOption.getLayoutParams();
					param4.leftMargin = Utils.dipToPixel(this, 61);
					param4.topMargin = Utils.dipToPixel(this, 48);

				}
			}
			CMLog.d("EvBaseViewerActivity","onChangeScreen ORIENTATION_PORTRAIT");
		}
		else
		{
			if( mBroadcastTitle != null )
			{
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mBroadcastTitle.getLayoutParams();
				param.height = Utils.dipToPixel(this, 40);
				
				if( isBroadcastMaster() )
				{
					LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) mBroadcastInfo.getLayoutParams();
					param1.height = Utils.dipToPixel(this, 30);
					
					FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) mModeOption.getLayoutParams();
					param2.leftMargin = Utils.dipToPixel(this, 0);
					param2.topMargin = Utils.dipToPixel(this, 40);
					
					FrameLayout.LayoutParams param3 = (FrameLayout.LayoutParams) mPenDrawOption.getLayoutParams();
					param3.leftMargin = Utils.dipToPixel(this, 61);
					param3.topMargin = Utils.dipToPixel(this, 40);
					
					FrameLayout.LayoutParams param4 = (FrameLayout.LayoutParams) mPointerOption.getLayoutParams();
					param4.leftMargin = Utils.dipToPixel(this, 61);
					param4.topMargin = Utils.dipToPixel(this, 40);
				}
			}

			CMLog.d("Plasma Activity","onChangeScreen ORIENTATION_LANDSCAPE");
		}
		
		if( mMainActionBar != null )
			mMainActionBar.dismissMenuPopup();
		
		// Only the broadcast master sends its orientation to the server.
		if( isBroadcastMaster() )
			ServerCommandManager.getInstance().sendOrientation(type);
	}
}
