/*
 * Wraps the platform wallpaper service so that onCreate, both openOrCreateDatabase overloads,
 * getSystemService and getApplicationContext each pass through advice before they reach the
 * framework. Each intercepted public method builds a JoinPoint from a static part made in the
 * class initializer and hands it to a static advice method. For onCreate and the database
 * overloads, the advice asks the Plugin aspect for a CtxPluginAnnotation and a handler, then
 * reaches the framework through a ctx_ method that calls super. The handler, obj and ctxLock
 * fields hold per-instance state that Plugin reads and writes through the ObjectContext accessors.
 * getSystemService swaps clipboard services for proxies cached in ClipboardAspect.serviceMap, and
 * getApplicationContext prefers the application object that ProxyFix reports.
 */
package draleVel.android.service.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin name given here is the value the advice methods read through annotation.plugin() when
 * Plugin.getAnnotation returns an annotation for the intercepted signature.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxService")
public abstract class WallpaperService
        extends android.service.wallpaper.WallpaperService
        implements ObjectContext
{

    /**
     * Static parts are indexed by method: 0 is onCreate, 1 the three-argument
     * openOrCreateDatabase, 2 the four-argument one, 3 getSystemService; they must be set before
     * any intercepted call builds a JoinPoint from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    /**
     * ctxLock, handler and obj are per-instance ObjectContext state; the constructor sets their
     * first values through Plugin, and Plugin later reaches them only through the interFieldGet
     * and interFieldSet methods below.
     */
    public Object ctxLock;

    public CtxInvocationHandler handler;

    public Object obj;

    static {
        // Runs once when the class loads, before any instance exists, so every intercepted method
        // finds its static part already filled in.
        ajc$preClinit();
    }

    public WallpaperService()
    {
        // The three initializers run in a fixed order, handler, then obj, then ctxLock, before any
        // subclass constructor body runs.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    private static void ajc$preClinit() {
        // Each signature lists the modifier string "1", the declaring type, the colon-separated
        // parameter types and names, an empty exception list and the return type; for example, the
        // getSystemService signature records one String parameter named arg0 and an Object return.
        Factory factory = new Factory("<Unknown>", WallpaperService.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.android.service.wallpaper.WallpaperService", "", "",
                "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase",
                "draleVel.android.service.wallpaper.WallpaperService",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "",
                "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase",
                "draleVel.android.service.wallpaper.WallpaperService",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler",
                "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemService", "draleVel.android.service.wallpaper.WallpaperService",
                "java.lang.String", "arg0", "", "java.lang.Object"), 0);
    }

    /**
     * Goes through the private bridge to the framework's getApplicationContext, because calling
     * the public override again would re-enter the advice and recurse.
     */
    private static final Context getApplicationContext_aroundBody2(WallpaperService service) {
        return service.super$getApplicationContext();
    }

    // Prefers the real application object registered with ProxyFix over the framework's context.
    private static final Object getApplicationContext_aroundBody3$advice(WallpaperService service, ProxyFix fix,
            AroundClosure closure) {
        Object realApplication = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(fix);
        // When ProxyFix reports no real application (null), the framework's own application
        // context is returned instead.
        return realApplication == null ? getApplicationContext_aroundBody2(service) : realApplication;
    }

    private static final Object getSystemService_aroundBody8(WallpaperService service, String name, JoinPoint point) {
        // Calls ctx_getSystemService, which calls super directly, so the public getSystemService
        // override is not re-entered.
        return service.ctx_getSystemService(name);
    }

    // Clipboard services are replaced by cached proxy objects; any other service is returned unchanged.
    private static final Object getSystemService_aroundBody9$advice(WallpaperService service, String name, JoinPoint point,
            ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint thisPoint) {
        // Every requested service name is logged at debug level, whether or not it is a clipboard
        // service.
        Log.d("getSystemService", serviceName);
        // The real service is always fetched first, since it is both the fallback result and the
        // source of the class that the proxy is built from.
        Object realService = getSystemService_aroundBody8(service, serviceName, point);
        Object result;
        // The match ignores case, so "CLIPBOARD" and "ClipboardEx" also take the proxy branch.
        if (!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx")) {
            result = realService;
        } else {
            Object target = thisPoint.getThis();
            // A proxy is built only when the join point's this is a Context and the framework
            // returned a service; otherwise control falls through to return the real service.
            if (target instanceof Context && realService != null) {
                // Cache keys are the name exactly as passed, so "clipboard" and "Clipboard" take
                // separate entries even though both pass the case-insensitive test.
                result = ClipboardAspect.serviceMap.get(serviceName);
                if (result != null) {
                    return result;
                }
                // The plain "clipboard" name gets AndroidClipboardProxy; "clipboardEx" gets the
                // other proxy type.
                DexMakerObject proxyFactory = serviceName.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
                        : new SamsungClipboardProxy();
                Class serviceClass = null;
                try {
                    // Loads the class by the runtime class name of the real service object, which
                    // is the class the proxy is built against.
                    serviceClass = Class.forName(realService.getClass().getName());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Takes the first declared constructor; setAccessible lets a non-public
                // constructor be read, and its parameter types are passed to the proxy factory
                // along with the target's application context.
                Constructor constructor = serviceClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                result = proxyFactory.create(constructor.getParameterTypes(), ((Context) target).getApplicationContext(),
                        serviceClass);
                // The result is stored before the null check, so a null proxy is cached as well; a
                // later lookup then gets null from the map and builds again.
                ClipboardAspect.serviceMap.put(serviceName, result);
                if (result != null) {
                    return result;
                }
                Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
            }
            result = realService;
        }
        return result;
    }

    private static final void onCreate_aroundBody0(WallpaperService service, JoinPoint point) {
        // Calls ctx_onCreate, which runs the framework's onCreate through super.
        service.ctx_onCreate();
    }

    // Runs the plugin handler's before (0), proceed check (1) and after (2) phases around the original call.
    private static final Object onCreate_aroundBody1$advice(WallpaperService service, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisPoint) {
        Signature signature = thisPoint.getSignature();
        // The reflective Method, the target object and the call arguments are what each handler
        // phase receives.
        Method method = plugin.getMethod(signature);
        Object target = thisPoint.getThis();
        l1: {
            IncompatibleClassChangeError e;
            l2: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    // With no annotation for this signature, the original onCreate runs directly
                    // and no handler phase is invoked.
                    if (annotation == null) {
                        onCreate_aroundBody0(service, point);
                        break l2;
                    }
                    String pluginName = annotation.plugin();
                    // Registers a handler for the plugin name on the target before getHandler
                    // reads it back, so the lookup can find it on the first call.
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break l1;
                }
                if (handler == null) {
                    // A missing handler means the original onCreate runs with no before or after
                    // phase.
                    onCreate_aroundBody0(service, point);
                } else {
                    handler.invoke(0, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    // Phase 1 returns a Boolean that decides whether the original runs; for
                    // example, false skips super.onCreate, but phase 2 still runs afterwards.
                    if ((Boolean) handler.invoke(1, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        onCreate_aroundBody0(service, point);
                    }
                    handler.invoke(2, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                // onCreate is void, so the advice returns null on every path that completes.
                return null;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        // The error is logged with the signature and a new IncompatibleClassChangeError is thrown;
        // the caught error is not attached as its cause.
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    private static final SQLiteDatabase openOrCreateDatabase_aroundBody4(WallpaperService service, String name, int mode,
            SQLiteDatabase.CursorFactory factory, JoinPoint point) {
        return service.ctx_openOrCreateDatabase(name, mode, factory);
    }

    private static final Object openOrCreateDatabase_aroundBody5$advice(WallpaperService service, String name, int mode,
            SQLiteDatabase.CursorFactory factory, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint thisPoint) {
        // result stays null unless the original call runs, so a false from phase 1 makes
        // openOrCreateDatabase return null to its caller.
        Object result = null;
        Signature signature = thisPoint.getSignature();
        // logged starts as the signature and is overwritten with the database when phase 1 allows
        // the call; the error log prints whichever value it holds at that point.
        Object logged = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisPoint.getThis();
        l1: {
            IncompatibleClassChangeError e;
            l2: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // With no annotation, the framework database is opened directly and
                        // returned without any handler phase.
                        result = openOrCreateDatabase_aroundBody4(service, name, mode, factory, point);
                        break l2;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break l1;
                }
                if (handler == null) {
                    result = openOrCreateDatabase_aroundBody4(service, name, mode, factory, point);
                } else {
                    // The three phases run in the same order as for onCreate: 0 before, 1 decides
                    // whether to proceed, 2 after, each given the target's context.
                    handler.invoke(0, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        logged = openOrCreateDatabase_aroundBody4(service, name, mode, factory, point);
                        result = logged;
                    }
                    handler.invoke(2, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    private static final SQLiteDatabase openOrCreateDatabase_aroundBody6(WallpaperService service, String name, int mode,
            SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point) {
        return service.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Same flow as the three-argument advice, except that the DatabaseErrorHandler is carried
     * through to the framework call.
     */
    private static final Object openOrCreateDatabase_aroundBody7$advice(WallpaperService service, String name, int mode,
            SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisPoint) {
        Object result = null;
        Signature signature = thisPoint.getSignature();
        Object logged = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisPoint.getThis();
        l1: {
            IncompatibleClassChangeError e;
            l2: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = openOrCreateDatabase_aroundBody6(service, name, mode, factory, errorHandler, point);
                        break l2;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, target, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                            pluginName);
                } catch (IncompatibleClassChangeError e1) {
                    e = e1;
                    break l1;
                }
                if (handler == null) {
                    // A missing handler opens the database through ctx_openOrCreateDatabase with
                    // all four arguments and skips every phase.
                    result = openOrCreateDatabase_aroundBody6(service, name, mode, factory, errorHandler, point);
                } else {
                    handler.invoke(0, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                    if ((Boolean) handler.invoke(1, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                        // Only a true from phase 1 opens the database; otherwise result stays null
                        // and phase 2 still runs.
                        logged = openOrCreateDatabase_aroundBody6(service, name, mode, factory, errorHandler, point);
                        result = logged;
                    }
                    handler.invoke(2, target, method, thisPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError e1) {
                e = e1;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * These getters and the setters below are how Plugin reads and writes the three per-instance
     * fields declared above.
     */
    @Override
    public java.lang.Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    @Override
    public com.pelvaro.APIContainment.helper.CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return handler;
    }

    @Override
    public java.lang.Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
    }

    /**
     * Setters replace the stored value outright; no copy is made and no lock is taken here.
     */
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(java.lang.Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(com.pelvaro.APIContainment.helper.CtxInvocationHandler ctxInvocationHandler) {
        this.handler = ctxInvocationHandler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(java.lang.Object obj) {
        this.obj = obj;
    }

    /**
     * The ctx_ methods are the proceed step of the advice: each calls the framework through super,
     * so changing them changes what the original call does.
     */
    public java.lang.Object ctx_getSystemService(java.lang.String name)

    {
        return super.getSystemService(name);

    }

    /**
     * Called from onCreate_aroundBody0 only when no handler exists or phase 1 allows the call.
     */
    public void ctx_onCreate()

    {
        super.onCreate();

    }

    /**
     * Returns whatever the framework opens for this name, mode and cursor factory.
     */
    public android.database.sqlite.SQLiteDatabase ctx_openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory cursorFactory)

    {
        return super.openOrCreateDatabase(name, mode, cursorFactory);

    }

    /**
     * Four-argument form used by the second database advice, passing the DatabaseErrorHandler
     * through unchanged.
     */
    public android.database.sqlite.SQLiteDatabase ctx_openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory cursorFactory, android.database.DatabaseErrorHandler databaseErrorHandler)

    {
        return super.openOrCreateDatabase(name, mode, cursorFactory, databaseErrorHandler);

    }

    @Override
    public Context getApplicationContext() {
        // Passes the ProxyFix aspect instance and a null closure; the result is cast to Context,
        // so the object ProxyFix reports must be a Context.
        return (Context) getApplicationContext_aroundBody3$advice(this, ProxyFix.aspectOf(), null);
    }

    @Override
    public Object getContext_2() {
        // Delegates to Plugin, which holds the logic for reading this object's stored context.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    public CtxInvocationHandler getHandler(String pluginName) {
        // Looks up the handler registered under the given plugin name through Plugin's shared
        // logic.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,
                pluginName);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onCreate() {
        // Builds a JoinPoint with this as both the this and target object and no arguments, then
        // runs the Plugin advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        onCreate_aroundBody1$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // mode is boxed with Conversions.intObject so the argument array holds only objects; for
        // example, mode 0 becomes Integer 0 in getArgs().
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{name, Conversions.intObject(mode), factory});
        return (SQLiteDatabase) openOrCreateDatabase_aroundBody5$advice(this, name, mode, factory, point, Plugin.aspectOf(),
                null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
            DatabaseErrorHandler errorHandler) {
        // Same as the three-argument form, with the error handler added as a fourth argument in
        // the JoinPoint array.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        return (SQLiteDatabase) openOrCreateDatabase_aroundBody7$advice(this, name, mode, factory, errorHandler, point,
                Plugin.aspectOf(), null, point);
    }

    @Override
    public void setContext(Object context) {
        // Stores the context through Plugin; the advice later reads it back through getContext
        // when it invokes a handler phase.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this,
                context);
    }

    @Override
    public void setHandler(String pluginName, CtxInvocationHandler handler) {
        // Registers a handler under a plugin name on this object through Plugin's shared logic.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this,
                pluginName, handler);
    }

    /**
     * The activity-start overrides only call super; none of them builds a JoinPoint or runs any
     * advice.
     */
    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    /**
     * Like ctx_getSystemService, calls the framework service lookup directly through super.
     */
    public java.lang.Object super_ctx_getSystemService(java.lang.String name)

    {
        return super.getSystemService(name);

    }

    /**
     * Runs the framework's onCreate directly, with no handler phases.
     */
    public void super_ctx_onCreate()

    {
        super.onCreate();

    }

    /**
     * Opens the database through super with no handler phases.
     */
    public android.database.sqlite.SQLiteDatabase super_ctx_openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory cursorFactory)

    {
        return super.openOrCreateDatabase(name, mode, cursorFactory);

    }

    /**
     * Four-argument form of the direct database open through super.
     */
    public android.database.sqlite.SQLiteDatabase super_ctx_openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory cursorFactory, android.database.DatabaseErrorHandler databaseErrorHandler)

    {
        return super.openOrCreateDatabase(name, mode, cursorFactory, databaseErrorHandler);

    }

    /**
     * Bridge that lets the static advice reach the framework's getApplicationContext from outside
     * an instance method.
     */
    private Context super$getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public java.lang.Object getSystemService(java.lang.String name)

    {
        // When ClipboardAspect's cflow counter is valid, the call is already inside that aspect's
        // control flow, so the framework is called directly; otherwise the clipboard advice runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, name);
        return !ClipboardAspect.ajc$cflowCounter$0.isValid()
                ? getSystemService_aroundBody9$advice(this, name, point, ClipboardAspect.aspectOf(), name, null, point)
                : getSystemService_aroundBody8(this, name, point);

    }
}
