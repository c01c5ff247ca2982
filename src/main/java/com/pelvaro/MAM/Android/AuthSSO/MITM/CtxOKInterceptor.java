/*
 * Clears PK operation state once a request succeeds: on a 200 response whose context marks
 * PKCS_IMPORTED as the string true, PKOperations.destroyContext is called on that context.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.pkop.PKOperations;

import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HttpContext;

/**
 * The Class CtxOKInterceptor.
 */
public class CtxOKInterceptor implements HttpResponseInterceptor 
{


	/* (non-Javadoc)
	 * @see org.apache.http.HttpResponseInterceptor#process(org.apache.http.HttpResponse, org.apache.http.protocol.HttpContext)
	 */
	@Override
	public void process(HttpResponse httpResponse, HttpContext httpContext) 
	{
		int statusCode = httpResponse.getStatusLine().getStatusCode();
		switch (statusCode) 
		{
		case HttpStatus.SC_OK:
			String cleanup = (String)httpContext.getAttribute(HttpConstants.PKCS_IMPORTED);
			// The equals test alone already rejects null and empty values, so the isEmpty check
			// adds no extra case.
			if(!TextUtils.isEmpty(cleanup) && "true".equals(cleanup))
			{
				PKOperations.destroyContext(httpContext);
			}
			break;
		}
	}

}
