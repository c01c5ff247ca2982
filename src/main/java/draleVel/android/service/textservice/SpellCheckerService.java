/*
 * Wraps the platform spell-checker service so that onCreate, both openOrCreateDatabase overloads,
 * getSystemService and getApplicationContext run through AspectJ advice before reaching the base
 * implementation. Each intercepted public method builds a JoinPoint from a static part prepared in
 * the static initializer and passes it to a private advice method. For onCreate and the database
 * calls, the advice either runs a body method directly or hands control to the
 * CtxInvocationHandler registered for the plugin named by a CtxPluginAnnotation. getSystemService
 * swaps clipboard services for proxies cached in ClipboardAspect.serviceMap. The handler, obj and
 * ctxLock fields hold per-instance state that the Plugin aspect reads and writes through the
 * ObjectContext accessors.
 */
package draleVel.android.service.textservice;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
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

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxService")
public abstract class SpellCheckerService extends android.service.textservice.SpellCheckerService implements ObjectContext {
    /**
     * Per-instance state for the Plugin aspect; it is read and written only through the
     * ajc$interFieldGet and ajc$interFieldSet accessors further down.
     */
    public CtxInvocationHandler handler;
    public Object obj;
    public Object ctxLock;

    /**
     * Static join point descriptors filled once by ajc$preClinit; every intercepted method needs
     * its descriptor set before it is first called.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint;
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart openOrCreateDatabaseJoinPoint;
    private static JoinPoint.StaticPart openOrCreateDatabaseWithHandlerJoinPoint;

    /**
     * Calls the base class directly and skips the onCreate override, so no advice runs.
     */
    public void super_ctx_onCreate() {
        super.onCreate();
    }

