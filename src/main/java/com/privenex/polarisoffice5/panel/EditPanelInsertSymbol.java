/*
 * Shows five grids of symbol images, each backed by a pair of resource arrays (images and
 * character codes at matching positions), and inserts the tapped symbol's code into the open
 * document. Every insert goes through insertSymbolChar, which first pushes the character onto a
 * most-recent-first list. That list is kept in parallel with image resource ids, saved as one
 * string under preference key 200, and shown as up to six buttons. For sheet documents the insert
 * call depends on the screen view's object control type. A separate pair of methods reads the
 * current font face and looks for a Gulim face in the document's fonts.
 */
package com.privenex.polarisoffice5.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.SymbolGridView;

import java.util.ArrayList;

public class EditPanelInsertSymbol extends EditPanelContentBase implements LocaleChangeListener, E.EV_MASK_ATT
{
	private final int mGridViewNumber = 5;
	/**
	 * Portrait uses 6 columns; only phones in landscape use 10, because pads get 6 in both
	 * orientations (see setColumns).
	 */
	private final int COLUMN_COUNT_PORT = 6;
	private final int COLUMN_COUNT_LAND = 10;
	/**
	 * Caps the recent list at ten entries, although only the first six ever get a button.
	 */
	private static final int RECENT_MAX = 10;
	/**
	 * Indexed by grid; SymbolTypedArray[i] position j and SymbolWcodeArray[i] position j describe
	 * the same symbol.
	 */
	private TypedArray[] SymbolTypedArray;
	private int[][] SymbolWcodeArray;
	
	GridView[] symbolGridViewArray = null;
	
	EvBaseViewerActivity mEbva = null;
	private int mWcode;
	private SymbolGridAdapter mAdapter1;
	private SymbolGridAdapter mAdapter2;
	private SymbolGridAdapter mAdapter3;
	private SymbolGridAdapter mAdapter4;
	private SymbolGridAdapter mAdapter5;
	
	/**
	 * Parallel with m_RecentRedId: the same index holds one symbol's character and its image id,
	 * and index 0 is the newest.
	 */
	private ArrayList<Character> m_Recent;
	private ArrayList <Integer> m_RecentRedId;
	int[] symbolIDArr1;
	int[] symbolIDArr2;
	int[] symbolIDArr3;
	int[] symbolIDArr4;
	int[] symbolIDArr5;
	private LinearLayout mRecentLayer;
	private ArrayList<ImageButton> m_RecentButton;
	
