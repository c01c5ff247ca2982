/*
 * Routes every error-code call through one static handler chosen when the class loads. The static
 * block runs init(), which loads three native libraries and uses the native handler, or falls back
 * to the in-memory Java handler if any library is missing. The other methods are thin wrappers:
 * single-code and bulk setters, checks, clears, and a sorted listing. logErrorCodes writes the
 * given codes and a description of each to the warning log.
 */
package com.pelvaro.mdx.managers;

import android.util.Log;

import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Static front for one shared ErrorCodeHandler, chosen by init() when the class loads.
 */
public class ErrorCodes {

	private static ErrorCodeHandler handler = null;

	static
	{
		init();
	}

	// Uses the native handler when the libraries load, the Java one otherwise
	public static void init()
	{
		try
		{
			// The libraries load in this order; if any one fails, the catch below picks the Java
			// handler even when earlier ones loaded.
			System.loadLibrary("log4cpp");
			System.loadLibrary("ctxlog");
			System.loadLibrary("MDX");
			handler = new NativeErrorCodeHandler();
		}
		catch(UnsatisfiedLinkError e)
		{
			Log.e("MDX-ErrorCodes", "Failed to find library = " + e.getMessage());
			handler = new DefaultErrorCodeHandler();
		}
	}
	
	public static void setErrorCode(int err, boolean bSet)
	{
		if( bSet )
			addErrorCode(err);		
		else
			clearErrorCode(err);
	}	
	
	public static void setErrorCodes(List errArray)
	{
		// Replaces rather than merges: existing codes are cleared first, then each list element is
		// added; a non-Integer element throws ClassCastException and a null one throws
		// NullPointerException.
		clearAll();
		for(Object error : errArray)
			addErrorCode((Integer)error);		
	}
	
	public static void removeErrorCodes(int[] errorCodes) {
		handler.removeErrorCodes(errorCodes);
	}
	
	public static void removeErrorCodes(Integer[] errorCodes) {
		int [] autoBoxing = new int[errorCodes.length];
		
		int index = 0;
		// Unboxes each element, so a null entry throws NullPointerException before any code is
		// removed.
		for(int err : errorCodes)		
			autoBoxing[index++] = err;
		
		removeErrorCodes(autoBoxing);
	}
	
	
	public static boolean isSet(int err) {
		return handler.isSet(err);
	}

	public static void clearAll() 
	{
		handler.clearAll();
	}

	public static void addErrorCode(int err) 
	{
		handler.addErrorCode(err);
	}
	
	public static void logErrorCodes(List errCodes)
	{		
		if(errCodes.size() > 0) {
			StringBuilder msg = new StringBuilder();
			Iterator it = errCodes.iterator();
			
			// Builds one message such as "ErrorCodes = 3 7", then a newline and a description of
			// each code appended by PolicyManager.
			msg.append("ErrorCodes =");

			while(it.hasNext())
			{
				msg.append(" ");
				msg.append(it.next());
			}
			msg.append("\n");
			for ( Object error : errCodes )
			{		
				int code = (Integer)error;      
				PolicyManager.getInstance().appendErrorCodeDescription(msg, code);
			}			
			CtxLog.Warning("MDX-ErrorCodes",msg.toString());
		}
		else
			CtxLog.Debug1("MDX-ErrorCodes", "No ErrorCodes");
}	


	public static void clearErrorCode(int err) 
	{
		handler.clearErrorCode(err);
	}

	/** Adds every code of the array to the codes already set. */
	public static void addErrorCodes(Integer[] errorCodes)
	{
		for (Integer err : errorCodes)
			addErrorCode(err);
	}

	/** Raises the code the lock screen is to act on next. */
	public static void setCurrent(int err)
	{
		addErrorCode(err);
	}

	public static boolean check(int err)
	{
		return isSet(err);
	}

	public static void clear(int err)
	{
		clearErrorCode(err);
	}

	/** Raises the provider-upgrade alert while the provider's version is not supported. */
	public static void reportVersionSupport(android.content.Context context, boolean supported)
	{
		// Unsupported sets the code and supported clears it, so calling again with true withdraws
		// an earlier alert.
		setErrorCode(PolicyManager.getAppErrors().providerUpgradeRequired, !supported);
	}

	public static int[] getErrorCodes() {
		return handler.getErrorCodes();
	}
	
	public static List getSortedErrorCodes() 
	{
		List list = new ArrayList();
		int[] ints = getErrorCodes();
		// Sorts the handler's returned array, not the handler's own storage.
		Arrays.sort(ints);
		for(int i : ints)		
			list.add(i);
		
		return list;
	}
}
