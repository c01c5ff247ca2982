/*
 * Shows a titled list of menu choices and reports the tapped choice back to the launching
 * activity. ctx_onCreate reads the menu id, path, list type and zip details from the intent,
 * builds a FileManagerMenuAdapter and sets the title for menu ids 6, 0 and 50. onListItemClick
 * turns the tapped item into a result: a path and content type for items 20 to 26, a charset name
 * under menu 50, or a sort choice saved through RuntimeConfig under a preference key picked by the
 * list type. An SD card receiver registered in ctx_onCreate and removed in ctx_onDestroy closes
 * the menu when its path or zip file can no longer be used.
 */
package com.privenex.polarisoffice5.dialog;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

import java.io.File;

public class FileManagerMenuActivity extends PLActivity implements SdCardListener
{
	/**
	 * Locale and orientation hold the last applied values, so onConfigurationChanged only reacts
	 * when a new configuration differs from them.
	 */
	private int			m_nLocaleCode;
	private int			m_nOrientation;
	private int			m_nMenuId;
	private String		m_strPath;
	private String		m_strZipFile;
	private String		m_strCharset;
    
	private int 		m_nServiceType;
	
	private LinearLayout	m_layoutTitle;
	private ListView	m_lvMenuList;
	private TextView 	m_tvTitle;	
	/**
	 * Stays 0 for menu ids other than 6, 0 and 50, and a zero id leaves the layout's own title
	 * text in place.
	 */
	private int 		m_nTitleId;
	private FileManagerMenuAdapter	m_oMenuAdapter = null;
	private SdCardEvent				m_oSDReceiver = null;
	
