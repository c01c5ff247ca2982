/*
 * Shows an alert dialog listing cell actions for one event type and reports the chosen row to a
 * handler. The constructor stores the type, then builds the view, loading the row strings and
 * title from resources for types 14, 18, 19 or 50; any other type gives an empty list with no
 * title. A click sends a Message whose what is the event type and arg1 the row position, then
 * dismisses the dialog. The inner adapter draws each row with its text and an icon chosen by the
 * same type and the row position.
 */
package com.privenex.polarisoffice5.common;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.List;

public class CellEventDlg extends AlertDialog implements EvBaseE.PopupDialogEventType 
{
	/**
	 * Receives the selection and is set through setEventHandler; while it is null, a click only
	 * dismisses the dialog.
	 */
	Handler mHandler;

	ListView mListView;
	
	int mEventType = 0;
	
	/**
	 * mEventType must be assigned before CreateView, because CreateView and the adapter it builds
	 * both read it.
	 */
	public CellEventDlg(Context context, int aEventType) {
		super(context);

		mEventType = aEventType;

		CreateView();
	}
	
	public CellEventDlg(Context context, int theme, int aEventType) {
		super(context, theme);
		
		mEventType = aEventType;
		
		CreateView();	
	}
	
	private void CreateView()
	{
		LayoutInflater iflater = LayoutInflater.from(getContext());
		LinearLayout layout = (LinearLayout)iflater.inflate(R.layout.cell_event_dlg,null);
		setView(layout);
		
		mListView = (ListView)layout.findViewById(android.R.id.list);
		
		
		String[] stringArr = null;
		
		switch (mEventType)
		{
		case 14:
			stringArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.insertcells);
			setTitle(R.string.dm_insert_cells);
			break;
		case 18:
			stringArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.clear);
			setTitle(R.string.dm_clear);
			break;
		case 19:
			stringArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.delete_cell);
			setTitle(R.string.dm_delete_cells);
			break;	
		case 50:
			stringArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.insert_cells_table);
			setTitle(R.string.dm_insert_cells);
			break;

		}
		
		// Stays empty when the type matched no case, so the dialog then shows no rows.
		List<String> item = new ArrayList<String>();
		if(stringArr != null)
		{
			for(String str : stringArr)
			{
				item.add(str);
			}
		}
		
		CellEventAdapter mCellEventAdpater = new CellEventAdapter(getContext(), mEventType, item);
		
		mListView.setAdapter(mCellEventAdpater);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// pos is the row's index in the resource array; the adapter picks icons by the same
			// index, so the array order and the icon cases must stay in step.
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) 
			{
				CMLog.d("CELL_EVENT", "EventType : " + mEventType + " , select pos : " + pos);
				
				if(mHandler != null)
				{
					Message msg = mHandler.obtainMessage();
					msg.what = mEventType;
					msg.arg1 = pos;
					mHandler.sendMessage(msg);
				}
				
				dismiss();
			}
		});
		
		// Pressing back or touching outside closes the dialog without sending any message.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	
	/**
	 * Returns the dialog so the call can be chained; the handler must be set before the user picks
	 * a row, or no message is sent.
	 */
	public AlertDialog setEventHandler(Handler aHandler) {
		mHandler = aHandler;	
		return this;
	}
	
	/**
	 * Adapter over the string list; mListType repeats the dialog's event type and picks the icon
	 * set.
	 */
	private class CellEventAdapter	extends BaseAdapter
	{
	    private LayoutInflater m_oInflater;
	    private int mListType = 0;
	    private List<String> mListItem = new ArrayList<String>();

	    
	    public CellEventAdapter(Context context, int listType, List<String> listItem){
	        m_oInflater = LayoutInflater.from(context);
	        mListType = listType;
	        mListItem = listItem;
	    }
	    
		public int getCount() {
			return mListItem.size();
		}

	
		/**
		 * Returns null for an empty list instead of indexing into it.
		 */
		public Object getItem(int position) {
			return (mListItem.size() == 0)? null : mListItem.get(position);
		}

	
		public long getItemId(int position) {
			return position;
		}

	
		/**
		 * A recycled row is reused, with its views read from the holder stored in its tag, so the
		 * view lookups run only when a row is first inflated.
		 */
		public View getView(int position, View convertview, ViewGroup parent) {
			
						
			CellViewHolder holder; 
			if (convertview == null) 
			{
				convertview = m_oInflater.inflate(R.layout.sheet_insertcell_item, null);
				holder = new CellViewHolder(); 
				holder.txt_sheet_insertcells = (TextView)citrix.android.view.View.findViewById(convertview, R.id.txt_sheet_insertcells);
				holder.img_sheet_insertcells = (ImageView)citrix.android.view.View.findViewById(convertview, R.id.img_sheet_insertcells);
				convertview.setTag(holder);
			}
			else
			{
				holder = (CellViewHolder)convertview.getTag();
			}
			
			Drawable draw = null;
			// The icon depends on both type and position, e.g. type 19 at row 2 gets the
			// delete-row selector; a position with no case leaves draw null and sets no icon.
			switch (mListType)
			{
			case 14:
				
				switch (position)
				{
				case 0:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_insertcells_right_selector);
					break;
				case 1:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_insertcells_down_selector);
					break;				
				case 2:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_insertcells_above_selector);
					break;
				case 3:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_insertcells_left_selector);
					break;
				}
				break;
			case 18:
				switch (position)
				{
				case 0:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_clearcell_all_selector);
					break;
				case 1:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_clearcell_contents_selector);
					break;				
				case 2:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_clearcell_formats_selector);
					break;
				}
				break;
			case 19:
				switch (position)
				{
				case 0:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_deletecells_left_selector);
					break;
				case 1:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_deletecells_up_selector);
					break;				
				case 2:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_deletecells_row_selector);
					break;
				case 3:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.sheet_deletecells_column_selector);
					break;
				}
				break;	
				
			case 50:
				switch (position)
				{
				case 0:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.ico_insertcell_left_selector);
					break;
				case 1:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.ico_insertcell_right_selector);
					break;				
				case 2:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.ico_insertcell_above_selector);
					break;
				case 3:
					draw = citrix.android.content.Context.getResources(getContext()).getDrawable(R.drawable.ico_insertcell_below_selector);
					break;
				}
				break;
			}
			
			if(draw != null)
			{
				holder.img_sheet_insertcells.setBackgroundDrawable(draw);
			}
			
			holder.txt_sheet_insertcells.setText((String)getItem(position));
			
			convertview.setSelected(false);
			
			return convertview;
		}
	}
	
	/**
	 * Holds a row's image and text views so getView can reach them without new lookups when the
	 * row is reused.
	 */
	private class CellViewHolder
	{
		ImageView img_sheet_insertcells;
		TextView txt_sheet_insertcells;		
	}
}
