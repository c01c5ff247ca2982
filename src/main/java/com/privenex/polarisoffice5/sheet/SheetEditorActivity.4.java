package com.privenex.polarisoffice5.sheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.MemoView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Spreadsheet main activity.
 */
public class SheetEditorActivity extends EvBaseEditorActivity implements EvListener.SheetEditorListener, View.OnClickListener, E.EV_SHEET_EDIT, E.EV_SHEET_SHPW_ROWCOL,
E.EV_SHEET_EDITOR_STATUS, E.EV_STATUS, E.EV_SHEET_CELL_TYPE, E.EV_SHEET_FORMAT, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_SERIES
                                            , E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_FUNCTION, E.EV_SHEET_CLEAR, E.EV_SHEET_INSERT_CELL, E.EV_SHEERT_CHART_DIMENSIONS
                                            , E.EV_SHEET_COMMENT_EDIT, SheetEnum.SHEET_FUNCTION_LIST, E.EV_SHEET_INPUT_CONFIRM, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE
                                            , E.EV_KEY_TYPE, E.EV_SHEET_CONDITIONALFORMAT_TYPE, E.EV_AUTOFILTER_START_STATE {

	int m_nEditMode;
	EV.SHEET_CELL_INFO	m_sCellInfo;
	EV.SHEET_FORMAT_INFO	m_sFormatInfo;
	EV.SHEET_INFO		m_sSheetInfo;
	int 				m_nLocaleCode;
	private AlertDialog mMsgPopup;
	private int m_nPopupType;
	int m_nDialogType;
	private AlertDialog mNumbersPopup;
	private TextView mTvSymbol;
	private TextView mTvCheckBox;
	private TextView	mTxtDecimal;
	private AlertDialog mListPopup;	//list Popup Dialog
	private int m_nPopupListType;
	private TextView	mTxtNagativeNum;
	private ArrayList<Integer> mLoadedSheetPages;
	Handler	mEventHandler;

	private int[]  m_nFormulaColorTable;

	private SheetTabBar m_oSheetbar;



	//--------------------------------------------------------------------------------------------------------------------------------------------------
	// Override method.
	//--------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void onLocaleChange(int nLocale)
	{
		// Texts are refreshed only when the locale really changes. An open list popup is dismissed
		// and shown again so it is rebuilt with the new strings.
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
		if(CMModelDefine.B.USE_TAB_VIEW_LIST()){
			initSheetBar();
		}
		initializeSheetEngine();
		if ( mLoadedSheetPages == null )
		{
			mLoadedSheetPages = new ArrayList< Integer >();
		}
		int nSheetPage = mEvInterface.IGetCurrentSheetIndex();

		// The engine index is zero-based and the list stores it one-based. For example, the first
		// sheet is stored as 1.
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
		// A full load makes the per-sheet load list obsolete, so it is dropped.
		mLoadedSheetPages = null;

		if ( !mIsContentSearch )
		{
			try
			{
				// dismissDialog throws when this id was never shown through showDialog. That case
				// is only logged.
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
		mEvInterface.ISheetDrawFormulaRange( true, false ); // set show range
		mEvInterface.ISheetSetFormulaRangeColor(m_nFormulaColorTable );
	}

	protected void initSheetBar(){
		if(m_oSheetbar == null)
		{
			m_oSheetbar = new SheetTabBar(this);
			m_oSheetbar.createView();
		}
		m_oSheetbar.show(true);
	}
	public void setEditMode(int editMode) {
		this.m_nEditMode = editMode;
	}

	@Override
	public void setEvListener()
	{
		if(mEvInterface != null)
			mEvInterface.ISetListener(this, this,null,null,this,null);

	}

	public boolean IsMergeCells()
	{
		// Bit 0x20 of dwCellType marks a merged cell. A value of -1 has every bit set, so it is
		// excluded explicitly rather than being read as "merged".
		return((m_sFormatInfo.dwCellType & 0x20)!=0 && (m_sFormatInfo.dwCellType != -1));
	}
	public boolean IsSingleMergeCell()
	{
		// A single merged cell is a merged selection whose selected range matches the active range
		// exactly.
		return (IsMergeCells() && m_sCellInfo.tActiveRange.nRow1 == m_sCellInfo.tSelectedRange.nRow1 &&
				 m_sCellInfo.tActiveRange.nRow2 == m_sCellInfo.tSelectedRange.nRow2 &&
				 m_sCellInfo.tActiveRange.nCol1 == m_sCellInfo.tSelectedRange.nCol1 &&
				 m_sCellInfo.tActiveRange.nCol2 == m_sCellInfo.tSelectedRange.nCol2);
	}

	public boolean IsSingleCell()
	{
		boolean isRet = false;

		if(m_sCellInfo.tSelectedRange.nCol1 != -1)
		{
			// Without a selection, nCol1 is -1. Otherwise the selection counts as single when it
			// spans one row and one column, or when it equals the active range, as with a merged
			// block.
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
		return (m_sCellInfo != null && m_sCellInfo.tSelectedRange.nCol1 != -1);
	}

	boolean IsEmptyCell()
	{
		return (m_sFormatInfo.dwCellType == 0);
	}

	public boolean IsHiddenRow()
	{
		// Bit 0x40 marks a hidden row. The -1 value is excluded for the same all-bits-set reason
		// as in IsMergeCells.
		return (((m_sFormatInfo.dwCellType & 0x40)!=0) && (m_sFormatInfo.dwCellType != -1));
	}

	public boolean IsHiddenCol()
	{
		// Bit 0x80 marks a hidden column. The -1 value is excluded as above.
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
		// Any edit mode bit counts as edit mode. Bit 1 is view, 4 is text, 0x10 is selection
		// function and 0x40 is textbox.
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
		// Whole columns are checked before whole rows. Any other selection opens the cell event
		// dialog to choose the direction.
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

			// Type 0 maps to event 19 and type 1 to event 14. Any other type leaves the event at
			// 0.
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

		// Row height is limited to 1 to 1440. The entered value is truncated, so 12.7 becomes 12.
		// The first argument selects rows (0) or columns (1).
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
		Intent
		intent = new Intent(this, SheetSort.class);
		intent.putExtra("INTCMD", getInternalCmdType());
		Activity.startActivity(this, intent);
	}
	
	public void sheetFilter()
	{
		if(isFinishing() || mbIsPaused)
			return;

		// The running state is captured before ISheetFilter toggles it. The toast appears only if
		// the filter was off and is still off, meaning it could not start.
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
			// Whenever the filter ends up off, the autofilter button rect is cleared and the sheet
			// redrawn.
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
		if(mEvInterface == null)
			return;

		mEvInterface.ISheetFilterCommand( nCol, nOptions, tText);
		// The filter is applied locally first, and then the same command is sent to the server
		// when this device leads the broadcast.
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
			
			// With a memory-opened document, the raw PNG resource bytes go into the engine's
			// memory files. Otherwise the decoded bitmaps are re-encoded as PNG files at the same
			// fixed paths, overwriting earlier copies.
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
				
				FileOutputStream fosPressed = new FileOutputStream(tPathPressed);
				pressedBmp.compress( Bitmap.CompressFormat.PNG, 90, fosPressed );
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		normalBmp.recycle();
		pressedBmp.recycle();
		// The two paths are returned even when writing failed, because the exception is caught
		// above.
		return new String[]{tPathNormal,tPathPressed};
	}

	private void copyToMemoryFile( InputStream isDefaultImage , int nMFile, EvInterface ev ) throws Exception{
		byte[] buffer = new byte[0x400];

		// Copies the resource in chunks of up to 1024 bytes until available() reports nothing
		// left. For example, a 2500-byte image is written as 1024, 1024 and 452 bytes. The memory
		// file is closed afterwards.
		while( isDefaultImage.available() > 0 )
		{
			ev.IWriteMFile( nMFile, buffer, isDefaultImage.read(buffer) );
		}
		
		ev.ICloseMFile( nMFile );

	}
	
	private void OnSheetCFClick()
	{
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
			
			// The value -1 means there is no average, so key_value is left out.
			if(sCFInfo.nAverageValue != -1F)
			{
				intent.putExtra("key_value", sCFInfo.nAverageValue);
			}
			
			
			if ( sCFInfo.nRuleType > 11)
			{
				// Rule types above 11 split into a group and an index within the group. For
				// example, 13 gives key_type 3 and key_index 1. Type 15 is sent as -1/-1 instead.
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
			// The current format is re-applied only for format codes 0 to 9.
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
			// Only function indices 0 to 4 are passed to the engine.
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
			// The merge runs without asking when the cells are already merged, empty, or of cell
			// type 256. Otherwise dialog 35 asks for confirmation first.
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
		// The stored type is set when dialog 35 is prepared and cleared only by its OK button.
		// After a cancel, the next request for the same type just clears the stored type, and the
		// request after that shows the dialog.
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
		super.onPrepareDialog( nId, dialog );
		
		switch ( nId )
		{
			case 35:
				m_nDialogType = nId;
				
				if(mListPopup != null && mListPopup.isShowing())
					mListPopup.dismiss();

				// Dropping the managed instance here makes the next showDialog(35) build a new
				// popup through onCreateDialog instead of reusing this one.
				removeDialog(nId);
				break;
			
		}
	}

	/**
	 * m_nPopupType is shared with the number popup checked in onLocaleChange (types 1 and 2). The
	 * OK listener reads it at click time, not at build time.
	 */
	private AlertDialog onCreateMsgPopup(int ntype) {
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
		mMsgPopup.setCanceledOnTouchOutside(false);
		return mMsgPopup;
	}
	
	protected MemoView	mMemoView;

	// to not load files when new Document.
	@Override
	protected void TemplateDocumetMode() {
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
	
}
