/*
 * Builds the rows of the cloud-service picker from the global WebStorageAPI.WSConfigDataList,
 * filtering out entries that device settings exclude, and renders each row as an icon and a name.
 * The list is filled once, in the constructor. Each kept entry records its index in the config
 * list, so getServiceType can map a row position back to that entry even after other entries were
 * skipped.
 */
package com.privenex.polarisoffice5.account;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebStorageConfigData;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class CloudListAdapter extends BaseAdapter {

	/**
	 * Filled only by initializeList from the constructor; no shown code refreshes it later.
	 */
	private ArrayList<CloudListItem> m_oItemList = new ArrayList<CloudListItem>();
	private ColorStateList colorText = null;
	private LayoutInflater	m_oInflater;
	
	// view holder
	private class ViewHolder {
		ImageView m_ivIcon;
		ImageView m_ivStat;
		TextView  m_tvItem;
	}
	
	public CloudListAdapter(Context context) {
		super();
		m_oInflater		= LayoutInflater.from(context);
		m_oItemList		= new ArrayList<CloudListItem>();
		// With a null context the text color stays null.
		if(context != null)
			colorText   = citrix.android.content.Context.getResources(context).getColorStateList(R.color.cm_list_item_name);
		initializeList(); // Configration에 맞추어서 item을 추가해야 함.
	}

	public int getCount() {
		if(m_oItemList == null || m_oItemList.isEmpty()) return 0;
		return m_oItemList.size();
	}

	public Object getItem(int position) {
		// Returns null for an empty list or a position at or past the end.
		if(m_oItemList == null || m_oItemList.isEmpty() || m_oItemList.size() <= position) return null;
		return m_oItemList.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;
		if (view == null) {
			view = m_oInflater.inflate(R.layout.cm_icon_menu_item, null);

			holder = new ViewHolder();
			holder.m_ivIcon = (ImageView) citrix.android.view.View.findViewById(view,R.id.cm_menu_icon);

			holder.m_tvItem = (TextView) citrix.android.view.View.findViewById(view,R.id.cm_menu_name);

			holder.m_ivStat = (ImageView) citrix.android.view.View.findViewById(view,R.id.cm_menu_stat);

			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Resets the background on every bind, because views are recycled between positions.
		view.setBackgroundColor(Color.TRANSPARENT);

		CloudListItem oMenuData = m_oItemList.get(position);
		holder.m_ivIcon.setImageBitmap( oMenuData.m_bmIcon );
		holder.m_tvItem.setText( oMenuData.m_strName );
		holder.m_tvItem.setTextColor(colorText);

		holder.m_ivIcon.setVisibility(View.VISIBLE);
		holder.m_tvItem.setVisibility(View.VISIBLE);
		// The status icon is hidden for every row.
		holder.m_ivStat.setVisibility(View.GONE);

		return view;
	}
	
	public int getServiceType(int position) {
		// Returns -1 for an empty list or a position at or past the end, and the activity passes
		// that value back as is.
		if(m_oItemList == null || m_oItemList.isEmpty() || m_oItemList.size() <= position) return -1;
		return m_oItemList.get(position).m_nServiceType;
	}

    private void initializeList(){
		m_oItemList.clear();
		
		// A missing config list leaves the picker empty.
		if(WebStorageAPI.WSConfigDataList == null) return;
		
		int nListCount = WebStorageAPI.WSConfigDataList.size();
		for(int i=0; i<nListCount; i++) {
			WebStorageConfigData item = WebStorageAPI.WSConfigDataList.get(i);
			
			// Skips the Selvas entry only when Selvas is enabled, sync data exists and the name
			// matches.
			if(!DeviceConfig.Selvas.useSelvas() || WebStorageAPI.WSSyncData == null || !DeviceConfig.Selvas.getServiceName().equals(item.WSName)) {
				// Skips the device-cloud entry only when device cloud is enabled, the name matches
				// and an account is present.
				if(! (DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals(item.WSName) && DeviceConfig.DeviceCloud.getDeviceCloudAccount() != null)) { 
					// The config index i is passed, not the row index; for example, if entry 1 is
					// skipped, row 1 carries index 2.
					m_oItemList.add(new CloudListItem(i, item.WSIcon1, item.WSName));
				}
			}
		}
	}
}
