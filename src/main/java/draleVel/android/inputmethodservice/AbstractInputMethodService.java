/*
 * Wraps the platform input method service so that onCreate, both openOrCreateDatabase overloads
 * and getSystemService go through advice before they reach the platform. Each intercepted method
 * builds a JoinPoint from a static part prepared in the class initializer and passes it to a
 * private static advice method. For onCreate and the database methods, that advice finds a plugin
 * handler named by the class annotation and calls it in three stages around the matching ctx_
 * method, which calls the superclass directly. getSystemService instead returns cached generated
 * proxies for clipboard lookups. Handler, context and lock state live in three public fields that
 * the Plugin aspect initializes and accesses.
 */
package draleVel.android.inputmethodservice;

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

@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxService")public abstract class AbstractInputMethodService
extends android.inputmethodservice.AbstractInputMethodService
implements ObjectContext
{
  /**
   * Static parts for the executions of onCreate, the three-argument and four-argument
   * openOrCreateDatabase, and getSystemService, in that order; ajc$preClinit fills them before any
   * instance exists.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  /**
   * Per-instance ObjectContext state; the Plugin aspect gives these fields their starting values
   * in the constructor and reads and writes them through the ajc$interField accessors below.
   */
  public CtxInvocationHandler handler;
  public Object ctxLock;
  public Object obj;
  
  static
  {
    // Runs in the static initializer so that every static part is non-null before the first
    // intercepted call passes it to Factory.makeJP.
    ajc$preClinit();
  }
  
  public AbstractInputMethodService()
  {
    // Lets Plugin initialize handler, obj and ctxLock before any intercepted method can run on
    // this instance, so the advice's handler lookup has state to work with.
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
  }
  
  private Context super$getApplicationContext()
  {
    return super.getApplicationContext();
  }
  
  public Context getApplicationContext()
  {
    // Prefers the application object that ProxyFix reports and falls back to the platform's own
    // application context whenever that lookup returns null.
    Context context = (Context)ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(ProxyFix.aspectOf());
    return context != null ? context : super$getApplicationContext();
  }
  
  public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler()
  {
    return this.handler;
  }
  
  public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler)
  {
    this.handler = handler;
  }
  
  public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock()
  {
    return this.ctxLock;
  }
  
  public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock)
  {
    this.ctxLock = ctxLock;
  }
  
  public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj()
  {
    return this.obj;
  }
  
  public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj)
  {
    this.obj = obj;
  }
  
  /**
   * These ObjectContext methods delegate to Plugin's implementations with this instance as the
   * context, so the rules for storing handlers and context belong to Plugin.
   */
  public CtxInvocationHandler getHandler(String name)
  {
    return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, name);
  }
  
  public Object getContext_2()
  {
    return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
  }
  
  public void setHandler(String name, CtxInvocationHandler handler)
  {
    Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, name, handler);
  }
  
  public void setContext(Object context)
  {
    Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
  }
  
  /**
   * The advice gets a null closure because it never proceeds through AspectJ; it runs the platform
   * onCreate through ctx_onCreate.
   */
  @InterceptMethod(wrap=true)public void onCreate()
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    onCreateAdvice(this, Plugin.aspectOf(), null, joinPoint);
  }
  
  /**
   * The ctx_ methods are the way the advice reaches the platform behaviour; calling the public
   * method from the advice instead would re-enter that advice.
   */
  public void ctx_onCreate()
  {
    super.onCreate();
  }
  
  @InterceptMethod(wrap=true)public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory)
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { name, Conversions.intObject(mode), factory });
    return (SQLiteDatabase)openOrCreateDatabaseAdvice(this, name, mode, factory, Plugin.aspectOf(), null, joinPoint);
  }
  
  public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory)
  {
    return super.openOrCreateDatabase(name, mode, factory);
  }
  
  @InterceptMethod(wrap=true)public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[] { name, Conversions.intObject(mode), factory, errorHandler });
    return (SQLiteDatabase)openOrCreateDatabaseAdvice(this, name, mode, factory, errorHandler, Plugin.aspectOf(), null, joinPoint);
  }
  
  public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
  {
    return super.openOrCreateDatabase(name, mode, factory, errorHandler);
  }
  
  /**
   * Plain superclass calls with no advice, matching the ctx_ methods.
   */
  public Object super_ctx_getSystemService(String name)
  {
    return super.getSystemService(name);
  }
  
  public void super_ctx_onCreate()
  {
    super.onCreate();
  }
  
  public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory)
  {
    return super.openOrCreateDatabase(name, mode, factory);
  }
  
  public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
  {
    return super.openOrCreateDatabase(name, mode, factory, errorHandler);
  }
  
  /**
   * The activity-starting overrides forward straight to the superclass and build no join point.
   */
  public void startActivities(Intent[] intents)
  {
    super.startActivities(intents);
  }
  
  public void startActivities(Intent[] intents, Bundle options)
  {
    super.startActivities(intents, options);
  }
  
  public void startActivity(Intent intent)
  {
    super.startActivity(intent);
  }
  
  public void startActivity(Intent intent, Bundle options)
  {
    super.startActivity(intent, options);
  }
  
  public Object getSystemService(String name)
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, name);
    // While ClipboardAspect's control-flow counter is valid, the lookup returns the platform
    // service and skips the clipboard advice.
    if (ClipboardAspect.ajc$cflowCounter$0.isValid()) {
      return ctx_getSystemService(name);
    }
    return getSystemServiceAdvice(this, ClipboardAspect.aspectOf(), name, null, joinPoint);
  }
  
  public Object ctx_getSystemService(String name)
  {
    return super.getSystemService(name);
  }
  
  /**
   * Resolves the reflective Method and the target from the join point, then reads the plugin
   * annotation. With no annotation, or with no handler registered under the plugin name, the
   * platform onCreate runs unchanged. Otherwise the handler is registered, fetched again and
   * invoked in three stages.
   */
  private static void onCreateAdvice(AbstractInputMethodService service, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        service.ctx_onCreate();
        return;
      }
      String pluginName = annotation.plugin();
      // setHandler has to run before getHandler so that the lookup on the next line sees a handler
      // for this target under pluginName.
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      // Logs the failing signature before throwing a new IncompatibleClassChangeError, so the log
      // shows which join point could not read the annotation.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      service.ctx_onCreate();
      return;
    }
    // stage 1 decides whether the original method runs; stages 0 and 2 surround it
    handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    // The stage 1 result is cast to Boolean and unboxed, so a handler must return a non-null
    // Boolean for stage 1; false skips the platform onCreate, while stages 0 and 2 still run.
    if ((Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))) {
      service.ctx_onCreate();
    }
    handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
  }
  
  /**
   * Follows the same flow as onCreateAdvice but returns the database. If stage 1 returns false,
   * result stays null and the caller of openOrCreateDatabase gets null, even though stage 2 still
   * runs.
   */
  private static Object openOrCreateDatabaseAdvice(AbstractInputMethodService service, String name, int mode, SQLiteDatabase.CursorFactory factory, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Object result = null;
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null) {
        // Without an annotation the platform database is returned directly, with no handler
        // stages.
        return service.ctx_openOrCreateDatabase(name, mode, factory);
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      return service.ctx_openOrCreateDatabase(name, mode, factory);
    }
    handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    if ((Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))) {
      result = service.ctx_openOrCreateDatabase(name, mode, factory);
    }
    handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    return result;
  }
  
  /**
   * The four-argument variant of the database advice. The join point's argument array holds all
   * four values, including errorHandler, so each handler stage sees the error handler as well.
   */
  private static Object openOrCreateDatabaseAdvice(AbstractInputMethodService service, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Object result = null;
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null) {
        return service.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      return service.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }
    handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    if ((Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))) {
      result = service.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }
    handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    return result;
  }
  
  /**
   * Always fetches the platform service first. Names other than "clipboard" and "clipboardEx"
   * return it unchanged. The comparison ignores case, so "CLIPBOARD" takes the proxy path, while
   * "clipboardex2" does not.
   */
  private static Object getSystemServiceAdvice(AbstractInputMethodService service, ClipboardAspect aspect, String name, AroundClosure closure, JoinPoint joinPoint)
  {
    Log.d("getSystemService", name);
    Object systemService = service.ctx_getSystemService(name);
    if (!name.equalsIgnoreCase("clipboard") && !name.equalsIgnoreCase("clipboardEx")) {
      return systemService;
    }
    Object caller = joinPoint.getThis();
    // A proxy is only made when the caller is a Context and the platform returned a service.
    // Otherwise, for example for a null service, the platform value is returned as is.
    if (caller instanceof Context && systemService != null)
    {
      // The cache is keyed by the name exactly as passed in, so "clipboard" and "Clipboard" use
      // separate entries, and a later call for the same name reuses the first proxy built.
      Object proxy = ClipboardAspect.serviceMap.get(name);
      if (proxy != null) {
        return proxy;
      }
      // wrap the platform clipboard (or Samsung's extended one) in a generated proxy
      DexMakerObject proxyMaker = name.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy() : new SamsungClipboardProxy();
      Class serviceClass = null;
      try
      {
        // Loads the service's runtime class by its own name, so the proxy is built for the
        // concrete implementation class and not for a declared interface.
        serviceClass = Class.forName(systemService.getClass().getName());
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      // The first declared constructor is made accessible, and its parameter types tell the proxy
      // maker which constructor signature the generated subclass must use.
      Constructor constructor = serviceClass.getDeclaredConstructors()[0];
      constructor.setAccessible(true);
      // The caller's application context goes to the proxy maker together with the service class.
      proxy = proxyMaker.create(constructor.getParameterTypes(), ((Context)caller).getApplicationContext(), serviceClass);
      // The proxy is cached before the null check. A null proxy falls through to the warning and
      // the platform service.
      ClipboardAspect.serviceMap.put(name, proxy);
      if (proxy != null) {
        return proxy;
      }
      Log.w("getSystemService", "ret proxy object for service " + name + " is null.");
    }
    return systemService;
  }
  
  private static void ajc$preClinit()
  {
    // Each static part records an execution join point with the method's modifiers, declaring
    // type, colon-separated parameter types and names, and return type. These must match the
    // intercepted methods above, because the advice resolves its reflective Method from this
    // signature.
    Factory factory = new Factory("<Unknown>", AbstractInputMethodService.class);
    
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.inputmethodservice.AbstractInputMethodService", "", "", "", "void"), 0);
    
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.inputmethodservice.AbstractInputMethodService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
    
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.inputmethodservice.AbstractInputMethodService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
    
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.inputmethodservice.AbstractInputMethodService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
  }
}
