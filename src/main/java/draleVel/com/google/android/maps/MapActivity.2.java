package draleVel.com.google.android.maps;
import android.app.Fragment;
import android.content.Intent;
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
import org.aspectj.runtime.internal.Conversions;

/**
 * Each wrapped callback goes through an ...Advice method. Without a CtxPluginAnnotation for the
 * join point's signature, the matching ...Body runs once, unchanged. With one, the plugin's
 * handler is called in phase 0, then phase 1 decides whether the body runs, then phase 2 runs.
 */
@CtxPluginAnnotation ( plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor" )
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext{

    public CtxInvocationHandler handler;

    // Two JoinPoint parameters arrive: jp is only handed on to the body, while joinPoint supplies
    // the signature, this and the arguments.
    private static final Object onAttachFragmentAdvice(MapActivity targetObj, Fragment arg1, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, JoinPoint joinPoint) {
        final Signature signature = joinPoint.getSignature();
        // The Method is resolved from the signature before the annotation check, so the lookup
        // happens even on the unwrapped path. The same Method is passed to all three phases.
        final Method ctx_onAttachFragment = plugin.getMethod(signature);
        // thizz is cast to ObjectContext for every handler and context lookup. The object behind
        // the join point must implement it, as this class does, or the cast throws
        // ClassCastException.
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if ( null == annotation ) {
                onAttachFragmentBody(targetObj, arg1, jp);
                return null;
            }
            final String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, thizz, annotation);
            // setHandler must come first. getHandler looks up the handler by the same pluginName
            // on thizz, and a null result makes the advice fall back to the plain body.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
        } catch ( IncompatibleClassChangeError e ) {
            // This catch must always throw. Otherwise the final handler would not be definitely
            // assigned on every path below and the method would not compile. It logs the signature
            // under the MDX-aspects tag before rethrowing.
            Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Without a handler the body runs exactly once and no phase is called.
        if ( null == handler ) {
            onAttachFragmentBody(targetObj, arg1, jp);
        } else {
            // Phase 0's return value is ignored. It runs before any of the activity's own logic.
            handler.invoke(0, thizz, ctx_onAttachFragment, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            // Phase 1 must return a Boolean. The cast and unboxing throw if it returns null or
            // another type. A false result skips the activity's own logic but still goes on to
            // phase 2.
            if ( (Boolean)handler.invoke(1, thizz, ctx_onAttachFragment, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onAttachFragmentBody(targetObj, arg1, jp);
            }
            // Phase 2 runs whether or not the body ran. It has no finally, so it is skipped if
            // phase 0, phase 1 or the body throws.
            handler.invoke(2, thizz, ctx_onAttachFragment, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
        return null;
        
    }

    // The jp argument is not read here; the call goes straight to the target's
    // ctx_onAttachFragment with the unchanged Fragment.
    private static final void onAttachFragmentBody(MapActivity targetObj, Fragment arg1, JoinPoint jp) {
        targetObj.ctx_onAttachFragment(arg1);
        
    }


    // Same sequence as onAttachFragmentAdvice, written with early returns instead of an else. The
    // ints and the Intent, null included, are handed to the body as received.
    private static final Object onActivityResultAdvice(MapActivity targetObj, int arg1,int arg2, Intent arg3, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, final JoinPoint joinPoint ) {
        
        final Signature signature = joinPoint.getSignature();
        final Method ctx_onActivityResult = plugin.getMethod(signature);
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if ( null == annotation ) {
             onActivityResultBody(targetObj, arg1, arg2, arg3, jp);
             return null;
         }
         String pluginName = annotation.plugin();
    
         // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
   }catch ( IncompatibleClassChangeError e ) {
       Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
       throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }
         // Returning here keeps the phase calls below from running without a handler.
         if ( null == handler ) {
             onActivityResultBody(targetObj, arg1, arg2, arg3, jp);
             return null;
         }
    
        handler.invoke(0, thizz, ctx_onActivityResult, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        if ( (Boolean)handler.invoke(1, thizz, ctx_onActivityResult, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            onActivityResultBody(targetObj, arg1, arg2, arg3, jp);
        }
        handler.invoke(2, thizz, ctx_onActivityResult, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        return null;
   }

    // The jp argument is not read; only the target's ctx_onBackPressed runs.
    private static final void onBackPressedBody(MapActivity targetObj, JoinPoint jp) {
        targetObj.ctx_onBackPressed();
        
    }
    
    
    // Same three-phase rule with no arguments, so joinPoint.getArgs() gives the handler an empty
    // array.
    private static final Object onBackPressedAdvice(MapActivity targetObj, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, JoinPoint joinPoint) {
        
        final Signature signature = joinPoint.getSignature();
        final Method ctx_onBackPressed = plugin.getMethod(signature);
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            onBackPressedBody(targetObj, jp);
            return null;
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            onBackPressedBody(targetObj, jp);
        } else {
            handler.invoke(0, thizz, ctx_onBackPressed, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            if ( (Boolean)handler.invoke(1, thizz, ctx_onBackPressed, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onBackPressedBody(targetObj, jp);
            }
            handler.invoke(2, thizz, ctx_onBackPressed, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
    return null;
    
    }


    // The jp argument is not read; only the target's ctx_onContentChanged runs.
    private static final void onContentChangedBody(MapActivity targetObj,  JoinPoint jp) {
        targetObj.ctx_onContentChanged();
    
    }
    

    // Same three-phase rule as onBackPressedAdvice, with no arguments passed to the handler.
    private static final Object onContentChangedAdvice(MapActivity targetObj, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, final JoinPoint joinPoint) {
        
        final Signature signature = joinPoint.getSignature();
        final Method ctx_onContentChanged = plugin.getMethod(signature);
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            onContentChangedBody(targetObj, jp);
            return null;
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            onContentChangedBody(targetObj, jp);
        } else {
            handler.invoke(0, thizz, ctx_onContentChanged, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            if ( (Boolean)handler.invoke(1, thizz, ctx_onContentChanged, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onContentChangedBody(targetObj, jp);
            }
            handler.invoke(2, thizz, ctx_onContentChanged, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
    return null;
    
    }

           
    // The result is a Boolean when there is no annotation or no handler. When a handler's phase 1
    // returns false, result stays null and null is returned, not Boolean.FALSE.
    private static final Object onCreateOptionsMenuAdvice(MapActivity targetObj, android.view.Menu arg1, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, final JoinPoint joinPoint) {
        Object result = null;
        final Signature signature = joinPoint.getSignature();
        final Method ctx_onCreateOptionsMenu = plugin.getMethod(signature);
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
      
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            // Conversions.booleanObject boxes the primitive result because the advice's return
            // type is Object.
            return Conversions.booleanObject(onCreateOptionsMenuBody(targetObj, arg1, jp));
        }
        
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            return Conversions.booleanObject(onCreateOptionsMenuBody(targetObj, arg1, jp));
        }
        
        handler.invoke(0, thizz, ctx_onCreateOptionsMenu, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        if ( (Boolean)handler.invoke(1, thizz, ctx_onCreateOptionsMenu, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            // This is the only place result is set on the handler path, so it is non-null only
            // when phase 1 allowed the body.
            result = Conversions.booleanObject(onCreateOptionsMenuBody(targetObj, arg1, jp));
        }
        handler.invoke(2, thizz, ctx_onCreateOptionsMenu, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
   return result;
   }

    // The jp argument is not read; the Menu goes unchanged to ctx_onCreateOptionsMenu.
    private static final boolean onCreateOptionsMenuBody(MapActivity targetObj, android.view.Menu arg1, final JoinPoint jp) {
        return targetObj.ctx_onCreateOptionsMenu(arg1);
        
    }



    // This follows the same Boolean rules as onCreateOptionsMenuAdvice: boxed on the unwrapped
    // paths, null when phase 1 returns false. Both int and Menu arguments are passed through to
    // the body and reach the handler through joinPoint.getArgs().
    private static final Object onCreatePanelMenuAdvice(MapActivity targetObj, int arg1,android.view.Menu arg2, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, final JoinPoint joinPoint) {
        
        Object result = null;
        final Signature signature = joinPoint.getSignature();
        final Method ctx_onCreatePanelMenu = plugin.getMethod(signature);
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
       
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            return Conversions.booleanObject(onCreatePanelMenuBody(targetObj, arg1, arg2, jp));
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    } catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            return Conversions.booleanObject(onCreatePanelMenuBody(targetObj, arg1, arg2, jp));
        }
        
        handler.invoke(0, thizz, ctx_onCreatePanelMenu, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        if ( (Boolean)handler.invoke(1, thizz, ctx_onCreatePanelMenu, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            result = Conversions.booleanObject(onCreatePanelMenuBody(targetObj, arg1, arg2, jp));
        }
        handler.invoke(2, thizz, ctx_onCreatePanelMenu, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
    return result;
    
    }

    // The jp argument is not read; both arguments go unchanged to ctx_onCreatePanelMenu.
    private static final boolean onCreatePanelMenuBody(MapActivity targetObj, int arg1, android.view.Menu arg2, final JoinPoint jp) {
        return targetObj.ctx_onCreatePanelMenu(arg1, arg2);
        
    }

    
    
    // The View is returned as Object. It is null either when phase 1 declines or when the body
    // itself returns null, and callers cannot tell the two apart.
    private static final Object onCreatePanelViewAdvice(MapActivity targetObj, int arg1, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, final JoinPoint joinPoint) {
        
        Object result = null;
        final Signature signature = joinPoint.getSignature();
        final Method ctx_onCreatePanelView = plugin.getMethod(signature);
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
       
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            return onCreatePanelViewBody(targetObj, arg1, jp);
        }
        final String pluginName = annotation.plugin();
        
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    } catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            return onCreatePanelViewBody(targetObj, arg1, jp);
        }
        
        handler.invoke(0, thizz, ctx_onCreatePanelView, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        if ( (Boolean)handler.invoke(1, thizz, ctx_onCreatePanelView, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            result = onCreatePanelViewBody(targetObj, arg1, jp);
        }
        handler.invoke(2, thizz, ctx_onCreatePanelView, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
    return result;
   }

    // The jp argument is not read; whatever ctx_onCreatePanelView returns, null included, is
    // passed back.
    private static final View onCreatePanelViewBody(MapActivity targetObj, int arg1, final JoinPoint jp) {
        return targetObj.ctx_onCreatePanelView(arg1);
        
    }

    
    
    // The Bundle is forwarded as is and may be null, as Android passes for an activity created
    // with no saved state.
    private static final Object onCreateAdvice(MapActivity targetObj, Bundle arg1, final JoinPoint jp, final Plugin plugin, final AroundClosure ac, final JoinPoint joinPoint) {
        
        final Signature signature = joinPoint.getSignature();
        final Method ctx_onCreate = plugin.getMethod(signature);
        final Object thizz = joinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            onCreateBody(targetObj, arg1, jp);
            return null;
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        // A null handler still runs the body, so the activity gets created even when no handler
        // was found for pluginName.
        if ( null == handler ) {
            onCreateBody(targetObj, arg1, jp);
        } else {
            handler.invoke(0, thizz, ctx_onCreate, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            if ( (Boolean)handler.invoke(1, thizz, ctx_onCreate, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onCreateBody(targetObj, arg1, jp);
            }
            handler.invoke(2, thizz, ctx_onCreate, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
    return null;
    
    }

    // The jp argument is not read; the Bundle, null or not, goes unchanged to ctx_onCreate.
    private static final void onCreateBody(MapActivity targetObj, Bundle arg1, final JoinPoint jp) {
        targetObj.ctx_onCreate(arg1);
        
    }

}
