/*
 * Shows a settings list with one heading row and one row each for Korean, English, Chinese and
 * Japanese, and lets the user pick a dictionary for a row from a popup. ctx_onCreate binds
 * DictionarySearchControl, loads and sorts its dictionary list, initialises its database and sizes
 * the title bar. setSettingList builds the rows from the control's getDicInfo result and hands
 * them to DictionarySettingAdapter. Tapping an enabled row calls showDictionaryDialog, which
 * records the row's language in m_CurrentPopupIndex; picking an entry calls setSummary, which
 * reads that same field to find the row whose summary it rewrites. Configuration changes resize
 * the title bar and, on a locale change, reload the list and rebuild an open popup.
 */
package com.privenex.polarisoffice5.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DictionaryInfo;
import com.privenex.polarisoffice5.common.DictionarySearchControl;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;

public class DictionarySettingActivity extends PLActivity
{
	private ListView m_lvSettingList;
	private DictionarySettingAdapter m_oSettingAdapter;
	/**
	 * Entries for the Korean row's popup. showDictionaryDialog lists their dicName values in
	 * order, and setSummary indexes this same list with the tapped position, so the list must not
	 * change between opening the popup and choosing an entry.
	 */
	private ArrayList<DictionaryInfo> m_KorList = new ArrayList<DictionaryInfo>();
	private ArrayList<DictionaryInfo> m_EngList = new ArrayList<DictionaryInfo>();
	private ArrayList<DictionaryInfo> m_ChnList = new ArrayList<DictionaryInfo>();
	private ArrayList<DictionaryInfo> m_JpnList = new ArrayList<DictionaryInfo>();
	/**
	 * Zero-based language index (the language constant minus one) of the popup that was opened
	 * last. setSummary adds one to reach the row, because row 0 is the heading: for English,
	 * constant 2 gives index 1, which is row 2.
	 */
	private int m_CurrentPopupIndex = 0;
	/**
	 * Row model shared with the adapter: the heading is at position 0, and each language sits at
	 * the position equal to its constant.
	 */
	private ArrayList<DictSettingItem> m_oSettingList = new ArrayList<DictSettingItem>();
	private DictionarySearchControl m_DictionarySearchControl = null; /* 사전 부르기*/
	
	
	private Context m_Context;
	private int m_nLocaleType = 0;
	private int m_nOrientation =0 ;
	private LinearLayout m_LayoutTitle;
	private TextView m_TvTitle;
	
	private AlertDialog m_DictionaryDialog = null;
	/**
	 * The constants are 1-based. They serve as row ids, minus one as indexes into getDicInfo, and
	 * as strings compared with dicWhat to pick the target-language summary.
	 */
	public static final int DICTIONARY_SETTING_KOREAN = 1;
	public static final int DICTIONARY_SETTING_ENGLISH = 2;
	public static final int DICTIONARY_SETTING_CHINESE = 3;
	public static final int DICTIONARY_SETTING_JAPANESE = 4;
	
	
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		// Locale and orientation are captured before super.ctx_onCreate, so that
		// onConfigurationChanged can compare against them later.
		m_nLocaleType = Utils.getCurrentLocaleType( Activity.getResources( this ) );
		m_nOrientation = (Activity.getResources( this )).getConfiguration().orientation;
		super.ctx_onCreate(savedInstanceState);
		// When the indicator bar is hidden the activity goes full screen; otherwise
		// onOrientationChanged sets the window's screen mode for each orientation.
		if(CMModelDefine.B.HIDE_INDICATOR_BAR()){
			Utils.fullScreenActivity(this);
		}
		
		setContentView(R.layout.cm_settings_dictionary);

		m_LayoutTitle = (LinearLayout) findViewById(R.id.cm_title_bar);
		m_TvTitle =(TextView) findViewById(R.id.cm_title_text);
		m_TvTitle.setText( R.string.cm_dictionary_setting_title );
		
		m_Context = this;
		
		/* 사전 부르기*/
		m_DictionarySearchControl = DictionarySearchControl.getInstance(this);
		
		// The control returned by getInstance is pointed at this activity before any list or
		// database call is made through it.
		m_DictionarySearchControl.setContext(this);
		
		m_lvSettingList = (ListView) findViewById(R.id.cm_setting_dictionary_list);
	
		m_oSettingAdapter = new DictionarySettingAdapter(this);
		m_lvSettingList.setAdapter(m_oSettingAdapter);
		m_lvSettingList.setOnItemClickListener( m_oSettingClickListener );
		
