/*
 * Keeps the raised error codes in memory as a list of boxed integers with no duplicates. Every
 * method is synchronized on the instance, so calls from different threads see one consistent list.
 * Adding and clearing log each change at debug level. Reading the codes sorts the stored list and
 * copies it into a new int array.
 */
package com.pelvaro.mdx.managers;

import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class DefaultErrorCodeHandler implements ErrorCodeHandler {

	/**
	 * Holds Integer values only; the list never holds the same code twice because addErrorCode
	 * checks first.
	 */
	ArrayList errorCodes = new ArrayList();
	
	@Override
	public synchronized void clearAll() 
	{
		CtxLog.Debug8("MDX-JavaErrorCodeHandler","CLEAR all");
		errorCodes.clear();
	}

	
	@Override
	public synchronized void removeErrorCodes(int[] errorCodes) {
		for(int err: errorCodes) 
		{
			if(this.errorCodes.contains(err)) 
			{
				CtxLog.Debug8("MDX-JavaErrorCodeHandler","CLEAR " + err);
				// Boxing is needed so remove(Object) is chosen; remove(int) would treat the code
				// as a list index.
				this.errorCodes.remove(Integer.valueOf(err));
			}
		}
		
	}
	
	@Override
	public synchronized boolean isSet(int err) {
		return errorCodes.contains(err);
		
	}
	
	@Override
	public synchronized void addErrorCode(int err)
	{
		if(!errorCodes.contains(err))
		{
			CtxLog.Debug8("MDX-JavaErrorCodeHandler","SET " + err);
			errorCodes.add(Integer.valueOf(err));
		}
	}

	@Override
	public synchronized int[] getErrorCodes() {
		// Sorts the stored list in place, so the returned array is ascending, e.g. codes added as
		// 7, 3 come back as [3, 7].
		Collections.sort(errorCodes);
		int [] result = new int[errorCodes.size()];
		if(result.length > 0) {
			Iterator it = errorCodes.iterator();
			int index = 0;
			while(it.hasNext()) {
				result[index++] = (Integer)it.next();
			}
		}
		
		return result;
	}

	@Override
	public synchronized void clearErrorCode(int err) 
	{
		if(errorCodes.contains(err))
		{
			CtxLog.Debug8("MDX-JavaErrorCodeHandler","CLEAR " + err);
			errorCodes.remove(Integer.valueOf(err));
		}
	}

}
