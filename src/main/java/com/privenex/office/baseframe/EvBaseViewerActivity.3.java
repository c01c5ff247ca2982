package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.DlgFactory;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Office Editor, Viewere Activity 공통 기능 구현
 * BaseActivity 를 상속하고 기본 글로벌 옵션을 구현 한다.
 */
public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener, EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE, E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE {

    /**
     * Bundle keys read by the handlers of messages built with fillMsg.
     */
    protected static final String       searchResultCode    = new String( "SEARCH_RESULT_CODE" );
    protected static final String       searchContent       = new String( "SEARCH_CONTENT" );
    protected static final String       dialogId            = new String( "DIALOG_ID" );

    protected EvBaseView                mView;
    public EvInterface                  mEvInterface;

    protected boolean                   mbLoadComplete;
    protected boolean                   mbLoadFail;
    private boolean                     mbStartFindText;
    protected boolean                   mbIsPaused;

    private int                         mViewSearchMode;

    private EditText                    mFindText;

    public int                          mDocExtensionType;
    protected boolean                   mbSaveing;
    protected boolean                   mbSaveAndFinish;
    protected int                       mInternalCmdType;

    private AlertDialog                 mPrintPrevDlg;
    public EvPrintHelper                mEvPrintHelper;

    protected static AlertDialog        mErrorAndClosePopup = null;

    public MainActionBar                mMainActionBar;
    protected boolean                   mCheckOriginalKeep;
    private String                      mThumbnailPath;
    private String                      mThumbnailFileName;
    protected boolean                   mRequestThumbnailOnSave;
    public int                          mDocType;

    protected boolean                   m_bBroadcastMode;

    protected String                    mSyncFileStorageId;
    protected int                       mSyncFileServiceType;
    protected String                    mSyncAbsolutePath;
    protected long                      mSyncFileUpdatTime;

    public int                          mAutoSaveTest;

    private Bitmap                      mThumbnail;
    protected boolean                   bEncryptDoc;

    public Bitmap[]                     mThumbnailChart;
    protected int                       mnSaveThumbOption;
    protected String                    mstrOpenFilePath;
    protected String                    mstrRequestThumbnailPath;
    public boolean                      mIsContentSearch;

    public final Handler                messageHandler;
    private Handler                     mBroadcastHandler;

    /**
     * Clearing the flag makes the next processLoadComplete call run the first-load work again.
     */
    @Override
    public void OnCloseDoc() {
        mbLoadComplete = false;
    }

    @Override
    public Bitmap GetThumbnailBitmap(int anPageNum, int anWidth, int anHeight) {
        CMLog.w("EvBaseViewerActivity", "GetThumbnailBitmap()");
        return null;
    }

    @Override
    public void OnDrawThumbnailBitmap(int anPageNum) {
        CMLog.w("EvBaseViewerActivity", "OnDrawThumbnailBitmap()");
    }

    /**
     * Returns null when either size is 0. Otherwise it creates the bitmap the engine draws into,
     * kept in mThumbnail. RGB_565 uses 2 bytes per pixel, so 200x300 takes 120,000 bytes.
     */
    @Override
    public Bitmap GetPageThumbnailBitmap(int anPageNum, int anWidth, int anHeight) {
        if (anWidth == 0 || anHeight == 0)
            return null;

        CMLog.d("EvBaseViewerActivity", "GetPageThumbnailBitmap Page = " + anPageNum + " Width = " + anWidth + " Height = " + anHeight);

        mThumbnail = Bitmap.createBitmap(anWidth, anHeight, Bitmap.Config.RGB_565);
        return mThumbnail;
    }

    @Override
    public void OnDrawGetPageThumbnail(int anPageNum) {
        CMLog.d("EvBaseViewerActivity", "OnDrawGetPageThumbnail()");
        CMLog.d("EvBaseViewerActivity", "mstrOpenFilePath = " + mstrOpenFilePath);
        CMLog.d("EvBaseViewerActivity", "mstrRequestThumbnailPath = " + mstrRequestThumbnailPath);

        // A request path under the app's template cache folder is replaced by the opened file's
        // path, so the thumbnail record is stored against the opened file rather than the template
        // copy.
        if (mstrRequestThumbnailPath.startsWith("/data/data/com.privenex.polarisoffice5/cache/template")){
            mstrRequestThumbnailPath = mstrOpenFilePath;
        }

        if (mThumbnailPath != null && mThumbnailPath.length() != 0) {
            byte[] buf = null;
            // When the file was opened in memory, the thumbnail bytes come from the engine's
            // memory file. Otherwise they are read from the file system.
            if (InterfaceManager.getInstance().isMemoryOpen()) {
                buf = mEvInterface.IGetMFileData(mThumbnailPath + "/" + mThumbnailFileName);
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(mThumbnailPath + mThumbnailFileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    CMLog.w("EvBaseViewerActivity", "Tried to get a thumbnail from \"" + mThumbnailPath + "\"");
                    // If the thumbnail file is missing, nothing is written to the thumbnail
                    // database.
                    return;
                }

                try {
                    buf = new byte[fis.available()];
                    fis.read(buf);
                } catch (IOException e) {
                    e.printStackTrace();
                    // 파일 읽기에 문제가 발생하면 섬네일 정보를 얻어 올 수 없음.
                    try {
                        fis.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                    // On a read failure the stream is closed and no database record is written.
                    return;
                }

                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String strDocumentTitle = "";
            String strDocumentAuthor = "";
            String strLastModifiedBy = "";

            int nPageCount = 0;
            int nWordCount = 0;

            // The other branch reads only title and author through the PDF getters. Last modifier
            // stays empty, and the page and word counts stay 0.
            if (mDocExtensionType != 6) {
                EV.SUMMARY_DATA summaryData = mEvInterface.IGetSummaryData();
                strDocumentTitle = summaryData.szTitle;
                strDocumentAuthor = summaryData.szAuthor;
                strLastModifiedBy = summaryData.szModifiedBy;
                nPageCount = summaryData.nPage;
                nWordCount = summaryData.nWords;
            } else {
                strDocumentTitle =  mEvInterface.IGetPDFTitle();
                strDocumentAuthor =  mEvInterface.IGetPDFAuthor();

                // Null title or author values are stored as empty strings.
                strDocumentTitle = ( strDocumentTitle == null ) ? "" : strDocumentTitle;
                strDocumentAuthor = ( strDocumentAuthor == null ) ? "" : strDocumentAuthor;
            }

            ThumbnailManager thumbnailManager = ThumbnailManager.getInstance(this);
            // Any service type other than -1 stores the record under the sync path, update time
            // and storage id instead of the request path.
            if (mSyncFileServiceType != -1) {
                thumbnailManager.InsertFileInfoToDB(mSyncAbsolutePath, mSyncFileUpdatTime, mSyncFileServiceType,
                        mSyncFileStorageId, buf, strDocumentTitle, strDocumentAuthor, strLastModifiedBy, nPageCount, nWordCount);
            } else {
                thumbnailManager.InsertFileInfoToDB(mstrRequestThumbnailPath, buf, strDocumentTitle, strDocumentAuthor,
                        strLastModifiedBy, nPageCount, nWordCount);
            }

            // For document type 2 the flag was deliberately left set in processLoadComplete. It is
            // cleared here, after the thumbnail is stored, and the current zoom ratio is
            // reapplied, except when the activity closes after saving.
            if ( mDocType == 2 && mRequestThumbnailOnSave && !mbSaveAndFinish ) {
                mRequestThumbnailOnSave = false;

                // ISetZoom is called directly only on the main looper. From any other thread,
                // message 806 is posted to messageHandler instead.
                if ( Looper.myLooper() == Looper.getMainLooper() ) {
                    EV.CONFIG_INFO config = mEvInterface.IGetConfig();
                    mEvInterface.ISetZoom( 0, config.nZoomRatio, 0, 0, 0, 0, 0, 0, 0, 0, 0 );
                } else {
                    messageHandler.sendEmptyMessage( 806 );
                }
            }
        }
    }

    @Override
    public Bitmap GetChartThumbnailBitmap(int anIndex, int anWidth, int anHeight) {
        if (anWidth == 0 || anHeight == 0)
            return null;

        // anIndex must lie within mThumbnailChart. The slot is overwritten with a new bitmap on
        // each call.
        mThumbnailChart[anIndex] = Bitmap.createBitmap(anWidth, anHeight, Bitmap.Config.RGB_565);

        return mThumbnailChart[anIndex];
    }

    @Override
    public void OnDrawGetChartThumbnail(int anIndex) {
    }

    @Override
    public Bitmap GetBitmap(int width, int height, boolean isNotUsedSmoothRender) {
        // Every bitmap request from the engine first goes through load-complete handling, which
        // does its one-time work only on the first call.
        processLoadComplete();
        return mView.getBitmap(width, height, isNotUsedSmoothRender);
    }

    /**
     * Work inside the first block runs once per load, while mbLoadComplete is false. The
     * thumbnail-on-save part runs on every call while it is requested.
     */
    public void processLoadComplete() {
        // 이번 호출에서 로딩 완료 처리를 했는지 여부
        boolean bFirstLoad = false;
        if (!mbLoadComplete) {
            bFirstLoad = true;
            mbLoadComplete = true;
            setSheetTitle( 0 );

            checkProtectDocument();

            // The storage check applies only to vendor FV13 and to files without a sync service.
            // Message 804 is sent 50 ms later.
            if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13") && mSyncFileServiceType == -1) {
                if (!FileUtils.isSufficientStorage(mstrOpenFilePath))
                    messageHandler.sendEmptyMessageDelayed(804, 50);
            }

            // The device resolution is set only while the activity is not paused.
            if (!mbIsPaused) {
                setDeviceResolution();
            }

            // 미리보기가 오픈중이면 닫음.
            if (mPrintPrevDlg != null) {
                if (mPrintPrevDlg.isShowing())
                    removeDialog(27);
            }

            // During a content search the progress dialog is left open.
            if ( !mIsContentSearch ) {
                DlgFactory.getInstance().dismisProgress(this, 9);
            }
            mView.OnLoadComplete();

            // The autofit preference defaults to true when unset. It never applies to document
            // type 2.
            if ( CMModelDefine.B.USE_SETTING_AUTOFIT() && RuntimeConfig.getInstance().getBooleanPreference(this, 14, true)
                    && mDocType != 2 ) {
                mEvInterface.ISetViewMode( 4 );
            }

            // This runs after the autofit step, so internal command type 1 overrides it: type 3
            // gets view mode 4 and type 1 gets view mode 1.
            if( mInternalCmdType == 1 ) {
                if ( mDocType == 3 ) {
                    mEvInterface.ISetViewMode( 4 );
                }
                else if ( mDocType == 1 ) {
                    mEvInterface.ISetViewMode( 1 );
                }
            }

            ThumbnailManager instance = ThumbnailManager.getInstance(this);
            // Page thumbnails are refreshed only for non-PDF-branch documents reported as
            // modified, only for command types 0 or -1, and never for encrypted documents.
            if (mDocExtensionType != 6 && instance.isModified(mstrOpenFilePath)) {
                if ( mInternalCmdType == 0 || mInternalCmdType == -1 ) {
                    CMLog.w("EvBaseViewerActivity", "prcessLoadComplete : Document was modified, Call getPageThumbnail()");
                    if (!bEncryptDoc)
                        getPageThumbnail();
                }
            }
        }

        if (mRequestThumbnailOnSave) {
            CMLog.w("EvBaseViewerActivity", "prcessLoadComplete : Saved, Call getPageThumbnail()");

            // Document type 2 keeps mRequestThumbnailOnSave set so that OnDrawGetPageThumbnail can
            // still see it and reapply the zoom.
            if (mDocType != 2) {
                mRequestThumbnailOnSave = false;
            }

            // Posting defers the thumbnail request until the current engine callback returns. It
            // is skipped for synced files.
            if (mSyncFileServiceType == -1)
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getPageThumbnail(mnSaveThumbOption);
                    }
                });
        }
        // The action bar setup uses bFirstLoad, so it runs once per load and not on later save
        // callbacks.
        if (bFirstLoad && (mDocType == 1 || mDocType == 3 || (CMModelDefine.B.USE_HWP_EDIT_SUPPORT() && mDocType == 6))) {
            final MainActionBar mainActionBar = getMainActionBar();
            if (mainActionBar != null) {
                naviScreenActionbar(mainActionBar.mFirstSet);
                mainActionBar.changeActionBarMode(mainActionBar.mFirstSet == 1, false);
            }
        }
    }

    public void naviScreenActionbar(int set) {
        if (m_bBroadcastMode)
            return;
        if (mAutoSaveTest == 4 || !mCheckOriginalKeep)
            return;
    }

    @Override
    public void OnTotalLoadComplete() {
        if (mMainActionBar != null)
            mMainActionBar.setOnTotalLoadComplete();
        CMLog.v("***", "setOnTotalLoadComplete:"+System.currentTimeMillis());
        // A broadcast slave resumes its client 500 ms after the full load. The handler is bound to
        // the calling thread's looper.
        if (isBroadcastSlave()) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ClientCommandManager.getInstance().setBroadcastHandler(mBroadcastHandler);
                    ClientCommandManager.getInstance().resumeClient();
                }
            }.sendEmptyMessageDelayed(0, 500);
        }
    }

    @Override
    public void OnLoadFail(int anErrorCode) {
        mbLoadFail = true;

        // 프린트 미리보기로 열려진 경우.
        if ( mView != null && mView.isPrintMode()) {
            mEvPrintHelper = null;
            mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
            removeDialog(27);
            mView.setPrintMode(false);

        // 문서 열때(일반)
        } else {
            // 종료 메시지 전송
            Message msg = fillMsg( 3, dialogId, 9, null, 0 );
            messageHandler.sendMessage( msg );
        }

        // 에러 메시지 구성
        int erroCodeStringId = R.string.dm_file_open_err;
        // Unlisted error codes keep the generic open error string.
        switch( anErrorCode ) {
            case -33:   erroCodeStringId = R.string.po_already_open; break;
            case -7:    erroCodeStringId = R.string.dm_document_edit_protect; break;
            case -5:    erroCodeStringId = R.string.dm_open_password_error; if(mDocType == 5) { mMainActionBar.setPassWordStyle(); } break;
            case -4:
            case -1:
            case 0:     erroCodeStringId = R.string.dm_file_open_err; break;
            case -3:
            case -2:    erroCodeStringId = R.string.dm_file_open_err; break;
            default: break;
        }
        // Password 오류인 경우
        if ( anErrorCode == -5 || -22 == anErrorCode) {
            if ( mAutoSaveTest != 4 ) {
                if ( -22 == anErrorCode ) {
                    OnPassWordActivity(true);
                    return;
                }
                OnPassWordActivity(false);
                return;
            }

            // 자동 저장 테스트: 로그를 남기고 종료
            String szMsgPath = (mstrOpenFilePath);
            int nPos = szMsgPath.lastIndexOf('/')    ;
            String szDirPath = szMsgPath.substring(0,nPos);
            // The path must contain '/'. The file name keeps its leading slash, so
            // "/sdcard/a/b.docx" gives directory "/sdcard/a" and name "/b.docx".
            String szFileName = szMsgPath.substring(nPos, szMsgPath.length());

            FileWriter logFileWriter = null;
            try {
                // The second argument opens the log in append mode, so entries accumulate across
                // runs.
                logFileWriter = new FileWriter(szDirPath + "/AutoSaveLOG.txt", true) ;
                logFileWriter.append( "[AutoSave][" + szFileName + "][Can't save document type]" + "\n" );
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                try {
                    if ( logFileWriter != null )
                        logFileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            RuntimeConfig.getInstance().setIntPreference(this, 214 , 1 );
            finish();
        }
        // 최근문서 목록에서 삭제
        RecentFileManager.getInstance().deleteFile( this, mstrRequestThumbnailPath );

        // 메시지 띄우고 액티비티 종료
        AlertErrorAndCloseDlg( erroCodeStringId );
    }

    /**
     * Both OK and cancel finish the activity, and outside touches are ignored. The dialog is kept
     * in a static field shared by all instances.
     */
    protected void AlertErrorAndCloseDlg( int nStringId ) {
        String szMsg = Activity.getResources(this).getString( nStringId );
        AlertDialog.Builder builder = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
        }
        else
            builder = new AlertDialog.Builder(this);
        builder.setMessage( szMsg );
        builder.setCancelable( true );
        builder.setPositiveButton( Activity.getResources(this).getString(R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        // 검색 키 입력은 무시한다.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first press of the search key is consumed, so it cannot cancel or act
                // on the dialog. Repeats fall through.
                if(keyCode==KeyEvent.KEYCODE_SEARCH && event.getRepeatCount()==0)
                    return true;
                return false;
            }
        });

        mErrorAndClosePopup = builder.create();
        mErrorAndClosePopup.setCanceledOnTouchOutside(false);
        mErrorAndClosePopup.show();
    }

    @Override
    public void OnPageMove(int anCurrentPage, int anTotalPage, int anErrorCode) {
        // Error code 6 only adds a loading toast. The page info timer and sheet title are updated
        // in every case.
        if ( anErrorCode == 6 ) {
            Toast.makeText(this, Activity.getResources(this).getText( R.string.dm_progress_loading ), Toast.LENGTH_SHORT).show();
        }
        mView.mCallBackID = 11;
        getScreenView().setPageInfoTimer();
        setSheetTitle( anCurrentPage );
    }

    /**
     * Unknown resource ids return null.
     */
    @Override
    public String OnGetResID(int anResID) {
        String szResStr = null;
        switch(anResID) {
            case 1:
                szResStr = Activity.getResources(this).getString(R.string.po_new_ppt_add_title);
                break;
            case 2:
                szResStr = Activity.getResources(this).getString(R.string.po_new_ppt_add_subtitle);
                break;
            case 3:
                szResStr = Activity.getResources(this).getString(R.string.po_new_ppt_add_text);
                break;
            case 4:
                szResStr = Activity.getResources(this).getString( R.string.dm_text_input );

                break;
            default:
                break;
        }
        return szResStr;
    }

    @Deprecated
    @Override
    public void OnProgressStart(int anType) {
    }

    @Deprecated
    @Override
    public void OnProgress(int anType, int anPercent) {
    }

    /**
     * The message comes from messageHandler's pool, so its target is messageHandler. A null key
     * skips that entry. For example, fillMsg(3, dialogId, 9, null, 0) carries only DIALOG_ID=9.
     */
    protected Message fillMsg( int msgId, String keyName1, int value1, String keyName2, int value2 ) {
        Message msg = messageHandler.obtainMessage();
        msg.what = msgId;
        Bundle bundle = new Bundle();
        if ( keyName1 != null )
            bundle.putInt( keyName1, value1 );
        if ( keyName2 != null )
            bundle.putInt( keyName2, value2 );
        msg.setData( bundle );
        return msg;
    }

    /**
     * 검색 상태 메시지 처리
     */
    @Override
    public void OnSearchMode(int anMode, int anCurrentPage, int anTotalPage, int anResult) {
        CMLog.d("EvBaseViewerActivity", "OnSearchMode nReuslt = " + anMode);
        Message msg = null;
        switch (anMode) {
            case 0:
                Toast.makeText( this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT ).show();
                mViewSearchMode = anMode;
                msg = fillMsg( 1, searchResultCode, 2, searchContent, R.string.dm_result_search_fail );
                messageHandler.sendMessage( msg );
                break;
            case 1:
                mViewSearchMode = anMode;
                messageHandler.sendMessage( fillMsg( 1, searchResultCode, 1, null, 0 ) );
                // Mode 1 requires mFindText to be set.
                EvUtil.hideIme( this, this.mFindText.getWindowToken() );
                break;
            case 2:
                Toast.makeText( this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT ).show();
                mViewSearchMode = anMode;
                msg = fillMsg( 1, searchResultCode, 2, searchContent, R.string.dm_result_search_fail );
                messageHandler.sendMessage(msg);
                break;
            case 3:
                mViewSearchMode = anMode;
                // Mode 3 sends message 2 with no data after 800 ms.
                messageHandler.sendEmptyMessageDelayed( 2, 800 );
                break;
            case 16:
                mViewSearchMode = anMode;
                msg = fillMsg( 1, searchResultCode, 16, searchContent, R.string.dm_result_search_end );
                messageHandler.sendMessage(msg);
                break;
            case 49:
                CMLog.d("EvBaseViewerActivity", "nReplaceAllCount = " + anResult);
                msg = this.fillMsg( 1, searchResultCode, 49, searchContent, anResult );
                messageHandler.sendMessage(msg);
                break;
            case 50:
                // Modes 50 and 51 always pass 1 as the content value.
                msg = fillMsg( 1, searchResultCode, 50, searchContent, 1 );
                messageHandler.sendMessage(msg);
                break;
            case 51:
                msg = fillMsg( 1, searchResultCode, 51, searchContent, 1 );
                messageHandler.sendMessage(msg);
                break;
            case 80:
                mViewSearchMode = anMode;
                // Mode 80 reports through result code 2, the same code as a failed search, but
                // with the limit-exceeded string.
                msg = fillMsg( 1, searchResultCode, 2, searchContent, R.string.dm_replaceall_exceed_limit );
                messageHandler.sendMessage(msg);
                break;
            default:
                break;
        }

        mbStartFindText = true;
    }

    @Override
    public void OnTerminate() {
        // 인쇄 미리보기가 활성화된 경우.
        if( mView != null && mView.isPrintMode()) {
            mEvPrintHelper = null;
            mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
            removeDialog(27);
            mView.setPrintMode(false);

            // 문서 열때.
        } else {
            messageHandler.sendMessage( fillMsg( 3, dialogId, 9, null, 0 ) );
        }
        // The dialog is shown 100 ms later. During a save it reports a truncated document and
        // clears the saving flag. Otherwise it reports a memory error, and progress dialog 10 is
        // dismissed after a further 2 seconds.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                // 저장하는 경우
                if ( mbSaveing ) {
                    AlertErrorAndCloseDlg( R.string.dm_open_document_truncated );
                    mbSaveing = false;
                } else {
                    // 2초 뒤에 프로그래스 다이얼로그 종료.
                    new Handler().postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            DlgFactory.getInstance().dismisProgress(EvBaseViewerActivity.this, 10); }
                    }, 2000 );
                    // 앱이 메모리 부족으로 종료됩니다.
                    AlertErrorAndCloseDlg( R.string.dm_extract_err_memory );
                }
            }
        }, 100 );

    }

}
