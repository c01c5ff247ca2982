/*
 * Wraps the Android application so that plugins chosen by annotation can run around its lifecycle,
 * preferences and database calls, and so that clipboard service lookups return proxies instead of
 * the real services. Each wrapped override builds an AspectJ join point from a static part
 * prepared in the static initializer. It passes that join point, with a callback that runs the
 * matching ctx_ method, to runPluginAdvice, which finds the plugin handler and decides whether the
 * parent implementation runs. onCreate initializes PolicyManager while ClipboardAspect's counter
 * is raised, and getSystemService checks that counter to leave lookups made during that phase
 * unproxied. The handler, obj and ctxLock fields and the ObjectContext methods hold per-instance
 * plugin state and forward to routines on Plugin.
 */
package draleVel.android.support.multidex;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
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
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxManagedApplication")
public class MultiDexApplication extends android.support.multidex.MultiDexApplication implements ObjectContext
{
    /**
     * Static join point descriptions, one per wrapped method; each override passes its part to
     * Factory.makeJP so the plugin sees that method's signature along with the call's arguments.
     */
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart registerCallbacksPart;
    private static JoinPoint.StaticPart unregisterCallbacksPart;
    private static JoinPoint.StaticPart getApplicationContextPart;
    private static JoinPoint.StaticPart getSharedPreferencesPart;
    private static JoinPoint.StaticPart openOrCreateDatabasePart;
    private static JoinPoint.StaticPart openOrCreateDatabaseWithHandlerPart;
    private static JoinPoint.StaticPart getSystemServicePart;

    static
    {
        // Runs when the class loads, so every part is set before any instance method can build a
        // join point from it.
        initJoinPointParts();
    }

