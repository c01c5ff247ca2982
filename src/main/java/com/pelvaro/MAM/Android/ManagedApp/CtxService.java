/*
 * Handles intercepted service calls at stage 0: openOrCreateDatabase goes to
 * ManagedAppHelper.checkAccess, onCreate is ignored, and every other method is logged at level 15
 * under MDX-Service; every stage returns true.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.Method;

public class CtxService extends CtxInvocationHandler {

	@Override
	public Object invoke(int stage, Object service, Method method,
			Object[] args, Object result) {

		if (stage == 0) {
			String methodName = method != null ? method.getName() : "";
			String className = service != null ? service.getClass().getName()
					: "";
			// Unlike the SQLite handlers, this check passes the service itself as the Context
			// instead of ManagedAppHelper.appContext.
			if ("openOrCreateDatabase".equals(methodName)) {

				// Check restriction
				ManagedAppHelper.checkAccess((Context)service, className, methodName, args);

			} else if (!"onCreate".equals(methodName)) {

				// Log the other lifecycle method calls
				CtxLog.Debug("MDX-Service", 15, className
						+ ":" + methodName);
			}
		}

		return true;
	}

}
