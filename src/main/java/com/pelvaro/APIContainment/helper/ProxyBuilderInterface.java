/*
 * Reaches dexmaker's ProxyBuilder by reflection through the loader returned by
 * PolicyManager.getSecondaryDexLoader, and exposes its builder steps as static methods that take
 * and return the builder as Object. The class is looked up once, in the static initializer. If
 * that lookup fails, clazz stays null and every method returns null or false. Reflection and call
 * failures are swallowed and give null, except that callSuper rethrows what the super method
 * throws.
 */
package com.pelvaro.APIContainment.helper;

import com.pelvaro.APIContainment.policies.PolicyManager;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

public class ProxyBuilderInterface
{
	/**
	 * Set only by the static initializer; every method checks it for null before use.
	 */
	public static Class clazz;
	static {
		try {
			clazz = PolicyManager.getSecondaryDexLoader().loadClass("com.google.dexmaker.stock.ProxyBuilder");
		} catch (ClassNotFoundException e) {
		}
	}

	/**
	 * build, dexCache, handler and the constructor steps run on target as the receiver. A null
	 * target makes invoke throw, which is caught here, so the result is null.
	 */
	public static Object build(Object target) {
		Object target1 = null;
		
		if(clazz != null)
		try {
			target1 = clazz.getMethod("build").invoke(target);
		} catch (Exception e) {
		}
		
		return target1;
	}
	
	public static Object callSuper(Object object, Method method, Object[] objectArray) {
		Object target = null;
		
		if(clazz != null)
		try {
			Class[] mtypeargs = {Object.class, Method.class, Object[].class};
			// callSuper is static, hence the null receiver; it runs the superclass implementation
			// of the proxied method.
			target = clazz.getMethod("callSuper", mtypeargs).invoke(null, object, method, objectArray);
		} catch (InvocationTargetException e) {
			// Exceptions thrown by the super method reach the caller.
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			// Checked causes are wrapped in UndeclaredThrowableException because this method
			// declares no checked exceptions; unchecked ones are rethrown as they are.
			throw new UndeclaredThrowableException(cause);
		} catch (Exception e) {
		}
		
		return target;
	}
	
	public static Object constructorArgTypes(Object target, Class[] classArray) {
		Object target1 = null;
		
		if(clazz != null)
		try {
			// The array is wrapped in an Object[] so that invoke passes it as the one array
			// parameter instead of spreading it into separate arguments.
			target1 = clazz.getMethod("constructorArgTypes", Class[].class).invoke(target, new Object[]{classArray});
		} catch (Exception e) {
		}
		
		return target1;
	}
	
	public static Object constructorArgValues(Object target, Object[] objects) {
		Object target1 = null;
		
		if(clazz != null)
		try {
			// Same wrapping: without it, each constructor value would count as a separate argument
			// and invoke would fail on the argument count.
			target1 = clazz.getMethod("constructorArgValues", Object[].class).invoke(target, new Object[]{objects});
		} catch (Exception e) {
		}
		
		return target1;
	}
	
	public static Object dexCache(Object target, File file) {
		Object target1 = null;
		
		if(clazz != null)
		try {
			Class[] mtypeargs = {File.class};
			target1 = clazz.getMethod("dexCache", mtypeargs).invoke(target, file);
		} catch (Exception e) {
		}
		
		return target1;
	}
	
	public static Object forClass(Class cls) {
		Object target = null;
		
		if(clazz != null)
		try {
			Class[] mtypeargs = {Class.class};
			// forClass is static and creates the builder that starts the chain.
			target = clazz.getMethod("forClass", mtypeargs).invoke(null, cls);
		} catch (Exception e) {
		}
		
		return target;
	}
	
	public static Object handler(Object target, InvocationHandler invocationhandler) {
		Object target1 = null;
		
		if(clazz != null)
		try {
			Class[] mtypeargs = {InvocationHandler.class};
			target1 = clazz.getMethod("handler", mtypeargs).invoke(target, invocationhandler);
		} catch (Exception e) {
		}
		
		return target1;
	}
	
	public static boolean isProxyClass(Class cls) {
		boolean target = false;
		
		if(clazz == null)
			return false;
		
		try {
			Class[] mtypeargs = {Class.class};
			// A failed lookup or call leaves the result false.
			target = (Boolean) clazz.getMethod("isProxyClass", mtypeargs).invoke(null, cls);
		} catch (Exception e) {
		}
		
		return target;
	}
}
