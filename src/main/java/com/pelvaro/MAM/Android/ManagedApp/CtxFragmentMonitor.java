/*
 * Fragment hook that acts on invocation type 1. It looks up a static method of this class with the
 * hooked method's name and the parameters (Fragment, Object[], CtxActivityState), and calls it
 * reflectively. When that hook returns false, the fragment's own "super_ctx_" method of the same
 * name is invoked. onActivityCreated answers with the bExecute flag of the activity's state, or
 * true when no state is found.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.app.Fragment;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CtxFragmentMonitor extends CtxInvocationHandler
{
	public static boolean onActivityCreated(Fragment fragment, Object[] args, CtxActivityState state)
	{
		Activity activity = fragment.getActivity();
		if (activity != null)
		{
			// The activity is cast to ObjectContext, so any activity that hosts a hooked fragment
			// must implement it.
			CtxActivityState context = (CtxActivityState) ((ObjectContext) activity)
					.getContext_2();
			if (context != null)
			{
				CtxLog.Detail("MDX-Fragment", "onActivityCreated:  " + context.className + " "
						+ context.bExecute);
				return context.bExecute;
			}
		}
		CtxLog.Error("MDX-Fragment", "onActivityCreated: fragment hook not valid");
		// True is the fallback when the fragment has no activity or the activity has no state.
		return true;
	}

	@Override
	public Object invoke(int invocationType, Object context, Method method, Object[] args,
			Object returnValue)
	{
		switch (invocationType)
		{
		case 1:
			Class[] parameterTypes = { Fragment.class, Object[].class, CtxActivityState.class };
			try
			{
				String methodName = "";
				if (method != null)
					methodName = method.getName();
				Method hookMethod = CtxFragmentMonitor.class.getMethod(methodName, parameterTypes);
				// The static hook receives the fragment as context and returnValue as its state
				// argument.
				Object result = hookMethod.invoke(null, context, args, returnValue);
				// For example, a false result for onActivityCreated calls
				// super_ctx_onActivityCreated with the hooked method's parameter types.
				if ((invocationType == 1) && (!((Boolean) result).booleanValue()))
				{
					String name = "super_ctx_" + methodName;
					Method superMethod = context.getClass().getMethod(name, method.getParameterTypes());
					superMethod.invoke(context, args);
				}
				// The hook's result is returned either way. Reflection failures are printed, leave
				// the switch, and fall through to true.
				return result;
			}
			catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}
		return true;
	}
}