    /**
     * Target of getSystemServiceBody; it calls super, because calling this.getSystemService would
     * go back into the intercepting override.
     */
    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public Object super_ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public SpellCheckerService(){
        // initialise the fields that the Plugin aspect adds to ObjectContext
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Static bridge that lets the static advice reach the base getApplicationContext through
     * superGetApplicationContext.
     */
    private static final Context getApplicationContextBody(SpellCheckerService spellChecker) {
        return spellChecker.superGetApplicationContext();
    }

    /**
     * Returns the application held by the ProxyFix aspect and falls back to the base class's
     * application context only when the aspect holds none.
     */
    private static final Object getApplicationContextAdvice(SpellCheckerService spellChecker, ProxyFix aspect, AroundClosure closure) {
        Object realApplication = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(aspect);
        if (realApplication == null) {
            realApplication = getApplicationContextBody(spellChecker);
        }
        return realApplication;
    }

    // replaces the clipboard services by cached proxies
    private static final Object getSystemServiceAdvice(SpellCheckerService spellChecker, String name, JoinPoint joinPoint, ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The real service is always fetched first, so every early return below hands back the
        // platform object unchanged.
        Log.d("getSystemService", serviceName);
        Object result = getSystemServiceBody(spellChecker, serviceName, joinPoint);
        // Only the names clipboard and clipboardEx, compared without regard to case, go on to
        // proxying; a name such as window returns at once.
        if ((!serviceName.equalsIgnoreCase("clipboard")) && (!serviceName.equalsIgnoreCase("clipboardEx"))) {
            return result;
        }

        // getThis is this service itself; the proxy factory needs a Context so it can pass the
        // application context below.
        Object service = thisJoinPoint.getThis();
        if (!(service instanceof Context)) {
            return result;
        }
        // With no real service there is nothing to take a class or constructor from, so a null
        // result is returned as is.
        if (result == null) {
            return result;
        }

        // Cache lookup keyed by the exact name string, so Clipboard and clipboard are stored under
        // separate keys even though both pass the case-insensitive test above.
        Object proxy = ClipboardAspect.serviceMap.get(serviceName);
        if (proxy != null) {
            return proxy;
        }

        DexMakerObject proxyObj = null;
        // A name equal to clipboard gets AndroidClipboardProxy; the only other name that can reach
        // this point, clipboardEx, gets the other proxy class.
        if (serviceName.equalsIgnoreCase("clipboard")) {
            proxyObj = new AndroidClipboardProxy();
        } else {
            proxyObj = new SamsungClipboardProxy();
        }

        Class<?> clazz = null;
        try {
            // Loads the class of the concrete service object by its name; that class is what the
            // proxy is built on.
            clazz = Class.forName(result.getClass().getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Takes the first entry of getDeclaredConstructors and makes it accessible; its parameter
        // types are what the proxy factory receives.
        Constructor<?> constructor = clazz.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        Context context = (Context)service;

        // The proxy is built from the constructor's parameter types, the application context and
        // the service class.
        proxy = proxyObj.create(constructor.getParameterTypes(), context.getApplicationContext(), clazz);

        // Caching under the requested name lets later calls return at the lookup above without
        // building a proxy again.
        ClipboardAspect.serviceMap.put(serviceName, proxy);

        if (proxy != null) {
            return proxy;
        }
        // When proxy creation yields null, a warning is logged and the caller gets the real
        // service instead.
        Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
        return result;
    }

    /**
     * Ignores its JoinPoint and calls ctx_getSystemService, which goes straight to the base class.
     */
    private static final Object getSystemServiceBody(SpellCheckerService spellChecker, String name, JoinPoint thisJoinPoint) {
        return spellChecker.ctx_getSystemService(name);
    }

    /**
     * Reaches the base onCreate through ctx_onCreate, which calls super and so does not loop back
     * into the override.
     */
    private static final void onCreateBody(SpellCheckerService spellChecker, JoinPoint joinPoint) {
        spellChecker.ctx_onCreate();
    }

    /**
     * Decides how onCreate runs: directly when no annotation or handler is found, otherwise
     * through the handler's three phases.
     */
    private static final Object onCreateAdvice(SpellCheckerService spellChecker, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        Signature signature = thisJoinPoint.getSignature();
        Method meth = plugin.getMethod(signature);
        Object targetObjPri = thisJoinPoint.getThis();
        try {
            CtxPluginAnnotation methAnnotation = plugin.getAnnotation(signature);
            // Without an annotation no plugin applies, so the base onCreate runs and nothing is
            // registered.
            if (methAnnotation == null) {
                onCreateBody(spellChecker, joinPoint);
                return null;
            }
            String pluginName = methAnnotation.plugin();
            // setHandler registers the handler for this plugin name on the target; getHandler on
            // the next line then reads it back through ObjectContext.
            plugin.setHandler(pluginName, targetObjPri, methAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) targetObjPri, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A null handler means nothing intercepts, so the base onCreate runs as normal.
        if (handler == null) {
            onCreateBody(spellChecker, joinPoint);
        } else {
            // Phase 0 runs before the real call, with the method, its arguments and the context
            // stored on the target.
            handler.invoke(0, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
            // The Boolean returned by phase 1 decides whether the base onCreate runs; with FALSE
            // the service's own onCreate is skipped.
            Boolean result = (Boolean) handler.invoke(1, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
            if (result.booleanValue()) {
                onCreateBody(spellChecker, joinPoint);
            }
            // Phase 2 runs whether or not phase 1 allowed the real call.
            handler.invoke(2, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
        }
        // onCreate is void, so the advice always returns null.
        return null;
    }

    /**
     * Reaches the base three-argument openOrCreateDatabase through ctx_openOrCreateDatabase, so it
     * does not go back into the override.
     */
    private static final SQLiteDatabase openOrCreateDatabaseBody(SpellCheckerService spellChecker, String name, int mode, CursorFactory factory, JoinPoint thisJoinPoint) {
        return spellChecker.ctx_openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Same flow as onCreateAdvice, except that the database opened by the base class becomes the
     * return value.
     */
    private static final Object openOrCreateDatabaseAdvice(SpellCheckerService spellChecker, String name, int mode, CursorFactory factory, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        Object database = null;
        Signature signature = thisJoinPoint.getSignature();
        Method meth = plugin.getMethod(signature);
        Object targetObjPri = thisJoinPoint.getThis();
        try {
            CtxPluginAnnotation methAnnotation = plugin.getAnnotation(signature);
            if (methAnnotation == null) {
                // With no annotation the base call's database is returned at once and no handler
                // is registered.
                return openOrCreateDatabaseBody(spellChecker, name, mode, factory, joinPoint);
            }
            String pluginName = methAnnotation.plugin();
            plugin.setHandler(pluginName, targetObjPri, methAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) targetObjPri, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // A null handler means the database comes straight from the base class.
            database = openOrCreateDatabaseBody(spellChecker, name, mode, factory, joinPoint);
        } else {
            handler.invoke(0, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
            // If phase 1 returns FALSE, database stays null and the caller of openOrCreateDatabase
            // receives null.
            Boolean result = (Boolean) handler.invoke(1, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
            if (result.booleanValue()) {
                database = openOrCreateDatabaseBody(spellChecker, name, mode, factory, joinPoint);
            }
            // Phase 2 runs after the optional real call, in both outcomes of phase 1.
            handler.invoke(2, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
        }
        return database;
    }

    /**
     * Body for the four-argument overload; it passes the DatabaseErrorHandler through to the base
     * class unchanged.
     */
    private static final SQLiteDatabase openOrCreateDatabaseWithHandlerBody(SpellCheckerService spellChecker, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint thisJoinPoint) {
        return spellChecker.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Mirrors openOrCreateDatabaseAdvice for the overload that takes a DatabaseErrorHandler; the
     * three handler phases and the null result on FALSE are the same.
     */
    private static final Object openOrCreateDatabaseWithHandlerAdvice(SpellCheckerService spellChecker, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        CtxInvocationHandler handler;
        Object database = null;
        Signature signature = thisJoinPoint.getSignature();
        Method meth = plugin.getMethod(signature);
        Object targetObjPri = thisJoinPoint.getThis();
        try {
            CtxPluginAnnotation methAnnotation = plugin.getAnnotation(signature);
            if (methAnnotation == null) {
                return openOrCreateDatabaseWithHandlerBody(spellChecker, name, mode, factory, errorHandler, joinPoint);
            }
            String pluginName = methAnnotation.plugin();
            plugin.setHandler(pluginName, targetObjPri, methAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) targetObjPri, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            database = openOrCreateDatabaseWithHandlerBody(spellChecker, name, mode, factory, errorHandler, joinPoint);
        } else {
            handler.invoke(0, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
            Boolean result = (Boolean) handler.invoke(1, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
            if (result.booleanValue()) {
                database = openOrCreateDatabaseWithHandlerBody(spellChecker, name, mode, factory, errorHandler, joinPoint);
            }
            handler.invoke(2, targetObjPri, meth, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) targetObjPri));
        }
        return database;
    }

    /**
     * ObjectContext accessor pairs through which the Plugin aspect stores and reads the handler,
     * obj and ctxLock fields of this instance.
     */
    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler ctxInvocationHandler){
        handler = ctxInvocationHandler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj){
        this.obj = obj;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object obj){
        ctxLock = obj;
    }

    /**
     * Gives the static getApplicationContextBody a way to reach super.getApplicationContext, which
     * a static method cannot call itself.
     */
    private Context superGetApplicationContext(){
        return super.getApplicationContext();
    }

    /**
     * Every call for the application context goes through ProxyFix advice; the closure argument is
     * null and the advice does not use it.
     */
    @Override
    public Context getApplicationContext() {
        return (Context) getApplicationContextAdvice(this, ProxyFix.aspectOf(), null);
    }

    /**
     * Plain super calls used by the body methods; calling the public overrides instead would
     * re-enter the advice and recurse.
     */
    public void ctx_onCreate() {
        super.onCreate();
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    static {
        // Fills the join point descriptors when the class is loaded, before any instance can call
        // an intercepted method.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each descriptor records the method name, the declaring class, the parameter types and
        // names, and the return type, for use in the JoinPoint built on each call.
        Factory factory = new Factory("<Unknown>", SpellCheckerService.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.service.textservice.SpellCheckerService", "", "", "", "void"), 0);
        openOrCreateDatabaseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.service.textservice.SpellCheckerService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
        openOrCreateDatabaseWithHandlerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.service.textservice.SpellCheckerService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        getSystemServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.service.textservice.SpellCheckerService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
    }

    public Object getSystemService(String name) {
        // The JoinPoint records this service as both this and target, with the requested name as
        // its one argument.
        JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, this, name);
        // When ClipboardAspect's cflow counter reports an enclosing control flow, the body runs
        // directly without the clipboard advice; otherwise the advice decides whether to
        // substitute a proxy.
        return !ClipboardAspect.ajc$cflowCounter$0.isValid() ? getSystemServiceAdvice(this, name, joinPoint, ClipboardAspect.aspectOf(), name, null, joinPoint) : getSystemServiceBody(this, name, joinPoint);
    }

    /**
     * Delegates to the Plugin aspect's getContext for this object; the advice methods pass the
     * same context to every handler phase.
     */
    public Object getContext_2() {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    /**
     * Returns the handler the Plugin aspect keeps for the given plugin name; the advice methods
     * read it back through this lookup after registering it.
     */
    public CtxInvocationHandler getHandler(String pluginName) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, pluginName);
    }

    @InterceptMethod(wrap = true)
    public void onCreate() {
        // Builds a join point with no arguments; the same JoinPoint is passed twice to the advice,
        // as joinPoint and as thisJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this);
        onCreateAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory) {
        // The int mode is boxed with Conversions.intObject so it can sit in the Object[] of join
        // point arguments handed to the handler phases.
        JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseJoinPoint, this, this, new Object[]{name, Conversions.intObject(mode), factory});
        return (SQLiteDatabase) openOrCreateDatabaseAdvice(this, name, mode, factory, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Same as the three-argument overload, with the error handler added as the fourth join
        // point argument.
        JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseWithHandlerJoinPoint, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        return (SQLiteDatabase) openOrCreateDatabaseWithHandlerAdvice(this, name, mode, factory, errorHandler, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    /**
     * Stores the context through the Plugin aspect's setContext for this object.
     */
    public void setContext(Object context) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    /**
     * Registers a handler under a plugin name through the Plugin aspect; the advice methods
     * register through plugin.setHandler instead.
     */
    public void setHandler(String pluginName, CtxInvocationHandler handlerVal) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, pluginName, handlerVal);
    }

    /**
     * The startActivity and startActivities overloads pass straight to the base class and run no
     * advice.
     */
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
    }

    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }
}
