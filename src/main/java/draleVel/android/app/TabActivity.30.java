package draleVel.android.app;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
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

// Woven around-advice wrappers: each call is routed through the handler of the plugin named by
// CtxPluginAnnotation, or goes straight to the original method when there is no annotation or handler.
// Handler phase 0 runs before the call, phase 1 decides whether the original call runs, phase 2 runs after it.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
    /**
     * Public so that woven plugin code can reach it. None of the wrappers here read it; they look
     * the handler up by plugin id on every call instead.
     */
    public CtxInvocationHandler handler;

    /**
     * Around-advice for startSearch. The original method returns void, so every path returns null.
     * The original body runs at most once per call, and never when the handler's phase 1 returns
     * false.
     */
    private static final Object startSearch_aroundBody219$advice(TabActivity activity, String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch, JoinPoint joinPoint,
                                                                 Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        // The method and signature come from the advice join point. Handlers receive this Method,
        // not a wrapper method.
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            // Without an annotation there is no plugin to consult. The original runs directly,
            // setHandler is never called, and no handler phases run.
            if (annotation == null) {
                startSearch_aroundBody218(activity, initialQuery, selectInitialQuery, appSearchData, globalSearch, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            // This must come before the lookup below, because getHandler reads what setHandler
            // stored for this plugin id and context. It runs on every call, not once per instance.
            aspect.setHandler(pluginId, objectContext, annotation);
            // A null result is allowed. It means the original runs with no handler phases.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            // A fresh error is thrown with a fixed message. The caught error is not chained, so
            // its stack trace survives only as the log line above.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            startSearch_aroundBody218(activity, initialQuery, selectInitialQuery, appSearchData, globalSearch, joinPoint);
        } else {
            // Phase 0 is a notification and its return value is ignored. If it throws, neither the
            // original nor phase 2 runs.
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            // Phase 1 must return a non-null Boolean. A null return fails on unboxing and any
            // other type fails the cast. Both failures happen before the original runs and before
            // phase 2.
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                startSearch_aroundBody218(activity, initialQuery, selectInitialQuery, appSearchData, globalSearch, joinPoint);
            }
            // Phase 2 runs whether or not phase 1 allowed the call, but not when the original
            // method throws.
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original startService behaviour, reached through ctx_startService on the activity.
     */
    private static final ComponentName startService_aroundBody506(TabActivity activity, Intent intent, JoinPoint joinPoint) {
        return activity.ctx_startService(intent);
    }

    /**
     * Around-advice for startService. It returns the ComponentName from the original call, or null
     * when phase 1 vetoes the call.
     */
    private static final Object startService_aroundBody507$advice(TabActivity activity, Intent intent, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        // This stays null unless phase 1 returns true. A vetoed call therefore looks to the caller
        // like a null ComponentName.
        Object result = null;
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                // With no annotation, the original result is returned unchanged and no handler
                // phase runs.
                return startService_aroundBody506(activity, intent, joinPoint);
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return startService_aroundBody506(activity, intent, joinPoint);
        }
        handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
            // Only this path produces a non-null result. Phase 2 still runs afterwards, but it
            // cannot change the value, since handler.invoke's return here is dropped.
            result = startService_aroundBody506(activity, intent, joinPoint);
        }
        handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        return result;
    }

    /**
     * Holds the original stopLockTask behaviour, reached through ctx_stopLockTask.
     */
    private static final void stopLockTask_aroundBody378(TabActivity activity, JoinPoint joinPoint) {
        activity.ctx_stopLockTask();
    }

    /**
     * Around-advice for stopLockTask. The phase order is the same as in startSearch, and it always
     * returns null.
     */
    private static final Object stopLockTask_aroundBody379$advice(TabActivity activity, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                stopLockTask_aroundBody378(activity, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            stopLockTask_aroundBody378(activity, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                stopLockTask_aroundBody378(activity, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original stopManagingCursor behaviour. The cursor is passed through as given,
     * including null.
     */
    private static final void stopManagingCursor_aroundBody94(TabActivity activity, Cursor c, JoinPoint joinPoint) {
        activity.ctx_stopManagingCursor(c);
    }

    /**
     * Around-advice for stopManagingCursor. Handlers see the cursor through
     * adviceJoinPoint.getArgs(), not through c.
     */
    private static final Object stopManagingCursor_aroundBody95$advice(TabActivity activity, Cursor c, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                stopManagingCursor_aroundBody94(activity, c, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            stopManagingCursor_aroundBody94(activity, c, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                stopManagingCursor_aroundBody94(activity, c, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original stopService behaviour. The primitive boolean result is boxed by the
     * advice, not here.
     */
    private static final boolean stopService_aroundBody508(TabActivity activity, Intent intent, JoinPoint joinPoint) {
        return activity.ctx_stopService(intent);
    }

    /**
     * Around-advice for stopService. It returns a boxed Boolean when the original runs, and null
     * when phase 1 returns false.
     */
    private static final Object stopService_aroundBody509$advice(TabActivity activity, Intent intent, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                // Conversions.booleanObject boxes the primitive, because the advice has to return
                // Object.
                return Conversions.booleanObject(stopService_aroundBody508(activity, intent, joinPoint));
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(stopService_aroundBody508(activity, intent, joinPoint));
        }
        handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
            // When phase 1 returns false, result stays null rather than Boolean.FALSE. A caller
            // that unboxes the value must allow for that.
            result = Conversions.booleanObject(stopService_aroundBody508(activity, intent, joinPoint));
        }
        handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        // Phase 2 has already run at this point, so the value returned is the one from the
        // original call, or null.
        return result;
    }

    /**
     * Holds the original takeKeyEvents behaviour, reached through ctx_takeKeyEvents.
     */
    private static final void takeKeyEvents_aroundBody222(TabActivity activity, boolean get, JoinPoint joinPoint) {
        activity.ctx_takeKeyEvents(get);
    }

    /**
     * Around-advice for takeKeyEvents. The flag reaches the original method only if phase 1
     * returns true.
     */
    private static final Object takeKeyEvents_aroundBody223$advice(TabActivity activity, boolean get, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                takeKeyEvents_aroundBody222(activity, get, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            takeKeyEvents_aroundBody222(activity, get, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                takeKeyEvents_aroundBody222(activity, get, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original triggerSearch behaviour. The query and bundle go to ctx_triggerSearch as
     * given.
     */
    private static final void triggerSearch_aroundBody220(TabActivity activity, String query, Bundle appSearchData, JoinPoint joinPoint) {
        activity.ctx_triggerSearch(query, appSearchData);
    }

    /**
     * Around-advice for triggerSearch. Because the original returns void, every path returns null.
     */
    private static final Object triggerSearch_aroundBody221$advice(TabActivity activity, String query, Bundle appSearchData, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                triggerSearch_aroundBody220(activity, query, appSearchData, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            triggerSearch_aroundBody220(activity, query, appSearchData, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                triggerSearch_aroundBody220(activity, query, appSearchData, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original unbindService behaviour, reached through ctx_unbindService.
     */
    private static final void unbindService_aroundBody512(TabActivity activity, ServiceConnection c, JoinPoint joinPoint) {
        activity.ctx_unbindService(c);
    }

    /**
     * Around-advice for unbindService. When phase 1 returns false, the connection stays bound,
     * because the original is never called.
     */
    private static final Object unbindService_aroundBody513$advice(TabActivity activity, ServiceConnection c, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                unbindService_aroundBody512(activity, c, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            unbindService_aroundBody512(activity, c, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                unbindService_aroundBody512(activity, c, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original unregisterComponentCallbacks behaviour, reached through
     * ctx_unregisterComponentCallbacks.
     */
    private static final void unregisterComponentCallbacks_aroundBody562(TabActivity activity, ComponentCallbacks callback, JoinPoint joinPoint) {
        activity.ctx_unregisterComponentCallbacks(callback);
    }
}
