package draleVel.android.app;
import android.content.Intent;
import android.util.Log;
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
import org.aspectj.runtime.internal.Conversions;

// Activity callbacks are routed through the invocation handler of the plugin named by the
// CtxPluginAnnotation; the handler is asked (phase 1) whether the original body should run.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    /**
     * The advice methods never read this field. They take their handler from Plugin's getHandler
     * dispatch for the plugin name.
     */
    public CtxInvocationHandler handler;

    /**
     * Around advice for onLowMemory. It resolves the plugin handler from the annotation and wraps
     * the original body in phases 0, 1 and 2.
     */
    private static final Object onLowMemory_aroundBody81$advice(ActivityGroup this_, JoinPoint old_onLowMemory, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        // Only the annotation read and the handler lookup sit inside this try. Errors thrown by
        // the phases or by the body propagate unchanged.
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            // With no annotation on the signature, the body runs directly and no handler is set,
            // looked up or invoked.
            if (annotation == null) {
                onLowMemory_aroundBody80(this_, old_onLowMemory);
                return null;
            }
            String plugin = annotation.plugin();
            // setHandler is called before getHandler with the same plugin name and context.
            // Swapping the two would make the lookup run before the handler is set.
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            // A new error is thrown without the caught one as its cause. Only the signature in the
            // log line and this message survive.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A missing handler also falls back to running the body once, with none of the three
        // phases.
        if (handler == null) {
            onLowMemory_aroundBody80(this_, old_onLowMemory);
        } else {
            // Phase 0 runs before the body, and its return value is ignored. Each phase fetches
            // the arguments and the ObjectContext's context again for its own call.
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            // The phase 1 result is cast straight to Boolean, so the handler must return a
            // non-null Boolean. A null result throws NullPointerException on unboxing, and any
            // other type throws ClassCastException.
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            // The body runs at most once, and only if phase 1 returns true.
            if (before) {
                onLowMemory_aroundBody80(this_, old_onLowMemory);
            }
            // Phase 2 runs whether or not phase 1 allowed the body, so it cannot assume the
            // original callback executed.
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        // onLowMemory is void, so this advice returns null on every path.
        return null;
    }

    /**
     * Runs the onMenuItemSelected body through ctx_onMenuItemSelected on the given instance.
     */
    private static final boolean onMenuItemSelected_aroundBody166(ActivityGroup this_, int featureId, MenuItem item, JoinPoint old_onMenuItemSelected) {
        return this_.ctx_onMenuItemSelected(featureId, item);
    }

    /**
     * Around advice for onMenuItemSelected. The flow matches the onLowMemory advice, except that
     * the body's boolean result is boxed and returned.
     */
    private static final Object onMenuItemSelected_aroundBody167$advice(ActivityGroup this_, int featureId, MenuItem item, JoinPoint old_onMenuItemSelected, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // obj starts as null and is set only on a path where the body runs.
        Object obj = null;
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            if (annotation == null) {
                // The body's primitive boolean is boxed with Conversions.booleanObject so it can
                // be returned as Object.
                obj = Conversions.booleanObject(onMenuItemSelected_aroundBody166(this_, featureId, item, old_onMenuItemSelected));
                return obj;
            }
            String plugin = annotation.plugin();
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            obj = Conversions.booleanObject(onMenuItemSelected_aroundBody166(this_, featureId, item, old_onMenuItemSelected));
        } else {
            Object obj2;
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            // When phase 1 returns false, the body is skipped and obj keeps its initial null. This
            // advice then returns null rather than a boxed Boolean.
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            if (before) {
                obj2 = Conversions.booleanObject(onMenuItemSelected_aroundBody166(this_, featureId, item, old_onMenuItemSelected));
                obj = obj2;
            }
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        // The result is null when phase 1 vetoed the body, and the boxed body result otherwise.
        return obj;
    }

    /**
     * Runs the onMenuOpened body through ctx_onMenuOpened.
     */
    private static final boolean onMenuOpened_aroundBody164(ActivityGroup this_, int featureId, Menu menu, JoinPoint old_onMenuOpened) {
        return this_.ctx_onMenuOpened(featureId, menu);
    }

    /**
     * Around advice for onMenuOpened, with the same three-phase flow. When phase 1 returns false,
     * it returns null instead of a Boolean.
     */
    private static final Object onMenuOpened_aroundBody165$advice(ActivityGroup this_, int featureId, Menu menu, JoinPoint old_onMenuOpened, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object obj = null;
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            if (annotation == null) {
                obj = Conversions.booleanObject(onMenuOpened_aroundBody164(this_, featureId, menu, old_onMenuOpened));
                return obj;
            }
            String plugin = annotation.plugin();
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            obj = Conversions.booleanObject(onMenuOpened_aroundBody164(this_, featureId, menu, old_onMenuOpened));
        } else {
            Object obj2;
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            if (before) {
                obj2 = Conversions.booleanObject(onMenuOpened_aroundBody164(this_, featureId, menu, old_onMenuOpened));
                obj = obj2;
            }
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        return obj;
    }

    /**
     * Runs the onNavigateUpFromChild body through ctx_onNavigateUpFromChild.
     */
    private static final boolean onNavigateUpFromChild_aroundBody180(ActivityGroup this_, android.app.Activity child, JoinPoint old_onNavigateUpFromChild) {
        return this_.ctx_onNavigateUpFromChild(child);
    }

    /**
     * Around advice for onNavigateUpFromChild, with the same three-phase flow. The child activity
     * reaches the handler only through getArgs.
     */
    private static final Object onNavigateUpFromChild_aroundBody181$advice(ActivityGroup this_, android.app.Activity child, JoinPoint old_onNavigateUpFromChild, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object obj = null;
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            if (annotation == null) {
                obj = Conversions.booleanObject(onNavigateUpFromChild_aroundBody180(this_, child, old_onNavigateUpFromChild));
                return obj;
            }
            String plugin = annotation.plugin();
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            obj = Conversions.booleanObject(onNavigateUpFromChild_aroundBody180(this_, child, old_onNavigateUpFromChild));
        } else {
            Object obj2;
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            if (before) {
                obj2 = Conversions.booleanObject(onNavigateUpFromChild_aroundBody180(this_, child, old_onNavigateUpFromChild));
                obj = obj2;
            }
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        return obj;
    }

    /**
     * Runs the onNavigateUp body through ctx_onNavigateUp.
     */
    private static final boolean onNavigateUp_aroundBody178(ActivityGroup this_, JoinPoint old_onNavigateUp) {
        return this_.ctx_onNavigateUp();
    }

    /**
     * Around advice for onNavigateUp, with the same three-phase flow. With no arguments, getArgs
     * yields an empty array for each phase.
     */
    private static final Object onNavigateUp_aroundBody179$advice(ActivityGroup this_, JoinPoint old_onNavigateUp, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object obj = null;
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            if (annotation == null) {
                obj = Conversions.booleanObject(onNavigateUp_aroundBody178(this_, old_onNavigateUp));
                return obj;
            }
            String plugin = annotation.plugin();
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            obj = Conversions.booleanObject(onNavigateUp_aroundBody178(this_, old_onNavigateUp));
        } else {
            Object obj2;
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            if (before) {
                obj2 = Conversions.booleanObject(onNavigateUp_aroundBody178(this_, old_onNavigateUp));
                obj = obj2;
            }
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        return obj;
    }

    /**
     * Runs the onNewIntent body through ctx_onNewIntent.
     */
    private static final void onNewIntent_aroundBody54(ActivityGroup this_, Intent intent, JoinPoint old_onNewIntent) {
        this_.ctx_onNewIntent(intent);
    }

    /**
     * Around advice for onNewIntent. It is void, so it always returns null, and a vetoed body
     * simply never sees the intent.
     */
    private static final Object onNewIntent_aroundBody55$advice(ActivityGroup this_, Intent intent, JoinPoint old_onNewIntent, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            if (annotation == null) {
                onNewIntent_aroundBody54(this_, intent, old_onNewIntent);
                return null;
            }
            String plugin = annotation.plugin();
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onNewIntent_aroundBody54(this_, intent, old_onNewIntent);
        } else {
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            if (before) {
                onNewIntent_aroundBody54(this_, intent, old_onNewIntent);
            }
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        return null;
    }

    /**
     * Runs the onOptionsItemSelected body through ctx_onOptionsItemSelected.
     */
    private static final boolean onOptionsItemSelected_aroundBody176(ActivityGroup this_, MenuItem mi, JoinPoint old_onOptionsItemSelected) {
        return this_.ctx_onOptionsItemSelected(mi);
    }

    /**
     * Around advice for onOptionsItemSelected, with the same three-phase flow and the boxed
     * boolean result. It returns null when phase 1 vetoes.
     */
    private static final Object onOptionsItemSelected_aroundBody177$advice(ActivityGroup this_, MenuItem mi, JoinPoint old_onOptionsItemSelected, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object obj = null;
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            if (annotation == null) {
                obj = Conversions.booleanObject(onOptionsItemSelected_aroundBody176(this_, mi, old_onOptionsItemSelected));
                return obj;
            }
            String plugin = annotation.plugin();
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            obj = Conversions.booleanObject(onOptionsItemSelected_aroundBody176(this_, mi, old_onOptionsItemSelected));
        } else {
            Object obj2;
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            if (before) {
                obj2 = Conversions.booleanObject(onOptionsItemSelected_aroundBody176(this_, mi, old_onOptionsItemSelected));
                obj = obj2;
            }
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        return obj;
    }

    /**
     * Runs the onOptionsMenuClosed body through ctx_onOptionsMenuClosed.
     */
    private static final void onOptionsMenuClosed_aroundBody186(ActivityGroup this_, Menu menu, JoinPoint old_onOptionsMenuClosed) {
        this_.ctx_onOptionsMenuClosed(menu);
    }

    /**
     * Around advice for onOptionsMenuClosed. It is void and always returns null, and phase 2 still
     * runs after a veto.
     */
    private static final Object onOptionsMenuClosed_aroundBody187$advice(ActivityGroup this_, Menu menu, JoinPoint old_onOptionsMenuClosed, Plugin aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(sig);
        Object context = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
            if (annotation == null) {
                onOptionsMenuClosed_aroundBody186(this_, menu, old_onOptionsMenuClosed);
                return null;
            }
            String plugin = annotation.plugin();
            aspect.setHandler(plugin, context, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) context, plugin);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onOptionsMenuClosed_aroundBody186(this_, menu, old_onOptionsMenuClosed);
        } else {
            handler.invoke(0, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
            boolean before = ((Boolean) handler.invoke(1, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context))).booleanValue();
            if (before) {
                onOptionsMenuClosed_aroundBody186(this_, menu, old_onOptionsMenuClosed);
            }
            handler.invoke(2, context, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) context));
        }
        return null;
    }

    /**
     * Runs the onPanelClosed body through ctx_onPanelClosed.
     */
    private static final void onPanelClosed_aroundBody168(ActivityGroup this_, int featureId, Menu menu, JoinPoint old_onPanelClosed) {
        this_.ctx_onPanelClosed(featureId, menu);
    }
}
