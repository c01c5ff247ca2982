package com.privenex.polarisoffice5.sheet;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;
import java.util.ArrayList;
import java.util.Date;

/**
 * Sheet editor screen. It receives sheet engine callbacks, caches cell, format and sheet info from
 * the engine, and passes UI updates on as mEventHandler messages.
 */
public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, View.OnClickListener,
        E.EV_SHEET_EDIT, E.EV_SHEET_SHPW_ROWCOL, E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS, E.EV_SHEET_CELL_TYPE,
        E.EV_SHEET_FORMAT, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION,
        E.EV_SHEET_CLEAR, E.EV_SHEET_INSERT_CELL, E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST,
        E.EV_SHEET_INPUT_CONFIRM, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_SHEET_CONDITIONALFORMAT_TYPE,
        E.EV_AUTOFILTER_START_STATE

{
    protected LinearLayout mSheetCell;
    protected LinearLayout mSheetTextbox;
    ExEditText mCellInlineEdit;
    /**
     * Created on the first partial-load callback, and null until then.
     */
    private ArrayList<Integer> mLoadedSheetPages;
    ExEditText mMainFunctionEditText;
    private ImageButton mFunctionAutoFilter;

    private String strSystemTime;
    private String strSystemDate;

    private boolean m_bIsProcessingSymbolInsert;
    /**
     * When the page equal to this value finishes loading, dialog 36 is dismissed.
     */
    private int mRequestSheetPage;
    private SheetTabBar m_oSheetbar;

    SheetKeypad mSheetKeyManager;

    Handler     mEventHandler;
    long        m_nEditStatus;
    EV.SHEET_CELL_INFO    m_sCellInfo;
    EV.SHEET_FORMAT_INFO  m_sFormatInfo;
    EV.SHEET_INFO         m_sSheetInfo;

    private int m_nErrMsgId;

    @Override
    public void OnSheetPartialLoad( int EEV_SHEET_LOAD_PAGE )
    {
        if( mLoadedSheetPages == null )
        {
            mLoadedSheetPages = new ArrayList<>();
        }
        // Pages go into a list, so a page reported twice is stored twice.
        mLoadedSheetPages.add(EEV_SHEET_LOAD_PAGE);

        if( mRequestSheetPage == EEV_SHEET_LOAD_PAGE )
        {
            try
            {
                // dismissDialog throws if dialog 36 was never shown with showDialog. That failure
                // is only logged.
                dismissDialog(36);
            }
            catch (Exception e)
            {
                CMLog.w("SheetEditorActivity", "Can't dismissdialog : index : 36");
            }
        }
    }

    public void OnSheetNumbers(int which)
    {
        // Format info is re-read first, because cases 0 and 9 change it in place before applying
        // it.
        m_sFormatInfo = mEvInterface.IGetFormatInfo();

        switch(which)
        {
            // Types 0 and 9 are applied at once without a picker. Values outside 0 to 9 do
            // nothing.
            case 0:
            case 9:
                m_sFormatInfo.wFormat = which;
                OnEVSheetFuction(770, 0, 0);
                break;
            case 1:
            case 6:
            case 8:
            {
                Intent intent = new Intent(this, SheetNumberList.class);
                intent.putExtra("number_type", which);
                intent.putExtra("INTCMD", getInternalCmdType());
                // All three pickers share request code 46. The chosen type is passed in
                // number_type.
                startActivityForResult(intent, 46);
                break;
            }
            case 2:
            case 3:
            {
                Intent intent = new Intent(this, SheetNumberListCurrency.class);
                intent.putExtra("number_type", which);
                intent.putExtra("INTCMD", getInternalCmdType());
                startActivityForResult(intent, 46);
                break;
            }
            case 4:
            case 5:
            case 7:
            {
                Intent intent = new Intent(this, SheetNumberListDate.class);
                intent.putExtra("number_type", which);
                intent.putExtra("INTCMD", getInternalCmdType());
                startActivityForResult(intent, 46);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void OnSheetFunction(int SHEET_EDITOR_STATUS, int EEV_SHEET_FUNCTION_ERROR,	int EEV_SHEET_FUNCTION_ERROR_CODE)
    {
        if( SHEET_EDITOR_STATUS == 16 ) {
            if( EEV_SHEET_FUNCTION_ERROR > 0 && EEV_SHEET_FUNCTION_ERROR_CODE > 0 )
            {
                // The string resource id itself is sent as the message code, so the handler must
                // treat what as a resource id. The same holds in OnSheetProtection.
                m_nErrMsgId = R.string.dm_msg_invalid_formula;
                mEventHandler.sendEmptyMessage(m_nErrMsgId);

                // On the looper thread the input field is reset at once. From any other thread the
                // reset is deferred through message 620 on mEventHandler.
                if(Looper.myLooper() == Looper.getMainLooper()) {
                    mEvInterface.ISheetInputField(1);
                } else {
                    mEventHandler.sendEmptyMessage(620);
                }
            }
        }else {
            if (mMainFunctionEditText.isFocused() || mCellInlineEdit.isFocused()) {
                setEditMode(4);
            }  else {
                // Any pending 619 is dropped first, so at most one 619 is queued however often
                // this callback fires.
                if( mEventHandler.hasMessages( 619 ) )
                {
                    mEventHandler.removeMessages( 619 );
                }

                mEventHandler.sendEmptyMessage( 619 );
                setEditMode(1);
            }
        }
    }

    @Deprecated
    @Override
    public void OnSheetEdit( int EEV_SHEET_EDIT, int EEV_SHEET_EDITOR_RESULT ) {

    }

    @Override
    public void OnSheetProtection(int EEV_SHEET_EDITOR_RESULT) {
        switch( EEV_SHEET_EDITOR_RESULT ) {
            case -5:
            {
                m_nErrMsgId = R.string.dm_sheet_lock_protect;
                mEventHandler.sendEmptyMessage(m_nErrMsgId);
                break;
            }

            case 0:
                break;

            default:
                // Any result other than 0 and -5 sends message 603.
                mEventHandler.sendEmptyMessage(603);
                break;
        }
    }

    @Override
    public void OnSheetMemoNavigate(int EV_SHEET_EDITOR_STATUS)
    {
        if( EV_SHEET_EDITOR_STATUS == 1 )
            mEventHandler.sendEmptyMessage(605);
    }

    @Override
    public void OnSheetSort(int EEV_SHEET_EDITOR_RESULT)
    {
    }

    @Override
    public void OnDrawBitmap(int nCallId, int bShowAutomap)
    {
        // The engine interface is fetched lazily in case this callback arrives before it is
        // assigned.
        if( mEvInterface == null ) {
            mEvInterface = EvInterface.getInterface();
        }

        switch (nCallId)
        {
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 45:
            case 256:
            case 261:
            case 263:
            case 264:
            case 773:
            {
                if( GetFunctionStatus() == false && getFunctionEdit().getVisibility() == View.GONE) {
                    setEditMode(1);
                }

                if( mSheetTextbox.getVisibility() == View.VISIBLE ) {
                    SheetTextboxHide();
                }

                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();

                checkFormulaErrInfo(nCallId);

                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                getCurrentSheetInfo();

                // Unprotect runs only when the sheet is unprotected, the document has no password
                // and there is no pivot table.
                if( IsProtectSheet() == false && getMainActionBar().isPasswordDocument() == false && IsPivotTableInSheet() == false) {

                    getMainActionBar().sheetUnProtect();
                }

                if( IsProtectSheet() || IsPivotTableInSheet() ) {
                    // A protected or pivot sheet hides the keypad, unless a formula range is being
                    // picked or find is active.
                    if( isFormulaSelection() == false && isFindMode() == false) {
                        getSheetKeypad().requestHide( getFunctionEdit() );
                    }
                }

                mEventHandler.sendEmptyMessage(256);

                m_oSheetbar.constructSheetbar();

                if (IsProtectSheet() && isFindReplaceMode() )
                {
                    ReplaceBarClose();
                    FindBarShow(true);
                }

                // The flag is cleared before -530 is posted, so the sheet bar gets that message
                // once per completed insert.
                if( m_oSheetbar.getbEndOfInsertSheet() == true ) {
                    m_oSheetbar.setbEndOfInsertSheet(false);
                    m_oSheetbar.getHandler().sendEmptyMessage(-530);
                }

                if(nCallId == 773) {
                    // Only call 773 forces an extra engine redraw.
                    mEvInterface.IReDraw();
                }

                checkMainFunctionEditFocus();
            }
            break;

            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 44:
            {
                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                getCurrentSheetInfo();

                if( mSheetCell.getVisibility() == View.VISIBLE )
                {
                    moveCellInlineEdit();
                }

                if( !IsViewerMode() )
                {
                    moveTextboxInlineEdit();
                }
                else if( IsEditInTextboxMode() )
                {
                    SheetTextboxHide();
                }
            }
            break;

            case 33:
            {
                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);

                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                setEditMode(1);
            }
            break;

            case 61:
            {
                // The previous active cell is read before m_sCellInfo is refreshed, so the
                // comparison below can tell whether the selection moved. This needs m_sCellInfo to
                // be set by an earlier callback.
                int nRow = m_sCellInfo.tActiveRange.nRow1;
                int nCol = m_sCellInfo.tActiveRange.nCol1;

                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);
                if(getScreenView().mGestureProc.getObjectProc().getObjectType() == 1 )
                {
                    if( getCellInfo().tSelectedRange.nRow1 != nRow || getCellInfo().tSelectedRange.nCol1 != nCol )
                    {
                        if(getMainActionBar() != null && getMainActionBar().getPanelMain().isShown())
                        {
                            getMainActionBar().getPanelMain().hidePanel();
                        }
                    }
                }
            }
            break;

            case 265:
            case 266:
            case 267:
            case 268:
            case 269:
            case 270:
            case 271:
            case 285:
            {
                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
            }
            break;

            case 272:
            case 273:
            case 274:
            case 276:
            case 277:
            case 278:
            case 279:
            case 280:
            case 281:
            case 282:
            case 283:
            case 286:
            case 287:
            case 288:
            case 289:
            case 304:
            case 305:
            case 768:
            case 769:
            case 772:
            case 777:
            case 778:
            case 779:
            case 780:
            case 781:
            case 785:
            case 787:
            {
                if(nCallId == 286 && getMainActionBar().getPanelMain() != null
                        && getMainActionBar().getPanelMain().isShown())
                {
                    getMainActionBar().getPanelMain().hidePanel();
                    mView.invalidate();
                }

                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
            }
            break;

            case 275:
            case 299:
            case 512:
            case 770:
            case 784:
            case 786:
            case 790:
            case 791:
            {
                if(nCallId == 275 && getMainActionBar().getPanelMain() != null
                        && getMainActionBar().getPanelMain().isShown())
                {
                    getMainActionBar().getPanelMain().hidePanel();
                    mView.invalidate();
                }

                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                mEventHandler.sendEmptyMessage(256);
            }
            break;

            case 284: {
                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                mEventHandler.sendEmptyMessage(256);
                // Unlike the other branches, message 256 is sent here before checkFormulaErrInfo
                // runs.
                checkFormulaErrInfo(nCallId);

                if(m_oSheetbar.IsSheetTabEditMode())
                {
                    m_oSheetbar.constructSheetbar();
                }

                // The autofilter button exists only while a filter is running. Here it is hidden
                // only if it is visible, while branch 794 hides it unconditionally.
                if(mEvInterface.ISheetFilterIsRunning())
                {
                    makeFunctionFilterBtn();
                }
                else if(mFunctionAutoFilter.getVisibility() == View.VISIBLE)
                {
                    mFunctionAutoFilter.setVisibility(View.GONE);
                }

                if(IsViewerMode() == false)
                {
                    CheckEditBarMenu();
                }
            } break;

            case 771:
                if(IsSelectionFunctionMode())
                {
                    mMainFunctionEditText.requestFocus();
                }

                break;

            case 774:
            case 775:
            case 776: {

                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                getCurrentSheetInfo();

                if(nCallId == 776)
                {
                    if( !IsProtectSheet() ) {
                        onChangeImm(false);
                    }
                    m_oSheetbar.constructSheetbar();
                }
            } break;

            case 782:
            case 783: {
                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);
            }break;

            case 789: {
                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
            } break;

            case 794: {
                if(mEvInterface.ISheetFilterIsRunning())
                {
                    makeFunctionFilterBtn();
                }
                else
                {
                    mFunctionAutoFilter.setVisibility(View.GONE);
                }
            } break;
        }


        // This runs after every call ID. For IDs whose branch does not refresh m_sFormatInfo, the
        // number keypad is updated from the value left by an earlier callback.
        if( mSheetKeyManager != null
                && mSheetKeyManager.isShowing()
                && mSheetKeyManager.getKeypadStatus() == SheetKeypad.SheetKeypadStatus.eStatus_Number)
        {

            // Format 3 with a positive wAccounting gives (true, false), and format 6 gives (false,
            // true). Any other format resets both flags.
            if( m_sFormatInfo.wFormat == 3 && m_sFormatInfo.wAccounting > 0 )
            {
                mSheetKeyManager.updateNumberKeypad(true, false);
            }
            else if( m_sFormatInfo.wFormat == 6)
            {
                mSheetKeyManager.updateNumberKeypad(false, true);
            }
            else
            {
                mSheetKeyManager.updateNumberKeypad(false, false);
            }
        }

        // The base handler runs last, so it sees the cell, format and sheet info just refreshed
        // above.
        super.OnDrawBitmap(nCallId, bShowAutomap);
    }

    @Override
    public void OnSheetFocus()
    {
        // While a symbol insert is in progress, the gravity update and message 610 are both
        // skipped.
        if( !m_bIsProcessingSymbolInsert )
        {
            int nHAlign = m_sFormatInfo.wHorizontalAlignment;
            int nVAlign = m_sFormatInfo.wVerticalAlignment;

            // 265/266/267: left/center/right, 269/270/271: top/middle/bottom
            switch(nHAlign)
            {
                // An alignment pair not listed here leaves the inline editor's gravity unchanged.
                case 265 :
                    if(nVAlign == 269)
                        mCellInlineEdit.setGravity(Gravity.LEFT | Gravity.TOP);
                    else if(nVAlign == 270)
                        mCellInlineEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    else if(nVAlign == 271)
                        mCellInlineEdit.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    break;

                case 266 :
                    if(nVAlign == 269)
                        mCellInlineEdit.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    else if(nVAlign == 270)
                        mCellInlineEdit.setGravity(Gravity.CENTER);
                    else if(nVAlign == 271)
                        mCellInlineEdit.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    break;

                case 267 :
                    if(nVAlign == 269)
                        mCellInlineEdit.setGravity(Gravity.RIGHT | Gravity.TOP);
                    else if(nVAlign == 270)
                        mCellInlineEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    else if(nVAlign == 271)
                        mCellInlineEdit.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    break;
            }

            // Pending 610 messages are removed before sending, so repeated focus callbacks leave
            // only one queued.
            if (mEventHandler.hasMessages(610)) {
                mEventHandler.removeMessages(610);
            }

            Message msg = mEventHandler.obtainMessage();
            msg.what = 610;
            mEventHandler.sendMessage(msg);
        }
    }

    //수식 입력 이후 수식 확정 처리 여부에 따라 호출되는 callback 함수
    @Override
    public void OnSheetInputField(int EEV_SHEET_EDITOR_RESULT, int EV_SHEET_INPUTFIELD_RESULT)
    {
        if(EEV_SHEET_EDITOR_RESULT == 1)
        {
            //커서 처리
            try
            {
                mMainFunctionEditText.setSelection(0, 0);
            }
            catch (Exception ex)
            {
                CMLog.e("SheetEditorActivity", "Error occured : " + ex.getMessage());
            }

            Message msg = mEventHandler.obtainMessage();
            msg.what = 621;
            msg.arg1 = View.GONE;
            msg.arg2 = EV_SHEET_INPUTFIELD_RESULT;

            // Results 1 and 6 hide the input field (arg1 = GONE) and return to edit mode 1. Any
            // other result keeps the user editing, either in formula selection or in edit mode 4.
            if(EV_SHEET_INPUTFIELD_RESULT == 1)
            {
                mEventHandler.sendMessage(msg);
                setEditMode(1);
            }
            else if(EV_SHEET_INPUTFIELD_RESULT == 6)
            {
                mEventHandler.sendMessage(msg);
                setEditMode(1);
            }
            else
            {
                if (IsSelectionFunctionMode()) {
                    onChangeImm(false);
                } else {
                    setEditMode(4);
                }
            }

            // The sheet bar is rebuilt after every confirmed input, whatever the input field
            // result.
            getSheetBar().constructSheetbar();
        }
    }

    @Override
    public void OnSheetChart(int EV_SHEET_EDITOR_STATUS)
    {
        // Status -1 always shows the chart surface toast. Other statuses except -2 are ignored.
        if( EV_SHEET_EDITOR_STATUS == -1 )
        {
            Message msg = mEventHandler.obtainMessage();
            msg.what = 607;
            msg.arg1 = R.string.toastpopup_chart_surface;

            mEventHandler.sendMessage(msg);
        }
        else if ( EV_SHEET_EDITOR_STATUS == -2 )
        {
            CheckBox chkLogScale = null;

            if ( MyApplication.getIsPad() )
            {
                chkLogScale = (CheckBox) citrix.android.view.View.findViewById(getMainActionBar().getPanelMainPad().getTopPanel(), R.id.checkAxisYLog);
            }
            else
            {
                chkLogScale = (CheckBox) findViewById(R.id.checkAxisYLog);
            }

            // The log-scale warning appears only when the Y-axis log box is checked. On a pad,
            // that box is looked up in the main panel's top panel.
            if ( chkLogScale.isChecked() == true )
            {
                Message msg = mEventHandler.obtainMessage();
                msg.what = 607;
                msg.arg1 = R.string.toastpopup_chart_logY_axis;

                mEventHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void OnSetNameBoxText(String str)
    {
    }

    /**
     * The current day is kept and only the time of day is replaced. Fractional seconds are
     * truncated, so 12.9 becomes 12.
     */
    @Override
    public String OnGetSystemTime(int nHour, int nMinute, double nSecond) {

        Date mDate = new Date();
        mDate.setHours(nHour);
        mDate.setMinutes(nMinute);
        mDate.setSeconds((int) nSecond);

        // The device's locale time format decides the text, for example 12- or 24-hour.
        strSystemTime = DateFormat.getTimeFormat(this).format(mDate).toString();

        if(strSystemTime != null) {
            return strSystemTime;
        }

        return null;
    }

    @Override
    public String OnGetSystemDate(int nYear, int nMonth, int nDay) {
        Date mDate = new Date();
        // Date counts years from 1900 and months from 0, so 1900 and 1 are subtracted from the
        // engine's values.
        mDate.setYear(nYear - 1900);
        mDate.setMonth(nMonth - 1);
        mDate.setDate(nDay);

        // The date is formatted with the device's locale long date format.
        strSystemDate = DateFormat.getLongDateFormat(this).format(mDate).toString();

        if(strSystemDate != null) {
            return strSystemDate;
        }

        return null;
    }

    @Override
    public void OnSetDataRange (int nStartRow, int nStartCol, int nEndRow, int nEndCol)
    {
        String strColStart = makeColNumToColStr( nStartCol);
        String strColEnd  = makeColNumToColStr( nEndCol);

        // Builds an absolute reference of the form =<sheet>!$<col>$<row>:$<col>$<row>. The sheet
        // name is inserted exactly as stored.
        String strTmp = new String ("=");

        strTmp += m_sSheetInfo.szSheetName ;
        strTmp += "!$" ;

        strTmp += strColStart;
        strTmp += "$" ;
        // Engine rows are zero-based and references are one-based, so nStartRow 0 becomes row 1
        // and nEndRow 9 becomes row 10.
        strTmp += Integer.toString(nStartRow+1);

        strTmp += ":$" ;
        strTmp += strColEnd;
        strTmp += "$" ;
        strTmp += Integer.toString(nEndRow+1);

        Message msg = mEventHandler.obtainMessage();
        msg.what = 609;
        msg.obj = strTmp;

        mEventHandler.sendMessage(msg);
    }
}
