/*
 * Editor base activity on top of the viewer activity. It turns the document engine's callbacks
 * (save finished, core notices, undo, object points, spell words) into UI updates. It starts the
 * child screens for save, Save As, PDF export, print, picture, video, table, hyperlink, chart,
 * colour and layout, and routes their results back through ctx_onActivityResult by request code
 * into engine calls on mEvInterface. Save state lives in shared flags (mbSaveing, mbIsSavedAs,
 * mFileSaveAs, mbPdfExport, mTempSaveMode, mIsBackPressSave, mSaveWebStorage) that the starting
 * methods set before the engine writes and OnSaveDoc reads and clears when it reports back.
 * Pictures are decoded and shrunk, often on worker threads, then handed to mExternalHandler for
 * insertion on the UI thread. A one-shot temp save timer, restarted on every touch, saves modified
 * documents under TEMP_SAVE_PATH, and the back key and keyboard shortcuts are dispatched here too.
 */
package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.FrameLayout;

import citrix.android.app.Activity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.define.FMDefine;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.ShapeDrawingView;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;
import com.privenex.polarisoffice5.panel.EditPanelInsertShape;
import com.privenex.polarisoffice5.panel.EditPanelInsertSymbol;
import com.privenex.polarisoffice5.panel.EditPanelShapeReplace;

import java.io.File;
import java.util.Locale;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice5.common.ExportToPdf;
import com.privenex.polarisoffice5.common.InsertImageActivity;
import com.privenex.polarisoffice5.common.InsertTableActivity;
import com.privenex.polarisoffice5.common.ResizeImageActivity;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.print.PrintActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Hashtable;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice5.common.ColorPickerActivity;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.InsertHyperlinkActivity;
import com.privenex.polarisoffice5.common.RotateObjActivity;
import com.privenex.polarisoffice5.common.SplitCellActivity;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import citrix.android.content.ContentResolver;
import com.privenex.polarisoffice5.common.VideoFrameLayout;
import android.view.View;
import com.privenex.polarisoffice4.api.interfaces.IUserConfig;
import com.privenex.polarisoffice5.MyApplication;
import java.io.InputStream;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.polarisoffice5.common.ExternalCallManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import com.privenex.polarisoffice5.common.ChartDataActivity;
import com.privenex.polarisoffice5.common.ChartListActivity;
import com.privenex.polarisoffice5.common.CommonInputFieldActivity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import com.privenex.common.define.CMDefine;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.polarisoffice5.common.RulerView;
import com.privenex.polarisoffice5.common.SpellCheckPopupWindow;
import com.privenex.polarisoffice5.common.SpellCheckThread;
import com.privenex.polarisoffice5.common.TouchTableMenuWindow;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.porting.PLProject;
import java.io.FileWriter;
import java.util.List;

/**
 * <pre>
 * EvBaseEditorActivity
 *
 * Editor용 BaseActivity
 * 제어기능 - InsertImage, Table등을 구현한다.
 */
