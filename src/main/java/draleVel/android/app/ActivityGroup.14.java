package draleVel.android.app;
import android.app.VoiceInteractor;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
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

/**
 * Calls to getRequestedOrientation, getResources, getSharedPreferences, getSystemServiceName,
 * getSystemService, getTaskId and getTheme go through these advice methods. Each Body method makes
 * the original call through its ctx_ counterpart.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup
	implements ObjectContext
{

	public CtxInvocationHandler handler;

	/**
	 * Plugin advice around getRequestedOrientation().
	 * The handler is invoked with 0 before the call, with 1 to ask whether the
	 * original method should run, and with 2 after the call.
	 **/
	private static final Object getRequestedOrientationAdvice(ActivityGroup group, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
		Object retval = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try { // Samsung devices may throw IncompatibleClassChangeError here
			CtxPluginAnnotation pa = plugin.getAnnotation(signature);
			if (pa == null) {
				// The advice returns Object, so the int result is boxed here and at each other int
				// return.
				return Conversions.intObject(getRequestedOrientationBody(group, point));
			}
			String pluginName = pa.plugin();
			// The handler must be registered for this target before it is read back on the next
			// line. Reversing the two would find no handler on first use.
			plugin.setHandler(pluginName, target, pa);
			ctx_handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError ee) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			// The error is logged with the failing signature and then rethrown as a new error with
			// a fixed message, so the caller still fails.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A missing handler means no hooks run and the original call goes straight through.
		if (ctx_handler == null) {
			return Conversions.intObject(getRequestedOrientationBody(group, point));
		}
		ctx_handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		// If the handler answers false, the original is skipped and null is returned as the
		// result.
		if ((Boolean) ctx_handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
			retval = Conversions.intObject(getRequestedOrientationBody(group, point));
		}
		// The after-hook runs whether or not the original call ran.
		ctx_handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		return retval;
	}

	/**
	 * This direct call is used both when no handler applies and when the handler allows the
	 * original to run.
	 */
	private static final Resources getResourcesBody(ActivityGroup group, JoinPoint point) {
		return group.ctx_getResources();
	}

	/**
	 * Plugin advice around getResources().
	 **/
	private static final Object getResourcesAdvice(ActivityGroup group, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint joinPoint) {
		Object retval = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try { // Samsung devices may throw IncompatibleClassChangeError here
			CtxPluginAnnotation pa = plugin.getAnnotation(signature);
			if (pa == null) {
				return getResourcesBody(group, point);
			}
			String pluginName = pa.plugin();
			plugin.setHandler(pluginName, target, pa);
			ctx_handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError ee) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			return getResourcesBody(group, point);
		}
		ctx_handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		if ((Boolean) ctx_handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
			retval = getResourcesBody(group, point);
		}
		ctx_handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		return retval;
	}

	private static final SharedPreferences getSharedPreferencesBody(ActivityGroup group, String name, int mode,
			JoinPoint point) {
		return group.ctx_getSharedPreferences(name, mode);
	}

	/**
	 * Plugin advice around getSharedPreferences().
	 **/
	private static final Object getSharedPreferencesAdvice(ActivityGroup group, String name, int mode,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
		Object retval = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try { // Samsung devices may throw IncompatibleClassChangeError here
			CtxPluginAnnotation pa = plugin.getAnnotation(signature);
			if (pa == null) {
				return getSharedPreferencesBody(group, name, mode, point);
			}
			String pluginName = pa.plugin();
			plugin.setHandler(pluginName, target, pa);
			ctx_handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError ee) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			return getSharedPreferencesBody(group, name, mode, point);
		}
		ctx_handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		if ((Boolean) ctx_handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
			retval = getSharedPreferencesBody(group, name, mode, point);
		}
		ctx_handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		return retval;
	}

	/**
	 * This is the original lookup that the plugin advice runs only when no handler applies or the
	 * handler allows it.
	 */
	private static final String getSystemServiceNameBody(ActivityGroup group, Class serviceClass, JoinPoint point) {
		return group.ctx_getSystemServiceName(serviceClass);
	}

	/**
	 * Plugin advice around getSystemServiceName().
	 **/
	private static final Object getSystemServiceNameAdvice(ActivityGroup group, Class serviceClass, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
		Object retval = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try { // Samsung devices may throw IncompatibleClassChangeError here
			CtxPluginAnnotation pa = plugin.getAnnotation(signature);
			if (pa == null) {
				return getSystemServiceNameBody(group, serviceClass, point);
			}
			String pluginName = pa.plugin();
			plugin.setHandler(pluginName, target, pa);
			ctx_handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError ee) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			return getSystemServiceNameBody(group, serviceClass, point);
		}
		ctx_handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		if ((Boolean) ctx_handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
			retval = getSystemServiceNameBody(group, serviceClass, point);
		}
		ctx_handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		return retval;
	}

	private static final Object getSystemServiceBody(ActivityGroup group, String name, JoinPoint point) {
		return group.ctx_getSystemService(name);
	}

	/**
	 * Clipboard advice around getSystemService(): the clipboard services are
	 * replaced by cached proxy objects.
	 **/
	private static final Object getSystemServiceClipboardAdvice(ActivityGroup group, String name, JoinPoint point,
			ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint joinPoint) {
		Log.d("getSystemService", serviceName);
		// The real service is fetched before the name test: non-clipboard names return it
		// unchanged, and clipboard names need its runtime class to build the proxy.
		Object service = getSystemServiceBody(group, serviceName, point);
		// The test ignores case, so "CLIPBOARD" or "ClipboardEx" are proxied too. Any other name
		// gets the real service.
		if (!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx")) {
			return service;
		}
		Object target = joinPoint.getThis();
		// A proxy is built only when the caller is a Context and the real service exists.
		// Otherwise the real service, possibly null, is returned.
		if (target instanceof Context && service != null) {
			// The cache is static, so one proxy per name is shared by every instance. Keys are the
			// name exactly as passed, so "clipboard" and "Clipboard" get separate entries. A null
			// from the map counts as a miss, so a failed creation is tried again on the next call.
			Object proxy = ClipboardAspect.serviceMap.get(serviceName);
			if (proxy != null) {
				return proxy;
			}
			// "clipboard" gets the AndroidClipboardProxy. "clipboardEx" gets the other proxy
			// class.
			DexMakerObject proxyMaker = serviceName.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
					: new SamsungClipboardProxy();
			Class serviceClass = null;
			try {
				serviceClass = Class.forName(service.getClass().getName());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			// The proxy is shaped by the parameter types of the first declared constructor of the
			// real service's class.
			Constructor constructor = serviceClass.getDeclaredConstructors()[0];
			constructor.setAccessible(true);
			// The application context is passed, not this activity, so what the cached proxy is
			// given outlives any single activity.
			proxy = proxyMaker.create(constructor.getParameterTypes(), ((Context) target).getApplicationContext(), serviceClass);
			ClipboardAspect.serviceMap.put(serviceName, proxy);
			if (proxy != null) {
				return proxy;
			}
			// When creation yields null, the real service is returned instead.
			Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
		}
		return service;
	}

	/**
	 * getSystemService() with the clipboard advice applied, unless already
	 * inside that advice's control flow.
	 **/
	private static final Object getSystemServiceClipboardBody(ActivityGroup group, String name, JoinPoint point) {
		// The advice runs only when no clipboard control flow is active; inside one, the plain
		// lookup is used so the clipboard advice is not entered again. The name is passed twice
		// because the advice reads it both as the call argument and as the service name.
		return !ClipboardAspect.ajc$cflowCounter$0.isValid()
				? getSystemServiceClipboardAdvice(group, name, point, ClipboardAspect.aspectOf(), name, null, point)
				: getSystemServiceBody(group, name, point);
	}

	/**
	 * Plugin advice around getSystemService().
	 **/
	private static final Object getSystemServiceAdvice(ActivityGroup group, String name, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
		Object retval = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try { // Samsung devices may throw IncompatibleClassChangeError here
			CtxPluginAnnotation pa = plugin.getAnnotation(signature);
			if (pa == null) {
				// With no annotation, the call still goes through the clipboard path, so clipboard
				// proxying applies whether or not a plugin is attached.
				return getSystemServiceClipboardBody(group, name, point);
			}
			String pluginName = pa.plugin();
			plugin.setHandler(pluginName, target, pa);
			ctx_handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError ee) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			return getSystemServiceClipboardBody(group, name, point);
		}
		ctx_handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		if ((Boolean) ctx_handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
			// The plugin hooks wrap the clipboard path, so a handler sees the lookup that may
			// return the proxy.
			retval = getSystemServiceClipboardBody(group, name, point);
		}
		ctx_handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		return retval;
	}

	private static final int getTaskIdBody(ActivityGroup group, JoinPoint point) {
		return group.ctx_getTaskId();
	}

	/**
	 * Plugin advice around getTaskId().
	 **/
	private static final Object getTaskIdAdvice(ActivityGroup group, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint joinPoint) {
		Object retval = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try { // Samsung devices may throw IncompatibleClassChangeError here
			CtxPluginAnnotation pa = plugin.getAnnotation(signature);
			if (pa == null) {
				return Conversions.intObject(getTaskIdBody(group, point));
			}
			String pluginName = pa.plugin();
			plugin.setHandler(pluginName, target, pa);
			ctx_handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError ee) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			return Conversions.intObject(getTaskIdBody(group, point));
		}
		ctx_handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		if ((Boolean) ctx_handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
			retval = Conversions.intObject(getTaskIdBody(group, point));
		}
		ctx_handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		return retval;
	}

	private static final Resources.Theme getThemeBody(ActivityGroup group, JoinPoint point) {
		return group.ctx_getTheme();
	}

	/**
	 * Plugin advice around getTheme().
	 **/
	private static final Object getThemeAdvice(ActivityGroup group, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint joinPoint) {
		Object retval = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try { // Samsung devices may throw IncompatibleClassChangeError here
			CtxPluginAnnotation pa = plugin.getAnnotation(signature);
			if (pa == null) {
				return getThemeBody(group, point);
			}
			String pluginName = pa.plugin();
			plugin.setHandler(pluginName, target, pa);
			ctx_handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError ee) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			return getThemeBody(group, point);
		}
		ctx_handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		if ((Boolean) ctx_handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
			retval = getThemeBody(group, point);
		}
		ctx_handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		return retval;
	}

	/**
	 * No advice is shown around this call. It goes straight to the ctx_ counterpart.
	 */
	private static final VoiceInteractor getVoiceInteractorBody(ActivityGroup group, JoinPoint point) {
		return group.ctx_getVoiceInteractor();
	}

}
