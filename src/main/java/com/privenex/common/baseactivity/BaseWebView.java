/*
 * Shows a layout-defined WebView with JavaScript enabled and keeps every link inside it, because
 * its client loads each requested URL back into the same view. The back key walks the page history
 * before falling back to the normal activity behaviour.
 */
package com.privenex.common.baseactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import draleVel.android.webkit.WebViewClient;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class BaseWebView extends PLActivity {
	
	public WebView m_oWebView = null;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		
		if (CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);
		
		// The layout must contain the view with this id; the cast and the calls that follow depend
		// on it.
		setContentView( R.layout.cm_base_web_view );
		m_oWebView = (WebView)findViewById( R.id.cm_base_web_view );
		m_oWebView.getSettings().setJavaScriptEnabled( true );
		citrix.android.webkit.WebView.setWebViewClient( m_oWebView, new BaseWebViewClient() );
	}
	
	@Override
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		// Starts as true so a back press that goes back in history is reported as consumed.
		boolean bResult = true;
		switch ( keyCode )
		{
			case KeyEvent.KEYCODE_BACK:
				// The back key steps back through the page history when possible and
				// otherwise is handled by the default activity behaviour.
				if ( m_oWebView.canGoBack())
					m_oWebView.goBack();
				else
					bResult = super.ctx_onKeyDown ( keyCode, event);
				break;
			default:
				bResult = super.ctx_onKeyDown ( keyCode, event);
	     }
	    return bResult;
	}
	
	private class BaseWebViewClient extends WebViewClient {
		
		@Override
		public boolean ctx_shouldOverrideUrlLoading(WebView view, String url) {
			citrix.android.webkit.WebView.loadUrl( view, url );
			return true;
		}
	}
	
}
