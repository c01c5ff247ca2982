package com.privenex.polarisoffice5.sheet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.MemoView;
import com.privenex.polarisoffice5.common.keypad.KeypadItem;
import com.privenex.polarisoffice5.common.keypad.OnSheetKeypadListener;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad.SheetKeypadStatus;

public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, E.EV_SHEET_EDIT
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
										, View.OnClickListener
										, E.EV_SHEET_INPUT_CONFIRM
										, E.EV_SCROLL_COMMAND_TYPE
										, E.EV_SCROLL_FACTOR_TYPE
										, E.EV_KEY_TYPE
										, E.EV_SHEET_CONDITIONALFORMAT_TYPE
										, E.EV_AUTOFILTER_START_STATE
{
	private final String LOG_CAT = "SheetEditorActivity";
	/**
	 * Platform line separator, inserted by the save button and by Enter in textbox mode.
	 */
	private static final String endl = System.getProperty("line.separator");
	protected LinearLayout mSheetFunctionMenu = null;
	protected LinearLayout mSheetFunctionEdit = null;
	protected LinearLayout mSheetCell = null;
	protected LinearLayout mSheetSubCell = null;
	protected LinearLayout mSheetTextbox = null;
	protected LinearLayout mSheetSubTextbox = null;

	private ImageButton mFunctionSaveButton = null;
	private ImageButton mFunctionKeypadButton = null;
	private ImageButton mFunctionSaveOkButton = null;
	private ImageButton mFunctionButton = null;

	private ImageButton mFunctionAutoFilter = null;
	private TextView mTvCheckBox = null;
	private TextView mTvSymbol = null;
	private TextView mTxtDecimal = null;
	private TextView mTxtNagativeNum = null;
	private TextView mFuncCellFormat = null;

	private AlertDialog mNumbersPopup = null;
	private AlertDialog mListPopup = null;
	SheetKeypad mSheetKeyManager;
	InputMethodManager mImm = null;

	private ExEditText mDefEditText;
	ExEditText mCellInlineEdit;
	ExEditText mMainFunctionEditText;
	
	private ExEditText mTextboxInlineEdit;

	EV.SHEET_AUTOFILTER_CONTEXT m_sAutoFilterContext = null;
	EV.SHEET_CELL_INFO m_sCellInfo = null;
	EV.SHEET_FORMAT_INFO m_sFormatInfo = null;
	EV.SHEET_INFO m_sSheetInfo = null;
	EvObjectProc.OBJECT_RECT_INFO m_sTextboxInfo = null;
	
	private int m_nPopupType = 0;
	private int m_nPopupListType = 0;
	private int m_nErrMsgId = 0;
	
	private int mStartSelPosition = 0;
	private int mEndSelPosition = 0;
	
	int m_nEditMode = 0;
	int m_nLocaleCode = 0;
	int m_nDialogType = 0;
	long m_nEditStatus = 0;
	private String mCellText = "";
	private String strSystemTime = null;
	private String strSystemDate = null;
	
	private AlertDialog mMsgPopup = null;
	
	// function.
	SheetFunctionPopupWindow mFunctionPopup = null;
	SheetFunctionListPopupWindow mFunctionListPopup = null;
	SheetAutoFilterPopupWindow mAutoFilterPopup = null;
	
	// memo.
	protected MemoView mMemoView = null;
	
	// formula color table
	Spannable espan = null;
	/**
	 * Seven signed ARGB colours used in turn for formula segments. The segment index is taken
	 * modulo 7, so this length must stay 7 or the modulo must change with it.
	 */
	private int[] m_nFormulaColorTable = new int[]{	-10515219, -1352096, -7511614, -13789639, 
													-4240239, -1867230, -13140066 };
					
	private boolean m_bFilterPopup = false;
	protected boolean m_bSheetFormatMerge = true;
	protected String m_strSheetFormatMerge = null;
	
	private boolean m_bDeleteBackSpace = false;

	boolean mbFormulaInputByInternalProcess = false;
	private boolean mbEditBlock = false;
	private SheetTabBar m_oSheetbar = null;
	private boolean m_bIsProcessingEnterKey = true;
	private boolean m_bCheckEnterKeyTextChanged = false;
	private boolean m_bExitFunctionProcessing = false;	// prevents a double ICharInput when a function is deleted
	
	private boolean m_bIsProcessingSymbolInsert = false;
	private boolean m_bIsEnterKeyFromKeyPad = true;
	
	String[] m_sfilter_list_item = null;
	int m_nTotalCount = 0;
	int m_nFocusedIndex =0;
	
	private NfcAdapter mNfcAdapter = null;
	private boolean mSBeamEnabled = false;
	
	private int mRequestSheetPage = -1;
	
	private boolean isFormatCopied = false;
	private boolean isValueCopied = false;
	
	private boolean m_bChangeKeypad = false;	
	
	private boolean m_bShowFormulaErrInfo = false;
	private boolean m_bFormulaSelection = false;
	private boolean m_bHIDACTIONUP = false;
	
	private boolean m_bExistPivotTableInDocument = false;
	private boolean m_bExistPivotTableInCurrentSheet = false;
	private int m_nPivotSheetIndex = -1;	
	
	private SheetFormulaErrInfoPopupWindow mFEPopup= null;
	
	private int m_nAutoFilterStart = 0;
	
	private LinearLayout chartDataRangeLinear = null;
	private EditText chartDataRangeEdit = null;
	
	boolean m_bChartDataRangeRunning = false;
	
	private Context m_oContext = null;
	
	/**
	 * Bridges the custom sheet keypad to the engine: confirm moves the input field, and format
	 * changes the cell number format.
	 */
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

		@Override
		public void OnKeypadConfirm(String direction)
		{
			// Turns the keypad direction letter into the engine's input-field code: L 5, T 4, R 3,
			// B 2, N 6. Any other letter sends 0. DPAD up and down in the key listener use the
			// same 4 and 2.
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
			
			// Commit and move first, then give the engine focus back.
			mEvInterface.ISheetInputField(focus_direction);
			mEvInterface.ISheetFocus();
		}

		@Override
		public void OnKeypadFormat(KeypadItem item)
		{
			EV.SHEET_FORMAT_INFO info = mEvInterface.IGetFormatInfo();
			
			// Copies the function-bar text into the inline editor so both show the same text
			// before the format changes.
			mCellInlineEdit.setText( mMainFunctionEditText.getText().toString() );
			
			switch(item.mType)
			{
			case 6: //accounting
				// Toggle: if the accounting format is already on and visible, the cell goes back
				// to the all-zero format. Otherwise accounting is applied.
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
					
					// The two listed symbol values map to accounting types 1 and 2. Any other
					// symbol gives 0.
					if( item.mValue.equals("\uffe6") )
						accountingType = 1;
					else if( item.mValue.equals("\uff04") )
						accountingType = 2;
					
					mEvInterface.ISheetFormat( 3,0,1,0,0,accountingType, 0,0,0, true );
					// Re-read after every ISheetFormat call so the next toggle test sees the new
					// format.
					m_sFormatInfo = mEvInterface.IGetFormatInfo();
					EnableFuncFormatText();
					setFuncFormatText();
					setInlineCellFormatText();
					mSheetKeyManager.updateNumberKeypad(true, false);
				}
				
				break;
				
			case 7: //percent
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
				
				DisableFuncFormatText();
				mEvInterface.ISheetFormat( 3,0,1,0,0,0,0,0,0, true );
				info = mEvInterface.IGetFormatInfo();
				mSheetKeyManager.updateNumberKeypad(false, false);
				break;
				
			case 9: //increase decimal places
				// Decimal places stay within 0..30: increase stops at 30 and decrease stops at 0.
				// Format 0 becomes 1, so a general cell with 0 places becomes format 1 with 1
				// place. The other format fields are carried over from m_sFormatInfo.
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
			Bundle data = msg.getData();
			switch(msg.what)
			{
				case 1:
					CMLog.d(LOG_CAT, "messageHandler CloseDialog");
					// Only search result code 51 triggers a replace.
					if(data.getInt(searchResultCode) == 51)
						ReplaceText(0);
					break;
					
				case 14:
					{
						int nDirection = -1;
						// Only arg1 values 0..3 act. Anything else leaves -1 and nothing is
						// inserted.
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
					// arg1 maps to clear codes 0→2, 1→0, 2→1. Other values do nothing.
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
					
				case 256:
					CheckMenu();
					break;
					
				case 601:
					// onChangeCellString.
					mCellText = (String)msg.obj;
					// A null cell string empties both editors. Otherwise both get the same text.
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

				case 602:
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
					
				case 603:
					ShowToast();
					break;
					
				case 604:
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
					
				case 605:
					ShowMemo();
					break;
					
				case 606 :
					Toast.makeText(m_oContext, R.string.dm_sheet_circular_reference_warning, Toast.LENGTH_SHORT).show();
					break;
					
				case 607:
					{
						// arg1 carries a string resource id.
						int nMsgId = msg.arg1;
						int msgType = Toast.LENGTH_SHORT;
						Toast Msg = Toast.makeText(m_oContext, Activity.getResources(SheetEditorActivity.this).getString(nMsgId), msgType);
						Msg.setGravity(Gravity.CENTER, 0, 0);
						Msg.show();
					}
					break;
					
				case 608:
					makeAutoFilterPopup();
					break;
					
				case 609:
					{
						String strRangeText = (String)msg.obj;
						chartDataRangeEdit.setText(null);
						chartDataRangeEdit.setText(strRangeText);
					}
					break;
					
				case 610:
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

					// With the number or text keypad showing in edit or formula mode, the keypad
					// is swapped for the system keyboard.
					if((IsEditTextMode() || IsSelectionFunctionMode()) 
							&& mSheetKeyManager.isShowing() 
							&& (mSheetKeyManager.getKeypadStatus() == SheetKeypadStatus.eStatus_Number || mSheetKeyManager.getKeypadStatus() == SheetKeypadStatus.eStatus_Text) )
						mSheetKeyManager.hideKeypad( SheetKeypadStatus.eStatus_Android );
					
					break;
					
				case 619:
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
					
				case 620:
					if(mEvInterface != null)
						mEvInterface.ISheetInputField(1);
					break;
					
				case 621:
					// arg1 is a View visibility value. arg2 1 moves focus to the sheet view, and
					// arg2 6 re-enables the add sheet button.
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
					
				case 622:
					if(mEvInterface != null)
						mEvInterface.ISheetRecalculate();
					break;
					
				case 710:	// Modify cursor position on Keypad mode.
					if( (mCellInlineEdit.isFocused() || mMainFunctionEditText.isFocused()) && !isFlicking() )
						mSheetCell.setVisibility(View.VISIBLE);
					else
						mSheetCell.setVisibility(View.GONE);
					
					mSheetSubCell.invalidate();
					break;
					
				default:
					// Other message codes act only while an error message id is set. For an
					// invalid formula in the function bar, the IME is hidden and the saved
					// selection is restored.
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
					// Sent after the mode and focus change so the engine receives the current
					// text.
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
				if(mSheetKeyManager != null)
				{
					// Outside function mode the cell overlay hides, and the sheet bar returns
					// unless the custom keypad is still showing.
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
			
			// mCellText follows the function bar on both gaining and losing focus.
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
				
				// Saves text and selection from whichever editor was in use before acting on Done.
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
				
				// A pending keypad change restores the text keypad without firing text change,
				// stays in mode 4 and consumes Done.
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
					// Commits the input with code 0, returns to mode 1 and moves focus to
					// mDefEditText so arrow keys reach the sheet. Returning false lets the IME
					// finish its own Done handling too.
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
				SheetInputTextboxText();
				SheetTextboxHide();
				
				Toast Msg = Toast.makeText(SheetEditorActivity.this, "SEND MESSAGE TO ENGINE TEXTBOX", Toast.LENGTH_SHORT);
				Msg.setGravity(Gravity.CENTER, 0, 0);
				Msg.show();
			}
			
			return false;
		}
	};
	
	/**
	 * Keeps the function bar and the inline cell editor in step, handles Enter and formula exit,
	 * and colours formula segments.
	 */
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

			// The function button is enabled only for empty text, or for text starting with '=' in
			// edit, formula or selection mode, and never on a protected sheet.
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
						mEventHandler.sendEmptyMessage(256);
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
						// Set before the update below, because setText on this field fires
						// onTextChanged again; the flag stops that nested call from re-entering
						// this block.
						m_bCheckEnterKeyTextChanged = true;
						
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
					
					if( GetFunctionStatus() )
					{
						mFunctionSaveButton.setVisibility(View.GONE);
						mFunctionSaveOkButton.setVisibility(View.VISIBLE);

						mEventHandler.sendEmptyMessage(256);
					
						// Spans are set on the live Editable, so the colours show in the field.
						// FunctionColorIndex gives the next boundary at or after the start, or -1
						// when there is none. Each segment between boundaries takes the next
						// colour, and index % 7 matches the seven-entry table, so the eighth
						// segment reuses the first colour.
						espan = mMainFunctionEditText.getText();
						int opennumber = mMainFunctionEditText.getText().toString().indexOf('('); 
						int closenumber = mMainFunctionEditText.getText().toString().length();
						
						// With no '(' the colouring starts at 1, just after the leading '='.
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
							// With a '(' at 4, colouring starts at 5, so the function name stays
							// uncoloured.
							opennumber+=1;	// start after '('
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
						
						// A backspace in formula mode sets this flag. The cursor saved afterwards
						// comes from whichever editor has focus, or sits at the end of the text if
						// neither does.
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
						// A change made by internal code skips one ICharInput, and the flag is
						// cleared so the next user edit is sent as usual.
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
						mEventHandler.sendEmptyMessage(256);
					}
					else
					{
						setEditMode( 1 );
						mEventHandler.sendEmptyMessage(256);
					}
				}
			}
			// Reset after every change so the next Enter and the next sync start from a clean
			// state.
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
	
	/**
	 * Handles Back and Menu before the IME sees them, committing or leaving the current edit.
	 */
	ExEditText.OnKeyPreImeListener mKeyPreImeListener = new ExEditText.OnKeyPreImeListener()
	{
		@Override
		public boolean onKeyPreIme(int keyCode, KeyEvent event)
		{
			// With preference 19 off, Back runs onBackPressed first, and the code below still runs
			// as well.
			if(!RuntimeConfig.getInstance().getBooleanPreference(SheetEditorActivity.this, 19, false)){
				if(keyCode==KeyEvent.KEYCODE_BACK){
					onBackPressed();
				}
			}
			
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
				
				// In formula-selection mode keys are not consumed here, so they reach the editor.
				if(!IsSelectionFunctionMode())
				{
					mView.requestFocus();

					mCellText = mMainFunctionEditText.getText().toString();
					
					if(keyCode == KeyEvent.KEYCODE_BACK)
					{
						// Back clears the saved selection so the next focus gain does not restore
						// it.
						mEndSelPosition = mStartSelPosition = 0;
						if((mSheetKeyManager != null) && (mSheetKeyManager.isShowing() || getFunctionEdit().isShown()))
						{
							// A pending keypad change makes Back return to the text keypad instead
							// of leaving function mode.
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
						// Back commits the current input with code 0 before dropping to mode 1.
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
			setEditMode(8);
		}
	};
	
	View.OnClickListener mClickListener_funcEdit = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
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
			// Ignored while a keypad change is pending. The model flag picks an in-activity popup
			// or a separate list activity with request code 0.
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
			if(mMainFunctionEditText.isFocused() )
			{
				m_bIsProcessingEnterKey = false;
				m_bIsEnterKeyFromKeyPad = false;
				int nStPos = mMainFunctionEditText.getSelectionStart();
				int nEnPos = 0;
				// insert at cursor.
				mMainFunctionEditText.setText( mMainFunctionEditText.getText().insert( nStPos, endl ) );
				nEnPos = nStPos + endl.length();
				
				// Example: cursor at 5 with a one-character separator gives a selection of 6. At
				// 1024 characters or more the cursor stays at 5.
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
			SheetFunctionDone();
			
			if(mSheetKeyManager != null)
				mSheetKeyManager.requestHide(mMainFunctionEditText);

		}
	};
	
	View.OnClickListener mClickListener_funcKeypadBtn = new View.OnClickListener() {
		@Override
		public void onClick(View v) 
		{
			if(!isChangeKeypad())
			{
				mSheetKeyManager.showKeypadSelectPopup(SheetEditorActivity.this, v);
			}
		}
	};

	/**
	 * Enter, delete and arrow handling for the function bar while a cell is being edited.
	 */
	View.OnKeyListener keylistener_enter = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) 
		{
			// Only key-down events are handled. Key-up and other actions pass through.
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				switch( keyCode )
				{
				case KeyEvent.KEYCODE_ENTER:
					m_bIsProcessingEnterKey = false;
					// A pending keypad change reuses the Done handling, then clears the pending
					// state.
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
						mEventHandler.sendEmptyMessage(256);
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
				// Only sets the flag, and only in function mode. Returning false lets the editor
				// perform the deletion.
				case KeyEvent.KEYCODE_DEL:
					if(GetFunctionStatus())
					{
						m_bDeleteBackSpace = true;
					}
					return false;
				
				case KeyEvent.KEYCODE_DPAD_LEFT:
					break;
				
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					// Consumed at the end of the text so the cursor cannot move past it.
					if(mMainFunctionEditText.getSelectionEnd() == mMainFunctionEditText.getText().toString().length())
					{
						return true;
					}
					else
						return false;
					
				case KeyEvent.KEYCODE_DPAD_UP:
					// In edit-text mode, up and down move input to fields 4 and 2, matching T and
					// B on the keypad.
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
			if(mFunctionButton != null && mFunctionButton.isSelected())
				mFunctionButton.setSelected(false);
			// All three popup references are cleared whichever popup closed, along with the filter
			// popup flag.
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
			if(bIsListItem)
			{
				makeSelectedFunctionPopup(nSelectedItem);
			}
			else
			{
				// The text keypad and mode 16 are set before the switch, so an unknown item
				// returns with them already changed.
				mSheetKeyManager.changeKeypad(SheetKeypadStatus.eStatus_Text);
				setEditMode(16);
				
				// Items 1..5 map to auto formula codes 0, 3, 4, 1, 2. ICharInput follows only a
				// mapped item.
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
			insertFunction(strSelFunction);
		}
	};
}