	/**
	 * Picks the preference key that holds sort state: list types 1 and 2 share key 31, and types
	 * 3, 4 and 5 use 32, 33 and 34. It is 1 when the intent carries no list type.
	 */
	private int 		m_nListType;
	/**
	 * Cached copy of the saved sort field and direction; setSortField and setAscending update the
	 * cache and the preference together.
	 */
	private int 		m_nSortField;
	private boolean 	m_bAscending;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.cm_icon_menu_list);
		
		m_layoutTitle = (LinearLayout)findViewById(R.id.cm_title_bar);
    	m_tvTitle = (TextView)findViewById(R.id.cm_title_text);
    	
    	m_lvMenuList = (ListView)findViewById(R.id.cm_menu_list);
    	m_lvMenuList.setOnItemClickListener(m_oItemClickListener);
    	m_lvMenuList.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
    	m_lvMenuList.setVisibility(View.VISIBLE);
    	
    	m_oSDReceiver = new SdCardEvent();
		m_oSDReceiver.setSdListener( this );
		Activity.registerReceiver( this, m_oSDReceiver , getSdcardIntentFilter() );
		
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
    	m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
    	
    	Intent intent = getIntent();
    	m_nMenuId = intent.getIntExtra("key_menu_id", -1);
    	m_strPath = intent.getStringExtra("key_file_path");
    	m_nListType = intent.getIntExtra("key_list_type", 1);
    	m_nServiceType = intent.getIntExtra("key_service_type", -1);
    	m_strZipFile = intent.getStringExtra("key_zip_file");
    	m_strCharset = intent.getStringExtra("key_zip_charset");
    	
    	// A missing or empty path falls back to the external storage root, so the new-document
    	// result always carries a path.
    	if( m_strPath == null || m_strPath.length() == 0 )
    		m_strPath = Environment.getExternalStorageDirectory().toString();
    	
    	m_oMenuAdapter = new FileManagerMenuAdapter( this, m_nMenuId, m_nListType, m_nServiceType );
    	
    	switch (m_nMenuId)
		{		
		case 6:		// sort menu
			m_nTitleId = R.string.po_title_sort;
			
			// The field is read before the direction because direction is stored separately for
			// each field.
			m_nSortField = getSortField();
			m_bAscending = isAscending(m_nSortField);
			
			m_oMenuAdapter.setSortField(m_nSortField);
			m_oMenuAdapter.setAscending(m_bAscending);
			break;
		case 0:		// new form menu
			m_nTitleId = R.string.po_title_new_form;
			break;
		
		case 50:	// zip charset menu
			m_nTitleId = R.string.po_title_language;
			
			m_oMenuAdapter.setCharset(m_strCharset);
			break;
		}
    	
    	if(m_nTitleId > 0)
    		m_tvTitle.setText(m_nTitleId);
    	
    	m_lvMenuList.setAdapter( m_oMenuAdapter );
    	m_lvMenuList.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
    	
    	// Runs last so the title margin and height are set on views that already exist; it also
    	// records the current orientation.
    	onOrientationChanged();
	}

	@Override
	public void ctx_onDestroy()
	{
		if( m_oSDReceiver != null )
		{
			Activity.unregisterReceiver( this, m_oSDReceiver );
		}
		
		super.ctx_onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// The locale from the new configuration is mapped to the same code type as m_nLocaleCode,
		// so the two can be compared.
		int nLocaleType = Utils.getLocaleType(newConfig.locale);
		if(m_nLocaleCode != nLocaleType)
			onLocaleChanged(nLocaleType);
		
		if(m_nOrientation != newConfig.orientation)
		{
			onOrientationChanged();	
		}
		
    	super.onConfigurationChanged(newConfig);
	}
	
	private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			onListItemClick( (ListView)parent, view, position, id);
		}
	};
	
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		Intent intent = new Intent();
		// The list position indexes the adapter directly, and each item carries its own menu id.
		FileManagerMenuItem item = (FileManagerMenuItem)m_oMenuAdapter.getItem(position);	
		
		switch (item.m_nMenuId)
		{
		// new document items: return the path and the content type to create
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
			// Each new-document item maps to one content type. For example, item 21 returns 4 and
			// item 26 returns 8; item 20 keeps the starting value 1.
			int nContentsType = 1;
			if( item.m_nMenuId == 20 )
				nContentsType = 1;
			else if( item.m_nMenuId == 21 )
				nContentsType = 4;
			else if( item.m_nMenuId == 22 )
				nContentsType = 3;
			else if( item.m_nMenuId == 23 )
				nContentsType = 6;
			else if( item.m_nMenuId == 24 )
				nContentsType = 2;
			else if( item.m_nMenuId == 25 )
				nContentsType = 5;
			else if( item.m_nMenuId == 26 )
				nContentsType = 8;
			
			intent.putExtra("key_file_path", m_strPath);
			intent.putExtra("key_content_type", nContentsType);
			
			this.setResult(RESULT_OK, intent);
			break;
		// sort items: selecting the current field toggles the order
		case 30:
			// Tapping the field already in use flips its direction; tapping another field saves
			// that field and loads its stored direction. Example: with field 2 ascending, item 31
			// saves field 2 as descending, while item 30 switches to field 1 with the direction
			// returned by isAscending(1). No result intent is set before finish().
			if( m_nSortField == 1 )
				setAscending(m_nSortField);
			else
				setSortField(1);
			
			m_oMenuAdapter.setAscending(m_bAscending);
			m_oMenuAdapter.setSortField(m_nSortField);
			m_oMenuAdapter.notifyDataSetChanged();
			this.finish();
			return;
		case 31:
			if( m_nSortField == 2 )
				setAscending(m_nSortField);
			else
				setSortField(2);
			
			m_oMenuAdapter.setAscending(m_bAscending);
			m_oMenuAdapter.setSortField(m_nSortField);
			m_oMenuAdapter.notifyDataSetChanged();
			this.finish();
			return;
		case 32:
			if( m_nSortField == 3 )
				setAscending(m_nSortField);
			else
				setSortField(3);
			
			m_oMenuAdapter.setAscending(m_bAscending);
			m_oMenuAdapter.setSortField(m_nSortField);
			m_oMenuAdapter.notifyDataSetChanged();
			this.finish();
			return;
		case 33:
			if( m_nSortField == 4 )
				setAscending(m_nSortField);
			else
				setSortField(4);
			
			m_oMenuAdapter.setAscending(m_bAscending);
			m_oMenuAdapter.setSortField(m_nSortField);
			m_oMenuAdapter.notifyDataSetChanged();
			this.finish();
			return;
		case 34:
			if( m_nSortField == 5 )
				setAscending(m_nSortField);
			else
				setSortField(5);
			
			m_oMenuAdapter.setAscending(m_bAscending);
			m_oMenuAdapter.setSortField(m_nSortField);
			m_oMenuAdapter.notifyDataSetChanged();
			this.finish();
			return;
		case 35:
			if( m_nSortField == 6 )
				setAscending(m_nSortField);
			else
				setSortField(6);
			
			m_oMenuAdapter.setAscending(m_bAscending);
			m_oMenuAdapter.setSortField(m_nSortField);
			m_oMenuAdapter.notifyDataSetChanged();
			this.finish();
			return;
		// Only menu 50 produces a result here, and it uses the item's display name as the charset.
		// Other ids finish without setting a result.
		default:
			// 인코딩종류
			if(m_nMenuId == 50)
			{
				String strCharset = item.m_strName;
							
				Intent zip_intent = new Intent();
				zip_intent.putExtra("key_zip_charset", strCharset);
				this.setResult(RESULT_OK, zip_intent);
			}
			break;
		}
		
		this.finish();
	}

	public void onLocaleChanged(int nCode)
	{
		// Stored so that later configuration changes are compared against the new locale.
		m_nLocaleCode = nCode;
		
		if(m_nTitleId > 0 && m_tvTitle != null)
    		m_tvTitle.setText(m_nTitleId);
		
		if(m_oMenuAdapter != null)
			m_oMenuAdapter.notifyDataSetChanged();
	}
	
	private void onOrientationChanged()
	{
		// Title 적용
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		
		// 상태바 숨김 설정이면 전체 화면, 아니면 방향에 맞는 화면 모드
		if( CMModelDefine.B.HIDE_INDICATOR_BAR() )		
			Utils.fullScreenActivity( this );
		else
			Utils.setScreenMode( this.getWindow(), m_nOrientation );
		
		// Title Margin 적용
		LinearLayout.LayoutParams tvparams = (LinearLayout.LayoutParams)m_tvTitle.getLayoutParams();
    	// The 13dp left margin is converted with the current density and applied again on every
    	// call.
    	int nLeftMargin = (int)Utils.dipToPx(this, 13);
    	tvparams.leftMargin = nLeftMargin;		
    	m_tvTitle.setLayoutParams(tvparams);
    	
    	// Title Height 적용
		LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
		
		// Portrait gets a 48dp title bar; any other orientation value, including undefined, gets
		// 40dp.
		if(m_nOrientation ==  Configuration.ORIENTATION_PORTRAIT)
		{
			int nPortraitHeight = Utils.dipToPixel(this, 48);

			llparams.height = nPortraitHeight;			
			m_layoutTitle.setLayoutParams(llparams);
		}
		else
		{
			int nLandscapeHeight = Utils.dipToPixel(this, 40);
			
			llparams.height = nLandscapeHeight;			
			m_layoutTitle.setLayoutParams(llparams);
		}
	}

	/**
	 * Saves the field, then reloads that field's direction from preferences, so switching fields
	 * never carries over the previous field's order. A list type outside 1 to 5 changes only the
	 * in-memory field.
	 */
	private void setSortField(int nSort)
	{
		m_nSortField = nSort;
		RuntimeConfig config = RuntimeConfig.getInstance();
		
		// each list type keeps its sort field under its own preference key
		switch (m_nListType)
		{
		case 1:
		case 2:
			config.setIntPreference(this, 31, m_nSortField);
			break;
			
		case 3:
			config.setIntPreference(this, 32, m_nSortField);
			break;
			
		case 4:
			config.setIntPreference(this, 33, m_nSortField);
			break;
			
		case 5:
			config.setIntPreference(this, 34, m_nSortField);
			break;
		}
		
		m_bAscending = isAscending(nSort);
	}

	/**
	 * Returns 1 for list types outside 1 to 5. Type 5 defaults to field 6 when nothing is stored,
	 * and the other types default to field 1.
	 */
	private int getSortField()
	{
		int nSort = 1;
		RuntimeConfig config = RuntimeConfig.getInstance();
		switch (m_nListType)
		{
		case 1:
		case 2:
			nSort = config.getIntPreference(this, 31, 1);
			break;
		case 3:
			nSort = config.getIntPreference(this, 32, 1);
			break;
		case 4:
			nSort = config.getIntPreference(this, 33, 1);
			break;
		case 5:
			nSort = config.getIntPreference(this, 34, 6);
			break;
		}
		
		return nSort;
	}

	/**
	 * Toggles the cached flag first, then saves it under the list type's key and the given field.
	 * For list types outside 1 to 5 the toggle stays in memory only.
	 */
	private void setAscending(int nSortField)
	{
		m_bAscending = !m_bAscending;
		RuntimeConfig config = RuntimeConfig.getInstance();
		switch (m_nListType)
		{
		case 1:
		case 2:
			config.setAscending(this, 31, nSortField,  m_bAscending);
			break;
		case 3:
			config.setAscending(this, 32, nSortField, m_bAscending);
			break;
		case 4:
			config.setAscending(this, 33, nSortField, m_bAscending);
			break;
		case 5:
			config.setAscending(this, 34, nSortField, m_bAscending);
			break;
		}
	}

	/**
	 * Returns true for list types outside 1 to 5 without reading the configuration.
	 */
	private boolean isAscending(int nFieldType)
	{
		boolean ascending = true;
		RuntimeConfig config = RuntimeConfig.getInstance();
		switch (m_nListType)
		{
		case 1:
		case 2:
			ascending = config.isAscending(this, 31, nFieldType);
			break;
		case 3:
			ascending = config.isAscending(this, 32, nFieldType);
			break;
		case 4:
			ascending = config.isAscending(this, 33, nFieldType);
			break;
		case 5:
			ascending = config.isAscending(this, 34, nFieldType);
			break;
		}
		
		return ascending;
	}	
	
	private IntentFilter getSdcardIntentFilter()
	{
		IntentFilter rtn = null;
		rtn = new IntentFilter();
		rtn.addAction( Intent.ACTION_MEDIA_UNMOUNTED );
		rtn.addAction( Intent.ACTION_MEDIA_MOUNTED );
		// Media mount and unmount broadcasts carry a file: data URI, so a filter with only the
		// actions would not match them.
		rtn.addDataScheme("file");
		
		return rtn;
	}

	@Override
	public void isSdCardAction(String isAction)
	{
		// Sort menu 6 ignores card events. Menu 0 stays open only while its path exists and is
		// writable, and menu 50 closes once the zip file no longer exists.
		switch (m_nMenuId)
		{
		case 6:
			break;
		case 0:
			File file = new File(m_strPath);
			if( file.exists() && file.canWrite() )
				break;
			finish();
			break;
			
		case 50:
			// 압축파일 존재여부
			File file_zip = new File(m_strZipFile);
			boolean isExist = file_zip.exists();
			if(!isExist)
				finish();
			break;
		}
	}
}
