package draleVel.android.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/*
 * Advice wrappers and body helpers that route several getter calls through the
 * CtxActivityMonitor plugin.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
	
	public CtxInvocationHandler handler;

	/**
	 * Every advice here follows the same shape. It resolves the plugin annotation for the join
	 * point, registers and looks up that plugin's handler, then calls handler phases 0, 1 and 2
	 * around the body. With no annotation or no handler, the body runs directly and no phase is
	 * called.
	 */
	private static final Object getPackageManagerAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		// This is resolved before the try, so a failure here is not caught or logged by the
		// IncompatibleClassChangeError handler below.
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				// No annotation means no plugin applies, so the body's value is returned without
				// any handler call.
				return getPackageManagerBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			// Registration must come before the lookup on the next line, which reads the handler
			// stored for this object and plugin name.
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			// The cast requires the join point's this to implement ObjectContext, as TabActivity
			// does.
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			// The error is rethrown, so the call fails instead of falling back to the body without
			// the plugin.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPackageManagerBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		// When phase 1 returns false, the body is skipped and null is returned, whatever the
		// getter's own return type.
		if (doCallAdvice_result) {
			ret = getPackageManagerBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// The result travels as Object, so primitive results have to be boxed before they reach
		// this point.
		return ret;
	}

	/**
	 * Body helper: it calls the ctx_ getter, and it is the only route by which the advice below
	 * obtains a real value.
	 */
	private static final String getPackageNameBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageName();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice: the annotation, then setHandler before getHandler,
	 * then phases 0, 1, 2.
	 */
	private static final Object getPackageNameAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getPackageNameBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPackageNameBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getPackageNameBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the resource path advice; it returns the ctx_ getter's value unchanged.
	 */
	private static final String getPackageResourcePathBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageResourcePath();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. A false phase 1 result makes this return null instead
	 * of a path.
	 */
	private static final Object getPackageResourcePathAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getPackageResourcePathBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPackageResourcePathBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getPackageResourcePathBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the referrer advice.
	 */
	private static final Uri getReferrerBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getReferrer();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. A null return can come from a plugin veto in phase 1
	 * as well as from the body itself.
	 */
	private static final Object getReferrerAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getReferrerBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getReferrerBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getReferrerBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the resources advice.
	 */
	private static final Resources getResourcesBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getResources();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. A veto in phase 1 makes this return null Resources.
	 */
	private static final Object getResourcesAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getResourcesBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getResourcesBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getResourcesBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * The mode is forwarded unchanged to the ctx_ getter.
	 */
	private static final SharedPreferences getPreferencesBody(TabActivity activity, int mode, JoinPoint point) {
		return activity.ctx_getPreferences(mode);
	}
	
	/**
	 * The mode is passed to the body directly, while the handler phases see it only inside
	 * thisJoinPoint.getArgs().
	 */
	private static final Object getPreferencesAdvice(TabActivity activity, int mode, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				// The same mode goes to the body on every path, so a handler cannot change the
				// mode the body receives.
				return getPreferencesBody(activity, mode, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPreferencesBody(activity, mode, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getPreferencesBody(activity, mode, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	private static final int getRequestedOrientationBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getRequestedOrientation();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. Each int result from the body is boxed with
	 * Conversions.intObject because the advice returns Object.
	 */
	private static final Object getRequestedOrientationAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				// Boxing is needed here as well as on the handler path, because every return from
				// this method is an Object.
				return Conversions.intObject(getRequestedOrientationBody(activity, point));
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return Conversions.intObject(getRequestedOrientationBody(activity, point));
		}
		// Unlike the direct paths above, this value is not boxed from an int if the body is
		// skipped.
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			// If phase 1 declines, ret stays null, so this int getter's advice returns null rather
			// than a boxed orientation value.
			ret = Conversions.intObject(getRequestedOrientationBody(activity, point));
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the parent activity intent advice.
	 */
	private static final Intent getParentActivityIntentBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getParentActivityIntent();
	}

	/**
	 * Same flow as getPackageManagerAdvice. A null Intent can come from a veto in phase 1 as well
	 * as from the body.
	 */
	private static final Object getParentActivityIntentAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getParentActivityIntentBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getParentActivityIntentBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getParentActivityIntentBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper: the name and mode go unchanged to the ctx_ getter.
	 */
	private static final SharedPreferences getSharedPreferencesBody(TabActivity activity, String name, int mode, JoinPoint point) {
		return activity.ctx_getSharedPreferences(name, mode);
	}
}
