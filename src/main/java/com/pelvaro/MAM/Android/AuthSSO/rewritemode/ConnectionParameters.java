/*
 * Holds gateway session state (server, FQDN, host, cookie, user agent and a login-in-progress
 * flag) in one static instance. Each initialize replaces it completely, and getInstance returns
 * null until the first initialize. validateCookieAndSendMessage sends a cookie-expired message
 * only when the given cookie equals the stored non-empty cookie and no login is in progress. It
 * then sets the flag, so later reports are ignored until a new initialize resets the flag to
 * false.
 */
package com.pelvaro.MAM.Android.AuthSSO.rewritemode;

import android.content.Context;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.worx.sdk.CtxLog;

import org.apache.http.HttpHost;

public class ConnectionParameters implements IParamsStateUpdater {
	private final static String TAG = "MDX-MITM-ConnParams";
	private static ConnectionParameters connParams;
	private String mCookie;
	private HttpHost mHost;
	private boolean mLoginInProgress;
	private String mServer;
	private String mServerFQDN;
	private String mUserAgent;

	/**
	 * The constructor publishes itself as the singleton, and initialize assigns the same object
	 * again.
	 */
	private ConnectionParameters(String server, String serverFQDN, int port, String scheme, String cookie, String userAgent) {
		setServer(server);
		setServerFQDN(serverFQDN);
		setHost(new HttpHost(serverFQDN, port, scheme));
		setCookie(cookie);
		setUserAgent(userAgent);
		setLoginInProgress(false);
		connParams = this;
	}

	public static final ConnectionParameters getInstance() {
		return connParams;
	}

	public static void initialize(String server, String serverFQDN, int port, String scheme, String cookie, String useragent) {
		connParams = new ConnectionParameters(server, serverFQDN, port, scheme, cookie, useragent);
	}

	private void setCookie(String cookie){
		mCookie = cookie;
	}

	private void setHost(HttpHost host) {
		mHost = host;
	}

	private void setServer(String server) {
		mServer = server;
	}

	private void setServerFQDN(String sFQDN) {
		mServerFQDN = sFQDN;
	}

	private void setUserAgent(String userAgent) {
		mUserAgent = userAgent;
	}

	/**
	 * Requires an exact match; an empty or null stored cookie never matches.
	 */
	private boolean validateCookie(String cookie){
		if (!TextUtils.isEmpty(mCookie) && mCookie.equals(cookie)) {
			return true;
		}
		return false;
	}

	public String getCookie() {
		return mCookie;
	}

	public HttpHost getHost() {
		return mHost;
	}

	public boolean getLoginInProgress() {
		return mLoginInProgress;
	}

	public String getServer() {
		return mServer;
	}

	public String getServerFQDN() {
		return mServerFQDN;
	}

	public String getUserAgent() {
		return mUserAgent;
	}


	public void setLoginInProgress(boolean inProgress) {
		mLoginInProgress = inProgress;
	}

	@Override
	public void validateCookieAndSendMessage(String cookie, Context context) {
		if (getLoginInProgress() || !validateCookie(cookie)) {
			CtxLog.Warning(TAG, "Ignore cookie expired");
			return;
		}
		CtxLog.Warning(TAG, "AG cookie expired forcing reauth");
		getInstance().setLoginInProgress(true);
		Utils.sendCookieExpiredMessage(context);
	}
}
