/*
 * Wraps the platform text-to-speech service so that creation, database opening, system-service
 * lookups and application-context lookups pass through AspectJ advice before reaching the
 * framework. onCreate and both openOrCreateDatabase overloads build a join point and ask the
 * Plugin aspect for a CtxInvocationHandler tied to the method signature's annotation. When a
 * handler is found, it is called in three phases around the framework call, which the ctx_ methods
 * reach through super. getSystemService swaps the clipboard services for proxies kept in a shared
 * map, and getApplicationContext prefers an application object supplied by ProxyFix. The static
 * initializer must build the join point static parts before any intercepted method runs.
 */
package draleVel.android.speech.tts;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.SynthesisCallback;
import android.speech.tts.SynthesisRequest;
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
 * The plugin name on this annotation is what the advice reads through
 * __aspectj_annotation.plugin() to pick a handler, provided the aspect resolves an annotation for
 * the intercepted signature.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxService")
public class TextToSpeechService extends android.speech.tts.TextToSpeechService implements com.pelvaro.APIContainment.helper.ObjectContext {
	/**
	 * Seeds the three ObjectContext fields (handler, obj, ctxLock) through the aspect, so they are
	 * set before any advice calls getHandler or getContext on this object.
	 */
	public TextToSpeechService() {
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}
	
/**
 * Any call to one of these five engine callbacks throws AbstractMethodError; no speech work is
 * done in this class.
 */
protected String[] onGetLanguage() {
	throw new AbstractMethodError();
}
protected int onIsLanguageAvailable(java.lang.String lang,java.lang.String country,java.lang.String variant) {
	throw new AbstractMethodError();
}
protected int onLoadLanguage(java.lang.String lang,java.lang.String country,java.lang.String variant) {
	throw new AbstractMethodError();
}
protected void onStop() {
	throw new AbstractMethodError();
}
protected void onSynthesizeText(SynthesisRequest request,SynthesisCallback callback) {
	throw new AbstractMethodError();
}	

/**
 * Returns whatever the ProxyFix advice yields, which is the aspect's application object when it
 * has one and the framework's context otherwise.
 */
@Override
public android.content.Context getApplicationContext() {
    return (android.content.Context)getApplicationContext_aroundBody3$advice(this, ProxyFix.aspectOf(), null);
}

/**
 * Gives the static advice helper a route to the framework implementation, which it cannot reach
 * with super from a static method.
 */
private Context super$getApplicationContext() {
    return super.getApplicationContext();
}

/**
 * Calls the framework lookup directly and skips the clipboard advice in the override below.
 */
public Object super_ctx_getSystemService(java.lang.String name) {
	return super.getSystemService(name);
}

/**
 * Static part for the getSystemService join point; it is null until ajc$preClinit runs in the
 * static initializer.
 */
private static JoinPoint.StaticPart ajc$tjp_3;

/**
 * The advice path reaches the framework through this method; getSystemService_aroundBody8 calls it
 * for every lookup, wrapped or not.
 */
public Object ctx_getSystemService(java.lang.String name) {
	return super.getSystemService(name);
}

/**
 * Builds a join point for each call so the advice can read the calling object and its arguments.
 */
@Override
public java.lang.Object getSystemService(java.lang.String name)  {	
    org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, this, this, name);
    // Advice runs only when the aspect's control-flow counter reports no active flow; otherwise
    // the framework result is returned as is.
    if (!ClipboardAspect.ajc$cflowCounter$0.isValid()) {
        return getSystemService_aroundBody9$advice(this, name, thisJoinPoint, ClipboardAspect.aspectOf(), name, (AroundClosure)null, thisJoinPoint);
    } else {
        return getSystemService_aroundBody8(this, name, thisJoinPoint);  
    }
}

/**
 * Example: for "clipboard" with a Context caller and a non-null real service, the first call
 * builds an AndroidClipboardProxy-based object, stores it under "clipboard" and returns it, and
 * later calls return that stored object. Names other than the two clipboard names, matched
 * ignoring case, get the framework object unchanged.
 */
