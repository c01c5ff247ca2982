/*
 * Shows the autofilter choices for one sheet column as an activity and sends the user's choice to
 * the engine. The caller passes the focused column index, the item strings, and parallel fixed and
 * checked flags as intent extras. A sort-by image button posts messages to mHandler, which only
 * records the sort direction in m_baCheckedItem. doButton sends that sort to the engine when the
 * title bar button is pressed or a list row is tapped, and then the activity finishes. The list
 * hides the 'Ascending' and 'Descending' entries at indexes 1 and 2, and getSourceIndex maps list
 * positions back to array indexes.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;

import java.util.ArrayList;

public class SheetAutoFilter extends BaseActivity implements EvBaseE.PopupDialogEventType , EvBaseE.EV_ACTIONBAR_EVENT {
	
	private EvInterface mEvInterface = null;

	private PanelButtonImage mSortByBtn = null;
	private ListView list_filter = null;
	private ArrayList<String> arraylist_filter = null;
	private sheetFilterAdapter adapter_filter = null;
	
	/**
	 * Item strings in the caller's order; only indexes 1 and 2 are checked against the sort
	 * labels.
	 */
	String[] m_sfilter_list_item = null;
	int m_nTotalCount = 0;
	int m_nFocusedIndex = 0;

	/**
	 * Flags parallel to m_sfilter_list_item, so a list row's flag is read through getSourceIndex.
	 */
	boolean[] m_baFixedItem;
	boolean[] m_baCheckedItem;
	
	/**
	 * These values are both the message arg1 codes and the array indexes of the sort entries.
	 */
	int FILTER_ASC = 1;
	int FILTER_DES = 2;
	
	
	/**
	 * Makes the ascending and descending flags exclusive; nothing reaches the engine until
	 * doButton runs.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int nType = msg.arg1;
			
			if(nType == FILTER_ASC)		// filter ASC
			{
				m_baCheckedItem[1] = true; // ASC
				m_baCheckedItem[2] = false; // DESC
				
			}
			else if(nType == FILTER_DES)	// filter DES
			{
				m_baCheckedItem[1] = false;
				m_baCheckedItem[2] = true;
				
			}
		}
	};
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		
		setContentView(R.layout.sheet_autofillter_list);
		
		addActionBar();
		
		mEvInterface	= EvInterface.getInterface();
		// Callers must supply these extras, because later steps read the arrays without null
		// checks.
		Bundle bundle = getIntent().getExtras();
		if( bundle != null )
		{
			m_nTotalCount = bundle.getInt("filter_count");
			m_sfilter_list_item = bundle.getStringArray("filter_objArr");
			m_nFocusedIndex = bundle.getInt("filter_focusedIndex");
			m_baFixedItem = bundle.getBooleanArray("filter_fixedItem");
			m_baCheckedItem = bundle.getBooleanArray("filter_checkedItem");
		}
		
		// startInit must run first because it looks up list_filter, which makeListView then fills.
		startInit();
		makeListView();
		
	}
	
	protected void ctx_onDestroy() {
		if ( list_filter != null ) {
			Utils.unbindDrawables(list_filter.getRootView());
		}
		
		if ( mHandler != null ) {
			// Drops queued sort messages so none arrive after the activity is gone.
			mHandler.removeCallbacksAndMessages(null);
		}
		
		super.ctx_onDestroy();
	}
	
	private void addActionBar() {
		if(mActionTitleBar == null)
			mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 1, 38);
		
		mActionTitleBar.setTitle(R.string.dm_filter);
		if( mActionTitleBar.isShow() == false )
			mActionTitleBar.show();
		
	}
	
	public void actionTitleBarButtonClick() {
		doButton();
		finish();
	}
	
	/**
	 * Sends at most one sort with mode 1; if both flags are set, ascending wins, and with neither
	 * set nothing is sent.
	 */
	public void doButton() {
		if(m_baCheckedItem[FILTER_ASC])
			mEvInterface.ISheetFilterCommand(m_nFocusedIndex, 1, m_sfilter_list_item[FILTER_ASC]);
		else if(m_baCheckedItem[FILTER_DES])
			mEvInterface.ISheetFilterCommand(m_nFocusedIndex, 1, m_sfilter_list_item[FILTER_DES]);
	}
	
	public void startInit() {
		
		list_filter = (ListView)findViewById(R.id.sheetFilterList);
		/**
		 * Sort By - img button 
		 */
		mSortByBtn = (PanelButtonImage) findViewById(R.id.btn_filter_sortby);
		// Button slot 0 is ascending and slot 1 is descending, matching the selection made below.
		mSortByBtn.initImage(2, true, R.array.drawable_sort_by);
		mSortByBtn.addHandler(mHandler, 0);
		
		if(m_baCheckedItem[FILTER_ASC])
			mSortByBtn.setSelection(0);
		else if(m_baCheckedItem[FILTER_DES])
			mSortByBtn.setSelection(1);
		else
			mSortByBtn.clearSelection();
	}
	
	public void makeListView() {
		
		makelistitem();
		
		adapter_filter = new sheetFilterAdapter(SheetAutoFilter.this, arraylist_filter);
		list_filter.setAdapter(adapter_filter);
		
		list_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Applies any pending sort before the filter; row 0 is always source index 0,
				// because only indexes 1 and 2 can be hidden.
				doButton();
				
				if(position == 0)
					mEvInterface.ISheetFilterCommand(m_nFocusedIndex, 1, m_sfilter_list_item[position]);
				else
					mEvInterface.ISheetFilterCommand(m_nFocusedIndex, 0, arraylist_filter.get(position));
				
				SheetAutoFilter.this.finish();
			}
		});
	}
	
	public void makelistitem() {
		// Example: ["x","Ascending","Descending","a"] gives ["x","a"]; labels are matched
		// case-insensitively, and a label at any other index is kept.
		int nTotalCount = m_sfilter_list_item.length;
		int nCnt = 0;
		arraylist_filter = new ArrayList<String>();
		
		for(int i = 0; i < nTotalCount; i++) {
			if( ( i == FILTER_ASC && 0 == m_sfilter_list_item[i].compareToIgnoreCase("Ascending") ) || 
					( i == FILTER_DES && 0 == m_sfilter_list_item[i].compareToIgnoreCase("Descending") ) )
				continue;
			// nCnt always equals the list size here, so this appends.
			arraylist_filter.add(nCnt, m_sfilter_list_item[i]);
			nCnt++;
		}
	}
	
	/**
	 * Example with both labels hidden: position 1 becomes 2 after the first check and then 3 after
	 * the second, while position 0 stays 0.
	 */
	private int getSourceIndex(int position) {
		int nIndex = position;
		if( nIndex >= FILTER_ASC && 0 == m_sfilter_list_item[FILTER_ASC].compareToIgnoreCase("Ascending") )
			nIndex++;
		if( nIndex >= FILTER_DES && 0 == m_sfilter_list_item[FILTER_DES].compareToIgnoreCase("Descending") )
			nIndex++;
		return nIndex;
	}
	
	private class Holder 
	{
		TextView txt_filter_item;
	}
	
	private class sheetFilterAdapter extends BaseAdapter
	{
		private LayoutInflater m_oInflater;
		private ArrayList<String> m_oListItem = new ArrayList<String>();
		
		public sheetFilterAdapter(Context c, ArrayList<String> m_al) 
		{
			m_oInflater = LayoutInflater.from(c);
			m_oListItem = m_al;
		}
		
		@Override
		public int getCount() 
		{
			return m_oListItem.size();
		}

		@Override
		public Object getItem(int i) 
		{
			// Returns null on an empty list instead of throwing.
			if(m_oListItem.size() == 0)
				return null;
			
			return m_oListItem.get(i);
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			Holder holder;
			
			if(convertView == null)
			{
				holder = new Holder();
				convertView = m_oInflater.inflate(R.layout.sheet_sort_detaillist_item, null);
				holder.txt_filter_item = (TextView) citrix.android.view.View.findViewById(convertView, R.id.text_sort_detail);
				convertView.setTag(holder);
			}
			else
			{
				holder = (Holder) convertView.getTag();
			}
			
			// Highlights rows whose source flag is set.
			if(true == m_baCheckedItem[getSourceIndex(position)])
				convertView.setBackgroundResource(R.drawable.list_selected);
			else
				convertView.setBackgroundColor(Color.TRANSPARENT);
			
			holder.txt_filter_item.setText((String) getItem(position));
			return convertView;
		}
	}
	
	public void ctx_onBackPressed() {
		super.ctx_onBackPressed();
	}
	
	@Override
	public void onLocaleChange(int nLocale) {
		// Reloads the title so it follows the new locale.
		mActionTitleBar.setTitle(R.string.dm_filter);
	}
}
