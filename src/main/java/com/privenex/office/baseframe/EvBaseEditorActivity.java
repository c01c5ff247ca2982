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
    private AlertDialog         mMsgPopup;

    private boolean             mbPdfExport             = false;                                // Pdf Export 여부
    private String              mFileSaveAs             			= null;                                 // SaveAs 파일명.

    // Handler
    Handler                     mEventHandler;
    private Handler             mNewOpenHandler;
    
	private Locale              mCurrentLocale			  = null;						// 현재 설정된 Locale.
    
    // Error
    private int                  m_nErrMsgId             = 0;
	
    // 임시 저장 모드
    public boolean mTempSaveMode = false;

    // 저장 완료 후 Activity 종료 여부
    boolean mIsBackPressSave = false;
    
    private FrameLayout 		mShapeDrawingLayout = null;
    private ShapeDrawingView 	mShapeDrawingView = null;

    // Web Storage 저장 여부
    protected boolean mSaveWebStorage;
    protected boolean mSaveAsWebStorage;
    
    @Override
    public void OnSaveDoc(final int bOk)
    {
        // These three messages are queued first, for every result code and in both branches, so
        // they always go out before any follow-up below.
        messageHandler.sendMessage(fillMsg(3, dialogId, 11, null, 0));
        messageHandler.sendMessage(fillMsg(3, dialogId, 51, null, 0));
        messageHandler.sendMessage(fillMsg(3, dialogId, 56, null, 0));

        // For a save started by e-mail sending, only the e-mail flow continues. None of the flag,
        // thumbnail, recent-list or new-open handling in the other branch runs.
        if( mbSendingEMail == true )
        {
            switch( bOk )
            {
                // 1 and -19 are both treated as a completed save, here and in the normal branch.
                case 1:
                case -19:
                    onSendEMail(false, 0);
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
            // The saving flag and the orientation lock are released for every result code,
            // failures included.
            mbSaveing = false;
            // A PDF export does not count as saving the document itself, so the saved-check flag
            // is left as it was.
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
                        // The memory file is stored under the path that was actually written: the
                        // Save As target, else the export path, else the open path. When both
                        // flags are set, Save As wins over export.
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

                    // Internal command types 1 and 2 are reset only by a normal save; a temp save
                    // keeps them pending.
                    if( (mInternalCmdType == 2 || mInternalCmdType == 1) && !mTempSaveMode )
                    {
                        mInternalCmdType = 0;
                    }
                    // WebStorage
                    if( mSaveWebStorage )
                    {
                        uploadWebStorage();
                    }

                    mCheckOriginalKeep = false;

                    // The thumbnail is requested for the file just written, so after Save As it
                    // points at the new path.
                    mstrRequestThumbnailPath = mstrOpenFilePath;
                    if (mbIsSavedAs) {
                        CMLog.d("EvBaseEditorActivity", "mFileSaveAs = " + mFileSaveAs);
                        mstrRequestThumbnailPath = mFileSaveAs;
                    }

                    // No thumbnail refresh when finishing after save or when exporting. Extension
                    // types 19 and 1 never request one.
                    if(!mbSaveAndFinish && !mbPdfExport){
                        CMLog.w("EvBaseEditorActivity", "OnSaveDoc : set to call getPageThumbnail()");
                        if(getDocExtensionType() == 19 || getDocExtensionType() == 1)
                            mRequestThumbnailOnSave = false;
                        else
                            mRequestThumbnailOnSave = true;
                    }

                    // The media broadcast runs only on Honeycomb or later, using the same
                    // written-path choice as above.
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

                    // This must stay after the thumbnail and media broadcast code above, which
                    // both read mbIsSavedAs.
                    mbIsSavedAs = false;

                    mMainActionBar.showFileName(true);

                    TitleRename();

                    // 클라우드 서비스 파일이 아닌 경우에만 최근/즐겨찾기 DB 갱신
                    if( mstrOpenFilePath != null && mSyncFileServiceType == -1 )
                    {
                        RecentFileManager.getInstance().InsertFileInfoToDB(this, mstrOpenFilePath);
                        FavoriteListManager.getInstance(this).UpdateFileInfoToDB(mstrOpenFilePath);
                    }

                    CMLog.d("EvBaseEditorActivity", "EV_PROCESS_SUCCESS | EV_FILE_NOT_MODEFIED = ");

                    // Open type returns to 0 only after a real save; temp saves and exports keep
                    // the old value. OnSave and checkWebStorage test it to choose between saving
                    // in place and Save As.
                    if( !mTempSaveMode && !mbPdfExport )
                        mView.SetOpenType(0);

                    // The export flag and error id are cleared here only. The failure cases below
                    // set an error id and leave mbPdfExport as it was.
                    mbPdfExport = false;
                    m_nErrMsgId = 0;
                    // uploadWebStorage, called above, keeps mSaveWebStorage set when
                    // mIsBackPressSave is true. A Back-triggered save with an upload therefore
                    // does not finish here; resultWebStorage finishes the activity once
                    // FileSyncActivity returns.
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
                    if( mTempSaveMode )
                    {
                        CMLog.d("TempSave", "TempSave Complete");
                        RuntimeConfig.getInstance().setStringPreference(this, mTempFilePath, mstrOpenFilePath);
                        mTempSaveMode = false;
                    }
                    break;
                }
                // -16 and -18 show the same storage message.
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

                case -1:
                    CMLog.d("EvBaseEditorActivity", "EV_MEMORY_ERROR = ");
                    if( CMModelDefine.S.CURRENT_VENDOR().equals("FV05") )
                        m_nErrMsgId = R.string.cm_not_enough_memory_htc;
                    else
                        m_nErrMsgId = R.string.cm_not_enough_memory;
                    break;

                // 48 clears the error id, so no toast is shown even though it takes no success
                // steps.
                case 48:
                    CMLog.d("EvBaseEditorActivity", "EV_REPAIRED_PAGE = ");
                    m_nErrMsgId = 0;
                    break;

                case 32:
                    CMLog.d("EvBaseEditorActivity", "EV_DOCUMENT_TRUNCATED = ");
                    m_nErrMsgId = R.string.dm_open_document_truncated;
                    break;

                default:
                    CMLog.d("EvBaseEditorActivity", "EV_INTERNAL_ERROR = ");
                    m_nErrMsgId = R.string.fm_err_unknown;
                    break;
            }

            // Only a positive id shows a toast; 0 means nothing to report.
            if( m_nErrMsgId > 0 )
                onToastMessage(m_nErrMsgId);

            if( mAutoSaveTest == 4 )
                finishAutoTest();

            // The handler given to OnSave is notified once with message 1 and then dropped, on
            // success and failure alike.
            if( mNewOpenHandler != null )
            {
                mNewOpenHandler.sendEmptyMessage(1);
                mNewOpenHandler = null;
            }
        }
    }

    @Override
    public void OnNewDoc(int bOk) { OnLoadComplete(0); }

    @Override public void OnCoreNotify(int nNotifyCode)
    {
        CMLog.v("OnCoreNotify", "code = " + nNotifyCode);
        
        // Every forwarded code reaches mEventHandler as what 602 with the code in arg1 and, where
        // set, a string id in arg2. The 50 ms delay handles it later, outside this callback; codes
        // 3 and 4 carry no arg2.
        Message msg = mEventHandler.obtainMessage();
        msg.what = 602;
        msg.arg1 = nNotifyCode;
        
        switch( nNotifyCode )
        {
            case 1:
                msg.arg2 = R.string.multi_selection_limit_message;
                mEventHandler.sendMessageDelayed(msg, 50);
                break;
            // Codes 6 and 5 turn gesture multi-selection on and off and are ignored in viewer
            // mode. The cast requires mGestureProc to be an EvBaseGestureProc.
            case 6:
                if(!mIsViewerMode)
                {
                    ((EvBaseGestureProc)mView.mGestureProc).mIsMultiSelectionMode = true;
                    msg.arg2 = R.string.toastpopup_multi_select;
                    mEventHandler.sendMessageDelayed(msg, 50);
                }
                break;
            case 5:
                if( !mIsViewerMode )
                {
                    ((EvBaseGestureProc)mView.mGestureProc).mIsMultiSelectionMode = false;
                    msg.arg2 = R.string.toastpopup_single_select;
                    mEventHandler.sendMessageDelayed(msg, 50);
                }
                break;
            case 3:
                mEventHandler.sendMessageDelayed(msg, 50);
                break;
            case 4:
                mEventHandler.sendMessageDelayed(msg, 50);
                break;

            // Code 7 is forwarded only if cropping was active, and cropping is switched off first.
            case 7:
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
        // Engine type 3 forces extension type 2 and type 15 forces 18. Other types are left alone
        // and give true.
        boolean bResult = true;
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
        // If both a sync path and a storage id are set, the save starts here and mSaveWebStorage
        // makes OnSaveDoc upload afterwards. Otherwise nothing is changed and false lets OnSave
        // save locally.
        boolean save = true;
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
        // The Save As target is uploaded after Save As. An export overrides both with the export
        // path.
        final String szFilePath = mSaveAsWebStorage ? mFileSaveAs : mstrOpenFilePath;
        intent.putExtra("key_current_file", mbPdfExport ? mstrPdfExportFilePath : szFilePath);
        intent.putExtra("key_sync_file_path", mSyncFilePath);
        intent.putExtra("key_sync_file_id", mSyncFileId);
        intent.putExtra("key_sync_target_id", mSyncFileTargetId);
        intent.putExtra("key_sync_storage_id", mSyncFileStorageId);
        intent.putExtra("key_sync_service_type", mSyncFileServiceType);
        intent.putExtra("key_saveas", mSaveAsWebStorage);
        startActivityForResult(intent, 50);
        // During a Back-triggered save the flag stays set so that OnSaveDoc leaves finishing to
        // resultWebStorage. Otherwise the flag is cleared as soon as the upload starts.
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
        // 4098 stores the new sync data, 4099 and 4100 pick error messages. Any other code leaves
        // m_nErrMsgId as it was, so an earlier id can be shown again.
        switch( resultCode )
        {
            case 4098:
                // For 4098 the result intent must be present; its extras are read without a null
                // check.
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
            case 4099:
                m_nErrMsgId = R.string.fm_err_canceled_by_user;
                break;
            case 4100:
                m_nErrMsgId = R.string.fm_err_unknown;
                break;
            default:
                break;
        }
        if( m_nErrMsgId > 0 )
        {
            onToastMessage(m_nErrMsgId);
        }
        // A Back-triggered save finishes the activity whatever the upload result.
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

    public void OnSave(Handler newOpenHandler)
    {
        // The handler is kept until OnSaveDoc reports a result outside e-mail mode.
        mNewOpenHandler = newOpenHandler;

        // webStorage save.
        if( checkWebStorage() == false )
        {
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

			// Grid columns are recomputed on every configuration change, not only a locale change,
			// and only for panels whose grid already exists.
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

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Locale이 변경 되었음을 통보받. UI를 갱신한다.
	 */
	private void onLocaleChanged() {
		// Title and button texts are reset for every popup type, so any popup shown here must have
		// negative, neutral and positive buttons.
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
				// The e-mail popup is rebuilt rather than relabelled: it is dismissed, cleared and
				// opened again.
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
		// For example "/sdcard/a.docx" gives "/sdcard/a_backup.docx", which is returned if it does
		// not exist and its name is short enough.
		int index = path.lastIndexOf('.');
		String filename = path.substring(0, index);
		String extention = path.substring(index + 1);
		String saveAsBackupPath = filename + "_backup." + extention;

		int nCount = 1;
		File f = new File(saveAsBackupPath);
		// A file gets 5 characters beyond MAX_FILENAME_LENGTH; a directory gets the plain limit.
		int nFileNameLength = FMDefine.MAX_FILENAME_LENGTH + 5;

		// Otherwise "(1)" up to "(999)" is tried after "_backup" is appended again, e.g.
		// "/sdcard/a_backup_backup(1).docx". An empty string means all 999 names were taken.
		if (f.exists() || saveAsBackupPath.length() - saveAsBackupPath.lastIndexOf('/') >= nFileNameLength) {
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

				int iAllowedLength = nFileNameLength
						- (fName.length() + countString.length() + fExt.length());
				// The name part is cut so that name, counter and extension fit the limit.
				if (iAllowedLength < 0)
					fName = fName.substring(0, nFileNameLength - (countString.length() + fExt.length()));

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

		// The shape overlay is redrawn after undo or redo only while it exists and is shown.
		if(mShapeDrawingLayout != null && mShapeDrawingView != null)
		{
			if(mShapeDrawingView.isShown())
				mShapeDrawingView.invalidate();
		}
	}

	@Override
	public void OnEditOrViewMode(int bEditMode, int mode_type) {
		final Message msg = mEventHandler.obtainMessage();
		msg.what = 603;
		msg.arg1 = mode_type;
		// The mode change goes to the front of the queue, so it is handled before messages already
		// waiting, such as the delayed 602 notifications.
		mEventHandler.sendMessageAtFrontOfQueue(msg);
	}
	
}
