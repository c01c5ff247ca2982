/*
 * Runs a screen where the user picks a table's column count, row count and one of 25 styles, and
 * hands them back to the caller as the activity result. The table layer holds a horizontal column
 * wheel, a vertical row wheel and a draw view that can be touched or dragged to pick a grid size.
 * The style layer holds the style buttons, and mIsStyle records which layer is showing. The
 * wheels, the touch listener, the Handler and onActivityResult all write the shared m_nRow and
 * m_nCol and then push them into the draw view. Confirming through the action bar button returns
 * RESULT_OK, while backing out of the table layer returns RESULT_CANCELED with zero row and
 * column.
 */
package com.privenex.polarisoffice5.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class InsertTableActivity extends BaseActivity implements EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.EV_WHEEL_BUTTON_TYPE
{
	/**
	 * Message what codes handed to each wheel in addHandler; mHandler uses them to tell a column
	 * change from a row change.
	 */
	private static final int SPIN_TYPE_COLS = 1;
	private static final int SPIN_TYPE_ROWS = 2;
	/**
	 * Wheel ranges and the touch grid size used when the draw view's drawing mode is neither 0 nor
	 * 1.
	 */
	private static final int MAX_COLS = 20;
	private static final int MAX_ROWS = 30;
	
	private LinearLayout mStyleLayer;
	private LinearLayout mTableLayer;
	private ImageView mStyleView;

	/**
	 * Current selection, starting at a 2 by 2 table; touch, the wheels, restore and activity
	 * results all overwrite it.
	 */
	private int m_nRow = 2;
	private int m_nCol = 2;
	/**
	 * Style number from 1 to 25, matching btn_style1..btn_style25; at 0 or below, selectStyle
	 * leaves the preview image as it is.
	 */
	private int m_nStyle;
	private WheelButton mColSpin;
	private WheelButtonVertical mRowSpin;
	InsertTableDrawView m_DrawView;
	/**
	 * Filled in initLayer in btn_style1..25 order; selectStyle clears the pressed state of each
	 * entry.
	 */
	private ArrayList<ImageButton> StyleButtonList;

	TouchListenerClass TocuchListener = new TouchListenerClass();
	
	/**
	 * True while the style layer is shown; it is saved so that a recreated screen reopens the same
	 * layer.
	 */
	private boolean mIsStyle = false;
	
	/**
	 * Maps the clicked button to its style number; an id not in the chain keeps the previous
	 * style. Either way it switches back to the table layer and refreshes the preview.
	 */
	public void onStyleClick(View v)
	{
		int id = v.getId();
		if (id == R.id.btn_style1)
			m_nStyle = 1;
		else if (id == R.id.btn_style2)
			m_nStyle = 2;
		else if (id == R.id.btn_style3)
			m_nStyle = 3;
		else if (id == R.id.btn_style4)
			m_nStyle = 4;
		else if (id == R.id.btn_style5)
			m_nStyle = 5;
		else if (id == R.id.btn_style6)
			m_nStyle = 6;
		else if (id == R.id.btn_style7)
			m_nStyle = 7;
		else if (id == R.id.btn_style8)
			m_nStyle = 8;
		else if (id == R.id.btn_style9)
			m_nStyle = 9;
		else if (id == R.id.btn_style10)
			m_nStyle = 10;
		else if (id == R.id.btn_style11)
			m_nStyle = 11;
		else if (id == R.id.btn_style12)
			m_nStyle = 12;
		else if (id == R.id.btn_style13)
			m_nStyle = 13;
		else if (id == R.id.btn_style14)
			m_nStyle = 14;
		else if (id == R.id.btn_style15)
			m_nStyle = 15;
		else if (id == R.id.btn_style16)
			m_nStyle = 16;
		else if (id == R.id.btn_style17)
			m_nStyle = 17;
		else if (id == R.id.btn_style18)
			m_nStyle = 18;
		else if (id == R.id.btn_style19)
			m_nStyle = 19;
		else if (id == R.id.btn_style20)
			m_nStyle = 20;
		else if (id == R.id.btn_style21)
			m_nStyle = 21;
		else if (id == R.id.btn_style22)
			m_nStyle = 22;
		else if (id == R.id.btn_style23)
			m_nStyle = 23;
		else if (id == R.id.btn_style24)
			m_nStyle = 24;
		else if (id == R.id.btn_style25)
			m_nStyle = 25;
		
		mTableLayer.setVisibility(View.VISIBLE);
		mTableLayer.requestFocus();
		// Deferred through post so the wheels and draw view are refreshed on a later UI-thread
		// pass, after the layer becomes visible.
		spinUpdate();
		
		mStyleLayer.setVisibility(View.GONE);
		
		mIsStyle = false;
		mActionTitleBar.setTitle(R.string.dm_table_insert);
		mActionTitleBar.changeType(2);
		
		selectStyle();
	}

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		
        setContentView(R.layout.insert_table);
        
        initLayer();
	}
	
	@Override
	protected void ctx_onDestroy()
	{
		// The wheel, draw view, title bar and handler references are released only when the
		// memory-leak check flag is on, but drawables are unbound in every case.
		if(CMModelDefine.B.USE_CHECK_MEMORYLEAK())
		{
			if(mColSpin != null){
				mColSpin.finalizeWheelButton();
				mColSpin = null;
			}
			
			if(mRowSpin != null){
				mRowSpin.finalizeWheelButtonVertical();
				mRowSpin = null;
			}
			
			if(m_DrawView != null){
				m_DrawView.setOnTouchListener(null);
				m_DrawView = null;
			}
			
			if(mActionTitleBar != null)
			{
				mActionTitleBar.finalizeActionTitleBar();
				mActionTitleBar = null;
			}
	
			TocuchListener = null;
			
			if(mHandler != null)
				mHandler = null;
			
			System.gc();
		}
		
		if(mTableLayer != null){
			Utils.unbindDrawables(mTableLayer.getRootView());
		}
		
		super.ctx_onDestroy();
	}
	
	@Override
	protected void ctx_onSaveInstanceState(Bundle outState)
	{
		outState.putBoolean("mIsStyle", mIsStyle);
		// Column and row are read from the wheels rather than the fields, so what is saved is what
		// the wheels display.
		outState.putInt("m_nCol", mColSpin.getIntData());
		outState.putInt("m_nRow", mRowSpin.getIntData());
		outState.putInt("m_nStyle", m_nStyle);
	}

	@Override
	protected void ctx_onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.ctx_onRestoreInstanceState(savedInstanceState);
		mIsStyle = savedInstanceState.getBoolean("mIsStyle");
		m_nCol = savedInstanceState.getInt("m_nCol");
		m_nRow = savedInstanceState.getInt("m_nRow");
		m_nStyle = savedInstanceState.getInt("m_nStyle");
		
		// Assumes initLayer has already created the wheels and draw view; addActionBar returns
		// early if the bar already exists.
		mColSpin.setData(m_nCol, false);
		mRowSpin.setSelectionDirect(m_nRow);
		m_DrawView.setRowCol(m_nRow, m_nCol, true);
		m_DrawView.invalidate();
		selectStyle();
		addActionBar();
		if( mIsStyle )
		{
			mActionTitleBar.setTitle(R.string.dm_change_style);
			mActionTitleBar.changeType(0);
			mActionTitleBar.show();
			mTableLayer.setVisibility(View.GONE);
			mStyleLayer.setVisibility(View.VISIBLE);
		}
		else
		{
			mActionTitleBar.setTitle(R.string.dm_table_insert);
			mActionTitleBar.changeType(2);
			mActionTitleBar.show();
			
			mStyleLayer.setVisibility(View.GONE);
			mTableLayer.setVisibility(View.VISIBLE);
			spinUpdate();
		}
		
	}
	
	/**
	 * Creates the title bar once; later calls do nothing while mActionTitleBar is non-null.
	 */
	private void addActionBar()
	{
		if( mActionTitleBar != null )
		{
			return;
		}
		mActionTitleBar = new ActionTitleBar(this,R.id.actiontitlebar_layout,2,18);
		mActionTitleBar.setTitle(R.string.dm_table_insert);
		mActionTitleBar.changeActionTitleBarHeight();
		mActionTitleBar.show();
	}
	
	@Override
	protected void ctx_onResume()
	{
		super.ctx_onResume();
	}
	
	@Override
	public void ctx_onBackPressed()
	{
		// Back from the style layer only returns to the table layer and keeps the current style;
		// back from the table layer cancels with row and column 0.
		if( mStyleLayer.getVisibility() == View.VISIBLE )
		{
			mActionTitleBar.setTitle(R.string.dm_table_insert);
			mActionTitleBar.changeType(2);
			
			mStyleLayer.setVisibility(View.GONE);
			mTableLayer.setVisibility(View.VISIBLE);
			
			spinUpdate();
			mIsStyle = false;
		}
		else
		{
			Intent intent = new Intent();
			intent.putExtra("id_inserttable_row", 0);
	        intent.putExtra("id_inserttable_col", 0);
	 		setResult(RESULT_CANCELED, intent);
			super.ctx_onBackPressed();
		}
	}
	
	@Override
	public void onLocaleChange(int nLocale)
	{
		
	}

	@Override
	public void onChangeScreen(int nType)
	{
		if(mActionTitleBar != null)
		{
			// Only screen types 1 and 2 resize the title bar; other types go straight to the base
			// class.
			if(nType == 1 || nType == 2)
			{
				mActionTitleBar.changeActionTitleBarHeight(nType);
			}
		}
		
		super.onChangeScreen(nType);
	}
	
	//Click Change Style Button
	public void onOpenStyle(View view)
	{
		mActionTitleBar.setTitle(R.string.dm_change_style);
		mActionTitleBar.changeType(0);
		
		mTableLayer.setVisibility(View.GONE);
		mStyleLayer.setVisibility(View.VISIBLE);
		mStyleLayer.requestFocus();

		mIsStyle = true;
	}

	@Override
	protected void ctx_onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.ctx_onActivityResult( requestCode, resultCode, data );
		
		// key_wheel_type 0 sets columns and 1 sets rows; other types are ignored. A missing
		// key_value defaults to 0 and is applied as is.
		if( resultCode == RESULT_OK )
		{
			int wheel_type	= data.getIntExtra("key_wheel_type", 0);
			int wheel_value	= data.getIntExtra("key_value", 0);
			
			CMLog.d("#####", "TABLE>onActivityResult: wheel_type: " + wheel_type + "wheel_value: " + wheel_value);
			
			switch(wheel_type)
			{
				case 0:
					m_nCol = wheel_value;
					mColSpin.setData(m_nCol, false);
					m_DrawView.setRowCol(m_nRow, m_nCol, true);
					break;
				case 1:
					m_nRow = wheel_value;
					mRowSpin.setSelectionDirect(m_nRow);
					m_DrawView.setRowCol(m_nRow, m_nCol, true);
					break;
			}
		}
	}
	
	/**
	 * Reads row and column from the wheels, not the fields, so the result matches the visible
	 * wheel values.
	 */
	public void actionTitleBarButtonClick()
	{
		Intent intent = new Intent();
		intent.putExtra("id_inserttable_row", mRowSpin.getIntData());
        intent.putExtra("id_inserttable_col", mColSpin.getIntData());
        intent.putExtra("id_inserttable_style", m_nStyle);
 		setResult(RESULT_OK, intent);
 		
 		finish();
	}
	
	/**
	 * Turns a touch position into a column and row count on a grid sized by the draw view's
	 * drawing mode: 4 by 6 for mode 0, 10 by 15 for mode 1, otherwise 20 by 30. For example, in
	 * mode 0 on a view 400 wide, each cell is 100 pixels, so x = 250 gives 250 / 100 + 1 = 3
	 * columns.
	 */
	class TouchListenerClass implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			boolean result = true;
			float fx, fy;
			fx = event.getX();
			fy = event.getY();
			int width = v.getWidth();
			int height = v.getHeight();
			int drawingCol = m_DrawView.getDrawingCol();
			
			int cellWidth;
			int cellHeight;
			
			if( drawingCol == 0 )
			{
				cellWidth = width / 4;
				cellHeight = height / 6;
			}
			else if( drawingCol == 1 )
			{
				cellWidth = width / 10;
				cellHeight = height / 15;
			}
			else
			{
				cellWidth = width / MAX_COLS;
				cellHeight = height / MAX_ROWS;
			}
			
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
				{
					// Negative coordinates from a drag above or left of the view are clamped to 0,
					// so the smallest result is 1.
					if( fx < 0 )
						fx = 0;
					if( fy < 0 )
						fy = 0;
					
					m_nCol = (int)fx/cellWidth + 1;
					m_nRow = (int)fy/cellHeight + 1;
					
					// Upper clamps keep a drag past the right or bottom edge at the grid's last
					// cell.
					if( drawingCol == 0 )
					{
						if( m_nCol > 4 )
							m_nCol = 4;
						if( m_nRow > 6 )
							m_nRow = 6;
					}
					else if( drawingCol == 1 )
					{
						if( m_nCol > 10 )
							m_nCol = 10;
						if( m_nRow > 15 )
							m_nRow = 15;
					}
					else
					{
						if( m_nCol > MAX_COLS )
							m_nCol = MAX_COLS;
						if( m_nRow > MAX_ROWS )
							m_nRow = MAX_ROWS;
					}
					
					mRowSpin.setSelection(m_nRow);
					mColSpin.setData(m_nCol, true);
					// Passes true for the third argument only on ACTION_UP; down and move events
					// pass false.
					m_DrawView.setRowCol(m_nRow, m_nCol, event.getAction() == MotionEvent.ACTION_UP ? true : false );
				}
					break;
				// Any other action, such as a cancel, is reported as not consumed.
				default:
					result = false;
					break;
			}
			
			return result;
		}
	}
	
	/**
	 * Style n shows drawable mStyle[n - 1]; for example, style 3 uses index 2. It then clears the
	 * pressed state of every style button.
	 */
	public void selectStyle()
	{
		int res;
		if( m_nStyle > 0 )
		{
			res = mStyle[m_nStyle - 1];
			
			mStyleView.setImageResource(res);
		}
		
		for( int i = 0; i < StyleButtonList.size(); i++)
		{
			StyleButtonList.get(i).setPressed(false);
		}
	}

	/**
	 * Pushes m_nCol and m_nRow into both wheels and the draw view on a later UI-thread pass
	 * through post, so values set before layout reach the widgets.
	 */
	private void spinUpdate()
	{
		mTableLayer.post(new Runnable()
		{
			public void run()
			{
				mColSpin.setData(m_nCol, false);
				mRowSpin.setSelectionDirect(m_nRow);
				m_DrawView.setRowCol(m_nRow, m_nCol, true);
			}
		});
	}

	/**
	 * One drawable per style in style order; selectStyle indexes it with m_nStyle - 1.
	 */
	private final int[] mStyle = {R.drawable.ico_insert_table_style_01_selector, R.drawable.ico_insert_table_style_02_selector, R.drawable.ico_insert_table_style_03_selector,
			R.drawable.ico_insert_table_style_04_selector, R.drawable.ico_insert_table_style_05_selector, R.drawable.ico_insert_table_style_06_selector,
			R.drawable.ico_insert_table_style_07_selector, R.drawable.ico_insert_table_style_08_selector, R.drawable.ico_insert_table_style_09_selector,
			R.drawable.ico_insert_table_style_10_selector, R.drawable.ico_insert_table_style_11_selector, R.drawable.ico_insert_table_style_12_selector,
			R.drawable.ico_insert_table_style_13_selector, R.drawable.ico_insert_table_style_14_selector, R.drawable.ico_insert_table_style_15_selector,
			R.drawable.ico_insert_table_style_16_selector, R.drawable.ico_insert_table_style_17_selector, R.drawable.ico_insert_table_style_18_selector,
			R.drawable.ico_insert_table_style_19_selector, R.drawable.ico_insert_table_style_20_selector, R.drawable.ico_insert_table_style_21_selector,
			R.drawable.ico_insert_table_style_22_selector, R.drawable.ico_insert_table_style_23_selector, R.drawable.ico_insert_table_style_24_selector,
			R.drawable.ico_insert_table_style_25_selector};

	/**
	 * Looks up the views, configures both wheels and connects them to mHandler. StyleButtonList
	 * must be filled before selectStyle runs, because selectStyle walks it.
	 */
	private void initLayer()
	{	
		//get table & changeStyle layer
		mTableLayer = (LinearLayout)findViewById(R.id.inserttable_layer);
		mStyleLayer = (LinearLayout)findViewById(R.id.changestyle_layer);
		mStyleView = (ImageView)findViewById(R.id.ImgShapeStyle);
		
        //Col, Row와 관련 코드
		m_DrawView = (InsertTableDrawView)findViewById(R.id.InsertTable_Word_DrawView);

		mColSpin = (WheelButton)findViewById(R.id.InsertTable_Word_Cols);
		mColSpin.initLayout(this, 2, 0);
		mColSpin.setButtonWidth(Utils.dipToPixel(this, 41.5f));
		mRowSpin = (WheelButtonVertical)findViewById(R.id.InsertTable_Word_Rows);
		mRowSpin.initLayout(this, 2, 1);
		mRowSpin.setTitle(R.string.dm_enter_row, 8);
		
		mColSpin.addIntData(1, MAX_COLS, MAX_COLS + 1, 1, 2, -1);
		mColSpin.setTitle(R.string.dm_enter_col, 8);
		// When its value changes, each wheel sends mHandler a message carrying its SPIN_TYPE code.
		mColSpin.addHandler(mHandler, SPIN_TYPE_COLS);
		
		mRowSpin.addIntData(1, MAX_ROWS, MAX_ROWS + 1, 1, 2, -1);
		mRowSpin.setTitle(R.string.dm_enter_row, 8);
		mRowSpin.addHandler(mHandler, SPIN_TYPE_ROWS);
		// Touches on the draw view go to TouchListenerClass, which updates both wheels as well as
		// the drawing.
		m_DrawView.setOnTouchListener(TocuchListener);
		// Style 1 is used when the caller supplies no style_num extra.
		m_nStyle = getIntent().getIntExtra("style_num", 1);
		
		StyleButtonList = new ArrayList<ImageButton>(25);
		ImageButton button;
		button = (ImageButton)findViewById(R.id.btn_style1);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style2);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style3);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style4);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style5);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style6);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style7);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style8);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style9);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style10);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style11);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style12);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style13);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style14);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style15);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style16);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style17);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style18);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style19);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style20);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style21);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style22);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style23);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style24);
		StyleButtonList.add(button);
		button = (ImageButton)findViewById(R.id.btn_style25);
		StyleButtonList.add(button);
		selectStyle();
		
		spinUpdate();
		addActionBar();
		
		// Chooses the visible layer and the title bar's title and type from mIsStyle.
		if( mIsStyle )
		{
			mActionTitleBar.setTitle(R.string.dm_change_style);
			mActionTitleBar.changeType(0);
		
			mTableLayer.setVisibility(View.GONE);
			mStyleLayer.setVisibility(View.VISIBLE);
		}
		else
		{
			mActionTitleBar.setTitle(R.string.dm_table_insert);
			mActionTitleBar.changeType(2);
			
			mStyleLayer.setVisibility(View.GONE);
			mTableLayer.setVisibility(View.VISIBLE);
			spinUpdate();
		}
	}
	
	// 핸들러.. 스핀 변경시.. 그려준다.. Wheel 버튼 타입으로 구분..
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what == SPIN_TYPE_COLS)
            {                   
                m_nCol = mColSpin.getIntData();
                m_DrawView.setRowCol(m_nRow, m_nCol, true);
            }
            else if(msg.what == SPIN_TYPE_ROWS)              
            {
                m_nRow = mRowSpin.getIntData();
                m_DrawView.setRowCol(m_nRow, m_nCol, true);
            }
        }
    };
}
