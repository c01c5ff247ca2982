/*
 * Turns a 403 or 504 response with NS-Error: X-Citrix-SSL-Error into a ClientCertException. This
 * happens only on an AG connection whose context marks mode switching.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.worx.sdk.CtxLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HttpContext;

public class CtxClientCertInterceptor implements HttpResponseInterceptor  {
	private static final String TAG = "MDX-MITM-ClientCertInt";
	private static final String CERT_ERROR = "NS-Error";
	private static final Object CERT_ERROR_VALUE = "X-Citrix-SSL-Error";

	private final int agClientCertCode = 504;

	private void processResponse(HttpResponse aResponse, HttpContext aContext) throws ClientCertException {
		Header errorNum = aResponse.getFirstHeader(CERT_ERROR);

		if (errorNum != null && CERT_ERROR_VALUE.equals(errorNum.getValue())) {
			// wrappedSocket is set by the connection factory. modeSwitching must be present for AG
			// tunnels, because a null value fails when unboxed.
			Boolean modeSwitching = (Boolean) aContext.getAttribute("modeSwitching");
			Connection tunnel = (Connection) aContext.getAttribute("wrappedSocket");

			if (tunnel.isMode("AG")) {
				if (modeSwitching) {
					throw new ClientCertException();
				}
			}
		}
	}

	@Override
	public void process(HttpResponse aResponse, HttpContext aContext) throws ClientCertException  {
		
		int iCode = aResponse.getStatusLine().getStatusCode();

		switch (iCode) {
			case HttpStatus.SC_FORBIDDEN:
			case agClientCertCode:
				processResponse(aResponse, aContext);
				break;
	
			// Any other status passes through unchanged and is only logged.
			default:
				// ignore
				CtxLog.Info(TAG, "AG returned " + iCode);
				break;
		}
	}
}
