/*
 * Builds the edit panel that swaps the selected shape for another one picked from grids of shape
 * icons grouped by category. The constructor picks one of two shape sets from the document's
 * extension type (and, for type 18, the engine's compatibility-mode version). It then looks up
 * eight grid views in a fixed order and fills them with SymbolGridAdapter instances built over
 * paired icon and value resource arrays. After that it sets column counts, wires a row of shortcut
 * buttons that scroll to a grid, and registers sub-titles with the scroll view. mLayoutNum is
 * shared by the constructor, setShortCut and the shortcut click handler, so it must be set before
 * either of those runs. Tapping a grid cell looks up that cell's shape value and hands it to the
 * command object through replaceShape.
 */
package com.privenex.polarisoffice5.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import citrix.android.app.Activity;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.SymbolGridView;

import java.util.ArrayList;

public class EditPanelShapeReplace extends EditPanelContentBase implements LocaleChangeListener {

	private static final int STYLE_NONE = 0;
	/**
	 * Initial capacity of the shortcut list, matching the eight shortcut buttons added in
	 * setShortCut.
	 */
	private static final int CATEGORY_COUNT = 8;
	
	private int mStyleNumber = STYLE_NONE;
	
	/**
	 * Index order is fixed by setGridViewArray and is relied on by both layout methods and the
	 * shortcut click handler, so all of them must change together.
	 */
	GridView[] gv_port_array;
		
	/**
	 * Sizes gv_port_array and bounds every column loop; raising it needs setGridViewArray and both
	 * layout methods to fill that many slots, or the loops hit null entries.
	 */
	private int mGridViewNumber = 8;
	/**
	 * Only 0 or 1 is ever assigned; an extension type not listed in the switch leaves the field at
	 * Java's default of 0.
	 */
	public int mLayoutNum;
	private ArrayList<ImageButton>	mShortCut;
	
	public EditPanelShapeReplace(EvBaseViewerActivity evbase,EditPanelCommand c) {
		super(evbase, c, R.layout.panel_edit_shape_replace);
		mEbva = evbase;
		
		// 1 selects the 2003 shape set, 0 the current one
		int DocType = evbase.getDocExtensionType();
		// Example: type 5 gives 1. Type 18 gives 0 when the engine reports compatibility version
		// 14 or higher. With version 12 the check nCpVersion<14 holds and it becomes 1.
		switch(DocType)
		{
		case 1 :
		case 2 : 
		case 5 :
			mLayoutNum = 1;
			break;
		case 18:
			mLayoutNum = 0;		
			EvInterface iface = EvInterface.getInterface();	
			// With no engine interface, type 18 keeps layout 0.
			if(iface!= null)
			{
				int  nCpVersion = iface.IGetCompatibilityModeVersion();
				if(nCpVersion<14){
					mLayoutNum = 1;
				}
			}
			break;
		case 19 :
		case 20 :
			mLayoutNum = 0;		 
			break;
		}		
		
		// The grids must be looked up before either layout method can attach adapters to
		// gv_port_array, and before any column count is set on them.
		setGridViewArray();	
		
		if(mLayoutNum==0 )
			settingLayout(gv_port_array);
		else if (mLayoutNum == 1)
			setting2003Layout(gv_port_array);
		
		setColumns();
		
		
		final Resources res = Activity.getResources(evbase);		
		if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if(MyApplication.getIsPad())		
			{
				for(int i = 0;i<mGridViewNumber;i++)
					gv_port_array[i].setNumColumns(6);
			}
			else
			{
				for(int i = 0;i<mGridViewNumber;i++)
					gv_port_array[i].setNumColumns(10);
			}
			
		}
		else
		{
			for(int i = 0;i<mGridViewNumber;i++)
				gv_port_array[i].setNumColumns(6);
		}
		
		// Runs after mLayoutNum is final, because setShortCut decides from it whether showcut_05
		// is shown.
		setShortCut();
		
