/*
 * Same locale, orientation and unmount handling as BaseActivity, applied to list screens. Locale
 * changes reach the engine through ISetLocale and then the subclass through onLocaleChange. The
 * title bar is updated only when the locale or orientation really changes, and the new orientation
 * is passed to its height calculation. An unmount finishes the screen with a cancelled result.
 */
package com.privenex.common.baseactivity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;

import draleVel.android.app.ListActivity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.EvInterface;

public abstract class BaseListActivity extends ListActivity implements SdCardListener {
	private int m_nLocaleType = 0;				
	private int m_nOrientation = 0;			
	private SdCardEvent		m_oSDReceiver = null;
	
	/**
	 * Optional; each use checks it for null, so subclasses may leave it unset.
	 */
	protected ActionTitleBar mActionTitleBar = null;
	
	public abstract void onLocaleChange(int nLocaleType);	
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		// the screen mode is applied before super.ctx_onCreate builds the view
		m_nLocaleType = Utils.getCurrentLocaleType(citrix.android.app.ListActivity.getResources(this));
		// Baseline for the orientation comparison in onConfigurationChanged.
		m_nOrientation = citrix.android.app.ListActivity.getResources(this).getConfiguration().orientation;
		onChangeScreen(m_nOrientation);
		
		m_oSDReceiver = new SdCardEvent();
		m_oSDReceiver.setSdListener(this);
		citrix.android.app.ListActivity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());
		
		super.ctx_onCreate(savedInstanceState);
		
		if (CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);
	}
	
	
	public IntentFilter getSdcardIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction( Intent.ACTION_MEDIA_UNMOUNTED );
		filter.addDataScheme( "file" );        
		return filter;
	}
	
	public void onPivotLock(int nStatus){}
	
	@Override
	public void onConfigurationChanged (Configuration newConfig) {
		// change locale, if nLocalType value has been changed
		int nLocaleType = Utils.getLocaleType( newConfig.locale );
		// ISetLocale, onLocaleChange and the title bar update all run only when the locale type
		// differs from the cached one.
		if( m_nLocaleType != nLocaleType )
		{
			m_nLocaleType = nLocaleType;
			EvInterface.getInterface().ISetLocale( m_nLocaleType );
			onLocaleChange( m_nLocaleType );
			
			if(mActionTitleBar != null)
				mActionTitleBar.onLocaleChanged();
		}	
		// change screen size, if screen orientation has been changed
		if(m_nOrientation != newConfig.orientation)
		{			
			m_nOrientation = newConfig.orientation;
						
			onChangeScreen( m_nOrientation );
			
			// The height is recomputed for the new orientation only after onChangeScreen has run.
			if(mActionTitleBar != null)
				mActionTitleBar.changeActionTitleBarHeight( m_nOrientation );
		}
		super.onConfigurationChanged( newConfig );
	}
	
	public void onChangeScreen(int nType) {
		
		if(!CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.setScreenMode(getWindow(), nType);
		
		if( nType == Configuration.ORIENTATION_PORTRAIT )
		{
			if(mActionTitleBar != null)
				mActionTitleBar.show();
		}
	}

	protected void setResultFromSettingActivity() {
		// Updates the cache only; onChangeScreen is not called.
		m_nOrientation = citrix.android.app.ListActivity.getResources(this).getConfiguration().orientation;
	}

	@Override
	protected void ctx_onDestroy() {
		// Balances the registration made in ctx_onCreate.
		citrix.android.app.ListActivity.unregisterReceiver( this, m_oSDReceiver );

		System.gc();
		
		super.ctx_onDestroy();
	}
	
	@Override
	public void isSdCardAction(String nowAction) {
		Intent result = new Intent();
		result.putExtra("SdCardUnMounted", true);
		setResult(RESULT_CANCELED, result);
		finish();
	}

}
