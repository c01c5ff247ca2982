/*
 * Subclasses the platform dream service so that onCreate, both openOrCreateDatabase overloads and
 * getSystemService each pass through AspectJ around-advice before the platform code runs. For
 * onCreate and the database calls, the Plugin aspect reads a CtxPluginAnnotation, registers a
 * CtxInvocationHandler under its plugin name, and calls it in three phases, with phase 1 deciding
 * whether the platform method runs. getSystemService goes through ClipboardAspect, which can swap
 * clipboard services for cached proxy objects, and getApplicationContext prefers the application
 * ProxyFix reports. Per-instance handler, obj and ctxLock fields back the ObjectContext methods,
 * and static join point descriptors are built once at class initialization.
 */
package draleVel.android.service.dreams;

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
public class DreamService extends android.service.dreams.DreamService implements ObjectContext {

   /**
    * Static join point descriptors: 0 for onCreate, 1 and 2 for the three- and four-argument
    * openOrCreateDatabase, and 3 for getSystemService. All four are assigned by ajc$preClinit from
    * the static initializer.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   private static JoinPoint.StaticPart ajc$tjp_1;
   private static JoinPoint.StaticPart ajc$tjp_2;
   private static JoinPoint.StaticPart ajc$tjp_3;
   /**
    * Per-instance state behind ObjectContext. The Plugin aspect reads and writes these fields
    * through the interFieldGet and interFieldSet accessors below, and sets their starting values
    * in the constructor.
    */
   public CtxInvocationHandler handler;
   public Object obj;
   public Object ctxLock;

   /**
    * Returns the application ProxyFix reports when it is non-null, otherwise the platform
    * application context. Passing a null closure works because the advice body never proceeds
    * through it.
    */
   public Context getApplicationContext() {
      return (Context)getApplicationContext_aroundBody3$advice(this, ProxyFix.aspectOf(), (AroundClosure)null);
   }

   /**
    * Each ObjectContext method forwards to the Plugin aspect with this instance as the target, so
    * handler and context lookups live in Plugin rather than here.
    */
   public Object getContext_2() {
      return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
   }

