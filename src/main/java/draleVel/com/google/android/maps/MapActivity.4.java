package draleVel.com.google.android.maps;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Every lifecycle callback wrapped in this class is routed through the plugin named here.
 * Implementing ObjectContext is what lets the advice cast the activity and ask Plugin for its
 * handler and context.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext
{
	/**
	 * The advice methods shown never read this field; they fetch the handler through Plugin on
	 * each call.
	 */
	public CtxInvocationHandler handler;

	/**
	 * Runs the activity's own onPostCreate logic through ctx_onPostCreate. Every path in the
	 * advice that lets the call proceed ends here.
	 */
	private static final void onPostCreate_aroundBody20(MapActivity activity, Bundle savedInstanceState, JoinPoint point) {
		activity.ctx_onPostCreate(savedInstanceState);
	}

	/*
	 * Around advice: resolves the plugin handler from the annotation and lets it run
	 * its before (0), filter (1) and after (2) steps around the original call.
	 */
	private static final Object onPostCreate_aroundBody21$advice(MapActivity activity, Bundle savedInstanceState, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		// The casts to ObjectContext below rely on target being this activity, which implements
		// that interface.
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			// With no annotation on the signature, no handler is set up or consulted and the body
			// runs once, directly.
			if (annotation == null)
			{
				onPostCreate_aroundBody20(activity, savedInstanceState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			// The handler is fetched below by the same pluginName just passed to setHandler, so
			// these two calls must stay in this order.
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			// Only the annotation and handler lookup is guarded. Errors thrown by the three
			// handler steps propagate unchanged. On this path the lifecycle body is never run. The
			// new error carries only its fixed message, so the signature survives only in the
			// MDX-aspects log entry.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler falls back to running the body unconditionally, so the lifecycle call is
		// never skipped without a handler that filtered it.
		if (handler == null)
		{
			onPostCreate_aroundBody20(activity, savedInstanceState, point);
		}
		else
		{
			// The before step always runs once a handler exists, even when the filter then skips
			// the body. Each step reads the arguments and context from the join point and the
			// activity again rather than sharing one array.
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// The filter result decides whether the activity's own body runs at all. The after
			// step below still runs when it is false. The handler must return a Boolean here,
			// because the cast and unboxing throw on null or on any other type.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onPostCreate_aroundBody20(activity, savedInstanceState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		// All wrapped callbacks are void, so every path of the advice yields null.
		return null;
	}

	/**
	 * Body for the two-argument onPostCreate. It passes both bundles through as received.
	 */
	private static final void onPostCreate_aroundBody22(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState,
			JoinPoint point) {
		activity.ctx_onPostCreate(savedInstanceState, persistentState);
	}

	/**
	 * Same flow as the single-Bundle onPostCreate advice, for the overload that also receives a
	 * PersistableBundle. Both bundles reach the body unchanged.
	 */
	private static final Object onPostCreate_aroundBody23$advice(MapActivity activity, Bundle savedInstanceState,
			PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onPostCreate_aroundBody22(activity, savedInstanceState, persistentState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onPostCreate_aroundBody22(activity, savedInstanceState, persistentState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onPostCreate_aroundBody22(activity, savedInstanceState, persistentState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final void onPostResume_aroundBody28(MapActivity activity, JoinPoint point) {
		activity.ctx_onPostResume();
	}

	/**
	 * Same flow as the onPostCreate advice, for onPostResume. With no arguments, getArgs supplies
	 * an empty array to each handler step.
	 */
	private static final Object onPostResume_aroundBody29$advice(MapActivity activity, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onPostResume_aroundBody28(activity, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onPostResume_aroundBody28(activity, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onPostResume_aroundBody28(activity, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final void onRestart_aroundBody26(MapActivity activity, JoinPoint point) {
		activity.ctx_onRestart();
	}

	/**
	 * Same flow as the onPostCreate advice, for onRestart. If the filter returns false,
	 * ctx_onRestart is not called, but the before and after steps still run.
	 */
	private static final Object onRestart_aroundBody27$advice(MapActivity activity, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onRestart_aroundBody26(activity, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onRestart_aroundBody26(activity, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onRestart_aroundBody26(activity, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final void onRestoreInstanceState_aroundBody16(MapActivity activity, Bundle savedInstanceState, JoinPoint point) {
		activity.ctx_onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Same flow as the onPostCreate advice, for the single-Bundle onRestoreInstanceState.
	 * savedInstanceState reaches the body only if the filter allows it.
	 */
	private static final Object onRestoreInstanceState_aroundBody17$advice(MapActivity activity, Bundle savedInstanceState,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onRestoreInstanceState_aroundBody16(activity, savedInstanceState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onRestoreInstanceState_aroundBody16(activity, savedInstanceState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onRestoreInstanceState_aroundBody16(activity, savedInstanceState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final void onRestoreInstanceState_aroundBody18(MapActivity activity, Bundle savedInstanceState,
			PersistableBundle persistentState, JoinPoint point) {
		activity.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
	}

	/**
	 * Same flow as the onPostCreate advice, for onRestoreInstanceState with a PersistableBundle.
	 */
	private static final Object onRestoreInstanceState_aroundBody19$advice(MapActivity activity, Bundle savedInstanceState,
			PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onRestoreInstanceState_aroundBody18(activity, savedInstanceState, persistentState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onRestoreInstanceState_aroundBody18(activity, savedInstanceState, persistentState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onRestoreInstanceState_aroundBody18(activity, savedInstanceState, persistentState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final void onResume_aroundBody6(MapActivity activity, JoinPoint point) {
		activity.ctx_onResume();
	}

	/**
	 * Same flow as the onPostCreate advice, for onResume. A handler whose filter returns false
	 * keeps ctx_onResume from running on this resume.
	 */
	private static final Object onResume_aroundBody7$advice(MapActivity activity, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onResume_aroundBody6(activity, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onResume_aroundBody6(activity, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onResume_aroundBody6(activity, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final void onSaveInstanceState_aroundBody30(MapActivity activity, Bundle outState, JoinPoint point) {
		activity.ctx_onSaveInstanceState(outState);
	}

	/**
	 * Same flow as the onPostCreate advice, for onSaveInstanceState. When the filter returns
	 * false, ctx_onSaveInstanceState does not run, so it writes nothing into outState.
	 */
	private static final Object onSaveInstanceState_aroundBody31$advice(MapActivity activity, Bundle outState,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onSaveInstanceState_aroundBody30(activity, outState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onSaveInstanceState_aroundBody30(activity, outState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onSaveInstanceState_aroundBody30(activity, outState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body for the two-argument onSaveInstanceState. It hands both bundles to
	 * ctx_onSaveInstanceState as received.
	 */
	private static final void onSaveInstanceState_aroundBody32(MapActivity activity, Bundle outState,
			PersistableBundle persistentState, JoinPoint point) {
		activity.ctx_onSaveInstanceState(outState, persistentState);
	}
}
