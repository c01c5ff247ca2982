/*
 * Stands in as the process's Application and forwards work to a second Application subclass whose
 * name getAppClsName returns. initializeApplication is meant to run after attachBaseContext has
 * stored the proxy: it installs MultiDex, optionally builds and attaches the real instance
 * reflectively, copies a framework field to it from the proxy, then creates CtxManagedApplication.
 * Lifecycle overrides pass each callback to the real instance through invokeMethod before running
 * the proxy's own super call. The static activity hooks resolve the real class lazily, call an
 * optional method on it, and use DemoLicenseManager fallbacks for null results.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CtxProxyApp extends Application {

	public static String TAG = "MDX-Application";
	/**
	 * Real application instance; null until initializeApplication builds it or a static hook takes
	 * it from an activity, and while null the instance getters return the proxy.
	 */
	public static Application mApplication = null;
	/**
	 * Set in attachBaseContext and read by initializeApplication as the source object for
	 * copyField.
	 */
	private static CtxProxyApp ctxProxyApp = null;
	/**
	 * Stays null when the Class.forName lookup fails, which makes getDeclaredMethodRecursive
	 * return null and invokeMethod end in a swallowed exception.
	 */
	private static Class mAppCls = null;
    public static CtxManagedApplication ctxManagedApplication = null;

	public Application getApplication() {
		return (mApplication != null) ? mApplication : this;
	}

	public static Application getRealApplication() {
		return mApplication;
	}

	public static CtxProxyApp getProxyApplication() {
		return ctxProxyApp;
	}

	/**
	 * Fills mAppCls and mApplication from the activity when still unset, then calls
	 * onTransitionToManaged(Context) on the real instance; a missing method or any reflective
	 * failure is only logged.
	 */
	public static void onTransitionToManaged(Activity activity) {
		Method method = null;
		if (mApplication == null) {
			try {
				mAppCls = Class.forName(getAppClsName());
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "Failed to find Class " + getAppClsName());
			}

			// The instance is taken from the activity even when the class lookup above failed, so
			// mApplication can be set while mAppCls stays null.
			mApplication = activity.getApplication();
		}

		if (mApplication != null) {

			try {
				// The lookup matches exactly one Context parameter; passing the Activity works
				// because Activity is a Context.
				Class<?>[] classes = { Context.class };

				method = getDeclaredMethodRecursive(mAppCls, classes,
						"onTransitionToManaged");
				if (method != null) {
					method.setAccessible(true);
					method.invoke(mApplication, activity);
				} else {
					Log.e(TAG, "NoSuchMethod: " + getAppClsName()
							+ ".onTransitionToManaged");
				}
			} catch (IllegalAccessException e) {
				Log.e(TAG, "IllegalAccessException: " + getAppClsName()
						+ ".onTransitionToManaged");
			} catch (InvocationTargetException e) {
				Log.e(TAG, "InvocationTargetException: " + getAppClsName()
						+ ".onTransitionToManaged");
			}catch(IllegalStateException e)
			{
				Log.e(TAG, "IllegalStateException: " + getAppClsName()
						+ ".onTransitionToManaged");
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "IllegalArgumentException: " + getAppClsName()
						+ ".onTransitionToManaged");
			}
		}
	}

	/**
	 * Same lazy setup and reflective call as onTransitionToManaged, but an absent method is not
	 * logged, and a null drawable from any path, including a caught exception, is replaced by the
	 * fallback.
	 */
	public static Drawable getAppSpecificDrawable(Activity activity) {
		Method method = null;
		Drawable drawable = null;
		if (mApplication == null) {
			try {
				mAppCls = Class.forName(getAppClsName());
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "Failed to find Class " + getAppClsName());
			}

			mApplication = activity.getApplication();
		}
		
		if (mApplication != null) {
			try {
				Class<?>[] classes = { Context.class };

				method = getDeclaredMethodRecursive(mAppCls, classes,
						"getAppSpecificDrawable");
				if (method != null) {
					method.setAccessible(true);
					drawable = (Drawable) method.invoke(mApplication, activity);
				}
			} catch (IllegalAccessException e) {
				Log.e(TAG, "IllegalAccessException: " + getAppClsName()
						+ ".getAppSpecificDrawable");
			} catch (InvocationTargetException e) {
				Log.e(TAG, "InvocationTargetException: " + getAppClsName()
						+ ".getAppSpecificDrawable");
			} catch(IllegalStateException e)
			{
				Log.e(TAG, "IllegalStateException: " + getAppClsName()
						+ ".getAppSpecificDrawable");
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "IllegalArgumentException: " + getAppClsName()
						+ ".getAppSpecificDrawable");
			}

		}
                if (drawable == null){
                    drawable = DemoLicenseManager.getFallbackDrawable(activity);
                }
		return drawable;
	}

	/**
	 * Mirrors getAppSpecificDrawable for a View, except that a missing method is logged before
	 * falling back to DemoLicenseManager.getFallbackView.
	 */
	public static View getAppSpecificView(Activity activity) {
		Method method = null;
		View view = null;
		if (mApplication == null) {
			try {
				mAppCls = Class.forName(getAppClsName());
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "Failed to find Class " + getAppClsName());
			}

			mApplication = activity.getApplication();
		}
		
		if (mApplication != null) {
			try {
				Class<?>[] classes = { Context.class };

				method = getDeclaredMethodRecursive(mAppCls, classes,
						"getAppSpecificView");
				if (method != null) {
					method.setAccessible(true);
					view = (View) method.invoke(mApplication, activity);
				} else {
					Log.e(TAG, "NoSuchMethod: " + getAppClsName()
							+ ".getAppSpecificView");
				}
			} catch (IllegalAccessException e) {
				Log.e(TAG, "IllegalAccessException: " + getAppClsName()
						+ ".getAppSpecificView");
			} catch (InvocationTargetException e) {
				Log.e(TAG, "InvocationTargetException: " + getAppClsName()
						+ ".getAppSpecificView");
			}catch(IllegalStateException e)
			{
				Log.e(TAG, "IllegalStateException: " + getAppClsName()
						+ ".getAppSpecificView");
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "IllegalArgumentException: " + getAppClsName()
						+ ".getAppSpecificView");
			}

		}
                if (view == null){
                    view = DemoLicenseManager.getFallbackView(activity);
                }
		return view;
	}

	/**
	 * Uses getMethod, so only public methods, declared or inherited, are found; any exception,
	 * including a null mAppCls or mApplication, is swallowed and yields null, so it never reaches
	 * the lifecycle override calling it.
	 */
	private Object invokeMethod(String methodName, Class<?>[] paramTypes,
			Object[] paramValues) {
		Object result = null;
		try {

			Method method = mAppCls.getMethod(methodName, paramTypes);
			result = method.invoke(mApplication, paramValues);
		} catch (Exception ex) {

		}
		return result;
	}

	@Override
	protected void attachBaseContext(Context base) {
		Log.i(TAG, "Proxy Application.attachBaseContext() called");
		super.attachBaseContext(base);
		// Recorded after super.attachBaseContext so the proxy already has its base context when
		// initializeApplication copies from it.
		ctxProxyApp = this;
	}

	/**
	 * Copies the public mLoadedApk field of Application from source to destination; any failure,
	 * such as a missing field or a null argument, is swallowed and leaves destination unchanged.
	 */
	private static void copyField(Object source, Object destination) {

		try {
			Field f = Application.class.getField("mLoadedApk");
			f.set(destination, f.get(source));
		} catch (Exception e) {
		}
	}

	private static final Class[] sNoParams = {};

	/**
	 * If ctxProxyApp is still null when this runs, copyField's read throws inside its own try and
	 * the copy is silently skipped.
	 */
	public static void initializeApplication(Context contextIn) {

		Context context = contextIn;
		// MultiDex is installed first so classes in secondary dex files can be found.
		MultiDex.install(context);
		// When this is false, mApplication stays null and the getters fall back to the proxy.
		// CtxManagedApplication still runs below.
		if (CtxInitComponent.shouldLoadApplication(context)) {
			Class<?>[] parameterTypes = { Context.class };
			try {
				mAppCls = Class.forName(getAppClsName());
				mApplication = (Application) mAppCls.newInstance();
				// The search climbs superclasses, so a class that does not declare
				// attachBaseContext resolves to the inherited declaration in ContextWrapper.
				Method method = getDeclaredMethodRecursive(mAppCls, parameterTypes,
						"attachBaseContext");
				if (method != null ) {
					// Needed because the method found is protected and getDeclaredMethod returns
					// non-public methods without opening them.
					method.setAccessible(true);
					method.invoke(mApplication, context);
				} else {
					Log.e(TAG, "NoSuchMethodException: " + getAppClsName());
				}
			} catch (java.lang.ClassNotFoundException e) {
				Log.e(TAG, "ClassNotFoundException: " + getAppClsName());
			} catch (java.lang.InstantiationException e) {
				Log.e(TAG, "InstantiationException: " + getAppClsName());
			} catch (IllegalAccessException e) {
				Log.e(TAG, "IllegalAccessException: " + getAppClsName());
			} catch (InvocationTargetException e) {
				Log.e(TAG, "InvocationTargetException: " + getAppClsName());
			}
			catch(IllegalStateException e)
			{
				Log.e(TAG, "IllegalStateException: " + getAppClsName());
			}
			 catch (Exception e)
             {
             Log.e(TAG, "Exception: " + getAppClsName());	
             }
			
			// Reached after every catch as well, so the copy is attempted even when creation or
			// attach failed; a null mApplication then makes it a no-op.
			copyField(ctxProxyApp, mApplication);
		}
		
			// CtxManagedApplication is created and initialized after MultiDex is installed.
        ctxManagedApplication = new CtxManagedApplication();        
        ctxManagedApplication.initialize(context);
	}

	public static String getAppClsName() {

		return "com.privenex.polarisoffice5.MyApplication";
	}

	/**
	 * Returns the method with this name and exact parameter types from cls or its nearest
	 * superclass that declares it, public or not; the recursion ends with null once getSuperclass
	 * returns null above Object.
	 */
	private static Method getDeclaredMethodRecursive(final Class cls,
			Class<?>[] parameterTypes, String methodName) {
		if (cls == null) {
			return null;
		} else {
			try {
				return cls.getDeclaredMethod(methodName, parameterTypes);
			}

			catch (NoSuchMethodException e) {
				return (getDeclaredMethodRecursive(cls.getSuperclass(), parameterTypes,
						methodName));
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The real instance sees the new configuration before the proxy's registered callbacks
		// run.
		invokeMethod("onConfigurationChanged",
				new Class<?>[] { Configuration.class },
				new Object[] { newConfig });
		super.onConfigurationChanged(newConfig); // invokes registered callback
		// methods
	}

	@Override
	public void onCreate() {
		try {
			// The real onCreate runs first; a failure there is swallowed by invokeMethod, so
			// super.onCreate still runs.
			invokeMethod("onCreate", sNoParams, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onCreate();
	}

	@Override
	public void onLowMemory() {
		invokeMethod("onLowMemory", sNoParams, null);
		super.onLowMemory(); // invokes registered callback methods
	}

	@Override
	public void onTerminate() {
		invokeMethod("onTerminate", sNoParams, null);
		super.onTerminate();
	}

	@Override
	public void onTrimMemory(int level) {
		// The level is boxed into the argument array and matched against an int.class parameter.
		invokeMethod("onTrimMemory", new Class<?>[] { int.class },
				new Object[] { level });
		super.onTrimMemory(level); // invokes registered callback methods

	}

	/**
	 * These four overrides only delegate to Application, so callbacks register on the proxy, not
	 * on the real instance.
	 */
	@Override
	public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
		super.registerActivityLifecycleCallbacks(callback);
	}

	@Override
	public void registerComponentCallbacks(ComponentCallbacks callback) {
		super.registerComponentCallbacks(callback);
	}

	@Override
	public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
		super.unregisterActivityLifecycleCallbacks(callback);
	}

	@Override
	public void unregisterComponentCallbacks(ComponentCallbacks callback) {
		super.unregisterComponentCallbacks(callback);
	}

	@Override
	public Context getApplicationContext() {
		// Callers asking the proxy for its application context receive the real instance once it
		// exists.
		return (mApplication != null) ? mApplication : super
				.getApplicationContext();
	}

}
