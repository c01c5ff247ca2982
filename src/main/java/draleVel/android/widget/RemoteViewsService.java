/*
 * An abstract Android RemoteViewsService base that sends several lifecycle and Context calls
 * through interception hooks before or instead of the platform behaviour. onCreate and both
 * openOrCreateDatabase overloads each build a JoinPoint from a static part prepared once in the
 * static initializer, then hand it to an advice method. That method resolves a
 * CtxPluginAnnotation, registers and fetches a per-plugin CtxInvocationHandler, and calls it in
 * three phases (0, 1, 2), running the superclass method only when phase 1 answers true.
 * getSystemService swaps clipboard services for proxy objects held in a map shared through
 * ClipboardAspect, and getApplicationContext prefers an application object supplied by ProxyFix.
 */
package draleVel.android.widget;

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
public abstract class RemoteViewsService extends android.widget.RemoteViewsService implements ObjectContext {
   /**
    * Static join point descriptions, one per intercepted method, filled by initJoinPoints; each
    * call then only adds the runtime target and arguments through Factory.makeJP.
    */
   private static JoinPoint.StaticPart onCreateJoinPoint;
   private static JoinPoint.StaticPart openOrCreateDatabase3JoinPoint;
   private static JoinPoint.StaticPart openOrCreateDatabase4JoinPoint;
   private static JoinPoint.StaticPart getSystemServiceJoinPoint;
   /**
    * Per-instance ObjectContext state, set up in the constructor through Plugin and read or
    * written through the accessor methods near the end of the class.
    */
   public Object ctxLock;
   public CtxInvocationHandler handler;
   public Object obj;

   /**
    * The three fields are initialised by Plugin before any intercepted call, since the advice
    * methods reach handlers and context through this object as an ObjectContext.
    */
   public RemoteViewsService() {
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
   }

