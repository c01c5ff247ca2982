package draleVel.android.app;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MotionEvent;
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

// Aspect advice wrappers for lifecycle and input callbacks of TabActivity. Each wrapper
// routes the call through the plugin's invocation handler and falls back to the original
// body when no annotation or handler is present. The handler is invoked in three phases
// (0, 1, 2); the result of phase 1 decides whether the original body runs.
@CtxPluginAnnotation(
    plugin   = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor"
)
public class TabActivity extends android.app.TabActivity implements ObjectContext {
    /**
     * The local handler variables in the advice methods shadow this field. They take their value
     * from getHandler, not from this field.
     */
    public CtxInvocationHandler handler;

    /**
     * Advice for onSaveInstanceState(Bundle). The advised method is void, so every path returns
     * null.
     */
    private static final Object onSaveInstanceState_aroundBody5$advice(TabActivity activity, Bundle outState,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        // This is resolved before the try, so an IncompatibleClassChangeError thrown here
        // propagates without the log entry.
        Method method = plugin.getMethod(sig);
        // For these instance callbacks this is the advised activity, which implements
        // ObjectContext, so the casts to ObjectContext below hold.
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            // With no annotation the body runs once, unwrapped, and none of the three handler
            // phases is invoked.
            if (ctx == null) {
                onSaveInstanceState_aroundBody4(activity, outState, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            // The handler must be registered on the target under this plugin name before
            // getHandler looks it up under the same name.
            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            // Only the annotation lookup and handler retrieval are inside this try. The error is
            // logged with the join point signature and replaced by a new one carrying only a fixed
            // message. The original error is not attached as its cause.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // A missing handler falls back exactly like a missing annotation: the body runs once and
        // no phase is invoked.
        if (handler == null) {
            onSaveInstanceState_aroundBody4(activity, outState, point);
            return null;
        }

        // The context is fetched again for each phase instead of once, so each phase sees whatever
        // context is on the target at that moment. The phase 0 return value is ignored.
        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The body runs at most once, and only when phase 1 returns true. A false result
        // suppresses the activity's own onSaveInstanceState work, but phase 2 is still called.
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onSaveInstanceState_aroundBody4(activity, outState, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for the overload that also takes a PersistableBundle. Both bundles are passed through
     * unchanged.
     */
    private static final void onSaveInstanceState_aroundBody60(TabActivity activity, Bundle outState,
            PersistableBundle outPersistentState, JoinPoint point) {
        activity.ctx_onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Same three-phase flow as the single-bundle overload, with both bundles forwarded to the body
     * on every path that runs it.
     */
    private static final Object onSaveInstanceState_aroundBody61$advice(TabActivity activity, Bundle outState,
            PersistableBundle outPersistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onSaveInstanceState_aroundBody60(activity, outState, outPersistentState, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onSaveInstanceState_aroundBody60(activity, outState, outPersistentState, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onSaveInstanceState_aroundBody60(activity, outState, outPersistentState, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for the SearchEvent overload. Its primitive result is boxed by the advice because
     * advice returns Object.
     */
    private static final boolean onSearchRequested_aroundBody214(TabActivity activity, SearchEvent searchEvent,
            JoinPoint point) {
        return activity.ctx_onSearchRequested(searchEvent);
    }

    /**
     * Unlike the void callbacks, this advice returns the body's boolean boxed on the fallback
     * paths and after an allowed body.
     */
    private static final Object onSearchRequested_aroundBody215$advice(TabActivity activity, SearchEvent searchEvent,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            // The fallback returns the boxed result directly, so no handler phase runs and null is
            // never returned on this path.
            if (ctx == null) {
                return Conversions.booleanObject(onSearchRequested_aroundBody214(activity, searchEvent, point));
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            return Conversions.booleanObject(onSearchRequested_aroundBody214(activity, searchEvent, point));
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Phase 1 must return a non-null Boolean, or the unboxing cast throws NullPointerException
        // and phase 2 never runs. When phase 1 returns false, result stays null, so the caller
        // receives null rather than a Boolean.
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(onSearchRequested_aroundBody214(activity, searchEvent, point));
        }
        // Phase 2 runs whether or not the body ran. There is no finally block, so an exception
        // from phase 1 or from the body skips it.
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Null here means phase 1 blocked the body. Only the two fallback paths and an allowed
        // body produce a Boolean.
        return result;
    }

    /**
     * Body for the no-argument overload. It is kept separate from the SearchEvent overload so each
     * advice resolves its own signature and handler.
     */
    private static final boolean onSearchRequested_aroundBody216(TabActivity activity, JoinPoint point) {
        return activity.ctx_onSearchRequested();
    }

    /**
     * Advice for the no-argument onSearchRequested. It follows the same flow as the SearchEvent
     * overload and has the same null result when phase 1 returns false.
     */
    private static final Object onSearchRequested_aroundBody217$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                return Conversions.booleanObject(onSearchRequested_aroundBody216(activity, point));
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            return Conversions.booleanObject(onSearchRequested_aroundBody216(activity, point));
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Same contract as the SearchEvent overload: a false phase 1 leaves result null, and a
        // null phase 1 result throws when unboxed.
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(onSearchRequested_aroundBody216(activity, point));
        }
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Body for onStart. It runs only on the fallback paths or when phase 1 allows it.
     */
    private static final void onStart_aroundBody44(TabActivity activity, JoinPoint point) {
        activity.ctx_onStart();
    }

    /**
     * Advice for onStart. A false phase 1 skips the activity's own start logic, but phases 0 and 2
     * still run.
     */
    private static final Object onStart_aroundBody45$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onStart_aroundBody44(activity, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onStart_aroundBody44(activity, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onStart_aroundBody44(activity, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onStateNotSaved. It is reached only from the advice below.
     */
    private static final void onStateNotSaved_aroundBody48(TabActivity activity, JoinPoint point) {
        activity.ctx_onStateNotSaved();
    }

    /**
     * Advice for onStateNotSaved. It follows the same void pattern: the body runs at most once and
     * the advice always returns null.
     */
    private static final Object onStateNotSaved_aroundBody49$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onStateNotSaved_aroundBody48(activity, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onStateNotSaved_aroundBody48(activity, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onStateNotSaved_aroundBody48(activity, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onStop. It runs only on the fallback paths or when phase 1 allows it.
     */
    private static final void onStop_aroundBody18(TabActivity activity, JoinPoint point) {
        activity.ctx_onStop();
    }

    /**
     * Advice for onStop. The body runs between phases 0 and 2, so phase 2 sees the activity after
     * its stop logic when phase 1 allows it.
     */
    private static final Object onStop_aroundBody19$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onStop_aroundBody18(activity, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onStop_aroundBody18(activity, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onStop_aroundBody18(activity, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onTitleChanged. The title and color are passed through unchanged.
     */
    private static final void onTitleChanged_aroundBody328(TabActivity activity, CharSequence title, int color,
            JoinPoint point) {
        activity.ctx_onTitleChanged(title, color);
    }

    /**
     * Advice for onTitleChanged. The handler receives the same title and color through getArgs in
     * each phase.
     */
    private static final Object onTitleChanged_aroundBody329$advice(TabActivity activity, CharSequence title, int color,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onTitleChanged_aroundBody328(activity, title, color, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onTitleChanged_aroundBody328(activity, title, color, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onTitleChanged_aroundBody328(activity, title, color, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onTouchEvent. It returns the activity's ctx_onTouchEvent result unchanged, with no
     * boxing at this level.
     */
    private static final boolean onTouchEvent_aroundBody128(TabActivity activity, MotionEvent event, JoinPoint point) {
        return activity.ctx_onTouchEvent(event);
    }

}
