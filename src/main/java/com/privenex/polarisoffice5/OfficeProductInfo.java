/*
 * Shows an about screen with a title, a version line, an info text and a logo image. Tapping the
 * logo opens an ACTION_VIEW intent for a URI read from a string resource. ctx_onCreate builds the
 * version string and then calls onOrientationChanged, which looks up every view, fills the title
 * and version, attaches the logo click listener and sets orientation-specific heights and margins.
 * It runs again on each orientation change. Key-up events reach the base class only when they
 * match the last key-down and are not MENU or SEARCH. A locale change reloads the title and info
 * texts, and onToastMessage reuses a single Toast.
 */
package com.privenex.polarisoffice5;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class OfficeProductInfo extends PLActivity {
	private LinearLayout 	m_layoutTitle;
	private LinearLayout	m_layoutLogo;
	private ScrollView 		m_scrollInfo;
	private TextView 		m_tvTitle;
	private TextView 		m_tvVersion;
	private TextView 		m_tv_about_info;
	private ImageView 		m_ivLogo;
	private String 			m_strVersion;
	private int 			m_nOrientation		= 0;
	private int    			m_nLocaleCode		= 0;
	/**
	 * Last key code seen by ctx_onKeyDown. -1 means no press is pending, and every key-up resets
	 * it to -1.
	 */
	private int 			m_nDownKey 			= -1;
	private Toast 			m_oToastMsg 		= null;

	@Override
	public void ctx_onCreate( Bundle icicle )
    {
		super.ctx_onCreate( icicle );

    	if(CMModelDefine.B.HIDE_INDICATOR_BAR()){
    		Utils.fullScreenActivity(this);
    	}

    	setContentView(R.layout.po_product_info);

	    // Must be set before onOrientationChanged, which copies it into the version view. The
	    // resulting text is "version " followed by the engine_version resource.
	    m_strVersion = "version " + Activity.getString(this, R.string.engine_version);

	    m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));

	    // All view fields stay null until this call, and the locale branch of
	    // onConfigurationChanged relies on them being set.
	    onOrientationChanged();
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
		super.ctx_onDestroy();
	}

	@Override
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		m_nDownKey = keyCode;
		return super.ctx_onKeyDown(keyCode, event);
	}

	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		boolean nResult = false;

		// A key-up with no matching key-down is consumed without reaching the base class. For
		// example, pressing BACK and then releasing MENU returns true.
		if(m_nDownKey != keyCode){
			m_nDownKey = -1;
			nResult = true;
		}
		else
			switch(keyCode)
			{
				// MENU and SEARCH are swallowed even when correctly paired.
				case KeyEvent.KEYCODE_MENU:
				case KeyEvent.KEYCODE_SEARCH:
					m_nDownKey = -1;
					nResult = true;
					break;

				default:
					m_nDownKey = -1;
					// Other paired keys go to the base class; for example, a BACK down followed by
					// a BACK up.
					nResult = super.ctx_onKeyUp(keyCode, event);
					break;
			}

		return nResult;
       }

	@Override
	public void onConfigurationChanged(Configuration _newConfig)
	{
		if( m_nOrientation != _newConfig.orientation )
			onOrientationChanged();

		int nLocale = Utils.getLocaleType(_newConfig.locale);


		if( m_nLocaleCode != nLocale )
		{
	        m_nLocaleCode = nLocale;  // onLocalChanged가 별도로 없는 관계로 각 멤버 value 갱신

	        // The new locale's resources are loaded here. This uses cm_setting_title_about for the
	        // title, while onOrientationChanged sets cm_setting_about.
	        m_tvTitle.setText(R.string.cm_setting_title_about);
	        m_tv_about_info.setText(R.string.cm_msg_about_info);
		}



		super.onConfigurationChanged(_newConfig);
	}

	public void onOrientationChanged()
	{
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;


		// Screen mode is set only when the bar is shown; the full-screen call for a hidden bar is
		// made once, in ctx_onCreate.
		if(!CMModelDefine.B.HIDE_INDICATOR_BAR()){
			Utils.setScreenMode(getWindow(), m_nOrientation);
    	}

        // The layout is not re-inflated, so these lookups return the same views each time. The
        // click listener is simply replaced.
        m_layoutTitle = (LinearLayout)findViewById(R.id.cm_title_bar);
     	m_tvTitle = (TextView)findViewById(R.id.cm_title_text);
     	m_tvTitle.setText(R.string.cm_setting_about);
     	m_scrollInfo = (ScrollView)findViewById(R.id.scroll_about_info);
     	m_layoutLogo = (LinearLayout)findViewById(R.id.ll_polaris_logo);
     	m_tvVersion = (TextView)findViewById(R.id.tv_about_version);
     	m_tvVersion.setText(m_strVersion);
     	m_tv_about_info = (TextView)findViewById(R.id.tv_about_info);
     	m_ivLogo = (ImageView)findViewById(R.id.iv_about_privenex_logo);
     	m_ivLogo.setOnClickListener(new View.OnClickListener()
     	{
			@Override
			public void onClick(View v)
			{
				// The URI is read from resources on every click.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Activity.getResources(OfficeProductInfo.this).getString(R.string.cm_privenex_homepage)));
				Activity.startActivity(OfficeProductInfo.this, intent);
			}
     	});



     	// 리니어 레이아웃 위치 재설정을 위해서 파라미터 설정
     	LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)m_tvTitle.getLayoutParams();
     	// A 13 dp title left margin applies in both orientations. The casts below require
     	// LinearLayout parents.
     	param.leftMargin = (int)Utils.dipToPx(this, 13);
     	m_tvTitle.setLayoutParams(param);
     	param = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
     	LinearLayout.LayoutParams paramLogo = (LinearLayout.LayoutParams)m_layoutLogo.getLayoutParams();
     	LinearLayout.LayoutParams paramInfraLogo = (LinearLayout.LayoutParams)m_ivLogo.getLayoutParams();
     	LinearLayout.LayoutParams paramInfoText = (LinearLayout.LayoutParams)m_scrollInfo.getLayoutParams();
     	// Portrait uses a 48 dp title bar and top margins of 30.5, 36 and 42 dp for the logo
     	// block, logo image and info text. Other orientations use a 40 dp bar and margins of 25.5,
     	// 21 and 18.5 dp.
     	if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT )
     	{
     		param.height = Utils.dipToPixel(this, 48);
     		m_layoutTitle.setLayoutParams(param);  // layout_height="48dp"

     		paramLogo.topMargin = Utils.dipToPixel(this, 30.5f);
     		m_layoutLogo.setLayoutParams(paramLogo);

     		paramInfraLogo.topMargin = Utils.dipToPixel(this, 36);
     		m_ivLogo.setLayoutParams(paramInfraLogo);

     		paramInfoText.topMargin = Utils.dipToPixel(this, 42);
     		m_scrollInfo.setLayoutParams(paramInfoText);


     	}
     	else
     	{
     		param.height = Utils.dipToPixel(this, 40);
     		m_layoutTitle.setLayoutParams(param);

     		paramLogo.topMargin = Utils.dipToPixel(this, 25.5f); // (65 - 39.5)
     		m_layoutLogo.setLayoutParams(paramLogo);

     		paramInfraLogo.topMargin = Utils.dipToPixel(this, 21);
     		m_ivLogo.setLayoutParams(paramInfraLogo);

     		paramInfoText.topMargin = Utils.dipToPixel(this, 18.5f);
     		m_scrollInfo.setLayoutParams(paramInfoText);
     	}
	}

	public void onToastMessage(String _strMsg)
    {
        // The first call creates the Toast; later calls change its text and show it again, so one
        // toast view is reused.
        if( m_oToastMsg == null )
            m_oToastMsg = Toast.makeText(this, _strMsg, Toast.LENGTH_SHORT );
        else
            m_oToastMsg.setText(_strMsg);
        m_oToastMsg.show();
    }
}
