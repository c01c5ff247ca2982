/*
 * An abstract Android Service base that sends onCreate, both openOrCreateDatabase overloads and
 * getSystemService through interception logic before the real android.app.Service code runs. Each
 * intercepted public method builds a JoinPoint from a static part prepared at class load and
 * passes it to a private advice method. The advice reads the CtxPluginAnnotation plugin name,
 * prepares and fetches a CtxInvocationHandler, and calls it in phases 0, 1 and 2 around the real
 * call; the Boolean from phase 1 decides whether the real method runs. getSystemService hands back
 * cached clipboard proxies unless the ClipboardAspect counter is raised, which onCreate does while
 * PolicyManager.initialize runs. The obj, handler and ctxLock fields hold per-instance state that
 * is reached only through the ObjectContext accessors.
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
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxService")
abstract public class Service extends android.app.Service implements ObjectContext {

	/**
	 * Per-instance state behind ObjectContext; Plugin sets it up in the constructor and reads or
	 * writes it through the accessor overrides further down.
	 */
	public Object obj;
	public CtxInvocationHandler handler;
	public Object ctxLock;

	/**
	 * The super_ctx_ methods expose plain superclass behaviour, bypassing every override in this
	 * class.
	 */
	public Object super_ctx_getSystemService(String name) {return super.getSystemService(name);};
	public void super_ctx_onCreate() {super.onCreate();};
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode,
SQLiteDatabase.CursorFactory factory) {return super.openOrCreateDatabase(name, mode, factory);};
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode,
SQLiteDatabase.CursorFactory factory,
DatabaseErrorHandler errorHandler) {return super.openOrCreateDatabase(name, mode, factory, errorHandler);};

	/**
	 * The proceed helpers call these ctx_ methods to reach the superclass code, so the real call
	 * does not re-enter the overridden public methods and rebuild a join point.
	 */
	public Object ctx_getSystemService(String name) {return super.getSystemService(name);};
	public void ctx_onCreate() {super.onCreate();};
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode,
SQLiteDatabase.CursorFactory factory) {return super.openOrCreateDatabase(name, mode, factory);};
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode,
SQLiteDatabase.CursorFactory factory,
DatabaseErrorHandler errorHandler) {return super.openOrCreateDatabase(name, mode, factory, errorHandler);};

	@Override
	public Object getSystemService(String name) {
		// While the ClipboardAspect counter is raised, as during PolicyManager.initialize in
		// onCreateServiceAdvice, the clipboard advice is skipped and the real service is returned;
		// at all other times the advice runs.
		JoinPoint tjp = Factory.makeJP(SOURCELOC_getSystemService, this, this, name); return !ClipboardAspect.ajc$cflowCounter$0.isValid() ? getSystemServiceClipboardAdvice(name, tjp, ClipboardAspect.aspectOf()) : proceedGetSystemService(name);
	}

	private Object proceedGetSystemService(String name) {
		return ctx_getSystemService(name);
	}

	// Clipboard services are replaced by cached proxy objects when requested from a Context
	private Object getSystemServiceClipboardAdvice(String name, final JoinPoint tjp, final ClipboardAspect aspect) {
		Log.d("getSystemService", name);
		// The real service is fetched for every name, because it is both the result for
		// non-clipboard names and the class template for the proxy.
		Object service = proceedGetSystemService(name);
		// The match ignores case, so "Clipboard" or "CLIPBOARDEX" also takes the proxy path.
		if (!name.equalsIgnoreCase("clipboard") && !name.equalsIgnoreCase("clipboardEx"))
			return service;

		Object ctx = tjp.getThis();
		if (ctx instanceof Context && service != null) {
			// Proxies are cached in the shared ClipboardAspect.serviceMap, keyed by the name
			// exactly as requested, so a second "clipboard" request returns the same proxy without
			// building a new one.
			Object proxy = ClipboardAspect.serviceMap.get(name);
			if (proxy != null)
				return proxy;

			// "clipboard" in any case selects AndroidClipboardProxy; the only other name that can
			// reach here, "clipboardEx", selects the other proxy maker.
			DexMakerObject proxyMaker = name.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
					: new SamsungClipboardProxy();
			Class<?> serviceClass = null;
			try {
				// Resolves the runtime class of the real service by its own name; that class is
				// what the proxy is built to stand in for.
				serviceClass = Class.forName(service.getClass().getName());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			// The first declared constructor is made accessible, and its parameter types tell the
			// proxy maker how to construct an instance of the service class.
			Constructor<?> constructor = serviceClass.getDeclaredConstructors()[0];
			constructor.setAccessible(true);
			// The proxy gets the application context as resolved by the getApplicationContext
			// override below, which may come from ProxyFix.
			proxy = proxyMaker.create(constructor.getParameterTypes(), ((Context) ctx).getApplicationContext(), serviceClass);
			// A null proxy is stored as well, but because a lookup then yields null, the next
			// request tries to build it again.
			ClipboardAspect.serviceMap.put(name, proxy);
			if (proxy != null)
				return proxy;
			Log.w("getSystemService", "ret proxy object for service " + name + " is null.");
		}
		return service;
	}

	/**
	 * The ObjectContext methods delegate to static Plugin methods and pass this, so Plugin keeps
	 * the handler and context logic while the state stays in this instance's fields.
	 */
	@Override
	public CtxInvocationHandler getHandler(String plugin) { return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);}
	@Override
	public void setHandler(String plugin, CtxInvocationHandler handler) { Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, handler);}
	@Override
	public Object getContext_2() { return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);}
	@Override
	public void setContext(Object context) { Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);}

	/**
	 * These field accessors give Plugin read and write access to the three fields declared above.
	 */
	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() { return ctxLock;}
	@Override
	public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() { return handler;}
	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() { return obj;}
	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) { this.ctxLock = ctxLock;}
	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) { this.handler = handler;}
	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) { this.obj = obj;}

	   /**
	    * Fills handler, obj and ctxLock through Plugin during construction, so they are set before
	    * onCreate or any intercepted call can reach getHandler.
	    */
	   public Service() {
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}
	private SQLiteDatabase proceedOpenOrCreateDatabaseWithErrorHandler(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
			return ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
		}

	// Use the plugin's invocation handler if one is defined, otherwise run the original method
	private Object openOrCreateDatabaseWithErrorHandlerInterceptAdvice(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, final JoinPoint pjp, final Plugin aspect)
	{
		Object result = null;
		Signature signature = pjp.getSignature();
		// The reflective Method resolved from the join point signature is what the handler
		// receives in every phase.
		Method method = aspect.getMethod(signature);

		// Get invocation handler from context via interfaces.
		Object ctx = pjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation anno = aspect.getAnnotation(signature);
			// Without an annotation on the intercepted method, the real call runs and its value is
			// returned directly, with no handler involved.
			if (anno == null)
				return proceedOpenOrCreateDatabaseWithErrorHandler(name, mode, factory, errorHandler);
			String appPluginName = anno.plugin();

			// Setup handler and context if it's not yet
			aspect.setHandler(appPluginName, ctx, anno);

			handler = getHandler(appPluginName);
		}
		catch(IncompatibleClassChangeError e)
		{
			// The error is logged with the signature and then rethrown as a new error, so the
			// caller sees the failure instead of the real method running.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// Without a handler the original method runs
		if (handler == null)
			result = proceedOpenOrCreateDatabaseWithErrorHandler(name, mode, factory, errorHandler);
		else {
			// Phase 0 runs before the real call, phase 1 returns the Boolean gate, and phase 2
			// runs afterwards whatever phase 1 answered. If phase 1 returns false, result stays
			// null and openOrCreateDatabase returns null. A null from phase 1 throws
			// NullPointerException when it is unboxed.
			handler.invoke(0, ctx, method, pjp.getArgs(), getContext_2());

			if ((Boolean) handler.invoke(1, ctx, method, pjp.getArgs(),
			getContext_2())) {
				result = this.proceedOpenOrCreateDatabaseWithErrorHandler(name, mode, factory, errorHandler);
			}

			// Phase 2 gets the same arguments as the other phases, but not the opened database.
			handler.invoke(2, ctx, method, pjp.getArgs(), getContext_2());
		}

		return result;
	}
	
	private SQLiteDatabase proceedOpenOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
			return ctx_openOrCreateDatabase(name, mode, factory);
		}

	// Use the plugin's invocation handler if one is defined, otherwise run the original method
	private Object openOrCreateDatabaseInterceptAdvice(String name, int mode, SQLiteDatabase.CursorFactory factory, final JoinPoint pjp, final Plugin aspect)
	{
		// Same flow as the four-argument advice; only the proceed call and the argument list
		// differ.
		Object result = null;
		Signature signature = pjp.getSignature();
		Method method = aspect.getMethod(signature);

		// Get invocation handler from context via interfaces.
		Object ctx = pjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation anno = aspect.getAnnotation(signature);
			if (anno == null)
				return proceedOpenOrCreateDatabase(name, mode, factory);
			String appPluginName = anno.plugin();

			// Setup handler and context if it's not yet
			aspect.setHandler(appPluginName, ctx, anno);

			handler = getHandler(appPluginName);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// Without a handler the original method runs
		if (handler == null)
			result = proceedOpenOrCreateDatabase(name, mode, factory);
		else {
			handler.invoke(0, ctx, method, pjp.getArgs(), getContext_2());

			if ((Boolean) handler.invoke(1, ctx, method, pjp.getArgs(),
			getContext_2())) {
				result = this.proceedOpenOrCreateDatabase(name, mode, factory);
			}

			handler.invoke(2, ctx, method, pjp.getArgs(), getContext_2());
		}

		return result;
	}
	
	private void proceedOnCreate() {
			ctx_onCreate();
		}

	// Use the plugin's invocation handler if one is defined, otherwise run the original method
	private Object onCreateInterceptAdvice(final JoinPoint pjp, final Plugin aspect)
	{
		// The onCreate advice has no value to pass back, so every path returns null and the
		// callers ignore it.
		Signature signature = pjp.getSignature();
		Method method = aspect.getMethod(signature);

		// Get invocation handler from context via interfaces.
		Object ctx = pjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation anno = aspect.getAnnotation(signature);
			if (anno == null) {
				proceedOnCreate();
				return null;
			}
			String appPluginName = anno.plugin();

			// Setup handler and context if it's not yet
			aspect.setHandler(appPluginName, ctx, anno);

			handler = getHandler(appPluginName);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// Without a handler the original method runs
		if (handler == null)
			proceedOnCreate();
		else {
			handler.invoke(0, ctx, method, pjp.getArgs(), getContext_2());

			// When phase 1 answers false, super.onCreate never runs for this service.
			if ((Boolean) handler.invoke(1, ctx, method, pjp.getArgs(),
			getContext_2())) {
				this.proceedOnCreate();
			}

			handler.invoke(2, ctx, method, pjp.getArgs(), getContext_2());
		}

		return null;
	}
	
	private Context proceedGetApplicationContext() {
		return super.getApplicationContext();
	}

	@Override
	public  Context getApplicationContext() {	
		// When ProxyFix supplies a real application object, that object is returned cast to
		// Context; only when it is null does the superclass answer.
		Object app = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(ProxyFix.aspectOf());
		if (app == null)
			return this.proceedGetApplicationContext();

		return (Context) app;
	}

	private void proceedOnCreateWithAspect(final JoinPoint tjp) {
		// Runs the plugin handling of onCreate, with the Plugin aspect instance, after the policy
		// step.
		onCreateInterceptAdvice(tjp, Plugin.aspectOf());
	}

	// Policies are initialized before the plugin handling of onCreate runs
	private void onCreateServiceAdvice(final JoinPoint tjp, final ServiceAspect aspect) {
		Context ctx = (Context) tjp.getThis();
		// The inc/dec pair in try/finally keeps the counter balanced even if initialize throws.
		// getSystemService calls made during initialize skip the clipboard proxy, and later calls
		// do not.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try {
			PolicyManager.initialize(ctx);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}

		// This step runs only when initialize returned normally, because an exception from it
		// skips the rest of the method.
		proceedOnCreateWithAspect(tjp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public  void onCreate() {
		// The call chain is onCreateServiceAdvice, proceedOnCreateWithAspect,
		// onCreateInterceptAdvice, proceedOnCreate, ctx_onCreate and then super.onCreate.
		JoinPoint tjp = Factory.makeJP(SOURCELOC_onCreate, this, this);
		onCreateServiceAdvice(tjp, ServiceAspect.aspectOf());
	}

    	@Override
	@InterceptMethod(wrap = true)
	public  SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		// mode is boxed to an Integer so that getArgs returns all three arguments in declared
		// order as an Object array for the handler.
		JoinPoint tjp = Factory.makeJP(SOURCELOC_openOrCreateDatabase, this, this, new Object[] { name, Conversions.intObject(mode), factory });
		return (SQLiteDatabase) openOrCreateDatabaseInterceptAdvice(name, mode, factory, tjp, Plugin.aspectOf());
	}
    	@Override
	@InterceptMethod(wrap = true)
	public  SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		JoinPoint tjp = Factory.makeJP(SOURCELOC_openOrCreateDatabaseWithErrorHandler, this, this, new Object[] { name, Conversions.intObject(mode), factory, errorHandler });
		// The advice returns Object, and a null from it, such as when phase 1 answers false, comes
		// back as a null database.
		return (SQLiteDatabase) openOrCreateDatabaseWithErrorHandlerInterceptAdvice(name, mode, factory, errorHandler, tjp, Plugin.aspectOf());
	}

	/**
	 * These start overrides only forward to the superclass and are not routed through any advice.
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
    
	private static void initJoinPoints()
	{
		// All four static parts share this one Factory, which is bound to Service.class.
		Factory factory =  new Factory("<Unknown>", Service.class);

		// Each signature records the public modifier "1", the method name, the declaring type, the
		// parameter types and names, and the return type. The advice takes these signatures from
		// getSignature for aspect.getMethod and getAnnotation, so they must match the real
		// declarations above.
		SOURCELOC_onCreate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.Service", "", "", "", "void"), 0);
 		SOURCELOC_openOrCreateDatabase = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.Service", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
 		SOURCELOC_openOrCreateDatabaseWithErrorHandler = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.Service", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
		SOURCELOC_getSystemService = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.Service", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
	}

  /**
   * These fields have no initializer and are assigned once by the static block below.
   */
  private static JoinPoint.StaticPart SOURCELOC_openOrCreateDatabaseWithErrorHandler;
  private static JoinPoint.StaticPart SOURCELOC_openOrCreateDatabase;
  private static JoinPoint.StaticPart SOURCELOC_onCreate;
  private static JoinPoint.StaticPart SOURCELOC_getSystemService;

  static {
    // Runs when the class is initialized, so every static part exists before any constructor or
    // makeJP call uses it.
    initJoinPoints();
  }
}
