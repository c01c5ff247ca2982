/*
 * Shows the chart type and chart data panel: 40 image buttons (20 chart types, each in a portrait
 * and a landscape layout), a row/column swap button and a show-hidden-cell-data checkbox. A button
 * click turns its id into a main type, sub type, bar type and dimension and hands them to
 * setChartType, which writes them to the engine. cmdUI, called through updateUI, reads the current
 * chart back through getChartType and highlights the matching button pair. The mbSheet flag, fixed
 * in the constructor, picks the engine calls throughout: IGetAllChartInfo and ISheetInsertAllChart
 * for sheets, IGetBwpChart and ISetBwpChart otherwise.
 */
package com.privenex.polarisoffice5.panel;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

public class EditPanelChartChart extends EditPanelContentBase
									implements LocaleChangeListener, IEditPanelTap, E.EV_SHEET_CHART_TYPE, E.EV_CHART_BAR_TYPE, E.EV_DOCEXTENSION_TYPE, 
									E.EV_SHEET_CHART_SERIES, E.EV_SHEERT_CHART_DIMENSIONS, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_CHART_AXIS ,
									E.EV_SHEET_COLUMN_SUB_CHART_TYPE, E.EV_SHEET_BAR_SUB_CHART_TYPE, E.EV_SHEET_PIE_SUB_CHART_TYPE, E.EV_SHEET_AREA_SUB_CHART_TYPE, 
									E.EV_SHEET_LINE_SUB_CHART_TYPE, E.EV_SHEET_SCATTER_SUB_CHART_TYPE, E.EV_SHEET_RADAR_SUB_CHART_TYPE,
									E.EV_SHEET_DOUGHNUT_SUB_CHART_TYPE, E.EV_SHEET_SURFACE_SUB_CHART_TYPE
{
	/**
	 * True only when the activity reports document type 2; every listener and cmdUI branches on
	 * it.
	 */
	private boolean mbSheet = false;
	
	/**
	 * Indices 0..19 are the portrait buttons and 20..39 the landscape buttons for the same chart
	 * types, so a landscape button is always at portrait index + 20; selectedBtnNum and
	 * getChartType's results index into this order.
	 */
	final int []	ButtonID =
		{ 
				R.id.ico_insert_chart_01,
				R.id.ico_insert_chart_02,
				R.id.ico_insert_chart_03,
				R.id.ico_insert_chart_04,
				R.id.ico_insert_chart_05,
				R.id.ico_insert_chart_06,
				R.id.ico_insert_chart_07,
				R.id.ico_insert_chart_08,
				R.id.ico_insert_chart_09,
				R.id.ico_insert_chart_10,
				R.id.ico_insert_chart_11,
				R.id.ico_insert_chart_12,
				R.id.ico_insert_chart_13,
				R.id.ico_insert_chart_14,
				R.id.ico_insert_chart_15,
				R.id.ico_insert_chart_16,
				R.id.ico_insert_chart_17,
				R.id.ico_insert_chart_18,
				R.id.ico_insert_chart_19,
				R.id.ico_insert_chart_20,
				R.id.ico_insert_chart_01_land,      
				R.id.ico_insert_chart_02_land,
				R.id.ico_insert_chart_03_land,      
				R.id.ico_insert_chart_04_land,
				R.id.ico_insert_chart_05_land,      
				R.id.ico_insert_chart_06_land,
				R.id.ico_insert_chart_07_land,      
				R.id.ico_insert_chart_08_land,
				R.id.ico_insert_chart_09_land,      
				R.id.ico_insert_chart_10_land,
				R.id.ico_insert_chart_11_land,      
				R.id.ico_insert_chart_12_land,
				R.id.ico_insert_chart_13_land,      
				R.id.ico_insert_chart_14_land,
				R.id.ico_insert_chart_15_land,      
				R.id.ico_insert_chart_16_land,
				R.id.ico_insert_chart_17_land,      
				R.id.ico_insert_chart_18_land,
				R.id.ico_insert_chart_19_land,      
				R.id.ico_insert_chart_20_land
		};


	
	/**
	 * Portrait index (0..19) of the last clicked chart button; an unknown id leaves it unchanged,
	 * so the previous button is highlighted again.
	 */
	private int selectedBtnNum = 0;
	
	/**
	 * Title TextView
	 */
	private TextView mTitleType = null;
	private TextView mTitleData = null;
	
	private Button mChangeColrow = null;
	
	/**
	 * Sheet TextView
	 */
	private TextView mShowData = null;
	
	/**
	 * Sheet CheckBox
	 */
	private CheckBox mCheckShowData = null;
	
	/*
	 * Chart type button layouts (portrait / landscape)
	 * */
	private LinearLayout mLChartTypePortrait = null;
	private LinearLayout mLChartTypeLandscape = null;
	
	/**
	 * mbSheet must be set before initUI, because initUI hides the sheet-only widgets based on it;
	 * the subtitles are registered afterwards because initUI assigns mTitleType and mTitleData.
	 */
	public EditPanelChartChart(EvBaseViewerActivity ebva, int layoutID)
	{
		super(ebva, layoutID);
		if( ebva.getDocType() == 2 )
			mbSheet = true;
		initUI();
		mEditScrollView.addSubTitle(mTitleType);
		mEditScrollView.addSubTitle(mTitleData);
	}

	/**
	 * Portrait and landscape ids share a case, so both give identical values; for example
	 * ico_insert_chart_06 gives main 5, bar 1, sub 2, dimension 0 and index 5, and an unmatched id
	 * falls back to main 0, sub 1, bar 3, dimension 0.
	 */
	private View.OnClickListener btnClickListenr = new View.OnClickListener(){

		public void onClick(View v)
		{
			int nMainType = 0;
			int nSubType = 1;
			int nDimension = 0;
			int nBarType = 3;
			switch(v.getId())
			{
			case R.id.ico_insert_chart_01:
			case R.id.ico_insert_chart_01_land:
				nMainType = 0;
				nBarType = 0;
				nSubType = 1;
				selectedBtnNum = 0;
				break;
			case R.id.ico_insert_chart_02:
			case R.id.ico_insert_chart_02_land:
				nMainType = 0;
				nBarType = 1;
				nSubType = 2;
				selectedBtnNum = 1;
				break;
			case R.id.ico_insert_chart_03:
			case R.id.ico_insert_chart_03_land:
				nMainType = 1;
				nBarType = 0;
				nSubType = 1;
				selectedBtnNum = 2;
				break;
			case R.id.ico_insert_chart_04:
			case R.id.ico_insert_chart_04_land:
				nMainType = 1;
				nBarType = 1;
				nSubType = 2;
				selectedBtnNum = 3;
				break;
			case R.id.ico_insert_chart_05:
			case R.id.ico_insert_chart_05_land:
				nMainType = 2;
				nBarType = 3;
				nSubType = 1;
				selectedBtnNum = 4;
				break;
			case R.id.ico_insert_chart_06:
			case R.id.ico_insert_chart_06_land:
				nMainType = 5;
				nBarType = 1;
				nSubType = 2;
				selectedBtnNum = 5;
				break;
			case R.id.ico_insert_chart_07:
			case R.id.ico_insert_chart_07_land:
				nMainType = 5;
				nBarType = 3;
				nSubType = 1;
				selectedBtnNum = 6;
				break;
			case R.id.ico_insert_chart_08:
			case R.id.ico_insert_chart_08_land:
				nMainType = 3;
				nBarType = 0;
				nSubType = 4;
				selectedBtnNum = 7;
				break;
			case R.id.ico_insert_chart_09:
			case R.id.ico_insert_chart_09_land:
				nMainType = 4;
				nBarType = 3;
				nSubType = 1;
				selectedBtnNum = 8;
				break;
			case R.id.ico_insert_chart_10:
			case R.id.ico_insert_chart_10_land:
				nMainType = 7;
				nBarType = 3;
				nSubType = 1;
				selectedBtnNum = 9;
				break;
			case R.id.ico_insert_chart_11:
			case R.id.ico_insert_chart_11_land:
				nMainType = 6;
				nBarType = 3;
				nSubType = 1;
				selectedBtnNum = 10;
				break;
			case R.id.ico_insert_chart_12:
			case R.id.ico_insert_chart_12_land:
				nMainType = 0;
				nBarType = 0;
				nSubType = 4;
				nDimension = 1;
				selectedBtnNum = 11;
				break;
			case R.id.ico_insert_chart_13:
			case R.id.ico_insert_chart_13_land:
				nMainType = 0;
				nBarType = 1;
				nSubType = 5;
				nDimension = 1;
				selectedBtnNum = 12;
				break;
			case R.id.ico_insert_chart_14:
			case R.id.ico_insert_chart_14_land:
				nMainType = 1;
				nBarType = 0;
				nSubType = 4;
				nDimension = 1;
				selectedBtnNum = 13;
				break;
			case R.id.ico_insert_chart_15:
			case R.id.ico_insert_chart_15_land:
				nMainType = 1;
				nBarType = 1;
				nSubType = 5;
				nDimension = 1;
				selectedBtnNum = 14;
				break;
			case R.id.ico_insert_chart_16:
			case R.id.ico_insert_chart_16_land:
				nMainType = 2;
				nBarType = 3;
				nSubType = 2;
				nDimension = 1;
				selectedBtnNum = 15;
				break;
			case R.id.ico_insert_chart_17:
			case R.id.ico_insert_chart_17_land:
				nMainType = 5;
				nBarType = 1;
				nSubType = 5;
				nDimension = 1;
				selectedBtnNum = 16;
				break;
			case R.id.ico_insert_chart_18:
			case R.id.ico_insert_chart_18_land:
				nMainType = 5;
				nBarType = 3;
				nSubType = 4;
				nDimension = 1;
				selectedBtnNum = 17;
				break;
			case R.id.ico_insert_chart_19:
			case R.id.ico_insert_chart_19_land:
				nMainType = 3;
				nBarType = 0;
				nSubType = 7;
				nDimension = 1;
				selectedBtnNum = 18;
				break;
			case R.id.ico_insert_chart_20:
			case R.id.ico_insert_chart_20_land:
				nMainType = 8;
				nBarType = 3;
				nSubType = 1;
				nDimension = 1;
				selectedBtnNum = 19;
				break;
			default:
				break;
			}
	
			//	이전에 선택된 ChartType 지우기
			for( int i = 0 ; i < ButtonID.length ; i++ )
				((ImageButton)findViewById(ButtonID[i])).setSelected(false);			
			
			//	현재 선택된 ChartType Main Set
			if( (ImageButton)findViewById(ButtonID[selectedBtnNum]) != null)
				((ImageButton)findViewById(ButtonID[selectedBtnNum])).setSelected(true);

			//	현재 선택된 ChartType Sub Set
			if( (ImageButton)findViewById(ButtonID[selectedBtnNum+20]) != null)
				((ImageButton)findViewById(ButtonID[selectedBtnNum+20])).setSelected(true);
			
			// Sends all four values; the sheet path only uses MainType and nSubType, the other
			// path only MainType, nBarType and nDimension.
			setChartType(nMainType, nSubType, nBarType, nDimension);
		}
	};	

	/**
	 * Handles the row/column swap button and clicks on the show-data checkbox.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener()
	{
		public void onClick(View v) 
		{
			switch( v.getId() )
			{
			case R.id.chartChangeRowCol:
				if( mbSheet )
				{
					// Both structures are read fresh on each click, so the swap starts from the
					// engine's current chart and current cell selection.
					EV.GUI_SHEET_ALL_CHART_EVENT ChartInfo = mEbva.mEvInterface.IGetAllChartInfo();
					EV.SHEET_CELL_INFO CellInfo = mEbva.mEvInterface.IGetCellInfo();
					

		            // Flips series orientation: 1 becomes 0, and any other value becomes 1.
		            if( ChartInfo.nSeriesIn == 1 )
		                ChartInfo.nSeriesIn = 0;
		            else
		                ChartInfo.nSeriesIn = 1;
		            // Re-inserts the chart with only nSeriesIn changed, over the currently
		            // selected range rather than the chart's stored range.
		            mEbva.mEvInterface.ISheetInsertAllChart(ChartInfo.nMainType, ChartInfo.nSubType, CellInfo.tSelectedRange, ChartInfo.nSeriesIn,
		            		ChartInfo.szTitle, ChartInfo.szXAxis, ChartInfo.szYAxis, ChartInfo.nLegend, ChartInfo.nChartStyle, ChartInfo.bExternData, ChartInfo.bPlotVisOnly);
				}
				else
					mEbva.mEvInterface.ISetPPTChartRowColChange();
			break;
			// Only the non-sheet path acts here, inverting bPlotVisOnly; on sheets the checkbox
			// change is handled by mCheckListner instead.
			case R.id.checkShowDataHideCell:
				if( !mbSheet )
				{
					EV.BWP_CHART aChart = EvInterface.getInterface().IGetBwpChart();
					mEbva.mEvInterface.ISetPPTChartShowHideData(!aChart.bPlotVisOnly );
				}
				break;
			}
		}
	};
	
	/**
	 * Runs on every checked-state change, including one caused by setChecked in cmdUI, and
	 * rewrites the title info with only the fifth argument replaced by !isChecked.
	 */
	private CompoundButton.OnCheckedChangeListener mCheckListner = new CompoundButton.OnCheckedChangeListener()
	{
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{	
			EV.GUI_SHEET_CHART_TITLEINFO_EVENT charttitleinfo = mEbva.mEvInterface.IGetChartTitleInfo();
			mEbva.mEvInterface.IChartTitleInfo(charttitleinfo.nChart, charttitleinfo.nChartStyle, charttitleinfo.bShowTitle, 
					charttitleinfo.bShowPlotBorder, !isChecked, charttitleinfo.bShowChartBorder);
		}
	};
	
	/**
	 * Passes the single separator line to Utils.setSeparateLine for styling.
	 */
	private void createSeparateView()
	{	
		ArrayList<View> lineList = new ArrayList<View>();
		lineList.add(findViewById(R.id.separate_line_01));
		Utils.setSeparateLine(this.getContext(),lineList);
	}
	
	/**
	 * 차트 타입.
	 * @return 차트 타입 번호.
	 */
	public int getChartType()
	{
		// Works backwards from the engine's chart state to a ButtonID index 0..19, the inverse of
		// the click mapping, or returns -1 when no chart is available or no case matches.
		int 		nResult = -1;
		int 		nChartType = 0;
		EV.BWP_CHART 	aChart = null;
		int 		nBarType = 0;
		int 		nDimension = 0;
		if( !mbSheet )
		{
			aChart 		= EvInterface.getInterface().IGetBwpChart();
			if( aChart == null )
				return nResult;
			else
			{
				nChartType 	= aChart.nChartType;
				nDimension	= aChart.nDimension;
				nBarType	= aChart.nBarType;
			}			
		}
		else
		{
			// On sheets the dimension is never read, so it stays 0, and the sub type alone
			// distinguishes the 2D and 3D buttons.
			EV.GUI_SHEET_ALL_CHART_EVENT ChartInfo = getChartInfo();
			if( ChartInfo == null )
				return nResult;
			else
			{
				// Sheet: sub type is kept in nBarType
				nChartType 		= ChartInfo.nMainType;
				// Stored in nBarType so both paths can share the switch below.
				nBarType		= ChartInfo.nSubType;
			}
		}
		
		// Example: sheet main 0 with sub 4 gives 11, the button whose click sends main 0, sub 4;
		// non-sheet main 0 with dimension 1 and bar 0 also gives 11.
		switch( nChartType )
		{
			case 0:
			{
				if(!mbSheet)
				{
					if(nDimension == 1 )
					nResult = nBarType == 0 ? 11 : 12; 
					else
						nResult = nBarType == 0 ? 0 : 1; 
				}
				else
				{
					// Sub types other than the listed ones leave nResult at -1, so no button is
					// highlighted.
					switch(nBarType)
					{
					case 1 :
						nResult = 0;
						break;
					case 2 :
						nResult = 1;
						break;
					case 4 :
						nResult = 11;
						break;
					case 5 :
						nResult = 12;
						break;
					}
				}
				break;
			}
			case 1:
			{
				if(!mbSheet)
				{
					if(nDimension == 1 )
						nResult = nBarType == 0 ? 13 : 14; 
					else
						nResult = nBarType == 0 ? 2 : 3; 
				}
				else
				{
					switch(nBarType)
					{
					case 1 :
						nResult = 2;
						break;
					case 2 :
						nResult = 3;
						break;
					case 4 :
						nResult = 13;
						break;
					case 5 :
						nResult = 14;
						break;
					}
				}
				break;
			}
			// Pie: non-sheet uses dimension, sheet uses sub 1 for index 4 and sub 2 for index 15.
			case 2:
			{
				if(!mbSheet)
				{
					if(nDimension == 1 )
						nResult = 15;
					else
						nResult = 4;
				}
				else
				{
					switch(nBarType)
					{
					case 1 : 
						nResult = 4;
						break;
					case 2 : 
						nResult = 15;
						break;
					}
				}
				break;
			}
			// Line: sheet sub 4 and 7 match the sub types sent by buttons 08 and 19.
			case 3:
			{
				if(!mbSheet)
				{
					if(nDimension == 1 )
						nResult = 18;
					else
						nResult = 7;
				}
				else
				{
					switch(nBarType)
					{
					case 4 : 
						nResult = 7;
						break;
					case 7 :
						nResult = 18;
						break;
					}
				}
				break;
			}
			// Main type 4 always maps to index 8, whatever the sub type or dimension.
			case 4:
			{
				nResult = 8;
				break;
			}
			case 5:
			{
				// Non-sheet area charts use bar 3 for indices 6/17 and any other bar type for
				// 5/16.
				if(!mbSheet)
				{
					if(nDimension == 1 )
						nResult = nBarType == 3 ? 17 : 16;
					else
						nResult = nBarType == 3 ? 6 : 5;
				}
				else
				{
					// On sheets sub 1 maps to 6 and sub 2 to 5, matching buttons 07 and 06, which
					// send those sub types.
					switch(nBarType)
					{
					case 1 : 
						nResult = 6;
						break;
					case 2 : 
						nResult = 5;
						break;
					case 4 : 
						nResult = 17;
						break;
					case 5 : 
						nResult = 16;
						break;
					}
				}
				break;
			}
	        // Main types 6, 7 and 8 each have one button; any other main type, such as 10, leaves
	        // -1.
	        case 6:
	        {
				nResult = 10;
				break;
	        }
	        case 7:
	        {
	        	nResult = 9;
				break;
	        }
	        case 8:
	        {
	        	nResult = 19;
				break;
	        }
		}
		return nResult;
	}

	/**
	 * Chooses the visible button layout and wires listeners; buttons in both layouts get the click
	 * listener, whichever is shown.
	 */
	public void initUI()
	{
		mLChartTypePortrait = (LinearLayout)findViewById(R.id.chart_type_portait);
		mLChartTypeLandscape = (LinearLayout)findViewById(R.id.chart_type_landscape);

		// These defaults are overwritten straight away by the orientation check below.
		int ButtonLayoutVisibility = View.GONE;
		mLChartTypeLandscape.setVisibility(ButtonLayoutVisibility);
		mLChartTypePortrait.setVisibility(View.VISIBLE);
		
		// Tablets always use the portrait layout; phones switch by the current orientation.
		if(MyApplication.getIsPad() || getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
		{
			mLChartTypeLandscape.setVisibility(View.GONE);
			mLChartTypePortrait.setVisibility(View.VISIBLE);
		}
		else
		{
			mLChartTypeLandscape.setVisibility(View.VISIBLE);
			mLChartTypePortrait.setVisibility(View.GONE);
		}
				
		// Every id in ButtonID must exist in the inflated layout, or the cast result is null and
		// setOnClickListener throws.
		for( int i = 0 ; i < ButtonID.length ; i++ )
		{
			((ImageButton)findViewById(ButtonID[i])).setOnClickListener(btnClickListenr);
		}
		
		mTitleType = (TextView) findViewById( R.id.anchor_chart_type );		
		mTitleData = (TextView) findViewById( R.id.anchor_chart_data );		
		
		/**
		 * Sheet TextView
		 */
		mShowData = (TextView) findViewById( R.id.chartShowDataHideCell );
		
		mChangeColrow = (Button) findViewById( R.id.chartChangeRowCol );
		mChangeColrow.setOnClickListener( mClickListener );
		
		/**
		 * Sheet CheckBox
		 */
		mCheckShowData = (CheckBox) findViewById( R.id.checkShowDataHideCell);
		mCheckShowData.setOnCheckedChangeListener(mCheckListner);
		// The checkbox has both listeners: a click reaches mClickListener and the state change
		// reaches mCheckListner.
		mCheckShowData.setOnClickListener(mClickListener);
		createSeparateView();
		// Non-sheet documents hide the hidden-cell widgets and their separator and show the margin
		// view instead.
		if( !mbSheet )
		{
			mShowData.setVisibility(View.GONE);
			mCheckShowData.setVisibility(View.GONE);
			findViewById( R.id.checkShowDataHideCellForm ).setVisibility(View.GONE);
			findViewById( R.id.separate_line_01 ).setVisibility(View.GONE);
			findViewById( R.id.linearDocPptMargin).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Refreshes the panel from engine state: clears all 40 buttons, then selects the portrait and
	 * landscape buttons at nResult and nResult + 20.
	 */
	public void cmdUI()
	{
		int nResult = getChartType();
		
		for( int i = 0 ; i < ButtonID.length ; i++ )
			((ImageButton)findViewById(ButtonID[i])).setSelected(false);
		
		if( nResult != -1 )
		{
			((ImageButton)findViewById(ButtonID[nResult])).setSelected(true);	

	        //	현재 선택된 ChartType Sub Set
			if( (ImageButton)findViewById(ButtonID[nResult+20]) != null)
				((ImageButton)findViewById(ButtonID[nResult+20])).setSelected(true);
		}
		
		// Non-sheet: the show-data controls are enabled only when the chart has hidden cells.
		if( !mbSheet )
		{
			EV.BWP_CHART aChart = EvInterface.getInterface().IGetBwpChart();
			CMLog.d("JIWOO" ,"aChart.bExistHideCell = " + aChart.bExistHideCell);
			if( aChart.bExistHideCell )
			{
				mShowData.setEnabled( true );
				mCheckShowData.setEnabled( true );
				// The checkbox is checked when plotting is not limited to visible cells.
				mCheckShowData.setChecked( !aChart.bPlotVisOnly );
			}
			else
			{
				mShowData.setEnabled( false );
				mCheckShowData.setEnabled( false );
				mCheckShowData.setChecked( false );
			}
			// Enabled by default, then disabled only for main type 8 with hidden cells, the same
			// rule setChartType applies.
			mChangeColrow.setEnabled( true );
			
			//	숨겨진 셀이 있을 경우 이 차트 타입은 Row Col 변경 버튼 disable
			if( aChart.bExistHideCell )
				if( aChart.nChartType == 8 )
					mChangeColrow.setEnabled( false );
			
	        //	결합 차트일 때만 Chart 버튼 모두 disable
	        for( int i = 0 ; i < ButtonID.length ; i++ )
	        	((ImageButton)findViewById(ButtonID[i])).setEnabled( aChart.nChartType != 10 );
	        
	        int nSerialCnt = aChart.nSerialCnt;
		}
		else
		{
			// Sheet: mirrors !bPlotVisOnly; if this changes the state, mCheckListner fires and
			// writes the value back to the engine.
			EV.GUI_SHEET_ALL_CHART_EVENT ChartInfo = getChartInfo();
			mCheckShowData.setChecked( !ChartInfo.bPlotVisOnly );
		}
			
	}

	public void setData()
	{
		
	}

	/**
	 * updateType is ignored; every update does a full cmdUI refresh.
	 */
	public void updateUI(int updateType)
	{
		cmdUI();
	}
	
	/**
	 * Writes the chosen type to the engine, with a different set of arguments for each document
	 * kind.
	 */
	public void setChartType(int MainType, int nSubType, int nBarType, int nDimension)
	{
		if( !mbSheet )
		{
			CMLog.d( "EvBaseEditorActivity", "OnEP_Chart_Type = " + MainType );
			EV.BWP_CHART	aBwpChart	= EvInterface.getInterface().IGetBwpChart();
			mChangeColrow.setEnabled( true );
			
			// Row/column swap is disabled when hidden cells exist and the new main type is 8.
			if( aBwpChart.bExistHideCell )
				if( MainType == 8 )
				mChangeColrow.setEnabled( false );
			
			// Only MainType, nDimension and nBarType come from the click; the other arguments are
			// fixed.
			mEbva.mEvInterface.ISetBwpChart(1, MainType, null, null, null, 0, 0, 0, null, null, null, 0, nDimension, nBarType, 0);
		}
		else
		{
			mEbva.mEvInterface.IGetCellInfo();

			EV.GUI_SHEET_ALL_CHART_EVENT ChartInfo = mEbva.mEvInterface.IGetAllChartInfo();
			// Re-inserts using the chart's stored range tRange and its existing settings, changing
			// only the main and sub type.
			mEbva.mEvInterface.ISheetInsertAllChart(MainType, nSubType, ChartInfo.tRange, ChartInfo.nSeriesIn, 
					ChartInfo.szTitle, ChartInfo.szXAxis, ChartInfo.szYAxis, ChartInfo.nLegend, ChartInfo.nChartStyle, ChartInfo.bExternData, ChartInfo.bPlotVisOnly);
		}
	}

	/**
	 * Fetches fresh sheet chart info from the engine on each call; the result is not cached.
	 */
	public EV.GUI_SHEET_ALL_CHART_EVENT getChartInfo()
	{
		return mEbva.mEvInterface.IGetAllChartInfo();
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	protected void onConfigurationChanged(Configuration newConfig)
	{		
		// Applies the same layout rule as initUI, using the new configuration's orientation.
		super.onConfigurationChanged( newConfig );
		CMLog.d("JIWOO","Panel Chart Chart onConfigurationChanged");
		if(MyApplication.getIsPad() || newConfig.orientation==Configuration.ORIENTATION_PORTRAIT)
		{
			mLChartTypeLandscape.setVisibility(View.GONE);
			mLChartTypePortrait.setVisibility(View.VISIBLE);
		}
		else
		{
			mLChartTypeLandscape.setVisibility(View.VISIBLE);
			mLChartTypePortrait.setVisibility(View.GONE);
		}
	}

	/**
	 * Reloads the four localized labels from resources after the base class handles the change.
	 */
	public void onLocaleChanged()
	{
		super.onLocaleChanged();
		mTitleType.setText( R.string.dm_chart_type );
		mTitleData.setText( R.string.dm_chart_data );
		mChangeColrow.setText( R.string.dm_chart_change_rowcol );
		mShowData.setText( R.string.dm_chart_show_hiddencell_data );
	}

	/**
	 * The values match the main-type numbers used in the switches above, for example 0 column, 5
	 * area, 8 surface and 10 combination, which cmdUI disables.
	 */
	public interface EV_SHEET_CHART_TYPE
	{
		int eEV_SHEET_CHART_TYPE_AREA = 5;
		int eEV_SHEET_CHART_TYPE_BAR = 1;
		int eEV_SHEET_CHART_TYPE_BUBBLE = 9;
		int eEV_SHEET_CHART_TYPE_COLUMN = 0;
		int eEV_SHEET_CHART_TYPE_COMBINATION = 10;
		int eEV_SHEET_CHART_TYPE_DOUGHNUT = 6;
		int eEV_SHEET_CHART_TYPE_LINE = 3;
		int eEV_SHEET_CHART_TYPE_NODEFINE = 12;
		int eEV_SHEET_CHART_TYPE_PIE = 2;
		int eEV_SHEET_CHART_TYPE_RADAR = 7;
		int eEV_SHEET_CHART_TYPE_SCATTER = 4;
		int eEV_SHEET_CHART_TYPE_STEP = 11;
		int eEV_SHEET_CHART_TYPE_SURFACE = 8;
	}

}
