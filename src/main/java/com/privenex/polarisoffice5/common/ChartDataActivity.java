/*
 * Shows the engine's current chart data as an editable 20-by-20 grid and, when Done is pressed,
 * returns the edited names and values to the caller. ctx_onCreate builds the header row and the
 * cell grid, then fills series names across grid row 1, item names down grid column 1 and values
 * in the block below and to the right. A single EditText edits whichever cell is selected, and
 * each change is copied into that cell. Edits grow mRowCnt and mColCnt and set mbFix. On Done,
 * trailing empty rows and columns are trimmed and the grid is packed into three string-array
 * extras.
 */
package com.privenex.polarisoffice5.common;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class ChartDataActivity extends PLActivity {
	
	// cell view ids are nBaseID + row * 100 + column
	final int nBaseID = 10000;
	/**
	 * Supplies the column letters for the header row and for the cell label built in
	 * setTitleCellInfo.
	 */
	final String mStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	boolean mbPPTChart = true;
	private static final String endl = System.getProperty("line.separator");
	EV.BWP_CHART mBwpChart = null;
	/**
	 * Set by the first edit of any cell; without it ResultOk sets no result and just finishes.
	 */
	boolean mbFix = false;
	/**
	 * Set in ctx_finish so that clicks arriving after the activity has finished are ignored.
	 */
	boolean mbFinish = false;
	EditText mTextInputField = null;
	/**
	 * The currently selected cell; it receives the text typed in mTextInputField.
	 */
	TextView mPrevSelected = null;
	TextView mCellInfoTitle = null;
	TextView mDataTitle = null;
	ImageButton mActivityDoneBtn = null;
	ScrollView2 mScrollView = null;
	
	/**
	 * Counts of item rows and series columns in use, taken from the chart in initData and widened
	 * by edits; -1 until then.
	 */
	int mRowCnt = -1;
	int mColCnt = -1;
	
	@Override
	public void ctx_finish() { 
		super.ctx_finish();
		mBwpChart = null;
		mScrollView = null;
		mbFinish = true;
	}
	
	@Override
	protected void ctx_onPause() { 
		super.ctx_onPause();
		// Hides the soft keyboard only when some view holds focus, since the window token is taken
		// from that view.
		if(getWindow().getCurrentFocus()!=null)
			((InputMethodManager)Activity.getSystemService(ChartDataActivity.this,INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
	}
	
	/**
	 * Scans from the last column leftward and stops at the first column holding any non-empty data
	 * cell; it then scans rows upward within the kept columns the same way. For example, with 3
	 * series and 4 items where column 3 and row 4 are blank, the counts become 2 and 3. If every
	 * cell is empty, both counts fall to 0.
	 */
	private void examineChartData() {
		int ColCntFix = mColCnt;
		int RowCntFix = mRowCnt;
		
		boolean bCheckEmpty = false;
		for(int nCol = ColCntFix-1 ; nCol >= 0 ; nCol--)
		{
			for(int nRow = RowCntFix -1 ; nRow >= 0 ; nRow--)
			{
				TextView mPrevSelected = (TextView) findViewById(nBaseID + (nRow+2)*100 + 2 + nCol);
				if(mPrevSelected == null || mPrevSelected.getText().toString().length() == 0)
					bCheckEmpty = true;
				else
				{
					bCheckEmpty = false;
					break;
				}
			}
			if(bCheckEmpty == true)
				--ColCntFix;
			else
				break;
		}
		
		for(int nRow = RowCntFix - 1 ; nRow >= 0 ; nRow--)
		{
			for(int nCol = ColCntFix-1 ; nCol >= 0 ; nCol--)
			{
				TextView mPrevSelected = (TextView) findViewById(nBaseID + (nRow+2)*100 + 2 + nCol);
				if(mPrevSelected == null || mPrevSelected.getText().toString().length() == 0)
					bCheckEmpty = true;
				else
				{
					bCheckEmpty = false;
					break;
				}
			}
			if(bCheckEmpty == true)
				--RowCntFix;
			else
				break;
		}
		mColCnt = ColCntFix;
		mRowCnt = RowCntFix;
	}
	
	/**
	 * If nothing was edited, or no chart was loaded, no result is set and the activity just
	 * finishes.
	 */
	private void ResultOk()
	{
		Intent intent = new Intent();
		
		if(mBwpChart != null && mbFix)
		{
			examineChartData();
			int ColCntFix = mColCnt;
			int RowCntFix = mRowCnt;
			
			// Blank series names become "col1", "col2" and so on, by position.
			String[] strCol = new String[ColCntFix];
			for( int i= 0 ; i < ColCntFix; i++)
			{
				TextView prevSel = (TextView) findViewById(nBaseID + 102 + i);
				if(prevSel.getText().toString().length() == 0)
					strCol[i] = "col" + Integer.toString(i+1);
				else
					strCol[i] = prevSel.getText().toString();
			}
			intent.putExtra("Serial Name", strCol);
			
			String[] strRow = new String[RowCntFix];
			for( int i= 0 ; i < RowCntFix; i++)
			{	
				TextView prevSel = (TextView) findViewById(nBaseID + (i+2)*100 + 1);
				if(prevSel.getText().toString().length() == 0)
					strRow[i] = "item" + Integer.toString(i+1);
				else
					strRow[i] = prevSel.getText().toString();
			}
			intent.putExtra("Item Name", strRow);
			
			// Values are packed column by column, all items of series 0 first, matching the order
			// initData reads serialData in; blank cells are sent as "0".
			String[] strData= new String[ColCntFix*RowCntFix];
			int total = 0;
			for( int i= 0 ; i < ColCntFix; i++)
			{	
				for(int j = 0 ; j < RowCntFix ; j++)
				{
					TextView prevSel = (TextView) findViewById(nBaseID + (j+2)*100 + 2 + i);
					if(prevSel.getText().toString().length() == 0)
						strData[total] = new String("0");
					else
						strData[total] = prevSel.getText().toString();
					total++;
				}
			}
			intent.putExtra("Serial Data", strData);
			
			setResult(RESULT_OK, intent);
		}
		finish();
	}
	
	OnClickListener ClickName = new OnClickListener()
	{
		public void onClick(View v) 
		{
			if(mbFinish)
				return;
			// Tapping the input field itself only resets its text colour; all other taps select a
			// grid cell.
			if(v.getId() == mTextInputField.getId())
			{
				mTextInputField.setTextColor(Color.BLACK);
			}
			else
			{
				v.setSelected(true);
				// The old cell is still mPrevSelected here, so inputBtnChartData commits any
				// differing input text into the old cell before the selection moves.
				if(mPrevSelected != null && (v.getId() != mPrevSelected.getId()))
				{
					mPrevSelected.setSelected(false);
					if(mPrevSelected.getText().toString().compareTo(mTextInputField.getText().toString()) != 0)
						inputBtnChartData();
				}
				// mPrevSelected is reassigned before setText, so AlertTextWatcher sees equal text
				// and does not treat loading the cell as an edit.
				mPrevSelected = (TextView)v;
				mTextInputField.setText(mPrevSelected.getText());
				mTextInputField.setSelection(0,mTextInputField.getText().length());
				setTitleCellInfo();
				if(mScrollView != null)
					mScrollView.mSelectedView = mPrevSelected;
				CMLog.d("Polarisoffice4", "ChartDataActivity v.getID = " + v.getId());
				// Series-name cells in grid row 1 and item-name cells in grid column 1 get input
				// type 1; every other cell gets the other input type.
				if(v.getId() >= 10102 && v.getId() <= 10120 ||  v.getId() % 100 == 1)
					mTextInputField.setInputType(1);
				else
					mTextInputField.setInputType(12290);
				EvUtil.showIme(mTextInputField);
				mTextInputField.requestFocus();
			}
		}
	};
	
	OnClickListener ClickBtn = new OnClickListener()
	{
		public void onClick(View v){
			if(v.getId() == R.id.activie_done_button)
				ResultOk();
		}
	};

	/**
	 * Commits the input text into the selected cell and widens the used area to include it. For
	 * example, id 10305 gives tempSel 305, so mRowCnt is raised to at least 2 and mColCnt to at
	 * least 4. Name cells widen only one axis, because the other term works out to 0.
	 */
	final void inputBtnChartData()
	{
		if(mPrevSelected != null)
		{
			mPrevSelected.setText(mTextInputField.getText().toString());
			mPrevSelected.setGravity(Gravity.LEFT);
			mPrevSelected.setGravity(Gravity.CENTER);
			CMLog.d("Polarisoffice4", "mPrevSelected.getWidth() = " + mPrevSelected.getWidth());
			CMLog.d("Polarisoffice4", "mPrevSelected.getHeight() = " + mPrevSelected.getHeight());
			
			int tempSel =  mPrevSelected.getId() - nBaseID;
			if( mRowCnt < tempSel/100 -1)
				mRowCnt = tempSel/100 -1 ;
			if( mColCnt < tempSel%100 -1)
				mColCnt = tempSel%100 -1 ;
			
			mbFix = true;
		}
	}

	/**
	 * Converts density-independent pixels to whole pixels for the current display, truncating any
	 * fraction; at density 2, 73.33 dp becomes 146.
	 */
	private int dipToInt (float dpValue ){
		DisplayMetrics metrics = Activity.getResources(ChartDataActivity.this).getDisplayMetrics();
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
	}
	
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		if(CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);
		setContentView(R.layout.chart_data);
		mScrollView = (ScrollView2)findViewById(R.id.scrollChartView);
		mDataTitle = (TextView)findViewById(R.id.data_sheet_title);
		mTextInputField = (EditText)findViewById(R.id.editText1);
		mCellInfoTitle = (TextView)findViewById(R.id.data_sheet_cellinfo);
		mActivityDoneBtn = (ImageButton)findViewById(R.id.activie_done_button);
		
		mActivityDoneBtn.setEnabled(true);
		mActivityDoneBtn.setOnClickListener(ClickBtn);
		
		
		// On the keyboard's Done action, the typed text is committed and the selection moves on
		// before the cell label is refreshed, so the label names the new cell.
		mTextInputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				
				boolean handled = false;
			    if (actionId == EditorInfo.IME_ACTION_DONE) {
			    	inputBtnChartData();
			    	
			    	moveNextCell();
			    	setTitleCellInfo();
			    	
			        handled = true;
			    }
			    return handled;
			}
		});
		
		mbPPTChart = getIntent().getBooleanExtra("PPT_CHART", true);
		TableLayout tl = (TableLayout)findViewById(R.id.TableGrid);
		
		// The grid must exist before initData, because initData finds cells by id and reads the
		// initial selection set by initRowColumn.
		initHeader(tl);
		initRowColumn(tl);
		initData();
		// The initial selection is the first series-name cell, so plain text input is used.
		mTextInputField.setInputType(1);
		mCellInfoTitle.requestFocus();
		// The watcher is attached only after initData, so filling the grid and the input field
		// does not set mbFix.
		mTextInputField.addTextChangedListener(new AlertTextWatcher());
		
		mTextInputField.setOnClickListener(ClickName);
	}
	@Override
	protected void ctx_onDestroy() {
		
		if(mScrollView != null)
		{
			Utils.unbindDrawables(mScrollView.getRootView());
			
		}
		super.ctx_onDestroy();
	}	
	/**
	 * Moves the selection to the next non-empty cell after the current one, reading along the row.
	 * Past column mColCnt+2, it jumps to column 1 of the next row; for id 10305 that is
	 * 10305+101-5 = 10401. Past row mRowCnt+1, it wraps to the disabled corner 10101, which is
	 * redirected to 10102, and result ends the loop. If a looked-up id has no view, the selection
	 * stays where it is.
	 */
	void moveNextCell(){
		TextView nextSel = (TextView) findViewById(mPrevSelected.getId() +1);
		int nSel = 1;
		int result = 0;
		if(nextSel != null)
		{
			while(nextSel.getText().toString().length() == 0 && result == 0)
			{
				nextSel = (TextView) findViewById(mPrevSelected.getId() +nSel);
				if(nextSel == null)
				{
					return;
				}
				
				if((mPrevSelected.getId() +nSel) % 100 > mColCnt + 2)
				{
					nextSel = (TextView) findViewById( mPrevSelected.getId() + 101 - mPrevSelected.getId() % 100);
				}
				
				if(nextSel == null)
				{
					return;
				}
				if(nextSel.getId()/100 % 100 > mRowCnt + 1)
				{
					nextSel = (TextView) findViewById(nBaseID + 101);
					result = ++nSel;
				}
				
				if(nextSel.getId() == nBaseID + 101)
				{
					nextSel = (TextView) findViewById(nBaseID + 102);
				}
				nSel++;
			}
			mPrevSelected.setSelected(false);
			mPrevSelected = nextSel;
			mPrevSelected.setSelected(true);
			mTextInputField.setText(mPrevSelected.getText());
			mTextInputField.setSelection(0,mTextInputField.getText().length());
			
			if(nextSel.getId() >= 10102 && nextSel.getId() <= 10120 ||  nextSel.getId() % 100 == 1)
				mTextInputField.setInputType(1);
			else
				mTextInputField.setInputType(12290);
			EvUtil.showIme(mTextInputField);
		}
		
	}
	
	/**
	 * Builds one header row of 20 cells without ids: a narrow blank corner cell, then the letters
	 * A to S, matching the letters used in setTitleCellInfo.
	 */
	private void initHeader(TableLayout aTl){
		TableRow tr = new TableRow(this);
		for(int i =0 ; i < 20 ; i++)
		{
			TextView prevSel;
			prevSel = new TextView(this);
			prevSel.setWidth(dipToInt(50));
			if( i != 0)
				prevSel.setText(mStr.toCharArray(), i-1, 1);
			else
				prevSel.setWidth(dipToInt(30));
			prevSel.setGravity(Gravity.CENTER);
			TableRow.LayoutParams params = new TableRow.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			prevSel.setLayoutParams(params); 
			prevSel.setBackgroundResource(R.drawable.sheet_base_column_bar_bg); 
			prevSel.setTextSize(TypedValue.COMPLEX_UNIT_PT,7);
			prevSel.setTextColor(0xFF797979);
			prevSel.setShadowLayer(0.2f, 0.0f,Activity.getResources(this).getInteger(R.integer.po_shadow_dy_chart_data_activity), Activity.getResources(this).getColor(R.color.po_chart_data_activity_shadow_color));
			tr.addView(prevSel);
		}
		aTl.addView(tr, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	}
	/**
	 * Grid column 0 holds non-clickable row numbers 1 to 20. All other cells are clickable and
	 * focusable and share the ClickName listener. After the rows are added, the corner cell 10101
	 * is disabled and 10102 becomes the first selection.
	 */
	private void initRowColumn(TableLayout aTl){
		TextView prevSel;
		for(int i = 0 ; i < 20 ; i++)
		{
			TableRow tr = new TableRow(this);
			TableRow.LayoutParams params = new TableRow.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tr.setLayoutParams(params);
			tr.setBackgroundColor(0xFFD7D7D7);
			
			for(int j = 0; j < 20 ; j++)
			{
				prevSel = new TextView(this);
				prevSel.setId(nBaseID+ (i+1)*100+j);
				prevSel.setGravity(Gravity.CENTER);
				params = new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 1, 1);
				
				prevSel.setLayoutParams(params);
				if( j == 0)
				{
					prevSel.setTextColor(0xFF797979);
					prevSel.setText(Integer.toString(i+1));
					prevSel.setWidth(dipToInt(23.33f));
					prevSel.setBackgroundColor(0xFFEBEFF5);
					prevSel.setTextSize(TypedValue.COMPLEX_UNIT_PT,7);
					prevSel.setShadowLayer(0.2f, 0.0f,Activity.getResources(this).getInteger(R.integer.po_shadow_dy_chart_data_activity), Activity.getResources(this).getColor(R.color.po_chart_data_activity_shadow_color));
				}
				else
				{
					prevSel.setBackgroundResource(R.drawable.chart_textview_selector);
					prevSel.setOnClickListener(ClickName);
					prevSel.setWidth(dipToInt(73.33f));
					prevSel.setFocusable(true);
					prevSel.setClickable(true);
					
					prevSel.setTextColor(0xFF202020);
					prevSel.setTextSize(TypedValue.COMPLEX_UNIT_PT,7);
				}
				prevSel.setSingleLine(true);
				prevSel.setHeight(dipToInt(24));
				tr.addView(prevSel);
			}
			aTl.addView(tr, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		}
		prevSel = (TextView) findViewById( nBaseID + 101);
		prevSel.setEnabled(false);
		prevSel = (TextView) findViewById( nBaseID + 102);
		mPrevSelected = prevSel;
		mPrevSelected.setSelected(true);
	}
	
	/**
	 * Cells are found by id and checked for null, so chart data beyond the 20-by-20 grid is
	 * skipped, while the running index into serialData still advances.
	 */
	private void initData()
	{
		TextView prevSel;
		mBwpChart = EvInterface.getInterface().IGetBwpChart();
		CMLog.d("HYOHYUN", "initData ItemCnt = " + mBwpChart.nItemCnt + "initData nSerial Cnt = " + mBwpChart.nSerialCnt);
		int total = 0;
		for(int i = 0 ; i < mBwpChart.strSerialName.length ; i++)
		{
			prevSel = (TextView) findViewById( nBaseID + 102 + i);
			if(prevSel != null)
			{
				if(mBwpChart.strSerialName[i] != null)
					prevSel.setText(mBwpChart.strSerialName[i]);
				else
					prevSel.setText("");
			}
		}
		for(int i = 0 ; i < mBwpChart.nItemCnt ; i++)
		{
			prevSel = (TextView) findViewById( nBaseID + (i+2)*100 + 1);
			if(prevSel != null)
			{
				if(mBwpChart.strItemName[i] != null)
					prevSel.setText(mBwpChart.strItemName[i]);
				else
					prevSel.setText("");
			}
		}
		mRowCnt = mBwpChart.nItemCnt;
		mColCnt = mBwpChart.nSerialCnt;
		for(int i = 0 ; i < mBwpChart.nSerialCnt ; i++)
		{
			for(int j = 0; j < mBwpChart.nItemCnt ; j++)
			{
				prevSel = (TextView) findViewById( nBaseID + (j+2)*100 + 2 +i);
				if(prevSel != null)
					prevSel.setText(mBwpChart.serialData[total]);
				total++;
			}
		}
		mTextInputField.setText(mPrevSelected.getText());
		mTextInputField.setSelection(0,mTextInputField.getText().length());
	}
	
	private class AlertTextWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {	}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {	}

		/**
		 * Each keystroke is mirrored into the selected cell and recorded as an edit; an unchanged
		 * value, as when a cell's text is loaded, is ignored.
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(mPrevSelected != null && mPrevSelected.getText().toString().equals(s.toString()))
				return;
			if(mPrevSelected != null)
			{
				mPrevSelected.setText(mTextInputField.getText().toString());
			}
			inputBtnChartData();
		}
	}

	@Override
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.ctx_onKeyDown(keyCode, event);
	}
	
	@Override
	public void onConfigurationChanged (Configuration newConfig) {
		// Reloads the title text from resources when the configuration changes.
		mDataTitle.setText(R.string.dm_data_sheet);
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Builds a label such as " (E3)" from the cell id: for 10305, tempSel%100 = 5 picks the letter
	 * at index 4, and tempSel/100 = 3 gives the row.
	 */
	final void setTitleCellInfo()
	{ 
		String title;
		int tempSel =  mPrevSelected.getId() - nBaseID;
		
		title = " (" + mStr.substring(tempSel%100-1, tempSel%100) + Integer.toString(tempSel/100) +")";
		mCellInfoTitle.setText(title);
	}
}