   @Override
   @InterceptMethod(wrap = true)
   public void onCreate(){
      // onCreate takes no arguments, so the join point carries only this; a null closure is passed
      // because the advice calls the superclass through its own static helper.
      JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this);
      onCreateAdvice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @Override
   @InterceptMethod(wrap = true)
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory){
      // The int mode is boxed with Conversions.intObject so it can sit in the argument array that
      // handlers later receive through thisPoint.getArgs().
      JoinPoint point = Factory.makeJP(openOrCreateDatabase3JoinPoint, this, this, new Object[]{name, Conversions.intObject(mode), factory});
      // The advice returns Object, so the cast is needed; the value is null when the handler's
      // phase 1 declines to open the database.
      return (SQLiteDatabase)openOrCreateDatabase3Advice(this, name, mode, factory, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @Override
   @InterceptMethod(wrap = true)
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler){
      JoinPoint point = Factory.makeJP(openOrCreateDatabase4JoinPoint, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
      return (SQLiteDatabase)openOrCreateDatabase4Advice(this, name, mode, factory, errorHandler, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @Override
   public Object getSystemService(String name) {
      JoinPoint point = Factory.makeJP(getSystemServiceJoinPoint, this, this, name);
      // When ClipboardAspect's control-flow counter is valid, the call is already inside the flow
      // that aspect tracks, so the clipboard advice is skipped and the platform service is
      // returned directly.
      return !ClipboardAspect.ajc$cflowCounter$0.isValid()
         ? getSystemServiceAdvice(this, name, point, ClipboardAspect.aspectOf(), name, (AroundClosure)null, point)
         : superGetSystemService(this, name, point);
   }

   /**
    * Both this method and the super_ctx_ variant reach the superclass directly, bypassing the
    * intercepting override; the static helper below uses this one.
    */
   public Object ctx_getSystemService(String name) {
      return super.getSystemService(name);
   }

   public Object super_ctx_getSystemService(String name) {
      return super.getSystemService(name);
   }

   private static final Object superGetSystemService(RemoteViewsService service, String name, JoinPoint point) {
      return service.ctx_getSystemService(name);
   }

   // Clipboard services are replaced by cached proxy objects.
   private static final Object getSystemServiceAdvice(RemoteViewsService service, String name, JoinPoint point, ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint thisPoint) {
      // Every requested service name is logged at debug level, whether or not it is proxied.
      Log.d("getSystemService", serviceName);
      // The real service is always fetched first, because its runtime class is what the proxy is
      // built from and it is the fallback result.
      Object systemService = superGetSystemService(service, serviceName, point);
      // Names are matched ignoring case, so "Clipboard" is proxied too; any other name returns the
      // real service unchanged.
      if (serviceName.equalsIgnoreCase("clipboard") || serviceName.equalsIgnoreCase("clipboardEx")) {
         Object caller = thisPoint.getThis();
         // A proxy is built only when the join point's this is a Context and the platform returned
         // a service; otherwise the real service, or null, is returned.
         if (caller instanceof Context && systemService != null) {
            // The cache is keyed by service name alone and shared through ClipboardAspect, so once
            // built a proxy is returned to every later caller asking for that name.
            Object cached = ClipboardAspect.serviceMap.get(serviceName);
            if (cached != null) {
               return cached;
            }

            DexMakerObject proxyFactory;
            // "clipboard" selects the AndroidClipboardProxy factory; "clipboardEx" selects the
            // other one.
            if (serviceName.equalsIgnoreCase("clipboard")) {
               proxyFactory = new AndroidClipboardProxy();
            } else {
               proxyFactory = new SamsungClipboardProxy();
            }

            Class serviceClass = null;

            try {
               // The class is looked up again by name from the returned object; if the lookup
               // fails, the stack trace is printed and serviceClass stays null.
               serviceClass = Class.forName(systemService.getClass().getName());
            } catch (ClassNotFoundException e) {
               e.printStackTrace();
            }

            Constructor constructor = serviceClass.getDeclaredConstructors()[0];
            // setAccessible lets the factory use the constructor even when it is not public; only
            // its parameter types are passed on.
            constructor.setAccessible(true);
            // The proxy is given the application context, which goes through the overridden
            // getApplicationContext and so may be the ProxyFix application.
            Object proxy = proxyFactory.create(constructor.getParameterTypes(), ((Context)caller).getApplicationContext(), serviceClass);
            // The result is stored before the null check; when the factory returns null the real
            // service is returned instead, after a warning.
            ClipboardAspect.serviceMap.put(serviceName, proxy);
            if (proxy != null) {
               return proxy;
            }

            Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
         }
      }

      // Reached for non-clipboard names, when proxying does not apply, and when the factory
      // produced no proxy.
      return systemService;
   }

   /**
    * Direct path to the platform onCreate, used by superOnCreate so the advice can run the real
    * lifecycle step without re-entering the override.
    */
   public void ctx_onCreate() {
      super.onCreate();
   }

   public void super_ctx_onCreate() {
      super.onCreate();
   }

   private static final void superOnCreate(RemoteViewsService service, JoinPoint point) {
      service.ctx_onCreate();
   }

   // The handler is invoked before the call, to decide whether the original method runs, and after it.
   private static final Object onCreateAdvice(RemoteViewsService service, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisPoint) {
      // The advice resolves the reflective Method from the join point signature through Plugin,
      // and uses the join point's this as the target passed to every handler phase.
      Signature signature = thisPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisPoint.getThis();
      CtxInvocationHandler handler;

      try {
         // With no annotation for this signature, the platform onCreate runs as usual and no
         // handler phase is invoked.
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if (annotation == null) {
            superOnCreate(service, point);
            return null;
         }

         String pluginName = annotation.plugin();
         // setHandler must run before getHandler, since the handler is registered on the target
         // under the annotation's plugin name and then read back by that same name.
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // With no registered handler, the platform onCreate runs unconditionally.
      if (handler == null) {
         superOnCreate(service, point);
         return null;
      }

      // Phase 0 is a before-call notification; its return value is ignored.
      handler.invoke(0, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      // Phase 1 must return a Boolean, since its result is cast and unboxed; true runs the
      // platform onCreate, false skips it entirely.
      if ((Boolean)handler.invoke(1, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))) {
         superOnCreate(service, point);
      }

      // Phase 2 runs after the decision whether or not the superclass was called, so handlers see
      // a matching end for each start.
      handler.invoke(2, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      return null;
   }

   /**
    * Direct superclass path for the three-argument overload, used by superOpenOrCreateDatabase3.
    */
   public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
      return super.openOrCreateDatabase(name, mode, factory);
   }

   public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
      return super.openOrCreateDatabase(name, mode, factory);
   }

   private static final SQLiteDatabase superOpenOrCreateDatabase3(RemoteViewsService service, String name, int mode, CursorFactory factory, JoinPoint point) {
      return service.ctx_openOrCreateDatabase(name, mode, factory);
   }

   /**
    * Same three-phase flow as onCreateAdvice, but the superclass result is kept; for example, if
    * phase 1 returns false, result stays null and the caller of openOrCreateDatabase receives
    * null.
    */
   private static final Object openOrCreateDatabase3Advice(RemoteViewsService service, String name, int mode, CursorFactory factory, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisPoint) {
      Object result = null;
      Signature signature = thisPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisPoint.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if (annotation == null) {
            return superOpenOrCreateDatabase3(service, name, mode, factory, point);
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         return superOpenOrCreateDatabase3(service, name, mode, factory, point);
      }

      handler.invoke(0, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))) {
         result = superOpenOrCreateDatabase3(service, name, mode, factory, point);
      }

      handler.invoke(2, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      return result;
   }

   /**
    * Direct superclass path for the overload that also takes a DatabaseErrorHandler.
    */
   public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
      return super.openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
      return super.openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   private static final SQLiteDatabase superOpenOrCreateDatabase4(RemoteViewsService service, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point) {
      return service.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   /**
    * Identical in structure to the three-argument advice, with errorHandler passed through to the
    * superclass call and included in the join point arguments.
    */
   private static final Object openOrCreateDatabase4Advice(RemoteViewsService service, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisPoint) {
      Object result = null;
      Signature signature = thisPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisPoint.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if (annotation == null) {
            return superOpenOrCreateDatabase4(service, name, mode, factory, errorHandler, point);
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         return superOpenOrCreateDatabase4(service, name, mode, factory, errorHandler, point);
      }

      handler.invoke(0, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))) {
         // Only this branch assigns result, so phase 2 cannot change what is returned.
         result = superOpenOrCreateDatabase4(service, name, mode, factory, errorHandler, point);
      }

      handler.invoke(2, target, method, thisPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      return result;
   }

   @Override
   public Context getApplicationContext() {
      // Every caller, including the clipboard advice above, gets the application object chosen by
      // the advice below rather than the platform one.
      return (Context)getApplicationContextAdvice(this, ProxyFix.aspectOf(), (AroundClosure)null);
   }

   private Context superApplicationContext() {
      return super.getApplicationContext();
   }

   private static final Context applicationContextOf(RemoteViewsService service) {
      return service.superApplicationContext();
   }

   private static final Object getApplicationContextAdvice(RemoteViewsService service, ProxyFix fix, AroundClosure closure) {
      // If ProxyFix holds an application, it is returned; only when it has none does the platform
      // getApplicationContext answer.
      Object realApplication = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(fix);
      return realApplication == null ? applicationContextOf(service) : realApplication;
   }

   @Override
   public Object getContext_2() {
      // The ObjectContext methods delegate to Plugin's implementations, which work on this
      // object's fields; the advice methods reach the same handler and context state through the
      // Plugin dispatch methods.
      return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
   }

   @Override
   public CtxInvocationHandler getHandler(String name) {
      return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, name);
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
   public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
      return this.ctxLock;
   }

   @Override
   public com.pelvaro.APIContainment.helper.CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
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
   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(com.pelvaro.APIContainment.helper.CtxInvocationHandler handler) {
      this.handler = handler;
   }

   @Override
   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
      this.obj = obj;
   }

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

   static {
      // Must complete before any intercepted call, because makeJP needs the static parts filled
      // here.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      // Each signature lists the intercepted method's declaring type, colon-separated parameter
      // types and names, and return type, with "1" as the public modifier value; the types must
      // match each overload exactly so the two openOrCreateDatabase join points stay distinct.
      Factory factory = new Factory("<Unknown>", RemoteViewsService.class);
      onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.widget.RemoteViewsService", "", "", "", "void"), 0);
      openOrCreateDatabase3JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.widget.RemoteViewsService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
      openOrCreateDatabase4JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.widget.RemoteViewsService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
      getSystemServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.widget.RemoteViewsService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
   }
}
