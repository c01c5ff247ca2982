/*
 * Inspects 401 responses on a proxied request. When the response holds a PK operation challenge,
 * the computed response blob is added to the response itself under the CTX_PKOP header, which
 * HttpHandler reads to resend the request with an Authorization header. Otherwise, a Negotiate
 * challenge on a direct connection that has already switched modes raises KerberosAuthException,
 * which HttpHandler catches to retry through the gateway.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.pkop.PKOperations;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HttpContext;

/**
 * The Class CtxKerberosInterceptor.
 */
public class CtxKerberosInterceptor implements HttpResponseInterceptor {

	/** The Constant TAG. */
	private static final String TAG = "MDX-MITM-KerberosInt";

	/** The app context. */
	private Context appContext;

	/**
	 * Instantiates a new ctx kerberos interceptor.
	 *
	 * @param appcontext the appcontext
	 */
	public CtxKerberosInterceptor(Context appcontext) {
		this.appContext = appcontext;
	}

	/* (non-Javadoc)
	 * @see org.apache.http.HttpResponseInterceptor#process(org.apache.http.HttpResponse, org.apache.http.protocol.HttpContext)
	 */
	@Override
	public void process(HttpResponse httpResponse, HttpContext httpContext)
			throws IOException {
		int statusCode = httpResponse.getStatusLine().getStatusCode();
		switch (statusCode) {
		case HttpStatus.SC_UNAUTHORIZED:
			CtxLog.Detail(TAG, "Got 401 response, start PK processing");
			String challenge = PKOperations.getPKOpChallenge(httpResponse);
			if (!TextUtils.isEmpty(challenge)) {
				String response = PKOperations.processResponse(challenge,
						httpContext, appContext);
				if (!TextUtils.isEmpty(response)) {
					// The blob goes back on the response, not on a new request; HttpHandler's loop
					// keeps resending while this header is present and non-empty.
					httpResponse.addHeader(HttpConstants.CTX_PKOP, response);
				}else
				{
					CtxLog.Detail(TAG, "Respose blob is empty or null");
				}
			}	else {
				Header[] headers = httpResponse.getHeaders("www-authenticate");
				for (Header header : headers) {
					
					// Only an exact, case-sensitive value of Negotiate matches; a header that
					// carries a token after the word is skipped.
					if (header.getValue().equals("Negotiate")) {
						
						Boolean redirected = (Boolean)httpContext.getAttribute(HttpConstants.HTTP_MODESWITCHING);
						
						Connection connection = (Connection)httpContext.getAttribute(HttpConstants.HTTP_WRAPPEDSOCKET); 
	                    if (connection.isMode(HttpConstants.CONNMODE_DIRECT)) {

	                       // redirect, to SC
	                    	if(redirected){
	                    		//forcebly fallback to SB, if already failover happened.
		                        // consume the entity

		                        HttpEntity entity = httpResponse.getEntity();
		                        // The body is drained before throwing, so no unread content is
		                        // left on the connection.
		                        if(entity!=null){
		                            entity.consumeContent();// it is safe to ignore the result as the data will not be used
		                        }

		                        CtxLog.Detail(TAG, "Fallback to securebrowse");
		                        
		                        throw new KerberosAuthException();
		                        }            
	                    }
	                    // This break leaves the header loop after the first Negotiate header, not
	                    // the switch.
	                    break;
					}
				}
			}
		// The 401 case falls through to here, and default only breaks.
		default:
			break;
		}
	}

}
