/*
 * Invocation hook for content-resolver calls. Type 0 runs the access check against the app
 * context. A type 1 query returns false when CtxGallery reports its URI and selection as blocked
 * media; every other case returns true.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.net.Uri;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.openin.CtxGallery;

import java.lang.reflect.Method;

public class CtxContentResolver extends CtxInvocationHandler
{
	@Override
	public Object invoke(int invocationType, Object context, Method method, Object[] args,
			Object returnValue)
	{
		try
		{
			String methodName;
			if (invocationType == 0)
			{
				methodName = method != null ? method.getName() : "";
				String className = context != null ? context.getClass().getName() : "";
				ManagedAppHelper.checkAccess(ManagedAppHelper.appContext, className, methodName,
						args);
			}
			if ((invocationType == 1) && (method != null) && (method.getName().equals("query")))
			{
				// Expects the Uri at args[1] and the selection at args[3]; a null selection is
				// passed on as null.
				Uri uri = (Uri) args[1];
				String selection = args[3] == null ? null : args[3].toString();
				if (CtxGallery.isBlockedMedia(uri, selection))
					return false;
			}
		}
		catch (NullPointerException e)
		{
		}
		return true;
	}
}
