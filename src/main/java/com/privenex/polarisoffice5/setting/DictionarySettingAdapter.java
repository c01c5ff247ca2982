/*
 * Turns a list of DictSettingItem into ListView rows for the dictionary settings screen. Rows
 * flagged m_IsTitle are drawn as a short heading with only the heading text shown. Every other row
 * shows a title and summary, a check box and a disabled-state button, all driven by m_bIsEnable.
 * Callers pass the list with setList and must call notifyDataSetChanged after changing items,
 * because each getView reads the current item fields.
 */
package com.privenex.polarisoffice5.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class DictionarySettingAdapter extends BaseAdapter
{
	private LayoutInflater m_oInflater;
	private ArrayList<DictSettingItem> m_oItemList = new ArrayList<DictSettingItem>();
	/**
	 * Both color lists are loaded only when a non-null context is passed in; otherwise they stay
	 * null.
	 */
	private ColorStateList colorTitle = null;
	private ColorStateList colorSummary = null;
	private Context m_oContext;
	
	public DictionarySettingAdapter(Context inflater)
	{
		super();
		m_oInflater = LayoutInflater.from(inflater);
		m_oItemList = new ArrayList<DictSettingItem>();
		if(inflater != null)
		{
			colorTitle = citrix.android.content.Context.getResources(inflater).getColorStateList(R.color.cm_list_item_name);
			colorSummary = citrix.android.content.Context.getResources(inflater).getColorStateList(R.color.cm_list_item_info);
		}
		
		m_oContext = inflater;
	}
	
	public void setList(ArrayList<DictSettingItem> itemList)
	{
		// The caller's list is kept by reference, so later changes to its items show on the next
		// redraw. null is replaced by an empty list, so getCount returns 0.
		m_oItemList = itemList;
		if( m_oItemList == null )
			m_oItemList = new ArrayList<DictSettingItem>();
	}

	@Override
	public int getCount()
	{
		return (m_oItemList != null && !m_oItemList.isEmpty()) ? m_oItemList.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// A position past the end returns null instead of throwing.
		return (m_oItemList != null && !m_oItemList.isEmpty() &&
				m_oItemList.size() > position) ? m_oItemList.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		// The item id is the position, matching how the activity maps taps to rows.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 항상 새로 inflate 하며 convertView 는 재활용하지 않는다.
		convertView = m_oInflater.inflate(R.layout.cm_settings_item, null);
				
		ViewHolder holder = new ViewHolder();
		holder.m_title = (TextView)citrix.android.view.View.findViewById(convertView, R.id.cm_setting_title);			//convertView 는  listview 안의 item view
		holder.m_itemTitle = (TextView)citrix.android.view.View.findViewById(convertView, R.id.settings_item_title);
		holder.m_itemSummary = (TextView)citrix.android.view.View.findViewById(convertView, R.id.settings_item_sub_title);
		holder.m_checkBox = (CheckBox)citrix.android.view.View.findViewById(convertView, R.id.settings_item_selected);
		
		holder.m_buttonDisable = (ImageButton)citrix.android.view.View.findViewById(convertView, R.id.settings_item_disable);
		
		holder.m_flDivider = (FrameLayout)citrix.android.view.View.findViewById(convertView,R.id.settings_item_divider);
		convertView.setTag(holder);
		
		// 리스트 아이템 분간 지어 data 셋팅
		DictSettingItem oItem = m_oItemList.get(position);
		
		AbsListView.LayoutParams param = null;
		// A heading row hides every item view and is 25.33 dip tall.
		if(oItem.m_IsTitle)
		{
			holder.m_title.setVisibility(View.VISIBLE);
			holder.m_title.setText(oItem.m_nTitleId);
			
			holder.m_itemTitle.setVisibility(View.GONE);
			holder.m_itemSummary.setVisibility(View.GONE);
			
			holder.m_checkBox.setVisibility(View.GONE);
			holder.m_buttonDisable.setVisibility(View.GONE);
			holder.m_flDivider.setVisibility(View.GONE);
			convertView.setClickable(false);
			
			float nHeight = Utils.dipToPixel(m_oContext, 25.33f);
			param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) nHeight);
			convertView.setLayoutParams(param);
		}
		else
		{
			holder.m_flDivider.setVisibility(View.VISIBLE);
			holder.m_itemTitle.setTextColor(colorTitle);
			holder.m_itemSummary.setTextColor(colorSummary);
			
			holder.m_itemTitle.setText(oItem.m_nTitleId);
				
			// m_nSummary must be non-null. An empty summary leaves the text the layout already
			// holds.
			if(oItem.m_nSummary.length() > 0)				
				holder.m_itemSummary.setText(oItem.m_nSummary);
			
			int nId = oItem.m_nId;
			
			// The enabled flag is passed to each view, so the color state lists can switch between
			// enabled and disabled colors.
			holder.m_itemTitle.setEnabled(oItem.m_bIsEnable);
			holder.m_itemSummary.setEnabled(oItem.m_bIsEnable);
			holder.m_checkBox.setEnabled(oItem.m_bIsEnable);
			if (oItem.m_bIsEnable)
				holder.m_buttonDisable.setVisibility(View.GONE);
			else
			{
				// bringToFront draws the disable button above the row's other children.
				holder.m_buttonDisable.bringToFront();
				holder.m_buttonDisable.setVisibility(View.VISIBLE);
			}
			
			convertView.setEnabled(oItem.m_bIsEnable);
			
			// m_nCheckShow is applied directly as a View visibility value.
			holder.m_checkBox.setVisibility(oItem.m_nCheckShow);
		}
		
		return convertView;
	}
	
	private class ViewHolder
	{
		TextView			m_title;
		TextView			m_itemTitle;
		TextView			m_itemSummary;
		FrameLayout			m_flDivider;
		CheckBox			m_checkBox;
		ImageButton			m_buttonDisable;
	}
	
}