private static final Object getSystemService_aroundBody9$advice(final TextToSpeechService ajc$this, final String name, final JoinPoint thisJoinPoint, final ClipboardAspect ajc$aspectInstance, final String serviceString, final AroundClosure ajc$aroundClosure, final JoinPoint adviceJoinPoint) {
    Log.d("getSystemService", serviceString);
    // The real service is fetched first, even for the clipboard names, because the proxy is built
    // from its class and the real object is the fallback.
    Object retProxyObject = getSystemService_aroundBody8(ajc$this, serviceString, thisJoinPoint);
    if (serviceString.equalsIgnoreCase("clipboard") || serviceString.equalsIgnoreCase("clipboardEx")) {
        Object thisObj = adviceJoinPoint.getThis();
        // Without a Context there is no application context to hand the proxy, and a null service
        // leaves no class to copy, so the real result is passed back.
        if (!(thisObj instanceof Context) || retProxyObject == null) {
            return retProxyObject;
        }
        // proxies are cached per service name
        Object serviceObj = ClipboardAspect.serviceMap.get(serviceString);
        if (serviceObj != null) {
            return serviceObj;
        }
        // "clipboard" selects AndroidClipboardProxy; the only other name that reaches this point
        // is "clipboardEx", which selects SamsungClipboardProxy.
        DexMakerObject useProxy = null;
        if (serviceString.equalsIgnoreCase("clipboard")) {
            useProxy = new AndroidClipboardProxy();
        } else {
            useProxy = new SamsungClipboardProxy();
        }
        // Reloads the real service's class by its runtime name so the proxy can be built against
        // the concrete type the framework returned.
        Class clz = null;
        try {
          clz = Class.forName(retProxyObject.getClass().getName());
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        }
        // The proxy gets the parameter types of the first declared constructor, and that
        // constructor is made accessible so a non-public one can be used.
        Constructor<?>[] cons = clz.getDeclaredConstructors();
        Class<?>[] paramtypes = cons[0].getParameterTypes();
        cons[0].setAccessible(true);
        // The application context is read through the caller's getApplicationContext; for this
        // class that is the overridden version, so ProxyFix's application is used when present.
        serviceObj = useProxy.create(paramtypes, ((Context)thisObj).getApplicationContext(), clz);
        // The result is stored before the null check, so a null proxy is put into the map as well.
        ClipboardAspect.serviceMap.put(serviceString, serviceObj);
        // When no proxy could be made, the caller still gets the real clipboard service rather
        // than null.
        if (serviceObj != null) {
            return serviceObj;
        } else {
            Log.w("getSystemService", "ret proxy object for service " + serviceString + " is null.");
            return retProxyObject;
        }
    } else {
        return retProxyObject;
    }
}

/**
 * Single path from the advice to the framework lookup, through ctx_getSystemService.
 */
private static final Object getSystemService_aroundBody8(TextToSpeechService ajc$this, String serviceName, JoinPoint thisJoinPoint) {
    return ajc$this.ctx_getSystemService(serviceName);
}

/**
 * Reached from onCreate_aroundBody0 when the handler allows the original body or when there is no
 * handler; it runs the framework onCreate without passing through the advice again.
 */
public void ctx_onCreate() {
	super.onCreate();
}

/**
 * Same framework call as ctx_onCreate, kept as a separate entry point for callers outside this
 * class.
 */
public void super_ctx_onCreate() {
	super.onCreate();
}

/**
 * Static part for the onCreate join point, filled in by ajc$preClinit.
 */
private static JoinPoint.StaticPart ajc$tjp_0;

@Override
@InterceptMethod(wrap=true)
public void onCreate() {
	// The join point carries this object as both the executing and the target object, with no
	// arguments.
	org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
	onCreate_aroundBody1$advice(this, thisJoinPoint, Plugin.aspectOf(), (AroundClosure)null, thisJoinPoint);
}

