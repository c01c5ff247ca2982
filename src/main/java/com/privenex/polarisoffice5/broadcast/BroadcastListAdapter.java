/*
 * Renders broadcast entries in one of two row styles chosen by mNetworkType. Type 0 shows a room
 * title with an optional lock, a date and an attendee count. Type 1 shows a device-type icon and a
 * device name. The adapter keeps the caller's list by reference. setNetworkType swaps the list and
 * the style together without notifying the view itself.
 */
package com.privenex.polarisoffice5.broadcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.broadcast.data.BroadcastData;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class BroadcastListAdapter extends BaseAdapter {

	// view holder
	private class ViewHolder {
		ImageView m_ivIcon;
		ImageView m_ivLock;
		TextView  m_tvName;
		TextView  m_tvDate;
		TextView  m_tvCount;
	}
	
	/**
	 * Held by reference from the caller; getCount and getItem require it to be non-null.
	 */
	private ArrayList<BroadcastData> mBroadcastDataList;
	private LayoutInflater	mInflater;
	/**
	 * 0 selects the room row style and 1 the device row style; any other value only makes the name
	 * visible, leaving the other fields as the recycled view had them.
	 */
	private int mNetworkType = 0;
	
	public BroadcastListAdapter(Context context, ArrayList<BroadcastData> list, int type) {
		mBroadcastDataList = list;
		mNetworkType = type;
		mInflater = (LayoutInflater) citrix.android.content.Context.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Replaces the data and the style together so they always match; it does not itself trigger a
	 * redraw.
	 */
	public void setNetworkType(ArrayList<BroadcastData> list, int type) {
		mBroadcastDataList = list;
		mNetworkType = type;
	}
	
	public int getCount() {
		return mBroadcastDataList.size();
	}

	public Object getItem(int position) {
		return mBroadcastDataList.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		
		if (view == null) {
			// Inflates against the parent without attaching, so the parent's layout params apply
			// to the row.
			view = mInflater.inflate(R.layout.bc_list_item_view, parent, false);
			holder = new ViewHolder();
			holder.m_ivIcon = (ImageView) citrix.android.view.View.findViewById(view, R.id.bc_list_item_icon);
			holder.m_ivLock = (ImageView) citrix.android.view.View.findViewById(view, R.id.bc_list_item_lock);
			holder.m_tvName = (TextView) citrix.android.view.View.findViewById(view, R.id.bc_list_item_name);
			holder.m_tvDate = (TextView) citrix.android.view.View.findViewById(view, R.id.bc_list_item_date);
			holder.m_tvCount = (TextView) citrix.android.view.View.findViewById(view, R.id.bc_list_item_count);
			
			view.setTag(holder);

		} else {
			holder = (ViewHolder)view.getTag();
		}
		
		BroadcastData data = (BroadcastData)this.getItem(position);
		// A null entry hides every field; the non-null branch turns the name back on, because rows
		// are recycled.
		if( data == null) {
			holder.m_ivIcon.setVisibility(View.GONE);
			holder.m_ivLock.setVisibility(View.GONE);
			holder.m_tvName.setVisibility(View.GONE);
			holder.m_tvDate.setVisibility(View.GONE);
			holder.m_tvCount.setVisibility(View.GONE);
		}
		else {
			holder.m_tvName.setVisibility(View.VISIBLE);
			
			switch(mNetworkType) {
				case 0:
					holder.m_ivIcon.setVisibility(View.GONE);
					if(data.usePassword()) {
						holder.m_ivLock.setVisibility(View.VISIBLE);
						// When the lock icon is shown, the title gets four leading spaces.
						holder.m_tvName.setText("    " + data.getRoomTitle());
					}
					else {
						holder.m_ivLock.setVisibility(View.GONE);
						holder.m_tvName.setText(data.getRoomTitle());
					}
					
					holder.m_tvDate.setVisibility(View.VISIBLE);
					holder.m_tvDate.setText(data.getDate());
					
					holder.m_tvCount.setVisibility(View.VISIBLE);
					// Converted to a String because TextView.setText(int) would treat the number
					// as a resource id.
					holder.m_tvCount.setText(String.valueOf(data.getAttendeeCount()));
					break;

				case 1:
					holder.m_ivIcon.setVisibility(View.VISIBLE);
					// Device type 1 shows the phone icon, 2 the tablet icon and 0 the unknown
					// icon; any other value keeps whatever image the recycled view last had.
					switch(data.getDeviceType()) {
					case 1:
						holder.m_ivIcon.setImageResource(R.drawable.bc_bluetooth_icon_phone);
						break;
					case 2:
						holder.m_ivIcon.setImageResource(R.drawable.bc_bluetooth_icon_tablet);
						break;
					case 0:
						holder.m_ivIcon.setImageResource(R.drawable.bc_bluetooth_icon_unknown);
						break;
					}
					
					holder.m_ivLock.setVisibility(View.GONE);
					
					holder.m_tvName.setText(data.getDeviceName());
					
					// Date and count belong only to the room style, so they are hidden here.
					holder.m_tvDate.setVisibility(View.GONE);
					holder.m_tvCount.setVisibility(View.GONE);
					break;
			}
		}
        
		return view;
	}
}
