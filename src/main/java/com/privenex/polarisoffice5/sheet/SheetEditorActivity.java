package com.privenex.polarisoffice5.sheet;

import android.app.AlertDialog;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.MemoView;
import com.privenex.polarisoffice5.common.keypad.OnSheetKeypadListener;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;
import java.util.ArrayList;

/**
 * Sheet editing screen. It receives engine sheet callbacks through SheetEditorListener and view
 * clicks through OnClickListener. The E and SheetEnum interfaces are implemented so their
 * constants can be used here without qualification.
 */
public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, View.OnClickListener, E.EV_SHEET_EDIT, E.EV_SHEET_SHPW_ROWCOL,
                                                                        E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS, E.EV_SHEET_CELL_TYPE, E.EV_SHEET_FORMAT,
                                                                        E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION,
                                                                        E.EV_SHEET_CLEAR, E.EV_SHEET_INSERT_CELL, E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST,
                                                                        E.EV_SHEET_INPUT_CONFIRM, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_SHEET_CONDITIONALFORMAT_TYPE, E.EV_AUTOFILTER_START_STATE {
    // log cat.
    private final String LOG_CAT;

    /**
     * Platform line separator, read once when the class loads. Text joined with it follows the
     * device's convention rather than a fixed character.
     */
    private static final String endl = System.getProperty("line.separator");

    private static final int REQUEST_OK = 0;

    /* Context Menu */
    private static final int CHECK_MENU = 256;

    /**
     * Message codes in the 600 range. If these share a Handler with HANDLE_MAKE_CELL_EDIT, every
     * code must stay distinct, or one message would be handled as another.
     */
    private static final int HANDLE_CB_SET_FORMULA_FIELD_TEXT = 601;
    private static final int HANDLE_CB_SET_FORMULA_FIELD_SELECTION = 602;
    private static final int HANDLE_CB_SHEET_PROTECTION = 603;
    private static final int HANDLE_CB_SHEET_PIVOT_TABLE_IN_DOCUMENT = 604;
    private static final int HANDLE_CB_SHEET_MEMO_NAVIGATE = 605;
    private static final int HANDLE_CB_SHEET_CIRCULAR_REFERENCE_WARNING = 606;
    private static final int HANDLE_CB_SHEET_CHART = 607;
    private static final int HANDLE_CB_SHEET_AUTO_FILTER_MENU = 608;
    private static final int HANDLE_SET_DATA_RANGE = 609;
    private static final int HANDLE_CB_SHEET_FOCUS = 610;
    private static final int HANDLE_CB_SHEET_FUNCTION = 619;
    private static final int HANDLE_CB_SHEET_FUNCTION_CANCEL = 620;
    private static final int HANDLE_CB_SHEET_INPUT_FIELD_CELL_VISIBILITY = 621;
    private static final int HANDLE_CB_SHEET_INPUT_FIELD_RECALC = 622;

    /* Handle Message */
    private static final int HANDLE_MAKE_CELL_EDIT = 710;

    protected LinearLayout mSheetFunctionMenu;
    protected LinearLayout mSheetFunctionEdit;
    protected LinearLayout mSheetCell;
    protected LinearLayout mSheetSubCell;
    protected LinearLayout mSheetTextbox;
    protected LinearLayout mSheetSubTextbox;

    private ImageButton		mFunctionSaveButton;		// 수식 편집기 [저장]
    private ImageButton		mFunctionKeypadButton;		// 수식 편집기 [키패드]
    private ImageButton		mFunctionSaveOkButton;		// 수식 편집기 [확인]
    private ImageButton		mFunctionButton;
    private ImageButton		mFunctionAutoFilter;

    private TextView		mTvCheckBox;
    private TextView		mTvSymbol;
    private TextView		mTxtDecimal;
    private TextView		mTxtNagativeNum;
    private TextView		mFuncCellFormat;

    private AlertDialog	mNumbersPopup;
    private AlertDialog	mListPopup;
    InputMethodManager mImm;

    private int m_nPopupType;
    private int m_nPopupListType;
    private int m_nErrMsgId;
    private int mStartSelPosition;
    private int mEndSelPosition;

    private String mCellText;
    private String strSystemTime;
    private String strSystemDate;

    // value
    int m_nEditMode;
    int m_nLocaleCode;
    int m_nDialogType;
    long m_nEditStatus;

    // External Information
    EV.SHEET_INFO					m_sSheetInfo;
    EV.SHEET_CELL_INFO				m_sCellInfo;
    EV.SHEET_FORMAT_INFO			m_sFormatInfo;
    EV.SHEET_AUTOFILTER_CONTEXT 	m_sAutoFilterContext;
    EvObjectProc.OBJECT_RECT_INFO		m_sTextboxInfo;

    // UI
    SheetKeypad mSheetKeyManager;
    /**
     * The formula bar editor and the in-cell editor are separate widgets, so code that reads or
     * writes cell text has to pick the one that is active.
     */
    ExEditText mMainFunctionEditText;	// 수식 편집기
    ExEditText mCellInlineEdit;			// Cell 일반 편집기
    private ExEditText mDefEditText;
    private AlertDialog		mMsgPopup;
    // Sheet Function Window
    SheetFunctionPopupWindow	mFunctionPopup;
    SheetFunctionListPopupWindow mFunctionListPopup;
    SheetAutoFilterPopupWindow	mAutoFilterPopup;
    protected MemoView			mMemoView;        // Memo편집기
    private ExEditText			mTextboxInlineEdit; // Text 편집기

    /**
     * The field name keeps its spelling, "Contoller", and any references to it must match.
     */
    private SheetBtKeyController mBtKeyContoller;

    Spannable espan;
    private int[] m_nFormulaColorTable;

    private boolean m_bFilterPopup;
    private boolean m_bDeleteBackSpace;

    boolean mbFormulaInputByInternalProcess;
    private boolean mbEditBlock;

    private SheetTabBar m_oSheetbar;

    private boolean m_bIsProcessingEnterKey;
    private boolean m_bCheckEnterKeyTextChanged;
    private boolean m_bExitFunctionProcessing;
    private boolean m_bIsProcessingSymbolInsert;

    private boolean m_bIsEnterKeyFromKeyPad;

    String[]	m_sfilter_list_item;
    int m_nTotalCount;
    int m_nFocusedIndex;

    private NfcAdapter mNfcAdapter;
    private boolean mSBeamEnabled;
    private int mRequestSheetPage;

    private boolean isFormatCopied;
    private boolean isValueCopied;

    protected boolean m_bSheetFormatMerge;
    protected String m_strSheetFormatMerge;

    boolean m_baCheckedItem[];
    boolean m_baFixedItem[];

    private boolean m_bChangeKeypad;
    private boolean m_bShowFormulaErrInfo;
    private boolean m_bFormulaSelection;
    private boolean m_bHIDACTIONUP;
    private boolean m_bExistPivotTableInDocument;
    private boolean m_bExistPivotTableInCurrentSheet;
    private int		m_nPivotSheetIndex;

    private SheetFormulaErrInfoPopupWindow mFEPopup;

    private int m_nAutoFilterStart;

    private LinearLayout chartDataRangeLinear;
    private EditText chartDataRangeEdit;
    boolean m_bChartDataRangeRunning;

    private Context m_oContext;
    private int[] mAutofilterRange;
    private ArrayList<Integer> mLoadedSheetPages;

    // Listeners
    OnSheetKeypadListener mKeypadListener;
    Handler mEventHandler;
    View.OnFocusChangeListener mFocusChangeListener;
    TextView.OnEditorActionListener mEditorActionListener;
    TextView.OnEditorActionListener mEditorActionTextboxListener;
    TextWatcher mTextListener;
    ExEditText.OnKeyPreImeListener mKeyPreImeListener;
    View.OnClickListener mClickListener_cellEdit;
    View.OnClickListener mClickListener_funcEdit;
    View.OnClickListener mClickListener_funcButton;
    View.OnClickListener mClickListener_funcSaveBtn;
    View.OnClickListener mClickListener_funcSaveOkBtn;
    View.OnClickListener mClickListener_funcKeypadBtn;
    View.OnKeyListener keylistener_enter;
    PopupWindow.OnDismissListener mDismissListener;
    SheetFunctionPopupWindow.OnSheetFunctionPopupWindowListener mFunctionPopupListener;
    SheetFunctionListPopupWindow.OnSheetFunctionListPopupWindowListener mFunctionListPopupListener;

    /**
     * Routes key events from a view to the editor's gesture processor through onBtKeyListener, so
     * the processor receives the same down and up calls it gets for other key input.
     */
    private class SheetBtKeyController{
        /**
         * A single listener instance is created with each controller and reused for every key
         * event.
         */
        private View.OnKeyListener onBtKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Forward hardware key events to the gesture processor
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    mView.mGestureProc.onKeyDown(keyCode, event);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    mView.mGestureProc.onKeyUp(keyCode, event);
                }
                // Always returns false, so the key is never reported as consumed and the view's
                // own key handling still runs after the gesture processor has seen it.
                return false;
            }

            private boolean onKeyDown(View view, int keyCode, KeyEvent event) {
                switch(keyCode){
                    default:
                        return false;
                }
            }

            private boolean onKeyUp(int keyCode, KeyEvent event) {
                return true;
            }
        };

        public SheetBtKeyController() {}
    }

}
