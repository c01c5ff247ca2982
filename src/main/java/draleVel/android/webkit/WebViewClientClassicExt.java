/*
 * Subclasses the platform WebViewClientClassicExt so that URL override, resource loading and SSL
 * error callbacks are filtered by policy before the inherited behaviour may run. Each override
 * forwards to a private static advice method along with an aspect instance, and the advice calls
 * back into a ctx_ method that invokes super. Blocked URIs and cloud-print URIs under a blocked
 * Printing policy never reach the superclass. Every PolicyManager call is bracketed by inc and dec
 * on ClipboardAspect.ajc$cflowCounter$0, with the dec placed in finally.
 */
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
	
	/**
	 * Proceeds past the certificate error when PolicyManager.isMITMNeeded returns true; otherwise
	 * the inherited handling runs through ctx_onReceivedSslError.
	 */
	private static void onReceivedSslErrorAdvice(WebViewClientClassicExt client, android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error, CSAPIWrap wrap) {
		boolean mitmNeeded;
		// Increments only for the duration of the query; the finally block restores the count even
		// if the query throws.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try {
			mitmNeeded = PolicyManager.isMITMNeeded();
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (mitmNeeded) {
			// Certificate errors are accepted when the policy needs a man-in-the-middle proxy
			handler.proceed();
		} else {
			client.ctx_onReceivedSslError(view, handler, error);
		}
    }
	
	// Returns true (handled, not loaded) when the URL is blocked, otherwise the boxed result of the original method
	private static Object shouldOverrideUrlLoadingAdvice(WebViewClientClassicExt client, android.webkit.WebView view, String url, NetworkAspect aspect){
		// The default TRUE covers both stop cases, so only the final else branch can change the
		// answer.
		Object result = Boolean.TRUE;
		URI uri = Utils.toURI(url);
		// Utils.toURI converts the string once, and the same URI is used for the block check and
		// the cloud-print check.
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
			// Both conditions must hold for the URL to be suppressed. If Printing is not blocked,
			// isCloudPrint is never called and the superclass decides.
			if (printingBlocked
					&& NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri)) {
				ClipboardAspect.ajc$cflowCounter$0.inc();
				try {
					// Its return value is ignored, so result remains TRUE and the load is reported
					// as handled.
					PolicyManager.isBlocked("Printing", false, true);
				} finally {
					ClipboardAspect.ajc$cflowCounter$0.dec();
				}
			} else {
				// The boxed superclass answer replaces the default TRUE only on this path.
				result = Conversions.booleanObject(client.ctx_shouldOverrideUrlLoading(view, url));
			}
		}
		return result;
    }
	
	/**
	 * Mirrors the URL override advice without a return value: any block ends the call after
	 * logging or the policy query, and only an allowed URL reaches ctx_onLoadResource.
	 */
	private static void onLoadResourceAdvice(WebViewClientClassicExt client, android.webkit.WebView view, String url, NetworkAspect aspect){
		URI uri = Utils.toURI(url);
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
				client.ctx_onLoadResource(view, url);
			}
		}
    }

	@Override
	@citrix.InterceptMethod(wrap=true)
	public boolean shouldOverrideUrlLoading(android.webkit.WebView view, java.lang.String url) {
		// Unboxes the advice's Object result into the primitive boolean that the platform expects.
		return Conversions.booleanValue(shouldOverrideUrlLoadingAdvice(this,view,url,NetworkAspect.aspectOf()));
	}

	public boolean super_ctx_shouldOverrideUrlLoading(android.webkit.WebView view, java.lang.String url) {
		return super.shouldOverrideUrlLoading(view,url);
	}

	/**
	 * Goes straight to super so that the advice, which calls this method, does not re-enter the
	 * intercepted override.
	 */
	public boolean ctx_shouldOverrideUrlLoading(android.webkit.WebView view, java.lang.String url) {
		return super.shouldOverrideUrlLoading(view,url);
	}

	@Override
	@citrix.InterceptMethod(wrap=true)
	public void onLoadResource(android.webkit.WebView view, java.lang.String url) {
		// NetworkAspect.aspectOf provides the instance that is passed on to the cloud-print check.
		onLoadResourceAdvice(this,view,url,NetworkAspect.aspectOf());
	}

	public void super_ctx_onLoadResource(android.webkit.WebView view, java.lang.String url) {
		super.onLoadResource(view,url);
	}

	/**
	 * Used by the advice for allowed URLs and goes straight to the inherited method.
	 */
	public void ctx_onLoadResource(android.webkit.WebView view, java.lang.String url) {
		super.onLoadResource(view,url);
	}

	@Override
	@citrix.InterceptMethod(wrap=true)
	public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
		// Passes the CSAPIWrap instance alongside the callback arguments.
		onReceivedSslErrorAdvice(this,view,handler,error,CSAPIWrap.aspectOf());
	}

	public void super_ctx_onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
		super.onReceivedSslError(view,handler,error);
	}

	/**
	 * This is the fallback when no proxy is needed and gives the inherited certificate error
	 * handling.
	 */
	public void ctx_onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
		super.onReceivedSslError(view,handler,error);
	}
	
}
