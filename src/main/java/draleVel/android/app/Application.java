/*
 * Subclass of the framework Application that sends most of its lifecycle, storage, receiver,
 * service and activity calls through AspectJ advice methods kept in this same class as private
 * static helpers. Each intercepted public method builds a join point from a static part made in
 * the static block and passes it to an "Advice" helper, which either runs the matching "Body"
 * helper (reaching the framework through a ctx_ or super$ method) or lets a plugin invocation
 * handler decide. onCreate initializes PolicyManager before running the framework onCreate;
 * getSystemService can swap clipboard services for cached proxies; registerReceiver can hand
 * proxy-change receivers to CSAPIWrap instead of registering them; startActivity resolves the
 * intent through CtxApplicationChooser first. The per-instance handler, obj and ctxLock fields
 * back the plugin lookups, while the static cflow counters of ClipboardAspect and
 * StartActivityAspect let calls made from inside an advice skip that advice.
 */
package draleVel.android.app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ApplicationAspect;
import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * ctx_ prefixed methods == original method (and all its functionality)
 * super_ctx prefixed methods == the parent method (for example super_ctx_onCreate() == android.app.Application.onCreate())
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxManagedApplication")
public class Application extends android.app.Application implements ObjectContext {
    /**
     * Backing fields for the ObjectContext members that the Plugin aspect adds to this type; the
     * constructor fills them through Plugin's init helpers, and Plugin code reaches them through
     * the accessor methods below.
     */
    public Object ctxLock;
    public CtxInvocationHandler handler;
    public Object obj;

    /**
     * The six accessors that follow implement ObjectContext so Plugin code can read and replace
     * these fields without knowing the concrete class.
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

    /**
     * Forwards unchanged; no join point or advice is built around base-context attachment.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    /**
     * Invoke super method
     */
    private Context super$getApplicationContext() {
        // Reaches the framework's getApplicationContext, which the public override below no longer
        // returns; getApplicationContextBody depends on this path.
        return super.getApplicationContext();
    }

    /**
     * Invoke parent method
     */
    public SharedPreferences super_ctx_getSharedPreferences(String name, int mode) {
        // The super_ctx_ methods call the framework implementation directly, so neither the public
        // override nor any advice runs; code that already holds a decision can use them to avoid
        // re-entering the plugin handler.
        return super.getSharedPreferences(name, mode);
    }


