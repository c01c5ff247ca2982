/*
 * Wraps Android's IntentService so that onCreate, getSystemService, getApplicationContext and both
 * openOrCreateDatabase overloads pass through AspectJ advice from the ProxyFix, ServiceAspect,
 * ClipboardAspect and Plugin aspects before they reach the platform. Each public override builds a
 * join point from a static part prepared when the class loads and hands it to a static advice
 * method. That advice in turn calls a body method, which reaches the parent through a ctx_ method.
 * onCreate first initializes PolicyManager, then lets the plugin handler run its phases around the
 * real call. Clipboard lookups are swapped for cached proxies, and the handler, obj and ctxLock
 * fields back the ObjectContext interface.
 */
package draleVel.android.app;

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
import com.pelvaro.APIContainment.aspects.ServiceAspect;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Carries a plugin name; the advice methods below use plugin() from whatever CtxPluginAnnotation
 * aspect.getAnnotation returns as the key for setHandler and getHandler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxService")
public class IntentService extends android.app.IntentService implements ObjectContext {

    /**
     * handler, obj and ctxLock hold this object's ObjectContext state; the constructor initializes
     * them through Plugin, and the accessor pairs further down read and write them.
     */
    public CtxInvocationHandler handler;


    public Object obj;


    public Object ctxLock;


