package draleVel.android.app;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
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
 * Activity whose intercepted calls are routed through the plugin class named in this annotation.
 * Each call X has a body method that calls ctx_X and an advice method that decides, through the
 * plugin's handler, whether that body runs.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
    public CtxInvocationHandler handler;

    /**
     * Performs the real call through ctx_applyOverrideConfiguration; every path in the advice that
     * proceeds comes here.
     */
    private static final void applyOverrideConfiguration_aroundBody384(TabActivity activity,
            Configuration configuration, JoinPoint joinPoint) {
        activity.ctx_applyOverrideConfiguration(configuration);
    }

    // Around advice: the plugin's handler runs before (0), decides whether to proceed (1) and runs after (2).
    private static final Object applyOverrideConfiguration_aroundBody385$advice(TabActivity activity,
            Configuration configuration, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // One signature drives the method lookup, the annotation lookup and the failure log.
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                // Only the annotation read, registration and handler lookup are guarded. An
                // IncompatibleClassChangeError from the original call or from a handler phase
                // propagates unchanged.
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    // A method with no annotation bypasses the plugin entirely; the original call
                    // runs with no phases.
                    if (annotation == null) {
                        applyOverrideConfiguration_aroundBody384(activity, configuration, joinPoint);
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    // The handler is registered for this caller and plugin name before it is
                    // looked up on the next line. The lookup may still yield null, which is
                    // handled below.
                    plugin.setHandler(pluginName, caller, annotation);
                    // Both lookups cast the join point's this to ObjectContext; a caller that is
                    // not one throws ClassCastException. This class implements ObjectContext.
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                // With no handler, the original call runs once with no phases, as when there is no
                // annotation.
                if (handler == null) {
                    applyOverrideConfiguration_aroundBody384(activity, configuration, joinPoint);
                } else {
                    // The results of phases 0 and 2 are discarded. Each phase calls getArgs() and
                    // the context lookup again.
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // The cast unboxes phase 1's result, so a handler must return a non-null
                    // Boolean here; null throws NullPointerException. False skips the original
                    // call, but phase 2 still runs.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        applyOverrideConfiguration_aroundBody384(activity, configuration, joinPoint);
                    }
                    // Phase 2 runs whether or not the original call ran, but not if the original
                    // call or phase 1 threw, since nothing here catches those.
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // For a void call the advice has no value to report, so every normal path returns
                // null.
                return null;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        // The caught error is not passed on: only the signature reaches the log, and the new error
        // carries a fixed message with no cause attached.
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_attachBaseContext.
     */
    private static final void attachBaseContext_aroundBody382(TabActivity activity, Context context, JoinPoint joinPoint) {
        activity.ctx_attachBaseContext(context);
    }

    private static final Object attachBaseContext_aroundBody383$advice(TabActivity activity, Context context,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    // Same flow as the advice above: no annotation or no handler runs the original
                    // call directly.
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        attachBaseContext_aroundBody382(activity, context, joinPoint);
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    attachBaseContext_aroundBody382(activity, context, joinPoint);
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the base-context attach
                    // while phase 2 still runs.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        attachBaseContext_aroundBody382(activity, context, joinPoint);
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_bindService; flags are passed on unchanged.
     */
    private static final boolean bindService_aroundBody510(TabActivity activity, Intent intent,
            ServiceConnection connection, int flags, JoinPoint joinPoint) {
        return activity.ctx_bindService(intent, connection, flags);
    }

    private static final Object bindService_aroundBody511$advice(TabActivity activity, Intent intent,
            ServiceConnection connection, int flags, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        // reported starts as the signature so the failure log names the intercepted method. The
        // log is reached only from the guarded lookup, before any reassignment, so it prints the
        // signature.
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed so the advice can return it as Object.
                        result = Conversions.booleanObject(bindService_aroundBody510(activity, intent, connection, flags, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    // No handler: the original call's result is returned directly.
                    result = Conversions.booleanObject(bindService_aroundBody510(activity, intent, connection, flags, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // If phase 1 returns false, the bind is never attempted and result stays null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        // The value returned is the original call's own result; phase 2 receives
                        // the arguments, not this value.
                        reported = Conversions.booleanObject(bindService_aroundBody510(activity, intent, connection, flags, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null here means the handler vetoed the call in phase 1.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingOrSelfPermission.
     */
    private static final int checkCallingOrSelfPermission_aroundBody522(TabActivity activity, String permission, JoinPoint joinPoint) {
        return activity.ctx_checkCallingOrSelfPermission(permission);
    }

    private static final Object checkCallingOrSelfPermission_aroundBody523$advice(TabActivity activity, String permission,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingOrSelfPermission_aroundBody522(activity, permission, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingOrSelfPermission_aroundBody522(activity, permission, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // A false veto leaves result null instead of an int code.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        // reported and result hold the same boxed value from here on.
                        reported = Conversions.intObject(checkCallingOrSelfPermission_aroundBody522(activity, permission, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingOrSelfUriPermission; uri and modeFlags are
     * passed on unchanged.
     */
    private static final int checkCallingOrSelfUriPermission_aroundBody540(TabActivity activity, Uri uri, int modeFlags,
            JoinPoint joinPoint) {
        return activity.ctx_checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    private static final Object checkCallingOrSelfUriPermission_aroundBody541$advice(TabActivity activity, Uri uri,
            int modeFlags, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingOrSelfUriPermission_aroundBody540(activity, uri, modeFlags, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingOrSelfUriPermission_aroundBody540(activity, uri, modeFlags, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkCallingOrSelfUriPermission_aroundBody540(activity, uri, modeFlags,
                                joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingPermission.
     */
    private static final int checkCallingPermission_aroundBody520(TabActivity activity, String permission, JoinPoint joinPoint) {
        return activity.ctx_checkCallingPermission(permission);
    }

    private static final Object checkCallingPermission_aroundBody521$advice(TabActivity activity, String permission,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingPermission_aroundBody520(activity, permission, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingPermission_aroundBody520(activity, permission, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkCallingPermission_aroundBody520(activity, permission, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingUriPermission; uri and modeFlags are passed
     * on unchanged.
     */
    private static final int checkCallingUriPermission_aroundBody538(TabActivity activity, Uri uri, int modeFlags,
            JoinPoint joinPoint) {
        return activity.ctx_checkCallingUriPermission(uri, modeFlags);
    }

    private static final Object checkCallingUriPermission_aroundBody539$advice(TabActivity activity, Uri uri, int modeFlags,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingUriPermission_aroundBody538(activity, uri, modeFlags, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingUriPermission_aroundBody538(activity, uri, modeFlags, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkCallingUriPermission_aroundBody538(activity, uri, modeFlags, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkPermission; permission, pid and uid are passed on
     * unchanged.
     */
    private static final int checkPermission_aroundBody518(TabActivity activity, String permission, int pid, int uid,
            JoinPoint joinPoint) {
        return activity.ctx_checkPermission(permission, pid, uid);
    }

    private static final Object checkPermission_aroundBody519$advice(TabActivity activity, String permission, int pid, int uid,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkPermission_aroundBody518(activity, permission, pid, uid, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkPermission_aroundBody518(activity, permission, pid, uid, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkPermission_aroundBody518(activity, permission, pid, uid, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkSelfPermission, the same body pattern as the other
     * checks.
     */
    private static final int checkSelfPermission_aroundBody524(TabActivity activity, String permission, JoinPoint joinPoint) {
        return activity.ctx_checkSelfPermission(permission);
    }
}
