/*
 * Logs Apache HttpClient requests and responses through CtxLog between start and end markers.
 * Header values are written only when Helper.bDebugEnabled is true; otherwise names are logged
 * with "..." in place of values. With debug on, both methods also dump every declared field of the
 * params object by reflection, showing its internal storage rather than going through the
 * HttpParams interface.
 */
package com.pelvaro.MAM.Android.AuthSSO.csreq;

import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.Field;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.params.HttpParams;

public class HttpUtils {

	private static final String TAG = "MDX-MITM-HttpUtils";

	public static void printHeaders(HttpRequest request)
	{
		CtxLog.Detail(TAG,"--------Request START--------");
		CtxLog.Detail(TAG,"Request status = "+ request.getRequestLine());
		// Headers are logged in the order getAllHeaders returns them, and a repeated header is
		// logged once per occurrence.
		for (final Header header : request.getAllHeaders()) {
			if (Helper.bDebugEnabled) {
				CtxLog.Detail(TAG,"Header: " + header.getName() + " = " + header.getValue());
			}
			else
			{
				CtxLog.Detail(TAG,"Header: " + header.getName() + " = ...");
			}
		}

		if (Helper.bDebugEnabled)
		{
			HttpParams paramsFeached = request.getParams();
			// getDeclaredFields covers only the concrete params class, not its superclasses, and
			// setAccessible is needed to read private fields.
			Field[] fields = paramsFeached.getClass().getDeclaredFields();
			for (int i = 0; i< fields.length; i++) {
				fields[i].setAccessible(true);
				try {
					CtxLog.Detail(TAG,"Param: " + fields[i].getName() + " = " + fields[i].get(paramsFeached) + "\n");
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		CtxLog.Detail(TAG,"--------Request END--------");
	}


	public static void printHeaders(HttpResponse response)
	{
		// The status line is logged here before the start marker and again inside it.
		CtxLog.Detail(TAG,response.getStatusLine().toString());
		CtxLog.Detail(TAG,"--------Response START --------");
		CtxLog.Detail(TAG,"Response status = "+ response.getStatusLine());
		for (final Header header : response.getAllHeaders()) {
			if (Helper.bDebugEnabled) {
				CtxLog.Detail(TAG,"Header: " + header.getName() + " = " + header.getValue());
			}
			else
			{
				CtxLog.Detail(TAG,"Header: " + header.getName() + " = ...");
			}
		}


		if (Helper.bDebugEnabled)
		{
			HttpParams paramsFeached = response.getParams();
			// Same reflective dump as for requests, applied to the response's params.
			Field[] fields = paramsFeached.getClass().getDeclaredFields();
			for (int i = 0; i< fields.length; i++) {
				fields[i].setAccessible(true);
				try {
					CtxLog.Detail(TAG,"Field Name: " + fields[i].getName() + " = " + fields[i].get(paramsFeached) + "\n");
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		CtxLog.Detail(TAG,"--------Response END --------");
	}


}
