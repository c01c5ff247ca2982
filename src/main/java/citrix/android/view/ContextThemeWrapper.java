/*
 * Stands in for the platform ContextThemeWrapper. The createObject overloads replace its
 * constructors and return real platform instances. Each intercepted instance method casts its
 * first argument to the platform type and calls the same method on it. getSystemService is the
 * only call routed through an advice method, which passes the name on unchanged to the platform.
 */
package citrix.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import citrix.InterceptMethod;
import citrix.android.content.ContextWrapper;

import com.pelvaro.APIContainment.aspects.ClipboardAspect;

import org.aspectj.runtime.internal.AroundClosure;

public class ContextThemeWrapper extends ContextWrapper {

   	/**
   	 * Each overload matches one platform constructor and returns the new platform object itself,
   	 * not an instance of this class.
   	 */
   	@InterceptMethod
	public static android.view.ContextThemeWrapper createObject() {
		return new android.view.ContextThemeWrapper();
	}
	
	@InterceptMethod
	public static android.view.ContextThemeWrapper createObject(Context base,int themeResId) {
		return new android.view.ContextThemeWrapper(base, themeResId);
	}
	
	@InterceptMethod
	public static android.view.ContextThemeWrapper createObject(Context base,Resources.Theme theme) {
		return new android.view.ContextThemeWrapper(base, theme);
	}

	/**
	 * A receiver that is not a platform ContextThemeWrapper causes a ClassCastException; the same
	 * holds for every instance method here.
	 */
	@InterceptMethod
	public static void applyOverrideConfiguration(Object ptr_None, Configuration overrideConfiguration) {
		((android.view.ContextThemeWrapper)ptr_None).applyOverrideConfiguration(overrideConfiguration);
	}

	@InterceptMethod
	public static Resources getResources(Object ptr_None) {
		return ((android.view.ContextThemeWrapper)ptr_None).getResources();
	}

 	@InterceptMethod
	public static Object getSystemService(Object ptr_None, String name) {
		// Supplies the ClipboardAspect instance and a null closure only to fit the advice
		// signature.
		return getSystemServiceAdvice(ptr_None, name, 
				ClipboardAspect.aspectOf(), 
				null);
	}
 	
 	/* advices */
    private static final Object getSystemServiceOriginal(Object ptr_None, String name) {
        return ((android.view.ContextThemeWrapper)ptr_None).getSystemService(name);
    }

    private static final Object getSystemServiceAdvice(Object ptr_None, String name, 
    		ClipboardAspect aspect, AroundClosure ajc$aroundClosure) {
    	// Returns the platform's result for the name as is, so callers get the same service object
    	// they would get without interception.
    	return getSystemServiceOriginal(ptr_None, name);
    }
    
	@InterceptMethod
	public static Resources.Theme getTheme(Object ptr_None) {
		return ((android.view.ContextThemeWrapper)ptr_None).getTheme();
	}

	@InterceptMethod
	public static void setTheme(Object ptr_None, int resid) {
		((android.view.ContextThemeWrapper)ptr_None).setTheme(resid);
	}
}
