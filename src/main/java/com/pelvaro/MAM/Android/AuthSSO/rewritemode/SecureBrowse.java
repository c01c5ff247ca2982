/*
 * Callable that runs the rewrite-mode fetch and stores its SB prefix in static HttpConstants
 * fields, returning true only when a prefix was found. Without a prefix, SB_PREFIX is set to null
 * while SB_PREFIX_URL keeps its earlier value.
 */
package com.pelvaro.MAM.Android.AuthSSO.rewritemode;

import android.content.Context;

import com.pelvaro.MAM.Android.AuthSSO.MITM.HttpConstants;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.concurrent.Callable;

public class SecureBrowse implements Callable<Boolean> {
	
	private static final String TAG = "MDX-MITM-SecureBrowse";
	private Context mContext;
	private String mTranslatedUrl;
	private String mUseragent;

	public SecureBrowse(String url, String userAgent, Context context) {
		mContext = context;
		mTranslatedUrl = url;
		mUseragent = userAgent;
	}

	@Override
	public Boolean call() {
		boolean result = false;
		HttpConstants.SB_PREFIX = AGRewriteModeUtil.getSBPrefix(AGRewriteModeUtil.getAGRewriteMode(mTranslatedUrl,mUseragent,mContext));
		if (HttpConstants.SB_PREFIX != null) {
			// Wraps the prefix in slashes, so "abc" becomes "/abc/".
			HttpConstants.SB_PREFIX_URL = (new StringBuilder()).append("/").append(HttpConstants.SB_PREFIX).append("/").toString();
			result = true;
			CtxLog.Detail(TAG, HttpConstants.SB_PREFIX);
		}
		return result;
	}
}
