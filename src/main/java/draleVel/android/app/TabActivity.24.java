package draleVel.android.app;
import android.app.SharedElementCallback;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Advice wrappers for broadcast sending, action bar, content views, transitions,
 * shared element callbacks and touch-outside handling. Each wrapper consults the
 * plugin handler before delegating to the unadvised method.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
	public CtxInvocationHandler handler;

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ sendStickyOrderedBroadcast___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised sendStickyOrderedBroadcast.
	 */
	private static final void sendStickyOrderedBroadcastProceed(TabActivity _this, Intent intent, BroadcastReceiver finishedReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint joinPoint)
	{
		_this.ctx_sendStickyOrderedBroadcast(intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras);
	}

	/**
	 * Advice to sendStickyOrderedBroadcast method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object sendStickyOrderedBroadcastAround(TabActivity _this, Intent intent, BroadcastReceiver finishedReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		// The Method is resolved once from the signature, and the same instance is handed to all
		// three phases.
		final Method method = pi.getMethod(s);
		// thiz is the join point's target and is what the handler receives, while the unadvised
		// call goes to _this. The ObjectContext casts below require thiz to implement that
		// interface, which this class does.
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		// Only the annotation lookup and handler resolution sit inside this try. Errors thrown by
		// the phase callbacks or by the unadvised call pass through without the log line.
		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				sendStickyOrderedBroadcastProceed(_this, intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras, joinPoint);
				// With no annotation, no handler is registered and no phase runs. The advice
				// returns as soon as the original call has finished.
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			// Registration happens on every advised call, not once per instance, because each call
			// may reach this point afresh.
			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The handler is looked up with the same plugin key that was just passed to
			// setHandler. Keep the two steps in this order and on the same key.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			// The caught error is replaced by a new one of the same type, so callers catching
			// IncompatibleClassChangeError still match. The failing signature appears only in the
			// log.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A null handler means the plugin key resolved to nothing. The call then goes straight
		// through with no phase callbacks, the same outcome as a missing annotation.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			sendStickyOrderedBroadcastProceed(_this, intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// The cast on the previous step unboxes the phase 1 result, so the handler must return
			// a non-null Boolean there, or a NullPointerException ends the advice before phase 2
			// runs. True lets the real sendStickyOrderedBroadcast run; false suppresses it. Phase
			// 2 runs in both cases.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				sendStickyOrderedBroadcastProceed(_this, intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		// Always null, because every advised method here is void. Nothing is passed back even when
		// phase 1 suppressed the call.
		return null;
	}


	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ set ActionBar___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setActionBar.
	 */
	private static final void setActionBarProceed(TabActivity _this, Toolbar toolbar, JoinPoint joinPoint)
	{
		_this.ctx_setActionBar(toolbar);
	}

	/**
	 * Advice to setActionBar method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setActionBarAround(TabActivity _this, Toolbar toolbar, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			// With no annotation, setActionBar runs directly and returns without registering any
			// handler.
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setActionBarProceed(_this, toolbar, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The handler is resolved through the ObjectContext view of thiz, using the key just
			// registered.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			// This is the same rethrow as in the other wrappers: it keeps the error type and logs
			// the signature.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler lets the toolbar through with no callbacks, just as a missing
		// annotation does.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			setActionBarProceed(_this, toolbar, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the toolbar is never set as the action bar. Phase 2
			// still runs afterwards.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setActionBarProceed(_this, toolbar, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}


	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ set ContentTransitionManager___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setContentTransitionManager.
	 */
	private static final void setContentTransitionManagerProceed(TabActivity _this, TransitionManager tm, JoinPoint joinPoint)
	{
		_this.ctx_setContentTransitionManager(tm);
	}

	/**
	 * Advice to setContentTransitionManager method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentTransitionManagerAround(TabActivity _this, TransitionManager tm, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentTransitionManagerProceed(_this, tm, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The handler lookup uses the plugin key taken from this signature's annotation.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler means the transition manager is set directly, with no phases.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentTransitionManagerProceed(_this, tm, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the transition manager is not replaced. Phase 2 runs
			// either way.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentTransitionManagerProceed(_this, tm, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}


	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ set ContentView___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setContentView(int).
	 */
	private static final void setContentViewProceed(TabActivity _this, int layoutResID, JoinPoint joinPoint)
	{
		_this.ctx_setContentView(layoutResID);
	}

	/**
	 * Advice to setContentView(int) method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentViewAround(TabActivity _this, int layoutResID, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		// layoutResID keeps its int type so that overload resolution picks the resource-id variant
		// of setContentViewProceed.
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentViewProceed(_this, layoutResID, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler means the resource id is inflated directly, with no phases.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentViewProceed(_this, layoutResID, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, no layout is inflated. Phase 2 still runs, so it must
			// not assume the content view changed.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentViewProceed(_this, layoutResID, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	/**
	 * Calls the unadvised setContentView(View).
	 */
	private static final void setContentViewProceed(TabActivity _this, View view, JoinPoint joinPoint)
	{
		_this.ctx_setContentView(view);
	}

	/**
	 * Advice to setContentView(View) method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentViewAround(TabActivity _this, View view, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		// The Method handed to the handler comes from this signature, which is how the plugin can
		// tell the View overload apart from the int and the View-with-params overloads.
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentViewProceed(_this, view, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The key comes from the annotation on the View overload's signature, so each overload
			// can map to its own handler.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentViewProceed(_this, view, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the view is not attached as content. Phase 2 runs
			// regardless.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentViewProceed(_this, view, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	/**
	 * Calls the unadvised setContentView(View, ViewGroup.LayoutParams).
	 */
	private static final void setContentViewProceed(TabActivity _this, View view, ViewGroup.LayoutParams params, JoinPoint joinPoint)
	{
		_this.ctx_setContentView(view, params);
	}

	/**
	 * Advice to setContentView(View, ViewGroup.LayoutParams) method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentViewAround(TabActivity _this, View view, ViewGroup.LayoutParams params, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		// The two-argument overload passes both view and params to the unadvised call, so the
		// layout params are kept whenever the call goes through.
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentViewProceed(_this, view, params, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentViewProceed(_this, view, params, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, neither the view nor its params are applied. Phase 2
			// runs regardless.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentViewProceed(_this, view, params, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ setEnterSharedElementCallback___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setEnterSharedElementCallback.
	 */
	private static final void setEnterSharedElementCallbackProceed(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint)
	{
		_this.ctx_setEnterSharedElementCallback(callback);
	}

	/**
	 * Advice to setEnterSharedElementCallback method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setEnterSharedElementCallbackAround(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		// The trailing underscore keeps the handler apart from the SharedElementCallback parameter
		// named callback. That parameter is what the unadvised call receives.
		final CtxInvocationHandler callback_;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			// With no annotation, the enter callback is installed directly and no handler is
			// consulted.
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setEnterSharedElementCallbackProceed(_this, callback, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The result is assigned to callback_, never to callback, so the parameter handed to
			// the unadvised call stays the caller's object.
			callback_ = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler lets the enter callback through unobserved.
		if (callback_ == null)
		{
			//POINT CUT NOT DONE
			setEnterSharedElementCallbackProceed(_this, callback, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback_.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback_.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns true, the enter callback is installed as passed. When it
			// returns false, it is not installed at all, but phase 2 is still told about the call.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setEnterSharedElementCallbackProceed(_this, callback, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback_.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ setExitSharedElementCallback___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setExitSharedElementCallback.
	 */
	private static final void setExitSharedElementCallbackProceed(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint)
	{
		_this.ctx_setExitSharedElementCallback(callback);
	}

	/**
	 * Advice to setExitSharedElementCallback method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setExitSharedElementCallbackAround(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		// The trailing underscore separates the handler from the SharedElementCallback parameter,
		// which must reach the unadvised setExitSharedElementCallback unchanged.
		final CtxInvocationHandler callback_;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			// With no annotation, the exit callback is installed directly and no handler is
			// consulted.
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setExitSharedElementCallbackProceed(_this, callback, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The result is assigned to callback_ so that the SharedElementCallback argument is
			// not shadowed.
			callback_ = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler lets the exit callback through unobserved.
		if (callback_ == null)
		{
			//POINT CUT NOT DONE
			setExitSharedElementCallbackProceed(_this, callback, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback_.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback_.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the exit callback is never installed. Phase 1 must still
			// return a non-null Boolean.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setExitSharedElementCallbackProceed(_this, callback, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback_.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ setFinishOnTouchOutside___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setFinishOnTouchOutside.
	 */
	private static final void setFinishOnTouchOutsideProceed(TabActivity _this, boolean finish, JoinPoint joinPoint)
	{
		_this.ctx_setFinishOnTouchOutside(finish);
	}
}
