package draleVel.android.app;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.Display;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.IOException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The class-level annotation names the plugin. Interception of each method still depends on the
 * annotation that plugin.getAnnotation finds for that method's signature.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext
{
	/**
	 * The advice bodies shown here never read this field. They look handlers up through Plugin's
	 * getHandler dispatch on the ObjectContext.
	 */
	public CtxInvocationHandler handler;

	// Around advice: handler phase 0 runs before the call, phase 1 decides whether the
	// original method is called, phase 2 runs after it.
	private static final Object checkSelfPermission_aroundBody551$advice(ActivityGroup group, String permission, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		// The result stays null when phase 1 declines the call. The advice then hands back null in
		// place of the boxed int that the original checkSelfPermission would have given.
		Object result = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				// With no per-method annotation the handler is never consulted. The original call
				// runs directly and the int is boxed because the advice returns Object.
				return Conversions.intObject(checkSelfPermission_aroundBody550(group, permission, point));
			}
			String pluginName = annotation.plugin();
			// setHandler is called on every intercepted call, before getHandler, so the lookup
			// below sees whatever setHandler did for this target and plugin name.
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler for the plugin name means the call passes through unchanged, with no
		// phase 0 or phase 2.
		if (handler == null) {
			result = Conversions.intObject(checkSelfPermission_aroundBody550(group, permission, point));
		} else {
			// Each phase gets a fresh getArgs() result and a fresh context lookup rather than
			// values shared across phases.
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// The cast needs phase 1 to return a non-null Boolean. A null unboxes to a
			// NullPointerException, and any other type throws ClassCastException, in both cases
			// before phase 2 runs.
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				result = Conversions.intObject(checkSelfPermission_aroundBody550(group, permission, point));
			}
			// Phase 2 runs whether or not phase 1 let the original call through. It sits outside
			// any finally block, so an exception from the original call or from phase 1 skips it.
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	/**
	 * This body calls ctx_checkUriPermission with the same four values it received. The advice
	 * reaches the original behaviour only through it.
	 */
	private static final int checkUriPermission_aroundBody562(ActivityGroup group, Uri uri, int pid, int uid, int modeFlags,
			JoinPoint point) {
		return group.ctx_checkUriPermission(uri, pid, uid, modeFlags);
	}

	private static final Object checkUriPermission_aroundBody563$advice(ActivityGroup group, Uri uri, int pid, int uid,
			int modeFlags, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		// This follows the same three-phase flow as checkSelfPermission, and null is returned when
		// phase 1 declines.
		Object result = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				return Conversions.intObject(checkUriPermission_aroundBody562(group, uri, pid, uid, modeFlags, point));
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			result = Conversions.intObject(checkUriPermission_aroundBody562(group, uri, pid, uid, modeFlags, point));
		} else {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				result = Conversions.intObject(checkUriPermission_aroundBody562(group, uri, pid, uid, modeFlags, point));
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	/**
	 * This body passes the read and write permission strings through unchanged, along with pid,
	 * uid and modeFlags.
	 */
	private static final int checkUriPermission_aroundBody568(ActivityGroup group, Uri uri, String readPermission, String writePermission, int pid,
			int uid, int modeFlags, JoinPoint point) {
		return group.ctx_checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
	}

	/**
	 * This advice differs from the four-argument overload only in the arguments it forwards. The
	 * int result is boxed the same way and is null when phase 1 declines.
	 */
	private static final Object checkUriPermission_aroundBody569$advice(ActivityGroup group, Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				return Conversions.intObject(checkUriPermission_aroundBody568(group, uri, readPermission, writePermission, pid, uid, modeFlags, point));
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			result = Conversions.intObject(checkUriPermission_aroundBody568(group, uri, readPermission, writePermission, pid, uid, modeFlags, point));
		} else {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				result = Conversions.intObject(checkUriPermission_aroundBody568(group, uri, readPermission, writePermission, pid, uid, modeFlags, point));
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	/**
	 * An IOException from ctx_clearWallpaper propagates through the advice, which declares it for
	 * that reason.
	 */
	private static final void clearWallpaper_aroundBody498(ActivityGroup group, JoinPoint point) throws IOException {
		group.ctx_clearWallpaper();
	}

	/**
	 * The original method is void, so this advice always returns null, whether the call ran, was
	 * declined or had no handler.
	 */
	private static final Object clearWallpaper_aroundBody499$advice(ActivityGroup group, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				// Without an annotation the original runs and null is returned at once, with no
				// handler lookup.
				clearWallpaper_aroundBody498(group, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			clearWallpaper_aroundBody498(group, point);
		} else {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				clearWallpaper_aroundBody498(group, point);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * This body exists so the advice can run the original closeContextMenu at any of its three
	 * call sites.
	 */
	private static final void closeContextMenu_aroundBody200(ActivityGroup group, JoinPoint point) {
		group.ctx_closeContextMenu();
	}

	/**
	 * This uses the same void pattern as clearWallpaper, and null is always returned.
	 */
	private static final Object closeContextMenu_aroundBody201$advice(ActivityGroup group, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				closeContextMenu_aroundBody200(group, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			closeContextMenu_aroundBody200(group, point);
		} else {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				closeContextMenu_aroundBody200(group, point);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * This body exists so the advice can run the original closeOptionsMenu at any of its three
	 * call sites.
	 */
	private static final void closeOptionsMenu_aroundBody190(ActivityGroup group, JoinPoint point) {
		group.ctx_closeOptionsMenu();
	}

	/**
	 * This uses the same void pattern as closeContextMenu, with nothing checked and nothing
	 * declared to be thrown.
	 */
	private static final Object closeOptionsMenu_aroundBody191$advice(ActivityGroup group, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				closeOptionsMenu_aroundBody190(group, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			closeOptionsMenu_aroundBody190(group, point);
		} else {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				closeOptionsMenu_aroundBody190(group, point);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final Context createConfigurationContext_aroundBody580(ActivityGroup group,
			Configuration overrideConfiguration, JoinPoint point) {
		return group.ctx_createConfigurationContext(overrideConfiguration);
	}

	/**
	 * The Context result needs no boxing. When phase 1 declines, null is returned instead of a
	 * configuration context.
	 */
	private static final Object createConfigurationContext_aroundBody581$advice(ActivityGroup group,
			Configuration overrideConfiguration, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				// Without an annotation the created Context is returned directly, skipping the
				// handler lookup.
				return createConfigurationContext_aroundBody580(group, overrideConfiguration, point);
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			result = createConfigurationContext_aroundBody580(group, overrideConfiguration, point);
		} else {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				result = createConfigurationContext_aroundBody580(group, overrideConfiguration, point);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	private static final Context createDisplayContext_aroundBody582(ActivityGroup group, Display display,
			JoinPoint point) {
		return group.ctx_createDisplayContext(display);
	}

	/**
	 * When phase 1 declines, the caller gets null rather than a display context.
	 */
	private static final Object createDisplayContext_aroundBody583$advice(ActivityGroup group, Display display,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				return createDisplayContext_aroundBody582(group, display, point);
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			result = createDisplayContext_aroundBody582(group, display, point);
		} else {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
				result = createDisplayContext_aroundBody582(group, display, point);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	/**
	 * A PackageManager.NameNotFoundException from ctx_createPackageContext propagates unchanged to
	 * whoever calls this body.
	 */
	private static final Context createPackageContext_aroundBody578(ActivityGroup group, String packageName, int flags,
			JoinPoint point) throws PackageManager.NameNotFoundException {
		return group.ctx_createPackageContext(packageName, flags);
	}
}
