/*
 * Handler that logs each intercepted receiver call as class:method under the MDX-BroadcastReceiver
 * tag, and acts only at stage 0.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.Method;

public class CtxReceiver extends CtxInvocationHandler {

	@Override
	public Object invoke(int stage, Object receiver, Method method,
			Object[] args, Object result) {

		// A null method or receiver logs as an empty name rather than throwing.
		String methodName = method != null ? method.getName() : "";
		String className = receiver != null ? receiver.getClass().getName()
				: "";

		// Every other stage returns true without logging.
		if (stage != 0) {
			return true;
		}

		// Log receiver calls, onReceive at its own level
		CtxLog.Debug("MDX-BroadcastReceiver",
				"onReceive".equals(methodName) ? 10
						: 15, className + ":" + methodName);

		return true;
	}

}
