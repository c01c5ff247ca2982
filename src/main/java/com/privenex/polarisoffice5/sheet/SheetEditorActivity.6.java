package com.privenex.polarisoffice5.sheet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import citrix.android.app.Activity;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.ExEditText;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;

public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener,
		View.OnClickListener, E.EV_SHEET_EDIT, E.EV_SHEET_SHPW_ROWCOL, E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS,
		E.EV_SHEET_CELL_TYPE, E.EV_SHEET_FORMAT, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES,
		E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION, E.EV_SHEET_CLEAR, E.EV_SHEET_INSERT_CELL,
		E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST, E.EV_SHEET_INPUT_CONFIRM,
		E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_SHEET_CONDITIONALFORMAT_TYPE,
		E.EV_AUTOFILTER_START_STATE
{
	SheetKeypad mSheetKeyManager;

	ExEditText mCellInlineEdit;
	private ExEditText mDefEditText;
	ExEditText mMainFunctionEditText;

	private ImageButton mFunctionSaveButton;
	private ImageButton mFunctionSaveOkButton;

	protected LinearLayout	mSheetFunctionMenu;

	protected LinearLayout mSheetCell;

	EV.SHEET_CELL_INFO m_sCellInfo;
	private int mStartSelPosition, mEndSelPosition;
	private String mCellText;
	private boolean m_bFilterPopup;

	protected boolean m_bSheetFormatMerge;
	protected String m_strSheetFormatMerge;
	boolean mbFormulaInputByInternalProcess;

	private boolean mbEditBlock;
	private SheetTabBar            m_oSheetbar;
	private boolean 				m_bIsProcessingSymbolInsert =false;


	/// Auto filter
	EV.SHEET_AUTOFILTER_CONTEXT m_sAutoFilterContext;
	String[] m_sfilter_list_item;
	int m_nTotalCount;
	int m_nFocusedIndex;
	boolean[] m_baFixedItem;
	boolean[] m_baCheckedItem;
	private boolean m_bFormulaSelection;
	private boolean m_bExistPivotTableInDocument;
	private boolean m_bExistPivotTableInCurrentSheet;
	private int m_nPivotSheetIndex;
	private int m_nAutoFilterStart;
	// Chart Data Range Layout
	private LinearLayout chartDataRangeLinear;
	private int [] mAutofilterRange;

	boolean m_bChartDataRangeRunning;
	Handler	mEventHandler;

	// Converts a zero-based column index to its letter name (0 -> A, 26 -> AA).
	private String makeColNumToColStr(int col)
	{
		StringBuffer buf = new StringBuffer("");
		char c = (char) ((col % 26) + (int)'A');
		buf.append(c);

		// Each pass drops one letter and shifts by one, e.g. col 27 gives 'B', then 27/26-1 = 0
		// gives 'A', so the result is "AB".
		while((col = (col/26)-1) >= 0){
			c = (char) ((col % 26) + (int)'A');
			buf.insert(0, c);
		}
		return buf.toString();
	}

	@Override
	public String OnGetFormulaFieldText() {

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
		// looper; other threads post message 601 carrying the text instead.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			if(mMainFunctionEditText != null) {
				// Set before setText, so the flag is already true while both fields change.
				mbFormulaInputByInternalProcess = true;
				mCellText = text;
				// A null text clears both the formula bar and the inline cell editor.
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
			msg.what = 601;
			msg.obj = text;
			mEventHandler.sendMessage(msg);
		}

	}

	@Override
	public int[] OnGetFormulaFieldSelection() {

		// A new array is built on each call, holding start then end.
		int [] selIndex = new int[2];
		selIndex[0] = mStartSelPosition;
		selIndex[1] = mEndSelPosition;

		return selIndex;
	}

	@Override
	public void OnSetFormulaFieldSelection(int nStartPos, int nEndPos) {
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			// Negative positions are clamped to 0 before they are stored or applied.
			if (nEndPos < 0) {
				nEndPos = 0; 
			}

			if (nStartPos < 0) {
				nStartPos = 0; 
			}

			mStartSelPosition = nStartPos;
			mEndSelPosition   = nEndPos;

			try{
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
			// Message 602 carries no positions, and the stored selection is left unchanged on this
			// path.
			mEventHandler.sendEmptyMessage(602);
		}

		return;
	}

	@Override
	public void OnSetFormulaSelectionEnabled(int nEnabled) {
		// Any positive value enables formula selection. Zero or a negative value disables it.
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
		// The context object is fetched from the engine once and then updated in place on later
		// calls.
		if (m_sAutoFilterContext == null) {
			m_sAutoFilterContext = mEvInterface.EV().getSheetAutoFilterContext();
		}

		// Each rectangle array is read as row1, col1, row2, col2, so it needs at least four
		// elements.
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
		// A broadcast slave never opens the filter menu.
		if( isBroadcastSlave() ) return;

		int iMode = getScreenView().mGestureProc.getActionMode();
		if( iMode == 12 || iMode == 13 || iMode == 14 || iMode == 9 )
			return;

		if( mEvInterface != null && mEvInterface.ISheetFilterIsRunning() )
		{
			getScreenView().OnSheetAutoFilterIndexCellRect(anRect);
			// The range copy is only refreshed once it exists; while it is null it stays null.
			if(mAutofilterRange != null)
			{
				mAutofilterRange = anRect.clone();
			}
		}


		m_nTotalCount = nCount;
		m_sfilter_list_item = aMenuItem;
		if (m_sfilter_list_item != null) {
			// The caller's array is rewritten in place. Only an "All" at index 0 is localised, and
			// an empty entry gets the empty-field label. Entries must not be null.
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

		// On a protected sheet the menu data is still stored, but no popup is requested.
		if (!IsProtectSheet()) {
			m_bFilterPopup = true;
			mEventHandler.sendEmptyMessage(608);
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

		m_bExistPivotTableInDocument = bExistPivotTableInDocument;
		m_bExistPivotTableInCurrentSheet = bExistPivotTableInCurrentSheet;
		m_nPivotSheetIndex = nSheetIndex;

		// Message 604 is sent only when the current sheet holds a pivot table.
		if( m_bExistPivotTableInCurrentSheet )
		{
			mEventHandler.sendEmptyMessage(604);
		}
	}

	@Override
	public void OnSheetFormulaRangeRect(int a_nCount, int[] a_aRect, int[] a_aCurRect) {
		// Unless every condition holds, a count of 0 with null arrays is passed to clear the range
		// highlight.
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
		// Only 0 and 100 matter: 0 shows dialog 36 and 100 dismisses it. Other progress values are
		// ignored.
		if(a_aProgress == 0)
			showDialog(36);
		else if(a_aProgress == 100){
			// Dismissing a dialog that was never shown throws, so the failure is only logged.
			try{
				dismissDialog(36);
			} catch (Exception e) {
				CMLog.w("SheetEditorActivity", "Can't dismissdialog : index : 36");
			}
		}
	}
	
	@Override
	public void OnSheetCircularReferenceWarning() {
		mEventHandler.sendEmptyMessage(606);
	}

	@Override
	public void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.ctx_onActivityResult( requestCode, resultCode, data );

		switch( requestCode )
		{
		case 0:
			// -1 is Activity.RESULT_OK.
			if ( resultCode == -1 )
			{
				Bundle bun = data.getBundleExtra(Intent.EXTRA_INTENT);
				if( bun != null )
				{
					// The caret goes right after the opening parenthesis, e.g. "=SUM(" has length
					// 5, so both selection ends are 5.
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
		case 35:
			if ( resultCode == -1 )
			{
				int		nCFType		= data.getIntExtra( "key_type", -1 );
				int		nCFIndex	= data.getIntExtra( "key_index", -1 );
				int 	nCFValue	= -1;

				if( data.hasExtra("key_value") )
					nCFValue = data.getIntExtra( "key_value", -1 );
				// The value goes to the engine as decimal digits, e.g. 12 becomes {'1','2'} with
				// length 2; a missing value is sent as "-1".
				String temp = Integer.toString( nCFValue );
				char chars[] = temp.toCharArray();

				// An unmapped type or index pair is logged and nothing is sent to the engine.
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
			if ( resultCode == -1 ) {
				int wCode = data.getIntExtra("wCode", 0);
				char[] chars = Character.toChars(wCode);
				String strSymbol = new String(chars);

				if (strSymbol.equals(""))
					return;
				
				// The flag stays true only while the symbol is being inserted.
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
		case 46:
			if(resultCode == -1)
			{
				CMLog.e("sheetdev", "MSG_RESULT_SHEET_CELLFORMAT_ACTIVITY RESULt_OK");
				int nType=data.getIntExtra("type", 0);
				// Pads and phones use different main panels, so the matching cell number control
				// is updated.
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
		// For types 0 to 3 the result is type*4+index, e.g. type 1 with index 2 gives 6. Type 4
		// gives 15 whatever the index, and any unlisted pair returns -1.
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
		// A password document gets the protected toolbar even when the sheet itself is not
		// protected.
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
		// An active chart data range edit takes priority: back ends it and restores the action bar
		// and sheet bar.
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
			
			// With the keypad up, back only hides it. Function editing is also ended here, passing
			// 1 to ISheetInputField and rebuilding the sheet bar.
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

					mEventHandler.sendEmptyMessage(256);
					m_oSheetbar.constructSheetbar();
				}	
			} 
			else 
			{
				if ( isChangeKeypad() )
					setChangeKeypad(false);

				// Back then closes the first open item in this order: panel, inline popup, memo,
				// replace bar, textbox edit, cell edit.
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

							mEventHandler.sendEmptyMessage(256);			
						}
						else if( !IsProtectSheet() && !getMainActionBar().isPasswordDocument() && !IsPivotTableInSheet())
						{
							allMenuEnableforNormalMode();
							// In sheet tab edit mode, back rebuilds the sheet bar instead of
							// leaving the activity.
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
		// While the search bar is open it keeps the focus, and edit modes are left as they are.
		if(isShowSearchBar())
		{
			getFindEditText().requestFocus();
		} 
		else if(IsEditTextMode() || IsSelectionFunctionMode()  	|| IsEditInTextboxMode() )
		{			
			// The textbox is hidden before the edit mode is reset to 1.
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
		boolean bSelectmerge = IsSingleCell();
		boolean bSelectnonemerge = IsCellSelected();

		// A merged selection offers split and is always enabled. Otherwise merge is enabled only
		// when something is selected and it is more than a single cell.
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
}
