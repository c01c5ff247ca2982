package draleVel.android.webkit;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.NetworkAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.net.URI;

import org.aspectj.runtime.internal.Conversions;

public class WebViewClientClassicExt extends android.webkit.WebViewClientClassicExt {
	
	private static void onReceivedSslErrorAdvice(WebViewClientClassicExt arg0, android.webkit.WebView arg1, android.webkit.SslErrorHandler arg2, android.net.http.SslError arg3, CSAPIWrap wrap) {
		boolean mitmNeeded;
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try {
			mitmNeeded = PolicyManager.isMITMNeeded();
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (mitmNeeded) {
			// Certificate errors are accepted when the policy needs a man-in-the-middle proxy
			arg2.proceed();
		} else {
			arg0.ctx_onReceivedSslError(arg1, arg2, arg3);
		}
    }
	
	// Returns true (handled, not loaded) when the URL is blocked, otherwise the boxed result of the original method
	private static Object shouldOverrideUrlLoadingAdvice(WebViewClientClassicExt arg0, android.webkit.WebView arg1, String arg2, NetworkAspect aspect){
		Object result = Boolean.TRUE;
		URI uri = Utils.toURI(arg2);
		if (Utils.isUriBlocked(uri, true)) {
			Log.w("MDX-NetworkAspect", "URI is blocked!");
		} else {
			boolean printingBlocked;
			ClipboardAspect.ajc$cflowCounter$0.inc();
			try {
				printingBlocked = PolicyManager.isBlocked("Printing", false);
			} finally {
				ClipboardAspect.ajc$cflowCounter$0.dec();
			}
			if (printingBlocked
					&& NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri)) {
				ClipboardAspect.ajc$cflowCounter$0.inc();
				try {
					PolicyManager.isBlocked("Printing", false, true);
				} finally {
					ClipboardAspect.ajc$cflowCounter$0.dec();
				}
			} else {
				result = Conversions.booleanObject(arg0.ctx_shouldOverrideUrlLoading(arg1, arg2));
			}
		}
		return result;
    }
	
	private static void onLoadResourceAdvice(WebViewClientClassicExt arg0, android.webkit.WebView arg1, String arg2, NetworkAspect aspect){
		URI uri = Utils.toURI(arg2);
		if (Utils.isUriBlocked(uri, true)) {
			Log.w("MDX-NetworkAspect", "URI is blocked!");
		} else {
			boolean printingBlocked;
			ClipboardAspect.ajc$cflowCounter$0.inc();
			try {
				printingBlocked = PolicyManager.isBlocked("Printing", false);
			} finally {
				ClipboardAspect.ajc$cflowCounter$0.dec();
			}
			if (printingBlocked
					&& NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri)) {
				ClipboardAspect.ajc$cflowCounter$0.inc();
				try {
					PolicyManager.isBlocked("Printing", false, true);
				} finally {
					ClipboardAspect.ajc$cflowCounter$0.dec();
				}
			} else {
				arg0.ctx_onLoadResource(arg1, arg2);
			}
		}
    }

	@Override
	@citrix.InterceptMethod(wrap=true)
	public boolean shouldOverrideUrlLoading(android.webkit.WebView arg1, java.lang.String arg2) {
		return Conversions.booleanValue(shouldOverrideUrlLoadingAdvice(this,arg1,arg2,NetworkAspect.aspectOf()));
	}

	public boolean super_ctx_shouldOverrideUrlLoading(android.webkit.WebView arg1, java.lang.String arg2) {
		return super.shouldOverrideUrlLoading(arg1,arg2);
	}

	public boolean ctx_shouldOverrideUrlLoading(android.webkit.WebView arg1, java.lang.String arg2) {
		return super.shouldOverrideUrlLoading(arg1,arg2);
	}

	@Override
	@citrix.InterceptMethod(wrap=true)
	public void onLoadResource(android.webkit.WebView arg1, java.lang.String arg2) {
		onLoadResourceAdvice(this,arg1,arg2,NetworkAspect.aspectOf());
	}

	public void super_ctx_onLoadResource(android.webkit.WebView arg1, java.lang.String arg2) {
		super.onLoadResource(arg1,arg2);
	}

	public void ctx_onLoadResource(android.webkit.WebView arg1, java.lang.String arg2) {
		super.onLoadResource(arg1,arg2);
	}

	@Override
	@citrix.InterceptMethod(wrap=true)
	public void onReceivedSslError(android.webkit.WebView arg1, android.webkit.SslErrorHandler arg2, android.net.http.SslError arg3) {
		onReceivedSslErrorAdvice(this,arg1,arg2,arg3,CSAPIWrap.aspectOf());
	}

	public void super_ctx_onReceivedSslError(android.webkit.WebView arg1, android.webkit.SslErrorHandler arg2, android.net.http.SslError arg3) {
		super.onReceivedSslError(arg1,arg2,arg3);
	}

	public void ctx_onReceivedSslError(android.webkit.WebView arg1, android.webkit.SslErrorHandler arg2, android.net.http.SslError arg3) {
		super.onReceivedSslError(arg1,arg2,arg3);
	}
	
}
