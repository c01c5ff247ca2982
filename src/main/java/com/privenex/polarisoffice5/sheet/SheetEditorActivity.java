/*
 * Runs the spreadsheet editing screen on top of the base editor activity, turning engine callbacks
 * into view updates and user input into engine calls. Each callback refreshes the cached cell,
 * format and sheet info (m_sCellInfo, m_sFormatInfo, m_sSheetInfo). It then either touches views
 * directly on the main looper or posts a numbered message to mEventHandler, which does the UI
 * work. Cell text lives in the formula bar (mMainFunctionEditText) and the floating in-cell editor
 * (mCellInlineEdit), which are kept in step, plus a separate textbox editor. m_nEditMode records
 * which editor is active, while mCellText and mStartSelPosition/mEndSelPosition hold the text and
 * cursor the engine reads back. Key, focus, IME and text-change listeners commit input with
 * ISheetInputField(0) or cancel it with ISheetInputField(1); the keypad, function popups,
 * auto-filter popup, memo view and chart data range bar are opened from action messages and closed
 * again by the back key handler.
 */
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
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.MemoView;
import com.privenex.polarisoffice5.common.RulerView;
import com.privenex.polarisoffice5.common.keypad.OnSheetKeypadListener;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;
import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;
import citrix.android.app.Activity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.keypad.KeypadItem;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad.SheetKeypadStatus;
import android.content.res.Configuration;
import android.view.Window;
import com.privenex.common.util.Utils;
import com.privenex.office.util.EvUtil;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.common.define.CMDefine;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.DlgFactory;
import java.io.FileOutputStream;
import java.io.InputStream;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.CheckBox;
import com.privenex.polarisoffice5.MyApplication;
import java.util.Date;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

/**
 * Sheet editing screen. It receives engine sheet callbacks through SheetEditorListener and view
 * clicks through OnClickListener. The E and SheetEnum interfaces are implemented so their
 * constants can be used here without qualification.
 *
 * Spreadsheet main activity.
 *
 * Sheet editor screen. It receives sheet engine callbacks, caches cell, format and sheet info from
 * the engine, and passes UI updates on as mEventHandler messages.
 *
 * Sheet editor screen that routes engine messages, runs inline editing of cells and textboxes, and
 * runs chart data range editing.
 *
 * Sheet editing screen. It keeps the floating in-cell editor, the formula bar, the text box editor
 * and the function and auto-filter popups in step with the cell info the engine reports.
 *
 * Sheet editing screen. It receives engine callbacks through SheetEditorListener and implements
 * the engine constant interfaces so their constants can be used without qualification.
 */
