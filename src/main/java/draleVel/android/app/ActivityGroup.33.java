package draleVel.android.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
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

/**
 * Names the plugin whose handler this class's wrapped calls are routed through. Implementing
 * ObjectContext lets the advice below cast the target to ObjectContext for getHandler and
 * getContext.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
	public CtxInvocationHandler handler;

	/**
	 * Wraps startActivity(Intent, Bundle). With no annotation on the signature, or no handler for
	 * the plugin, the call goes straight through and no handler phase runs. Otherwise the handler
	 * is invoked three times around the call. It always returns null because the wrapped method is
	 * void.
	 */
	private static final Object startActivity_aroundBody249$advice(ActivityGroup activityGroup, Intent intent, Bundle bundle, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		// The target from the join point is cast to ObjectContext below. A target that does not
		// implement it fails with ClassCastException before any phase runs.
		Object _this = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			// With no annotation the original call runs unchanged, and setHandler is never reached
			// for this signature.
			if (annotation == null) {
				ActivityGroup.startActivity_aroundBody248(activityGroup, intent, bundle, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			// getHandler below looks up by the same plugin name, so keep this registration ahead
			// of it.
			plugin.setHandler(pluginName, _this, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) _this, pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A plugin name that resolves to no handler falls back to the plain call, the same as a
		// missing annotation.
		if (handler == null) {
			ActivityGroup.startActivity_aroundBody248(activityGroup, intent, bundle, joinPoint);
		} else {
			// handler phases: 0 before the call, 1 decides whether to proceed, 2 after the call
			handler.invoke(0, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
			// Phase 1 must return a Boolean. A null or non-Boolean result throws here, after phase
			// 0 has already run, and the wrapped call and phase 2 are then skipped.
			if (((Boolean) handler.invoke(1, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this))).booleanValue()) {
				ActivityGroup.startActivity_aroundBody248(activityGroup, intent, bundle, joinPoint);
			}
			// Phase 2 runs whether or not phase 1 let the call through. It does not run if the
			// wrapped call throws, because there is no finally block.
			handler.invoke(2, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		}
		return null;
	}

	/**
	 * This is the call the startInstrumentation advice wraps, reached from all three of its paths.
	 * Its parameters must stay in step with the advice's list.
	 */
	private static final boolean startInstrumentation_aroundBody540(ActivityGroup activityGroup, ComponentName componentName, String profileFile, Bundle bundle, JoinPoint joinPoint) {
		return activityGroup.ctx_startInstrumentation(componentName, profileFile, bundle);
	}

	/**
	 * This is the same three-phase pattern as startActivity, but the boolean result is passed
	 * back. Only the two fallback paths and an allowed phase-1 call produce a non-null value.
	 */
	private static final Object startInstrumentation_aroundBody541$advice(ActivityGroup activityGroup, ComponentName componentName, String profileFile, Bundle bundle, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object _this = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				// The boolean is boxed because the advice returns Object. With no annotation, the
				// handler is never registered for this call.
				return Conversions.booleanObject(ActivityGroup.startInstrumentation_aroundBody540(activityGroup, componentName, profileFile, bundle, joinPoint));
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, _this, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) _this, pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(ActivityGroup.startInstrumentation_aroundBody540(activityGroup, componentName, profileFile, bundle, joinPoint));
		}
		// If phase 1 declines, result stays null and the caller gets null, not a Boolean false.
		Object result = null;
		// handler phases: 0 before the call, 1 decides whether to proceed, 2 after the call
		handler.invoke(0, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		// Each phase fetches the arguments and context again, so a phase sees the state as it is
		// at that moment rather than a copy taken at entry.
		if (((Boolean) handler.invoke(1, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this))).booleanValue()) {
			result = Conversions.booleanObject(ActivityGroup.startInstrumentation_aroundBody540(activityGroup, componentName, profileFile, bundle, joinPoint));
		}
		handler.invoke(2, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		return result;
	}

	/**
	 * Overload without an options Bundle. Each overload has its own body and advice, so a change
	 * to the advice pattern has to be repeated in every one of them.
	 */
	private static final void startIntentSenderForResult_aroundBody240(ActivityGroup activityGroup, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activityGroup.ctx_startIntentSenderForResult(intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags);
	}

	/**
	 * Wraps startIntentSenderForResult without options. SendIntentException from the wrapped call
	 * passes straight out, and phase 2 is skipped when that happens.
	 */
	private static final Object startIntentSenderForResult_aroundBody241$advice(ActivityGroup activityGroup, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object _this = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				ActivityGroup.startIntentSenderForResult_aroundBody240(activityGroup, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, _this, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) _this, pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ActivityGroup.startIntentSenderForResult_aroundBody240(activityGroup, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, joinPoint);
		} else {
			// handler phases: 0 before the call, 1 decides whether to proceed, 2 after the call
			handler.invoke(0, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
			if (((Boolean) handler.invoke(1, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this))).booleanValue()) {
				ActivityGroup.startIntentSenderForResult_aroundBody240(activityGroup, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, joinPoint);
			}
			handler.invoke(2, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		}
		return null;
	}

	/**
	 * Overload that adds an options Bundle, passed through unchanged to
	 * ctx_startIntentSenderForResult.
	 */
	private static final void startIntentSenderForResult_aroundBody242(ActivityGroup activityGroup, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activityGroup.ctx_startIntentSenderForResult(intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle);
	}

	/**
	 * The pattern matches the overload above, and the Bundle is forwarded on every path that makes
	 * the call.
	 */
	private static final Object startIntentSenderForResult_aroundBody243$advice(ActivityGroup activityGroup, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object _this = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				ActivityGroup.startIntentSenderForResult_aroundBody242(activityGroup, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, _this, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) _this, pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ActivityGroup.startIntentSenderForResult_aroundBody242(activityGroup, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle, joinPoint);
		} else {
			// handler phases: 0 before the call, 1 decides whether to proceed, 2 after the call
			handler.invoke(0, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
			if (((Boolean) handler.invoke(1, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this))).booleanValue()) {
				ActivityGroup.startIntentSenderForResult_aroundBody242(activityGroup, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle, joinPoint);
			}
			handler.invoke(2, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		}
		return null;
	}

	/**
	 * In the FromChild variants the child activity comes first and is forwarded as given.
	 */
	private static final void startIntentSenderFromChild_aroundBody278(ActivityGroup activityGroup, android.app.Activity activity, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activityGroup.ctx_startIntentSenderFromChild(activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags);
	}

	/**
	 * Wraps startIntentSenderFromChild. The handler receives the child activity as part of the
	 * join point arguments in each phase.
	 */
	private static final Object startIntentSenderFromChild_aroundBody279$advice(ActivityGroup activityGroup, android.app.Activity activity, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object _this = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				ActivityGroup.startIntentSenderFromChild_aroundBody278(activityGroup, activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, _this, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) _this, pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ActivityGroup.startIntentSenderFromChild_aroundBody278(activityGroup, activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, joinPoint);
		} else {
			// handler phases: 0 before the call, 1 decides whether to proceed, 2 after the call
			handler.invoke(0, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
			if (((Boolean) handler.invoke(1, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this))).booleanValue()) {
				ActivityGroup.startIntentSenderFromChild_aroundBody278(activityGroup, activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, joinPoint);
			}
			handler.invoke(2, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		}
		return null;
	}

	private static final void startIntentSenderFromChild_aroundBody280(ActivityGroup activityGroup, android.app.Activity activity, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activityGroup.ctx_startIntentSenderFromChild(activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle);
	}

	/**
	 * Bundle overload of the FromChild advice. Apart from the extra argument, the control flow is
	 * the same as the overload above.
	 */
	private static final Object startIntentSenderFromChild_aroundBody281$advice(ActivityGroup activityGroup, android.app.Activity activity, IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object _this = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				ActivityGroup.startIntentSenderFromChild_aroundBody280(activityGroup, activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, _this, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) _this, pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ActivityGroup.startIntentSenderFromChild_aroundBody280(activityGroup, activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle, joinPoint);
		} else {
			// handler phases: 0 before the call, 1 decides whether to proceed, 2 after the call
			handler.invoke(0, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
			if (((Boolean) handler.invoke(1, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this))).booleanValue()) {
				ActivityGroup.startIntentSenderFromChild_aroundBody280(activityGroup, activity, intentSender, requestCode, intent, flagsMask, flagsValues, extraFlags, bundle, joinPoint);
			}
			handler.invoke(2, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		}
		return null;
	}

	/**
	 * This is the call the startIntentSender advice wraps, and it forwards the flag values
	 * unchanged.
	 */
	private static final void startIntentSender_aroundBody254(ActivityGroup activityGroup, IntentSender intentSender, Intent intent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activityGroup.ctx_startIntentSender(intentSender, intent, flagsMask, flagsValues, extraFlags);
	}

	/**
	 * Wraps startIntentSender without options. It returns null on every path because the wrapped
	 * method is void.
	 */
	private static final Object startIntentSender_aroundBody255$advice(ActivityGroup activityGroup, IntentSender intentSender, Intent intent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object _this = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				ActivityGroup.startIntentSender_aroundBody254(activityGroup, intentSender, intent, flagsMask, flagsValues, extraFlags, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, _this, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) _this, pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ActivityGroup.startIntentSender_aroundBody254(activityGroup, intentSender, intent, flagsMask, flagsValues, extraFlags, joinPoint);
		} else {
			// handler phases: 0 before the call, 1 decides whether to proceed, 2 after the call
			handler.invoke(0, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
			if (((Boolean) handler.invoke(1, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this))).booleanValue()) {
				ActivityGroup.startIntentSender_aroundBody254(activityGroup, intentSender, intent, flagsMask, flagsValues, extraFlags, joinPoint);
			}
			handler.invoke(2, _this, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) _this));
		}
		return null;
	}

	/**
	 * Bundle overload of startIntentSender, forwarding the options to ctx_startIntentSender.
	 */
	private static final void startIntentSender_aroundBody256(ActivityGroup activityGroup, IntentSender intentSender, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activityGroup.ctx_startIntentSender(intentSender, intent, flagsMask, flagsValues, extraFlags, bundle);
	}
}