/**
 * Resolves the handler in a fixed order: annotation first, then setHandler on the aspect, then
 * getHandler on this object. The framework onCreate runs directly if either lookup yields null.
 */
private static final Object onCreate_aroundBody1$advice(final TextToSpeechService ajc$this, final JoinPoint thisJoinPoint, final Plugin ajc$aspectInstance, final AroundClosure ajc$aroundClosure, final JoinPoint adviceJoinPoint) {
	final Signature __aspectj_sig = adviceJoinPoint.getSignature();
	// The reflective Method is passed to every handler phase so the handler can tell which
	// intercepted method it is serving.
	final Method __aspectj_method = ajc$aspectInstance.getMethod(__aspectj_sig);
	final Object __proxy_obj = adviceJoinPoint.getThis();
	CtxInvocationHandler handler;
	try {
		CtxPluginAnnotation __aspectj_annotation = ajc$aspectInstance.getAnnotation(__aspectj_sig);
		// A signature with no plugin annotation bypasses the handler entirely and just runs the
		// framework onCreate.
		if (__aspectj_annotation == null) {
			onCreate_aroundBody0(ajc$this, thisJoinPoint);
			return null;
		}
		String ctxPlugin = __aspectj_annotation.plugin();
		// setHandler must run before getHandler, because the lookup below reads the handler this
		// call registers for the plugin name.
		ajc$aspectInstance.setHandler(ctxPlugin, __proxy_obj, __aspectj_annotation);
		handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)__proxy_obj, ctxPlugin);
	} catch (final IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __aspectj_sig);
		throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	}
	if (handler == null) {
		onCreate_aroundBody0(ajc$this, thisJoinPoint);
	} else {
		// 0 runs before the call, 1 decides whether the original runs, 2 runs after it
		handler.invoke(0, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
		final Boolean doBase = (Boolean)handler.invoke(1, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
		// A false from phase 1 skips the framework onCreate, but phase 2 still runs afterwards.
		if (doBase) {
			onCreate_aroundBody0(ajc$this, thisJoinPoint);
		}
		handler.invoke(2, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
	}
	return null;
}

/**
 * Runs the original body through ctx_onCreate, so the advice is not entered again.
 */
private static final void onCreate_aroundBody0(TextToSpeechService ajc$this, JoinPoint thisJoinPoint) {
	ajc$this.ctx_onCreate();
}

/**
 * Reached only when ProxyFix has no application object to return.
 */
private static final Context getApplicationContext_aroundBody2(TextToSpeechService ajc$this) {
	return ajc$this.super$getApplicationContext();
}

/**
 * Example: while ProxyFix's accessor returns null, callers get super.getApplicationContext(); once
 * it returns an object, that object is returned instead.
 */
private static final Object getApplicationContext_aroundBody3$advice(TextToSpeechService ajc$this, ProxyFix ajc$aspectInstance, AroundClosure ajc$aroundClosure) {
	Object app = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(ajc$aspectInstance);
	if (app == null) {
		return getApplicationContext_aroundBody2(ajc$this);
	} else {
		return app;
	}
}

/**
 * Calls the framework overload with a cursor factory only; used by the advice so the override is
 * not re-entered.
 */
public SQLiteDatabase ctx_openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
	return super.openOrCreateDatabase(name, mode, factory);
}

/**
 * Same framework call as ctx_openOrCreateDatabase, offered as a separate public entry point.
 */
public SQLiteDatabase super_ctx_openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
	return super.openOrCreateDatabase(name, mode, factory);
}

/**
 * The three-argument original body that the advice calls when the handler allows it.
 */
private static final SQLiteDatabase openOrCreateDatabase_aroundBody4(TextToSpeechService ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint thisJoinPoint) {
	return ajc$this.ctx_openOrCreateDatabase(name, mode, factory);
}

private static JoinPoint.StaticPart ajc$tjp_1;

