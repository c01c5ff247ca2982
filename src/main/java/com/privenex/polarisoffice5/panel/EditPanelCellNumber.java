/*
 * Sheet panel listing number formats from a string array resource and reporting taps to the sheet
 * editor. Add_list refills arrlist_number, and the adapter holds that same list object, so
 * refreshAdapter's reload appears after notifyDataSetChanged. A tap is forwarded to OnSheetNumbers
 * with its position, while cmdUI highlights the row whose position equals the engine's current
 * format value.
 */
package com.privenex.polarisoffice5.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

import java.util.ArrayList;

@SuppressWarnings("nls")
public class EditPanelCellNumber extends EditPanelContentBase implements LocaleChangeListener, E.EV_SHEET_FORMAT
{
	private ListView mPNumbersList = null;
	ArrayList<String> arrlist_number = new ArrayList<String>();
	String[] items = null;
	private SheetEditorActivity m_oActivity;
	private NumbersListAdapter adapter = null;
	
	private class Holder
	{
		TextView txt_numbersList;
		ImageView img_numbersList;
	}
	
	public EditPanelCellNumber(EvBaseViewerActivity ebva)
	{
		super(ebva, R.layout.panel_edit_cell_number);
		// The cast requires the hosting activity to be a SheetEditorActivity; any other type
		// throws ClassCastException here.
		m_oActivity = (SheetEditorActivity)ebva;
		initUI();
	}

    public void initUI()
    {
    	mPNumbersList = (ListView)findViewById(R.id.panelNumberList);
    	Add_list();
    	adapter = new NumbersListAdapter(m_oActivity, arrlist_number);
    	mPNumbersList.setAdapter(adapter);
    	mPNumbersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only rows 0 and 9 are highlighted at tap time; other rows change highlight only
				// through a later updateUI call, such as from cmdUI.
				if(position == 0 || position == 9) {
					updateUI(position);
				}
				m_oActivity.OnSheetNumbers(position);
			}
			
		});
    	
    }
   
    public void Add_list() 
    {
    	items = null;
    	arrlist_number.clear();

    	// Items keep resource order, so a format's list position is its index in the array.
    	items = Activity.getResources(m_oActivity).getStringArray(R.array.numbers);
    	int listSize = items.length;
    	for (int i=0;i<listSize;i++){
    		arrlist_number.add(items[i]);
    	}
    }
    
    @SuppressWarnings("deprecation")
    private class NumbersListAdapter extends BaseAdapter {

    	private ArrayList<String> m_oListItem = new ArrayList<String>();
    	private LayoutInflater m_oInflater;
    	/**
    	 * -1 means no row is highlighted.
    	 */
    	int mSelectedPos = -1;		// 선택된 위치.
    	
    	public NumbersListAdapter(Context context, ArrayList<String> arrItem){
    		m_oInflater= LayoutInflater.from(context);
    		m_oListItem = arrItem;
    	}

    	@Override
    	public int getCount() {
    		return m_oListItem.size();
    	}

    	public Object getItem(int position) {
    		// Returns null on an empty list; otherwise position must be in range or ArrayList
    		// throws.
    		if (m_oListItem.size() == 0)
    			return null;
    		
    		return m_oListItem.get(position);
    	}
    	
    	public long getItemId(int position) {
    		return position;
    	}

    	public View getView(int position, View convertView, ViewGroup parent) {
    		Holder holder;
    		
    		// Recycled rows reuse the Holder stored in their tag, so the text and image views are
    		// looked up only when a row is first inflated.
    		if (convertView == null) {
    			holder=new Holder();
    			
    			convertView = m_oInflater.inflate(R.layout.edit_panel_sheet_cell_number_item, null);
    			holder.txt_numbersList = (TextView) citrix.android.view.View.findViewById(convertView, R.id.panel_txt_numbersList);
    			holder.img_numbersList = (ImageView) citrix.android.view.View.findViewById(convertView, R.id.panel_img_numbersList);
    			convertView.setTag(holder);
    		}
    		else {
    			holder = (Holder) convertView.getTag();
    		}
    		holder.txt_numbersList.setText((String)getItem(position));
    		// Rows 0 and 9 show no image; both branches here and below set state explicitly, since
    		// a recycled row keeps what its previous position set.
    		if( position == 0 || position == 9 ) {
    			holder.img_numbersList.setVisibility(View.GONE);
    		} else {
    			holder.img_numbersList.setVisibility(View.VISIBLE);
    		}
    		
    		if (position == mSelectedPos)
    		{
    			holder.txt_numbersList.setSelected(true);
    			holder.img_numbersList.setSelected(true);
    		}
    		else
    		{
    			holder.txt_numbersList.setSelected(false);
    			holder.img_numbersList.setSelected(false);
    		}
    		return convertView;
    	}
    	
    	public void setSelectPosition(int aPosition)
    	{
    		mSelectedPos = aPosition;
    	}
    }
    
    public void setData() 
    {	
    }
    
    public void updateUI(int selectId) 
    {
    	// Only values 0 to 9 scroll the list; any value is still stored as the highlight, so one
    	// with no matching row highlights nothing.
    	switch (selectId) 
    	{
    		case 0:
    			mPNumbersList.setSelection(0);
    			break;
    		case 1:
    			mPNumbersList.setSelection(1);
    			break;
    		case 2:
    			mPNumbersList.setSelection(2);
    			break;
    		case 3:
    			mPNumbersList.setSelection(3);
    			break;
    		case 4:
    			mPNumbersList.setSelection(4);
    			break;
    		case 5:
    			mPNumbersList.setSelection(5);
    			break;
    		case 6:
    			mPNumbersList.setSelection(6);
    			break;
    		case 7:
    			mPNumbersList.setSelection(7);
    			break;
    		case 8:
    			mPNumbersList.setSelection(8);
    			break;
    		case 9:
    			mPNumbersList.setSelection(9);
    			break;
    	}
    	adapter.setSelectPosition(selectId);
    	// Makes the visible rows rebind, which applies the new highlight.
    	adapter.notifyDataSetChanged();
    }
    
    @Override
    public void cmdUI() 
    {
    	// The engine's format value is used directly as a row position.
    	updateUI(m_oActivity.mEvInterface.IGetFormatInfo().wFormat);
    }
    
    public void refreshAdapter() {
    	// Does nothing until initUI has created the adapter.
    	if ( adapter != null ) {
    		Add_list();
    		adapter.notifyDataSetChanged();
    	}
    }
    
	@Override
	public void onLocaleChanged() 
	{
		super.onLocaleChanged();
	}

	
}
