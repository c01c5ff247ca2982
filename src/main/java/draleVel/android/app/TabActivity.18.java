package draleVel.android.app;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * The advice bodies below route a callback through the plugin handler: stage 0 runs
 * before the call, stage 1 decides whether the original call runs, stage 2 runs after it.
 * Without an annotation or a handler the original call runs directly.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity 
    extends android.app.TabActivity 
    implements ObjectContext
{
    /**
     * The advice bodies below never read this field directly. They look up handlers by plugin name
     * through Plugin.
     */
    public CtxInvocationHandler handler;

    /**
     * Advice for onProvideAssistData. The callback is void, so this always returns null whichever
     * path is taken.
     */
    private static final Object onProvideAssistData_aroundBody69$advice(TabActivity activity, Bundle bundle,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        // obj is the intercepted instance. It is later cast to ObjectContext, which holds because
        // this class implements that interface. A target without it would throw
        // ClassCastException.
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            // With no annotation, setHandler and every stage are skipped and the original callback
            // runs exactly once.
            if (ctx_plugin == null) {
                onProvideAssistData_aroundBody68(activity, bundle, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            // setHandler has to come before the getHandler lookup below, because the lookup is by
            // the same plugin name. Swapping the two steps could return no handler and silently
            // fall through to the direct call.
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            // The error is logged with the signature and then rethrown, so the callback fails
            // instead of running without routing. In this case the original callback does not run
            // at all.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // With no handler the original runs once and no stage is invoked. This matches the
        // unannotated path except that setHandler has already been called.
        if (handler == null) {
            onProvideAssistData_aroundBody68(activity, bundle, point);
        } else {
            // Stage 0 always runs when a handler exists, and its return value is ignored.
            // Arguments and context are fetched again for each stage, so every stage sees the
            // current values.
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            // Stage 1 must return a non-null Boolean. Any other type fails the cast, and null
            // fails on unboxing, before the original callback or stage 2 can run.
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onProvideAssistData_aroundBody68(activity, bundle, point);
            }
            // Stage 2 runs even when stage 1 vetoed the call, so after-hooks see every routed
            // callback. There is no finally block, so an exception from the original callback
            // skips stage 2 entirely.
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Runs the activity's own ctx_onProvideReferrer. This is the call the advice may skip.
     */
    private static final Uri onProvideReferrer_aroundBody266(TabActivity activity, JoinPoint point) {
        return activity.ctx_onProvideReferrer();
    }

    /**
     * Advice for onProvideReferrer. Unlike the void callbacks, this returns the result of the
     * original call, or null when no call is made.
     */
    private static final Object onProvideReferrer_aroundBody267$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        // Starts as null, so if stage 1 vetoes the call the caller receives a null Uri rather than
        // the activity's referrer.
        Object result = null;
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                result = onProvideReferrer_aroundBody266(activity, point);
                return result;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = onProvideReferrer_aroundBody266(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                result = onProvideReferrer_aroundBody266(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        // This is null when stage 1 vetoed the call, otherwise the value from
        // ctx_onProvideReferrer.
        return result;
    }

    /**
     * Forwards requestCode, permissions and grantResults unchanged to
     * ctx_onRequestPermissionsResult.
     */
    private static final void onRequestPermissionsResult_aroundBody230(TabActivity activity, int requestCode,
            String[] permissions, int[] grantResults, JoinPoint point) {
        activity.ctx_onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Advice for onRequestPermissionsResult. The handler stages receive the same three arguments
     * through getArgs. If stage 1 vetoes, the activity never sees the permission result.
     */
    private static final Object onRequestPermissionsResult_aroundBody231$advice(TabActivity activity, int requestCode,
            String[] permissions, int[] grantResults, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRequestPermissionsResult_aroundBody230(activity, requestCode, permissions, grantResults, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRequestPermissionsResult_aroundBody230(activity, requestCode, permissions, grantResults, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRequestPermissionsResult_aroundBody230(activity, requestCode, permissions, grantResults, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Runs the activity's own ctx_onRestart.
     */
    private static final void onRestart_aroundBody46(TabActivity activity, JoinPoint point) {
        activity.ctx_onRestart();
    }

    /**
     * Advice for onRestart. It has no arguments, so getArgs yields an empty array for each stage.
     */
    private static final Object onRestart_aroundBody47$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRestart_aroundBody46(activity, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRestart_aroundBody46(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRestart_aroundBody46(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Single-argument onRestoreInstanceState. It has its own body and advice, separate from the
     * two-argument overload below.
     */
    private static final void onRestoreInstanceState_aroundBody0(TabActivity activity, Bundle bundle, JoinPoint point) {
        activity.ctx_onRestoreInstanceState(bundle);
    }

    /**
     * Advice for onRestoreInstanceState(Bundle). When stage 1 vetoes, the saved state is not
     * restored by ctx_onRestoreInstanceState.
     */
    private static final Object onRestoreInstanceState_aroundBody1$advice(TabActivity activity, Bundle bundle,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRestoreInstanceState_aroundBody0(activity, bundle, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRestoreInstanceState_aroundBody0(activity, bundle, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRestoreInstanceState_aroundBody0(activity, bundle, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Two-argument overload that also passes the PersistableBundle through. Each overload is
     * routed separately.
     */
    private static final void onRestoreInstanceState_aroundBody40(TabActivity activity, Bundle bundle,
            PersistableBundle persistentState, JoinPoint point) {
        activity.ctx_onRestoreInstanceState(bundle, persistentState);
    }

    /**
     * Advice for onRestoreInstanceState(Bundle, PersistableBundle). The stages see both bundles
     * through getArgs.
     */
    private static final Object onRestoreInstanceState_aroundBody41$advice(TabActivity activity, Bundle bundle,
            PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRestoreInstanceState_aroundBody40(activity, bundle, persistentState, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRestoreInstanceState_aroundBody40(activity, bundle, persistentState, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRestoreInstanceState_aroundBody40(activity, bundle, persistentState, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Runs the activity's own ctx_onResume.
     */
    private static final void onResume_aroundBody14(TabActivity activity, JoinPoint point) {
        activity.ctx_onResume();
    }

    /**
     * Advice for onResume. When stage 1 returns false, ctx_onResume is skipped but stages 0 and 2
     * still run.
     */
    private static final Object onResume_aroundBody15$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onResume_aroundBody14(activity, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onResume_aroundBody14(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onResume_aroundBody14(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Returns whatever ctx_onRetainNonConfigurationInstance produces, which may itself be null.
     */
    private static final Object onRetainNonConfigurationInstance_aroundBody82(TabActivity activity, JoinPoint point) {
        return activity.ctx_onRetainNonConfigurationInstance();
    }

    /**
     * Advice for onRetainNonConfigurationInstance. It returns the original result, or null when no
     * call is made.
     */
    private static final Object onRetainNonConfigurationInstance_aroundBody83$advice(TabActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        // Starts as null, so a vetoed call retains no object across the configuration change.
        Object result = null;
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                result = onRetainNonConfigurationInstance_aroundBody82(activity, point);
                return result;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = onRetainNonConfigurationInstance_aroundBody82(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                result = onRetainNonConfigurationInstance_aroundBody82(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        // This is null when stage 1 vetoed the call, otherwise the retained object from the
        // activity.
        return result;
    }

    /**
     * Runs the activity's own ctx_onSaveInstanceState with the bundle unchanged.
     */
    private static final void onSaveInstanceState_aroundBody4(TabActivity activity, Bundle bundle, JoinPoint point) {
        activity.ctx_onSaveInstanceState(bundle);
    }
}