public abstract class EvBaseEditorActivity extends EvBaseViewerActivity implements EvListener.EditorListener, E.EV_BORDER_STYLE, E.EV_BORDER_TYPE,
                                                                                E.EV_MASK_ATT, E.EV_EDIT_OBJECT_TYPE, E.EV_WORD_CELL_MERGE_SEP, E.EV_CELL_INSERT_DELETE,
                                                                                E.EV_CELL_INSERT_MODE, E.EV_CELL_DELETE_MODE, E.EV_CARET_MARK, E.EV_BULLETNUMBER_TYPE,
                                                                                E.EV_BULLET_NUMBERING, E.EV_PARAGRAPH_ALIGN, E.EV_INDENTATION, E.EV_REPLACE_TYPE,
                                                                                E.EV_ERROR_CODE, E.EV_STATUS, E.EV_EDIT_CURSOR_MODE, E.EV_CLIPBOARD_MODE, E.EV_REDO_UNDO,
                                                                                E.EV_PARAGRAPH_MASK, E.EV_CHART_BAR_TYPE, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND,
                                                                                E.EV_SHEET_CHART_AXIS, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_STYLE,
                                                                                E.EV_IMAGE_MASK, E.EV_WORD_CELL_EQUAL_WIDTH_HEIGHT, E.EV_ROTATE_TYPE,
                                                                                E.EV_PEN_MODE, E.EV_SELECT_CELL_MODE, E.EV_DOC_TYPE, E.EV_FLICK_MODE, E.EV_SAVE_OPTION
{
    // Control
    private int                 m_nPopupType            = 0;
    /**
     * The message or list popup currently held by the activity; m_nPopupType tells which kind it
     * is (24, 25 and 31 save prompts, 52 email choice, 54 image source list), and onLocaleChanged
     * re-texts it while it is showing.
     */
    private AlertDialog         mMsgPopup;

	// for DropBox
    private boolean             mbPdfExport             = false;                                // Pdf Export 여부
    /**
     * Target path of a pending Save As, set by OnSaveAsDocument; OnSaveDoc and uploadWebStorage
     * read it, and TitleRename makes it the open path and then clears it to null.
     */
    private String              mFileSaveAs             			= null;                                 // SaveAs 파일명.
    /**
     * Output path of the PDF export in progress, taken from key_new_file of the export result; it
     * is set to null before the email-as-PDF progress dialog so dialog 51 falls back to the open
     * document's name.
     */
    private String              mstrPdfExportFilePath   = null;

    // Handler: the Insert cells dialog's choice (50) is inserted in the table; a core notice (602) shows its string, where it has one
    Handler                     mEventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch( msg.what )
            {
                case 50:
                    // The first argument 0 inserts, as opposed to the 1 used by OnDeleteCells;
                    // arg1 carries the option picked in the Insert cells dialog.
                    mEvInterface.ICellInsertDelete(0, msg.arg1);
                    break;
                case 602:
                    // arg2 holds a string resource id; notices queued without one (codes 3, 4 and
                    // 7 in OnCoreNotify) keep the default 0 and show no toast.
                    if( msg.arg2 != 0 )
                        onToastMessage(msg.arg2);
                    break;
            }
        }
    };
    /**
     * Optional callback from the caller of OnSave or setResultSaves; OnSaveDoc sends it message 1
     * after handling a non-email save and then drops it, so it fires at most once per save.
     */
    private Handler             mNewOpenHandler;
    
	/**
	 * Compared by reference with the new configuration's locale, so it starts null and the first
	 * configuration change always counts as a locale change.
	 */
	private Locale              mCurrentLocale			  = null;						// 현재 설정된 Locale.
    
    // Error
    private int                  m_nErrMsgId             = 0;
	
    // 임시 저장 모드
    public boolean mTempSaveMode = false;

    // 저장 완료 후 Activity 종료 여부
     boolean mIsBackPressSave = false;		// 강제 저장 플래그
    
    /**
     * Container and overlay view for shape drawing; the view is created on the first
     * InsertShapeDrawing and reused, added to the layout while drawing and removed again on back,
     * action 80 or endShapeDrawing.
     */
    private FrameLayout 		mShapeDrawingLayout = null;
    private ShapeDrawingView 	mShapeDrawingView = null;

    // Web Storage 저장 여부
    protected boolean mSaveWebStorage;
    /**
     * When true, uploadWebStorage sends the Save As target instead of the open file; the PDF
     * export and Save As results set it for sync-service files, and every upload clears it.
     */
    protected boolean mSaveAsWebStorage;
    
    /**
     * Engine callback when a save ends, with the result code in bOk. It first posts a message for
     * each save progress dialog created in onCreateDialog (11 save, 51 PDF export, 56 auto save),
     * since any of them may belong to this save. Then it either continues an email send or updates
     * paths, thumbnails, recent lists, temp save records and the error toast for an ordinary save.
     */
    @Override
    public void OnSaveDoc(final int bOk)
    {
        messageHandler.sendMessage(fillMsg(3, dialogId, 11, null, 0));
        messageHandler.sendMessage(fillMsg(3, dialogId, 51, null, 0));
        messageHandler.sendMessage(fillMsg(3, dialogId, 56, null, 0));

        // During an email send, 1 and -19 (success and file-not-modified, as the success log below
        // names them) go on to send the saved file; every other code ends the send.
        if( mbSendingEMail == true )
        {
            switch( bOk )
            {
                case 1:
                case -19:
                    onSendEMail(false, 0);
                    // The cloud request reads mbPdfExport, mbIsSavedAs and the paths, which are
                    // still set on the email path.
                    if( DeviceConfig.DropboxDI.USE_DROPBOX_DI() )
                    {
                        requestDeviceSyncCloud();
                    }
                    break;
                default:
                    onSendEMailEnd();
                    break;
            }
        }
        else
        {
            // Save flags and the orientation lock from SaveDocument or OnSaveAsDocument are
            // released before the result switch, so failures release them too.
            mbSaveing = false;
            // A PDF export writes another file, so it does not mark the document itself as saved.
            if( !mbPdfExport )
                mbSaveCheck = true;

            unlockScreenOrientation();

            onAfterSaved();

            switch( bOk )
            {
                case 1:
                case -19:
                {
                    // Save 완료후 MFile 처리
                    if( InterfaceManager.getInstance().isMemoryOpen() )
                    {
                        String path = mstrOpenFilePath;
                        if( mbIsSavedAs )
                        {
                            path = mFileSaveAs;
                            // SaveAs로 경로가 바뀐 경우 이전 MFile 제거
                            if( !mstrOpenFilePath.equals(mFileSaveAs) )
                            {
                                mEvInterface.IRemoveMFile(mstrOpenFilePath);
                            }
                        }
                        else if( mbPdfExport )
                        {
                            path = mstrPdfExportFilePath;
                        }
                        mEvInterface.ISaveMFile(path, mbPdfExport, false);
                    }

                    // Internal command types 1 and 2 go back to 0 after a real save; a temp save
                    // leaves them as they were.
                    if( (mInternalCmdType == 2 || mInternalCmdType == 1) && !mTempSaveMode )
                    {
                        mInternalCmdType = 0;
                    }
                    // WebStorage
                    if( mSaveWebStorage )
                    {
                        uploadWebStorage();
                    }

                    // Once saved, the next OnSave may write the file in place again instead of
                    // being sent to Save As.
                    mCheckOriginalKeep = false;

                    // The thumbnail request follows the file now on disk: the Save As target when
                    // there was one, else the open path.
                    mstrRequestThumbnailPath = mstrOpenFilePath;
                    if (mbIsSavedAs) {
                        CMLog.d("EvBaseEditorActivity", "mFileSaveAs = " + mFileSaveAs);
                        mstrRequestThumbnailPath = mFileSaveAs;
                    }

                    // A thumbnail refresh is requested only for a save that keeps the editor open
                    // and is not a PDF export, and never for extension types 19 and 1.
                    if(!mbSaveAndFinish && !mbPdfExport){
                        CMLog.w("EvBaseEditorActivity", "OnSaveDoc : set to call getPageThumbnail()");
                        if(getDocExtensionType() == 19 || getDocExtensionType() == 1)
                            mRequestThumbnailOnSave = false;
                        else
                            mRequestThumbnailOnSave = true;
                    }

                    // The media scanner is told about the file this save wrote: the export file,
                    // the Save As target or the open file, in the same order of choice as the
                    // memory file step above.
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
                    {
                        if( mbPdfExport )
                        {
                            onMediaDBBroadCast(mstrPdfExportFilePath);
                        }
                        else if( mbIsSavedAs )
                        {
                            onMediaDBBroadCast(mFileSaveAs);
                        }
                        else
                        {
                            onMediaDBBroadCast(mstrOpenFilePath);
                        }
                    }

                    // Cleared after its last reader in this branch; TitleRename decides by
                    // mFileSaveAs, not by this flag.
                    mbIsSavedAs = false;

                    mMainActionBar.showFileName(true);

                    // TitleRename moves mstrOpenFilePath to the Save As target, so the recent and
                    // favourite updates below record the new path.
                    TitleRename();

                    // 클라우드 서비스 파일이 아닌 경우에만 최근/즐겨찾기 DB 갱신
                    if( mstrOpenFilePath != null && mSyncFileServiceType == -1 )
                    {
                        RecentFileManager.getInstance().InsertFileInfoToDB(this, mstrOpenFilePath);
                        FavoriteListManager.getInstance(this).UpdateFileInfoToDB(mstrOpenFilePath);
                    }

                    CMLog.d("EvBaseEditorActivity", "EV_PROCESS_SUCCESS | EV_FILE_NOT_MODEFIED = ");

                    // Open type 0 is what OnSave requires to write in place, so after a real save
                    // the document counts as writable in place even if it was opened with another
                    // type.
                    if( !mTempSaveMode && !mbPdfExport )
                        mView.SetOpenType(0);

                    // The error id is cleared here only; the failure cases below set one. The
                    // export flag is cleared here and again after the switch for every result.
                    mbPdfExport = false;
                    // The error id is reset so the toast check after the switch shows nothing for
                    // a success.
                    m_nErrMsgId = 0;
                    // A save started from the back key finishes the activity, but not while an
                    // upload is pending; in that case resultWebStorage finishes it after the
                    // upload screen returns.
                    if( mIsBackPressSave )
                    {
                        if( mSaveWebStorage == false )
                        {
                            mIsBackPressSave = false;
                            // Finish 처리는 post로 지연
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                });
                        }
                    }
                    // Stores which original document the temp file belongs to, keyed by the temp
                    // path; checkTempFileOpen reads this entry back when a temp file is reopened.
                    if( mTempSaveMode )
                    {
                        CMLog.d("TempSave", "TempSave Complete");
                        RuntimeConfig.getInstance().setStringPreference(this, mTempFilePath, mstrOpenFilePath);
                        mTempSaveMode = false;
                    }
                    break;
                }
                // Failure codes only choose a message id here; the toast is shown after the
                // switch. -16 and -18 both report low storage.
                case -16:
                    CMLog.d("EvBaseEditorActivity", "EV_FILE_CREATE_ERROR = ");
                    m_nErrMsgId = R.string.dm_storage_not_enough;
                    break;

                case -17:
                    CMLog.d("EvBaseEditorActivity", "EV_FILE_WRITE_ERROR = ");
                    m_nErrMsgId = R.string.cm_err_file_write;
                    break;

                case -18:
                    CMLog.d("EvBaseEditorActivity", "EV_FILE_STORAGE_ERROR = ");
                    m_nErrMsgId = R.string.dm_storage_not_enough;
                    break;

                // Vendor FV05 gets its own wording for the memory message.
                case -1:
                    CMLog.d("EvBaseEditorActivity", "EV_MEMORY_ERROR = ");
                    if( CMModelDefine.S.CURRENT_VENDOR().equals("FV05") )
                        m_nErrMsgId = R.string.cm_not_enough_memory_htc;
                    else
                        m_nErrMsgId = R.string.cm_not_enough_memory;
                    break;

                // A repaired page counts as no error, so no toast follows.
                case 48:
                    CMLog.d("EvBaseEditorActivity", "EV_REPAIRED_PAGE = ");
                    m_nErrMsgId = 0;
                    break;

                case 32:
                    CMLog.d("EvBaseEditorActivity", "EV_DOCUMENT_TRUNCATED = ");
                    m_nErrMsgId = R.string.dm_open_document_truncated;
                    break;

                // Any unlisted code shows the generic unknown-error message.
                default:
                    CMLog.d("EvBaseEditorActivity", "EV_INTERNAL_ERROR = ");
                    m_nErrMsgId = R.string.fm_err_unknown;
                    break;
            }

            // Ids stay 0 for success and repaired page, so only real errors toast.
            if( m_nErrMsgId > 0 )
                onToastMessage(m_nErrMsgId);

            mbPdfExport = false;

            // In auto save test mode 4 the activity closes after the save whatever its outcome.
            if( mAutoSaveTest == 4 )
                finishAutoTest();

            // Notifies and releases the waiting handler once the save is fully handled.
            if( mNewOpenHandler != null )
            {
                mNewOpenHandler.sendEmptyMessage(1);
                mNewOpenHandler = null;
            }
        }
    }

    /**
     * A new document goes through the same load-complete path with argument 0; bOk is ignored.
     */
    @Override
    public void OnNewDoc(int bOk) { OnLoadComplete(0); }

    /**
     * Each core notice becomes message 602 on mEventHandler, sent with a 50 ms delay; arg1 keeps
     * the code and arg2 the string id the handler toasts, when there is one.
     */
    @Override public void OnCoreNotify(int nNotifyCode)
    {
        CMLog.v("OnCoreNotify", "code = " + nNotifyCode);
        
        Message msg = mEventHandler.obtainMessage();
        msg.what = 602;
        msg.arg1 = nNotifyCode;
        
        switch( nNotifyCode )
        {
            case 1:
                msg.arg2 = R.string.multi_selection_limit_message;
                mEventHandler.sendMessageDelayed(msg, 50);
                break;
            case 6:
                // Codes 6 and 5 switch the gesture handler into and out of multi-select, only
                // outside viewer mode; in viewer mode nothing is queued.
                if(!mIsViewerMode)
                {
                    mView.mGestureProc.mIsMultiSelectionMode = true;
                    msg.arg2 = R.string.toastpopup_multi_select;
                    mEventHandler.sendMessageDelayed(msg, 50);
                }
                break;
            case 5:
                if( !mIsViewerMode )
                {
                    mView.mGestureProc.mIsMultiSelectionMode = false;
                    msg.arg2 = R.string.toastpopup_single_select;
                    mEventHandler.sendMessageDelayed(msg, 50);
                }
                break;
            // Codes 3 and 4 are forwarded without a string, so the handler shows no toast for
            // them.
            case 3:
                mEventHandler.sendMessageDelayed(msg, 50);
                break;
            case 4:
                mEventHandler.sendMessageDelayed(msg, 50);
                break;

            case 7:
                // Code 7 ends cropping mode only if it was on; otherwise no message is sent at
                // all.
                if( mView.mGestureProc.mIsCroppingMode )
                {
                    mView.mGestureProc.mIsCroppingMode = false;
                    mEventHandler.sendMessageDelayed(msg, 50);
                }
                break;

            case 11:
                msg.arg2 = R.string.dm_not_support_3drotation_and_3dbevel;
                mEventHandler.sendMessageDelayed(msg, 50);
                break;
            case 12:
                msg.arg2 = R.string.dm_not_support_3dbevel;
                mEventHandler.sendMessageDelayed(msg, 50);
                break;
            case 13:
                // HeaderFooter 입력 글자수 초과 알림
                msg.arg2 = R.string.header_footer_textover_message;
                mEventHandler.sendMessageDelayed(msg, 50);
                break;
            // Unlisted codes are only logged.
            default:
                break;
        }
    }

    @Override
    public void OnBookMarkEditorMode(){}

    /**
     * OnCoreNotify 함수 중 2개의 인자를 받는 notify 이벤트.
     * @param nNotifyCode2 notify code
     * @param nData : data
     */
	@Override public void OnCoreNotify2(int nNotifyCode2, int nData) {}
    
    // 엔진의 문서 타입과 확장자 타입이 다르면 맞춘 뒤 false 반환
    public boolean checkDocType()
    {
        boolean bResult = true;
        // Only engine types 3 and 15 are checked, against extension types 2 and 18. Example:
        // engine type 15 with extension type 2 sets mDocExtensionType to 18 and returns false; any
        // other engine type returns true with no change.
        int nDocType = mEvInterface.IGetDocType();

        switch( nDocType )
        {
            case 3:
                if( mDocExtensionType != 2 )
                {
                    bResult = false;
                    mDocExtensionType = 2;
                }
                break;

            case 15:
                if( mDocExtensionType != 18 )
                {
                    bResult = false;
                    mDocExtensionType = 18;
                }
                break;
            default:
                break;
        }
        return bResult;
    }

    /**
     * Web Storage 문서이면 저장 후 업로드하도록 설정한다.
     * @return Web Storage 문서 여부
     */
    private boolean checkWebStorage()
    {
        boolean save = true;
        // A web-storage document has both a sync path and a storage id: it is saved (through Save
        // As unless open type is 0) and mSaveWebStorage makes OnSaveDoc upload it after a
        // successful write. A local document returns false with nothing done.
        if( mSyncFilePath != null && mSyncFileStorageId != null )
        {
            if( mView.GetOpenType() != 0 )
            {
                OnSaveAs();
            }
            else
            {
                SaveDocument(mstrOpenFilePath);
            }
            mSaveWebStorage = true;
        }
        else
        {
            save = false;
        }
        return save;
    }

    /**
     * Web Storage에 저장한다.
     */
    private void uploadWebStorage()
    {
        Intent intent = new Intent(this, FileSyncActivity.class);
        // The uploaded file is the PDF export when one was just made, else the Save As target when
        // mSaveAsWebStorage is set, else the open file.
        final String szFilePath = mSaveAsWebStorage ? mFileSaveAs : mstrOpenFilePath;
        intent.putExtra("key_current_file", mbPdfExport ? mstrPdfExportFilePath : szFilePath);
        intent.putExtra("key_sync_file_path", mSyncFilePath);
        intent.putExtra("key_sync_file_id", mSyncFileId);
        intent.putExtra("key_sync_target_id", mSyncFileTargetId);
        intent.putExtra("key_sync_storage_id", mSyncFileStorageId);
        intent.putExtra("key_sync_service_type", mSyncFileServiceType);
        intent.putExtra("key_saveas", mSaveAsWebStorage);
        // Request 50 comes back through the non-RESULT_OK branch of ctx_onActivityResult, which is
        // the only place resultWebStorage is called.
        startActivityForResult(intent, 50);
        // For a back-key save the flag stays true, which stops OnSaveDoc from finishing the
        // activity; resultWebStorage finishes it instead once the upload returns.
        if( mIsBackPressSave == false )
        {
            mSaveWebStorage = false;
        }
        mSaveAsWebStorage = false;
    }

    /**
     * Web Storage에 저장 후 결과 처리.
     * @param resultCode : 결과 값.
     * @param data : intent 결과 존재.
     */
    private void resultWebStorage(int resultCode, Intent data)
    {
        switch( resultCode )
        {
            case PODefine.Result.RESULT_FILE_SYNC_OK:
                // A successful sync replaces the whole sync identity with the values the sync
                // screen returns, records the synced entry in the recent list and deletes cached
                // web files for that path.
                mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
                mSyncFilePath = data.getStringExtra("key_sync_file_path");
                mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
                mSyncFileId = data.getStringExtra("key_sync_file_id");
                mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
                mSyncFileContentSrc = data.getStringExtra("key_contentsrc");
                mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                mSyncFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);
                mSyncFileSize = data.getLongExtra("key_sync_size", 0);

                getPageThumbnail();

                RecentFileManager.getInstance().InsertFileInfoToDB(this, mSyncAbsolutePath, mSyncFileSize, mSyncFileUpdatTime, mSyncFileServiceType, mSyncFileStorageId,
                        mSyncFileId, mSyncFileTargetId, mSyncFileContentSrc);
                m_nErrMsgId = 0;

                WebFileManager.getInstance(this).deleteWebFiles(mSyncFileServiceType, mSyncFileStorageId, mSyncFilePath);
                break;
            case PODefine.Result.RESULT_FILE_SYNC_CANCEL:
                m_nErrMsgId = R.string.fm_err_canceled_by_user;
                break;
            case PODefine.Result.RESULT_FILE_SYNC_FAIL:
                m_nErrMsgId = R.string.fm_err_unknown;
                break;
            default:
                break;
        }
        // Cancel and failure show their messages; success clears the id so no toast appears.
        if( m_nErrMsgId > 0 )
        {
            onToastMessage(m_nErrMsgId);
        }
        // Completes a back-key save that OnSaveDoc left open for this upload.
        if( mIsBackPressSave )
        {
            mIsBackPressSave = false;
            // Finish 처리는 post로 지연
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    /**
     * Entry point for a plain save. Web-storage documents go through checkWebStorage. Others are
     * written in place only when opened with type 0, memory-opened or in a writable directory, not
     * marked to keep the original and not encrypted; any other case goes to Save As.
     */
    public void OnSave(Handler newOpenHandler)
    {
        // Kept until OnSaveDoc reports the outcome; null means nobody waits for it.
        mNewOpenHandler = newOpenHandler;

        // webStorage save.
        if( checkWebStorage() == false )
        {
            // The soft keyboard is hidden before either the save or the Save As screen appears.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 저장 가능한 경우가 아니면 Save As 처리
            if( (mView.GetOpenType() == 0) &&
                    (InterfaceManager.getInstance().isMemoryOpen() || FileUtils.isSavableDirectory(this, mstrOpenFilePath)) &&
                    !mCheckOriginalKeep && !bEncryptDoc )
            {
                SaveDocument(mstrOpenFilePath);
            }
            else
            {
                OnSaveAs();
            }
        }
    }

    /**
	 * 환경설정 관련 처리 함수.
	 * 
	 */
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		// Locale Change.
		if( mCurrentLocale != newConfig.locale ) {
			mCurrentLocale = newConfig.locale;
			onLocaleChanged();
		}

			// Panels 16, 17 and 19 recompute their grid columns on every configuration change, not
			// only on locale changes; a panel that does not exist or has no grid yet is skipped.
			EditPanelInsertSymbol symbol = (EditPanelInsertSymbol)mMainActionBar.mPanelEditMain.getPanel(16);
			if (symbol != null && symbol.getGridViewArray() != null) {
				symbol.setColumns();
			}
			EditPanelInsertShape shape = (EditPanelInsertShape)mMainActionBar.mPanelEditMain.getPanel(17);
			if (shape != null && shape.getGridViewArray() != null) {
				shape.setColumns();
			}
			EditPanelShapeReplace shapeReplace = (EditPanelShapeReplace)mMainActionBar.mPanelEditMain.getPanel(19);
			if (shapeReplace != null && shapeReplace.getGridViewArray() != null) {
				shapeReplace.setColumns();
			}

		// The super call comes last, after this class has refreshed its own popups and panels.
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Locale이 변경 되었음을 통보받. UI를 갱신한다.
	 */
	private void onLocaleChanged() {
		// Only a showing popup is refreshed; for the save prompts 24, 25 and 31 the message is
		// read again from resources in the new language.
		if (mMsgPopup != null && mMsgPopup.isShowing()) {
			// 메시지 내용.
			switch (m_nPopupType) {
			case 24:
				mMsgPopup.setMessage (Activity.getString(this, R.string.dm_save_changes_conform));
				break;

			case 25:
				mMsgPopup.setMessage (Activity.getString(this, R.string.dm_save_officex_to_office));
				break;

			case 31:
				mMsgPopup.setMessage (Activity.getString(this, R.string.dm_lose_column_information));
			default:
				break;
			}

			// Title String
			mMsgPopup.setTitle (R.string.cm_btn_save);

			// Button String
			mMsgPopup.getButton(AlertDialog.BUTTON_NEGATIVE).setText (R.string.cm_btn_cancel);
			mMsgPopup.getButton(AlertDialog.BUTTON_NEUTRAL).setText (R.string.dm_discard);
			mMsgPopup.getButton(AlertDialog.BUTTON_POSITIVE).setText (R.string.cm_btn_ok);

			// 브로드캐스트.
			if (m_nPopupType == 24 && isBroadcastSlave() == true) {
				String msg = null;
				if (m_bBroadcastChange == true) {
					msg = Activity.getString(this, R.string.bc_msg_change_document) + "\n" + Activity.getString(this, R.string.bc_msg_change_document_save);
				} else {
					msg = Activity.getString(this, R.string.bc_msg_save_confirm);
				}
				
				mMsgPopup.setMessage(msg);
			}

			// EMAIL popup.
			if (m_nPopupType == 52) {
				// The email choice popup is closed and rebuilt through onEmailSendDialog, which
				// reads its list again in the new language.
				mMsgPopup.dismiss();
				mMsgPopup = null;
				m_nPopupType = 0;
				onEmailSendDialog();
			} else if (m_nPopupType == 54) {
				mMsgPopup.setTitle (R.string.popup_str_search);

				// 이미지 List 팝업 인 경우 갱신.
				if (mMsgPopup.getListView() != null && mMsgPopup.getListView().getAdapter() instanceof ImageInsertAdapter) {
					final ImageInsertAdapter aaImageList = (ImageInsertAdapter)mMsgPopup.getListView().getAdapter();
					if (aaImageList != null) {
						aaImageList.notifyDataSetChanged ();
					}
				}
			}
		}
	}

	/**
	 * 백업 파일명이 길면 잘라서 파일 명을 생성하는 처리.
	 * 
	 * @param path
	 *            : 파일 path 얻음
	 * @return 백업 파일명
	 */
	private String backUpFileLengthCheck(String path) {
		// path must contain a '.'; SaveDocument only calls this when the dot is one of the last
		// five characters but not the last one, so the extension has 1 to 4 characters.
		int index = path.lastIndexOf('.');
		String filename = path.substring(0, index);
		String extention = path.substring(index + 1);
		// Example: /a/doc.docx gives /a/doc_backup.docx.
		String saveAsBackupPath = filename + "_backup." + extention;

		int nCount = 1;
		File f = new File(saveAsBackupPath);
		// The length test counts from the last '/' inclusive and allows MAX_FILENAME_LENGTH plus 5
		// characters.
		int nFileNameLength = FMDefine.MAX_FILENAME_LENGTH + 5;

		// A numbered name is searched only when the plain backup already exists or is too long;
		// otherwise the plain backup path is returned as it is.
		if (f.exists() || saveAsBackupPath.length() - saveAsBackupPath.lastIndexOf('/') >= nFileNameLength) {
			// Up to 999 numbered candidates are tried; the empty string comes back when all of
			// them exist.
			while (nCount < 1000) {
				String countString = String.format("(%d)", nCount);


				String fName = f.getName();
				String fExt = "";

				if (!f.isDirectory()) {
					int dotpos = fName.lastIndexOf('.');

					if (dotpos > 0 || fName.length() - dotpos <= 5) {
						fExt = fName.substring(dotpos);
						fName = fName.substring(0, dotpos);
					}

					nFileNameLength = FMDefine.MAX_FILENAME_LENGTH + 5;
				}else{
					nFileNameLength = FMDefine.MAX_FILENAME_LENGTH;
				}

				// When base name, counter and extension together exceed the limit, the base is cut
				// so those three total nFileNameLength characters; _backup is added on top of
				// that.
				int iAllowedLength = nFileNameLength
						- (fName.length() + countString.length() + fExt.length());
				if (iAllowedLength < 0)
					fName = fName.substring(0, nFileNameLength - (countString.length() + fExt.length()));

				// Candidates are built from f's own name, which already ends in _backup. Example:
				// for doc_backup.docx the first candidate is doc_backup_backup(1).docx.
				File temp = new File(f.getParent() + "/" + fName + "_backup" + countString + fExt);
				if (!temp.exists())
					return temp.getAbsolutePath();

				nCount++;
			}
			return "";
		} else {
			return f.getAbsolutePath();
		}

	}

	@Override
	public void OnHidAction(int eev_hid_action) {
	}

		@Override
		public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY param)
		{
			// The engine's object handle points are passed to the screen view unchanged.
			getScreenView().OnObjectPoints(param);
		}

	@Override
	public void OnInsertTableMode() {
	}

	@Override
	public void OnIMEInsertMode() {
	}
	
	@Override
	public void OnUndoOrRedo(final boolean bUndo, final int nAction, final int nPage1, final int nPage2) {

		// Only the shape drawing overlay is redrawn, and only while it is visible; the undo
		// details are not used here.
		if(mShapeDrawingLayout != null && mShapeDrawingView != null)
		{
			if(mShapeDrawingView.isShown())
				mShapeDrawingView.invalidate();
		}
	}

	@Override
	public void OnEditOrViewMode(int bEditMode, int mode_type) {
		// Message 603 with the mode type is put at the front of mEventHandler's queue, ahead of
		// any pending messages.
		final Message msg = mEventHandler.obtainMessage();
		msg.what = 603;
		msg.arg1 = mode_type;
		mEventHandler.sendMessageAtFrontOfQueue(msg);
	}

    /**
     * Set by onCheckTypeSave for extension types 18, 19 and 20; with SAVE_2007 off it makes Save
     * As ask first through dialog 25.
     */
    boolean            mIsDifType = false;        // 확장자 bIsDifType

	/**
	 * File the camera writes to, named tmp_ plus the current milliseconds and .jpg in the external
	 * storage root; OnResultCameraActivity reads it back.
	 */
	private Uri mCameraImageUri;

    /**
     * Set when OnSaveAs opens dialog 31, so that dialog's Save button continues to the Save As
     * screen instead of saving in place.
     */
    private boolean    mbSaveAs = false;

    /**
     * Sent to the Save As screen as key_save_menu: 1 when reached from the Save action, 0 from
     * Save As.
     */
    private int        mSaveMenu = 0;

	//---------------------------------------------------------------------
	// Job Control
	//---------------------------------------------------------------------
	protected void SaveDocument( String strSaveFile ) {
		// Shows save progress dialog 11 and locks rotation; OnSaveDoc unlocks it when the engine
		// reports back.
		showDialog( 11 );
		lockScreenOrientation();

		// With backup preference 12 on and open type 0 or 4, the current file is copied before
		// being overwritten: to a name_backup.ext path when the extension has 1 to 4 characters,
		// else to path.bak.
		if (mView.GetOpenType() == 0 || mView.GetOpenType() == 4) {
			if (RuntimeConfig.getInstance().getBooleanPreference(this, 12, false)) {
				File originFile = new File(mstrOpenFilePath);
				int dotIndex = mstrOpenFilePath.lastIndexOf('.');
				String prepath = (dotIndex > 0 && dotIndex > mstrOpenFilePath.length() - 6 && dotIndex != mstrOpenFilePath.length() - 1)
						? backUpFileLengthCheck(mstrOpenFilePath)
						: mstrOpenFilePath + ".bak";
				File backupFile = new File(prepath);
				copyFile(originFile, backupFile);
			}
		}

		// mbSaveing is set before the engine call so it is already true when OnSaveDoc arrives.
		mbSaveing = true;
		onBeforeSave();

		// Extension types 2, 1 and 5 are saved with option 0, every other type with option 2, the
		// option OnSaveAsDocument uses when pen drawings are included.
		if( mDocExtensionType == 2 || mDocExtensionType == 1 || mDocExtensionType == 5 ) {
			mEvInterface.ISaveDocument( strSaveFile, 0 );
		}
		else {
			mEvInterface.ISaveDocument( strSaveFile, 2 );

		}

		// For a target under the device cloud path the cloud helper is told the file was updated;
		// this is requested right after the save is started, not after OnSaveDoc confirms it.
		if( DeviceConfig.DropboxDI.USE_DROPBOX_DI() && strSaveFile.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()) ){
			DeviceConfig.DropboxDI.requestOperation(EvBaseEditorActivity.this, "FILE_UPDATED", "", strSaveFile);
		}
	}

	/**
	 * Copies srcFile to destFile through file channels after checking free space on the
	 * destination's file system. Returns false on a path StatFs cannot read, on low space or on an
	 * I/O error; the first and last show a toast, low space does not.
	 */
	private boolean copyFile(File srcFile, File destFile) {
		boolean copyState = false;
		FileChannel src = null;
		FileChannel dst = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		StatFs statFs = null;
		int availableBlocks;
		int blockSize;
		try {
			// StatFs throws IllegalArgumentException for a path it cannot read; destFile is then
			// deleted and the copy given up with a toast.
			statFs = new StatFs(destFile.getParent());
			availableBlocks = statFs.getAvailableBlocks();
			blockSize = statFs.getBlockSize();
		} catch (IllegalArgumentException e6) {
			destFile.delete();
			String string2 = Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file);
			Toast.makeText(Activity.getApplicationContext(this), string2, 0).show();
			return false;
		}
		try {
			fis = new FileInputStream(srcFile);
			src = fis.getChannel();
			long size = src.size();
			fos = new FileOutputStream(destFile);
			dst = fos.getChannel();
			// room needed for the copy: size plus 2.5 MB above 5 MB, else size plus half of it
			long copySize = size > 5242880L ? 2621440L + size : size / 2L + size;
			// Example: a 10 MB source needs 13107200 bytes; with 4096-byte blocks, fewer than 3200
			// free blocks deletes the just-created empty destination and returns false.
			if (availableBlocks < copySize / blockSize) {
				destFile.delete();
			} else {
				long start = 0L;
				long tranNum = 0L;
				// transferTo may move fewer bytes than asked, so the loop continues from the
				// returned count, at most 64 KB at a time, until size bytes are written.
				while (start < size) {
					long part = src.transferTo(start, 65536L, dst);
					if (part <= 0L) throw new IOException("source file truncated"); // no data.
					start += part;
					tranNum++;
				}
				copyState = true;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			String string = Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file);
			Toast.makeText(Activity.getApplicationContext(this), string, 0).show();
			copyState = false;
		} finally {
			// Channels and streams are closed in this order whatever happened; a failure while
			// closing makes the result false even after a full copy.
			try {
				if (src != null) {
					src.close();
				}
				if (fis != null) {
					fis.close();
				}
				if (dst != null) {
					dst.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				return false;
			}
		}
		// A finished copy is announced to the media scanner, like a saved document.
		if (copyState && Build.VERSION.SDK_INT >= 11) {
			onMediaDBBroadCast(destFile.toString());
		}
		return copyState;
	}

	/**
	 * After a Save As, makes the new file the open document: title, path, engine extension type
	 * and path bar all switch to mFileSaveAs, which is then cleared. Without a Save As, the
	 * standard UI only shows the title again when the engine reports no unsaved change.
	 */
	private void TitleRename() {
		if (mFileSaveAs != null) {
			mMainActionBar.setTitle(FileUtils.getFileName(mFileSaveAs));
			mstrOpenFilePath = mFileSaveAs;

			mDocExtensionType = mEvInterface.getDocFileExtentionType(mstrOpenFilePath);

			mMainActionBar.showTitle(true);
			mMainActionBar.updateFilePath( mstrOpenFilePath );

			mFileSaveAs = null;
		} else {
			if (CMModelDefine.B.USE_STANDARD_UI()) {
				if ( ! mEvInterface.IDocumentModified_Editor() ) {
					mMainActionBar.showTitle(true);
				}
			}
		}
	}

	/**
	 * Starts a Save As write to strSaveAsFile: progress dialog 11 titled Save As, orientation
	 * lock, the flags OnSaveDoc reads, and save option 2 when pen drawings are included, else 0.
	 */
	public void OnSaveAsDocument( String strSaveAsFile, boolean bSavePendraw ) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("SAVE_AS", true);
		showDialog(11, bundle );
		lockScreenOrientation();

		mbSaveing = true;
		mbIsSavedAs = true;
		mFileSaveAs = strSaveAsFile;

		onBeforeSave();

		if( bSavePendraw )
			mEvInterface.ISaveDocument( strSaveAsFile, 2 );
		else
			mEvInterface.ISaveDocument( strSaveAsFile, 0 );

		// The opened-file registration moves from the old path to the new one right after the save
		// is started, before OnSaveDoc reports whether it succeeded.
		mEvInterface.DeleteOpenedFileList(mstrOpenFilePath);
		mEvInterface.AddOpendFileList(strSaveAsFile, mTempPath);
	}

	/**
	 * Opens the Save As screen after its checks: low storage on vendor FV13 stops with a toast;
	 * with SAVE_2007 off a format needing conversion asks first through dialog 25; vendor FT03
	 * with SAVE_2007 on asks through dialog 31 when the document has complex columns.
	 */
	public void OnSaveAs() {
		// FV13: check free storage for files outside a sync service
		if( CMModelDefine.S.CURRENT_VENDOR().equals("FV13") ) {
			if(mSyncFileServiceType == -1) {
				if( !FileUtils.isSufficientStorage(mstrOpenFilePath) ) {
					mbSaveAndFinish = false;
					onToastMessage(R.string.dm_storage_not_enough, Gravity.CENTER);
					return;
				}
			}
		}

		// Refreshes mIsDifType from the extension type before it is tested below.
		onCheckTypeSave();

		if (!CMModelDefine.B.SAVE_2007()) {
			if( mIsDifType ) {
				// Any showing popup is closed first so dialog 25 is the only one on screen.
				if( mMsgPopup != null && mMsgPopup.isShowing() )
					mMsgPopup.dismiss();
				showDialog( 25 );
				return;
			}
		} else {
			if ( CMModelDefine.S.CURRENT_VENDOR().equals("FT03") && !mIsDifType ) {
				if( mEvInterface.IIsComplexColumn() ) {
					mbSaveAs = true;
					showDialog( 31 );
					return;
				}
			}
		}

		// The keyboard is hidden before the Save As screen starts.
		EvUtil.hideIme( this, mView.getWindowToken() );

		OnSaveAsActivity();
	}

	public void OnSaveAsActivity() {
		// Builds the SaveAsActivity request with code 12; its result goes to setResultSaves after
		// the FV13 storage check.
		int nTypeThis = CheckSaveDocType();
		int nContentMode = 0;
		if( mView.GetOpenType() == 0 ) {
			if (FileUtils.isSavableDirectory(this, mstrOpenFilePath)) {
				// Bit 65536 marks the current directory as writable for a document opened with
				// type 0; the low bits hold the save type. Example: a writable file of save type 2
				// sends 65538.
				nContentMode += 65536;
			}
		}
		nContentMode += nTypeThis;
		Intent intent = new Intent( this, SaveAsActivity.class );
		if (!CMModelDefine.B.SAVE_2007()) {
			if (nTypeThis == 4)
				nTypeThis = 1;
			else if (nTypeThis == 5)
				nTypeThis = 2;
			else if (nTypeThis == 6)
				nTypeThis = 3;
		}
		String strSaveAsFile = new String( mstrOpenFilePath );

		// A file in a directory that cannot be written is offered under the default save folder
		// (preference 15, else the external storage root); a broadcast slave names it after the
		// room title with the save type's extension.
		if ( ! FileUtils.isSavableDirectory(this, mstrOpenFilePath) ) {
			String defaultPath = Environment.getExternalStorageDirectory().toString();
			defaultPath = RuntimeConfig.getInstance().getStringPreference( this, 15, defaultPath );
			if(isBroadcastSlave()) {
				strSaveAsFile = defaultPath +  "/" + BroadcastInfo.getInstance().getRoomTitle() + FileUtils.getFileExtension(nTypeThis, true);
			} else {
				strSaveAsFile = defaultPath +  "/" + FileUtils.getFileName(mstrOpenFilePath);
			}
		}

		intent.putExtra( "key_filename", mDocExtensionType );
		intent.putExtra( "key_current_file", strSaveAsFile );
		intent.putExtra( "key_content_mode", nContentMode );
		intent.putExtra( "key_save_menu", mSaveMenu );
		intent.putExtra( "key_broadcast_mode", m_bBroadcastMode );
		intent.putExtra( "INTCMD", getInternalCmdType());


		// Sync-service documents pass their sync identity to the screen; a local document (type
		// -1) sends none.
		if(mSyncFileServiceType != -1) {
			intent.putExtra( "key_sync_file_path", mSyncFilePath);
			intent.putExtra( "key_sync_target_id", mSyncFileTargetId);
			intent.putExtra( "key_sync_storage_id", mSyncFileStorageId);
			intent.putExtra( "key_sync_service_type", mSyncFileServiceType);
		}

		this.startActivityForResult( intent, 12 );
	}

	/**
	 * Starts ExportToPdf with request 29; ctx_onActivityResult then runs the engine save to the
	 * chosen PDF path. Word documents in web mode are refused with the reflow-text toast, and FV13
	 * stops on low storage as OnSaveAs does.
	 */
	public void OnExportToPdf() {
		// FV13: check free storage for files outside a sync service
		if( CMModelDefine.S.CURRENT_VENDOR().equals("FV13") ) {
			if(mSyncFileServiceType == -1) {
				if( !FileUtils.isSufficientStorage(mstrOpenFilePath) ) {
					mbSaveAndFinish = false;
					onToastMessage(R.string.dm_storage_not_enough, Gravity.CENTER);
					return;
				}
			}
		}

		if (this instanceof WordEditorActivity && mEvInterface.IsWebMode() == 1) {
			onToastMessage(R.string.toastpopup_cannot_pdf_export_for_reflow_text);
			return;
		}

		int nTypeThis = CheckSaveDocType();
		int nContentMode = 0;
		// Unlike Save As, no writable-directory bit is added; the content mode is the save type
		// alone.
		nContentMode += nTypeThis;
		Intent intent = new Intent( this, ExportToPdf.class );
		String strSaveAsFile = new String( mstrOpenFilePath );

		if ( ! FileUtils.isSavableDirectory(this, mstrOpenFilePath) ) {
			String defaultPath = Environment.getExternalStorageDirectory().toString();
			defaultPath = RuntimeConfig.getInstance().getStringPreference( this, 15, defaultPath );
			strSaveAsFile = defaultPath +  "/" + FileUtils.getFileName(mstrOpenFilePath);
		}

		intent.putExtra( "key_filename", mDocExtensionType );
		intent.putExtra( "key_current_file", strSaveAsFile );
		intent.putExtra( "key_content_mode", nContentMode );

		intent.putExtra( "INTCMD", getInternalCmdType());

		if(mSyncFileServiceType != -1) {
			intent.putExtra( "key_sync_file_path", mSyncFilePath);
			intent.putExtra( "key_sync_target_id", mSyncFileTargetId);
			intent.putExtra( "key_sync_storage_id", mSyncFileStorageId);
			intent.putExtra( "key_sync_service_type", mSyncFileServiceType);
		}

		this.startActivityForResult( intent, 29 );
	}


	public void OnPrintActivity() {
		// Printing takes the file path, so a document not yet written to mstrOpenFilePath only
		// gets a notice; otherwise PrintActivity starts with request 15.
		File openFile = new File(mstrOpenFilePath);
		if(!openFile.exists()) {	// the file must exist to be printed
			AlertDialog dialog;
			// From API 11 the themed dialog constructor is used; older releases only have the
			// plain one.
			if ( Build.VERSION.SDK_INT >= 11 ) {
				dialog = new AlertDialog.Builder( this, CMModelDefine.I.DIALOG_THEME() )
						.setTitle(Activity.getString(this, R.string.cm_notification_title))
						.setMessage(R.string.dm_progress_print_notice)
						.setPositiveButton( R.string.cm_btn_ok, null )
						.create();
			} else {
				dialog = new AlertDialog.Builder(this)
						.setTitle(Activity.getString(this, R.string.cm_notification_title))
						.setMessage(R.string.dm_progress_print_notice)
						.setPositiveButton( R.string.cm_btn_ok, null )
						.create();
			}
			dialog.setCanceledOnTouchOutside( false );
			dialog.show();
		} else {
			Intent printActivity = new Intent( this, PrintActivity.class );
			printActivity.putExtra( "key_filename", mstrOpenFilePath );
			this.startActivityForResult( printActivity, 15 );
		}
	}


	public void onCameraActivity()
	{
        // The result comes back as request 14; both 14 and 18 are handled by
        // OnResultCameraActivity, which reads mCameraImageUri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String imgPath = "tmp_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

        mCameraImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imgPath));

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);

        startActivityForResult(intent, 14);
	}

	// "replace" and "blank" select those insert modes; any other type inserts a new image.
	public void OnInsertImageActivity(String type) {
		Intent intent = new Intent( this, InsertImageActivity.class );

		// matches() must match the whole string, so only exactly replace gives type 3 and exactly
		// blank type 5; the screen is started without a result request.
		if ( type.matches("replace") )
			intent.putExtra( "type", 3 );
		else if ( type.matches("blank") )
			intent.putExtra( "type", 5 );
		else
			intent.putExtra( "type", 4 );

		intent.putExtra( "docType", mDocType );
		Activity.startActivity( this, intent );
	}

	/**
	 * Size last offered to a resize screen, capped at 558 per side; OnResultResizeObjActivity
	 * compares the returned size with it to detect that nothing changed.
	 */
	int mOriginalWidth;

	int mOriginalHeight;

	/**
	 * Opens the resize screen (request 27) with the selected object's size capped at 558 per side
	 * and a type by object kind: image for 5 and 13, table with column and row counts for 4, line
	 * for 9, multi for 31, etc otherwise.
	 */
	private void OnResizeObjActivity() {
		// the resize must stay within the frame
		mOriginalWidth	= Math.min(558, mView.GetObjCtrlSize().x);
		mOriginalHeight = Math.min(558, mView.GetObjCtrlSize().y);
		Intent intent = new Intent( this, ResizeImageActivity.class );
		intent.putExtra( "width", mOriginalWidth );
		intent.putExtra( "height", mOriginalHeight);

		switch (getScreenView().GetObjCtrlType()) {
			case 5:
			case 13:
				intent.putExtra( "type", "image" );
				break;
			case 4:
				int[] rowcol = new int[2];
				// The engine fills rowcol with the column count first and the row count second.
				mEvInterface.IGetCurrentTableMaxRowColInfo_Editor(rowcol);
				int col = rowcol[0];
				int row = rowcol[1];
				intent.putExtra( "col", col );
				intent.putExtra( "row", row );
				intent.putExtra( "type", "table" );
				break;
			case 9:
				intent.putExtra( "type", "line" );
				break;
			case 31:
				intent.putExtra( "type", "multi" );
				break;
			default:
				intent.putExtra( "type", "etc" );
				break;
		}

		intent.putExtra( "INTCMD", getInternalCmdType());
		this.startActivityForResult( intent, 27 );
	}

	/**
	 * Tables are resized directly through ISetObjResize. Other objects are skipped when the size
	 * came back unchanged; otherwise their size record (selector 16384) is fetched, given the new
	 * width and height and written back.
	 */
	private void OnResultResizeObjActivity(Intent intent) {
		int width = intent.getIntExtra( "width", 0 );
		int height = intent.getIntExtra( "height", 0 );
		String resultType = intent.getStringExtra("type");
		CMLog.d("####", "OnResultResizeObjActivity : result type : " + resultType);

		if (resultType.equals("table")) {
			mEvInterface.ISetObjResize( width, height );

		} else if(mOriginalWidth == width && mOriginalHeight == height) {
			// size unchanged
		} else {			// Set Resize Image
			Hashtable<Integer, Object> result = EvShapeInterfaceUtil.getShapeInfo(mEvInterface, 16384);
			EV.SHAPE_SIZE saveInfo = (EV.SHAPE_SIZE) result.get(16384);

			if( saveInfo != null ) {
				saveInfo.nWidth = width;
				saveInfo.nHeight = height;
			} else {
				String errMsg = "Size Info is NULL, request Selector = " + 16384;
				// A missing size record is raised as NullPointerException naming the selector.
				throw new NullPointerException(errMsg);
			}

			EvShapeInterfaceUtil.setShapeInfo(mEvInterface, result);
			
		}
	}

	public void OnInsertTableActivity() {
		Intent intent = new Intent( this, InsertTableActivity.class );
		// The current border style id is passed as the table style, replaced by 1 when outside 1
		// to 6; the result comes back as request 5.
		int index = mEvInterface.IGetBorderProperty().nStyleID;
		if ( index < 1 || index > 6 )
			index = 1;
		intent.putExtra( "style_num", index); //default 1
		this.startActivityForResult( intent, 5 );
	}

	/**
	 * Remembered by triggerInsertGallery so onEnableImagePicker can reopen the gallery in the same
	 * mode after request 63.
	 */
	boolean mIsImageReplace;

	DialogInterface.OnClickListener mOnReplaceImageListener;

	/**
	 * True when a picked or captured picture or video should replace the selected object instead
	 * of being inserted; every image and video insert passes it to the engine.
	 */
	public boolean mIsReplace;

	public void OnInsertHyperlinkActivity(String szUrl)
	{
		// Fills the hyperlink screen's type and current values from the selection and starts it
		// with request 20. Types: 1 for an object without a link and 4 with one, 0 for text or a
		// cell without a link and 3 with one. A selection of any other kind returns without
		// opening anything.
		Intent oIntent = new Intent( this, InsertHyperlinkActivity.class );
		
		int nType = getScreenView().GetObjCtrlType();

		if(mDocType == 2)	// sheet document
		{
			boolean bIsHyperlink = true;
			EV.SHEET_HYPERLINK_INFO oHyperlinkInfo = mEvInterface.IGetSheetHyperLinkInfo();
			// A sheet link counts as present only when the info exists and its type is non-zero.
			if(oHyperlinkInfo==null || oHyperlinkInfo.nType == 0)
				bIsHyperlink = false;

			if( nType == 5 ||
				nType == 7 ||
				nType == 6 ||
				nType == 18 ||
				nType == 8)
			{
				int nHyperType = 1;
				if(bIsHyperlink)
				{
					nHyperType = 4;

					oIntent.putExtra( "hyper_url",  oHyperlinkInfo.szHyperLink );
					oIntent.putExtra( "hyper_text", oHyperlinkInfo.szHyperText );
				}
				oIntent.putExtra( "hyper_type", nHyperType );
			}
			else if(1 == nType)
			{
				int nHyperType = 0;
				if(bIsHyperlink)
				{
					nHyperType = 3;

					oIntent.putExtra("hyper_url",  oHyperlinkInfo.szHyperLink );
					oIntent.putExtra("hyper_text", oHyperlinkInfo.szHyperText );
				}
				else
				{
					// An unlinked cell proposes its current text as the link text.
					String str = ((SheetEditorActivity)this).getCellText().toString();
					oIntent.putExtra("hyper_text", str);
				}

				oIntent.putExtra("hyper_type", nHyperType);
			}
			else
			{
				return;
			}
		}
		else
		{
			EV.HYPERLINK_INFO oHyperlinkInfo = mEvInterface.IGetHyperLinkInfo_Editor();
			
			int bCaret = mEvInterface.IGetCaretInfo_Editor().bCaret;

			if( nType == 5 ||
				nType == 7 ||
				nType == 6 ||
				nType == 18 ||
				nType == 8 ||
				nType == 10)
			{
				if(oHyperlinkInfo!=null && oHyperlinkInfo.bUse == 1)
				{					
					oIntent.putExtra("hyper_url",  oHyperlinkInfo.szHyperLink );
					oIntent.putExtra("hyper_type", 4);
				}
				else
				{
					oIntent.putExtra("hyper_type", 1);
				}
			}
			else
			{
				// only for text with a caret or a selection
				if((nType != 0 && nType != 3) || (bCaret != 1 && bCaret != 3 && bCaret != 2))
				{
					return;
				}

				// Case 1 : Insert Hyper Text's link address
				if( oHyperlinkInfo != null && oHyperlinkInfo.bUse == 1)
				{
					String szText = oHyperlinkInfo.szHyperText;
					String szLink = oHyperlinkInfo.szHyperLink;
					// telephone links are not edited here
					if(szLink != null && (szLink.length()) > 0 && 
							!szLink.startsWith("tel:"))
					{
						oIntent.putExtra( "hyper_url",  szLink );
						oIntent.putExtra( "hyper_text", szText );
						oIntent.putExtra( "hyper_type", 3 );
						// bAutoHyper 1 is passed on as hyper_auto true; telephone links skip this
						// block and send no type.
						if( oHyperlinkInfo.bAutoHyper == 1 )
							oIntent.putExtra( "hyper_auto", true );
						else
							oIntent.putExtra( "hyper_auto", false );
					}
				}

				// Case 2 : Insert Text
				else
				{
					// Without a link, the marked text becomes the proposed link text with type 0.
					String szText = EvInterface.getInterface().IGetMarkString();
					oIntent.putExtra( "hyper_text", szText );
					oIntent.putExtra( "hyper_type", 0 );
				}
			}
		}
		
		// The dictionary panel is hidden before the screen opens.
		if(m_DictionaryPanel != null && m_DictionaryPanel.isShown())
		{
			m_DictionaryPanel.hidePanel();
		}
		
		startActivityForResult(oIntent,20);
	}

	public void OnColorPickerActivity(int nType, int nColor) {
		Intent oIntent = new Intent( this, ColorPickerActivity.class );
		oIntent.putExtra("color_type",  nType);
		oIntent.putExtra("color_value", nColor);

		// The result comes back as request 21 to OnResultColorPickerActivity.
		startActivityForResult(oIntent,21);
	}

	private void OnInsertCells() {
		// The dialog answers through mEventHandler message 50, which inserts cells with the chosen
		// option.
		DlgFactory.getInstance().createCellEventDlg(this, 50).setEventHandler(mEventHandler).show();
	}

	public void triggerInsertGallery(boolean aIsReplace) {
		// The mode is stored first so that a retry through onEnableImagePicker on request 63 uses
		// it even when picking is not enabled yet.
		mIsImageReplace = aIsReplace;
		if (Utils.isImagePickEnable(this)) {
			insertGallery(mIsImageReplace);
		}
	}

	private void onEnableImagePicker() {
		if (Utils.isImagePickEnable(this)) {
			insertGallery(mIsImageReplace);
		}
	}

	public void insertGallery(boolean flag) {
		// For a new insert into extension type 19 the picker may offer images and videos (the
		// Utils content intent when there is one); a replace always picks images only. The result
		// comes back as request 17 and is routed by MIME type.
		Intent  oIntent = new Intent(Intent.ACTION_PICK);
		oIntent.setType("image/*");
		if (!flag) {
			mIsReplace = false;
			if (getDocExtensionType() == 19) {
				oIntent.setType("*/*");
				Intent temp = Utils.getImageVideoContentIntent(this);
				if (temp != null) {
					oIntent = temp;
				}
			}
			oIntent.putExtra(Intent.EXTRA_TITLE, Activity.getResources(this).getString(R.string.dm_insert_image));
		} else {
			mIsReplace = true;
			oIntent.putExtra(Intent.EXTRA_TITLE, Activity.getResources(this).getString(R.string.dm_replace_image));
		}
		// With no app to handle the pick intent the request is silently dropped.
		try {
			startActivityForResult(oIntent, 17);
		} catch (ActivityNotFoundException e) {
		}
	}

	public Uri getOutputMediaFileUri(int type){

		// Returns a file URI in Movies/SMW_VIDEO named VID_ plus a yyyyMMdd_HHmmss stamp and .mp4
		// for type 1, creating the folder when needed; any other type or a failed mkdirs gives
		// null.
		Uri fileUri = null;
		String state = Environment.getExternalStorageState();
		if (state == null){
			return fileUri;
		}

		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_MOVIES), "SMW_VIDEO");

		// Create the storage directory if it does not exist
		if (! mediaStorageDir.exists()){
			if (! mediaStorageDir.mkdirs()){
				CMLog.d("EvBaseEditorActivity", "failed to create directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

		if (type == 1) {
			fileUri = Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator +
					"VID_"+ timeStamp + ".mp4"));
		}
		else {
			return null;
		}

		return fileUri;
	}

	public void insertVideoCapture() {
		// Request 37; its result falls back to fileUri when the returned data is missing or not a
		// supported video type.
		Intent oIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		try {
			startActivityForResult(oIntent, 37);
		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}
	}

	public void insertVideoFile() {
		// Local-only video pick with request 38, handled by OnResultRecordingActivity.
		Intent oIntent = new Intent(Intent.ACTION_PICK);
		oIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		oIntent.setType("video/*");
		startActivityForResult(oIntent, 38);
	}

	public void insertCamera()
	{
		// open the default camera
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// create a name for the saved image
		String fileName = "tmp_"+ String.valueOf(System.currentTimeMillis()) +".jpg";

		File newFile = new File(Environment.getExternalStorageDirectory(), fileName);
		mCameraImageUri = Uri.fromFile(newFile);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);

		int nRequestCode = 18;
		startActivityForResult(intent,nRequestCode);
	}

	public void OnInsertImage(String value)
	{
		// Shows the image source list as mMsgPopup with popup type 54, so a locale change can
		// re-title it and reload its labels. replace or blank sets the replace title and
		// mIsReplace; any other value inserts.
		ArrayList<String> items = new ArrayList<String>();

		// init arraylist
		items.addAll(Arrays.asList(Activity.getResources(this).getStringArray(R.array.insert_image_list)));

		ImageInsertAdapter arrayAdapter = new ImageInsertAdapter(this, R.layout.insert_image_list_item, items);
		AlertDialog.Builder builder;

		if (Build.VERSION.SDK_INT >= 11) {
			builder = new AlertDialog.Builder(this,
					CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}

		if(value.matches("replace") || value.matches("blank")) {
			builder.setTitle(R.string.dm_replace_image);
			mIsReplace = true;
		} else {
			builder.setTitle(R.string.dm_insert_image);
			mIsReplace = false;
		}

		builder.setAdapter(arrayAdapter, mOnReplaceImageListener);
		m_nPopupType = 54; 	

		mMsgPopup = builder.create();
		ListView lstView = mMsgPopup.getListView();
		String strColor = Activity.getResources(this).getString(R.color.dlg_divideline_color);
		lstView.setDivider(new ColorDrawable(Color.parseColor(strColor)));
		lstView.setDividerHeight(Utils.dipToPixel(this, 0.5f));
		lstView.setSelector(R.drawable.list_selector_cell_event);

		mMsgPopup.setCanceledOnTouchOutside(false);
		mMsgPopup.show();
	}

	public void OnDeleteCells() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= 11) {
			builder = new AlertDialog.Builder(this,
					CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}

		builder.setTitle(R.string.dm_delete_cells);
		builder.setItems(R.array.deletecell_list, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Items 0 and 1 call ICellInsertDelete with mode 1 and the item index; any other
				// item does nothing.
				switch (which) {
					case 0:
						mEvInterface.ICellInsertDelete(1, 0);
						break;

					case 1:
						mEvInterface.ICellInsertDelete(1, 1);
						break;
				}
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void OnSelectCells() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= 11) {
			builder = new AlertDialog.Builder(this,
					CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}

		builder.setTitle(R.string.dm_select_cells);
		builder.setItems(R.array.selectcell_list, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The list index goes straight to ICaretMark with mode 3.
				mEvInterface.ICaretMark(3, which);
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void OnMergeCells() {
		// Mode 0 with zero counts merges; the split result uses mode 1 with row and column counts.
		mEvInterface.ICellMergeSeparate(0, 0, 0);	// row, col param
	}

	public void OnSplitCellsActivity()
	{
		Intent oIntent = new Intent(this, SplitCellActivity.class);
		startActivityForResult(oIntent,25);
	}

	@Override
	public void onSettingActivity()
	{
		Intent oIntent = new Intent(this, SettingActivity.class);
		oIntent.putExtra( "key_version", Activity.getString(this, R.string.engine_version) );
		oIntent.putExtra( "key_interanl_mode", true );
		startActivityForResult(oIntent, 13);
	}

	private Uri fileUri;

	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Routes child-screen results by request code. RESULT_OK results go to the matching
		// handler; of the other results only Save As (12) and web storage (50) are handled;
		// request 63 retries the image picker whatever the result.
		super.ctx_onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
				case 4:
					OnResultInsertImageActivity(data);
					break;

				case 5:			// Table insert
					OnResultInsertInsertTableActivity(data);	
					break;

				case 14:
					OnResultCameraActivity(data);
					break;

				case 17:		// Gallery image or video insert
					// The MIME type comes from the intent, else from the data string; image types
					// insert a picture, supported video types a video, anything else is ignored.
					String type = data.resolveType(this);
					if (type == null) {
						type = Utils.getMimeInfo(this, data.getDataString()).mimeType;
					}
					if (type != null) {
						if (type.startsWith("image")) {
							OnResultInsertImageActivity(data);
						} else if (type.startsWith("video") && checkSupportInsertVideo(type)) {
							OnResultVideoActivity(data);
						}
					}
					break;
				case 18:		// Camera Image insert
					OnResultCameraActivity(data);
					break;
				case 27:
					OnResultResizeObjActivity(data);
					break;
				case 28:
					OnResultRotateObjeActivity(data);
					break;
				case 32:	// ManualResize Obj Activity
					OnResultManual_resize(data);
					break;

				case 33:
					OnResultPageLayout(data);
					break;

				case 12:
					// Vendor FV13 checks free storage again before the Save As is carried out, as
					// OnSaveAs did before opening the screen.
					if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13") && mSyncFileServiceType == -1 && !FileUtils.isSufficientStorage(mstrOpenFilePath)){
						mbSaveAndFinish = false;
						onToastMessage(R.string.dm_storage_not_enough, Gravity.CENTER);
						return;
					}
					setResultSaves(data, null);
					break;

				case 20:		//Hyperlink
					OnResultInsertHyperlinkActivity(data);
					break;

				case 21:		//ColorPicker 
					OnResultColorPickerActivity(data);
					break;

				case 22:		//InputField 
					OnResultCommonInputFieldActivity(data);
					break;

				case 23:
					OnResultInsertChartActivitry(data);
					break;

				case 24:
					OnResultChartDataActivity(data);
					break;

				case 25:
					OnResultSplitCellActivity(data);
					break;

				case 31:
					onResultWheelButtonActivity(data);
					break;

				case 29:
					// A PDF export to a sync service stores the sync identity and sets both web
					// storage flags, so OnSaveDoc uploads the PDF after a successful write.
					if(data.getStringExtra("key_sync_file_path") != null){
						mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
						mSyncFilePath = data.getStringExtra("key_sync_file_path");
						mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
						mSyncFileId = data.getStringExtra("key_sync_file_id");
						mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
						mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
						mSaveWebStorage = true;
						mSaveAsWebStorage = true;
					}
					// The export is an engine save with the PDF path as target; mbPdfExport makes
					// OnSaveDoc treat the result as an export and keep the document's own saved
					// state.
					mbSaveing = true;
					mbPdfExport = true;
					onBeforeSave();
					mstrPdfExportFilePath = data.getStringExtra("key_new_file");
					showDialog(51);
					// Option 2 is used when pen drawings are to be included, as in
					// OnSaveAsDocument.
					boolean checkOption = Boolean.valueOf(data.getBooleanExtra("key_save_include_pendraw", false));
					if( checkOption)
					{
						mEvInterface.ISaveDocument(mstrPdfExportFilePath, 2);
					}
					else
					{
						mEvInterface.ISaveDocument(mstrPdfExportFilePath, 0);

					}
					// Dropbox API Request
					if(DeviceConfig.DropboxDI.USE_DROPBOX_DI()
							&& mstrPdfExportFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
						DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", mstrPdfExportFilePath);
					}
					break;
				case 36:
					OnResultInsertSymbol(data);
					break;
				case 37:
					if (data != null && checkSupportInsertVideo(data.resolveType(EvBaseEditorActivity.this))) {
						OnResultVideoActivity(data);
					} else {
						OnResultVideoActivity(fileUri);
					}
					break;
				case 38:
					OnResultRecordingActivity(data);
					break;
				default:
					break;
			}		
		}
		else
		{
			switch(requestCode)
			{
				// A cancelled Save As drops a pending back-key save; a broadcast slave whose
				// document changed or whose master ended closes anyway.
				case 12:
					mIsBackPressSave = false;
					if(isBroadcastSlave())
					{
						if(m_bBroadcastChange || m_bBroadcastMasterEnd)
							finish();
					}
					break;

				case 50:		//WebStorage 
					resultWebStorage(resultCode, data);
					break;

				default:
					break;
			}
		}

		// image permission check request
		if (63 == requestCode) {
			onEnableImagePicker();
		}
	}



	private void OnResultInsertSymbol(Intent data) {
		// Inserts the picked character code; sheets (doc type 2) ignore it.
		if(mDocType != 2) {
			int value = data.getIntExtra("wCode", 0);
			mEvInterface.ICharInsert(0, value, 0);
		}
	}

	/**
	 * Page layout waiting to be applied: OnResultPageLayout fills it from the layout screen,
	 * changePageLayout applies it and clears it.
	 */
	private EV.PAPER_INFO	mpPaper;

	/**
	 * Mask from the layout screen, passed to ISetPaperInfo together with mpPaper.
	 */
	private int				mPaperMask;

	private void OnResultPageLayout(Intent data) {
		// Stores the new layout, shows progress dialog 44 and puts the view in page layout change
		// mode; the engine call waits for changePageLayout.
		mpPaper = mEvInterface.EV().getPaperInfo();

		mpPaper.a_Bottom		= 			data.getIntExtra("PAPER_BOTTOM",0);
		mpPaper.a_Column		= 			data.getIntExtra("PAPER_COLUMN",0);
		mpPaper.a_Left			= 			data.getIntExtra("PAPER_LEFT",0);
		mpPaper.a_MarginType	= 			data.getIntExtra("PAPER_MARGINTYPE",0);
		mpPaper.a_OrientationType= 			data.getIntExtra("PAPER_ORIENTATIONTYPE",0);
		mpPaper.a_Right			= 			data.getIntExtra("PAPER_RIGHT",0);
		mpPaper.a_SizeType		= 			data.getIntExtra("PAPER_SIZETYPE",0);
		mpPaper.a_Top			= 			data.getIntExtra("PAPER_TOP",0);
		mpPaper.a_bAllPage		= 			data.getIntExtra("PAPER_ALLPAGE",0);

		mPaperMask			= 			data.getIntExtra("MASK",0);
		showDialog(44);
		mView.setPageLayoutChangeMode(true);
	}

	public void changePageLayout()
	{
		// Leaves page layout change mode, then applies the stored layout 300 ms later; the null
		// check makes repeated calls apply it only once.
		mView.setPageLayoutChangeMode(false);
		Handler delayhandler = new Handler();
		delayhandler.postDelayed(new Runnable(){
			public void run()
			{
				if( mpPaper != null )
				{
					mEvInterface.ISetPaperInfo( mPaperMask, mpPaper );
					mpPaper = null;
				}
			}
		}, 300);
	}


	private void OnResultRotateObjeActivity(Intent data)
	{
		// Angle and preset are written into the size record; a flip or mirror result toggles the
		// current flag, and flip wins when both are set.
		int nAngle = data.getIntExtra("angle",0);
		Boolean bFlip = data.getBooleanExtra("flip", false);
		Boolean bMirror = data.getBooleanExtra("mirror", false);
		int nPreset = data.getIntExtra("preset",0);

		Hashtable<Integer, Object> getInfo = EvShapeInterfaceUtil.getShapeInfo(mEvInterface, 16384);
		EV.SHAPE_SIZE objSize = (EV.SHAPE_SIZE)getInfo.get(16384);
		if(objSize == null){
			throw new NullPointerException("Size Info is NULL, request Selector = " + 16384);
		}
		if(bFlip != null && bFlip) {
			objSize.bFlip = objSize.bFlip ? false : true;
		}else if (bMirror != null && bMirror) {
			objSize.bMirror = objSize.bMirror ? false : true;
		}

		objSize.nRotation = nAngle;
		objSize.nRotationPreset = nPreset;

		EvShapeInterfaceUtil.setShapeInfo(mEvInterface, getInfo);
	}

	private void OnRotateObjActivity()
	{
		// bMulti is true when the multi info holds more than one object and false when there is no
		// multi info; with exactly one object it is left out.
		Intent oIntent = new Intent(this, RotateObjActivity.class);
		int nAngle = ((EvEditGestureProc)mView.mGestureProc).getRotateAngle();
		oIntent.putExtra("angle", nAngle);

		EvObjectProc.OBJECT_MULTI_INFO pMultiInfo = ((EvEditGestureProc)mView.mGestureProc).GetMultiInfo();
		if(pMultiInfo != null){
			if(pMultiInfo.nObjectCount > 1 )
			{
				oIntent.putExtra("bMulti", true);
			}
		}else {
			oIntent.putExtra("bMulti", false);
		}

		startActivityForResult(oIntent,28);
	}

	private void OnResultSplitCellActivity(Intent data) {
		String rows = data.getStringExtra("rows");
		String cols = data.getStringExtra("cols");
		// Row and column counts come back as strings and are parsed here; a non-numeric value
		// throws NumberFormatException.
		mEvInterface.ICellMergeSeparate(1, Integer.parseInt(rows), Integer.parseInt(cols));
	}

	
	final Handler handler = new Handler() {
		// Runs on the UI thread after the download thread finished; a null name means the download
		// failed.
		@Override
		public void handleMessage(Message msg) {
			// The downloaded copy is a temp file, deleted once inserted.
			if( mDownloadImageFilename != null )
				OnResizeImage(mDownloadImageFilename, true);
			else
				Toast.makeText(EvBaseEditorActivity.this, R.string.cm_err_network_connect, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	  * insert image
	*/
    // Dialog
	private AlertDialog mProgressDialog;

	/**
	 * Local copy written by getImageFileFromWeb on the download thread, null when the download
	 * failed.
	 */
	private String mDownloadImageFilename;

	/**
	 * EXIF rotation (0, 90, 180 or 270) of the last chosen picture; SetOriginalDegree passes it to
	 * IRotateFrame and resets it to 0.
	 */
	private int mSpinedImageDegree;

	private String mFilename;

	/**
	 * Picker result kept for the download thread to read.
	 */
	private Intent mImageDataIntent;

	/**
	 * Rotation used by OnResizeImage when sizing and rotating; it is refreshed from EXIF only when
	 * USE_EXIF_INFO is on, otherwise the previous value stays.
	 */
	private int mImageOrientation;

    
    // for resize
    private Point mImageSize = new Point();

	
    // OnResizeImage's result on the UI thread: what 1 inserts mInsertBitmap at arg1 x arg2 pixels,
    // 2 and 3 replace the selected image with it; 5 inserts the picked video.
    private Handler mExternalHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what >= 1 && msg.what <= 3) {
				mEvInterface.IImageInsert(null, mInsertBitmap, msg.arg1, msg.arg2, mIsReplace);
				// The bitmap is recycled right after the engine call, so each decode must set a
				// new mInsertBitmap before the next message.
				mInsertBitmap.recycle();
			} else if (msg.what == 5 && mInsertBitmap != null) {
				mEvInterface.IVideoInsert(null, mInsertBitmap, 0, 0, mIsReplace, m_szVideoFilePath, msg.arg1 == 1);
				mInsertBitmap.recycle();
			}
		}
	};

    /**
     * Bitmap handed from the decode or thumbnail code to mExternalHandler; it is set on worker
     * threads and recycled after insertion.
     */
    private Bitmap mInsertBitmap;

    /**
     * Looked up on first use by checkSupportLinkedVideo.
     */
    public VideoFrameLayout mVideoFrameLayout;

    
    /** 
     * Insert Image
     */
	private void OnResultInsertImageActivity(Intent data) {
		
		// Turns a picked picture URI into a local path: file URIs directly, content URIs through
		// the MediaStore DATA column. With no path or a web path the picture is first downloaded
		// on a worker thread under progress dialog 46; otherwise it is decoded and inserted right
		// away on this thread.
		Uri uri = null;
		if (data != null)
			uri = data.getData();
		else
			return;
		
		if(uri == null || uri.getScheme() == null)
			return;
		
		String strPath = "";
		
		if (uri.getScheme().equals("file")) {
			// 앞에 붙은 file:// 7자를 건너뜀.
			strPath = Uri.decode(uri.toString()).substring(7);
			
		}else if(uri.getScheme().equals("content")) {

			// MediaStore (and general)
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = null;
			try {
				cursor = ContentResolver.query(Activity.getContentResolver(this), uri, projection, null, null, null);				
				
				if (cursor == null)
					return;
				
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if(column_index != -1)
				{
				       // A row without a file path yields null, which sends the picture to the
				       // download branch below.
				       cursor.moveToFirst();
				       strPath = cursor.getString(column_index);
				}
				cursor.close();
			} catch (Exception e) {
				if( cursor != null && cursor.isClosed() == false ){
					cursor.close();
				}
			} finally {
				if( cursor != null && cursor.isClosed() == false ){
					cursor.close();
				}
			}
			
		}else
			return;
		
		// 로컬 경로가 없거나 웹 주소인 경우 다운로드
		if (strPath == null || strPath.contains("https://") || strPath.contains("http://")) {
			if(Utils.isNetworkConnected(this)) {
				mImageDataIntent = null;
				mImageDataIntent = data;
				showDialog(46);
				
				// The download runs off the UI thread; the handler is signalled only while
				// progress dialog 46 is still showing, so a dialog closed with the back key drops
				// the insert.
				new Thread(new Runnable() {
					@Override
					public void run() {
						mDownloadImageFilename = getImageFileFromWeb(mImageDataIntent);
						if(mDownloadImageFilename != null)
							mSpinedImageDegree = EvBaseEditorActivity.GetExifOrientation(mDownloadImageFilename);
						if (mProgressDialog != null && mProgressDialog.isShowing()) {
							mProgressDialog.dismiss();
							Message msg = handler.obtainMessage();
							handler.sendMessage(msg);
							
						}
					}
				}).start();
			
			} else if (!Utils.isNetworkConnected(this))
				Toast.makeText(this, R.string.cm_err_network_connect, Toast.LENGTH_SHORT).show();
			
		} else {
			mSpinedImageDegree = EvBaseEditorActivity.GetExifOrientation(strPath);
			OnResizeImage(strPath, false);
		}
	}

	
	private int getSampleSize(int value) {
		// Smallest power of two that brings value to the limit or below: 640 for sheets, 1024
		// otherwise. Example: 3000 outside a sheet halves to 1500 and 750, giving 4.
		int i = 1;
		if (getDocType() == 2) {
			while(value > 640) {
				value /= 2;
				i *= 2;
			}
		}
		else {
			while(value > 1024) {
				value /= 2;
				i *= 2;
			}
		}
		return i;
	}

    /**
     * ImageFile Decode
     * @param filename
     * @param bDeleteTempFile //temp()파일을 임시로 저장한 장소에서 삭제 여부. 카메라 캡쳐의 경우는 임시저장 장소에 이미지 저장됨.
     */
	public void OnResizeImage(final String filename, Boolean bDeleteTempFile) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filename, options);		
		int nImgDimension1 = options.outHeight;
		int nImgDimension2 = options.outWidth;

		if(CMModelDefine.B.USE_EXIF_INFO())
		 	mImageOrientation = Utils.getExifOrientation(filename);
		// For 90 or 270 degrees the dimensions stay swapped, height first, matching the rotated
		// picture.
		if(mImageOrientation == 0 || mImageOrientation == 180) {
			nImgDimension1 = options.outWidth;
			nImgDimension2 = options.outHeight;
		}
		// A file that cannot be decoded reports non-positive sizes and is dropped here without a
		// message.
		if(options.outWidth < 1 || options.outHeight < 1)
			return;
		
		// mImageSize holds the oriented size in millimetres, converted at 200 dpi.
		mImageSize.set(ConvertPxToMm(nImgDimension1), ConvertPxToMm(nImgDimension2));
		
		Point resizeImageSize = new Point(mImageSize);
		
		if ((options.outWidth > 1024 || options.outHeight > 1024) && getDocType() != 2) {
			if (resizeImageSize.x >= resizeImageSize.y)
				resizeImageSize.set(ConvertPxToMm(1024), ConvertPxToMm((1024*options.outHeight)/options.outWidth));
			else
				resizeImageSize.set(ConvertPxToMm((1024*options.outWidth)/options.outHeight), ConvertPxToMm(1024));			
		}
		else if ((options.outWidth > 640 || options.outHeight > 640) && getDocType() == 2) {
			if (resizeImageSize.x >= resizeImageSize.y)
				resizeImageSize.set(ConvertPxToMm(640), ConvertPxToMm((640*options.outHeight)/options.outWidth));
			else
				resizeImageSize.set(ConvertPxToMm((640*options.outWidth)/options.outHeight), ConvertPxToMm(640));
		}
		
		// 640 mm converted back to pixels is 5039; this square is what a replace outside sheets
		// sends.
		Point size = new Point(ConvertMmToPx(Integer.parseInt("640")), ConvertMmToPx(Integer.parseInt("640")));
		// The round trip through millimetres can lose a pixel; e.g. 1024 px becomes 130 mm and
		// then 1023 px.
		Point pointImgSize = new Point(ConvertMmToPx(mImageSize.x), ConvertMmToPx(mImageSize.y));
		
		Point desNewSize = new Point(pointImgSize);
		Bitmap bitmap = null;
		
		BitmapFactory.Options sampleOptions;		
		sampleOptions = new BitmapFactory.Options();
		sampleOptions.inPurgeable = true;
		sampleOptions.inDither = true;
		
		// Pictures above 1024 px on a side (640 for sheets) are decoded with a power-of-two sample
		// size and then scaled so the longer side is exactly 1024 (640).
		if ((pointImgSize.x > 1024 || pointImgSize.y > 1024) && getDocType() != 2 || 
				(pointImgSize.x > 640 || pointImgSize.y > 640) && getDocType() == 2 )
		{
			int sampleSize = 1;
			sampleOptions.inJustDecodeBounds = false;
			
			// For a 90 or 270 rotation the target goes back to unrotated order, except for a new
			// picture in a sheet.
			if(mImageOrientation == 90 || mImageOrientation == 270) {
				if (getDocType() != 2 || mIsReplace == true) {// for portrait mode
					desNewSize.x = pointImgSize.y;
					desNewSize.y = pointImgSize.x;	
				}
			}
				
			// Example: a 4000x3000 target outside a sheet is sampled by 4 and scaled to 1024x768.
			if(desNewSize.x >= desNewSize.y) //가로가 큰경우
			{					
				CMLog.e("camera", String.format( "x: %d > y: %d", desNewSize.x, desNewSize.y));
				sampleSize = getSampleSize(desNewSize.x); 
				
				if (getDocType() == 2)
					desNewSize.set(640, ((640*desNewSize.y)/desNewSize.x));
				else
					desNewSize.set(1024, ((1024*desNewSize.y)/desNewSize.x));
			}						
			else //세로가 큰 경우
			{
				CMLog.e("camera", String.format( "x: %d < y: %d", desNewSize.x, desNewSize.y));
				sampleSize = getSampleSize(desNewSize.y);
				
				if (getDocType() == 2)
					desNewSize.set(((640*desNewSize.x)/desNewSize.y), 640);
				else
					desNewSize.set(((1024*desNewSize.x)/desNewSize.y), 1024);
				
			}
				
			sampleOptions.inSampleSize = sampleSize;
			CMLog.e("size", String.format("%d", sampleSize ));
			
			try {
				bitmap = BitmapFactory.decodeFile(filename, sampleOptions);
			} catch(OutOfMemoryError e) {
				// The bitmap stays null and is reported below, on the UI thread.
			}
			
			if (null != bitmap) {
				Bitmap scaledBitmap = null;
				try {
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, desNewSize.x, desNewSize.y, true);
				} catch(OutOfMemoryError e) {
					// The scaled bitmap stays null and is reported below, on the UI thread.
				}
				// createScaledBitmap can hand back the same instance when no scaling is needed, so
				// the source is recycled only when a new bitmap was made or scaling failed.
				if(scaledBitmap == null || bitmap.hashCode() != scaledBitmap.hashCode()) {
					try {
						bitmap.recycle();
					} catch(Exception e) {
						e.getStackTrace();
					}
				}
				bitmap = scaledBitmap;					
			}
		}else {
			// Smaller pictures are decoded at full size with the same options.
			try {
				bitmap = BitmapFactory.decodeFile(filename, sampleOptions);
			} catch(OutOfMemoryError e) {
				// The bitmap stays null and is reported below, on the UI thread.
			}
		}
		
		// The failure is reported through mExternalHandler so the toast shows on the UI thread
		// even when this runs on a worker thread.
		if(bitmap == null) {
			mExternalHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(Activity.getApplicationContext(EvBaseEditorActivity.this), Activity.getResources(EvBaseEditorActivity.this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
				}
			});
			return;
		}
		// GIF 이미지는 RGB_565로 변환해줌.
		if(sampleOptions.outMimeType.equalsIgnoreCase("image/gif") && bitmap.getConfig() != Bitmap.Config.RGB_565) {
			Bitmap copiedBitmap = null;
			try {
				copiedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
				bitmap.recycle();
			} catch (OutOfMemoryError exception) {
				bitmap.recycle();
			}
			bitmap = copiedBitmap;
		}
		mInsertBitmap = Utils.getRotatedBitmap(bitmap, mImageOrientation);
		
		// For a new picture the insert size is its size in mm (the scaled size for large sheet
		// pictures), capped at 558 mm on the longer side with the aspect kept, then converted to
		// pixels. Example outside a sheet: 6000x4000 px is 762x508 mm, capped to 558x372 mm and
		// sent as 4393x2929 px.
		if(!mIsReplace) {
			mFilename = filename;
			
			// note: resized된 이미지 사이즈 구해오기
			int orientedX, orientedY;
			if(getDocType() == 2 && (pointImgSize.x > 640 || pointImgSize.y > 640)) {
				orientedX = ConvertPxToMm(desNewSize.x);
				orientedY = ConvertPxToMm(desNewSize.y);				
			} else {
				orientedX = ConvertPxToMm(pointImgSize.x);
				orientedY = ConvertPxToMm(pointImgSize.y);
			}
	
			if (orientedY > orientedX) {				
				mOriginalWidth = (int) ((float) (Math.min(558, orientedY) * orientedX) / orientedY);
				mOriginalHeight = Math.min(558, orientedY);
			} else {				
				mOriginalHeight = (int) ((float) (Math.min(558, orientedX) * orientedY) / orientedX);
				mOriginalWidth = Math.min(558, orientedX);
			}
			
			// Delayed 300 ms on mExternalHandler, which inserts mInsertBitmap at arg1 x arg2.
			Message msg = new Message();
			msg.what = 1;
			msg.arg1 = ConvertMmToPx(mOriginalWidth);
			msg.arg2 = ConvertMmToPx(mOriginalHeight);
			mExternalHandler.sendMessageDelayed(msg, 300);
			
			// The source file is removed only when the caller marks it as a temporary copy (camera
			// or download).
			if(bDeleteTempFile)
				new File(filename).delete();
		} else {
			
			Message msg = new Message();
			// A sheet replace sends the picture's own pixel size (what 3); other replaces send the
			// fixed 640 mm square in pixels (what 2).
			if (mDocType == 2)
			{
				msg.what = 3;
				msg.arg1 = pointImgSize.x;
				msg.arg2 = pointImgSize.y;
			}
			else
			{
				msg.what = 2;
				msg.arg1 = size.x;
				msg.arg2 = size.y;
			}
			
			mExternalHandler.sendMessageDelayed(msg, 300);
			if(bDeleteTempFile)
				new File(filename).delete();
		}
	}

	
	private void OnManualResizeObj(int orgX, int orgY) {				
		// Caps the size at 558 on the longer side with the aspect kept and opens the resize screen
		// with request 32; OnResultManual_resize then inserts mInsertBitmap at the chosen size.
		// Example: 800x1200 gives 372x558.
		if (orgY > orgX) {						
			mOriginalWidth = (int) ((float) (Math.min(558, orgY) * orgX) / orgY);
			mOriginalHeight = Math.min(558, orgY);
		} else {			
			mOriginalHeight = (int) ((float) (Math.min(558, orgX) * orgY) / orgX);
			mOriginalWidth = Math.min(558, orgX);
		}		
		Intent resizeIntent = (new Intent(this, ResizeImageActivity.class))
				.putExtra("width", mOriginalWidth)
				.putExtra("height", mOriginalHeight)
				.putExtra("type", "image");
		resizeIntent.putExtra("INTCMD", this.getInternalCmdType());  
		startActivityForResult(resizeIntent, 32);		
	}

	
	private void SetOriginalDegree() {
		// Applies the stored EXIF rotation to the selected frame once, then clears it.
		mEvInterface.IRotateFrame(mSpinedImageDegree);
		mSpinedImageDegree = 0;			
	}

	
	private void OnResultManual_resize(Intent data) {	
		int newWidth;
		int newHeight;
		// Sizes come back in millimetres and are converted at 200 dpi; this always inserts
		// (replace false) and recycles mInsertBitmap afterwards.
		newWidth = data.getIntExtra("width", 0);
		newHeight = data.getIntExtra("height", 0);		
		mEvInterface.IImageInsert(null, mInsertBitmap, ConvertMmToPx(newWidth), ConvertMmToPx(newHeight), false);
		mInsertBitmap.recycle();
	}

	
	public static synchronized int GetExifOrientation(String filepath) {  
	    // Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other tag value, a missing
	    // tag or an unreadable file gives 0, so mirrored orientations count as 0. It is called
	    // from worker threads and from the UI thread in this class.
	    int degree = 0;  
	    ExifInterface exif = null;  
	  
	    try {  
	        exif = new ExifInterface(filepath);  
	    } catch (IOException e) {  
	        e.printStackTrace();
	    }  
	  
	    if (exif != null) {  
	        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);  
	        if (orientation != -1) {  
	            switch(orientation) {  
	            case ExifInterface.ORIENTATION_ROTATE_90:  
	                degree = 90;  
	                break;  
	            case ExifInterface.ORIENTATION_ROTATE_180:  
	                degree = 180;  
	                break;  
	            case ExifInterface.ORIENTATION_ROTATE_270:  
	                degree = 270;  
	                break;  
	            }  
	  
	        }  
	    }  
	    return degree;  
	}

	
	public void OnResultCameraActivity(Intent data) {
		// With a known output file the photo is decoded and inserted on a worker thread and the
		// temp file deleted. Otherwise the small bitmap in the data extras is copied to RGB_565,
		// scaled to at most 1024 px on its longer side (640 for sheets) and inserted at size 0,0.
		if(mCameraImageUri != null) {
			final String filename = mCameraImageUri.getPath();
			mSpinedImageDegree = EvBaseEditorActivity.GetExifOrientation(filename);
			if(filename != null ) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						OnResizeImage(mCameraImageUri.getPath(), true);
					}
				}).start();
				return;
			}
		}
		if(data != null) {
			Bundle extras = data.getExtras();
			Bitmap bitmap = (Bitmap) extras.get("data");
			bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
			
			if(bitmap == null) {
				Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Example: a 2048x1536 capture outside a sheet becomes 1024x768.
			if ((bitmap.getWidth() > 1024 || bitmap.getHeight() > 1024) && getDocType() != 2||
					(bitmap.getWidth() > 640 || bitmap.getHeight() > 640) && getDocType() == 2) {
				
				Bitmap bitmap2 = null;		
				
				int nWidth = bitmap.getWidth();
				int nHeight = bitmap.getHeight();
				if (getDocType() == 2)
				{
					if(nWidth >= nHeight)
						bitmap2 = Bitmap.createScaledBitmap(bitmap, 640, bitmap.getHeight() * 640 / bitmap.getWidth(), true);
					else
						bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 640 / bitmap.getHeight(), 640, true);
				}
				else
				{
					if(nWidth >= nHeight)
						bitmap2 = Bitmap.createScaledBitmap(bitmap, 1024, bitmap.getHeight() * 1024 / bitmap.getWidth(), true);
					else
						bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 1024 / bitmap.getHeight(), 1024, true);
				}
								
				bitmap.recycle();
				bitmap = bitmap2;
				
				if(bitmap == null) {
					Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			mEvInterface.IImageInsert(null, bitmap, 0, 0, mIsReplace);
			bitmap.recycle();
		}
	}

	//////////////////////////////////////Camcorder Functions/////////////////////////////////////////	

	public boolean checkSupportLinkedVideo(String strVideoPath)
	{
		File file = new File(mstrOpenFilePath);
		if (file == null)
			return false;

		// The open document's size on disk (0 when no file exists yet) goes with the video path to
		// VideoFrameLayout, which decides whether the video can be linked.
		long openFileSize = file.length();

		if (mVideoFrameLayout == null)
		{
			mVideoFrameLayout = (VideoFrameLayout)findViewById(R.id.video_framelayout);
		}
		
		return mVideoFrameLayout.supportLinkedVideo(openFileSize, strVideoPath);
	}

	
	/**
	 * Path of the video being inserted; set by GetVideoDataThumbnailImage and read by
	 * mExternalHandler message 5.
	 */
	public String m_szVideoFilePath;

	/**
	 * Folder of the last inserted video; copyVideoFile does nothing while it is null.
	 */
	public String MediaDirectory;

	
	public boolean checkSupportInsertVideo(String str) {
		// Accepts a MIME type or file name whose lower-case ending is one of the listed video
		// types, so video/mp4 and clip.MP4 both pass. Any other non-null value shows the
		// unsupported-file toast; null returns false silently.
		boolean bFlag = false;

		if(str != null) {
			String tempStr = str.toLowerCase();
			if(tempStr.endsWith("avi") || tempStr.endsWith("x-msvideo") || tempStr.endsWith("vnd.dlna.mpeg-tts") || tempStr.endsWith("ts") || tempStr.endsWith("mts") || tempStr.endsWith("m2ts") ||
					tempStr.endsWith("mp4v") || tempStr.endsWith("mp4") ||
					tempStr.endsWith("3gp2") || tempStr.endsWith("3gpp2") || tempStr.endsWith("3gp") || tempStr.endsWith("3gpp") ||
					tempStr.endsWith("mp2ts") || tempStr.endsWith("x-matroska") ||
					tempStr.endsWith("x-ms-wmv") || tempStr.endsWith("x-ms-wvx") || tempStr.endsWith("m2t")
					||tempStr.endsWith("3g2") ||tempStr.endsWith("tts") ||tempStr.endsWith("wmx")||
					tempStr.endsWith("mkv") ||tempStr.endsWith("wmv") ||tempStr.endsWith("avi")
				) {
				bFlag = true;
				return bFlag;
			} else {
				Toast.makeText(this, Activity.getString(this, R.string.dm_file_open_err_unsupport_file), Toast.LENGTH_SHORT).show();
			}
		}	
		
		return bFlag;
	}

	
	public void GetVideoDataThumbnailImage(Uri oUri) {
		// Runs on a worker thread. A content URI gives the row id and file path and a MINI_KIND
		// thumbnail; a file URI gives a frame from MediaMetadataRetriever. For a supported file
		// name, message 5 asks mExternalHandler to insert the video, with arg1 1 when it can be
		// linked.
		long id = 0;
		String uriStr = oUri.toString();

		android.content.ContentResolver cr = Activity.getContentResolver(this);
		
		if (uriStr.contains("content://"))
		{				
			// 비디오 파일이 데이터베이스에 등록되어 있는 경우
			// String data와 썸네일 이미지 추출
			Cursor cursor = ContentResolver.query(Activity.getContentResolver(this), oUri, new String[]{"_id","_data"}, null, null, null);
			if (cursor == null)
				return;
			cursor.moveToFirst();
			if(cursor.getCount() == 0){
				cursor.close();
				return;
			}
			id = cursor.getLong(cursor.getColumnIndex("_id"));
			m_szVideoFilePath = cursor.getString(cursor.getColumnIndex("_data"));
			cursor.close();
			mInsertBitmap = android.provider.MediaStore.Video.Thumbnails.getThumbnail(cr, id, android.provider.MediaStore.Video.Thumbnails.MINI_KIND, null);
		}

		else if (uriStr.contains("file://"))
		{	
			// file:// 로 바로 uri 값이 넘어오는 경우
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				m_szVideoFilePath = oUri.getPath();
				
				retriever.setDataSource(m_szVideoFilePath);
				mInsertBitmap = retriever.getFrameAtTime();
			} catch(IllegalArgumentException exception) {				
				exception.printStackTrace();
			} finally {
				try {
					retriever.release();
				} catch (java.io.IOException exception) {
					exception.printStackTrace();
				}
			}
		}
		
		// A missing path becomes the empty string, which has no '/' and ends the method.
		if(m_szVideoFilePath == null){
			m_szVideoFilePath = new String();
		}

		int idx = m_szVideoFilePath.lastIndexOf('/');
		if (idx < 0)
			return;
		MediaDirectory = m_szVideoFilePath.substring(0, idx);

		String Filename = m_szVideoFilePath.substring(idx + 1);

		CMLog.d("EvBaseEditorActivity", "VideoPath " + m_szVideoFilePath);

		if ( checkSupportInsertVideo(Filename) ) {
			boolean checkLinked =  checkSupportLinkedVideo(m_szVideoFilePath);

			Message msg = new Message();
			msg.what = 5;
			if(checkLinked == true)
				msg.arg1 = 1;
			else
				msg.arg1 = 0;
			mExternalHandler.sendMessageDelayed(msg, 300);
			
			
		}
	}

	
	public void OnResultVideoActivity(Intent oData) {
		// Takes the URI from the result and handles it on a new thread; missing data or a missing
		// URI does nothing.
		final Intent data = oData;
		
		if( data != null) {			
			final Uri oUri = data.getData();

			if( oUri == null )
				return;

			new Thread(new Runnable() {
				@Override
				public void run() {
					GetVideoDataThumbnailImage(oUri);
				}
			}).start();
		}


	}

    public void OnResultVideoActivity(Uri uri) {
        // Same as the Intent form, for a URI already at hand.
        if(uri != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GetVideoDataThumbnailImage(uri);
                }
            }).start();
        }
    }

    private void OnResultRecordingActivity(Intent intent) {
        // Handles the video pick (request 38) on the calling thread: reads id and path through
        // MediaStore, takes a MINI_KIND thumbnail and inserts directly, without mExternalHandler;
        // the thumbnail is recycled in every branch that got one.
        if (intent != null) {
            Uri uri = intent.getData();
            if(uri != null){
                android.database.Cursor cursor = citrix.android.content.ContentResolver.query(citrix.android.app.Activity.getContentResolver(this), uri,
                        new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA} ,null, null, null);

                if(cursor != null) {

                    cursor.moveToFirst();
                    if(cursor.getCount() == 0){
                        cursor.close();	return;
                    }
                    long video_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();

                    Bitmap thumbnailBmp = MediaStore.Video.Thumbnails.getThumbnail(Activity.getContentResolver(this),video_id , MediaStore.Images.Thumbnails.MINI_KIND, null);
                    if(thumbnailBmp != null && thumbnailBmp.getHeight() > 0 && thumbnailBmp.getWidth() > 0 && videoPath != null && videoPath.lastIndexOf('/') >= 0){

                        int nPosition = videoPath.lastIndexOf('/');
                        MediaDirectory = videoPath.substring(0, nPosition);
                        String name = videoPath.substring(nPosition + 1);

                        CMLog.d("EvBaseEditorActivity", "VideoPath " + videoPath);
                        if (checkSupportInsertVideo(name)) {
                            boolean m_check = checkSupportLinkedVideo(videoPath);
                            mEvInterface.IVideoInsert(null, thumbnailBmp, 0, 0, mIsReplace, videoPath, m_check);
                        }
                        thumbnailBmp.recycle();
                    } else {
                        if(thumbnailBmp != null) {
                            thumbnailBmp.recycle();
                        }
                    }
                }
            }
        }
    }

    public VideoFrameLayout getVideoManager() {
        return mVideoFrameLayout;
    }

    private boolean copyVideoFile() {
        // Copies the video behind mVideoFrameLayout into mTempPath under the name the layout
        // reports; returns true once the copy was tried, whatever copyFile returned.
        boolean bRet = false;

        if (MediaDirectory == null) {
            return bRet;
        } else {
            if (mVideoFrameLayout != null) {
                File file = new File(mVideoFrameLayout.getVideoRealPath());

                int nPosition = mVideoFrameLayout.getVideoRealPath().lastIndexOf('/');
                String extstring = mVideoFrameLayout.getVideoFileName(nPosition);
                String mTempMediaFilePath = mTempPath + extstring;
                copyFile(file, new File(mTempMediaFilePath));
                bRet = true;
            }
        }

        return bRet;
    }

    protected String getImageFileFromWeb(Intent intent) {
        // Copies the picked content into the external storage root under its display name and
        // returns the path, or null when any step fails. The name must resolve inside that
        // directory, so a display name with separators or .. that leads elsewhere is refused.
        String filePath = null;
        if(intent == null) return null;
        Uri stream = intent.getData();

        if (stream != null) {
            String fileName = getImageFileName(intent);
            if(fileName == null) return null;

            String filePathName = Environment.getExternalStorageDirectory().getAbsolutePath();
            File attachment_name = new File(filePathName, fileName);
            if(!isInsideDirectory(new File(filePathName), attachment_name)) {
                CMLog.e("EvBaseEditorActivity", "[getImageFileFromWeb] Attachment name is not a plain file name!!!");
                return null;
            }

            if(downloadImageFile(stream, attachment_name)){
                filePath = attachment_name.getAbsolutePath();
            }
        }
        return filePath;
    }

    private boolean isInsideDirectory(File baseDir, File file) {
        // Compares canonical paths, which resolve .. and symbolic links; the trailing separator
        // keeps a sibling such as /sdcard2 from matching base /sdcard. An I/O error counts as
        // outside.
        try {
            String basePath = baseDir.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    protected String getImageFileName(Intent intent) {
        // Reads OpenableColumns.DISPLAY_NAME from the first row; null when the query fails or the
        // column is absent.
        String fileName = null;
        android.database.Cursor cursor = citrix.android.content.ContentResolver.query(Activity.getContentResolver(this), (intent.getData()), null, null, null, null);
        if(cursor == null){
            CMLog.e("EvBaseEditorActivity", "[getImageFileName] cursor from ContentResolver is NULL!!!");
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
            if(idx >= 0) {
                fileName = cursor.getString(idx);
                cursor.close();
            }else{
                CMLog.e("EvBaseEditorActivity", "[getImageFileName] Attachment name cannot be found!!!");
                cursor.close();
            }
        }
        return fileName;
    }

    protected boolean downloadImageFile (Uri aUri, File attachment_name) {
        // Streams the content URI into attachment_name in 1 KB chunks; true only when all was
        // written and both streams closed, false for a null stream or an IOException.
        boolean bRet = false;
        FileOutputStream fileout = null;
        InputStream is = null;
        try {
            is = citrix.android.content.ContentResolver.openInputStream(Activity.getContentResolver(this), aUri);
            if(is == null){
                CMLog.e("EvBaseEditorActivity","[downloadImageFile()] stream is NULL!");
                return false;
            }
            fileout = new FileOutputStream(attachment_name);
            byte[] buffer = new byte[1024];
            int readsize = 0;
            while( (readsize = is.read(buffer)) > 0) {
                fileout.write(buffer, 0, readsize);
            }
            is.close();
            fileout.close();
            return true;
        } catch (IOException ex) {
            CMLog.e("EvBaseEditorActivity","[downloadImageFile()] IOException error! Status:" + Environment.getExternalStorageState());
            if(fileout != null){
                try {
                    fileout.close();
                } catch (IOException e) {e.printStackTrace();}
            }
            if(is != null){
                try {
                    is.close();
                } catch (IOException e) {e.printStackTrace();}
            }
        }
        return bRet;
    }

    private int ConvertPxToMm(int nPx) {
        // Pixels to millimetres at a fixed 200 dpi, truncated and never below 1. Example: 1024 px
        // gives 130 mm and 5 px gives 1.
        int nMm = Math.max((int) (nPx * 25.4 / 200), 1);    // screen density value : 200 dpi
        return nMm;
    }

    private int ConvertMmToPx(int nMm) {
        // The integer product nMm*200 is divided by the double 25.4 and truncated. Example: 130 mm
        // gives 1023 px, so a round trip with ConvertPxToMm can lose a pixel.
        return (int) (nMm * 200 / 25.4);
    }

    public void OnResultInsertInsertTableActivity(Intent data) {
        int nRow = data.getIntExtra("id_inserttable_row", 0);
        int nCol = data.getIntExtra("id_inserttable_col", 0);
        int nStyle = data.getIntExtra("id_inserttable_style", 0);

        // A table is created only when both counts are non-zero; a missing extra reads as 0 and
        // creates nothing.
        if (nRow != 0 && nCol != 0)
            mEvInterface.ICreateTable(nRow, nCol, 0xff000000, nStyle);
    }

    public void OnResultInsertHyperlinkActivity(Intent data) {
        String hyper_url = data.getStringExtra("hyper_url");
        String hyper_text = data.getStringExtra("hyper_text");

        // Sheets write a link of type 3 into the cell's link info; other documents pass the text,
        // or null when it is empty.
        if (mDocType == 2) {
            EV.SHEET_HYPERLINK_INFO info = mEvInterface.IGetSheetHyperLinkInfo();
            info.nType = 3;
            info.szHyperLink = hyper_url;
            info.szHyperText = hyper_text;
            mEvInterface.ISetSheetHyperLinkInfo(info);
        } else {
            if (hyper_text != null && hyper_text.length()>0)
                mEvInterface.IHyperlinkEditor(hyper_text, hyper_url);
            else
                mEvInterface.IHyperlinkEditor(null, hyper_url);
        }
    }

    public void OnResultCommonInputFieldActivity(Intent data) {
        int filed_type = data.getIntExtra("key_filed_type",0);

        setFieldValue = data.getStringExtra("key_filed_set_value");

        // For extension types 5 and 20 the edited text replaces the chart title, X-axis or Y-axis
        // label, chosen by the field id, by inserting the chart again with all its other current
        // values; the panel is updated for every type.
        if(mDocExtensionType == 5 || mDocExtensionType == 20 ) {
            EV.GUI_SHEET_ALL_CHART_EVENT result = mEvInterface.IGetAllChartInfo();
            mEvInterface.IGetCellInfo();

            if(filed_type == R.id.slide_text_label) {
                mEvInterface.ISheetInsertAllChart(result.nMainType, result.nSubType, result.tRange, result.nSeriesIn, setFieldValue,
                        result.szXAxis, result.szYAxis, result.nLegend, result.nChartStyle, result.bExternData, result.bPlotVisOnly);
            } else if(filed_type == R.id.slide_text_label_x) {
                mEvInterface.ISheetInsertAllChart(result.nMainType, result.nSubType, result.tRange, result.nSeriesIn, result.szTitle,
                        setFieldValue, result.szYAxis, result.nLegend, result.nChartStyle, result.bExternData, result.bPlotVisOnly);
            } else if(filed_type == R.id.slide_text_label_y) {
                mEvInterface.ISheetInsertAllChart(result.nMainType, result.nSubType, result.tRange, result.nSeriesIn, result.szTitle,
                        result.szXAxis, setFieldValue, result.nLegend, result.nChartStyle, result.bExternData, result.bPlotVisOnly);
            }
        }
        mMainActionBar.getPanelMain().updatePanel(filed_type, setFieldValue);
    }

    public void OnResultChartDataActivity(Intent data) {
        String[] SerialName = data.getStringArrayExtra("Serial Name");
        String[] ItemName   = data.getStringArrayExtra("Item Name");
        String[] SerialData = data.getStringArrayExtra("Serial Data");

        // Series names, item names and values come back as string arrays; their lengths give the
        // item and series counts.
        mEvInterface.ISetBwpChart(896, 0, SerialData, SerialName, ItemName, ItemName.length, SerialName.length
                , 0, null, null, null, 0, 0, 0, 0);
    }

    public void OnResultInsertChartActivitry(Intent data) {
        boolean is_ppt = data.getBooleanExtra("PPT_CHART", false);

        // Only results flagged PPT_CHART insert a chart, with placeholder data.
        if(is_ppt) {
            DefalutBWPChartInsert(data.getIntExtra("ChartType", 0), data.getIntExtra("nDimention", 0)
                    , data.getIntExtra("barType", 0), data.getIntExtra("StyleID", 0));
        }
    }

    public void DefalutBWPChartInsert(int nChartType, int nDimention, int nBarType, int nStyleID) {
        CMLog.d("EvBaseEditorActivity", "nStyleID = " + nStyleID);

        // Placeholder data has 3 series named Col1 to Col3 and values counting up from 1: 3 items
        // and 9 values for chart type 8, 4 items and 12 values for any other type.
        if(nChartType == 8) {
            String []value = new String [9];
            for(int i =0; i < 9; i++) {
                value[i] = Integer.toString(i+1);
            }
            String[] SeriesName = {"Col1", "Col2", "Col3"};
            String[] ItemName = {"Item1", "Item2", "Item3"};

            mEvInterface.ISetBwpChart(0, nChartType, value, SeriesName, ItemName, ItemName.length, SeriesName.length, 0
                    , null, null, null, 3, nDimention, nBarType, nStyleID);
        } else {
            String []value = new String [12];
            for(int i =0; i < 12; i++) {
                value[i] = Integer.toString(i+1);
            }
            String[] SeriesName = {"Col1", "Col2", "Col3"};
            String[] ItemName   = {"Item1", "Item2", "Item3", "Item4"};

            mEvInterface.ISetBwpChart(0, nChartType, value, SeriesName, ItemName, ItemName.length, SeriesName.length
                    , 0, null, null, null, 3, nDimention, nBarType, nStyleID);
        }

    }

    public void OnResultColorPickerActivity(Intent data) {
        int color_type  = data.getIntExtra("color_type",0);
        int color_value = data.getIntExtra("color_value",0);
        // The picked colour goes to the pen or free draw option in marker option mode, to the pen
        // option in pen option mode, else to the pad or phone edit panel.
        if (mFreeDrawMode == FreeDrawMode.MARKER_OPTION_MODE) {
            if (mbPenDraw) {
                mPenDrawOption.setOtherColor(color_value);
            } else {
                mFreeDrawOption.setOtherColor(color_value);
            }
        } else if(mBroadcastMode == BroadcastMode.PENDRAW_OPTION_MODE) {
            mPenDrawOption.setOtherColor(color_value);
        } else {
            if(MyApplication.getIsPad()){
                mMainActionBar.mPanelEditMainPad.onChangeColorPicker(color_type, color_value);
            } else {
                mMainActionBar.mPanelEditMain.onChangeColorPicker(color_type, color_value);
            }
        }
    }

    /**
     * Last text returned by the common input field screen.
     */
    String setFieldValue;

    @Override
    public void ctx_onBackPressed() {
        if(mShapeDrawingView != null && mShapeDrawingView.isShown()) mShapeDrawingView.dismissPopup();

        if(isBroadcastMaster()) {
            super.ctx_onBackPressed();
        } else {
            if(mMainActionBar != null && 1 == mMainActionBar.getDrawMode()){
                if(mShapeDrawingView != null && mShapeDrawingView.isShown()){
                    // In draw mode 1 an unfinished shape insert is ended with ICharInsert(2, 8, 0)
                    // and reset; otherwise the drawing overlay is removed and normal mode
                    // restored.
                    if( mShapeDrawingView.isInsertShape()){
                        mEvInterface.ICharInsert(2, 8, 0);
                        mShapeDrawingView.resetInsertShapeState();
                    } else {
                        if(mShapeDrawingLayout != null) {
                            mShapeDrawingLayout.removeView(mShapeDrawingView);
                            mShapeDrawingLayout.setVisibility(View.GONE);
                        }

                        mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
                        mView.drawAllContents();
                    }
                }

                if( mMainActionBar.hideAllToolbarDelay() )
                {
                    return;
                }
            }

            if( (mMainActionBar != null && mMainActionBar.drawMode_hideOption()) ||
                    ( mMainActionBar != null && mMainActionBar.hideAllToolbar() ) )
            {
                // the toolbar consumed the back press
            }
            else if ( mView !=null && (mView.mGestureProc!=null && mView.mGestureProc.mIsCroppingMode) )
            {
                mView.mGestureProc.mIsCroppingMode = false;
                mEvInterface.ISetCroppingMode(0, 0);

                if(mActionTitleBar.isShow())	mActionTitleBar.hide();
                if (mMainActionBar != null) {
                    mMainActionBar.show();
                }
            }
            else
            {
                int caret_hide = 0;
                // Leaving multi-select consumes the press only when the main panel is hidden; when
                // it is shown the panel is closed below as well.
                if( mView.mGestureProc !=null && mView.mGestureProc.mIsMultiSelectionMode ) {
                    mEvInterface.ISetMultiSelect(0);
                    mView.mGestureProc.mIsMultiSelectionMode = false;

                    if(mMainActionBar.getPanelMain() != null && mMainActionBar.getPanelMain().isShown() == false ) return;
                }

                if(getScreenView().mGestureProc.mPopupMenu != null && getScreenView().mGestureProc.mPopupMenu.isShowing()) {
                    getScreenView().mGestureProc.mPopupMenu.dismissAll();
                }

                // Closing the main panel brings the keyboard back when the caret was a plain caret
                // (bCaret 1) outside sheets.
                if ( mMainActionBar!=null && mMainActionBar.getPanelMain() != null && mMainActionBar.getPanelMain().isShown() ) {
                    if( getDocType() == 2 ) {
                        caret_hide = 0;
                    } else {
                        if( mEvInterface.IGetCaretInfo_Editor().bCaret == 1 ) {
                            caret_hide = 1;
                        } else {
                            caret_hide = 0;
                        }
                    }

                    mMainActionBar.getPanelMain().hidePanel();

                    if( caret_hide == 1 ) {
                        ShowIme();
                    }
                    return;
                }else if(m_DictionaryPanel != null && m_DictionaryPanel.isShown()){
                    m_DictionaryPanel.hidePanel();
                    return;
                }

                if( mMainActionBar != null && (mMainActionBar.dismissMenuPopup() || mMainActionBar.hidePanel()) )
                {
                    // a menu popup or panel consumed the back press
                }
                else if( ReplaceBarClose() )
                {
                    mMainActionBar.show();
                }
                else if( FindBarClose() )
                {
                    mMainActionBar.show();
                }
                else if(IsViewerMode() == false && mMainActionBar != null && mMainActionBar.getOnEdit() != 0 )
                {
                    mEvInterface.ISetHaderFooterNavigation(2);
                    getScreenView().setHedaerFooterEditMode(0);
                }
                else if(getScreenView().mbShowClipboard)
                {
                    getScreenView().mbShowClipboard = false;
                }
                else if( mMainActionBar.isPasswordDocument() == false
                        && mMainActionBar.getTotalLoadState() == true
                        && mFreeDrawMode == FreeDrawMode.NONE_MODE
                        && m_bBroadcastMode == false
                        && OnSaveConform() )
                {
                    // The save prompt (dialog 24) is now showing and decides what happens;
                    // mIsBackPressSave makes a successful save finish the activity.
                    mIsBackPressSave = true;
                }
                else
                {
                    super.ctx_onBackPressed();
                }
            }

        }
    }

     public Boolean OnSaveConform()
     {
         // Shows save prompt 24 and returns true only when the user config allows saving and is
         // not read-only, the engine reports changes and the extension type is not 38.
         boolean IsSaveConform = false;

         IUserConfig config = InterfaceManager.getInstance().getSdkInterface().mIUserConfig;
         if(!config.bReadOnly && config.bSave)
         {
             if(mEvInterface!=null && mEvInterface.IDocumentModified_Editor() && getDocExtensionType() != 38){
                 showDialog(24);
                 IsSaveConform = true;
             }
         }

         return IsSaveConform;
     }


     public int CheckSaveDocType() {
     	// Maps the extension type to a save type. With SAVE_2007 on, 19, 18 and 20 give 5, 4 and
     	// 6; with it off they fall through to the cases for 1, 2 and 5 and give 2, 1 and 3. Type 3
     	// gives 9 and anything else 0.
     	int save_type = 0;

     	// without 2007 save support the newer formats fall through to the legacy save type
     	switch (mDocExtensionType) {
         case 19:
         	if(CMModelDefine.B.SAVE_2007()) {
         		save_type = 5;
         		break;
         	}
         case 1:
             save_type = 2;
             break;

         case 18:
         	if(CMModelDefine.B.SAVE_2007()) {
         		save_type = 4;
         		break;
         	}
         case 2:
             save_type = 1;
             break;

         case 3:
             save_type = 9;
             break;

         case 20:
         	if(CMModelDefine.B.SAVE_2007()) {
         		save_type = 6;
         		break;
         	}
         case 5:
             save_type = 3;
             break;

         default:
             break;
         }

     	return save_type;
     }

	/**
	 * Ctrl+W state: when false the next press sends action 7, when true action 65.
	 */
	public boolean		mbTTScheck;

	/**
	 * When set, message 5 shows the keyboard if the caret kind is 1, 2 or 3, then clears the flag.
	 */
	protected boolean	mBShowIMEAfterScreenChanged	= false;

	/**
	 * Document layout, looked up when cropping or shape drawing starts.
	 */
	RelativeLayout docView;

    private int mShapeNumber;        // 반복적 사용에 의한 스타일번호는 Activity 전역으로 사용

	/**
	 * Line style from message 57, used on pads by onStartInsertFreeformShape.
	 */
	private int mLineStyleNumber;

	protected void processShortCut( KeyEvent event ) {
		// Handles the key carried by message 48, mapping Ctrl, Shift and Alt chords to engine
		// calls or action bar events; many edit shortcuts are skipped in viewer mode or for other
		// document types.
		int nMod_Ctrl = ( event.getMetaState() & KeyEvent.META_CTRL_ON ) != 0 ? 1 : 0;
		int nMod_Shift = ( event.getMetaState() & KeyEvent.META_SHIFT_ON ) != 0 ? 1 : 0;
		int nMod_ALt = ( event.getMetaState() & KeyEvent.META_ALT_ON ) != 0 ? 1 : 0;

		switch( event.getKeyCode() ) {
			case KeyEvent.KEYCODE_1:
				if( nMod_Ctrl != 0 )
					OnActionBarEvent( 119 );
				break;

			case KeyEvent.KEYCODE_2:
				// Ctrl+2 and Ctrl+3 apply to doc type 1 only, and Ctrl+3 casts this activity to
				// WordEditorActivity.
				if( nMod_Ctrl != 0 && !IsViewerMode() && mDocType == 1 )
					OnActionBarEvent( 9 );
				break;

			case KeyEvent.KEYCODE_3:
				if( nMod_Ctrl != 0 && !IsViewerMode() && mDocType == 1 )
					((WordEditorActivity)this).onHeaderFooter();
				break;

			case KeyEvent.KEYCODE_A:
				if( nMod_Ctrl != 0 ) 	mEvInterface.ISelectAll();
				break;

			case KeyEvent.KEYCODE_C:
				if( nMod_Ctrl != 0 ) 	mEvInterface.IEditDocument(1, 0, null);
				break;

			case KeyEvent.KEYCODE_D:
				if( nMod_Ctrl != 0 && !IsViewerMode() ) {
					// For object kinds 6, 7, 9 and 15 Ctrl+D sends IEditDocument mode 5; other
					// kinds go to functionOfShortcuts for doc type 3 only.
					switch( getScreenView().mGestureProc.GetObjCtrlType() ) {
					case 6:
					case 7:
					case 9:
					case 15:
						mEvInterface.IEditDocument(5, 0, null);
						break;

					default:
						if(mDocType == 3) { functionOfShortcuts(event); }
						break;
					}
				}
				break;

			case KeyEvent.KEYCODE_F:
				if( nMod_Ctrl != 0 ) 	mMainActionBar.actionFindProc();
				break;

			case KeyEvent.KEYCODE_G:
				if( nMod_Ctrl != 0 && nMod_Shift != 0 && nMod_ALt == 0 && getScreenView().mGestureProc.GetObjCtrlType() == 31 )
					ActivityMsgProc( 38, 0, 0, 0, 0, 0 );
				break;

			case KeyEvent.KEYCODE_H:
				if( nMod_Ctrl != 0 && nMod_ALt == 0 && nMod_Shift == 0 ) {
					if( !IsViewerMode() ) {
						mMainActionBar.actionFindProc();
						// The handler is created on the UI thread, so changeFindReplaceMode runs
						// there once the worker thread sees the find bar visible.
						final Handler tempHandler = new Handler() {
							@Override
							public void handleMessage( Message msg ) {
								changeFindReplaceMode();
								super.handleMessage( msg );
							}
						};
						// wait until the find bar is shown, then switch it to replace mode
						new Thread( new Runnable() {
							@Override
							public void run() {
								// Polls every 50 ms until the find bar exists and is visible, with
								// no time limit; an interrupt restarts the wait.
								while( true ) {
									int visibility;
									try {
										do {
											Thread.sleep( 50L );
										} while( getFindBar() == null );
										visibility = getFindBar().getVisibility();
									} catch( InterruptedException e ) {
										continue;
									}
									if( visibility == View.VISIBLE ) {
										tempHandler.sendEmptyMessage( 1 );
										return;
									}
								}
							}
						} ).start();
					}
					break;
				}
				// Ctrl+Shift+H with object kind 10 sends message 39 (ISetFrameGroup 2), as
				// Ctrl+Shift+G with kind 31 sends message 38 (ISetFrameGroup 1).
				if( nMod_Ctrl != 0 && nMod_ALt == 0 && nMod_Shift != 0 && getScreenView().mGestureProc.GetObjCtrlType() == 10 )
					ActivityMsgProc( 39, 0, 0, 0, 0, 0 );
				break;

			case KeyEvent.KEYCODE_K:
				if( nMod_Ctrl != 0 && nMod_Shift == 0 && nMod_ALt == 0 ) {
					int nDocType = getDocType();
					// Ctrl+K applies to doc types 1 and 3 only.
					if( nDocType != 1 && nDocType != 3 )
						break;
					EV.HYPERLINK_INFO hyperlink_info = mEvInterface.IGetHyperLinkInfo_Editor();
					// When the caret is on a hyperlink, Ctrl+K opens it and never reaches event
					// 16. Only the listed schemes are opened, compared in lower case, and the
					// link is passed on as written.
					if( hyperlink_info != null && hyperlink_info.bUse == 1 ) {
						if( hyperlink_info.szHyperLink != null ) {
							String sLink = hyperlink_info.szHyperLink.toLowerCase();
							if( sLink.startsWith( "http" ) || sLink.startsWith("mailto:") || sLink.startsWith("sms:") || sLink.startsWith("smsto:") || sLink.startsWith("tel:") || sLink.startsWith("telto:") ) {
								ExternalCallManager.runHyperlink( this, hyperlink_info.szHyperLink );
							}
						}
						break;
					}
					OnActionBarEvent( 16 );
				}
				break;

			case KeyEvent.KEYCODE_M:
				if( nMod_Ctrl != 0 && !IsViewerMode() && mDocType == 3 )
					functionOfShortcuts(event);
				break;

			case KeyEvent.KEYCODE_N:
				if( nMod_Ctrl != 0 )
					mMainActionBar.setModeChange();
				break;

			case KeyEvent.KEYCODE_P:
				if( nMod_Ctrl != 0 )
					OnActionBarEvent( 81 );
				break;

			case KeyEvent.KEYCODE_S:
				// save only when the document is modified
				if( nMod_Ctrl != 0 && ( mEvInterface.IGetBWPOpInfo_Editor().nStatusOP & 0x10 ) == 0x10 ) {
					// Bit 0x10 of nStatusOP is the test; e.g. status 0x13 saves and 0x03 does not.
					OnSave( null );
				}
				break;

			case KeyEvent.KEYCODE_V:
				if( nMod_Ctrl != 0 ) 	mEvInterface.IEditDocument(2, 0, null);
				break;

			case KeyEvent.KEYCODE_W:
				if( nMod_Ctrl != 0 && !IsViewerMode() ) {
					if( !mbTTScheck ) {
						OnActionBarEvent( 7 );
						mbTTScheck = true;
						break;
					}
					OnActionBarEvent( 65 );
					mbTTScheck = false;
				}
				break;

			case KeyEvent.KEYCODE_X:
				if( nMod_Ctrl != 0 )
					mEvInterface.IEditDocument(0, 0, null);
				break;

			case KeyEvent.KEYCODE_Y:
				// Ctrl+Y calls IRedoUndo(0) and Ctrl+Z IRedoUndo(1).
				if( nMod_Ctrl != 0 )
					mEvInterface.IRedoUndo(0);
				break;

			case KeyEvent.KEYCODE_Z:
				if( nMod_Ctrl != 0 )
					mEvInterface.IRedoUndo(1);
				break;

			case KeyEvent.KEYCODE_F1:
				onHelp();
				break;

			case KeyEvent.KEYCODE_F2: {
				EvObjectProc.OBJECT_INFO info = getScreenView().GetObjectInfo();
				// F2 acts at the centre of the selection for object kinds 2, 7 and 15, one unit
				// inside the start point for kind 4, and not at all otherwise. Example: start
				// (100,40) and end (300,60) act at (200,50).
				if( info.mObjectType != 2 && info.mObjectType != 7 && info.mObjectType != 15 ) {
					if( info.mObjectType == 4 ) {
						mEvInterface.IHIDAction( 3, info.startRangePoint.x + 1, info.startRangePoint.y + 1, 0, 100, 1 );
					}
					break;
				}
				// act on the center of the selected range
				int nCenterX = ( info.startRangePoint.x + info.endRangePoint.x ) / 2;
				int nCenterY = ( info.startRangePoint.y + info.endRangePoint.y ) / 2;
				mEvInterface.IHIDAction( 3, nCenterX, nCenterY, 0, 100, 1 );
				break;
			}

			case KeyEvent.KEYCODE_F5:
				if( mDocType == 3 ) functionOfShortcuts(event);
				break;

			case KeyEvent.KEYCODE_F10:
				// Shift+F10 alone shows the context popup, outside viewer mode only.
				if( nMod_Ctrl == 0 && nMod_Shift != 0 && nMod_ALt == 0 && !IsViewerMode() ) {
					getScreenView().mGestureProc.mPopupMenu.show();
				}
				break;

			case KeyEvent.KEYCODE_F12:
				OnSaveAs();
				break;

			default:
				break;
		}
	}


	@Override
	public int ActivityMsgProc (int message, int param1, int param2, int param3, int param4, Object objSender)
	{
		// Handles editor messages and returns 1; unknown messages go to the super class, whose
		// result is returned. Several cases run their editor action and then pass the same message
		// to the super class too.
		switch (message)
		{
		case 3:
			mView.requestFocus();
			break;

		case 5:
			// The dictionary panel is created once, when dictionary search is enabled, and sized
			// to the action bar.
			if( CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH( this ) && m_DictionaryPanel == null ) {
				if( m_DictionaryPanel == null ) {
					m_DictionaryPanel = new DictionaryPanelMain( this );
				}
				if( mMainActionBar != null ) {
					m_DictionaryPanel.setActionbarHeight( mMainActionBar.getHeight() );
				}
			}

			// Message 5 returns 0 only when it re-shows the keyboard after a screen change.
			if( mBShowIMEAfterScreenChanged ) {
				int bCaret = mEvInterface.IGetCaretInfo_Editor().bCaret;
				if( bCaret == 1
						|| bCaret == 3
						|| bCaret == 2 ){
					ShowIme();
				}
				mBShowIMEAfterScreenChanged = false;
				return 0;
			}
			break;

		case 8:
			NewDocumentMode();
			break;

		case 9: {
			MainActionBar mainActionBar = getMainActionBar();
			if(mainActionBar != null){
				mainActionBar.hidePanel();
			}
			if( getScreenView().mGestureProc.mPopupMenu != null && getScreenView().mGestureProc.mPopupMenu.isShowing() ) {
				getScreenView().mGestureProc.mPopupMenu.dismissAll();
			}

			if( m_DictionaryPanel != null ) {
				m_DictionaryPanel.hidePanel();
			}
			break;
		}

		case 10:
			TemplateDocumetMode();
			break;

		case 11:
			break;

		case 12:
			onEndInsertFreeformShape();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 13:
			onToastMessage( R.string.toastpopup_doubletap_chart );
			break;

		case 14:
			OnDataChart();
			break;

		case 16:
			mEvInterface.ISetFormCopyPaste(0);
			Toast.makeText( this, Activity.getResources(this).getString(R.string.copy_has_done), Toast.LENGTH_SHORT ).show();
			break;
		case 17:
			mEvInterface.ISetFormCopyPaste(1);
			Toast.makeText( this, Activity.getResources(this).getString(R.string.paste_has_done), Toast.LENGTH_SHORT ).show();
			break;

		case 25:
			mEvInterface.ICellMergeSeparate(0, 0, 0);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 26:
			mEvInterface.ICellEqualWidthHeight(1);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 27:
			mEvInterface.ICellEqualWidthHeight(2);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 28:
			mEvInterface.ICaretMark(3, 4);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 29:
			OnSplitCellsActivity();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 31:
			mEvInterface.ICaretMark(3, 2);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 32:
			mEvInterface.ICaretMark(3, 1);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 33:
			OnInsertImage("replace");
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 34:
			OnResizeObjActivity();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 37:
			OnRotateObjActivity();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 38:
			mEvInterface.ISetFrameGroup(1);
			break;

		case 39:
			mEvInterface.ISetFrameGroup(2);
			break;

		case 40:
			OnInsertCells();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 41:
			OnMaskImage();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 43:
			OnMultiSelection();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 48:
			processShortCut( (KeyEvent) objSender );
			break;

		case 52:
			CMLog.d( "DEVLOG", "EVBaseEditorActivity eOnInfraPenDrawing" );
			break;

		case 55:
			// Clears the ready flag and stores the shape number before onEndInsertFreeformShape
			// reads it on pads.
			mbInsertFreeformShapeReady = false;
			mShapeNumber = param1;
			onEndInsertFreeformShape();
			break;

		case 57:
			// only the free form line, free form and polygon shapes are drawn by hand
			if( param1 != 110 && param1 != 111 && param1 != 112 ) {
				break;
			}
			// The shape starts on the next touch inside the document view; dispatchTouchEvent
			// checks this flag.
			mbInsertFreeformShapeReady = true;
			mShapeNumber = param1;
			mLineStyleNumber = param2;
			break;

		default:
			return super.ActivityMsgProc(message, param1, param2, param3, param4, objSender);
		}
		return 1;
	}

	private void OnMultiSelection() {
	}

	
	private void OnMaskImage()
	{
		    // Enters cropping: hides the toolbars, marks the gesture handler as cropping and turns
		    // engine cropping on; back, action 69 or setEndCropMode leave it.
		    mMainActionBar.hideAllToolbar();
		    mView.mGestureProc.mIsCroppingMode = true;
		    mEvInterface.ISetCroppingMode(1, 0);
		    
		    docView = (RelativeLayout) findViewById(R.id.docViewLayout);
	}

	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args)
	{
		// Builds the dialogs this class opens with showDialog: save prompts 24, 25 and 31, save
		// progress 11 (titled Save As when args say so), PDF export progress 51, page layout
		// progress 44, auto save progress 56 and download progress 46. Other ids go to the super
		// class.
		Dialog dlg = null;
		switch (id)
		{
		case 24:
		case 25:
		case 31:
			dlg = onCreateMsgPopup(id);
			break;

		case 11:
			ProgressDialog saveProgressDialog = DlgFactory.getInstance().createSaveProgressDlg(this);
			if(args != null && args.getBoolean("SAVE_AS")) saveProgressDialog.setTitle(Activity.getResources(this).getString(R.string.dm_save_as));
			else saveProgressDialog.setTitle(Activity.getResources(this).getString(R.string.dm_save));
			dlg = saveProgressDialog;
			break;
			
		case 51:
			// The message names the export file, or the open document when no export path is set
			// yet.
			String pdfPath = new String();
			if(mstrPdfExportFilePath != null) pdfPath = mstrPdfExportFilePath;
			else pdfPath = mstrOpenFilePath;
			
			pdfPath = FileUtils.getFileName(pdfPath);
			String message = pdfPath + Activity.getResources(this).getString(R.string.dm_progress_pdf_exporting);
			ProgressDialog pdfProgressDialog = DlgFactory.getInstance().createExportToPdfDlg(this);
			pdfProgressDialog.setTitle(Activity.getResources(this).getString(R.string.dm_export_to_pdf));
			pdfProgressDialog.setMessage(message);
			dlg = pdfProgressDialog;
			break;

		case 44:
			ProgressDialog layoutProgressDialog = DlgFactory.getInstance().createPageLayoutProgressDlg(this);
			dlg = layoutProgressDialog;
			break;

	    case 56:
			ProgressDialog autoSaveProgressDialog = DlgFactory.getInstance().createAutoSaveProgressDlg(this);
			// Cancelling removes the dialog and calls ICancel on the engine.
			autoSaveProgressDialog.setButton(Activity.getResources(this).getString(R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					removeDialog(56);
					EvInterface.getInterface().ICancel();
				}
			});
			dlg = autoSaveProgressDialog;
			break;

		case 46:
			LayoutInflater layoutInflaterAndroid = (LayoutInflater) Activity.getSystemService(this, LAYOUT_INFLATER_SERVICE);
			View view = layoutInflaterAndroid.inflate(R.layout.print_progress_popup, null);
			TextView selectSpan = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printing);
			selectSpan.setText(Activity.getResources(this).getString(R.string.fm_msg_progress_web_download));
			
			AlertDialog.Builder alertDialogBuilder;
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				alertDialogBuilder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
			} else {
				alertDialogBuilder = new AlertDialog.Builder(this);
			}
			alertDialogBuilder.setTitle(Activity.getResources(this).getString( R.string.dm_insert_image))
					.setView(view)
					.setOnKeyListener (new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							switch ( keyCode ) {
								case KeyEvent.KEYCODE_BACK: {
									// Back closes the download dialog; the download thread then
									// finds it not showing and skips the insert.
									mProgressDialog.dismiss();
									return true;
								}
								// Centre and search keys are swallowed so they cannot act on the
								// dialog.
								case KeyEvent.KEYCODE_DPAD_CENTER:
								case KeyEvent.KEYCODE_SEARCH:
									return true;
							}
							return false;
						}
					});
			
			mProgressDialog = alertDialogBuilder.create();
			mProgressDialog.setCanceledOnTouchOutside(false);
			dlg = mProgressDialog;
			break;

		default:
			dlg = super.onCreateDialog(id, args);
		}

		return dlg;
	}


    /**
     * Style passed to initShapeDrawing when the drawing view is reused.
     */
    private int mStyle_num;



    /**
     * One toast reused by onToastMessage, so a new message replaces the text of the last one
     * instead of queueing another.
     */
    private Toast m_ToastMsg;

    protected void onCheckTypeSave() {

        // 확장자 설정
        mIsDifType = false;

        // 다른 확장자 명으로 저장해야 하는 경우
        switch(getDocExtensionType()) {
            // Types 18, 19 and 20 set mIsDifType; every other type leaves it cleared.
            case 18:    // fall through
            case 19:    // fall through
            case 20:
                mIsDifType = true;
                break;
            default:
                break;
        }
    }

    private AlertDialog onCreateMsgPopup(int key) {
        // Builds save prompt 24, 25 or 31 as mMsgPopup with Save, Discard and, unless a broadcast
        // slave must leave, Cancel. m_nPopupType keeps the key so the button handlers and
        // onLocaleChanged know which prompt this is.
        m_nPopupType = key;

        int msg = 0;
        switch (key) {
            case 24:
                msg = R.string.dm_save_changes_conform;
                break;
            case 25:
                msg = R.string.dm_save_officex_to_office;
                break;
            case 31:
                msg = R.string.dm_lose_column_information;
                break;
            default:
                break;
        }

        AlertDialog.Builder builder;
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
        {
            builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
        }
        else
        {
            builder = new AlertDialog.Builder(this);
        }

        mMsgPopup = builder.setMessage( msg )
        .setTitle(Activity.getResources(this).getString(R.string.cm_btn_save))
        .setPositiveButton( R.string.cm_btn_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int whichButton ) {
                CMLog.w("EvBaseEditorActivity", "OnSave and Finish : set to call getPageThumbnail()");
                // 24 saves and finishes: a sheet outside sync services first requests its
                // thumbnail; with SAVE_2007 off and a format needing conversion, prompt 25
                // replaces this one.
                switch( m_nPopupType ) {
                    case 24:
                        mbSaveAndFinish = true;

                        if(mDocType == 2 && mSyncFileServiceType == -1){
                            getPageThumbnail(mnSaveThumbOption); 	// save
                        }

                        if ( !CMModelDefine.B.SAVE_2007() ) {
                            onCheckTypeSave();
                            if ( mIsDifType ) {
                                if ( null != mMsgPopup && true == mMsgPopup.isShowing() )
                                    mMsgPopup.dismiss();
                                showDialog( 25 );
                                break;
                            }
                            OnSave( null );
                            break;
                        }

                        // save and finish
                        OnSave( null );
                        break;
                    // 25 saves in place only for open type 0 with no format change, otherwise goes
                    // to the Save As screen.
                    case 25:
                        mbSaveAndFinish = true;

                        if(mDocType == 2 && mSyncFileServiceType == -1){
                            getPageThumbnail(mnSaveThumbOption); 	// save
                        }

                        if (mView.GetOpenType() == 0 && false == mIsDifType) {
                            OnSave(null);
                        } else {
                            OnSaveAsActivity();
                        }
                        break;
                    // 31 continues the path that opened it: the Save As screen when mbSaveAs is
                    // set, else an in-place save.
                    case 31:
                        if (mbSaveAs) {
                            OnSaveAsActivity();
                        } else {
                            SaveDocument(mstrOpenFilePath);
                        }
                        break;
                }
            }
        }).setNeutralButton( R.string.dm_discard, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Discard on a broadcast master with a pending document change switches documents
                // instead of finishing.
                if ( EvBaseEditorActivity.this.isBroadcastMaster() && EvBaseEditorActivity.this.m_bBroadcastChange ) {
                    m_bBroadcastChange = false;
                    EvBaseEditorActivity.this.onChangeDocument();
                } else {
                    finish();
                }
            }
        }).create();

        // A broadcast slave whose document changed or whose master ended cannot dismiss the prompt
        // and must save or discard.
        if ( isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd) ) {
            mMsgPopup.setCancelable(false);
        } else {
            mMsgPopup.setButton(DialogInterface.BUTTON_NEGATIVE, Activity.getString(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which ) {
                    // Cancel and dismissal both drop a pending back-key save and a master's
                    // pending change; a slave in the forced state closes.
                    mIsBackPressSave = false;

                    if (EvBaseEditorActivity.this.isBroadcastMaster() && m_bBroadcastChange ) {
                        m_bBroadcastChange = false;
                    }

                    if ( isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd) ) {
                        finish();
                    }
                }
            } );
            mMsgPopup.setOnCancelListener( new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel( DialogInterface dialog ) {
                    mIsBackPressSave = false;
                    if ( EvBaseEditorActivity.this.isBroadcastMaster() && m_bBroadcastChange ) {
                        m_bBroadcastChange = false;
                    }

                    if ( isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd) ) {
                        finish();
                    }
                }
            } );
        }
        mMsgPopup.setCanceledOnTouchOutside(false);

        // Change Save Message
        if ( 24 == key && isBroadcastSlave() ) {
            // Same broadcast wording that onLocaleChanged applies.
            String str = m_bBroadcastChange ? Activity.getString(this, R.string.bc_msg_change_document) + "\n" + Activity.getString(this, R.string.bc_msg_change_document_save) : Activity.getString(this, R.string.bc_msg_save_confirm);
            mMsgPopup.setMessage( str );
        }

        return mMsgPopup;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Gives the button area keyboard focus so arrow, tab and enter keys reach the buttons,
        // preferring negative, then neutral, then positive. A dialog that is not an AlertDialog
        // makes the cast throw, and the empty catch ignores it.
        super.onPrepareDialog(id, dialog);
        try{
            Button button = null;
            // 다이얼로그가 뜰시 기본적으로 포커스를 넘어갈 수 없는데 뷰이동을 위해
            // Enter, 화살표, Tab 키로도 버튼이동이 가능하도록 수정.
            if(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
            } else if(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL) != null) {
                button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL);
            } else if(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null ) {
                button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            }

            if(button != null){
                View parent = (View)button.getParent();
                if(parent != null) {
                    int buttonId = button.getId();
                    parent.setFocusable(true);
                    parent.requestFocus();
                    parent.setNextFocusDownId(buttonId);
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
                        parent.setNextFocusForwardId(buttonId);
                    parent.setNextFocusLeftId(buttonId);
                    parent.setNextFocusRightId(buttonId);
                    parent.setNextFocusUpId(buttonId);
                }
            }
        }catch(Exception e){
        }

        // Save prompts are dropped from the managed dialogs here, so the next showDialog for the
        // same id builds them anew through onCreateMsgPopup.
        switch( id ) {
            case 24:
            case 25:
            case 31:
                removeDialog( id );
                break;
        }
    }

    protected void onToastMessage(int id) {
        if( null == m_ToastMsg ) {
            m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), id, Toast.LENGTH_SHORT);
        } else {
           m_ToastMsg.setText(id);
        }
        m_ToastMsg.show();
    }

    /**
     * The gravity stays on the shared toast for later messages shown through the other overload.
     */
    protected void onToastMessage(int id, int position){
        if( null == m_ToastMsg ) {
            m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), id, Toast.LENGTH_SHORT);
        } else {
           m_ToastMsg.setText(id);
        }

        m_ToastMsg.setGravity(position, 0, 0);
        m_ToastMsg.show();
    }

    protected void NewDocumentMode() {
    }

    protected void TemplateDocumetMode() {
    }

    public AlertDialog GetMsgPopup() {
        return mMsgPopup;
    }

    public boolean IsDifType() {
        return mIsDifType;
    }

    /**
     * Request 24; extension types 19 and 1 open the data screen in chart edit mode with PPT_CHART
     * set.
     */
    public void OnDataChart() {

        // Edit Chart Data
        Intent intent = new Intent(this, ChartDataActivity.class);
        if (mDocExtensionType == 19 || mDocExtensionType == 1)	{
            intent.putExtra("edit_chart", true);
            intent.putExtra("PPT_CHART", true);
        }

        // EditorActivity를 설정 Parent로, 요청 Code값을 보내 startActivity..
        startActivityForResult(intent, 24);
    }

    /**
     * Request 23; only extension types 19, 1, 18, 2 and 3 set PPT_CHART, which
     * OnResultInsertChartActivitry requires to insert.
     */
    public void OnInsertChart() {
        Intent intent = new Intent(this, ChartListActivity.class);
        if (mDocExtensionType == 19 || mDocExtensionType == 1
                || mDocExtensionType == 18 || mDocExtensionType == 2
                || mDocExtensionType == 3)
        {
            intent.putExtra("PPT_CHART", true);
        }
        startActivityForResult(intent, 23);
    }


    @Override
    public void onLocaleChange(int nLocale) {
        super.onLocaleChange(nLocale);
        if( mMainActionBar.isVisible() ) {
            mMainActionBar.onLocaleChanged();
        }

        // A showing download dialog is dismissed and shown again through showDialog(46).
        if ( null != mProgressDialog && mProgressDialog.isShowing() ) {
            mProgressDialog.dismiss();
            showDialog( 46 );
        }
    }

    /**
     * nTableEditMode 1 is drawing, 2 erasing and 0 neither; text input is disabled while drawing
     * or erasing.
     */
    public void onStartTableDraw( boolean updateView ) {
        mView.setActionMode(EvBaseGestureProc.TABLE_DRAW_MODE);
        nTableEditMode = 1;
        mEvInterface.ISetTableDrawMode();
        setTableDrawMode(true);

        if ( updateView ) {
            mView.drawAllContents();
        }
    }

    /**
     * true enters lasso mode with pen mode 8; false returns to pen mode 0 and normal mode.
     */
    public void onStartLASSO( boolean updateView ) {

        if ( updateView ) {
            mView.setActionMode(EvBaseGestureProc.LASSO_MODE);
            mEvInterface.ISetPenMode(8, true);
        } else {
            mEvInterface.ISetPenMode(0, true);
            mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
        }
    }

    public void onStartTableErease( boolean updateView ) {
        mView.setActionMode(EvBaseGestureProc.TABLE_DRAW_MODE);
        nTableEditMode = 2;
        mEvInterface.ISetTableEreaseMode();
        setTableDrawMode(true);

        if ( updateView ) {
            mView.drawAllContents();
        }
    }

    /**
     * Cancels engine table mode and re-enables text input; the view's action mode is reset only
     * when updateView is true.
     */
    public void onEndTableDraw( boolean updateView ) {
        nTableEditMode = 0;
        if ( updateView ) {
            mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
        }
        mEvInterface.ISetTableCancleMode();
        setTableDrawMode(false);
    }

    // 입력 도형 선택 액션바
    public boolean isInsertFreeformShapeReadyState() { return mbInsertFreeformShapeReady; }

    /**
     * Shape and line style come from message 57 on pads and from insert shape panel 17 on phones;
     * only shapes 110, 111 and 112 start freeform mode.
     */
    public void onStartInsertFreeformShape() {

        int nShapeID;
        int nLineStyle;

        EditPanelInsertShape panel = (EditPanelInsertShape)mMainActionBar.mPanelEditMain.getPanel( 17 );

        if (MyApplication.getIsPad()) {
            nShapeID = mShapeNumber;
        } else {
            nShapeID = panel.getCurrentSelectedShapeID();
        }

        if(MyApplication.getIsPad()) {
            nLineStyle = mLineStyleNumber;
        } else {
            nLineStyle = panel.getCurrentSelectedLineStyleID();
        }


        switch( nShapeID ) {
            case 110:
            case 111:
            case 112:
                mEvInterface.IInsertShapeStyle(nShapeID, nLineStyle);
                mView.mGestureProc.setActionMode(EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE);
                break;
        }
    }

    public void onEndInsertFreeformShape() {
        // Ends freeform mode at the last touch point with a 1x1 size: shapes 110 and 111 send HID
        // action 3, shape 112 action 2.
        if( mView.getActionMode() == EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE ) {

            mView.mGestureProc.setActionMode(EvBaseGestureProc.NORMAL_MODE);

            EditPanelInsertShape panel = (EditPanelInsertShape)mMainActionBar.mPanelEditMain.getPanel( 17 );
            int nShapeID;

            if (MyApplication.getIsPad()) {
                nShapeID = mShapeNumber;
            } else {
                nShapeID = panel.getCurrentSelectedShapeID();
            }

            // 일단 크기는 1,1로 둔다.
            PointF p;
            p = mView.mGestureProc.getLastMotionPoint();
            int nWidth = 1;
            int nHeight = 1;

            switch( nShapeID ) {
                case 110:
                case 111:
                    mEvInterface.IHIDAction(3, (int) p.x, (int) p.y, 0, nWidth, nHeight);
                    break;
                case 112:
                    mEvInterface.IHIDAction(2, (int) p.x, (int) p.y, 0, nWidth, nHeight);
                    break;
            }
        }
    }

    public void onClickColorPicker( View v ) {

        // Opens the picker with the active pen or free draw colour; the result comes back as
        // request 21.
        Intent intent = new Intent( this, ColorPickerActivity.class );
        if ( mbPenDraw ) {
            intent.putExtra("color_value", mPenDrawOption.getColor() );
        } else {
            intent.putExtra("color_value", mFreeDrawOption.getColor());
        }
        startActivityForResult( intent, 21 );
    }

    /**
     * Every touch restarts the temp save countdown. A touch inside the document view starts a
     * pending freeform shape, and a touch outside it during freeform mode ends the shape first;
     * the event always continues to the super class.
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {

        // 자동 임시 저장 리셋
        resetTempSaveTimer();

        if ( mbInsertFreeformShapeReady ) {
            Rect r = new Rect();
            mView.getGlobalVisibleRect( r );

            if( r.contains( (int)ev.getX(), (int)ev.getY() ) ) {
                mbInsertFreeformShapeReady = false;
                onStartInsertFreeformShape();
            }
        }

        if ( mView.getActionMode() == EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE ) {
            Rect r = new Rect();
            mView.getGlobalVisibleRect( r );

            if ( !r.contains( (int)ev.getX(), (int)ev.getY() ) ) {
                onEndInsertFreeformShape();
                return super.dispatchTouchEvent( ev );
            }
        }

        return super.dispatchTouchEvent( ev );
    }


    @Override
    public void OnActionBarEvent(int nType) {
        switch (nType)
        {
            case 117:	// Insert TextBox
                mEvInterface.IInsertTextBox(true);
                // 300 ms after the text box is inserted the keyboard is shown and the caret
                // position refreshed.
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        mView.onShowIme(true);
                        mView.updateCaretPos();
                    }
                }, 300);
                break;
            case 1:		// Save
                // Save (1) and Save As (3) set mSaveMenu, which the Save As screen receives.
                mSaveMenu = 1;
                OnSave(null);
                break;
            case 3:		// Save As
                mSaveMenu = 0;
                OnSaveAs();
                break;
            case 16:	// Insert Hyperlink
                if (CMModelDefine.B.USE_HYPERLINK()) {
                    OnInsertHyperlinkActivity("insert");
                }
                break;
            case 25:
            case 116:	// Insert TextBox
                mEvInterface.IInsertTextBox(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mView.onShowIme(true);
                        mView.updateCaretPos();
                    }
                }, 300);

                // In sheets a new text box also shows the sheet text box edit bar.
                if(getDocType() == 2){
                    SheetEditorActivity sHeet = (SheetEditorActivity)this;
                    LinearLayout sl = (LinearLayout)findViewById(R.id.sheetTextboxEdit);
                    sl.setVisibility(View.VISIBLE);
                    sHeet.makeTextboxEdit(true);
                }
                break;
            case 2:		// Export to Pdf
                OnExportToPdf();
                break;
            case 69:	// Cropping End
                // Ending the crop first sends message 41 with 69, then turns engine cropping off
                // with 1, where back and setEndCropMode use 0.
                ActivityMsgProc(41, 69, 0, 0, 0, 0);
                mView.mGestureProc.mIsCroppingMode = false;
                mEvInterface.ISetCroppingMode(0, 1);
                mActionTitleBar.hide();
                if (mMainActionBar != null) {
                    mMainActionBar.show();
                }
                break;
            case 105:	// Table Line Draw
                onStartTableDraw( true );
                break;
            case 113:	// Table Erease
                onStartTableErease( true );
                break;
            case 112:	// Table Cancel
                onEndTableDraw( true );
                break;
            case 73:	// Shape Drawing
                if (mEvInterface.IsLassoViewMode_Editor()) {
                    mEvInterface.ISetPenMode(0,true);
                }
                InsertShapeDrawing();
                onToastMessage(R.string.toastpopup_shapedrawing_info);
                break;
            case 121:   // Lasso Pen
                onStartLASSO( true );
                break;
            case 81:	// Close Edit Mode
                super.OnActionBarEvent(nType);
                break;
            case 80:
                if (mShapeDrawingLayout != null) {
                    mShapeDrawingLayout.removeView(mShapeDrawingView);
                    mShapeDrawingLayout.setVisibility(View.GONE);
                }
                mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
                mView.drawAllContents();
                break;
            case 88:	// Send Email
                // Doc types 1, 2 and 3 let the user pick file or PDF from a list; other types send
                // the file at once and show save progress 11 when onSendEMail returns false.
                if (mDocType == 1 || mDocType == 3 || mDocType == 2) {
                    onEmailSendDialog();
                } else {
                    if ( !onSendEMail( false, getDocType() ) ) {
                        showDialog( 11 );
                    }
                }
                break;
            case 258:	// Spell Check
                onSpellCheck();
                break;
            case 145:   // Ph_photo 편집화면 이동
                if(getScreenView().mGestureProc.GetObjCtrlType() == 31 ){
                    ActivityMsgProc(38, 0, 0, 0, 0, 0);
                }else if (getScreenView().mGestureProc.GetObjCtrlType() == 10 ){
                    ActivityMsgProc(39, 0, 0, 0, 0, 0);
                }
                break;
            case 83:	// Exec End
                mActionTitleBar.hide();

                if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if(mMainActionBar != null) {
                        mMainActionBar.show();
                    }
                } else if (mDocType == 2) {
                    if(mMainActionBar != null) {
                        mMainActionBar.show();
                    }
                } else {
                    if(mMainActionBar != null) {
                        mMainActionBar.show();
                    }
                }
                mEvInterface.ISetMultiSelect(0);
                mView.mGestureProc.mIsMultiSelectionMode = false;
                break;


            default:
                super.OnActionBarEvent(nType);
                break;
        }
    }

    private void InsertShapeDrawing() {
        // The view is added to its layout only when it is not already showing; it is created on
        // first use and re-initialised with mStyle_num later.
        if (mShapeDrawingView == null || !mShapeDrawingView.isShown())
        {
            docView = (RelativeLayout) findViewById(R.id.docViewLayout);
            if (mShapeDrawingView == null) {
                mShapeDrawingLayout = (FrameLayout) findViewById(R.id.shape_drawing_layout);
                mShapeDrawingView = new ShapeDrawingView(this);
            } else {
                mShapeDrawingView.initShapeDrawing(mStyle_num);
            }
            mShapeDrawingLayout.addView(mShapeDrawingView);
            mShapeDrawingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void endShapeDrawing(boolean updateView){
        if (mShapeDrawingView != null && mShapeDrawingView.isShown()) {
            if (mShapeDrawingLayout != null) {
                mShapeDrawingLayout.removeView(mShapeDrawingView);
                mShapeDrawingLayout.setVisibility(View.GONE);
            }
        }
        mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
        if( updateView )
            mView.drawAllContents();
    }

    public void OpenColorPicker(int nFlag, int color) {
        OnColorPickerActivity(nFlag, color);
    }

    public void OpenCommonTextInput(int nFlag , int aTitle , String aContent) {
        // Request 22; the field id comes back as key_filed_type to
        // OnResultCommonInputFieldActivity.
        Intent intent = new Intent(this, CommonInputFieldActivity.class);
        intent.putExtra("key_filed_type", nFlag);
        intent.putExtra("key_title_text", aTitle);
        intent.putExtra("key_filed_get_value", aContent);
        intent.putExtra("docType", mDocType);
        startActivityForResult( intent, 22 );
    }

    @Override
    protected void OnPassWordActivity(boolean bReFail){
        super.OnPassWordActivity(bReFail);
    }

    @Override
    public void setEvListener() {
    }

	private int	mTempTimerMax;		// 임시저장 타이머의 시간 (초 단위)

	/**
	 * Spell check thread made per word by OnSpellCheck and closed when its popup shows.
	 */
	SpellCheckThread sc;

	/**
	 * Temp save task; null while the timer is stopped, which setResultSaves uses to decide whether
	 * to restart it.
	 */
	protected Runnable mTempSaveTimerRun;

	/**
	 * Cancelled in ctx_finish when it is set.
	 */
	private  Handler mTempSaveDelayDialogHandler;

	private Runnable mTempSaveDelayDialogRunnable;

	public boolean	mbSpellCheck;

	public RulerView mRulerView;

	public SpellCheckPopupWindow mWordSpellPopupMenu;

	public TouchTableMenuWindow mTocuhTableMenu;

	/**
	 * Message 0 (from the temp save timer): the changed document is saved to its temp file under
	 * TEMP_SAVE_PATH; OnSaveDoc then records which document the temp file belongs to.
	 */
	public final Handler tempSaveMessageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if( msg.what == 0 )
				tempSaveDocument();
		}
	};

	private void tempSaveDocument() {
		// Skipped while no engine or open path exists.
		if( mEvInterface == null || mstrOpenFilePath == null )
			return;

		if( mTempFilePath == null ) {
			File dir = new File(CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH);
			if( !dir.exists() )
				dir.mkdirs();
			// The temp file keeps the document's file name inside TEMP_SAVE_PATH and is reused for
			// later temp saves of this document.
			mTempFilePath = new File(dir, FileUtils.getFileName(mstrOpenFilePath)).getAbsolutePath();
		}

		// mTempSaveMode tells OnSaveDoc that this save is a temp save, so it records the original
		// path and keeps the open type.
		mTempSaveMode = true;
		mEvInterface.ITempSaveDocument(mTempFilePath);
	}

	/**
	 * Wheel Button Activity에서 Result로 Wheel Button Type과 Value 값을 받아온다.
	 */
	private void onResultWheelButtonActivity(Intent data) {

		int wheel_type = data.getIntExtra("key_wheel_type", 0);
		int wheel_value = data.getIntExtra("key_value", 0);

		CMLog.d("#####", "onResultWheelButtonActivity: wheel_type: " + wheel_type + "wheel_value: " + wheel_value);
		mMainActionBar.mPanelEditMain.onChangeWheelButton(wheel_type, wheel_value);
	}

	
	@Override
	protected void ctx_onResume() {
		super.ctx_onResume();
		// Redraws when the shape drawing overlay is still showing.
		if ( mShapeDrawingView != null && mShapeDrawingView.isShown() )
			mView.drawAllContents();
	}

	
	public void onMediaDBBroadCast(String strPathFile) {
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+strPathFile));
		citrix.android.content.Context.sendBroadcast(citrix.android.app.Activity.getApplicationContext(this), scanIntent);
	}

	public boolean isFreeDrawMode() {
		return mActionTitleBar.isFreeDrawMode();
	}

	
	public boolean isTableDrawMode() {
		return mActionTitleBar.isTableDrawMode();
	}

	
	private void setTableDrawMode(boolean isMode) {
		mView.setDisableTextInput(isMode);
	}

	
	public ActionTitleBar getActionTitlebar() {
		return mActionTitleBar;
	}

	
	public void onEmailSendDialog() {
		// Popup type 52; an encrypted document or extension type 37 gets the list without the PDF
		// choice. Choice 0 sends the file and 1 converts to PDF first; when onSendEMail returns
		// false the matching progress dialog is shown.
		m_nPopupType = 52;

		AlertDialog.Builder dlg;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			dlg = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
		} else {
			dlg = new AlertDialog.Builder(this);
		}

		dlg.setTitle(R.string.te_sendEmail);
		int stringArrayResId = 0;
		if (!getIsEncryptDoc() && getDocExtensionType() != 37)
			stringArrayResId = R.array.email_type_list;
		else
			stringArrayResId = R.array.email_type_list_no_pdf;

		dlg.setItems(stringArrayResId, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				boolean result = false;
				 switch (which) {
				 case 0:
					  result = onSendEMail(false, CheckSaveDocType());	// Email로 보내기
					  break;
				 case 1:
					 result = onSendEMail(true, CheckSaveDocType());		// PDF변환 Email로 보내기
					 break;
				 }
				 if(!result){
					 if( which == 0 ){
						 showDialog(11);
					 } else if( which == 1){
						 // A null export path makes dialog 51 name the open document.
						 mstrPdfExportFilePath = null;
						 showDialog(51);
					 }
				 }
			}
		 });

		 mMsgPopup = dlg.create();
		 ListView listview = mMsgPopup.getListView();
		 String color = Activity.getResources(this).getString(R.color.dlg_divideline_color);
		 listview.setDivider(new ColorDrawable(Color.parseColor(color)));
		 listview.setDividerHeight(Utils.dipToPixel(this, 0.5f));
		 
		listview.setSelector(R.drawable.list_selector_cell_event);
		 
		 mMsgPopup.setCanceledOnTouchOutside(false );
		 mMsgPopup.show();
	}

	@Override
	public void showSpellPopup(Rect pt, String worngWord, String[] candidateWordList)
	{
		super.showSpellPopup(pt, worngWord, candidateWordList);

		// An empty first candidate means no suggestions and only toasts; otherwise the popup shows
		// and the spell check thread is closed.
		if(candidateWordList[0].length() == 0)
		{
			Toast.makeText(this, R.string.dm_spell_no_sugestions, Toast.LENGTH_SHORT).show();
		}
		else
		{
			mWordSpellPopupMenu = new SpellCheckPopupWindow(this);
			mWordSpellPopupMenu.show(pt, worngWord, candidateWordList);
			sc.closeSpellCheckThread();
		}
	}

	
	public void showTouchTableMenu(View anchor, int x, int y, boolean addTable){

		// Centres the table menu on point x,y relative to the anchor's visible area. Example:
		// anchor left 0 and top 100, point (200,50) and a 300x100 menu place it at (50,100).
		Rect rc = new Rect();
		anchor.getGlobalVisibleRect(rc);
		mTocuhTableMenu = new TouchTableMenuWindow(this);
		Point mWinSize = mTocuhTableMenu.calcSize();
		mTocuhTableMenu.showAtLocation(anchor, Gravity.NO_GRAVITY, rc.left + x - mWinSize.x/2, rc.top + y - mWinSize.y/2 );
	}

	
	public void onSpellCheck()
	{
		// Turning spell check on shows a notice first; the new state is then passed to the engine.
		if(mbSpellCheck==false)
			Toast.makeText(this, R.string.dm_spell_check_noti, Toast.LENGTH_SHORT).show();

		mbSpellCheck = !mbSpellCheck;
		
		if(mbSpellCheck)
		{
			mEvInterface.ISpellCheckScreen(true);
		}
		else
		{
			mEvInterface.ISpellCheckScreen(false);
		}
	}

	///<
	// 맞춤법 검사를 시작한다.
	///<
	@Override
	public void OnSpellCheck(String pWordStr, int nLen, int bClass, int nPageNum, int nObjectID, int nNoteNum, int nParaIndex, int nColIndex) {

		// Each word the engine reports while checking is on starts its own SpellCheckThread,
		// replacing sc.
		if(mbSpellCheck)
		{
			sc = new SpellCheckThread(this);
			sc.setWord(pWordStr,nLen, bClass, nPageNum, nObjectID, nNoteNum, nParaIndex, nColIndex);
			sc.runSpellCheckThread(0);
		}
	}

	@Override
	public void OnInsertFreeformShapes() {
		// The engine ending freeform insertion returns the gesture handler to normal mode.
		int mActionMode = mView.getActionMode();
		if(mActionMode == EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE)
		{
			mView.mGestureProc.setActionMode(EvBaseGestureProc.NORMAL_MODE);
		}
	}

	@Override
	public void OnFlick(int nRetData) {
		// Result 2 turns flick off and 1 on; sheets in edit mode also pass the same value to the
		// cell layout.
		if(nRetData == 2)
			setFlick(false);
		else if(nRetData == 1)
			setFlick(true);

		if (getDocType() == 2 && IsViewerMode() == false)
			setSheetCellLayout(nRetData);
	}

	@Override
	public void OnPptInsertchart(int nPPTChartStatus){
		// Posted as message 601 with the status after 50 ms.
		Message message = mEventHandler.obtainMessage();
		message.what=601;
		message.arg1=nPPTChartStatus;
		mEventHandler.sendMessageDelayed(message, 50);
	}

	@Override
	public void OnDrawBitmap(int isMemoryOver, int isLoadCompleted) {
		// A word document's visible ruler is refreshed from the engine on draws reported with
		// isLoadCompleted 0.
		if (isLoadCompleted == 0 && mDocType == 1 && mRulerView != null && mRulerView.isShown())
			mRulerView.updateFromEngine();
		
		super.OnDrawBitmap(isMemoryOver, isLoadCompleted);
	}

	public void setEndCropMode(){
		// Turns cropping off in the gesture handler and the engine and brings the main action bar
		// back.
		mView.mGestureProc.mIsCroppingMode = false;
		mEvInterface.ISetCroppingMode(0, 0);
		if( mActionTitleBar.isShow() )
			mActionTitleBar.hide();
	 
		if( mMainActionBar != null )
			mMainActionBar.show();
	}

	public void startTempSaveTimer(){
		// Schedules one temp save check after preference 17 minutes (default 2, so 120 s). Nothing
		// is scheduled for SDK builds, memory-opened documents, builds without an editor,
		// preference 16 off, broadcast mode or sync-service documents. The task fires once;
		// resetTempSaveTimer posts it again on each touch.
		if( PLProject.APP == PLProject.APP_LIST.SDK )
			return;
		if( !InterfaceManager.getInstance().isMemoryOpen() &&
				CMModelDefine.B.HAS_EDITOR() && RuntimeConfig.getInstance().getBooleanPreference(this, 16, true)
				&& !m_bBroadcastMode && mSyncFileServiceType == -1) {
			mTempTimerMax = RuntimeConfig.getInstance().getIntPreference(this, 17, 2)*60;

			if (mTempSaveTimerRun == null)
				mTempSaveTimerRun = new Runnable() {
					@Override
					public void run() {
						// 임시파일 저장 체크
						if( mEvInterface != null && mEvInterface.IDocumentModified_Editor() )
						{
							tempSaveMessageHandler.sendEmptyMessage(0);
						}
					}
				};

			tempSaveMessageHandler.postDelayed(mTempSaveTimerRun, mTempTimerMax*1000);
		}
	}

	/**
	 * 현재 타이머 중지.
	 */
	public void stopTempSaveTimer(){
		// Removing the pending task and nulling it lets startTempSaveTimer build a fresh one.
		if (tempSaveMessageHandler != null && mTempSaveTimerRun != null) {
			tempSaveMessageHandler.removeCallbacks(mTempSaveTimerRun);
			mTempSaveTimerRun = null;
		}
	}

	@Override
	public void OnTotalLoadComplete() {
		super.OnTotalLoadComplete();
		// The temp save countdown starts once loading finishes; auto save test mode 4 also begins
		// its save run.
		startTempSaveTimer();
		
		if (mAutoSaveTest == 4)
			autoSaveStart();		
	}

	// for AutoEngine test
	private void autoSaveStart() {
		// Marks the document modified so a save is forced, then 1 s later saves in place unless
		// the action bar reports doc type 0, which ends the test.
		if (mAutoSaveTest == 4) {
			mEvInterface.ISetForceDocumentModified(true);
			
			Handler handler = new Handler();			
			handler.postDelayed(new Runnable() {
				public void run() {				
					autoSaveLog("[Open-End]");
					if (mAutoSaveTest == 4) {
						autoSaveLog("[Save-Start]");
						int docType = mMainActionBar.getDocType();
						if (docType == 0) {
							autoSaveLog("[Can't save document type]");
							finishAutoTest();
						} else {
							SaveDocument(mstrOpenFilePath);
							autoSaveLog("[Save-Close]");
						}
					}
			    }
			}, 1000);
		}		
	}

	
	private void autoSaveLog(String strMsg) {
		// Appends a line to AutoSaveLOG.txt next to the document; the file name part keeps its
		// leading '/'. Example: /d/a.docx writes [AutoSave][/a.docx][Save-Start].
		int nIndex = mstrOpenFilePath.lastIndexOf('/');
		String strPath = mstrOpenFilePath.substring(0, nIndex);
		String strFileName = mstrOpenFilePath.substring(nIndex, mstrOpenFilePath.length());
		
		FileWriter fw = null;
		try {
			fw = new FileWriter(strPath + "/" + "AutoSaveLOG.txt", true);
			
			StringBuilder sb = new StringBuilder();
			sb.append("[AutoSave]");
			sb.append("[");
			sb.append(strFileName);
			sb.append("]");
			sb.append(strMsg);
			sb.append("\n");
			
			fw.append(sb.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fw != null)
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	private void finishAutoTest() {
		// Stores 1 under preference 214 and finishes the activity 1 s later.
		RuntimeConfig.getInstance().setIntPreference(this, 214, 1);
		
		
		Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            	CMLog.d("EvBaseEditorActivity", "AutoSaveTest End");
            	finish();
            }
        }, 1000);
	}

	
	// 임시 파일과 타이머를 정리하고 종료한다.
	@Override
	public void ctx_finish()	{
		
		// The temp file's preference entry is cleared with it, so checkTempFileOpen no longer maps
		// it to an original.
		if (mTempFilePath != null ) {
			File file = new File(mTempFilePath);
			if (file.exists()) {
				file.delete();
				RuntimeConfig.getInstance().setStringPreference(this, mTempFilePath, null);
			}
		}
		
		if( tempSaveMessageHandler != null && mTempSaveTimerRun != null )
		{
			tempSaveMessageHandler.removeCallbacks(mTempSaveTimerRun);
		}
		
		if( mTempSaveDelayDialogHandler != null && mTempSaveDelayDialogRunnable != null)
		{
			mTempSaveDelayDialogHandler.removeCallbacks(mTempSaveDelayDialogRunnable);
		}
		
		// Any other files under TEMP_SAVE_PATH are deleted too before the activity finishes.
		FileUtils.deleteAllFilesInDirectory(CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH);
		super.ctx_finish();
	}

	public void resetTempSaveTimer() {
		// Restarts the full countdown; before the timer was first started it does nothing.
		if( tempSaveMessageHandler != null && mTempSaveTimerRun != null ) {
			tempSaveMessageHandler.removeCallbacks(mTempSaveTimerRun);
			tempSaveMessageHandler.postDelayed(mTempSaveTimerRun, mTempTimerMax*1000);
		}
	}

	public void functionOfShortcuts(KeyEvent event) {
		
	}

	public boolean getSpellcheckstate(){

		return mbSpellCheck;
	}

	public void setResultSaves(Intent data, Handler mMainHandler) {
		// Applies the Save As screen's result: erases pen drawings unless they are to be kept,
		// switches sync mode on or off (stopping or restarting the temp save timer), then saves to
		// key_new_file through OnSaveAsDocument.
		mNewOpenHandler = mMainHandler;
		Boolean isInclude = data.getBooleanExtra("key_save_include_pendraw", false);
		if(	isInclude!=null &&
				!isInclude )
		{
			mEvInterface.IInfraPenAllErase();
		}

		//< Sync
		mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
		// A sync target sets both web storage flags so OnSaveDoc uploads the new file; temp saves
		// stop because startTempSaveTimer skips sync files.
		if( mSyncFileServiceType != -1 ){		// Sync mode
			mSyncFilePath = data.getStringExtra("key_sync_file_path");
			mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
			mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
			mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);

			mSaveWebStorage = true;
			mSaveAsWebStorage = true;			
			
			stopTempSaveTimer();			// sync 모드에서는 임시파일 저장되지 않도록 하기 위해서 타이머 중지시킨다.
		}
		else{
			mSyncAbsolutePath = null;
			mSyncFilePath = null;
			mSyncFileTargetId = null;
			mSyncFileId = null;
			mSyncFileStorageId = null;
			mSyncFileServiceType = -1;
			
			// A local target restarts the timer only if sync mode had stopped it.
			if( mTempSaveTimerRun==null ){			// sync 모드에서는 타이머 돌고 있지 않으므로 타이머 다시 동작시킨다.
				startTempSaveTimer();
			}
		}
		//> Sync

		String target = data.getStringExtra("key_new_file");
		OnSaveAsDocument(target, isInclude);

		// for DropBox
		if (DeviceConfig.DropboxDI.USE_DROPBOX_DI() && target.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
			DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", target);
	}

	/**
	 * List adapter for the image source popup: each row shows the label from insert_image_list and
	 * the icon named at the same index in insert_image_list_ico.
	 */
	class ImageInsertAdapter extends ArrayAdapter<String>{

		private Context mContext;
		private final int resId;
		private List<String> mDataList;
		
		private List<String> mPics;

		public ImageInsertAdapter(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);
			mContext = context;
		    mDataList = objects;
		    resId = textViewResourceId;
		    mPics = new ArrayList<String>(Arrays.asList(Activity.getResources(EvBaseEditorActivity.this).getStringArray(R.array.insert_image_list_ico)));
			}

		public View getView(int position, View convertView, ViewGroup parent) {

			View v = convertView ;
			ImageInsertViewHolder holder;
	    
			if( v == null ) {
				LayoutInflater vi = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(resId, null);
				
				holder = new ImageInsertViewHolder();
				holder.ivImage = (ImageView)citrix.android.view.View.findViewById(v, R.id.insert_image_list_item_icon);
				holder.tvMenuItem = (TextView)citrix.android.view.View.findViewById(v, R.id.insert_image_list_item_tv);
	            v.setTag(holder);
		    
			} else {
				holder = (ImageInsertViewHolder)convertView.getTag();
			}

			String mMenu = mDataList.get(position);
		    
		    if (mMenu != null) {
		    	
 		    	// Icons are looked up by drawable name in this package at run time; an unknown
 		    	// name gives id 0.
 		    	int drawableId = Activity.getResources(EvBaseEditorActivity.this).getIdentifier(mPics.get(position), "drawable", citrix.android.content.Context.getPackageName(mContext));
 		    	CMLog.d("HHHH", "drawableId = " +  drawableId);
 		    	CMLog.d("HHHH", "mPics.get(position) = " +  mPics.get(position));
 		    	CMLog.d("HHHH", "mContext.getPackageName()= " + citrix.android.content.Context.getPackageName(mContext));
		    	
		    	holder.ivImage.setImageResource(drawableId);
		    	holder.tvMenuItem.setText(mMenu);

		    	if( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH )
					holder.tvMenuItem.setTextColor(Color.BLACK);
		    
		    }  
		    return v;
	    
		}
	  
		@Override
		public void notifyDataSetChanged() {
	    
			// getView reads mDataList, so replacing it with labels read again from resources shows
			// them in the current language.
			mDataList = new ArrayList<String>( Arrays.asList(Activity.getResources(EvBaseEditorActivity.this).getStringArray(R.array.insert_image_list)) );
			super.notifyDataSetChanged();
		}
	}

    /**
     * Row views are cached in the tag so a recycled row skips findViewById.
     */
    class ImageInsertViewHolder {
    	ImageView ivImage;
    	TextView tvMenuItem;
	}

	protected void tempSaveForNewDoc() {
		// INTCMD 1 in the launching intent starts the timer for a new document.
		if(getIntent().getIntExtra("INTCMD", -1) == 1 )
			startTempSaveTimer();		// 신규 Document인 경우 타이머를 시작한다.
	}

	protected void checkTempFileOpen() {
		// When the opened file is a temp save with a recorded original, the temp path is kept and
		// mstrOpenFilePath switched back to the original so saves go there.
		if( mstrOpenFilePath.contains(CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH) ) {
			String pref = RuntimeConfig.getInstance().getStringPreference(this, mstrOpenFilePath, null);
			if( pref != null ) {
				mTempFilePath = mstrOpenFilePath;	// 로컬 임시파일경로 기억
				mstrOpenFilePath = pref;			// 원본 path 전환
			}
		}
	}

	// for DropBox
	private void requestDeviceSyncCloud() {
		// Chooses export, Save As or plain save in that order, reporting created for the first two
		// and updated for the last, and only for paths under the device cloud path.
		if (mbPdfExport) {
			if (mstrPdfExportFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", mstrPdfExportFilePath);
		} else if (mbIsSavedAs) {
			if (mFileSaveAs.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", mFileSaveAs);
		} else {	// Save
			if (mstrOpenFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				DeviceConfig.DropboxDI.requestOperation(this, "FILE_UPDATED", "", mstrOpenFilePath);
		}		
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////
}
