/*
 * Callback that passes a cookie and a Context to the implementer, which decides whether to signal
 * that the session expired.
 */
package com.pelvaro.MAM.Android.AuthSSO.rewritemode;

import android.content.Context;

public interface IParamsStateUpdater {
	public void validateCookieAndSendMessage(String cookie, Context context);
}
