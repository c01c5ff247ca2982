package draleVel.android.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/*
 * Aspect advice wrappers and body helpers for the sticky broadcast, action bar and content view hooks.
 * Each advice asks the plugin handler three times (phase 0, 1 and 2); the original call runs only
 * when phase 1 answers true, or when no annotation or handler is present.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    /**
     * None of the static advice methods here read this field; each fetches its handler through
     * getHandler(plugName).
     */
    public CtxInvocationHandler handler;

    /**
     * Advice for sendStickyBroadcastAsUser. It always returns null, which fits the void call it
     * wraps. proceed and thisJoinPoint are unused, and every path that makes the original call
     * goes through sendStickyBroadcastAsUser_aroundBody520.
     */
    private static final /* synthetic */ Object sendStickyBroadcastAsUser_aroundBody521$advice(ActivityGroup activityGroup, Intent intent, UserHandle userHandle, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            // No annotation on the signature means no plugin applies, so the original call runs
            // directly and no handler is set up.
            if (ctxAnnotation == null) {
                sendStickyBroadcastAsUser_aroundBody520(activityGroup, intent, userHandle, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            // setHandler must run before getHandler so the lookup below can find a handler under
            // this plugin name. The cast relies on the join point's this being an ObjectContext,
            // which this class implements.
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            // The log line keeps the signature, while the thrown error carries only this fixed
            // message and not the caught one.
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        // With no handler for the plugin name, the call goes ahead without any phase running.
        if (handler == null) {
            sendStickyBroadcastAsUser_aroundBody520(activityGroup, intent, userHandle, proceed);
            return null;
        }
        // The handler gets joinPoint.getArgs(), but the original call below uses this method's own
        // parameters, so writes the handler makes into that array never reach the original call.
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        // Phase 1 must return a Boolean. A null reply fails on unboxing with a
        // NullPointerException, and any other type fails the cast. Either way this happens before
        // the original call and before phase 2.
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            sendStickyBroadcastAsUser_aroundBody520(activityGroup, intent, userHandle, proceed);
        }
        // Phase 2 runs whether or not the original call ran. The replies from phase 0 and phase 2
        // are discarded.
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for sendStickyOrderedBroadcastAsUser: passes all seven arguments unchanged to
     * ctx_sendStickyOrderedBroadcastAsUser and never uses proceed.
     */
    private static final /* synthetic */ void sendStickyOrderedBroadcastAsUser_aroundBody522(ActivityGroup activityGroup, Intent intent, UserHandle userHandle, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint proceed) {
        activityGroup.ctx_sendStickyOrderedBroadcastAsUser(intent, userHandle, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    /**
     * Same three-phase flow as the sendStickyBroadcastAsUser advice. initialCode, initialData and
     * initialExtras reach the body helper exactly as received, on every path that runs it.
     */
    private static final /* synthetic */ Object sendStickyOrderedBroadcastAsUser_aroundBody523$advice(ActivityGroup activityGroup, Intent intent, UserHandle userHandle, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            if (ctxAnnotation == null) {
                sendStickyOrderedBroadcastAsUser_aroundBody522(activityGroup, intent, userHandle, resultReceiver, scheduler, initialCode, initialData, initialExtras, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        if (handler == null) {
            sendStickyOrderedBroadcastAsUser_aroundBody522(activityGroup, intent, userHandle, resultReceiver, scheduler, initialCode, initialData, initialExtras, proceed);
            return null;
        }
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            sendStickyOrderedBroadcastAsUser_aroundBody522(activityGroup, intent, userHandle, resultReceiver, scheduler, initialCode, initialData, initialExtras, proceed);
        }
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for sendStickyBroadcast: forwards the intent to ctx_sendStickyBroadcast and ignores
     * proceed.
     */
    private static final /* synthetic */ void sendStickyBroadcast_aroundBody514(ActivityGroup activityGroup, Intent intent, JoinPoint proceed) {
        activityGroup.ctx_sendStickyBroadcast(intent);
    }

    /**
     * Advice for sendStickyBroadcast with the same three-phase flow. It returns null on every
     * path, including when phase 1 suppresses the broadcast.
     */
    private static final /* synthetic */ Object sendStickyBroadcast_aroundBody515$advice(ActivityGroup activityGroup, Intent intent, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            if (ctxAnnotation == null) {
                sendStickyBroadcast_aroundBody514(activityGroup, intent, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        if (handler == null) {
            sendStickyBroadcast_aroundBody514(activityGroup, intent, proceed);
            return null;
        }
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            sendStickyBroadcast_aroundBody514(activityGroup, intent, proceed);
        }
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for sendStickyOrderedBroadcast: forwards all six arguments to
     * ctx_sendStickyOrderedBroadcast and ignores proceed.
     */
    private static final /* synthetic */ void sendStickyOrderedBroadcast_aroundBody516(ActivityGroup activityGroup, Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint proceed) {
        activityGroup.ctx_sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    /**
     * Advice for sendStickyOrderedBroadcast. When phase 1 answers false, nothing reaches
     * resultReceiver through this path.
     */
    private static final /* synthetic */ Object sendStickyOrderedBroadcast_aroundBody517$advice(ActivityGroup activityGroup, Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            if (ctxAnnotation == null) {
                sendStickyOrderedBroadcast_aroundBody516(activityGroup, intent, resultReceiver, scheduler, initialCode, initialData, initialExtras, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        if (handler == null) {
            sendStickyOrderedBroadcast_aroundBody516(activityGroup, intent, resultReceiver, scheduler, initialCode, initialData, initialExtras, proceed);
            return null;
        }
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            sendStickyOrderedBroadcast_aroundBody516(activityGroup, intent, resultReceiver, scheduler, initialCode, initialData, initialExtras, proceed);
        }
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for setActionBar: forwards the toolbar to ctx_setActionBar.
     */
    private static final /* synthetic */ void setActionBar_aroundBody96(ActivityGroup activityGroup, Toolbar toolbar, JoinPoint proceed) {
        activityGroup.ctx_setActionBar(toolbar);
    }

    /**
     * Advice for setActionBar. If phase 1 answers false, the toolbar is not applied, but phase 2
     * still runs.
     */
    private static final /* synthetic */ Object setActionBar_aroundBody97$advice(ActivityGroup activityGroup, Toolbar toolbar, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            if (ctxAnnotation == null) {
                setActionBar_aroundBody96(activityGroup, toolbar, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        if (handler == null) {
            setActionBar_aroundBody96(activityGroup, toolbar, proceed);
            return null;
        }
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            setActionBar_aroundBody96(activityGroup, toolbar, proceed);
        }
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for setContentTransitionManager: forwards to ctx_setContentTransitionManager.
     */
    private static final /* synthetic */ void setContentTransitionManager_aroundBody108(ActivityGroup activityGroup, TransitionManager transitionManager, JoinPoint proceed) {
        activityGroup.ctx_setContentTransitionManager(transitionManager);
    }

    /**
     * Advice for setContentTransitionManager. It follows the same null-annotation, null-handler
     * and phase rules as the broadcast advice.
     */
    private static final /* synthetic */ Object setContentTransitionManager_aroundBody109$advice(ActivityGroup activityGroup, TransitionManager transitionManager, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            if (ctxAnnotation == null) {
                setContentTransitionManager_aroundBody108(activityGroup, transitionManager, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        if (handler == null) {
            setContentTransitionManager_aroundBody108(activityGroup, transitionManager, proceed);
            return null;
        }
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            setContentTransitionManager_aroundBody108(activityGroup, transitionManager, proceed);
        }
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for the single-view setContentView overload: forwards the view to ctx_setContentView.
     */
    private static final /* synthetic */ void setContentView_aroundBody100(ActivityGroup activityGroup, View view, JoinPoint proceed) {
        activityGroup.ctx_setContentView(view);
    }

    /**
     * Advice for setContentView(View). When phase 1 answers false, the content view stays as it
     * was.
     */
    private static final /* synthetic */ Object setContentView_aroundBody101$advice(ActivityGroup activityGroup, View view, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            if (ctxAnnotation == null) {
                setContentView_aroundBody100(activityGroup, view, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        if (handler == null) {
            setContentView_aroundBody100(activityGroup, view, proceed);
            return null;
        }
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            setContentView_aroundBody100(activityGroup, view, proceed);
        }
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for setContentView with layout params: forwards both the view and layoutParams to
     * ctx_setContentView.
     */
    private static final /* synthetic */ void setContentView_aroundBody102(ActivityGroup activityGroup, View view, ViewGroup.LayoutParams layoutParams, JoinPoint proceed) {
        activityGroup.ctx_setContentView(view, layoutParams);
    }

    /**
     * Advice for setContentView(View, LayoutParams). The handler sees both arguments through the
     * join point, and the original call gets them from the parameters.
     */
    private static final /* synthetic */ Object setContentView_aroundBody103$advice(ActivityGroup activityGroup, View view, ViewGroup.LayoutParams layoutParams, JoinPoint proceed, Plugin aspect, AroundClosure thisJoinPoint, JoinPoint joinPoint) {
        Signature sig = joinPoint.getSignature();
        Method mthd = aspect.getMethod(sig);
        Object target = joinPoint.getThis();
        ObjectContext ctxTarget;
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
            if (ctxAnnotation == null) {
                setContentView_aroundBody102(activityGroup, view, layoutParams, proceed);
                return null;
            }
            String plugName = ctxAnnotation.plugin();
            aspect.setHandler(plugName, target, ctxAnnotation);
            ctxTarget = (ObjectContext) target;
            handler = ctxTarget.getHandler(plugName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            IncompatibleClassChangeError out = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw out;
        }
        if (handler == null) {
            setContentView_aroundBody102(activityGroup, view, layoutParams, proceed);
            return null;
        }
        handler.invoke(0, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        boolean shouldOverride = ((Boolean) handler.invoke(1, target, mthd, joinPoint.getArgs(), ctxTarget.getContext())).booleanValue();
        if (shouldOverride) {
            setContentView_aroundBody102(activityGroup, view, layoutParams, proceed);
        }
        handler.invoke(2, target, mthd, joinPoint.getArgs(), ctxTarget.getContext());
        return null;
    }

    /**
     * Body for the layout resource overload: forwards layoutResID unchanged to ctx_setContentView
     * and ignores proceed.
     */
    private static final /* synthetic */ void setContentView_aroundBody98(ActivityGroup activityGroup, int layoutResID, JoinPoint proceed) {
        activityGroup.ctx_setContentView(layoutResID);
    }
}
