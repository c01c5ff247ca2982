/*
 * Shows a logo screen for a set time, then finishes with RESULT_OK and an empty result intent.
 * ctx_onCreate inflates the layout, records locale and orientation, and places the logo for the
 * current orientation. It then reads the display time from the "key_show_time" extra and starts a
 * background thread that polls the clock every 100 ms until that time has passed. On its first
 * pass, the thread also calls IconManager.getInstance. onConfigurationChanged re-places the logo
 * only when the orientation differs from the stored one.
 */
package com.privenex.polarisoffice5;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.manager.IconManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class OfficeMainLogo extends PLActivity {
	private ImageView 	m_ivMainLogo		= null;
	private int 		m_nOrientation		= 0;
	private int    		m_nLocaleCode		= 0;
	/**
	 * Display time in milliseconds. The initializer and the extra's default are both 1000, so 1000
	 * ms applies whether or not the extra is present.
	 */
	int					m_nShowTime			= 1 * 1000;// ms
	private ImageView 	m_oLogo				= null;

	@Override
    public void ctx_onCreate( Bundle icicle )
    {
        super.ctx_onCreate( icicle );

    	if(CMModelDefine.B.HIDE_INDICATOR_BAR()){
    		Utils.fullScreenActivity(this);
    	}

        setContentView( R.layout.po_main_logo );

        // Controls
        m_ivMainLogo = (ImageView)findViewById(R.id.po_main_logo_image);

        m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
	   	m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

	   	// This must come after the findViewById above, because onOrientationChanged dereferences
	   	// m_ivMainLogo to set its margin.
	   	onOrientationChanged();
	   	Intent intent = getIntent();
	   	if(intent != null)
	   		m_nShowTime = intent.getIntExtra("key_show_time", 1000);

 		new Thread(new Runnable(){

			@Override
			public void run() 	{
				boolean bFirst = true;
				// Holds the start time, and each pass measures elapsed time from it. With the
				// default 1000 ms and 100 ms sleeps, the loop runs about ten passes before it
				// finishes.
				long stopTime = System.currentTimeMillis();
				long  elapsedTime = 0;
				 while(true) {
					 elapsedTime = System.currentTimeMillis() - stopTime;
					 // A show time of 0 or less finishes on the first pass, before the IconManager
					 // call is ever made. The break ends the thread, so finish is requested only
					 // once.
					 if (elapsedTime >= m_nShowTime) {
						 Intent resultIntent = new Intent();
						 setResult(android.app.Activity.RESULT_OK, resultIntent);
						 finish();
						 break;
					 }
					  try {
						  // preload icons once while the logo is shown
						  if(bFirst){
							  // This runs on the polling thread, and the time check comes only
							  // after the call returns. If it takes 2000 ms, the screen stays up
							  // about 2100 ms even with a 1000 ms show time.
							  IconManager.getInstance(OfficeMainLogo.this);
							  bFirst = false;
						  }
						  // An InterruptedException is swallowed below, so an interrupt neither
						  // ends the loop nor shortens the display.
						  Thread.sleep(100);
					  } catch (InterruptedException e) {
					  }
				 }
			}
 		}).start();
    }

	@Override
    public void ctx_onPause()
    {
        super.ctx_onPause();
    }

	@Override
    public void ctx_onResume()
    {
    	super.ctx_onResume();
    }

	@Override
	public void ctx_onDestroy()
	{
		// Clears the background drawable's callback, so the drawable no longer refers back to the
		// view, before the base teardown runs.
		if( m_oLogo != null && m_oLogo.getBackground() != null)
			m_oLogo.getBackground().setCallback( null );

		super.ctx_onDestroy();
	}

	@Override
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.ctx_onKeyDown(keyCode, event);
	}

	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.ctx_onKeyUp(keyCode, event);
	}

	/** Configuration이 변경될 시점에 발동된다.(화면을 돌리면 인자값이 실린다.)*/
    @Override
	public void onConfigurationChanged(Configuration _newConfig)
    {
    	// onOrientationChanged re-reads the orientation from resources itself, so assigning the
    	// field here only keeps the comparison consistent for the next change.
    	if( m_nOrientation != _newConfig.orientation )
    	{
    		m_nOrientation = _newConfig.orientation;
    		onOrientationChanged();
    	}

    	int nLocale = Utils.getLocaleType(_newConfig.locale);

    	// Only the stored code is updated; nothing on this screen is refreshed for a locale
    	// change.
    	if( m_nLocaleCode != nLocale )
    	{
    		m_nLocaleCode = nLocale;
    	}
    	super.onConfigurationChanged(_newConfig);
    }

    private void onOrientationChanged(){
    	m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

		if(CMModelDefine.B.HIDE_INDICATOR_BAR()){
    		Utils.fullScreenActivity(this);
    	}
    	else{
    		Utils.setScreenMode(getWindow(), m_nOrientation);
    	}

		// Portrait gets a 50 dp bottom margin, and every other orientation gets 20 dp. The cast
		// requires the image's parent to be a FrameLayout.
		if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT){
			FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) m_ivMainLogo.getLayoutParams();
			lp.bottomMargin = Utils.dipToPixel(this,50);
			m_ivMainLogo.setLayoutParams(lp);
		}
		else{
			FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) m_ivMainLogo.getLayoutParams();
			lp.bottomMargin = Utils.dipToPixel(this,20);
			m_ivMainLogo.setLayoutParams(lp);
		}
    }
}
