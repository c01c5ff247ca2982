package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.net.HttpCookie;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HttpContext;

/**
 * The Class CtxCookieExpiredInterceptor.
 */
public class CtxCookieExpiredInterceptor implements HttpResponseInterceptor {

	/** The m cookie. */
	private String mCookie = "";

	/** The ag redirect location. */
	private static final String AG_REDIRECT_LOCATION = "/vpn/index.html";

	/** The ag session expired header. */
	private static final String AG_SESSION_EXPIRED_HEADER = "X-Citrix-Session-Expired";

	/** The Constant NSC_AAAC. */
	private static final String NSC_AAAC = "NSC_AAAC";

	/**
	 * Instantiates a new ctx cookie expired interceptor.
	 * 
	 * @param cookie
	 *            the cookie
	 */
	public CtxCookieExpiredInterceptor(String cookie) {
		this.mCookie = cookie;
	}

	/**
	 * Checks if is cookie expired.
	 * 
	 * @param httpResponse
	 *            the http response
	 * @return true, if is cookie expired
	 */
	private boolean isCookieExpired(HttpResponse httpResponse) {
		// Either sign is enough: an NSC_AAAC cookie that HttpCookie reports as expired, or a
		// Location exactly equal to "/vpn/index.html".
		boolean cookieExpired = false;
		Header[] cookies = httpResponse.getHeaders("set-cookie");
		if (cookies != null && cookies.length > 0) {
			for (Header cookie : cookies) {
				// HttpCookie.parse throws IllegalArgumentException on a malformed header, and that
				// ends process with that exception.
				List<HttpCookie> cookieList = HttpCookie.parse(cookie
						.getValue());
				if (cookieList != null && cookieList.size() > 0) {
					for (HttpCookie c : cookieList) {
						if (NSC_AAAC.equals(c.getName()) && c.hasExpired()) {
							cookieExpired = true;
						}
					}
				}
			}
		}
		Header[] redirectHeader = httpResponse.getHeaders("Location");
		if (redirectHeader != null && redirectHeader.length > 0) {
			for (Header header : redirectHeader) {
				// The whole value must match, ignoring case only, so an absolute URL or a path
				// with a query does not count.
				if (AG_REDIRECT_LOCATION.equalsIgnoreCase(header.getValue())) {
					cookieExpired = true;
				}
			}
		}
		return cookieExpired;
	}

	/**
	 * Checks if is session expired header.
	 * 
	 * @param httpResponse
	 *            the http response
	 * @return true, if is session expired header
	 */
	private boolean isSessionExpiredHeader(HttpResponse httpResponse) {
		boolean result = false;
		Header header = httpResponse
				.getFirstHeader(AG_SESSION_EXPIRED_HEADER);
		if (header != null) {
			// parseBoolean ignores case and gives false for anything but "true", including an
			// empty value.
			result = ((Boolean) Boolean.parseBoolean(header.getValue()))
					.booleanValue();

		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.http.HttpResponseInterceptor#process(org.apache.http.HttpResponse,
	 * org.apache.http.protocol.HttpContext)
	 */
	@Override
	public void process(HttpResponse httpResponse, HttpContext httpContext)
			throws CookieExpiredException {
		// Only a 403 carrying the expired header, or a 302 showing an expired cookie or the
		// gateway redirect, throws. The exception carries the cookie given at construction, and
		// all other statuses pass unchanged.
		int statusCode = httpResponse.getStatusLine().getStatusCode();
		switch (statusCode) {
		case HttpStatus.SC_FORBIDDEN:
			if (isSessionExpiredHeader(httpResponse)) {
				throw new CookieExpiredException(mCookie);
			}
			break;
		case HttpStatus.SC_MOVED_TEMPORARILY:
			if (isCookieExpired(httpResponse)) {
				throw new CookieExpiredException(mCookie);
			}
			break;
		}
	}

}
