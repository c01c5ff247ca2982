package draleVel.android.app;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.WindowManager;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Managed android.app.ActivityGroup whose calls are routed through the registered plugin handlers.
 *
 * Each advice asks the handler in three steps: 0 = prolog, 1 = whether the original call runs, 2 = epilog.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext
{
	public CtxInvocationHandler handler;

	/**
	 * Around advice for onVisibleBehindCanceled. If the signature has no annotation or no handler
	 * is found, the original call runs with no handler involved. If there is a handler, steps 0
	 * and 2 always run, and step 1 decides whether the original call runs between them. It always
	 * returns null because the call is void.
	 */
	private static final Object onVisibleBehindCanceled_aroundBody367$advice(ActivityGroup group, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
	{
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			// A null annotation means no plugin governs this signature. The original call runs
			// directly, and no handler is set or looked up.
			if (annotation == null)
			{
				onVisibleBehindCanceled_aroundBody366(group, point);
				return null;
			}
			String pluginName = annotation.plugin();
			// setHandler runs before the lookup on every call. Both use the plugin name read from
			// the annotation.
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			// The signature is logged first so the log shows which call failed. A new error of the
			// same type is then thrown, so the caller still sees the failure.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// When a plugin is named but no handler is returned, the call is passed through rather
		// than blocked.
		if (handler == null)
		{
			onVisibleBehindCanceled_aroundBody366(group, point);
		}
		else
		{
			// Step 0 runs before the decision, so the handler sees the call even when step 1 then
			// suppresses it.
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// Step 1 must return a Boolean. False skips only the original call, not step 2.
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				onVisibleBehindCanceled_aroundBody366(group, point);
			}
			// Step 2 runs whether or not the original call ran. If the original call throws, this
			// line is not reached.
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * The point where every path of the advice below lets onWindowAttributesChanged proceed. It
	 * forwards to ctx_onWindowAttributesChanged with the same params.
	 */
	private static final void onWindowAttributesChanged_aroundBody134(ActivityGroup group,
			WindowManager.LayoutParams params, JoinPoint point)
	{
		group.ctx_onWindowAttributesChanged(params);
	}

	/**
	 * Same three-step routing as the onVisibleBehindCanceled advice. The handler receives params
	 * only through joinPoint.getArgs(), not as a separate argument.
	 */
	private static final Object onWindowAttributesChanged_aroundBody135$advice(ActivityGroup group,
			WindowManager.LayoutParams params, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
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
				onWindowAttributesChanged_aroundBody134(group, params, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onWindowAttributesChanged_aroundBody134(group, params, point);
		}
		else
		{
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				onWindowAttributesChanged_aroundBody134(group, params, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	private static final void onWindowFocusChanged_aroundBody138(ActivityGroup group, boolean hasFocus, JoinPoint point)
	{
		group.ctx_onWindowFocusChanged(hasFocus);
	}

	/**
	 * Same three-step routing for onWindowFocusChanged. A veto at step 1 means
	 * ctx_onWindowFocusChanged never sees the focus change.
	 */
	private static final Object onWindowFocusChanged_aroundBody139$advice(ActivityGroup group, boolean hasFocus,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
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
				onWindowFocusChanged_aroundBody138(group, hasFocus, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onWindowFocusChanged_aroundBody138(group, hasFocus, point);
		}
		else
		{
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				onWindowFocusChanged_aroundBody138(group, hasFocus, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Forwards to ctx_onWindowStartingActionMode and hands its ActionMode back to the advice
	 * unchanged.
	 */
	private static final ActionMode onWindowStartingActionMode_aroundBody376(ActivityGroup group,
			ActionMode.Callback callback, JoinPoint point)
	{
		return group.ctx_onWindowStartingActionMode(callback);
	}

	/**
	 * For a call that returns a value, result starts as null. If step 1 returns false, it stays
	 * null and the caller gets a null ActionMode. Return values from steps 0 and 2 are ignored, so
	 * only the original call can supply the result.
	 */
	private static final Object onWindowStartingActionMode_aroundBody377$advice(ActivityGroup group,
			ActionMode.Callback callback, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
	{
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				// On this path the original ActionMode is returned at once, before any handler is
				// set.
				return onWindowStartingActionMode_aroundBody376(group, callback, point);
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			result = onWindowStartingActionMode_aroundBody376(group, callback, point);
		}
		else
		{
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				result = onWindowStartingActionMode_aroundBody376(group, callback, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	private static final ActionMode onWindowStartingActionMode_aroundBody378(ActivityGroup group,
			ActionMode.Callback callback, int type, JoinPoint point)
	{
		return group.ctx_onWindowStartingActionMode(callback, type);
	}

	/**
	 * Same as the single-argument onWindowStartingActionMode advice, with type passed through
	 * unchanged. The two overloads are routed separately, each by its own signature.
	 */
	private static final Object onWindowStartingActionMode_aroundBody379$advice(ActivityGroup group,
			ActionMode.Callback callback, int type, JoinPoint point, Plugin plugin, AroundClosure closure,
			JoinPoint joinPoint)
	{
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				return onWindowStartingActionMode_aroundBody378(group, callback, type, point);
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			result = onWindowStartingActionMode_aroundBody378(group, callback, type, point);
		}
		else
		{
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				result = onWindowStartingActionMode_aroundBody378(group, callback, type, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	private static final void openContextMenu_aroundBody198(ActivityGroup group, View view, JoinPoint point)
	{
		group.ctx_openContextMenu(view);
	}

	/**
	 * Same three-step routing for openContextMenu. A veto at step 1 means the menu for view is
	 * never opened.
	 */
	private static final Object openContextMenu_aroundBody199$advice(ActivityGroup group, View view, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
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
				openContextMenu_aroundBody198(group, view, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			openContextMenu_aroundBody198(group, view, point);
		}
		else
		{
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				openContextMenu_aroundBody198(group, view, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Forwards to ctx_openFileInput. A FileNotFoundException from it passes through to the advice.
	 */
	private static final FileInputStream openFileInput_aroundBody442(ActivityGroup group, String name, JoinPoint point)
			throws FileNotFoundException
	{
		return group.ctx_openFileInput(name);
	}

	/**
	 * openFileInput advice. If step 1 returns false, the caller gets null instead of a stream, and
	 * no FileNotFoundException is thrown. If the original call throws FileNotFoundException, it
	 * propagates and step 2 does not run.
	 */
	private static final Object openFileInput_aroundBody443$advice(ActivityGroup group, String name, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint joinPoint) throws FileNotFoundException
	{
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				return openFileInput_aroundBody442(group, name, point);
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			result = openFileInput_aroundBody442(group, name, point);
		}
		else
		{
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				// This is the only place the handler path assigns a stream. Every other outcome of
				// that path leaves result null.
				result = openFileInput_aroundBody442(group, name, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	private static final FileOutputStream openFileOutput_aroundBody444(ActivityGroup group, String name, int mode,
			JoinPoint point) throws FileNotFoundException
	{
		return group.ctx_openFileOutput(name, mode);
	}

	/**
	 * openFileOutput advice, with the same rules as openFileInput. name and mode reach
	 * ctx_openFileOutput unchanged. A veto at step 1 returns null, and a FileNotFoundException
	 * skips step 2.
	 */
	private static final Object openFileOutput_aroundBody445$advice(ActivityGroup group, String name, int mode,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) throws FileNotFoundException
	{
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				// Without an annotation, the stream comes straight from the original call and no
				// handler step runs.
				return openFileOutput_aroundBody444(group, name, mode, point);
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			result = openFileOutput_aroundBody444(group, name, mode, point);
		}
		else
		{
			handler.invoke(0, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
			{
				result = openFileOutput_aroundBody444(group, name, mode, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return result;
	}

	private static final void openOptionsMenu_aroundBody188(ActivityGroup group, JoinPoint point)
	{
		group.ctx_openOptionsMenu();
	}
}
