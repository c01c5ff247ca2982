package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.ChartDataActivity;
import com.privenex.polarisoffice5.common.ChartListActivity;
import com.privenex.polarisoffice5.common.ColorPickerActivity;
import com.privenex.polarisoffice5.common.CommonInputFieldActivity;
import com.privenex.polarisoffice5.common.ShapeDrawingView;
import com.privenex.polarisoffice5.panel.EditPanelInsertShape;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

public abstract class EvBaseEditorActivity extends EvBaseViewerActivity
        implements EvListener.EditorListener, E.EV_BORDER_STYLE, E.EV_BORDER_TYPE, E.EV_MASK_ATT
        , E.EV_EDIT_OBJECT_TYPE, E.EV_WORD_CELL_MERGE_SEP, E.EV_CELL_INSERT_DELETE, E.EV_CELL_INSERT_MODE
        , E.EV_CELL_DELETE_MODE, E.EV_CARET_MARK, E.EV_BULLETNUMBER_TYPE, E.EV_BULLET_NUMBERING
        , E.EV_PARAGRAPH_ALIGN, E.EV_INDENTATION, E.EV_REPLACE_TYPE, E.EV_ERROR_CODE, E.EV_STATUS, E.EV_EDIT_CURSOR_MODE
        , E.EV_CLIPBOARD_MODE, E.EV_REDO_UNDO, E.EV_PARAGRAPH_MASK, E.EV_CHART_BAR_TYPE, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND
        , E.EV_SHEET_CHART_AXIS, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_STYLE, E.EV_IMAGE_MASK, E.EV_WORD_CELL_EQUAL_WIDTH_HEIGHT
        , E.EV_ROTATE_TYPE, E.EV_PEN_MODE, E.EV_SELECT_CELL_MODE, E.EV_DOC_TYPE, E.EV_FLICK_MODE, E.EV_SAVE_OPTION {

    private int mStyle_num;

    private int mShapeNumber;        // 반복적 사용에 의한 스타일번호는 Activity 전역으로 사용

    RelativeLayout docView;

    boolean mIsBackPressSave;

    private ShapeDrawingView mShapeDrawingView;
    private FrameLayout mShapeDrawingLayout;

    // Dialog
    private AlertDialog mProgressDialog;
    private AlertDialog mMsgPopup;
    boolean            mIsDifType = false;        // 확장자 bIsDifType



    private Toast m_ToastMsg;

    private int m_nPopupType = 0;
    private boolean    mbSaveAs = false;
    private int        mSaveMenu = 0;
    private int        mLineStyleNumber;

    /**
     * The flag is reset on every call and becomes true only for extension types 18, 19 and 20.
     */
    protected void onCheckTypeSave() {

        // 확장자 설정
        mIsDifType = false;

        // 다른 확장자 명으로 저장해야 하는 경우
        switch(getDocExtensionType()) {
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
        // The positive-button handler reads this field when the button is clicked, not the key.
        // Any later popup built by this method overwrites it.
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
        // The two-argument themed constructor is only available from API 11.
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
                switch( m_nPopupType ) {
                    case 24:
                        // This is set before any save call so the save path knows to finish
                        // afterwards. The discard and cancel paths never set it.
                        mbSaveAndFinish = true;

                        if(mDocType == 2 && mSyncFileServiceType == -1){
                            getPageThumbnail(mnSaveThumbOption); 	// save
                        }

                        if ( !CMModelDefine.B.SAVE_2007() ) {
                            onCheckTypeSave();
                            if ( mIsDifType ) {
                                // The current popup is dismissed before popup 25 is requested. The
                                // break then leaves the switch, so no save runs on this path.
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
                    case 25:
                        mbSaveAndFinish = true;

                        if(mDocType == 2 && mSyncFileServiceType == -1){
                            getPageThumbnail(mnSaveThumbOption); 	// save
                        }

                        // A plain save happens only when the open type is 0 and the extension
                        // needs no change. Every other case goes through save-as.
                        if (mView.GetOpenType() == 0 && false == mIsDifType) {
                            OnSave(null);
                        } else {
                            OnSaveAsActivity();
                        }
                        break;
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
                // A broadcast master with a pending change clears the flag and switches document
                // instead of finishing.
                if ( EvBaseEditorActivity.this.isBroadcastMaster() && EvBaseEditorActivity.this.m_bBroadcastChange ) {
                    m_bBroadcastChange = false;
                    EvBaseEditorActivity.this.onChangeDocument();
                } else {
                    finish();
                }
            }
        }).create();

        // A broadcast slave with a pending document change or a finished master gets no Cancel
        // button and cannot be cancelled. The user must either save or discard.
        if ( isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd) ) {
            mMsgPopup.setCancelable(false);
        } else {
            mMsgPopup.setButton(DialogInterface.BUTTON_NEGATIVE, Activity.getString(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which ) {
                    // Cancelling drops any pending save-on-back request.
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
        // A touch outside the popup never dismisses it, even when it is cancelable.
        mMsgPopup.setCanceledOnTouchOutside(false);

        // Change Save Message
        if ( 24 == key && isBroadcastSlave() ) {
            String str = m_bBroadcastChange ? Activity.getString(this, R.string.bc_msg_change_document) + "\n" + Activity.getString(this, R.string.bc_msg_change_document_save) : Activity.getString(this, R.string.bc_msg_save_confirm);
            mMsgPopup.setMessage( str );
        }

        return mMsgPopup;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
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
                    // setNextFocusForwardId exists only from API 11.
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
                        parent.setNextFocusForwardId(buttonId);
                    parent.setNextFocusLeftId(buttonId);
                    parent.setNextFocusRightId(buttonId);
                    parent.setNextFocusUpId(buttonId);
                }
            }
        }catch(Exception e){
        }

        // Removing these popups here means the next showDialog call rebuilds them through
        // onCreateMsgPopup. That keeps the message, the cancelability and the Cancel button in
        // step with the broadcast flags as they are at that moment, not as they were the first
        // time.
        switch( id ) {
            case 24:
            case 25:
            case 31:
                removeDialog( id );
                break;
        }
    }

    /**
     * One Toast is reused, so a new message replaces the visible one instead of queuing behind it.
     */
    protected void onToastMessage(int id) {
        if( null == m_ToastMsg ) {
            m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), id, Toast.LENGTH_SHORT);
        } else {
           m_ToastMsg.setText(id);
        }
        m_ToastMsg.show();
    }

    protected void onToastMessage(int id, int position){
        if( null == m_ToastMsg ) {
            m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), id, Toast.LENGTH_SHORT);
        } else {
           m_ToastMsg.setText(id);
        }

        // The gravity stays on the shared Toast, so later calls without a position keep using it.
        m_ToastMsg.setGravity(position, 0, 0);
        m_ToastMsg.show();
    }

    public AlertDialog GetMsgPopup() {
        return mMsgPopup;
    }

    public boolean IsDifType() {
        return mIsDifType;
    }

    public void OnDataChart() {

        // Edit Chart Data
        Intent intent = new Intent(this, ChartDataActivity.class);
        // Chart data is opened in chart-edit mode only for extension types 19 and 1.
        if (mDocExtensionType == 19 || mDocExtensionType == 1)	{
            intent.putExtra("edit_chart", true);
            intent.putExtra("PPT_CHART", true);
        }

        // EditorActivity를 설정 Parent로, 요청 Code값을 보내 startActivity..
        startActivityForResult(intent, 24);
    }

    public void OnInsertChart() {
        Intent intent = new Intent(this, ChartListActivity.class);
        // The chart list is told to use the presentation chart set for extension types 1, 2, 3, 18
        // and 19.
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

        if ( null != mProgressDialog && mProgressDialog.isShowing() ) {
            mProgressDialog.dismiss();
            showDialog( 46 );
        }
    }

    public void onStartTableDraw( boolean updateView ) {
        // Table drawing and erasing share action mode 9. nTableEditMode is 1 for draw, 2 for erase
        // and 0 when ended.
        mView.setActionMode(9);
        nTableEditMode = 1;
        mEvInterface.ISetTableDrawMode();
        setTableDrawMode(true);

        if ( updateView ) {
            mView.drawAllContents();
        }
    }

    public void onStartLASSO( boolean updateView ) {

        // Here the flag chooses between starting the lasso (action mode 11, pen mode 8) and
        // stopping it (both back to 0). It does not choose a redraw.
        if ( updateView ) {
            mView.setActionMode(11);
            mEvInterface.ISetPenMode(8, true);
        } else {
            mEvInterface.ISetPenMode(0, true);
            mView.setActionMode(0);
        }
    }

    public void onStartTableErease( boolean updateView ) {
        mView.setActionMode(9);
        nTableEditMode = 2;
        mEvInterface.ISetTableEreaseMode();
        setTableDrawMode(true);

        if ( updateView ) {
            mView.drawAllContents();
        }
    }

    public void onEndTableDraw( boolean updateView ) {
        nTableEditMode = 0;
        // With updateView false, the view's action mode is left as it was, but the engine still
        // leaves table mode.
        if ( updateView ) {
            mView.setActionMode(0);
        }
        mEvInterface.ISetTableCancleMode();
        setTableDrawMode(false);
    }

    // 입력 도형 선택 액션바
    public boolean isInsertFreeformShapeReadyState() { return mbInsertFreeformShapeReady; }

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


        // Only shape IDs 110 to 112 start freeform insertion and enter action mode 15. Any other
        // ID leaves the action mode unchanged.
        switch( nShapeID ) {
            case 110:
            case 111:
            case 112:
                mEvInterface.IInsertShapeStyle(nShapeID, nLineStyle);
                mView.mGestureProc.setActionMode(15);
                break;
        }
    }

    public void onEndInsertFreeformShape() {
        // This does nothing unless insertion mode 15 is active. The mode is reset to 0 before the
        // engine call.
        if( mView.getActionMode() == 15 ) {

            mView.mGestureProc.setActionMode(0);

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
            // The shape is sent at the last touch point with a 1 by 1 size. IDs 110 and 111 use
            // HID action 3, and 112 uses action 2.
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

        Intent intent = new Intent( this, ColorPickerActivity.class );
        if ( mbPenDraw ) {
            intent.putExtra("color_value", mPenDrawOption.getColor() );
        } else {
            intent.putExtra("color_value", mFreeDrawOption.getColor());
        }
        startActivityForResult( intent, 21 );
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {

        // 자동 임시 저장 리셋
        resetTempSaveTimer();

        // The ready flag is cleared before the insertion starts, so only the first touch inside
        // the view starts it.
        if ( mbInsertFreeformShapeReady ) {
            Rect r = new Rect();
            mView.getGlobalVisibleRect( r );

            if( r.contains( (int)ev.getX(), (int)ev.getY() ) ) {
                mbInsertFreeformShapeReady = false;
                onStartInsertFreeformShape();
            }
        }

        if ( mView.getActionMode() == 15 ) {
            Rect r = new Rect();
            mView.getGlobalVisibleRect( r );

            // A touch outside the document view while in mode 15 ends the insertion. The touch is
            // still dispatched as usual.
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
                // Showing the keyboard and moving the caret are deferred 300 ms instead of being
                // run straight after the insert call.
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

                if(getDocType() == 2){
                    // When the document type is 2, this activity must be a SheetEditorActivity, or
                    // this cast throws.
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
                // Cropping end turns the crop flag off in both the gesture processor and the
                // engine before the title bar is swapped back for the main action bar.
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
                // Lasso pen mode is switched off before shape drawing starts.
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
                // This tears down the shape drawing view the same way endShapeDrawing does, so a
                // later InsertShapeDrawing can add it again.
                if (mShapeDrawingLayout != null) {
                    mShapeDrawingLayout.removeView(mShapeDrawingView);
                    mShapeDrawingLayout.setVisibility(View.GONE);
                }
                mView.setActionMode(0);
                mView.drawAllContents();
                break;
            case 88:	// Send Email
                // Document types 1, 2 and 3 use the email dialog. Other types send directly and
                // show dialog 11 if sending fails.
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
                // Only object control types 31 and 10 move to photo editing. Any other type does
                // nothing.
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
                // Multi-select is turned off in the engine and in the gesture processor together
                // so both agree.
                mEvInterface.ISetMultiSelect(0);
                ((EvBaseGestureProc)mView.mGestureProc).mIsMultiSelectionMode = false;
                break;


            default:
                super.OnActionBarEvent(nType);
                break;
        }
    }

    /**
     * The view is created once and reused. On reuse it is reinitialised with mStyle_num. It must
     * have been removed from the layout before this runs again, because addView throws if the view
     * still has a parent.
     */
    private void InsertShapeDrawing() {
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
        mView.setActionMode(0);
        if( updateView )
            mView.drawAllContents();
    }

    public void OpenColorPicker(int nFlag, int color) {
        OnColorPickerActivity(nFlag, color);
    }

    public void OpenCommonTextInput(int nFlag , int aTitle , String aContent) {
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
}