	public EditPanelInsertSymbol(EvBaseViewerActivity ebva, EditPanelCommand cmd)
	{
		super(ebva, cmd, R.layout.panel_edit_insert_symbol);
		super.setAncherText(R.id.title_symbol_used, R.id.title_symbol, 0, 0, 0);
		super.setAncherTextRes(R.string.dm_symbol_used, R.string.dm_symbol, 0, 0, 0);
		
		mEbva = ebva;
		
		m_Recent = new ArrayList<Character>(RECENT_MAX);
		m_RecentRedId = new ArrayList<Integer>(RECENT_MAX);
		// Order matters: the grids must be found before settingLayout gives them adapters, and
		// readRecent needs SymbolWcodeArray filled by settingLayout because getRedId searches it;
		// setRecentLayer must run before readRecent, which may hide mRecentLayer.
		setGridViewArray();
		
		setDivider();
		setRecentLayer();
		settingLayout(symbolGridViewArray);
		readRecent();
		setColumns();
		
		// Registers both titles and the last three grids with mEditScrollView.
		mEditScrollView.addSubTitle(findViewById(R.id.title_symbol_used));
		mEditScrollView.addSubTitle(findViewById(R.id.title_symbol));
		
		mEditScrollView.addSubTitle(findViewById(R.id.grid_symbol_list_portrait3));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_symbol_list_portrait4));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_symbol_list_portrait5));
	}
	
	private void setGridViewArray()
	{
		symbolGridViewArray = new GridView[mGridViewNumber];
		// The layout must hold SymbolGridView instances at these ids, or the cast throws
		// ClassCastException.
		symbolGridViewArray[0] = (SymbolGridView) findViewById(R.id.grid_symbol_list_portrait1);
		symbolGridViewArray[1] = (SymbolGridView) findViewById(R.id.grid_symbol_list_portrait2);
		symbolGridViewArray[2] = (SymbolGridView) findViewById(R.id.grid_symbol_list_portrait3);
		symbolGridViewArray[3] = (SymbolGridView) findViewById(R.id.grid_symbol_list_portrait4);
		symbolGridViewArray[4] = (SymbolGridView) findViewById(R.id.grid_symbol_list_portrait5);
	}
	
	private void setRecentLayer()
	{
		mRecentLayer = (LinearLayout) findViewById(R.id.symbol_recent_layer);
		mRecentLayer.setVisibility(View.GONE);
		m_RecentButton = new ArrayList<ImageButton>(6);
		
		m_RecentButton.add((ImageButton) findViewById(R.id.symbol_recent_01));
		m_RecentButton.add((ImageButton) findViewById(R.id.symbol_recent_02));
		m_RecentButton.add((ImageButton) findViewById(R.id.symbol_recent_03));
		m_RecentButton.add((ImageButton) findViewById(R.id.symbol_recent_04));
		m_RecentButton.add((ImageButton) findViewById(R.id.symbol_recent_05));
		m_RecentButton.add((ImageButton) findViewById(R.id.symbol_recent_06));
		
		for(int i=0; i<m_RecentButton.size(); i++)
			m_RecentButton.get(i).setOnClickListener(mRecentClick);
	}
	
	private void setDivider()
	{
		ArrayList<View> iconGridDivider = new ArrayList<View>();
		iconGridDivider.add(findViewById(R.id.symbol_divider1));
		iconGridDivider.add(findViewById(R.id.symbol_divider2));
		iconGridDivider.add(findViewById(R.id.symbol_divider3));
		iconGridDivider.add(findViewById(R.id.symbol_divider4));
		
		Utils.setSeparateLine(getContext(), iconGridDivider);
	}
	
	/**
	 * Loads the five image arrays and the five code arrays into fields, wraps each pair in an
	 * adapter and binds it to the grid at the same index of visibleView, which must have at least
	 * five entries.
	 */
	public void settingLayout(final GridView[] visibleView)
	{
		SymbolTypedArray = new TypedArray[mGridViewNumber];
		SymbolTypedArray[0] = getResources().obtainTypedArray(R.array.symbol_grid_list_mark);
		SymbolTypedArray[1] = getResources().obtainTypedArray(R.array.symbol_grid_list_currency);
		SymbolTypedArray[2] = getResources().obtainTypedArray(R.array.symbol_grid_list_shape);
		SymbolTypedArray[3] = getResources().obtainTypedArray(R.array.symbol_grid_list_number);
		SymbolTypedArray[4] = getResources().obtainTypedArray(R.array.symbol_grid_list_etc);

		SymbolWcodeArray = new int[mGridViewNumber][];
		SymbolWcodeArray[0] = getResources().getIntArray(R.array.symbol_grid_list_mark_value);
		SymbolWcodeArray[1] = getResources().getIntArray(R.array.symbol_grid_list_currency_value);
		SymbolWcodeArray[2] = getResources().getIntArray(R.array.symbol_grid_list_shape_value);
		SymbolWcodeArray[3] = getResources().getIntArray(R.array.symbol_grid_list_number_value);
		SymbolWcodeArray[4] = getResources().getIntArray(R.array.symbol_grid_list_etc_value);

		mAdapter1 = new SymbolGridAdapter(getContext(), R.array.symbol_grid_list_mark, SymbolTypedArray[0], SymbolWcodeArray[0]);
		mAdapter2 = new SymbolGridAdapter(getContext(), R.array.symbol_grid_list_currency, SymbolTypedArray[1], SymbolWcodeArray[1]);
		mAdapter3 = new SymbolGridAdapter(getContext(), R.array.symbol_grid_list_shape, SymbolTypedArray[2], SymbolWcodeArray[2]);
		mAdapter4 = new SymbolGridAdapter(getContext(), R.array.symbol_grid_list_number, SymbolTypedArray[3], SymbolWcodeArray[3]);
		mAdapter5 = new SymbolGridAdapter(getContext(), R.array.symbol_grid_list_etc, SymbolTypedArray[4], SymbolWcodeArray[4]);

		visibleView[0].setAdapter(mAdapter1);
		visibleView[1].setAdapter(mAdapter2);
		visibleView[2].setAdapter(mAdapter3);
		visibleView[3].setAdapter(mAdapter4);
		visibleView[4].setAdapter(mAdapter5);

		// One listener serves all five grids; it finds the grid's own adapter through parent.
		// Positions past the code array get code 0 and are ignored: with 12 images and 10 codes,
		// positions 10 and 11 do nothing.
		AdapterView.OnItemClickListener gridListener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				SymbolGridAdapter adapter = (SymbolGridAdapter) parent.getAdapter();
				int shapeID = adapter.getShapeID(position);
				if (shapeID != 0)
				{
					insertSymbolChar(shapeID);
				}
			}
		};

		visibleView[0].setOnItemClickListener(gridListener);
		visibleView[1].setOnItemClickListener(gridListener);
		visibleView[2].setOnItemClickListener(gridListener);
		visibleView[3].setOnItemClickListener(gridListener);
		visibleView[4].setOnItemClickListener(gridListener);
	}
	
	private void insertSymbolChar(int mWcode)
	{
		// Recording happens before insertion and also saves to preferences, so the symbol enters
		// the recent list even when the control type below matches neither branch.
		insertRecent((char)mWcode);
		
		// 시트 문서
		if( mEbva.mDocType == 2 )
		{
			String text = null;
			int nCtrl = mEbva.getScreenView().GetObjCtrlType();
			if( nCtrl == 1 )
			{
				mEbva.mEvInterface.IInputChar(mWcode);
			}
			else if( nCtrl == 6 )
			{
				text = mEbva.mEvInterface.ISheetGetTextBoxText();
				// Appends to the current textbox text and writes all of it back with its length:
				// "ab" plus '€' becomes "ab€" with length 3; a null text yields the single
				// character.
				text = text == null ? ((char)mWcode) + "" : text + ((char)mWcode);

				mEbva.mEvInterface.ISheetSetTextboxText(text, text.length());
			}
		}
		else
		{
			// Non-sheet documents pass the code as the middle argument of ICharInsert.
			mEbva.mEvInterface.ICharInsert(0, mWcode, 0);
		}
		
	}
	
	
	/**
	 * Searches the grids in order and returns the image id of the first matching code; a code in
	 * two grids gets the earlier grid's image, and a code found nowhere yields 0.
	 */
	private int getRedId(int shapeId)
	{
         int id =0;
         for(int i=0;i<SymbolWcodeArray.length;i++)
         {
        	 int len = SymbolWcodeArray[i].length;
             for(int j=0;j<len;j++)
             {
                  if(SymbolWcodeArray[i][j]==shapeId)
                  {
                       id = SymbolTypedArray[i].getResourceId(j, 0);
                       return id;
                  }
             }
         }
         return id;
	}
	
	@Override
	public void cmdUI()
	{
		// Both lists are cleared first because readRecent only appends; the in-memory lists are
		// rebuilt from the stored string each time.
		m_Recent.clear();
		m_RecentRedId.clear();
		m_CurrentFontFace = getCurrentFontFace();
		if(readRecent())
			updataRecentLayer();
	}
	
	public boolean readRecent()
	{
		// 200: 최근 사용 심볼 목록 설정 키
		String storage = RuntimeConfig.getInstance().getStringPreference(mEbva, 200, null);
		CMLog.d("EditPanelInsertShape", "storage : " + storage);
		if(storage != null)
		{
			// Each character of the stored string is one recent symbol, newest first, and its
			// image id is looked up again from the grid arrays.
			for(int i=0; i<storage.length(); i++)
			{
				CMLog.d("EditPanelInsertShape", "m_RecentAdd : " + storage.charAt(i));
				m_Recent.add(storage.charAt(i));
				
				int id = getRedId(storage.charAt(i));
				m_RecentRedId.add(id);
			}
		}
		else
			mRecentLayer.setVisibility(View.GONE);
		
		return (storage != null);
	}
	
	public void writeRecent()
	{
		// An empty list is not written, so this method never clears a stored value.
		if(m_Recent.size() == 0)
			return;

		// Concatenates the characters newest first: ['€', '©'] is saved as "€©".
		String storage = "";
		for(int i=0; i<m_Recent.size(); i++)
			storage += m_Recent.get(i);

		RuntimeConfig.getInstance().setStringPreference(mEbva, 200, storage);
	}
	
	public boolean insertRecent(char data)
	{
		// The int argument picks the remove-by-index overload for both lists; passing an Integer
		// to m_RecentRedId would remove by value instead.
		if(m_Recent.size() >= RECENT_MAX)
		{
			m_Recent.remove(RECENT_MAX - 1);
			m_RecentRedId.remove(RECENT_MAX - 1);
		}
		
		// Trace for a full list with data at index 3: index 9 is dropped, then index 3, then data
		// goes to the front, leaving 9 entries and no duplicate.
		if(m_Recent.contains(data))
		{
			int index = m_Recent.indexOf(data);
			m_Recent.remove(index);
			m_RecentRedId.remove(index);
		}
		
		m_Recent.add(0, data);
		m_RecentRedId.add(0, getRedId(data));
		
		updataRecentLayer();
		writeRecent();
		
		return true;
	}
	
	public void updataRecentLayer()
	{
		if(m_Recent.size() == 0)
			mRecentLayer.setVisibility(View.GONE);
		else
			mRecentLayer.setVisibility(View.VISIBLE);
		
		// Fills the first min(size, 6) buttons; buttons past the list size are not touched here
		// and keep their previous state.
		for(int i=0; i<m_RecentButton.size(); i++)
		{
			if(i < m_RecentRedId.size())
			{
				m_RecentButton.get(i).setVisibility(View.VISIBLE);
				m_RecentButton.get(i).setImageResource(m_RecentRedId.get(i));
			}
		}
	}
	/**
	 * 이미지 버튼 클릭 리스너- 심볼을 추가함
	 */
	View.OnClickListener mRecentClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) 
		{
			// Maps the button id to its position 0–5; an unknown id falls back to 0.
			int idx = 0;
			int id = v.getId();

			if(id == R.id.symbol_recent_01)
				idx = 0;
			else if(id == R.id.symbol_recent_02)
				idx = 1;
			else if(id == R.id.symbol_recent_03)
				idx = 2;
			else if(id == R.id.symbol_recent_04)
				idx = 3;
			else if(id == R.id.symbol_recent_05)
				idx = 4;
			else if(id == R.id.symbol_recent_06)
				idx = 5;

			// Re-inserting through insertSymbolChar also moves this symbol to the front of the
			// recent list.
			char data = m_Recent.get(idx);
			insertSymbolChar(data);
		}
	};
	
    public void setColumns() 
    {
		// The orientation is read through the Activity wrapper's static getResources on mEbva.
		Configuration config = Activity.getResources(mEbva).getConfiguration();
		if( config.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if(MyApplication.getIsPad())
			{
				for ( int i = 0; i < mGridViewNumber; i++ )
					symbolGridViewArray[i].setNumColumns( COLUMN_COUNT_PORT );
			}
			else
			{
				for ( int i = 0; i < mGridViewNumber; i++ )
					symbolGridViewArray[i].setNumColumns( COLUMN_COUNT_LAND );
			}
		}
		else
		{
			for ( int i = 0; i < mGridViewNumber; i++ )
				symbolGridViewArray[i].setNumColumns( COLUMN_COUNT_PORT );
		}
	}
	
	public GridView[] getGridViewArray()
	{
		// Returns the panel's own array, not a copy.
		return symbolGridViewArray;
	}

	// Gulim 폰트 지원을 위한 업무 추가
	String m_CurrentFontFace = null;
	String m_TempFontFace = null;
	/**
	 * The searches in makeTempFontFace scan only indices 0–7 of this array.
	 */
	private String mFixFontSet[] = {"Times New Roman","Arial","Tahoma","Courier New","Verdana","Gulim","Dotum","Batang","굴림","돋움","바탕"};

	// Gulim 폰트가 없다면(?) 임시 폰트로 변환처리한다.
	public boolean makeTempFontFace() {
		// 문서에서 사용하는 폰트 목록
		String[] array = mEbva.mEvInterface.IGetUseFontNames();

		// A case-insensitive search for "Gulim" runs first, then one for "굴림". Each search scans
		// the document's font list, or the fixed list when that is null, and the last match wins
		// and is stored in m_TempFontFace. The method returns false only when neither name
		// matches, and then leaves m_TempFontFace as it was.
		boolean isFind = false;
		boolean result = true;

		// 사용중인 폰트가 없다.(고정 폰트 목록에서 검색처리)
		if ( array == null ) {
			for ( int i = 0; i < 8; i++ ) {
				if ( "Gulim".equalsIgnoreCase(mFixFontSet[i]) ) {
					isFind = true;
					m_TempFontFace = mFixFontSet[i];
				}
			}
		}
		else {
			for ( int i = 0; i < array.length; i++ ) {
				if ( "Gulim".equalsIgnoreCase(array[i]) ) {
					isFind = true;
					m_TempFontFace = array[i];
				}
			}
		}

		// 굴림 폰트가 없다.
		if ( isFind == false ) {
			// 굴림 폰트가 없다. 임시 폰트 목록(mFixFontSet)을 조사해서 "굴림"이란 폰트가 있으면 임시 폰트로 사용
			if ( array == null ) {
				for ( int i = 0; i < 8; i++ ) {
					if ( "굴림".equalsIgnoreCase(mFixFontSet[i]) ) {
						isFind = true;
						m_TempFontFace = mFixFontSet[i];
					}
				}
			}
			else {
				for ( int i = 0; i < array.length; i++ ) {
					if ( "굴림".equalsIgnoreCase(array[i]) ) {
						isFind = true;
						m_TempFontFace = array[i];
					}
				}
			}

			// 굴림 폰트가 없다. -> 임시 폰트로 변환할 수 없다.
			if ( isFind == false ) {
				result = false;
			}
		}

		return result;
	}

	public String getCurrentFontFace() {
		// 문서에서 사용하는 폰트 목록
		String[] array = mEbva.mEvInterface.IGetUseFontNames();

		// Sheet documents use the sheet format font for control types other than 5, 6, 7, 9 and
		// 18, falling back to the first document font. Those types and all other documents use the
		// editor font. The result is null when no name is found.
		String results = null;

		if(mEbva.getDocType() == 2)
		{
			int nObjCtrlType = mEbva.getScreenView().GetObjCtrlType();

			if(nObjCtrlType != 6 && nObjCtrlType != 7 &&
					nObjCtrlType != 9 &&
					nObjCtrlType != 5
					&& nObjCtrlType != 18 )
			{
				EV.SHEET_FORMAT_INFO info = mEbva.mEvInterface.IGetFormatInfo();
				if( info.szFontName != null )
					results = info.szFontName;
				else if(array != null)
					results = array[0];
			}
			else
			{
				results = mEbva.mEvInterface.IGetFontAttInfo_Editor().szFontName;
			}
		}
		else
		{
			results = mEbva.mEvInterface.IGetFontAttInfo_Editor().szFontName;
		}

		return results;
	}
	
	/**
	 * Supplies one grid: the item count and images come from the TypedArray, and the character
	 * codes come from the int array at the same positions.
	 */
	class SymbolGridAdapter extends BaseAdapter {

		public static final int TYPE_NONE = 0x00;
		public static final int TYPE_MARK = 0x01;
		public static final int TYPE_CURRENCY = 0x02;
		public static final int TYPE_ICON = 0x03;
		public static final int TYPE_NUMBER = 0x04;
		public static final int TYPE_ETC = 0x05;
		
		private Context mContext = null;
		private LayoutInflater mInflater;
		private TypedArray mImage;
		private int[] mShapeID;
		private int mAdapterType;

		public SymbolGridAdapter(Context context, int aAdapterType, TypedArray aImage, int[] shapeID) {
			super();
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mAdapterType = aAdapterType;
			mImage = aImage;
			mShapeID = shapeID;
		}

		public int getSymbolType()
		{
			return mAdapterType;
		}
		@Override
		public int getCount() {
			return mImage.length();
		}

		@Override
		public Object getItem(int pos) {
			// Returns the image resource id, boxed, with 0 when the position has none.
			return mImage.getResourceId(pos, 0);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public int getShapeID(int position)
		{
			// Out-of-range positions give 0, which the click listener treats as no symbol.
			return (position >= 0 && position < mShapeID.length) ? mShapeID[position] : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			SymbolGridHolder symbolHolder;

			// Inflates and caches child views only when no recycled view is offered. nSymbolNumber
			// is set only at that point, while the image is reset on every call; clicks read codes
			// through getShapeID rather than the holder.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.symbol_grid_item, null);
				symbolHolder = new SymbolGridHolder();
				symbolHolder.mFrame = (FrameLayout) citrix.android.view.View.findViewById(convertView, R.id.symbol_frame);
				symbolHolder.mSymbolImage = (ImageView) citrix.android.view.View.findViewById(convertView, R.id.symbol_image);
				symbolHolder.nSymbolNumber = mShapeID[position];
				convertView.setTag(symbolHolder);
			}
			else
				symbolHolder = (SymbolGridHolder) convertView.getTag();

			symbolHolder.mSymbolImage.setScaleType(ImageView.ScaleType.FIT_XY);
			symbolHolder.mSymbolImage.setImageResource(mImage.getResourceId(position, 0));
			return convertView;
		}
	}

	/**
	 * Kept as the tag of each grid cell so getView reuses the child views instead of looking them
	 * up again.
	 */
	public class SymbolGridHolder {
		ImageView mSymbolImage;
		FrameLayout mFrame;
		int nSymbolNumber;
	}
}
