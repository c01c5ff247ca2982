package draleVel.android.accounts;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;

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
 * The plugin name in this annotation is what the around advice reads through annotation.plugin()
 * and passes to setHandler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity extends android.accounts.AccountAuthenticatorActivity implements ObjectContext {

    /**
     * These public fields back the ObjectContext accessors below and hold whatever the aspect code
     * stores through them.
     */
    public Object ctxLock;
    public CtxInvocationHandler handler;
    public Object obj;

    /**
     * The accessors only read or write the fields. They take no lock, and ctxLock is itself only
     * stored and returned here.
     */
    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return this.handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return this.obj;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return this.ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(final CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(final Object obj) {
        this.obj = obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(final Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    /**
     * Each ctx_ method calls the superclass implementation through super, so a caller reaches
     * framework behaviour without passing through any override in this class.
     */
    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void ctx_onDestroy() {
        super.onDestroy();
    }

    protected void ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    protected void ctx_onPause() {
        super.onPause();
    }

    public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    protected void ctx_onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    protected void ctx_onPostResume() {
        super.onPostResume();
    }

    protected void ctx_onRestart() {
        super.onRestart();
    }

    public void ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void ctx_onResume() {
        super.onResume();
    }

    public void ctx_onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {
        super.onSaveInstanceState(outState, persistentState);
    }

    protected void ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void ctx_onStart() {
        super.onStart();
    }

    protected void ctx_onStop() {
        super.onStop();
    }

    public View ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public boolean ctx_onCreatePanelMenu(int featureId, android.view.Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    public android.view.MenuInflater ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    public void ctx_onContentChanged() {
        super.onContentChanged();
    }

    public boolean ctx_onCreateOptionsMenu(android.view.Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean ctx_onKeyDown(int keyCode, android.view.KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean ctx_onKeyLongPress(int keyCode, android.view.KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public boolean ctx_onKeyUp(int keyCode, android.view.KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    public void ctx_finish() {
        super.finish();
    }

    public void ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void ctx_onBackPressed() {
        super.onBackPressed();
    }

    public void ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
            DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /*
     * Plugin around advice: the plugin's invocation handler is called before (0) and after (2)
     * the call, and decides through step 1 whether the original call runs at all.
     */
    private static final Object startActivityForResult_aroundBody63$advice(final AccountAuthenticatorActivity activity,
            final Intent intent, final int requestCode, final JoinPoint joinPoint, final Plugin plugin,
            final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // With no annotation for the signature, the original call runs directly, no handler is
            // set and no steps run.
            if (annotation == null) {
                startActivityForResult_aroundBody62(activity, intent, requestCode, joinPoint);
                return null;
            }
            String pluginName = annotation.plugin();
            // setHandler must run before getHandler, which looks the handler up by plugin name on
            // the target. The cast to ObjectContext holds here because this class implements it.
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            // Only the annotation lookup and handler fetch are guarded. Errors from the handler
            // steps or the original call propagate unchanged. The signature appears only in the
            // log; the rethrown error carries a fixed message, and no start happens.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A missing handler means the original call runs with no before, decide or after steps.
        if (invocationHandler == null) {
            startActivityForResult_aroundBody62(activity, intent, requestCode, joinPoint);
        } else {
            invocationHandler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // The handler's step 1 result is cast to Boolean and unboxed, so a null return throws
            // NullPointerException. A false return skips the original call but still lets step 2
            // run.
            if ((Boolean) invocationHandler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                startActivityForResult_aroundBody62(activity, intent, requestCode, joinPoint);
            }
            // Step 2 runs whether or not the original call ran. It has no finally, so an exception
            // from step 0, step 1 or the original call skips it.
            invocationHandler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        // Always null, because the wrapped call returns void.
        return null;
    }

    /**
     * The body helper goes through ctx_startActivityForResult, so the options bundle reaches the
     * framework method unchanged.
     */
    private static final void startActivityForResult_aroundBody64(final AccountAuthenticatorActivity activity, final Intent intent,
            final int requestCode, final Bundle options, final JoinPoint joinPoint) {
        activity.ctx_startActivityForResult(intent, requestCode, options);
    }

    private static final Object startActivityForResult_aroundBody65$advice(final AccountAuthenticatorActivity activity,
            final Intent intent, final int requestCode, final Bundle options, final JoinPoint joinPoint,
            final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                startActivityForResult_aroundBody64(activity, intent, requestCode, options, joinPoint);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            startActivityForResult_aroundBody64(activity, intent, requestCode, options, joinPoint);
        } else {
            invocationHandler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // Same rules as the two-argument form: a null result throws on unboxing, and false
            // skips only the original call.
            if ((Boolean) invocationHandler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                startActivityForResult_aroundBody64(activity, intent, requestCode, options, joinPoint);
            }
            invocationHandler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    private static final void startActivity_aroundBody66(final AccountAuthenticatorActivity accountAuthenticatorActivity, final Intent intent, final JoinPoint joinPoint) {
        // The body helper calls super$startActivity with whatever intent the advice chose, which
        // is the resolved one.
        accountAuthenticatorActivity.super$startActivity(intent);
    }

    // Resolves the intent through the application chooser; only a resolved intent is started.
    private static final Object startActivity_aroundBody67$advice(final AccountAuthenticatorActivity activity, final Intent intent,
            final JoinPoint joinPoint, final StartActivityAspect aspect, final Intent adviceIntent,
            final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        // The counter is raised once for the whole advice and once more around each wrapped call,
        // and every raise has its dec in a finally. Starting from 0 it reads 1 between steps, 2
        // during each step, and 0 again on return or on any exception, so the pairs must stay
        // balanced if steps are added or removed.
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
                // A plain startActivity has no fragment, so null is passed for it.
                resolvedIntent = CtxApplicationChooser.intentResolver(context, null, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            // When the chooser resolves nothing, no activity is started and nothing is logged. The
            // call still returns normally, so the caller gets no signal that the start was
            // dropped.
            if (resolvedIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder builder;
                try {
                    builder = new StringBuilder("startActivity: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String intentText;
                try {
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
                    // The component is passed here before the start, so this has already happened
                    // if the start then throws. For an intent without an explicit component,
                    // getComponent returns null and that null is what gets passed.
                    Utils.setComponentNameStarted(component);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String packageName;
                try {
                    packageName = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // The extra is added after the log text is built and before the start, so the
                    // started activity receives it. Intent.putExtra replaces any existing value
                    // under this key.
                    resolvedIntent.putExtra("MDX-PackageName", packageName);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // The resolved intent is started, not the one passed in.
                startActivity_aroundBody66(activity, resolvedIntent, joinPoint);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    private static final void startActivityFromFragment_aroundBody68(final AccountAuthenticatorActivity accountAuthenticatorActivity, final Fragment fragment, final Intent intent, final int n, final JoinPoint joinPoint) {
        // Starts through super$startActivityFromFragment with the fragment, intent and request
        // code the advice supplies.
        accountAuthenticatorActivity.super$startActivityFromFragment(fragment, intent, n);
    }

    // Starts the resolved intent, or hands the original one to the aspect when nothing was resolved.
    private static final Object startActivityFromFragment_aroundBody69$advice(final AccountAuthenticatorActivity activity,
            final Fragment fragment, final Intent intent, final int requestCode, final JoinPoint joinPoint,
            final StartActivityAspect aspect, final Fragment adviceFragment, final Intent adviceIntent,
            final int adviceRequestCode, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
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
                    // The log line shows the intent as passed in, while the resolved intent is the
                    // one that gets tagged and started.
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
                startActivityFromFragment_aroundBody68(activity, adviceFragment, resolvedIntent, adviceRequestCode, joinPoint);
            } else {
                // With no resolution, the original intent is tagged only when it is non-null, so
                // postProcess may receive null.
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
                // The cast requires the join point's this to be an Activity and throws
                // ClassCastException otherwise.
                Activity callingActivity = (Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // The fallback hands the untouched original intent, the fragment and the
                    // request code to the aspect instead of starting anything here.
                    aspect.postProcess(adviceIntent, callingActivity, adviceFragment, adviceRequestCode);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    private static final void startActivityFromFragment_aroundBody70(final AccountAuthenticatorActivity accountAuthenticatorActivity, final Fragment fragment, final Intent intent, final int n, final Bundle bundle, final JoinPoint joinPoint) {
        // Same as the three-argument form, with the options bundle passed through.
        accountAuthenticatorActivity.super$startActivityFromFragment(fragment, intent, n, bundle);
    }

    private static final Object startActivityFromFragment_aroundBody71$advice(final AccountAuthenticatorActivity activity,
            final Fragment fragment, final Intent intent, final int requestCode, final Bundle options,
            final JoinPoint joinPoint, final StartActivityAspect aspect, final Fragment adviceFragment,
            final Intent adviceIntent, final int adviceRequestCode, final AroundClosure closure,
            final JoinPoint adviceJoinPoint) {
        // Same counter pairing and resolve, log, tag and start order as the single-intent form,
        // with the options bundle added.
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
                // The options bundle is forwarded only on the resolved path. The fallback below
                // passes no options to postProcess.
                startActivityFromFragment_aroundBody70(activity, adviceFragment, resolvedIntent, adviceRequestCode, options, joinPoint);
            } else {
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
                Activity callingActivity = (Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    aspect.postProcess(adviceIntent, callingActivity, adviceFragment, adviceRequestCode);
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
     * Used by the around advice as the actual framework call for the two-argument start.
     */
    public void ctx_startActivityForResult(final Intent intent, final int n) {
        super.startActivityForResult(intent, n);
    }

    /**
     * Used by startActivityForResult_aroundBody64 to reach the framework method with options.
     */
    public void ctx_startActivityForResult(final Intent intent, final int n, final Bundle bundle) {
        super.startActivityForResult(intent, n, bundle);
    }
}
