package draleVel.android.app;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * When plugin.getAnnotation returns this annotation, its plugin value is the handler class name
 * passed to setHandler and getHandler.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
	public CtxInvocationHandler handler;

	// Each advice calls the plugin's handler in three phases: 0 before the call, 1 to decide
	// whether the original call runs, and 2 after it.
	private static final Object onKeyDown_aroundBody117$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		// Stays null unless the body runs. The advice returns Object, so the body's boolean comes
		// back boxed.
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		// getThis() is cast to ObjectContext for getHandler and for every getContext call, so the
		// advice relies on this object implementing ObjectContext, as this class does. The handler
		// receives this object while the body runs on org_this_tabactivity.
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			// With no annotation on this signature, the body runs at once and the handler is never
			// set up or asked.
			if(annotation == null)
			{
				return onKeyDown_aroundBody116(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			// setHandler is given the class name before getHandler looks it up by that same name.
			// If getHandler still returns null, the call takes the else branch: the body runs and
			// no phase is invoked.
			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			// The error is logged with the signature and a new IncompatibleClassChangeError is
			// thrown, so the intercepted call still fails and neither the body nor any phase runs.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// Phase 1 must return a non-null Boolean, since a null cannot be unboxed and the call then
		// fails before the body runs. Phase 2 runs whether the gate allowed the body or not.
		// Nothing wraps the phases in a finally, so an exception from phase 0, the gate or the
		// body skips phase 2. When the gate returns false, result stays null and that null is what
		// the advice returns, even though the body returns boolean.
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyDown_aroundBody116(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyDown_aroundBody116(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		// A null here can only come from a handler whose gate returned false, since the body
		// always yields a boxed boolean.
		return result;
	}

	/**
	 * Runs the intercepted long-press call through ctx_onKeyLongPress. Its advice calls it
	 * directly when no annotation or handler applies, and otherwise only when the gate returns
	 * true.
	 */
	private static final boolean onKeyLongPress_aroundBody118(TabActivity org_this_contextwrapper, int keyCode, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyLongPress(keyCode,event);
    }


	/**
	 * Same three-phase flow as the onKeyDown advice, with the same null return when the gate
	 * refuses.
	 */
	private static final Object onKeyLongPress_aroundBody119$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyLongPress_aroundBody118(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyLongPress_aroundBody118(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyLongPress_aroundBody118(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		return result;
	}

	/**
	 * Runs the intercepted call through ctx_onKeyMultiple, passing repeatCount along unchanged.
	 */
	private static final boolean onKeyMultiple_aroundBody122(TabActivity org_this_contextwrapper, int keyCode,int repeatCount, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyMultiple(keyCode,repeatCount,event);
    }

	/**
	 * Same flow as the other key advices. repeatCount reaches the body as given, and the handler
	 * phases see it through getArgs().
	 */
	private static final Object onKeyMultiple_aroundBody123$advice(TabActivity org_this_tabactivity, int keyCode, int repeatCount,KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyMultiple_aroundBody122(org_this_tabactivity,keyCode,repeatCount,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyMultiple_aroundBody122(org_this_tabactivity,keyCode,repeatCount,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyMultiple_aroundBody122(org_this_tabactivity,keyCode,repeatCount,event,jpadvice_javapoint);
		}
		return result;
	}

	private static final boolean onKeyShortcut_aroundBody126(TabActivity org_this_contextwrapper, int keyCode, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyShortcut(keyCode,event);
    }

	/**
	 * Same flow as the other key advices. A refused gate returns null instead of a boolean.
	 */
	private static final Object onKeyShortcut_aroundBody127$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyShortcut_aroundBody126(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyShortcut_aroundBody126(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyShortcut_aroundBody126(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		return result;
	}

	private static final boolean onKeyUp_aroundBody120(TabActivity org_this_contextwrapper, int keyCode, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyUp(keyCode,event);
    }

	/**
	 * Same flow as the other key advices. A refused gate returns null instead of a boolean.
	 */
	private static final Object onKeyUp_aroundBody121$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyUp_aroundBody120(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyUp_aroundBody120(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyUp_aroundBody120(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		return result;
	}

	private static final void onLowMemory_aroundBody84(TabActivity org_this_contextwrapper, JoinPoint pointcut)
    {
		org_this_contextwrapper.ctx_onLowMemory();
    }

	/**
	 * The body is void, so this advice returns null on every path. The gate only decides whether
	 * ctx_onLowMemory runs.
	 */
	private static final Object onLowMemory_aroundBody85$advice(TabActivity org_this_tabactivity, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				onLowMemory_aroundBody84(org_this_tabactivity,jpadvice_javapoint);
				// Returns right after the body runs, because there is no value to pass on and no
				// handler to call.
				return null;
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				onLowMemory_aroundBody84(org_this_tabactivity,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			onLowMemory_aroundBody84(org_this_tabactivity,jpadvice_javapoint);
		}
		return null;
	}

	private static final boolean onMenuItemSelected_aroundBody166(TabActivity org_this_contextwrapper, int featureId, MenuItem item, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onMenuItemSelected(featureId,item);
    }

	/**
	 * Same three-phase flow, with featureId and item handed to the body unchanged. A refused gate
	 * yields null.
	 */
	private static final Object onMenuItemSelected_aroundBody167$advice(TabActivity org_this_tabactivity, int featureId, MenuItem item, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onMenuItemSelected_aroundBody166(org_this_tabactivity,featureId,item,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onMenuItemSelected_aroundBody166(org_this_tabactivity,featureId,item,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onMenuItemSelected_aroundBody166(org_this_tabactivity,featureId,item,jpadvice_javapoint);
		}
		return result;
	}

	private static final boolean onMenuOpened_aroundBody164(TabActivity org_this_contextwrapper, int featureId, Menu menu,JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onMenuOpened(featureId,menu);
    }

	/**
	 * Same three-phase flow, with featureId and menu handed to the body unchanged. A refused gate
	 * yields null.
	 */
	private static final Object onMenuOpened_aroundBody165$advice(TabActivity org_this_tabactivity, int featureId, Menu menu, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onMenuOpened_aroundBody164(org_this_tabactivity,featureId,menu,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onMenuOpened_aroundBody164(org_this_tabactivity,featureId,menu,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onMenuOpened_aroundBody164(org_this_tabactivity,featureId,menu,jpadvice_javapoint);
		}
		return result;
	}

	/**
	 * NavigateUpFromChild
	 */

	private static final boolean onNavigateUpFromChild_aroundBody180(TabActivity org_this_contextwrapper, android.app.Activity child,JoinPoint pointcut)
	{
		// Runs the call through ctx_onNavigateUpFromChild, passing the child activity along
		// unchanged.
		return org_this_contextwrapper.ctx_onNavigateUpFromChild(child);
	}

}
