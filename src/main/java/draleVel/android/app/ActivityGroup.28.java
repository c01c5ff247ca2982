package draleVel.android.app;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.UserHandle;
import android.util.Log;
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
 * Activity group whose calls go through CtxInvocationHandler phases. Each aroundBody method makes
 * the real call through a ctx_ method, and each matching advice method decides around it.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

    /**
     * The advice methods below do not read this field. They fetch the handler through Plugin's
     * getHandler dispatch, keyed by plugin id.
     */
    public CtxInvocationHandler handler;

    // Handler phases: 0 before the call, 1 decides whether the original body runs, 2 after the call.
    private static final Object registerForContextMenu_aroundBody195$advice(ActivityGroup instance, View view, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        String jpid;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                // This returns before setHandler, so no handler is installed for a signature
                // without the annotation.
                registerForContextMenu_aroundBody194(instance, view, joinPoint);
                return null;
            }
            jpid = annot.plugin();
            // setHandler must come before getHandler, which looks up the handler by the same jpid
            // on the same object. getHandler can still return null, and then the body runs with no
            // phases.
            plugin.setHandler(jpid,onThis, annot);
            // Casting onThis to ObjectContext throws ClassCastException if the join point's this
            // is not an ObjectContext. For this class it is, since ActivityGroup implements
            // ObjectContext.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            // The new error carries only this fixed message. The caught error is not chained as
            // its cause, so the log line above is the only place the signature is recorded.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Without a handler the body runs directly and no phase is invoked.
        if (handler==null) {
            registerForContextMenu_aroundBody194(instance, view, joinPoint);
        }
        else {
            // The return value of phase 0 is ignored. It can affect the call only by side effect
            // or by throwing, and a throw skips the body and the later phases.
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            // Phase 1 must return a Boolean. The cast and unboxing throw ClassCastException for
            // any other type and NullPointerException for null, and then neither the body nor
            // phase 2 runs.
            if (((Boolean) okContinue).booleanValue()) {
                registerForContextMenu_aroundBody194(instance, view, joinPoint);
            }

            // Phase 2 runs whether or not phase 1 let the body run. It does not run if the body
            // throws, because nothing here catches the body's exceptions.
            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        // A void call always yields null, whether or not the body ran.
        return null;
    }

    /**
     * Body for the two-argument registerReceiver. The Intent from ctx_registerReceiver is passed
     * back unchanged to the advice.
     */
    private static final Intent registerReceiver_aroundBody526(ActivityGroup instance, BroadcastReceiver receiver, IntentFilter filter, JoinPoint joinPoint) {
        return instance.ctx_registerReceiver(receiver, filter);
    }

    /**
     * Wrapper for the two-argument registerReceiver. It returns the body's Intent, or null when
     * phase 1 refuses.
     */
    private static final Object registerReceiver_aroundBody527$advice(ActivityGroup instance, BroadcastReceiver receiver, IntentFilter filter, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        Object resultval;
        String jpid;
        // Starting at null means a call that phase 1 refuses returns null.
        resultval = null;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                return registerReceiver_aroundBody526(instance, receiver, filter, joinPoint);
            }
            jpid = annot.plugin();
            plugin.setHandler(jpid,onThis, annot);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler==null) {
            resultval = registerReceiver_aroundBody526(instance, receiver, filter, joinPoint);
        }
        else {
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            // When phase 1 returns false, no receiver is registered and resultval keeps its
            // initial null, so the caller gets null instead of an Intent.
            if (((Boolean) okContinue).booleanValue()) {
                resultval = registerReceiver_aroundBody526(instance, receiver, filter, joinPoint);
            }

            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        return resultval;
    }

    /**
     * Body for the four-argument registerReceiver. broadcastPermission and scheduler are forwarded
     * to ctx_registerReceiver as given.
     */
    private static final Intent registerReceiver_aroundBody528(ActivityGroup instance, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, JoinPoint joinPoint) {
        return instance.ctx_registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    /**
     * Wrapper for the four-argument registerReceiver. It follows the same phase order as the
     * two-argument form and returns null when phase 1 refuses.
     */
    private static final Object registerReceiver_aroundBody529$advice(ActivityGroup instance, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        Object resultval;
        String jpid;
        resultval = null;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                return registerReceiver_aroundBody528(instance, receiver, filter, broadcastPermission, scheduler, joinPoint);
            }
            jpid = annot.plugin();
            plugin.setHandler(jpid,onThis, annot);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler==null) {
            resultval = registerReceiver_aroundBody528(instance, receiver, filter, broadcastPermission, scheduler, joinPoint);
        }
        else {
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            if (((Boolean) okContinue).booleanValue()) {
                resultval = registerReceiver_aroundBody528(instance, receiver, filter, broadcastPermission, scheduler, joinPoint);
            }

            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        return resultval;
    }

    private static final boolean releaseInstance_aroundBody316(ActivityGroup instance, JoinPoint joinPoint) {
        return instance.ctx_releaseInstance();
    }

    /**
     * Wrapper for releaseInstance. The boolean from the body is returned boxed.
     */
    private static final Object releaseInstance_aroundBody317$advice(ActivityGroup instance, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        Object resultval;
        String jpid;
        resultval = null;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                // Conversions.booleanObject boxes the primitive result because the advice returns
                // Object. Every path that runs the body boxes it the same way.
                return Conversions.booleanObject(releaseInstance_aroundBody316(instance, joinPoint));
            }
            jpid = annot.plugin();
            plugin.setHandler(jpid,onThis, annot);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler==null) {
            resultval = Conversions.booleanObject(releaseInstance_aroundBody316(instance, joinPoint));
        }
        else {
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            // If phase 1 refuses, resultval stays null, so the caller receives null rather than a
            // boxed true or false.
            if (((Boolean) okContinue).booleanValue()) {
                resultval = Conversions.booleanObject(releaseInstance_aroundBody316(instance, joinPoint));
            }

            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        return resultval;
    }

    private static final void removeStickyBroadcastAsUser_aroundBody524(ActivityGroup instance, Intent intent, UserHandle user, JoinPoint joinPoint) {
        instance.ctx_removeStickyBroadcastAsUser(intent, user);
    }

    /**
     * Wrapper for removeStickyBroadcastAsUser. Both intent and user reach the body only when there
     * is no handler or phase 1 returns true.
     */
    private static final Object removeStickyBroadcastAsUser_aroundBody525$advice(ActivityGroup instance, Intent intent, UserHandle user, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        String jpid;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                removeStickyBroadcastAsUser_aroundBody524(instance, intent, user, joinPoint);
                return null;
            }
            jpid = annot.plugin();
            plugin.setHandler(jpid,onThis, annot);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler==null) {
            removeStickyBroadcastAsUser_aroundBody524(instance, intent, user, joinPoint);
        }
        else {
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            if (((Boolean) okContinue).booleanValue()) {
                removeStickyBroadcastAsUser_aroundBody524(instance, intent, user, joinPoint);
            }

            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        return null;
    }

    private static final void removeStickyBroadcast_aroundBody518(ActivityGroup instance, Intent intent, JoinPoint joinPoint) {
        instance.ctx_removeStickyBroadcast(intent);
    }

    /**
     * Wrapper for removeStickyBroadcast. When phase 1 returns false, the sticky broadcast is left
     * in place and phases 0 and 2 still run.
     */
    private static final Object removeStickyBroadcast_aroundBody519$advice(ActivityGroup instance, Intent intent, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        String jpid;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                removeStickyBroadcast_aroundBody518(instance, intent, joinPoint);
                return null;
            }
            jpid = annot.plugin();
            plugin.setHandler(jpid,onThis, annot);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler==null) {
            removeStickyBroadcast_aroundBody518(instance, intent, joinPoint);
        }
        else {
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            if (((Boolean) okContinue).booleanValue()) {
                removeStickyBroadcast_aroundBody518(instance, intent, joinPoint);
            }

            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        return null;
    }

    private static final void reportFullyDrawn_aroundBody70(ActivityGroup instance, JoinPoint joinPoint) {
        instance.ctx_reportFullyDrawn();
    }

    /**
     * Wrapper for reportFullyDrawn. A false from phase 1 means ctx_reportFullyDrawn is never
     * called for this invocation.
     */
    private static final Object reportFullyDrawn_aroundBody71$advice(ActivityGroup instance, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        String jpid;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                reportFullyDrawn_aroundBody70(instance, joinPoint);
                return null;
            }
            jpid = annot.plugin();
            plugin.setHandler(jpid,onThis, annot);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler==null) {
            reportFullyDrawn_aroundBody70(instance, joinPoint);
        }
        else {
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            if (((Boolean) okContinue).booleanValue()) {
                reportFullyDrawn_aroundBody70(instance, joinPoint);
            }

            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        return null;
    }

    private static final boolean requestVisibleBehind_aroundBody364(ActivityGroup instance, boolean visible, JoinPoint joinPoint) {
        return instance.ctx_requestVisibleBehind(visible);
    }

    /**
     * Wrapper for requestVisibleBehind. The visible flag is passed unchanged to the body.
     */
    private static final Object requestVisibleBehind_aroundBody365$advice(ActivityGroup instance, boolean visible, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        Object resultval;
        String jpid;
        resultval = null;
        Signature sig = thisJoinPoint.getSignature();
        Method jm = plugin.getMethod(sig);
        Object onThis = thisJoinPoint.getThis();
        try{
            CtxPluginAnnotation annot = plugin.getAnnotation(sig);
            if (annot == null) {// no annotation: run the original body
                return Conversions.booleanObject(requestVisibleBehind_aroundBody364(instance, visible, joinPoint));
            }
            jpid = annot.plugin();
            plugin.setHandler(jpid,onThis, annot);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) onThis, jpid);
        }
        catch (IncompatibleClassChangeError icce){
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler==null) {
            resultval = Conversions.booleanObject(requestVisibleBehind_aroundBody364(instance, visible, joinPoint));
        }
        else {
            handler.invoke(0,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));

            Object okContinue = handler.invoke(1,onThis,jm, thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
            // As with releaseInstance, a refusal in phase 1 leaves resultval null instead of a
            // boxed boolean.
            if (((Boolean) okContinue).booleanValue()) {
                resultval = Conversions.booleanObject(requestVisibleBehind_aroundBody364(instance, visible, joinPoint));
            }

            handler.invoke(2,onThis,jm,thisJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) onThis));
        }

        return resultval;
    }

    /**
     * Forwards uri and modeFlags to ctx_revokeUriPermission. modeFlags is not checked or altered
     * here.
     */
    private static final void revokeUriPermission_aroundBody560(ActivityGroup instance, Uri uri, int modeFlags, JoinPoint joinPoint) {
        instance.ctx_revokeUriPermission(uri, modeFlags);
    }

}
