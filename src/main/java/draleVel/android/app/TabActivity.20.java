package draleVel.android.app;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.WindowManager;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The plugin class named here is what the advice methods read back through plugin.getAnnotation.
 * When that lookup yields null, the advice runs the original body directly with no handler phases.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
    public CtxInvocationHandler handler;


    /**
     * Runs the original onTrimMemory body. The advice calls it zero or one time per callback,
     * depending on the handler.
     */
    private static final void onTrimMemory_aroundBody86(TabActivity activity, int level, JoinPoint thisJoinPoint) {
        activity.ctx_onTrimMemory(level);
    }


    /**
     * Around advice for onTrimMemory. With a handler, it runs phase 0 and then asks phase 1
     * whether to proceed. It runs the original body only if phase 1 returned true, then runs phase
     * 2. It always returns null because the wrapped callback is void.
     */
    private static final Object onTrimMemory_aroundBody87$advice(TabActivity activity, int level, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            // An IncompatibleClassChangeError from the annotation lookup, plugin() or the handler
            // lookup is logged with the pointcut signature and rethrown as a new error. The caught
            // error is not attached as its cause.
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onTrimMemory_aroundBody86(activity, level, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            // Runs before the handler lookup below, which reads by the same plugin name on the
            // same object.
            plugin.setHandler(pluginStr, that, annotatedClass );
            // getThis() is cast to ObjectContext. This class implements it, so the cast holds when
            // the join point's object is this activity.
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        // A null handler means no interception: the original body runs once, unconditionally.
        if (ctxInvocationHandler == null) {
            onTrimMemory_aroundBody86(activity, level, thisJoinPoint);
        } else {
        	// Each phase is passed a new getArgs() call and a new context lookup rather than
        	// values captured once.
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            // Phase 1 must return a non-null Boolean. A null throws NullPointerException on
            // unboxing, and any other type throws ClassCastException, before phase 2 runs.
            if (((Boolean)(object)).booleanValue()) {
                onTrimMemory_aroundBody86(activity, level, thisJoinPoint);
            }
            // Phase 2 is not in a finally block, so an exception from phase 1 or from the original
            // body skips it.
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }


    /**
     * Runs the original onUserInteraction body, at most once per advice call.
     */
    private static final void onUserInteraction_aroundBody134(TabActivity activity, JoinPoint thisJoinPoint) {
        activity.ctx_onUserInteraction();
    }


    /**
     * Same three-phase flow as the onTrimMemory advice, for onUserInteraction. It always returns
     * null.
     */
    private static final Object onUserInteraction_aroundBody135$advice(TabActivity activity, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onUserInteraction_aroundBody134(activity, thisJoinPoint);
                // On this path result is still null, so the method returns null just as the
                // handler paths do.
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onUserInteraction_aroundBody134(activity, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onUserInteraction_aroundBody134(activity, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }


	/**
	 * Advice for onTouchEvent. Unlike the void advices, it returns the boxed boolean from the
	 * original body on every path that runs that body.
	 */
	private static final Object onTouchEvent_aroundBody129$advice(TabActivity activity, MotionEvent me, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
		  
		try {
		    annotatedClass = plugin.getAnnotation(pointcut);		    
		    if (annotatedClass == null) 
		    {		    	
		    	boolean value = onTouchEvent_aroundBody128(activity, me, thisJoinPoint);
		    	
		    	// Boxed so the Object return carries the original true or false.
		    	result = value;
		    	return result;
		    }
		    else 
		    {
		        pluginStr = annotatedClass.plugin();
		        plugin.setHandler(pluginStr, that, annotatedClass );	        
		        ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
		    }
		} catch (IncompatibleClassChangeError err) {
			android.util.Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut );		
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");   
		}
		  
		// Here the original body's return value is passed through without handler phases.
		if (ctxInvocationHandler == null) 
		{
		    // plugin not available.. continue original
			Object value = onTouchEvent_aroundBody128(activity, me, thisJoinPoint);
		    // Returns the body's result unchanged when no handler exists.
		    return value;
		}

		// handler invocation phases
		int INVOKE_TYPE_STARTING = 0;
		int INVOKE_TYPE_PERFORMED = 1;
		int INVOKE_TYPE_ENDING = 2;

		// evaluate condition and maybe performed action, in any case call ending
		ctxInvocationHandler.invoke( INVOKE_TYPE_STARTING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object performedToken = ctxInvocationHandler.invoke( INVOKE_TYPE_PERFORMED,  that, method, adviceJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object originalReturnValue = null;
		// Same rule as the void advices: performedToken must be a non-null Boolean.
		if ( (Boolean) performedToken ) 
		{
		     originalReturnValue = onTouchEvent_aroundBody128(activity, me, thisJoinPoint);
		     // When phase 1 returns false, the body is skipped and result stays null rather than
		     // false.
		     result = originalReturnValue;
		}
		// Reached only when phase 1 and the original body both return normally.
		ctxInvocationHandler.invoke( INVOKE_TYPE_ENDING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		return result;
	}
	
	/**
	 * Runs the original onTrackballEvent body. The advice below calls it at most once per event.
	 */
	private static final boolean onTrackballEvent_aroundBody130(TabActivity activity, MotionEvent me, JoinPoint thisJoinPoint) {
		return activity.ctx_onTrackballEvent(me);
	}
	
	/**
	 * Same flow and return rules as the onTouchEvent advice, for onTrackballEvent.
	 */
	private static final Object onTrackballEvent_aroundBody131$advice(TabActivity activity, MotionEvent me, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
		  
		try {
		    annotatedClass = plugin.getAnnotation(pointcut);		    
		    if (annotatedClass == null) 
		    {		    	
		    	boolean value = onTrackballEvent_aroundBody130(activity, me, thisJoinPoint);
		    	
		    	result = value;
		    	return result;
		    }
		    else 
		    {
		        pluginStr = annotatedClass.plugin();
		        plugin.setHandler(pluginStr, that, annotatedClass );	        
		        ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
		    }
		} catch (IncompatibleClassChangeError err) {
			android.util.Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut );		
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");   
		}
		  
		if (ctxInvocationHandler == null) 
		{
		    // plugin not available.. continue original
			Object value = onTrackballEvent_aroundBody130(activity, me, thisJoinPoint);
		    return value;
		}

		// handler invocation phases
		int INVOKE_TYPE_STARTING = 0;
		int INVOKE_TYPE_PERFORMED = 1;
		int INVOKE_TYPE_ENDING = 2;

		// evaluate condition and maybe performed action, in any case call ending
		ctxInvocationHandler.invoke( INVOKE_TYPE_STARTING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object performedToken = ctxInvocationHandler.invoke( INVOKE_TYPE_PERFORMED,  that, method, adviceJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object originalReturnValue = null;
		// If phase 1 returns false, null is returned in place of a boolean.
		if ( (Boolean) performedToken ) 
		{
		     originalReturnValue = onTrackballEvent_aroundBody130(activity, me, thisJoinPoint);
		     result = originalReturnValue;
		}
		ctxInvocationHandler.invoke( INVOKE_TYPE_ENDING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		// Null here means the handler vetoed the body; otherwise it is the body's boolean.
		return result;
	}

    /**
     * Runs the original onUserLeaveHint body, at most once per advice call.
     */
    private static final void onUserLeaveHint_aroundBody62(TabActivity activity, JoinPoint thisJoinPoint) {
        activity.ctx_onUserLeaveHint();
    }

    /**
     * Same three-phase flow as the onTrimMemory advice, for onUserLeaveHint.
     */
    private static final Object onUserLeaveHint_aroundBody63$advice(TabActivity activity, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onUserLeaveHint_aroundBody62(activity, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onUserLeaveHint_aroundBody62(activity, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onUserLeaveHint_aroundBody62(activity, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Runs the original onVisibleBehindCanceled body, at most once per advice call.
     */
    private static final void onVisibleBehindCanceled_aroundBody342(TabActivity activity, JoinPoint thisJoinPoint) {
    	activity.ctx_onVisibleBehindCanceled();
    }

    /**
     * Same three-phase flow as the onTrimMemory advice, for onVisibleBehindCanceled.
     */
    private static final Object onVisibleBehindCanceled_aroundBody343$advice(TabActivity activity, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onVisibleBehindCanceled_aroundBody342(activity, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onVisibleBehindCanceled_aroundBody342(activity, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onVisibleBehindCanceled_aroundBody342(activity, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Runs the original onWindowAttributesChanged body with the params the advice received.
     */
    private static final void onWindowAttributesChanged_aroundBody136(TabActivity activity, WindowManager.LayoutParams params, JoinPoint thisJoinPoint) {
        activity.ctx_onWindowAttributesChanged(params);
    }

    /**
     * Same three-phase flow, for onWindowAttributesChanged. params goes to the body unchanged; the
     * handler phases see it only through getArgs().
     */
    private static final Object onWindowAttributesChanged_aroundBody137$advice(TabActivity activity, WindowManager.LayoutParams params, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onWindowAttributesChanged_aroundBody136(activity, params, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onWindowAttributesChanged_aroundBody136(activity, params, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onWindowAttributesChanged_aroundBody136(activity, params, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Runs the original onWindowFocusChanged body with the hasFocus the advice received.
     */
    private static final void onWindowFocusChanged_aroundBody138(TabActivity activity, boolean hasFocus, JoinPoint thisJoinPoint) {
        activity.ctx_onWindowFocusChanged(hasFocus);
    }

    /**
     * Same three-phase flow, for onWindowFocusChanged. hasFocus reaches the handler phases only
     * through getArgs().
     */
    private static final Object onWindowFocusChanged_aroundBody139$advice(TabActivity activity, boolean hasFocus, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onWindowFocusChanged_aroundBody138(activity, hasFocus, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onWindowFocusChanged_aroundBody138(activity, hasFocus, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onWindowFocusChanged_aroundBody138(activity, hasFocus, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Returns the ActionMode produced by ctx_onWindowStartingActionMode for the given callback.
     */
    private static final ActionMode onWindowStartingActionMode_aroundBody352(TabActivity activity, ActionMode.Callback callback, JoinPoint thisJoinPoint) {
    	return activity.ctx_onWindowStartingActionMode(callback);
    }

}
