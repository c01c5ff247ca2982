/*
 * At stage 0, passes each intercepted database call's class name, method name and arguments to
 * ManagedAppHelper.checkAccess with the shared appContext.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;

import java.lang.reflect.Method;

public class CtxSQLiteDatabase extends CtxInvocationHandler {

	@Override
	public Object invoke(int stage, Object database, Method method,
			Object[] args, Object result) {

		if (stage == 0) {
			String methodName = method != null ? method.getName() : "";
			String className = database != null ? database.getClass().getName()
					: "";
			ManagedAppHelper.checkAccess(ManagedAppHelper.appContext, className, methodName, args);
		}

		// The handler returns true at every stage, whatever checkAccess did.
		return true;
	}

}