		// The shortcut row and seven grids become scroll-view sub-titles; grid_shape_rectangle,
		// slot 0, is not registered.
		mEditScrollView.addSubTitle(findViewById(R.id.showcut_02));
	
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_basic));//기본도형
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_arrow));//블록도형
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_formulra));//수식도형
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_flow));//순서도
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_banner));//별과 현수막
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_explanation));//설명선
		mEditScrollView.addSubTitle(findViewById(R.id.grid_shape_action));//작업단추		
	}
	
	/**
	 * Reads the configuration on every call, so the result follows the orientation at that moment.
	 * Pad in landscape gets 6 columns, phone in landscape gets 10, and any portrait screen gets 6.
	 */
	public void setColumns() {

		final Resources res = Activity.getResources(mEbva);		
		if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if(MyApplication.getIsPad())		
			{
				for(int i = 0;i<mGridViewNumber;i++)
					gv_port_array[i].setNumColumns(6);
			}
			else
			{
				for(int i = 0;i<mGridViewNumber;i++)
					gv_port_array[i].setNumColumns(10);
			}
			
		}
		else
		{
			for(int i = 0;i<mGridViewNumber;i++)
				gv_port_array[i].setNumColumns(6);
		}

	}
	
	/**
	 * Returns the field itself, so callers share and can change the panel's grid references.
	 */
	public GridView[] getGridViewArray() {
		return gv_port_array;
	}
	
	/**
	 * Button order here matches grid slots 0 to 7 in layout 0. Layout 1 fills only seven grids, so
	 * showcut_05 is hidden and the click handler moves the later buttons down one slot.
	 */
	private void setShortCut()
	{
		mShortCut = new ArrayList<ImageButton>(CATEGORY_COUNT);
		
		mShortCut.add((ImageButton)findViewById(R.id.showcut_02));
		mShortCut.add((ImageButton)findViewById(R.id.showcut_03));
		mShortCut.add((ImageButton)findViewById(R.id.showcut_04));
		mShortCut.add((ImageButton)findViewById(R.id.showcut_05));
		mShortCut.add((ImageButton)findViewById(R.id.showcut_06));
		mShortCut.add((ImageButton)findViewById(R.id.showcut_07));
		mShortCut.add((ImageButton)findViewById(R.id.showcut_08));
		mShortCut.add((ImageButton)findViewById(R.id.showcut_09));
		
		if (mLayoutNum==1)
		{
			View v = findViewById(R.id.showcut_05);
			if (v!=null)
				v.setVisibility(View.GONE);
		}
		
		// The hidden showcut_05 still gets the listener, but in layout 1 the handler has no branch
		// for it, so a click on it does nothing.
		for(int i = 0; i < mShortCut.size(); i++) {
			mShortCut.get(i).setOnClickListener(mShortCutClick);
		}		
	}
	

	/**
	 * Maps a shortcut id to a grid slot. Example: showcut_07 scrolls to slot 5 in layout 0 but to
	 * slot 4 in layout 1, because the 2003 set has no formula category. Any other mLayoutNum value
	 * makes clicks do nothing.
	 */
	View.OnClickListener	mShortCutClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
					
			int nID = v.getId();
			if(mLayoutNum == 0)
			{
				if(nID == R.id.showcut_02)
				{mEditScrollView.scrollToView(gv_port_array[0]);}		
				else if(nID == R.id.showcut_03)
				{mEditScrollView.scrollToView(gv_port_array[1]);}		
				else if(nID == R.id.showcut_04)
				{mEditScrollView.scrollToView(gv_port_array[2]);}		
				else if(nID == R.id.showcut_05)
				{mEditScrollView.scrollToView(gv_port_array[3]);}		
				else if(nID == R.id.showcut_06)
				{mEditScrollView.scrollToView(gv_port_array[4]);}
				else if(nID == R.id.showcut_07)
				{mEditScrollView.scrollToView(gv_port_array[5]);}
				else if(nID == R.id.showcut_08)
				{mEditScrollView.scrollToView(gv_port_array[6]);}	
				else if(nID == R.id.showcut_09)
				{mEditScrollView.scrollToView(gv_port_array[7]);}	
			}
			else if(mLayoutNum == 1)
			{
				// the 2003 layout hides showcut_05
				if(nID == R.id.showcut_02)
				{mEditScrollView.scrollToView(gv_port_array[0]);}		
				else if(nID == R.id.showcut_03)
				{mEditScrollView.scrollToView(gv_port_array[1]);}		
				else if(nID == R.id.showcut_04)
				{mEditScrollView.scrollToView(gv_port_array[2]);}		
				else if(nID == R.id.showcut_06)
				{mEditScrollView.scrollToView(gv_port_array[3]);}
				else if(nID == R.id.showcut_07)
				{mEditScrollView.scrollToView(gv_port_array[4]);}
				else if(nID == R.id.showcut_08)
				{mEditScrollView.scrollToView(gv_port_array[5]);}
				else if(nID == R.id.showcut_09)
				{mEditScrollView.scrollToView(gv_port_array[6]);}	
			}		
		}
	};

	
	/**
	 * Each cmdUI call resets the panel's scroll position to the top-left corner.
	 */
	@Override
	public void cmdUI() {
		mEditScrollView.scrollTo(0, 0);
		
	}
	
	/**
	 * Casts to SymbolGridView, so each of these ids must be declared as that view type in
	 * panel_edit_shape_replace, or a ClassCastException follows.
	 */
	private void setGridViewArray()
	{
		gv_port_array = new GridView[mGridViewNumber];
		
		gv_port_array[0] = (SymbolGridView)findViewById(R.id.grid_shape_rectangle);
		gv_port_array[1] = (SymbolGridView)findViewById(R.id.grid_shape_basic);
		gv_port_array[2] = (SymbolGridView)findViewById(R.id.grid_shape_arrow);	
		gv_port_array[3] = (SymbolGridView)findViewById(R.id.grid_shape_formulra);
		gv_port_array[4] = (SymbolGridView)findViewById(R.id.grid_shape_flow);
		gv_port_array[5] = (SymbolGridView)findViewById(R.id.grid_shape_banner);
		gv_port_array[6] = (SymbolGridView)findViewById(R.id.grid_shape_explanation);
		gv_port_array[7] = (SymbolGridView)findViewById(R.id.grid_shape_action);
	}
	
	


	/**
	 * Each category pairs a TypedArray of icon drawables with an int array of shape values; grid
	 * position i shows icon i and replaces with value i. The basic category uses the no-textbox
	 * variants.
	 */
	public void settingLayout(GridView[] aGViewArray) {

		//int 리소스 얻어오기	
		TypedArray rectangle = getResources().obtainTypedArray(R.array.shape_rectangle);		
		int[] a = getResources().getIntArray(R.array.shape_rectangle_value);		
		
		TypedArray basic = getResources().obtainTypedArray(R.array.shape_basic_no_textbox);		
		int[] b = getResources().getIntArray(R.array.shape_basic_value_no_textbox);		

		TypedArray arrow = getResources().obtainTypedArray(R.array.shape_arrow);		
		int[] c = getResources().getIntArray(R.array.shape_arrow_value);		
		
		TypedArray formula = getResources().obtainTypedArray(R.array.shape_formula);		
		int[] d = getResources().getIntArray(R.array.shape_formula_value);		
		
		TypedArray flow = getResources().obtainTypedArray(R.array.shape_flow);		
		int[] e = getResources().getIntArray(R.array.shape_flow_value);		
		
		TypedArray banner = getResources().obtainTypedArray(R.array.shape_banner);		
		int[] f = getResources().getIntArray(R.array.shape_banner_value);		
		
		TypedArray explanation = getResources().obtainTypedArray(R.array.shape_explanation);		
		int[] g = getResources().getIntArray(R.array.shape_explanation_value);		
		
		TypedArray action = getResources().obtainTypedArray(R.array.shape_action);		
		int[] h = getResources().getIntArray(R.array.shape_action_value);		
		
		// The resource array id passed second is stored only as the adapter's shape type and is
		// not used to load data.
		SymbolGridAdapter adapterRectangle = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_rectangle,
								rectangle,
								a);		

		SymbolGridAdapter adapterBasic = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_basic_no_textbox,
								basic,
								b);		

		SymbolGridAdapter adapterArrow = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_arrow,
								arrow,
								c);		

		SymbolGridAdapter adapterFormula = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_formula,
								formula,
								d);		

		SymbolGridAdapter adapterFlow = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_flow,
								flow,
								e);		

		SymbolGridAdapter adapterBanner = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_banner,
								banner,
								f);		

		SymbolGridAdapter adapterExplanation = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_explanation,
								explanation,
								g);		

		SymbolGridAdapter adapterAction= new SymbolGridAdapter(this.getContext() ,
								R.array.shape_action,
								action,
								h);		
	
		aGViewArray[0].setAdapter(adapterRectangle);
		aGViewArray[1].setAdapter(adapterBasic);
		aGViewArray[2].setAdapter(adapterArrow);
		aGViewArray[3].setAdapter(adapterFormula);
		aGViewArray[4].setAdapter(adapterFlow);
		aGViewArray[5].setAdapter(adapterBanner);
		aGViewArray[6].setAdapter(adapterExplanation);
		aGViewArray[7].setAdapter(adapterAction);
		
		// One listener serves all eight grids because it reads the adapter from the parent view
		// that was clicked. A value of 0 from getShapeID, which is returned for any position
		// outside the value array, leaves the shape unchanged.
		AdapterView.OnItemClickListener ItemClick = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			
				SymbolGridAdapter adpater = (SymbolGridAdapter)parent.getAdapter();
				int nShapeID = adpater.getShapeID(position);
				
				if(nShapeID!=0)
				{
					replaceShape(nShapeID);
				}
			}
		};
		
		aGViewArray[0].setOnItemClickListener(ItemClick);
		aGViewArray[1].setOnItemClickListener(ItemClick);
		aGViewArray[2].setOnItemClickListener(ItemClick);
		aGViewArray[3].setOnItemClickListener(ItemClick);
		aGViewArray[4].setOnItemClickListener(ItemClick);
		aGViewArray[5].setOnItemClickListener(ItemClick);
		aGViewArray[6].setOnItemClickListener(ItemClick);
		aGViewArray[7].setOnItemClickListener(ItemClick);
	}
	
	/**
	 * Uses seven 2003 categories with no formula group. Flow therefore lands in slot 3, the
	 * grid_shape_formulra view, and later categories shift down one slot, which leaves slot 7 with
	 * no adapter from this method.
	 */
	public void setting2003Layout(GridView[] aGViewArray) {

		//int 리소스 얻어오기	
		TypedArray rectangle_2003 = getResources().obtainTypedArray(R.array.shape_rectangle_2003);		
		int[] a = getResources().getIntArray(R.array.shape_rectangle_value_2003);		

		TypedArray basic_2003 = getResources().obtainTypedArray(R.array.shape_basic_2003_no_textbox);		
		int[] b = getResources().getIntArray(R.array.shape_basic_value_2003_no_textbox);		

		TypedArray arrow_2003 = getResources().obtainTypedArray(R.array.shape_arrow_2003);		
		int[] c = getResources().getIntArray(R.array.shape_arrow_value_2003);		

		TypedArray flow_2003 = getResources().obtainTypedArray(R.array.shape_flow_2003);		
		int[] d = getResources().getIntArray(R.array.shape_flow_value_2003);		

		TypedArray banner_2003 = getResources().obtainTypedArray(R.array.shape_banner_2003);		
		int[] e = getResources().getIntArray(R.array.shape_banner_value_2003);		

		TypedArray explanation_2003 = getResources().obtainTypedArray(R.array.shape_explanation_2003);		
		int[] f = getResources().getIntArray(R.array.shape_explanation_value_2003);		

		TypedArray action_2003 = getResources().obtainTypedArray(R.array.shape_action_2003);		
		int[] g = getResources().getIntArray(R.array.shape_action_value_2003);		

		
		SymbolGridAdapter adapterRectangle_2003 = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_rectangle_2003,
								rectangle_2003,
								a);		

		SymbolGridAdapter adapterBasic_2003 = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_basic_2003_no_textbox,
								basic_2003,
								b);		

		SymbolGridAdapter adapterArrow_2003 = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_arrow_2003,
								arrow_2003,
								c);		


		SymbolGridAdapter adapterFlow_2003 = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_flow_2003,
								flow_2003,
								d);		

		SymbolGridAdapter adapterBanner_2003 = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_banner_2003,
								banner_2003,
								e);		

		SymbolGridAdapter adapterExplanation_2003 = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_explanation_2003,
								explanation_2003,
								f);		

		SymbolGridAdapter adapterAction_2003 = new SymbolGridAdapter(this.getContext() ,
								R.array.shape_action_2003,
								action_2003,
								g);		
	
		aGViewArray[0].setAdapter(adapterRectangle_2003);
		aGViewArray[1].setAdapter(adapterBasic_2003);
		aGViewArray[2].setAdapter(adapterArrow_2003);
		aGViewArray[3].setAdapter(adapterFlow_2003);
		aGViewArray[4].setAdapter(adapterBanner_2003);
		aGViewArray[5].setAdapter(adapterExplanation_2003);
		aGViewArray[6].setAdapter(adapterAction_2003);
		
		// Same lookup rule as the listener in settingLayout: a zero shape value is ignored.
		AdapterView.OnItemClickListener ItemClick = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			
				SymbolGridAdapter adpater = (SymbolGridAdapter)parent.getAdapter();
				int nShapeID = adpater.getShapeID(position);
				
				if(nShapeID!=0)
				{
					replaceShape(nShapeID);
				}
			}
		};
		
		aGViewArray[0].setOnItemClickListener(ItemClick);
		aGViewArray[1].setOnItemClickListener(ItemClick);
		aGViewArray[2].setOnItemClickListener(ItemClick);
		aGViewArray[3].setOnItemClickListener(ItemClick);
		aGViewArray[4].setOnItemClickListener(ItemClick);
		aGViewArray[5].setOnItemClickListener(ItemClick);
		aGViewArray[6].setOnItemClickListener(ItemClick);
		aGViewArray[7].setOnItemClickListener(ItemClick);
		
		findViewById(R.id.separate_line_08).setVisibility(View.GONE);
		
	}
	
    /**
     * Forwards the chosen shape value to the command object with the fixed selector 113 and a
     * trailing 0.
     */
    private void replaceShape(int nShapeID)
    {   
    	mCmd.SetShapeEffect(113, nShapeID, 0);    	    	
    }
    

	/**
	 * Serves items from mData but binds no character or image to the cell. getView only inflates
	 * or reuses symbol_grid_item and sets FIT_XY scaling, while mAdapterType and mResData are
	 * stored and never read here.
	 */
	class RecentGridAdapter extends BaseAdapter {
		private Context mContext = null;
		private LayoutInflater mInflater;
		private int mAdapterType;
		private ArrayList<Character> mData;
		private ArrayList<Integer> mResData;
		
		public static final int TYPE_NONE = 0;
		public static final int TYPE_CHART_TYPE = 1;
		public static final int TYPE_CHART_STYLE = 2;
		
		public RecentGridAdapter(Context context, int aAdapterType, ArrayList<Character> aData, ArrayList<Integer> aResData)
		{
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mAdapterType = aAdapterType;
			
			mData = aData;
			mResData = aResData;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflated views keep their ViewHolder in the tag, so a recycled convertView reuses it
		 * instead of calling findViewById again.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			
			if(convertView == null)
			{
				convertView = mInflater.inflate(R.layout.symbol_grid_item, null);
				
				holder = new ViewHolder();
				
				holder.mFrame = (FrameLayout)citrix.android.view.View.findViewById(convertView, R.id.symbol_frame);
				holder.mSymbolImage = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.symbol_image);
				
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)convertView.getTag();
			}
			
			holder.mSymbolImage.setScaleType(ImageView.ScaleType.FIT_XY);
			
			return convertView;
		}
		
	
		public class ViewHolder
		{
			FrameLayout mFrame;
			ImageView mSymbolImage;
			
			int mData;
			int mResData;
		}
	}
	
	

	
	/**
	 * Cell count comes from the icon array, not the value array. If the icon array is longer,
	 * getShapeID returns 0 for the extra cells and a tap on them does nothing.
	 */
	class SymbolGridAdapter extends BaseAdapter {
		private Context mContext = null;
		private LayoutInflater mInflater;
		private int mShapeType;
		private TypedArray mImage;
		private int[] mShapeID;
		
		public static final int TYPE_NONE = 0;
		public static final int TYPE_CHART_TYPE = 1;
		public static final int TYPE_CHART_STYLE = 2;
		
		public SymbolGridAdapter(Context context, int aAdapterType, TypedArray aImage,int[] aShapeID)
		{
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mShapeType = aAdapterType;
			mImage = aImage;		
			mShapeID  = aShapeID;		
		}

		@Override
		public int getCount() {
			return mImage.length();
		}

		@Override
		public Object getItem(int position) {
			// Gives the drawable resource id at that position, or 0 when the entry is not a
			// resource.
			return mImage.getResourceId(position, 0);
	        
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Guards both ends of the range. Example: with a five-entry value array, positions 5 and
		 * -1 both return 0, which callers treat as no shape.
		 */
		public int getShapeID(int position)
		{		
			int nShapeID = 0;
	         			
			if(position >=0 && position < mShapeID.length)
			{
				nShapeID = mShapeID[position];
			}		
		
			return nShapeID;
				
		}
		
		/**
		 * Holds whatever resource array id the layout method passed in, for example
		 * R.array.shape_arrow.
		 */
		public int getShapeType()
		{
			return mShapeType;
		}

		/**
		 * The icon is rebound on every call, so a recycled cell shows the icon for its new
		 * position. nShapeNumber is set only when the cell is first inflated, and it reads
		 * mShapeID[position] directly at that point.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final SymbolGridHolder holder;
			
			if(convertView == null)
			{
				convertView = mInflater.inflate(R.layout.symbol_grid_item, null);
				
				holder = new SymbolGridHolder();
				
				holder.mFrame = (FrameLayout)citrix.android.view.View.findViewById(convertView, R.id.symbol_frame);
				holder.mSymbolImage = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.symbol_image);
				holder.nShapeNumber = mShapeID[position];
				
				convertView.setTag(holder);
			}
			else
			{
				holder = (SymbolGridHolder)convertView.getTag();
			}
			
			holder.mSymbolImage.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.mSymbolImage.setImageResource(mImage.getResourceId(position, 0));
			
			return convertView;
		}   
	    
	}
	/**
	 * Tag object stored on each SymbolGridAdapter cell, caching its frame and image views together
	 * with the shape value recorded when the cell was inflated.
	 */
	public class SymbolGridHolder
	{		 
		 int nShapeNumber;
		 FrameLayout mFrame;
		 ImageView mSymbolImage;
	}
	


}