		m_lvSettingList.setSelector( Activity.getResources( this ).getDrawable( R.drawable.cm_list_item_selector ) );
		m_lvSettingList.setDivider(null);
		
		// The dictionary list is loaded and sorted before initDB. Both run before any row is
		// built, because setSettingList reads the database through this same control.
		m_DictionarySearchControl.getDicListNSortFromCylazo();
		
		m_DictionarySearchControl.initDB();
		
		// Called once here to size the title bar for the starting orientation, because
		// onConfigurationChanged only runs on later changes.
		onOrientationChanged();
				
	}
	@Override
	public void ctx_onResume()
	{
		getDBList();
		super.ctx_onResume();
	}
	private void onOrientationChanged()
	{
		// Refreshing the stored orientation lets the next onConfigurationChanged compare against
		// the orientation now in effect.
		m_nOrientation = (Activity.getResources( this )).getConfiguration().orientation;

		if(CMModelDefine.B.HIDE_INDICATOR_BAR() == false){
			Utils.setScreenMode( getWindow(), m_nOrientation );
		}
		
		LinearLayout.LayoutParams LayoutParams;

		LayoutParams = (LinearLayout.LayoutParams) m_TvTitle.getLayoutParams();

		// The title text always gets a 13 dip left margin, whatever the orientation.
		LayoutParams.leftMargin = (int) Utils.dipToPx(this,13);

		m_TvTitle.setLayoutParams(LayoutParams);
		
		LinearLayout.LayoutParams LayoutParamsTitle = (LinearLayout.LayoutParams) m_LayoutTitle.getLayoutParams();
		// The title bar is 48 dip in portrait and 40 dip in any other orientation, including
		// undefined.
		if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT)
		{
			LayoutParamsTitle.height = Utils.dipToPixel(this, 48);
			m_LayoutTitle.setLayoutParams(LayoutParamsTitle);
		}
		else{
			LayoutParamsTitle.height = Utils.dipToPixel(this, 40);
			m_LayoutTitle.setLayoutParams(LayoutParamsTitle);
		}
	}
	
	private void setSettingList()
	{
		/* 전체 내용 재생성*/
		m_DictionarySearchControl.readDictionaryDB();
		// A non-empty dicInfo must hold at least four entries, one per language in constant order,
		// since each language reads index constant minus one. If dicInfo is empty, every language
		// row is disabled and shows the no-dictionary summary.
		ArrayList<DictionaryInfo> dicInfo = m_DictionarySearchControl.getDicInfo();
		// Clearing the list makes repeated calls rebuild the rows instead of appending to them.
		// The same list object is then given to the adapter.
		m_oSettingList.clear();
		// 사전 선택 설정
		DictSettingItem oItem = new DictSettingItem();
		oItem.m_IsTitle = true;
		oItem.m_nTitleId = R.string.cm_dictionary_setting_title;
		// The heading is disabled, so the click listener ignores taps on it.
		oItem.m_bIsEnable = false;
		m_oSettingList.add(oItem);
		
		//한국어 사전 선택
		oItem = new DictSettingItem();
		oItem.m_nId = DICTIONARY_SETTING_KOREAN;
		oItem.m_nTitleId = R.string.cm_dictionary_korea;
		// A dicType of 0 disables the row. Otherwise dicWhat, compared with "1" to "4", picks the
		// target language: for example, dicWhat "2" on the Korean row gives the Korean-English
		// summary. Any other value leaves m_nSummary unassigned here.
		if(dicInfo.size() == 0 || dicInfo.get(DICTIONARY_SETTING_KOREAN - 1).dicType == 0)
		{
			oItem.m_bIsEnable = false;
			oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_no_dict_summary);
		}
		else
		{
			oItem.m_bIsEnable = true;
			if(dicInfo.get(DICTIONARY_SETTING_KOREAN - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ko_ko_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_KOREAN - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ko_en_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_KOREAN - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ko_zh_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_KOREAN - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ko_ja_summary);
			}
		}
		m_oSettingList.add(oItem);

		//영어 사전 선택
		oItem = new DictSettingItem();
		oItem.m_nId = DICTIONARY_SETTING_ENGLISH;
		oItem.m_nTitleId = R.string.cm_dictionary_english;
		// Same rule as the Korean row, reading index 1.
		if(dicInfo.size() == 0 || dicInfo.get(DICTIONARY_SETTING_ENGLISH - 1).dicType == 0) {
			oItem.m_bIsEnable = false;
			oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_no_dict_summary);	
		}
		else{
			oItem.m_bIsEnable = true;
			if(dicInfo.get(DICTIONARY_SETTING_ENGLISH - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_en_ko_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_ENGLISH - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_en_en_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_ENGLISH - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_en_zh_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_ENGLISH - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_en_ja_summary);
			}
		}
		m_oSettingList.add(oItem);
		
		//중국사전 선택
		oItem = new DictSettingItem();
		oItem.m_nId = DICTIONARY_SETTING_CHINESE;
		oItem.m_nTitleId = R.string.cm_dictionary_chinese;
		// Same rule, reading index 2.
		if(dicInfo.size() == 0 || dicInfo.get(DICTIONARY_SETTING_CHINESE - 1).dicType == 0)
		{
			oItem.m_bIsEnable = false;
			oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_no_dict_summary);
		}
		else
		{
			oItem.m_bIsEnable = true;
			if(dicInfo.get(DICTIONARY_SETTING_CHINESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_zh_ko_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_CHINESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_zh_en_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_CHINESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_zh_zh_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_CHINESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_zh_ja_summary);
			}
		}
		m_oSettingList.add(oItem);
		
		//일본어 사전 선택
		oItem = new DictSettingItem();
		oItem.m_nId = DICTIONARY_SETTING_JAPANESE;
		oItem.m_nTitleId = R.string.cm_dictionary_japanese;
		
		// Same rule, reading index 3.
		if(dicInfo.size() == 0 || dicInfo.get(DICTIONARY_SETTING_JAPANESE - 1).dicType == 0)
		{
			oItem.m_bIsEnable = false;
			oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_no_dict_summary);
		}
		else
		{
			oItem.m_bIsEnable = true;
			if(dicInfo.get(DICTIONARY_SETTING_JAPANESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ja_ko_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_JAPANESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ja_en_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_JAPANESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ja_zh_summary);
			}else if(dicInfo.get(DICTIONARY_SETTING_JAPANESE - 1).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				oItem.m_nSummary = Activity.getResources( this ).getString(R.string.cm_dictionary_ja_ja_summary);
			}
		}
		m_oSettingList.add(oItem);	
		
	
		// The adapter keeps a reference to m_oSettingList, so setSummary's later edits to these
		// items appear once the adapter is notified.
		m_oSettingAdapter.setList(m_oSettingList);
	}
	
	private AdapterView.OnItemClickListener m_oSettingClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick( AdapterView<?> parent, View view, int position, long id )
		{
			// The position is used directly as the list index, since the adapter maps item
			// position to m_oSettingList position one to one.
			DictSettingItem oSettingItem = m_oSettingList.get( position );
			if(oSettingItem.m_bIsEnable)
			{
				// The row's selection is cleared and the list redrawn before the popup opens, so
				// the row does not stay highlighted behind it.
				view.setSelected(false);
				m_oSettingAdapter.notifyDataSetChanged();
				showDictionaryDialog(oSettingItem.m_nId);
			}
		}
	};

	private void showDictionaryDialog(int type)
	{
		AlertDialog.Builder d;
		
		ArrayList<String> dicNameList = new ArrayList<String>();
		
		// The two-argument builder that takes a theme is used only from Honeycomb on, where that
		// constructor exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			d = new AlertDialog.Builder(m_Context, CMModelDefine.I.DIALOG_THEME());
		else
			d = new AlertDialog.Builder(m_Context);

		d.setTitle(R.string.po_dictinoary_select_title);
		switch(type) {
		case DICTIONARY_SETTING_KOREAN:
			for (int i = 0 ; i < m_KorList.size(); i++) {
				// This assignment sits inside the loop, so for an empty list m_CurrentPopupIndex
				// keeps the language of the previously opened popup.
				m_CurrentPopupIndex = DICTIONARY_SETTING_KOREAN - 1;
				dicNameList.add(m_KorList.get(i).dicName);
			}
			break;
		case DICTIONARY_SETTING_ENGLISH:
			for (int i = 0 ; i < m_EngList.size(); i++) {
				m_CurrentPopupIndex = DICTIONARY_SETTING_ENGLISH - 1;
				dicNameList.add(m_EngList.get(i).dicName);
			}
			break;
		case DICTIONARY_SETTING_CHINESE:
			for (int i = 0 ; i < m_ChnList.size(); i++) {
				m_CurrentPopupIndex = DICTIONARY_SETTING_CHINESE - 1;
				dicNameList.add(m_ChnList.get(i).dicName);
			}
			break;
		case DICTIONARY_SETTING_JAPANESE:
			for (int i = 0 ; i < m_JpnList.size(); i++) {
				m_CurrentPopupIndex = DICTIONARY_SETTING_JAPANESE - 1;
				dicNameList.add(m_JpnList.get(i).dicName);
			}
			break;
		}
		
		CharSequence[] items = dicNameList.toArray(new CharSequence[dicNameList.size()]);
		// With no names, the dialog is built with only its title and offers no choices.
		if (dicNameList != null && dicNameList.size() > 0)
		{
			d.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// item is the position in dicNameList, which is also the position in the
					// language list that setSummary reads.
					setSummary(item);
				}
			});
		}
		
		m_DictionaryDialog = d.create();
        // A tap outside the dialog does not close it, so it stays open until the user picks an
        // entry or it is cancelled by other means.
        m_DictionaryDialog.setCanceledOnTouchOutside(false);
        m_DictionaryDialog.show();
	}
	private void setSummary(int index) {
		// m_CurrentPopupIndex picks both the source list and the row. For Chinese, index 2 reads
		// m_ChnList and writes row 3. The tapped entry's dicWhat then selects the summary, as in
		// setSettingList.
		if(m_CurrentPopupIndex == (DICTIONARY_SETTING_KOREAN - 1))
		{
			if(m_KorList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ko_ko_summary);
			}else if(m_KorList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ko_en_summary);
			}else if(m_KorList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ko_zh_summary);
			}else if(m_KorList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ko_ja_summary);
			}
		}
		else if(m_CurrentPopupIndex == (DICTIONARY_SETTING_ENGLISH - 1))
		{
			if(m_EngList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_en_ko_summary);
			}else if(m_EngList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_en_en_summary);
			}else if(m_EngList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_en_zh_summary);
			}else if(m_EngList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_en_ja_summary);
			}
		}
		else if(m_CurrentPopupIndex == (DICTIONARY_SETTING_CHINESE - 1))
		{
			if(m_ChnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_zh_ko_summary);
			}else if(m_ChnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_zh_en_summary);
			}else if(m_ChnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_zh_zh_summary);
			}else if(m_ChnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_zh_ja_summary);
			}
		}
		else if(m_CurrentPopupIndex == (DICTIONARY_SETTING_JAPANESE - 1))
		{
			if(m_JpnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_KOREAN))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ja_ko_summary);
			}else if(m_JpnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_ENGLISH))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ja_en_summary);
			}else if(m_JpnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_CHINESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ja_zh_summary);
			}else if(m_JpnList.get(index).dicWhat.equals(Integer.toString(DICTIONARY_SETTING_JAPANESE))) {
				m_oSettingList.get(m_CurrentPopupIndex + 1).m_nSummary =  Activity.getResources( this ).getString(R.string.cm_dictionary_ja_ja_summary);
			}
		}
		// The adapter is notified so that the changed summary is redrawn.
		m_oSettingAdapter.notifyDataSetChanged();
		
	}

	private void getDBList() {
	}
	
	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		// Locale Handle...
		int nLocaleType = Utils.getLocaleType(newConfig.locale);
		if( m_nLocaleType !=nLocaleType )
		{
			m_nLocaleType = nLocaleType;
			onLocaleChange( m_nLocaleType );
		}
		
		// Activity Orientation Handle...
		if(m_nOrientation != newConfig.orientation)
				onOrientationChanged();
		super.onConfigurationChanged( newConfig );

	}
	
	public void onLocaleChange( int nLocale )
	{
		// The dictionary list is reloaded so it matches the new locale.
		m_DictionarySearchControl.getDicListNSortFromCylazo();
		
		getDBList();
		// The title text is set again so that it picks up the string for the new locale.
		m_TvTitle.setText( R.string.cm_dictionary_setting_title );
		
		// 사전다양국어설정화면이 표시된 상태에서 locale 이 변경된 경우 다시 생성
		if(m_DictionaryDialog != null && m_DictionaryDialog.isShowing()){
			m_DictionaryDialog.dismiss();
			// Adding one turns the stored zero-based index back into the language constant that
			// showDictionaryDialog expects.
			showDictionaryDialog(m_CurrentPopupIndex + 1);
		}
	}

}
