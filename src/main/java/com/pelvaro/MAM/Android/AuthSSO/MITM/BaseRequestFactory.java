/*
 * Holds only a log tag and has no behaviour of its own.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

public class BaseRequestFactory {
	private static final String TAG = "MDX-MITM-BaseRequest";
}
