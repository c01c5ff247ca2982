package draleVel.android.app;
import android.util.Log;
import android.view.MotionEvent;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.Conversions;

/*
 * Around advice and around-body helpers that route Activity lifecycle, title and
 * input callbacks through the plugin's invocation handler (enter, "process real"
 * check, leave) before reaching the ctx_ implementations.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext
{
    public CtxInvocationHandler handler;

    /**
     * Around advice for onStateNotSaved. The real body runs at most once. It runs directly when
     * there is no annotation or no handler. Otherwise handler phases 0 and 2 bracket it, and phase
     * 1 decides whether it runs. Always returns null, since the callback is void.
     */
    private static final Object onStateNotSaved_aroundBody45$advice(ActivityGroup _this, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        // Signature, target and handler arguments come from thisJoinPoint1, while the real body is
        // always handed thisJoinPoint. The two are never swapped in this method.
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            // With no annotation on the signature, nothing is registered and no phase runs. The
            // real body executes and the method returns at once.
            if (pluginAnnotation == null) {
                onStateNotSaved_aroundBody44(_this, thisJoinPoint);
                return null;
            }
            String pluginClass = pluginAnnotation.plugin();
            // Registers a handler for this target under the plugin class name. The lookup below is
            // keyed by that same string.
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            // Only errors raised while reading the annotation or resolving the handler land here.
            // The signature is logged and a new error is thrown, so the callback fails instead of
            // running without its plugin. The original error is not attached as the cause.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A null handler means the call proceeds with no phases, exactly as when the annotation is
        // absent.
        if (ctxInvocationHandler == null) {
            onStateNotSaved_aroundBody44(_this, thisJoinPoint);
        }
        else {
            // Phase 0 runs first and its return value is ignored. Args and context are fetched
            // again for each phase rather than held in a local.
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            // Phase 1 decides whether the real body runs. The cast unboxes, so the handler must
            // return a non-null Boolean here or this line throws.
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (processReal) {
                onStateNotSaved_aroundBody44(_this, thisJoinPoint);
            }
            // Phase 2 runs whether or not the real body ran. With no finally block, it is skipped
            // if phase 0, phase 1 or the body throws.
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return null;

    }

    /**
     * Real body for onStop. It forwards to ctx_onStop, and the join point parameter is not read.
     */
    private static final void onStop_aroundBody10(ActivityGroup _this, JoinPoint thisJoinPoint)
    {
        _this.ctx_onStop();
    }

    /**
     * Same enter, decide, leave sequence as onStateNotSaved, applied to onStop. Returns null
     * because onStop is void.
     */
    private static final Object onStop_aroundBody11$advice(ActivityGroup _this, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            if (pluginAnnotation == null) {
                onStop_aroundBody10(_this, thisJoinPoint);
                return null;
            }
            String pluginClass = pluginAnnotation.plugin();
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxInvocationHandler == null) {
            onStop_aroundBody10(_this, thisJoinPoint);
        }
        else {
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            // When phase 1 answers false, ctx_onStop is skipped but phase 2 still runs below.
            if (processReal) {
                onStop_aroundBody10(_this, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return null;

    }

    /**
     * Forwards title and color unchanged to ctx_onTitleChanged.
     */
    private static final void onTitleChanged_aroundBody350(ActivityGroup _this, CharSequence title, int color, JoinPoint thisJoinPoint)
    {
        _this.ctx_onTitleChanged(title, color);
    }

    /**
     * The handler sees the arguments through thisJoinPoint1.getArgs(), while the real body takes
     * the title and color parameters directly. Nothing in this method passes values from one path
     * to the other.
     */
    private static final Object onTitleChanged_aroundBody351$advice(ActivityGroup _this, CharSequence title, int color, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            if (pluginAnnotation == null) {
                onTitleChanged_aroundBody350(_this, title, color, thisJoinPoint);
                return null;
            }
            String pluginClass = pluginAnnotation.plugin();
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxInvocationHandler == null) {
            onTitleChanged_aroundBody350(_this, title, color, thisJoinPoint);
        }
        else {
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (processReal) {
                onTitleChanged_aroundBody350(_this, title, color, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return null;

    }

    /**
     * Returns ctx_onTouchEvent's answer as a primitive, which the advice then boxes.
     */
    private static final boolean onTouchEvent_aroundBody126(ActivityGroup _this, MotionEvent event, JoinPoint thisJoinPoint)
    {
        return _this.ctx_onTouchEvent(event);
    }

    /**
     * Around advice for onTouchEvent, the first shown callback that returns a value. The boolean
     * from ctx_onTouchEvent is boxed into an Object result, because every advice method here
     * returns Object.
     */
    private static final Object onTouchEvent_aroundBody127$advice(ActivityGroup _this, MotionEvent event, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        // Only the three calls to the real body assign this. If phase 1 returns false, no body
        // runs and null is returned.
        Object result = null;
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            if (pluginAnnotation == null) {
                // Boxed so the early-return path gives the same Object shape as the handler paths.
                result = Conversions.booleanObject(onTouchEvent_aroundBody126(_this, event, thisJoinPoint));
                return result;
            }
            String pluginClass = pluginAnnotation.plugin();
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxInvocationHandler == null) {
            result = Conversions.booleanObject(onTouchEvent_aroundBody126(_this, event, thisJoinPoint));
        }
        else {
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (processReal) {
                result = Conversions.booleanObject(onTouchEvent_aroundBody126(_this, event, thisJoinPoint));
            }
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;

    }

    /**
     * Returns ctx_onTrackballEvent's answer as a primitive, which the advice then boxes.
     */
    private static final boolean onTrackballEvent_aroundBody128(ActivityGroup _this, MotionEvent event, JoinPoint thisJoinPoint)
    {
        return _this.ctx_onTrackballEvent(event);
    }

    /**
     * Same shape as the onTouchEvent advice, for trackball events. result is set only on the paths
     * that call ctx_onTrackballEvent, and stays null when phase 1 declines.
     */
    private static final Object onTrackballEvent_aroundBody129$advice(ActivityGroup _this, MotionEvent event, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            if (pluginAnnotation == null) {
                result = Conversions.booleanObject(onTrackballEvent_aroundBody128(_this, event, thisJoinPoint));
                return result;
            }
            String pluginClass = pluginAnnotation.plugin();
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxInvocationHandler == null) {
            result = Conversions.booleanObject(onTrackballEvent_aroundBody128(_this, event, thisJoinPoint));
        }
        else {
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (processReal) {
                result = Conversions.booleanObject(onTrackballEvent_aroundBody128(_this, event, thisJoinPoint));
            }
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;

    }

    /**
     * level is passed through as given. No range check or mapping is applied here.
     */
    private static final void onTrimMemory_aroundBody82(ActivityGroup _this, int level, JoinPoint thisJoinPoint)
    {
        _this.ctx_onTrimMemory(level);
    }

    /**
     * Void advice for onTrimMemory. The handler sees level only through the join point arguments,
     * and the real body gets the parameter directly.
     */
    private static final Object onTrimMemory_aroundBody83$advice(ActivityGroup _this, int level, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            if (pluginAnnotation == null) {
                onTrimMemory_aroundBody82(_this, level, thisJoinPoint);
                return null;
            }
            String pluginClass = pluginAnnotation.plugin();
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxInvocationHandler == null) {
            onTrimMemory_aroundBody82(_this, level, thisJoinPoint);
        }
        else {
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (processReal) {
                // Runs only when phase 1 returned true. Otherwise the memory-trim callback is not
                // forwarded at all.
                onTrimMemory_aroundBody82(_this, level, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return null;

    }

    /**
     * Real body for onUserInteraction, forwarding to ctx_onUserInteraction.
     */
    private static final void onUserInteraction_aroundBody132(ActivityGroup _this, JoinPoint thisJoinPoint)
    {
        _this.ctx_onUserInteraction();
    }

    /**
     * Advice for onUserInteraction, with the same enter, decide, leave sequence and null return as
     * the other void callbacks.
     */
    private static final Object onUserInteraction_aroundBody133$advice(ActivityGroup _this, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            if (pluginAnnotation == null) {
                onUserInteraction_aroundBody132(_this, thisJoinPoint);
                return null;
            }
            String pluginClass = pluginAnnotation.plugin();
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxInvocationHandler == null) {
            onUserInteraction_aroundBody132(_this, thisJoinPoint);
        }
        else {
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (processReal) {
                // Skipped when phase 1 answers false, so ctx_onUserInteraction does not see this
                // interaction.
                onUserInteraction_aroundBody132(_this, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return null;

    }

    /**
     * Real body for onUserLeaveHint, forwarding to ctx_onUserLeaveHint.
     */
    private static final void onUserLeaveHint_aroundBody58(ActivityGroup _this, JoinPoint thisJoinPoint)
    {
        _this.ctx_onUserLeaveHint();
    }

    /**
     * Advice for onUserLeaveHint. Phases run in the order 0, 1, 2, as for every other callback in
     * this class.
     */
    private static final Object onUserLeaveHint_aroundBody59$advice(ActivityGroup _this, JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin aspects, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Signature sig = thisJoinPoint1.getSignature();
        java.lang.reflect.Method method = aspects.getMethod(sig);
        Object target = thisJoinPoint1.getThis();

        CtxInvocationHandler ctxInvocationHandler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspects.getAnnotation(sig);
            if (pluginAnnotation == null) {
                onUserLeaveHint_aroundBody58(_this, thisJoinPoint);
                return null;
            }
            String pluginClass = pluginAnnotation.plugin();
            aspects.setHandler(pluginClass, target, pluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext)target, pluginClass);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxInvocationHandler == null) {
            onUserLeaveHint_aroundBody58(_this, thisJoinPoint);
        }
        else {
            ctxInvocationHandler.invoke(0, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            boolean processReal = (boolean) ctxInvocationHandler.invoke(
                    1, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (processReal) {
                // Reached only when phase 1 returns true. Phase 2 follows either way.
                onUserLeaveHint_aroundBody58(_this, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, target, method,
                    thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return null;

    }

    /**
     * Real body for onVisibleBehindCanceled, forwarding to ctx_onVisibleBehindCanceled. The join
     * point parameter is not read.
     */
    private static final void onVisibleBehindCanceled_aroundBody366(ActivityGroup _this, JoinPoint thisJoinPoint)
    {
        _this.ctx_onVisibleBehindCanceled();
    }

}
