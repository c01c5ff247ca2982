package com.privenex.polarisoffice5.sheet;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.app.Activity;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;

/**
 * Sheet editor screen that routes engine messages, runs inline editing of cells and textboxes, and
 * runs chart data range editing.
 */
public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, View.OnClickListener
                                                                        , E.EV_SHEET_EDIT
                                                                        , E.EV_SHEET_SHPW_ROWCOL
                                                                        , E.EV_SHEET_EDITOR_STATUS
                                                                        , E.EV_STATUS
                                                                        , E.EV_SHEET_CELL_TYPE
                                                                        , E.EV_SHEET_FORMAT
                                                                        , E.EV_SHEET_CHART_TYPE
                                                                        , E.EV_SHEET_CHART_SERIES
                                                                        , E.EV_SHEET_CHART_LEGEND
                                                                        , E.EV_SHEET_FUNCTION
                                                                        , E.EV_SHEET_CLEAR
                                                                        , E.EV_SHEET_INSERT_CELL
                                                                        , E.EV_SHEERT_CHART_DIMENSIONS
                                                                        , E.EV_SHEET_COMMENT_EDIT
                                                                        , SheetEnum.SHEET_FUNCTION_LIST
                                                                        , E.EV_SHEET_INPUT_CONFIRM
                                                                        , E.EV_SCROLL_COMMAND_TYPE
                                                                        , E.EV_SCROLL_FACTOR_TYPE
                                                                        , E.EV_KEY_TYPE
                                                                        , E.EV_SHEET_CONDITIONALFORMAT_TYPE
                                                                        , E.EV_AUTOFILTER_START_STATE{

    protected LinearLayout mSheetFunctionMenu;
    protected LinearLayout mSheetCell;
    protected LinearLayout mSheetTextbox;
    protected LinearLayout mSheetSubTextbox;

    SheetKeypad mSheetKeyManager;

    ExEditText mCellInlineEdit;
    private ExEditText mTextboxInlineEdit;
    ExEditText mMainFunctionEditText;
    private ExEditText mDefEditText;    // 키패드가 올라와 있을 때 포커스를 잡기 위한 에디트텍스트

    private ImageButton mFunctionButton;
    private ImageButton mFunctionSaveButton;
    private ImageButton mFunctionSaveOkButton;

    private TextView mFuncCellFormat;
    private SheetTabBar m_oSheetbar;

    private LinearLayout chartDataRangeLinear;
    private EditText chartDataRangeEdit;
    boolean m_bChartDataRangeRunning;

    EvObjectProc.OBJECT_RECT_INFO m_sTextboxInfo;

    int m_nEditMode;

    private String mCellText;
    EV.SHEET_FORMAT_INFO m_sFormatInfo;

    Handler mEventHandler;
    public boolean IsA1Selected()
    {
        EV.SHEET_CELL_INFO sCellInfo = mEvInterface.IGetCellInfo();

        // Row and column are 0-based. A multi-cell range that starts at A1 also returns true.
        return (sCellInfo.tActiveRange.nRow1 == 0) && (sCellInfo.tActiveRange.nCol1 == 0);
    }

    public boolean IsCanSort()
    {
        // 쉬트에서 한셀이상 선택시에만 Sort 함
        if(IsEmptyCell())
            return false;

        if(!IsCellSelected())
            return false;

        if(IsSingleCell())
            return false;

        if(IsProtectSheet())
            return false;

        if(IsPivotTableInSheet())
            return false;
            
        // Sorting needs a non-empty, unprotected multi-cell selection with no pivot table, and
        // cell type 512. Any other type returns false.
        if( mEvInterface.IGetCellType() == 512 )
            return true;
        
        return false;
    }

    // 메인 바 액션바 중 일단 전체를 비활성시킨다.
    private void allMenuDisableforFunctionMode()
    {
        if( getMainActionBar().getActionBarInsert().isEnabled() )
            getMainActionBar().getActionBarInsert().setEnabled(false);

        if( getMainActionBar().getActionBarProperty().isEnabled() )
            getMainActionBar().getActionBarProperty().setEnabled(false);

        if( getMainActionBar().getActionBarMenu().isEnabled() )
            getMainActionBar().getActionBarMenu().setEnabled(false);

        if( getMainActionBar().getActionBarDraw().isEnabled() )
            getMainActionBar().getActionBarDraw().setEnabled(false);

        if( mFunctionButton.isEnabled() )
            mFunctionButton.setEnabled(false);
    }

    // 메인 바 액션바 중 일단 전체를 활성화 시킨다.
    private void allMenuEnableforNormalMode()
    {
        if( !getMainActionBar().getActionBarInsert().isEnabled() )
            getMainActionBar().getActionBarInsert().setEnabled(true);

        if( !getMainActionBar().getActionBarProperty().isEnabled() )
            getMainActionBar().getActionBarProperty().setEnabled(true);

        if( !getMainActionBar().getActionBarMenu().isEnabled() )
            getMainActionBar().getActionBarMenu().setEnabled(true);

        if( !getMainActionBar().getActionBarDraw().isEnabled() )
            getMainActionBar().getActionBarDraw().setEnabled(true);

        if( !mFunctionButton.isEnabled() )
            mFunctionButton.setEnabled(true);
    }

    public void menuDisable()
    {
        // During formula selection the OK button stays enabled.
        if (!isFormulaSelection()) {
            mFunctionSaveOkButton.setEnabled(false);
        }
        mFunctionButton.setEnabled(false);
        mFunctionSaveButton.setEnabled(false);
        mMainFunctionEditText.setEnabled(false);
    }

    public void menuEnable()
    {
        // The function button is enabled only for a single-cell selection.
        boolean isVal = IsSingleCell();
        mFunctionButton.setEnabled(isVal);
        mFunctionSaveButton.setEnabled(true);
        mFunctionSaveOkButton.setEnabled(true);
        mMainFunctionEditText.setEnabled(true);
    }

    @Override
    public int ActivityMsgProc( int nMsg, int wParam, int lParam, int param3, int param4, Object param5 )
    {
        // 서치바가 열려 있을때는 서치쪽 액션을 먼저 타도록 한다.
        if( isShowSearchBar() )
            return 1;

        switch ( nMsg )
        {
            case 1:
                {
                    // Returns 0 without editing when the replace bar was just closed or chart data
                    // range editing is active.
                    if (ReplaceBarClose() || m_bChartDataRangeRunning)
                    {
                        return 0;
                    }

                    if( setErrMsg( 0 ) )
                    {
                    }
                    else
                    {
                        int nActionMode = getScreenView().getActionMode();
                        // Action mode 15 ignores this message.
                        if (nActionMode == 15)
                        {
                            break;
                        }
                        else if(!IsSelectionFunctionMode())
                        {
                            mFunctionButton.setEnabled(true);
                            onShowKeypad();
                            makeCellEdit(false);
                        }
                        else if(IsEditInTextboxMode())
                        {
                            makeTextboxEdit(true);

                            // In landscape the sheet tab bar is hidden and the textbox editor is
                            // re-placed to match the new layout.
                            if( getOrientation() == Configuration.ORIENTATION_LANDSCAPE )
                            {
                                m_oSheetbar.show(false);
                                moveTextboxInlineEdit();
                            }
                        }
                    }

                    break;
                }
            case 3:
                {
                    // Edit mode 1 is set only outside function status, outside viewer mode, with
                    // no action title bar shown and action mode not 11.
                    if(!GetFunctionStatus())
                    {
                        int nActionMode = getScreenView().mGestureProc.getActionMode();
                        if (nActionMode == 15)
                            break;

                        if( !IsViewerMode() && !getActionTitlebar().isShow() )
                        {
                            if (getScreenView().getActionMode() != 11)
                            {
                                setEditMode( 1 );
                                setChangeKeypad(false);
                            }
                        }
                    }

                    // On a protected sheet or a sheet with a pivot table the keypad is hidden,
                    // unless a formula selection is in progress.
                    if( (IsProtectSheet() || IsPivotTableInSheet()) && !isFormulaSelection() ){
                        getSheetKeypad().requestHide(getFunctionEdit());
                    }

                    mSheetCell.setVisibility(View.GONE);

                    // While the keypad is up, focus goes to the hidden default editor and the base
                    // class never sees the message.
                    if( getSheetKeypad().isShowing())
                    {
                        mDefEditText.requestFocus();
                    }
                    else
                        super.ActivityMsgProc(nMsg, wParam, lParam, param3, param4, param5);

                    break;
                }
            case 4:
                {
                    // Only acts in edit mode bit 1 or selection function mode, switching to mode
                    // 16 or 2 before forwarding the HID action. Either path ends in the break
                    // below.
                    if ((m_nEditMode & 1) != 0 || IsSelectionFunctionMode())
                    {
                        if( IsSelectionFunctionMode() ) {
                            setEditMode( 16 );
                        } else {
                            setEditMode( 2 );
                        }

                        mEvInterface.IHIDAction(4, wParam, lParam, 0, param3, param4);
                    }
                    else
                    {
                        break;
                    }
                }
                break;
            case 15:
                ShowMemo();
                break;
            case 18:
                {
                    OnInsertDeleteCell(0);
                    break;
                }
            case 19:
                {
                    OnFormatHeight();
                    break;
                }
            case 20:
                {
                    OnFormatWidth();
                    break;
                }
            case 21:
                {
                    mEvInterface.ISheetSetRowColSize( 1, 0, 1 );
                    break;
                }
            case 22:
                {
                    mEvInterface.ISheetSetRowColSize( 0, 0, 1 );
                    break;
                }
            case 23:
                {
                    OnEVSheetFuction(781, 1, 0);
                    break;
                }
            case 24:
                {
                    OnEVSheetFuction(780, 0, 0);
                    break;
                }
            case 25:
                {
                    OnEVSheetFuction(791, 0, 0);
                    break;
                }
            case 29:
                {
                    OnEVSheetFuction(791, 0, 0);
                    break;
                }
            case 30:
                {
                    DlgFactory.getInstance().createCellEventDlg(this, 18).setEventHandler(mEventHandler).show();
                    break;
                }
            case 35:
                OnEVSheetFuction(781, 1, 1);
                break;
            case 36:
                OnEVSheetFuction(780, 0, 1);
                break;
            case 41:
                {
                    // Only wParam 69 is handled here. Every other value goes to the base class.
                    if( wParam != 69 )
                        return super.ActivityMsgProc( nMsg, wParam, lParam, param3, param4, param5 );
                    break;
                }
            case 46:
                {
                    OnSheetHyperlinkClick((EV.SHEET_HYPERLINK_INFO)param5);
                    break;
                }
            case 50:
                {
                    OnSheetCFClick();
                    break;
                }
            case 51:
                {
                    OnSheetEditTextBox();
                    break;
                }
            case 56:
                {
                    // 차트 데이터 범위 편집 시작
                    OnChartDataRange();
                    mEvInterface.IChartChangeDataRange(false);
                    mMainActionBar.hide();
                    break;
                }
            default:
                {
                    // 객체가 선택된 경우 키패드를 내린다.
                    if( !IsEditInTextboxMode() && m_oSheetbar != null && !m_oSheetbar.IsSheetTabEditMode() && (( (getScreenView().mGestureProc.GetObjCtrlType() == 6 || getScreenView().mGestureProc.GetObjCtrlType() == 8) ||
                            getScreenView().mGestureProc.GetObjCtrlType() == 5) || getScreenView().mGestureProc.GetObjCtrlType() == 15) ){
                        if( mSheetKeyManager != null && mSheetKeyManager.isShowing() )
                            mSheetKeyManager.requestHide(mMainFunctionEditText);

                        onChangeImm(false);
                    }

                    return super.ActivityMsgProc( nMsg, wParam, lParam, param3, param4, param5 );
                }
        }

        // Messages handled in this switch report 1.
        return 1;
    }

    private void OnChartDataRange()
    {
        // While this flag is set, message 1 in ActivityMsgProc returns 0. Event 261 clears it.
        m_bChartDataRangeRunning = true;
        mMainActionBar.hide();
        mActionTitleBar.setEvent(260);
        mActionTitleBar.setTitle(R.string.dm_chart_data_range);
        mActionTitleBar.setButtonImage2(R.drawable.title_ico_group_normal, R.drawable.title_ico_group_pressed, R.drawable.title_ico_group_disabled);
        mActionTitleBar.show();
        chartDataRangeLinear.setVisibility(View.VISIBLE);

        EV.GUI_SHEET_ALL_CHART_EVENT sAllChartInfo = mEvInterface.IGetAllChartInfo();
        // The range editor is pre-filled with the range of the current chart.
        OnSetDataRange(sAllChartInfo.tRange.nRow1, sAllChartInfo.tRange.nCol1, sAllChartInfo.tRange.nRow2, sAllChartInfo.tRange.nCol2);

        getSheetBar().show(false);
    }

    @Override
    public void OnActionBarEvent(int nEvent)
    {
        switch ( nEvent )
        {
            case 261:	// 쉬트 차트 데이터레인지 종료 메뉴
                mActionTitleBar.hide();
                chartDataRangeLinear.setVisibility(View.GONE);
                chartDataRangeEdit.setText(null);
                if(mMainActionBar != null)
                    mMainActionBar.show();
                mEvInterface.IChartChangeDataRangeEnd();
                // Clearing the flag lets message 1 start cell or textbox editing again.
                m_bChartDataRangeRunning = false;

                getSheetBar().show(true);

                break;
            default:
                super.OnActionBarEvent(nEvent);
                break;
        }
    }

    private void OnSheetHyperlinkClick(EV.SHEET_HYPERLINK_INFO info)
    {
        // The part before the first '!' is taken as the sheet name. A link without '!' uses the
        // whole string.
        String arrHyperLink[] = info.szHyperLink.split("!");
        String val = arrHyperLink[0];
        String sheetNames[] = mEvInterface.IGetSheetNameList();

        // 시트 이름 목록이 없으면 이동하지 않는다.
        if(sheetNames == null || (sheetNames != null && sheetNames[0] == null)) {
            return;
        }

        int dest_index = -1;

        // The loop does not stop at a match, so with duplicate names the last match wins. The
        // stored index is 1-based, as IMovePage expects.
        for(int i = 0 ; i < sheetNames.length ; i++) {
            if(sheetNames[i].equals(val) == true) {
                //Sheetpagemove의 경우는, 0기준이 아니라 1기준임.
                dest_index = i+1;
            }
        }
        if(dest_index == -1) {
            CMLog.w("SheetEditorActivity", "sheet move fail, sheet name ["+val+"] is not exist");
            return;
        }
        // The page is moved only when the target differs from the current sheet index.
        if(dest_index != mEvInterface.IGetCurrentSheetIndex()){
            mEvInterface.IMovePage(6, dest_index);
        }
    }

    @Override
    public void SheetInputTextboxText()
    {
        String textStr = mTextboxInlineEdit.getText().toString();
        int textLength = textStr.length();

        String setStr = textLength == 0 ? "" : textStr; //빈문자열로 set해 주기 위해 설정

        // 쉬트 텍스트 박스에 처리된 textStr 을 설정한다.
        mEvInterface.ISheetSetTextboxText(setStr, textLength);

        // The text is set before textbox edit mode is turned off.
        mEvInterface.ISheetSetTextboxEditMode( 0 );
    }

    @Override
    public void SheetTextboxHide()
    {
        // Restores the action bar items and the function button before leaving textbox editing.
        allMenuEnableforNormalMode();
        onChangeImm(false);

        setEditMode( 1 );

        mTextboxInlineEdit.getText().clear();
        mDefEditText.requestFocus();
        mSheetTextbox.setVisibility(View.GONE);
        mEvInterface.ISheetSetTextboxEditMode(0);

        m_oSheetbar.show(true);
    }

    // 텍스트 박스가 선택 되었을때 인라인 에디트창으로 바꾸는 부분
    public void makeTextboxEdit(Boolean isTextbox )
    {
        // Object control type 31 leaves the textbox without an inline editor.
        if( getScreenView().GetObjCtrlType() == 31 )
        {
            return;
        }

        TextboxInlineEditStyle();

        if( isTextbox ) {
            mEvInterface.ISheetSetTextboxEditMode( 1 );
            mEvInterface.IReDraw();

            setEditMode( 64 );
            getMainActionBar().changeUndoRedoLayout();
            mTextboxInlineEdit.requestFocus();

            // The keypad is shown 300 ms later, after focus has moved to the textbox editor.
            Handler isCellhandler = new Handler();
            isCellhandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onChangeImm(true);
                }
            }, 300 );

            DisableFuncFormatText();
        }
    }

    public void TextboxInlineEditStyle()
    {
        if( mTextboxInlineEdit != null )
        {
            try {
                m_sTextboxInfo = getScreenView().mGestureProc.GetRectInfo();

                // Paint flags are cleared first because the style flags below are OR-ed in, so
                // bold, underline or strike from a previous textbox would otherwise carry over.
                mTextboxInlineEdit.setPaintFlags(0);
                // Textbox input is capped at 1024 characters.
                mTextboxInlineEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1024) });
                mTextboxInlineEdit.setImeOptions(mTextboxInlineEdit.getImeOptions());
                EV.FONT_INFO sFontInfo = mEvInterface.IGetFontAttInfo_Editor();

                int nFontSize = sFontInfo.nFSize;
                int nFontColor = sFontInfo.nFColor;

                // Engine colour 0 is drawn as black, since Android would read 0 as fully
                // transparent.
                if (nFontColor == 0)
                    nFontColor = Color.BLACK;

                int nFontAtt = sFontInfo.nFontAtt;
                // Italic
                if ((nFontAtt & 0x200) != 0) {
                    Typeface oldFont = mTextboxInlineEdit.getTypeface();
                    mTextboxInlineEdit.setTypeface(oldFont, Typeface.ITALIC);
                } else
                    mTextboxInlineEdit.setTypeface(null, Typeface.NORMAL);

                // Bold
                if ((nFontAtt & 0x400) != 0) {
                    mTextboxInlineEdit.setPaintFlags(mTextboxInlineEdit.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                }

                // UnderLine
                if ((nFontAtt & 0x100) != 0) {
                    mTextboxInlineEdit.setPaintFlags(mTextboxInlineEdit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }

                // Strike
                if ((nFontAtt & 0x80) != 0) {
                    mTextboxInlineEdit.setPaintFlags(mTextboxInlineEdit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Anti alias
                mTextboxInlineEdit.setPaintFlags(mTextboxInlineEdit.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
                // Font Color
                mTextboxInlineEdit.setTextColor(nFontColor);
                // Font Size

                // 디바이스의 density 에 따라서 TextSize를 지정한다.
                int textsize = (int)(nFontSize * 20 * (mEvInterface.IGetConfig().nZoomRatio / 100) * 200 / 144000 / Activity.getResources(this).getDisplayMetrics().density) + 1;
                // The int cast truncates the scaled size and the +1 keeps a small size from
                // becoming 0. The zoom ratio and screen density both feed the result.
                mTextboxInlineEdit.setTextSize(textsize);
                mTextboxInlineEdit.setBackgroundColor( Color.WHITE );

                makeTextboxRect();
            } catch (NullPointerException e)
            {
                CMLog.w("SheetEditorActivity", "NullPointerException");
                e.printStackTrace();
            }
        }
    }

    public void makeTextboxRect()
    {
        // This cast assumes the editor sits in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTextboxInlineEdit.getLayoutParams();
        // The engine fills the array as left, top, right, bottom. The editor is inset 4 px on each
        // side: for {100, 50, 300, 150} the margins are (104, 53), the width is 192 and the height
        // is 92.
        int nTextboxRect[] = new int[4]; //rect 정보 가져오는 변수 추가
        int iGap = 4;
        mEvInterface.IGetSheetTextboxRectInfo(nTextboxRect);
        setTextboxTextAlign();
        params.setMargins(nTextboxRect[0]+iGap, nTextboxRect[1]+iGap-1, 0, 0);
        mTextboxInlineEdit.setPadding(10, 0, 0, 1);
        int rectWidth = nTextboxRect[2] - nTextboxRect[0] - 8;
        int rectHeight = nTextboxRect[3] - nTextboxRect[1] - 8;
    
        mTextboxInlineEdit.setWidth(rectWidth);
        mTextboxInlineEdit.setHeight(rectHeight);
        mTextboxInlineEdit.setSingleLine(false);
        mTextboxInlineEdit.setLayoutParams(params);
        // This runs after the white background set in TextboxInlineEditStyle, so the editor ends
        // up transparent over the drawn textbox.
        mTextboxInlineEdit.setBackgroundColor(Color.TRANSPARENT);
    }

    private void moveTextboxInlineEdit()
    {
        if( IsEditInTextboxMode() )
        {
            // 텍스트 박스 rect 정보를 갱신한다.
            m_sTextboxInfo = getScreenView().mGestureProc.GetRectInfo();
            makeTextboxRect();

            mTextboxInlineEdit.requestFocus();

            Handler moveTextHanlder = new Handler();
            moveTextHanlder.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The textbox container is shown only if the editor still has focus when the
                    // delay ends.
                    if(mTextboxInlineEdit.isFocused())
                        mSheetTextbox.setVisibility( View.VISIBLE );
                }
            }, getDelayTime());

            mSheetSubTextbox.invalidate();
        }
    }

    public void setTextboxTextAlign()
    {
        int nHalignType, nVAlignType;
        int AlignType;
        EV.SET_PARAATT_INFO paraAttInfo = mEvInterface.IGetParaAttInfo_Editor();
        nHalignType = paraAttInfo.nHAlignType;
        nVAlignType = paraAttInfo.nVAlignType;

        switch (nHalignType)
        {
            case 0:
                mTextboxInlineEdit.setGravity(Gravity.LEFT);
                break;
            case 1:
                mTextboxInlineEdit.setGravity(Gravity.RIGHT);
                break;
            case 2:
                mTextboxInlineEdit.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 3:
                mTextboxInlineEdit.setGravity(Gravity.LEFT);
                break;
            default:
                mTextboxInlineEdit.setGravity(Gravity.LEFT);
                break;
        }
        // The horizontal gravity is kept so that each vertical case can combine with its
        // horizontal bits. Vertical types other than 4, 5 and 6 fall back to top.
        AlignType = (int)mTextboxInlineEdit.getGravity();
        switch (nVAlignType)
        {
            case 4:
                mTextboxInlineEdit.setGravity(Gravity.TOP | (AlignType & Gravity.HORIZONTAL_GRAVITY_MASK));
                break;
            case 5:
                mTextboxInlineEdit.setGravity(Gravity.CENTER | (AlignType & Gravity.HORIZONTAL_GRAVITY_MASK));
                break;
            case 6:
                mTextboxInlineEdit.setGravity(Gravity.BOTTOM | (AlignType & Gravity.HORIZONTAL_GRAVITY_MASK));
                break;
            default:
                mTextboxInlineEdit.setGravity(Gravity.TOP | (AlignType & Gravity.HORIZONTAL_GRAVITY_MASK));
                break;
        }
    }

    public void EnableFuncFormatText()
    {
        // The function bar text is padded by the width of the format label so that it starts after
        // the symbol.
        int padding = mFuncCellFormat.getLayoutParams().width;
        mFuncCellFormat.setVisibility(View.VISIBLE);
        mMainFunctionEditText.setPadding(padding, 0, 6, 0);
    }

    public void DisableFuncFormatText()
    {
        mFuncCellFormat.setVisibility(View.GONE);
        // Without a format label, a fixed left padding of 23 is used.
        mMainFunctionEditText.setPadding(23, 0, 6, 0);
    }

    public void setFuncFormatText()
    {
        // 회계 서식이면 통화 기호, 백분율 서식이면 % 를 표시한다.
        if( m_sFormatInfo.wAccounting > 0 )
            mFuncCellFormat.setText(R.string.dm_sheet_keypad_currency);
        else if( m_sFormatInfo.wFormat == 6 )
            mFuncCellFormat.setText("%");
    }

    public void setInlineCellFormatText()
    {
        // 회계 서식이면 통화 기호, 백분율 서식이면 % 를 붙여 표시한다.
        if( m_sFormatInfo.wAccounting > 0 )
            mCellInlineEdit.setText(Activity.getText(this, R.string.dm_sheet_keypad_currency) + mMainFunctionEditText.getText().toString());
        else if( m_sFormatInfo.wFormat == 6 )
            mCellInlineEdit.setText(mMainFunctionEditText.getText().toString() + "%");
    }

    // 인라인 에디트로 바꾸는 부분
    protected void makeCellEdit(Boolean isCell )
    {
        // 수식편집 모드인 경우 mCellInlineEdit 을 꺼내지 않는다.
        // mSheetFunctionMenu 가 숨겨진 경우(View.GONE), mCellInlineEdit 을 꺼내지 않는다.
        if( isFormulaSelection() || mSheetFunctionMenu.getVisibility() == View.GONE )
            return;
        
        // 인라인 에디트 시 시트탭의 추가버튼을 비활성 시킨다.
        if( m_oSheetbar != null && m_oSheetbar.getAddSheetBtn() != null )
            m_oSheetbar.getAddSheetBtn().setEnabled( false );

        cellInlineEditStyle();

        // This is the same test used by the two format setters, so one of their branches always
        // runs here.
        if( m_sFormatInfo.wAccounting > 0 || m_sFormatInfo.wFormat == 6)
        {
            EnableFuncFormatText();
            setFuncFormatText();
            setInlineCellFormatText();
        }
        else
        {
            DisableFuncFormatText();
            mCellInlineEdit.setText( mCellText );
        }

        mMainFunctionEditText.requestFocus();

        // Message 710 is sent to mEventHandler after the delay.
        mEventHandler.sendEmptyMessageDelayed(710, getDelayTime());
    }
}