    /**
     * Invoke parent method
     */
    public Object super_ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }


    /**
     * Invoke parent method
     */
    public void super_ctx_onCreate() {
        super.onCreate();
    }


    /**
     * Invoke parent method
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }


    /**
     * Invoke parent method
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }


    /**
     * Invoke parent method
     */
    public void super_ctx_registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        super.registerActivityLifecycleCallbacks(callbacks);
    }


    /**
     * Invoke parent method
     */
    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(receiver, filter);
    }


    /**
     * Invoke parent method
     */
    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }


    /**
     * Invoke parent method
     */
    public void super_ctx_unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        super.unregisterActivityLifecycleCallbacks(callbacks);
    }


    /**
     * Invoke super method
     */
    private void super$startActivity(Intent intent) {
        // startActivityBody goes through here rather than this.startActivity, because calling the
        // override again would build a new join point and could re-enter the advice.
        super.startActivity(intent);
    }


    /**
     * Construction has no statements of its own beyond setting up the plugin fields and running
     * the constructor advice, which is why constructorBody is empty.
     */
    public Application () {
        // The three inter-type fields are initialized before the advice runs, because
        // constructorAdvice calls setHandler and getHandler on this object, and those use the
        // handler state.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
        // A constructor join point carries this as both the executing object and the target, with
        // no arguments.
        JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
        constructorAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    public Context getApplicationContext() {
        // The value comes from ApplicationAspect's advice, which returns this Application object
        // itself instead of the framework's application context.
        JoinPoint joinPoint = Factory.makeJP(getApplicationContextJoinPoint, this, this);
        return (Context) getApplicationContextAspectAdvice(this, joinPoint, ApplicationAspect.aspectOf(), null, joinPoint);
    }

    @Override
    public void startActivity(Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, this, this, intent);
        // While StartActivityAspect's counter is raised on this thread, for example during
        // startActivityAdvice, the call skips the advice and goes straight to the framework;
        // otherwise the intent is resolved first.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityAdvice(this, intent, joinPoint, StartActivityAspect.aspectOf(), intent, null, joinPoint);
        } else {
            startActivityBody(this, intent, joinPoint);
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        // The multi-intent and Bundle-taking start methods pass straight to the framework with no
        // join point, so chooser resolution and the package-name extra do not apply to them.
        super.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // No join point is built here; receiver and filter are passed twice because the advice
        // takes them once as method arguments and once as the arguments it binds and checks.
        return (Intent) registerReceiverAdvice(this, receiver, filter, CSAPIWrap.aspectOf(), receiver, filter, null);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        // Same shape as the two-argument form; the permission and scheduler are carried through
        // unchanged to the framework call if the receiver gets registered.
        return (Intent) registerReceiverHandlerAdvice(this, receiver, filter, broadcastPermission, scheduler, CSAPIWrap.aspectOf(), receiver, filter, null);
    }

    @Override
    public Object getSystemService(String name) {
        JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, this, name);
        // Calls made while ClipboardAspect's counter is raised, such as those inside PolicyManager
        // during onCreate or proxy checks, take the plain body and never get a clipboard proxy.
        return !ClipboardAspect.ajc$cflowCounter$0.isValid()
                ? getSystemServiceAdvice(this, name, joinPoint, ClipboardAspect.aspectOf(), name, null, joinPoint)
                : getSystemServiceBody(this, name, joinPoint);
    }

    @Override
    public Object getContext_2 () {
        // The context and handler accessors below delegate to Plugin's inter-type method
        // implementations, which keep their state in the fields of this object.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    public void setContext (Object ctx) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, ctx);
    }

    @Override
    public CtxInvocationHandler getHandler (String method) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, method);
    }

    @Override
    public void setHandler (String method, CtxInvocationHandler handler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, method, handler);
    }


    public SharedPreferences ctx_getSharedPreferences(String name, int mode)
    {
        // The ctx_ methods run the framework behaviour with no advice; each Body helper calls one
        // of them, so this is where an intercepted call finally reaches the framework.
        return super.getSharedPreferences(name, mode);
    }


    public Object ctx_getSystemService(String name)
    {
        return super.getSystemService(name);
    }


    public void ctx_onCreate()
    {
        // Reached from onCreateBody only after PolicyManager.initialize has run, so the framework
        // onCreate sees initialized policies.
        super.onCreate();
    }


    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory)
    {
        return super.openOrCreateDatabase(name, mode, factory);
    }


    public SQLiteDatabase ctx_openOrCreateDatabase(String name,
                                                   int mode, CursorFactory factory,
                                                   DatabaseErrorHandler errorHandler)
    {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }


    public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        // Reached from registerReceiverBody for any receiver that the proxy-change check did not
        // hold back.
        return super.registerReceiver(receiver, filter);
    }


    public Intent ctx_registerReceiver(BroadcastReceiver receiver,
                                       IntentFilter filter, String broadcastPermission,
                                       Handler scheduler)
    {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }


    public void ctx_registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks)
    {
        super.registerActivityLifecycleCallbacks(callbacks);
    }


    public void ctx_unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks)
    {
        super.unregisterActivityLifecycleCallbacks(callbacks);
    }


