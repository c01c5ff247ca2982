package draleVel.android.app;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import citrix.CtxPluginAnnotation;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The plugin value names the handler that the advice methods look up per instance through
 * ObjectContext. Each intercepted call reads it from the annotation that plugin.getAnnotation
 * returns for that call's signature.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    public CtxInvocationHandler handler;

    // Plugin advice: the handler is called with stage 0 before, stage 1 to decide whether the
    // original body runs, and stage 2 after; without an annotation or handler the body runs directly.
    private static final Object onCreatePanelView_aroundBody159$advice(ActivityGroup group, int featureId,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object _rval = null;
        Signature _sig = adviceJoinPoint.getSignature();
        Method ctx_method = plugin.getMethod(_sig);
        Object ctx_thisObject = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx_annotation = plugin.getAnnotation(_sig);
            // With no annotation for this signature, the original body runs once and no handler is
            // touched or created.
            if (ctx_annotation == null) {
                return onCreatePanelView_aroundBody158(group, featureId, joinPoint);
            }
            String ctx_instanceHandlerName = ctx_annotation.plugin();
            // setHandler runs on every interception, always before getHandler reads a handler back
            // under the same name.
            plugin.setHandler(ctx_instanceHandlerName, ctx_thisObject, ctx_annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctx_thisObject,
                    ctx_instanceHandlerName);
        } catch (IncompatibleClassChangeError icce) {
            // Only errors from the annotation lookup and handler setup are caught. After the
            // signature is logged, a new error carrying only a message is thrown, so the call
            // still fails and the caught error is not chained.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A missing handler means the body runs exactly once with none of the three stages.
        if (handler == null) {
            return onCreatePanelView_aroundBody158(group, featureId, joinPoint);
        }
        // Stage 0 runs before the veto check, so it fires even on calls where the body is then
        // skipped.
        handler.invoke(0, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        // The stage 1 result is unboxed. A handler must return a non-null Boolean here, or a
        // NullPointerException is thrown after stage 0 has already run. False skips the body, and
        // the advice then returns null.
        if ((Boolean) handler.invoke(1, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject))) {
            _rval = onCreatePanelView_aroundBody158(group, featureId, joinPoint);
        }
        // Stage 2 runs whether or not the body ran. It does not run if the body or an earlier
        // stage throws, because there is no finally.
        handler.invoke(2, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        return _rval;
    }

    private static final boolean onCreateThumbnail_aroundBody60(ActivityGroup group, Bitmap bitmap, Canvas canvas,
            JoinPoint joinPoint) {
        // Forwards to ctx_onCreateThumbnail, the body that the plugin advice wraps.
        return group.ctx_onCreateThumbnail(bitmap, canvas);
    }

    /**
     * Follows the same stage order as the onCreatePanelView advice. The primitive result is boxed
     * to fit the Object return. A vetoed call returns null, not Boolean.FALSE.
     */
    private static final Object onCreateThumbnail_aroundBody61$advice(ActivityGroup group, Bitmap bitmap, Canvas canvas,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object _rval = null;
        Signature _sig = adviceJoinPoint.getSignature();
        Method ctx_method = plugin.getMethod(_sig);
        Object ctx_thisObject = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx_annotation = plugin.getAnnotation(_sig);
            if (ctx_annotation == null) {
                return Conversions.booleanObject(onCreateThumbnail_aroundBody60(group, bitmap, canvas, joinPoint));
            }
            String ctx_instanceHandlerName = ctx_annotation.plugin();
            plugin.setHandler(ctx_instanceHandlerName, ctx_thisObject, ctx_annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctx_thisObject,
                    ctx_instanceHandlerName);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(onCreateThumbnail_aroundBody60(group, bitmap, canvas, joinPoint));
        }
        handler.invoke(0, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        if ((Boolean) handler.invoke(1, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject))) {
            _rval = Conversions.booleanObject(onCreateThumbnail_aroundBody60(group, bitmap, canvas, joinPoint));
        }
        handler.invoke(2, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        return _rval;
    }

    /**
     * Body of the three-argument onCreateView. It has its own advice so the handler receives this
     * overload's Method.
     */
    private static final View onCreateView_aroundBody356(ActivityGroup group, String s, Context context,
            AttributeSet attrs, JoinPoint joinPoint) {
        return group.ctx_onCreateView(s, context, attrs);
    }

    /**
     * Same stage order as the other plugin advice. A vetoed call returns a null View.
     */
    private static final Object onCreateView_aroundBody357$advice(ActivityGroup group, String s, Context context,
            AttributeSet attrs, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object _rval = null;
        Signature _sig = adviceJoinPoint.getSignature();
        Method ctx_method = plugin.getMethod(_sig);
        Object ctx_thisObject = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx_annotation = plugin.getAnnotation(_sig);
            if (ctx_annotation == null) {
                return onCreateView_aroundBody356(group, s, context, attrs, joinPoint);
            }
            String ctx_instanceHandlerName = ctx_annotation.plugin();
            plugin.setHandler(ctx_instanceHandlerName, ctx_thisObject, ctx_annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctx_thisObject,
                    ctx_instanceHandlerName);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return onCreateView_aroundBody356(group, s, context, attrs, joinPoint);
        }
        handler.invoke(0, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        if ((Boolean) handler.invoke(1, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject))) {
            _rval = onCreateView_aroundBody356(group, s, context, attrs, joinPoint);
        }
        handler.invoke(2, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        return _rval;
    }

    /**
     * Body of the onCreateView overload that also receives the parent view. It is kept separate
     * from the three-argument form.
     */
    private static final View onCreateView_aroundBody358(ActivityGroup group, View view, String s, Context context,
            AttributeSet attrs, JoinPoint joinPoint) {
        return group.ctx_onCreateView(view, s, context, attrs);
    }

    /**
     * Same stage order as the other plugin advice. A vetoed call returns a null View.
     */
    private static final Object onCreateView_aroundBody359$advice(ActivityGroup group, View view, String s,
            Context context, AttributeSet attrs, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        Object _rval = null;
        Signature _sig = adviceJoinPoint.getSignature();
        Method ctx_method = plugin.getMethod(_sig);
        Object ctx_thisObject = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx_annotation = plugin.getAnnotation(_sig);
            if (ctx_annotation == null) {
                return onCreateView_aroundBody358(group, view, s, context, attrs, joinPoint);
            }
            String ctx_instanceHandlerName = ctx_annotation.plugin();
            plugin.setHandler(ctx_instanceHandlerName, ctx_thisObject, ctx_annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctx_thisObject,
                    ctx_instanceHandlerName);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return onCreateView_aroundBody358(group, view, s, context, attrs, joinPoint);
        }
        handler.invoke(0, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        if ((Boolean) handler.invoke(1, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject))) {
            _rval = onCreateView_aroundBody358(group, view, s, context, attrs, joinPoint);
        }
        handler.invoke(2, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        return _rval;
    }

    /**
     * Body of onCreate(Bundle). savedInstanceState is passed on unchanged, including null on a
     * first launch.
     */
    private static final void onCreate_aroundBody0(ActivityGroup group, Bundle savedInstanceState, JoinPoint joinPoint) {
        group.ctx_onCreate(savedInstanceState);
    }

    /**
     * Void advice that always returns null. Its only effect is whether ctx_onCreate runs and which
     * stages surround it.
     */
    private static final Object onCreate_aroundBody1$advice(ActivityGroup group, Bundle savedInstanceState,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Signature _sig = adviceJoinPoint.getSignature();
        Method ctx_method = plugin.getMethod(_sig);
        Object ctx_thisObject = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx_annotation = plugin.getAnnotation(_sig);
            if (ctx_annotation == null) {
                onCreate_aroundBody0(group, savedInstanceState, joinPoint);
                return null;
            }
            String ctx_instanceHandlerName = ctx_annotation.plugin();
            plugin.setHandler(ctx_instanceHandlerName, ctx_thisObject, ctx_annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctx_thisObject,
                    ctx_instanceHandlerName);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onCreate_aroundBody0(group, savedInstanceState, joinPoint);
            return null;
        }
        handler.invoke(0, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        if ((Boolean) handler.invoke(1, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject))) {
            onCreate_aroundBody0(group, savedInstanceState, joinPoint);
        }
        handler.invoke(2, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        return null;
    }

    private static final void onCreate_aroundBody2(ActivityGroup group, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Links the outer ActivityAspect advice to the inner plugin advice. The closure is null,
        // and the original join point is passed as both join points, so the inner advice reads its
        // signature and target from this call.
        onCreate_aroundBody1$advice(group, savedInstanceState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    /**
     * Body of the onCreate overload that also receives a PersistableBundle. Both bundles are
     * forwarded unchanged.
     */
    private static final void onCreate_aroundBody28(ActivityGroup group, Bundle data,
            PersistableBundle persistableBundle, JoinPoint joinPoint) {
        group.ctx_onCreate(data, persistableBundle);
    }

    /**
     * Same stages as the single-bundle onCreate advice. It always returns null.
     */
    private static final Object onCreate_aroundBody29$advice(ActivityGroup group, Bundle data,
            PersistableBundle persistableBundle, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        Signature _sig = adviceJoinPoint.getSignature();
        Method ctx_method = plugin.getMethod(_sig);
        Object ctx_thisObject = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx_annotation = plugin.getAnnotation(_sig);
            if (ctx_annotation == null) {
                onCreate_aroundBody28(group, data, persistableBundle, joinPoint);
                return null;
            }
            String ctx_instanceHandlerName = ctx_annotation.plugin();
            plugin.setHandler(ctx_instanceHandlerName, ctx_thisObject, ctx_annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctx_thisObject,
                    ctx_instanceHandlerName);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onCreate_aroundBody28(group, data, persistableBundle, joinPoint);
            return null;
        }
        handler.invoke(0, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        if ((Boolean) handler.invoke(1, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject))) {
            onCreate_aroundBody28(group, data, persistableBundle, joinPoint);
        }
        handler.invoke(2, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        return null;
    }

    // Activity advice: sets up the policy manager for the activity before the plugin-wrapped onCreate runs.
    private static final Object onCreate_aroundBody3$advice(ActivityGroup group, Bundle savedInstanceState,
            JoinPoint joinPoint, ActivityAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The cast always holds, because this class extends ActivityGroup and is therefore an
        // Activity.
        android.app.Activity activity = (android.app.Activity) adviceJoinPoint.getThis();
        // The counter marks the ClipboardAspect control flow for the duration of the call. The
        // finally keeps increments and decrements balanced if initialize throws.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        // onCreate is counted separately and runs only after initialize has returned, so the
        // policy manager is set up before its onCreate.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect", "onCreate");
        // The plugin stages and ctx_onCreate run only after both PolicyManager calls return. If
        // either throws, the activity body is never reached.
        onCreate_aroundBody2(group, savedInstanceState, joinPoint);
        return null;
    }

    private static final void onCreate_aroundBody30(ActivityGroup group, Bundle data,
            PersistableBundle persistableBundle, JoinPoint joinPoint) {
        // Links the outer ActivityAspect advice to the inner plugin advice for the two-bundle
        // onCreate, in the same way as the single-bundle chain.
        onCreate_aroundBody29$advice(group, data, persistableBundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    private static final Object onCreate_aroundBody31$advice(ActivityGroup group, Bundle data,
            PersistableBundle persistableBundle, JoinPoint joinPoint, ActivityAspect aspect, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        // The cast holds for the same reason as in the single-bundle advice.
        android.app.Activity activity = (android.app.Activity) adviceJoinPoint.getThis();
        // Same balanced counting as the single-bundle advice, with initialize first and then
        // onCreate.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect", "onCreate");
        // Only after both PolicyManager calls succeed does the plugin chain for the two-bundle
        // onCreate run.
        onCreate_aroundBody30(group, data, persistableBundle, joinPoint);
        return null;
    }

    /**
     * Forwards to ctx_onDestroy, the body that the plugin advice wraps.
     */
    private static final void onDestroy_aroundBody12(ActivityGroup group, JoinPoint joinPoint) {
        group.ctx_onDestroy();
    }

    /**
     * Same stage order as the other void plugin advice. A false stage 1 result skips ctx_onDestroy
     * while stages 0 and 2 still run.
     */
    private static final Object onDestroy_aroundBody13$advice(ActivityGroup group, JoinPoint joinPoint, Plugin plugin,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        Signature _sig = adviceJoinPoint.getSignature();
        Method ctx_method = plugin.getMethod(_sig);
        Object ctx_thisObject = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx_annotation = plugin.getAnnotation(_sig);
            if (ctx_annotation == null) {
                onDestroy_aroundBody12(group, joinPoint);
                return null;
            }
            String ctx_instanceHandlerName = ctx_annotation.plugin();
            plugin.setHandler(ctx_instanceHandlerName, ctx_thisObject, ctx_annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctx_thisObject,
                    ctx_instanceHandlerName);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onDestroy_aroundBody12(group, joinPoint);
            return null;
        }
        handler.invoke(0, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        if ((Boolean) handler.invoke(1, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject))) {
            onDestroy_aroundBody12(group, joinPoint);
        }
        handler.invoke(2, ctx_thisObject, ctx_method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctx_thisObject));
        return null;
    }

    private static final void onDetachedFromWindow_aroundBody142(ActivityGroup group, JoinPoint joinPoint) {
        // Forwards to ctx_onDetachedFromWindow with no other work.
        group.ctx_onDetachedFromWindow();
    }
}
