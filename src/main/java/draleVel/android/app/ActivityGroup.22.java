package draleVel.android.app;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

// Woven lifecycle and menu hooks that route each call through the plugin's invocation handler.
// The advice methods ask the handler before (0), instead (1, whose result decides whether the
// original body runs) and after (2) the call.
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

	public CtxInvocationHandler handler;

	/**
	 * Returns null in every path, because each hooked call returns void. The body runs on group,
	 * while the handler is given target from the join point.
	 */
	private static final Object onPanelClosedAdvice(ActivityGroup group, int featureId, Menu menu, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		// The method and signature are looked up once and passed unchanged to all three handler
		// phases.
		Method method = aspect.getMethod(thisJoinPointSignature);
		// target must implement ObjectContext because of the casts below; any other type throws
		// ClassCastException.
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			// With no plugin annotation on the signature, the original body runs directly and no
			// handler phase is invoked.
			if (annotation == null) {
				onPanelClosedBody(group, featureId, menu, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			// setHandler must run before getHandler so that target has a handler registered under
			// this plugin name.
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If no handler is registered for the plugin, the body runs unguarded, exactly as in the
		// unannotated case.
		if (handler == null) {
			onPanelClosedBody(group, featureId, menu, point);
		}
		else {
			// The phase 0 result is ignored. Arguments are fetched again for each phase, so every
			// phase sees the join point's current argument array.
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			// Phase 1 must return a Boolean. A null result throws NullPointerException on unboxing
			// before the body or phase 2 runs.
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			// False skips the body, but phase 2 still runs.
			if (proceed) {
				onPanelClosedBody(group, featureId, menu, point);
			}
			// Phase 2 runs whether or not the body ran. It is not in a finally block, so an
			// exception from the body or from an earlier phase skips it.
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	/**
	 * This is the step that phase 1 of onPauseAdvice can veto.
	 */
	private static final void onPauseBody(ActivityGroup group, JoinPoint point) {
		group.ctx_onPause();
	}

	/**
	 * Same flow as onPanelClosedAdvice: no annotation or no handler runs the body directly,
	 * otherwise phases 0, 1 (gate) and 2.
	 */
	private static final Object onPauseAdvice(ActivityGroup group, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		Method method = aspect.getMethod(thisJoinPointSignature);
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			if (annotation == null) {
				onPauseBody(group, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			onPauseBody(group, point);
		}
		else {
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			// A null phase 1 result throws on unboxing here as well.
			if (proceed) {
				onPauseBody(group, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	/**
	 * Forwards the possibly null saved state unchanged.
	 */
	private static final void onPostCreateBody(ActivityGroup group, Bundle savedInstanceState, JoinPoint point) {
		group.ctx_onPostCreate(savedInstanceState);
	}

	/**
	 * Same three-phase flow. The handler receives the argument array holding savedInstanceState,
	 * while the body receives the parameter.
	 */
	private static final Object onPostCreateAdvice(ActivityGroup group, Bundle savedInstanceState, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		Method method = aspect.getMethod(thisJoinPointSignature);
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			if (annotation == null) {
				onPostCreateBody(group, savedInstanceState, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			onPostCreateBody(group, savedInstanceState, point);
		}
		else {
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			if (proceed) {
				onPostCreateBody(group, savedInstanceState, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	/**
	 * Persistent variant that forwards both bundles in the same order.
	 */
	private static final void onPostCreatePersistentBody(ActivityGroup group, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint point) {
		group.ctx_onPostCreate(savedInstanceState, persistentState);
	}

	/**
	 * Same three-phase flow as the single-bundle onPostCreate hook, with the persistent state as
	 * an extra argument.
	 */
	private static final Object onPostCreatePersistentAdvice(ActivityGroup group, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		Method method = aspect.getMethod(thisJoinPointSignature);
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			if (annotation == null) {
				onPostCreatePersistentBody(group, savedInstanceState, persistentState, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			onPostCreatePersistentBody(group, savedInstanceState, persistentState, point);
		}
		else {
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			if (proceed) {
				onPostCreatePersistentBody(group, savedInstanceState, persistentState, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	private static final void onPostResumeBody(ActivityGroup group, JoinPoint point) {
		group.ctx_onPostResume();
	}

	/**
	 * Same flow. Phase 2 follows the resume body only when phase 1 allowed it and nothing threw.
	 */
	private static final Object onPostResumeAdvice(ActivityGroup group, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		Method method = aspect.getMethod(thisJoinPointSignature);
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			if (annotation == null) {
				onPostResumeBody(group, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			onPostResumeBody(group, point);
		}
		else {
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			if (proceed) {
				onPostResumeBody(group, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	/**
	 * Passes id and dialog through unchanged, so the body sees the same dialog the handler was
	 * given in the arguments.
	 */
	private static final void onPrepareDialogBody(ActivityGroup group, int id, Dialog dialog, JoinPoint point) {
		group.ctx_onPrepareDialog(id, dialog);
	}

	/**
	 * Same three-phase flow. A veto in phase 1 means the dialog is not prepared by the body.
	 */
	private static final Object onPrepareDialogAdvice(ActivityGroup group, int id, Dialog dialog, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		Method method = aspect.getMethod(thisJoinPointSignature);
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			if (annotation == null) {
				onPrepareDialogBody(group, id, dialog, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			onPrepareDialogBody(group, id, dialog, point);
		}
		else {
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			if (proceed) {
				onPrepareDialogBody(group, id, dialog, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	private static final void onPrepareDialogWithArgsBody(ActivityGroup group, int id, Dialog dialog, Bundle args, JoinPoint point) {
		group.ctx_onPrepareDialog(id, dialog, args);
	}

	/**
	 * Same flow as onPrepareDialogAdvice, with args forwarded as a third argument.
	 */
	private static final Object onPrepareDialogWithArgsAdvice(ActivityGroup group, int id, Dialog dialog, Bundle args, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		Method method = aspect.getMethod(thisJoinPointSignature);
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			if (annotation == null) {
				onPrepareDialogWithArgsBody(group, id, dialog, args, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			onPrepareDialogWithArgsBody(group, id, dialog, args, point);
		}
		else {
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			if (proceed) {
				onPrepareDialogWithArgsBody(group, id, dialog, args, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	/**
	 * The builder is passed through, so anything the body adds to it stays visible after the
	 * advice returns.
	 */
	private static final void onPrepareNavigateUpTaskStackBody(ActivityGroup group, TaskStackBuilder builder, JoinPoint point) {
		group.ctx_onPrepareNavigateUpTaskStack(builder);
	}

	/**
	 * Same three-phase flow. Skipping the body leaves the builder as the handler phases left it.
	 */
	private static final Object onPrepareNavigateUpTaskStackAdvice(ActivityGroup group, TaskStackBuilder builder, JoinPoint point, Plugin aspect, AroundClosure closure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		Object returnValue = null;

	    Signature thisJoinPointSignature = joinPoint.getSignature();
		Method method = aspect.getMethod(thisJoinPointSignature);
		Object target = joinPoint.getThis();
		try	{
			CtxPluginAnnotation annotation = aspect.getAnnotation(thisJoinPointSignature);
			if (annotation == null) {
				onPrepareNavigateUpTaskStackBody(group, builder, point);
				return returnValue;
			}
			String plugin = annotation.plugin();
			aspect.setHandler(plugin, target, annotation);
			handler = ((ObjectContext)target).getHandler(plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisJoinPointSignature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			onPrepareNavigateUpTaskStackBody(group, builder, point);
		}
		else {
			handler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			Boolean proceed = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
			if (proceed) {
				onPrepareNavigateUpTaskStackBody(group, builder, point);
			}
			handler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
		}
		return returnValue;
	}

	/**
	 * Unlike the other bodies, this one returns the group's result instead of discarding it.
	 */
	private static final boolean onPrepareOptionsMenuBody(ActivityGroup group, Menu menu, JoinPoint point) {
		return group.ctx_onPrepareOptionsMenu(menu);
	}

}