    public IntentService(String name) {
        super(name);
        // Plugin initializes each of the three ObjectContext fields right after the parent
        // constructor, so they are set before onCreate or any intercepted call can read them.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }



    /**
     * Subclasses must override this; the base version throws AbstractMethodError as soon as an
     * intent is delivered.
     */
    protected void onHandleIntent(Intent intent) {
        throw new AbstractMethodError();
    }

    /**
     * Fallback for getApplicationContext: the parent's context, reached through
     * superGetApplicationContext so this class's override is not entered again.
     */
    private static final Context getApplicationContextBody(IntentService self) {
        return self.superGetApplicationContext();
    }

    // Prefers the real application object held by ProxyFix over the wrapped one
    private static final Object getApplicationContextAdvice(IntentService self, ProxyFix aspect, AroundClosure closure) {
        Object realApplication = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(aspect);
        // A null from ProxyFix means no real application is held, so the parent's context is used;
        // otherwise the stored object is returned as is and the caller casts it to Context.
        return realApplication == null ? getApplicationContextBody(self) : realApplication;
    }

    @Override
    public Context getApplicationContext() {
        // The closure is null because the advice never proceeds through it; it calls the body
        // method directly.
        return (Context) getApplicationContextAdvice(this, ProxyFix.aspectOf(), null);
    }

    private Context superGetApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onCreate() {
        // The join point has this service as both this and target and carries no arguments;
        // onCreateStaticPart is filled in by the static initializer before any instance exists.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this);
        onCreateServiceAdvice(this, joinPoint, ServiceAspect.aspectOf(), null, joinPoint);
    }

    // Initializes the policies before the plugin-wrapped onCreate runs
    private static final Object onCreateServiceAdvice(IntentService self, JoinPoint joinPoint, ServiceAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // The context given to PolicyManager is the join point's this, which is this service.
        Context context = (Context) thisJoinPoint.getThis();
        // Raising the ClipboardAspect control-flow counter around initialize makes
        // getSystemService skip the clipboard advice for any lookups made during it; finally
        // lowers it again even if initialize throws, so later lookups are proxied.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(context);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        // Plugin handling, and with it the parent onCreate, runs only after policies are
        // initialized; an exception from initialize stops onCreate here.
        onCreatePluginBody(self, joinPoint);
        return null;
    }

    private static final void onCreateBody(IntentService self, JoinPoint joinPoint) {
        // Reaches the parent onCreate through ctx_onCreate, bypassing this class's intercepted
        // override.
        self.ctx_onCreate();
    }

    // The plugin handler is called before and after the call and decides whether the original method runs
    private static final Object onCreatePluginAdvice(IntentService self, JoinPoint joinPoint, Plugin aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // The signature comes from onCreateStaticPart; getMethod maps it to the reflective Method
        // handed to the handler.
        Signature signature = thisJoinPoint.getSignature();
        Method interceptedMethod = aspect.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
            // With no annotation for this signature there is no handler key, so the real onCreate
            // runs without any plugin phases.
            if (annotation == null) {
                onCreateBody(self, joinPoint);
                return null;
            }
            String pluginName = annotation.plugin();
            // setHandler registers a handler for the plugin name on the target, and getHandler
            // reads it back; a null result means the call runs plainly below.
            aspect.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {

            onCreateBody(self, joinPoint);
        } else {
            // Phase 0 runs first, phase 1 must return a Boolean that gates the body, and phase 2
            // runs afterwards even when phase 1 returned false; for onCreate the args array is
            // empty.
            handler.invoke(0, target, interceptedMethod, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, interceptedMethod, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {

                onCreateBody(self, joinPoint);
            }
            handler.invoke(2, target, interceptedMethod, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    private static final void onCreatePluginBody(IntentService self, JoinPoint joinPoint) {
        // Links the ServiceAspect advice to the Plugin advice, so onCreate passes through both
        // aspects in that order.
        onCreatePluginAdvice(self, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    // Hands out a cached clipboard proxy instead of the system clipboard service
    private static final Object getSystemServiceAdvice(IntentService self, String name, JoinPoint joinPoint, ClipboardAspect aspect, String name1, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Every lookup that reaches this advice is logged under the requested name, including ones
        // that are not proxied.
        Log.d("getSystemService", name1);
        // The real service is always fetched first and is returned untouched for any name other
        // than clipboard or clipboardEx, compared ignoring case.
        Object obj = getSystemServiceBody(self, name1, joinPoint);
        if (!name1.equalsIgnoreCase(Context.CLIPBOARD_SERVICE) && !name1.equalsIgnoreCase("clipboardEx"))
            return obj;

        Object app = thisJoinPoint.getThis();
        // Without a Context to supply an application context, or without a real service to take
        // the class from, no proxy is built.
        if (!(app instanceof Context) || obj == null)
            return obj;

        // serviceMap keeps one proxy per name string exactly as passed, so "clipboard" and
        // "CLIPBOARD" are separate entries; a cached proxy is returned before any reflection.
        Object proxy = ClipboardAspect.serviceMap.get(name1);
        if (proxy != null)
            return proxy;

        DexMakerObject creator = null;
        // The standard clipboard name gets AndroidClipboardProxy; clipboardEx gets the other proxy
        // type.
        if (name1.equalsIgnoreCase(Context.CLIPBOARD_SERVICE))
            creator = new AndroidClipboardProxy();
        else
            creator = new SamsungClipboardProxy();

        Class cls = null;
        try {
            // Looks the class up by the runtime class name of the real service object.
            cls = Class.forName(obj.getClass().getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The proxy is built from the parameter types of whichever constructor
        // getDeclaredConstructors lists first.
        Constructor[] ctors = cls.getDeclaredConstructors();
        Constructor ctor = ctors[0];
        ctor.setAccessible(true);

        // The proxy gets the application context rather than this service, plus the real class.
        // The result is stored even when null, and a null entry counts as absent on the next call,
        // so creation is tried again.
        proxy = creator.create(ctor.getParameterTypes(), ((Context) app).getApplicationContext(), cls);
        ClipboardAspect.serviceMap.put(name1, proxy);
        if (proxy != null)
            return proxy;

        // When no proxy could be built, the real service is returned with a warning.
        Log.w("getSystemService", "ret proxy object for service " + name1 + " is null.");
        return obj;
    }

    @Override
    public Object getSystemService(String name) {
        // A join point is made on every call, including those that then bypass the advice.
        JoinPoint joinPoint = Factory.makeJP(getSystemServiceStaticPart, this, this, name);

        // While PolicyManager.initialize runs inside onCreate the counter is valid, so lookups go
        // straight to the parent; outside it the clipboard advice applies. For example,
        // getSystemService("clipboard") after onCreate returns the cached proxy.
        if (!ClipboardAspect.ajc$cflowCounter$0.isValid()) {
            return getSystemServiceAdvice(IntentService.this, name, joinPoint, ClipboardAspect.aspectOf(), name, null, joinPoint);
        }

        return getSystemServiceBody(IntentService.this, name, joinPoint);
    }

    private static final Object getSystemServiceBody(IntentService self, String name, JoinPoint joinPoint) {
        // Reaches the parent getSystemService through ctx_getSystemService, avoiding recursion
        // into this override.
        return self.ctx_getSystemService(name);
    }


    /**
     * These six accessors are how Plugin reads and writes the three ObjectContext fields; each is
     * a plain get or set with no locking.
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
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object lock) {
        this.ctxLock = lock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler h) {
        this.handler = h;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object injectedData) {
        this.obj = injectedData;
    }



    @Override
    public Object getContext_2() {
        // Context and handler access is delegated to Plugin's implementations, which receive this
        // object as the ObjectContext to act on.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    public void setContext(Object data) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, data);
    }


    @Override
    public CtxInvocationHandler getHandler(String type) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, type);
    }





    @Override
    public void setHandler(String type, CtxInvocationHandler handler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, type, handler);
    }



    /**
     * The ctx_ methods call the parent versions directly; the body methods use them so the real
     * work does not re-enter this class's intercepted overrides.
     */
    public void ctx_onCreate() {
        super.onCreate();
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory) {
        return super.openOrCreateDatabase(name, mode, cursorFactory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory, DatabaseErrorHandler databaseErrorHandler) {
        return super.openOrCreateDatabase(name, mode, cursorFactory, databaseErrorHandler);
    }

    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }


    /**
     * Works like the onCreate plugin advice but keeps and returns the database from the body. If
     * the handler's phase 1 returns false, nothing is opened and null is returned to the caller.
     */
    private static final Object openOrCreateDatabasePluginAdvice(
            IntentService self, String name, int mode, SQLiteDatabase.CursorFactory factory,
            JoinPoint joinPoint,
            Plugin aspect,
            AroundClosure closure,
            JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
            if (annotation == null) {
                // No annotation means no handler, so the parent's database is returned directly.
                return openOrCreateDatabaseBody(self, name, mode, factory, joinPoint);
            }

            String pluginName = annotation.plugin();
            aspect.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {

            result = openOrCreateDatabaseBody(self, name, mode, factory, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {

                result = openOrCreateDatabaseBody(self, name, mode, factory, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    private static final SQLiteDatabase openOrCreateDatabaseBody(IntentService self, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint joinPoint) {
        // The three-argument parent version is reached through ctx_openOrCreateDatabase, not the
        // overridden method.
        return self.ctx_openOrCreateDatabase(name, mode, factory);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // mode is boxed with Conversions.intObject so that getArgs gives the handler all three
        // arguments in declaration order.
        JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseStaticPart, this, this,
                new Object[] {name, Conversions.intObject(mode), factory});
        // Unlike onCreate, the database overloads go through the Plugin advice only, with no
        // ServiceAspect or ClipboardAspect step.
        return (SQLiteDatabase) openOrCreateDatabasePluginAdvice(IntentService.this, name, mode, factory, joinPoint,
                Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Uses its own static part, so the signature and the Method the handler sees name the
        // four-parameter overload.
        JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseWithHandlerStaticPart, this, this,
                new Object[] {name, Conversions.intObject(mode), factory, errorHandler});
        return (SQLiteDatabase) openOrCreateDatabaseWithHandlerPluginAdvice(IntentService.this, name, mode, factory,
                errorHandler, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }



    /**
     * Four-argument twin of the advice above; the error handler is passed through to the parent
     * and included in the handler's args.
     */
    private static final Object openOrCreateDatabaseWithHandlerPluginAdvice(
            IntentService self, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler,
            JoinPoint joinPoint,
            Plugin aspect,
            AroundClosure closure,
            JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspect.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
            if (annotation == null) {
                return openOrCreateDatabaseWithHandlerBody(self, name, mode, factory, errorHandler, joinPoint);
            }

            String pluginName = annotation.plugin();
            aspect.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {

            result = openOrCreateDatabaseWithHandlerBody(self, name, mode, factory, errorHandler, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {

                result = openOrCreateDatabaseWithHandlerBody(self, name, mode, factory, errorHandler, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    private static final SQLiteDatabase openOrCreateDatabaseWithHandlerBody(IntentService self, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint) {
        return self.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }




    /**
     * The startActivity and startActivities overrides forward straight to the parent with no
     * advice or join point.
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
     * The super_ctx_ methods duplicate the ctx_ ones: each calls the parent version, skipping the
     * interception in this class.
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory) {
        return super.openOrCreateDatabase(name, mode, cursorFactory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory, DatabaseErrorHandler databaseErrorHandler) {
        return super.openOrCreateDatabase(name, mode, cursorFactory, databaseErrorHandler);
    }

    public Object super_ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public void super_ctx_onCreate() {
        super.onCreate();
    }

    /**
     * Static join point descriptions, one per intercepted method; each makeJP call reads one, and
     * they stay null until the static initializer runs.
     */
    private static JoinPoint.StaticPart getSystemServiceStaticPart;
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart openOrCreateDatabaseStaticPart;
    private static JoinPoint.StaticPart openOrCreateDatabaseWithHandlerStaticPart;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The Factory builds each static part from a method signature giving the name, declaring
        // type, colon-separated parameter types and names, and return type; getSignature on the
        // resulting join points returns these, and the Plugin advice resolves them to a Method and
        // an annotation.
        Factory factory = new Factory("<Unknown>", IntentService.class);



openOrCreateDatabaseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.IntentService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
openOrCreateDatabaseWithHandlerStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.IntentService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
getSystemServiceStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.IntentService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.IntentService", "", "", "", "void"), 0);
    }

}
