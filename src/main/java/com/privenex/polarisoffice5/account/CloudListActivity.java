/*
 * Shows a picker list of cloud storage services and returns the one the user taps to the calling
 * activity. ctx_onCreate wires the title bar and list, records the current orientation and locale,
 * and creates the adapter. It then applies the orientation-specific title height and the title
 * text before attaching the adapter. A tap puts the row's service type in the result under
 * "key_service_type" with RESULT_OK, while the back key finishes with RESULT_CANCELED.
 * onConfigurationChanged compares the stored locale and orientation with the new configuration and
 * reapplies only what changed.
 */
package com.privenex.polarisoffice5.account;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class CloudListActivity extends PLActivity {
	
	/**
	 * String resource id for the title; the text is applied only when it is greater than zero.
	 */
	private int 				m_nTitleId	= 0;
	/**
	 * Orientation last applied to the title bar; onConfigurationChanged compares against it so an
	 * unrelated configuration change does not redo the layout.
	 */
	private int 				m_nOrientation;
	/**
	 * Locale code last applied, used the same way to detect a language switch.
	 */
	private int					m_nLocaleCode;
	private ListView m_lvCloudList;
	private CloudListAdapter 	m_oCloudAdapter = null;
	private TextView 			m_tvTitle;
	private LinearLayout		m_layoutTitle;

    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
	    super.ctx_onCreate(savedInstanceState);

	    if(CMModelDefine.B.HIDE_INDICATOR_BAR()) {
	    	Utils.fullScreenActivity(this);
	    }

		setContentView(R.layout.cm_icon_menu_list);

		m_layoutTitle	= (LinearLayout) findViewById(R.id.cm_title_bar);
		m_tvTitle 		= (TextView) findViewById(R.id.cm_title_text);
		m_lvCloudList 	= (ListView) findViewById(R.id.cm_menu_list);
		m_lvCloudList.setOnItemClickListener(m_oItemClickListener);
		// The selector is set from resources here, so the list highlight does not depend on the
		// layout file.
		m_lvCloudList.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
		m_lvCloudList.setVisibility(View.VISIBLE);

		// init value
		m_nOrientation	= Activity.getResources(this).getConfiguration().orientation;
		// Stored now so the first configuration change can tell whether the locale really differs.
		m_nLocaleCode	= Utils.getCurrentLocaleType(Activity.getResources(this));
		m_oCloudAdapter	= new CloudListAdapter(this);

		// activity mode
		onOrientationChanged();
		setTitleBar();
		
		m_lvCloudList.setAdapter(m_oCloudAdapter);
    }

	@Override
	public void ctx_onDestroy() {
		// Unbinds drawables from the whole root view to release images; the null check covers a
		// destroy that happens before the layout was set.
		if(m_layoutTitle != null)
			Utils.unbindDrawables(m_layoutTitle.getRootView() );

		super.ctx_onDestroy();
	}    	

    @Override
	public void onConfigurationChanged(Configuration _newConfig) {
		// The new locale and the new orientation are checked independently, so one change can
		// trigger both updates.
		int localeCode = Utils.getLocaleType( _newConfig.locale );
		if(m_nLocaleCode != localeCode) {
			onLocaleChanged(localeCode);
		}
    	if(m_nOrientation != _newConfig.orientation) {
    		onOrientationChanged();
    	}

    	super.onConfigurationChanged(_newConfig);
	}
    
	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		// back key + event
		switch( keyCode ){
			case KeyEvent.KEYCODE_BACK:
				// Sets the cancel result and finishes, then still passes the key to the
				// superclass.
				setResult( RESULT_CANCELED );
				finish();
				break;
		}

		return super.ctx_onKeyUp(keyCode, event);
	}
	
	//////////////////////////////////////////////////////////////////
	//
	//	Event Listener
	//
	//////////////////////////////////////////////////////////////////
	private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			onListItemClick( (ListView)parent, view, position, id);
		}
	};

	public void onListItemClick(ListView listView, View view, int position, long id) {
		Intent intent = new Intent();
		// If the position is out of the adapter's range, getServiceType yields -1 and the caller
		// receives -1 under this key.
		intent.putExtra("key_service_type", m_oCloudAdapter.getServiceType(position));
		setResult( RESULT_OK, intent );
        finish();
	}
	
	private void onLocaleChanged(int nLocale) {
		m_nLocaleCode = nLocale;
		// Reloads the title string for the new locale; notifyDataSetChanged makes the list rebind
		// its rows.
		setTitleBar();
		if(m_oCloudAdapter != null)
			m_oCloudAdapter.notifyDataSetChanged();
	}
	// orientation mode 변환 처리
	private void onOrientationChanged() {
		// orientation mode별 다른 처리
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

    	// full screen mode
	    if(CMModelDefine.B.HIDE_INDICATOR_BAR()) {
	    	Utils.fullScreenActivity(this);
	    } else {
	    	Utils.setScreenMode( this.getWindow(), m_nOrientation );
	    }

		// Title bar height is 48 dip in portrait and 40 dip in any other orientation, converted to
		// pixels through Utils.dipToPixel.
		if(m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
			lp.height = Utils.dipToPixel( this, 48 );
			m_layoutTitle.setLayoutParams( lp );
		}
		else {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
			lp.height = Utils.dipToPixel( this, 40 );
			m_layoutTitle.setLayoutParams( lp );
		}
	}
	// title 설정
	private void setTitleBar() {

		// The title is always the cloud-selection string, so the check below always passes.
		m_nTitleId = R.string.fm_title_select_cloud;

		if( m_nTitleId > 0)
			m_tvTitle.setText(m_nTitleId);
	}
}