@Override
@InterceptMethod(wrap=true)
public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
	// The int mode is boxed with Conversions.intObject because join point arguments are an Object
	// array.
	final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
		name, Conversions.intObject(mode), factory
	});
	
	return (SQLiteDatabase)openOrCreateDatabase_aroundBody5$advice(this, name, mode, factory, thisJoinPoint, Plugin.aspectOf(), (AroundClosure)null, thisJoinPoint);
}

/**
 * Follows the same annotation, setHandler, getHandler sequence as onCreate, but keeps the
 * framework's database as the result.
 */
private static final Object openOrCreateDatabase_aroundBody5$advice(final TextToSpeechService ajc$this, final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final JoinPoint thisJoinPoint, final Plugin ajc$aspectInstance, final AroundClosure ajc$aroundClosure, final JoinPoint adviceJoinPoint) {
	// Stays null unless the framework call runs, so a handler that returns false from phase 1
	// makes the caller receive null.
	Object database = null;
	final Signature __aspectj_sig = adviceJoinPoint.getSignature();
	final Method __aspectj_method = ajc$aspectInstance.getMethod(__aspectj_sig);
	final Object __proxy_obj = adviceJoinPoint.getThis();
	CtxInvocationHandler handler;
	try {
		final CtxPluginAnnotation __aspectj_annotation = ajc$aspectInstance.getAnnotation(__aspectj_sig);
		// No annotation means the database is opened and returned at once, with no handler phases.
		if (__aspectj_annotation == null) {
			database = openOrCreateDatabase_aroundBody4(ajc$this, name, mode, factory, thisJoinPoint);
			return database;
		}
		final String ctxPlugin = __aspectj_annotation.plugin();
		ajc$aspectInstance.setHandler(ctxPlugin, __proxy_obj, __aspectj_annotation);
		handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)__proxy_obj, ctxPlugin);
	}
	catch (final IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __aspectj_sig);
		throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	}
	// With no registered handler the database is opened directly and no phases run.
	if (handler == null) {
		database = openOrCreateDatabase_aroundBody4(ajc$this, name, mode, factory, thisJoinPoint);
	}
	else {
		handler.invoke(0, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
		final Boolean doBase = (Boolean)handler.invoke(1, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
		// Phase 1 alone decides whether the database is opened; phase 2 runs either way after
		// that.
		if (doBase) {
			database = openOrCreateDatabase_aroundBody4(ajc$this, name, mode, factory, thisJoinPoint);
		}
		handler.invoke(2, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
	}
	// Returns the framework database, or null when phase 1 vetoed the call.
	return database;
}

/**
 * Static part for the four-argument openOrCreateDatabase join point.
 */
private static JoinPoint.StaticPart ajc$tjp_2;

/**
 * Framework overload that also takes a DatabaseErrorHandler; it is reached from
 * openOrCreateDatabase_aroundBody6.
 */
public SQLiteDatabase ctx_openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
	return super.openOrCreateDatabase(name, mode, factory, errorHandler);
}

public SQLiteDatabase super_ctx_openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
	return super.openOrCreateDatabase(name, mode, factory, errorHandler);
}

/**
 * The four-argument original body, forwarding the error handler unchanged.
 */
private static final SQLiteDatabase openOrCreateDatabase_aroundBody6(TextToSpeechService ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint thisJoinPoint) {
	return ajc$this.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
}

@Override
@InterceptMethod(wrap=true)
public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
	final org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, this, this, new Object[] {
		name, Conversions.intObject(mode), factory, errorHandler
	});
	// All four arguments, including the error handler, go to the advice both separately and inside
	// the join point.
	return (SQLiteDatabase)openOrCreateDatabase_aroundBody7$advice(this, name, mode, factory, errorHandler, thisJoinPoint, Plugin.aspectOf(), (AroundClosure)null, thisJoinPoint);
}

/**
 * Same three-phase flow as the three-argument advice; the only difference is that the error
 * handler is passed on to the framework.
 */
