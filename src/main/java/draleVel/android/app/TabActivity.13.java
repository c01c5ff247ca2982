package draleVel.android.app;
import android.content.Intent;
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

@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
	public CtxInvocationHandler handler;



	/** Intercept TabActivity.isFinishing() */
	private static final Object isFinishing_aroundBody275$advice(final TabActivity ajc$this, JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$relatedJoinPoint) {
		// Around advice for isFinishing(). It looks up the plugin annotation, registers and
		// fetches the handler, then runs phases 0, 1 and 2 around the original body. If there is
		// no annotation or no handler, the original runs once with no hooks.
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		// The join point's this object is later cast to ObjectContext, so any other type throws
		// ClassCastException.
		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			// No annotation for this signature means no plugin applies, and the original result is
			// returned boxed as a Boolean.
			if (annotation == null) {
				return Conversions.booleanObject(isFinishing_aroundBody274(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			// setHandler runs before getHandler, so the lookup can find a handler for this target
			// and plugin name on this same call.
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			// The signature is logged here because the rethrown error has only a fixed message and
			// does not carry the caught error as its cause.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler skips all three phases, just as a missing annotation does.
		if (handler == null) {
			return Conversions.booleanObject(isFinishing_aroundBody274(ajc$this, ajc$thisJoinPoint));
		}
		// Phase 0 runs first and its return value is ignored. getContext is called again for each
		// phase, so each phase gets the target's context as it stands at that moment.
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		// Phase 1 decides whether the original runs. It must return a non-null Boolean. A null
		// throws NullPointerException on unboxing, and any other type throws ClassCastException.
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		// When phase 1 returns false, the original is skipped and null is returned in place of a
		// boxed result.
		Object result = before ? Conversions.booleanObject(isFinishing_aroundBody274(ajc$this, ajc$thisJoinPoint)) : null;
		// Phase 2 runs whether or not the original ran. It does not run if phase 0, phase 1 or the
		// original throws, because there is no finally block.
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isImmersive() */
	private static final boolean isImmersive_aroundBody338(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isImmersive on the instance.
		return ajc$this.ctx_isImmersive();
	}

	/**
	 * Around advice for isImmersive(). It follows the same lookup, registration and three-phase
	 * order as the isFinishing advice, and also returns null when phase 1 returns false.
	 */
	private static final Object isImmersive_aroundBody339$advice(final TabActivity ajc$this,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isImmersive_aroundBody338(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isImmersive_aroundBody338(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isImmersive_aroundBody338(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isRestricted() */
	private static final boolean isRestricted_aroundBody558(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isRestricted on the instance.
		return ajc$this.ctx_isRestricted();
	}


	/**
	 * Around advice for isRestricted(). It follows the same lookup, registration and three-phase
	 * order as the isFinishing advice, and also returns null when phase 1 returns false.
	 */
	private static final Object isRestricted_aroundBody559$advice(final TabActivity ajc$this,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isRestricted_aroundBody558(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isRestricted_aroundBody558(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isRestricted_aroundBody558(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isTaskRoot() */
	private static final boolean isTaskRoot_aroundBody310(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isTaskRoot on the instance.
		return ajc$this.ctx_isTaskRoot();
	}


	/**
	 * Around advice for isTaskRoot(). It follows the same lookup, registration and three-phase
	 * order as the isFinishing advice, and also returns null when phase 1 returns false.
	 */
	private static final Object isTaskRoot_aroundBody311$advice(final TabActivity ajc$this,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isTaskRoot_aroundBody310(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isTaskRoot_aroundBody310(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isTaskRoot_aroundBody310(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isVoiceInteractionRoot() */
    private static final boolean isVoiceInteractionRoot_aroundBody54(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isVoiceInteractionRoot on the instance.
		return ajc$this.ctx_isVoiceInteractionRoot();
	}

    /**
     * Around advice for isVoiceInteractionRoot(). It follows the same lookup, registration and
     * three-phase order as the isFinishing advice, and also returns null when phase 1 returns
     * false.
     */
    private static final Object isVoiceInteractionRoot_aroundBody55$advice(final TabActivity ajc$this,JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,JoinPoint ajc$relatedJoinPoint)
    {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isVoiceInteractionRoot_aroundBody54(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isVoiceInteractionRoot_aroundBody54(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isVoiceInteractionRoot_aroundBody54(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isVoiceInteraction() */
    private static final boolean isVoiceInteraction_aroundBody52(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isVoiceInteraction on the instance.
		return ajc$this.ctx_isVoiceInteraction();
	}

    /**
     * Around advice for isVoiceInteraction(). It follows the same lookup, registration and
     * three-phase order as the isFinishing advice, and also returns null when phase 1 returns
     * false.
     */
    private static final Object isVoiceInteraction_aroundBody53$advice(final TabActivity ajc$this,JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,JoinPoint ajc$relatedJoinPoint)
	{
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isVoiceInteraction_aroundBody52(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isVoiceInteraction_aroundBody52(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isVoiceInteraction_aroundBody52(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.moveTaskToBack() */
	private static final boolean moveTaskToBack_aroundBody312(TabActivity ajc$this, boolean nonRoot, JoinPoint ajc$thisJoinPoint) {
		// The nonRoot flag is passed unchanged to ctx_moveTaskToBack.
		return ajc$this.ctx_moveTaskToBack(nonRoot);
	}

	/**
	 * Around advice for moveTaskToBack(nonRoot). The original body gets nonRoot straight from this
	 * parameter, while the three handler phases get the join point's argument array. It also
	 * returns null when phase 1 returns false.
	 */
	private static final Object moveTaskToBack_aroundBody313$advice(final TabActivity ajc$this, boolean nonRoot,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(moveTaskToBack_aroundBody312(ajc$this, nonRoot, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(moveTaskToBack_aroundBody312(ajc$this, nonRoot, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(moveTaskToBack_aroundBody312(ajc$this, nonRoot, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.navigateUpToFromChild(activity, intent) */
	private static final boolean navigateUpToFromChild_aroundBody364(TabActivity ajc$this, android.app.Activity activity,
			Intent intent, JoinPoint ajc$thisJoinPoint)
	{
		// Both the child activity and the intent are passed unchanged to
		// ctx_navigateUpToFromChild.
		return ajc$this.ctx_navigateUpToFromChild(activity, intent);
	}

	/**
	 * Around advice for navigateUpToFromChild(activity, intent). The original body gets activity
	 * and intent as parameters, and the handler phases get them through the join point's argument
	 * array. The order is the same as in the isFinishing advice.
	 */
	private static final Object navigateUpToFromChild_aroundBody365$advice(final TabActivity ajc$this,
			android.app.Activity activity, Intent intent, JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(navigateUpToFromChild_aroundBody364(ajc$this, activity, intent, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(navigateUpToFromChild_aroundBody364(ajc$this, activity, intent, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(navigateUpToFromChild_aroundBody364(ajc$this, activity, intent, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.navigateUpTo(intent) */
	private static final boolean navigateUpTo_aroundBody362(TabActivity ajc$this, Intent intent, JoinPoint ajc$thisJoinPoint) {
		// This body delegates to ctx_navigateUpTo with the intent it was given.
		return ajc$this.ctx_navigateUpTo(intent);
	}

}
