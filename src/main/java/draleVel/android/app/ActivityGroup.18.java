package draleVel.android.app;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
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
 * Activity group whose framework callbacks are routed through the plugin named in this annotation.
 * Each callback has a plain body that forwards to its ctx_ counterpart, and an advice wrapper that
 * decides through a handler whether that body runs.
 */
@CtxPluginAnnotation(
    plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor"
)
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    /**
     * The wrappers below never read this field. They fetch their handler through the Plugin
     * dispatch, keyed by plugin name.
     */
    public CtxInvocationHandler handler;

    /**
     * Wraps onContextMenuClosed. With no annotation, or no handler registered under the plugin
     * name, the body runs once, directly. Otherwise the handler is consulted around the body.
     * Every normal exit returns null because the wrapped callback is void.
     */
    private static final Object onContextMenuClosed_aroundBody205$advice(ActivityGroup group, Menu menu,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Signature signature = advicePoint.getSignature();
        Method method = plugin.getMethod(signature);
        // The handler steps receive target from the join point, while the body is always called on
        // group.
        Object target = advicePoint.getThis();
        // The labeled blocks act as flags. break done reaches the normal return, and break failed
        // skips it and ends in the log-and-throw.
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                // The try covers the annotation lookup, plugin(), handler registration and, when
                // there is no annotation, the direct body call. Errors raised in the handler
                // branch below are not caught and propagate unchanged.
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        onContextMenuClosed_aroundBody204(group, menu, point);
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    // Registration uses the same name as the lookup that follows, so it must come
                    // first. If the lookup still yields null, the body runs unwrapped rather than
                    // being skipped.
                    plugin.setHandler(pluginName, target, annotation);
                    // The cast holds for instances of this class, which implements ObjectContext.
                    // Any other this would throw ClassCastException here, outside the caught error
                    // type.
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    onContextMenuClosed_aroundBody204(group, menu, point);
                } else {
                    // The handler is called before (0) and after (2) the original body; its answer at step 1 decides whether the body runs.
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    // Step 1 must return a non-null Boolean. Null fails on unboxing and any other
                    // type fails the cast; in both cases step 0 has already run and step 2 never
                    // does.
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        onContextMenuClosed_aroundBody204(group, menu, point);
                    }
                    // Step 2 runs even when step 1 returned false and the body was skipped.
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            // Reached through break done on every path that ran or skipped the body.
            try {
                return null;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        // The signature is logged so the failing callback can be identified. The error thrown next
        // carries only a fixed message.
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body: forwards the menu, view and menu info unchanged to ctx_onCreateContextMenu.
     * Every path that lets the body run ends here.
     */
    private static final void onCreateContextMenu_aroundBody192(ActivityGroup group, ContextMenu menu, View view,
            ContextMenu.ContextMenuInfo info, JoinPoint point) {
        group.ctx_onCreateContextMenu(menu, view, info);
    }

    /**
     * Same flow as the onContextMenuClosed wrapper, for onCreateContextMenu. It returns null
     * because the callback is void.
     */
    private static final Object onCreateContextMenu_aroundBody193$advice(ActivityGroup group, ContextMenu menu,
            View view, ContextMenu.ContextMenuInfo info, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint advicePoint) {
        Signature signature = advicePoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = advicePoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        onCreateContextMenu_aroundBody192(group, menu, view, info, point);
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    // No handler under the plugin name means no interception, so the body runs
                    // exactly once.
                    onCreateContextMenu_aroundBody192(group, menu, view, info, point);
                } else {
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        onCreateContextMenu_aroundBody192(group, menu, view, info, point);
                    }
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for onCreateDescription: returns whatever ctx_onCreateDescription returns.
     */
    private static final CharSequence onCreateDescription_aroundBody62(ActivityGroup group, JoinPoint point) {
        return group.ctx_onCreateDescription();
    }

    /**
     * Wraps onCreateDescription and returns the body's CharSequence. If step 1 of the handler
     * returns false, the body is skipped and null is returned.
     */
    private static final Object onCreateDescription_aroundBody63$advice(ActivityGroup group, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Object result = null;
        Signature signature = advicePoint.getSignature();
        // value starts as the signature and is replaced only after a handler has been found. The
        // only catch that reaches the log fires before any body result is stored, so the log
        // always prints the signature.
        Object value = signature;
        Method method = plugin.getMethod(signature);
        Object target = advicePoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = onCreateDescription_aroundBody62(group, point);
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    result = onCreateDescription_aroundBody62(group, point);
                } else {
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        // The body result is kept in both value and result. Only result is
                        // returned.
                        value = onCreateDescription_aroundBody62(group, point);
                        result = value;
                    }
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + value);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body: passes id unchanged to ctx_onCreateDialog and returns its Dialog.
     */
    private static final Dialog onCreateDialog_aroundBody206(ActivityGroup group, int id, JoinPoint point) {
        return group.ctx_onCreateDialog(id);
    }

    /**
     * Wraps onCreateDialog(int) with the same flow as the other wrappers. A false answer at step 1
     * skips the body and returns null in place of a Dialog.
     */
    private static final Object onCreateDialog_aroundBody207$advice(ActivityGroup group, int id, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Object result = null;
        Signature signature = advicePoint.getSignature();
        Object value = signature;
        Method method = plugin.getMethod(signature);
        Object target = advicePoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = onCreateDialog_aroundBody206(group, id, point);
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    result = onCreateDialog_aroundBody206(group, id, point);
                } else {
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        value = onCreateDialog_aroundBody206(group, id, point);
                        result = value;
                    }
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + value);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for the two-argument form: id and bundle are forwarded unchanged to
     * ctx_onCreateDialog.
     */
    private static final Dialog onCreateDialog_aroundBody208(ActivityGroup group, int id, Bundle bundle, JoinPoint point) {
        return group.ctx_onCreateDialog(id, bundle);
    }

    /**
     * Wraps onCreateDialog(int, Bundle). The body sees the same id and bundle as the handler,
     * which reads them through advicePoint.getArgs().
     */
    private static final Object onCreateDialog_aroundBody209$advice(ActivityGroup group, int id, Bundle bundle,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Object result = null;
        Signature signature = advicePoint.getSignature();
        Object value = signature;
        Method method = plugin.getMethod(signature);
        Object target = advicePoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = onCreateDialog_aroundBody208(group, id, bundle, point);
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    result = onCreateDialog_aroundBody208(group, id, bundle, point);
                } else {
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        value = onCreateDialog_aroundBody208(group, id, bundle, point);
                        result = value;
                    }
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + value);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body: hands the builder to ctx_onCreateNavigateUpTaskStack.
     */
    private static final void onCreateNavigateUpTaskStack_aroundBody182(ActivityGroup group, TaskStackBuilder builder,
            JoinPoint point) {
        group.ctx_onCreateNavigateUpTaskStack(builder);
    }

    /**
     * Wraps onCreateNavigateUpTaskStack. The callback is void, so every normal exit returns null.
     */
    private static final Object onCreateNavigateUpTaskStack_aroundBody183$advice(ActivityGroup group,
            TaskStackBuilder builder, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Signature signature = advicePoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = advicePoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        onCreateNavigateUpTaskStack_aroundBody182(group, builder, point);
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    onCreateNavigateUpTaskStack_aroundBody182(group, builder, point);
                } else {
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        onCreateNavigateUpTaskStack_aroundBody182(group, builder, point);
                    }
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body: returns the boolean from ctx_onCreateOptionsMenu.
     */
    private static final boolean onCreateOptionsMenu_aroundBody172(ActivityGroup group, Menu menu, JoinPoint point) {
        return group.ctx_onCreateOptionsMenu(menu);
    }

    /**
     * Wraps onCreateOptionsMenu. The primitive result is boxed because the wrapper returns Object.
     * A false answer at step 1 leaves result as null, not a Boolean holding false.
     */
    private static final Object onCreateOptionsMenu_aroundBody173$advice(ActivityGroup group, Menu menu,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Object result = null;
        Signature signature = advicePoint.getSignature();
        Object value = signature;
        Method method = plugin.getMethod(signature);
        Object target = advicePoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed here because result is an Object. For example, a body returning
                        // true yields a Boolean holding true.
                        result = Conversions.booleanObject(onCreateOptionsMenu_aroundBody172(group, menu, point));
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(onCreateOptionsMenu_aroundBody172(group, menu, point));
                } else {
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        value = Conversions.booleanObject(onCreateOptionsMenu_aroundBody172(group, menu, point));
                        result = value;
                    }
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + value);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body: forwards featureId and menu to ctx_onCreatePanelMenu and returns its boolean.
     */
    private static final boolean onCreatePanelMenu_aroundBody160(ActivityGroup group, int featureId, Menu menu, JoinPoint point) {
        return group.ctx_onCreatePanelMenu(featureId, menu);
    }

    /**
     * Wraps onCreatePanelMenu. The boolean body result is boxed as in the options-menu wrapper,
     * and a false answer at step 1 leaves the result null.
     */
    private static final Object onCreatePanelMenu_aroundBody161$advice(ActivityGroup group, int featureId, Menu menu,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Object result = null;
        Signature signature = advicePoint.getSignature();
        Object value = signature;
        Method method = plugin.getMethod(signature);
        Object target = advicePoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            done: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = Conversions.booleanObject(onCreatePanelMenu_aroundBody160(group, featureId, menu, point));
                        break done;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError thrown) {
                    error = thrown;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(onCreatePanelMenu_aroundBody160(group, featureId, menu, point));
                } else {
                    handler.invoke(0, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        value = Conversions.booleanObject(onCreatePanelMenu_aroundBody160(group, featureId, menu, point));
                        result = value;
                    }
                    handler.invoke(2, target, method, advicePoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError thrown) {
                error = thrown;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + value);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body: returns the View from ctx_onCreatePanelView for the given featureId.
     */
    private static final View onCreatePanelView_aroundBody158(ActivityGroup group, int featureId, JoinPoint point) {
        return group.ctx_onCreatePanelView(featureId);
    }
}
