/*
 * Shows a sort dialog for the current spreadsheet selection and passes the chosen keys to the
 * spreadsheet engine. On creation it fills mRange with the sort range from the engine, then builds
 * key labels (None, then one per column letter or row number in that range). It wires three key
 * buttons and three order buttons. Tapping a key button swaps the main scroll view for a list of
 * key choices; picking one stores its label index in m_nKey and returns through the back path. The
 * action bar button sends orientation, keys and orders to ISheetSort and closes the screen; a
 * broadcast receiver can also close it.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;
import com.privenex.polarisoffice5.panel.kit.PanelList;

import java.util.ArrayList;

public class SheetSort extends BaseActivity implements EvBaseE.PopupDialogEventType, EvBaseE.EV_ACTIONBAR_EVENT
{
	//Settings Key Index
	public static final int			PRIMARY_KEY				= 0;
	public static final int			SECONDARY_KEY			= 1;
	public static final int			FINAL_KEY				= 2;
	/**
	 * ORIENTATION_LIST and KEY_LIST tag handler messages and adapter types, separate from the slot
	 * indices 0..2 used for the three keys.
	 */
	public static final int			ORIENTATION_LIST		= 3;
	public static final int			KEY_LIST				= 4;
	
	private EvInterface				mEvInterface			= null;	
	/**
	 * Filled in place by IGetSortRange; its column and row bounds drive the key labels and how
	 * many key slots are enabled.
	 */
	EV.RANGE						mRange					= null;
	
	/**
	 * 0 means keys are columns and nonzero means keys are rows; it also indexes nCheckButtons, so
	 * it must stay 0 or 1.
	 */
	private int						m_nSortByRows			= 0;
	/**
	 * Per slot, the order button index (msg.arg1 - 1); a value of 1 makes that slot's key negated
	 * when the sort runs.
	 */
	private int[]					m_nSortKey				= new int[3];		// Primary Key / Secondary Key / Third Key 
	/**
	 * Per slot, an index into items_sortby where 0 is None; by default the primary key is the
	 * first column or row and the others are None.
	 */
	private int[]					m_nKey					= {1, 0, 0};		// Key for Primary Secondary Third Key    
	private int						m_nCurrentKeyIndex		= 0;
	private int						m_nCurrentTypeIndex		= 0;
	/**
	 * Slot (0..2) the key list is editing; the list click handler and the adapter's isEnabled both
	 * read it.
	 */
	private int						save_position			= 0;
	
	private ArrayList<String>		arraylist_orderby		= null;
	String[]						typeItems				= null;
	String[]						items_sortby			= null;
	LinearLayout					m_linear_sort_order		= null;
	LinearLayout					m_linear_sort_orientation = null;
	
	private PanelButtonImage[]		mSortByBtn				= new PanelButtonImage[3];
	private Button[]				mSortKeyBtn				= new Button[3];
	
	private ScrollView				scrollV_sort_main		= null;		
	private PanelList				list_orientation		= null;
	private ArrayList<ImageView>	nCheckButtons			= null;

	private ListView				list_sortDetail			= null;		
	private sheetSortAdapter		adapter_sortDetail			= null;
	
	EV.SHEET_INFO 					m_sSheetInfo 			= null;
	
	private TextView[]				mTextViews				= new TextView[3];
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		
		setContentView(R.layout.sheet_sort_list);
		
		addActionBar();
		
		mEvInterface = EvInterface.getInterface();
		
		mRange = mEvInterface.EV().getRange();
		
		// MakeKeyData and checkEnableSortBtn read mRange later, so it must be filled before
		// startInit runs.
		mEvInterface.IGetSortRange(mRange, 0);
		
		// Compared by CloseActionReceiver so that only close broadcasts carrying the same command
		// finish this screen.
		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
		
    	// close 브로드 캐스트 이벤트 수신을 준비합니다.
    	m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
    	// Unregistered in ctx_onDestroy.
    	Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
		
    	if(savedInstanceState != null)
    	{
	    	// A saved 0 is skipped, which changes nothing because the field already defaults to 0.
	    	if(savedInstanceState.getInt("m_nSortByRows") != 0)
	    		m_nSortByRows = savedInstanceState.getInt("m_nSortByRows");
	    	if(savedInstanceState.getIntArray("m_nKey") != null)
	    		m_nKey = savedInstanceState.getIntArray("m_nKey");
	    	if(savedInstanceState.getIntArray("m_nSortKey") != null)
	    		m_nSortKey = savedInstanceState.getIntArray("m_nSortKey");
    	}
    	
    	// startInit needs mRange and the restored state, because it builds labels from
    	// m_nSortByRows and indexes them with m_nKey.
    	startInit();
    	createSeparateView();
    	makeListView();
	}

	
	@Override
	protected void ctx_onSaveInstanceState(Bundle outState) 
	{
		super.ctx_onSaveInstanceState(outState);
		
		outState.putInt("m_nSortByRows", m_nSortByRows);
		outState.putIntArray("m_nKey", m_nKey);
		outState.putIntArray("m_nSortKey", m_nSortKey);
	}

	
	private void addActionBar() 
	{
		if(mActionTitleBar == null)
		{
			mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 37);
		}
		
		mActionTitleBar.setTitle(R.string.dm_sort);
		
		if(mActionTitleBar.isShow() == false)
			mActionTitleBar.show();
	}
	
	/**
	 * Line Item Drawable 처리
	 */
	private void createSeparateView() 
	{
		// The same divider view is added four times before the list goes to Utils.setSeparateLine.
		ArrayList<View> item = new ArrayList<View>();
		item.add( findViewById(R.id.line_sort_divider) );
		item.add( findViewById(R.id.line_sort_divider) );
		item.add( findViewById(R.id.line_sort_divider) );
		item.add( findViewById(R.id.line_sort_divider) );
		
		Utils.setSeparateLine(this, item);
	}
	
	//[S] ACTION BAR EVENT
	public void actionTitleBarButtonClick() 
	{
		// Negates the label index of each slot whose order choice is 1. For example, primary key
		// column B (index 2) with order 1 is sent as -2, while None (0) stays 0.
		if(m_nSortKey[0] == 1)
			m_nKey[0] = -m_nKey[0];
		if(m_nSortKey[1] == 1)
			m_nKey[1] = -m_nKey[1];
		if(m_nSortKey[2] == 1)
			m_nKey[2] = -m_nKey[2];

		// The orientation argument is inverted: 0 when sorting by rows, 1 when sorting by columns.
		mEvInterface.ISheetSort((m_nSortByRows > 0)?0:1,
								m_nKey[0],
								m_nKey[1],
								m_nKey[2]);
		
		finish();
	}

	public boolean checkRTLDoc() 
	{
		// Fills the engine's sheet info for the current sheet; a positive bArabic selects the
		// right-to-left direction labels.
		m_sSheetInfo 			= mEvInterface.EV().getSheetInfo();
		
		mEvInterface.IGetSheetInfo(m_sSheetInfo, mEvInterface.IGetCurrentSheetIndex());
		return ( m_sSheetInfo.bArabic > 0 ) ? true : false;
	}
	
	public void startInit()
	{
		scrollV_sort_main = ( ScrollView ) findViewById(R.id.ScrollSheetSort);
		list_sortDetail = (ListView) findViewById(R.id.sheetSortList);
		
		list_orientation = (PanelList)findViewById(R.id.sheetOrientationList);
		
		mTextViews[0] = (TextView)findViewById( R.id.sheet_sort_text_primary );
		mTextViews[1] = (TextView)findViewById( R.id.sheet_sort_text_second );
		mTextViews[2] = (TextView)findViewById( R.id.sheet_sort_text_final );
		
		if( checkRTLDoc() ) {
			list_orientation.initializeSheetCellFormatArray(R.layout.sheet_sort_list_orientation,
					2,
					R.array.sort_direction_rtl);
		} else {
			list_orientation.initializeSheetCellFormatArray(R.layout.sheet_sort_list_orientation,
					2,
					R.array.sort_direction);			
		}
		
		list_orientation.addHandler(mHandler, ORIENTATION_LIST);
		
		nCheckButtons = new ArrayList<ImageView>();
		nCheckButtons.add((ImageView)list_orientation.findViewById(R.id.button_01_check));
		nCheckButtons.add((ImageView)list_orientation.findViewById(R.id.button_02_check));
		// The list selection and the check image both come from m_nSortByRows; there are only two
		// check images, so values other than 0 or 1 would fail here.
		list_orientation.setSelection(m_nSortByRows);
		nCheckButtons.get(m_nSortByRows).setSelected(true);
		
		scrollV_sort_main.setVisibility(View.VISIBLE);
		list_sortDetail.setVisibility(View.GONE);
		
		Resources aRes = Activity.getResources(this);
		typeItems = aRes.getStringArray(R.array.sort_type);
		
		// Must run before the key buttons get their text, since m_nKey entries index into this
		// array.
		items_sortby = MakeKeyData();
		
		// Default Image init
		mSortByBtn[0] = ( PanelButtonImage )findViewById(R.id.btn_sort_by1);
		mSortByBtn[0].initImage( 2, true, R.array.drawable_sort_by );
		mSortByBtn[0].setBackgroundResource( R.drawable.btn_sheet_sort_selector );
		mSortByBtn[0].addHandler(mHandler01, PRIMARY_KEY);
		
		mSortByBtn[1] = ( PanelButtonImage )findViewById(R.id.btn_sort_by2);
		mSortByBtn[1].initImage( 2, true, R.array.drawable_sort_by );
		mSortByBtn[1].setBackgroundResource( R.drawable.btn_sheet_sort_selector );
		mSortByBtn[1].addHandler(mHandler01, SECONDARY_KEY);
		
		mSortByBtn[2] = ( PanelButtonImage )findViewById(R.id.btn_sort_by3);
		mSortByBtn[2].initImage( 2, true, R.array.drawable_sort_by );
		mSortByBtn[2].setBackgroundResource( R.drawable.btn_sheet_sort_selector );
		mSortByBtn[2].addHandler(mHandler01, FINAL_KEY);
		
		mSortKeyBtn[0] = (Button)findViewById(R.id.btn_sort_key1);
		mSortKeyBtn[1] = (Button)findViewById(R.id.btn_sort_key2);
		mSortKeyBtn[2] = (Button)findViewById(R.id.btn_sort_key3);
		
		// Set Onclick listener for press key button
		mSortKeyBtn[0].setOnClickListener(onclick_keybtn);
		mSortKeyBtn[1].setOnClickListener(onclick_keybtn);
		mSortKeyBtn[2].setOnClickListener(onclick_keybtn);

		// Restored m_nKey values are used directly as indexes, so they must be smaller than the
		// label count for the current range.
		mSortKeyBtn[0].setText(items_sortby[m_nKey[0]]);
		mSortKeyBtn[1].setText(items_sortby[m_nKey[1]]);
		mSortKeyBtn[2].setText(items_sortby[m_nKey[2]]);
		
		// Runs after the labels are set because checkEnableSortBtn decides by reading the button
		// text.
		checkEnableSortBtn();
	}

	public void makeListView()
	{
		list_orientation.setSelection(m_nSortByRows);	// 위 버튼에 따라서 초기화 해주면 됨.
	}
	
	
	/**
	 * Used when the orientation changes, because old indexes refer to the other axis.
	 */
	private void init_mnKey()
	{
		m_nKey[0] = 1;
		m_nKey[1] = 0;
		m_nKey[2] = 0;
	}
	
	/**
	 * Copies the labels into a new list that backs the key list adapter.
	 */
	public void makelistitem(String[] aitems_sortby)
	{
		String[] rstr_orderby = aitems_sortby;
		int nArrSize = aitems_sortby.length;
		
		arraylist_orderby = new ArrayList<String>();
		for(int i = 0; i < nArrSize; i++)
		{
			arraylist_orderby.add(i, rstr_orderby[i]);	
		}
		
		return;
	}
	
	/**
	 * Returns nCols + 1 labels: index 0 is None, then one label per column or row from the range
	 * start to its end, so a label's index matches the value stored in m_nKey.
	 */
	public String[] MakeKeyData()
	{
		int nCols, nOrg, nEnd, nTemp, rsize = 0;
		String[] rstrS;
		String szColumn;
		String szRow;
		
		if(m_nSortByRows == 0)
		{
			nCols = mRange.nCol2 - mRange.nCol1 + 1;
			nOrg = mRange.nCol1;
			nEnd = mRange.nCol2;
		} else {
			nCols = mRange.nRow2 - mRange.nRow1 + 1;
			// Range rows are zero-based but labels are one-based, so nRow1 = 0 yields "Row 1".
			nOrg = mRange.nRow1 + 1;
			nEnd = mRange.nRow2 + 1;
		}
		nTemp = nCols;
		rstrS = new String[nCols+1];
		
		if(nTemp > 0)
		{
			int i, j;
			char[] szTemp = new char[10];
			
			rstrS[rsize] = Activity.getString(this, R.string.dm_none);
			rsize++;
			for(i = nOrg; i <= nEnd; i++)  
			{
				if(m_nSortByRows == 0)
				{
					// Build the column letters (A, B, ..., Z, AA, ...)
					szTemp[0] = (char) (i % 26 + 'A');
					// Prepends higher-order letters. For i = 27, 27 % 26 gives 'B'; then nTemp =
					// 27/26 - 1 = 0 shifts 'B' right and puts 'A' first, giving "AB"; the next
					// nTemp is -1, so the loop stops.
					for(j = 0, nTemp = i / 26 - 1; nTemp >= 0; nTemp = nTemp / 26 - 1, j++)
					{
						System.arraycopy(szTemp, 0, szTemp, 1, j + 1);
						szTemp[0] = (char) (nTemp % 26 + 'A');
					}
					// trim drops the unused trailing '\0' slots of the 10-char buffer.
					szColumn = Activity.getString(this, R.string.dm_column) + " " + new String(szTemp).trim();
					
					rstrS[rsize] = szColumn;
				} else{
					szRow = Activity.getString(this, R.string.dm_row) + " " + Integer.toString(i);
					
					rstrS[rsize] = szRow;
				}
				rsize++;
			}	
		} else {
			// When the range has no columns or rows, no labels are filled and the keys go back to
			// their defaults.
			m_nKey[0] = 1;
			m_nKey[1] = 0;
			m_nKey[2] = 0;
		}
		
		return rstrS;
	}
	
	@Override
	public void ctx_onBackPressed() 
	{
		// Back from the key list restores the main view and refreshes the three key labels, which
		// the key button click had replaced with order text.
		if(scrollV_sort_main.getVisibility() == View.GONE &&
				list_sortDetail.getVisibility() == View.VISIBLE)
		{
			scrollV_sort_main.setVisibility(View.VISIBLE);
			list_sortDetail.setVisibility(View.GONE);
	
			mSortKeyBtn[0].setText(items_sortby[m_nKey[0]]);
			mSortKeyBtn[1].setText(items_sortby[m_nKey[1]]);
			mSortKeyBtn[2].setText(items_sortby[m_nKey[2]]);
	
			checkEnableSortBtn(); // Enable or disable sort by button
			
			mActionTitleBar.setTitle(R.string.dm_sort);
			
			// The key button click disabled the action bar button while the list was shown; it is
			// enabled again here.
			if(mActionTitleBar.getButton().isEnabled() == false)
				mActionTitleBar.getButton().setEnabled(true);
			
			if(mActionTitleBar.isShow() == false)
				mActionTitleBar.show();
			
		} else {
			checkEnableSortBtn();
			super.ctx_onBackPressed();
		}
	}

	// [S] Variable For Close Receiver
	protected int						mInternalCmdType	= 0;
	private	CloseActionReceiver			m_oCloseReceiver	= null;
	private IntentFilter				m_oCloseFilter		= null;
	
	/**
	 * Finishes only on the matching action and when INTCMD equals this screen's own command, so
	 * screens opened with other commands stay open.
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive(Context context, Intent intent) 
		{
			String szAction = intent.getAction();

			if(szAction != null && szAction.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
			{
				if(intent.getIntExtra("INTCMD", -1) == mInternalCmdType)
				{
					finish();
				}
			}
		}
	}	
	
	/**
	 * 
	 * 언어 변경이 되었을때 발생하는 이벤트를 전달받아 각 컨트롤에 언어를 다시 적용한다.
	 * @brief onLocaleChange
	 * @param nLocale
	 */
	@Override
	public void onLocaleChange(int nLocale) 
	{
		mActionTitleBar.setTitle(R.string.dm_sort);
	}
	
	
	/**
	 * Counts the keys the range offers on the current axis and enables or disables key slots to
	 * fit. With one key, slots 2 and 3 are cleared and disabled if their text reads "None". With
	 * two keys, slot 2 is enabled and slot 3 is disabled under the same text test. With more than
	 * two, all slots are enabled and every order button's selection is set to 0.
	 */
	public void checkEnableSortBtn()
	{
		int nColsNum;
		
		if(m_nSortByRows != 0)
			nColsNum = mRange.nRow2 - mRange.nRow1 + 1;
		else 
			nColsNum = mRange.nCol2 - mRange.nCol1 + 1;
		
		
		if(nColsNum == 1)
		{
			if(mSortKeyBtn[1].getText().equals("None"))
			{
				mSortKeyBtn[1].setText("");
				mSortKeyBtn[1].setEnabled(false);
				
				mSortByBtn[1].clearSelection();
				mSortByBtn[1].setAllEnable( false );
				mTextViews[1].setEnabled(false);
			}
			
			if(mSortKeyBtn[2].getText().equals("None"))
			{
				mSortKeyBtn[2].setText("");
				mSortKeyBtn[2].setEnabled(false);
				
				mSortByBtn[2].clearSelection();
				mSortByBtn[2].setAllEnable( false );
				mTextViews[2].setEnabled(false);
			}			
		} else if(nColsNum == 2){
			if(mSortKeyBtn[2].getText().equals("None"))
			{
				mSortKeyBtn[1].setEnabled(true);
				
				mSortByBtn[1].setAllEnable( true );
				mTextViews[1].setEnabled(true);
				mSortByBtn[1].setSelection(0);
				mSortKeyBtn[2].setText("");
				mSortKeyBtn[2].setEnabled(false);
				
				mSortByBtn[2].setAllEnable( false );
				mTextViews[2].setEnabled(false);
				
				mSortByBtn[2].clearSelection();
			}
		} else if(nColsNum > 2){
			mSortKeyBtn[0].setEnabled(true);
			mSortKeyBtn[1].setEnabled(true);
			mSortKeyBtn[2].setEnabled(true);
			
			mSortByBtn[0].setSelection(0);
			mSortByBtn[1].setSelection(0);
			mSortByBtn[2].setSelection(0);
			
			mSortByBtn[0].setAllEnable( true );
			mSortByBtn[1].setAllEnable( true );
			mSortByBtn[2].setAllEnable( true );
			
			mTextViews[0].setEnabled(true);
			mTextViews[1].setEnabled(true);
			mTextViews[2].setEnabled(true);			
		}
	}

	
	// [E] Variable For Close Receiver

	@Override
	protected void ctx_onDestroy() 
	{
		// Releases drawables and drops pending handler messages before unregistering the close
		// receiver and calling super.
		Utils.unbindDrawables(findViewById(R.id.sheet_sort_list_root_view));
		
		if(mHandler01 != null)
			mHandler01.removeCallbacksAndMessages(null);
		
		if(mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
		
	// receiver			
		if(m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);	
		
		super.ctx_onDestroy();
	}

	
	/**
	 * Receives order button messages: what is the slot (PRIMARY_KEY..FINAL_KEY) and arg1 is the
	 * 1-based choice, stored 0-based.
	 */
	Handler mHandler01 = new Handler() 
	{

		@Override
		public void handleMessage(android.os.Message msg) 
		{
			int nKeyIndex = msg.arg1 - 1;
			
			switch(msg.what)
			{
			case PRIMARY_KEY:
				m_nSortKey[PRIMARY_KEY] = nKeyIndex;
				break;
				
			case SECONDARY_KEY:
				m_nSortKey[SECONDARY_KEY] = nKeyIndex;
				break;
				
			case FINAL_KEY:
				m_nSortKey[FINAL_KEY] = nKeyIndex;
				break;		
				
			}
		}
		
	};
	
	/**
	 * Receives orientation list messages with a 1-based arg1. It moves the check mark, and only
	 * when the axis really changes it rebuilds the labels and resets the keys, since old indexes
	 * name the other axis.
	 */
	Handler mHandler = new Handler() 
	{

		@Override
		public void handleMessage(android.os.Message msg) 
		{
			int nType = msg.arg1 - 1;
			
			for(ImageView check : nCheckButtons)
			{
				if(check != null)
					check.setSelected(false);
			}
			
			// nType must be 0 or 1, the only two check images.
			ImageView rbtns = nCheckButtons.get(nType);
			if(rbtns != null)
				rbtns.setSelected( true );
			
			switch(msg.what)
			{
			case ORIENTATION_LIST:
				
				if(m_nSortByRows != nType)
				{
					m_nSortByRows = nType;
					items_sortby = MakeKeyData();

					init_mnKey();
					
					mSortKeyBtn[0].setText(items_sortby[m_nKey[0]]);
					mSortKeyBtn[1].setText(items_sortby[m_nKey[1]]);
					mSortKeyBtn[2].setText(items_sortby[m_nKey[2]]);
				}
				
				break;
				
			case KEY_LIST:
				break;
			}
			
			// Runs on every message so the slot enabling follows the new axis.
			checkEnableSortBtn();
		}
		
	};
	
	/**
	 * Records which slot is being edited, shows that slot's order label on its button and disables
	 * the action bar button, then opens the key list.
	 */
	View.OnClickListener onclick_keybtn = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			int id = v.getId();

			if(id == R.id.btn_sort_key1 )
			{
				m_nCurrentKeyIndex = m_nKey[0];
				save_position = 0;
				m_nCurrentTypeIndex = m_nSortKey[0];
				
				mSortKeyBtn[0].setText(typeItems[m_nCurrentTypeIndex].toString());
				
				mActionTitleBar.setTitle(R.string.dm_sheet_select_primary_key);
				
				mActionTitleBar.getButton().setEnabled(false);
				
			} else if( id == R.id.btn_sort_key2 ) {
				m_nCurrentKeyIndex = m_nKey[1];
				save_position = 1;
				m_nCurrentTypeIndex = m_nSortKey[1];
				
				mSortKeyBtn[1].setText(typeItems[m_nCurrentTypeIndex].toString());
				
				mActionTitleBar.setTitle(R.string.dm_sheet_select_secondary_key);
				
				mActionTitleBar.getButton().setEnabled(false);
				
			} else if( id == R.id.btn_sort_key3 ) {
				m_nCurrentKeyIndex = m_nKey[2];
				save_position = 2;				
				m_nCurrentTypeIndex = m_nSortKey[2];
				
				mSortKeyBtn[2].setText(typeItems[m_nCurrentTypeIndex].toString());
				
				mActionTitleBar.setTitle(R.string.dm_sheet_select_final_key);
				
				mActionTitleBar.getButton().setEnabled(false);
				
			}
			
			// Builds a fresh adapter from the current labels each time the list opens, so it
			// always matches the current axis.
			if(scrollV_sort_main.getVisibility() == View.VISIBLE &&
					list_sortDetail.getVisibility() == View.GONE)
			{
				scrollV_sort_main.setVisibility(View.GONE);
				list_sortDetail.setVisibility(View.VISIBLE);
				
				items_sortby = MakeKeyData();
				makelistitem(items_sortby);
				
				adapter_sortDetail = new sheetSortAdapter(SheetSort.this, arraylist_orderby, KEY_LIST);
				list_sortDetail.setAdapter(adapter_sortDetail);
				// Highlights the key the slot already holds.
				adapter_sortDetail.setSelectedPosition(m_nKey[save_position]);
				
				list_sortDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
		
					@Override
					public void onItemClick( AdapterView<?> parent, View view, int position, long id ) 
					{
						// The clicked position equals the label index: 0 is None and 1 onward is a
						// column or row.
						m_nCurrentKeyIndex = position;	// 리스트클릭한다면 기존키올때의 인덱스 덮어씌움
						m_nKey[save_position] = m_nCurrentKeyIndex; // index 0:none, 1~:col/row 
						
						adapter_sortDetail.setSelectedPosition(position);
						
						// Goes through ctx_onBackPressed's list branch, which restores the main
						// view and the labels.
						SheetSort.this.onBackPressed();
					}
					
				});
			}
		}
	};
	
	
	/**
	 * Backs the key list; its row enabling depends on save_position and m_nKey in the enclosing
	 * activity.
	 */
	private class sheetSortAdapter extends BaseAdapter
	{
		private ArrayList<String> m_oListItem = new ArrayList<String>();
		private LayoutInflater m_oInflater;
		int selectedPosition = -1;
		int type;

		public sheetSortAdapter(Context context, ArrayList<String> data, int atype) 
		{
			m_oInflater = LayoutInflater.from(context);
			m_oListItem = data;
			type = atype;
		}
		
		@Override
		public int getCount()
		{
			return m_oListItem.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return m_oListItem.size() == 0 ? null : m_oListItem.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}
		
		public void setSelectedPosition(int aselectedPosition)
		{
			selectedPosition = aselectedPosition;

			notifyDataSetChanged();
		}
		
		
		/**
		 * Greys out keys held by the other slots so that a column or row is chosen only once. For
		 * slot 0 the index 0 stays allowed, but for slots 1 and 2 the primary's index is blocked
		 * even when it is 0. Example: with m_nKey = {2,3,0}, editing slot 1 blocks position 2, and
		 * editing slot 0 blocks position 3.
		 */
		@Override
		public boolean isEnabled(int position) 
		{
			if(type == KEY_LIST)
			{
				switch(save_position)
				{
				case 0:
					if((position == m_nKey[1] || position == m_nKey[2]) && position > 0)
						return false;
					else
						return super.isEnabled(position);
				case 1:
					if(position == m_nKey[0] || (position == m_nKey[2] && position > 0))
						return false;
					else
						return super.isEnabled(position);
				case 2:
					if(position == m_nKey[0] || (position == m_nKey[1] && position > 0))
						return false;
					else
						return super.isEnabled(position);
				}
			}
			return super.isEnabled(position);
		}
		
		@Override
		public View getView(int i, View convertView, ViewGroup parent) 
		{
				switch(type)
				{
				case ORIENTATION_LIST:
				{
					Holder holder;
					
					if(convertView == null)
					{
						holder = new Holder();
						convertView = m_oInflater.inflate(R.layout.sheet_sort_item, null);
						holder.txt_orientation = (TextView) citrix.android.view.View.findViewById(convertView, R.id.text_orientationList_item);
						convertView.setTag(holder);
					} else {
						holder = (Holder) convertView.getTag();
					}
					
					if(!isEnabled(i))
						holder.txt_orientation.setTextColor(0xffb3b3b3);
					
					holder.txt_orientation.setText((String) getItem(i));
					
					if(selectedPosition == i)
					{
						convertView.setBackgroundResource(R.drawable.form_list_selected);
					} else {
						convertView.setBackgroundColor(Color.TRANSPARENT);
					}	
					
					break;
				}
				case KEY_LIST:
				{
					Holder holder;
					
					if(convertView == null)
					{
						holder = new Holder();
						convertView = m_oInflater.inflate(R.layout.sheet_sort_detaillist_item, null);
						holder.txt_sortkey = (TextView) citrix.android.view.View.findViewById(convertView, R.id.text_sort_detail);
						holder.sortkeyColors = holder.txt_sortkey.getTextColors();
						convertView.setTag(holder);
					} else {
						holder = (Holder) convertView.getTag();
					}
					
					// Recycled rows may carry the grey color, so enabled rows get back the colors
					// saved when the row was first created.
					if(!isEnabled(i))
						holder.txt_sortkey.setTextColor(0xffb3b3b3);
					else
						holder.txt_sortkey.setTextColor(holder.sortkeyColors);
					
					holder.txt_sortkey.setText((String) getItem(i));
					
					// The selected row gets the pressed background and the selected text state;
					// other rows are reset because views are reused.
					if(selectedPosition == i)
					{
						convertView.setBackgroundResource(R.drawable.bg_pressed);
						holder.txt_sortkey.setSelected(true);
					} else {
						convertView.setBackgroundColor(Color.TRANSPARENT);
						holder.txt_sortkey.setSelected(false);
					}
					
					break;
				}
			}
				
			return convertView;
		}
		
	}
	
	/**
	 * Caches the row views and the original text colors so that getView skips repeated lookups.
	 */
	private class Holder
	{
		TextView txt_orientation;
		TextView txt_sortkey;
		ColorStateList sortkeyColors;
	}
}
