package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.MemoView;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;
import java.util.ArrayList;

/**
 * Sheet editing screen. It keeps the floating in-cell editor, the formula bar, the text box editor
 * and the function and auto-filter popups in step with the cell info the engine reports.
 */
public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, View.OnClickListener
        , E.EV_SHEET_EDIT, E.EV_SHEET_SHPW_ROWCOL, E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS
        , E.EV_SHEET_CELL_TYPE, E.EV_SHEET_FORMAT, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES
        , E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION, E.EV_SHEET_CLEAR, E.EV_SHEET_INSERT_CELL
        , E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST
        , E.EV_SHEET_INPUT_CONFIRM, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE
        , E.EV_SHEET_CONDITIONALFORMAT_TYPE, E.EV_AUTOFILTER_START_STATE {

    private int mStartSelPosition, mEndSelPosition;
    private String mCellText;
    private boolean mbEditBlock;

    ///////////////////////////////////////////////////////////////////////////////////
    // GUI
    ///////////////////////////////////////////////////////////////////////////////////
    ExEditText mMainFunctionEditText;
    private ExEditText mTextboxInlineEdit;
    ExEditText mCellInlineEdit;

    protected LinearLayout mSheetCell, mSheetFunctionMenu, mSheetSubCell, mSheetTextbox;

    private ImageButton mFunctionButton;
    private ImageButton mFunctionSaveButton;
    private ImageButton mFunctionSaveOkButton;

    SheetKeypad mSheetKeyManager;
    SheetFunctionPopupWindow mFunctionPopup;
    SheetFunctionListPopupWindow mFunctionListPopup;
    SheetAutoFilterPopupWindow mAutoFilterPopup;

    protected MemoView mMemoView;

    EV.SHEET_CELL_INFO m_sCellInfo;
    EV.SHEET_INFO m_sSheetInfo;
    EV.SHEET_FORMAT_INFO m_sFormatInfo;

    private boolean m_bFilterPopup;
    private SheetTabBar m_oSheetbar;

    boolean[] m_baFixedItem, m_baCheckedItem;
    String[] m_sfilter_list_item;
    int m_nTotalCount, m_nFocusedIndex;

    private int mRequestSheetPage;

    private ArrayList<Integer> mLoadedSheetPages;

    boolean m_bChartDataRangeRunning;

    Handler mEventHandler;

    protected void cellInlineEditStyle() {
        if (m_sCellInfo == null || mCellInlineEdit == null) {
            return;
        }

        try {
            m_sCellInfo = mEvInterface.IGetCellInfo();

            // Paint flags are reset first because each style below only ORs its flag in. Without
            // the reset, bold or underline from the previous cell would carry over.
            mCellInlineEdit.setPaintFlags(0);
            mCellInlineEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(1024)
            });
            mCellInlineEdit.setImeOptions(mCellInlineEdit.getImeOptions());

            // A positive value means italic and 0 means normal. A negative value leaves the
            // current typeface unchanged.
            if (m_sFormatInfo.bItalic > 0)
                mCellInlineEdit.setTypeface(mCellInlineEdit.getTypeface(), Typeface.ITALIC);
            else if (m_sFormatInfo.bItalic == 0)
                mCellInlineEdit.setTypeface(null, Typeface.NORMAL);

            if (m_sFormatInfo.bBold > 0)
                mCellInlineEdit.setPaintFlags(mCellInlineEdit.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

            if (m_sFormatInfo.bUnderLine > 0)
                mCellInlineEdit.setPaintFlags(mCellInlineEdit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if (m_sFormatInfo.bStrikeout > 0)
                mCellInlineEdit.setPaintFlags(mCellInlineEdit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            mCellInlineEdit.setPaintFlags(mCellInlineEdit.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
            mCellInlineEdit.setTextColor(m_sFormatInfo.dwFontColor);

            // A fill color of 0 is treated as no fill and shown on white.
            if (m_sFormatInfo.dwFillColor == 0)
                mCellInlineEdit.setBackgroundColor(Color.WHITE);
            else
                mCellInlineEdit.setBackgroundColor(m_sFormatInfo.dwFillColor);

            makeCellRect();
            SetCellLocation();

            mCellInlineEdit.setPadding(5, 0, 0, 1);
        } catch (NullPointerException e) {
            CMLog.w("SheetEditorActivity", "NullPointerException");
            e.printStackTrace();
        }

    }

    protected void makeCellRect() {
        WindowManager wm = (WindowManager)Activity.getSystemService(this, Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();

        // Integer division truncates the zoom. A ratio of 250 gives a scale of 2, and any ratio
        // below 100 gives 0. A scale of 0 makes the whole product 0, so the font size falls to the
        // +1 floor of 1.
        int scale = mEvInterface.IGetConfig().nZoomRatio / 100;
        int fontSize = (int) (m_sFormatInfo.nFontSize * 20 * scale * 200 / 144000 / Activity.getResources(this).getDisplayMetrics().density) + 1;
        mCellInlineEdit.setTextSize( fontSize );

        int _nWidth = m_sCellInfo.tActiveRange.nRight - m_sCellInfo.tActiveRange.nLeft + 2;
        int _nHeight = m_sCellInfo.tActiveRange.nBottom - m_sCellInfo.tActiveRange.nTop + 5;

        // If the typed text runs past the cell's right edge, the editor widens to the text range
        // instead of the cell.
        if (m_sCellInfo.tEditTextRange.nRight > m_sCellInfo.tActiveRange.nRight) {
            _nWidth = m_sCellInfo.tEditTextRange.nRight - m_sCellInfo.tEditTextRange.nLeft + 2;
        }

        // Degenerate ranges are clamped to 0 so the sizes passed to the view are never negative.
        if (_nWidth < 0) _nWidth = 0;
        if (_nHeight < 0) _nHeight = 0;

        mCellInlineEdit.setMaxHeight(_nHeight);
        // The maximum width runs from the cell's left edge to the screen edge, so a widening
        // editor cannot run off screen.
        mCellInlineEdit.setMaxWidth(disp.getWidth() - m_sCellInfo.tActiveRange.nLeft + 2);
        mCellInlineEdit.setWidth(_nWidth);
        mCellInlineEdit.setHeight(_nHeight);
        mCellInlineEdit.setSingleLine(false);
        // scale / 1000 is integer division and stays 0 unless the scale is at least 1000, so in
        // practice this is height / fontSize. For example, 40 / 12 gives 3 lines. A result of 0 is
        // raised to 1 on the next line.
        int _nMaxLine = (_nHeight / ((scale / 1000) + fontSize));
        mCellInlineEdit.setMaxLines((_nMaxLine > 0) ? _nMaxLine : 1 );
        mCellInlineEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Repositions and resizes the in-cell editor. It does nothing unless the function menu is
     * visible, no formula range is being picked, and one of the two edits has focus.
     */
    private void moveCellInlineEdit() {
        if (mSheetFunctionMenu.getVisibility() == View.GONE)
            return;

        if (isFormulaSelection())
            return;

        if (!(mCellInlineEdit.isFocused() || mMainFunctionEditText.isFocused()))
            return;

        // Adding a sheet is disabled while a cell is being edited.
        if (m_oSheetbar != null) {
            if (m_oSheetbar.getAddSheetBtn() != null)
                m_oSheetbar.getAddSheetBtn().setEnabled(false);
        }

        m_sCellInfo = mEvInterface.IGetCellInfo();
        makeCellRect();
        SetCellLocation();

        // Show the cell only if an edit still has focus once the delay has passed
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!mCellInlineEdit.isFocused() && !mMainFunctionEditText.isFocused() || isFlicking())
                    mSheetCell.setVisibility(View.GONE);
                else
                    mSheetCell.setVisibility(View.VISIBLE);
            }
        }, getDelayTime());

        mSheetSubCell.invalidate();
    }

    public void SetCellLocation() {

        int l = 0;
        int t = 0;
        // A cell whose top-left corner lies at 1 or less on either axis is placed from the
        // selected range rather than the edit text range.
        if (m_sCellInfo.tActiveRange.nLeft > 1 && m_sCellInfo.tActiveRange.nTop > 1) {
            l = m_sCellInfo.tEditTextRange.nLeft;
            t = m_sCellInfo.tEditTextRange.nTop;
        } else {
            l = m_sCellInfo.tSelectedRange.nLeft;
            t = m_sCellInfo.tSelectedRange.nTop;
        }

        int left = getStdCellPadding();
        // The standard padding is subtracted only when the coordinate exceeds it, so the result
        // stays positive. With padding 4, 10 becomes 6 and 3 stays 3.
        l = l > left ? l - left : l;
        t = t > left ? t - left : t;

        mSheetCell.setPadding(l, t, 0, 0);

        int cellSubPadding = getSubCellPadding();
        mSheetSubCell.setPadding(cellSubPadding, cellSubPadding, cellSubPadding, cellSubPadding);
    }

    @Override
    public void setSheetCellLayout(int nRetData){
        if(getSheetFunctionMenuLayout().isShown()){
            if(nRetData == 2){
                if(!getSheetCellLayout().isShown()) {
                    moveCellInlineEdit();
                }
            }else if(nRetData == 1){
                if(getSheetCellLayout().isShown()){
                    getSheetCellLayout().setVisibility(View.GONE);
                }
            }
        }
    }

    public void checkMainFunctionEditFocus() {
        if(getSheetKeypad().isShowing() && !IsViewerMode()) {
            // Object type 1 moves focus to the formula edit. Types other than 0 and 1 hide the
            // keypad. Type 0 changes nothing.
            if(!isFormulaSelection() && getScreenView().GetObjectInfo().mObjectType == 1) {
                getFunctionEdit().requestFocus();
                onShowKeypad();

            } else if(getScreenView().GetObjectInfo().mObjectType != 1 &&
                    getScreenView().GetObjectInfo().mObjectType != 0) {
                getSheetKeypad().requestHide(getFunctionEdit());
            }
        }
    }

    @Override
    public boolean IsPaintedCellRect() {
        if (m_sCellInfo == null)
            return false;

        // Any positive coordinate counts as a painted rectangle. An all-zero range means there is
        // none.
        if (m_sCellInfo.tActiveRange.nLeft > 0 || m_sCellInfo.tActiveRange.nTop > 0
                || m_sCellInfo.tActiveRange.nRight > 0 || m_sCellInfo.tActiveRange.nBottom > 0)
            return true;

        return false;
    }

    public boolean IsSameCellSelected(int nOldRow, int nOldCol) {
        // Only a single cell or a single merged cell can match. A multi-cell selection always
        // returns false.
        if (IsSingleCell() || IsSingleMergeCell())
            if ( (getCellInfo().tSelectedRange.nRow1 == nOldRow)
                    && (getCellInfo().tSelectedRange.nCol1 == nOldCol) )
                return true;

        return false;
    }

    @Override
    public void OnSearchMode(int nResult, int nCurrentPage, int nTotalPage, int nReplaceAllCount) {
        CMLog.d("SheetEditorActivity", "OnSearchMode nReuslt = " + nResult);
        switch( nResult )
        {
            // Result 51 goes through the event handler. All other results use the base handling.
            case 51:
                mEventHandler.sendMessage( fillMsg( 1, searchResultCode, nResult, searchContent, 1 ) );
                break;
            default:
                super.OnSearchMode(nResult, nCurrentPage, nTotalPage, nReplaceAllCount);
                break;
        }
    }

    @Override
    public void OnFindDialog() {
    };

    public void functionMenuShow(boolean bShow) {
        if(bShow) {
            if(mSheetFunctionMenu.getVisibility() == View.GONE)
                mSheetFunctionMenu.setVisibility(View.VISIBLE);
        } else {
            if(mSheetFunctionMenu.getVisibility() == View.VISIBLE)
                mSheetFunctionMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickActionBar(int nViewId) {
        super.onClickActionBar(nViewId);
        if(mMemoView.isShown())
            HideMemo();
    }

    public void onSetEditSelection(ExEditText edit) {
        // A negative position means there is no saved selection to restore.
        if(edit == null || mEndSelPosition < 0 || mStartSelPosition <0)
            return;

        // Only the end is clamped to the text length. A start past the end throws, and both
        // positions are then reset to 0.
        if (edit.length() < mEndSelPosition)
            mEndSelPosition = edit.length();

        try {
            edit.setSelection(mStartSelPosition, mEndSelPosition);
        } catch (IllegalAccessError | IndexOutOfBoundsException  e) {
            mEndSelPosition = 0;
            mStartSelPosition = 0;
        }
    }

    public void OnSheetEditTextBox() {
        // A true result from setErrMsg(0) aborts entering text box edit.
        if(!IsSheetTextBox() || setErrMsg(0))  {
            return;
        }

        if(mSheetKeyManager != null && mSheetKeyManager.isShowing())
            mSheetKeyManager.requestHide(getFunctionEdit());

        makeTextboxEdit(true);

        String strText  = mEvInterface.ISheetGetTextBoxText();
        if(strText != null) {
            mTextboxInlineEdit.setText(strText);
            // The caret is placed after the last character. A null text from the engine is shown
            // as empty.
            mTextboxInlineEdit.setSelection(strText.length());
        }
        else
            mTextboxInlineEdit.setText("");
        mTextboxInlineEdit.requestFocus();

        mSheetTextbox.setVisibility(View.VISIBLE);

        if(getMainActionBar().getPanelMain() != null && getMainActionBar().getPanelMain().isShown())
            getMainActionBar().getPanelMain().hidePanel();

        if(isShowMemo())
            HideMemo();
    }

    public boolean IsSheetTextBox() {
        return mEvInterface.ISheetIsTextBox();
    }

    public boolean GetFunctionStatus() {
        boolean bFormulaMode = false;

        if (mEvInterface != null)
        {
            // Side effect: m_sFormatInfo is refreshed here, and the styling code reads it. A
            // leading '=' counts as a formula only when the format is not 9.
            m_sFormatInfo = mEvInterface.IGetFormatInfo();
            if (mMainFunctionEditText.getText().toString().length() != 0) {
                if (mMainFunctionEditText.getText().toString().charAt(0) == '=') {
                    if (m_sFormatInfo.wFormat != 9) {
                        bFormulaMode = true;
                    }
                }
            }
        }
        return bFormulaMode;
    }

    public ExEditText getFunctionEdit() {

        return mMainFunctionEditText;
    }

    public ExEditText getInlineEdit() {

        return mCellInlineEdit;
    }

    public ExEditText getTextboxInlineEdit() {

        return mTextboxInlineEdit;
    }

    public SheetTabBar getSheetBar() {
        return m_oSheetbar;
    }

    public boolean getFilterProcessing() {
        return m_bFilterPopup;
    }

    public void dismissFilterPopup() {
        if(mAutoFilterPopup != null && mAutoFilterPopup.isShowing()) {
            mAutoFilterPopup.dismiss();
        }
    }

    public boolean isSheetPageLoaded(int aReqPage) {
        // A null list means page tracking is off, so every page is reported as loaded.
        return (mLoadedSheetPages==null)? true : mLoadedSheetPages.contains(aReqPage);
    }

    public void requestSheetPageIndex(int aReqPage) {
        mRequestSheetPage = aReqPage;
    }

    public EV.SHEET_INFO getCurrentSheetInfo () {

        if (mEvInterface == null)
            mEvInterface = EvInterface.getInterface();

        // The old name is taken before IGetSheetInfo refills the same object. The sheet bar is
        // rebuilt only when both names are non-null and differ.
        String oldSheetName = null;

        int currentSheetIndex = mEvInterface.IGetCurrentSheetIndex();
        m_sSheetInfo = mEvInterface.EV().getSheetInfo();

        if (m_sSheetInfo.szSheetName != null) {
            oldSheetName = m_sSheetInfo.szSheetName;
        }

        mEvInterface.IGetSheetInfo(m_sSheetInfo, currentSheetIndex);

        if (oldSheetName != null && m_sSheetInfo.szSheetName != null)
        {
            if (!oldSheetName.equals(m_sSheetInfo.szSheetName))
                getSheetBar().constructSheetbar();
        }

        return m_sSheetInfo;
    }

    public String getCellText() {
        return mCellText;
    }

    public boolean isSheetEditBlock() {
        return mbEditBlock;
    }

    public boolean getbChartDataRangeRunning() {
        return m_bChartDataRangeRunning;
    }

    public void makeFunctionFilterBtn() {
        int nAutofilterLeftpos = m_sCellInfo.tActiveRange.nLeft - 3;
        int nAutofilterTopPos = m_sCellInfo.tActiveRange.nTop - 3;
        int nAutofilterBottomPos = m_sCellInfo.tActiveRange.nBottom + 2;
        int nAutofilterRightPos = m_sCellInfo.tActiveRange.nRight + 2;
    }

    public void ShowToast() {
        // nCurPage is 1-based and must be between 1 and the number of sheet names.
        int nCurPage = mEvInterface.IGetConfig().nCurPage;
        String[] mSheetnamelist = mEvInterface.IGetSheetNameList();
        String strtmp = "";
        strtmp += mSheetnamelist[nCurPage - 1] + " ";

        if(IsProtectSheet())
            strtmp += Activity.getResources(this).getString(R.string.dm_sheet_protected);
        else
            strtmp += Activity.getResources(this).getString(R.string.dm_sheet_unprotected);
        Toast.makeText(SheetEditorActivity.this, strtmp, Toast.LENGTH_SHORT).show();
    }

    public void makeAutoFilterPopup() {
        // create AutoFilterPopup
        if(mAutoFilterPopup == null) {
            LayoutInflater mInflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
            View mAutoFilterMenuView = mInflater.inflate(R.layout.sheet_autofilter_popup, null);

            mAutoFilterPopup = new SheetAutoFilterPopupWindow(this, mMainFunctionEditText,
                    mAutoFilterMenuView, m_nTotalCount, m_nFocusedIndex, m_sfilter_list_item,
                    m_baFixedItem, m_baCheckedItem);
            mAutoFilterPopup.setOnDismissListener(mDismissListener);
        }

        if(!isFindMode())
            mSheetKeyManager.requestHide(getFunctionEdit());

        mAutoFilterPopup.show();
    }

    public void makeFunctionPopup() {
        if(mFunctionPopup == null) {
            mFunctionPopup = new SheetFunctionPopupWindow(this, mFunctionButton);
            mFunctionPopup.setOnFunctionPopupWindowListener(mFunctionPopupListener);
            mFunctionPopup.setOnDismissListener(mDismissListener);

            // The button is marked selected only when the popup is first created.
            mFunctionButton.setSelected(true);
        }

        mFunctionPopup.show();
    }

    public void makeSelectedFunctionPopup(int nSortType) {

        if(mFunctionListPopup == null) {
            mFunctionListPopup = new SheetFunctionListPopupWindow(this, mFunctionButton, nSortType);
            mFunctionListPopup.setOnFunctionListPopupWindowListener(mFunctionListPopupListener);
            mFunctionListPopup.setOnDismissListener(mDismissListener);
        };

        mFunctionListPopup.show();
    }

    private void insertFunction(String strFullFormula){

        int nFormulaLength = strFullFormula.length();
        mMainFunctionEditText.requestFocus();
        mEvInterface.ISheetFocus();

        // The caret goes just before the last character. For "SUM()", length 5 gives 4, between
        // the parentheses. An empty string gives -1, so setSelection throws and is logged.
        mStartSelPosition = nFormulaLength -1;
        mEndSelPosition = mStartSelPosition;

        // Focus and edit mode are set before the text is placed.
        setEditMode(16);

        mMainFunctionEditText.setText( strFullFormula );
        try{
            mMainFunctionEditText.setSelection(mStartSelPosition, mEndSelPosition );
        }
        catch(Exception e ){
            CMLog.e("SheetEditorActivity", "Error occured : " + e.getMessage());
        }
        mCellText = strFullFormula;

        // Show OK button and Hide Save button
        mFunctionSaveButton.setVisibility(View.GONE);
        mFunctionSaveOkButton.setVisibility(View.VISIBLE);
        mSheetKeyManager.setKeypadStatus(SheetKeypad.SheetKeypadStatus.eStatus_Text);
        mSheetKeyManager.requestShow(mMainFunctionEditText);
    }

    public void SupportUndoAutofilter() {
        // Skipped after finishing or while paused. The filter index rectangle is cleared only once
        // the engine reports the filter is no longer running.
        if(isFinishing() || mbIsPaused)
            return;

        if (!mEvInterface.ISheetFilterIsRunning()) {
            getScreenView().OnSheetAutoFilterIndexCellRect(null);
            getScreenView().drawAllContents();
        }
    }

    /**
     * Always returns true. It acts only outside viewer mode and when the object type is 1.
     */
    public boolean setBtInputMode() {

        if(!IsViewerMode()) {
            if ( mView.mGestureProc.GetObjectInfo().mObjectType == 1) {
                if (GetFunctionStatus()) {
                    mFunctionSaveButton.setVisibility(View.GONE);
                    mFunctionSaveOkButton.setVisibility(View.VISIBLE);
                }

                // hide main toolbar
                getMainActionBar().hide();
                mSheetFunctionMenu.setVisibility(View.VISIBLE);

                mMainFunctionEditText.requestFocus();
                mEvInterface.ISheetFocus();
                setEditMode(4);
                makeCellEdit(false);
            } else {
                int mObjectType = mView.mGestureProc.GetObjectInfo().mObjectType;
            }
        }
        return true;
    }

    PopupWindow.OnDismissListener mDismissListener;

    SheetFunctionPopupWindow.OnSheetFunctionPopupWindowListener mFunctionPopupListener;

    SheetFunctionListPopupWindow.OnSheetFunctionListPopupWindowListener mFunctionListPopupListener;
}
