package draleVel.android.app;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
	public CtxInvocationHandler handler;

    // Around advice: the plugin handler is told before (0) and after (2) the call,
    // and phase 1 decides whether the original call runs.
    private static final Object getWallpaperAdvice(TabActivity activity, JoinPoint point,
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	// pluginMethod, sig and originalObj are resolved before the try because all three handler
    	// phases need them, and sig also goes into the error log.
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            // With no annotation on the intercepted signature the call runs unwrapped, no handler
            // phase is invoked, and the caller gets the body's own result.
            if (pluginAnno == null) {
                ret =   getWallpaperBody(activity, point);
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            // setHandler has to run before getHandler, which looks the handler up on originalObj
            // by the same pluginName.
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            // originalObj is cast to ObjectContext. A join point whose getThis() is another type
            // throws ClassCastException here, and the catch below does not handle it.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A missing handler is treated like a missing annotation: the plain call runs and no phase
        // is invoked.
        if (handler == null) {
            ret =   getWallpaperBody(activity, point);
            return ret;
        }

        // The return value of phase 0 is ignored. Each phase gets its own getArgs() call and reads
        // the context again from originalObj.
        handler.invoke(0,
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        // Phase 1 must return a Boolean. A null result throws NullPointerException on unboxing,
        // and any other type throws ClassCastException. False skips the body and leaves ret null.
        if ((Boolean)handler.invoke(1,
        		originalObj,
        		pluginMethod, thisJoinPoint.getArgs(),
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){
        	ret = getWallpaperBody(activity, point);
        }

        // Phase 2 runs whether or not the body ran, but only if everything before it returned
        // normally. There is no finally, so an exception from the body or an earlier phase skips
        // it.
        handler.invoke(2,
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        // Null here means either that the body returned null or that phase 1 vetoed the call, and
        // the caller cannot tell which.
        return ret;
    }

    /**
     * Every path in the advice below that performs the real call goes through this helper, so it
     * is the single place to change what the wrapped call does.
     */
    private static final WindowManager  getWindowManagerBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_getWindowManager() ;
    }

    /**
     * This follows the same phase protocol as getWallpaperAdvice. The WindowManager comes back as
     * Object and is null when phase 1 vetoes.
     */
    private static final Object getWindowManagerAdvice(TabActivity activity,  JoinPoint point, 
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret =   getWindowManagerBody(activity,point);
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret =   getWindowManagerBody(activity,point);
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = getWindowManagerBody(activity,point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }
   
    private static final Window getWindowBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_getWindow() ;
    }

    /**
     * This follows the same protocol. A vetoed call yields a null Window.
     */
    private static final Object getWindowAdvice(TabActivity activity,  JoinPoint point, 
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret =   getWindowBody(activity,point);
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret =   getWindowBody(activity,point);
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = getWindowBody(activity,point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final void grantUriPermissionBody(TabActivity activity, String toPackage, Uri uri,
            int modeFlags, JoinPoint point) {
        activity.ctx_grantUriPermission(toPackage,  uri, modeFlags);
    }

    /**
     * The body receives the bound toPackage, uri and modeFlags, not the array passed to the
     * handler phases. Changes a handler makes to that array therefore do not reach the call.
     */
    private static final Object grantUriPermissionAdvice(TabActivity activity, String toPackage, Uri uri,
            int modeFlags, JoinPoint point, 
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                   grantUriPermissionBody(activity, toPackage, uri, modeFlags, point);
                // The wrapped method is void, so every path through this advice returns null.
                return null;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
               grantUriPermissionBody(activity, toPackage, uri, modeFlags, point);
            return null;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	// This runs only when phase 1 returns true. Nothing is returned to the caller either
        	// way.
        	grantUriPermissionBody(activity, toPackage, uri, modeFlags, point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return null;
    }

    private static final boolean  hasWindowFocusBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_hasWindowFocus() ;
    }

    /**
     * The advice returns Object, so the primitive result is boxed with Conversions.booleanObject.
     * When phase 1 vetoes, ret stays null rather than becoming false.
     */
    private static final Object hasWindowFocusAdvice(TabActivity activity,  JoinPoint point, 
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret = Conversions.booleanObject(  hasWindowFocusBody(activity,point));
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret = Conversions.booleanObject(  hasWindowFocusBody(activity,point));
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = Conversions.booleanObject(  hasWindowFocusBody(activity,point));            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final void invalidateOptionsMenuBody(TabActivity activity, JoinPoint point) {
        activity.ctx_invalidateOptionsMenu();
    }

    /**
     * For this void call, a false from phase 1 suppresses invalidating the options menu, but
     * phases 0 and 2 still run.
     */
    private static final Object invalidateOptionsMenuAdvice(TabActivity activity, JoinPoint point, 
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                   invalidateOptionsMenuBody(activity, point);
                return null;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
               invalidateOptionsMenuBody(activity, point);
            return null;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	invalidateOptionsMenuBody(activity, point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return null;
    }

    private static final boolean  isChangingConfigurationsBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_isChangingConfigurations() ;
    }

    /**
     * Boxing works as in hasWindowFocusAdvice. A vetoed call yields null, not false.
     */
    private static final Object isChangingConfigurationsAdvice(TabActivity activity,  JoinPoint point,
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret = Conversions.booleanObject(  isChangingConfigurationsBody(activity,point));
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret = Conversions.booleanObject(  isChangingConfigurationsBody(activity,point));
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = Conversions.booleanObject(  isChangingConfigurationsBody(activity,point));            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final boolean  isDestroyedBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_isDestroyed() ;
    }

    /**
     * Boxing works as in hasWindowFocusAdvice. A vetoed call yields null, not false.
     */
    private static final Object isDestroyedAdvice(TabActivity activity,  JoinPoint point,
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret = Conversions.booleanObject(  isDestroyedBody(activity,point));
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret = Conversions.booleanObject(  isDestroyedBody(activity,point));
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = Conversions.booleanObject(  isDestroyedBody(activity,point));            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final boolean  isFinishingBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_isFinishing() ;
    }
    
}
