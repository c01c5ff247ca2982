/*
 * Supplies the rows of the dictionary settings list, building each row view in getView. For each
 * language row it reads the saved choice from RuntimeConfig, using the same preference keys and
 * ID*10-plus-index encoding that SetDictionaryActivity writes, and turns that value into a summary
 * string. Title rows show only a section heading at a fixed height. Other rows show a title, a
 * summary and their enabled state, with an overlay image when disabled. setList replaces the item
 * list and keeps the caller's list object.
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

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class SetDictionaryAdapter extends BaseAdapter {
	
	private ArrayList<SettingItem> m_oItemList = new ArrayList<SettingItem>();					// 아이템 목록 리스트
	private Context m_oContext;
	private LayoutInflater m_oInflater;
	
	/**
	 * Loaded once in the constructor; both stay null when no context is given.
	 */
	private ColorStateList colorTitle = null;
	private ColorStateList colorSummary = null;

	/**
	 * Child views of one row, looked up once and set as that row's tag.
	 */
	private class ViewHolder{
		TextView m_title;			// 섹션 타이틀
		TextView m_itemTitle;		// 아이템 타이틀 텍스트 뷰
		TextView m_itemSummary;
		CheckBox m_checkBox;		// 체크 박스
		ImageButton m_buttonDisable;	// Disable 이미지 버튼
		FrameLayout m_flDivider;
	}
	
	/** 
	 * 생성자
	 */
	public SetDictionaryAdapter(final Context context) 
	{
		m_oInflater = LayoutInflater.from(context);
		m_oItemList = new ArrayList<SettingItem>();

		if (context != null) {
			colorTitle = citrix.android.content.Context.getResources(context).getColorStateList(R.color.cm_list_item_name);
			colorSummary = citrix.android.content.Context.getResources(context).getColorStateList(R.color.cm_list_item_info);
		}
		this.m_oContext = context;
	}

	/** 
	 * 아이템 정보 중 입력된 ID를 가진 아이템 리턴
	 */
	public SettingItem getItemById(int nId)
	{
		// Scans the list in order and returns the first item with the given ID, or null when the
		// list is empty or nothing matches.
		if (m_oItemList == null || m_oItemList.isEmpty() == true)
			return null;
		
		SettingItem oItem = null;
		for (int i = 0; i < m_oItemList.size(); i++)
		{
			oItem = m_oItemList.get(i);
			if (oItem.m_nId == nId)
				return oItem;
		}
		
		return null;
	}
	
	/** 
	 * 리스트 지정
	 */
	public void setList(ArrayList<SettingItem> itemList)
	{
		// Keeps the caller's list rather than a copy, so the caller's later edits show on the next
		// redraw. A null list becomes an empty one, so getCount returns 0.
		m_oItemList = itemList;
		if (m_oItemList == null)
			m_oItemList = new ArrayList<SettingItem>();
	}
	
	@Override
	public int getCount() 
	{
		if (m_oItemList == null || m_oItemList.isEmpty() == true)
			return 0;
		
		return m_oItemList.size();
	}

	@Override
	public Object getItem(int position) 
	{
		if (m_oItemList == null || m_oItemList.isEmpty() == true)
			return null;
		
		// A position past the end returns null instead of throwing.
		if ( m_oItemList.size() > position )
			return m_oItemList.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) 
	{
		// The row position doubles as its ID.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Each call inflates a new row and fills every field, so nothing carries over from an
		// earlier row.
		View listView = m_oInflater.inflate(R.layout.cm_settings_item, null);
		ViewHolder holder = new ViewHolder();
		
		holder.m_title = (TextView) citrix.android.view.View.findViewById(listView, R.id.cm_setting_title);
		holder.m_itemTitle = (TextView) citrix.android.view.View.findViewById(listView, R.id.settings_item_title);
		holder.m_itemSummary = (TextView) citrix.android.view.View.findViewById(listView, R.id.settings_item_sub_title);
		holder.m_checkBox = (CheckBox) citrix.android.view.View.findViewById(listView, R.id.settings_item_selected);
		holder.m_buttonDisable = (ImageButton) citrix.android.view.View.findViewById(listView, R.id.settings_item_disable);
		holder.m_flDivider = (FrameLayout) citrix.android.view.View.findViewById(listView, R.id.settings_item_divider);
		listView.setTag(holder);
		
		SettingItem oItem = m_oItemList.get(position);
		
		// Heading rows show only the section title, cannot be clicked and skip the preference
		// lookup below.
		if (oItem.m_IsTitle) {
			// 타이틀 항목이면
			// check box, image 모두 무조건 안나오게함
			holder.m_title.setVisibility(View.VISIBLE);
			holder.m_title.setText(oItem.m_nTitleId);
			holder.m_itemTitle.setVisibility(View.GONE);
			holder.m_itemSummary.setVisibility(View.GONE);
			holder.m_checkBox.setVisibility(View.GONE);
			holder.m_buttonDisable.setVisibility(View.GONE);
			holder.m_flDivider.setVisibility(View.GONE);
			listView.setClickable(false);
			// A height of 25.33 dp is converted to pixels and fixes the heading row's height.
			float tempPixel = 25.33f;
			tempPixel = Utils.dipToPixel(m_oContext, tempPixel);
			listView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (int)tempPixel));
			return listView;
		}
		
		holder.m_flDivider.setVisibility(View.VISIBLE);
		holder.m_itemTitle.setTextColor(colorTitle);
		holder.m_itemSummary.setTextColor(colorSummary);
		
		RuntimeConfig oConfig = RuntimeConfig.getInstance();				// 전역 설정
		holder.m_itemTitle.setText(oItem.m_nTitleId);
		
		// When nothing is saved, the default is ID*10, which is option 0 of that language; for
		// Korean that is 0, which shows cm_dictionary_ko_ko_summary. The value is also written
		// into the item's m_nSummary.
		switch (oItem.m_nId)
		{
		case SetDictionaryActivity.SET_DICTIONARY_KO: // 한국어
			oItem.m_nSummary = oConfig.getIntPreference(m_oContext, 90, SetDictionaryActivity.SET_DICTIONARY_KO*10);
			break;
		case SetDictionaryActivity.SET_DICTIONARY_EN: // 영어
			oItem.m_nSummary = oConfig.getIntPreference(m_oContext, 91, SetDictionaryActivity.SET_DICTIONARY_EN*10);
			break;
		case SetDictionaryActivity.SET_DICTIONARY_ZH: // 중국어
			oItem.m_nSummary = oConfig.getIntPreference(m_oContext, 92, SetDictionaryActivity.SET_DICTIONARY_ZH*10);
			break;
		case SetDictionaryActivity.SET_DICTIONARY_JA: // 일본어
			oItem.m_nSummary = oConfig.getIntPreference(m_oContext, 93, SetDictionaryActivity.SET_DICTIONARY_JA*10);
			break;
		}

		// A value outside these cases leaves the summary text as the layout sets it.
		switch (oItem.m_nSummary)
		{		
		case SetDictionaryActivity.SET_DICTIONARY_KO*10+0:
			holder.m_itemSummary.setText( R.string.cm_dictionary_ko_ko_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_KO*10+1:
			holder.m_itemSummary.setText( R.string.cm_dictionary_ko_en_summary);
			break;
		case SetDictionaryActivity.SET_DICTIONARY_KO*10+2:
			holder.m_itemSummary.setText( R.string.cm_dictionary_ko_zh_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_KO*10+3:
			holder.m_itemSummary.setText( R.string.cm_dictionary_ko_ja_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_EN*10+0:
			holder.m_itemSummary.setText( R.string.cm_dictionary_en_ko_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_EN*10+1:
			holder.m_itemSummary.setText( R.string.cm_dictionary_en_en_summary );	
			break;
		case SetDictionaryActivity.SET_DICTIONARY_EN*10+2:
			holder.m_itemSummary.setText( R.string.cm_dictionary_en_zh_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_EN*10+3:
			holder.m_itemSummary.setText( R.string.cm_dictionary_en_ja_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_ZH*10+0:
			holder.m_itemSummary.setText( R.string.cm_dictionary_zh_ko_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_ZH*10+1:
			holder.m_itemSummary.setText( R.string.cm_dictionary_zh_en_summary );	
			break;
		case SetDictionaryActivity.SET_DICTIONARY_JA*10+0:
			holder.m_itemSummary.setText( R.string.cm_dictionary_ja_ko_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_JA*10+1:			
			holder.m_itemSummary.setText( R.string.cm_dictionary_ja_en_summary );
			break;
		case SetDictionaryActivity.SET_DICTIONARY_JA*10+2:			
			holder.m_itemSummary.setText( R.string.cm_dictionary_ja_ja_summary );
			break;
		}
		
		// Checkbox visibility comes straight from the item, since these rows use no check state.
		holder.m_checkBox.setVisibility(oItem.m_nCheckShow);							// 체크박스 출력 설정
		holder.m_itemTitle.setEnabled(oItem.m_bIsEnable);								// 아이템 타이틀 Enable
		holder.m_itemSummary.setEnabled(oItem.m_bIsEnable);							// 아이템 요약 Enable
		holder.m_checkBox.setEnabled(oItem.m_bIsEnable);								// 체크 박스 Enable
		
		// Disabled rows bring the disable image to the front so that it covers the row.
		if (oItem.m_bIsEnable == true)													// Enable 항목이면
			holder.m_buttonDisable.setVisibility(View.GONE);							// Disable 이미지 출력 끄기
		else
		{
			holder.m_buttonDisable.bringToFront();										// 버튼 Front 설정
			holder.m_buttonDisable.setVisibility(View.VISIBLE);						// Disable 이미지 출력
		}
		
		// Disabling the row itself, not only its children, keeps the list from treating it as an
		// enabled item.
		listView.setEnabled(oItem.m_bIsEnable);
		return listView;
	}

}
