/*
 * Subclass of the Android speech RecognitionService whose context calls pass through AspectJ-style
 * interception before reaching the platform. getApplicationContext prefers the application held by
 * ProxyFix. getSystemService swaps clipboard services for proxies cached in ClipboardAspect.
 * onCreate and both openOrCreateDatabase overloads look up a CtxPluginAnnotation, register and
 * fetch a CtxInvocationHandler for it, and call that handler around the superclass call. The ctx_
 * and super_ctx_ methods call the superclass directly, so the original paths never re-enter the
 * overrides here. The static join-point descriptors are built in the static initializer and must
 * exist before any intercepted method runs.
 */
package draleVel.android.speech;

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

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxService")
public class RecognitionService extends android.speech.RecognitionService implements ObjectContext {
    /**
     * Static join-point descriptors set by ajc$preClinit: tjp_0 for onCreate, tjp_1 and tjp_2 for
     * the three- and four-argument openOrCreateDatabase, and tjp_3 for getSystemService;
     * Factory.makeJP reads them on every intercepted call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    /**
     * Per-instance state for ObjectContext, set in the constructor by Plugin and read or written
     * only through the ajc$interFieldGet and ajc$interFieldSet accessors further down.
     */
    public Object ctxLock;
    public CtxInvocationHandler handler;
    public Object obj;