public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, View.OnClickListener, E.EV_SHEET_EDIT, E.EV_SHEET_SHPW_ROWCOL,
                                                                        E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS, E.EV_SHEET_CELL_TYPE, E.EV_SHEET_FORMAT,
                                                                        E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION,
                                                                        E.EV_SHEET_CLEAR, E.EV_SHEET_INSERT_CELL, E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST,
                                                                        E.EV_SHEET_INPUT_CONFIRM, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_SHEET_CONDITIONALFORMAT_TYPE, E.EV_AUTOFILTER_START_STATE {
    // log cat.
	private final String LOG_CAT = "SheetEditorActivity";

	/**
	 * Platform line separator, inserted by the save button and by Enter in textbox mode.
	 */
    // String for new Line
    private static final String endl = System.getProperty("line.separator");

    private static final int REQUEST_OK = 0;

    /* Context Menu */
    private static final int CHECK_MENU = 256;

    /**
     * Codes for mEventHandler built by this class. They sit above the small codes (1, 14, 18, 19)
     * sent by the search callback and the cell dialogs and above CHECK_MENU, so each reaches its
     * own case in handleMessage. Any code not listed there is read as a string resource id.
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

    /**************************************************** [Start] Edit Bar *****************************************************/
	protected LinearLayout mSheetFunctionMenu = null;

	protected LinearLayout mSheetFunctionEdit = null;

	/**
	 * Container of the floating in-cell editor. SetCellLocation sets its padding to place the
	 * editor over the active cell, and its visibility is what shows or hides that editor.
	 */
	protected LinearLayout mSheetCell = null;

	/**
	 * Inner layout of the floating cell editor. It is padded by getSubCellPadding and invalidated
	 * after each move, so the editor redraws at its new place.
	 */
	protected LinearLayout mSheetSubCell = null;

	/**
	 * Container of the in-place textbox editor. OnSheetEditTextBox and moveTextboxInlineEdit make
	 * it visible, and SheetTextboxHide hides it again.
	 */
	protected LinearLayout mSheetTextbox = null;

	protected LinearLayout mSheetSubTextbox = null;

	// 함수편집 close button
	private ImageButton mFunctionSaveButton = null;	// 수식 편집기 [저장]

	// 임의기능버튼
	private ImageButton mFunctionKeypadButton = null;	// 수식 편집기 [키패드]

	// 임의기능버튼
	private ImageButton mFunctionSaveOkButton = null;	// 수식 편집기 [확인]

	/**
	 * Enabled by onTextChanged only while the formula bar is empty, or holds a formula in one of
	 * the edit modes on an unprotected sheet. menuEnable also enables it only when the selection
	 * is a single cell.
	 */
	private ImageButton mFunctionButton = null;	// fx button

	/**
	 * Hidden by OnDrawBitmap (call ids 284 and 794) whenever the engine reports that no filter is
	 * running.
	 */
	private ImageButton mFunctionAutoFilter = null;

	/**
	 * Labels inside mNumbersPopup that onLocaleChange re-translates while that popup is showing.
	 */
	private TextView mTvCheckBox = null;

	private TextView mTvSymbol = null;

	private TextView mTxtDecimal = null;

	private TextView mTxtNagativeNum = null;

	/**
	 * Label in front of the formula text that shows the currency sign or "%". Its visibility is
	 * the test the keypad, onTextChanged and onConfigurationChanged use to decide whether the cell
	 * has an accounting or percent format.
	 */
	private TextView mFuncCellFormat = null;

	private AlertDialog mNumbersPopup = null;

	/**
	 * List dialog that is dismissed before any sheet function runs or dialog 35 is prepared, and
	 * re-created through showDialog(m_nPopupListType) when the locale changes.
	 */
	private AlertDialog mListPopup = null;	//list Popup Dialog

	/**
	 * Fetched lazily by onChangeImm on its first call.
	 */
	InputMethodManager mImm = null;

	
	/**
	 * Dialog id stored by onCreateMsgPopup so that the OK handler knows which action to run. Only
	 * 35 (merge cells) has an action.
	 */
	private int m_nPopupType = 0;

	/**
	 * Dialog id that onLocaleChange passes to showDialog to rebuild the list dialog in the new
	 * language.
	 */
	private int m_nPopupListType = 0;

	/**
	 * String resource id of the latest error. The same value is sent as the message code, so
	 * mEventHandler's default branch shows it as a toast; it is never reset to 0 in this class.
	 */
	private int m_nErrMsgId = 0;

	
	/**
	 * Cursor range shared by the formula bar and the in-cell editor. The engine reads it through
	 * OnGetFormulaFieldSelection, and the focus listener restores it when the formula bar regains
	 * focus. Every setSelection failure resets both ends to 0.
	 */
	private int mStartSelPosition = 0;

	private int mEndSelPosition = 0;

	/**
	 * Last known cell text. It is refreshed from the active editor on focus loss, on IME Done, on
	 * engine reads and before commits. makeCellEdit copies it into the in-cell editor when no
	 * accounting or percent decoration is needed.
	 */
	private String mCellText = "";

	/**
	 * Hold the last results of OnGetSystemTime and OnGetSystemDate; each call overwrites them.
	 */
	private String strSystemTime = null;

	private String strSystemDate = null;

	
    // value
	int m_nEditMode = 0;

	/**
	 * Locale the labels were last built for. onLocaleChange redoes popup labels only when the new
	 * code differs from this one.
	 */
	int m_nLocaleCode = 0;

	/**
	 * Dialog id last prepared through onPrepareDialog; it is 0 once the dialog's OK button has
	 * run. OnShowDialog uses it to turn a repeated request into a reset.
	 */
	int m_nDialogType = 0;

	/**
	 * Editor status read from IGetEditStauts_Editor on most OnDrawBitmap refreshes.
	 */
	long m_nEditStatus = 0;

    // External Information
	EV.SHEET_INFO m_sSheetInfo = null;

	/**
	 * Cell info cached from IGetCellInfo. Many readers such as IsSingleCell, makeCellRect and
	 * checkFormulaErrInfo dereference it directly, so it has to be filled by an OnDrawBitmap
	 * refresh before they run.
	 */
	EV.SHEET_CELL_INFO m_sCellInfo = null;

	/**
	 * Format info cached from IGetFormatInfo. Apart from the explicit refreshes, every
	 * GetFunctionStatus call overwrites it as a side effect.
	 */
	EV.SHEET_FORMAT_INFO m_sFormatInfo = null;

	/// Auto filter
	EV.SHEET_AUTOFILTER_CONTEXT m_sAutoFilterContext = null;

	/**
	 * Rectangle info of the textbox being edited, taken from the gesture processor when the
	 * textbox editor is styled or moved.
	 */
	EvObjectProc.OBJECT_RECT_INFO m_sTextboxInfo = null;

    // UI
    SheetKeypad mSheetKeyManager;
    /**
     * The formula bar editor and the in-cell editor are separate widgets, so code that reads or
     * writes cell text has to pick the one that is active.
     */
    ///////////////////////////////////////////////////////////////////////////////////
    // GUI
    ///////////////////////////////////////////////////////////////////////////////////
    ExEditText mMainFunctionEditText;	// 수식 편집기
    /**
     * Floating editor drawn over the active cell. Its text mirrors the formula bar, with a
     * currency prefix or "%" suffix added by setInlineCellFormatText when the format calls for
     * one.
     */
    ExEditText mCellInlineEdit;			// Cell 일반 편집기

    /**
     * Commit and cancel paths request focus here to take focus away from both cell editors. The
     * shared pre-IME listener is attached to it as well.
     */
    private ExEditText mDefEditText;    // 키패드가 올라와 있을 때 포커스를 잡기 위한 에디트텍스트

	
	/**
	 * Merge confirmation dialog created by onCreateMsgPopup.
	 */
	private AlertDialog mMsgPopup = null;

	
	// function.
    // Sheet Function Window
	SheetFunctionPopupWindow mFunctionPopup = null;

	/**
	 * The popup fields are set to null again by mDismissListener. A non-null value therefore means
	 * the popup was created and not yet dismissed, which IsFunctionPopupShow and the make*Popup
	 * methods rely on.
	 */
	SheetFunctionListPopupWindow mFunctionListPopup = null;

	SheetAutoFilterPopupWindow mAutoFilterPopup = null;

	
	// memo.
	/** 메모 기능 관련 멤버 */
	protected MemoView mMemoView = null;	// Memo편집기
    /**
     * In-place editor for sheet textboxes, styled from the engine's font and paragraph info by
     * TextboxInlineEditStyle.
     */
    private ExEditText			mTextboxInlineEdit; // Text 편집기

    /**
     * Supplies the key listener installed on the grid view in ctx_onCreate.
     */
    private SheetBtKeyController mBtKeyContoller;

	
	// formula color table
	Spannable espan = null;

	/**
	 * Seven colors that initializeSheetEngine hands to the engine for formula range outlines.
	 * onTextChanged uses the same table, cycling with index % 7, to color the argument spans of a
	 * formula in the formula bar.
	 */
	private int[] m_nFormulaColorTable = new int[]{	-10515219, -1352096, -7511614, -13789639, 
													-4240239, -1867230, -13140066 };

					
	/**
	 * True from the moment OnSheetAutoFilterMenu asks for the filter popup until any popup is
	 * dismissed; getFilterProcessing exposes it.
	 */
	private boolean m_bFilterPopup = false;

	
	/**
	 * Set by the DEL key while a formula is edited. The next formula text change then re-reads the
	 * cursor from the focused editor, or from the text end, and clears the flag.
	 */
	private boolean m_bDeleteBackSpace = false;

	/**
	 * Set by OnSetFormulaFieldText just before it writes engine text into the formula bar. The
	 * formula branch of onTextChanged then skips its ICharInput once and clears the flag, so
	 * engine-made text is not echoed back to the engine.
	 */
	boolean mbFormulaInputByInternalProcess = false;

	/**
	 * Set by the OnSheetEditBlock callback and read through isSheetEditBlock; nothing in this
	 * class clears it.
	 */
	private boolean mbEditBlock = false;

	/**
	 * Sheet tab bar. It is created by initSheetBar during OnLoadComplete, and many paths
	 * dereference it without a null check afterwards.
	 */
	private SheetTabBar m_oSheetbar = null;

	/**
	 * Enter-key state. The save button, the Enter key and the function-done paths clear it, and
	 * onTextChanged sets it back to true at its end.
	 */
	private boolean m_bIsProcessingEnterKey = true;	// enter key service 진행하고 있느냐 ?

	/**
	 * Re-entry guard that is set while onTextChanged copies text between the two editors. The
	 * nested text-change callbacks this causes then skip the synchronisation block; the flag is
	 * cleared again at the end of every onTextChanged.
	 */
	private boolean m_bCheckEnterKeyTextChanged = false;

	private boolean m_bExitFunctionProcessing = false;	// prevents a double ICharInput when a function is deleted

	
	/**
	 * True only while a symbol picked in the symbol activity is being inserted. OnSheetFocus does
	 * nothing while it is set.
	 */
	private boolean m_bIsProcessingSymbolInsert = false;

	/**
	 * The save button clears this flag before it inserts a line separator, so onTextChanged keeps
	 * that newline instead of treating it as Enter and moving to the next cell. onTextChanged sets
	 * it back to true afterwards.
	 */
	private boolean m_bIsEnterKeyFromKeyPad = true;

	
	/**
	 * Auto-filter menu data copied from OnSheetAutoFilterMenu. makeAutoFilterPopup passes it to a
	 * newly built popup.
	 */
	String[] m_sfilter_list_item = null;

	int m_nTotalCount = 0;

	int m_nFocusedIndex =0;

	
	private NfcAdapter mNfcAdapter = null;

	private boolean mSBeamEnabled = false;

	
	/**
	 * Page that the progress dialog 36 is waiting for; -1 means no page has been requested.
	 * OnSheetPartialLoad dismisses the dialog when this page arrives.
	 */
	private int mRequestSheetPage = -1;

	
	/**
	 * Copy-mode flags that are set and read only through their public accessors.
	 */
	private boolean isFormatCopied = false;

	private boolean isValueCopied = false;

	/**
	 * Result of the last IsCanMergeCell call, together with the matching menu label (merge or
	 * split).
	 */
	protected boolean m_bSheetFormatMerge = true;

	protected String m_strSheetFormatMerge = null;

    /**
     * Filled from aEnableItem, while m_baFixedItem below is filled from aCheckedItem. The popup
     * constructor receives them in the order m_baFixedItem, m_baCheckedItem.
     */
    boolean m_baCheckedItem[];
    boolean m_baFixedItem[];

	
	/**
	 * True while the keypad has been switched away from the text keypad during formula editing.
	 * Done, Enter and Back then first return to the text keypad instead of committing.
	 */
	private boolean m_bChangeKeypad = false;	

	
	/**
	 * Mirrors whether the current cell carries a formula error indicator; checkFormulaErrInfo sets
	 * it on every refresh.
	 */
	private boolean m_bShowFormulaErrInfo = false;

    /**
     * Set by the engine through OnSetFormulaSelectionEnabled. While true, grid taps pick ranges
     * for the formula, so the in-cell editor is not shown.
     */
    private boolean m_bFormulaSelection = false; // 함수 수식에서 selection 중인 상태

    private boolean m_bHIDACTIONUP = false; // HID ACTION_UP KeyEvent가 발생하였는가 ?

    /**
     * Pivot-table state reported by OnSheetPivotTableInDocument. The current-sheet flag locks
     * editing in CheckMenu, setErrMsg and many other places.
     */
    private boolean m_bExistPivotTableInDocument = false;       //check exist PivotTable in document

    private boolean m_bExistPivotTableInCurrentSheet = false;   //check exist PivotTable in current sheet

	private int m_nPivotSheetIndex = -1;		//sheet index which pivot table exist

	
	/**
	 * Formula error popup, created on first use by showFormulaErrInfoPopup and then reused.
	 */
	private SheetFormulaErrInfoPopupWindow mFEPopup= null;

	
	/**
	 * Auto-filter start state as last reported by the engine; only read back through
	 * getAutoFilterStartState.
	 */
	private int m_nAutoFilterStart = 0;

	
	// Chart Data Range Layout
	private LinearLayout chartDataRangeLinear = null;

	/**
	 * Shows the chart range text built by OnSetDataRange while the chart data range bar is open.
	 */
	private EditText chartDataRangeEdit = null;

	
	/**
	 * True between OnChartDataRange and the end of range editing, whether by Back or by action bar
	 * event 261.
	 */
	boolean m_bChartDataRangeRunning = false;

	
	/**
	 * Context used for toasts posted from mEventHandler; it is set to this activity in
	 * ctx_onCreate.
	 */
	private Context m_oContext = null;
    private int[] mAutofilterRange;
    /**
     * Pages whose data has arrived during a partial load, stored 1-based. A null list means no
     * partial load is pending, and isSheetPageLoaded then answers true for every page.
     */
    private ArrayList<Integer> mLoadedSheetPages;

	
	/**
	 * Bridges the custom sheet keypad to the engine: confirm moves the input field, and format
	 * changes the cell number format.
	 */
    // Listeners
	OnSheetKeypadListener mKeypadListener = new OnSheetKeypadListener()
	{ 
		@Override
		public void OnKeypadAction(String inputString)
		{	
			// not used.
		}
		
		@Override
		public void OnKeypadChanged(SheetKeypadStatus aCurrentStatus)
		{
			// not used.	
		}

		// Keypad Enter or arrow confirm: commits the cell and moves the input field in the
		// direction given.
		@Override
		public void OnKeypadConfirm(String direction)
		{
			// Maps the direction letter to the engine's input-field code (L→5, T→4, R→3, B→2,
			// N→6); any other string keeps 0. The input is committed with that code, and
			// ISheetFocus then puts the engine back into cell focus.
			int focus_direction = 0;
			if( direction.equals("L") )
				focus_direction = 5;
			else if( direction.equals("T") )
				focus_direction = 4;
			else if( direction.equals("R") )
				focus_direction = 3;
			else if( direction.equals("B") )
				focus_direction = 2;
			else if( direction.equals("N") )
				focus_direction = 6;
			
			mEvInterface.ISheetInputField(focus_direction);
			mEvInterface.ISheetFocus();
		}

		@Override
		public void OnKeypadFormat(KeypadItem item)
		{
			// Format read fresh from the engine. Cases 9 and 10 step the decimal places and format
			// from this copy, but take the other fields from the cached m_sFormatInfo.
			EV.SHEET_FORMAT_INFO info = mEvInterface.IGetFormatInfo();
			
			// Copies the undecorated formula bar text into the in-cell editor first, so a later
			// decoration starts from plain text.
			mCellInlineEdit.setText( mMainFunctionEditText.getText().toString() );
			
			switch(item.mType)
			{
			case 6: //accounting
				// Accounting acts as a toggle. If the label shows and the cached format is 3 with
				// accounting set, the format is reset to all zeros and the label hidden. Otherwise
				// format 3 with the separator on and the chosen accounting type is applied, and
				// the label is shown with the currency sign.
				if(mFuncCellFormat.getVisibility() == View.VISIBLE 
						&& m_sFormatInfo.wFormat == 3 && m_sFormatInfo.wAccounting > 0)
				{
					mEvInterface.ISheetFormat( 0,0,0,0,0,0,0,0,0, true );
					m_sFormatInfo = mEvInterface.IGetFormatInfo();
					DisableFuncFormatText();	
					mCellInlineEdit.setText( mMainFunctionEditText.getText().toString() );
					mSheetKeyManager.updateNumberKeypad(false, false);
				}
				else
				{
					int accountingType = 0;
					
					// Two specific key values select accounting type 1 or 2; any other key value
					// keeps type 0.
					if( item.mValue.equals("\uffe6") )
						accountingType = 1;
					else if( item.mValue.equals("\uff04") )
						accountingType = 2;
					
					mEvInterface.ISheetFormat( 3,0,1,0,0,accountingType, 0,0,0, true );
					m_sFormatInfo = mEvInterface.IGetFormatInfo();
					EnableFuncFormatText();
					setFuncFormatText();
					setInlineCellFormatText();
					mSheetKeyManager.updateNumberKeypad(true, false);
				}
				
				break;
				
			case 7: //percent
				// Percent toggle built the same way: format 6 is removed when it is already shown,
				// otherwise format 6 is applied and "%" decorates both editors.
				if(mFuncCellFormat.getVisibility() == View.VISIBLE 
						&& m_sFormatInfo.wFormat == 6)
				{
					mEvInterface.ISheetFormat( 0,0,0,0,0,0,0,0,0, true );
					m_sFormatInfo = mEvInterface.IGetFormatInfo();
					DisableFuncFormatText();
					mSheetKeyManager.updateNumberKeypad(false, false);
				}
				else
				{
					mEvInterface.ISheetFormat( 6,0,0,0,0,0,0,0,0, true );
					m_sFormatInfo = mEvInterface.IGetFormatInfo();
					EnableFuncFormatText();
					setFuncFormatText();
					setInlineCellFormatText();
					mSheetKeyManager.updateNumberKeypad(false, true);
				}
				break;
				
			case 8: //sep
				
				// Separator: the label is hidden and format 3 with the separator flag is applied,
				// with no accounting type.
				DisableFuncFormatText();
				mEvInterface.ISheetFormat( 3,0,1,0,0,0,0,0,0, true );
				info = mEvInterface.IGetFormatInfo();
				mSheetKeyManager.updateNumberKeypad(false, false);
				break;
				
			case 9: //increase decimal places
				// Decimal places go up one at a time, up to 30. A general format (0) is sent as
				// format 1 so that the places take effect. Example: 2 places in format 0 become
				// format 1 with 3 places.
				if(info.wDecimalPlaces != 30)
				{
					int DecimalPlaces = info.wDecimalPlaces+1;
					
					int nFormat = info.wFormat;
					if(nFormat == 0)
						nFormat = 1;
					
					mEvInterface.ISheetFormat( nFormat, DecimalPlaces, m_sFormatInfo.bSeparate, m_sFormatInfo.wCurrency, 
							m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, m_sFormatInfo.wDate, m_sFormatInfo.wTime, m_sFormatInfo.wFraction, true );
				}
				break;
				
			case 10: //decrease decimal places
				// Decimal places go down one at a time and stop at 0; format 0 is again sent as 1.
				if(info.wDecimalPlaces != 0)
				{
					int DecimalPlaces = info.wDecimalPlaces-1;
					
					int nFormat = info.wFormat;
					if(nFormat == 0)
						nFormat = 1;
					
					mEvInterface.ISheetFormat( nFormat, DecimalPlaces, m_sFormatInfo.bSeparate, m_sFormatInfo.wCurrency, 
							m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, m_sFormatInfo.wDate, m_sFormatInfo.wTime, m_sFormatInfo.wFraction, true );
				}
				break;
			}
		}
	};

	
	/**
	 * Message processing class.
	 */
	Handler mEventHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Every UI change requested from an engine callback ends up here on the main thread.
			// Small codes come from the cell dialogs and the search callback, codes from 256 up
			// from this class, and anything else is treated as a string resource id for an error
			// toast.
			Bundle data = msg.getData();
			switch(msg.what)
			{
				case 1:
					CMLog.d(LOG_CAT, "messageHandler CloseDialog");
					// Search result 51, forwarded by OnSearchMode as message 1, starts
					// ReplaceText(0) when the bundle's result code matches.
					if(data.getInt(searchResultCode) == 51)
						ReplaceText(0);
					break;
					
				case 14:
					{
						// Choices 0–3 from the cell event dialog are passed on unchanged as the
						// engine direction; any other arg1 leaves -1 and nothing happens.
						int nDirection = -1;
						switch(msg.arg1)
						{
							case 0:
								nDirection = 0;
								break;
							case 1:
								nDirection = 1;
								break;
							case 2:
								nDirection = 2;
								break;
							case 3:
								nDirection = 3;
								break;
						}
						
						// Directions 0 and 1 are refused with an error dialog when the whole
						// selection lies inside the auto-filter range; the range test needs both
						// cached structures to be non-null.
						if(nDirection != -1)
						{
							// the selection lies inside the auto filter range.
							if((nDirection == 0 || nDirection == 1) && m_sCellInfo != null && m_sAutoFilterContext != null
									&& m_sCellInfo.tSelectedRange.nCol1 >= m_sAutoFilterContext.tFilterRange.nCol1
									&& m_sCellInfo.tSelectedRange.nCol2 <= m_sAutoFilterContext.tFilterRange.nCol2
									&& m_sCellInfo.tSelectedRange.nRow1 >= m_sAutoFilterContext.tFilterRange.nRow1
									&& m_sCellInfo.tSelectedRange.nRow2 <= m_sAutoFilterContext.tFilterRange.nRow2)
								OnCreateCellEventErrDlg();
							else
								mEvInterface.ISheetInsertCell(1, nDirection);
						}
					}
					break;
					
				case 18:
					// Clear dialog choices are remapped before reaching the engine: choice 0 sends
					// 2, 1 sends 0, 2 sends 1, and other values do nothing.
					switch(msg.arg1)
					{
						case 0:
							mEvInterface.ISheetClear(2);
							break;
						case 1:
							mEvInterface.ISheetClear(0);
							break;
						case 2:
							mEvInterface.ISheetClear(1);
							break;
					}
					break;
					
				case 19:
					{
						// Same 0–3 direction pass-through as case 14, but sent with the first
						// argument 0 and without the auto-filter check.
						int nDirection = -1;
						switch(msg.arg1)
						{
							case 0:
								nDirection = 0;
								break;
							case 1:
								nDirection = 1;
								break;
							case 2:
								nDirection = 2;
								break;
							case 3:
								nDirection = 3;
								break;
						}
						
						if(nDirection != -1)
							mEvInterface.ISheetInsertCell(0, nDirection);
					}
					break;
					
				case CHECK_MENU:
					CheckMenu();
					break;
					
				case HANDLE_CB_SET_FORMULA_FIELD_TEXT:
					// onChangeCellString.
					mCellText = (String)msg.obj;
					// Deferred half of OnSetFormulaFieldText for calls made off the main thread. A
					// null text from the engine empties both editors.
					if(mCellText == null)
					{
						mMainFunctionEditText.setText("");
						mCellInlineEdit.setText("");
					}
					else
					{
						mMainFunctionEditText.setText( mCellText );
						mCellInlineEdit.setText( mCellText );
					}
					break;

				case HANDLE_CB_SET_FORMULA_FIELD_SELECTION:
					// Applies the cached selection to the formula bar when it has focus or a
					// function selection is running, otherwise to the in-cell editor if that one
					// is focused. A selection past the text end resets the cache to 0.
					try
					{
						if( !mMainFunctionEditText.isFocused() && IsSelectionFunctionMode() == false )
						{
							if( mCellInlineEdit.isFocused() )
								mCellInlineEdit.setSelection( mStartSelPosition, mEndSelPosition );							
						}
						else
							mMainFunctionEditText.setSelection( mStartSelPosition, mEndSelPosition );
					}
					catch(IllegalAccessError e)
					{
						mStartSelPosition = mEndSelPosition = 0;
					}
					catch(IndexOutOfBoundsException e)
					{
						mStartSelPosition = mEndSelPosition = 0;
					}
					
					break;
					
				case HANDLE_CB_SHEET_PROTECTION:
					ShowToast();
					break;
					
				case HANDLE_CB_SHEET_PIVOT_TABLE_IN_DOCUMENT:
					// A pivot table in the current sheet locks the action bar menus and drops the
					// keypad if it is showing.
					if(getMainActionBar() != null)
					{
						getMainActionBar().sheetProtect();

						if(getSheetKeypad() != null)
						{
							if(getSheetKeypad().isShowing())
							{
								getSheetKeypad().requestHide(getFunctionEdit());
							}
						}
					}
					
					break;
					
				case HANDLE_CB_SHEET_MEMO_NAVIGATE:
					ShowMemo();
					break;
					
				case HANDLE_CB_SHEET_CIRCULAR_REFERENCE_WARNING :
					Toast.makeText(m_oContext, R.string.dm_sheet_circular_reference_warning, Toast.LENGTH_SHORT).show();
					break;
					
				case HANDLE_CB_SHEET_CHART:
					{
						// arg1 carries a string resource id chosen by OnSheetChart; the toast is
						// shown centered on screen.
						int nMsgId = msg.arg1;
						int msgType = Toast.LENGTH_SHORT;
						Toast Msg = Toast.makeText(m_oContext, Activity.getResources(SheetEditorActivity.this).getString(nMsgId), msgType);
						Msg.setGravity(Gravity.CENTER, 0, 0);
						Msg.show();
					}
					break;
					
				case HANDLE_CB_SHEET_AUTO_FILTER_MENU:
					makeAutoFilterPopup();
					break;
					
				case HANDLE_SET_DATA_RANGE:
					{
						String strRangeText = (String)msg.obj;
						chartDataRangeEdit.setText(null);
						chartDataRangeEdit.setText(strRangeText);
					}
					break;
					
				case HANDLE_CB_SHEET_FOCUS:
					// Reaction to the engine's focus callback. It shows the in-cell editor, makes
					// the formula bar multi-line with one line visible and binds the keypad to it.
					// It also swaps a number or text keypad for the system keyboard while a text
					// edit or function selection is active.
					makeCellEdit(false);
					
					mMainFunctionEditText.setSingleLine(false);
					mMainFunctionEditText.setLines(1);
					
					mSheetKeyManager.setEditText(getFunctionEdit());
					
					if(CMModelDefine.B.USE_TWO_LINE_EDIT())
					{
						if(getOrientation() == 2)
							mMainFunctionEditText.setMaxLines(4);
						else
							mMainFunctionEditText.setMaxLines(4);
					}

					if((IsEditTextMode() || IsSelectionFunctionMode()) 
							&& mSheetKeyManager.isShowing() 
							&& (mSheetKeyManager.getKeypadStatus() == SheetKeypadStatus.eStatus_Number || mSheetKeyManager.getKeypadStatus() == SheetKeypadStatus.eStatus_Text) )
						mSheetKeyManager.hideKeypad( SheetKeypadStatus.eStatus_Android );
					
					break;
					
				case HANDLE_CB_SHEET_FUNCTION:
					// After a function ends outside the editors, the in-cell editor is hidden,
					// adding sheets is allowed again and focus is parked on mDefEditText.
					mSheetCell.setVisibility(View.GONE);
					if(m_oSheetbar != null)
					{
						if(m_oSheetbar.getAddSheetBtn() != null)
						{
							m_oSheetbar.getAddSheetBtn().setEnabled(true);
						}
					}
					mDefEditText.requestFocus();
					break;
					
				case HANDLE_CB_SHEET_FUNCTION_CANCEL:
					// Main-thread half of the invalid-formula path in OnSheetFunction: the input
					// is cancelled with ISheetInputField(1).
					if(mEvInterface != null)
						mEvInterface.ISheetInputField(1);
					break;
					
				case HANDLE_CB_SHEET_INPUT_FIELD_CELL_VISIBILITY:
					// arg1 is a View visibility (OnSheetInputField sends GONE). arg2 is the
					// engine's input-field result: 1 sends focus back to the grid view, 6
					// re-enables the add sheet button.
					mSheetCell.setVisibility(msg.arg1);
					if(msg.arg2 == 1)
						mView.requestFocus();
					// re-enable the add sheet button when the cell editor is hidden.
					if(msg.arg2 == 6 && m_oSheetbar != null)
					{
						if(m_oSheetbar.getAddSheetBtn() != null)
						{
							m_oSheetbar.getAddSheetBtn().setEnabled(true);
						}
					}
					break;
					
				case HANDLE_CB_SHEET_INPUT_FIELD_RECALC:
					if(mEvInterface != null)
						mEvInterface.ISheetRecalculate();
					break;
					
				case HANDLE_MAKE_CELL_EDIT:	// Modify cursor position on Keypad mode.
					// Arrives getDelayTime milliseconds after makeCellEdit. The editor is shown
					// only if one of the two cell editors still has focus and the grid is not
					// being flicked.
					if( (mCellInlineEdit.isFocused() || mMainFunctionEditText.isFocused()) && !isFlicking() )
						mSheetCell.setVisibility(View.VISIBLE);
					else
						mSheetCell.setVisibility(View.GONE);
					
					mSheetSubCell.invalidate();
					break;
					
				default:
					// Error ids sent by setErrMsg and the engine callbacks land here. An invalid
					// formula keeps the formula bar editing: the IME is hidden and the cached
					// cursor put back.
					if(m_nErrMsgId > 0)
					{
						onToastMessage(msg.what);
						if( m_nErrMsgId == R.string.dm_msg_invalid_formula && mMainFunctionEditText.isFocused() )
						{
							onChangeImm( false );
							
							try
							{
								mMainFunctionEditText.setSelection( mStartSelPosition, mEndSelPosition );
							}
							catch( Exception e )
							{
								CMLog.e(LOG_CAT, "Error occured : " + e.getMessage());
							}
						}
					}
					break;
			}
		};
	};

	View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(hasFocus)
			{
				// Gaining focus on the formula bar closes the action bar panel and inline menu,
				// enters edit mode 4 and puts the engine into cell focus before the cursor is
				// restored.
				if( v.getId() == R.id.sheet_function_edit)
				{
					if(CMModelDefine.B.USE_TWO_LINE_EDIT())
					{
						if(getOrientation() == 1)
							mMainFunctionEditText.setMaxLines(4);
						else
							mMainFunctionEditText.setMaxLines(4);
					}
					
					getMainActionBar().hidePanel();
					getMainActionBar().dismissInlinePopupMenu();
					setEditMode( 4 );
					mEvInterface.ISheetFocus();

					// cursor set position.
					if( mEndSelPosition > 0 )
					{
						if( mStartSelPosition > 0 && mEndSelPosition >= mStartSelPosition )
						{
							try
							{
								mMainFunctionEditText.setSelection( mStartSelPosition, mEndSelPosition );
							}
							catch( Exception e )
							{
								CMLog.e(LOG_CAT, "Error occured : " + e.getMessage());
							}
						}
					}
					// ICharInput is sent after the cursor is in place.
					mEvInterface.ICharInput();
				}
			}
			else
			{
				if( v.getId() == R.id.sheet_function_edit)
				{
					// When cursor is leaved out, cursor position is.
					mStartSelPosition = mMainFunctionEditText.getSelectionStart();
					mEndSelPosition = mMainFunctionEditText.getSelectionEnd();

					// Losing focus while a formula is being typed pushes the text to the engine
					// once more; outside a formula the action bar menus are re-enabled.
					if(GetFunctionStatus()!= false){
						mEvInterface.ICharInput();
					}
					
					if(CMModelDefine.B.USE_TWO_LINE_EDIT())
					{
						if(getOrientation() == 1)
							mMainFunctionEditText.setMaxLines(4);
						else
							mMainFunctionEditText.setMaxLines(4);
					}
					
					if(!GetFunctionStatus()){
						allMenuEnableforNormalMode();

					}
				}
				// Outside a formula, the loss of focus also hides the in-cell editor and shows the
				// sheet tabs again if the keypad is down.
				if(mSheetKeyManager != null)
				{
					if(GetFunctionStatus() == false )
					{
						mSheetCell.setVisibility(View.GONE);
						
						if(!mSheetKeyManager.isShowing())
							m_oSheetbar.show(true);
					}
				}
				if( CMModelDefine.B.USE_MULTI_LINE_VIEW() )
					mMainFunctionEditText.setMaxLines( 4 );
				else
					mMainFunctionEditText.setMaxLines( 4 );
			}
			
			// Every focus change on the formula bar, in or out, copies its text into mCellText.
			if( v.getId() == R.id.sheet_function_edit )
				mCellText = mMainFunctionEditText.getText().toString();
		}
	};

	TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener()
	{
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		{
			if(actionId == EditorInfo.IME_ACTION_DONE)
			{
				
				// IME Done first caches text and cursor from the active editor: the formula bar in
				// text edit mode, otherwise the in-cell editor if it has focus.
				if(IsEditTextMode())
				{
					mCellText = mMainFunctionEditText.getText().toString();
					mStartSelPosition = mMainFunctionEditText.getSelectionStart();
					mEndSelPosition = mMainFunctionEditText.getSelectionEnd();
				}
				else
				{	// editinline in keypad mode.
					if(mCellInlineEdit.isFocused())
					{
						mCellText = mCellInlineEdit.getText().toString();
						mStartSelPosition = mCellInlineEdit.getSelectionStart();
						mEndSelPosition = mCellInlineEdit.getSelectionEnd();
					}
				}
				
				// With the keypad switched, Done goes back to the text keypad in edit mode 4 and
				// consumes the action. Otherwise the cell is committed with ISheetInputField(0),
				// edit mode drops to 1 and focus moves to the focus sink.
				if(isChangeKeypad())
				{
					mSheetCell.setVisibility(View.VISIBLE);
					mSheetKeyManager.hideKeypad( SheetKeypadStatus.eStatus_Android );
					
					mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypadStatus.eStatus_Text);
					setEditMode(4);
					return true;
				}
				else
				{
					// keypad hide and general key recover (up,down,right,left)
					mSheetCell.setVisibility(View.GONE);
					if(m_oSheetbar != null)
					{
						if(m_oSheetbar.getAddSheetBtn() != null)
						{
							m_oSheetbar.getAddSheetBtn().setEnabled(true);
						}
					}					
					mEvInterface.ISheetInputField(0);
					setEditMode(1);
					// remove the cell editor focusing and allow to get general key.
					mDefEditText.requestFocus();
				}
			}
			return false;
		}
	};

	
	TextView.OnEditorActionListener mEditorActionTextboxListener = new TextView.OnEditorActionListener()
	{
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		{
			if(actionId == EditorInfo.IME_ACTION_DONE)
			{
				// Done commits the textbox text to the engine and closes the editor, then shows a
				// fixed centered toast.
				SheetInputTextboxText();
				SheetTextboxHide();
				
				Toast Msg = Toast.makeText(SheetEditorActivity.this, "SEND MESSAGE TO ENGINE TEXTBOX", Toast.LENGTH_SHORT);
				Msg.setGravity(Gravity.CENTER, 0, 0);
				Msg.show();
			}
			
			return false;
		}
	};

	
	TextWatcher mTextListener = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Deleted Function - Start
			if ((s.length() > 0) && (s.charAt(0) == '=') && (start == 0) && (after == 0) && (count == 1)) {
				mEndSelPosition = mStartSelPosition = 0;
				m_bDeleteBackSpace = false;
				m_bExitFunctionProcessing = true;
				setEditMode( 16 );
			}
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) 
		{
			// Typing in the formula bar with the keypad up forces edit mode 4, unless a function
			// selection is in progress. It also swaps the action bar for the function menu and
			// places the in-cell editor if it is hidden.
			if(mMainFunctionEditText.hasFocus())
			{
				if(mSheetKeyManager != null && mSheetKeyManager.isShowing())
				{
					if(!IsSelectionFunctionMode() && isFormulaSelection() == false)
						setEditMode(4);
					
					if(getMainActionBar().isVisible()){
						getMainActionBar().hide();
						mSheetFunctionMenu.setVisibility(View.VISIBLE);
					}
					
					if(mSheetCell.getVisibility() == View.GONE)
						moveCellInlineEdit();
				}
			}

			// The fx button is usable on empty text, or on a formula while editing or selecting
			// for a function, and never on a protected sheet.
			if( s.length() == 0 || ( s.length() > 0 && s.charAt(0) == '=' && mFunctionButton != null 
					&& (IsEditTextMode() || isFormulaSelection() || IsSelectionFunctionMode() ) ) )
			{
				if(IsProtectSheet())
					mFunctionButton.setEnabled(false);
				else
					mFunctionButton.setEnabled(true);
			}
			else
				mFunctionButton.setEnabled(false);

			if( s.length() > 0 && s.charAt(s.length()-1) == '\n' && s.charAt(s.length()-1) == '\r' && count == 1 )
			{
				// Detect Enter Key push event.
				// Because 'Text Changed Method' is called double time when push Enter key.
				if( m_bIsProcessingEnterKey && !m_bCheckEnterKeyTextChanged )
				{
					m_bIsProcessingEnterKey = false;
					m_bCheckEnterKeyTextChanged = true;
					
					if(GetFunctionStatus()) {
						onChangeImm( false );
						mEvInterface.ISheetInputField(0);	// applied function.
						mDefEditText.requestFocus();
						mFunctionSaveOkButton.setVisibility(View.GONE);
						mFunctionSaveButton.setVisibility(View.VISIBLE);
						mEventHandler.sendEmptyMessage(CHECK_MENU);
						mSheetCell.setVisibility(View.GONE);
						if(m_oSheetbar != null)
						{
							if(m_oSheetbar.getAddSheetBtn() != null)
							{
								m_oSheetbar.getAddSheetBtn().setEnabled(true);
							}
						}
					}
					else if(IsEditTextMode())
					{
						mEvInterface.IGetCellType();
						mCellText = mMainFunctionEditText.getText().toString();
						mStartSelPosition = mMainFunctionEditText.getSelectionStart();
						mEndSelPosition = mMainFunctionEditText.getSelectionEnd();
						
						mEvInterface.ISheetInputField(0);	// applied function.

						mMainFunctionEditText.requestFocus();
						mEvInterface.ISheetFocus();
					}
					else	// grid keypad edit mode
					{
						try
						{
							mMainFunctionEditText.setSelection( 0, 0 );
						}
						catch( Exception e )
						{
							CMLog.e(LOG_CAT, "Error occured : " + e.getMessage());
						}
						mMainFunctionEditText.requestFocus();
						mEvInterface.ISheetFocus();
						setEditMode(4);	// change to function mode.
					}
				}
				else
				{
					m_bIsProcessingEnterKey = true;
				}
			}
			else
			{
				// text watcher on editinline is not active through set code.
				// in watch detecting 'Function Saved event'
				if( mMainFunctionEditText.getText().toString().compareTo( mCellInlineEdit.getText().toString() ) != 0 && !m_bCheckEnterKeyTextChanged )
				{
					if(mMainFunctionEditText.isFocused())
					{
						m_bCheckEnterKeyTextChanged = true;
						
						// With the format label visible, the in-cell editor gets the decorated
						// copy (currency prefix or "%" suffix) instead of the raw text.
						if(mFuncCellFormat.getVisibility() == View.VISIBLE)
						{
							// text format have been changed.
							setInlineCellFormatText();
						}
						else
						{
							String strFormulaEdit = mMainFunctionEditText.getText().toString();
							// an enter from the keypad moves to the next cell.
							if(strFormulaEdit.endsWith("\n") && m_bIsEnterKeyFromKeyPad){
								mMainFunctionEditText.setText(strFormulaEdit.substring(0, strFormulaEdit.length()-1));
								moveToNextCell();
							}else{
								// function text has been changed. -> to cell editor.
								mCellInlineEdit.setText( mMainFunctionEditText.getText().toString() );
							}
							m_bIsEnterKeyFromKeyPad = true;
						}
						m_bCheckEnterKeyTextChanged = false;
					}
					
					// For a formula, the save button becomes the OK button, the menus are
					// rechecked, and the formula's arguments are colored one span per argument.
					if( GetFunctionStatus() )
					{
						mFunctionSaveButton.setVisibility(View.GONE);
						mFunctionSaveOkButton.setVisibility(View.VISIBLE);

						mEventHandler.sendEmptyMessage(CHECK_MENU);
					
						espan = mMainFunctionEditText.getText();
						// Coloring starts after the first '(' if there is one, otherwise after the
						// leading '='. Each span runs up to the next operator or ')' found by
						// FunctionColorIndex, and each span takes the next table color.
						int opennumber = mMainFunctionEditText.getText().toString().indexOf('('); 
						int closenumber = mMainFunctionEditText.getText().toString().length();
						
						// No '(': the spans start at index 1. Example: "=A1+B2" colors [1,3) "A1"
						// with color 0; then no operator follows index 4, so [4,6) "B2" gets color
						// 1 and the loop ends.
						if(opennumber==-1 || opennumber == mMainFunctionEditText.getText().toString().length())
						{
							opennumber = 1;
							int index = 0;
							int nextindex = FunctionColorIndex(opennumber);
							while(opennumber < closenumber)
							{
								if(nextindex == -1)
								{
									if(opennumber == closenumber)
										break;
									espan.setSpan (new ForegroundColorSpan(m_nFormulaColorTable[index % 7]), opennumber , 
											closenumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									index++;
									break;
								}
								else if(opennumber < nextindex)
								{
									espan.setSpan (new ForegroundColorSpan(m_nFormulaColorTable[index % 7]), opennumber , 
											nextindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									index++;
								}
								
								opennumber = nextindex +1;
								nextindex = FunctionColorIndex(opennumber);
							}
						}
						else
						{
							opennumber+=1;	// start after '('
							// Example: "=SUM(A1,B2)" starts at 5. The ',' at 7 gives span [5,7)
							// "A1" with color 0, the ')' at 10 gives [8,10) "B2" with color 1, and
							// the next start 11 equals the length, which ends the loop.
							int index = 0;
							int nextindex = FunctionColorIndex(opennumber);
							while(opennumber < closenumber)
							{
								if(nextindex == -1)
								{
									if(mMainFunctionEditText.getText().toString().indexOf(')') != -1
										&& mMainFunctionEditText.getText().toString().indexOf(')') == closenumber)
									{
										closenumber--;
									}
									if(opennumber == closenumber)
										break;
									espan.setSpan (new ForegroundColorSpan(m_nFormulaColorTable[index % 7]), opennumber , 
											closenumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									index++;
									break;
								}
								else if(opennumber < nextindex)
								{
									espan.setSpan (new ForegroundColorSpan(m_nFormulaColorTable[index % 7]), opennumber , 
										nextindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									index++;
								}
								
								opennumber = nextindex +1;
								nextindex = FunctionColorIndex(opennumber);
							}
						}
						
						// After a backspace in a formula, the cursor cache is re-read from the
						// focused editor, or set to the text end when neither editor has focus.
						if(m_bDeleteBackSpace)
						{
							if( mCellInlineEdit.isFocused() )
							{
								mStartSelPosition = mCellInlineEdit.getSelectionStart();
								mEndSelPosition = mCellInlineEdit.getSelectionEnd();
							}
							else if( mMainFunctionEditText.isFocused() )
							{
								mStartSelPosition = mMainFunctionEditText.getSelectionStart();
								mEndSelPosition = mMainFunctionEditText.getSelectionEnd();
							}
							else
							{
								mStartSelPosition = mMainFunctionEditText.getText().length();
								mEndSelPosition = mMainFunctionEditText.getText().length();
							}
							
							m_bDeleteBackSpace = false;
						}
						// ICharInput is skipped once for text written by OnSetFormulaFieldText,
						// and the flag is cleared.
						if(!mbFormulaInputByInternalProcess)
						{
							mEvInterface.ICharInput();
						}
						else
						{
							mbFormulaInputByInternalProcess = false;
						}
					}
					else if(! mView.hasFocus() || (mView.hasFocus() && GetFunctionStatus()) ||
							getbChartDataRangeRunning() || 
							isShowSearchBar()
							)
					{
						// QuickButton
						mFunctionSaveOkButton.setVisibility(View.GONE);
						mFunctionSaveButton.setVisibility(View.VISIBLE);
						mEventHandler.sendEmptyMessage(CHECK_MENU);
					}
					else
					{
						setEditMode( 1 );
						mEventHandler.sendEmptyMessage(CHECK_MENU);
					}
				}
			}
			// Both Enter flags are reset after every change, so each guard covers a single
			// callback.
			m_bCheckEnterKeyTextChanged = false;
			m_bIsProcessingEnterKey = true;
			
			//This Is implemented due to Text Need to be Added through charInput Function if It Is Function Editing Mode,
			//			else it will be Handled by Direct engine call.
			if( m_bExitFunctionProcessing )
			{
				mEvInterface.ICharInput();
				m_bExitFunctionProcessing = false;
			}
			
		}
	};

	
	ExEditText.OnKeyPreImeListener mKeyPreImeListener = new ExEditText.OnKeyPreImeListener()
	{
		@Override
		public boolean onKeyPreIme(int keyCode, KeyEvent event)
		{
			// Preference 19 unset: Back is routed to onBackPressed first; the mode handling below
			// still runs afterwards.
			if(!RuntimeConfig.getInstance().getBooleanPreference(SheetEditorActivity.this, 19, false)){
				if(keyCode==KeyEvent.KEYCODE_BACK){
					onBackPressed();
				}
			}
			
			// In textbox mode, Back and Menu both commit the textbox text and close the editor.
			if(IsEditInTextboxMode())
			{
				if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
				{
					SheetInputTextboxText();
					SheetTextboxHide();
				}
			}
			else
			{
				if(keyCode == KeyEvent.KEYCODE_MENU)
					return true;	// menu key: nothing to do.
				
				// Outside function selection, the key ends cell editing: focus goes to the grid
				// and the text is cached. Back also clears the cursor cache, hides the keypad and
				// commits with ISheetInputField(0). A formula typed with the switched keypad
				// instead returns to the text keypad and keeps editing.
				if(!IsSelectionFunctionMode())
				{
					mView.requestFocus();

					mCellText = mMainFunctionEditText.getText().toString();
					
					if(keyCode == KeyEvent.KEYCODE_BACK)
					{
						mEndSelPosition = mStartSelPosition = 0;
						if((mSheetKeyManager != null) && (mSheetKeyManager.isShowing() || getFunctionEdit().isShown()))
						{
							if( GetFunctionStatus() && isChangeKeypad() )
							{
								mSheetCell.setVisibility(View.VISIBLE);
								mSheetKeyManager.hideKeypad( SheetKeypadStatus.eStatus_Android );
								mSheetKeyManager.ChangeWithoutTextChanged(mMainFunctionEditText, SheetKeypadStatus.eStatus_Text);
								setEditMode(4);
								setChangeKeypad(false);
								return true;
							}
							else
							{
								mSheetKeyManager.requestHide(mMainFunctionEditText);
								mSheetFunctionMenu.setVisibility(View.GONE);
							}
						}
						mEvInterface.ISheetInputField(0);
					}
					setEditMode(1);
					mSheetCell.setVisibility(View.GONE);
					if(m_oSheetbar != null)
					{
						if(m_oSheetbar.getAddSheetBtn() != null)
						{
							m_oSheetbar.getAddSheetBtn().setEnabled(true);
						}
					}
				}
				else
					return false;
			}
			return true;
		}
	};

	
	View.OnClickListener mClickListener_cellEdit = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Tapping the in-cell editor sets edit mode 8.
			setEditMode(8);
		}
	};

	
	View.OnClickListener mClickListener_funcEdit = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Tapping the formula bar sets edit mode 4. A number or text keypad is swapped for the
			// system keyboard, and with nothing showing the keypad is requested.
			setEditMode(4);
			
			if (mSheetKeyManager.isShowing() && (mSheetKeyManager.getKeypadStatus() == SheetKeypadStatus.eStatus_Number || mSheetKeyManager.getKeypadStatus() == SheetKeypadStatus.eStatus_Text) ) {
				mSheetKeyManager.hideKeypad( SheetKeypadStatus.eStatus_Android );
			} else if (!mSheetKeyManager.isShowing()) {
				mSheetKeyManager.requestShow(getFunctionEdit());
			}
		}
	};

	
	View.OnClickListener mClickListener_funcButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) 
		{
			// Ignored while the keypad is switched. Depending on the model flag, the function
			// popup opens (and the keypad drops) or the function list activity starts with request
			// code 0, which ctx_onActivityResult case 0 handles.
			if(!isChangeKeypad()  )
			{
				if(CMModelDefine.B.USE_FUNCTION_POPUP())
				{
					makeFunctionPopup();
					
					mSheetKeyManager.requestHide(getFunctionEdit());
				}
				else
				{
					Intent insertFunc = new Intent(SheetEditorActivity.this, SheetInsertFunctionList.class);
					insertFunc.putExtra("INTCMD", getInternalCmdType());
					startActivityForResult(insertFunc, 0);
				}
			}
		}
	};

	
	View.OnClickListener mClickListener_funcSaveBtn = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Inserts a line separator at the cursor instead of saving. Both Enter flags are
			// cleared so onTextChanged keeps the newline. Example: cursor 3 with "\n" moves to 4;
			// once the text reaches 1024 characters the cursor stays at 3.
			if(mMainFunctionEditText.isFocused() )
			{
				m_bIsProcessingEnterKey = false;
				m_bIsEnterKeyFromKeyPad = false;
				int nStPos = mMainFunctionEditText.getSelectionStart();
				int nEnPos = 0;
				// insert at cursor.
				mMainFunctionEditText.setText( mMainFunctionEditText.getText().insert( nStPos, endl ) );
				nEnPos = nStPos + endl.length();
				
				if( mMainFunctionEditText.getText().length() < 1024 )
					mMainFunctionEditText.setSelection( nEnPos );
				else
					mMainFunctionEditText.setSelection( nStPos );
			}
		}
	};

	
	View.OnClickListener mClickListener_funcSaveOkBtn = new View.OnClickListener() {
		@Override
		public void onClick(View v) 
		{
			// OK commits the formula through SheetFunctionDone and then drops the keypad.
			SheetFunctionDone();
			
			if(mSheetKeyManager != null)
				mSheetKeyManager.requestHide(mMainFunctionEditText);

		}
	};

	
	View.OnClickListener mClickListener_funcKeypadBtn = new View.OnClickListener() {
		@Override
		public void onClick(View v) 
		{
			// Opens the keypad chooser popup unless the keypad is already switched.
			if(!isChangeKeypad())
			{
				mSheetKeyManager.showKeypadSelectPopup(SheetEditorActivity.this, v);
			}
		}
	};

	View.OnKeyListener keylistener_enter = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) 
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				switch( keyCode )
				{
				// Enter replays IME Done when the keypad is switched. In a formula it commits,
				// hides the keypad and restores normal chrome. In the textbox editor it inserts a
				// line separator; in text edit mode it commits and stays in the formula bar;
				// otherwise the cursor goes to 0 and edit mode 4 starts.
				case KeyEvent.KEYCODE_ENTER:
					m_bIsProcessingEnterKey = false;
					if( isChangeKeypad() )
					{
						mEditorActionListener.onEditorAction(mMainFunctionEditText, EditorInfo.IME_ACTION_DONE, event);
						setChangeKeypad(false);
						return true;					
					}
					else if( GetFunctionStatus() )
					{
						onChangeImm( false );
						mEvInterface.ISheetInputField(0);	// applied function.
						mDefEditText.requestFocus();

						// Hide the keypad also as well as KeyboardHide
						if(mSheetKeyManager != null)
						{
							mSheetKeyManager.requestHide(mMainFunctionEditText);
							getMainActionBar().show();
							mSheetFunctionMenu.setVisibility(View.GONE);
							m_oSheetbar.show(true);
						}
						setEditMode(1);
						mFunctionSaveOkButton.setVisibility(View.GONE);
						mFunctionSaveButton.setVisibility(View.VISIBLE);
						mEventHandler.sendEmptyMessage(CHECK_MENU);
						mSheetCell.setVisibility(View.GONE);
						if(m_oSheetbar != null)
						{
							if(m_oSheetbar.getAddSheetBtn() != null)
							{
								m_oSheetbar.getAddSheetBtn().setEnabled(true);
							}
						}
						
						m_oSheetbar.constructSheetbar();
						allMenuEnableforNormalMode();
						return true;
					}
					else
					{
						if( IsEditInTextboxMode() )
						{
							mTextboxInlineEdit.append(endl);
							return true;
						}
						else if(IsEditTextMode())
						{
							SheetKeypadFunctionDone();
						}
						else	// editinline in keypad mode.
						{
							try
							{
								mMainFunctionEditText.setSelection( 0, 0 );
							}
							catch( Exception e )
							{
								CMLog.e(LOG_CAT, "Error occured : " + e.getMessage());
							}
							mMainFunctionEditText.requestFocus();
							mEvInterface.ISheetFocus();
							setEditMode(4);	// change to function mode
						}
						return true;
					}
				case KeyEvent.KEYCODE_DEL:
					if(GetFunctionStatus())
					{
						// DEL is left to the editor but marks a formula backspace, so
						// onTextChanged re-reads the cursor.
						m_bDeleteBackSpace = true;
					}
					return false;
				
				case KeyEvent.KEYCODE_DPAD_LEFT:
					break;
				
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					// Right arrow is consumed at the end of the text, so focus does not leave the
					// formula bar.
					if(mMainFunctionEditText.getSelectionEnd() == mMainFunctionEditText.getText().toString().length())
					{
						return true;
					}
					else
						return false;
					
				case KeyEvent.KEYCODE_DPAD_UP:
					// Up and Down in text edit mode commit and move the input field with codes 4
					// and 2, the same codes the keypad sends for "T" and "B".
					if( IsEditTextMode() )
					{
						mEvInterface.ISheetInputField(4);
						mEvInterface.ISheetFocus();
						return true;
					}
					break;
					
				case KeyEvent.KEYCODE_DPAD_DOWN:
					if( IsEditTextMode() )
					{
						mEvInterface.ISheetInputField(2);
						mEvInterface.ISheetFocus();
						return true;
					}
					break;
					
				default:
					return false;
				}
				
				// keep the key at the start of the text.
				if(mMainFunctionEditText.getSelectionStart() == 0)
				{
					return true;
				}
			}
			return false;
		}
	};

	
	PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			// One listener serves all three popups. It clears every popup field and the filter
			// flag, so any dismissal makes the next make*Popup call build fresh popups.
			if(mFunctionButton != null && mFunctionButton.isSelected())
				mFunctionButton.setSelected(false);
			mFunctionPopup = null;
			mFunctionListPopup = null;
			mAutoFilterPopup = null;
			m_bFilterPopup = false;
		}
	};

	
	SheetFunctionPopupWindow.OnSheetFunctionPopupWindowListener mFunctionPopupListener = new SheetFunctionPopupWindow.OnSheetFunctionPopupWindowListener() {
		@Override
		public void onClickFunctionItem(int nSelectedItem, boolean bIsListItem)
		{
			// A list entry opens the function list popup sorted by that entry. Other items first
			// switch to the text keypad and mode 16, then items 1–5 send auto formulas 0, 3, 4, 1,
			// 2 followed by ICharInput; any other item returns with no formula.
			if(bIsListItem)
			{
				makeSelectedFunctionPopup(nSelectedItem);
			}
			else
			{
				mSheetKeyManager.changeKeypad(SheetKeypadStatus.eStatus_Text);
				setEditMode(16);
				
				switch(nSelectedItem)
				{
					case 1:
					{
						mEvInterface.ISheetSetAutoFormula( 0 );
						break;
					}
					case 2:
					{
						mEvInterface.ISheetSetAutoFormula( 3 );
						break;
					}
					case 3:
					{
						mEvInterface.ISheetSetAutoFormula( 4 );
						break;
					}
					case 4:
					{
						mEvInterface.ISheetSetAutoFormula( 1 );
						break;
					}
					case 5:
					{
						mEvInterface.ISheetSetAutoFormula( 2 );
						break;
					}
					default:
						return;
				}
				
				mEvInterface.ICharInput();
			}
		}
	};

	SheetFunctionListPopupWindow.OnSheetFunctionListPopupWindowListener mFunctionListPopupListener = new SheetFunctionListPopupWindow.OnSheetFunctionListPopupWindowListener() {
		@Override
		public void onClickFunctionListItem(String strSelFunction) {
			// The chosen function text is put into the formula bar by insertFunction.
			insertFunction(strSelFunction);
		}
	};

	/**
	* Sheet External Key Controller
	* 
	*/
    private class SheetBtKeyController{
        /**
         * Forwards each key down and key up on the grid view to the gesture processor. It returns
         * false, so the view's own key handling still runs.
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

	@Override
	public void ctx_onPause() {
		// Pausing with the keypad up cancels the edit with ISheetInputField(1) and restores normal
		// chrome. In textbox mode the textbox editor is only hidden; its text is not committed
		// here.
		if (mSheetKeyManager != null && mSheetKeyManager.isShowing()) {
			mSheetKeyManager.requestHide(mMainFunctionEditText);
			getMainActionBar().show();
			mSheetFunctionMenu.setVisibility(View.GONE);
			if (mEvInterface != null) {
				mEvInterface.ISheetInputField(1);
			}
			setEditMode(1);
			mSheetCell.setVisibility(View.GONE);
			if (m_oSheetbar != null && m_oSheetbar.getAddSheetBtn() != null) {
				m_oSheetbar.getAddSheetBtn().setEnabled(true);
			}
		} else if (IsEditInTextboxMode()) {
			SheetTextboxHide();
		}
		super.ctx_onPause();
	}

	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		// Title Loading
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// set contents veiw
		setContentView(R.layout.main);

		// The title feature is requested before setContentView, as Android requires. All views
		// below are then looked up in the inflated main layout.
		super.ctx_onCreate(savedInstanceState);

		m_oContext = this;

		// Locale type is cached so that onLocaleChange can ignore notifications that carry no
		// change.
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));

		// sheet Function
		mSheetFunctionMenu = (LinearLayout) findViewById(R.id.sheet_function_menu);
		mFunctionButton = (ImageButton) findViewById(R.id.sheet_function_button);
		mFunctionSaveButton = (ImageButton) findViewById(R.id.sheet_function_save_button);
		mFunctionKeypadButton = (ImageButton) findViewById(R.id.sheet_function_keypad_button);
		mFunctionSaveOkButton = (ImageButton) findViewById(R.id.sheet_function_save_ok_button);

		mFuncCellFormat = (TextView) findViewById(R.id.sheet_function_curruncy);
		mFunctionAutoFilter = (ImageButton) findViewById(R.id.sheet_function_autofilter_button);

		mDefEditText = (ExEditText) findViewById(R.id.sheet_function_edit_def);

		mSheetCell = (LinearLayout) findViewById(R.id.sheetCellEdit);
		mSheetSubCell = (LinearLayout) findViewById(R.id.sheetSubCellEdit);

		mCellInlineEdit = (ExEditText) findViewById(R.id.sheet_cell_inline_edit);

		mSheetTextbox = (LinearLayout) findViewById(R.id.sheetTextboxEdit);
		mSheetSubTextbox = (LinearLayout) findViewById(R.id.sheetSubTextboxEdit);

		mTextboxInlineEdit = (ExEditText) findViewById(R.id.sheet_Textbox_inline_edit);

		// sheet function edittext
		mMainFunctionEditText = (ExEditText) findViewById(R.id.sheet_function_edit);
		// setShowSoftInputOnFocus is invoked by reflection so that focusing the formula bar does
		// not raise the system keyboard; where the call fails, the error is only logged.
		try {
            TextView.class.getMethod( "setShowSoftInputOnFocus", boolean.class )
                .invoke( mMainFunctionEditText, false );
		} catch (Exception e) {
		    CMLog.e("Error", e.toString());
		}
		// Multi-line with a single visible line; onLayoutChange and the focus paths raise the
		// maximum to 4 lines.
		mMainFunctionEditText.setSingleLine(false);
		mMainFunctionEditText.setLines(1);

		chartDataRangeLinear = (LinearLayout) findViewById(R.id.chartDataRangeLinearLayout);
		chartDataRangeEdit = (EditText) findViewById(R.id.chartDataRangeEditText);

		mMemoView = (MemoView) findViewById(R.id.memo_view);
		mMemoView.init(this);
		mRulerView = (RulerView) findViewById(R.id.ruler_view);
		mRulerView.Init(this, mView);
		if (mMainLinearLayout != null) {
			mMainLinearLayout.setMemoView(this, mMemoView);
		}

		// On models with this flag, long presses on both cell editors are swallowed by returning
		// true.
		if (CMModelDefine.SAMSUNG.USE_LONG_PRESS()) {
			View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Long 키 Click 처리 막기.
					return true;
				}
	        };
	        mCellInlineEdit.setOnLongClickListener(longClickListener);
	        mMainFunctionEditText.setOnLongClickListener(longClickListener);
	        
		}
		
		// The pre-IME listener is shared by the formula bar, the textbox editor and the focus
		// sink, and the Enter/DEL listener by the formula bar and the textbox editor. The text
		// watcher is attached only to the formula bar, so changes in the in-cell editor are not
		// watched.
		mMainFunctionEditText.setOnKeyPreImeListener(mKeyPreImeListener);
		mTextboxInlineEdit.setOnKeyPreImeListener(mKeyPreImeListener);
		mDefEditText.setOnKeyPreImeListener(mKeyPreImeListener);
		mMainFunctionEditText.setOnFocusChangeListener(mFocusChangeListener);
		mMainFunctionEditText.setOnEditorActionListener(mEditorActionListener);
		mTextboxInlineEdit.setOnEditorActionListener(mEditorActionTextboxListener);
		mMainFunctionEditText.addTextChangedListener(mTextListener);
		mMainFunctionEditText.setOnKeyListener(keylistener_enter);
		mTextboxInlineEdit.setOnKeyListener(keylistener_enter);

		mMainFunctionEditText.setOnClickListener(mClickListener_funcEdit);
		mFunctionAutoFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup is created here with the start state that matches the current filter
				// state. A whole column, whole row or empty selection shows a dialog and returns
				// before makeAutoFilterPopup. Otherwise makeAutoFilterPopup finds the field set
				// and shows this instance.
				mView.checkOpAutoFilter2();

				if(mView.mOpAutoFilter_2.GetAutoFilterState() == 0){ //Not Set Autofilter
					mAutoFilterPopup = new SheetAutoFilterPopupWindow(SheetEditorActivity.this, E.EV_AUTOFILTER_START_STATE.AF_START_STATE_SET_FILTER);
					int so = mEvInterface.ISheetGetSelectState();
					switch (so) {
						case E.EV_SHEET_SELECTION.SHEET_SELECTION_COL:
						case E.EV_SHEET_SELECTION.SHEET_SELECTION_ROW:
						case E.EV_SHEET_SELECTION.SHEET_SELECTION_CELL_NULL:
							AlertDialog.Builder builder = new AlertDialog.Builder(SheetEditorActivity.this);
							builder.setTitle(R.string.app_name);
							builder.setIcon(R.drawable.control_icon);
							builder.setMessage(R.string.dialog_select_range);
							builder.setPositiveButton(R.string.dialog_ok, null);
							builder.setOnCancelListener(null);
							AlertDialog dialog = builder.create();
							dialog.show();
							return;
						default :
							break;
					}
				}else{//Filtered
					mAutoFilterPopup = new SheetAutoFilterPopupWindow(SheetEditorActivity.this, E.EV_AUTOFILTER_START_STATE.AF_START_STATE_CON_AUTOFILTER);
					int so = mEvInterface.ISheetGetSelectState();
					switch (so) {
						case E.EV_SHEET_SELECTION.SHEET_SELECTION_COL:
						case E.EV_SHEET_SELECTION.SHEET_SELECTION_ROW:
						case E.EV_SHEET_SELECTION.SHEET_SELECTION_CELL_NULL:
							AlertDialog.Builder builder = new AlertDialog.Builder(SheetEditorActivity.this);
							builder.setTitle(R.string.app_name);
							builder.setIcon(R.drawable.control_icon);
							builder.setMessage(R.string.dialog_select_range);
							builder.setPositiveButton(R.string.dialog_ok, null);
							builder.setOnCancelListener(null);
							AlertDialog dialog = builder.create();
							dialog.show();
							return;
						default :
							break;
					}
				}

				makeAutoFilterPopup();
			};
		}); 

		// imm
		LinearLayout layout = (LinearLayout) findViewById(R.id.imeArea);
		// The custom keypad is drawn into the imeArea layout and reports its actions to
		// mKeypadListener.
		mSheetKeyManager = new SheetKeypad(SheetEditorActivity.this, layout);
		mSheetKeyManager.setOnSheetKeypadListener(mKeypadListener);

		mBtKeyContoller = new SheetBtKeyController();
		mView.setOnKeyListener(mBtKeyContoller.onBtKeyListener);
		
		mFunctionButton.setOnClickListener(mClickListener_funcButton);
		mFunctionSaveButton.setOnClickListener(mClickListener_funcSaveBtn);
		mFunctionKeypadButton.setOnClickListener(mClickListener_funcKeypadBtn);
		mFunctionSaveOkButton.setOnClickListener(mClickListener_funcSaveOkBtn);
		
		// ContentView Conext Menu 등록
		mView.setOnCreateContextMenuListener(this);

		// The filter button images are written to files first, and their paths are then given to
		// the engine.
		String[] path = getBitmapPath();

		if (mEvInterface != null) {

			mEvInterface.ISetAutoFilterButtonConfiguration(path[0], path[1]);

		}
		onLayoutChange();
	}


	public TextWatcher getSheetTextWatcher(){
		return mTextListener;
	}


	/**
	 * Commits the formula bar and restores normal chrome. The keypad flag is cleared, the IME
	 * hidden and edit mode set to 1; the action bar and sheet tabs come back and the menus are
	 * re-enabled. mCellText is refreshed first only in text edit mode.
	 */
	public void SheetFunctionDone() {
		if (IsEditTextMode()) {

			mCellText = mMainFunctionEditText.getText().toString();
		}

		if (isChangeKeypad()) {
			setChangeKeypad(false);
		}
		
		m_bIsProcessingEnterKey = false;
		
		onChangeImm(false);
		mEvInterface.ISheetInputField(0);
		mView.requestFocus();

		setEditMode(1);

		getMainActionBar().show();
		mSheetFunctionMenu.setVisibility(View.GONE);
		mFunctionSaveOkButton.setVisibility(View.GONE);
		mFunctionSaveButton.setVisibility(View.VISIBLE);
		
		mEventHandler.sendEmptyMessage(CHECK_MENU);

		mSheetCell.setVisibility(View.GONE);

		if (m_oSheetbar != null)
			if (m_oSheetbar.getAddSheetBtn() != null)
				m_oSheetbar.getAddSheetBtn().setEnabled(true);
		
		m_oSheetbar.constructSheetbar();
		m_oSheetbar.show(true);
		allMenuEnableforNormalMode();

	}

	/**
	 * Commits the cell but keeps editing: text and cursor are cached, the input field is
	 * committed, and the formula bar keeps focus while ISheetFocus puts the engine back into cell
	 * focus.
	 */
	public void SheetKeypadFunctionDone() {

		mCellText = mMainFunctionEditText.getText().toString();

		mStartSelPosition = mMainFunctionEditText.getSelectionStart();
		mEndSelPosition = mMainFunctionEditText.getSelectionEnd();

		mEvInterface.ISheetInputField(0);
		mMainFunctionEditText.requestFocus();
		mEvInterface.ISheetFocus();
	}

	/**
	 * Protected, password or pivot sheets lock the action bar. Otherwise a selected cell unlocks
	 * it only when neither cell editor has focus, and no selection disables the formula bar
	 * controls.
	 */
	public void CheckMenu() {
		if (mEvInterface != null) {
			if (IsProtectSheet() || getMainActionBar().isPasswordDocument() || IsPivotTableInSheet()) {
				getMainActionBar().sheetProtect();
			} else {
				if (IsCellSelected()) {
					if (mMainFunctionEditText.isFocused() || mCellInlineEdit.isFocused()) {

					} else {
						getMainActionBar().sheetUnProtect();
						menuEnable();
					}
				} else {
					menuDisable();
				}
			}
		}
	}

	public boolean IsMemo() {
		return mEvInterface.IGetCommentText() != null;
	}

	/**
	 * Opens the memo editor on the current comment. Delete is enabled only when a comment exists,
	 * and the text is editable only outside protected, password and viewer states. The IME is
	 * shown unless in viewer mode.
	 */
	public void ShowMemo() {
		String MemoText = mEvInterface.IGetCommentText();

		if (MemoText == null) {
			mMemoView.setDeleteEnable(false);
		} else {
			mMemoView.setDeleteEnable(true);
		}

		m_oSheetbar.show(false);
		mMemoView.setTextEnabled(!(IsProtectSheet() || getMainActionBar().isPasswordDocument() || IsViewerMode()));
		mMemoView.show();
		mMemoView.setText(MemoText);
		mMemoView.setMemoModified(false);
		if ( IsViewerMode() == false )
			EvUtil.showIme(mMemoView);
	}

	@Override
	public void HideMemo() {
		// 메모 수정 된경우
		if (mMemoView.isMemoModified() && mMemoView.getText() != null && setErrMsg(0) == false) {
			// A modified memo is saved only when setErrMsg(0) reports nothing blocking; setErrMsg
			// queues its own toast otherwise. The view is then emptied, hidden and the IME
			// dropped.
			if (mEvInterface.IGetCommentText() != null || mMemoView.isMemoModified()) {
				mEvInterface.ISheetInsertCommentText(mMemoView.getText());
			}
		}

		m_oSheetbar.show(true);
		mMemoView.setText(null);
		mMemoView.setMemoModified(false);
		/** 메모창 숨김 */
		mMemoView.hide();
		onChangeImm(false);
	}

	public boolean setErrMsg(int MsgId) {
		boolean ret = false;
		// Returns true and queues a toast when editing is blocked. The message is chosen in this
		// order: pivot sheet, protected sheet, encrypted document, viewer mode, the caller's id,
		// else the memory message. Example: a protected sheet with MsgId 0 picks
		// dm_cannot_modified_protect_sheet.
		if (IsProtectSheet() || getMainActionBar().isPasswordDocument() || IsViewerMode() || IsPivotTableInSheet() || MsgId > 0) {
			ret = true;

			if ( IsPivotTableInSheet() ) {
				m_nErrMsgId = R.string.dm_cannot_modified_pivottable_sheet;
			} else if ( IsProtectSheet() ) {
				m_nErrMsgId = R.string.dm_cannot_modified_protect_sheet;
			} else if ( bEncryptDoc ) { 
				m_nErrMsgId = R.string.dm_cannot_modified_encrypt_sheet;
			} else if ( IsViewerMode() ) {
				m_nErrMsgId = R.string.dm_view_mode;
			}else if (MsgId > 0) {
				m_nErrMsgId = MsgId;
			}else {
				m_nErrMsgId = R.string.dm_cannot_modified_over_memory_sheet;
			}
				
			mEventHandler.sendEmptyMessage(m_nErrMsgId);
		}
		return ret;
	}

	@Override
	public boolean isShowMemo() {
		return mMemoView == null ? false : mMemoView.isShown();
	}

	public int FunctionColorIndex(int startPoint) {
		int retPlus, retMinus, retDevide, retMulti, retComma, retAmpersand, retRaputDot, retPercent, retLess, retBigger, retParenthesis;
		// earliest operator or ')' at or after startPoint, -1 if none
		int minValue;
		// Returns the smallest index at or after startPoint of any of + - * / , & ^ % < > ), or -1
		// when none occurs. Example: in "=A1+B2-C3" from index 1 the '+' at 3 wins over the '-' at
		// 6.
		retPlus = mMainFunctionEditText.getText().toString().indexOf('+', startPoint);
		retMinus = mMainFunctionEditText.getText().toString().indexOf('-', startPoint);
		minValue = retPlus;
		// Each test takes the new hit when nothing has been found yet, or when the hit exists and
		// lies earlier; a -1 hit never replaces a found index.
		if (minValue == -1 || minValue > retMinus && retMinus != -1) {
			minValue = retMinus;
		}
		retDevide = mMainFunctionEditText.getText().toString().indexOf('*', startPoint);
		if (minValue == -1 || minValue > retDevide && retDevide != -1) {
			minValue = retDevide;
		}
		retMulti = mMainFunctionEditText.getText().toString().indexOf('/', startPoint);
		if (minValue == -1 || minValue > retMulti && retMulti != -1) {
			minValue = retMulti;
		}
		retComma = mMainFunctionEditText.getText().toString().indexOf(',', startPoint);
		if (minValue == -1 || minValue > retComma && retComma != -1) {
			minValue = retComma;
		}
		retAmpersand = mMainFunctionEditText.getText().toString().indexOf('&', startPoint);
		if (minValue == -1 || minValue > retAmpersand && retAmpersand != -1) {
			minValue = retAmpersand;
		}
		retRaputDot = mMainFunctionEditText.getText().toString().indexOf('^', startPoint);
		if (minValue == -1 || minValue > retRaputDot && retRaputDot != -1) {
			minValue = retRaputDot;
		}
		retPercent = mMainFunctionEditText.getText().toString().indexOf('%', startPoint);
		if (minValue == -1 || minValue > retPercent && retPercent != -1) {
			minValue = retPercent;
		}
		retLess = mMainFunctionEditText.getText().toString().indexOf('<', startPoint);
		if (minValue == -1 || minValue > retLess && retLess != -1) {
			minValue = retLess;
		}
		retBigger = mMainFunctionEditText.getText().toString().indexOf('>', startPoint);
		if (minValue == -1 || minValue > retBigger && retBigger != -1) {
			minValue = retBigger;
		}
		retParenthesis = mMainFunctionEditText.getText().toString().indexOf(')', startPoint);
		if (minValue == -1 || minValue > retParenthesis && retParenthesis != -1) {
			minValue = retParenthesis;
		}

		return minValue;
	}

	
	public void onChangeImm(boolean bShow) {
		// Show raises the IME only in textbox mode or text edit mode, on that mode's editor. Hide
		// always uses the formula bar's window token.
		if (mImm == null) {
			mImm = (InputMethodManager) Activity.getSystemService(this, Context.INPUT_METHOD_SERVICE);

		}
		if (bShow) {
			if (IsEditInTextboxMode()) {
				mImm.showSoftInput(mTextboxInlineEdit, 0);
			}else if (IsEditTextMode()) {
				mImm.showSoftInput(mMainFunctionEditText, 0);
			}
		} else {
			mImm.hideSoftInputFromWindow(mMainFunctionEditText.getWindowToken(), 0);		
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// In the editing states the function menu replaces the action bar; otherwise the action
		// bar returns and the function menu is hidden.
		if (IsEditTextMode() == false && (!(GetFunctionStatus() && isFormulaSelection()))) {
			getMainActionBar().show();
			mSheetFunctionMenu.setVisibility(View.GONE);
		}else {
			getMainActionBar().hide();
			mSheetFunctionMenu.setVisibility(View.VISIBLE);
		}
		boolean bPortrait = false;
		
		// Every popup is dismissed on rotation so that it is not left at its old position.
		if (mFunctionPopup != null) {
			mFunctionPopup.dismiss();
		}
		if (mFunctionListPopup != null) {
			mFunctionListPopup.dismiss();
		}
		if (mAutoFilterPopup != null) {
			mAutoFilterPopup.dismiss();
		}
		if(mFEPopup != null) {
			mFEPopup.dismiss();
		}
		if (mAutoFilterPopup!= null && mAutoFilterPopup.isShowing()) {
			mAutoFilterPopup.dismiss();
			makeAutoFilterPopup();
		}
		if (m_oSheetbar != null && m_oSheetbar.getTabPopupMenu() != null && m_oSheetbar.getTabPopupMenu().isShowing() ) {
			m_oSheetbar.getTabPopupMenu().dismiss();
		}
		
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			bPortrait = true;
		}

		// With the main panel open, the cell number list is refreshed and the action bar stays
		// visible only in portrait; the memo view applies the same rule.
		if (getMainActionBar() != null) {
			if (getMainActionBar().getPanelMain() != null) {
				if (getMainActionBar().mPanelEditMain.getCellNumber() != null) {
					getMainActionBar().getPanelMain().getCellNumber().refreshAdapter();
				}

				if (getMainActionBar().getPanelMain().isShown()) {
					if (bPortrait) {
						getMainActionBar().show();
					} else {
						getMainActionBar().hide();
					}

				}
			}
			/** 메모 창 팝업 상태일때 */
			if (mMemoView != null && mMemoView.isShown()) {
				if (bPortrait) {
					getMainActionBar().show();
				} else {
					getMainActionBar().hide();
				}
			}
			
		}

		// ime 상태일때.
		if (mSheetKeyManager != null && mSheetKeyManager.isShowing()) {
			mSheetKeyManager.hideKeypad(mSheetKeyManager.getKeypadStatus());
			mSheetKeyManager.invalidate();
			mSheetKeyManager.showKeypad(mSheetKeyManager.getKeypadStatus());

			if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
				m_oSheetbar.show(true);
			if (mSheetKeyManager.getKeypadStatus() == SheetKeypad.SheetKeypadStatus.eStatus_Number) {
				
				if (mFuncCellFormat.getVisibility() == View.VISIBLE) {
					setFuncFormatText();
					if (m_sFormatInfo.wAccounting > 0) {
						mSheetKeyManager.updateNumberKeypad(true, false);
					} else if (m_sFormatInfo.wFormat == 6) {
						mSheetKeyManager.updateNumberKeypad(false, true);
					} else {
						mSheetKeyManager.updateNumberKeypad(false, false);
					}
				} else {
					mSheetKeyManager.updateNumberKeypad(false, false);
				}
			}
		}

		// The action bar stays hidden while the find, replace, free-draw or title bar is up;
		// otherwise the formula bar height is reset.
		if ( (mFindBar != null && mFindBar.getVisibility() == View.VISIBLE) || ( mReplaceBar != null && mReplaceBar.getVisibility() == View.VISIBLE ) ) {
			getMainActionBar().hide();
		}else if ( mFreeDrawBar != null && mFreeDrawBar.getVisibility() == View.VISIBLE ) {
			getMainActionBar().hide();
		}else if ( mActionTitleBar != null && mActionTitleBar.isShow() ) {
			getMainActionBar().hide();
		}else {
			onLayoutChange();
			
		}
		

	}

	/** 시트 function 사이즈 조절 */
	public void onLayoutChange() {
		mMainFunctionEditText.setMaxLines(4);
	}



	//--------------------------------------------------------------------------------------------------------------------------------------------------
	// Override method.
	//--------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void onLocaleChange(int nLocale)
	{
		// Only a real locale change relabels the number popup and rebuilds the list dialog; the
		// base class and the memo view are notified in every case.
		if(m_nLocaleCode != nLocale)
		{
			m_nLocaleCode = nLocale;

			int nPopupResId = 0;
			if ( mNumbersPopup != null && mNumbersPopup.isShowing() )
			{
				switch (m_nPopupType)
				{
				case 1:
					nPopupResId = R.string.dm_format_number2;
					mTvCheckBox.setText(R.string.dm_number_1000_seperator);
					break;
				case 2:
					nPopupResId = R.string.dm_format_currency;
					mTvSymbol.setText(R.string.dm_number_symbol);
					break;
				}
				mNumbersPopup.setTitle(nPopupResId);

				mTxtDecimal.setText(R.string.dm_decimal_places);
				mTxtNagativeNum.setText(R.string.dm_number_negative_numbers);

				mNumbersPopup.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
				mNumbersPopup.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
			}

			if(mListPopup != null && mListPopup.isShowing()){
				mListPopup.dismiss();
				showDialog(m_nPopupListType);
			}
		}
		super.onLocaleChange(nLocale);
		if(mMemoView != null){
			mMemoView.onLocaleChanged();
		}
	}


	/**
	 * 엔진 loadComplete listener
	 * 엔진에서 load가 끝나면 넘어온다. 시트바와 액션바 등 필요한 UI 를 준비한다.
	 */
	@Override
	public void OnLoadComplete(int bBookmarkExsit){
		// Runs when loading ends: creates the tab bar (if the model uses it), sets up formula
		// range drawing in the engine and records the current page as loaded.
		if(CMModelDefine.B.USE_TAB_VIEW_LIST()){
			initSheetBar();
		}
		initializeSheetEngine();
		if ( mLoadedSheetPages == null )
		{
			mLoadedSheetPages = new ArrayList< Integer >();
		}
		int nSheetPage = mEvInterface.IGetCurrentSheetIndex();

		// Pages are stored 1-based, so the 0-based sheet index is shifted by one.
		mLoadedSheetPages.add( nSheetPage + 1 );

		MainActionBar actionbar = getMainActionBar();
		if(null != actionbar)
		{
			actionbar.changeActionBarMode( (actionbar.mFirstSet == 1) ? true : false, false);
			naviScreenActionbar( actionbar.mFirstSet );
		}
	}

	@Override
	public void OnTotalLoadComplete()
	{
		// Clearing the page list marks every page as loaded. Dialog 9 (unless a content search is
		// running) and dialog 36 are then dismissed, and the failure thrown when one was never
		// shown is only logged.
		mLoadedSheetPages = null;

		if ( !mIsContentSearch )
		{
			try
			{
				dismissDialog( 9 );
			}
			catch ( Exception e )
			{
				CMLog.w( "SheetEditorActivity", "Can't dismissdialog : index : 9" );
			}
		}

		try
		{
			dismissDialog( 36 );
		}
		catch ( Exception e )
		{
			CMLog.w( "SheetEditorActivity", "Can't dismissdialog : index : 36" );
		}
		
		super.OnTotalLoadComplete();
		
		m_oSheetbar.constructSheetbar();
	}

	@Override
	public void OnCoreNotify(int nNotifyCode)
	{
		// After a core notification the page list is dropped, the tabs rebuilt and the progress
		// dialog closed if it is open.
		super.OnCoreNotify(nNotifyCode);
		mLoadedSheetPages = null;
		m_oSheetbar.constructSheetbar();
		
		try
		{
			dismissDialog( 36 );
		}
		catch ( Exception e )
		{
			CMLog.w( "SheetEditorActivity", "Can't dismissdialog : index : 36" );
		}
	}

	private void initializeSheetEngine()
	{
		// Formula ranges are drawn on the grid with the same seven colors used for the formula bar
		// spans.
		mEvInterface.ISheetDrawFormulaRange( true, false ); // set show range
		mEvInterface.ISheetSetFormulaRangeColor(m_nFormulaColorTable );
	}

	protected void initSheetBar(){
		// The tab bar is built only once and is shown on every call.
		if(m_oSheetbar == null)
		{
			m_oSheetbar = new SheetTabBar(this);
			m_oSheetbar.createView();
		}
		m_oSheetbar.show(true);
	}

	public void setEditMode(int editMode) {
		// Stores the edit mode bit tested by IsEditViewMode (1), IsEditTextMode (4),
		// IsSelectionFunctionMode (0x10) and IsEditInTextboxMode (0x40). Each call replaces the
		// whole value, and every call in this class passes a single bit, so the modes never
		// combine.
		this.m_nEditMode = editMode;
	}

	@Override
	public void setEvListener()
	{
		// Registers this activity for three of the engine's listener slots and leaves the other
		// three null.
		if(mEvInterface != null)
			mEvInterface.ISetListener(this, this,null,null,this,null);

	}

	public boolean IsMergeCells()
	{
		// Bit 0x20 of the cell type marks merged cells. The value -1 (every bit set) is excluded
		// as not-a-cell.
		return((m_sFormatInfo.dwCellType & 0x20)!=0 && (m_sFormatInfo.dwCellType != -1));
	}

	public boolean IsSingleMergeCell()
	{
		// A merged cell that is exactly the selection: merged and the active range equals the
		// selected range in all four bounds.
		return (IsMergeCells() && m_sCellInfo.tActiveRange.nRow1 == m_sCellInfo.tSelectedRange.nRow1 &&
				 m_sCellInfo.tActiveRange.nRow2 == m_sCellInfo.tSelectedRange.nRow2 &&
				 m_sCellInfo.tActiveRange.nCol1 == m_sCellInfo.tSelectedRange.nCol1 &&
				 m_sCellInfo.tActiveRange.nCol2 == m_sCellInfo.tSelectedRange.nCol2);
	}

	public boolean IsSingleCell()
	{
		// Single when a selection exists and spans one row and one column, or when it equals the
		// active range, as a selected merged block does. Example: rows 2–2 and columns 3–3 give
		// true; a 2×2 selection that is also the active merged range gives true.
		boolean isRet = false;

		if(m_sCellInfo.tSelectedRange.nCol1 != -1)
		{
			if(m_sCellInfo.tSelectedRange.nRow2 - m_sCellInfo.tSelectedRange.nRow1 ==0 && m_sCellInfo.tSelectedRange.nCol2 - m_sCellInfo.tSelectedRange.nCol1 == 0)
			{
				isRet = true;
			}
			else if (m_sCellInfo.tActiveRange.nRow1 == m_sCellInfo.tSelectedRange.nRow1 &&
					m_sCellInfo.tActiveRange.nRow2 == m_sCellInfo.tSelectedRange.nRow2 &&
					m_sCellInfo.tActiveRange.nCol1 == m_sCellInfo.tSelectedRange.nCol1 &&
					m_sCellInfo.tActiveRange.nCol2 == m_sCellInfo.tSelectedRange.nCol2 )
			{
				isRet = true;
			}
		}

		return isRet;
	}


	public boolean IsCellSelected()
	{
		// A selected range whose first column is -1 means that no cell is selected.
		return (m_sCellInfo != null && m_sCellInfo.tSelectedRange.nCol1 != -1);
	}

	boolean IsEmptyCell()
	{
		// Only a cell type of exactly 0 counts as empty.
		return (m_sFormatInfo.dwCellType == 0);
	}

	public boolean IsHiddenRow()
	{
		// Bit 0x40 marks a hidden row and 0x80 a hidden column, again excluding the -1 value.
		return (((m_sFormatInfo.dwCellType & 0x40)!=0) && (m_sFormatInfo.dwCellType != -1));
	}

	public boolean IsHiddenCol()
	{
		return (((m_sFormatInfo.dwCellType & 0x80)!=0) && (m_sFormatInfo.dwCellType != -1));
	}

	
	
	public boolean IsWholeRows()
	{
		return mEvInterface.ISheetIsWholeRows();
	}


	public boolean IsWholeCols()
	{
		return mEvInterface.ISheetIsWholeCols();
	}

	public boolean IsProtectSheet()
	{
		// Re-reads the current sheet's info from the engine on every call and leaves it in
		// m_sSheetInfo as a side effect.
		if (mEvInterface != null)
		{
			int nSheetIndex = mEvInterface.IGetCurrentSheetIndex();
			m_sSheetInfo = mEvInterface.EV().getSheetInfo();
			mEvInterface.IGetSheetInfo(m_sSheetInfo, nSheetIndex);
			
			return m_sSheetInfo.bProtectSheet != 0;
			
		}

		return false;
	}

	public boolean IsFreezeSheet() {
		EV.SHEET_INFO	sg_info;
		sg_info = getCurrentSheetInfo();
		return sg_info.bFreeze != 0;
	}

	public boolean IsSheetEditMode()
	{
		return (m_nEditMode != 0);
	}

	@Override
	public boolean IsEditTextMode()
	{
		return ((m_nEditMode & 4) != 0);
	}

	@Override
	public boolean IsEditInTextboxMode()
	{
		return ((m_nEditMode & 0x40) != 0);
	}

	

	public boolean IsSelectionFunctionMode()
	{
		return ((m_nEditMode & 0x10) != 0);
	}

	@Override
	public boolean IsEditViewMode()
	{
		return ((m_nEditMode & 1) != 0);
	}

	/*
	 * Delete Insert 버튼 처리
	 */
	public void OnInsertDeleteCell(int nType)
	{
		// Whole columns or whole rows are inserted or removed at once with count 1. Otherwise a
		// direction dialog opens with event 19 for nType 0 or 14 for nType 1, and its choice
		// returns through mEventHandler cases 19 and 14; any other nType opens it with event 0.
		if ( IsWholeCols() )	// 1. whole cols 인 경우
		{
			mEvInterface.ISheetInsertColumns(nType, 1, 0);
		}

		else if(IsWholeRows()) // 2. whole rows 인 경우
		{
			mEvInterface.ISheetInsertRows(nType, 1, 0);
		}

		else	// 3. 기타
		{
			int nEventType = 0;

			if(nType == 0)
			{
				nEventType = 19;
			}
			else if(nType == 1)
			{
				nEventType = 14;
			}

			DlgFactory.getInstance().createCellEventDlg(this , nEventType ).setEventHandler( mEventHandler ).show();
		}
	}

	/*
	 * 셀 이벤트 에러창 처리
	 */
	public void OnCreateCellEventErrDlg()
	{
		DlgFactory.getInstance().createCellEventErrDlg( this ).show();
	}

    /**
     * 셀 높이 설정.
     */
	public void OnFormatHeight(){

		// Row height popup seeded with the current height and limited to 1–1440. The confirmed
		// value is truncated to an int and sent with first argument 0; OnFormatWidth sends 1.
		CommonNumberInputPopupWindow.createInputNumberPopupWindow( this ).
		setDefaultValue(m_sCellInfo.wRowHeight).setMin( 1 ).setMax( 1440 ).setTitle( R.string.dm_row_height ).setFieldType(0).setInputNumberListener( new CommonNumberInputPopupWindow.InputNumberListener()
        {
            @Override
            public void onConfirmed( float nValue )
            {
            	mEvInterface.ISheetSetRowColSize(0,(int)nValue,0);
            }
        }).show();
	}

	/**
	 * 열넓이 설정.
	 */
	public void OnFormatWidth() {

		CommonNumberInputPopupWindow.createInputNumberPopupWindow( this ).
		setDefaultValue(m_sCellInfo.wColWidth).setMin( 1 ).setMax( 1440 ).setTitle( R.string.dm_column_width ).setFieldType(0).setInputNumberListener( new CommonNumberInputPopupWindow.InputNumberListener()
        {
            @Override
            public void onConfirmed( float nValue )
            {
            	mEvInterface.ISheetSetRowColSize(1,(int)nValue,0);
            }
        }).show();
	}

	public void sheetSort()
	{
		// Opens the sort screen and forwards the internal command type.
		Intent
		intent = new Intent(this, SheetSort.class);
		intent.putExtra("INTCMD", getInternalCmdType());
		Activity.startActivity(this, intent);
	}

	
	public void sheetFilter()
	{
		// Toggles the filter. If none was running before or after the call, the range could not be
		// filtered and an error toast shows. Whenever the filter ends up off, the dropdown rects
		// are cleared and the grid redrawn.
		if(isFinishing() || mbIsPaused)
			return;

		boolean isRunning = false;
		if(mEvInterface.ISheetFilterIsRunning())
		{
			isRunning = true;
		}
		mEvInterface.ISheetFilter();
		
		if(!mEvInterface.ISheetFilterIsRunning())
		{
			if(!isRunning)
			{
				onToastMessage(R.string.cm_err_range);
			}
			getScreenView().OnSheetAutoFilterIndexCellRect(null);
			getScreenView().drawAllContents();
		}
	}

	
	/**
	 * Sheet filter command.
	 * If broadcast master is set, send command to server.
	 * @param nCol
	 * @param nOptions
	 * @param tText
	 */
	public void sheetFilterCommand(int nCol, int nOptions, String tText)
	{
		// The broadcast master also relays the filter command to the server so viewers apply the
		// same filter.
		if(mEvInterface == null)
			return;

		mEvInterface.ISheetFilterCommand( nCol, nOptions, tText);
		if( isBroadcastMaster() )
			ServerCommandManager.getInstance().sendFilterCommand(nCol, nOptions, tText);
	}

	public String[] getBitmapPath()
	{
		// load default bitmap
		Bitmap normalBmp = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.sheet_btn_filter_more_normal );
		Bitmap pressedBmp = BitmapFactory.decodeResource( Activity.getResources(this), R.drawable.sheet_btn_filter_more_pressed );
		
		String tPathNormal = null;
		String tPathPressed = null;
		
		try
		{
			tPathNormal = CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH + "SheetAutofilterNormal.png";
			tPathPressed = CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH + "SheetAutofilterPressed.png";
			
			if ( InterfaceManager.getInstance().isMemoryOpen() )
			{
				if(mEvInterface != null )
				{
					copyToMemoryFile( Activity.getResources(this).openRawResource( R.drawable.sheet_btn_filter_more_normal ),
							mEvInterface.IOpenMFile( tPathNormal, "rw" ),
							mEvInterface );
					copyToMemoryFile( Activity.getResources(this).openRawResource( R.drawable.sheet_btn_filter_more_pressed ),
							mEvInterface.IOpenMFile( tPathPressed, "rw" ),
							mEvInterface );
				}
			}
			else
			{
				FileOutputStream fos = new FileOutputStream( tPathNormal );
				normalBmp.compress( Bitmap.CompressFormat.PNG, 90, fos );
				fos.close();
				
				FileOutputStream fosPressed = new FileOutputStream(tPathPressed);
				pressedBmp.compress( Bitmap.CompressFormat.PNG, 90, fosPressed );
				fosPressed.close();
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		normalBmp.recycle();
		pressedBmp.recycle();
		return new String[]{tPathNormal,tPathPressed};
	}

	private void copyToMemoryFile( InputStream isDefaultImage , int nMFile, EvInterface ev ) throws Exception{
		// Copies the stream into the engine memory file in 1024-byte chunks for as long as
		// available() reports data. The nested finally closes the memory file and then the stream,
		// even if a write throws.
		byte[] buffer = new byte[0x400];

		try
		{
			while( isDefaultImage.available() > 0 )
			{
				ev.IWriteMFile( nMFile, buffer, isDefaultImage.read(buffer) );
			}
		}
		finally
		{
			try
			{
				ev.ICloseMFile( nMFile );
			}
			finally
			{
				isDefaultImage.close();
			}
		}

	}

	
	private void OnSheetCFClick()
	{
		// Opens the conditional format screen (request 35) preset to the rule covering the active
		// cell. Type and index stay 0 when the active range is outside the rule range.
		Intent intent = new Intent(this, SheetCFActivity.class);
		
		intent.putExtra("key_type", 0);
		intent.putExtra("key_index", 0);
		EV.SHEET_CF_INFO sCFInfo = mEvInterface.ISheetGetCFInfo();
		//현재 셀 타입보고 설정하자!
		if ( m_sCellInfo.tActiveRange.nCol1 >= sCFInfo.tCFRuleRange.nCol1
				&& m_sCellInfo.tActiveRange.nCol2 <= sCFInfo.tCFRuleRange.nCol2
				&& m_sCellInfo.tActiveRange.nRow1 >= sCFInfo.tCFRuleRange.nRow1
				&& m_sCellInfo.tActiveRange.nRow2 <= sCFInfo.tCFRuleRange.nRow2 )
		{
			
			if(sCFInfo.nAverageValue != -1F)
			{
				intent.putExtra("key_value", sCFInfo.nAverageValue);
			}
			
			
			// Rule types above 11 are split into type/4 and type%4, and 15 is sent as -1/-1.
			// Example: rule 13 gives type 3 and index 1, which getCFEventType maps back to 13.
			// Types 11 and below also send -1/-1.
			if ( sCFInfo.nRuleType > 11)
			{
				int colorIndex = sCFInfo.nRuleType/4;
				int ruleIndex = sCFInfo.nRuleType%4;					
				if (sCFInfo.nRuleType==15)
				{
					intent.putExtra("key_type", -1);
					intent.putExtra("key_index", -1);
				}
				else
				{
					intent.putExtra("key_type", colorIndex);
					intent.putExtra("key_index", ruleIndex);
				}
			}
			else
			{
				intent.putExtra("key_type", -1);
				intent.putExtra("key_index", -1);
			}

		}	
		
		intent.putExtra( "INTCMD" , getInternalCmdType() );
		startActivityForResult(intent, 35);
	}


	public void OnEVSheetFuction(int nControlID, int nParam1, int nParam2)
	{
		// Any open list dialog is closed before a sheet function runs.
		if ( mListPopup != null && mListPopup.isShowing())
			mListPopup.dismiss();

		switch(nControlID)
		{
		case 768:
		case 769:
			mEvInterface.ISheetSetAlignment(nParam1, nParam2);
			break;

		case 770:
		{
			// Re-applies the cached format, with any field that OnSheetNumbers changed, only for
			// format values 0–9.
			if( m_sFormatInfo.wFormat >= 0 && m_sFormatInfo.wFormat <= 9)
			{
				mEvInterface.ISheetFormat(	m_sFormatInfo.wFormat,
											m_sFormatInfo.wDecimalPlaces,
											m_sFormatInfo.bSeparate,
											m_sFormatInfo.wCurrency,
											m_sFormatInfo.wNegative,
											m_sFormatInfo.wAccounting,
											m_sFormatInfo.wDate,
											m_sFormatInfo.wTime,
											m_sFormatInfo.wFraction,
											true);
			}
			break;
		}

		case 771:
			// Only function ids 0–4 are passed on.
			if(nParam1 >=0 && nParam1 <=4)
				mEvInterface.ISheetFunction(nParam1);
			break;

		case 772:
			mEvInterface.ISheetRecalculate();
			Toast.makeText(this, Activity.getString( this, R.string.dm_recalculation_complete ), Toast.LENGTH_SHORT).show();
			break;

		case 773:
			mEvInterface.ISheetEdit( nParam1, null, 0, 0 , 0, 0 );
			break;

		case 774:
			mEvInterface.ISheetFixFrame();
			break;

		case 776:
			mEvInterface.ISheetProtection();
			break;

		case 778:
			mEvInterface.ISheetInsertRows(nParam1, nParam2,0);
			break;
		case 779:
			mEvInterface.ISheetInsertColumns(nParam1, nParam2,0);
			break;
		case 780:
		case 781:
			mEvInterface.ISheetShowHideRowCol(nParam1, nParam2,0);
			break;
		case 782:
			mEvInterface.ISheetSetRowColSize(0,nParam1,0);
			break;
		case 783:
			mEvInterface.ISheetSetRowColSize(1,nParam1,0);
			break;
			
		case 791:
			// Merging proceeds directly for already merged, empty or type-256 cells; anything else
			// asks first through dialog 35.
			if( IsMergeCells() || IsEmptyCell() || mEvInterface.IGetCellType() == 256)
			{
				mEvInterface.ISheetMerge();
			}
			else
			{
				// merging would discard data, ask first
				OnShowDialog(35);
			}
			
			break;

		default : 
			break;
		}
	}

	
	/**
	* Shows the dialog, unless the same dialog type was just shown; in that case the stored type is reset instead.
	*
	* @param nDialogType dialog id
	*/

	protected void OnShowDialog(int nDialogType)
	{
		// A second request for the dialog type last prepared only resets the stored type to 0.
		// After Cancel the type stays set, so the next request just clears it and the request
		// after that shows the dialog.
		if(m_nDialogType == 0 || m_nDialogType != nDialogType)
		{
			showDialog(nDialogType);
		}
		else if(m_nDialogType != 0 && m_nDialogType == nDialogType)
		{
			m_nDialogType = 0;
		}
	}

	@Override
	protected Dialog onCreateDialog( int nId, Bundle args )
	{
		// Dialog 35 is the merge confirmation and 36 the sheet progress dialog; all other ids are
		// left to the base class.
		Dialog olddialog = null;

		switch(nId)
		{
			case 35:
				olddialog = onCreateMsgPopup(nId);
				break;
			case 36:
				olddialog = DlgFactory.getInstance().createSheetProgressDlg( this );
				break;
			default:
			{
				olddialog = super.onCreateDialog( nId , args );
				break;
			}

		}
		return olddialog;
	}

	@Override
	protected void onPrepareDialog( int nId, Dialog dialog )
	{
		// Dialog 35 records its id, closes the list dialog and is removed at once, so every
		// showDialog(35) builds it again through onCreateDialog.
		super.onPrepareDialog( nId, dialog );
		
		switch ( nId )
		{
			case 35:
				m_nDialogType = nId;
				
				if(mListPopup != null && mListPopup.isShowing())
					mListPopup.dismiss();

				removeDialog(nId);
				break;
			
		}
	}

	private AlertDialog onCreateMsgPopup(int ntype) {
		// Only type 35 gets a message (merge cells); the OK handler clears m_nDialogType and
		// merges, and Cancel does nothing.
		m_nPopupType = ntype;
		int resID = 0;

		switch (ntype) {

		case 35:
		{
			resID = R.string.dm_merge_cells_msg;
			break;
		}
		}

		AlertDialog.Builder builder;

		// apply the dialog theme where the themed builder is available
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			builder = new AlertDialog.Builder(
					this,CMModelDefine.I.DIALOG_THEME());
		}
		else
		{
			builder = new AlertDialog.Builder(this);
		}

		builder.setMessage( resID )
				.setPositiveButton(R.string.cm_btn_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								m_nDialogType = 0;
								switch (m_nPopupType) {
									case 35:
									{
										mEvInterface.ISheetMerge();
										break;
									}
								}
							}
						})
				.setNegativeButton(R.string.cm_btn_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						});

		mMsgPopup = builder.create();
		// Touches outside the dialog do not cancel it.
		mMsgPopup.setCanceledOnTouchOutside(false);
		return mMsgPopup;
	}

	// to not load files when new Document.
	@Override
	protected void TemplateDocumetMode() {
		// Both template and new documents mark loading as complete and drop the page list, then
		// run the base class's new-document path.
		mbLoadComplete = true;
		mLoadedSheetPages = null;
		super.NewDocumentMode();
	}

	@Override
	protected void NewDocumentMode() {
		mbLoadComplete = true;
		mLoadedSheetPages = null;
		super.NewDocumentMode();
	}

    @Override
    public void OnSheetPartialLoad( int EEV_SHEET_LOAD_PAGE )
    {
        // Records each page as it arrives and closes the progress dialog when the requested page
        // is among them.
        if( mLoadedSheetPages == null )
        {
            mLoadedSheetPages = new ArrayList<>();
        }
        mLoadedSheetPages.add(EEV_SHEET_LOAD_PAGE);

        if( mRequestSheetPage == EEV_SHEET_LOAD_PAGE )
        {
            try
            {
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
        // Formats 0 and 9 are applied directly through control 770. The other number types open a
        // detail screen with request 46, whose result refreshes the cell number panel.
        m_sFormatInfo = mEvInterface.IGetFormatInfo();

        switch(which)
        {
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
        // Status 16 with both an error and an error code queues the invalid-formula toast and
        // cancels the input. Any other status keeps edit mode 4 if a cell editor has focus;
        // otherwise it posts HANDLE_CB_SHEET_FUNCTION and drops to mode 1.
        if( SHEET_EDITOR_STATUS == 16 ) {
            if( EEV_SHEET_FUNCTION_ERROR > 0 && EEV_SHEET_FUNCTION_ERROR_CODE > 0 )
            {
                m_nErrMsgId = R.string.dm_msg_invalid_formula;
                mEventHandler.sendEmptyMessage(m_nErrMsgId);

                // On the looper thread the input field is reset at once. From any other thread the
                // reset is deferred through message HANDLE_CB_SHEET_FUNCTION_CANCEL on mEventHandler.
                if(Looper.myLooper() == Looper.getMainLooper()) {
                    mEvInterface.ISheetInputField(1);
                } else {
                    mEventHandler.sendEmptyMessage(HANDLE_CB_SHEET_FUNCTION_CANCEL);
                }
            }
        }else {
            if (mMainFunctionEditText.isFocused() || mCellInlineEdit.isFocused()) {
                setEditMode(4);
            }  else {
                // Any pending HANDLE_CB_SHEET_FUNCTION is dropped first, so at most one HANDLE_CB_SHEET_FUNCTION is queued however often
                // this callback fires.
                if( mEventHandler.hasMessages( HANDLE_CB_SHEET_FUNCTION ) )
                {
                    mEventHandler.removeMessages( HANDLE_CB_SHEET_FUNCTION );
                }

                mEventHandler.sendEmptyMessage( HANDLE_CB_SHEET_FUNCTION );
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
        // Result -5 shows the sheet lock message and 0 does nothing.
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
                // Any result other than 0 and -5 sends message HANDLE_CB_SHEET_PROTECTION.
                mEventHandler.sendEmptyMessage(HANDLE_CB_SHEET_PROTECTION);
                break;
        }
    }

    @Override
    public void OnSheetMemoNavigate(int EV_SHEET_EDITOR_STATUS)
    {
        // Only status 1 opens the memo view.
        if( EV_SHEET_EDITOR_STATUS == 1 )
            mEventHandler.sendEmptyMessage(HANDLE_CB_SHEET_MEMO_NAVIGATE);
    }

    @Override
    public void OnSheetSort(int EEV_SHEET_EDITOR_RESULT)
    {
    }

    @Override
    public void OnDrawBitmap(int nCallId, int bShowAutomap)
    {
        // Main refresh point after the engine redraws. Each group of call ids re-reads the cached
        // editor status, cell, format and sheet info it needs. The number keypad's state is then
        // synced with the format and the base class is notified.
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
                // Full refresh: leaves editing when no formula is typed and the formula bar is
                // hidden, and closes an open textbox editor. It then re-reads all cached info,
                // relocks or unlocks the menus, drops the keypad on protected or pivot sheets and
                // rebuilds the tabs.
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

                if( IsProtectSheet() == false && getMainActionBar().isPasswordDocument() == false && IsPivotTableInSheet() == false) {

                    getMainActionBar().sheetUnProtect();
                }

                if( IsProtectSheet() || IsPivotTableInSheet() ) {
                    if( isFormulaSelection() == false && isFindMode() == false) {
                        getSheetKeypad().requestHide( getFunctionEdit() );
                    }
                }

                mEventHandler.sendEmptyMessage(CHECK_MENU);

                m_oSheetbar.constructSheetbar();

                if (IsProtectSheet() && isFindReplaceMode() )
                {
                    ReplaceBarClose();
                    FindBarShow(true);
                }

                // Finishes a sheet insert started from the tab bar by sending its handler code
                // -530.
                if( m_oSheetbar.getbEndOfInsertSheet() == true ) {
                    m_oSheetbar.setbEndOfInsertSheet(false);
                    m_oSheetbar.getHandler().sendEmptyMessage(-530);
                }

                if(nCallId == 773) {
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
                // Scroll or zoom style refresh: the cached info is re-read, and any visible
                // in-cell editor and the textbox editor are moved to the new position. In viewer
                // mode an open textbox editor is closed instead.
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
                // The previous active cell is kept so that a change of selection can be detected
                // after the refresh.
                int nRow = m_sCellInfo.tActiveRange.nRow1;
                int nCol = m_sCellInfo.tActiveRange.nCol1;

                m_sCellInfo = mEvInterface.IGetCellInfo();
                checkFormulaErrInfo(nCallId);
                // When a cell object is selected and the selected cell moved, the open main panel
                // is closed.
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
                // Call id 286 also closes an open main panel; every id in this group refreshes
                // status, cell and format info.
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
                // Same refresh as above plus a menu check; id 275 also closes an open main panel.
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
                mEventHandler.sendEmptyMessage(CHECK_MENU);
            }
            break;

            case 284: {
                // Here CHECK_MENU is queued before the formula error check runs (the step order is
                // explained in the next comment). The filter button is then shown or hidden, and
                // the edit bar menus are rechecked outside viewer mode.
                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                m_sCellInfo = mEvInterface.IGetCellInfo();
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                mEventHandler.sendEmptyMessage(CHECK_MENU);
                // Unlike the other branches, message CHECK_MENU is sent here before checkFormulaErrInfo
                // runs.
                checkFormulaErrInfo(nCallId);

                if(m_oSheetbar.IsSheetTabEditMode())
                {
                    m_oSheetbar.constructSheetbar();
                }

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
                // During a function selection, focus goes back to the formula bar.
                if(IsSelectionFunctionMode())
                {
                    mMainFunctionEditText.requestFocus();
                }

                break;

            case 774:
            case 775:
            case 776: {

                // Sheet-level refresh. Id 776 also drops the IME on an unprotected sheet, rebuilds
                // the tabs and rechecks the menus.
                m_nEditStatus = mEvInterface.IGetEditStauts_Editor();
                getCurrentSheetInfo();

                if(nCallId == 776)
                {
                    if( !IsProtectSheet() ) {
                        onChangeImm(false);
                    }
                    m_oSheetbar.constructSheetbar();
                    mEventHandler.sendEmptyMessage(CHECK_MENU);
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


        if( mSheetKeyManager != null
                && mSheetKeyManager.isShowing()
                && mSheetKeyManager.getKeypadStatus() == SheetKeypad.SheetKeypadStatus.eStatus_Number)
        {

            // The number keypad shows the accounting key state for format 3 with accounting, the
            // percent state for format 6, and neither otherwise.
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

        super.OnDrawBitmap(nCallId, bShowAutomap);
    }

    @Override
    public void OnSheetFocus()
    {
        // While a symbol insert is in progress, the gravity update and message HANDLE_CB_SHEET_FOCUS are both
        // skipped.
        if( !m_bIsProcessingSymbolInsert )
        {
            // Copies the cell's alignment into the in-cell editor's gravity, then queues one
            // HANDLE_CB_SHEET_FOCUS. Horizontal or vertical codes outside those listed leave the
            // gravity unchanged.
            int nHAlign = m_sFormatInfo.wHorizontalAlignment;
            int nVAlign = m_sFormatInfo.wVerticalAlignment;

            // 265/266/267: left/center/right, 269/270/271: top/middle/bottom
            switch(nHAlign)
            {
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

            // Pending HANDLE_CB_SHEET_FOCUS messages are removed before sending, so repeated focus callbacks leave
            // only one queued.
            if (mEventHandler.hasMessages(HANDLE_CB_SHEET_FOCUS)) {
                mEventHandler.removeMessages(HANDLE_CB_SHEET_FOCUS);
            }

            Message msg = mEventHandler.obtainMessage();
            msg.what = HANDLE_CB_SHEET_FOCUS;
            mEventHandler.sendMessage(msg);
        }
    }

    //수식 입력 이후 수식 확정 처리 여부에 따라 호출되는 callback 함수
    @Override
    public void OnSheetInputField(int EEV_SHEET_EDITOR_RESULT, int EV_SHEET_INPUTFIELD_RESULT)
    {
        // Only result 1 is handled. The cursor goes to 0, and input-field results 1 and 6 hide the
        // in-cell editor and drop to mode 1. Other results keep editing: the IME is hidden during
        // a function selection, otherwise mode 4 is set. The tabs are rebuilt in every case.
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
            msg.what = HANDLE_CB_SHEET_INPUT_FIELD_CELL_VISIBILITY;
            msg.arg1 = View.GONE;
            msg.arg2 = EV_SHEET_INPUTFIELD_RESULT;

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

            getSheetBar().constructSheetbar();
        }
    }

    @Override
    public void OnSheetChart(int EV_SHEET_EDITOR_STATUS)
    {
        // Status -1 shows the chart surface toast. Status -2 shows the log-axis toast only while
        // the Y-axis log checkbox is checked; the checkbox is looked up in the pad's top panel on
        // pads and in the activity layout otherwise.
        if( EV_SHEET_EDITOR_STATUS == -1 )
        {
            Message msg = mEventHandler.obtainMessage();
            msg.what = HANDLE_CB_SHEET_CHART;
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

            if ( chkLogScale.isChecked() == true )
            {
                Message msg = mEventHandler.obtainMessage();
                msg.what = HANDLE_CB_SHEET_CHART;
                msg.arg1 = R.string.toastpopup_chart_logY_axis;

                mEventHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void OnSetNameBoxText(String str)
    {
    }

    @Override
    public String OnGetSystemTime(int nHour, int nMinute, double nSecond) {

        // Formats the engine's time with the device time format. The seconds are truncated to an
        // int, and today's date fills the other fields.
        Date mDate = new Date();
        mDate.setHours(nHour);
        mDate.setMinutes(nMinute);
        mDate.setSeconds((int) nSecond);

        strSystemTime = DateFormat.getTimeFormat(this).format(mDate).toString();

        if(strSystemTime != null) {
            return strSystemTime;
        }

        return null;
    }

    @Override
    public String OnGetSystemDate(int nYear, int nMonth, int nDay) {
        // Formats the engine's date with the device long date format. Year and month are shifted
        // because Date counts years from 1900 and months from 0.
        Date mDate = new Date();
        mDate.setYear(nYear - 1900);
        mDate.setMonth(nMonth - 1);
        mDate.setDate(nDay);

        strSystemDate = DateFormat.getLongDateFormat(this).format(mDate).toString();

        if(strSystemDate != null) {
            return strSystemDate;
        }

        return null;
    }

    @Override
    public void OnSetDataRange (int nStartRow, int nStartCol, int nEndRow, int nEndCol)
    {
        // Builds an absolute range reference from 0-based bounds. Example: rows 0–9 and columns
        // 0–2 on a sheet named "Data" give "=Data!$A$1:$C$10". The text is posted so that the
        // chart range field is set on the main thread.
        String strColStart = makeColNumToColStr( nStartCol);
        String strColEnd  = makeColNumToColStr( nEndCol);

        String strTmp = new String ("=");

        strTmp += m_sSheetInfo.szSheetName ;
        strTmp += "!$" ;

        strTmp += strColStart;
        strTmp += "$" ;
        strTmp += Integer.toString(nStartRow+1);

        strTmp += ":$" ;
        strTmp += strColEnd;
        strTmp += "$" ;
        strTmp += Integer.toString(nEndRow+1);

        Message msg = mEventHandler.obtainMessage();
        msg.what = HANDLE_SET_DATA_RANGE;
        msg.obj = strTmp;

        mEventHandler.sendMessage(msg);
    }

	// Converts a zero-based column index to its letter name (0 -> A, 26 -> AA).
	private String makeColNumToColStr(int col)
	{
		// The lowest letter comes first, then each pass prepends the next letter of col/26-1.
		// Example: 27 gives 'B', then 27/26-1 = 0 prepends 'A' for "AB"; 702 gives "AAA".
		StringBuffer buf = new StringBuffer("");
		char c = (char) ((col % 26) + (int)'A');
		buf.append(c);

		while((col = (col/26)-1) >= 0){
			c = (char) ((col % 26) + (int)'A');
			buf.insert(0, c);
		}
		return buf.toString();
	}

	@Override
	public String OnGetFormulaFieldText() {

		// Reads from the in-cell editor when it has focus, otherwise from the formula bar, and
		// caches the text in mCellText.
		if(mCellInlineEdit.isFocused()){
			mCellText = mCellInlineEdit.getText().toString();
		}else{
			mCellText = mMainFunctionEditText.getText().toString();
		}

		return mCellText != null ? mCellText : null;
	}

	@Override
	public void OnSetFormulaFieldText(String text) {
		// The engine may call this off the UI thread, so views are touched only on the main
		// looper; other threads post message HANDLE_CB_SET_FORMULA_FIELD_TEXT carrying the text instead.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			// On the main thread both editors get the engine text at once, and the internal flag
			// stops the resulting text change from sending ICharInput back.
			if(mMainFunctionEditText != null) {
				mbFormulaInputByInternalProcess = true;
				mCellText = text;
				if(mCellText == null){					
					mMainFunctionEditText.setText("");
					mCellInlineEdit.setText("");
				}
				else{
					mMainFunctionEditText.setText(mCellText);
					mCellInlineEdit.setText(mCellText);
				}
			}
		}
		else
		{
			Message msg = mEventHandler.obtainMessage();
			msg.what = HANDLE_CB_SET_FORMULA_FIELD_TEXT;
			msg.obj = text;
			mEventHandler.sendMessage(msg);
		}

	}

	@Override
	public int[] OnGetFormulaFieldSelection() {

		// Returns a new two-element array {start, end} built from the cached cursor.
		int [] selIndex = new int[2];
		selIndex[0] = mStartSelPosition;
		selIndex[1] = mEndSelPosition;

		return selIndex;
	}

	@Override
	public void OnSetFormulaFieldSelection(int nStartPos, int nEndPos) {
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			// Negative positions are clamped to 0 before they are cached and applied.
			if (nEndPos < 0) {
				nEndPos = 0; 
			}

			if (nStartPos < 0) {
				nStartPos = 0; 
			}

			mStartSelPosition = nStartPos;
			mEndSelPosition   = nEndPos;

			try{
				// The formula bar takes the selection when it has focus or a function selection is
				// running, otherwise the in-cell editor if focused. An out-of-range position
				// resets the cache to 0.
				if((mMainFunctionEditText.isFocused() ) || IsSelectionFunctionMode()){
					mMainFunctionEditText.setSelection(mStartSelPosition, mEndSelPosition);
				}else if(mCellInlineEdit.isFocused()){
					mCellInlineEdit.setSelection(mStartSelPosition, mEndSelPosition);
				}
			}catch(IllegalAccessError e){
				mStartSelPosition = 0;
				mEndSelPosition = 0;
			}
			catch(IndexOutOfBoundsException e){
				mStartSelPosition = 0;
				mEndSelPosition = 0;
			}

		}
		else
		{
			// Message HANDLE_CB_SET_FORMULA_FIELD_SELECTION carries no positions, and the stored selection is left unchanged on this
			// path.
			mEventHandler.sendEmptyMessage(HANDLE_CB_SET_FORMULA_FIELD_SELECTION);
		}

		return;
	}

	@Override
	public void OnSetFormulaSelectionEnabled(int nEnabled) {
		// Any positive value enables formula range selection on the grid.
		if(nEnabled > 0)
		{
			m_bFormulaSelection = true;
		}else{
			m_bFormulaSelection = false;
		}

	}

	@Override
	public int[] OnGetSheetScrollIInfo() {
		return null;
	}

	@Override
	public void OnSetSheetScrollIInfo(int nValue, int nMin, int nMax, int nSize, int bHorizontal) {
	}

	@Override
	public void OnSheetAutoFilterContext(int[] a_aFilterRect,int[] a_aInexRect, int[] a_aDataRect, int[] a_aStartRect) {
		// The context object is fetched once and reused. Each rect array is read as {row1, col1,
		// row2, col2}.
		if (m_sAutoFilterContext == null) {
			m_sAutoFilterContext = mEvInterface.EV().getSheetAutoFilterContext();
		}

		m_sAutoFilterContext.tFilterRange.nRow1 = a_aFilterRect[0];
		m_sAutoFilterContext.tFilterRange.nCol1 = a_aFilterRect[1];
		m_sAutoFilterContext.tFilterRange.nRow2 = a_aFilterRect[2];
		m_sAutoFilterContext.tFilterRange.nCol2 = a_aFilterRect[3];

		m_sAutoFilterContext.tIndexRange.nRow1 = a_aInexRect[0];
		m_sAutoFilterContext.tIndexRange.nCol1 = a_aInexRect[1];
		m_sAutoFilterContext.tIndexRange.nRow2 = a_aInexRect[2];
		m_sAutoFilterContext.tIndexRange.nCol2 = a_aInexRect[3];

		m_sAutoFilterContext.tDataRange.nRow1 = a_aDataRect[0];
		m_sAutoFilterContext.tDataRange.nCol1 = a_aDataRect[1];
		m_sAutoFilterContext.tDataRange.nRow2 = a_aDataRect[2];
		m_sAutoFilterContext.tDataRange.nCol2 = a_aDataRect[3];

		m_sAutoFilterContext.tStartRange.nRow1 = a_aStartRect[0];
		m_sAutoFilterContext.tStartRange.nCol1 = a_aStartRect[1];
		m_sAutoFilterContext.tStartRange.nRow2 = a_aStartRect[2];
		m_sAutoFilterContext.tStartRange.nCol2 = a_aStartRect[3];
	}

	@Override
	public void OnSheetAutoFilterStatusChanged(int nAutoFilterResult){

	}

	@Override
	public void OnSheetAutoFilterMenu( int nFocusedIndex, String[] aMenuItem, boolean[] aCheckedItem, boolean[] aEnableItem, int nCount, int[] anRect )
	{
		// Broadcast slaves and the pen, lasso, erase and table drawing modes ignore the menu.
		if( isBroadcastSlave() ) return;

		int iMode = getScreenView().mGestureProc.getActionMode();
		if( iMode == EvBaseGestureProc.INFRAPENDRAW_PEN_MODE || iMode == EvBaseGestureProc.INFRAPENDRAW_LASSO_MODE || iMode == EvBaseGestureProc.INFRAPENDRAW_ERASE_MODE || iMode == EvBaseGestureProc.TABLE_DRAW_MODE )
			return;

		if( mEvInterface != null && mEvInterface.ISheetFilterIsRunning() )
		{
			getScreenView().OnSheetAutoFilterIndexCellRect(anRect);
			if(mAutofilterRange != null)
			{
				mAutofilterRange = anRect.clone();
			}
		}


		m_nTotalCount = nCount;
		m_sfilter_list_item = aMenuItem;
		// The entry "All" at index 0 and empty entries are replaced with localized labels before
		// the popup is built.
		if (m_sfilter_list_item != null) {
			for (int i = 0; i < m_sfilter_list_item.length; i++) {
				if (m_sfilter_list_item[i].equals("All") && i == 0) {
					m_sfilter_list_item[i] = Activity.getText(this,R.string.dm_print_all).toString();
				}else if(m_sfilter_list_item[i].equals("")){
					m_sfilter_list_item[i] = Activity.getText(this, R.string.dm_empty_autofilter_field).toString();
				}
			}
		}
		m_nFocusedIndex = nFocusedIndex;
		m_baFixedItem = aCheckedItem;
		m_baCheckedItem = aEnableItem;

		// The popup is requested only on unprotected sheets; the menu data above is stored either
		// way.
		if (!IsProtectSheet()) {
			m_bFilterPopup = true;
			mEventHandler.sendEmptyMessage(HANDLE_CB_SHEET_AUTO_FILTER_MENU);
		}
	}

	@Override
	public void OnSheetAutoFilterIndexCellRect(int[] anRect) {

		if( mEvInterface != null && mEvInterface.ISheetFilterIsRunning() )
		{
			getScreenView().OnSheetAutoFilterIndexCellRect(anRect);
			if(mAutofilterRange != null)
			{
				mAutofilterRange = anRect.clone();
			}
		}
	}

	@Override
	public void OnSheetPivotTableInDocument(boolean bExistPivotTableInDocument,
			boolean bExistPivotTableInCurrentSheet, int nSheetIndex) {

		// Pivot state is stored for the whole document and the current sheet, together with the
		// sheet index the engine reports.
		m_bExistPivotTableInDocument = bExistPivotTableInDocument;
		m_bExistPivotTableInCurrentSheet = bExistPivotTableInCurrentSheet;
		m_nPivotSheetIndex = nSheetIndex;

		// Message HANDLE_CB_SHEET_PIVOT_TABLE_IN_DOCUMENT is sent only when the current sheet holds a pivot table.
		if( m_bExistPivotTableInCurrentSheet )
		{
			mEventHandler.sendEmptyMessage(HANDLE_CB_SHEET_PIVOT_TABLE_IN_DOCUMENT);
		}
	}

	@Override
	public void OnSheetFormulaRangeRect(int a_nCount, int[] a_aRect, int[] a_aCurRect) {
		// Range outlines are passed to the grid view only while a formula with ranges is being
		// edited or selected; otherwise they are cleared.
		if(GetFunctionStatus() == true && a_nCount != 0 && (IsEditTextMode() || IsSelectionFunctionMode()))
			getScreenView().OnSheetFormulaRangeRect(a_nCount, a_aRect, a_aCurRect);
		else
			getScreenView().OnSheetFormulaRangeRect(0, null, null);
	}

	@Override
	public void OnSheetAutoFilterStartStateCallBack(int nStart){
		m_nAutoFilterStart = nStart;
	}

	@Override
	public void OnSheetEditBlock(){
		mbEditBlock = true;
	}

	@Override
	public void OnSheetDynamicLoading(int a_aProgress) {
		// Progress 0 shows dialog 36 and 100 dismisses it; values in between change nothing.
		if(a_aProgress == 0)
			showDialog(36);
		else if(a_aProgress == 100){
			try{
				dismissDialog(36);
			} catch (Exception e) {
				CMLog.w("SheetEditorActivity", "Can't dismissdialog : index : 36");
			}
		}
	}

	
	@Override
	public void OnSheetCircularReferenceWarning() {
		mEventHandler.sendEmptyMessage(HANDLE_CB_SHEET_CIRCULAR_REFERENCE_WARNING);
	}

	@Override
	public void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.ctx_onActivityResult( requestCode, resultCode, data );

		switch( requestCode )
		{
		// Function picked from the list activity: the formula bar is filled with "=NAME(" and the
		// cursor placed after the parenthesis in mode 16. Example: "SUM" gives "=SUM(" with the
		// cursor at 5.
		case 0:
			if ( resultCode == RESULT_OK )
			{
				Bundle bun = data.getBundleExtra(Intent.EXTRA_INTENT);
				if( bun != null )
				{
					String strFunction = "=" + bun.getString("functionTitle") + "(";
					int nLength = strFunction.length();
					mMainFunctionEditText.requestFocus();
					mEvInterface.ISheetFocus();
					mEndSelPosition = nLength;
					mStartSelPosition = nLength;
					setEditMode(16);
					mMainFunctionEditText.setText(strFunction);
					try
					{
						mMainFunctionEditText.setSelection(mStartSelPosition, mEndSelPosition);
					}
					catch( Exception e )
					{
						CMLog.e( "SheetEditorActivity", "Error occured : " + e.getMessage() );
					}
					mCellText = strFunction;
				}
			}
			break;
		// Conditional format result: the value's decimal digits are passed as chars (e.g. -1 gives
		// the 2 chars "-1"). Type and index go through getCFEventType, and a pair with no mapping
		// is only logged.
		case 35:
			if ( resultCode == RESULT_OK )
			{
				int		nCFType		= data.getIntExtra( "key_type", -1 );
				int		nCFIndex	= data.getIntExtra( "key_index", -1 );
				int 	nCFValue	= -1;

				if( data.hasExtra("key_value") )
					nCFValue = data.getIntExtra( "key_value", -1 );
				String temp = Integer.toString( nCFValue );
				char chars[] = temp.toCharArray();

				int eventType = getCFEventType( nCFType, nCFIndex );
				if( eventType == -1 )
				{
					CMLog.e( "SheetEditorActivity", "See SheetCFActivity, nType : " + nCFType + " , nIndex : " + nCFIndex + " , nValue : " + nCFValue );
					break;
				}
				else
				{
					mEvInterface.ISheetEditCF( m_sCellInfo.tActiveRange, eventType, 0, chars.length, chars );	
				}
			}
			break;
		case 36:
			// Symbol result: the code point becomes a string, and OnSheetFocus is muted while it
			// is inserted. In a selected cell it is appended to the cached text and committed with
			// input field 6. In a textbox it is appended to the engine's text with that text's
			// length plus 2 (2 when empty).
			if ( resultCode == RESULT_OK ) {
				int wCode = data.getIntExtra("wCode", 0);
				char[] chars = Character.toChars(wCode);
				String strSymbol = new String(chars);

				if (strSymbol.equals(""))
					return;
				
				m_bIsProcessingSymbolInsert = true;
				if (getScreenView().GetObjCtrlType() == 1)
				{
					mCellText += strSymbol;
					mEvInterface.ISheetFocus();
					mMainFunctionEditText.setText(mCellText);
					mEvInterface.ISheetInputField(6);
				}
				else if(IsSheetTextBox())
				{
					String strTxt = mEvInterface.ISheetGetTextBoxText();
					if( strTxt == null  )
					{
						mEvInterface.ISheetSetTextboxText(strSymbol , 2 );
					}
					else
					{
						mEvInterface.ISheetSetTextboxText(strTxt + strSymbol, strTxt.length() + 2 );
					}

					if( getMainActionBar().getPanelMain() != null && getMainActionBar().getPanelMain().isShown() )
						getMainActionBar().getPanelMain().hidePanel();

					if( isShowMemo() )
						HideMemo();
				}
				m_bIsProcessingSymbolInsert = false;

			}
			break;
		// Number format result: the returned type refreshes the cell number panel on pads or
		// phones.
		case 46:
			if(resultCode == RESULT_OK)
			{
				CMLog.e("sheetdev", "MSG_RESULT_SHEET_CELLFORMAT_ACTIVITY RESULt_OK");
				int nType=data.getIntExtra("type", 0);
				if(MyApplication.getIsPad())
				{
					mMainActionBar.getPanelMainPad().getCellNumber().updateUI(nType);
				}
				else
				{
					mMainActionBar.getPanelMain().getCellNumber().updateUI(nType);
				}

			}
			break;
		default:
			break;	
		}
	}

	// Maps the conditional format dialog's type and index to the engine's event type (-1 if none).
	private int getCFEventType(int nType, int nIndex)
	{
		// Types 0–2 with index 0–3 map to type*4+index (e.g. type 1, index 2 gives 6). Type 3
		// takes index 0–2 (12–14), and type 4 gives 15 whatever the index. Any other pair gives
		// -1.
		int eventType = -1;

		switch( nType )
		{
		case -1:
			eventType = -1;
			break;
		case 0:
			switch( nIndex )
			{
			case 0:
				eventType = 0;
				break;
			case 1:
				eventType = 1;
				break;
			case 2:
				eventType = 2;
				break;
			case 3:
				eventType = 3;
				break;
			}
			break;
		case 1:
			switch( nIndex )
			{
			case 0:
				eventType = 4;
				break;
			case 1:
				eventType = 5;
				break;
			case 2:
				eventType = 6;
				break;
			case 3:
				eventType = 7;
				break;
			}
			break;
		case 2:
			switch( nIndex )
			{
			case 0:
				eventType = 8;
				break;
			case 1:
				eventType = 9;
				break;
			case 2:
				eventType = 10;
				break;
			case 3:
				eventType = 11;
				break;
			}
			break;
		case 3:
			switch( nIndex )
			{
			case 0:
				eventType = 12;
				break;
			case 1:
				eventType = 13;
				break;
			case 2:
				eventType = 14;
				break;
			}
			break;
		case 4:
			eventType = 15;
			break;
		}

		return eventType;
	}

	public void afterMoveSheet()
	{
		// After switching sheets, the action bar is locked for protected or password documents and
		// unlocked otherwise.
		if ( IsProtectSheet() || getMainActionBar().isPasswordDocument() ) {
			getMainActionBar().sheetProtect();
		}
		else {
			getMainActionBar().sheetUnProtect();
		}
	}

	@Override
	public void ctx_onBackPressed()
	{
		// Back handling in priority order. First it ends the chart range edit (keeping the range)
		// and closes the keypad with a cancel; then it closes the panel or inline menu, the memo,
		// the replace bar and any active editor. Only when nothing is left does it leave the tab
		// edit mode or go to the base back handling.
		if ( m_bChartDataRangeRunning )
		{
			mActionTitleBar.hide();
			chartDataRangeLinear.setVisibility(View.GONE);
			if( mMainActionBar != null )
				mMainActionBar.show();
			mEvInterface.IChartChangeDataRange(true);
			mEvInterface.IChartChangeDataRangeEnd();
			m_bChartDataRangeRunning = false;
			getMainActionBar().updateMainActionBar();
			getSheetBar().show(true);
		} 
		else 
		{
			if( mSheetKeyManager.isMenuSelected() )
				mSheetKeyManager.setMenuSelected(false);

			if( isChangeKeypad() )
				setChangeKeypad(false);
			
			if ( mSheetKeyManager != null && mSheetKeyManager.isShowing() )
			{
				mSheetKeyManager.requestHide( mMainFunctionEditText );
				getMainActionBar().show();
				mSheetFunctionMenu.setVisibility(View.GONE);
				m_oSheetbar.show(true);
				if( GetFunctionStatus() )
				{
					setEditMode( 1 );			
					mDefEditText.requestFocus();
					mCellText = mMainFunctionEditText.getText().toString();
					mEvInterface.ISheetInputField( 1 );
					mSheetCell.setVisibility(View.GONE);
					if(m_oSheetbar!= null && m_oSheetbar.getAddSheetBtn() != null)
						m_oSheetbar.getAddSheetBtn().setEnabled(true);

					mFunctionSaveOkButton.setVisibility(View.GONE);
					mFunctionSaveButton.setVisibility(View.VISIBLE);					

					allMenuEnableforNormalMode();			

					mEventHandler.sendEmptyMessage(CHECK_MENU);
					m_oSheetbar.constructSheetbar();
				}	
			} 
			else 
			{
				if ( isChangeKeypad() )
					setChangeKeypad(false);

				if ( getMainActionBar().getPanelMain() != null
						&& getMainActionBar().getPanelMain().isShown() )
					getMainActionBar().getPanelMain().hidePanel();
				else if (!getMainActionBar().dismissInlinePopupMenu()) {
					if( isShowMemo() ) {
						HideMemo();
					} else if( ReplaceBarClose() ) {
						getMainActionBar().show();
					} else {
						if( IsEditInTextboxMode() )
						{
							SheetInputTextboxText();
							SheetTextboxHide(); 
						}
						else if (IsEditTextMode() || (GetFunctionStatus() && mMainFunctionEditText.hasFocus()) || IsSelectionFunctionMode()) {
							setEditMode(1);			
							mDefEditText.requestFocus();
							mCellText = mMainFunctionEditText.getText().toString();
							mEvInterface.ISheetInputField(0);
							mSheetCell.setVisibility(View.GONE);
							if(m_oSheetbar!= null && m_oSheetbar.getAddSheetBtn() != null)
								m_oSheetbar.getAddSheetBtn().setEnabled(true);

							getMainActionBar().show();
							m_oSheetbar.show(true);
							mSheetFunctionMenu.setVisibility(View.GONE);
							mFunctionSaveOkButton.setVisibility(View.GONE);
							mFunctionSaveButton.setVisibility(View.VISIBLE);

							allMenuEnableforNormalMode();

							mEventHandler.sendEmptyMessage(CHECK_MENU);			
						}
						else if( !IsProtectSheet() && !getMainActionBar().isPasswordDocument() && !IsPivotTableInSheet())
						{
							allMenuEnableforNormalMode();
							if( m_oSheetbar.IsSheetTabEditMode() )
							{
								m_oSheetbar.constructSheetbar();
							}
							else
								super.ctx_onBackPressed();
						}
						else
						{
							if( m_oSheetbar.IsSheetTabEditMode() )
							{
								m_oSheetbar.constructSheetbar();
							}
							else
								super.ctx_onBackPressed();
						}
					}	
				}
			}
		}
	}

	public void DisableCurrentSheetStatus()
	{
		// An open search bar keeps focus in its field. Otherwise any cell, function or textbox
		// edit is cancelled with ISheetInputField(1) and the grid takes focus.
		if(isShowSearchBar())
		{
			getFindEditText().requestFocus();
		} 
		else if(IsEditTextMode() || IsSelectionFunctionMode()  	|| IsEditInTextboxMode() )
		{			
			if(IsEditInTextboxMode())
				SheetTextboxHide();
			setEditMode(1);
			mView.requestFocus();
			mEvInterface.ISheetInputField(1);
			mSheetCell.setVisibility(View.GONE);
		}
	}

	public boolean IsCanMergeCell()
	{
		// Merged cells always allow the command, labeled as split. Otherwise it is labeled merge
		// and allowed only when several cells are selected. Example: a single selected cell gives
		// false.
		boolean bSelectmerge = IsSingleCell();
		boolean bSelectnonemerge = IsCellSelected();

		if ( IsMergeCells() )
		{
			m_bSheetFormatMerge = true;
			m_strSheetFormatMerge = Activity.getString( this, R.string.dm_split_cells );
		} 
		else
		{
			m_strSheetFormatMerge = Activity.getString( this, R.string.dm_merge_cells );
			if( bSelectmerge == true || bSelectnonemerge == false )
				m_bSheetFormatMerge = false;
			else
				m_bSheetFormatMerge = true;
		}
		return m_bSheetFormatMerge;
	}

    public boolean IsA1Selected()
    {
        // Reads fresh cell info from the engine instead of the cache.
        EV.SHEET_CELL_INFO sCellInfo = mEvInterface.IGetCellInfo();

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
            
        if( mEvInterface.IGetCellType() == 512 )
            return true;
        
        return false;
    }

    // 메인 바 액션바 중 일단 전체를 비활성시킨다.
    private void allMenuDisableforFunctionMode()
    {
        // Disables each action bar part and the fx button only if it is currently enabled.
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
        // Re-enables each part only if it is currently disabled.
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
        // The OK button keeps its state while a formula range selection is running; the other
        // formula bar controls are always disabled.
        if (!isFormulaSelection()) {
            mFunctionSaveOkButton.setEnabled(false);
        }
        mFunctionButton.setEnabled(false);
        mFunctionSaveButton.setEnabled(false);
        mMainFunctionEditText.setEnabled(false);
    }

    public void menuEnable()
    {
        // The fx button follows the single-cell rule; the others are enabled unconditionally.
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
                    // Message 1 (start editing) is refused while the replace bar closes or a chart
                    // range is edited. setErrMsg(0) shows the blocking reason, if any. Otherwise
                    // the keypad and in-cell editor open, or in function selection with textbox
                    // mode the textbox editor opens.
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
                        if (nActionMode == EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE)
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

                            // In landscape the tabs are hidden and the textbox editor moved to the
                            // new layout.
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
                    // Message 3 leaves editing mode unless a formula is typed, a shape is being
                    // drawn, the viewer or title bar is active, or lasso mode is on. It also hides
                    // the in-cell editor and gives focus to the focus sink while the keypad shows.
                    if(!GetFunctionStatus())
                    {
                        int nActionMode = getScreenView().mGestureProc.getActionMode();
                        if (nActionMode == EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE)
                            break;

                        if( !IsViewerMode() && !getActionTitlebar().isShow() )
                        {
                            if (getScreenView().getActionMode() != EvBaseGestureProc.LASSO_MODE)
                            {
                                setEditMode( 1 );
                                setChangeKeypad(false);
                            }
                        }
                    }

                    if( (IsProtectSheet() || IsPivotTableInSheet()) && !isFormulaSelection() ){
                        getSheetKeypad().requestHide(getFunctionEdit());
                    }

                    mSheetCell.setVisibility(View.GONE);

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
                    // Message 4 is forwarded to the engine as an HID action, only in view mode or
                    // function selection; it sets mode 16 or 2 first.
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
                    // Only message 41 with wParam 69 is handled here; other wParam values go to
                    // the base class.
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

        return 1;
    }

    private void OnChartDataRange()
    {
        // Shows the title bar with event 260 and the range field filled from the chart's current
        // range, and hides the action bar and tabs.
        m_bChartDataRangeRunning = true;
        mMainActionBar.hide();
        mActionTitleBar.setEvent(260);
        mActionTitleBar.setTitle(R.string.dm_chart_data_range);
        mActionTitleBar.setButtonImage2(R.drawable.title_ico_group_normal, R.drawable.title_ico_group_pressed, R.drawable.title_ico_group_disabled);
        mActionTitleBar.show();
        chartDataRangeLinear.setVisibility(View.VISIBLE);

        EV.GUI_SHEET_ALL_CHART_EVENT sAllChartInfo = mEvInterface.IGetAllChartInfo();
        OnSetDataRange(sAllChartInfo.tRange.nRow1, sAllChartInfo.tRange.nCol1, sAllChartInfo.tRange.nRow2, sAllChartInfo.tRange.nCol2);

        getSheetBar().show(false);
    }

    @Override
    public void OnActionBarEvent(int nEvent)
    {
        switch ( nEvent )
        {
            // Event 261 ends the chart range edit without the IChartChangeDataRange(true) call
            // that the back key makes, and clears the range field.
            case 261:	// 쉬트 차트 데이터레인지 종료 메뉴
                mActionTitleBar.hide();
                chartDataRangeLinear.setVisibility(View.GONE);
                chartDataRangeEdit.setText(null);
                if(mMainActionBar != null)
                    mMainActionBar.show();
                mEvInterface.IChartChangeDataRangeEnd();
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
        // Only the part before the first '!' is used as the sheet name. Example: "Sheet2!A1" looks
        // up "Sheet2"; with names [Sheet1, Sheet2] the target is 2. When names repeat, the last
        // match wins.
        String arrHyperLink[] = info.szHyperLink.split("!");
        String val = arrHyperLink[0];
        String sheetNames[] = mEvInterface.IGetSheetNameList();

        // 시트 이름 목록이 없으면 이동하지 않는다.
        if(sheetNames == null || (sheetNames != null && sheetNames[0] == null)) {
            return;
        }

        int dest_index = -1;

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
        // The page is moved only when the target differs from the current sheet (its zero-based
        // index plus one).
        if(dest_index != mEvInterface.IGetCurrentSheetIndex() + 1){
            mEvInterface.IMovePage(6, dest_index);
        }
    }

    @Override
    public void SheetInputTextboxText()
    {
        // An empty editor sends "" with length 0, and the engine then leaves textbox edit mode.
        String textStr = mTextboxInlineEdit.getText().toString();
        int textLength = textStr.length();

        String setStr = textLength == 0 ? "" : textStr; //빈문자열로 set해 주기 위해 설정

        // 쉬트 텍스트 박스에 처리된 textStr 을 설정한다.
        mEvInterface.ISheetSetTextboxText(setStr, textLength);

        mEvInterface.ISheetSetTextboxEditMode( 0 );
    }

    @Override
    public void SheetTextboxHide()
    {
        // Closes the textbox editor without committing: menus back, IME down, mode 1, editor
        // emptied, engine out of textbox mode and tabs shown.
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
        // Object type 31 is never edited in place. Otherwise the editor is styled, the engine
        // switched to textbox edit mode and redrawn, mode 64 set and the IME raised 300 ms later.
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
        // Copies italic (0x200), bold (0x400), underline (0x100) and strike (0x80) from the engine
        // font into the editor; a color of 0 becomes black. A missing structure only logs a
        // warning.
        if( mTextboxInlineEdit != null )
        {
            try {
                m_sTextboxInfo = getScreenView().mGestureProc.GetRectInfo();

                mTextboxInlineEdit.setPaintFlags(0);
                mTextboxInlineEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1024) });
                mTextboxInlineEdit.setImeOptions(mTextboxInlineEdit.getImeOptions());
                EV.FONT_INFO sFontInfo = mEvInterface.IGetFontAttInfo_Editor();

                int nFontSize = sFontInfo.nFSize;
                int nFontColor = sFontInfo.nFColor;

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
        // Places the editor 4 px inside the textbox's screen rect (3 px at the top) and shrinks it
        // by 8 px in each direction. Example: rect {100,200,300,260} gives margins 104,203 and a
        // size of 192×52.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTextboxInlineEdit.getLayoutParams();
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
        mTextboxInlineEdit.setBackgroundColor(Color.TRANSPARENT);
    }

    private void moveTextboxInlineEdit()
    {
        // Only in textbox mode: the editor is re-placed and focused, and the container is shown
        // after the delay if the editor still has focus.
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
        // Horizontal types 0–3 map to left, right, center, left, and vertical 4–6 to top, center,
        // bottom. The vertical pass keeps the horizontal bits from the first pass; unknown values
        // fall back to left and top.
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
        AlignType = mTextboxInlineEdit.getGravity();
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
        // The left padding equals the label's width so that the formula text starts after the
        // currency or % label.
        int padding = mFuncCellFormat.getLayoutParams().width;
        mFuncCellFormat.setVisibility(View.VISIBLE);
        mMainFunctionEditText.setPadding(padding, 0, 6, 0);
    }

    public void DisableFuncFormatText()
    {
        // Hiding the label restores the fixed 23 px left padding.
        mFuncCellFormat.setVisibility(View.GONE);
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

        // makeCellEdit returns early during a formula range selection or while the function menu
        // is hidden. Otherwise it disables adding sheets, styles the editor, and decorates the
        // text when the format is accounting or percent. It then focuses the formula bar and
        // checks visibility after the delay.
        cellInlineEditStyle();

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

        // Message HANDLE_MAKE_CELL_EDIT is sent to mEventHandler after the delay.
        mEventHandler.sendEmptyMessageDelayed(HANDLE_MAKE_CELL_EDIT, getDelayTime());
    }

    protected void cellInlineEditStyle() {
        // Needs the cell info to be cached once. It then re-reads it, applies the cell's font
        // style, color and fill (fill 0 becomes white), sizes and places the editor; a missing
        // structure only logs a warning.
        if (m_sCellInfo == null || mCellInlineEdit == null) {
            return;
        }

        try {
            m_sCellInfo = mEvInterface.IGetCellInfo();

            mCellInlineEdit.setPaintFlags(0);
            mCellInlineEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(1024)
            });
            mCellInlineEdit.setImeOptions(mCellInlineEdit.getImeOptions());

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
        // Text size: for nFontSize 10, scale 100 and density 2 this gives 4,000,000/144000 ≈ 27,
        // halved to ≈13, cast and plus 1 = 14. The size is the active range plus 2×5 px, widened
        // to the edit text range when that extends further right.
        WindowManager wm = (WindowManager)Activity.getSystemService(this, Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();

        // The engine's ratio is in 1/100 %, so the scale is the zoom in % (10000 gives 100).
        int scale = mEvInterface.IGetConfig().nZoomRatio / 100;
        int fontSize = (int) (m_sFormatInfo.nFontSize * 20 * scale * 200 / 144000 / Activity.getResources(this).getDisplayMetrics().density) + 1;
        mCellInlineEdit.setTextSize( fontSize );

        int _nWidth = m_sCellInfo.tActiveRange.nRight - m_sCellInfo.tActiveRange.nLeft + 2;
        int _nHeight = m_sCellInfo.tActiveRange.nBottom - m_sCellInfo.tActiveRange.nTop + 5;

        if (m_sCellInfo.tEditTextRange.nRight > m_sCellInfo.tActiveRange.nRight) {
            _nWidth = m_sCellInfo.tEditTextRange.nRight - m_sCellInfo.tEditTextRange.nLeft + 2;
        }

        // Negative sizes from an empty range are clamped to 0.
        if (_nWidth < 0) _nWidth = 0;
        if (_nHeight < 0) _nHeight = 0;

        mCellInlineEdit.setMaxHeight(_nHeight);
        mCellInlineEdit.setMaxWidth(disp.getWidth() - m_sCellInfo.tActiveRange.nLeft + 2);
        mCellInlineEdit.setWidth(_nWidth);
        mCellInlineEdit.setHeight(_nHeight);
        mCellInlineEdit.setSingleLine(false);
        // The line count is the height over the font size (scale/1000 is 0 below a scale of 1000).
        // Example: height 40 and size 14 allow 2 lines; 0 becomes 1.
        int _nMaxLine = (_nHeight / ((scale / 1000) + fontSize));
        mCellInlineEdit.setMaxLines((_nMaxLine > 0) ? _nMaxLine : 1 );
        mCellInlineEdit.setVisibility(View.VISIBLE);
    }

    private void moveCellInlineEdit() {
        // Returns early when the function menu is hidden, a range selection runs, or neither cell
        // editor has focus. Otherwise it disables adding sheets, re-reads the cell, resizes and
        // re-places the editor, and decides visibility after the delay.
        if (mSheetFunctionMenu.getVisibility() == View.GONE)
            return;

        if (isFormulaSelection())
            return;

        if (!(mCellInlineEdit.isFocused() || mMainFunctionEditText.isFocused()))
            return;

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

        // Uses the edit text range's corner when the active cell starts beyond 1 px on both axes,
        // otherwise the selection's corner. Then 4 px are subtracted from each value larger than
        // 4. Example: 50 becomes 46, while 3 stays 3.
        int l = 0;
        int t = 0;
        if (m_sCellInfo.tActiveRange.nLeft > 1 && m_sCellInfo.tActiveRange.nTop > 1) {
            l = m_sCellInfo.tEditTextRange.nLeft;
            t = m_sCellInfo.tEditTextRange.nTop;
        } else {
            l = m_sCellInfo.tSelectedRange.nLeft;
            t = m_sCellInfo.tSelectedRange.nTop;
        }

        int left = getStdCellPadding();
        l = l > left ? l - left : l;
        t = t > left ? t - left : t;

        mSheetCell.setPadding(l, t, 0, 0);

        int cellSubPadding = getSubCellPadding();
        mSheetSubCell.setPadding(cellSubPadding, cellSubPadding, cellSubPadding, cellSubPadding);
    }

    @Override
    public void setSheetCellLayout(int nRetData){
        // Only while the function menu is shown: 2 brings back a hidden cell editor and 1 hides a
        // visible one.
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
        // With the keypad up outside viewer mode, a selected cell (object type 1) re-focuses the
        // formula bar and keypad, and any other non-zero object type drops the keypad.
        if(getSheetKeypad().isShowing() && !IsViewerMode()) {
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
        // The cell rect counts as painted when any of its four edges is above 0.
        if (m_sCellInfo == null)
            return false;

        if (m_sCellInfo.tActiveRange.nLeft > 0 || m_sCellInfo.tActiveRange.nTop > 0
                || m_sCellInfo.tActiveRange.nRight > 0 || m_sCellInfo.tActiveRange.nBottom > 0)
            return true;

        return false;
    }

    public boolean IsSameCellSelected(int nOldRow, int nOldCol) {
        // True only for a single or single-merged selection whose top-left cell is the given row
        // and column.
        if (IsSingleCell() || IsSingleMergeCell())
            if ( (getCellInfo().tSelectedRange.nRow1 == nOldRow)
                    && (getCellInfo().tSelectedRange.nCol1 == nOldCol) )
                return true;

        return false;
    }

    @Override
    public void OnSearchMode(int nResult, int nCurrentPage, int nTotalPage, int nReplaceAllCount) {
        // Result 51 is posted to mEventHandler as message 1 with the result code in its bundle;
        // all other results go to the base class.
        CMLog.d("SheetEditorActivity", "OnSearchMode nReuslt = " + nResult);
        switch( nResult )
        {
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
    }
;

    public void functionMenuShow(boolean bShow) {
        // Changes the function menu's visibility only when it differs from the requested state.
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
        // Any action bar click closes an open memo, which saves it if modified.
        super.onClickActionBar(nViewId);
        if(mMemoView.isShown())
            HideMemo();
    }

    public void onSetEditSelection(ExEditText edit) {
        // Clamps the cached end to the text length before applying it; a failure resets both ends
        // to 0.
        if(edit == null || mEndSelPosition < 0 || mStartSelPosition <0)
            return;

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
        // Refused for non-textboxes and, through setErrMsg(0), for locked sheets. Otherwise the
        // keypad drops, the editor opens with the engine's text and the cursor at its end, and the
        // panel and memo close.
        if(!IsSheetTextBox() || setErrMsg(0))  {
            return;
        }

        if(mSheetKeyManager != null && mSheetKeyManager.isShowing())
            mSheetKeyManager.requestHide(getFunctionEdit());

        makeTextboxEdit(true);

        String strText  = mEvInterface.ISheetGetTextBoxText();
        if(strText != null) {
            mTextboxInlineEdit.setText(strText);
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
        // Formula mode means the formula bar starts with '=' and the format is not 9. Each call
        // also refreshes m_sFormatInfo from the engine.
        boolean bFormulaMode = false;

        if (mEvInterface != null)
        {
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
        // Every page counts as loaded when no partial load is tracked.
        return (mLoadedSheetPages==null)? true : mLoadedSheetPages.contains(aReqPage);
    }

    public void requestSheetPageIndex(int aReqPage) {
        mRequestSheetPage = aReqPage;
    }

    public EV.SHEET_INFO getCurrentSheetInfo () {

        // Refills the sheet info from the engine and rebuilds the tab bar when the sheet name
        // differs from the name held before the refill.
        if (mEvInterface == null)
            mEvInterface = EvInterface.getInterface();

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
        // The engine's current page is 1-based, so it indexes the sheet name list with page - 1.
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

        // The keypad is dropped before the popup shows, except in find mode.
        if(!isFindMode())
            mSheetKeyManager.requestHide(getFunctionEdit());

        mAutoFilterPopup.show();
    }

    public void makeFunctionPopup() {
        // Created once and reused until dismissed; the fx button stays selected while the popup
        // lives.
        if(mFunctionPopup == null) {
            mFunctionPopup = new SheetFunctionPopupWindow(this, mFunctionButton);
            mFunctionPopup.setOnFunctionPopupWindowListener(mFunctionPopupListener);
            mFunctionPopup.setOnDismissListener(mDismissListener);

            mFunctionButton.setSelected(true);
        }

        mFunctionPopup.show();
    }

    public void makeSelectedFunctionPopup(int nSortType) {

        // The sort type applies only when the popup is first created; a popup that already exists
        // is shown as it is.
        if(mFunctionListPopup == null) {
            mFunctionListPopup = new SheetFunctionListPopupWindow(this, mFunctionButton, nSortType);
            mFunctionListPopup.setOnFunctionListPopupWindowListener(mFunctionListPopupListener);
            mFunctionListPopup.setOnDismissListener(mDismissListener);
        };

        mFunctionListPopup.show();
    }

    private void insertFunction(String strFullFormula){

        // Fills the formula bar in mode 16 and puts the cursor one before the end, between the
        // parentheses for a formula ending in ')'. Example: "=SUM()" (length 6) puts the cursor at
        // 5. The OK button and the text keypad are then shown.
        int nFormulaLength = strFullFormula.length();
        mMainFunctionEditText.requestFocus();
        mEvInterface.ISheetFocus();

        mStartSelPosition = nFormulaLength -1;
        mEndSelPosition = mStartSelPosition;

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
        // After an undo, if no filter is running, the dropdown rects are cleared and the grid
        // redrawn.
        if(isFinishing() || mbIsPaused)
            return;

        if (!mEvInterface.ISheetFilterIsRunning()) {
            getScreenView().OnSheetAutoFilterIndexCellRect(null);
            getScreenView().drawAllContents();
        }
    }

    public boolean setBtInputMode() {

        // Outside viewer mode, a selected cell starts formula bar editing: the OK button shows for
        // a formula, the action bar hides and the in-cell editor opens. It always returns true.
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

    @Override
    protected void ctx_onDestroy() {

        // The listener and view references are only released on models with the memory check flag.
        // Queued handler messages are always removed, so delayed posts to mEventHandler such as
        // HANDLE_MAKE_CELL_EDIT no longer run.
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
                mMainFunctionEditText.removeTextChangedListener(mTextListener);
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
        if (mEventHandler != null)
            mEventHandler.removeCallbacksAndMessages(null);
        if (m_oSheetbar != null)
            m_oSheetbar.removeAllMessage();
        super.ctx_onDestroy();
    }

    public void onShowKeypad() {

        // Enters edit mode 4 with the function menu in place of the action bar. With preference 19
        // unset the system keyboard is used. Otherwise a formula gets the text keypad; other cells
        // get one by format: number formats 1–3 and 6–8, or general numeric cells, the number
        // keypad; formats 4, 5 and 9 the system keyboard.
        if (GetFunctionStatus()) {
            mFunctionSaveButton.setVisibility(View.GONE);
            mFunctionSaveOkButton.setVisibility(View.VISIBLE);
            mEventHandler.sendEmptyMessage(CHECK_MENU);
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
                m_sFormatInfo = mEvInterface.IGetFormatInfo();
                switch (m_sFormatInfo.wFormat) {
                    case 0:
                        setEditMode(4);
                        switch (m_sFormatInfo.dwCellType) {
                            case 0:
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
                    default:
                        setEditMode(4);
                        mSheetKeyManager.requestShow(mMainFunctionEditText);
                }
            }
        }

    }

    private void CheckEditBarMenu() {
        // During a formula range selection the function bar stays up with the OK button. For a
        // formula with no selection, no title bar and no keypad, the normal action bar returns.
        // Menus then follow the sheet's protection state.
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

    private void moveToNextCell() {
        // Enter from the keypad: a formula is committed and normal chrome restored. In textbox
        // mode a line separator is inserted. Text edit mode commits without the trailing newline
        // and keeps the formula bar focused; otherwise the cursor goes to 0 and mode 4 starts.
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
            mEventHandler.sendEmptyMessage(CHECK_MENU);
            mSheetCell.setVisibility(View.GONE);
            if (m_oSheetbar != null) {
                if (m_oSheetbar.getAddSheetBtn() != null)
                    m_oSheetbar.getAddSheetBtn().setEnabled(true);
            }
            m_oSheetbar.constructSheetbar();
            allMenuEnableforNormalMode();
        } else if (IsEditInTextboxMode()) {
            mTextboxInlineEdit.append(endl);
        } else if (IsEditTextMode()) {
            mCellText = mMainFunctionEditText.getText().toString();
            if (mCellText.endsWith("\n"))
                mCellText = mCellText.substring(0, mCellText.length() - 1);
            mStartSelPosition = mMainFunctionEditText.getSelectionStart();
            mEndSelPosition = mMainFunctionEditText.getSelectionEnd();
            mEvInterface.ISheetInputField(0);
            mMainFunctionEditText.requestFocus();
            mEvInterface.ISheetFocus();
        } else {
            try {
                mMainFunctionEditText.setSelection(0, 0);
            } catch (Exception e) {
                CMLog.e("SheetEditorActivity", "Error occured : " + e.getMessage());
            }

            mMainFunctionEditText.requestFocus();
            mEvInterface.ISheetFocus();

            setEditMode(4);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On multi-window devices, losing window focus with the keypad up (and no temporary save
        // running) drops the keypad and cancels the input.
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

    public boolean IsFunctionPopupShow() {

        // True while the function popup or the function list popup exists, i.e. until
        // mDismissListener clears them.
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

    public void showFormulaErrInfoPopup(android.app.Activity aActivity, int x, int y) {
        // Created on first use and moved on later calls; each call toggles the popup between shown
        // and dismissed.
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

    public void checkFormulaErrInfo(int nCallId) {
        // The error indicator is given to the gesture processor only when the cell has an error
        // type and a cell object is selected; otherwise it is cleared.
        if (m_sCellInfo.oFormulaErrInfo.nErrorType > 0 && getScreenView().mGestureProc.GetObjCtrlType() == 1) {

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

    /**
     * Delay in milliseconds before the floating editors decide whether to show.
     */
    private int getDelayTime() {
        return 300;
    }

    private int getStdCellPadding() {
        return 4;
    }

    private int getSubCellPadding() {
        return 2;
    }

    @Override
    public void OnSaveDoc(int bOk) {
        // During a temporary save in text edit mode, ISheetFocus is posted so cell focus returns
        // once the save callback finishes.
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

    public class SheetFormulaErrInfoPopupWindow
            extends PopupWindow
            implements E.EV_SHEET_FORMULA_ERR_TYPE {

        TextView errPopup;

        private SheetEditorActivity mSheetActivity = null;
        private int nX = 0;
        private int nY = 0;


        /**
         * Builds a focusable, outside-touchable popup at the given screen position; show places it
         * on the grid view without gravity.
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
            setBackgroundDrawable(Activity.getResources(mSheetActivity).getDrawable(R.drawable.transform_bg));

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

        public void show() {
            preShow();
            showAtLocation(mSheetActivity.getmView(), Gravity.NO_GRAVITY, nX, nY);
            update();
        }

        public void setLocationXY(int x, int y) {
            nX = x;
            nY = y;
        }

    }

}
