package draleVel.android.app;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup  extends android.app.ActivityGroup implements ObjectContext
{

	/**
	 * Around advice for shouldUpRecreateTask. With no plugin annotation the call runs directly.
	 * Otherwise the plugin's handler is called in three phases (0, 1, 2) around it, and phase 1
	 * decides whether the call runs. The other advice methods in this class follow the same shape.
	 */
	private static final Object shouldUpRecreateTask_aroundBody385$advice(ActivityGroup gThis, Intent intent, JoinPoint thisJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundCallThis)
	{
		Object result = null;
		Signature sig = ajc$aroundCallThis.getSignature();
		// The reflective Method is resolved before the try block, so it is passed to every handler
		// phase even when annotation lookup later fails.
		Method method = pluginAspect.getMethod(sig);
		Object thi = ajc$aroundCallThis.getThis();
		CtxInvocationHandler handler;

		try
		{
			CtxPluginAnnotation ctxPluginAnno = pluginAspect.getAnnotation(sig);

			// A null annotation means no plugin applies. The body runs unconditionally, no handler
			// is created, and phases 0 to 2 never fire.
			if (ctxPluginAnno == null)
			{
				return Conversions.booleanObject(shouldUpRecreateTask_aroundBody384(gThis, intent, thisJoinPoint));
			}
			String plugin = ctxPluginAnno.plugin();
			// setHandler must come before getHandler. The lookup is keyed by the same plugin name,
			// and without this step it would find nothing and fall through to the direct call.
			pluginAspect.setHandler(plugin, thi, ctxPluginAnno);
			// The cast requires the join point's this to implement ObjectContext, as this class
			// does. Any other target throws ClassCastException here.
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thi, plugin);
		}
		catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig );
			// A fresh error is thrown with a fixed message, so the caught error's own stack trace
			// is not carried along. Only the logged signature identifies the failing method.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A null handler after setHandler means the plugin supplied none. The call then proceeds
		// unchanged, just as with no annotation.
		if (handler != null)
		{
			// Phase 0 runs before the decision. Its return value is ignored.
			handler.invoke(0, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));

			Object ret = handler.invoke(1, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
			// Phase 1 must return a Boolean. Null fails with NullPointerException on unboxing, and
			// any other type fails with ClassCastException, both before phase 2 runs.
			boolean doit = (Boolean) ret;
			// When phase 1 returns false, the body is skipped and result stays null. The caller of
			// this boolean-returning method then receives null, not false.
			if (doit)
			  result = Conversions.booleanObject(shouldUpRecreateTask_aroundBody384(gThis, intent, thisJoinPoint));

			// Phase 2 runs whether or not the body ran. It is not in a finally block, so an
			// exception from the body skips it.
			handler.invoke(2, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
		}
		else result = Conversions.booleanObject(shouldUpRecreateTask_aroundBody384(gThis, intent, thisJoinPoint));

		return result;
	}

	/**
	 * Void body for startActivities(Intent[]). The advice reaches ctx_startActivities only through
	 * this method.
	 */
	private static final void startActivities_aroundBody250(ActivityGroup gThis, Intent[] intents, JoinPoint thisJoinPoint)
	{
		gThis.ctx_startActivities(intents);
	}

	/**
	 * Same three-phase advice as shouldUpRecreateTask. Because the method is void, result is
	 * always null, and the null return on the no-annotation path carries no value.
	 */
	private static final Object startActivities_aroundBody251$advice(ActivityGroup gThis, Intent[] intents, JoinPoint thisJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundCallThis)
	{
		Object result = null;
		Signature sig = ajc$aroundCallThis.getSignature();
		Method method = pluginAspect.getMethod(sig);
		Object thi = ajc$aroundCallThis.getThis();
		CtxInvocationHandler handler;

		try
		{
			CtxPluginAnnotation ctxPluginAnno = pluginAspect.getAnnotation(sig);

			if (ctxPluginAnno == null)
			{
				startActivities_aroundBody250(gThis, intents, thisJoinPoint);
				return result;
			}
			String plugin = ctxPluginAnno.plugin();
			pluginAspect.setHandler(plugin, thi, ctxPluginAnno);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thi, plugin);
		}
		catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig );
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler != null)
		{
			handler.invoke(0, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));

			Object ret = handler.invoke(1, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
			boolean doit = (Boolean) ret;
			// A false from phase 1 suppresses the whole batch of intents. None of them is started.
			if (doit)
			  startActivities_aroundBody250(gThis, intents, thisJoinPoint);

			handler.invoke(2, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
		}
		else startActivities_aroundBody250(gThis, intents, thisJoinPoint);

		return result;
	}

	private static final void startActivities_aroundBody252(ActivityGroup gThis, Intent[] intents, Bundle options, JoinPoint thisJoinPoint)
	{
		gThis.ctx_startActivities(intents, options);
	}

	/**
	 * Same advice for the overload taking options. The Bundle is forwarded unchanged to the body.
	 */
	private static final Object startActivities_aroundBody253$advice(ActivityGroup gThis, Intent[] intents, Bundle options, JoinPoint thisJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundCallThis)
	{
		Object result = null;
		Signature sig = ajc$aroundCallThis.getSignature();
		Method method = pluginAspect.getMethod(sig);
		Object thi = ajc$aroundCallThis.getThis();
		CtxInvocationHandler handler;

		try
		{
			CtxPluginAnnotation ctxPluginAnno = pluginAspect.getAnnotation(sig);

			if (ctxPluginAnno == null)
			{
				startActivities_aroundBody252(gThis, intents, options, thisJoinPoint);
				return result;
			}
			String plugin = ctxPluginAnno.plugin();
			pluginAspect.setHandler(plugin, thi, ctxPluginAnno);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thi, plugin);
		}
		catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig );
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler != null)
		{
			handler.invoke(0, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));

			Object ret = handler.invoke(1, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
			boolean doit = (Boolean) ret;
			if (doit)
			  startActivities_aroundBody252(gThis, intents, options, thisJoinPoint);

			handler.invoke(2, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
		}
		else startActivities_aroundBody252(gThis, intents, options, thisJoinPoint);

		return result;
	}

	private static final void startActivityForResult_aroundBody234(ActivityGroup gThis, Intent intent, int requestCode, JoinPoint thisJoinPoint)
	{
		gThis.ctx_startActivityForResult(intent, requestCode);
	}

	private static final boolean showAssist_aroundBody68(ActivityGroup gThis, Bundle args, JoinPoint thisJoinPoint)
	{
		return gThis.ctx_showAssist(args);
	}

	/**
	 * Same advice for showAssist. The boolean from the body is boxed into result, and result stays
	 * null when phase 1 vetoes.
	 */
	private static final Object showAssist_aroundBody69$advice(ActivityGroup gThis, Bundle args, JoinPoint thisJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundCallThis)
	{
		Object result = null;
		Signature sig = ajc$aroundCallThis.getSignature();
		Method method = pluginAspect.getMethod(sig);
		Object thi = ajc$aroundCallThis.getThis();
		CtxInvocationHandler handler;

		try
		{
			CtxPluginAnnotation ctxPluginAnno = pluginAspect.getAnnotation(sig);

			if (ctxPluginAnno == null)
			{
				return Conversions.booleanObject(showAssist_aroundBody68(gThis, args, thisJoinPoint));
			}
			String plugin = ctxPluginAnno.plugin();
			pluginAspect.setHandler(plugin, thi, ctxPluginAnno);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thi, plugin);
		}
		catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig );
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler != null)
		{
			handler.invoke(0, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));

			Object ret = handler.invoke(1, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
			boolean doit = (Boolean) ret;
			if (doit)
			  result = Conversions.booleanObject(showAssist_aroundBody68(gThis, args, thisJoinPoint));

			handler.invoke(2, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
		}
		else result = Conversions.booleanObject(showAssist_aroundBody68(gThis, args, thisJoinPoint));

		return result;
	}

	private static final void showLockTaskEscapeMessage_aroundBody404(ActivityGroup gThis, JoinPoint thisJoinPoint)
	{
		gThis.ctx_showLockTaskEscapeMessage();
	}

	/**
	 * Same advice for showLockTaskEscapeMessage. The method takes no arguments, so getArgs yields
	 * an empty array for every phase.
	 */
	private static final Object showLockTaskEscapeMessage_aroundBody405$advice(ActivityGroup gThis, JoinPoint thisJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundCallThis)
	{
		Object result = null;
		Signature sig = ajc$aroundCallThis.getSignature();
		Method method = pluginAspect.getMethod(sig);
		Object thi = ajc$aroundCallThis.getThis();
		CtxInvocationHandler handler;

		try
		{
			CtxPluginAnnotation ctxPluginAnno = pluginAspect.getAnnotation(sig);

			if (ctxPluginAnno == null)
			{
				showLockTaskEscapeMessage_aroundBody404(gThis, thisJoinPoint);
				return result;
			}
			String plugin = ctxPluginAnno.plugin();
			pluginAspect.setHandler(plugin, thi, ctxPluginAnno);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thi, plugin);
		}
		catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig );
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler != null)
		{
			handler.invoke(0, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));

			Object ret = handler.invoke(1, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
			boolean doit = (Boolean) ret;
			if (doit)
			  showLockTaskEscapeMessage_aroundBody404(gThis, thisJoinPoint);

			handler.invoke(2, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
		}
		else showLockTaskEscapeMessage_aroundBody404(gThis, thisJoinPoint);

		return result;
	}

	private static final ActionMode startActionMode_aroundBody372(ActivityGroup gThis, ActionMode.Callback callback, JoinPoint thisJoinPoint)
	{
		return gThis.ctx_startActionMode(callback);
	}

	/**
	 * Same advice for startActionMode(Callback). The ActionMode is returned as is, and a veto from
	 * phase 1 yields null, the same value the body can return when no mode starts.
	 */
	private static final Object startActionMode_aroundBody373$advice(ActivityGroup gThis, ActionMode.Callback callback, JoinPoint thisJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundCallThis)
	{
		Object result = null;
		Signature sig = ajc$aroundCallThis.getSignature();
		Method method = pluginAspect.getMethod(sig);
		Object thi = ajc$aroundCallThis.getThis();
		CtxInvocationHandler handler;

		try
		{
			CtxPluginAnnotation ctxPluginAnno = pluginAspect.getAnnotation(sig);

			if (ctxPluginAnno == null)
			{
				return startActionMode_aroundBody372(gThis, callback, thisJoinPoint);
			}
			String plugin = ctxPluginAnno.plugin();
			pluginAspect.setHandler(plugin, thi, ctxPluginAnno);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thi, plugin);
		}
		catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig );
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler != null)
		{
			handler.invoke(0, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));

			Object ret = handler.invoke(1, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
			boolean doit = (Boolean) ret;
			if (doit)
			  result = startActionMode_aroundBody372(gThis, callback, thisJoinPoint);

			handler.invoke(2, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
		}
		else result = startActionMode_aroundBody372(gThis, callback, thisJoinPoint);

		return result;
	}

	private static final ActionMode startActionMode_aroundBody374(ActivityGroup gThis, ActionMode.Callback callback, int type, JoinPoint thisJoinPoint)
	{
		return gThis.ctx_startActionMode(callback, type);
	}

	/**
	 * Same advice for the overload with a type. The int type is forwarded unchanged, and the
	 * result follows the single-argument version.
	 */
	private static final Object startActionMode_aroundBody375$advice(ActivityGroup gThis, ActionMode.Callback callback, int type, JoinPoint thisJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundCallThis)
	{
		Object result = null;
		Signature sig = ajc$aroundCallThis.getSignature();
		Method method = pluginAspect.getMethod(sig);
		Object thi = ajc$aroundCallThis.getThis();
		CtxInvocationHandler handler;

		try
		{
			CtxPluginAnnotation ctxPluginAnno = pluginAspect.getAnnotation(sig);

			if (ctxPluginAnno == null)
			{
				return startActionMode_aroundBody374(gThis, callback, type, thisJoinPoint);
			}
			String plugin = ctxPluginAnno.plugin();
			pluginAspect.setHandler(plugin, thi, ctxPluginAnno);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thi, plugin);
		}
		catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig );
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler != null)
		{
			handler.invoke(0, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));

			Object ret = handler.invoke(1, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
			boolean doit = (Boolean) ret;
			if (doit)
			  result = startActionMode_aroundBody374(gThis, callback, type, thisJoinPoint);

			handler.invoke(2, thi, method, ajc$aroundCallThis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thi));
		}
		else result = startActionMode_aroundBody374(gThis, callback, type, thisJoinPoint);

		return result;
	}

	/**
	 * Field kept on each ObjectContext instance. The advice methods do not read it directly; they
	 * fetch handlers through the ObjectContext getHandler dispatch by plugin name.
	 */
	public CtxInvocationHandler	handler;
}
