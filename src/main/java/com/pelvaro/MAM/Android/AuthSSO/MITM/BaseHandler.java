/*
 * Picks which response interceptors to add to the processor for one request, based on the
 * context's URL-rewritten flag, the tunnel's mode and bRewritten. The cookie-expired interceptor
 * gets the cookie held by ConnectionParameters, or an empty string when there is no instance.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;

import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;
import com.pelvaro.worx.sdk.CtxLog;

import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;

public class BaseHandler {
	private static final String TAG = "MDX-MITM-BaseHandler";
	
	void setResponseInterceptor(HttpContext aContext,
								Connection aTunnel,
								Boolean bRewritten,
								BasicHttpProcessor aHttpProcessor, 
								Context appContext) {

		ConnectionParameters cp = ConnectionParameters.getInstance();		
		String gClientCookie = "";
		if (cp != null)  {
			gClientCookie = cp.getCookie();
		}

		// If the URL has been rewritten then can add the OK interceptor to get
		// seamless URL rewriting.
		boolean isInterceptorAdded = false;
		// The attribute must already be set, as the AG request factory does. A missing value cast
		// to Boolean throws when it is unboxed.
		if ((Boolean) aContext.getAttribute(HttpConstants.HTTP_URL_REWRITTEN)) {
			
			if ((aTunnel.isMode("AG")) && !bRewritten) {
				aHttpProcessor.addResponseInterceptor(new CtxOKInterceptor());
				aHttpProcessor.addResponseInterceptor(new CtxCookieExpiredInterceptor(gClientCookie));
				aHttpProcessor.addResponseInterceptor(new CtxKerberosInterceptor(appContext));
				isInterceptorAdded = true;
				
			} else if ((aTunnel.isMode("AG")) && bRewritten) {
				// Adds the same AG set as above plus the client certificate interceptor, which
				// only this branch adds.
				aHttpProcessor.addResponseInterceptor(new CtxOKInterceptor());
				aHttpProcessor.addResponseInterceptor(new CtxCookieExpiredInterceptor(gClientCookie));
				aHttpProcessor.addResponseInterceptor(new CtxKerberosInterceptor(appContext));
				aHttpProcessor.addResponseInterceptor(new CtxClientCertInterceptor());
				isInterceptorAdded = true;
			} 

		} else {
			// When the URL was left as is, only direct tunnels with bRewritten true get
			// interceptors; AG connections in that case get none.
			if ((aTunnel.isMode("direct")) && bRewritten) {
				aHttpProcessor.addResponseInterceptor(new CtxOKInterceptor());
				aHttpProcessor.addResponseInterceptor(new CtxKerberosInterceptor(appContext));
				isInterceptorAdded = true;
			}
		}
		
		if (isInterceptorAdded) {
			CtxLog.Detail(TAG, "Response interceptor added");

		} else {
			CtxLog.Detail(TAG, "No Response interceptor");
		}
	}
}