    public RecognitionService() {
        // Plugin initializes handler, obj and ctxLock, in that order, before any lifecycle call
        // can reach the advice methods that read them.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Both variants call super.getSystemService rather than this.getSystemService, so the original
     * path can fetch the platform service without re-entering the clipboard advice and recursing.
     */
    public Object super_ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    /**
     * Bypasses the intercepted onCreate; onCreateOriginal uses ctx_onCreate so the advice can run
     * the superclass body exactly once.
     */
    public void super_ctx_onCreate() {
        super.onCreate();
    }

    public void ctx_onCreate() {
        super.onCreate();
    }

    /**
     * Same pattern as above: the ctx_ variants are what the Original helpers call, so opening a
     * database from inside the advice does not trigger the advice again.
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * The startActivity and startActivities overrides only forward to the superclass and add no
     * interception.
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

    @Override
    public Object getContext_2() {
        // Delegates to the Plugin inter-type method; the advice methods below reach the same
        // context through the ObjectContext dispatch call instead.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    public void setContext(Object context) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    @Override
    public void setHandler(String name, CtxInvocationHandler invocationHandler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, name, invocationHandler);
    }

    @Override
    public CtxInvocationHandler getHandler(String name) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, name);
    }

    /**
     * Gives the static getApplicationContextOriginal access to the superclass method, which a
     * static method cannot call through super.
     */
    private Context superApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getApplicationContext() {
        // A null closure is passed because the advice never proceeds through it; it calls
        // getApplicationContextOriginal directly.
        return (Context)getApplicationContextAdvice(this, ProxyFix.aspectOf(), (AroundClosure)null);
    }

    private static final Context getApplicationContextOriginal(RecognitionService service) {
        return service.superApplicationContext();
    }

    // Prefers the real application supplied by ProxyFix over the service's own application context.
    private static final Object getApplicationContextAdvice(RecognitionService service, ProxyFix fix, AroundClosure closure) {
        Object realApplication = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(fix);
        // With no real application from ProxyFix, the result is the service's own application
        // context; otherwise the ProxyFix object is returned as the Context.
        return realApplication == null ? getApplicationContextOriginal(service) : realApplication;
    }

    @Override
    public Object getSystemService(String name) {
        // The join point is built on every call, even when the advice is skipped. When the
        // ClipboardAspect control-flow counter is valid, the plain platform service is returned
        // and no proxy is substituted.
        JoinPoint point = Factory.makeJP(RecognitionService.ajc$tjp_3, this, this, name);
        return ClipboardAspect.ajc$cflowCounter$0.isValid()?getSystemServiceOriginal(this, name, point):getSystemServiceAdvice(this, name, point, ClipboardAspect.aspectOf(), name, (AroundClosure)null, point);
    }

    private static final Object getSystemServiceOriginal(RecognitionService service, String name, JoinPoint point) {
        return service.ctx_getSystemService(name);
    }

    // Replaces clipboard services with cached proxy objects; every other service is returned unchanged.
    private static final Object getSystemServiceAdvice(RecognitionService service, String name, JoinPoint point, ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint thisPoint) {
        // Every requested name is logged, not only clipboard names.
        Log.d("getSystemService", serviceName);
        Object systemService = getSystemServiceOriginal(service, serviceName, point);
        Object result = systemService;
        // The comparison ignores case, so "Clipboard" also takes the proxy branch; every other
        // name returns the platform service unchanged.
        if(!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx")) {
            result = systemService;
        } else {
            Object target = thisPoint.getThis();
            // The join point's this is this service, which is a Context, so in practice a null
            // platform service is what sends the call down the pass-through branch.
            if(target instanceof Context && systemService != null) {
                // serviceMap is static and keyed by the name exactly as passed, so the proxy is
                // shared across instances. Names that differ only in case, such as "clipboard" and
                // "CLIPBOARD", get separate cache entries.
                result = ClipboardAspect.serviceMap.get(serviceName);
                if(result != null) {
                    systemService = result;
                } else {
                    // An exact case-insensitive match on "clipboard" uses AndroidClipboardProxy;
                    // the only other name that reaches here, "clipboardEx", uses
                    // SamsungClipboardProxy.
                    Object proxyFactory = serviceName.equalsIgnoreCase("clipboard")?new AndroidClipboardProxy():new SamsungClipboardProxy();
                    Class serviceClass = null;

                    try {
                        // Looks up the platform service's own class by name. On
                        // ClassNotFoundException the trace is printed and serviceClass stays null
                        // when the constructor lookup runs.
                        serviceClass = Class.forName(systemService.getClass().getName());
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The parameter types of the first constructor returned by
                    // getDeclaredConstructors are what the proxy factory receives. setAccessible
                    // lets the factory use that constructor even if it is not public.
                    Constructor constructor = serviceClass.getDeclaredConstructors()[0];
                    constructor.setAccessible(true);
                    // The proxy is built with the application context, which goes through the
                    // getApplicationContext override and so may be the ProxyFix application.
                    Object proxy = ((DexMakerObject)proxyFactory).create(constructor.getParameterTypes(), ((Context)target).getApplicationContext(), serviceClass);
                    // The result is cached before the null check, so the cache is filled even when
                    // creation yields null.
                    ClipboardAspect.serviceMap.put(serviceName, proxy);
                    if(proxy != null) {
                        systemService = proxy;
                    } else {
                        Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
                    }
                }

                // The caller receives the cached or newly made proxy, or the platform service when
                // the proxy came back null.
                result = systemService;
            } else {
                result = systemService;
            }
        }

        return result;
    }

    @Override
    @InterceptMethod(
        wrap = true
    )
    public void onCreate() {
        JoinPoint point = Factory.makeJP(RecognitionService.ajc$tjp_0, this, this);
        // The join point carries the signature and this, which the advice uses to look up the
        // annotation and the handler.
        onCreateAdvice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
    }

    private static final void onCreateOriginal(RecognitionService service, JoinPoint point) {
        service.ctx_onCreate();
    }

    /**
     * Returns null in every path; the Object return type is not used by onCreate. Without an
     * annotation, or with a null handler, onCreateOriginal runs once and no handler is called.
     */
    private static final Object onCreateAdvice(RecognitionService service, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisPoint) {
        Signature signature = thisPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisPoint.getThis();

        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if(annotation == null) {
                onCreateOriginal(service, point);
                return null;
            }
            String pluginName = annotation.plugin();
            // Registers a handler under the annotation's plugin name on the target, then reads it
            // back by the same name through ObjectContext. A null read-back falls through to the
            // unwrapped original.
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if(invocationHandler == null) {
            onCreateOriginal(service, point);
        } else {
            // The handler is called before and after; its answer in step 1 decides whether the original runs.
            invocationHandler.invoke(0, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            // Step 1 must return a Boolean. If it returns false, the superclass onCreate is
            // skipped, but step 2 still runs with the same args and context.
            if(((Boolean)invocationHandler.invoke(1, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                onCreateOriginal(service, point);
            }

            invocationHandler.invoke(2, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }

        return null;
    }

    /**
     * Calling any of these three recognizer callbacks on this class throws AbstractMethodError, so
     * a working recognizer has to override them.
     */
    protected void onStartListening(Intent recognizerIntent, Callback listener) {
        throw new AbstractMethodError();
    }

    protected void onCancel(Callback listener) {
        throw new AbstractMethodError();
    }

    protected void onStopListening(Callback listener) {
        throw new AbstractMethodError();
    }

    @Override
    @InterceptMethod(
        wrap = true
    )
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The int mode is boxed through Conversions.intObject so that it can sit in the args array
        // the handler later receives through getArgs.
        JoinPoint point = Factory.makeJP(RecognitionService.ajc$tjp_1, this, this, new Object[]{name, Conversions.intObject(mode), factory});
        return (SQLiteDatabase)openOrCreateDatabaseAdvice(this, name, mode, factory, point, Plugin.aspectOf(), (AroundClosure)null, point);
    }

    private static final SQLiteDatabase openOrCreateDatabaseOriginal(RecognitionService service, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point) {
        return service.ctx_openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Follows the same flow as onCreateAdvice, but returns the database. For example, if step 1 of
     * the handler returns false, result stays null and openOrCreateDatabase hands back a null
     * SQLiteDatabase even though step 2 still ran.
     */
    private static final Object openOrCreateDatabaseAdvice(RecognitionService service, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisPoint) {
        Signature signature = thisPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisPoint.getThis();
        Object result = null;

        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if(annotation == null) {
                return openOrCreateDatabaseOriginal(service, name, mode, factory, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if(invocationHandler == null) {
            result = openOrCreateDatabaseOriginal(service, name, mode, factory, point);
        } else {
            invocationHandler.invoke(0, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if(((Boolean)invocationHandler.invoke(1, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                result = openOrCreateDatabaseOriginal(service, name, mode, factory, point);
            }

            invocationHandler.invoke(2, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }

        return result;
    }

    @Override
    @InterceptMethod(
        wrap = true
    )
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        JoinPoint point = Factory.makeJP(RecognitionService.ajc$tjp_2, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        // Same as the three-argument overload, with errorHandler added as the fourth join-point
        // argument and passed on to the superclass.
        return (SQLiteDatabase)openOrCreateDatabaseWithHandlerAdvice(this, name, mode, factory, errorHandler, point, Plugin.aspectOf(), (AroundClosure)null, point);
    }

    private static final SQLiteDatabase openOrCreateDatabaseWithHandlerOriginal(RecognitionService service, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point) {
        return service.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Mirrors openOrCreateDatabaseAdvice: no annotation or a null handler opens the database
     * directly. Otherwise the result is non-null only if step 1 of the handler returned true.
     */
    private static final Object openOrCreateDatabaseWithHandlerAdvice(RecognitionService service, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisPoint) {
        Signature signature = thisPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisPoint.getThis();
        Object result = null;

        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if(annotation == null) {
                return openOrCreateDatabaseWithHandlerOriginal(service, name, mode, factory, errorHandler, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if(invocationHandler == null) {
            result = openOrCreateDatabaseWithHandlerOriginal(service, name, mode, factory, errorHandler, point);
        } else {
            invocationHandler.invoke(0, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if(((Boolean)invocationHandler.invoke(1, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                result = openOrCreateDatabaseWithHandlerOriginal(service, name, mode, factory, errorHandler, point);
            }

            invocationHandler.invoke(2, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }

        return result;
    }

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

    private static void ajc$preClinit() {
        // One Factory tied to this class builds all four static parts, each pairing a
        // method-execution kind with that method's name, parameter types and return type.
        Factory factory = new Factory("<Unknown>", RecognitionService.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.speech.RecognitionService", "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.speech.RecognitionService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.speech.RecognitionService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.speech.RecognitionService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
    }

    static {
        // Runs when the class loads, so the join-point descriptors are set before any constructor
        // or intercepted method can call Factory.makeJP.
        ajc$preClinit();
    }
}
