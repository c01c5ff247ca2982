package draleVel.android.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PersistableBundle;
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
 * Activity subclass whose lifecycle, database and start-activity calls are routed through advice
 * that lets the named monitor plugin observe them or veto them.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity extends android.accounts.AccountAuthenticatorActivity
    implements ObjectContext {

    public CtxInvocationHandler handler;

    /**
     * Plugin advice around onSaveInstanceState(Bundle, PersistableBundle).
     * The plugin handler is invoked in three phases: 0 before, 1 to decide whether
     * the original call runs, 2 after.
     */
    private static final Object onSaveInstanceState_aroundBody31$advice(AccountAuthenticatorActivity activity,
            Bundle bundle, PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Method and target are resolved first because the handler path passes both to every
        // phase.
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // Methods without a plugin annotation bypass the handler entirely and run the original
            // call once.
            if (annotation == null) {
                onSaveInstanceState_aroundBody30(activity, bundle, persistentState, point);
                return null;
            }
            String pluginName = annotation.plugin();
            // Registration runs on every call, before the handler for the same plugin name is read
            // back from the target.
            plugin.setHandler(pluginName, target, annotation);
            // The cast holds because this class implements ObjectContext.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A registered plugin with no handler on this target behaves like an unannotated method.
        if (handler == null) {
            onSaveInstanceState_aroundBody30(activity, bundle, persistentState, point);
        } else {
            // The arguments and the context are fetched again for each phase, so each phase sees
            // their values at that moment.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // Phase 1 must return a non-null Boolean; any other value throws here. False skips the
            // original call, but phase 2 still runs.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onSaveInstanceState_aroundBody30(activity, bundle, persistentState, point);
            }
            // Phase 2 runs whether or not the call was vetoed. If phase 0, phase 1 or the original
            // call throws, phase 2 does not run.
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Unadvised body of onStart. The advice runs it when no plugin applies or when the plugin
     * allows the call.
     */
    private static final void onStart_aroundBody18(AccountAuthenticatorActivity activity, JoinPoint point) {
        activity.ctx_onStart();
    }

    /**
     * Plugin advice around onStart().
     */
    private static final Object onStart_aroundBody19$advice(AccountAuthenticatorActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                onStart_aroundBody18(activity, point);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onStart_aroundBody18(activity, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onStart_aroundBody18(activity, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Unadvised body of onStop.
     */
    private static final void onStop_aroundBody34(AccountAuthenticatorActivity activity, JoinPoint point) {
        activity.ctx_onStop();
    }

    /**
     * Plugin advice around onStop().
     */
    private static final Object onStop_aroundBody35$advice(AccountAuthenticatorActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                onStop_aroundBody34(activity, point);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onStop_aroundBody34(activity, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onStop_aroundBody34(activity, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Unadvised body of onUserInteraction.
     */
    private static final void onUserInteraction_aroundBody48(AccountAuthenticatorActivity activity, JoinPoint point) {
        activity.ctx_onUserInteraction();
    }

    /**
     * Plugin advice around onUserInteraction().
     */
    private static final Object onUserInteraction_aroundBody49$advice(AccountAuthenticatorActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                onUserInteraction_aroundBody48(activity, point);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onUserInteraction_aroundBody48(activity, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onUserInteraction_aroundBody48(activity, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Unadvised body. It returns whatever ctx_openOrCreateDatabase returns.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody78(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point) {
        return activity.ctx_openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Plugin advice around openOrCreateDatabase(String, int, CursorFactory).
     * Returns null when the plugin vetoes the original call.
     */
    private static final Object openOrCreateDatabase_aroundBody79$advice(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Stays null when phase 1 vetoes the call. Callers must accept a null database.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation, the database is returned directly and no plugin phase runs.
                return openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            result = openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                result = openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
            }
            // Phase 2 sees the call but its return value is ignored, so it cannot replace the
            // result.
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    /**
     * Unadvised body of the overload that takes a DatabaseErrorHandler.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody80(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point) {
        return activity.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Plugin advice around openOrCreateDatabase(String, int, CursorFactory, DatabaseErrorHandler).
     * Returns null when the plugin vetoes the original call.
     */
    private static final Object openOrCreateDatabase_aroundBody81$advice(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same contract as the three-argument overload: null when vetoed, and phase 2 cannot
        // change the result.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            result = openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
        } else {
            invocationHandler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                result = openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
            }
            invocationHandler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    /**
     * Unadvised body. It is reached either from the advice with the resolved intent or from the
     * dispatcher when already inside the advice.
     */
    private static final void startActivityForResult_aroundBody60(AccountAuthenticatorActivity activity, Intent intent,
            int requestCode, JoinPoint point) {
        activity.ctx_startActivityForResult(intent, requestCode);
    }

    /**
     * StartActivityAspect advice around startActivityForResult(Intent, int).
     * Resolves the intent through the application chooser; a resolved intent is started,
     * otherwise the original intent is handed to the aspect's post processing.
     * The cflow counter is raised while the advice's own calls run so they are not advised again.
     */
    private static final Object startActivityForResult_aroundBody61$advice(AccountAuthenticatorActivity activity,
            Intent intent, int requestCode, JoinPoint point, StartActivityAspect aspect, Intent adviceIntent,
            int adviceRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The outer increment spans the whole advice and is undone in the finally at the end. An
        // exception therefore never leaves the counter raised; if it stayed raised, every later
        // call would skip the advice. Each inner inc/dec pair nests inside this one, so the
        // counter stays valid throughout.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context context;
            Intent resolved;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                context = (Context) thisJoinPoint.getThis();
                // The chooser may return null. A null result selects the fallback branch below
                // instead of a direct start.
                resolved = CtxApplicationChooser.intentResolver(context, null, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (resolved != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", "startActivityForResult: " + resolved.toString());
                    Utils.setComponentNameStarted(resolved.getComponent());
                    Bundle extras = adviceIntent.getExtras();
                    // The package-name extra is added only when the caller's own intent carried
                    // non-empty extras. It is checked on adviceIntent but written onto the
                    // resolved intent.
                    if (extras != null && !extras.isEmpty()) {
                        resolved.putExtra("MDX-PackageName", context.getPackageName());
                    }
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // This starts the resolved intent, not the caller's, and uses adviceRequestCode.
                // The dispatcher passes the same value for both request codes.
                startActivityForResult_aroundBody60(activity, resolved, adviceRequestCode, point);
            } else {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // This branch tolerates a null intent and passes it on unchanged to
                    // postProcess.
                    if (adviceIntent != null) {
                        Bundle extras = adviceIntent.getExtras();
                        if (extras != null && !extras.isEmpty()) {
                            adviceIntent.putExtra("MDX-PackageName", context.getPackageName());
                        }
                    }
                    // The cast holds because the join point's this is this activity. postProcess
                    // is handed a null third argument.
                    aspect.postProcess(adviceIntent, (Activity) context, null, adviceRequestCode);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        // Always null. The advised method is void.
        return null;
    }

    /**
     * Dispatcher for startActivityForResult. The cflow counter is valid only while the
     * StartActivityAspect advice is running. A call made from inside that advice goes straight to
     * the unadvised body, so the advice never re-enters itself. Any other call goes through the
     * advice.
     */
    private static final void startActivityForResult_aroundBody62(AccountAuthenticatorActivity activity, Intent intent,
            int requestCode, JoinPoint point) {
        // Only advise calls that are not already inside the StartActivityAspect advice
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityForResult_aroundBody61$advice(activity, intent, requestCode, point, StartActivityAspect.aspectOf(),
                    intent, requestCode, null, point);
        } else {
            startActivityForResult_aroundBody60(activity, intent, requestCode, point);
        }
    }
}
