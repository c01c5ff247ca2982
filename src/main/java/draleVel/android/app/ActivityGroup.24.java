package draleVel.android.app;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.SearchEvent;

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
 * The plugin class name given here is the value the advice reads back through plugin.plugin() to
 * register and look up a handler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

    /**
     * Public handler slot. The advice below never reads this field directly; it asks the target
     * for its handler through getHandler(pluginName).
     */
    public com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;

    /*
     * Each advice below resolves the plugin handler for the intercepted call. Without a handler the
     * original method runs directly; otherwise the handler is invoked in three phases (0, 1, 2) and
     * the original method runs only when phase 1 returns true.
     */
    private static final Object onRestoreInstanceState_aroundBody35$advice(
            ActivityGroup group, Bundle bundle, PersistableBundle persistableBundle, JoinPoint joinPoint, Plugin event, AroundClosure closure, JoinPoint jp) {
        // This advice wraps a void method, so ret is never assigned and the caller always receives
        // null.
        Object ret = null;
        final Signature sig = jp.getSignature();
        // The Method is resolved once and passed to all three handler phases, so every phase sees
        // the same reflective target.
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            // With no annotation on the signature, nothing is registered and no phase runs; the
            // original body executes and the advice returns at once.
            if (plugin == null) {
                onRestoreInstanceState_aroundBody34(group, bundle, persistableBundle, joinPoint);
                return null;
            }

            String pluginName = plugin.plugin();
            // Registration comes before the lookup on the same target and name, so the lookup on
            // the next line can find the handler just set.
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            // The rethrown error carries no cause, so this log line is the only record of which
            // signature failed.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            onRestoreInstanceState_aroundBody34(group, bundle, persistableBundle, joinPoint);
        } else {
            // Phase 0 always runs first and its result is ignored.
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            // Phase 1 decides whether the original body runs. It must return a non-null Boolean; a
            // null would throw NullPointerException when the cast value is unboxed.
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                onRestoreInstanceState_aroundBody34(group, bundle, persistableBundle, joinPoint);
            }
            // Phase 2 runs whether or not phase 1 allowed the body. It is skipped only if the body
            // or an earlier phase throws, because there is no finally block.
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

    /**
     * Calls the wrapped onResume logic through ctx_onResume; the advice below calls this instead
     * of proceeding through the closure.
     */
    @SuppressWarnings("SameParameterValue")
    private static final void onResume_aroundBody4(ActivityGroup group, JoinPoint joinPoint) {
        group.ctx_onResume();
    }

    /**
     * Same three-phase pattern as the advice above, applied to onResume.
     */
    private static final Object onResume_aroundBody5$advice(ActivityGroup group, JoinPoint joinPoint, Plugin event, AroundClosure closure, JoinPoint jp) {
        Object ret = null;
        final Signature sig = jp.getSignature();
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            if (plugin == null) {
                onResume_aroundBody4(group, joinPoint);
                return null;
            }

            String pluginName = plugin.plugin();
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            onResume_aroundBody4(group, joinPoint);
        } else {
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                onResume_aroundBody4(group, joinPoint);
            }
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

    /**
     * Calls the wrapped onStart logic through ctx_onStart.
     */
    @SuppressWarnings("SameParameterValue")
    private static final void onStart_aroundBody40(ActivityGroup group, JoinPoint joinPoint) {
        group.ctx_onStart();
    }

    private static final Object onStart_aroundBody41$advice(ActivityGroup group, JoinPoint joinPoint, Plugin event, AroundClosure closure, JoinPoint jp) {
        Object ret = null;
        final Signature sig = jp.getSignature();
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            if (plugin == null) {
                onStart_aroundBody40(group, joinPoint);
                return null;
            }

            String pluginName = plugin.plugin();
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            onStart_aroundBody40(group, joinPoint);
        } else {
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                onStart_aroundBody40(group, joinPoint);
            }
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

    /**
     * Calls the wrapped onStateNotSaved logic through ctx_onStateNotSaved.
     */
    private static final void onStateNotSaved_aroundBody44(ActivityGroup group, JoinPoint joinPoint) {
        group.ctx_onStateNotSaved();
    }

    /**
     * Body for the two-argument onSaveInstanceState overload, which takes both a Bundle and a
     * PersistableBundle.
     */
    @SuppressWarnings({"SameParameterValue", "UnusedParameters"})
    private static final void onSaveInstanceState_aroundBody56(ActivityGroup group, Bundle bundle, PersistableBundle persistableBundle, JoinPoint joinPoint) {
        group.ctx_onSaveInstanceState(bundle, persistableBundle);
    }

    /**
     * Advice for the Bundle plus PersistableBundle overload. The one-Bundle overload below has
     * separate advice, so a change to one does not reach the other.
     */
    private static final Object onSaveInstanceState_aroundBody57$advice(ActivityGroup group, Bundle bundle, PersistableBundle persistableBundle, JoinPoint joinPoint, Plugin event, AroundClosure closure, JoinPoint jp) {
        Object ret = null;
        final Signature sig = jp.getSignature();
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            if (plugin == null) {
                onSaveInstanceState_aroundBody56(group, bundle, persistableBundle, joinPoint);
                return null;
            }

            String pluginName = plugin.plugin();
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            onSaveInstanceState_aroundBody56(group, bundle, persistableBundle, joinPoint);
        } else {
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                onSaveInstanceState_aroundBody56(group, bundle, persistableBundle, joinPoint);
            }
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

    /**
     * Body for the one-argument onSaveInstanceState overload.
     */
    @SuppressWarnings({"SameParameterValue", "UnusedParameters"})
    private static final void onSaveInstanceState_aroundBody6(ActivityGroup group, Bundle bundle, JoinPoint joinPoint) {
        group.ctx_onSaveInstanceState(bundle);
    }

    private static final Object onSaveInstanceState_aroundBody7$advice(ActivityGroup group, Bundle bundle, JoinPoint joinPoint, Plugin event, AroundClosure closure, JoinPoint jp) {
        Object ret = null;
        final Signature sig = jp.getSignature();
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            if (plugin == null) {
                onSaveInstanceState_aroundBody6(group, bundle, joinPoint);
                return null;
            }

            String pluginName = plugin.plugin();
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            onSaveInstanceState_aroundBody6(group, bundle, joinPoint);
        } else {
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                onSaveInstanceState_aroundBody6(group, bundle, joinPoint);
            }
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

    /**
     * Unlike the lifecycle bodies above, this one returns a value, and its advice has to pass that
     * value back to the caller.
     */
    @SuppressWarnings("UnusedParameters")
    private static final Object onRetainNonConfigurationInstance_aroundBody78(ActivityGroup group, JoinPoint joinPoint) {
        return group.ctx_onRetainNonConfigurationInstance();
    }

    /**
     * Return-value variant of the pattern: ret holds the original result on every path that runs
     * the body.
     */
    private static final Object onRetainNonConfigurationInstance_aroundBody79$advice(ActivityGroup group, JoinPoint joinPoint,
                                                                                    Plugin event, AroundClosure closure, JoinPoint jp) {
        Object ret = null;
        final Signature sig = jp.getSignature();
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            if (plugin == null) {
                // With no annotation the original result is returned unchanged.
                ret = onRetainNonConfigurationInstance_aroundBody78(group, joinPoint);
                return ret;
            }

            String pluginName = plugin.plugin();
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            ret = onRetainNonConfigurationInstance_aroundBody78(group, joinPoint);
        } else {
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            // If phase 1 returns false, ret stays null, so the caller gets no retained instance.
            // The result of phase 2 does not replace it.
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                ret = onRetainNonConfigurationInstance_aroundBody78(group, joinPoint);
            }
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

    /**
     * Body for the overload that takes a SearchEvent; it forwards the event unchanged.
     */
    private static final boolean onSearchRequested_aroundBody214(ActivityGroup group, SearchEvent searchContext, JoinPoint joinPoint) {
        return group.ctx_onSearchRequested(searchContext);
    }

    /**
     * The advice returns Object, so the primitive boolean from the body is boxed with
     * Conversions.booleanObject on every path that runs the body.
     */
    private static final Object onSearchRequested_aroundBody215$advice(ActivityGroup group, SearchEvent searchContext, JoinPoint joinPoint, Plugin event, AroundClosure closure, JoinPoint jp) {
        Object ret = null;
        final Signature sig = jp.getSignature();
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            if (plugin == null) {
                ret = Conversions.booleanObject(onSearchRequested_aroundBody214(group, searchContext, joinPoint));
                return ret;
            }

            String pluginName = plugin.plugin();
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            ret = Conversions.booleanObject(onSearchRequested_aroundBody214(group, searchContext, joinPoint));
        } else {
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                // When phase 1 vetoes the call, ret stays null rather than Boolean.FALSE.
                ret = Conversions.booleanObject(onSearchRequested_aroundBody214(group, searchContext, joinPoint));
            }
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

    /**
     * Body for the no-argument onSearchRequested overload.
     */
    private static final boolean onSearchRequested_aroundBody216(ActivityGroup group, JoinPoint joinPoint) {
        return group.ctx_onSearchRequested();
    }

    /**
     * Advice for the no-argument overload. It is kept separate from the SearchEvent overload above
     * because the two have different signatures.
     */
    private static final Object onSearchRequested_aroundBody217$advice(ActivityGroup group, JoinPoint joinPoint, Plugin event, AroundClosure closure, JoinPoint jp) {
        Object ret = null;
        final Signature sig = jp.getSignature();
        Method method = event.getMethod(sig);
        Object target = jp.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = event.getAnnotation(sig);
            if (plugin == null) {
                ret = Conversions.booleanObject(onSearchRequested_aroundBody216(group, joinPoint));
                return ret;
            }

            String pluginName = plugin.plugin();
            event.setHandler(pluginName, target, plugin);
            handler = ((ObjectContext) target).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // No plugin handles this call, so run the original method
            ret = Conversions.booleanObject(onSearchRequested_aroundBody216(group, joinPoint));
        } else {
            handler.invoke(0, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
            if ((Boolean) handler.invoke(1, target, method, jp.getArgs(), ((ObjectContext) target).getContext())) {
                ret = Conversions.booleanObject(onSearchRequested_aroundBody216(group, joinPoint));
            }
            handler.invoke(2, target, method, jp.getArgs(), ((ObjectContext) target).getContext());
        }
        return ret;
    }

}
