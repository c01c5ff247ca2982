/*
 * Shows a settings list of four dictionary languages and lets the user pick one option per
 * language from a dialog, saving the pick as an integer preference. ctx_onResume rebuilds the rows
 * through setSettingList and hands the same list to SetDictionaryAdapter. A row click records the
 * language in m_nDictionary and opens showDictionaryDialog, whose item click calls setDictionary
 * to store the pick and redraw the list. Rows accept clicks only when the launching intent carried
 * the internal-mode extra as true. The last applied locale and orientation are kept in fields, so
 * only a real change redraws the title, the dialog or the window mode.
 */
package com.privenex.polarisoffice5.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;

public class SetDictionaryActivity extends PLActivity {
	
	/**
	 * Each ID is both a row's m_nId and the tens digit of the value stored for that language, so a
	 * saved choice is ID*10 plus the option index.
	 */
	public static final int SET_DICTIONARY_KO = 0; 
	public static final int SET_DICTIONARY_EN = 1;
	public static final int SET_DICTIONARY_ZH = 2;
	public static final int SET_DICTIONARY_JA = 3;
	
	/**
	 * Last applied locale type and orientation; onConfigurationChanged compares incoming values
	 * with these so that work runs only on an actual change.
	 */
	public int m_nLocaleCode = 0;
	public int m_nOrientation;
	/**
	 * Read from the intent extra in ctx_onCreate and copied into every row's enabled flag, so when
	 * it is false no row opens a dialog.
	 */
	private boolean m_bInternalMode = false;
	
	private RuntimeConfig m_oConfig;
	private ListView m_lvDictionaryList;
	private SetDictionaryAdapter m_oDictionaryAdapter;
	private ArrayList<SettingItem> m_oDictionaryList;

	/**
	 * Language ID of the row last clicked. Both showDictionaryDialog and setDictionary branch on
	 * it, so it must be set before either runs.
	 */
	private int m_nDictionary;
	
	/**
	 * Kept so that a showing dialog can be dismissed before a new one opens, and rebuilt when the
	 * locale changes.
	 */
	private AlertDialog m_oDictionaryDialog;

	public SetDictionaryActivity() 
	{
		super();
		m_oConfig = RuntimeConfig.getInstance();
		m_oDictionaryList = new ArrayList<SettingItem>();
		m_oDictionaryDialog = null;
	}
	
	//////////////////////////////////////////////////////////////////////
	// PROTEO:: Activity Event Chain.
	//////////////////////////////////////////////////////////////////////
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		if(CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);
		
		// Intent : Internal Mode 
		Intent oIntent = getIntent();
		// Without extras the mode stays false and all rows are drawn disabled.
		Bundle oBundle = oIntent.getExtras();
		if(oBundle!=null)
			m_bInternalMode = oBundle.getBoolean( "key_interanl_mode", false );
			
		IntentFilter oFilter = new IntentFilter();
		oFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		
		setContentView(R.layout.cm_settings);

