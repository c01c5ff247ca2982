/*
 * Invocation hook that, for type 0 calls, sends the receiver, its class name, the method name and
 * the arguments to ManagedAppHelper.checkAccess. The receiver is passed as a Context only when it
 * is one, else null. The hook always returns true.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;

import java.lang.reflect.Method;

public class CtxContext extends CtxInvocationHandler
{
	@Override
	public Object invoke(int invocationType, Object context, Method method, Object[] args,
			Object returnValue)
	{
		String methodName = method != null ? method.getName() : "";
		if (invocationType == 0)
		{
			String className = context != null ? context.getClass().getName() : "";
			ManagedAppHelper.checkAccess(context instanceof Context ? (Context) context : null,
					className, methodName, args);
		}
		return true;
	}
}