   public CtxInvocationHandler getHandler(String plugin) {
      return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);
   }

   public void setContext(Object context) {
      Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
   }

   public void setHandler(String plugin, CtxInvocationHandler handler) {
      Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, handler);
   }

   /**
    * The activity-start overloads only call the platform versions, and no advice is applied to
    * them in this class.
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

   /**
    * Reaches the platform getApplicationContext through the private super$ bridge, because a
    * static method cannot call super directly.
    */
   private static final Context getApplicationContext_aroundBody2(DreamService service) {
      return service.super$getApplicationContext();
   }

   /**
    * ProxyFix is asked first. For example, while it returns null, the call falls through to the
    * platform context instead.
    */
   private static final Object getApplicationContext_aroundBody3$advice(DreamService ajc$this, ProxyFix ajc$aspectInstance, AroundClosure ajc$aroundClosure) {
      Object result1 = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(ajc$aspectInstance);
      return result1 != null?result1:getApplicationContext_aroundBody2(ajc$this);
   }

   /**
    * Proceed target for getSystemService. Calling super here rather than getSystemService keeps
    * the lookup from re-entering the advice.
    */
   public Object ctx_getSystemService(String name) {
      return super.getSystemService(name);
   }

   public Object getSystemService(String name) {
      // The join point is built before the branch because the advice reads getThis from it to
      // obtain the Context used for proxy creation.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, name);
      // When ClipboardAspect's control-flow counter is valid, meaning the call happens inside the
      // flow that aspect tracks, the advice is skipped and the platform lookup runs directly.
      return !ClipboardAspect.ajc$cflowCounter$0.isValid()?getSystemService_aroundBody9$advice(this, name, joinPoint, ClipboardAspect.aspectOf(), name, (AroundClosure)null, joinPoint):getSystemService_aroundBody8(this, name, joinPoint);
   }

   /**
    * Exposes the platform lookup with no advice, like ctx_getSystemService, for callers that must
    * bypass the clipboard swap.
    */
   public Object super_ctx_getSystemService(String ctxfield_0) {
      return super.getSystemService(ctxfield_0);
   }

   private static final Object getSystemService_aroundBody8(DreamService service, String name, JoinPoint joinPoint) {
      return service.ctx_getSystemService(name);
   }

   /**
    * Logs every requested name, then decides whether to return the real service or a clipboard
    * proxy.
    */
   private static final Object getSystemService_aroundBody9$advice(DreamService ajc$this, String name, JoinPoint joinPoint, ClipboardAspect ajc$aspectInstance, String serviceName, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
      Log.d("getSystemService", serviceName);
      // The real service is always fetched first, even when a cached proxy will be returned, and a
      // proxy is only built when this result is non-null.
      Object ret = getSystemService_aroundBody8(ajc$this, serviceName, joinPoint);
      // Only the names clipboard and clipboardEx, matched ignoring case, are considered. For
      // example, a request for window returns the platform object unchanged.
      if(serviceName.equalsIgnoreCase("clipboard") || serviceName.equalsIgnoreCase("clipboardEx")) {
         Object proxy = adviceJoinPoint.getThis();
         if(proxy instanceof Context && ret != null) {
            // The cache is shared through ClipboardAspect and keyed by the service name as passed,
            // so a hit skips proxy construction entirely.
            Object ret2 = ClipboardAspect.serviceMap.get(serviceName);
            if(ret2 != null) {
               return ret2;
            }

            DexMakerObject dexMaker;
            // A name matching clipboard gets AndroidClipboardProxy. The only other name that can
            // reach this point, clipboardEx, gets the second proxy type.
            if(serviceName.equalsIgnoreCase("clipboard")) {
               dexMaker = new AndroidClipboardProxy();
            } else {
               dexMaker = new SamsungClipboardProxy();
            }

            Class cls = null;

            try {
               // The proxy is built over the runtime class of the real service, looked up again by
               // its name.
               cls = Class.forName(ret.getClass().getName());
            } catch (ClassNotFoundException e) {
               e.printStackTrace();
            }

            // Only the first declared constructor is consulted. It is made accessible so its
            // parameter types can be handed to the proxy factory, together with the application
            // context and the class.
            Constructor ctor = cls.getDeclaredConstructors()[0];
            ctor.setAccessible(true);
            ret2 = dexMaker.create(ctor.getParameterTypes(), ((Context)proxy).getApplicationContext(), cls);
            // The result is cached even when it is null. A later call then gets null from the map
            // and builds the proxy again.
            ClipboardAspect.serviceMap.put(serviceName, ret2);
            if(ret2 != null) {
               return ret2;
            }

            // When no proxy could be made, the warning is logged and the real service is returned
            // below.
            Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
         }
      }

      return ret;
   }

   /**
    * Proceed target for onCreate. It calls super so the platform onCreate runs without re-entering
    * the advice.
    */
   public void ctx_onCreate() {
      super.onCreate();
   }

   public void super_ctx_onCreate() {
      super.onCreate();
   }

   /**
    * Static bridge the advice uses to run the original onCreate. The join point argument is
    * carried along but not read.
    */
   private static final void onCreate_aroundBody0(DreamService service, JoinPoint joinPoint) {
      service.ctx_onCreate();
   }

   /**
    * The same flow is used for every Plugin-advised method: read the annotation, register and
    * fetch the handler, then run the three phases around the original call.
    */
   private static final Object onCreate_aroundBody1$advice(DreamService ajc$this, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
      Signature sig = thisJoinPoint.getSignature();
      // The resolved Method, the join point arguments and the current context are passed unchanged
      // to every handler phase.
      Method concreteMethod = ajc$aspectInstance.getMethod(sig);
      ObjectContext cSelf = (ObjectContext)thisJoinPoint.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annot = ajc$aspectInstance.getAnnotation(sig);
         // Without an annotation, the platform onCreate runs with no handler involvement.
         if(annot == null) {
            onCreate_aroundBody0(ajc$this, joinPoint);
            return null;
         }

         String pluginName = annot.plugin();
         // Registers the handler for the plugin name on this instance, then reads it back.
         // getHandler may still yield null, which is handled below.
         ajc$aspectInstance.setHandler(pluginName, cSelf, annot);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(cSelf, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler != null) {
         // Phases run in the order 0, 1, 2. Phase 2 runs whether or not the original method did.
         handler.invoke(0, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
         // phase 1 decides whether the original method runs
         Boolean doIntercept = (Boolean)handler.invoke(1, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
         // Phase 1 must return a non-null Boolean because it is unboxed directly. A false value
         // skips the platform onCreate.
         if(doIntercept.booleanValue()) {
            onCreate_aroundBody0(ajc$this, joinPoint);
         }

         handler.invoke(2, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
      } else {
         onCreate_aroundBody0(ajc$this, joinPoint);
      }

      // onCreate is void, so this advice always returns null, and the caller discards the value.
      return null;
   }

   @InterceptMethod(
      wrap = true
   )
   public void onCreate() {
      // Pairs this instance with descriptor 0 and hands it to Plugin's advice, which owns the
      // decision to run the platform onCreate.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
      onCreate_aroundBody1$advice(this, joinPoint, Plugin.aspectOf(), (AroundClosure)null, joinPoint);
   }

   /**
    * Proceed target for the three-argument database call. Calling super keeps it from re-entering
    * the advice.
    */
   public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
      return super.openOrCreateDatabase(name, mode, factory);
   }

   /**
    * Opens the database through the platform directly, with no advice applied.
    */
   public SQLiteDatabase super_ctx_openOrCreateDatabase(String ctxfield_0, int ctxfield_1, CursorFactory ctxfield_2) {
      return super.openOrCreateDatabase(ctxfield_0, ctxfield_1, ctxfield_2);
   }

   private static final SQLiteDatabase openOrCreateDatabase_aroundBody4(DreamService service, String name, int mode, CursorFactory factory, JoinPoint joinPoint) {
      return service.ctx_openOrCreateDatabase(name, mode, factory);
   }

   /**
    * Same flow as the onCreate advice, but result starts as null and is only set when the platform
    * method runs. For example, if phase 1 returns false, the caller receives a null
    * SQLiteDatabase.
    */
   private static final Object openOrCreateDatabase_aroundBody5$advice(DreamService ajc$this, String name, int mode, CursorFactory factory, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature sig = thisJoinPoint.getSignature();
      Method concreteMethod = ajc$aspectInstance.getMethod(sig);
      ObjectContext cSelf = (ObjectContext)thisJoinPoint.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annot = ajc$aspectInstance.getAnnotation(sig);
         if(annot == null) {
            result = openOrCreateDatabase_aroundBody4(ajc$this, name, mode, factory, joinPoint);
            return result;
         }

         String pluginName = annot.plugin();
         ajc$aspectInstance.setHandler(pluginName, cSelf, annot);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(cSelf, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler != null) {
         handler.invoke(0, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
         // phase 1 decides whether the original method runs
         Boolean doIntercept = (Boolean)handler.invoke(1, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
         if(doIntercept.booleanValue()) {
            result = openOrCreateDatabase_aroundBody4(ajc$this, name, mode, factory, joinPoint);
         }

         handler.invoke(2, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
      } else {
         result = openOrCreateDatabase_aroundBody4(ajc$this, name, mode, factory, joinPoint);
      }

      return result;
   }

   @InterceptMethod(
      wrap = true
   )
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory) {
      // mode is boxed with Conversions.intObject so the arguments fit an Object array. For mode 0,
      // getArgs yields name, Integer 0 and factory, which is what each handler phase receives.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{name, Conversions.intObject(mode), factory});
      return (SQLiteDatabase)openOrCreateDatabase_aroundBody5$advice(this, name, mode, factory, joinPoint, Plugin.aspectOf(), (AroundClosure)null, joinPoint);
   }

   /**
    * Proceed target for the four-argument overload. It forwards errorHandler to the platform
    * method.
    */
   public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
      return super.openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   public SQLiteDatabase super_ctx_openOrCreateDatabase(String ctxfield_0, int ctxfield_1, CursorFactory ctxfield_2, DatabaseErrorHandler ctxfield_3) {
      return super.openOrCreateDatabase(ctxfield_0, ctxfield_1, ctxfield_2, ctxfield_3);
   }

   private static final SQLiteDatabase openOrCreateDatabase_aroundBody6(DreamService service, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint) {
      return service.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   /**
    * Mirrors the three-argument advice. errorHandler appears only in the proceed call and in the
    * join point arguments.
    */
   private static final Object openOrCreateDatabase_aroundBody7$advice(DreamService ajc$this, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature sig = thisJoinPoint.getSignature();
      Method concreteMethod = ajc$aspectInstance.getMethod(sig);
      ObjectContext cSelf = (ObjectContext)thisJoinPoint.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annot = ajc$aspectInstance.getAnnotation(sig);
         if(annot == null) {
            result = openOrCreateDatabase_aroundBody6(ajc$this, name, mode, factory, errorHandler, joinPoint);
            return result;
         }

         String pluginName = annot.plugin();
         ajc$aspectInstance.setHandler(pluginName, cSelf, annot);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(cSelf, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler != null) {
         handler.invoke(0, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
         // phase 1 decides whether the original method runs
         Boolean doIntercept = (Boolean)handler.invoke(1, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
         if(doIntercept.booleanValue()) {
            result = openOrCreateDatabase_aroundBody6(ajc$this, name, mode, factory, errorHandler, joinPoint);
         }

         handler.invoke(2, cSelf, concreteMethod, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(cSelf));
      } else {
         result = openOrCreateDatabase_aroundBody6(ajc$this, name, mode, factory, errorHandler, joinPoint);
      }

      return result;
   }

   @InterceptMethod(
      wrap = true
   )
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
      // Uses descriptor 2, whose signature lists the DatabaseErrorHandler parameter, so the advice
      // resolves this overload rather than the three-argument one.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
      return (SQLiteDatabase)openOrCreateDatabase_aroundBody7$advice(this, name, mode, factory, errorHandler, joinPoint, Plugin.aspectOf(), (AroundClosure)null, joinPoint);
   }

   /**
    * Creates one method-execution descriptor per intercepted method. Each signature string carries
    * the declaring type, colon-separated parameter types and argument names, and the return type,
    * mirroring the Java declarations.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("<Unknown>", DreamService.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.service.dreams.DreamService", "", "", "", "void"), 0);
      ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.service.dreams.DreamService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.service.dreams.DreamService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.service.dreams.DreamService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
   }

   /**
    * Private bridge that lets the static around-body helper reach the platform
    * getApplicationContext.
    */
   private Context super$getApplicationContext() {
      return super.getApplicationContext();
   }

   /**
    * Accessors through which the Plugin aspect reads and writes the handler, obj and ctxLock
    * fields from outside this class.
    */
   public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
      return this.handler;
   }

   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler obj) {
      this.handler = obj;
   }

   public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
      return this.obj;
   }

   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
      this.obj = obj;
   }

   public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
      return this.ctxLock;
   }

   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object obj) {
      this.ctxLock = obj;
   }

   /**
    * Each construction asks Plugin to supply the starting values of the three ObjectContext
    * fields.
    */
   public DreamService() {
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
   }

   static {
      // The descriptors must exist before any intercepted method builds a join point, so they are
      // created during class initialization.
      ajc$preClinit();
   }
}
