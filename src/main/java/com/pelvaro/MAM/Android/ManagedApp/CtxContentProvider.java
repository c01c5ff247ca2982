/*
 * Invocation hook for content-provider methods that acts only on invocation type 0 and returns
 * true on every path. Database opens get an access check. A query that arrives while
 * ManagedAppHelper is uninitialized restores process state. If that query comes from another uid,
 * every app process is killed when the app is unregistered or an app wipe is set.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ContentProvider;
import android.content.Context;
import android.os.Binder;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.Method;

public class CtxContentProvider extends CtxInvocationHandler
{
	@Override
	public Object invoke(int invocationType, Object context, Method method, Object[] args,
			Object returnValue)
	{
		// A null method becomes an empty name, which matches no branch below.
		String methodName = method != null ? method.getName() : "";
		if (invocationType == 0)
		{
			Context inLocal = ((ContentProvider) context).getContext();
			String className = context.getClass().getName();
			// Comparing the calling uid with this process's uid separates queries from other apps
			// from the app's own; only outside callers reach the kill checks.
			int cmd = Binder.getCallingUid();
			int sdk = android.os.Process.myUid();
			if (!methodName.equals("attachInfo"))
			{
				if (methodName.equals("onCreate"))
				{
					CtxLog.Debug5("MDX-ContentProvider", className + " created");
				}
				else if (methodName.equals("openOrCreateDatabase"))
				{
					ManagedAppHelper.checkAccess(inLocal, className, methodName, args);
				}
				else if (methodName.equals("query"))
				{
					// These steps are skipped when no helper exists or once ManagedAppHelper
					// reports initialized.
					if ((CtxManagedApplication.helper != null)
							&& (!ManagedAppHelper.initialized))
					{
						CtxManagedApplication.helper.restoreProcessState(inLocal);
						if (cmd != sdk)
						{
							if (AppStateManager.getManagementState() == ManagementMode.Unregistered)
							{
								CtxLog.Error("MDX-ContentProvider",
										"Not a valid app, force stopping of application from background");
								ManagedAppHelper.killAllProcesses(inLocal);
								// True is returned here as on every other path, so the kill is the
								// only visible difference.
								return true;
							}
							if (ErrorCodes.isSet(PolicyManager.getAppPolicies().appWipe))
							{
								CtxLog.Error("MDX-ContentProvider",
										"App wipe set, force stopping of application from background");
								ManagedAppHelper.killAllProcesses(inLocal);
								return true;
							}
						}
					}
				}
			}
		}
		return true;
	}
}
