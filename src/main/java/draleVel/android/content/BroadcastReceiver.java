/*
 * Routes each broadcast through a plugin handler before the app's receiver code sees it. A join
 * point describing onReceive is built once. Each onReceive call wraps its arguments in a new join
 * point and passes them to a static advice method. That method looks up the plugin annotation and
 * handler, and calls ctx_onReceive directly when either one is missing. The handler state lives in
 * three public fields that the constructor initialises through Plugin.
 */
package draleVel.android.content;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Woven stand-in for android.content.BroadcastReceiver. onReceive passes through the CtxReceiver
 * plugin phases and then calls ctx_onReceive, which app receivers implement in place of onReceive.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxReceiver")
public abstract class BroadcastReceiver extends android.content.BroadcastReceiver implements ObjectContext {

    /**
     * These fields are public because Plugin reaches them through the ObjectContext accessors
     * below.
     */
    public CtxInvocationHandler handler;
    public Object ctxLock;
    public Object obj;

    /**
     * Built once in the static block and shared by every instance. Its signature is what the
     * advice uses to look up the Method and the annotation.
     */
    private static JoinPoint.StaticPart onReceiveJp;

    static {
        Factory factory = new Factory("BroadcastReceiver.java", BroadcastReceiver.class);
        // Describes a public ("1") method execution of onReceive with two named Context and Intent
        // parameters, no declared exceptions and a void return.
        onReceiveJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onReceive",
                        "draleVel.android.content.BroadcastReceiver",
                        "android.content.Context:android.content.Intent",
                        "arg0:arg1",
                        "",
                        "void"), 0);
    }

    /**
     * Runs the three Plugin field initialisers, so handler, obj and ctxLock are set before
     * onReceive can use them.
     */
    public BroadcastReceiver() {
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Runs at most once per broadcast. It runs directly when no annotation or handler is found,
     * and otherwise only when phase 1 returns true.
     */
    public abstract void ctx_onReceive(Context context, Intent intent);

    @Override
    @InterceptMethod(wrap = true)
    public void onReceive(Context context, Intent intent) {
        // This receiver is both this and target of the join point, so the advice's target is
        // always the receiver itself.
        JoinPoint tjp = Factory.makeJP(onReceiveJp, this, this, context, intent);
        onReceivePluginAdvice(this, context, intent, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Phase 0 runs before, phase 1 decides whether ctx_onReceive runs, phase 2 runs after.
     */
    private static Object onReceivePluginAdvice(BroadcastReceiver receiver, Context context, Intent intent,
                                                JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            // With no annotation for the signature, the broadcast goes straight to ctx_onReceive
            // and no handler phase runs.
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                receiver.ctx_onReceive(context, intent);
                return null;
            }
            String pluginName = annotation.plugin();
            // Registers a handler for this plugin name on the receiver, then reads back whatever
            // handler the receiver now holds for that name.
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A null handler after registration falls back to plain delivery, the same as a missing
        // annotation.
        if (handler == null) {
            receiver.ctx_onReceive(context, intent);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The phase 1 result is cast to Boolean. A null or non-Boolean result throws here, before
        // phase 2 runs.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            receiver.ctx_onReceive(context, intent);
        }
        // Phase 2 runs whether or not phase 1 let ctx_onReceive run, but not if ctx_onReceive
        // threw.
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * This method and the other three ObjectContext methods below keep no state of their own. Each
     * passes this receiver to Plugin's implementation.
     */
    @Override
    public void setHandler(String plugin, CtxInvocationHandler handler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, handler);
    }

    @Override
    public CtxInvocationHandler getHandler(String plugin) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);
    }

    @Override
    public void setContext(Object obj) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, obj);
    }

    @Override
    public Object getContext_2() {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    /**
     * The six field accessors below read and write handler, ctxLock and obj as plain field
     * accesses, with no locking.
     */
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return this.ctxLock;
    }

    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return this.handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return this.obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
        this.obj = obj;
    }
}
