package draleVel.android.app;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.ActionMode;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@CtxPluginAnnotation(
        plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor"
)
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    public CtxInvocationHandler handler;

    /**
     * Around advice for isVoiceInteraction. It resolves the plugin from the join point's
     * annotation, then either runs the original body directly or wraps it in the handler's three
     * phases. It returns a boxed Boolean from the body, or null when phase 1 declines.
     */
    private static final Object isVoiceInteraction_aroundBody49$advice(ActivityGroup obj, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Object result = null;
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            // A method with no plugin annotation goes straight to the original body. setHandler
            // and the handler lookup are skipped for it.
            if (annotation == null) {
                return Conversions.booleanObject(isVoiceInteraction_aroundBody48(obj, aspectjInvocation_p0));
            }
            String pluginName = annotation.plugin();
            // setHandler runs on every intercepted call, before the lookup below, with the same
            // plugin name and target that getHandler is then given. Keep that order if the two are
            // moved.
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            // The cast holds because getThis() is this instance, and the class implements
            // ObjectContext.
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            // The thrown error is built fresh and does not carry the caught one, so this log line
            // is the only place the failing signature is recorded.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // No handler registered for this plugin and target: the body runs once, with no phase
        // calls.
        if (invocationHandler == null) {
            return Conversions.booleanObject(isVoiceInteraction_aroundBody48(obj, aspectjInvocation_p0));
        }

        // phase 0: before, phase 1: decides whether the original call runs, phase 2: after
        invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The Boolean cast unboxes the phase 1 reply, so the handler must return a non-null
        // Boolean here. A null reply throws NullPointerException and any other type throws
        // ClassCastException, and in both cases phase 2 never runs.
        if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(isVoiceInteraction_aroundBody48(obj, aspectjInvocation_p0));
        }
        invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // If phase 1 returned false, the wrapped call never ran and this returns null, not a boxed
        // false. The join point then sees null where a boolean is expected.
        return result;
    }

    /**
     * Original body for moveTaskToBack. The advice treats ctx_moveTaskToBack as the call to run,
     * and nonThrowing passes through unchanged.
     */
    private static final boolean moveTaskToBack_aroundBody332(ActivityGroup obj, boolean nonThrowing, JoinPoint aspectjInvocation_p0) {
        return obj.ctx_moveTaskToBack(nonThrowing);
    }

    /**
     * Same flow as the isVoiceInteraction advice, with nonThrowing forwarded to the body on every
     * path that runs it.
     */
    private static final Object moveTaskToBack_aroundBody333$advice(ActivityGroup obj, boolean nonThrowing, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Object result = null;
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(moveTaskToBack_aroundBody332(obj, nonThrowing, aspectjInvocation_p0));
            }
            String pluginName = annotation.plugin();
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (invocationHandler == null) {
            return Conversions.booleanObject(moveTaskToBack_aroundBody332(obj, nonThrowing, aspectjInvocation_p0));
        }

        invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(moveTaskToBack_aroundBody332(obj, nonThrowing, aspectjInvocation_p0));
        }
        // Phase 2 runs whether or not phase 1 let the body run, so an after step cannot tell from
        // this call alone if moveTaskToBack ran.
        invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Original body for navigateUpToFromChild. child and upIntent are forwarded as given,
     * including null.
     */
    private static final boolean navigateUpToFromChild_aroundBody388(ActivityGroup obj, android.app.Activity child, Intent upIntent, JoinPoint aspectjInvocation_p0) {
        return obj.ctx_navigateUpToFromChild(child, upIntent);
    }

    /**
     * Around advice for navigateUpToFromChild. On the handler path the result is null unless phase
     * 1 returns true.
     */
    private static final Object navigateUpToFromChild_aroundBody389$advice(ActivityGroup obj, android.app.Activity child, Intent upIntent, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Object result = null;
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(navigateUpToFromChild_aroundBody388(obj, child, upIntent, aspectjInvocation_p0));
            }
            String pluginName = annotation.plugin();
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (invocationHandler == null) {
            return Conversions.booleanObject(navigateUpToFromChild_aroundBody388(obj, child, upIntent, aspectjInvocation_p0));
        }

        invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(navigateUpToFromChild_aroundBody388(obj, child, upIntent, aspectjInvocation_p0));
        }
        invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Original body for navigateUpTo. upIntent is forwarded as given.
     */
    private static final boolean navigateUpTo_aroundBody386(ActivityGroup obj, Intent upIntent, JoinPoint aspectjInvocation_p0) {
        return obj.ctx_navigateUpTo(upIntent);
    }

    /**
     * Around advice for navigateUpTo, with the same three-phase flow and the same null result when
     * phase 1 declines.
     */
    private static final Object navigateUpTo_aroundBody387$advice(ActivityGroup obj, Intent upIntent, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Object result = null;
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(navigateUpTo_aroundBody386(obj, upIntent, aspectjInvocation_p0));
            }
            String pluginName = annotation.plugin();
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (invocationHandler == null) {
            return Conversions.booleanObject(navigateUpTo_aroundBody386(obj, upIntent, aspectjInvocation_p0));
        }

        invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(navigateUpTo_aroundBody386(obj, upIntent, aspectjInvocation_p0));
        }
        invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Original body for onActionModeFinished. mode is forwarded unchanged.
     */
    private static final void onActionModeFinished_aroundBody382(ActivityGroup obj, ActionMode mode, JoinPoint aspectjInvocation_p0) {
        obj.ctx_onActionModeFinished(mode);
    }

    /**
     * Void variant of the advice. It always returns null, so phase 1 only decides whether the body
     * runs, never what is returned.
     */
    private static final Object onActionModeFinished_aroundBody383$advice(ActivityGroup obj, ActionMode mode, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            // Early return keeps the unannotated path from reaching the handler lookup.
            if (annotation == null) {
                onActionModeFinished_aroundBody382(obj, mode, aspectjInvocation_p0);
                return null;
            }
            String pluginName = annotation.plugin();
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Unlike the boolean variants, both the direct and the phased path fall through to one
        // shared return null.
        if (invocationHandler == null) {
            onActionModeFinished_aroundBody382(obj, mode, aspectjInvocation_p0);
        } else {
            invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onActionModeFinished_aroundBody382(obj, mode, aspectjInvocation_p0);
            }
            invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Original body for onActionModeStarted. mode is forwarded unchanged.
     */
    private static final void onActionModeStarted_aroundBody380(ActivityGroup obj, ActionMode mode, JoinPoint aspectjInvocation_p0) {
        obj.ctx_onActionModeStarted(mode);
    }

    /**
     * Around advice for onActionModeStarted, with the same shape as the onActionModeFinished
     * advice.
     */
    private static final Object onActionModeStarted_aroundBody381$advice(ActivityGroup obj, ActionMode mode, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            if (annotation == null) {
                onActionModeStarted_aroundBody380(obj, mode, aspectjInvocation_p0);
                return null;
            }
            String pluginName = annotation.plugin();
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (invocationHandler == null) {
            onActionModeStarted_aroundBody380(obj, mode, aspectjInvocation_p0);
        } else {
            invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onActionModeStarted_aroundBody380(obj, mode, aspectjInvocation_p0);
            }
            invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Original body for onActivityReenter. resultCode and data are forwarded unchanged, with no
     * range check on resultCode.
     */
    private static final void onActivityReenter_aroundBody320(ActivityGroup obj, int resultCode, Intent data, JoinPoint aspectjInvocation_p0) {
        obj.ctx_onActivityReenter(resultCode, data);
    }

    /**
     * Around advice for onActivityReenter. When phase 1 returns false, the reenter callback is not
     * delivered to the body at all.
     */
    private static final Object onActivityReenter_aroundBody321$advice(ActivityGroup obj, int resultCode, Intent data, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            if (annotation == null) {
                onActivityReenter_aroundBody320(obj, resultCode, data, aspectjInvocation_p0);
                return null;
            }
            String pluginName = annotation.plugin();
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (invocationHandler == null) {
            onActivityReenter_aroundBody320(obj, resultCode, data, aspectjInvocation_p0);
        } else {
            invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onActivityReenter_aroundBody320(obj, resultCode, data, aspectjInvocation_p0);
            }
            invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Original body for onActivityResult. requestCode, resultCode and data reach it unchanged.
     */
    private static final void onActivityResult_aroundBody318(ActivityGroup obj, int requestCode, int resultCode, Intent data, JoinPoint aspectjInvocation_p0) {
        obj.ctx_onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Around advice for onActivityResult. A false from phase 1 drops this result for the body,
     * though phases 0 and 2 still see the same arguments.
     */
    private static final Object onActivityResult_aroundBody319$advice(ActivityGroup obj, int requestCode, int resultCode, Intent data, JoinPoint aspectjInvocation_p0, Plugin aspectjInvocation_objectInstance, AroundClosure aspectjInvocation_ctxSwitchDummy, JoinPoint aspectjInvocation_thisMethod) {
        Signature signature = aspectjInvocation_thisMethod.getSignature();
        Method method = aspectjInvocation_objectInstance.getMethod(signature);
        Object target = aspectjInvocation_thisMethod.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = aspectjInvocation_objectInstance.getAnnotation(signature);
            if (annotation == null) {
                onActivityResult_aroundBody318(obj, requestCode, resultCode, data, aspectjInvocation_p0);
                return null;
            }
            String pluginName = annotation.plugin();
            aspectjInvocation_objectInstance.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (invocationHandler == null) {
            onActivityResult_aroundBody318(obj, requestCode, resultCode, data, aspectjInvocation_p0);
        } else {
            invocationHandler.invoke(0, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onActivityResult_aroundBody318(obj, requestCode, resultCode, data, aspectjInvocation_p0);
            }
            invocationHandler.invoke(2, target, method, aspectjInvocation_thisMethod.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Original body for onApplyThemeResource. theme, resid and first are forwarded unchanged.
     */
    private static final void onApplyThemeResource_aroundBody228(ActivityGroup obj, Resources.Theme theme, int resid, boolean first, JoinPoint aspectjInvocation_p0) {
        obj.ctx_onApplyThemeResource(theme, resid, first);
    }
}
