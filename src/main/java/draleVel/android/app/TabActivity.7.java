package draleVel.android.app;
import android.util.Log;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The advice methods key handlers by the plugin() value of the annotation that
 * plugin.getAnnotation returns for each signature.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
    public CtxInvocationHandler handler;

    // Around advice: the plugin's handler is called before (0), asked whether to proceed (1)
    // and called after (2) the original body. Without an annotation or a handler the body runs directly.
    private static final Object getContentTransitionManager_aroundBody109$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // Without an annotation, no handler is set up or looked up, so none of the three
            // phases is invoked.
            if (annotation == null) {
                result = getContentTransitionManager_aroundBody108(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            // setHandler runs on every call, before getHandler, with the same plugin name and
            // target. Moving it after the lookup would change what getHandler can find.
            plugin.setHandler(pluginName, target, annotation);
            // The target comes from adviceJoinPoint.getThis() and is cast to ObjectContext. The
            // cast holds because this class implements ObjectContext, and the same target is
            // passed to all three handler phases.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            // Only the annotation lookup and handler setup are inside this try. The signature is
            // written to the log, and the error thrown upward carries a fixed message without it.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With an annotation but no registered handler, the body runs directly and no phase is
        // invoked.
        if (handler == null) {
            return getContentTransitionManager_aroundBody108(activity, point);
        }
        // Each phase gets the same method, argument array and context. A handler that changes
        // getArgs() does not change what the body receives, because the body takes its parameters
        // straight from this method.
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Phase 1 must return a non-null Boolean, since the cast unboxes it. When it returns
        // false, the body is skipped, result stays null, and the caller receives null.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getContentTransitionManager_aroundBody108(activity, point);
        }
        // Phase 2 runs whether or not phase 1 let the body run. Nothing here is in a finally
        // block, so if the body or phase 0 or 1 throws, phase 2 is not called.
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body wrapped by the advice below. The no-annotation, no-handler and phase-1
     * paths all call it, so a change here applies to all three.
     */
    private static final android.app.Activity getCurrentActivity_aroundBody22(TabActivity activity, JoinPoint point) {
        return activity.ctx_getCurrentActivity();
    }

    /**
     * This uses the same phase order as the content transition advice: 0 before, 1 decides whether
     * the body runs, 2 after. The result is null when phase 1 returns false.
     */
    private static final Object getCurrentActivity_aroundBody23$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getCurrentActivity_aroundBody22(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getCurrentActivity_aroundBody22(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the caller gets null instead of an Activity.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getCurrentActivity_aroundBody22(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body wrapped by the advice below. It is shared by the direct and gated paths.
     */
    private static final View getCurrentFocus_aroundBody34(TabActivity activity, JoinPoint point) {
        return activity.ctx_getCurrentFocus();
    }

    /**
     * This uses the same three-phase wrapping. The body runs at most once per call, and null is
     * returned when phase 1 declines.
     */
    private static final Object getCurrentFocus_aroundBody35$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getCurrentFocus_aroundBody34(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getCurrentFocus_aroundBody34(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the caller gets a null View.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getCurrentFocus_aroundBody34(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * The name passed here is the caller's argument as given. The handler sees it only through
     * adviceJoinPoint.getArgs().
     */
    private static final File getDatabasePath_aroundBody456(TabActivity activity, String name, JoinPoint point) {
        return activity.ctx_getDatabasePath(name);
    }

    /**
     * This uses the same three-phase wrapping. The name is forwarded unchanged to the body on
     * every path that runs it.
     */
    private static final Object getDatabasePath_aroundBody457$advice(TabActivity activity, String name, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getDatabasePath_aroundBody456(activity, name, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getDatabasePath_aroundBody456(activity, name, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, no database path is computed and null is returned.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getDatabasePath_aroundBody456(activity, name, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Both name and mode are passed through unchanged.
     */
    private static final File getDir_aroundBody448(TabActivity activity, String name, int mode, JoinPoint point) {
        return activity.ctx_getDir(name, mode);
    }

    /**
     * This uses the same three-phase wrapping. On every path that runs the body, name and mode
     * reach it exactly as received.
     */
    private static final Object getDir_aroundBody449$advice(TabActivity activity, String name, int mode, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getDir_aroundBody448(activity, name, mode, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getDir_aroundBody448(activity, name, mode, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the body is not called, so no directory lookup happens and null
        // is returned.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getDir_aroundBody448(activity, name, mode, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body wrapped by the advice below. It takes no arguments, so getArgs() in the
     * handler phases yields an empty array.
     */
    private static final File getExternalCacheDir_aroundBody442(TabActivity activity, JoinPoint point) {
        return activity.ctx_getExternalCacheDir();
    }

    /**
     * This uses the same three-phase wrapping. A null result means either the body returned null
     * or phase 1 declined, and callers cannot tell which.
     */
    private static final Object getExternalCacheDir_aroundBody443$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getExternalCacheDir_aroundBody442(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalCacheDir_aroundBody442(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getExternalCacheDir_aroundBody442(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * The array comes back as the body returns it. The advice does not copy or filter it.
     */
    private static final File[] getExternalCacheDirs_aroundBody444(TabActivity activity, JoinPoint point) {
        return activity.ctx_getExternalCacheDirs();
    }

    /**
     * This uses the same three-phase wrapping. When phase 1 declines, the caller gets null rather
     * than an empty array.
     */
    private static final Object getExternalCacheDirs_aroundBody445$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getExternalCacheDirs_aroundBody444(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalCacheDirs_aroundBody444(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getExternalCacheDirs_aroundBody444(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * The type argument is forwarded unchanged, null included.
     */
    private static final File getExternalFilesDir_aroundBody430(TabActivity activity, String type, JoinPoint point) {
        return activity.ctx_getExternalFilesDir(type);
    }

    /**
     * This uses the same three-phase wrapping. The type appears in the handler's argument array
     * and is also passed directly to the body.
     */
    private static final Object getExternalFilesDir_aroundBody431$advice(TabActivity activity, String type,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getExternalFilesDir_aroundBody430(activity, type, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalFilesDir_aroundBody430(activity, type, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the caller gets null for the external files directory.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getExternalFilesDir_aroundBody430(activity, type, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body for the plural form. It takes the same single type argument as
     * getExternalFilesDir.
     */
    private static final File[] getExternalFilesDirs_aroundBody432(TabActivity activity, String type, JoinPoint point) {
        return activity.ctx_getExternalFilesDirs(type);
    }
}
