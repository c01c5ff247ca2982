package com.privenex.polarisoffice5.sheet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import citrix.android.app.Activity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.MemoView;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;

/**
 * Sheet editing screen. It receives engine callbacks through SheetEditorListener and implements
 * the engine constant interfaces so their constants can be used without qualification.
 */
public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener,
        View.OnClickListener, E.EV_SHEET_EDIT, E.EV_SHEET_SHPW_ROWCOL, E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS,
        E.EV_SHEET_CELL_TYPE, E.EV_SHEET_FORMAT, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES,
        E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION, E.EV_SHEET_CLEAR, E.EV_SHEET_INSERT_CELL,
        E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST, E.EV_SHEET_INPUT_CONFIRM,
        E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_SHEET_CONDITIONALFORMAT_TYPE,
        E.EV_AUTOFILTER_START_STATE {

    // String for new Line
    private static final String endl = System.getProperty("line.separator");

    /**************************************************** [Start] Edit Bar *****************************************************/
    protected LinearLayout mSheetFunctionMenu;
    protected LinearLayout mSheetCell;

    private ImageButton mFunctionSaveButton;    // 함수편집 close button
    private ImageButton mFunctionKeypadButton;  // 임의기능버튼
    private ImageButton mFunctionSaveOkButton;  // 임의기능버튼
    private ImageButton mFunctionButton;        // fx button

    ExEditText mMainFunctionEditText;
    private ExEditText mTextboxInlineEdit;
    ExEditText mCellInlineEdit;
    private ExEditText mDefEditText;
    private EditText chartDataRangeEdit;

    EV.SHEET_FORMAT_INFO m_sFormatInfo = null;
    EV.SHEET_CELL_INFO m_sCellInfo = null;

    private int mStartSelPosition;
    private int mEndSelPosition;
    private String mCellText;

    private AlertDialog mMsgPopup;

    SheetKeypad mSheetKeyManager;
    SheetFunctionPopupWindow mFunctionPopup;
    SheetFunctionListPopupWindow mFunctionListPopup;

    protected MemoView mMemoView;

    private SheetTabBar m_oSheetbar = null;

    private boolean m_bIsProcessingEnterKey = false;         // enter key service 진행하고 있느냐 ?
    private boolean isFormatCopied = false;
    private boolean isValueCopied = false;

    private boolean m_bChangeKeypad = false;
    private boolean m_bShowFormulaErrInfo = false;
    private boolean m_bFormulaSelection = false; // 함수 수식에서 selection 중인 상태
    private boolean m_bHIDACTIONUP = false; // HID ACTION_UP KeyEvent가 발생하였는가 ?

    private boolean m_bExistPivotTableInDocument = false;       //check exist PivotTable in document
    private boolean m_bExistPivotTableInCurrentSheet = false;   //check exist PivotTable in current sheet
    private int m_nPivotSheetIndex = 0;                         //sheet index which pivot table exist

    private SheetFormulaErrInfoPopupWindow mFEPopup = null;
    private int m_nAutoFilterStart = 0;

    Handler mEventHandler;
    View.OnFocusChangeListener mFocusChangeListener;
    TextView.OnEditorActionListener mEditorActionListener;
    TextView.OnEditorActionListener mEditorActionTextboxListener;
    TextWatcher mTextListener;
    ExEditText.OnKeyPreImeListener mKeyPreImeListener;
    View.OnClickListener mClickListener_funcEdit;
    View.OnKeyListener keylistener_enter;

    /**
     * Teardown order: the sheet bar and memo view are released first. Listeners and views are
     * detached only when the memory-leak check flag is on. Pending handler work is then dropped,
     * and the base class is called last.
     */
    @Override
    protected void ctx_onDestroy() {

        if (m_oSheetbar != null) {
            m_oSheetbar.destroy();
        }
        if (mMemoView != null) {
            mMemoView.finallizeMemoView();
            mMemoView = null;
        }

        if (CMModelDefine.B.USE_CHECK_MEMORYLEAK()) {
            if (mCellInlineEdit != null) {
                mCellInlineEdit.setOnLongClickListener(null);
                mCellInlineEdit = null;
            }
            if (mMainFunctionEditText != null) {
                mMainFunctionEditText.setOnLongClickListener(null);
                mMainFunctionEditText.setOnKeyPreImeListener(null);
                mMainFunctionEditText.setOnFocusChangeListener(null);
                mMainFunctionEditText.setOnEditorActionListener(null);
                mMainFunctionEditText.addTextChangedListener(null);
                mMainFunctionEditText.setOnKeyListener(null);
                mMainFunctionEditText.setOnClickListener(null);
                mMainFunctionEditText = null;
            }
            if (mTextboxInlineEdit != null) {
                mTextboxInlineEdit.setOnKeyPreImeListener(null);
                mTextboxInlineEdit.setOnEditorActionListener(null);
                mTextboxInlineEdit.setOnKeyListener(null);
                mTextboxInlineEdit = null;
            }
            if (chartDataRangeEdit != null) {
                chartDataRangeEdit = null;
            }
            if (mFunctionSaveButton != null) {
                mFunctionSaveButton = null;
            }
            if (mFunctionKeypadButton != null) {
                mFunctionKeypadButton = null;
            }
            if (mFunctionSaveOkButton != null) {
                mFunctionSaveOkButton = null;
            }
            if (mFunctionButton != null) {
                mFunctionButton = null;
            }
            if (mFunctionSaveOkButton != null) {
                mFunctionSaveOkButton = null;
            }
            if (mDefEditText != null) {
                mDefEditText = null;
            }
            if (mMsgPopup != null) {
                mMsgPopup = null;
            }
            if (mKeyPreImeListener != null) {
                mKeyPreImeListener = null;
            }
            if (mFocusChangeListener != null) {
                mFocusChangeListener = null;
            }

            if (mEditorActionListener != null) {
                mEditorActionListener = null;
            }
            if (mEditorActionTextboxListener != null) {
                mEditorActionTextboxListener = null;
            }
            if (mTextListener != null) {
                mTextListener = null;
            }
            if (keylistener_enter != null) {
                keylistener_enter = null;
            }
            if (mClickListener_funcEdit != null) {
                mClickListener_funcEdit = null;
            }
            if (mSheetKeyManager != null) {
                mSheetKeyManager.finalizeSheetKeypad();
                mSheetKeyManager = null;
            }
        }
        // A null token removes every pending message and runnable on this handler, so nothing
        // queued runs after the activity is destroyed.
        if (mEventHandler != null)
            mEventHandler.removeCallbacksAndMessages(null);
        if (m_oSheetbar != null)
            m_oSheetbar.removeAllMessage();
        // This call must stay after the cleanup above, because that cleanup still uses this
        // activity's fields.
        super.ctx_onDestroy();
    }

    /**
     * Chooses which keypad to show for the current edit. When preference 19 is off (it defaults to
     * false), the Android keypad is always used. Otherwise, editing in function status without a
     * keypad change gives the text keypad, and every other case is decided by the current cell's
     * format.
     */
    public void onShowKeypad() {

        if (GetFunctionStatus()) {
            mFunctionSaveButton.setVisibility(View.GONE);
            mFunctionSaveOkButton.setVisibility(View.VISIBLE);
            mEventHandler.sendEmptyMessage(256);
        }
        getMainActionBar().hide();
        mSheetFunctionMenu.setVisibility(View.VISIBLE);
        setEditMode(4);
        if (!RuntimeConfig.getInstance().getBooleanPreference(SheetEditorActivity.this, 19, false))
            mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypad.SheetKeypadStatus.eStatus_Android);
        else {
            if (GetFunctionStatus() && !isChangeKeypad()) {
                mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypad.SheetKeypadStatus.eStatus_Text);
            } else {
                // Format info is read again from the engine on every call so the keypad follows
                // the cell that is selected now, not a cached one.
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                switch (m_sFormatInfo.wFormat) {
                    case 0:
                        setEditMode(4);
                        switch (m_sFormatInfo.dwCellType) {
                            case 0:
                                // A sheet keypad that is already showing is kept, so repeated
                                // calls on a format-0, type-0 cell do not switch it back to the
                                // Android keypad.
                                if (!mSheetKeyManager.isShowing())
                                    mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypad.SheetKeypadStatus.eStatus_Android);
                                break;
                            case 1:
                                mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypad.SheetKeypadStatus.eStatus_Number);
                                break;
                            case 2:
                            default:
                                mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypad.SheetKeypadStatus.eStatus_Android);
                                break;
                        }
                        break;

                    case 1:
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                        setEditMode(4);
                        mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypad.SheetKeypadStatus.eStatus_Number);
                        break;
                    case 9:
                    case 5:
                    case 4:
                        setEditMode(4);
                        mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypad.SheetKeypadStatus.eStatus_Android);
                        break;
                    // Format codes not listed above leave the keypad status unchanged and only ask
                    // for it to be shown.
                    default:
                        setEditMode(4);
                        mSheetKeyManager.requestShow(mMainFunctionEditText);
                }
            }
        }

    }

    /**
     * Syncs the edit bar with the formula state. If neither branch matches, the bar's visibility
     * is left as it was. Menu enabling is recomputed on every call regardless.
     */
    private void CheckEditBarMenu() {
        if (GetFunctionStatus() && (isFormulaSelection() || IsSelectionFunctionMode())) {
            getMainActionBar().hide();
            mSheetFunctionMenu.setVisibility(View.VISIBLE);
            mFunctionSaveButton.setVisibility(View.GONE);
            mFunctionSaveOkButton.setVisibility(View.VISIBLE);
        } else if (GetFunctionStatus() && !isFormulaSelection() && !mActionTitleBar.isShow() && !mSheetKeyManager.isShowing()) {
            getMainActionBar().show();
            mSheetFunctionMenu.setVisibility(View.GONE);
            mFunctionSaveButton.setVisibility(View.VISIBLE);
            mFunctionSaveOkButton.setVisibility(View.GONE);
        }

        // 보호된 시트이거나 피벗 테이블이 있는 시트이면 disable
        if (IsProtectSheet() || IsPivotTableInSheet())
            menuDisable();
        else
            menuEnable();
    }

    /**
     * Enter-key handling. The processing flag is cleared first, on every path. Exactly one of four
     * cases runs: commit function editing, add a line in a text box, capture cell text and
     * selection, or move focus to the function edit at position 0.
     */
    private void moveToNextCell() {
        m_bIsProcessingEnterKey = false;

        if (GetFunctionStatus()) {
            onChangeImm(false);
            mEvInterface.ISheetInputField(0);
            mDefEditText.requestFocus();
            if (mSheetKeyManager != null) {
                mSheetKeyManager.requestHide(mMainFunctionEditText);
                getMainActionBar().show();
                mSheetFunctionMenu.setVisibility(View.GONE);
                m_oSheetbar.show(true);
            }
            setEditMode(1);

            mFunctionSaveOkButton.setVisibility(View.GONE);
            mFunctionSaveButton.setVisibility(View.VISIBLE);
            mEventHandler.sendEmptyMessage(256);
            mSheetCell.setVisibility(View.GONE);
            if (m_oSheetbar != null) {
                if (m_oSheetbar.getAddSheetBtn() != null)
                    m_oSheetbar.getAddSheetBtn().setEnabled(true);
            }
            m_oSheetbar.constructSheetbar();
            allMenuEnableforNormalMode();
        } else if (IsEditInTextboxMode()) {
            // endl comes from the line.separator system property, not a literal "\n".
            mTextboxInlineEdit.append(endl);
        } else if (IsEditTextMode()) {
            mCellText = mMainFunctionEditText.getText().toString();
            // Only one trailing newline is removed: "abc\n" becomes "abc", but "a\n\n" becomes
            // "a\n".
            if (mCellText.endsWith("\n"))
                mCellText = mCellText.substring(0, mCellText.length() - 1);
            // The selection is captured before the engine calls below, which may change focus or
            // the edit's content.
            mStartSelPosition = mMainFunctionEditText.getSelectionStart();
            mEndSelPosition = mMainFunctionEditText.getSelectionEnd();
            mEvInterface.ISheetInputField(0);
            mMainFunctionEditText.requestFocus();
            mEvInterface.ISheetFocus();
        } else {
            try {
                // A failing setSelection is only logged, so focus and edit mode are still applied
                // afterwards.
                mMainFunctionEditText.setSelection(0, 0);
            } catch (Exception e) {
                CMLog.e("SheetEditorActivity", "Error occured : " + e.getMessage());
            }

            mMainFunctionEditText.requestFocus();
            mEvInterface.ISheetFocus();

            setEditMode(4);
        }
    }

    /**
     * On multi-window devices, losing window focus hides the sheet keypad, except during a
     * temporary save. The engine is told about the input field only if it exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 멀티윈도우에서 포커스를 잃으면 시트 키패드를 숨긴다.
        if (Utils.isEnableMultiWindowDevice(this) && !mTempSaveMode && !hasFocus && mSheetKeyManager != null
                && mSheetKeyManager.isShowing()) {
            mSheetKeyManager.requestHide(getFunctionEdit());
            if (mEvInterface != null) {
                mEvInterface.ISheetInputField(1);
            }
        }
    }

    /**
     * Routes key events from a hardware keyboard to the screen view's gesture processor.
     */
    private class SheetBtKeyController {
        private View.OnKeyListener onBtKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View a_view, int a_keyCode, KeyEvent a_event) {

                if (a_event.getAction() == KeyEvent.ACTION_DOWN) {
                    mView.mGestureProc.onKeyDown(a_keyCode, a_event);
                } else if (a_event.getAction() == KeyEvent.ACTION_UP) {
                    mView.mGestureProc.onKeyUp(a_keyCode, a_event);
                }

                // Returning false leaves the event unconsumed, so the view's own key handling
                // still runs after forwarding.
                return false;
            }

            private boolean onKeyDown(View a_view, int a_keyCode, KeyEvent a_event) {
                boolean bResult = true;

                switch (a_keyCode) {

                    default:
                        bResult = false;
                        break;
                }

                return bResult;
            }

            private boolean onKeyUp(int a_keyCode, KeyEvent a_event) {
                return true;
            }
        };

        public SheetBtKeyController() {
        }
    }

    /**
     * Checks only whether either popup reference is set, not whether a popup is actually visible.
     */
    public boolean IsFunctionPopupShow() {

        if (mFunctionPopup != null || mFunctionListPopup != null)
            return true;

        return false;
    }

    public boolean isFormatCopied() {
        return isFormatCopied;
    }

    public boolean isValueCopied() {
        return isValueCopied;
    }

    public void setFormatCopied(boolean bcopy) {
        isFormatCopied = bcopy;
    }

    public void setValueCopied(boolean bcopy) {
        isValueCopied = bcopy;
    }

    public boolean isChangeKeypad() {
        return m_bChangeKeypad;
    }

    public void setChangeKeypad(boolean bChange) {
        m_bChangeKeypad = bChange;
    }

    public Handler getSheetHandler() {
        return mEventHandler;
    }

    @Override
    public SheetKeypad getSheetKeypad() {
        return mSheetKeyManager;
    }

    public boolean isShowFormulaErrInfo() {
        return m_bShowFormulaErrInfo;
    }

    public SheetFormulaErrInfoPopupWindow getFormulaErrPopup() {
        return mFEPopup;
    }

    /**
     * Toggles the error popup. It is created once at the given position; later calls only store
     * the new position. If it is showing, the call dismisses it, and the stored position is used
     * at the next show.
     */
    public void showFormulaErrInfoPopup(android.app.Activity aActivity, int x, int y) {
        if (mFEPopup == null)
            mFEPopup = new SheetFormulaErrInfoPopupWindow(aActivity, x, y);
        else
            mFEPopup.setLocationXY(x, y);

        if (mFEPopup.isShowing()) {
            mFEPopup.dismiss();
        } else {
            mFEPopup.show();
        }
    }

    /**
     * Requires m_sCellInfo to be set. The indicator is drawn only for a positive error type while
     * the object control type is 1; otherwise it is cleared with type 0 and a null rect.
     */
    public void checkFormulaErrInfo(int nCallId) {
        if (m_sCellInfo.oFormulaErrInfo.nErrorType > 0 && getScreenView().mGestureProc.GetObjCtrlType() == 1) {

            // Rect order is left, top, right, bottom, as setFormulaErrInfoRect receives it.
            int[] indicatorRect = {m_sCellInfo.oFormulaErrInfo.tIndicatorPos.nLeft
                    , m_sCellInfo.oFormulaErrInfo.tIndicatorPos.nTop
                    , m_sCellInfo.oFormulaErrInfo.tIndicatorPos.nRight
                    , m_sCellInfo.oFormulaErrInfo.tIndicatorPos.nBottom};
            getScreenView().mGestureProc.setFormulaErrInfoRect(m_sCellInfo.oFormulaErrInfo.nErrorType, indicatorRect);

            m_bShowFormulaErrInfo = true;
        } else {
            getScreenView().mGestureProc.setFormulaErrInfoRect(0, null);
            m_bShowFormulaErrInfo = false;
        }
    }

    public EV.SHEET_CELL_INFO getCellInfo() {
        return m_sCellInfo;
    }

    /**
     * 함수 수식에서 selection 가능 여부
     *
     * @return 가능 : true, 불가능 : false
     */
    @Override
    public boolean isFormulaSelection() {
        return m_bFormulaSelection;
    }

    public void setFormulaSelectionEnabled(boolean bEnable) {
        m_bFormulaSelection = bEnable;
    }

    public boolean isHIDActionUP() {
        return m_bHIDACTIONUP;
    }

    public void setHIDActionUP(boolean bUP) {
        m_bHIDACTIONUP = bUP;
    }

    public ImageButton getFunctionBtn() {
        return mFunctionButton;
    }

    @Override
    public LinearLayout getSheetCellLayout() {
        return mSheetCell;
    }

    public boolean IsPivotTableInDoc() {
        return m_bExistPivotTableInDocument;
    }

    public boolean IsPivotTableInSheet() {
        return m_bExistPivotTableInCurrentSheet;
    }

    public int getPivotTableSheetIndex() {
        return m_nPivotSheetIndex;
    }

    public int getAutoFilterStartState() {
        return m_nAutoFilterStart;
    }

    @Override
    public LinearLayout getSheetFunctionMenuLayout() {
        return mSheetFunctionMenu;
    }

    private int getDelayTime() {
        return 300;
    }

    private int getStdCellPadding() {
        return 4;
    }

    private int getSubCellPadding() {
        return 2;
    }

    /**
     * During a temporary save while editing cell text, refocus is posted to a handler on the
     * calling thread's looper. It therefore runs after this call and super.OnSaveDoc have
     * returned, not in the middle of the save.
     */
    @Override
    public void OnSaveDoc(int bOk) {
        if (mTempSaveMode && IsEditTextMode()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mEvInterface.ISheetFocus();
                }
            });
        }
        super.OnSaveDoc(bOk);
    }

    /**
     * Popup that shows the formula error of the current cell. Its position is stored and applied
     * only when show() is called.
     */
    public class SheetFormulaErrInfoPopupWindow
            extends PopupWindow
            implements E.EV_SHEET_FORMULA_ERR_TYPE {

        TextView errPopup;

        private SheetEditorActivity mSheetActivity = null;
        private int nX = 0;
        private int nY = 0;


        /**
         * The activity passed in must be a SheetEditorActivity; any other type fails the cast.
         */
        public SheetFormulaErrInfoPopupWindow(android.app.Activity aActivity, int x, int y) {
            mSheetActivity = (SheetEditorActivity) aActivity;
            nX = x;
            nY = y;
            onCreate();
            onCreateView();
        }

        private void onCreate() {
            setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A background drawable is set together with outside-touchable, so that a touch
            // outside the popup dismisses it.
            setBackgroundDrawable(Activity.getResources(mSheetActivity).getDrawable(R.drawable.transform_bg));

            // Focusable lets the popup take key input, such as back to dismiss.
            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true);
        }

        private void onCreateView() {
            LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(mSheetActivity, Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.sheet_formula_errinfo_popup, null);

            errPopup = (TextView) citrix.android.view.View.findViewById(view, R.id.formulaerrinfopopup);
            setContentView(view);
        }

        public void preShow() {
            errPopup.setSelected(false);
            setErrMsg();
        }

        public void setErrMsg() {
            switch (mSheetActivity.m_sCellInfo.oFormulaErrInfo.nErrorType) {
                default:
                    return;
            }
        }

        /**
         * Resets the text view's selected state before showing. x and y are absolute window
         * coordinates because NO_GRAVITY is used. update() applies any attribute changes made
         * before showing.
         */
        public void show() {
            preShow();
            showAtLocation(mSheetActivity.getmView(), Gravity.NO_GRAVITY, nX, nY);
            update();
        }

        /**
         * Only stores the coordinates; a popup that is already visible does not move until it is
         * shown again.
         */
        public void setLocationXY(int x, int y) {
            nX = x;
            nY = y;
        }

    }

}
