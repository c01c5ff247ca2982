package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;
import com.pelvaro.worx.sdk.CtxLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * Builds the request sent through the gateway. Hosts in the exclusion list pass through unchanged.
 * All others get the gateway Host, cookie and marker header, plus a URL rewritten to the
 * SB_PREFIX_URL form.
 */
public class AGRequestFactory implements RequestFactory {
	private static final String TAG = "MDX-MITM-AGRequest";
	private boolean mAddPKOP;
	private String mChallengeResponse;
	/**
	 * A null list means every request is rewritten. getInstance stores the list it receives here.
	 */
	private ArrayList mExclusionList; // optional parameter

	private AGRequestFactory(boolean bAddPKOP, ArrayList exclusionList) {
		mAddPKOP = bAddPKOP;
		mExclusionList = exclusionList;
	}

	/**
	 * Elements are cast to String and compared ignoring case. A null list gives false.
	 */
	static boolean caseInsensitiveFind(ArrayList aList, String value) {
		if (aList != null) {
			Iterator iter = aList.iterator();
			while (iter.hasNext()) {
				String fqdn = (String) iter.next();
				if (fqdn.equalsIgnoreCase(value)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Joins every Cookie header value, each followed by "; ", then appends the gateway cookie.
	 * Example: "a=1" and "b=2" with gateway cookie "g=3" give "a=1; b=2; g=3". This removes the
	 * request's Cookie headers, so the caller must set the result back.
	 */
	private String getCombinedCookie(HttpRequest aRequest) {
		StringBuffer combinedCookies = new StringBuffer();

		// get cookies from the request message from client
		// if there are cookie str then append to combinedCookies
		Header[] cookies = aRequest.getHeaders("Cookie");
		if (cookies != null) {

			for (Header aCooke : cookies) {
				combinedCookies.append(aCooke.getValue()).append("; ");
			}

			// remove cookie before adding any new cookie
			aRequest.removeHeaders("Cookie");
		}

		// append cookies obtained during AG authentication
		String url = ConnectionParameters.getInstance().getCookie();
		combinedCookies.append(url);

		return combinedCookies.toString();
	}

	// combine user agents in previous request, if more than 1 exists
	private static String getCombinedUserAgent(HttpRequest aRequest) {
		String userAgent = "";
		Header[] agents = aRequest.getHeaders("User-Agent");

		if (agents != null & (agents.length > 1)) {
			for (Header agent : agents) {
				userAgent += agent.getValue() + " ";
			}

			// get rid of the last space
			userAgent = userAgent.substring(0, userAgent.length() - 1);
			if (Helper.bDebugEnabled) {
				CtxLog.Info(TAG, "Combined User-Agents: " + userAgent);
			}
		}

		return userAgent;
	}

	public static RequestFactory getInstance(boolean bAddPKOP,
			ArrayList inclusionList) {
		return new AGRequestFactory(bAddPKOP, inclusionList);
	}

	/**
	 * Default ports are dropped: http with "80" and https with "443" give "". Any other port
	 * gives, for example, ":8443".
	 */
	private String getPort(String aPort, String aScheme) {
		if ("http".equals(aScheme) && "80".equals(aPort)) {
			return "";
		}
		if ("https".equals(aScheme) && "443".equals(aPort)) {
			return "";
		}
		return ":" + aPort;
	}

	public String getChallengeResponse() {
		return mChallengeResponse;
	}

	/**
	 * Get the real request
	 * 
	 * @param aRequest
	 *            the received request
	 * @param aScheme
	 *            the scheme
	 * @param aHost
	 *            the host
	 * @param aPort
	 *            the port
	 * @param aParams
	 *            the connection parameters
	 * @return the request to be forwarded
	 */
	@Override
	public HttpRequest getRequest(HttpRequest aRequest, String aScheme,
			String aHost, String aPort, ConnectionParameters aParams,
			HttpContext aContext) {
		// Stays null when the request-line URI cannot be parsed, so the caller then gets null.
		HttpRequest ret = null;

		// Check if this request needs to be re-written or not. If not rewritten
		// simply return the original request
		if (mExclusionList != null && caseInsensitiveFind(mExclusionList, aHost)) {
			if (Helper.bDebugEnabled) {
				CtxLog.Info(TAG, "Not rewriting URL :"
						+ aRequest.getRequestLine().toString());
			}

			// BaseHandler unboxes this attribute, so both return paths must set it.
			aContext.setAttribute(HttpConstants.HTTP_URL_REWRITTEN, false);
			return aRequest;
		}
		
		if (Helper.bDebugEnabled) {
			CtxLog.Info(TAG, "Re-writing URL :"
					+ aRequest.getRequestLine().toString());
		}

		// set Host to the server FQDN from the connection parameters
		aRequest.setHeader("Host", aParams.getServerFQDN());

		// Append cookies
		String combinedCookie = getCombinedCookie(aRequest);
		// setHeader is safe as the only Cookie header because getCombinedCookie already removed
		// the originals.
		aRequest.setHeader("Cookie", combinedCookie);

		// Header marking that the request went through the proxy
		aRequest.addHeader("X-Citrix-Gateway", aParams.getServerFQDN());
		
		/*
		 BEGIN
		 Handle User-Agent headers and replace configured User-Agent headers
		 with the configured User-Agent value.
		 */
		if (Helper.mUserAgent != null && !TextUtils.isEmpty(Helper.mUserAgent.second)) {
			
			// Check if userAgentPattern is null or not.  If userAgentPattern is not specified, we replace all User-Agent headers with userAgent.
			if (Helper.mUserAgent.first == null) {
				CtxLog.Detail(TAG, "Removing all User Agent headers and replacing with: " + Helper.mUserAgent.second);

				// Remove all User-Agent headers
				aRequest.removeHeaders("User-Agent");

				// Add new User-Agent header
				aRequest.addHeader("User-Agent", Helper.mUserAgent.second);
			} else {
				// If there was a pattern specified, we just replace any User-Agent headers that have the pattern with userAgent
				Header[] userAgentHeaders = aRequest.getHeaders("User-Agent");
				for (Header header: userAgentHeaders) {
					if (header.getValue().contains(Helper.mUserAgent.first)) {
						CtxLog.Detail(TAG, "Replacing User Agent: " + header + " with: " + Helper.mUserAgent.second);
						// Remove then add moves the replacement to the end of the header list.
						// getHeaders returned a copy, so the loop is not disturbed.
						aRequest.removeHeader(header);
						aRequest.addHeader("User-Agent", Helper.mUserAgent.second);
					}
				}
			}
		}
		
		// Appends the connection's user agent to the first User-Agent value only when PKOP is
		// enabled and that agent carries the CitrixPKOp marker.
		if (mAddPKOP && aParams.getUserAgent().contains("CitrixPKOp")) {
			
			Header firstAgent = aRequest.getFirstHeader("User-Agent");
			String userAgent = firstAgent != null ? firstAgent.getValue() + " " : "";
			aRequest.setHeader("User-Agent", userAgent + aParams.getUserAgent());
		}
		/*
		  END
		  Append the PKOP User-Agent to the request.
		 */

		// parse the URI to get the real URL
		URI uri = Utils.stringToUri(aRequest.getRequestLine().getUri());
		if (uri != null) {
			// Change the start of the URL .
			// Key: we need to include the server name in it.
			String port = getPort(aPort, aScheme);
			// Example: scheme "https", host "intranet", port "8443", path "/a", query "x=1" give
			// SB_PREFIX_URL + "https/intranet:8443/a?x=1".
			String url = HttpConstants.SB_PREFIX_URL + aScheme + "/" + aHost
					+ port;

			String rawPath = uri.getRawPath();
			// An empty path becomes "/" so the URL always has a path after the host.
			url += (TextUtils.isEmpty(rawPath)? "/" : rawPath);

			if (!TextUtils.isEmpty(uri.getRawQuery())) {
				url += "?" + uri.getRawQuery();
			}

			if (!TextUtils.isEmpty(uri.getRawFragment())) {
				url += "#" + uri.getRawFragment();
			}

			if (Helper.bDebugEnabled) {
				CtxLog.Info(TAG, "Final url after rewriting is : ",
						url.toString());
			}

			// since we can't modify the old request, create a new one with the
			// url
			// and copy everything from the old one
			BasicHttpEntityEnclosingRequest newRequest = new BasicHttpEntityEnclosingRequest(
					aRequest.getRequestLine().getMethod(), url,
					aRequest.getProtocolVersion());
			// Headers are copied only after the Host, Cookie and User-Agent changes above, so the
			// new request carries them.
			Header[] headers = aRequest.getAllHeaders();
			HttpParams params = aRequest.getParams();
			HttpEntity entity = null;

			// Only entity-enclosing requests carry a body. Other requests are forwarded without
			// one.
			if (aRequest instanceof BasicHttpEntityEnclosingRequest) {
				entity = ((BasicHttpEntityEnclosingRequest) aRequest)
						.getEntity();
			}

			// Set the headers to the new request.
			newRequest.setHeaders(headers);

			// combine user agents
			String userAgent = getCombinedUserAgent(newRequest);
			// Several User-Agent headers, such as one added by pattern replacement beside an
			// original, are merged into one space-separated header.
			if (!TextUtils.isEmpty(userAgent)) {

				// remove user agents before adding the combined user agent
				newRequest.removeHeaders("User-Agent");
				newRequest.addHeader("User-Agent", userAgent);
			}

			newRequest.setParams(params);

			if (entity != null) {
				newRequest.setEntity(entity);
			}

			// Mark the request as rewritten for the response interceptors.
			aContext.setAttribute(HttpConstants.HTTP_URL_REWRITTEN, true);
			ret = newRequest;
		}

		return ret;
	}
}
