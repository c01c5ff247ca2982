/*
 * Adjusts a few platform calls made from code under the citrix and draleVel packages. On SDK
 * levels below JELLY_BEAN_MR2, it drops attempts to set the request header Connection: close on
 * URLConnection types and to set the system property http.keepAlive to false. It also redirects
 * getApplication and getApplicationContext to the object returned by
 * CtxProxyApp.getRealApplication, falling back to the original call when that lookup yields null.
 * A single aspect instance is built during class initialization.
 */
package com.pelvaro.APIContainment.aspects;

import android.os.Build;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class ProxyFix {

    public static ProxyFix ajc$perSingletonInstance = null;

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ProxyFix();
    }
	private static Throwable ajc$initFailureCause;

    static {
        try {
            ProxyFix.ajc$postClinit();
        } catch (Throwable ajc$initFailureCause2) {
            ajc$initFailureCause = ajc$initFailureCause2;
        }
    }

    public static Object ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(ProxyFix proxyFix) {
        return proxyFix.getRealApplication();
    }

    public static ProxyFix aspectOf() {
        ProxyFix proxyFix;
        if (ajc$perSingletonInstance != null) {
            proxyFix = ajc$perSingletonInstance;
        } else {
            throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_ProxyFix", ajc$initFailureCause);
        }
        return proxyFix;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

	/**
	 * citrix.java*.net matches any package under citrix whose name starts with java followed by
	 * .net, such as citrix.java.net and citrix.javax.net, together with their subpackages.
	 */
	@Pointcut(argNames = "", value = "execution(* citrix.java*.net..*URLConnection.setRequestProperty(..))")
	void setRequestProperty() {}
	
	@Pointcut(argNames = "", value = "execution(* citrix.java.lang.System.setProperty(..))")
	void setProperty() {}
	
    /**
     * Passes field and value back into the closure, so the original call runs with the same
     * arguments that were bound.
     */
    static Object proceedSetRequestProperty(String field, String value, AroundClosure a) throws Throwable {
        Object[] objArr = {field, value};
        return a.run(objArr);
    }

	/**
	 * args(.., field, value) binds the last two parameters. The header name and the value are
	 * compared ignoring case: on SDK 17, ("connection", "CLOSE") is dropped and returns null,
	 * while on SDK 18 every call proceeds. A null value always proceeds, but a null field throws
	 * NullPointerException.
	 */
	@Around(argNames = "field,value,ajc$aroundClosure", value = "(setRequestProperty() && args(.., field, value))")
	public Object ajc$around$com_pelvaro_APIContainment_aspects_ProxyFix$1$da0d5177(String field, String value, AroundClosure a) throws Throwable {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && field.equalsIgnoreCase("Connection") && value != null && value.equalsIgnoreCase("close"))
			return null;
		else
			return proceedSetRequestProperty(field, value, a);
	}

    static Object proceedSetProperty(String field, String value, AroundClosure a) throws Throwable {
        Object[] objArr = {field, value};
        return a.run(objArr);
    }

	@Around(argNames = "field,value,ajc$aroundClosure", value = "(setProperty() && args(.., field, value))")
	public Object ajc$around$com_pelvaro_APIContainment_aspects_ProxyFix$2$22b3a752(String field, String value, AroundClosure a) throws Throwable {
		// Unlike the header check, the value comparison here is case-sensitive: ("http.keepAlive",
		// "false") is dropped below JELLY_BEAN_MR2, while "FALSE" still proceeds.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && field.equalsIgnoreCase("http.keepAlive") && value != null && value.equals("false"))
			return null;
		else
			return proceedSetProperty(field, value, a);
	}
	
    static Object proceedGetApplication(AroundClosure a) throws Throwable {
            Object[] objArr = {};
            return a.run(objArr);
    }

    /**
     * The !within(ProxyFix) clause excludes join points inside this aspect's own code. The
     * reflective lookup is repeated on every call, because nothing is cached.
     */
    @Around(argNames = "ajc$aroundClosure", value = "(execution(* citrix..getApplication(..)) && !within(ProxyFix))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ProxyFix$3$cf4b5430(AroundClosure a) throws Throwable {
		Object realApplication = getRealApplication();
		if (realApplication != null)
			return realApplication;
		else
			return proceedGetApplication(a); 
    }

    static Object proceedGetApplicationContext(AroundClosure a) throws Throwable {
        Object[] objArr = {};
        return a.run(objArr);
    }

	@Around(argNames = "ajc$aroundClosure", value = "(execution(* draleVel..getApplicationContext()) && !within(ProxyFix))")
	public Object ajc$around$com_pelvaro_APIContainment_aspects_ProxyFix$4$ae532050(AroundClosure a) throws Throwable {
		// When the lookup yields an object, it replaces whatever getApplicationContext would have
		// returned, and the original method does not run.
		Object realApplication = getRealApplication();
		if (realApplication != null)
			return realApplication;
		else
			return proceedGetApplicationContext(a);
	}

	/**
	 * Looks up CtxProxyApp by name and calls its static no-arg getRealApplication with a null
	 * receiver. Any exception (class or method missing, access or invocation failure) yields null,
	 * as does a null return, and either one makes both advices above proceed normally.
	 */
	protected Object getRealApplication() {
		Object realApplication = null;
		Class<?> richMDXAppClass = null;
		try {
			richMDXAppClass = Class.forName("com.pelvaro.MAM.Android.ManagedApp.CtxProxyApp");

			Method getRealAppMethod = richMDXAppClass.getMethod("getRealApplication");
			realApplication = getRealAppMethod.invoke(null, null);
		}
		catch (Exception ec ) {
			realApplication = null;
		}
		
		return realApplication;
	}

}
