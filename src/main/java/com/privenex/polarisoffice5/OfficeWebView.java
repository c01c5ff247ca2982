/*
 * Shows a web page in an activity with a title bar and a progress indicator. The caller passes a
 * URL and an optional title string resource in the intent; an empty URL finishes the activity at
 * once. WebViewClient callbacks post messages to m_oHandler, which shows or hides the progress bar
 * and toasts load errors. Configuration changes resize the title bar for the new orientation, and
 * a locale switch reloads the title and, for the EULA page, its localized URL.
 */
package com.privenex.polarisoffice5;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.webkit.WebView;

import draleVel.android.webkit.WebViewClient;

import com.privenex.common.baseactivity.BaseWebView;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class OfficeWebView extends BaseWebView
{
	/**
	 * Message codes for m_oHandler: page start and end show or hide the progress bar, and an error
	 * shows a toast.
	 */
	private static final int WEB_PROGRESS_START = 0;
	private static final int WEB_PROGRESS_END 	= 1;

	private static final int WEB_PROGRESS_ERROR = 99;

	private String			m_strUrl            = null;
	/**
	 * String resource id for the title; 0 means no title was passed.
	 */
	private int				m_nTitleId          = 0;
	private ProgressBar		m_pvLoading			= null;
	private int 			m_nLocaleCode		= 0;
	/**
	 * Last applied orientation, so the title bar is resized only when the orientation actually
	 * changes.
	 */
	private int 			m_nOrientation		= 0;
	private LinearLayout 	m_layoutTitle		= null;
	private TextView 		m_tvTitle			= null;

	private Handler			m_oHandler = new Handler()
	{
		@Override
		public void handleMessage( Message msg )
		{
			if( msg == null ) return;

			switch( msg.what )
			{
			case WEB_PROGRESS_START	:
				if( m_pvLoading != null )
				{
					m_pvLoading.setVisibility( View.VISIBLE );
				}
				break;

			case WEB_PROGRESS_END		:
				if( m_pvLoading != null )
				{
					m_pvLoading.setVisibility( View.GONE );
				}
				break;

			case WEB_PROGRESS_ERROR	:
				if( msg.obj != null && msg.obj instanceof String )
				{
					// A single toast is reused, so repeated errors replace its text instead of
					// queuing new toasts.
					if ( m_oToastMsg == null )
						m_oToastMsg = Toast.makeText( OfficeWebView.this, (String)msg.obj, Toast.LENGTH_SHORT );
					else
						m_oToastMsg.setText( (String)msg.obj );

					m_oToastMsg.show();
				}
				break;
			}
		}
	};
	private Toast m_oToastMsg = null;

	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		if ( CMModelDefine.B.HIDE_INDICATOR_BAR() )
		{
			Utils.fullScreenActivity(this);
		}

		// Must run before loadUrl so that progress and errors from the first load reach the
		// handler.
		WebView.setWebViewClient(m_oWebView, new OfficeWebViewClient() );
		m_pvLoading = (ProgressBar) findViewById( R.id.cm_title_progress );
		m_layoutTitle = (LinearLayout) findViewById( R.id.cm_title_bar );
		m_tvTitle = (TextView) findViewById( R.id.cm_title_text );

		// Text Setting
		m_nTitleId = getIntent().getIntExtra( "key_web_title", 0 );
		TextView tv = (TextView)findViewById( R.id.cm_title_text );
		if(m_nTitleId > 0 && tv != null)
		{
			tv.setText( m_nTitleId );
		}

		// URL Setting
		m_strUrl = getIntent().getStringExtra( "key_web_url" );
		if( m_strUrl == null || m_strUrl.length() == 0 )
		{
			finish();
		}
		else
			WebView.loadUrl(m_oWebView, m_strUrl);

		m_nLocaleCode = Utils.getCurrentLocaleType( Activity.getResources( this ) );

		// Depends on m_tvTitle and m_layoutTitle having been found above, since it changes their
		// layout parameters.
		onOrientationChanged();
	}

	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event)
	{
		switch( keyCode )
		{
			// Back closes the page instead of stepping through web history.
			case KeyEvent.KEYCODE_BACK	:
				finish();
				return true;
			default:
				return super.ctx_onKeyUp(keyCode, event);
		}
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		if( m_nOrientation != newConfig.orientation )
		{
			onOrientationChanged();
		}

		int locale = Utils.getLocaleType(newConfig.locale);
		if ( m_nLocaleCode != locale )
		{
			m_nLocaleCode = locale;

			TextView tv = (TextView) findViewById(R.id.cm_title_text);

			if( m_nTitleId > 0  && tv != null )
			{
				tv.setText(m_nTitleId);
			}

			// EULA Web Change
			if ( m_nTitleId == R.string.po_web_title_eula )
			{
				// The EULA URL is a localized string resource, so the page is reloaded in the new
				// language.
				WebView.loadUrl(m_oWebView, Activity.getString( OfficeWebView.this, R.string.po_url_eula ) );
			}
		}

		super.onConfigurationChanged( newConfig );
	}

	/**
	 * Records the current orientation, sets the title text's left margin to 13 dp, and sets the
	 * title bar height to 48 dp in portrait or 40 dp otherwise. Screen mode is adjusted only when
	 * the indicator bar is shown.
	 */
	private void onOrientationChanged()
	{
		m_nOrientation = Activity.getResources(OfficeWebView.this).getConfiguration().orientation;
		if( CMModelDefine.B.HIDE_INDICATOR_BAR() == false )
			Utils.setScreenMode( getWindow(), m_nOrientation );

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)m_tvTitle.getLayoutParams();
		params.leftMargin = (int) Utils.dipToPx(OfficeWebView.this, 13.0F);
		m_tvTitle.setLayoutParams( params );

		params	= (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();

		if(m_nOrientation == Configuration.ORIENTATION_PORTRAIT)
		{
			params.height	= Utils.dipToPixel( this, 48.0F );
			m_layoutTitle.setLayoutParams( params );
		}
		else
		{
			params.height	= Utils.dipToPixel( this, 40.0F );
			m_layoutTitle.setLayoutParams( params );
		}
	}

	@Override
	protected void ctx_onDestroy()
	{
		if( m_oHandler != null )
		{
			// Dropping pending messages stops progress or error updates from running after the
			// activity is destroyed.
			m_oHandler.removeCallbacksAndMessages( null );
		}

		super.ctx_onDestroy();
	}

	/**
	 * WebView Client.
	 */
	private class OfficeWebViewClient extends WebViewClient
	{
		@Override
		public boolean ctx_shouldOverrideUrlLoading(android.webkit.WebView view, String url)
		{
			// Load from your URL
			WebView.loadUrl(view, url);
			// Loading into the same view and returning true keeps link navigation inside this
			// activity.
			return true;
		}

		@Override
		public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon)
		{
			m_oHandler.sendEmptyMessage(WEB_PROGRESS_START);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(android.webkit.WebView view, String url)
		{
			m_oHandler.sendEmptyMessage(WEB_PROGRESS_END);
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError( android.webkit.WebView view, int errorCode, String description, String failingUrl )
		{
			if( m_oHandler != null )
			{
				// The description travels as msg.obj, which the handler shows only when it is a
				// String.
				Message msg = m_oHandler.obtainMessage( WEB_PROGRESS_ERROR, errorCode, 0, description );
				m_oHandler.sendMessage( msg );
			}

			super.onReceivedError( view, errorCode, description, failingUrl );
		}
	}
}