    private static void initJoinPointParts()
    {
        // makeMethodSig takes the modifiers ("1" is Modifier.PUBLIC), the name, the declaring
        // type, colon-separated parameter types and names, the exceptions and the return type.
        Factory factory = new Factory("<Unknown>", MultiDexApplication.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.android.support.multidex.MultiDexApplication", "",
                "", "", "void"), 0);
        registerCallbacksPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registerActivityLifecycleCallbacks",
                "draleVel.android.support.multidex.MultiDexApplication",
                "android.app.Application$ActivityLifecycleCallbacks", "arg0", "", "void"), 0);
        unregisterCallbacksPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unregisterActivityLifecycleCallbacks",
                "draleVel.android.support.multidex.MultiDexApplication",
                "android.app.Application$ActivityLifecycleCallbacks", "arg0", "", "void"), 0);
        getApplicationContextPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getApplicationContext",
                "draleVel.android.support.multidex.MultiDexApplication", "", "", "", "android.content.Context"), 0);
        getSharedPreferencesPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSharedPreferences",
                "draleVel.android.support.multidex.MultiDexApplication", "java.lang.String:int", "arg0:arg1", "",
                "android.content.SharedPreferences"), 0);
        openOrCreateDatabasePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase",
                "draleVel.android.support.multidex.MultiDexApplication",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "",
                "android.database.sqlite.SQLiteDatabase"), 0);
        // The two openOrCreateDatabase overloads differ only by the error handler parameter, so
        // each needs its own part for plugin.getMethod to resolve the right overload.
        openOrCreateDatabaseWithHandlerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase",
                "draleVel.android.support.multidex.MultiDexApplication",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler",
                "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        getSystemServicePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemService",
                "draleVel.android.support.multidex.MultiDexApplication", "java.lang.String", "arg0", "",
                "java.lang.Object"), 0);
    }

    // Runs the original method body.
    private interface PluginProceed
    {
        /**
         * Returns the body's value, or null for the void methods.
         */
        Object proceed();
    }

    /*
     * Hands the call to the plugin named by the method's CtxPluginAnnotation: the plugin handler is invoked
     * before (0), asked whether to run the original body (1) and invoked after (2).
     */
    private static Object runPluginAdvice(Plugin plugin, JoinPoint point, PluginProceed proceed)
    {
        // Stays null if the handler answers false at step 1, so wrapped methods with a return
        // value then hand null to their callers.
        Object result = null;
        Signature signature = point.getSignature();
        // The method and target are resolved once and reused for all three handler calls; the
        // target is this application, which implements ObjectContext, so the casts below hold.
        Method method = plugin.getMethod(signature);
        Object target = point.getThis();
        CtxInvocationHandler pluginHandler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // Without an annotation on the resolved method, the body runs with no plugin
            // involvement.
            if (annotation == null)
            {
                return proceed.proceed();
            }
            String pluginName = annotation.plugin();
            // Registers the named plugin on the target first, then asks the target for that
            // plugin's handler through Plugin's ObjectContext dispatch.
            plugin.setHandler(pluginName, target, annotation);
            pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            // The error is logged with the signature and then rethrown as a new error with its own
            // message, so the call fails instead of running the body unwrapped.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // If the plugin supplied no handler, the call runs unchanged.
        if (pluginHandler == null)
        {
            return proceed.proceed();
        }
        // Every handler call gets the same target, method and arguments, plus the context stored
        // on the target; the arguments are read from the join point again for each call.
        pluginHandler.invoke(0, target, method, point.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Example: for getSharedPreferences("prefs", 0) the handler sees the args {"prefs", 0}; if
        // it answers false here, ctx_getSharedPreferences never runs, but step 2 still does.
        if ((Boolean) pluginHandler.invoke(1, target, method, point.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            result = proceed.proceed();
        }
        // Step 2 runs whether or not the body ran, but it is not reached if the body throws,
        // because nothing here catches that.
        pluginHandler.invoke(2, target, method, point.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    @InterceptMethod(wrap = true)
    @Override
    public void onCreate()
    {
        JoinPoint point = Factory.makeJP(onCreatePart, this, this);
        Application application = (Application) point.getThis();
        // Service lookups made while the policies initialize are not proxied
        ClipboardAspect.ajc$cflowCounter$0.inc();
        // The finally lowers the counter even if initialize throws, so later lookups are proxied
        // again.
        try
        {
            // Policies are initialized before the plugin advice and before the parent onCreate,
            // which runs inside ctx_onCreate.
            PolicyManager.initialize(application);
        }
        finally
        {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        runPluginAdvice(Plugin.aspectOf(), point, new PluginProceed()
        {
            @Override
            public Object proceed()
            {
                ctx_onCreate();
                return null;
            }
        });
    }

    @InterceptMethod(wrap = true)
    @Override
    public void registerActivityLifecycleCallbacks(final ActivityLifecycleCallbacks callback)
    {
        // The callback is both the join point argument the plugin sees and the value forwarded to
        // the parent; it is final so the anonymous class can capture it.
        JoinPoint point = Factory.makeJP(registerCallbacksPart, this, this, callback);
        runPluginAdvice(Plugin.aspectOf(), point, new PluginProceed()
        {
            @Override
            public Object proceed()
            {
                ctx_registerActivityLifecycleCallbacks(callback);
                return null;
            }
        });
    }

    @InterceptMethod(wrap = true)
    @Override
    public void unregisterActivityLifecycleCallbacks(final ActivityLifecycleCallbacks callback)
    {
        JoinPoint point = Factory.makeJP(unregisterCallbacksPart, this, this, callback);
        runPluginAdvice(Plugin.aspectOf(), point, new PluginProceed()
        {
            @Override
            public Object proceed()
            {
                ctx_unregisterActivityLifecycleCallbacks(callback);
                return null;
            }
        });
    }

    @InterceptMethod(wrap = true)
    @Override
    public SharedPreferences getSharedPreferences(final String name, final int mode)
    {
        // mode is boxed through Conversions.intObject because join point arguments are objects.
        JoinPoint point = Factory.makeJP(getSharedPreferencesPart, this, this, name, Conversions.intObject(mode));
        // The cast receives the body's SharedPreferences, or null if the plugin declined the call.
        return (SharedPreferences) runPluginAdvice(Plugin.aspectOf(), point, new PluginProceed()
        {
            @Override
            public Object proceed()
            {
                return ctx_getSharedPreferences(name, mode);
            }
        });
    }

    @InterceptMethod(wrap = true)
    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory)
    {
        // With three or more arguments, makeJP takes them as an explicit array.
        JoinPoint point = Factory.makeJP(openOrCreateDatabasePart, this, this,
                new Object[]{name, Conversions.intObject(mode), factory});
        return (SQLiteDatabase) runPluginAdvice(Plugin.aspectOf(), point, new PluginProceed()
        {
            @Override
            public Object proceed()
            {
                return ctx_openOrCreateDatabase(name, mode, factory);
            }
        });
    }

    @InterceptMethod(wrap = true)
    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler)
    {
        // Same flow as the three-argument overload, with the error handler added to the arguments
        // and forwarded to the parent.
        JoinPoint point = Factory.makeJP(openOrCreateDatabaseWithHandlerPart, this, this,
                new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        return (SQLiteDatabase) runPluginAdvice(Plugin.aspectOf(), point, new PluginProceed()
        {
            @Override
            public Object proceed()
            {
                return ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
            }
        });
    }

    @Override
    public Object getSystemService(String name)
    {
        // This checks the counter that onCreate raises around PolicyManager.initialize, so lookups
        // during policy setup go straight to the parent.
        if (ClipboardAspect.ajc$cflowCounter$0.isValid())
        {
            return ctx_getSystemService(name);
        }
        // Every other lookup is logged at debug level with the service name.
        Log.d("getSystemService", name);
        Object service = ctx_getSystemService(name);
        // The match ignores case, so "Clipboard" also gets a proxy; any other service is returned
        // exactly as the parent gave it.
        if (!name.equalsIgnoreCase("clipboard") && !name.equalsIgnoreCase("clipboardEx"))
        {
            return service;
        }
        // A null service is returned as null, without building a proxy.
        if (service != null)
        {
            // Clipboard services are replaced by a cached proxy
            Object proxy = ClipboardAspect.serviceMap.get(name);
            // serviceMap is a static field of ClipboardAspect, so a proxy built once is shared by
            // later lookups of the same name.
            if (proxy != null)
            {
                return proxy;
            }
            // "clipboard" gets the AndroidClipboardProxy maker; the only other name that reaches
            // here, "clipboardEx", gets the other maker.
            DexMakerObject maker = name.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
                    : new SamsungClipboardProxy();
            Class<?> serviceClass = null;
            try
            {
                serviceClass = Class.forName(service.getClass().getName());
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            // The proxy is built from the parameter types of the first constructor the service
            // class declares, made accessible so that a non-public constructor can be used.
            Constructor<?> constructor = serviceClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            // getApplicationContext here returns this application itself, not the framework's base
            // context.
            proxy = maker.create(constructor.getParameterTypes(), getApplicationContext(), serviceClass);
            ClipboardAspect.serviceMap.put(name, proxy);
            if (proxy != null)
            {
                return proxy;
            }
            // If no proxy was built, a warning is logged and the real service is returned.
            Log.w("getSystemService", "ret proxy object for service " + name + " is null.");
        }
        return service;
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        // Receiver registration goes to the parent through ctx_registerReceiver, with no plugin
        // advice.
        return ctx_registerReceiver(receiver, filter);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler)
    {
        return ctx_registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    /**
     * The startActivity and startActivities overrides pass straight through to the parent.
     */
    @Override
    public void startActivities(Intent[] intents)
    {
        super.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options)
    {
        super.startActivities(intents, options);
    }

    @Override
    public void startActivity(Intent intent)
    {
        super.startActivity(intent);

    }

    @Override
    public void startActivity(Intent intent, Bundle options)
    {
        super.startActivity(intent, options);
    }

    ////////////////////////////////////////////////////////
    // Citrix Super versions of interceptable methods     /
    ///////////////////////////////////////////////////////

    public void super_ctx_onCreate()
    {
        // Each super_ctx_ method calls the parent implementation directly, bypassing this class's
        // override and with it any plugin advice.
        super.onCreate();
    }

    public void super_ctx_registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback)
    {
        super.registerActivityLifecycleCallbacks(callback);
    }

    public void super_ctx_unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback)
    {
        super.unregisterActivityLifecycleCallbacks(callback);
    }

    /*
     * Reaches the framework's own getApplicationContext.
     */
    private Context super$getApplicationContext()
    {
        return super.getApplicationContext();
    }

    // The application itself is handed out as the application context.
    @Override
    public Context getApplicationContext()
    {
        // Only the join point's this is used, so no plugin advice runs here, and the framework
        // context reachable through super$getApplicationContext is never returned.
        JoinPoint point = Factory.makeJP(getApplicationContextPart, this, this);
        return (android.support.multidex.MultiDexApplication) point.getThis();
    }

    public SharedPreferences super_ctx_getSharedPreferences(String name, int mode)
    {
        return super.getSharedPreferences(name, mode);
    }

    public Object super_ctx_getSystemService(String serviceName)
    {
        return super.getSystemService(serviceName);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory)
    {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
    {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        return super.registerReceiver(receiver, filter);
    }

    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler)
    {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    ////////////////////////////////////////////////////////
    // Super calls as seen by the super implementation.   /
    ///////////////////////////////////////////////////////

    @Override
    public void attachBaseContext(Context base)
    {
        // Made public; it forwards unchanged to the parent.
        super.attachBaseContext(base);
    }

    ////////////////////////////////////////////////////////
    // Citrix Plugins                                     /
    ///////////////////////////////////////////////////////

    public void ctx_onCreate()
    {
        // The ctx_ methods are the bodies that the PluginProceed callbacks run; each reaches the
        // parent implementation, so calling one directly skips this class's wrapping.
        super.onCreate();
    }

    public void ctx_registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback)
    {
        super.registerActivityLifecycleCallbacks(callback);
    }

    public void ctx_unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback)
    {
        super.unregisterActivityLifecycleCallbacks(callback);
    }

    public SharedPreferences ctx_getSharedPreferences(String name, int mode)
    {
        return super.getSharedPreferences(name, mode);
    }

    public Object ctx_getSystemService(String serviceName)
    {
        // getSystemService uses this to fetch the real service before deciding whether to proxy
        // it.
        return super.getSystemService(serviceName);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory)
    {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
    {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        return super.registerReceiver(receiver, filter);
    }

    public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler)
    {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    /**
     * Per-instance plugin state; the constructor sets it up, and the accessor pairs at the end of
     * the class read and write it.
     */
    public CtxInvocationHandler handler;

    public Object obj;

    public Object ctxLock;

    /**
     * Each field gets its starting value from Plugin's init routine for this instance.
     */
    public MultiDexApplication()
    {
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * These ObjectContext methods forward to Plugin's routines with this instance; runPluginAdvice
     * reaches the handler and context through the same routines.
     */
    public Object getContext_2()
    {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    public CtxInvocationHandler getHandler(String plugin)
    {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,
                plugin);
    }

    public void setContext(Object context)
    {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this,
                context);
    }

    public void setHandler(String plugin, CtxInvocationHandler pluginHandler)
    {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this,
                plugin, pluginHandler);
    }

    /**
     * The getter and setter pairs give Plugin direct access to the ctxLock, handler and obj
     * fields.
     */
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock()
    {
        return ctxLock;
    }

    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ajc$value)
    {
        this.ctxLock = ajc$value;
    }

    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler()
    {
        return handler;
    }

    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler ajc$value)
    {
        this.handler = ajc$value;
    }

    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj()
    {
        return obj;
    }

    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object ajc$value)
    {
        this.obj = ajc$value;
    }

}
