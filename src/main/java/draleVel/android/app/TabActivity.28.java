package draleVel.android.app;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Each start call on this activity goes through an around advice below. A ..._aroundBodyN method
 * performs the actual call, and its $advice method decides whether it runs and with which intent.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends
        android.app.TabActivity implements ObjectContext {

    public CtxInvocationHandler handler;

    /**
     * Advice around startActivityFromFragment: resolves the intent through the application chooser
     * and either starts the replacement or hands the original intent to the aspect's post-processing.
     */
    private static final Object startActivityFromFragment_aroundBody257$advice(TabActivity self, Fragment fragment,
            Intent intent, int requestCode, Bundle options, JoinPoint joinPoint, StartActivityAspect aspect,
            Fragment adviceFragment, Intent adviceIntent, int adviceRequestCode, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // The increment sits before the try and the decrement in the finally, so the counter
        // returns to its prior value even when the resolver, the start or postProcess throws.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context activity = (Context) thisJoinPoint.getThis();
            // The resolver sees the original fragment and intent. A non-null result is started in
            // place of the caller's intent. Null hands the original intent to the aspect instead.
            Intent replaceIntent = CtxApplicationChooser.intentResolver(activity, adviceFragment, adviceIntent);
            if (replaceIntent != null) {
                // This logs the original intent, while the startActivity advice logs the
                // replacement.
                Log.i("MDX-Activity", "startActivityFromFragment: " + adviceIntent.toString());
                // The component is recorded before the start call, so it is set even if that call
                // throws.
                Utils.setComponentNameStarted(replaceIntent.getComponent());
                String packageName = activity.getPackageName();
                // Every intent that leaves this advice carries the caller's own package name under
                // "MDX-PackageName".
                replaceIntent.putExtra("MDX-PackageName", packageName);
                // Only the intent is swapped. The fragment and request code come from the advice
                // arguments, and options are passed through from the join point unchanged.
                startActivityFromFragment_aroundBody256(self, adviceFragment, replaceIntent, adviceRequestCode,
                        options, joinPoint);
            } else {
                // A null original intent skips the extra but still reaches postProcess.
                if (adviceIntent != null) {
                    String packageName = activity.getPackageName();
                    adviceIntent.putExtra("MDX-PackageName", packageName);
                }
                // The cast holds because getThis() is this TabActivity. postProcess, not this
                // advice, decides whether the original intent is started.
                aspect.postProcess(adviceIntent, (android.app.Activity) activity, adviceFragment, adviceRequestCode);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        // The wrapped call returns nothing, so the advice always returns null.
        return null;
    }

    private static final void startActivity_aroundBody244(TabActivity self, Intent intent, JoinPoint joinPoint) {
        // This calls the superclass method directly, so the start does not pass through this
        // advice again.
        self.super$startActivity(intent);
    }

    /**
     * Advice around startActivity: only a resolved replacement intent is started.
     */
    private static final Object startActivity_aroundBody245$advice(TabActivity self, Intent intent,
            JoinPoint joinPoint, StartActivityAspect aspect, Intent adviceIntent, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context activity = (Context) thisJoinPoint.getThis();
            // No fragment is passed, unlike the fragment variant.
            Intent replaceIntent = CtxApplicationChooser.intentResolver(activity, null, adviceIntent);
            // A null result drops the start. Here there is no postProcess fallback, so nothing is
            // started and nothing is reported.
            if (replaceIntent != null) {
                Log.i("MDX-Activity", "startActivity: " + replaceIntent.toString());
                Utils.setComponentNameStarted(replaceIntent.getComponent());
                String packageName = activity.getPackageName();
                replaceIntent.putExtra("MDX-PackageName", packageName);
                startActivity_aroundBody244(self, replaceIntent, joinPoint);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    private static final boolean startInstrumentation_aroundBody514(TabActivity self, ComponentName className,
            String profileFile, Bundle arguments, JoinPoint joinPoint) {
        // This forwards to ctx_startInstrumentation with the arguments unchanged and without the
        // plugin handler.
        return self.ctx_startInstrumentation(className, profileFile, arguments);
    }

    /**
     * Plugin advice around startInstrumentation.
     */
    private static final Object startInstrumentation_aroundBody515$advice(TabActivity self, ComponentName className,
            String profileFile, Bundle arguments, JoinPoint joinPoint, Plugin aspectInstance,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // This stays null when a handler is bound and declines the call in phase 1.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        // The method and signature are resolved outside the try, so an
        // IncompatibleClassChangeError from them is not logged here.
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            // Without an annotation for this signature no handler is consulted and the call goes
            // straight through.
            if (pluginAnnotation == null) {
                // no pointcut specified
                return Conversions.booleanObject(startInstrumentation_aroundBody514(self, className, profileFile,
                        arguments, joinPoint));
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            // This can still be null after setHandler, and then the call runs unwrapped.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            // The error is rethrown with a fixed message. The log line above is the only place
            // that names the failing signature.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            result = Conversions.booleanObject(startInstrumentation_aroundBody514(self, className, profileFile,
                    arguments, joinPoint));
        } else {
            // Handler phases run in a fixed order: 0 before the call, 1 to decide whether to call,
            // 2 after. Each phase gets the same argument array and context.
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // Phase 1 must return a non-null Boolean. A null result throws NullPointerException on
            // unboxing, and phase 2 then does not run.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                result = Conversions.booleanObject(startInstrumentation_aroundBody514(self, className, profileFile,
                        arguments, joinPoint));
            }
            // Phase 2 runs whether or not the call was made, but not if an earlier phase or the
            // call itself throws.
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return result;
    }

    private static final void startIntentSenderForResult_aroundBody240(TabActivity self, IntentSender intent,
            int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint)
            throws IntentSender.SendIntentException {
        self.ctx_startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    /**
     * Plugin advice around startIntentSenderForResult.
     */
    private static final Object startIntentSenderForResult_aroundBody241$advice(TabActivity self,
            IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, JoinPoint joinPoint, Plugin aspectInstance, AroundClosure closure,
            JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            if (pluginAnnotation == null) {
                // no pointcut specified
                startIntentSenderForResult_aroundBody240(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
                // The wrapped call is void, so the advice returns null on every path.
                return null;
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Same phase order as the startInstrumentation advice: 0, then 1 deciding the call, then
        // 2. No result is kept.
        if (handler == null) {
            startIntentSenderForResult_aroundBody240(self, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                    extraFlags, joinPoint);
        } else {
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // A null from phase 1 throws on unboxing, and the call and phase 2 are then skipped.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                startIntentSenderForResult_aroundBody240(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
            }
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return null;
    }

    private static final void startIntentSenderForResult_aroundBody242(TabActivity self, IntentSender intent,
            int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options,
            JoinPoint joinPoint) throws IntentSender.SendIntentException {
        self.ctx_startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags,
                options);
    }

    /**
     * Plugin advice around startIntentSenderForResult with options.
     */
    private static final Object startIntentSenderForResult_aroundBody243$advice(TabActivity self,
            IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, Bundle options, JoinPoint joinPoint, Plugin aspectInstance, AroundClosure closure,
            JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            if (pluginAnnotation == null) {
                // no pointcut specified
                startIntentSenderForResult_aroundBody242(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, options, joinPoint);
                return null;
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler bound, the options variant also runs the call directly.
        if (handler == null) {
            startIntentSenderForResult_aroundBody242(self, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                    extraFlags, options, joinPoint);
        } else {
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // Phase 1 must return a non-null Boolean, or the unboxing throws before the call and
            // phase 2.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                startIntentSenderForResult_aroundBody242(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, options, joinPoint);
            }
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return null;
    }

    private static final void startIntentSenderFromChild_aroundBody258(TabActivity self,
            android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, JoinPoint joinPoint) throws IntentSender.SendIntentException {
        // This forwards to ctx_startIntentSenderFromChild with the child activity and flags
        // unchanged.
        self.ctx_startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags);
    }

    /**
     * Plugin advice around startIntentSenderFromChild.
     */
    private static final Object startIntentSenderFromChild_aroundBody259$advice(TabActivity self,
            android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, JoinPoint joinPoint, Plugin aspectInstance, AroundClosure closure,
            JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            if (pluginAnnotation == null) {
                // no pointcut specified
                startIntentSenderFromChild_aroundBody258(self, child, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
                return null;
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler bound, the child's request goes straight through.
        if (handler == null) {
            startIntentSenderFromChild_aroundBody258(self, child, intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, joinPoint);
        } else {
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // Phase 1 decides whether the child's request runs. A null result throws on unboxing.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                startIntentSenderFromChild_aroundBody258(self, child, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
            }
            // Phase 2 runs even when phase 1 declined the call.
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return null;
    }

    private static final void startIntentSenderFromChild_aroundBody260(TabActivity self,
            android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint)
            throws IntentSender.SendIntentException {
        // The options variant forwards the same arguments plus options to
        // ctx_startIntentSenderFromChild.
        self.ctx_startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags, options);
    }
}
