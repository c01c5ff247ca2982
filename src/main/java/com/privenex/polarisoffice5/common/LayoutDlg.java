/*
 * An AlertDialog that lists layout-menu strings, each enabled or disabled by a caller-supplied
 * boolean list. A tap sends a Message whose what is the event type given at construction and whose
 * arg1 is the tapped position. Under vendor "FT03" with hyperlinks off, positions above 0 are
 * shifted up by one, in both the adapter's lookup into the boolean list and the arg1 sent. The
 * dialog registers with the activity's configuration-change notifier in its constructors and
 * unregisters in dismiss. On a change it reloads the strings in place.
 */
package com.privenex.polarisoffice5.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.dialog.ConfigurationChangeObserver;

import java.util.ArrayList;
import java.util.List;

public class LayoutDlg extends AlertDialog implements ConfigurationChangeObserver {
	
	ListView mListView;
	/**
	 * Stays null until setEventHandler is called; until then a tap only dismisses the dialog.
	 */
	Handler mHandler;
	Context mContext;
	/**
	 * Sent as Message.what for every item tap.
	 */
	int mEventType;
	
	/**
	 * Closes the dialog when used as a button listener.
	 */
	OnClickListener mCancelClickListener = new OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			LayoutDlg.this.dismiss();			
		}
		
	};
	
	public LayoutDlg(Context context, int aEventType, ArrayList<Boolean> aDataList) {
		
		super(context);
		mContext = context;
		mEventType = aEventType;
		
		createView(aDataList);
		
		// Registration lasts from construction until dismiss, which removes this observer again.
		if (mContext != null && (mContext instanceof EvBaseViewerActivity) == true) {
			EvBaseViewerActivity document = (EvBaseViewerActivity) mContext;
			if (document.mConfigurationChangeNotifier != null)
				document.mConfigurationChangeNotifier.registerObserver(this);
		}
	}

	public LayoutDlg(Context context, int theme, int aEventType, ArrayList<Boolean> aDataList) {
		
		super(context, theme);
		mContext = context;
		mEventType = aEventType;
		
		createView(aDataList);
		
		if (mContext != null && (mContext instanceof EvBaseViewerActivity) == true) {
			EvBaseViewerActivity document = (EvBaseViewerActivity) mContext;
			if (document.mConfigurationChangeNotifier != null)
				document.mConfigurationChangeNotifier.registerObserver(this);
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (mContext != null && (mContext instanceof EvBaseViewerActivity) == true) {
			EvBaseViewerActivity document = (EvBaseViewerActivity) mContext;
			if (document.mConfigurationChangeNotifier != null)
				document.mConfigurationChangeNotifier.removeObserver(this);
		}
	}

	private void createView(ArrayList<Boolean> aDataList) {
		CMLog.d("LayoutDlg ", " ");
		LayoutInflater factory = LayoutInflater.from(getContext());
		LinearLayout main = (LinearLayout)factory.inflate(R.layout.layout_dlg, null);		
		setView(main);		
		mListView = (ListView)main.findViewById(android.R.id.list);		
		
		String[] layoutItemArr;
		
		// Only vendor "FT03" with hyperlinks on uses the full layout_list array; every other case
		// uses layout_list_no_hyper.
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
		{
			if (CMModelDefine.B.USE_HYPERLINK())
				layoutItemArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.layout_list);
			else
				layoutItemArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.layout_list_no_hyper);
		}
		else
			layoutItemArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.layout_list_no_hyper);
		
		List<String> items = new ArrayList<String>();
		final int d = layoutItemArr.length;		
		for (int i = 0; i < d; i++) {
			items.add(layoutItemArr[i]);
		}		
		
		this.setTitle(R.string.dm_etc);
		LayoutDlgAdapter adapter = new LayoutDlgAdapter(getContext(), mEventType, items, aDataList);
		mListView.setAdapter(adapter);
		// Example: under "FT03" with hyperlinks off, tapping row 2 sends arg1 = 3 while row 0
		// sends 0. This matches the index the adapter reads from aDataList.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CMLog.d("LayoutDlg", " , select pos : " + position);
				if(mHandler != null)
				{
					Message msg = mHandler.obtainMessage();					
					msg.what = mEventType;
					
					if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
					{
						if ((CMModelDefine.B.USE_HYPERLINK() == false) && position > 0)
							msg.arg1 = position + 1;
						else
							msg.arg1 = position;
					}
					else
						msg.arg1 = position;
					
					mHandler.sendMessage(msg);
				}
				// Dismisses after every tap, whether or not a handler was set.
				dismiss();
			}
			
		});

		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		
	}	

	/**
	 * Returns the dialog so the call can be chained after construction.
	 */
	public AlertDialog setEventHandler(Handler aHandler) {
		mHandler = aHandler;
		return this;
	}

	/**
	 * Adapter that shows the strings and takes each row's enabled state from a copy of the
	 * caller's booleans, aligned to the displayed rows.
	 */
	private class LayoutDlgAdapter extends BaseAdapter
	{
		private LayoutInflater m_oInflater;
		private List<String> mListItem = new ArrayList<String>();
		private ArrayList<Boolean> mData = new ArrayList<Boolean>();
				
		public LayoutDlgAdapter(Context context, int aDlgType, List<String> aListItem, ArrayList<Boolean> aDataList)
		{			
			this.m_oInflater = LayoutInflater.from(context);
			this.mListItem = aListItem;
			
			// 문서에 따라 아이템 표시를 하지 않는 것이 있으므로 DataList에서 해당 데이터를 뽑아내기 위한 처리 (not use hyperlink)
			for (int i = 0; i < aListItem.size(); i++) {
								
				int index = i;
				if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
				{
					if ((CMModelDefine.B.USE_HYPERLINK() == false) && i > 0)
						index = i + 1;
				}
				
				mData.add(i, aDataList.get(index));
			}			
		}		
		
		public List<String> getListItems() {			
			return mListItem;
		}
		
		@Override
		public int getCount() {			
			return mListItem.size();
		}

		@Override
		public Object getItem(int position) {			
			
			// Returns null for an empty list instead of indexing it.
			if (mListItem.size() == 0)
				return null;
			
			return mListItem.get(position);		
		}
		
		@Override
		public long getItemId(int position) {				
			return position;
		}

		public boolean getItemEnabled(int position)
		{
			// With no flags at all, every row reports disabled.
			if (mData.size() == 0)
				return false;
			
			return mData.get(position).booleanValue();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;			
			
			// A recycled row may have shown another position, so both branches reset the enabled
			// state, the text and the clickable flag.
			if (convertView == null) {
				convertView = this.m_oInflater.inflate(R.layout.layout_item, null);
				holder = new Holder();
				holder.txt = (TextView)citrix.android.view.View.findViewById(convertView, R.id.txt);				
				boolean enable = mData.get(position).booleanValue();
				holder.txt.setEnabled(enable);				
				holder.txt.setText((String) getItem(position));
				
				convertView.setSelected(false);
				
				// Disabled rows are made clickable so the row view consumes the tap and the list's
				// item click listener does not run for them.
				convertView.setClickable(enable == false);
				
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
				boolean enable = mData.get(position).booleanValue();
				holder.txt.setEnabled(enable);
				holder.txt.setText((String) getItem(position));
				convertView.setClickable(enable == false);
			}
			
			return convertView;
		}	
	}

	/**
	 * Caches the row's TextView in the row's tag, so recycled rows skip the lookup.
	 */
	private class Holder {
		TextView txt;

	}
	
	/**
	 * Reloads the title and strings for the new configuration. The strings are written into the
	 * adapter's existing list, so the row count and enabled flags stay unchanged. The new array
	 * must have at least as many entries as that list.
	 */
	@Override
	public void onConfigurationChanged(Configuration currentConfig) {
		
		this.setTitle(R.string.dm_etc);
		LayoutDlgAdapter adapter = (LayoutDlgAdapter) mListView.getAdapter();
		
		if (adapter != null) {
			
			String[] layoutItemArr;
			
			if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
				if (CMModelDefine.B.USE_HYPERLINK())
					layoutItemArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.layout_list);
				else
					layoutItemArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.layout_list_no_hyper);
			}
			else
				layoutItemArr = citrix.android.content.Context.getResources(getContext()).getStringArray(R.array.layout_list_no_hyper);
			
			
			List<String> items = adapter.getListItems();
			
			for (int i = 0; i < items.size(); i++)
				items.set(i, layoutItemArr[i]);
			
			adapter.notifyDataSetChanged();
		}
	}
}
