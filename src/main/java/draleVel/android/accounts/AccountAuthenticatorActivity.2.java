package draleVel.android.accounts;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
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
 * Plugin name carried on the class. The advice reads its annotation through plugin.getAnnotation
 * on the intercepted signature, and the plugin() string keys the handler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity extends android.accounts.AccountAuthenticatorActivity implements ObjectContext {

    public CtxInvocationHandler handler;

    /**
     * Runs the body through ctx_onActivityResult. Every advice path that lets the original run
     * comes through here, with the outer joinPoint rather than joinPoint2.
     */
    private static final void proceedOnActivityResult(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, int n2, Intent intent, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onActivityResult(n, n2, intent);
    }

    /**
     * Around advice for onActivityResult. Without an annotation or a handler, the original runs
     * once, unchanged. Otherwise the handler is called in three phases with the same object,
     * method and context. Phase 0 runs before. Phase 1 decides whether the original runs. Phase 2
     * runs after, even when phase 1 vetoes the call.
     */
    private static final Object adviceOnActivityResult(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, int n2, Intent intent, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        // The method is resolved before the try, so a failure here is not caught by the
        // IncompatibleClassChangeError handler.
        Method method = plugin.getMethod(signature);
        // The handler is bound to, and invoked on, the getThis object of joinPoint2. The original
        // always runs on the first parameter, through proceedOnActivityResult.
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            // No annotation on the intercepted signature means no plugin is attached. The original
            // runs once and the advice returns before setHandler is reached.
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnActivityResult(accountAuthenticatorActivity, n, n2, intent, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            // The handler is looked up under the same plugin name that setHandler just registered
            // for this object, so both calls must use the same string. The cast requires getThis
            // to be an ObjectContext. This class is one; any other target throws
            // ClassCastException.
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            // The failure is logged with the intercepted signature, then a new
            // IncompatibleClassChangeError is thrown. The callback fails and the original is not
            // run.
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        // A missing handler is treated like a missing annotation: the original runs directly and
        // no phase is invoked.
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnActivityResult(accountAuthenticatorActivity, n, n2, intent, joinPoint);
            return null;
        }
        // The value returned by phase 0 is ignored; only the result of phase 1 is read.
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        // Phase 1 must return a non-null Boolean. A null result throws NullPointerException when
        // it is unboxed below, and by then phase 0 has already run.
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnActivityResult(accountAuthenticatorActivity, n, n2, intent, joinPoint);
        }
        // No finally guards this call, so if the original throws, phase 2 is skipped and the
        // exception reaches the caller.
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        // The intercepted method is void, so the advice returns null on every path.
        return null;
    }

    private static final void proceedOnAttachFragment(AccountAuthenticatorActivity accountAuthenticatorActivity, Fragment fragment, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onAttachFragment(fragment);
    }

    /**
     * Same three-phase protocol for onAttachFragment. The method is void, so null is returned.
     */
    private static final Object adviceOnAttachFragment(AccountAuthenticatorActivity accountAuthenticatorActivity, Fragment fragment, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnAttachFragment(accountAuthenticatorActivity, fragment, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnAttachFragment(accountAuthenticatorActivity, fragment, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnAttachFragment(accountAuthenticatorActivity, fragment, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        return null;
    }

    private static final void proceedOnBackPressed(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onBackPressed();
    }

    /**
     * Same three-phase protocol for onBackPressed. When phase 1 vetoes, ctx_onBackPressed is not
     * called.
     */
    private static final Object adviceOnBackPressed(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnBackPressed(accountAuthenticatorActivity, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnBackPressed(accountAuthenticatorActivity, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnBackPressed(accountAuthenticatorActivity, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        return null;
    }

    private static final void proceedOnContentChanged(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onContentChanged();
    }

    /**
     * Same three-phase protocol for onContentChanged. The method is void, so null is returned.
     */
    private static final Object adviceOnContentChanged(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnContentChanged(accountAuthenticatorActivity, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnContentChanged(accountAuthenticatorActivity, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnContentChanged(accountAuthenticatorActivity, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        return null;
    }

    /**
     * Runs ctx_onCreateOptionsMenu and returns its primitive result, which the advice boxes only
     * on the handler path.
     */
    private static final boolean proceedOnCreateOptionsMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, Menu menu, JoinPoint joinPoint) {
        return accountAuthenticatorActivity.ctx_onCreateOptionsMenu(menu);
    }

    /**
     * Same three-phase protocol, but the result is boxed. Without an annotation or a handler, the
     * boolean from the original is returned as a Boolean. When phase 1 vetoes, null is returned,
     * so the caller must accept null as well as true or false.
     */
    private static final Object adviceOnCreateOptionsMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                return AccountAuthenticatorActivity.proceedOnCreateOptionsMenu(accountAuthenticatorActivity, menu, joinPoint);
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            return AccountAuthenticatorActivity.proceedOnCreateOptionsMenu(accountAuthenticatorActivity, menu, joinPoint);
        }
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        // Stays null when the handler vetoes the original call
        Object result = null;
        if (bl.booleanValue()) {
            // Conversions.booleanObject boxes the primitive so it can travel back through the
            // Object return type.
            result = Conversions.booleanObject(AccountAuthenticatorActivity.proceedOnCreateOptionsMenu(accountAuthenticatorActivity, menu, joinPoint));
        }
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        return result;
    }

    private static final boolean proceedOnCreatePanelMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, Menu menu, JoinPoint joinPoint) {
        return accountAuthenticatorActivity.ctx_onCreatePanelMenu(n, menu);
    }

    /**
     * Same protocol as onCreateOptionsMenu. The boolean comes back boxed, or as null when phase 1
     * vetoes the call.
     */
    private static final Object adviceOnCreatePanelMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                return AccountAuthenticatorActivity.proceedOnCreatePanelMenu(accountAuthenticatorActivity, n, menu, joinPoint);
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            return AccountAuthenticatorActivity.proceedOnCreatePanelMenu(accountAuthenticatorActivity, n, menu, joinPoint);
        }
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        // Stays null when the handler vetoes the original call
        Object result = null;
        if (bl.booleanValue()) {
            result = Conversions.booleanObject(AccountAuthenticatorActivity.proceedOnCreatePanelMenu(accountAuthenticatorActivity, n, menu, joinPoint));
        }
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        return result;
    }

    private static final View proceedOnCreatePanelView(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, JoinPoint joinPoint) {
        return accountAuthenticatorActivity.ctx_onCreatePanelView(n);
    }

    /**
     * Same protocol. Returns the View from the original, or null when phase 1 vetoes the call.
     */
    private static final Object adviceOnCreatePanelView(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                return AccountAuthenticatorActivity.proceedOnCreatePanelView(accountAuthenticatorActivity, n, joinPoint);
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            return AccountAuthenticatorActivity.proceedOnCreatePanelView(accountAuthenticatorActivity, n, joinPoint);
        }
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        View view = null;
        if (bl.booleanValue()) {
            view = AccountAuthenticatorActivity.proceedOnCreatePanelView(accountAuthenticatorActivity, n, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        return view;
    }

    private static final void proceedOnCreate(AccountAuthenticatorActivity accountAuthenticatorActivity, Bundle bundle, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onCreate(bundle);
    }

    /**
     * Same protocol for onCreate. If phase 1 vetoes, ctx_onCreate never runs for this instance,
     * but phases 0 and 2 still do.
     */
    private static final Object adviceOnCreate(AccountAuthenticatorActivity accountAuthenticatorActivity, Bundle bundle, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint joinPoint2) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = joinPoint2.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = joinPoint2.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnCreate(accountAuthenticatorActivity, bundle, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)((ObjectContext)object), (String)string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature));
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnCreate(accountAuthenticatorActivity, bundle, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnCreate(accountAuthenticatorActivity, bundle, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, joinPoint2.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)((ObjectContext)object)));
        return null;
    }

    /**
     * Entry point for the onCreate advice. It takes the aspect instance from Plugin.aspectOf and
     * passes no closure. The same join point serves for proceeding and for the handler, so the
     * signature, getThis and args all come from it.
     */
    private static final void runAdviceOnCreate(AccountAuthenticatorActivity accountAuthenticatorActivity, Bundle bundle, JoinPoint joinPoint) {
        adviceOnCreate(accountAuthenticatorActivity, bundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

}
