/*
 * Shows a license agreement screen with a title, a license text and agree/disagree buttons, where
 * the text has a separate variant chosen when CMModelDefine.isChina() is true. ctx_onCreate
 * inflates the layout, picks the text, caches the layout containers and then calls
 * onOrientationChanged, which sizes the title bar, logo and text areas for portrait or landscape
 * and binds both buttons. Either button writes two boolean preferences through RuntimeConfig and
 * finishes the activity. onConfigurationChanged repeats the layout step when the orientation
 * differs and reloads every visible string when the locale type changes.
 */
package com.privenex.common.register;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class LicenseAgreement extends PLActivity
{

	/**
	 * Orientation last laid out; onConfigurationChanged compares against it so layout is redone
	 * only on a real change.
	 */
	private int m_nOrientation = 0;
	/**
	 * Locale type from Utils, compared on configuration change to decide whether the strings must
	 * be reloaded.
	 */
	private int m_nLocaleCode = 0;
	/**
	 * Key code of the last key-down not yet matched by a key-up; -1 means none is pending.
	 */
	private int m_nDownKey = -1;

	private TextView m_tvTitle;
	private TextView m_tvLicenseInfo;
	
	private LinearLayout m_layoutTitle = null;
	private LinearLayout m_layoutLogoImage = null;
	private LinearLayout m_LayoutInfoText = null;
	private LinearLayout m_layoutLicense = null;
	/**
	 * Both buttons are looked up in onOrientationChanged, not in ctx_onCreate, so they stay null
	 * until that method first runs.
	 */
	private Button m_btnAgree = null;
	private Button m_btnDisAgree = null;
	
	/**
	 * One Toast is reused so a new message replaces the shown text instead of queuing another
	 * toast.
	 */
	private Toast m_oToastMsg = null;
	
	@Override
	public void ctx_onCreate( Bundle savedInstanceState )
	{
		super.ctx_onCreate( savedInstanceState );
		
		if( CMModelDefine.B.HIDE_INDICATOR_BAR() )
			Utils.fullScreenActivity( this );
		
        m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources( this ));
                
		this.setContentView( R.layout.cm_license_agreement );
		
		m_tvTitle = (TextView)findViewById( R.id.cm_title_text );
		m_tvTitle.setText( R.string.cm_license_agreement_title );
		
		m_tvLicenseInfo = (TextView)findViewById( R.id.cm_text_license_info );
		
		if( CMModelDefine.isChina() )
			m_tvLicenseInfo.setText( R.string.cm_msg_license_agreement_china );
		else
			m_tvLicenseInfo.setText( R.string.cm_msg_license_agreement );
		
		// Needed for links inside the license text to respond to taps.
		m_tvLicenseInfo.setMovementMethod(LinkMovementMethod.getInstance());
		
		m_layoutTitle = (LinearLayout)findViewById( R.id.cm_title_bar );
		m_layoutLogoImage = (LinearLayout)findViewById( R.id.cm_layout_polaris_logo );
		m_LayoutInfoText = (LinearLayout)findViewById( R.id.cm_layout_info_text );		
		m_layoutLicense = (LinearLayout)findViewById( R.id.cm_layout_license_agreement );
		// Must run after m_tvTitle and the four layouts are found, because it reads and changes
		// their LayoutParams and binds the buttons.
		onOrientationChanged();
	}

	@Override
	public void ctx_onPause( )
	{
		super.ctx_onPause();
	}
	
	@Override
	public void ctx_onResume()
	{
		super.ctx_onResume();
	}
	
	@Override
	public void ctx_onDestroy( )
	{
		super.ctx_onDestroy();
	}
	
	@Override
	public boolean ctx_onKeyDown( int keyCode, KeyEvent event )
	{
		// Recorded so ctx_onKeyUp only acts on a key whose press this activity saw.
		m_nDownKey = keyCode;
		return super.ctx_onKeyDown( keyCode, event );
	}

	@Override
	public boolean ctx_onKeyUp( int keyCode, KeyEvent event )
	{
		boolean handled = true;
		
		// A key-up with no matching key-down, such as a key pressed before this screen appeared,
		// is consumed and the pending key cleared.
		if( m_nDownKey != keyCode) 
		{
			m_nDownKey = -1;
			return handled;
		}
		
		switch( keyCode )
		{
			// Menu and search are consumed here and never reach the superclass.
			case KeyEvent.KEYCODE_MENU:
			case KeyEvent.KEYCODE_SEARCH:
				{
					m_nDownKey = -1;
				}
				break;
			default:
				m_nDownKey = -1;
				handled = super.ctx_onKeyUp( keyCode, event );
				break;
		}
		return handled;
	}
	
	
	@Override
    public void onConfigurationChanged(Configuration _newConfig)
    {
	    if( m_nOrientation != _newConfig.orientation )
			onOrientationChanged();
	    
	    int nTemp = 0;
	    // Compared by Utils locale type, so a locale change that maps to the same type reloads
	    // nothing.
	    nTemp = Utils.getLocaleType( _newConfig.locale );
	    if( m_nLocaleCode != nTemp )
	    {
	    	m_nLocaleCode = nTemp;
	    	m_tvTitle.setText( R.string.cm_license_agreement_title );
	    	if( CMModelDefine.isChina() )
	    		m_tvLicenseInfo.setText( R.string.cm_msg_license_agreement_china );
	    	else
	    		m_tvLicenseInfo.setText( R.string.cm_msg_license_agreement );
	    	// Safe only because ctx_onCreate already ran onOrientationChanged, which assigns both
	    	// buttons.
	    	m_btnAgree.setText( R.string.cm_btn_agree );
	    	m_btnDisAgree.setText( R.string.cm_btn_disagree );
	    }
	    
	    super.onConfigurationChanged(_newConfig);
    }
	
	public void onOrientationChanged( )
	{
		m_nOrientation = Activity.getResources( this ).getConfiguration().orientation;
		
		if( CMModelDefine.B.HIDE_INDICATOR_BAR() )
			Utils.fullScreenActivity( this );
		else
			Utils.setScreenMode( this.getWindow(), m_nOrientation );
		
		// The title's 13 dp left margin is the same in both orientations.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)m_tvTitle.getLayoutParams();
		params.leftMargin = (int)Utils.dipToPx( this, 13 );
		m_tvTitle.setLayoutParams( params );
		
		FrameLayout.LayoutParams LicenseAgrReLP = (FrameLayout.LayoutParams)m_layoutLicense.getLayoutParams();
		FrameLayout.LayoutParams LogoReLP = (FrameLayout.LayoutParams)m_layoutLogoImage.getLayoutParams();
		FrameLayout.LayoutParams InfoTextReLP = (FrameLayout.LayoutParams)m_LayoutInfoText.getLayoutParams();
		LinearLayout.LayoutParams TitleReLP = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
		
		// Any orientation other than portrait, including undefined, takes the landscape sizes.
		if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT )
		{
			TitleReLP.height =  (int)(Utils.dipToPx( this, 48 ));
			m_layoutTitle.setLayoutParams( TitleReLP );
			
			LogoReLP.topMargin = (int)(Utils.dipToPx( this, 50.5f ));
			m_layoutLogoImage.setLayoutParams( LogoReLP );

			InfoTextReLP.topMargin = (int)(Utils.dipToPx( this, 105 ));
			InfoTextReLP.bottomMargin = (int)(Utils.dipToPx( this, 94 ));
			m_LayoutInfoText.setLayoutParams( InfoTextReLP );
			
			// The license area starts just below the title bar: 48 dp in portrait, 40 dp
			// otherwise, converted to pixels.
			LicenseAgrReLP.topMargin = TitleReLP.height;
			m_layoutLicense.setLayoutParams( LicenseAgrReLP );
		}
		else
		{
			TitleReLP.height =  (int)(Utils.dipToPx( this, 40 ));
			m_layoutTitle.setLayoutParams( TitleReLP );

			LogoReLP.topMargin = (int)(Utils.dipToPx( this, 33.5f ));
			m_layoutLogoImage.setLayoutParams( LogoReLP );

			InfoTextReLP.topMargin = (int)(Utils.dipToPx( this, 88 ));
			InfoTextReLP.bottomMargin = (int)(Utils.dipToPx( this, 83.5f ));
			m_LayoutInfoText.setLayoutParams( InfoTextReLP );
			
			LicenseAgrReLP.topMargin = TitleReLP.height;
			m_layoutLicense.setLayoutParams( LicenseAgrReLP );
		}
		
		// Each call looks the buttons up again and sets new listeners, replacing the earlier ones.
		m_btnAgree = (Button)findViewById( R.id.cm_license_btn_agree );
		m_btnAgree.setText( R.string.cm_btn_agree );
		m_btnDisAgree = (Button)findViewById( R.id.cm_license_btn_disagree );
		m_btnDisAgree.setText( R.string.cm_btn_disagree );
	    m_btnAgree.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
 				// Agree sets preferences 84 and 85 to true; disagree also sets 84 to true, so the
 				// two buttons differ only in 85.
 				RuntimeConfig.getInstance().setBooleanPreference(LicenseAgreement.this, 84, true );
 				RuntimeConfig.getInstance().setBooleanPreference(LicenseAgreement.this, 85, true );
				finish();
 			}
 		});
	    
	    
	    m_btnDisAgree.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
 				RuntimeConfig.getInstance().setBooleanPreference(LicenseAgreement.this, 84, true );
 				RuntimeConfig.getInstance().setBooleanPreference(LicenseAgreement.this, 85, false );
				finish();		
 			}
 		});

	}
	
	public void onToastMessage(String msg)
	{		
		// The first call creates the toast; later calls only change its text before showing it
		// again.
		if(m_oToastMsg == null)
			m_oToastMsg = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		else
			m_oToastMsg.setText( msg );
		m_oToastMsg.show();		
	}
}
