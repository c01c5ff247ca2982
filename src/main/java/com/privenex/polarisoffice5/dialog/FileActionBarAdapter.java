/*
 * Turns a list of FileActionBarItem entries into rows of a popup action-bar list, each row
 * inflated from fm_actionbar_listitem. For each item, getView picks either the row layout with an
 * icon or the text-only row and hides the other. The icon comes from the item's resource id or,
 * when that id is 0, from the web-storage service type. Where it comes from then depends on the
 * isNavigation flag given at construction. Disabled items get an overlay button and a disabled
 * row.
 */
package com.privenex.polarisoffice5.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.filemanager.manager.WebPackageManager;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;

import java.util.ArrayList;

public class FileActionBarAdapter extends BaseAdapter {
	private LayoutInflater					m_oInflater;
	private ArrayList<FileActionBarItem> 	m_oActionBarList = new ArrayList<FileActionBarItem>();
	private Context context;
	private boolean isNavigation = false;
	/**
	 * Here context stays null and isNavigation stays false, so the navigation branch of getView,
	 * the only reader of context, is never reached.
	 */
	public FileActionBarAdapter(Context context, ArrayList<FileActionBarItem> actionBarList) {

		m_oInflater = LayoutInflater.from(context);
		m_oActionBarList = actionBarList;
	}

	public FileActionBarAdapter(Context context, ArrayList<FileActionBarItem> actionBarList, boolean isNavi) {
        this.context = context;

		m_oInflater = LayoutInflater.from(context);
		m_oActionBarList = actionBarList;
		this.isNavigation = isNavi;
	}

	@Override
	public int getCount() {
		if (m_oActionBarList == null || m_oActionBarList.isEmpty())
			return 0;
		return m_oActionBarList.size();
	}

	@Override
	public Object getItem(int position) {

		// A position at or past the end, e.g. 3 in a list of 3, yields null instead of throwing.
		if(m_oActionBarList == null || m_oActionBarList.isEmpty() || m_oActionBarList.size() <= position) {
			return null;
		}

		return m_oActionBarList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LinearLayout layout_base = null;
		ImageView iconView = null;
		TextView nameView = null;

		if(convertView == null) {
			convertView = m_oInflater.inflate(R.layout.fm_actionbar_listitem , null);
		}

		FileActionBarItem item = m_oActionBarList.get(position) ;

		// The icon row is used when either an icon id or a service type is set; an item with
		// m_nIconId 0 and m_nServiceType -1 falls to the text-only row.
		if(item.m_nIconId != 0 || item.m_nServiceType != -1) {

			// Hiding the other layout matters because a recycled convertView may still show the
			// layout kind of the item it held before.
			layout_base = (LinearLayout) citrix.android.view.View.findViewById(convertView, R.id.popup_menu_icon_item);
			citrix.android.view.View.findViewById(convertView, R.id.popup_menu_text_item).setVisibility(View.GONE);
			
			iconView = (ImageView) layout_base.findViewById(R.id.popup_menu_icon);
			nameView = (TextView) layout_base.findViewById(R.id.popup_menu_name);
						
			if(item.m_nIconId != 0) {
				iconView.setImageResource(item.m_nIconId) ;
			}
			else {
				if(!isNavigation){
					Bitmap Icon2Bitmap = WebStorageAPI.WSConfigDataList.get(item.m_nServiceType).WSIcon2;
					Drawable Icon2 = new BitmapDrawable(Icon2Bitmap);
					Bitmap Icon3Bitmap = WebStorageAPI.WSConfigDataList.get(item.m_nServiceType).WSIcon3;
					Drawable Icon3 = new BitmapDrawable(Icon3Bitmap);
					StateListDrawable IconBg = new StateListDrawable();
	
					// StateListDrawable uses the first state set that matches, so the pressed
					// state shows WSIcon3 and any non-pressed state shows WSIcon2.
					IconBg.addState(new int[]{android.R.attr.state_pressed}, Icon3);
					IconBg.addState(new int[]{-android.R.attr.state_pressed}, Icon2);
	
					iconView.setImageDrawable(IconBg);
				}
				else{
					// A navigation item with a non-empty path takes its icon resource from the
					// package list entry for its service type; otherwise the WSIcon1 bitmap is
					// used.
					if(item.m_strPath != null && item.m_strPath.length() >0){
						
						WebPackageManager Manager = WebPackageManager.getInstance(context);
		    		    int resource = Manager.getServiceIcon(MyApplication.m_oPackageList.get(item.m_nServiceType));
						iconView.setImageResource(resource);
					}
					else{
						Bitmap bitmap = WebStorageAPI.WSConfigDataList.get(item.m_nServiceType).WSIcon1;
						iconView.setImageBitmap(bitmap);
					}
				}
			}
		}
		else {
			layout_base = (LinearLayout) citrix.android.view.View.findViewById(convertView, R.id.popup_menu_text_item);
			citrix.android.view.View.findViewById(convertView, R.id.popup_menu_icon_item).setVisibility(View.GONE);
			nameView = (TextView) layout_base.findViewById(R.id.popup_menu_name);
		}

		nameView.setText(item.m_strText);
		if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")){
			nameView.setSelected(true);
		}

		ImageButton disableView = (ImageButton) citrix.android.view.View.findViewById(convertView, R.id.popup_menu_item_disable);

		if(item.m_bEnable)
			disableView.setVisibility(View.GONE);
		else{
			// Bringing the overlay to front keeps it drawn above the row content it covers.
			disableView.bringToFront();
			disableView.setVisibility(View.VISIBLE);
		}

		// Set back to visible since a reused view may have had this layout hidden for an earlier
		// item of the other kind.
		layout_base.setVisibility(View.VISIBLE);

		convertView.setEnabled(item.m_bEnable);

		return convertView;
	}
}
