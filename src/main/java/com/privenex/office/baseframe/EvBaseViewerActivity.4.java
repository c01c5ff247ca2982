package com.privenex.office.baseframe;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import citrix.android.app.Activity;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.baseframe.porting.EvPowerSaveOption;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.PointerDrawView;
import com.privenex.polarisoffice5.common.QuickScrollView;
import com.privenex.polarisoffice5.common.dialog.DialogManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisprint.print.PrintPreviewActivity;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.TimerTask;

/**
 * Base viewer activity. It receives the engine draw, print and finish callbacks and owns the
 * engine interface until ctx_finish or ctx_onDestroy closes it.
 */
public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener,
        EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE,
        E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE,
        E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE,
        EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID,
        EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE,
        E.EV_THUMBNAIL_OPTION_TYPE {
    /** SD card unmount / mount broadcast listener(Receiver) */
    private SdCardEvent m_oSDReceiver;
    private CloseActionReceiver mCloseReceiver;
    /** Viewer temporary path */
    protected String mTempPath;
    /** send email attachment list derectory [include File] */
    protected String mstrEmailFolderPath;
    /** this boolean flag is loading completed when openning file */
    protected boolean mbLoadComplete;
    /** this boolean flag is loading fail when openning file */
    protected boolean mbLoadFail;
    /** this boolean flag is to check save and finish*/
    protected boolean mbSaveAndFinish;
    /** this boolean flag have the function already calling */
    protected boolean mbFinishCalled;
    /** MainView */
    protected EvBaseView mView;
    /** bitmap / GUI */
    protected MainLinearLayout mMainLinearLayout;
    /** EvInterface Handle : Jni para */
    public EvInterface mEvInterface;
    /** File Open path  : include File name */
    protected String mstrOpenFilePath;
    /** The incoming file is divided into types Word, Spreadsheet, Slide */
    public int mDocType;
    /** This is the classification by the open file's extension type. */
    public int mDocExtensionType;
    
    protected String mSyncFileTargetId;
    protected String mSyncFileId;
    protected String mSyncFileStorageId;
    protected String mSyncFileContentSrc;
    /**
     * -1 means the document has no sync service. Thumbnails are saved on finish only in that case.
     */
    protected int mSyncFileServiceType;
    protected long mSyncFileUpdatTime;
    protected long mSyncFileSize;
    protected String mSyncFilePath;
    protected String mSyncAbsolutePath;
    
    /**Viewer Control Popup*/
    protected static AlertDialog mErrorAndClosePopup = null; 
    
    protected int mInternalCmdType;
    /**
     * Set by fisnishbyMultipleLauncher. It keeps ctx_finish from deleting the shared directories.
     */
    boolean m_bByMultipleLauncher;
    
    private AlertDialog mPrintProgressPopup;
    public EvPrintHelper mEvPrintHelper;
    private boolean mbPrintFitToPageSheet;
    public boolean mbPolarisPrint;
    
    public MainActionBar mMainActionBar;
    private EvPowerSaveOption mPowerSaveOption; 
    private boolean mbScroll;
    
    private String mPrintPath;
    
    /**
     * Page counters for the print loop in OnPrintMode. mPrintCurPage advances while it is below
     * mPrintPageCount.
     */
    private int mPrintPageCount;
    private int mPrintCurPage;
    
    private int m_nPrintStartPage;
    private int m_nPrintEndPage;
    
    protected boolean m_bBroadcastMode;
    protected boolean m_bBroadcastChange;
    
    /**
     * The last screen position sent to broadcast clients, used to suppress repeated sends.
     */
    private int m_nLastPosX;
    private int m_nLastPosY;
    private int m_nLastWidth;
    
    /**
     * The gap between the view edge and the document when the engine scroll offset is negative. It
     * is set only in broadcast mode.
     */
    public int m_nEdgeWidth;
    public int m_nEdgeHeight;
    
    protected QuickScrollView mQuickScroll;
    protected boolean bEncryptDoc;        // 현재 문서가 암호화 되어 있는지의 여부
    
    protected DictionaryPanelMain m_DictionaryPanel;
    
    protected EvClipboardHelper mClipBoard;
    
    private String mPrintFilePath;
    
    protected int mnSaveThumbOption;
    
    public boolean mIsContentSearch;
    
    private TimerTask mForeTimer;
    
    Runnable RunnableUpdateMainActionBar;
    
    public final Handler messageHandler;
    
    private PointerDrawView mPointerView;
    
    @Override
    public Bitmap GetPrintBitmap(int nWidth, int nHeight) {
        return mView.getPrintBitmap(nWidth, nHeight);
    }
    
    @Override
    public void OnPrintCompleted(int nZoom) {
        CMLog.w("EvBaseViewerActivity", "print complete - zoom : " + nZoom);
        try {
            // The result is written as PNG. The quality value 100 is ignored for this lossless
            // format. Errors are only logged.
            OutputStream fos = new FileOutputStream(CMDefine.OfficeDefaultPath.SDROOT_PATH +"/print/resultPrint.PNG");
            mView.mPrintResultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void OnBFinalDrawBitmap(int nOption) {
    }
    
    @Override
    public void OnDrawBitmap(int nOption, int nOption2) {
        // For option 2, document type 38 always switches to view mode 1. Types 1, 2 and 3 switch
        // only in viewer mode.
        if(nOption == 2)
        {
            if(mDocType == 38)
                ChangeViewMode(1);
        }
        
        if( nOption == 2 && 
            ( mDocType == 1 || mDocType == 3 || mDocType == 2 ) &&
            IsViewerMode() )
        {
            ChangeViewMode(1);
        }
        
        // runOnUiThread keeps the action bar refresh on the UI thread whichever thread delivers
        // this callback.
        if(RunnableUpdateMainActionBar != null)
        {
            runOnUiThread(RunnableUpdateMainActionBar);
        }        
        
        ( ( EvBaseViewerActivity ) EvBaseViewerActivity.this ).mView.mCallBackID = nOption;
        CMLog.d("EvBaseViewerActivity", "Called OnDrawBitmap");
        
        mView.drawAllContents();
        
        // Option 44 only asks the engine to redraw the edit page. The quick scroll, broadcast sync
        // and size check below are skipped.
        if (nOption == 44) {
            mEvInterface.IEditPageRedrawBitmap();
        }
        else {
            // The quick scroll shows only for options 27 and 61 while scrolling, and not on a
            // broadcast slave unless it is single.
            if ( ( nOption == 27 || nOption == 61 ) && mbScroll && (!isBroadcastSlave() || isBroadcastSingle() ) ) {
                mQuickScroll.show( mView.getHeight() );
            }
            
            if (isBroadcastMaster()) {
                EV.SCREEN_INFO item = mEvInterface.IGetScreenPos();
                if (item != null) {
                    // The position is sent only when X, Y or width differs from the last values
                    // seen, so unchanged redraws send nothing. The cache is updated even when the
                    // width is 0 or less, but such a position is never sent.
                    if (m_nLastPosX != item.nX || m_nLastPosY != item.nY || m_nLastWidth != item.nWidth) {
                        m_nLastPosX = item.nX;
                        m_nLastPosY = item.nY;
                        m_nLastWidth = item.nWidth;
                        
                        if (item.nWidth > 0) {
                            ServerCommandManager.getInstance().sendViewPosition(item.nX, item.nY, item.nWidth);
                        }
                    }
                }
                
                if (mPointerView != null) {
                    mPointerView.setZoom(mEvInterface.IGetConfig().nZoomRatio);
                }
            }
            
            if (m_bBroadcastMode) {
                EV.SCROLLINFO_EDITOR scrollEdit = mEvInterface.IGetScrollInfo_Editor();
                // The edge is the size of a negative scroll offset. For example, nCurPosX -40
                // gives m_nEdgeWidth 40, and an offset of 0 or more gives 0. The same rule applies
                // to the Y offset and m_nEdgeHeight.
                if (scrollEdit.nCurPosX < 0) m_nEdgeWidth = scrollEdit.nCurPosX * -1;
                else m_nEdgeWidth = 0;
                if (scrollEdit.nCurPosY < 0) m_nEdgeHeight = scrollEdit.nCurPosY * -1;
                else m_nEdgeHeight = 0;
                
                if (mPointerView != null) {
                    mPointerView. setEdge(m_nEdgeWidth, m_nEdgeHeight);
                }
            }
            
            if (nOption == 262) {
                // Ask the view to redraw when its bitmap no longer matches the view size
                synchronized (mView.mSyncObject) {
                    Bitmap checkBitmap = mView.getPrivateBitmap();
                    // A null bitmap never triggers a redraw request.
                    if(checkBitmap != null && 
                            ( mView.getWidth() != checkBitmap.getWidth() 
                            || mView.getHeight() != checkBitmap.getHeight() ) ) {
                        mView.mHandler.sendEmptyMessage(0);
                    }
                }
            }
        }
    }
    
    /**
     * The screen mode is reset unless the indicator bar is hidden. The engine call is skipped when
     * the interface or the view is null. Broadcast mode passes 0, 0 as the fourth and fifth
     * arguments instead of 1, 1.
     */
    protected void ChangeViewMode(int nViewType)
    {
        if(!CMModelDefine.B.HIDE_INDICATOR_BAR())
        {
            Utils.setScreenMode(EvBaseViewerActivity.this.getWindow(), Activity.getResources(this).getConfiguration().orientation);
        }
        if( mEvInterface != null )
        {
            if((( EvBaseView ) getmView()) !=null )
            {    
                if (m_bBroadcastMode) {
                    mEvInterface.IChangeViewMode(nViewType,
                            (( EvBaseView ) getmView()).getBitmapWidth(), 
                            (( EvBaseView ) getmView()).getBitmapHeight(), 0, 0, 1);
                } else {
                    mEvInterface.IChangeViewMode(nViewType,
                                    (( EvBaseView ) getmView()).getBitmapWidth(), 
                                    (( EvBaseView ) getmView()).getBitmapHeight(), 1, 1, 1);
                }
            }
        }
    }
    
    /**
     * Vendor FV13 hands the callback to the print helper. Otherwise a null filename ends printing:
     * the helper is dropped, the engine is cancelled, print is requested again and print mode is
     * turned off. A non-null filename with pages left moves to the next page and posts message 801
     * after 50 ms.
     */
    @Override
    public void OnPrintMode(String filename) {
        if(mEvPrintHelper != null) {
            if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {           //FV13일때
                if(mEvPrintHelper != null)
                    mEvPrintHelper.OnPrintMode(filename);
            } else {
                if(filename == null) {
                    mEvPrintHelper = null;
                    messageHandler.sendMessage(fillMsg(11, null, 0, null, 0));               
                    EvInterface.getInterface().ICancel();
                    RequestViewerPrint();
                    mPrintFilePath = null;                    
                    this.mView.setPrintMode(false);
                } else if(mPrintPageCount > mPrintCurPage) {
                    mPrintCurPage++;
                    messageHandler.sendEmptyMessageDelayed(801, 50);
                }
            }
        }
    }
    /**
     * FV13 restores the engine heap to its initial size before passing on the count. Otherwise the
     * helper and the progress dialogs are dropped first. A count of 0 shows the no-content dialog
     * instead of printing.
     */
    @Override
    public void OnPrintedCount(int nCount) {
        if(mEvPrintHelper != null) {
            if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
                mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
                mEvPrintHelper.OnPrintedCount(nCount);
            } else {
                mEvPrintHelper = null;
                mPrintProgressPopup.dismiss();
                removeDialog(26);
                if(nCount == 0) {
                    messageHandler.sendMessage(fillMsg(11, null, 0, null, 0));
                    mPrintFilePath = null;
                    DialogManager.instance().show(this, DialogManager.DialogType.PRINT_NO_CONTENT);
                } else {
                    if(nCount == mPrintCurPage)                 //이 값이 Print  최종페이지 값(nCount) 되어야 해당 플래그가 꺼질 것이다.
                        this.mView.setPrintMode(false);
                    try {
                        if(mbPolarisPrint) {
                            Intent polarisPrint = new Intent(Activity.getApplicationContext(this), PrintPreviewActivity.class);
                            if(polarisPrint != null) {
                                polarisPrint.putExtra("key_print_page_range", getPrintRange());
                                polarisPrint.putExtra("doc_type", mDocExtensionType);
                                polarisPrint.putExtra("page_sheet", mbPrintFitToPageSheet);
                                startActivityForResult(polarisPrint, 15);
                            }
                        } else {
                            Intent shareDoc = new Intent("com.sec.android.app.mobileprint.PRINT");
                            shareDoc.putExtra(Intent.EXTRA_STREAM, Uri.parse(mPrintFilePath));
                            shareDoc.putExtra(Intent.EXTRA_TITLE, "Polaris Office 5");
                            if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
                                shareDoc.putExtra(Intent.EXTRA_SUBJECT, FileUtils.getFileName(mstrOpenFilePath));
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_NAME, mstrOpenFilePath);
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_ICON, m_nPrintStartPage);
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, m_nPrintEndPage);
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_INTENT, true);
                                shareDoc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The FT03 page range is reset once it is put in the intent, so a
                                // later print does not reuse it.
                                m_nPrintStartPage = 0;
                                m_nPrintEndPage = 0;
                            }
                            
                        }
                    } catch (ActivityNotFoundException e) {
                      // With no activity to handle the print intent, message 11 is sent, as on the
                      // other print-exit paths.
                      messageHandler.sendMessage(fillMsg(11, null, 0, null, 0));
                    }
                    mPrintFilePath = null;
                }
            }
        }
    }
    @Override
    public void OnTextToSpeachString(String strTTS) {
    }
    
    @Override
    public void ctx_finish() {
        CMLog.d("EvBaseViewerActivity", "Called finish");
        mIsContentSearch = false;
        
        // mbFinishCalled makes this teardown run at most once, and ctx_onDestroy checks it so the
        // engine is not closed twice.
        if( !mbFinishCalled && mEvInterface != null ) {
            mbFinishCalled = true;
            
            // On save-and-finish, a thumbnail is taken only if loading completed without failure
            // and the file has no sync service (-1). Both flags are then reset.
            if(mbSaveAndFinish) {
                if(!mbLoadFail && mbLoadComplete) {
                    CMLog.w("EvBaseViewerActivity", "finish() :: Call getPageThumbnail()");
                    if (mSyncFileServiceType == -1) getPageThumbnail(mnSaveThumbOption);
                }
                mbLoadFail = false;
                mbSaveAndFinish = false;
            }
            else if( FileUtils.isSavableDirectory(this, mstrOpenFilePath) &&
                    !mEvInterface.IDocumentModified_Editor() && mSyncFileServiceType == -1 &&
                    !bEncryptDoc ) {
                getPageThumbnail(mnSaveThumbOption);
            }
            
            mErrorAndClosePopup = null;
            
            if(m_DictionaryPanel != null) {
                m_DictionaryPanel.removeAllMessage();
            }
            if(mMainActionBar != null) {
                mMainActionBar.removeAllMessage();
            }
            if( mEvInterface != null )
            {
                mEvInterface.IClose();
                mEvInterface.DeleteOpenedFileList(mstrOpenFilePath);
                // The native handle is deleted once and zeroed, so later checks of
                // getInterfaceHandleAddress() skip it.
                if( mView.getInterfaceHandleAddress() != 0 )
                {
                    mEvInterface.deleteInterfaceHandle(mView.getInterfaceHandleAddress());
                    mView.setInterfaceHandleAddress(0);
                }
                if(InterfaceManager.getInstance().isMemoryOpen()) mEvInterface.IReleaseMFileManager();
                mEvInterface = null;
            }
            // Temp files are kept while a broadcast document change is under way, because
            // m_bBroadcastChange is set before onEndBroadcast in the result for request 61.
            if( mTempPath != CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH  && !m_bBroadcastChange)
                FileUtils.deleteAllFilesInDirectory(mTempPath);
            // When closed through fisnishbyMultipleLauncher, the app files directory and the email
            // attachment folder are left in place.
            if(!m_bByMultipleLauncher) {
                FileUtils.deleteDirectory(Activity.getFilesDir(this), false);
                FileUtils.deleteDirectory(mstrEmailFolderPath,true);
            }
            FileUtils.deleteDirectory(mPrintPath, false);
        }
        // These run on every call, even after the teardown above has already run.
        MyApplication.getInstance().setCurrentViewer(null);
        MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        super.ctx_finish();
    }
    
    public void fisnishbyMultipleLauncher(int internalcmdType) {
        
        Intent intent = new Intent();
        intent.setAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        intent.putExtra("INTCMD", internalcmdType);
        Activity.sendBroadcast(this, intent);
        // The flag is set before finish() so that the cleanup at finish time sees it and keeps the
        // shared directories.
        m_bByMultipleLauncher = true;
        finish();
    }
    /**
     * Unlike ctx_finish, this closes no engine, saves no thumbnail and deletes no files. It only
     * clears the popup and the current viewer.
     */
    public void finishEx() {
        CMLog.d("EvBaseViewerActivity", "Called finishEx");
        mErrorAndClosePopup = null;
        MyApplication.getInstance().setCurrentViewer(null);
        super.ctx_finish();
    }
    
    @Override
    protected void ctx_onDestroy()
    {           
        mMainLinearLayout = null;
        
        super.ctx_onDestroy();
        
        CMLog.d("EvBaseViewerActivity", "onDestroy");
        
        dismissPopupWindow();
        mPowerSaveOption = null;
        if( mQuickScroll != null ) {
            mQuickScroll.QuickScrollFinalize();
            mQuickScroll    = null;
        }
        if( mMainActionBar != null ) {
            mMainActionBar.MainActionBarFinalize();
            mMainActionBar  = null;
        }
        if(CMModelDefine.B.USE_CHECK_MEMORYLEAK()) {
            CommonNumberInputPopupWindow.finalizeCommonNumberInputPopupWindow();
        }
        
        if(CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this) && m_DictionaryPanel != null)
        {
            m_DictionaryPanel.stopDictionaryService();
            CMModelDefine.Cylazo.initialize();
        }
        
        // The engine is closed here only when ctx_finish has not already done it.
        if( !mbFinishCalled && mEvInterface != null ) {
            mEvInterface.IClose();
            mEvInterface.DeleteOpenedFileList(mstrOpenFilePath);
            if( mView.getInterfaceHandleAddress() != 0 )
            {
                mEvInterface.deleteInterfaceHandle(mView.getInterfaceHandleAddress());
                mView.setInterfaceHandleAddress(0);
            }
            mEvInterface = null;
        }
        
        // Receivers are unregistered only when finishing. IllegalArgumentException is ignored so
        // that a receiver that is not registered does not stop the teardown.
        if( isFinishing() )
        {
            try {
                Activity.unregisterReceiver(this, m_oSDReceiver);
                Activity.unregisterReceiver(this, mCloseReceiver);
            } catch(IllegalArgumentException e){}
            if(InterfaceManager.getInstance().useOfficeResume() && mForeTimer != null) mForeTimer.cancel();
            
            if(mClipBoard != null) {
                // When copy-paste is turned off in the SDK user config, the system clipboard is
                // emptied if it holds office content, and then the office clipboard is cleared.
                if( !InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bCopyPaste) {
                    if(mClipBoard.isEqualToOfficeClipboard()) mClipBoard.setText(null);
                    mClipBoard.clearOfficeClipboard();
                }
            }
            mView.destory();
        }
        
        if(mClipBoard != null) {
            mClipBoard.thisFinalize();
            mClipBoard = null;
        }
        
        if (m_bBroadcastMode) {
            terminateBroadcastMode();
        }
        
        // The current viewer is cleared here only when ctx_finish did not already do it.
        if(!mbFinishCalled) {
            MyApplication.getInstance().setCurrentViewer(null);
            MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        }
        Utils.unbindDrawables(findViewById(R.id.root_view));
        
        System.gc();
    }
    public void onSettingActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("key_version", Activity.getString(this, R.string.engine_version));
        intent.putExtra("key_interanl_mode", true);
        startActivityForResult(intent, 13);
    }
    @Override
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);
        // The interface handle and the listener are attached again before any result is handled.
        mEvInterface.SetInterfaceHandleAddress( GetInterfaceHandle() );
        setEvListener();
        
        if(data != null) {
            if(data.getBooleanExtra("SdCardUnMounted", false)) {
                CMLog.d("EvBaseViewerActivity", "OnActivityReult SdCardUnMounted");
                isSdCardAction(Intent.ACTION_MEDIA_UNMOUNTED);
            }
        }
                
        // Request 15 cancels and requests print again whatever the result code is.
        if(requestCode == 15) {
            EvInterface.getInterface().ICancel();
            RequestViewerPrint();
        } else if(requestCode == 62) {
            this.onSendEMailEnd();
        }
        // -1 is Activity.RESULT_OK. The cases below run only on success.
        if( resultCode == -1 )
        {
            switch( requestCode )
            {
            case 6:
                RequestThumbnail(data);
                break;
            case 7:
                ReqeustViewerBookClip(data);
                break;
            case 13:
                setResultFromSettingActivity();
                break;
            case 30:
                bEncryptDoc = true;
                onResultPassWordActivity(data);
                break;
            case 60:
                onStartBroadcast();
                break;
            // To change the broadcast document, the server is told, and the launcher is started as
            // broadcast master with the new file. Sync extras are copied only when the service
            // type is not -1. m_bBroadcastChange is set before onEndBroadcast so that the temp
            // files survive.
            case 61:
                String filePath = data.getStringExtra("key_broadcast_file_path");
                BCConfig.setFilePath(filePath);
                ServerCommandManager.getInstance().sendChangeDocument();
                Intent intent = new Intent(this, OfficeLauncherActivity.class);
                intent.putExtra("key_filename", filePath);
                intent.putExtra("key_broadcast_mode", true);
                intent.putExtra("key_broadcast_master", true);
                mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
           
                if (mSyncFileServiceType != -1) {
                    mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
                    mSyncFilePath = data.getStringExtra("key_sync_file_path");
                    mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
                    mSyncFileId = data.getStringExtra("key_sync_file_id");
                    mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
                    mSyncFileContentSrc = data.getStringExtra("key_contentsrc");
                    mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                    mSyncFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);
                    mSyncFileSize = data.getLongExtra("key_sync_size", 0);
                    
                    intent.putExtra("key_sync_current_file", mSyncAbsolutePath);
                    intent.putExtra("key_sync_file_path", mSyncFilePath);
                    intent.putExtra("key_sync_target_id",mSyncFileTargetId);
                    intent.putExtra("key_sync_file_id",mSyncFileId);
                    intent.putExtra("key_sync_storage_id",mSyncFileStorageId);
                    intent.putExtra("key_contentsrc",mSyncFileContentSrc);
                    intent.putExtra("key_sync_service_type",mSyncFileServiceType);
                    intent.putExtra("key_sync_updatetime",mSyncFileUpdatTime);
                    intent.putExtra("key_sync_size", mSyncFileSize);
                }            
                Activity.startActivity(this, intent);
                m_bBroadcastChange = true;
                onEndBroadcast();
                break;
            }
        }
        // FV13 print chooser results: OK stores the chosen intent and shows dialog 30. Any other
        // result, or request 7369332, asks the helper to print again.
        if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13") == true) {
            switch( requestCode ) {
            case 6516850:
                switch (resultCode) {
                case -1:
                    if(mEvPrintHelper != null) {
                        mEvPrintHelper.setChooseIntent((Intent) data);
                        showDialog(30);
                    }
                    break;
                default:
                    if(mEvPrintHelper != null) {
                        mEvPrintHelper.onRequestViewerPrint(true, false);
                    }
                    break;
                }
                break;
            case 7369332:
            {
                if(mEvPrintHelper != null) {
                    mEvPrintHelper.onRequestViewerPrint(true, false);
                }
            }
            break;
            default:
            	break;
            }
        }
    }
    
}
