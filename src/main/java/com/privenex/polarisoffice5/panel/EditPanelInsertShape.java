/*
 * Builds the insert-shape edit panel: category grids of shape icons backed by paired resource
 * arrays, a row of up to six recently used shapes saved as a string of chars, and shortcut buttons
 * that scroll to each category. The constructor picks one of two grid layouts from the document
 * type and fills the grids through SymbolGridAdapter. It then restores the recent list, whose icon
 * lookups depend on those adapters already existing. Tapping a grid cell or a recent button calls
 * insertShape, which updates and saves the recent list, then sends the shape number with the
 * current shape or line style to the activity and engine. Style numbers set through
 * OnStyleChangeListener are shared with insertShape and exposed through getters.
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
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.SymbolGridView;

import java.util.ArrayList;

public class EditPanelInsertShape extends EditPanelContentBase implements LocaleChangeListener{
	
	/**
	 * Callback handed out by getStyleChangeListener. The implementation built in the constructor
	 * only updates mShapeStyleNumber and mLineStyleNumber, which insertShape reads on the next
	 * insertion.
	 */
	public interface OnStyleChangeListener {
		public void onShapeStyleChange(int nStyleNumber);
		public void onLineStyleChange(int nStyleNumber);
	}
	
	/**
	 * Number of categories in the default layout. It is also the starting value of
	 * mGridViewNumber, so gv_port_array is allocated with nine slots whichever layout is chosen.
	 */
	private static final int CATEGORY_COUNT = 9;

	/**
	 * Style used until a style callback arrives and restored by initStyle. It is also the value
	 * the shape style falls back to when only the line style changes.
	 */
	public static final int DEFAULT_SHAPE_STYLE = 50;
	/**
	 * Shape number meaning no shape. getShapeID returns it for out-of-range positions, and the
	 * item click handlers skip insertion on it.
	 */
	private static final int STYLE_NONE = 0;

	/**
	 * Last shape passed to insertShape. Message 55 is sent with this value before it is
	 * overwritten, so that message carries the previous selection.
	 */
	private int mShapeNumber = 0;
	private int mShapeStyleNumber = DEFAULT_SHAPE_STYLE;
	/**
	 * Style that insertShape applies to shapes numbered 101 to 112; every other shape uses
	 * mShapeStyleNumber.
	 */
	private int mLineStyleNumber = DEFAULT_SHAPE_STYLE;
	/**
	 * Number of grids that setColumns walks: 9 in the default layout and 8 in the 2003 layout,
	 * whose ninth slot is null.
	 */
	private int mGridViewNumber = CATEGORY_COUNT;
	/**
	 * Set from getDocType() in the constructor. It selects the basic-shape resource arrays, the
	 * index offset in getRedId and which preference key holds the recent list.
	 */
	boolean m_bVerticalTextBoxExist = false;
	
	/**
	 * Capacity of the recent list, matching the six recent buttons wired in setRecentLayer.
	 */
	private static final int RECENT_MAX = 6;
	private LinearLayout mRecentLayer;
	/**
	 * Shape numbers of recent shapes, newest first. Each char holds one shape number, and
	 * writeRecent joins them into the saved string.
	 */
	private ArrayList<Character> m_Recent;
	/**
	 * Icon drawable ids kept parallel to m_Recent. Every add and remove on one list is mirrored on
	 * the other, so index i in both lists refers to the same shape.
	 */
	private ArrayList<Integer> m_RecentRedId;
	/**
	 * 0 selects the default layout and 1 the 2003 layout. A document extension type that no case
	 * matches leaves the int default of 0.
	 */
	private int m_nLayoutNum;
	private ArrayList<ImageButton> m_RecentButton;

	/**
	 * The grid views keep the fixed order line, rectangle, basic, arrow, formula, flow, banner,
	 * explanation, action. The 2003 layout loads each category after basic one slot earlier and
	 * sets slot 8 to null.
	 */
	GridView[] gv_port_array; 
	
	/**
	 * One adapter per grid slot. getRedId and get2003RedId reopen icon arrays through
	 * getShapeType(), so these must be set before any recent icon lookup. mAdapter9 stays null in
	 * the 2003 layout.
	 */
	SymbolGridAdapter mAdapter1 = null;
	SymbolGridAdapter mAdapter2 = null;
	SymbolGridAdapter mAdapter3 = null;
	SymbolGridAdapter mAdapter4 = null;
	SymbolGridAdapter mAdapter5 = null;
	SymbolGridAdapter mAdapter6 = null;
	SymbolGridAdapter mAdapter7 = null;
	SymbolGridAdapter mAdapter8 = null;
	SymbolGridAdapter mAdapter9 = null;
	private OnStyleChangeListener mOnStyleChangeListener = null;
	private ArrayList<ImageButton> mShortCut;	// 바로가기 버튼

	/**
	 * The order of steps matters. The layout number must be known before the grids are filled and
	 * the shortcuts are wired, and the adapters must exist before readRecent resolves icons
	 * through them.
	 */
	public EditPanelInsertShape(EvBaseViewerActivity activity, EditPanelCommand editPanelCommand) {
		super(activity, editPanelCommand, R.layout.panel_edit_insert_shape);
		setAncherText(R.id.anchor_insert_shape_recent, R.id.anchor_insert_shape, 0, 0, 0);
		setAncherTextRes(R.string.dm_shape_used, R.string.dm_shape, 0, 0, 0);
		mEbva = activity;
		
		// 문서 형식에 따라 레이아웃 결정 (1 : 2003 레이아웃)
		switch(activity.getDocExtensionType()){
			case 1:
			case 2:
			case 5:
				m_nLayoutNum = 1;
				break;
			case 18:
				m_nLayoutNum = 0;
				EvInterface viewerInterface = EvInterface.getInterface();		// viewerInterface 获得
				if (viewerInterface != null && viewerInterface.IGetCompatibilityModeVersion() < 14)	// 호환 모드 버전이 14 미만이면 2003 레이아웃
				{
					// A null engine interface leaves the default layout in place.
					m_nLayoutNum = 1;
				}
				break;
			case 19:
			case 20:
				m_nLayoutNum = 0;
				break;
		}
		// Drives both the choice of basic-shape arrays and which of the two preference keys per
		// layout holds the recent list.
		if(mEbva.getDocType() == 3)
			m_bVerticalTextBoxExist = true;
		else
			m_bVerticalTextBoxExist = false;

		// Both lists start empty; readRecent fills them from preferences.
		m_Recent = new ArrayList<Character>(RECENT_MAX);
		m_RecentRedId = new ArrayList<Integer>(RECENT_MAX);
				
		// Hides the recent row and wires the six recent buttons before any entry can be shown.
		setRecentLayer();
		// Runs while mGridViewNumber still holds CATEGORY_COUNT, so both layouts get a nine-slot
		// array.
		setGridViewArray();
		
		if(m_nLayoutNum == 0)
		{
			settingLayout(gv_port_array, m_bVerticalTextBoxExist);
			// Lets setColumns cover all nine grids.
			mGridViewNumber = 9;
		}
		else if(m_nLayoutNum == 1)
		{
			setting2003Layout(gv_port_array, m_bVerticalTextBoxExist);
			// Makes setColumns stop before slot 8, which setting2003Layout sets to null.
			mGridViewNumber = 8;
		}

		// The recent row is refreshed only when a saved string exists; otherwise readRecent has
		// already hidden it.
		if( readRecent() == true ) {
			updataRecentLayer();
		}
		// The column count depends on mGridViewNumber, which was set just above.
		setColumns();
		setShortCut();
		
		mOnStyleChangeListener = new OnStyleChangeListener() {
			
			@Override
			public void onShapeStyleChange(int nStyleNumber) {
				mShapeStyleNumber = nStyleNumber;
				mLineStyleNumber = nStyleNumber;
			}
			
			@Override
			public void onLineStyleChange(int nStyleNumber) {
				mShapeStyleNumber = DEFAULT_SHAPE_STYLE;
				mLineStyleNumber = nStyleNumber;
			}
		};
		
		// 스크롤 영역의 소제목 등록.
		mEditScrollView.addSubTitle(findViewById(R.id.anchor_insert_shape_recent));
		// Each category grid is registered as a subtitle so the scroll view knows where that
		// section starts.
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_line));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_rectangle));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_basic));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_arrow));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_formulra));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_flow));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_banner));
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_action));
	}

	/**
	 * 화면 방향에 따라 그리드 열 갯수 설정.
	 */
	public void setColumns(){
		// Orientation is read from the activity's resources on every call, so calling this again
		// after a configuration change reapplies the counts.
		Configuration configuration = Activity.getResources(mEbva).getConfiguration();
		
		// Example: a landscape phone gets 10 columns per grid, while a landscape tablet or any
		// portrait screen gets 6.
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
			// 가로모드 열갯수 : 10 (태블릿 6)
			if(MyApplication.getIsPad()){
				for(int i=0; i<mGridViewNumber; i++){
					gv_port_array[i].setNumColumns(6);
				}
			} else {
				for(int i=0; i<mGridViewNumber; i++){
					gv_port_array[i].setNumColumns(10);
				}
			}
		} else {
			// 세로모드 열갯수 : 6
			for(int i=0; i<mGridViewNumber; i++){
				gv_port_array[i].setNumColumns(6);
			}	
		}
	}
	
	/**
	 * Returns the live array, including the null slot 8 in the 2003 layout.
	 */
	public GridView[] getGridViewArray(){
		return gv_port_array;		
	}
	
	public OnStyleChangeListener getStyleChangeListener(){
		return mOnStyleChangeListener;
	}
	
	// 최근 사용 버튼 셋팅.
	private void setRecentLayer(){
		// The row stays hidden until updataRecentLayer finds at least one entry.
		mRecentLayer = (LinearLayout)findViewById(R.id.recent_layer);
		mRecentLayer.setVisibility(View.GONE);
		m_RecentButton = new ArrayList<ImageButton>(RECENT_MAX);
		// The button order matches list indices 0 to 5, which both mRecentClick and
		// updataRecentLayer rely on.
		m_RecentButton.add((ImageButton)findViewById(R.id.recent_01));
		m_RecentButton.add((ImageButton)findViewById(R.id.recent_02));
		m_RecentButton.add((ImageButton)findViewById(R.id.recent_03));
		m_RecentButton.add((ImageButton)findViewById(R.id.recent_04));
		m_RecentButton.add((ImageButton)findViewById(R.id.recent_05));
		m_RecentButton.add((ImageButton)findViewById(R.id.recent_06));
		for(int k = 0 ; k < m_RecentButton.size();k++){
			m_RecentButton.get(k).setOnClickListener(mRecentClick);
		}
	}
    
	// 바로가기 버튼 셋팅.
    private void setShortCut() {
    	// Nine buttons, one per category of the default layout.
    	mShortCut = new ArrayList<ImageButton>(9);
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_01));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_02));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_03));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_04));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_05));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_06));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_07));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_08));
    	mShortCut.add((ImageButton) findViewById(R.id.showcut_09));

    	// The 2003 layout has no formula category, so its shortcut is hidden. It still gets the
    	// click listener, which has no branch for its id in that layout.
    	if(m_nLayoutNum == 1)
    	{
    		View view05 = findViewById(R.id.showcut_05);
    		if(view05 != null) view05.setVisibility(View.GONE);
    	}
    	
    	for (int i = 0; i < mShortCut.size(); i++) {
			mShortCut.get(i).setOnClickListener(mShortCutClick);
		}
    }
    
    private void setRecentGrid(){
    }

	// GridViewArray 초기화.
	private void setGridViewArray(){
		// Sized from mGridViewNumber, which still equals CATEGORY_COUNT when the constructor calls
		// this.
		gv_port_array = new GridView[mGridViewNumber];
		// The grid views are the same in both layouts; only the adapters assigned to them differ.
		gv_port_array[0] = (SymbolGridView) findViewById(R.id.grid_shape_line);
		gv_port_array[1] = (SymbolGridView) findViewById(R.id.grid_shape_rectangle);
		gv_port_array[2] = (SymbolGridView) findViewById(R.id.grid_shape_basic);
		gv_port_array[3] = (SymbolGridView) findViewById(R.id.grid_shape_arrow);
		gv_port_array[4] = (SymbolGridView) findViewById(R.id.grid_shape_formulra);
		gv_port_array[5] = (SymbolGridView) findViewById(R.id.grid_shape_flow);
		gv_port_array[6] = (SymbolGridView) findViewById(R.id.grid_shape_banner);
		gv_port_array[7] = (SymbolGridView) findViewById(R.id.grid_shape_explanation);
		gv_port_array[8] = (SymbolGridView) findViewById(R.id.grid_shape_action);
	}
	
	/**
	 * Fills all nine grids of the default layout. Each category pairs a drawable TypedArray with
	 * an int array of shape numbers at the same positions. nType picks the ppt or word basic-shape
	 * arrays, and each TypedArray stays with its adapter for the adapter's lifetime.
	 */
	public void settingLayout(GridView[] gv_port, boolean nType){
		
		TypedArray shapeLine = getResources().obtainTypedArray(R.array.shape_line);
		int[] shapeLineValue = getResources().getIntArray(R.array.shape_line_value);
		
		TypedArray shapeRectangle = getResources().obtainTypedArray(R.array.shape_rectangle);
		int[] shapeRectangleValue = getResources().getIntArray(R.array.shape_rectangle_value);		
		
		TypedArray shapeBasic;
		int[] shapeBasicValue;
		// This array id goes to the adapter so icon lookups can reopen the same basic-shape array
		// later.
		int basicRid = 0;
		if(nType == true){
			shapeBasic = getResources().obtainTypedArray(R.array.shape_basic_ppt);
			shapeBasicValue = getResources().getIntArray(R.array.shape_basic_value_ppt);
			basicRid = R.array.shape_basic_ppt;
		} else {
			shapeBasic = getResources().obtainTypedArray(R.array.shape_basic_word);
			shapeBasicValue = getResources().getIntArray(R.array.shape_basic_value_word);
			basicRid = R.array.shape_basic_word;
		}		
		
		TypedArray shapeArrow = getResources().obtainTypedArray(R.array.shape_arrow);
		int[] shapeArrowValue = getResources().getIntArray(R.array.shape_arrow_value);		
		
		TypedArray shapeFormula = getResources().obtainTypedArray(R.array.shape_formula);
		int[] shapeFormulaValue = getResources().getIntArray(R.array.shape_formula_value);
		
		TypedArray shapeFlow = getResources().obtainTypedArray(R.array.shape_flow);
		int[] shapeFlowValue = getResources().getIntArray(R.array.shape_flow_value);
		
		TypedArray shapeBanner = getResources().obtainTypedArray(R.array.shape_banner);
		int[] shapeBannerValue = getResources().getIntArray(R.array.shape_banner_value);
		
		TypedArray shapeExplanation = getResources().obtainTypedArray(R.array.shape_explanation);
		int[] shapeExplanationValue = getResources().getIntArray(R.array.shape_explanation_value);

		TypedArray shapeAction = getResources().obtainTypedArray(R.array.shape_action);
		int[] shapeActionValue = getResources().getIntArray(R.array.shape_action_value);
		
		
		// The second argument is the drawable array resource id that getShapeType() later returns.
		mAdapter1 		= new SymbolGridAdapter(getContext(), R.array.shape_line, shapeLine, shapeLineValue);
		mAdapter2 		= new SymbolGridAdapter(getContext(), R.array.shape_rectangle, shapeRectangle, shapeRectangleValue);
		mAdapter3 		= new SymbolGridAdapter(getContext(), basicRid, shapeBasic, shapeBasicValue);
		mAdapter4 		= new SymbolGridAdapter(getContext(), R.array.shape_arrow, shapeArrow, shapeArrowValue);
		mAdapter5 		= new SymbolGridAdapter(getContext(), R.array.shape_formula, shapeFormula, shapeFormulaValue);
		mAdapter6 		= new SymbolGridAdapter(getContext(), R.array.shape_flow, shapeFlow, shapeFlowValue);
		mAdapter7 		= new SymbolGridAdapter(getContext(), R.array.shape_banner, shapeBanner, shapeBannerValue);
		mAdapter8 		= new SymbolGridAdapter(getContext(), R.array.shape_explanation, shapeExplanation, shapeExplanationValue);
		mAdapter9 		= new SymbolGridAdapter(getContext(), R.array.shape_action, shapeAction, shapeActionValue);
	
		gv_port[0].setAdapter(mAdapter1);
		gv_port[1].setAdapter(mAdapter2);
		gv_port[2].setAdapter(mAdapter3);
		gv_port[3].setAdapter(mAdapter4);
		gv_port[4].setAdapter(mAdapter5);
		gv_port[5].setAdapter(mAdapter6);
		gv_port[6].setAdapter(mAdapter7);
		gv_port[7].setAdapter(mAdapter8);
		gv_port[8].setAdapter(mAdapter9);
		
		// ItemClickListener
		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SymbolGridAdapter adapter = (SymbolGridAdapter)parent.getAdapter();
				int nShapeNumber = adapter.getShapeID(position);
				// A position past the end of the value array maps to STYLE_NONE and inserts
				// nothing.
				if (nShapeNumber != STYLE_NONE) insertShape(nShapeNumber);
			}
		};
		
		gv_port[0].setOnItemClickListener(itemClickListener);
		gv_port[1].setOnItemClickListener(itemClickListener);
		gv_port[2].setOnItemClickListener(itemClickListener);
		gv_port[3].setOnItemClickListener(itemClickListener);
		gv_port[4].setOnItemClickListener(itemClickListener);
		gv_port[5].setOnItemClickListener(itemClickListener);
		gv_port[6].setOnItemClickListener(itemClickListener);
		gv_port[7].setOnItemClickListener(itemClickListener);
		gv_port[8].setOnItemClickListener(itemClickListener);
	}

	/**
	 * Fills eight grids from the 2003 drawable arrays. The line category pairs its 2003 icons with
	 * the shared shape_line_value numbers, and flow through action move up into slots 4 to 7.
	 */
	public void setting2003Layout(GridView[] gv_port, boolean nType){
		
		TypedArray shapeLine = getResources().obtainTypedArray(R.array.shape_line_2003);
		int[] shapeLineValue = getResources().getIntArray(R.array.shape_line_value);
		
		TypedArray shapeRectangle = getResources().obtainTypedArray(R.array.shape_rectangle_2003);
		int[] shapeRectangleValue = getResources().getIntArray(R.array.shape_rectangle_value_2003);		
		
		TypedArray shapeBasic;
		int[] shapeBasicValue;
		int basicRid = 0;
		if(nType == true){
			shapeBasic = getResources().obtainTypedArray(R.array.shape_basic_2003_ppt);
			shapeBasicValue = getResources().getIntArray(R.array.shape_basic_value_2003_ppt);
			basicRid = R.array.shape_basic_2003_ppt;
		} else {
			shapeBasic = getResources().obtainTypedArray(R.array.shape_basic_2003_word);
			shapeBasicValue = getResources().getIntArray(R.array.shape_basic_value_2003_word);
			basicRid = R.array.shape_basic_2003_word;
		}
		
		TypedArray shapeArrow = getResources().obtainTypedArray(R.array.shape_arrow_2003);
		int[] shapeArrowValue = getResources().getIntArray(R.array.shape_arrow_value_2003);		
		
		TypedArray shapeFlow = getResources().obtainTypedArray(R.array.shape_flow_2003);
		int[] shapeFlowValue = getResources().getIntArray(R.array.shape_flow_value_2003);
		
		TypedArray shapeBanner = getResources().obtainTypedArray(R.array.shape_banner_2003);
		int[] shapeBannerValue = getResources().getIntArray(R.array.shape_banner_value_2003);
		
		TypedArray shapeExplanation = getResources().obtainTypedArray(R.array.shape_explanation_2003);
		int[] shapeExplanationValue = getResources().getIntArray(R.array.shape_explanation_value_2003);
		
		TypedArray shapeAction = getResources().obtainTypedArray(R.array.shape_action_2003);
		int[] shapeActionValue = getResources().getIntArray(R.array.shape_action_value_2003);		
		
		// 2003 레이아웃에는 수식도형이 없으므로 한 칸씩 당겨서 배치.
		mAdapter1 		= new SymbolGridAdapter(getContext(), R.array.shape_line_2003, shapeLine, shapeLineValue);
		mAdapter2 		= new SymbolGridAdapter(getContext(), R.array.shape_rectangle_2003, shapeRectangle, shapeRectangleValue);
		mAdapter3 		= new SymbolGridAdapter(getContext(), basicRid, shapeBasic, shapeBasicValue);
		mAdapter4 		= new SymbolGridAdapter(getContext(), R.array.shape_arrow_2003, shapeArrow, shapeArrowValue);
		mAdapter5 		= new SymbolGridAdapter(getContext(), R.array.shape_flow_2003, shapeFlow, shapeFlowValue);
		mAdapter6 		= new SymbolGridAdapter(getContext(), R.array.shape_banner_2003, shapeBanner, shapeBannerValue);
		mAdapter7 		= new SymbolGridAdapter(getContext(), R.array.shape_explanation_2003, shapeExplanation, shapeExplanationValue);
		mAdapter8 		= new SymbolGridAdapter(getContext(), R.array.shape_action_2003, shapeAction, shapeActionValue);
		// getRedId checks mAdapter9 for null before using group 9. Clearing gv_port[8] below keeps
		// setColumns and the shortcuts away from slot 8.
		mAdapter9 		= null;
	
		gv_port[0].setAdapter(mAdapter1);
		gv_port[1].setAdapter(mAdapter2);
		gv_port[2].setAdapter(mAdapter3);
		gv_port[3].setAdapter(mAdapter4);
		gv_port[4].setAdapter(mAdapter5);
		gv_port[5].setAdapter(mAdapter6);
		gv_port[6].setAdapter(mAdapter7);
		gv_port[7].setAdapter(mAdapter8);
		gv_port[8] = null;
		
		// ItemClickListener
		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SymbolGridAdapter adapter = (SymbolGridAdapter)parent.getAdapter();
				int nShapeNumber = adapter.getShapeID(position);
				if (nShapeNumber != STYLE_NONE) insertShape(nShapeNumber);
			}
		};
		
		gv_port[0].setOnItemClickListener(itemClickListener);
		gv_port[1].setOnItemClickListener(itemClickListener);
		gv_port[2].setOnItemClickListener(itemClickListener);
		gv_port[3].setOnItemClickListener(itemClickListener);
		gv_port[4].setOnItemClickListener(itemClickListener);
		gv_port[5].setOnItemClickListener(itemClickListener);
		gv_port[6].setOnItemClickListener(itemClickListener);
		gv_port[7].setOnItemClickListener(itemClickListener);
		// Hides the separator in front of the ninth category, which this layout leaves out.
		findViewById(R.id.separate_line_08).setVisibility(View.GONE);
	}

	/**
	 * Records the shape in the recent list first, then notifies the activity and inserts through
	 * the engine. Shapes 101 to 112 are inserted with the line style and every other shape with
	 * the shape style.
	 */
	private void insertShape(int nShapeNumber) {
		// 최근 사용한 도형 갱신.
		insertRecent((char)nShapeNumber);

		// Sent with the previous mShapeNumber and the current shape style, because mShapeNumber is
		// only updated on the next line.
		mEbva.ActivityMsgProc(55, mShapeNumber, mShapeStyleNumber, 0, 0, null);

		mShapeNumber = nShapeNumber; 

		// Example: 105 is inserted with mLineStyleNumber, while 305 takes the else branch and uses
		// mShapeStyleNumber.
		if(nShapeNumber >= 101 && nShapeNumber <= 112)
		{
		
			// 110, 111, 112 는 바로 삽입하지 않고 안내 메시지만 표시.
			if (nShapeNumber == 110 || nShapeNumber == 111 || nShapeNumber == 112) {
				Toast toast = null;
				if (nShapeNumber == 110) {
					toast = Toast.makeText(mEbva, R.string.dm_shape_insert_curve, Toast.LENGTH_SHORT);
				} else if (nShapeNumber == 111) {
					toast = Toast.makeText(mEbva, R.string.dm_shape_insert_freestyle, Toast.LENGTH_SHORT);
				} else if (nShapeNumber == 112) {
					toast = Toast.makeText(mEbva, R.string.dm_shape_insert_freecurve, Toast.LENGTH_SHORT);
				}
				if (toast != null) {
					toast.show();
				}
			} else {
				mEbva.mEvInterface.IInsertShapeStyle(nShapeNumber, mLineStyleNumber);
			}
			
			// Sent even for 110 to 112, where only a toast was shown and nothing was inserted.
			mEbva.ActivityMsgProc(57, nShapeNumber, mLineStyleNumber, 0, 0, null);
		}
		else
		{
			// For 1001 and 1002, action-bar events 116 and 117 are raised first, and the shape is
			// then inserted like any other.
			if (nShapeNumber == 1001 || nShapeNumber == 1002) {
				int nMenuId = nShapeNumber == 1001 ? 116 : 117;
				mEbva.OnActionBarEvent(nMenuId);
			}
			mEbva.mEvInterface.IInsertShapeStyle(nShapeNumber, mShapeStyleNumber);
			
			mEbva.ActivityMsgProc(57, nShapeNumber, mShapeStyleNumber, 0, 0, null);
		}
	}
	
	// 기본 레이아웃(m_nLayoutNum == 0)에서 도형 번호에 맞는 아이콘 리소스 ID를 반환.
	private int getRedId(int nNumber){

		// Basic shapes skip the first one or two entries of the basic array, depending on the
		// document. Example: with m_bVerticalTextBoxExist, 305 becomes 307, which gives index 6.
		// Without it, 305 becomes 306, which gives index 5.
		if(nNumber > 300 && nNumber < 400)
		{
			if(m_bVerticalTextBoxExist)
			{
				nNumber = nNumber + 2;
			}
			else
			{
				nNumber = nNumber + 1;
			}
		}
		else
		{
			// 1001 and 1002 map to 301 and 302, which are indices 0 and 1 of the basic array.
			switch(nNumber)
			{
				case 1001:
					nNumber = 301;
					break;
				case 1002:
					nNumber = 302;
					break;
			}
		}
		
		int nRedId = 0;
		
		TypedArray shapes;

		// The group is the hundreds digit and the index is the remainder minus one. Example: 204
		// gives group 2 and index 3 in the rectangle array.
		int nGroup = nNumber / 100; 
		int nIndex = nNumber - (nGroup * 100) - 1;
		
		int tmpRid = -1;
		switch (nGroup) {
		case 1:		// 선
			tmpRid = mAdapter1.getShapeType();
			break;
		case 2:		// 사각형
			tmpRid = mAdapter2.getShapeType();
			break;
		case 3:		// 기본 도형
			tmpRid = mAdapter3.getShapeType();
			break;
		case 4:		// 블록 화살표
			tmpRid = mAdapter4.getShapeType();
			break;
		case 5:		// 수식 도형
			tmpRid = mAdapter5.getShapeType();
			break;
		case 6:		// 순서도
			tmpRid = mAdapter6.getShapeType();
			break;
		case 7:		// 별/현수막
			tmpRid = mAdapter7.getShapeType();
			break;
		case 8:		// 설명선
			tmpRid = mAdapter8.getShapeType();
			break;
		case 9:		// 액션
			if (mAdapter9 != null) {
				tmpRid = mAdapter9.getShapeType();
			}
			break;
		default:
			break;
		}

		// Groups outside 1 to 9, and group 9 without an adapter, keep tmpRid at -1 and return 0.
		if (tmpRid != -1) {
			shapes = getResources().obtainTypedArray(tmpRid);
			// An index past the end of the array also yields 0 through the default argument.
			nRedId = shapes.getResourceId(nIndex, 0);
			shapes.recycle();
		}
		
		return nRedId;		
	}	
	
	// 2003 레이아웃에서 도형 번호에 맞는 아이콘 리소스 ID를 반환.
	private int get2003RedId(int nNumber, boolean isInsert){

		int nGroup = nNumber / 100;
		
		if( 5 == nGroup && 9 == nGroup ){
			nNumber += 100;
		}
		
		TypedArray shapes = null;
		// If no value matches, dataNum keeps the array length and the method returns 0.
		int dataNum = 0;			// 값 배열에서 nNumber의 위치.
		
		int[] aisValue = null;
		
		switch (nGroup) {
			case 1:		// 선
				shapes  = getResources().obtainTypedArray(mAdapter1.getShapeType());
				aisValue = getResources().getIntArray(R.array.shape_line_value);
				break;
			case 2:		// 사각형
				shapes  = getResources().obtainTypedArray(mAdapter2.getShapeType());
				aisValue = getResources().getIntArray(R.array.shape_rectangle_value_2003);
				break;
			case 3:		// 기본 도형
				shapes  = getResources().obtainTypedArray(mAdapter3.getShapeType());
				if(m_bVerticalTextBoxExist)
					aisValue = getResources().getIntArray(R.array.shape_basic_value_2003_ppt);
				else
					aisValue = getResources().getIntArray(R.array.shape_basic_value_2003_word);
				break;
			case 4:		// 블록 화살표
				shapes  = getResources().obtainTypedArray(mAdapter4.getShapeType());
				aisValue = getResources().getIntArray(R.array.shape_arrow_value_2003);
				break;
			case 6:		// 순서도
				shapes  = getResources().obtainTypedArray(mAdapter5.getShapeType());
				aisValue = getResources().getIntArray(R.array.shape_flow_value_2003);
				break;
			case 7:		// 별/현수막
				shapes  = getResources().obtainTypedArray(mAdapter6.getShapeType());
				aisValue = getResources().getIntArray(R.array.shape_banner_value_2003);
				break;
			case 8:		// 설명선
				shapes  = getResources().obtainTypedArray(mAdapter7.getShapeType());
				aisValue = getResources().getIntArray(R.array.shape_explanation_value_2003);
				break;
			case 9:		// 액션
				shapes  = getResources().obtainTypedArray(mAdapter8.getShapeType());
				aisValue = getResources().getIntArray(R.array.shape_action_value_2003);
				break;
		}
		
		int nRedId = 0;
		
		// 해당 그룹이 없는 경우 0 반환.
		if( shapes != null )
		{
			// Example: for 604, if the 2003 flow value array holds 604 at position 3, dataNum
			// becomes 3 and the icon at index 3 of the flow drawable array is returned.
			dataNum = aisValue.length;
			for( int temp = 0; temp < aisValue.length; temp++ ){
				if( nNumber == aisValue[temp] ){
					dataNum = temp;
					break;
				}
			}
			if( dataNum < aisValue.length ) {
				nRedId = shapes.getResourceId(dataNum, 0);
			}
			// The array is released only when one was obtained; group 5 and unknown groups never
			// open one.
			shapes.recycle();
		}
		return nRedId;		
	}	
	
	// 현재 선택된 도형.
	public int getCurrentSelectedShapeID() {
		return mShapeNumber;
	}

	// 현재 선택된 도형의 스타일.
	public int getCurrentSelectedShapeStyleID() {
		return mShapeStyleNumber;
	}
	
	// 현재 선택된 선의 스타일.
	public int getCurrentSelectedLineStyleID() {
		return mLineStyleNumber;
	}
	
	// 도형 스타일 초기화
	public void initStyle() {
		// Resets both numbers without calling the listener; the next insertShape uses the
		// defaults.
		mShapeStyleNumber = DEFAULT_SHAPE_STYLE;
		mLineStyleNumber = DEFAULT_SHAPE_STYLE;
	}

	@Override
	public void cmdUI(){
		m_Recent.clear();
		m_RecentRedId.clear();
		
		if( readRecent() == true ){
			updataRecentLayer();
		}
		
		mEditScrollView.scrollTo(0, 0);
	}

	/**
	 * 저장된 최근 사용 도형을 읽어온다.
	 * @return 저장된 값이 있으면 true
	 */
	public boolean readRecent(){
		// Uses four keys, one per combination of vertical-text flag and layout, so each
		// combination keeps its own list. Any stored string returns true, including an empty one.
		// This method does not clear the lists; callers pass them in empty.
		boolean isSaved =false;
		
		String reStr;
		
		if(m_bVerticalTextBoxExist)
		{
			if(m_nLayoutNum == 0)
				reStr = RuntimeConfig.getInstance().getStringPreference(mEbva, 210, null);				
			else
				reStr = RuntimeConfig.getInstance().getStringPreference(mEbva, 211, null);
		}
		else
		{
			if(m_nLayoutNum == 0)
				reStr = RuntimeConfig.getInstance().getStringPreference(mEbva, 212, null);
			else
				reStr = RuntimeConfig.getInstance().getStringPreference(mEbva, 213, null);
		}
		CMLog.d("EditPanelInsertShape", "storage : " + reStr);		
		
		if(reStr != null){
			for( int k = 0; k < reStr.length(); k++ ){
				CMLog.d("EditPanelInsertShape", "m_RecentAdd : " + reStr.charAt(k));
				char cRecent = reStr.charAt(k);
				m_Recent.add(cRecent);
				// '\u03e9'(1001), '\u03ea'(1002) 는 텍스트 상자 아이콘 사용.
				if(m_nLayoutNum == 0)
				{
					// These two chars skip the lookup and use fixed text-box icons; all other
					// chars resolve through getRedId here and through get2003RedId in the 2003
					// branch.
					if('\u03e9' == cRecent)
					{
						m_RecentRedId.add(R.drawable.ico_shape_basic_text01);
					}
					else if('\u03ea' == cRecent)
					{
						m_RecentRedId.add(R.drawable.ico_shape_basic_text02);
					}
					else
					{
						m_RecentRedId.add(getRedId(cRecent));
					}
				}
				else
				{
					if('\u03e9' == cRecent)
					{
						m_RecentRedId.add(R.drawable.ico_shape_basic_text01);
					}
					else if('\u03ea' == cRecent)
					{
						m_RecentRedId.add(R.drawable.ico_shape_basic_text02);
					}
					else
					{
						m_RecentRedId.add(get2003RedId(cRecent, false));
					}
				}
				
			}
			isSaved = true;
		} else {
			// When no value is stored, the row is hidden and the lists stay as they were.
			mRecentLayer.setVisibility(View.GONE);
		}		
		return isSaved;		
	}
	
	public void writeRecent(){
		// The chars are joined in list order, newest first. Example: a list holding 305 then 1001
		// becomes a two-char string that readRecent splits back one char per shape.
		String reStr = ""; 
		if(m_Recent.size() != 0)
		{
			for( int k = 0; k < m_Recent.size() ; k++ ){
				reStr += (char)(m_Recent.get(k));				
			}
		}
		else
		{
			// 저장할 것이 없으면 바로 return.
			return;
		}
		
		// Uses the same four-way key choice as readRecent, so a list is read back under the key it
		// was written to.
		if(m_bVerticalTextBoxExist)
		{
			if(m_nLayoutNum == 0)
			{	
				RuntimeConfig.getInstance().setStringPreference(mEbva, 210, reStr);				
			}
			else
			{
				RuntimeConfig.getInstance().setStringPreference(mEbva, 211, reStr);

			}
		}
		else
		{
			if(m_nLayoutNum == 0)
			{	
				RuntimeConfig.getInstance().setStringPreference(mEbva, 212, reStr);				
			}
			else
			{
				RuntimeConfig.getInstance().setStringPreference(mEbva, 213, reStr);
			}
		}
	}

	// Recent 값 삽입.
	public boolean insertRecent(char data) {
		// Moves the shape to the front of the list, resolves its icon, then refreshes the row and
		// saves. The method always returns true.
		boolean isIndert = false;
		
		// 6개 이상이고 새 도형이면 가장 오래된 항목을 지운다.
		if( m_Recent.size() >= RECENT_MAX && !m_Recent.contains( data ) )
		{
			m_Recent.remove( m_Recent.size() - 1 );
			m_RecentRedId.remove( m_RecentRedId.size() - 1 );
		}
		// 현재 저장된 도형과 같다면 지운다.
		if( m_Recent.contains( data ) )
		{
			int indexOf = m_Recent.indexOf( data );

			m_Recent.remove( indexOf );
			m_RecentRedId.remove( indexOf );
			
		}
		// 맨 앞에 넣어준다.
		m_Recent.add( 0, data );
		
		// 리소스 아이디 값 갱신
		if(m_nLayoutNum == 0)
		{
			// '\u03e9'(1001), '\u03ea'(1002) 는 텍스트 상자 아이콘 사용.
			if('\u03e9' == data)
			{
				m_RecentRedId.add(0, R.drawable.ico_shape_basic_text01);
			}
			else if('\u03ea' == data)
			{
				m_RecentRedId.add(0, R.drawable.ico_shape_basic_text02);
			}
			else
			{
				m_RecentRedId.add(0, getRedId( data ));
			}
		}
		else
		{
			if('\u03e9' == data)
			{
				m_RecentRedId.add(0, R.drawable.ico_shape_basic_text01);
			}
			else if('\u03ea' == data)
			{
				m_RecentRedId.add(0, R.drawable.ico_shape_basic_text02);
			}
			else
			{
				m_RecentRedId.add(0, get2003RedId(data, true));
			}
		}

		// The row is refreshed and storage is written on every insertion.
		updataRecentLayer();
		writeRecent();
		
		isIndert = true;
		return isIndert;
	}
	
	/**
	 * Shows the row only when the list has entries. Icons are set on the first
	 * m_RecentRedId.size() buttons, and buttons past that count are left unchanged.
	 */
	public void updataRecentLayer(){		
		// 아무 데이터도 없다면 최근 사용 영역을 Gone시킨다.
		if(m_Recent.size() == 0)
		{
			mRecentLayer.setVisibility(View.GONE);
		}
		else
		{
			mRecentLayer.setVisibility(View.VISIBLE);
		}
		for( int i = 0 ; i < m_RecentButton.size() ; i++ ) {
			if( i < m_RecentRedId.size() ){
				m_RecentButton.get(i).setVisibility(View.VISIBLE);
				m_RecentButton.get(i).setImageResource(m_RecentRedId.get(i));
			}
		}
	}
	
	/**
	 * Adapter over a char list and a parallel resource list, with the count taken from mData.
	 * getView inflates symbol_grid_item, tags it with a ViewHolder and returns it without setting
	 * an image.
	 */
	class RecentGridAdapter extends BaseAdapter {
		public static final int TYPE_NONE = 0;
		public static final int TYPE_CHART_TYPE = 1;
		public static final int TYPE_CHART_STYLE = 2;
		
		private ArrayList<Character> mData;
		private ArrayList<Integer> mResData;
		private LayoutInflater mInflater;
		private Context mContext = null;
		private int mAdapterType;
		
		
		public RecentGridAdapter(Context context, int nAdapterType, ArrayList<Character> data, ArrayList<Integer> resData) {
			
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mAdapterType = nAdapterType;

			mData = data;
			mResData= resData;
		}
		
		/* (non-Javadoc)
		 * @see android.widget.Adapter#getCount()
		 * 현재 뷰에 할당 된 이미지의 개수를 반환한다.
		 */
		public int getCount() {
			return mData.size();
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItem(int)
		 * 현재 뷰에 할당 된 이미지 중, 지정된 위치에 존재하는 아이템을 반환한다.
		 */
		public Object getItem(int position) {
			return mData.get(position);
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItemId(int)
		 * 현재 뷰에 할당 된 이미지 중,
		 * 지정된 위치에 존재하는 아이템의 ID를 반환한다.
		 */
		public long getItemId(int position) {
			return position;
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 * 현재 뷰에 할당 된 이미지 중, 지정된 위치에 존재하는 아이템에 해당하는 뷰를 반환한다.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if( convertView == null ) {
 				convertView = mInflater.inflate(R.layout.symbol_grid_item, null);
 				
 				ViewHolder holder = new ViewHolder();
 				holder.mSymbolImage = (ImageView) citrix.android.view.View.findViewById(convertView, R.id.symbol_image);
 				holder.mFrame = (FrameLayout) citrix.android.view.View.findViewById(convertView, R.id.symbol_frame);
 								
 				holder.mSymbolImage.setScaleType(ImageView.ScaleType.FIT_XY);
			 
 				convertView.setTag(holder);
 			}
			return  convertView;
		}
		
		public class ViewHolder{
			int mData;
			int mResData;
	        ImageView mSymbolImage;
	        FrameLayout mFrame;
	    }
	}	
	
	 /**
	  * Scrolls to the grid of the tapped category. In the 2003 layout, shortcuts 06 to 09 map to
	  * slots 4 to 7 because those categories move up one slot, and showcut_05 has no branch there.
	  */
	 View.OnClickListener mShortCutClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int nId = v.getId();
			
			if (m_nLayoutNum == 0) {
				// 선
				if (nId == R.id.showcut_01) {
					mEditScrollView.scrollToView(gv_port_array[0]);									
				// 사각형
				} else if (nId == R.id.showcut_02) {
					mEditScrollView.scrollToView(gv_port_array[1]);					
				// 기본도형
				} else if (nId == R.id.showcut_03) {
					mEditScrollView.scrollToView(gv_port_array[2]);										
				// 블록화살표
				} else if (nId == R.id.showcut_04) {
					mEditScrollView.scrollToView(gv_port_array[3]);
				// 수식도형
				} else if (nId == R.id.showcut_05) {
					mEditScrollView.scrollToView(gv_port_array[4]);					
				// 순서도
				} else if (nId == R.id.showcut_06) {
					mEditScrollView.scrollToView(gv_port_array[5]);					
				// 별 및 현수막
				} else if (nId == R.id.showcut_07) {
					mEditScrollView.scrollToView(gv_port_array[6]);					
				// 설명선
				} else if (nId == R.id.showcut_08) {
					mEditScrollView.scrollToView(gv_port_array[7]);					
				// 액션
				} else if (nId == R.id.showcut_09) {
					mEditScrollView.scrollToView(gv_port_array[8]);										
				}									
			} else if (m_nLayoutNum == 1) {
				// 선
				if (nId == R.id.showcut_01) {
					mEditScrollView.scrollToView(gv_port_array[0]);				
				// 사각형
				} else if (nId == R.id.showcut_02) {
					mEditScrollView.scrollToView(gv_port_array[1]);																	
				// 기본도형
				} else if (nId == R.id.showcut_03) {
					mEditScrollView.scrollToView(gv_port_array[2]);					
				// 블록화살표
				} else if (nId == R.id.showcut_04) {
					mEditScrollView.scrollToView(gv_port_array[3]);					
				// 순서도 (2003 레이아웃에는 수식도형이 없음)
				} else if (nId == R.id.showcut_06) {
					mEditScrollView.scrollToView(gv_port_array[4]);					
				// 별 및 현수막
				} else if (nId == R.id.showcut_07) {
					mEditScrollView.scrollToView(gv_port_array[5]);					
				// 설명선
				} else if (nId == R.id.showcut_08) {
					mEditScrollView.scrollToView(gv_port_array[6]);					
				// 액션
				} else if (nId == R.id.showcut_09) {
					mEditScrollView.scrollToView(gv_port_array[7]);					
				}									
			}
		}
	 };
	
	View.OnClickListener mRecentClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Maps the tapped button to list index 0 to 5. Inserting that shape again also moves
			// it to the front of the list.
			int nId = v.getId();
			int nNumber =0;
			if (nId == R.id.recent_01) {
				nNumber = 0;
			} else if (nId == R.id.recent_02) {
				nNumber = 1;
			} else if (nId == R.id.recent_03) {
				nNumber = 2;
			} else if (nId == R.id.recent_04) {
				nNumber = 3;
			} else if (nId == R.id.recent_05) {
				nNumber = 4;
			} else if (nId == R.id.recent_06) {
				nNumber = 5;
			}
			// A button past the current list size does nothing.
			if (nNumber < m_Recent.size()) {
				// The Character is unboxed and widened to int for insertShape.
				insertShape(m_Recent.get(nNumber));
			}
		}
	};

	/**
	 * Pairs a drawable TypedArray, which supplies the count and the icons, with an int array of
	 * shape numbers. The two may differ in length, so getShapeID checks bounds. mShapeType holds
	 * the drawable array's resource id for later icon lookups.
	 */
	class SymbolGridAdapter extends BaseAdapter {
		public static final int TYPE_NONE = 0;
		public static final int TYPE_CHART_TYPE = 1;
		public static final int TYPE_CHART_STYLE = 2;
		
		private TypedArray mImage;
		private int[] mShapeID ;
		private LayoutInflater mInflater;
		private Context mContext = null;
		
		private int mShapeType;
		
		public SymbolGridAdapter(Context context, int nShapeType, TypedArray image, int[] nShapeID) {
			
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mShapeType = nShapeType;

			mImage = image;
			mShapeID = nShapeID;
		}
		
		/* (non-Javadoc)
		 * @see android.widget.Adapter#getCount()
		 * 현재 뷰에 할당 된 이미지의 개수를 반환한다.
		 */
		public int getCount() {
			// The count comes from the drawable array, so every icon gets a cell even when no
			// shape number matches it.
			return mImage.length();
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItem(int)
		 * 현재 뷰에 할당 된 이미지 중, 지정된 위치에 존재하는 아이템을 반환한다.
		 */
		public Object getItem(int position) {
			// Returns the drawable resource id at that position, or 0 when there is none.
			return mImage.getResourceId(position, 0);
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItemId(int)
		 * 현재 뷰에 할당 된 이미지 중,
		 * 지정된 위치에 존재하는 아이템의 ID를 반환한다.
		 */
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Example: with a 10-entry value array, positions 0 to 9 return shape numbers and position
		 * 10 returns 0.
		 */
		public int getShapeID(int pos){
			if(pos >= 0 && pos < mShapeID.length)
				return mShapeID[pos];
			else 
				return 0;
		}
		
		public int getShapeType(){
			return mShapeType;
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 * 현재 뷰에 할당 된 이미지 중, 지정된 위치에 존재하는 아이템에 해당하는 뷰를 반환한다.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// The image and shape number are set only when a new view is inflated; a non-null
			// convertView is returned as given.
			if( convertView == null ) {
 				convertView = mInflater.inflate(R.layout.symbol_grid_item, null);
 				
 				SymbolGridHolder holder = new SymbolGridHolder();
 				holder.mSymbolImage = (ImageView) citrix.android.view.View.findViewById(convertView, R.id.symbol_image);
 				holder.mFrame = (FrameLayout) citrix.android.view.View.findViewById(convertView, R.id.symbol_frame);
 				
 				// If the drawable array is longer than the value array, the holder's shape number
 				// stays 0.
 				if(position < mShapeID.length)
 				{
 					holder.nShapeNumber = mShapeID[position];
 				}
 				holder.mSymbolImage.setScaleType(ImageView.ScaleType.FIT_XY);
			 
 				holder.mSymbolImage.setImageResource(mImage.getResourceId(position, 0));
				
 				convertView.setTag(holder);
 			}
			return  convertView;
		}
	}
	
	/**
	 * Tag attached to each inflated grid cell, holding its image view, frame and shape number.
	 */
	public class SymbolGridHolder{
		ImageView mSymbolImage;
        FrameLayout mFrame;
        
        int 		nShapeNumber;
	}
	

}