		// Recording the starting locale and orientation gives later configuration changes a
		// baseline to compare against.
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(SetDictionaryActivity.this));
		
		onOrientationChanged();
		
		// 타이틀 설정
		TextView oTitleView = (TextView) findViewById(R.id.cm_setting_title);
		oTitleView.setText(R.string.cm_setting_dictionary);
		
		m_lvDictionaryList = (ListView)findViewById(R.id.cm_setting_list);
		
		// The adapter starts empty; its rows are supplied by setSettingList when ctx_onResume
		// runs.
		m_oDictionaryAdapter = new SetDictionaryAdapter(this);
		m_lvDictionaryList.setAdapter(m_oDictionaryAdapter);
		m_lvDictionaryList.setOnItemClickListener(m_oDictionaryClickListener);
		m_lvDictionaryList.setSelector(Activity.getResources(SetDictionaryActivity.this).getDrawable(R.drawable.cm_list_item_selector));
		m_lvDictionaryList.setDivider(null);

	}
	
	@Override
	public void ctx_onPause() 
	{
		super.ctx_onPause();
	}
	
	@Override
	public void ctx_onResume() 
	{
		// Rebuilding and then notifying makes each resume redraw the rows with the current mode
		// and the stored summaries.
		setSettingList();
		m_oDictionaryAdapter.notifyDataSetChanged();
		super.ctx_onResume();
	}
	
	@Override
	public void ctx_onDestroy() 
	{
		super.ctx_onDestroy();
	}
 
	/**
	 * 사전 설정 목록 초기화
	 */
	private void setSettingList()
	{
		// After setList the adapter holds this same list object, so clearing and refilling it here
		// also changes what the adapter shows.
		m_oDictionaryList.clear();
		
		// 한국어
		SettingItem oItem = new SettingItem();
		oItem.m_nId = SET_DICTIONARY_KO;
		oItem.m_nTitleId = R.string.cm_dictionary_korea;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oDictionaryList.add(oItem);

		// 영어
		oItem = new SettingItem();
		oItem.m_nId = SET_DICTIONARY_EN;
		oItem.m_nTitleId = R.string.cm_dictionary_english;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oDictionaryList.add(oItem);
		
		// 중국어
		oItem = new SettingItem();
		oItem.m_nId = SET_DICTIONARY_ZH;
		oItem.m_nTitleId = R.string.cm_dictionary_chinese;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oDictionaryList.add(oItem);

		// 일본어
		oItem = new SettingItem();
		oItem.m_nId = SET_DICTIONARY_JA;
		oItem.m_nTitleId = R.string.cm_dictionary_japanese;
		oItem.m_bIsEnable = m_bInternalMode;
		m_oDictionaryList.add(oItem);

		m_oDictionaryAdapter.setList(m_oDictionaryList);
	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig)
	{
		int nLocaleType = Utils.getLocaleType(_newConfig.locale);

		// Locales are compared by the type that Utils returns, so a change that keeps the same
		// type triggers nothing.
		if(m_nLocaleCode != nLocaleType)
			onLocaleChanged(nLocaleType);

		if(m_nOrientation != _newConfig.orientation)
			onOrientationChanged();

		super.onConfigurationChanged(_newConfig);
	}

	/**
	 * Reopens the dialog, if one is showing, so its option strings follow the new locale, and
	 * resets the title for the same reason.
	 */
	private void onLocaleChanged(int nLocale)
	{
		// Storing the current code here stops the next onConfigurationChanged from treating the
		// same locale as a change again.
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(SetDictionaryActivity.this));
		if (m_oDictionaryDialog != null && m_oDictionaryDialog.isShowing())
			showDictionaryDialog();
		// 타이틀 설정
		TextView oTitleView = (TextView) findViewById(R.id.cm_setting_title);
		oTitleView.setText(R.string.cm_setting_dictionary);
	}

	private void onOrientationChanged()
	{
		// Refreshes the stored orientation. While the indicator bar is hidden the window mode is
		// left alone; otherwise the screen mode follows the new orientation.
		m_nOrientation = Activity.getResources(SetDictionaryActivity.this).getConfiguration().orientation;

		if(!CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.setScreenMode(getWindow(), m_nOrientation);
	}

	//////////////////////////////////////////////////////////////////////
	private AdapterView.OnItemClickListener m_oDictionaryClickListener = new AdapterView.OnItemClickListener() 
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) 
		{
			SettingItem oItem = m_oDictionaryList.get(pos);
			// Disabled rows ignore clicks, so outside internal mode no dialog opens.
			if(!oItem.m_bIsEnable)
				return;
			
			m_nDictionary = oItem.m_nId;
			showDictionaryDialog();
		}
	};
	
	/**
	 * Dialog 보여줌
	 */
	private void showDictionaryDialog()
	{
		// Dismissing first means a call made during a locale change replaces the dialog instead of
		// stacking a second one.
		if (m_oDictionaryDialog != null && m_oDictionaryDialog.isShowing())
			m_oDictionaryDialog.dismiss();
		
		int nTitle = R.string.cm_dictionary_korea;
		String[] oItems = null;
		
		// The option order here must match the adapter's summary switch, because the clicked index
		// becomes the units digit of the stored value. Chinese offers two options and Japanese
		// three, so their values stop at 21 and 32.
		switch(m_nDictionary)
		{
		case SET_DICTIONARY_KO:
			nTitle = R.string.cm_dictionary_korea;
			oItems = new String[] {
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_ko_ko_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_ko_en_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_ko_zh_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_ko_ja_summary),
					};
			break;
		case SET_DICTIONARY_EN:
			nTitle = R.string.cm_dictionary_english;
			oItems = new String[] {
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_en_ko_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_en_en_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_en_zh_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_en_ja_summary),
					};
			break;
		case SET_DICTIONARY_ZH:
			nTitle = R.string.cm_dictionary_chinese;	
			oItems = new String[] {
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_zh_ko_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_zh_en_summary),
					};
			break;
		case SET_DICTIONARY_JA:
			nTitle = R.string.cm_dictionary_japanese;
			oItems = new String[] {
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_ja_ko_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_ja_en_summary),
					Activity.getString(SetDictionaryActivity.this,R.string.cm_dictionary_ja_ja_summary),
					};
			break;
		}
		
		DialogInterface.OnClickListener oListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// which is the index into oItems and is passed on as the option position.
				setDictionary(which);
			}
		};
		
		// CreateDialog
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			m_oDictionaryDialog = new AlertDialog.Builder(this,CMModelDefine.I.DIALOG_THEME())
					.setTitle(nTitle)
					.setItems(oItems, oListener)
					.create();
		}
		else{
			m_oDictionaryDialog = new AlertDialog
					.Builder(this)
					.setTitle(nTitle)
					.setItems(oItems, oListener)
					.create();
				
		}
		
		// A touch outside does not close the dialog, so it is closed by choosing an option or by
		// other cancel routes.
		m_oDictionaryDialog.setCanceledOnTouchOutside(false);
		m_oDictionaryDialog.show();
	}
	
	
	/** 
	 * 선택한 항목을 RUntime Config에 저장한다.
	 */
	private void setDictionary(int nPos)
	{		
		// Example: on the English row, choosing option 2 stores 2+1*10 = 12 under key 91; getView
		// reads 12 back and shows cm_dictionary_en_zh_summary.
		switch(m_nDictionary)
		{
		case SET_DICTIONARY_KO:
			m_oConfig.setIntPreference(SetDictionaryActivity.this, 90, nPos+SET_DICTIONARY_KO*10 );
			break;
		case SET_DICTIONARY_EN:
			m_oConfig.setIntPreference(SetDictionaryActivity.this, 91, nPos+SET_DICTIONARY_EN*10 );
			break;
		case SET_DICTIONARY_ZH:
			m_oConfig.setIntPreference(SetDictionaryActivity.this, 92, nPos+SET_DICTIONARY_ZH*10 );
			break;
		case SET_DICTIONARY_JA:
			m_oConfig.setIntPreference(SetDictionaryActivity.this, 93, nPos+SET_DICTIONARY_JA*10 );
			break;
		}
		// The redraw makes getView read the preference again, so the row summary shows the new
		// choice.
		m_oDictionaryAdapter.notifyDataSetChanged();
	}

}
