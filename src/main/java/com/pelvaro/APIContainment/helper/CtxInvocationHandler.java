/*
 * Base for per-method hooks: invoke receives one of the BEFORE, AROUND or AFTER codes saying when
 * it runs, plus the target, the method, its arguments and its result.
 */
package com.pelvaro.APIContainment.helper;

import java.lang.reflect.Method;

public abstract class CtxInvocationHandler
{
	  public static final int BEFORE = 0;
	  public static final int AROUND = 1;
	  public static final int AFTER = 2;
	  
	  public abstract Object invoke(int when, Object obj, Method method, Object[] args, Object result);
}