private static final Object openOrCreateDatabase_aroundBody7$advice(final TextToSpeechService ajc$this, final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler, final JoinPoint thisJoinPoint, final Plugin ajc$aspectInstance, final AroundClosure ajc$aroundClosure, final JoinPoint adviceJoinPoint) {
	Object database = null;
	final Signature __aspectj_sig = adviceJoinPoint.getSignature();
	final Method __aspectj_method = ajc$aspectInstance.getMethod(__aspectj_sig);
	final Object __proxy_obj = adviceJoinPoint.getThis();
	CtxInvocationHandler handler;
	try {
		final CtxPluginAnnotation __aspectj_annotation = ajc$aspectInstance.getAnnotation(__aspectj_sig);
		if (__aspectj_annotation == null) {
			database = openOrCreateDatabase_aroundBody6(ajc$this, name, mode, factory, errorHandler, thisJoinPoint);
			return database;
		}
		final String ctxPlugin = __aspectj_annotation.plugin();
		ajc$aspectInstance.setHandler(ctxPlugin, __proxy_obj, __aspectj_annotation);
		handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)__proxy_obj, ctxPlugin);
	}
	catch (final IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __aspectj_sig);
		throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	}
	// No handler means the database is opened directly, with the error handler passed through.
	if (handler == null) {
		database = openOrCreateDatabase_aroundBody6(ajc$this, name, mode, factory, errorHandler, thisJoinPoint);
	}
	else {
		handler.invoke(0, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
		final Boolean doBase = (Boolean)handler.invoke(1, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
		// A false from phase 1 leaves the result null, so the caller gets no database.
		if (doBase) {
			database = openOrCreateDatabase_aroundBody6(ajc$this, name, mode, factory, errorHandler, thisJoinPoint);
		}
		handler.invoke(2, __proxy_obj, __aspectj_method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)__proxy_obj));
	}
	// Returns the framework database, or null when the handler vetoed the call.
	return database;
}

static {
	// Runs once when the class loads, so all four static parts exist before any constructor or
	// intercepted method can build a join point.
	ajc$preClinit();
}

/**
 * Creates one method-execution static part per intercepted method; the four ajc$tjp fields used by
 * makeJP depend on this.
 */
private static void ajc$preClinit() {
	Factory factory = new Factory("<Unknown>", TextToSpeechService.class);
	// "1" is the public modifier flag, and the signature strings list the declaring type,
	// parameter types, parameter names and return type.
	ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.speech.tts.TextToSpeechService", "", "", "", "void"), 0);
	ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.speech.tts.TextToSpeechService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
	ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.speech.tts.TextToSpeechService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
	ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.speech.tts.TextToSpeechService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
}

/**
 * Delegates to the Plugin aspect, which stores the context that every handler phase later receives
 * through getContext.
 */
@Override
public void setContext(final Object context) {
	Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
}

@Override
public Object getContext_2() {
	return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
}

/**
 * Accessor pair the aspect uses to read and write the handler field; the field itself is public.
 */
@Override
public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
	return handler;
}

@Override
public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler value) {
	handler = value;
}

/**
 * Per-object handler slot, set up by the constructor and reached only through the aspect's
 * accessors.
 */
public CtxInvocationHandler handler;

/**
 * Registers a handler for a plugin name; the advice then reads it back with getHandler using the
 * same name.
 */
@Override
public void setHandler(final String plugin, final CtxInvocationHandler invocationHandler) {
	Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, invocationHandler);
}

@Override
public CtxInvocationHandler getHandler(final String plugin) {
	return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);
}

/**
 * Accessor pair for the obj field, used only from the aspect.
 */
@Override
public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
	return obj;
}

@Override
public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object value) {
	obj = value;
}

/**
 * Per-object slot set up by the constructor; its meaning is defined by the Plugin aspect.
 */
public Object obj;

/**
 * Accessor pair for ctxLock, used only from the aspect.
 */
@Override
public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
	return ctxLock;
}

@Override
public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object value) {
	ctxLock = value;
}

/**
 * Lock object owned by the aspect for context access on this instance.
 */
public Object ctxLock;

/**
 * These activity-start overrides forward to the framework with the same arguments and add no
 * behaviour.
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
}
