/*
 * Shows a full-screen overlay that closes on the first touch anywhere on it. The "key_navi_action"
 * extra (default true) selects the layout: the navigation overlay, or a help layout on a
 * translucent theme. ctx_onCreate sets the layout, then initControls looks up the root and two
 * child views, setEventListener registers this activity as their touch listener, and
 * onOrientationChanged applies the screen mode. These three calls must run in that order, because
 * each uses the fields the previous one fills. onTouch finishes the activity.
 */
package com.privenex.polarisoffice5;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class OfficeNaviScreen extends PLActivity implements View.OnTouchListener{

	private RelativeLayout 	m_layout;
	private TextView 		m_textview;
	private ImageView 		m_imageview;

	private int 	m_nOrientation		= 0;
	private int    	m_nLocaleCode		= 0;
	/**
	 * Fixed once in ctx_onCreate; every later method branches on it to pick the help-layout views
	 * and theme.
	 */
	private boolean m_bNavi				= true;
	private	LinearLayout m_actionbar_layout;

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);

    	if(CMModelDefine.B.HIDE_INDICATOR_BAR()){
    		Utils.fullScreenActivity(this);
    	}

		Intent intent = getIntent();
		if(intent != null){
			m_bNavi = intent.getBooleanExtra("key_navi_action", true);
		}
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		if(m_bNavi)
			setContentView(R.layout.po_officefilenaviscreen);
		else{
			// In the help branch, the theme is chosen before setContentView: portrait drops only
			// the title bar, while other orientations go fully full screen.
			if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT){
				Activity.setTheme(this, android.R.style.Theme_Translucent_NoTitleBar);
			}
			else{
				Activity.setTheme(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			}
			setContentView(R.layout.dlg_actionbar_help);
		}
        m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));

        initControls();
        setEventListener();
        onOrientationChanged();
	}
	@Override
	public void onConfigurationChanged(Configuration _newConfig)
	{
		// onOrientationChanged refreshes m_nOrientation from resources, so a repeat of the same
		// orientation is ignored next time.
		if( m_nOrientation != _newConfig.orientation )
			onOrientationChanged();

		int nLocale = Utils.getLocaleType(_newConfig.locale);

		if( m_nLocaleCode != nLocale )
	        onLocaleChanged(nLocale);

		super.onConfigurationChanged(_newConfig);
	}

	private void onOrientationChanged(){
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

		// When the indicator bar is hidden, full screen is forced in every orientation. Otherwise,
		// Utils.setScreenMode decides from the orientation.
		if(CMModelDefine.B.HIDE_INDICATOR_BAR()){
    		Utils.fullScreenActivity(this);
    	}
    	else{
    		Utils.setScreenMode(getWindow(), m_nOrientation);
    	}

		// In help mode, the translucent theme is re-applied for the new orientation, mirroring the
		// choice made in ctx_onCreate.
		if(!m_bNavi){
			if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT){
				Activity.setTheme(this, android.R.style.Theme_Translucent_NoTitleBar);
			}
			else{
				Activity.setTheme(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			}
		}
	}

	private void onLocaleChanged( int nLocale ){
		m_nLocaleCode = nLocale;
		// Stores the new code and fetches the text view again; no text or listener is changed
		// here.
		m_textview = (TextView)findViewById(R.id.po_navi_overlay_text);
	}
	private void initControls(){
		// Both layouts must contain po_navi_overlay_text and po_navi_overlay_image; only the root
		// id and type differ. A missing id leaves a null field, and setEventListener then throws a
		// NullPointerException.
		if(m_bNavi){
			m_layout = (RelativeLayout) findViewById(R.id.po_navi_baselayout);
			m_textview		= (TextView) findViewById(R.id.po_navi_overlay_text);
			m_imageview		= (ImageView) findViewById(R.id.po_navi_overlay_image);
		}
		else{
			m_actionbar_layout = (LinearLayout) findViewById(R.id.po_navi_baselayout_main);
			m_textview		= (TextView) findViewById(R.id.po_navi_overlay_text);
			m_imageview		= (ImageView) findViewById(R.id.po_navi_overlay_image);
		}
	}

	private void setEventListener(){
		if(m_bNavi){
			// The root and both children all get the listener, so a touch on any part of the
			// overlay closes it.
			m_layout.setOnTouchListener(this);
			m_textview.setOnTouchListener(this);
			m_imageview.setOnTouchListener(this);
		}
		else{
			m_actionbar_layout.setOnTouchListener(this);
			m_textview.setOnTouchListener(this);
			m_imageview.setOnTouchListener(this);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any event closes the screen, including the first ACTION_DOWN. Returning false leaves the
		// event unconsumed.
		finish();
		return false;
	}


}
