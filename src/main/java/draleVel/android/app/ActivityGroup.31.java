package draleVel.android.app;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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

/**
 * ActivityGroup whose start calls go through plugin handlers. startActivityForResult and
 * startActivityFromFragment also go through intent resolution. Implementing ObjectContext lets the
 * plugin advice cast the target and fetch its handler and context.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    public CtxInvocationHandler handler;

    /**
     * Start-activity advice for startActivityForResult: resolves the intent through
     * the application chooser and either launches the resolved intent or hands the
     * original one to the aspect's post-processing.
     */
    private static final Object startActivityForResult_aroundBody235$advice(ActivityGroup group, Intent intent,
            int requestCode, JoinPoint joinPoint, StartActivityAspect aspect, Intent adviceIntent,
            int adviceRequestCode, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // Raised for the whole advice and lowered in the outer finally. Any start call made from
        // inside it, by the chooser, the logger or postProcess, sees the counter as valid and goes
        // straight to the body instead of re-entering this advice. Each inner inc/dec pair is
        // closed by its own finally, so an exception leaves the counter where it started.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Object target;
            try {
                target = adviceJoinPoint.getThis();
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            // The join point's target is used as the Context for resolving and for the package
            // name, so it must be a Context or this cast throws.
            Context context = (Context) target;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Intent resolvedIntent;
            try {
                // A null fragment is passed because this overload starts from the activity itself.
                resolvedIntent = CtxApplicationChooser.intentResolver(context, null, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            // A null result sends the caller's own intent to postProcess instead, and this advice
            // then never calls the body itself.
            if (resolvedIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder builder;
                try {
                    builder = new StringBuilder("startActivityForResult: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String intentText;
                try {
                    // The log line shows the resolved intent.
                    intentText = resolvedIntent.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder appended;
                try {
                    appended = builder.append(intentText);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String message;
                try {
                    message = appended.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", message);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                ComponentName component;
                try {
                    component = resolvedIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Records the launched component before the launch call. A null component from
                    // an implicit resolved intent is passed on as is.
                    Utils.setComponentNameStarted(component);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                Bundle extras;
                try {
                    // Extras are read from the caller's intent, but the package name is written
                    // into the resolved intent. It is added only when the caller supplied at least
                    // one extra, so an intent without extras is launched untagged.
                    extras = adviceIntent.getExtras();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                if (extras != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    boolean empty;
                    try {
                        empty = extras.isEmpty();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    if (!empty) {
                        StartActivityAspect.ajc$cflowCounter$0.inc();
                        String packageName;
                        try {
                            packageName = context.getPackageName();
                        } finally {
                            StartActivityAspect.ajc$cflowCounter$0.dec();
                        }
                        StartActivityAspect.ajc$cflowCounter$0.inc();
                        try {
                            resolvedIntent.putExtra("MDX-PackageName", packageName);
                        } finally {
                            StartActivityAspect.ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Launches the resolved intent, not the caller's, with the bound request code.
                startActivityForResult_aroundBody234(group, resolvedIntent, adviceRequestCode, joinPoint);
            } else {
                // A null intent gets no tag, but postProcess is still called with it.
                if (adviceIntent != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    Bundle extras;
                    try {
                        extras = adviceIntent.getExtras();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    if (extras != null) {
                        StartActivityAspect.ajc$cflowCounter$0.inc();
                        boolean empty;
                        try {
                            empty = extras.isEmpty();
                        } finally {
                            StartActivityAspect.ajc$cflowCounter$0.dec();
                        }
                        if (!empty) {
                            StartActivityAspect.ajc$cflowCounter$0.inc();
                            String packageName;
                            try {
                                packageName = context.getPackageName();
                            } finally {
                                StartActivityAspect.ajc$cflowCounter$0.dec();
                            }
                            StartActivityAspect.ajc$cflowCounter$0.inc();
                            try {
                                adviceIntent.putExtra("MDX-PackageName", packageName);
                            } finally {
                                StartActivityAspect.ajc$cflowCounter$0.dec();
                            }
                        }
                    }
                }
                // The target must be an Activity here, or this cast throws ClassCastException.
                android.app.Activity activity = (android.app.Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // There is no fragment in this overload, so null is passed.
                    aspect.postProcess(adviceIntent, activity, null, adviceRequestCode);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            // Must run on every exit, including exceptions. If it were skipped the counter would
            // stay raised and later start calls would bypass this advice.
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Dispatcher called from the plugin advice. The plugin handler wraps the start-activity
     * advice, which wraps the body; the counter check decides whether the middle layer runs.
     */
    private static final void startActivityForResult_aroundBody236(ActivityGroup group, Intent intent, int requestCode,
            JoinPoint joinPoint) {
        // Only run the start-activity advice when not already inside it.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            // The intent and request code are passed twice: once as the join-point arguments and
            // once as the values bound for the advice, which reads only the bound ones. The
            // closure is never read, so null is passed.
            startActivityForResult_aroundBody235$advice(group, intent, requestCode, joinPoint,
                    StartActivityAspect.aspectOf(), intent, requestCode, null, joinPoint);
        } else {
            // Already inside the start-activity advice, so the intent is launched as given, with
            // no resolution or tagging.
            startActivityForResult_aroundBody234(group, intent, requestCode, joinPoint);
        }
    }

    /**
     * Plugin advice: looks up the CtxPluginAnnotation of the traced method and,
     * if a handler is installed, notifies it before and after the call and lets it
     * decide whether the call runs.
     */
    private static final Object startActivityForResult_aroundBody237$advice(ActivityGroup group, Intent intent,
            int requestCode, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // Method and target are looked up before the annotation check. When an annotation is
        // present the target is cast to ObjectContext below.
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            // Without an annotation the call runs unchanged, and no handler is installed or
            // consulted.
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                startActivityForResult_aroundBody236(group, intent, requestCode, joinPoint);
                return null;
            }
            String pluginName = annotation.plugin();
            // setHandler must come before getHandler for the same plugin name. The cast requires
            // the target to implement ObjectContext.
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            // The error is logged with the traced signature and rethrown as a fresh error, so the
            // call fails instead of running without its plugin handler.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // No handler under this plugin name: the call runs with no notifications.
        if (handler == null) {
            startActivityForResult_aroundBody236(group, intent, requestCode, joinPoint);
        } else {
            // 0: before, 1: whether to run the method, 2: after
            handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // Phase 1's result is unboxed from Boolean, so the handler must return a non-null
            // Boolean or this throws NullPointerException. False skips the call, but phase 2 still
            // runs.
            if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                startActivityForResult_aroundBody236(group, intent, requestCode, joinPoint);
            }
            // Phase 2 runs only when phase 0, phase 1 and the call all return normally; an
            // exception from any of them propagates before it.
            handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        // The wrapped methods are void, so this null is never used.
        return null;
    }

    /**
     * Body for the overload with options. The plugin advice calls it directly, so this overload
     * never passes through the start-activity advice or its counter check.
     */
    private static final void startActivityForResult_aroundBody238(ActivityGroup group, Intent intent, int requestCode,
            Bundle options, JoinPoint joinPoint) {
        group.ctx_startActivityForResult(intent, requestCode, options);
    }

    /**
     * Same plugin advice as for startActivityForResult without options. All its fallbacks and the
     * guarded call go to startActivityForResult_aroundBody238.
     */
    private static final Object startActivityForResult_aroundBody239$advice(ActivityGroup group, Intent intent,
            int requestCode, Bundle options, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                startActivityForResult_aroundBody238(group, intent, requestCode, options, joinPoint);
                return null;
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
            startActivityForResult_aroundBody238(group, intent, requestCode, options, joinPoint);
        } else {
            handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                startActivityForResult_aroundBody238(group, intent, requestCode, options, joinPoint);
            }
            handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for startActivityFromChild without options, reached only from its plugin advice.
     */
    private static final void startActivityFromChild_aroundBody266(ActivityGroup group, android.app.Activity child,
            Intent intent, int requestCode, JoinPoint joinPoint) {
        group.ctx_startActivityFromChild(child, intent, requestCode);
    }

    /**
     * Plugin advice for startActivityFromChild without options. The child activity is forwarded
     * untouched, and no intent resolution happens on this path.
     */
    private static final Object startActivityFromChild_aroundBody267$advice(ActivityGroup group,
            android.app.Activity child, Intent intent, int requestCode, JoinPoint joinPoint, Plugin plugin,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                startActivityFromChild_aroundBody266(group, child, intent, requestCode, joinPoint);
                return null;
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
            startActivityFromChild_aroundBody266(group, child, intent, requestCode, joinPoint);
        } else {
            handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                startActivityFromChild_aroundBody266(group, child, intent, requestCode, joinPoint);
            }
            handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    private static final void startActivityFromChild_aroundBody268(ActivityGroup group, android.app.Activity child,
            Intent intent, int requestCode, Bundle options, JoinPoint joinPoint) {
        group.ctx_startActivityFromChild(child, intent, requestCode, options);
    }

    /**
     * Plugin advice for startActivityFromChild with options. As with the other overload, no intent
     * resolution happens here.
     */
    private static final Object startActivityFromChild_aroundBody269$advice(ActivityGroup group,
            android.app.Activity child, Intent intent, int requestCode, Bundle options, JoinPoint joinPoint,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                startActivityFromChild_aroundBody268(group, child, intent, requestCode, options, joinPoint);
                return null;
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
            startActivityFromChild_aroundBody268(group, child, intent, requestCode, options, joinPoint);
        } else {
            handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                startActivityFromChild_aroundBody268(group, child, intent, requestCode, options, joinPoint);
            }
            handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for startActivityFromFragment, reached from the dispatcher below either directly or
     * after resolution.
     */
    private static final void startActivityFromFragment_aroundBody270(ActivityGroup group, Fragment fragment,
            Intent intent, int requestCode, JoinPoint joinPoint) {
        group.ctx_startActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * Start-activity advice for startActivityFromFragment: resolves the intent through
     * the application chooser and either launches the resolved intent or hands the
     * original one to the aspect's post-processing.
     */
    private static final Object startActivityFromFragment_aroundBody271$advice(ActivityGroup group, Fragment fragment,
            Intent intent, int requestCode, JoinPoint joinPoint, StartActivityAspect aspect, Fragment adviceFragment,
            Intent adviceIntent, int adviceRequestCode, AroundClosure closure, JoinPoint adviceJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Object target;
            try {
                target = adviceJoinPoint.getThis();
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            Context context = (Context) target;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Intent resolvedIntent;
            try {
                // The fragment is passed to the resolver, unlike the startActivityForResult path,
                // which passes null.
                resolvedIntent = CtxApplicationChooser.intentResolver(context, adviceFragment, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (resolvedIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder builder;
                try {
                    builder = new StringBuilder("startActivityFromFragment: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String intentText;
                try {
                    // The log line shows the caller's intent, not the resolved one.
                    intentText = adviceIntent.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder appended;
                try {
                    appended = builder.append(intentText);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String message;
                try {
                    message = appended.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", message);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                ComponentName component;
                try {
                    component = resolvedIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Utils.setComponentNameStarted(component);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                // Here the package name is added whether or not the intent carries extras, unlike
                // the startActivityForResult path.
                String packageName;
                try {
                    packageName = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    resolvedIntent.putExtra("MDX-PackageName", packageName);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // Launches the resolved intent through the caller's fragment.
                startActivityFromFragment_aroundBody270(group, adviceFragment, resolvedIntent, adviceRequestCode,
                        joinPoint);
            } else {
                // A null intent gets no tag, but postProcess is still called with it.
                if (adviceIntent != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    String packageName;
                    try {
                        packageName = context.getPackageName();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    try {
                        adviceIntent.putExtra("MDX-PackageName", packageName);
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                }
                android.app.Activity activity = (android.app.Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // postProcess receives the caller's fragment along with the unresolved intent.
                    aspect.postProcess(adviceIntent, activity, adviceFragment, adviceRequestCode);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Dispatcher for startActivityFromFragment, using the same counter check as
     * startActivityForResult_aroundBody236.
     */
    private static final void startActivityFromFragment_aroundBody272(ActivityGroup group, Fragment fragment,
            Intent intent, int requestCode, JoinPoint joinPoint) {
        // Only run the start-activity advice when not already inside it.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            // As in startActivityForResult_aroundBody236, the intent and request code are passed
            // both as join-point arguments and as bound values, and the unused closure is null.
            startActivityFromFragment_aroundBody271$advice(group, fragment, intent, requestCode, joinPoint,
                    StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, joinPoint);
        } else {
            // Already inside the start-activity advice, so the intent is launched as given.
            startActivityFromFragment_aroundBody270(group, fragment, intent, requestCode, joinPoint);
        }
    }
}
