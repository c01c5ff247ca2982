/*
 * Wraps the platform VPN service so that its creation, database opening, system-service lookup and
 * application-context lookup run through aspect code before they reach the platform. Each public
 * override builds an AspectJ join point from a static part prepared when the class loads, then
 * passes it to a static advice method. That advice either calls the matching ctx_ method, which
 * goes straight to the superclass, or routes the call through a per-plugin CtxInvocationHandler in
 * three phases. The handler, obj and ctxLock fields hold the per-instance state that the
 * ObjectContext methods read and write for the Plugin aspect, and getSystemService swaps clipboard
 * services for cached proxy objects.
 */
package draleVel.android.net;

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

/**
 * The advice methods take a plugin name from the CtxPluginAnnotation that plugin.getAnnotation
 * finds for a signature; when none is found they just call the superclass.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxService")
public class VpnService extends android.net.VpnService implements ObjectContext{
	/**
	 * Static join point parts stay null until ajc$preClinit fills them in the static initializer.
	 * Each override hands its own part to Factory.makeJP, so the advice can read the intercepted
	 * method's signature.
	 */
	private static
	JoinPoint.StaticPart joinPointOnCreate = null;

	private static
	JoinPoint.StaticPart joinPointOpenOrCreateDatabase = null;

	private static
	JoinPoint.StaticPart joinPointOpenOrCreateDatabaseWithHandler = null;

	private static
	JoinPoint.StaticPart joinPointGetSystemService = null;

	/**
	 * Per-instance state for ObjectContext. The constructor sets it through Plugin's inter-field
	 * initializers, and it is read and written through the ajc$interFieldGet and ajc$interFieldSet
	 * methods below.
	 */
	public CtxInvocationHandler handler;
	public Object obj;
	public Object ctxLock;

	static {
		// Must run before any instance method builds a join point; otherwise Factory.makeJP would
		// receive a null static part.
		ajc$preClinit();
	}
	public VpnService() {
		super();
		// These initializers run only after super() returns, so the three fields keep their
		// default values while the platform constructor runs.
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}
	
	
	/**
	 * The ctx_ methods call super directly. The Impl helpers use them because calling the public
	 * override instead would re-enter its advice and recurse without end.
	 */
	public void ctx_onCreate() {
		super.onCreate();
	}
	
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode,
			CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode,
			CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}
	
	public Object ctx_getSystemService(String name) {
		return super.getSystemService(name);
	}
	
	
	
	@Override
	public Context getApplicationContext() {
		// The null closure is never used; the result comes from the advice below, cast back to
		// Context.
		return (Context) getApplicationContextAdvice(this, ProxyFix.aspectOf(), null);
	}
	private static final Context getApplicationContextImpl(VpnService vpn) {
		return vpn.superGetApplicationContext();
	}
	private static final Object getApplicationContextAdvice(VpnService vpn, ProxyFix aspect,AroundClosure a) {
		 // If ProxyFix has a real application recorded, that object is returned instead of the
		 // superclass value; a null result falls back to the superclass.
		 Object ret = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(aspect);
		 if(ret == null){
			return getApplicationContextImpl(vpn);
		 }
		 else{
			 return ret;
		 }
	}
	/**
	 * The static helpers cannot use super, so this private instance method reaches the superclass
	 * getApplicationContext for them.
	 */
	private Context superGetApplicationContext() {
		return super.getApplicationContext();
	}
	
	
	
	@Override
	public Object getSystemService(String name) {
		// A fresh join point is built on every call, with the service name as its single argument.
		JoinPoint thiz = Factory.makeJP(joinPointGetSystemService, this, this, name);
		// When the clipboard aspect's control-flow counter is valid, the lookup goes straight to
		// the plain call and skips the proxy logic; otherwise it goes through the clipboard
		// advice.
		return (ClipboardAspect.ajc$cflowCounter$0.isValid() ? getSystemServiceImpl(this, name, thiz) : getSystemServiceAdvice(this, name, thiz,ClipboardAspect.aspectOf(), name, null, thiz));
	}
	private static final Object getSystemServiceImpl(VpnService vpn, String name, JoinPoint thiz) {
		return vpn.ctx_getSystemService(name);
	}
	private static final Object getSystemServiceAdvice(VpnService vpn,String arg0, JoinPoint thiz, ClipboardAspect aspect, String name, AroundClosure a, JoinPoint r) {
		// Every lookup name is logged at debug level, clipboard or not.
		Log.d("getSystemService", name);
		// The real service is always fetched first; it is returned unchanged for other names, and
		// whenever no proxy can be supplied.
		Object ret = getSystemServiceImpl(vpn, name, thiz);
		// The name match ignores case. "clipboard" selects the Android proxy class, and the other
		// accepted name, "clipboardEx", selects the second proxy class.
		if (name.equalsIgnoreCase(Context.CLIPBOARD_SERVICE) || name.equalsIgnoreCase("clipboardEx")) {
			Object _this = r.getThis();
			// Because the join point was made with this as its target, r.getThis() is the service
			// itself. A proxy is built only when that object is a Context and the real service is
			// non-null.
			if ((_this instanceof Context) && ret != null) {
				// serviceMap is a static map on ClipboardAspect, keyed by the name exactly as it
				// was passed. For example, "clipboard" and "CLIPBOARD" get separate entries even
				// though both pass the case-insensitive check.
				Object mProxy = ClipboardAspect.serviceMap.get(name);
				if (mProxy == null) {
					DexMakerObject mDexMakerObj = null;
					if (name.equalsIgnoreCase(Context.CLIPBOARD_SERVICE)) {
						mDexMakerObj = new AndroidClipboardProxy();
					} else {
						mDexMakerObj = new SamsungClipboardProxy();
					}
					Class<?> mRetClz = null;
					try {
						// The proxy targets the runtime class of the service that was actually
						// returned, looked up again by its name.
						mRetClz = Class.forName(ret.getClass().getName());
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					Constructor<?>[] constructors = mRetClz
							.getDeclaredConstructors();
					// The parameter types of the first declared constructor are passed to create,
					// together with the application context and the service class.
					Constructor<?> defaultConstructor = constructors[0];
					// setAccessible lets the proxy use a constructor that is not public.
					defaultConstructor.setAccessible(true);
					mProxy = mDexMakerObj.create(
							defaultConstructor.getParameterTypes(),
							((Context) _this).getApplicationContext(), mRetClz);
					ClipboardAspect.serviceMap.put(name, mProxy);
					if (mProxy != null) {
						return mProxy;
					} else {
						// A null proxy is logged as a warning, and the code falls through to
						// return the real service.
						Log.w("getSystemService", "ret proxy object for service " + name + " is null.");
					}
				} else {
					return mProxy;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Builds the four static parts. Each method signature lists, in order, the modifiers ("1" is
	 * public), the method name, the declaring type, the parameter types, the parameter names, the
	 * exceptions and the return type.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("<Unknown>", VpnService.class);
		joinPointOnCreate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.net.VpnService", "", "", "", "void"), 0);
		joinPointOpenOrCreateDatabase = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.net.VpnService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
		joinPointOpenOrCreateDatabaseWithHandler = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.net.VpnService", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
		joinPointGetSystemService = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.net.VpnService", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onCreate() {
		// onCreate is void, so the advice's return value is thrown away.
		JoinPoint thiz = Factory.makeJP(joinPointOnCreate, this, this);
		onCreateAdvice(this, thiz, Plugin.aspectOf(), null, thiz);
	}

	@SuppressWarnings("deprecation")
	private static final void onCreateImpl(VpnService vpn, JoinPoint thiz) {
		vpn.ctx_onCreate();
	}
	
	@SuppressWarnings("deprecation")
	private static final Object onCreateAdvice(VpnService vpn, JoinPoint thiz, Plugin plugin, AroundClosure c, JoinPoint r) {
		Object ret = null;
    	// The same signature is used both to find the Method object passed to the handler and to
    	// look up the plugin annotation.
    	Object s1 = r.getSignature();
    	Method realContext = plugin.getMethod((Signature) s1);
    	Object p1 = r.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation((Signature) s1);
			// With no annotation, the superclass onCreate runs once and no handler is involved.
			if (annotation == null) {
				onCreateImpl(vpn, thiz);
				return ret;
			}
			String pluginName = annotation.plugin();
			// Registers a handler for this object under the plugin name, then reads it back
			// through ObjectContext.getHandler; which handler comes back depends on Plugin.
			plugin.setHandler(pluginName, p1, annotation);
			handler = ((ObjectContext) p1).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s1);
		throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// With no handler registered, the call goes straight to the superclass.
		if (handler == null) {
			onCreateImpl(vpn, thiz);
		}	else {
			// phase 0 runs before, phase 1 decides whether the original runs, phase 2 runs after
			handler.invoke(0, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1));
			// Phase 1 must return a non-null Boolean, because the cast unboxes it. If it returns
			// false, the superclass onCreate is skipped, but phase 2 still runs.
			if((Boolean)handler.invoke(1, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1))){
				onCreateImpl(vpn, thiz);
			}
			handler.invoke(2, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1));
		}
		// Always null, since the intercepted method returns nothing.
		return ret;
	}

	@Override
	@InterceptMethod(wrap = true)
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			CursorFactory factory) {
		// mode is boxed with Conversions.intObject so it can sit in the argument array;
		// r.getArgs() later hands that array to every handler phase.
		JoinPoint thiz = Factory.makeJP(joinPointOpenOrCreateDatabase, this, this, new Object[] {
			name, Conversions.intObject(mode), factory
		});
		return (SQLiteDatabase) openOrCreateDatabaseAdvice(this, name, mode, factory, thiz, Plugin.aspectOf(), null, thiz);
	}

	@SuppressWarnings("deprecation")
	private static final SQLiteDatabase openOrCreateDatabaseImpl(VpnService vpn, String name, int mode,
			CursorFactory factory, JoinPoint thiz) {
		return vpn.ctx_openOrCreateDatabase(name, mode, factory);
	}
	@SuppressWarnings("deprecation")
	private static final Object openOrCreateDatabaseAdvice(VpnService vpn, String name, int mode,
			CursorFactory factory, JoinPoint thiz, Plugin plugin, AroundClosure c, JoinPoint r) {
		// ret stays null whenever phase 1 returns false, so the caller of openOrCreateDatabase
		// then receives a null database.
		Object ret = null;
    	Object s1 = r.getSignature();
    	Method realContext = plugin.getMethod((Signature) s1);
    	Object p1 = r.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation((Signature) s1);
			if (annotation == null) {
				ret = openOrCreateDatabaseImpl(vpn, name, mode, factory, thiz);
				return ret;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, p1, annotation);
			handler = ((ObjectContext) p1).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s1);
		throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = openOrCreateDatabaseImpl(vpn, name, mode, factory, thiz);
		} else {
			handler.invoke(0, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1));
			if ((Boolean)handler.invoke(1, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1))) {
				ret = openOrCreateDatabaseImpl(vpn, name, mode, factory, thiz);
			}
			handler.invoke(2, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1));
		}
		return ret;
	}

	/**
	 * A public entry that reaches the superclass three-argument openOrCreateDatabase without
	 * passing through any advice.
	 */
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode,
			CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}

	@Override
	@InterceptMethod(wrap = true)
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			CursorFactory factory, DatabaseErrorHandler errorHandler) {
		// Works like the three-argument overload, but the error handler also goes into the join
		// point's argument array and on to the superclass.
		JoinPoint thiz = Factory.makeJP(joinPointOpenOrCreateDatabaseWithHandler, this, this, new Object[] {
			name, Conversions.intObject(mode), factory, errorHandler
		});
		return (SQLiteDatabase) openOrCreateDatabaseWithHandlerAdvice(this, name, mode, factory, errorHandler, thiz, Plugin.aspectOf(), null, thiz);
	}

	@SuppressWarnings("deprecation")
	private static final SQLiteDatabase openOrCreateDatabaseWithHandlerImpl(VpnService vpn,
			String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint thiz) {
		return vpn.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
	}
	@SuppressWarnings("deprecation")
	private static final Object openOrCreateDatabaseWithHandlerAdvice(VpnService vpn, String name, int mode,
			CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint thiz, Plugin plugin, AroundClosure c, JoinPoint r) {
		Object ret = null;
		Object s1 = r.getSignature();
		Method realContext = plugin.getMethod((Signature) s1);
		Object p1 = r.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation((Signature) s1);
			if (annotation == null) {
				ret = openOrCreateDatabaseWithHandlerImpl(vpn, name, mode, factory, errorHandler, thiz);
				return ret;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, p1, annotation);
			handler = ((ObjectContext) p1).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s1);
		throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// Uses the same three-phase order as the other advice: phase 0, then phase 1 deciding
		// whether the database is opened, then phase 2 every time.
		if (handler == null) {
			ret = openOrCreateDatabaseWithHandlerImpl(vpn, name, mode, factory, errorHandler, thiz);
		} else {
			handler.invoke(0, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1));
			if ((Boolean)handler.invoke(1, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1))) {
				ret = openOrCreateDatabaseWithHandlerImpl(vpn, name, mode, factory, errorHandler, thiz);
			}
			handler.invoke(2, p1, realContext, r.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) p1));
		}
		return ret;
	}

	/**
	 * Reaches the superclass four-argument overload directly, skipping the advice.
	 */
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode,
			CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}
	
	/**
	 * Returns the platform service with no clipboard proxy substitution.
	 */
	public Object super_ctx_getSystemService(String name) {
		return super.getSystemService(name);
	}
	
	/**
	 * Runs the superclass onCreate without any handler phases.
	 */
	public void super_ctx_onCreate() {
		super.onCreate();
	}

	/**
	 * The ObjectContext methods hold no logic of their own; each passes this object to Plugin's
	 * inter-type implementation.
	 */
	@Override
	public void setContext(Object context) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext((ObjectContext) this,context);
	}

	@Override
	public Object getContext_2() {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) this);
	}

	@Override
	public void setHandler(String pluginName, CtxInvocationHandler handler) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler((ObjectContext) this,pluginName, handler);
	}

	@Override
	public CtxInvocationHandler getHandler(String pluginName) {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) this, pluginName);
	}

	/**
	 * Raw field accessors that let Plugin's inter-type code reach the three state fields of this
	 * class.
	 */
	@Override
	public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
		return this.handler;
	}

	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
		return this.obj;
	}

	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
		return this.ctxLock;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler arg1) {
		this.handler = arg1;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object arg1) {
		this.obj = arg1;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object arg1) {
		this.ctxLock = arg1;
	}

	/**
	 * The startActivity and startActivities overrides only forward to the superclass; they build
	 * no join point, so these calls are not intercepted here.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void startActivity(Intent intent, Bundle options) {
		super.startActivity(intent, options);
	}

	@Override
	public void startActivities(Intent[] intents, Bundle opts) {
		super.startActivities(intents, opts);
	}

	@Override
	public void startActivities(Intent[] intents) {
		super.startActivities(intents);
	}
}
