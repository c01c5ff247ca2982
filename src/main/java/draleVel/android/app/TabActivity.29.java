package draleVel.android.app;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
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
 * Each advice passes the plugin string from the CtxPluginAnnotation it finds to setHandler and
 * getHandler as the handler key.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
	
	public CtxInvocationHandler handler;
	
	
	//
	//	Below are the aspects used for injection.
	//	Each advice asks the plugin's handler before (0), whether to run the original call (1) and after (2).
	//

	private static final Object startIntentSenderFromChildAdvice(TabActivity activity, android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		// Only IncompatibleClassChangeError is caught. On the null-annotation path the try also
		// covers the direct call, so that same error from the call is logged and rethrown with
		// this fixed message. SendIntentException passes through untouched.
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			// With no annotation for this signature, the call runs directly and no handler phase
			// is invoked.
			if(annotation == null) {
				startIntentSenderFromChildBody(activity, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			// The handler is registered on the target first, then read back from it, so this order
			// must stay. If nothing is registered under pluginName, getHandler's result decides
			// the path below.
			plugin.setHandler(pluginName, target, annotation);
			// The target must implement ObjectContext, or this cast throws ClassCastException.
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			// The original error is logged with the signature above, then replaced by a new error
			// carrying a fixed message.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			// The phase 0 result is ignored. getArgs() is read again for each phase, so every
			// phase sees the arguments as they stand at that moment.
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			// A null result from phase 1 throws NullPointerException on unboxing, so the handler
			// must return a Boolean here.
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startIntentSenderFromChildBody(activity, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
			}
			// Phase 2 runs even when phase 1 vetoed the call. If the call itself throws, phase 2
			// is skipped, because nothing here uses a finally block.
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			// Without a handler the call always runs, with no phase callbacks.
			startIntentSenderFromChildBody(activity, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
		}
		// The intercepted method returns void, so null is the only result the advice gives back.
		return null;
	}

	/**
	 * This overload has no options Bundle. It is paired with the advice below of the same shape,
	 * and the two must stay in step when the parameters change.
	 */
	private static final void startIntentSenderBody(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activity.ctx_startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
	}

	/**
	 * The advice for the six-argument startIntentSender passes every path through
	 * startIntentSenderBody, so the forwarded call is defined in one place.
	 */
	private static final Object startIntentSenderAdvice(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, joinPoint);
		}
		return null;
	}

	/**
	 * This overload carries the options Bundle and forwards it as the last argument.
	 */
	private static final void startIntentSenderBody(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activity.ctx_startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
	}

	/**
	 * The advice for the startIntentSender overload with options has the same null-annotation,
	 * handler and no-handler paths as the overload without options.
	 */
	private static final Object startIntentSenderAdvice(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
		}
		return null;
	}

	private static final void startLockTaskBody(TabActivity activity, JoinPoint joinPoint){
		activity.ctx_startLockTask();
	}

	/**
	 * The advice for startLockTask has no arguments, so getArgs() hands the handler an empty
	 * array.
	 */
	private static final Object startLockTaskAdvice(TabActivity activity, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startLockTaskBody(activity, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startLockTaskBody(activity, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startLockTaskBody(activity, joinPoint);
		}
		return null;
	}

	private static final void startManagingCursorBody(TabActivity activity, Cursor c, JoinPoint joinPoint){
		activity.ctx_startManagingCursor(c);
	}

	/**
	 * The advice for startManagingCursor passes the Cursor c through unchanged on every path that
	 * runs the call.
	 */
	private static final Object startManagingCursorAdvice(TabActivity activity, Cursor c, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startManagingCursorBody(activity, c, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startManagingCursorBody(activity, c, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startManagingCursorBody(activity, c, joinPoint);
		}
		return null;
	}

	/**
	 * This returns the primitive result, and the advice boxes it before returning it as an Object.
	 */
	private static final boolean startNextMatchingActivityBody(TabActivity activity, Intent intent, JoinPoint joinPoint){
		return activity.ctx_startNextMatchingActivity(intent);
	}

	/**
	 * This is the only advice shape in the class with a result. The three run paths each box the
	 * body's boolean through Conversions.booleanObject.
	 */
	private static final Object startNextMatchingActivityAdvice(TabActivity activity, Intent intent, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Object assignThis = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				boolean returnValue = startNextMatchingActivityBody(activity, intent, joinPoint);
				// The around advice returns Object, so the primitive boolean is boxed here.
				assignThis = Conversions.booleanObject(returnValue);
				return assignThis;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				boolean returnValue = startNextMatchingActivityBody(activity, intent, joinPoint);
				assignThis = Conversions.booleanObject(returnValue);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			boolean returnValue = startNextMatchingActivityBody(activity, intent, joinPoint);
			assignThis = Conversions.booleanObject(returnValue);
		}
		return assignThis;
	}

	/**
	 * This overload adds the options Bundle and forwards it to ctx_startNextMatchingActivity.
	 */
	private static final boolean startNextMatchingActivityBody(TabActivity activity, Intent intent, Bundle options, JoinPoint joinPoint){
		return activity.ctx_startNextMatchingActivity(intent, options);
	}

	/**
	 * This behaves like the advice for the overload without options, including the null result
	 * when phase 1 vetoes the call.
	 */
	private static final Object startNextMatchingActivityAdvice(TabActivity activity, Intent intent, Bundle options, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Object assignThis = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				boolean returnValue = startNextMatchingActivityBody(activity, intent, options, joinPoint);
				assignThis = Conversions.booleanObject(returnValue);
				return assignThis;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				boolean returnValue = startNextMatchingActivityBody(activity, intent, options, joinPoint);
				assignThis = Conversions.booleanObject(returnValue);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			boolean returnValue = startNextMatchingActivityBody(activity, intent, options, joinPoint);
			assignThis = Conversions.booleanObject(returnValue);
		}
		return assignThis;
	}

	private static final void startPostponedEnterTransitionBody(TabActivity activity, JoinPoint joinPoint){
		activity.ctx_startPostponedEnterTransition();
	}

	/**
	 * The advice for startPostponedEnterTransition follows the same void pattern, returning null
	 * on every path.
	 */
	private static final Object startPostponedEnterTransitionAdvice(TabActivity activity, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startPostponedEnterTransitionBody(activity, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startPostponedEnterTransitionBody(activity, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startPostponedEnterTransitionBody(activity, joinPoint);
		}
		return null;
	}

	/**
	 * This forwards all four search arguments in their declared order.
	 */
	private static final void startSearchBody(TabActivity activity, String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch, JoinPoint joinPoint){
		activity.ctx_startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
	}

}
