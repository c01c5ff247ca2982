/*
 * IOException carrying a cookie string, set at construction and returned unchanged by getCookie.
 * No message is set.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.IOException;

public class CookieExpiredException extends IOException {
	private static final long serialVersionUID = 265752514261285428L;
	private String mCookie;
	
	public CookieExpiredException(String aCookie) {
		super();
		
		mCookie = aCookie;
	}
	
	public String getCookie() {
		return mCookie;
	}
}
