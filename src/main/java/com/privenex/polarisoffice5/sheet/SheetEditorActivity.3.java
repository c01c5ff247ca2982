package com.privenex.polarisoffice5.sheet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.app.Activity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.MemoView;
import com.privenex.polarisoffice5.common.keypad.OnSheetKeypadListener;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;

public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, View.OnClickListener, E.EV_SHEET_EDIT,// sheet edit code table
	E.EV_SHEET_SHPW_ROWCOL, E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS, E.EV_SHEET_CELL_TYPE, // cell type
	E.EV_SHEET_FORMAT, // cell format type
	E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION, E.EV_SHEET_CLEAR,
	E.EV_SHEET_INSERT_CELL, E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST, E.EV_SHEET_INPUT_CONFIRM, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE,
	E.EV_KEY_TYPE, E.EV_SHEET_CONDITIONALFORMAT_TYPE, E.EV_AUTOFILTER_START_STATE {

	/**
	* Sheet External Key Controller
	* 
	*/
	private class SheetBtKeyController {

		public SheetBtKeyController() {
		}
	
		private View.OnKeyListener onBtKeyListener = new View.OnKeyListener() {
	
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					mView.mGestureProc.onKeyDown(keyCode, event);
				}
				else if (event.getAction() == KeyEvent.ACTION_UP) {
					mView.mGestureProc.onKeyUp(keyCode, event);
				}
				// Returning false lets the view run its own key handling after the gesture
				// processor has seen the event.
				return false;
			}

			private boolean onKeyDown(View view, int keyCode, KeyEvent event) {
				
				switch (keyCode) {
				}
				return false;
			}
		
			/**
			 * External Keyboard를 up할때.
			 */
			private boolean onKeyUp(int keyCode, KeyEvent event) {
				
				return true;
			}
	
		};
	
	}

	private SheetBtKeyController	mBtKeyContoller;
	ExEditText						mCellInlineEdit;
	private ExEditText				mDefEditText;
	ExEditText						mMainFunctionEditText;
	SheetKeypad						mSheetKeyManager;

	private ExEditText				mTextboxInlineEdit;

	protected LinearLayout			mSheetFunctionMenu;

	protected LinearLayout			mSheetCell;
	protected LinearLayout			mSheetSubCell;

	protected LinearLayout			mSheetTextbox;
	protected LinearLayout			mSheetSubTextbox;

	private ImageButton				mFunctionSaveButton;
	private ImageButton				mFunctionKeypadButton;
	private ImageButton				mFunctionSaveOkButton;
	private ImageButton				mFunctionButton;
	private ImageButton				mFunctionAutoFilter;

	private TextView				mFuncCellFormat;

	InputMethodManager				mImm;

	EV.SHEET_FORMAT_INFO			m_sFormatInfo;

	private int						m_nErrMsgId;

	private int						mStartSelPosition;
	private int						mEndSelPosition;

	int								m_nLocaleCode;

	private String					mCellText;
	
	SheetFunctionPopupWindow		mFunctionPopup;
	SheetFunctionListPopupWindow	mFunctionListPopup;
	SheetAutoFilterPopupWindow		mAutoFilterPopup;
	/** 메모 기능 관련 멤버 */
	protected MemoView				mMemoView;

	private SheetTabBar				m_oSheetbar;
	
	private boolean					m_bIsProcessingEnterKey = false;
	
	private SheetFormulaErrInfoPopupWindow		mFEPopup;

	private LinearLayout chartDataRangeLinear;
	private EditText chartDataRangeEdit;
	private Context m_oContext;

	OnSheetKeypadListener					mKeypadListener;
	Handler									mEventHandler;
	View.OnFocusChangeListener				mFocusChangeListener;
	TextView.OnEditorActionListener			mEditorActionListener;
	TextView.OnEditorActionListener			mEditorActionTextboxListener;
	TextWatcher								mTextListener;
	ExEditText.OnKeyPreImeListener			mKeyPreImeListener;
	View.OnClickListener					mClickListener_funcEdit;
	View.OnClickListener					mClickListener_funcButton;
	View.OnClickListener					mClickListener_funcSaveBtn;
	View.OnClickListener					mClickListener_funcSaveOkBtn;
	View.OnClickListener					mClickListener_funcKeypadBtn;
	View.OnKeyListener						keylistener_enter;

	@Override
	public void ctx_onPause() {
		// If the sheet keypad is up, it is closed and the normal layout restored before pausing;
		// otherwise an open textbox inline edit is closed. The superclass runs last.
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

		super.ctx_onCreate(savedInstanceState);

		m_oContext = this;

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
		// Reflection keeps focus on the function edit text from opening the system soft keyboard.
		// If the call fails, the failure is only logged and the field keeps its default focus
		// behaviour.
		try {
            TextView.class.getMethod( "setShowSoftInputOnFocus", boolean.class )
                .invoke( mMainFunctionEditText, false );
		} catch (Exception e) {
		    CMLog.e("Error", e.toString());
		}
		// The field stays multi-line capable but starts one line tall; onLayoutChange lets it grow
		// to 4 lines.
		mMainFunctionEditText.setSingleLine(false);
		mMainFunctionEditText.setLines(1);

		chartDataRangeLinear = (LinearLayout) findViewById(R.id.chartDataRangeLinearLayout);
		chartDataRangeEdit = (EditText) findViewById(R.id.chartDataRangeEditText);

		mMemoView = (MemoView) findViewById(R.id.memo_view);
		mMemoView.init(this);
		if (mMainLinearLayout != null) {
			mMainLinearLayout.setMemoView(this, mMemoView);
		}

		if (CMModelDefine.SAMSUNG.USE_LONG_PRESS()) {
			View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Long 키 Click 처리 막기.
					return true;
				}
	        };
	        // Returning true consumes the long press, so the EditText's own long-click handling
	        // does not run. This is set only on models where USE_LONG_PRESS is on.
	        mCellInlineEdit.setOnLongClickListener(longClickListener);
	        mMainFunctionEditText.setOnLongClickListener(longClickListener);
	        
		}
		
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
				mView.checkOpAutoFilter2();

				// GetAutoFilterState() of 0 means no filter is set. The popup object is built
				// before the selection check, so mAutoFilterPopup is replaced even when the dialog
				// below cancels the action.
				if(mView.mOpAutoFilter_2.GetAutoFilterState() == 0){ //Not Set Autofilter
					mAutoFilterPopup = new SheetAutoFilterPopupWindow(SheetEditorActivity.this, E.EV_AUTOFILTER_START_STATE.AF_START_STATE_SET_FILTER);
					int so = mEvInterface.ISheetGetSelectState();
					switch (so) {
						// A whole column, a whole row or an empty cell selection is rejected: the
						// dialog asks for a range and makeAutoFilterPopup is never reached.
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
		mSheetKeyManager = new SheetKeypad(SheetEditorActivity.this, layout);
		mSheetKeyManager.setOnSheetKeypadListener(mKeypadListener);

		mBtKeyContoller = new SheetBtKeyController();
		// Key events on the main view, such as those from an external keyboard, go to the gesture
		// processor.
		mView.setOnKeyListener(mBtKeyContoller.onBtKeyListener);
		
		mFunctionButton.setOnClickListener(mClickListener_funcButton);
		mFunctionSaveButton.setOnClickListener(mClickListener_funcSaveBtn);
		mFunctionKeypadButton.setOnClickListener(mClickListener_funcKeypadBtn);
		mFunctionSaveOkButton.setOnClickListener(mClickListener_funcSaveOkBtn);
		
		// ContentView Conext Menu 등록
		mView.setOnCreateContextMenuListener(this);

		String[] path = getBitmapPath();

		if (mEvInterface != null) {

			// Expects getBitmapPath() to return at least two entries.
			mEvInterface.ISetAutoFilterButtonConfiguration(path[0], path[1]);

		}
		onLayoutChange();
	}


	public TextWatcher getSheetTextWatcher(){
		return mTextListener;
	}


	public void SheetFunctionDone() {
		// The typed text is read first, while still in text edit mode, before the input field and
		// edit mode are reset below.
		if (IsEditTextMode()) {

			mCellText = mMainFunctionEditText.getText().toString();
		}

		if (isChangeKeypad()) {
			setChangeKeypad(false);
		}
		
		// Clears the enter-key flag so the next edit session starts without it set.
		m_bIsProcessingEnterKey = false;
		
		onChangeImm(false);
		mEvInterface.ISheetInputField(0);
		mView.requestFocus();

		setEditMode(1);

		getMainActionBar().show();
		mSheetFunctionMenu.setVisibility(View.GONE);
		mFunctionSaveOkButton.setVisibility(View.GONE);
		mFunctionSaveButton.setVisibility(View.VISIBLE);
		
		mEventHandler.sendEmptyMessage(256);

		mSheetCell.setVisibility(View.GONE);

		if (m_oSheetbar != null)
			if (m_oSheetbar.getAddSheetBtn() != null)
				m_oSheetbar.getAddSheetBtn().setEnabled(true);
		
		m_oSheetbar.constructSheetbar();
		m_oSheetbar.show(true);
		allMenuEnableforNormalMode();

	}

	/**
	 * Keeps the text and selection range of the function edit so they can be restored after the
	 * sheet keypad action, then gives focus back to that field.
	 */
	public void SheetKeypadFunctionDone() {

		mCellText = mMainFunctionEditText.getText().toString();

		mStartSelPosition = mMainFunctionEditText.getSelectionStart();
		mEndSelPosition = mMainFunctionEditText.getSelectionEnd();

		mEvInterface.ISheetInputField(0);
		mMainFunctionEditText.requestFocus();
		mEvInterface.ISheetFocus();
	}

	public void CheckMenu() {
		if (mEvInterface != null) {
			if (IsProtectSheet() || getMainActionBar().isPasswordDocument() || IsPivotTableInSheet()) {
				getMainActionBar().sheetProtect();
			} else {
				// While a cell is being edited in either field, the menus are left as they are.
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

	public void ShowMemo() {
		String MemoText = mEvInterface.IGetCommentText();

		if (MemoText == null) {
			mMemoView.setDeleteEnable(false);
		} else {
			mMemoView.setDeleteEnable(true);
		}

		m_oSheetbar.show(false);
		// The memo is editable only when the sheet is not protected, the document has no password
		// and viewer mode is off.
		mMemoView.setTextEnabled(!(IsProtectSheet() || getMainActionBar().isPasswordDocument() || IsViewerMode()));
		mMemoView.show();
		mMemoView.setText(MemoText);
		mMemoView.setMemoModified(false);
		// The soft keyboard is opened for the memo only outside viewer mode.
		if ( IsViewerMode() == false )
			EvUtil.showIme(mMemoView);
	}

	@Override
	public void HideMemo() {
		// 메모 수정 된경우
		if (mMemoView.isMemoModified() && mMemoView.getText() != null && setErrMsg(0) == false) {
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

	/**
	 * Returns true and posts a message when editing is blocked. The message is picked in this
	 * order: pivot table, protected sheet, encrypted document, viewer mode, the caller's MsgId,
	 * then the memory message. With no blocking state and MsgId <= 0, nothing is posted and false
	 * is returned.
	 */
	public boolean setErrMsg(int MsgId) {
		boolean ret = false;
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
				
			// The handler receives the string resource id itself as the message code.
			mEventHandler.sendEmptyMessage(m_nErrMsgId);
		}
		return ret;
	}

	@Override
	public boolean isShowMemo() {
		return mMemoView == null ? false : mMemoView.isShown();
	}

	/**
	 * Example: for "=A1+B2*C3" and startPoint 0, '+' is at 3 and '*' at 6, so 3 is returned. '('
	 * is not searched. A startPoint past the end gives -1, and String.indexOf treats a negative
	 * startPoint as 0.
	 */
	public int FunctionColorIndex(int startPoint) {
		int retPlus, retMinus, retDevide, retMulti, retComma, retAmpersand, retRaputDot, retPercent, retLess, retBigger, retParenthesis;
		// earliest operator or ')' at or after startPoint, -1 if none
		int minValue;
		retPlus = mMainFunctionEditText.getText().toString().indexOf('+', startPoint);
		retMinus = mMainFunctionEditText.getText().toString().indexOf('-', startPoint);
		minValue = retPlus;
		// && binds tighter than ||, so a match found here replaces minValue only if nothing was
		// found yet or it comes earlier; a -1 never replaces a found index. The same test repeats
		// for each character below.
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
		if (mImm == null) {
			// Fetched once and cached.
			mImm = (InputMethodManager) Activity.getSystemService(this, Context.INPUT_METHOD_SERVICE);

		}
		if (bShow) {
			// Textbox inline editing takes precedence over the function edit text when showing the
			// keyboard.
			if (IsEditInTextboxMode()) {
				mImm.showSoftInput(mTextboxInlineEdit, 0);
			}else if (IsEditTextMode()) {
				mImm.showSoftInput(mMainFunctionEditText, 0);
			}
		} else {
			// Hiding works by window token, so the function edit's token closes the keyboard for
			// any field in this window.
			mImm.hideSoftInputFromWindow(mMainFunctionEditText.getWindowToken(), 0);		
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The function menu replaces the action bar while editing text or while a formula range is
		// being selected.
		if (IsEditTextMode() == false && (!(GetFunctionStatus() && isFormulaSelection()))) {
			getMainActionBar().show();
			mSheetFunctionMenu.setVisibility(View.GONE);
		}else {
			getMainActionBar().hide();
			mSheetFunctionMenu.setVisibility(View.VISIBLE);
		}
		boolean bPortrait = false;
		
		// Open popups are dismissed on a configuration change.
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
			// Hiding and reshowing the keypad with its current status rebuilds it for the new
			// configuration.
			mSheetKeyManager.hideKeypad(mSheetKeyManager.getKeypadStatus());
			mSheetKeyManager.invalidate();
			mSheetKeyManager.showKeypad(mSheetKeyManager.getKeypadStatus());

			// The sheet bar is shown again only in portrait.
			if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
				m_oSheetbar.show(true);
			if (mSheetKeyManager.getKeypadStatus() == SheetKeypad.SheetKeypadStatus.eStatus_Number) {
				
				if (mFuncCellFormat.getVisibility() == View.VISIBLE) {
					setFuncFormatText();
					// An accounting format takes precedence over wFormat 6 when choosing the
					// number keypad flags; any other format gets neither flag.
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

		// Find, replace, free-draw or the action title bar keep the action bar hidden;
		// onLayoutChange runs only when none of them is visible.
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
		// The function edit text grows to at most 4 lines.
		mMainFunctionEditText.setMaxLines(4);
	}

}