// Hooking Application methods
    @InterceptMethod(wrap=true)
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode)
    {
        // The int mode is boxed through Conversions.intObject because join point arguments are
        // held as Objects; handlers receive name and the boxed mode from getArgs.
        JoinPoint joinPoint = Factory.makeJP(getSharedPreferencesJoinPoint, Application.this, (Object)Application.this, (Object) name, Conversions.intObject(mode));
        return ((SharedPreferences)getSharedPreferencesAdvice(this, name, mode, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }



    @InterceptMethod(wrap=true)
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory)
    {
        // The three arguments go in an Object array since this overload of makeJP takes varargs
        // beyond two; the advice returns null when a handler declines the original call.
        JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseJoinPoint, Application.this, (Object)Application.this, new Object[]{name, Conversions.intObject(mode), factory});
        return ((SQLiteDatabase)openOrCreateDatabaseAdvice(this, name, mode, factory, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }



    @InterceptMethod(wrap=true)
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler)
    {
        // Same flow as the three-argument overload but with its own static part, so the signature
        // seen by Plugin includes the DatabaseErrorHandler parameter.
        JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseHandlerJoinPoint, Application.this, (Object)Application.this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        return ((SQLiteDatabase)openOrCreateDatabaseHandlerAdvice(this, name, mode, factory, errorHandler, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }


    @InterceptMethod(wrap=true)
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks)
    {
        // Registration only reaches the framework if no handler exists or the handler's decision
        // phase returns true.
        JoinPoint joinPoint = Factory.makeJP(registerCallbacksJoinPoint, this, (Object)this, callbacks);
        registerCallbacksAdvice(this, callbacks, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }


    @InterceptMethod(wrap=true)
    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks)
    {
        JoinPoint joinPoint = Factory.makeJP(unregisterCallbacksJoinPoint, this, (Object)this, callbacks);
        // Unregistration follows the same decision, so a handler that blocked registration can
        // also block the matching unregistration.
        unregisterCallbacksAdvice(this, callbacks, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onCreate()
    {
        // onCreate goes through ApplicationAspect first, which initializes policies and then
        // continues into the Plugin advice for the framework call.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, (Object)this);
        onCreateAdvice(this, joinPoint, ApplicationAspect.aspectOf(), null, joinPoint);
    }


    /**
     * Static join point parts are built once in the static block and shared by every instance;
     * each public interceptor pairs one of them with the current this and arguments.
     */
    private static final JoinPoint.StaticPart constructorJoinPoint;
    private static final JoinPoint.StaticPart getSharedPreferencesJoinPoint;
    private static final JoinPoint.StaticPart onCreateJoinPoint;
    private static final JoinPoint.StaticPart openOrCreateDatabaseJoinPoint;
    private static final JoinPoint.StaticPart registerCallbacksJoinPoint;
    private static final JoinPoint.StaticPart unregisterCallbacksJoinPoint;
    private static final JoinPoint.StaticPart getApplicationContextJoinPoint;
    private static final JoinPoint.StaticPart getSystemServiceJoinPoint;
    private static final JoinPoint.StaticPart openOrCreateDatabaseHandlerJoinPoint;
    private static final JoinPoint.StaticPart startActivityJoinPoint;

    /**
     * Empty because the constructor has no statements beyond the advice plumbing; a handler that
     * allows the original call causes nothing further to run.
     */
    private static final void constructorBody(Application application, JoinPoint joinPoint)
    {
    }


    /**
     * Plugin protocol shared by the constructor and the lifecycle, preference, database and
     * callback advice: look up the CtxPluginAnnotation for the signature, register and fetch the
     * handler for its plugin name, then call the handler in three phases around the original body.
     */
    private static final Object constructorAdvice(Application application, JoinPoint joinPoint, Plugin aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        Signature signature = inlineJoinPoint.getSignature();
        // The reflective Method matching the join point signature is handed to each handler phase
        // as the method being proceeded.
        Method proceed = aspect.getMethod(signature);
        Object this_ = inlineJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation ann = aspect.getAnnotation(signature);
            // Without an annotation no handler is set up and the original body runs directly.
            if (ann == null)
            {
                constructorBody(application, joinPoint);
                return null;
            }
            String plugin = ann.plugin();
            // setHandler registers a handler for the plugin name on this object, and getHandler
            // reads it back; a null result means the plain body runs.
            aspect.setHandler(plugin, this_, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)this_, plugin);
        }
        catch (IncompatibleClassChangeError throwableError)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            constructorBody(application, joinPoint);
        }
        else
        {
            // Phase 0 runs before the original, with the current args and this object's plugin
            // context.
            handler.invoke(0, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
            // Phase 1 returns a Boolean deciding whether the original runs; for example, false
            // here means the constructor body is skipped but phase 2 still runs.
            boolean callOriginal = ((Boolean)handler.invoke(1, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_))).booleanValue();
            if (callOriginal)
            {
                constructorBody(application, joinPoint);
            }
            // Phase 2 runs whether or not the original ran, so handlers can rely on a closing call
            // after every phase 0.
            handler.invoke(2, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
        }
        return null;
    }


    private static final Context getApplicationContextBody(Application application, JoinPoint joinPoint)
    {
        // Body for getApplicationContext: the framework's context, reached without going back
        // through the override.
        return application.super$getApplicationContext();
    }


    /**
     * Returns the real application held by ProxyFix when that aspect has one, and otherwise falls
     * back to the framework context from getApplicationContextBody.
     */
    private static final Object getApplicationContextPluginAdvice(Application application, JoinPoint joinPoint, ProxyFix aspect, AroundClosure closure)
    {
        Object realApp = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(aspect);
        if (realApp == null)
        {
            realApp = getApplicationContextBody(application, joinPoint);
        }
        return realApp;
    }


    private static final Context getApplicationContextPluginBody(Application application, JoinPoint joinPoint)
    {
        // Supplies ProxyFix's singleton to the advice above, casting the Object result back to
        // Context.
        return (Context)getApplicationContextPluginAdvice(application, joinPoint, ProxyFix.aspectOf(), null);
    }


    private static final Object getApplicationContextAspectAdvice(Application application, JoinPoint joinPoint, ApplicationAspect aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        // The result is the join point's this cast to the framework Application, so callers of
        // getApplicationContext get this object and the framework value is not consulted.
        return (Object)((android.app.Application)inlineJoinPoint.getThis());
    }


    private static final SharedPreferences getSharedPreferencesBody(Application application, String name, int mode, JoinPoint joinPoint)
    {
        // Body for getSharedPreferences; reaches the framework via ctx_getSharedPreferences so the
        // advice is not re-entered.
        return application.ctx_getSharedPreferences(name, mode);
    }
    /**
     * Follows the constructorAdvice protocol but carries the framework result back as the return
     * value.
     */
    private static final Object getSharedPreferencesAdvice(Application application, String name, int mode, JoinPoint joinPoint, Plugin aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        Signature signature = inlineJoinPoint.getSignature();
        Method proceed = aspect.getMethod(signature);
        Object this_ = inlineJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation ann = aspect.getAnnotation(signature);
            if (ann == null)
            {
                return getSharedPreferencesBody(application, name, mode, joinPoint);
            }
            String plugin = ann.plugin();
            aspect.setHandler(plugin, this_, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)this_, plugin);
        }
        catch (IncompatibleClassChangeError throwableError)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Stays null unless the original runs; for example, a handler answering false in phase 1
        // makes getSharedPreferences return null.
        SharedPreferences returnVal = null;
        if (handler == null)
        {
            returnVal = getSharedPreferencesBody(application, name, mode, joinPoint);
        }
        else
        {
            handler.invoke(0, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
            boolean callOriginal = ((Boolean)handler.invoke(1, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_))).booleanValue();
            if (callOriginal)
            {
                returnVal = getSharedPreferencesBody(application, name, mode, joinPoint);
            }
            handler.invoke(2, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
        }
        return returnVal;
    }

    private static final Object getSystemServiceBody(Application application, String name, JoinPoint joinPoint)
    {
        // Body for getSystemService, used both directly when ClipboardAspect's counter is raised
        // and from inside the clipboard advice.
        return application.ctx_getSystemService(name);
    }

    /**
     * Every service lookup is first done for real; only the clipboard names are replaced by a
     * proxy built from the real service's class and cached per requested name.
     */
    private static final Object getSystemServiceAdvice(Application application, String name, JoinPoint joinPoint, ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        // Logs each requested name, including the ones that pass through unchanged.
        Log.d("getSystemService", serviceName);
        // The real service is fetched before the name test because a proxy, when needed, is built
        // from its runtime class.
        Object service = getSystemServiceBody(application, serviceName, joinPoint);
        // Compared ignoring case: "window" returns the framework service at once, while
        // "CLIPBOARD" and "clipboard" both go on to the proxy path.
        if (!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx"))
        {
            return service;
        }
        Object this_ = inlineJoinPoint.getThis();
        // A proxy needs a Context to take the application context from and a real service to copy
        // the class of; if either is missing the real service is returned.
        if (this_ instanceof Context && service != null)
        {
            // The cache key is the name as passed, so "Clipboard" and "clipboard" are cached as
            // separate entries even though both build the same kind of proxy.
            Object proxy = ClipboardAspect.serviceMap.get(serviceName);
            if (proxy != null)
            {
                return proxy;
            }
            // Build a clipboard proxy from the real service class and cache it per service name
            DexMakerObject proxyMaker = serviceName.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy() : new SamsungClipboardProxy();
            Class serviceClass = null;
            try
            {
                // Resolves the class again by the name of the real service's runtime class, using
                // the class loader of this class.
                serviceClass = Class.forName(service.getClass().getName());
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            // Takes the first declared constructor; getDeclaredConstructors gives no order
            // guarantee, so with several constructors the choice is whichever the runtime lists
            // first.
            Constructor constructor = serviceClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            // The proxy maker receives that constructor's parameter types, the application context
            // of this object and the service class.
            proxy = proxyMaker.create(constructor.getParameterTypes(), ((Context)this_).getApplicationContext(), serviceClass);
            // A null proxy is stored as well; since the lookup above treats null as a miss, the
            // next call builds a new one.
            ClipboardAspect.serviceMap.put(serviceName, proxy);
            if (proxy != null)
            {
                return proxy;
            }
            // When no proxy could be made the caller gets the real service after this warning.
            Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
        }
        return service;
    }

    private static final void onCreateBody(Application application, JoinPoint joinPoint)
    {
        // Body for onCreate, calling the framework onCreate through ctx_onCreate.
        application.ctx_onCreate();
    }
    /**
     * Follows the constructorAdvice protocol around the framework onCreate; a handler answering
     * false in phase 1 means the framework onCreate is not called.
     */
    private static final Object onCreatePluginAdvice(Application application, JoinPoint joinPoint, Plugin aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        Signature signature = inlineJoinPoint.getSignature();
        Method proceed = aspect.getMethod(signature);
        Object this_ = inlineJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation ann = aspect.getAnnotation(signature);
            if (ann == null)
            {
                onCreateBody(application, joinPoint);
                return null;
            }
            String plugin = ann.plugin();
            aspect.setHandler(plugin, this_, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)this_, plugin);
        }
        catch (IncompatibleClassChangeError throwableError)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            onCreateBody(application, joinPoint);
        }
        else
        {
            handler.invoke(0, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
            boolean callOriginal = ((Boolean)handler.invoke(1, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_))).booleanValue();
            if (callOriginal)
            {
                onCreateBody(application, joinPoint);
            }
            handler.invoke(2, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
        }
        return null;
    }


    private static final void onCreatePluginBody(Application application, JoinPoint joinPoint)
    {
        // Continues from ApplicationAspect's onCreate advice into the Plugin advice with Plugin's
        // singleton and the same join point.
        onCreatePluginAdvice(application, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }


    /**
     * Runs before any plugin handler: policies are initialized first, then the plugin path decides
     * whether the framework onCreate runs.
     */
    private static final Object onCreateAdvice(Application application, JoinPoint joinPoint, ApplicationAspect aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        MethodSignature methodSignature = (MethodSignature) inlineJoinPoint.getSignature();
        android.app.Application app = (android.app.Application)inlineJoinPoint.getThis();
        // The counter is raised around initialization so any getSystemService call it makes on
        // this object returns the real service, not a clipboard proxy.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try
        {
            PolicyManager.initialize(app);
        }
        finally
        {
            // Lowered in finally so a failing initialization does not leave later clipboard
            // lookups unproxied; the exception still propagates and the plugin path does not run.
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        onCreatePluginBody(application, joinPoint);
        return null;
    }


    private static final SQLiteDatabase openOrCreateDatabaseBody(Application application, String name, int mode, CursorFactory factory, JoinPoint joinPoint)
    {
        // Body for the three-argument openOrCreateDatabase, reached through
        // ctx_openOrCreateDatabase.
        return application.ctx_openOrCreateDatabase(name, mode, factory);
    }
    /**
     * Follows the constructorAdvice protocol; the database is returned only when no handler exists
     * or phase 1 answers true, and null otherwise.
     */
    private static final Object openOrCreateDatabaseAdvice(Application application, String name, int mode, CursorFactory factory, JoinPoint joinPoint, Plugin aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        Signature signature = inlineJoinPoint.getSignature();
        Method proceed = aspect.getMethod(signature);
        Object this_ = inlineJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation ann = aspect.getAnnotation(signature);
            if (ann == null)
            {
                return openOrCreateDatabaseBody(application, name, mode, factory, joinPoint);
            }
            String plugin = ann.plugin();
            aspect.setHandler(plugin, this_, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)this_, plugin);
        }
        catch (IncompatibleClassChangeError throwableError)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        SQLiteDatabase returnVal = null;
        if (handler == null)
        {
            returnVal = openOrCreateDatabaseBody(application, name, mode, factory, joinPoint);
        }
        else
        {
            handler.invoke(0, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
            boolean callOriginal = ((Boolean)handler.invoke(1, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_))).booleanValue();
            if (callOriginal)
            {
                returnVal = openOrCreateDatabaseBody(application, name, mode, factory, joinPoint);
            }
            handler.invoke(2, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
        }
        return returnVal;
    }

    private static final SQLiteDatabase openOrCreateDatabaseHandlerBody(Application application, String name,
                                                                        int mode, CursorFactory factory,
                                                                        DatabaseErrorHandler errorHandler,
                                                                        JoinPoint joinPoint)
    {
        // Body for the overload with a DatabaseErrorHandler, passing all four arguments unchanged.
        return application.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }
    /**
     * Same protocol as the three-argument advice, with the error handler included in both the args
     * given to handlers and the framework call.
     */
    private static final Object openOrCreateDatabaseHandlerAdvice(Application application, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint, Plugin aspect, AroundClosure closure, JoinPoint inlineJoinPoint) {
        Signature signature = inlineJoinPoint.getSignature();
        Method proceed = aspect.getMethod(signature);
        Object this_ = inlineJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation ann = aspect.getAnnotation(signature);
            if (ann == null)
            {
                return openOrCreateDatabaseHandlerBody(application, name, mode, factory, errorHandler, joinPoint);
            }
            String plugin = ann.plugin();
            aspect.setHandler(plugin, this_, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)this_, plugin);
        }
        catch (IncompatibleClassChangeError throwableError)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        SQLiteDatabase returnVal = null;
        if (handler == null)
        {
            returnVal = openOrCreateDatabaseHandlerBody(application, name, mode, factory, errorHandler, joinPoint);
        }
        else
        {
            handler.invoke(0, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
            boolean callOriginal = ((Boolean)handler.invoke(1, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_))).booleanValue();
            if (callOriginal)
            {
                returnVal = openOrCreateDatabaseHandlerBody(application, name, mode, factory, errorHandler, joinPoint);
            }
            handler.invoke(2, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
        }
        return returnVal;
    }


    private static final void registerCallbacksBody(Application application, ActivityLifecycleCallbacks callbacks, JoinPoint joinPoint)
    {
        // Body for registering activity lifecycle callbacks through the framework.
        application.ctx_registerActivityLifecycleCallbacks(callbacks);
    }


    /**
     * Follows the constructorAdvice protocol with no return value; callbacks reach the framework
     * only when no handler exists or phase 1 answers true.
     */
    private static final Object registerCallbacksAdvice(Application application, ActivityLifecycleCallbacks callbacks, JoinPoint joinPoint, Plugin aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        Signature signature = inlineJoinPoint.getSignature();
        Method proceed = aspect.getMethod(signature);
        Object this_ = inlineJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation ann = aspect.getAnnotation(signature);
            if (ann == null)
            {
                registerCallbacksBody(application, callbacks, joinPoint);
                return null;
            }
            String plugin = ann.plugin();
            aspect.setHandler(plugin, this_, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)this_, plugin);
        }
        catch (IncompatibleClassChangeError throwableError)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            registerCallbacksBody(application, callbacks, joinPoint);
        }
        else
        {
            handler.invoke(0, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
            boolean callOriginal = ((Boolean)handler.invoke(1, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_))).booleanValue();
            if (callOriginal)
            {
                registerCallbacksBody(application, callbacks, joinPoint);
            }
            handler.invoke(2, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
        }
        return null;
    }


    private static final Intent registerReceiverBody(Application application, BroadcastReceiver receiver, IntentFilter filter)
    {
        // Body for the two-argument registerReceiver, returning the framework's sticky intent
        // result.
        Intent returned = application.ctx_registerReceiver(receiver, filter);
        return returned;
    }

    /**
     * Holds back proxy-change receivers when proxying is in force; other receivers are registered
     * normally. The check needs a non-null receiver whose class name matches one of two listener
     * receiver names and a non-null filter containing the PROXY_CHANGE action.
     */
    private static final Object registerReceiverAdvice(Application application, BroadcastReceiver receiver, IntentFilter filter, CSAPIWrap aspect, BroadcastReceiver mProxyChangeReceiver, IntentFilter mFilter, AroundClosure closure)
    {
        if (null != mProxyChangeReceiver
                && ("com.android.org.chromium.net.ProxyChangeListener$ProxyReceiver".equals(mProxyChangeReceiver.getClass().getName())
                || "org.chromium.net.ProxyChangeListener$ProxyReceiver".equals(mProxyChangeReceiver.getClass().getName()))
                && null != mFilter && mFilter.hasAction("android.intent.action.PROXY_CHANGE"))
        {
            // Raised around the PolicyManager call so any getSystemService it makes returns real
            // services.
            ClipboardAspect.ajc$cflowCounter$0.inc();
            String pacURL = null;
            try
            {
                pacURL = PolicyManager.getPACFileURL();
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }

            // A non-empty PAC file URL starts PAC handling in CSAPIWrap before the MITM policy is
            // checked.
            if (!TextUtils.isEmpty(pacURL))
            {
                CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$startPAC(aspect, pacURL);
            }
            boolean mitm = false;
            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                mitm = PolicyManager.isMITMNeeded();
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            // Either condition holds the receiver back: it is stored in CSAPIWrap instead of
            // registered and the caller gets null. For example, an empty PAC URL with MITM off
            // registers the receiver normally.
            if (mitm || !TextUtils.isEmpty(pacURL))
            {
                Log.i(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(), "Setting proxy change receiver");
                CSAPIWrap.ajc$inlineAccessFieldSet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$mProxyChangeReceiver(aspect, mProxyChangeReceiver);
                return null;
            }
        }

        // The bound copies of receiver and filter are the same objects as the method arguments, so
        // the framework receives exactly what the caller passed.
        return registerReceiverBody(application, mProxyChangeReceiver, mFilter);
    }


    private static final Intent registerReceiverHandlerBody(Application application, BroadcastReceiver receiver,
                                                            IntentFilter filter,String broadcastPermission,
                                                            Handler scheduler) {
        // Body for the four-argument registerReceiver, forwarding permission and scheduler
        // unchanged.
        Intent returned = application.ctx_registerReceiver(receiver, filter, broadcastPermission, scheduler);
        return returned;
    }

    /**
     * Same proxy-change check and outcomes as registerReceiverAdvice; only the final framework
     * call differs by also passing the permission and scheduler.
     */
    private static final Object registerReceiverHandlerAdvice(Application application, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, CSAPIWrap aspect, BroadcastReceiver mProxyChangeReceiver, IntentFilter mFilter, AroundClosure closure)
    {
        if (null != mProxyChangeReceiver
                && ("com.android.org.chromium.net.ProxyChangeListener$ProxyReceiver".equals(mProxyChangeReceiver.getClass().getName())
                || "org.chromium.net.ProxyChangeListener$ProxyReceiver".equals(mProxyChangeReceiver.getClass().getName()))
                && null != mFilter 
                && mFilter.hasAction("android.intent.action.PROXY_CHANGE"))
        {
            // The PAC lookup runs with the clipboard counter raised, as in the two-argument
            // advice.
            ClipboardAspect.ajc$cflowCounter$0.inc();
            String pacURL = null;
            try
            {
                pacURL = PolicyManager.getPACFileURL();
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            if (!TextUtils.isEmpty(pacURL))
            {
                CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$startPAC(aspect, pacURL);
            }
            boolean mitm = false;
            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                mitm = PolicyManager.isMITMNeeded();
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            
            // When PAC or MITM applies, the receiver is kept by CSAPIWrap and not registered with
            // the framework, so the caller gets null instead of a sticky intent.
            if (mitm || !TextUtils.isEmpty(pacURL))
            {
                Log.i(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(), "Setting proxy change receiver");
                CSAPIWrap.ajc$inlineAccessFieldSet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$mProxyChangeReceiver(aspect, mProxyChangeReceiver);
                return null;
            }
        }

        // Receivers that are not proxy-change listeners, or arrive with proxying off, are
        // registered through the framework here.
        return registerReceiverHandlerBody(application, mProxyChangeReceiver, mFilter, broadcastPermission, scheduler);
    }


    private static final void startActivityBody(Application application,
                                                Intent intent,
                                                JoinPoint joinPoint) {
        // Starts the given intent through the framework, bypassing the override so the advice is
        // not re-entered.
        application.super$startActivity(intent);
    }
    /**
     * Resolves the intent through CtxApplicationChooser, tags it with this package name and starts
     * the resolved intent; a null resolution means nothing is started and the call returns
     * quietly.
     */
    private static final Object startActivityAdvice(Application application, Intent intent, JoinPoint joinPoint,
                                                    StartActivityAspect aspect, Intent i,
                                                    AroundClosure closure, JoinPoint inlineJoinPoint) {
        // The outer increment stays in force for the whole advice, so any startActivity reached
        // from inside, such as from the resolver, goes straight to the framework. The inner
        // increment and decrement pairs only raise the count further around each step.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Object obj = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                obj = inlineJoinPoint.getThis();
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            Context ctx = (Context) obj;
            Intent noRecurse = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                // The resolver receives this context, null as its second argument and the caller's
                // intent; the intent it returns, not the original, is the one logged, tagged and
                // started.
                noRecurse = CtxApplicationChooser.intentResolver(ctx, null, i);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (noRecurse != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String strToLog = null;
                try {
                    StringBuilder str = new StringBuilder("startActivity: ")
                            .append(noRecurse.toString());
                    strToLog = str.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", strToLog);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                ComponentName cn = null;
                try {
                    // The component may be null for an implicit intent; it is passed on to Utils
                    // as is.
                    cn = noRecurse.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Records the component about to be started before the activity is actually
                    // launched.
                    Utils.setComponentNameStarted(cn);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String name = null;
                try {
                    name = ctx.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // The calling package name is added as an extra on the resolved intent, so the
                    // started activity can read which package started it.
                    noRecurse.putExtra("MDX-PackageName", name);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // Starts the resolved intent while the outer counter is still raised.
                startActivityBody(application, noRecurse, joinPoint);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }

        return null;
    }



    private static final void unregisterCallbacksBody(Application application, ActivityLifecycleCallbacks callbacks, JoinPoint joinPoint)
    {
        // Body for unregistering lifecycle callbacks through the framework.
        application.ctx_unregisterActivityLifecycleCallbacks(callbacks);
    }


    /**
     * Follows the constructorAdvice protocol; callbacks are removed from the framework only when
     * no handler exists or phase 1 answers true.
     */
    private static final Object unregisterCallbacksAdvice(Application application, ActivityLifecycleCallbacks callbacks, JoinPoint joinPoint, Plugin aspect, AroundClosure closure, JoinPoint inlineJoinPoint)
    {
        Signature signature = inlineJoinPoint.getSignature();
        Method proceed = aspect.getMethod(signature);
        Object this_ = inlineJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation ann = aspect.getAnnotation(signature);
            if (ann == null)
            {
                unregisterCallbacksBody(application, callbacks, joinPoint);
                return null;
            }
            String plugin = ann.plugin();
            aspect.setHandler(plugin, this_, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)this_, plugin);
        }
        catch (IncompatibleClassChangeError throwableError)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            unregisterCallbacksBody(application, callbacks, joinPoint);
        }
        else
        {
            handler.invoke(0, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
            boolean callOriginal = ((Boolean)handler.invoke(1, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_))).booleanValue();
            if (callOriginal)
            {
                unregisterCallbacksBody(application, callbacks, joinPoint);
            }
            handler.invoke(2, this_, proceed, inlineJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)this_));
        }
        return null;
    }

    static
    {
        // Every static part is made from this one Factory, with the Application class as the
        // declaring context.
        Factory factory = new Factory("<Unknown>", Application.class);
        // Signature fields are the modifiers ("1", which is Modifier.PUBLIC), the name, the
        // declaring type, the colon-separated parameter types and names, the exceptions and the
        // return type; constructor signatures omit the name and return type.
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "draleVel.android.app.Application", "", "", ""), 0);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.Application", "", "", "", "void"), 0);
        // The parameter type strings give nested types with a dollar sign, matching runtime class
        // names, and the parameter names are placeholder arg names.
        registerCallbacksJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerActivityLifecycleCallbacks", "draleVel.android.app.Application", "android.app.Application$ActivityLifecycleCallbacks", "arg0", "", "void"), 0);
        unregisterCallbacksJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterActivityLifecycleCallbacks", "draleVel.android.app.Application", "android.app.Application$ActivityLifecycleCallbacks", "arg0", "", "void"), 0);

        // No parameters and a Context return type; ApplicationAspect's advice for this join point
        // reads only getThis from it.
        getApplicationContextJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "getApplicationContext",
                        "draleVel.android.app.Application",
                        "",
                        "",
                        "",
                        "android.content.Context"
                ),
                0
        );

        // Parameter types and names are listed in declaration order and separated by colons, so
        // "java.lang.String:int" matches getSharedPreferences(String, int).
        getSharedPreferencesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSharedPreferences", "draleVel.android.app.Application", "java.lang.String:int", "arg0:arg1", "", "android.content.SharedPreferences"), 0);
        openOrCreateDatabaseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.Application", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
        // A separate static part from the three-argument overload, so the two openOrCreateDatabase
        // signatures can be told apart by parameter count.
        openOrCreateDatabaseHandlerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.Application", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);

        // Covers only the single-Intent startActivity; the Bundle overload has no static part
        // because it goes straight to the framework.
        startActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.Application", "android.content.Intent", "arg0", "", "void"), 0);

        // Used by getSystemService on every call, whether it takes the clipboard advice or the
        // plain body.
        getSystemServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.Application", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
    }


}
