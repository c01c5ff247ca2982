package draleVel.android.app;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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

/**
 * Names the plugin for this activity. The advice methods look up an annotation by method signature
 * and fall back to the plain call when none is found.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
	
	/**
	 * Around advice for overridePendingTransition. It always returns null because the wrapped
	 * method is void. arg0 and arg1 reach the original call unchanged, and the handler sees them
	 * only through getArgs.
	 */
	private static final Object overridePendingTransition_aroundBody263$advice(TabActivity ajc$this, int arg0, int arg1, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
        Object ajc$this_;
        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
        // The method is resolved before the annotation check, so it is looked up even on the
        // pass-through paths that never use it.
        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
        // The handler receives the join point's target, while the original call below runs on
        // ajc$this.
        Object ajc$obj = ajc$aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            // A null annotation means this method is not managed. The original call runs at once,
            // and no handler is set up or consulted.
            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
            if (annotation == null) {
                overridePendingTransition_aroundBody262(ajc$this, arg0, arg1, thisJoinPoint);
                return null;
            }
            String plugin = annotation.plugin();
            // This runs on every intercepted call, before getHandler, so the lookup below uses the
            // same plugin name and object passed here.
            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
        }
        catch (IncompatibleClassChangeError icce) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
            // The caught error is replaced by one that carries only a fixed message. The method
            // signature survives only in the log line above, so keep that log call if this message
            // changes.
            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw icce;
        }
        // Without a handler for this plugin the call passes straight through, and none of the
        // three phases run.
        if (handler == null) {
            overridePendingTransition_aroundBody262(ajc$this, arg0, arg1, thisJoinPoint);
            return null;
        }
        // Phase 0 runs before the handler is asked to decide, and its return value is ignored. The
        // phases always run in the order 0, 1, 2, each with the same object, method, arguments and
        // context.
        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // Phase 1 must return a non-null Boolean. True runs the original call and false skips it.
        // A null value throws NullPointerException when it is unboxed below, and phase 2 then
        // never runs.
        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // the handler decides whether the original call goes ahead
        if (whenMDX.booleanValue()) {
            overridePendingTransition_aroundBody262(ajc$this, arg0, arg1, thisJoinPoint);
        }
        // Phase 2 runs whether or not the original call ran. It does not run if the original call
        // throws, because there is no finally block, so phase 0 then has no matching phase 2.
        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        ajc$this_ = null;
        return ajc$this_;
    }

	/**
	 * Runs the original peekWallpaper on every path where the call goes ahead, and returns its
	 * Drawable unchanged.
	 */
	private static final Drawable peekWallpaper_aroundBody462(TabActivity ajc$this, JoinPoint thisJoinPoint) {
		return ajc$this.ctx_peekWallpaper();
	}

    /**
     * Around advice for peekWallpaper. When the handler vetoes the call the result stays null,
     * which the caller cannot tell apart from a null result from the platform call itself.
     */
    private static final Object peekWallpaper_aroundBody463$advice(TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
        Object ajc$this_ = null;
        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
        Object ajc$obj = ajc$aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
            if (annotation == null) {
                ajc$this_ = peekWallpaper_aroundBody462(ajc$this, thisJoinPoint);
                return ajc$this_;
            }
            String plugin = annotation.plugin();
            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
        }
        catch (IncompatibleClassChangeError icce) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw icce;
        }
        if (handler == null) {
            ajc$this_ = peekWallpaper_aroundBody462(ajc$this, thisJoinPoint);
            return ajc$this_;
        }
        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // the handler decides whether the original call goes ahead
        if (whenMDX.booleanValue()) {
            ajc$this_ = peekWallpaper_aroundBody462(ajc$this, thisJoinPoint);
        }
        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        return ajc$this_;
    }
    /**
     * Runs the original postponeEnterTransition on every path where the call goes ahead.
     */
    private static final void postponeEnterTransition_aroundBody372(TabActivity ajc$this, JoinPoint thisJoinPoint) {
		ajc$this.ctx_postponeEnterTransition();
	}

	 /**
	  * Around advice for postponeEnterTransition. It always returns null. On a veto the transition
	  * is not postponed, and the caller gets no signal.
	  */
	 private static final Object postponeEnterTransition_aroundBody373$advice(TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
	        Object ajc$this_;
	        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
	        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
	        Object ajc$obj = ajc$aroundJoinPoint.getThis();
	        CtxInvocationHandler handler;
	        try {
	            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
	            if (annotation == null) {
	                postponeEnterTransition_aroundBody372(ajc$this, thisJoinPoint);
	                return null;
	            }
	            String plugin = annotation.plugin();
	            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
	            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
	        }
	        catch (IncompatibleClassChangeError icce) {
	            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
	            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	            throw icce;
	        }
	        if (handler == null) {
	            postponeEnterTransition_aroundBody372(ajc$this, thisJoinPoint);
	            return null;
	        }
	        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        // the handler decides whether the original call goes ahead
	        if (whenMDX.booleanValue()) {
	            postponeEnterTransition_aroundBody372(ajc$this, thisJoinPoint);
	        }
	        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        ajc$this_ = null;
	        return ajc$this_;
	    }
	 /**
	  * Runs the original recreate on every path where the call goes ahead.
	  */
	 private static final void recreate_aroundBody280(TabActivity ajc$this, JoinPoint thisJoinPoint) {
			ajc$this.ctx_recreate();

		}
	
	 /**
	  * Around advice for recreate. It always returns null. On a veto the activity is not
	  * recreated, and nothing tells the caller.
	  */
	 private static final Object recreate_aroundBody281$advice(TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
		        Object ajc$this_;
		        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
		        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
		        Object ajc$obj = ajc$aroundJoinPoint.getThis();
		        CtxInvocationHandler handler;
		        try {
		            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
		            if (annotation == null) {
		            	recreate_aroundBody280(ajc$this, thisJoinPoint);
		                return null;
		            }
		            String plugin = annotation.plugin();
		            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
		            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
		        }
		        catch (IncompatibleClassChangeError icce) {
		            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
		            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		            throw icce;
		        }
		        if (handler == null) {
		        	recreate_aroundBody280(ajc$this, thisJoinPoint);
		            return null;
		        }
		        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        // the handler decides whether the original call goes ahead
		        if (whenMDX.booleanValue()) {
		        	recreate_aroundBody280(ajc$this, thisJoinPoint);
		        }
		        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        ajc$this_ = null;
		        return ajc$this_;
		    }
	 /**
	  * Passes the callback through unchanged to the original registration.
	  */
	 private static final void registerComponentCallbacks_aroundBody560(TabActivity ajc$this, ComponentCallbacks callback, JoinPoint thisJoinPoint) {
			ajc$this.ctx_registerComponentCallbacks(callback);
		}

		 /**
		  * Around advice for registerComponentCallbacks. It always returns null. On a veto the
		  * callback is not registered on this path, although phase 2 still runs.
		  */
		 private static final Object registerComponentCallbacks_aroundBody561$advice(TabActivity ajc$this, ComponentCallbacks callback, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
		        Object ajc$this_;
		        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
		        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
		        Object ajc$obj = ajc$aroundJoinPoint.getThis();
		        CtxInvocationHandler handler;
		        try {
		            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
		            if (annotation == null) {
		            	registerComponentCallbacks_aroundBody560(ajc$this, callback, thisJoinPoint);
		                return null;
		            }
		            String plugin = annotation.plugin();
		            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
		            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
		        }
		        catch (IncompatibleClassChangeError icce) {
		            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
		            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		            throw icce;
		        }
		        if (handler == null) {
		        	registerComponentCallbacks_aroundBody560(ajc$this, callback, thisJoinPoint);
		            return null;
		        }
		        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        // the handler decides whether the original call goes ahead
		        if (whenMDX.booleanValue()) {
		        	registerComponentCallbacks_aroundBody560(ajc$this, callback, thisJoinPoint);
		        }
		        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        ajc$this_ = null;
		        return ajc$this_;
		    }
	
	/**
	 * Passes the view through unchanged to the original registration.
	 */
	private static final void registerForContextMenu_aroundBody194(TabActivity ajc$this, View view, JoinPoint thisJoinPoint) {
		ajc$this.ctx_registerForContextMenu(view);
	}

	 /**
	  * Around advice for registerForContextMenu. It always returns null. On a veto the view is not
	  * registered for a context menu on this path.
	  */
	 private static final Object registerForContextMenu_aroundBody195$advice(TabActivity ajc$this, View view, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
	        Object ajc$this_;
	        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
	        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
	        Object ajc$obj = ajc$aroundJoinPoint.getThis();
	        CtxInvocationHandler handler;
	        try {
	            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
	            if (annotation == null) {
	                registerForContextMenu_aroundBody194(ajc$this, view, thisJoinPoint);
	                return null;
	            }
	            String plugin = annotation.plugin();
	            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
	            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
	        }
	        catch (IncompatibleClassChangeError icce) {
	            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
	            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	            throw icce;
	        }
	        if (handler == null) {
	            registerForContextMenu_aroundBody194(ajc$this, view, thisJoinPoint);
	            return null;
	        }
	        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        // the handler decides whether the original call goes ahead
	        if (whenMDX.booleanValue()) {
	            registerForContextMenu_aroundBody194(ajc$this, view, thisJoinPoint);
	        }
	        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        ajc$this_ = null;
	        return ajc$this_;
	    }
	 /**
	  * Returns the sticky Intent, or null, from the original two-argument registration.
	  */
	 private static final Intent registerReceiver_aroundBody500(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, JoinPoint thisJoinPoint) {
		return  ajc$this.ctx_registerReceiver(receiver, filter);

	 }
	 /**
	  * Around advice for registerReceiver. On a veto the result is null, the same value the
	  * platform returns when no sticky broadcast matches, so callers get no sign that the receiver
	  * was not registered on this path.
	  */
	 private static final Object registerReceiver_aroundBody501$advice(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
        CtxInvocationHandler handler;
        Object ajc$this_ = null;
        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
        Object ajc$obj = ajc$aroundJoinPoint.getThis();
        try {
            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
            if (annotation == null) {
            	 ajc$this_ = registerReceiver_aroundBody500(ajc$this, receiver, filter, thisJoinPoint);
                 return ajc$this_;
            }
            String plugin = annotation.plugin();
            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
        }
        catch (IncompatibleClassChangeError icce) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw icce;
        }
        if (handler == null) {
        	 ajc$this_ = registerReceiver_aroundBody500(ajc$this, receiver, filter, thisJoinPoint);
             return ajc$this_;
        }
        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // the handler decides whether the original call goes ahead
        if (whenMDX.booleanValue()) {
        	 ajc$this_ = registerReceiver_aroundBody500(ajc$this, receiver, filter, thisJoinPoint);
        }
        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        return ajc$this_;
    }
	 /**
	  * The four-argument form keeps the order receiver, filter, permission, scheduler, matching
	  * the advice that calls it.
	  */
	 private static final Intent registerReceiver_aroundBody502(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, JoinPoint thisJoinPoint) {
			return  ajc$this.ctx_registerReceiver(receiver, filter, broadcastPermission, scheduler);
		 }
		 /**
		  * The same flow as the two-argument registerReceiver advice. The permission and scheduler
		  * reach the original call unchanged, and a veto again yields null.
		  */
		 private static final Object registerReceiver_aroundBody503$advice(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
	        CtxInvocationHandler handler;
	        Object ajc$this_ = null;
	        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
	        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
	        Object ajc$obj = ajc$aroundJoinPoint.getThis();
	        try {
	            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
	            if (annotation == null) {
	            	 ajc$this_ = registerReceiver_aroundBody502(ajc$this, receiver, filter, broadcastPermission, scheduler, thisJoinPoint);
	                 return ajc$this_;
	            }
	            String plugin = annotation.plugin();
	            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
	            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
	        }
	        catch (IncompatibleClassChangeError icce) {
	            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
	            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	            throw icce;
	        }
	        if (handler == null) {
	        	 ajc$this_ = registerReceiver_aroundBody502(ajc$this, receiver, filter, broadcastPermission, scheduler, thisJoinPoint);
	             return ajc$this_;
	        }
	        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        // the handler decides whether the original call goes ahead
	        if (whenMDX.booleanValue()) {
	        	 ajc$this_ = registerReceiver_aroundBody502(ajc$this, receiver, filter, broadcastPermission, scheduler, thisJoinPoint);
	        }
	        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        return ajc$this_;
	    }
	 /**
	  * Passes the boolean result of ctx_releaseInstance back unchanged.
	  */
	 private static final boolean releaseInstance_aroundBody296(TabActivity ajc$this, JoinPoint thisJoinPoint) {
			return ajc$this.ctx_releaseInstance();
		}

    public CtxInvocationHandler handler;
    
}
