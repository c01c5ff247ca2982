package draleVel.android.app;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

// Activity group whose intercepted calls are routed through the plugin's invocation
// handler and fall back to the original implementation.
// Handler phases: 0 runs before, 1 decides whether the original runs, 2 runs after.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext
{
	/**
	 * Public per-instance handler. The advice methods below declare a local of the same name and
	 * look the handler up through getHandler, so they never read this field.
	 */
	public CtxInvocationHandler handler;

	/**
	 * Wraps stopLockTask. The order is fixed: find the annotation, register the handler for its
	 * plugin, fetch that handler, then run phases 0, 1 and 2. Every path returns null, since the
	 * wrapped call has no result.
	 */
	private static final Object stopLockTask_aroundBody403$advice(ActivityGroup ag, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		// objTarget must implement ObjectContext, or the casts below throw ClassCastException.
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			// Without an annotation no handler is registered and the original runs directly, with
			// no phases.
			if (null == annotation)
			{
				// The original runs on ag, while the handler phases receive objTarget.
				stopLockTask_aroundBody402(ag, joinPoint);
				return objResult;
			}
			String pluginName = annotation.plugin();		
			// Registration must come before getHandler, which reads the handler for pluginName
			// back from the target.
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        // Only this error type is intercepted. It is logged with the signature and replaced by
	        // a new error with a fixed message, so the caller still sees a failure.
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        // A null handler means the original runs with no phase invoked.
        if (null == handler)
        {
        	stopLockTask_aroundBody402(ag, joinPoint);
        }
        else
        {
        	// Each phase gets its own getArgs() array and getContext() call, so all three phases
        	// see the same arguments.
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	// Phase 1 must return a Boolean. A null return throws NullPointerException on
        	// unboxing, and any other type throws ClassCastException, in both cases before the
        	// original runs.
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	if (doDefault)
        	{
        		stopLockTask_aroundBody402(ag, joinPoint);
        	}
        	// Phase 2 runs whether or not phase 1 allowed the original. There is no finally block,
        	// so an exception from the original or an earlier phase skips phase 2.
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;
	}

	/**
	 * Runs the original through ctx_stopManagingCursor on the group passed in.
	 */
	private static final void stopManagingCursor_aroundBody90(ActivityGroup ag, Cursor cursor, JoinPoint joinPoint) {
		ag.ctx_stopManagingCursor(cursor);
	}
	/**
	 * Same flow as the stopLockTask advice, with cursor forwarded unchanged to the original.
	 */
	private static final Object stopManagingCursor_aroundBody91$advice(ActivityGroup ag, Cursor cursor, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			if (null == annotation)
			{
				stopManagingCursor_aroundBody90(ag, cursor, joinPoint);
				return objResult;
			}
			String pluginName = annotation.plugin();		
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        if (null == handler)
        {
        	stopManagingCursor_aroundBody90(ag, cursor, joinPoint);
        }
        else
        {
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	if (doDefault)
        	{
	        	stopManagingCursor_aroundBody90(ag, cursor, joinPoint);
        	}
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;
	}

	/**
	 * The boolean returned here is the only value the stopService advice can return besides null.
	 */
	private static final boolean stopService_aroundBody534(ActivityGroup ag, Intent intent, JoinPoint joinPoint) {
		return ag.ctx_stopService(intent);
	}
	private static final Object stopService_aroundBody535$advice(ActivityGroup ag, Intent intent, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			if (null == annotation)
			{
				// Boxed so the advice can return it as Object. Boolean.valueOf returns the shared
				// TRUE or FALSE instance.
				objResult = (Object)Boolean.valueOf(stopService_aroundBody534(ag, intent, joinPoint));
				return objResult;
			}
			String pluginName = annotation.plugin();		
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        if (null == handler)
        {
			objResult = (Object)Boolean.valueOf(stopService_aroundBody534(ag, intent, joinPoint));
        }
        else
        {
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	// If phase 1 returns false, objResult is never assigned and the advice returns null
        	// rather than a Boolean.
        	if (doDefault)
        	{
				objResult = (Object)Boolean.valueOf(stopService_aroundBody534(ag, intent, joinPoint));
        	}
        	// The return value of phase 2 is discarded and cannot replace objResult. The same
        	// applies to phase 0.
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;
	}

	private static final void takeKeyEvents_aroundBody222(ActivityGroup ag, boolean get, JoinPoint joinPoint) {
		ag.ctx_takeKeyEvents(get);
	}
	/**
	 * Same flow. The primitive get reaches the phases boxed inside the getArgs() array.
	 */
	private static final Object takeKeyEvents_aroundBody223$advice(ActivityGroup ag, boolean get, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			if (null == annotation)
			{
				takeKeyEvents_aroundBody222(ag, get, joinPoint);
				return objResult;
			}
			String pluginName = annotation.plugin();		
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        if (null == handler)
        {
        	takeKeyEvents_aroundBody222(ag, get, joinPoint);
        }
        else
        {
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	if (doDefault)
        	{
				takeKeyEvents_aroundBody222(ag, get, joinPoint);
        	}
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;
	}

	private static final void triggerSearch_aroundBody220(ActivityGroup ag, java.lang.String query, android.os.Bundle appSearchData, JoinPoint joinPoint) {
		ag.ctx_triggerSearch(query, appSearchData);
	}
	/**
	 * Same flow. query and appSearchData are forwarded exactly as given, including null, and this
	 * advice does not check them.
	 */
	private static final Object triggerSearch_aroundBody221$advice(ActivityGroup ag, java.lang.String query, android.os.Bundle appSearchData, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			if (null == annotation)
			{
				triggerSearch_aroundBody220(ag, query, appSearchData, joinPoint);
				return objResult;
			}
			String pluginName = annotation.plugin();		
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        if (null == handler)
        {
        	triggerSearch_aroundBody220(ag, query, appSearchData, joinPoint);
        }
        else
        {
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	if (doDefault)
        	{
				triggerSearch_aroundBody220(ag, query, appSearchData, joinPoint);
        	}
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;
	}

	private static final void unbindService_aroundBody538(ActivityGroup ag, ServiceConnection conn, JoinPoint joinPoint) {
		ag.ctx_unbindService(conn);
	}
	/**
	 * Same flow for unbindService, with conn forwarded unchanged.
	 */
	private static final Object unbindService_aroundBody539$advice(ActivityGroup ag, ServiceConnection conn, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			if (null == annotation)
			{
				unbindService_aroundBody538(ag, conn, joinPoint);
				return objResult;
			}
			String pluginName = annotation.plugin();		
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        if (null == handler)
        {
        	unbindService_aroundBody538(ag, conn, joinPoint);
        }
        else
        {
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	if (doDefault)
        	{
				unbindService_aroundBody538(ag, conn, joinPoint);
        	}
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;
	}

	private static final void unregisterComponentCallbacks_aroundBody588(ActivityGroup ag, android.content.ComponentCallbacks callback, JoinPoint joinPoint) {
		ag.ctx_unregisterComponentCallbacks(callback);
	}
	/**
	 * Same flow for unregisterComponentCallbacks, with callback forwarded unchanged.
	 */
	private static final Object unregisterComponentCallbacks_aroundBody589$advice(ActivityGroup ag, android.content.ComponentCallbacks callback, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			if (null == annotation)
			{
				unregisterComponentCallbacks_aroundBody588(ag, callback, joinPoint);
				return objResult;
			}
			String pluginName = annotation.plugin();		
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        if (null == handler)
        {
        	unregisterComponentCallbacks_aroundBody588(ag, callback, joinPoint);
        }
        else
        {
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	if (doDefault)
        	{
				unregisterComponentCallbacks_aroundBody588(ag, callback, joinPoint);
        	}
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;
	}

	private static final void unregisterForContextMenu_aroundBody196(ActivityGroup ag, android.view.View view, JoinPoint joinPoint)
	{
		ag.ctx_unregisterForContextMenu(view);
	}

	/**
	 * Same flow for unregisterForContextMenu, with view forwarded unchanged.
	 */
	private static final Object unregisterForContextMenu_aroundBody197$advice(ActivityGroup ag, android.view.View view, JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
	{
		Object objResult = null;
		Signature signature = thisJoinPoint.getSignature();
		Method mth = aspect.getMethod(signature);
		Object objTarget = thisJoinPoint.getThis();
		
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
			if (null == annotation)
			{
				unregisterForContextMenu_aroundBody196(ag, view, joinPoint);
				return objResult;
			}
			String pluginName = annotation.plugin();		
			aspect.setHandler(pluginName, objTarget, annotation);
			
			handler = ((ObjectContext) objTarget).getHandler(pluginName);
		}
		catch (IncompatibleClassChangeError icce)
		{
	        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
	        
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
        if (null == handler)
        {
        	unregisterForContextMenu_aroundBody196(ag, view, joinPoint);
        }
        else
        {
        	handler.invoke(0, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        	boolean doDefault = ((Boolean)handler.invoke(1, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext())).booleanValue();
        	if (doDefault)
        	{
        		unregisterForContextMenu_aroundBody196(ag, view, joinPoint);
        	}
        	handler.invoke(2, objTarget, mth, thisJoinPoint.getArgs(), ((ObjectContext) objTarget).getContext());
        }
		return objResult;

	}

	/**
	 * Runs the original through ctx_unregisterReceiver on the group passed in.
	 */
	private static final void unregisterReceiver_aroundBody530(ActivityGroup ag, android.content.BroadcastReceiver receiver, JoinPoint joinPoint) {
		ag.ctx_unregisterReceiver(receiver);
	}

}
