/*
 * Shows a grid of chart thumbnails and turns the tapped position into chart parameters. For a
 * sheet chart it reads the current cell selection from the engine interface and asks the engine to
 * insert the chart at once. For a presentation chart (the PPT_CHART extra) it returns the
 * parameters to the caller as an activity result instead. The layout holds one grid per
 * orientation: only the grid matching the current orientation is shown and wired, both on creation
 * and after each configuration change. One thumbnail TypedArray is shared by every adapter and
 * recycled on destroy.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class ChartListActivity extends BaseActivity implements E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_LEGEND, E.EV_SHEERT_CHART_DIMENSIONS, E.EV_CHART_BAR_TYPE, E.EV_SHEET_COLUMN_SUB_CHART_TYPE, E.EV_SHEET_BAR_SUB_CHART_TYPE, E.EV_SHEET_PIE_SUB_CHART_TYPE, E.EV_SHEET_AREA_SUB_CHART_TYPE, E.EV_SHEET_LINE_SUB_CHART_TYPE, E.EV_SHEET_SCATTER_SUB_CHART_TYPE, E.EV_SHEET_RADAR_SUB_CHART_TYPE, E.EV_SHEET_DOUGHNUT_SUB_CHART_TYPE, E.EV_SHEET_SURFACE_SUB_CHART_TYPE{
	private EvInterface mInterface =  null;

	private EV.SHEET_CELL_INFO m_sCellInfo = null;

	/**
	 * Passed unchanged to the engine on insert, as is m_bExternData; m_nChartStyle also goes into
	 * the StyleID extra. Nothing in this class assigns any of the three after initialisation.
	 */
	private int m_nLegend = 3;
	private int m_nChartType = 0;
	private int m_nSubType = 1;
	String[] legendItems = null;

	/**
	 * Set to 1 by grid positions 11 to 19 and read only on the presentation path, where it becomes
	 * the nDimention extra.
	 */
	private int m_nDimention = 0;
	private boolean mbPPTChart = false;
	/**
	 * Set together with m_bCluster by the click switch; the presentation path folds both into a
	 * single barType.
	 */
	private boolean m_bStacked = false;
	private boolean m_bPercent = false;
	private boolean m_bCluster = false;
	private boolean m_bExternData = false;
	private int m_nChartStyle = 2;

	private RelativeLayout mMainListView = null;

	private TypedArray mChartImages = null;

	int MAX_CHART_TYPE_COUNT = 20;
	int MAX_CHART_STYLE_COUNT = 24;
	
	/**
	 * Caches the frame and image views of one grid cell so a recycled cell skips the findViewById
	 * lookups.
	 */
	public class ChartGridHolder {
		FrameLayout mFrame;
		ImageView 	mChartImage;
	}

	/**
	 * One cell per entry of the given TypedArray; getItem returns that entry's drawable resource
	 * id, or 0 when the entry has none.
	 */
	class ChartGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mImage.length();
		}

		@Override
		public Object getItem(int position) {
			return mImage.getResourceId(position, 0);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private TypedArray mImage;
		private LayoutInflater mInflater;
		private Context mContext = null;
		@SuppressWarnings("unused")
		private int mAdapterType;
		public static final int TYPE_NONE = 0;
		public static final int TYPE_CHART_TYPE = 1;
		public static final int TYPE_CHART_STYLE = 2;
				
		public ChartGridAdapter(Context context, int aAdapterType, TypedArray aImage) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mAdapterType = aAdapterType;	
			mImage = aImage;
		}	

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a newly inflated cell builds and tags a holder; a recycled convertView already
			// carries one, so the tag read below is never null.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.chart_grid_item, null);
				ChartGridHolder holder = new ChartGridHolder();
				holder.mFrame = (FrameLayout)citrix.android.view.View.findViewById(convertView, R.id.chart_frame);
				holder.mChartImage = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.chart_image);
				convertView.setTag(holder);
			}
			ChartGridHolder holder = (ChartGridHolder)convertView.getTag();
			holder.mChartImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.mChartImage.setImageResource(mImage.getResourceId(position, 0));
			return convertView;
		}
		
	}

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.chart_grid_list);

		addActionBar();

		mMainListView = (RelativeLayout)findViewById(R.id.grid_chart_main_list);

		GridView chartstylelayout = (GridView) findViewById(R.id.grid_chart_list);
		GridView chartstylelayoutLand = (GridView) findViewById(R.id.grid_chart_list_land);

		// Chooses which of the two grids to show and wire from the orientation the activity starts
		// in.
		if( Activity.getResources(this).getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE ){
			settingLayout(chartstylelayoutLand, chartstylelayout);
		} else {
			settingLayout(chartstylelayout, chartstylelayoutLand);
		}

		mInterface = EvInterface.getInterface();

		// Decides on each click whether the chart goes straight to the engine or back to the
		// caller.
		mbPPTChart = getIntent().getBooleanExtra("PPT_CHART", false);
	}

	@Override
	protected void ctx_onDestroy() {
		// Drawables are unbound from the whole view tree before the shared TypedArray is recycled;
		// clearing the field means a later settingLayout would obtain a fresh array.
		if(mMainListView != null){
			Utils.unbindDrawables(mMainListView.getRootView());
		}
		if(mChartImages != null){
			mChartImages.recycle();
			mChartImages = null;
		}
		super.ctx_onDestroy();
	}
	
	private void addActionBar() {
		mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout );
		mActionTitleBar.setTitle( R.string.dm_sheet_insert_chart );
		mActionTitleBar.show();
	}
	
	/**
	 * Shows shownGrid and hides hiddenGrid, then gives shownGrid a fresh adapter over the
	 * chart_grid_list images plus the click handler. It runs again on every configuration change,
	 * so nothing but the shared image array carries over from the previous adapter.
	 */
	public void settingLayout(GridView shownGrid, GridView hiddenGrid){

		hiddenGrid.setVisibility(View.GONE);
		shownGrid.setVisibility(View.VISIBLE);

		// Obtained only while the field is null, so each rotation reuses the same array rather
		// than opening a new one.
		if(mChartImages == null){
			mChartImages = Activity.getResources(this).obtainTypedArray(R.array.chart_grid_list);
		}
		TypedArray imgs = mChartImages;
		
		final GridView grid = shownGrid;
		
		grid.setAdapter(new ChartGridAdapter(this, 1, imgs));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

				// grid position -> engine chart type, dimension, layout flags and sub type
				switch(position){
				// The activity finishes after one click, so each flag set here holds for exactly
				// one selection. Example: position 12 gives type 0, dimension 1, stacked, sub type
				// 5.
				case 0: m_nChartType = 0; m_bCluster = true; m_nSubType = 1; break;
				case 1: m_nChartType = 0; m_bStacked = true; m_nSubType = 2; break;
				case 2: m_nChartType = 1; m_bCluster = true; m_nSubType = 1; break;
				case 3: m_nChartType = 1; m_bStacked = true; m_nSubType = 2;	break;
				case 4: m_nChartType = 2; m_nSubType = 1; break;
				case 5: m_nChartType = 5; m_bStacked = true; m_nSubType = 2; break;
				case 6: m_nChartType = 5; m_nSubType = 1; break;
				case 7: m_nChartType = 3; m_bCluster = true; m_nSubType = 4; break;
				case 8: m_nChartType = 4; m_nSubType = 1; break;
				case 9: m_nChartType = 7; m_nSubType = 1; break;
				case 10: m_nChartType = 6; m_nSubType = 1; break;
				case 11: m_nChartType = 0; m_nDimention = 1; m_bCluster = true; m_nSubType = 4; break;
				case 12: m_nChartType = 0; m_nDimention = 1; m_bStacked = true; m_nSubType = 5; break;
				case 13: m_nChartType = 1; m_nDimention = 1; m_bCluster = true; m_nSubType = 4; break;
				case 14: m_nChartType = 1; m_nDimention = 1; m_bStacked = true; m_nSubType = 5; break;
				case 15: m_nChartType = 2; m_nDimention = 1; m_nSubType = 2; break;
				case 16: m_nChartType = 5; m_nDimention = 1; m_bStacked = true; m_nSubType = 5; break;
				case 17: m_nChartType = 5; m_nDimention = 1; m_nSubType = 4; break;
				case 18: m_nChartType = 3; m_nDimention = 1; m_bCluster = true; m_nSubType = 7; break;
				case 19: m_nChartType = 8; m_nDimention = 1; m_nSubType = 1; break;
				default: break;
				}

				// Sheet path: the selection is fetched at click time, so it reflects the range
				// selected when the grid was tapped.
				if(mbPPTChart == false){
					m_sCellInfo = mInterface.IGetCellInfo();
					int targetChartDatapos = -1;	
					
					if(m_nChartType == 12){
						targetChartDatapos = 1;
					} else if(m_nChartType == 2 && m_sCellInfo.tSelectedRange.nRow1 == m_sCellInfo.tSelectedRange.nRow2 && m_sCellInfo.tSelectedRange.nCol1 != m_sCellInfo.tSelectedRange.nCol2){
						targetChartDatapos = 0;
					} else {
						targetChartDatapos = 2;
					}
					
					// Inserts with the selected range as the data source and the fixed legend,
					// style and external-data defaults.
					mInterface.ISheetInsertAllChart(m_nChartType, m_nSubType, m_sCellInfo.tSelectedRange, targetChartDatapos, null, null, null, m_nLegend, m_nChartStyle, m_bExternData, true);
				} else {
					Intent intent = new Intent();
					// Stacked takes priority over cluster, and neither gives 3. For example,
					// position 0 sets only m_bCluster and yields 0, while position 4 sets neither
					// and yields 3.
					int barType = 3;
					if(m_bStacked){
						barType = 1;
					} else if(m_bCluster){
						barType = 0;
					}
					intent.putExtra("PPT_CHART", true);
					intent.putExtra("ChartType", m_nChartType);
					intent.putExtra("nDimention", m_nDimention);
					intent.putExtra("barType", barType);
					intent.putExtra("StyleID", m_nChartStyle);
					setResult(RESULT_OK, intent);	
				}
				// Both paths close the picker; only the presentation path sets a result, so the
				// sheet path returns without one.
				finish();
			}
		});

		grid.setFocusable(false);
	}

	/**
	 * Maps a grid position to a style number: the row (position / 4 + 1) plus an offset chosen by
	 * the column (0, 8, 24 or 40). For example, position 5 gives 2 + 8 = 10, and position 7 gives
	 * 2 + 40 = 42.
	 */
	private int getChartStyle(int aPosition) {

		int nChartStyle = aPosition/4 + 1;

		switch ( aPosition % 4 ){
		case 0: nChartStyle += 0; break;
		case 1: nChartStyle += 8; break;
		case 2: nChartStyle += 24; break;
		case 3: nChartStyle += 40; break;
		}
		
		return nChartStyle;
	}

	@Override
	public void ctx_onBackPressed() {
		// Finishes first, then lets the base class handle the back press.
		finish();
		super.ctx_onBackPressed();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {	    
	    // The activity handles the rotation itself, so the visible grid is swapped and rebound
	    // here rather than by recreating the activity.
	    super.onConfigurationChanged(newConfig);
	    onDrawLayout();
	}
	
	public  void onDrawLayout(){	
		// Rebinds only while the main list is visible, using the same orientation rule as
		// ctx_onCreate.
		if( mMainListView.getVisibility() == View.VISIBLE ){
			GridView chartstylelayout = (GridView) findViewById(R.id.grid_chart_list);
			GridView chartstylelayoutLand = (GridView) findViewById(R.id.grid_chart_list_land);

			if( Activity.getResources(this).getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE ){
				settingLayout(chartstylelayoutLand, chartstylelayout);
			} else {
				settingLayout(chartstylelayout, chartstylelayoutLand);
			}
		}
	}

	@Override
	public void onLocaleChange(int nLocale) {
	}
}
