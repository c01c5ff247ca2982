package draleVel.android.app;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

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
 * Calls on this group are routed through the plugin named here. It implements ObjectContext so the
 * advice can cast the intercepted object and look up a handler and context for it.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    public CtxInvocationHandler handler;

    /*
     * Each advice below runs the original call directly when no plugin annotation or handler is found.
     * Otherwise the handler is invoked in phase 0 before the call, in phase 1 to decide whether the
     * original call runs, and in phase 2 after it.
     */
    private static final Object startIntentSender_aroundBody257$advice(ActivityGroup group, IntentSender sender,
            Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        // The labeled blocks stand in for early returns. Breaking out of dispatched reaches the
        // shared return. Breaking out of failed skips it and goes to the log-and-throw tail.
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                // Only the annotation read, the plugin name read and the handler lookup sit inside
                // this try. An IncompatibleClassChangeError raised later by a handler phase or by
                // the real call is not caught here and is not logged.
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        startIntentSender_aroundBody256(group, sender, intent, flagsMask, flagsValues, extraFlags, bundle, point);
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    // The handler is registered for this target before it is fetched, so the fetch
                    // below can find one even on first use. A null handler still falls back to the
                    // plain call.
                    plugin.setHandler(pluginName, target, annotation);
                    // The cast relies on the intercepted object implementing ObjectContext. This
                    // class does; any other target type would throw ClassCastException here.
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    startIntentSender_aroundBody256(group, sender, intent, flagsMask, flagsValues, extraFlags, bundle, point);
                } else {
                    // The phase-0 return value is ignored, so this phase cannot stop the call.
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    // The result is cast and unboxed, so the handler must return a non-null
                    // Boolean here. False skips the real call, but phase 2 still runs.
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        startIntentSender_aroundBody256(group, sender, intent, flagsMask, flagsValues, extraFlags, bundle, point);
                    }
                    // Nothing wraps the steps in a finally block. If phase 0, phase 1 or the real
                    // call throws, phase 2 never runs and the exception reaches the caller as is.
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            // A void operation always yields null from the advice, on every path that gets here.
            try {
                return null;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        // This is reached only when reading the annotation or resolving the handler failed. That
        // is always before the real call, so the intercepted operation has not run. The caught
        // error is replaced by a new one, so the caller still sees the failure.
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * This is the plain operation, used both when no handler applies and when phase 1 allows it.
     */
    private static final void startLockTask_aroundBody400(ActivityGroup group, JoinPoint point) {
        group.ctx_startLockTask();
    }

    private static final Object startLockTask_aroundBody401$advice(ActivityGroup group, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // The signature is read first because every step uses it: the method lookup, the
        // annotation lookup and the error log line.
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // With no annotation on the signature, the call runs once with no handler
                        // phases at all.
                        startLockTask_aroundBody400(group, point);
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    startLockTask_aroundBody400(group, point);
                } else {
                    // Each phase receives the target's context fetched fresh at that point, not a
                    // copy taken before phase 0.
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        startLockTask_aroundBody400(group, point);
                    }
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * The cursor is passed on unchanged. Whether it is null is left to the delegate.
     */
    private static final void startManagingCursor_aroundBody88(ActivityGroup group, Cursor cursor, JoinPoint point) {
        group.ctx_startManagingCursor(cursor);
    }

    private static final Object startManagingCursor_aroundBody89$advice(ActivityGroup group, Cursor cursor,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // The cursor goes straight to the plain call when no plugin annotation is
                        // found.
                        startManagingCursor_aroundBody88(group, cursor, point);
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    startManagingCursor_aroundBody88(group, cursor, point);
                } else {
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    // A false here means the cursor is never handed to the delegate, though phases
                    // 0 and 2 still see it among the arguments.
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        startManagingCursor_aroundBody88(group, cursor, point);
                    }
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * This returns the delegate's boolean. The advice below boxes it because it must return
     * Object.
     */
    private static final boolean startNextMatchingActivity_aroundBody262(ActivityGroup group, Intent intent,
            JoinPoint point) {
        return group.ctx_startNextMatchingActivity(intent);
    }

    private static final Object startNextMatchingActivity_aroundBody263$advice(ActivityGroup group, Intent intent,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The result starts as null and is filled only by a real call. After a phase-1 veto the
        // advice returns null rather than a boxed false.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        // The log subject is reassigned only after the last jump to the error tail. So the log
        // line on that tail always shows the signature.
        Object logSubject = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // The value is boxed with Conversions.booleanObject so that the boolean
                        // fits the Object return of the advice.
                        result = Conversions.booleanObject(startNextMatchingActivity_aroundBody262(group, intent, point));
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(startNextMatchingActivity_aroundBody262(group, intent, point));
                } else {
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        // The value is stored in both variables. Only the result variable is
                        // returned; the error tail cannot be reached after this point.
                        logSubject = Conversions.booleanObject(startNextMatchingActivity_aroundBody262(group, intent, point));
                        result = logSubject;
                    }
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logSubject);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * This variant also forwards the options bundle, which may be null, unchanged to the delegate.
     */
    private static final boolean startNextMatchingActivity_aroundBody264(ActivityGroup group, Intent intent,
            Bundle bundle, JoinPoint point) {
        return group.ctx_startNextMatchingActivity(intent, bundle);
    }

    private static final Object startNextMatchingActivity_aroundBody265$advice(ActivityGroup group, Intent intent,
            Bundle bundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        // As with the one-argument form, a veto in phase 1 leaves this null and null is returned.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object logSubject = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // The call runs with no handler phases when the signature carries no
                        // plugin annotation.
                        result = Conversions.booleanObject(startNextMatchingActivity_aroundBody264(group, intent, bundle,
                                point));
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(startNextMatchingActivity_aroundBody264(group, intent, bundle, point));
                } else {
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        // The real call runs only on a true phase-1 answer. Its boxed result
                        // becomes the return value.
                        logSubject = Conversions.booleanObject(startNextMatchingActivity_aroundBody264(group, intent, bundle,
                                point));
                        result = logSubject;
                    }
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logSubject);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * This wraps the delegate with no arguments besides the group. The advice below adds the
     * handler phases around it.
     */
    private static final void startPostponedEnterTransition_aroundBody398(ActivityGroup group, JoinPoint point) {
        group.ctx_startPostponedEnterTransition();
    }

    private static final Object startPostponedEnterTransition_aroundBody399$advice(ActivityGroup group, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        // This follows the same lookup order as the other advices: method, target, then annotation
        // and handler.
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        startPostponedEnterTransition_aroundBody398(group, point);
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    startPostponedEnterTransition_aroundBody398(group, point);
                } else {
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        // When phase 1 allows it, the postponed transition is started here,
                        // between phases 0 and 2.
                        startPostponedEnterTransition_aroundBody398(group, point);
                    }
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * All four search arguments are forwarded in their original order. A null query or bundle is
     * left to the delegate.
     */
    private static final void startSearch_aroundBody218(ActivityGroup group, String initialQuery, boolean selectInitialQuery, Bundle bundle,
            boolean globalSearch, JoinPoint point) {
        group.ctx_startSearch(initialQuery, selectInitialQuery, bundle, globalSearch);
    }

    /**
     * Phases 0 and 2 receive the same four arguments as the delegate, taken from the join point.
     */
    private static final Object startSearch_aroundBody219$advice(ActivityGroup group, String initialQuery, boolean selectInitialQuery,
            Bundle bundle, boolean globalSearch, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        startSearch_aroundBody218(group, initialQuery, selectInitialQuery, bundle, globalSearch, point);
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    startSearch_aroundBody218(group, initialQuery, selectInitialQuery, bundle, globalSearch, point);
                } else {
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        // The delegate receives the advice's own parameters, not the array the
                        // handler phases saw.
                        startSearch_aroundBody218(group, initialQuery, selectInitialQuery, bundle, globalSearch, point);
                    }
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * This returns whatever the delegate returns, which the advice hands back as an Object.
     */
    private static final ComponentName startService_aroundBody532(ActivityGroup group, Intent intent, JoinPoint point) {
        return group.ctx_startService(intent);
    }

    private static final Object startService_aroundBody533$advice(ActivityGroup group, Intent intent, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        // A phase-1 veto leaves this null, so the caller gets null instead of a ComponentName. The
        // same happens whenever the delegate itself returns null.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object logSubject = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            dispatched: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // The service starts directly and its result is returned when no plugin
                        // annotation is present.
                        result = startService_aroundBody532(group, intent, point);
                        break dispatched;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break failed;
                }
                if (handler == null) {
                    result = startService_aroundBody532(group, intent, point);
                } else {
                    handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        // The component name is stored in both variables, and only the result
                        // variable is returned.
                        logSubject = startService_aroundBody532(group, intent, point);
                        result = logSubject;
                    }
                    handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logSubject);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * This is the plain stop-lock-task operation. It passes nothing but the group to the delegate.
     */
    private static final void stopLockTask_aroundBody402(ActivityGroup group, JoinPoint point) {
        group.ctx_stopLockTask();
    }
}
