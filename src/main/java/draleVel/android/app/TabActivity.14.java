package draleVel.android.app;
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
 * Every advice method below follows the same sequence: look up the annotation, register and fetch
 * the plugin handler, then run the original body either directly or between handler calls 0, 1 and
 * 2.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
	public CtxInvocationHandler handler;

	/**
	 * Around advice for navigateUpTo. It returns the boolean result boxed as an Object. The result
	 * stays null whenever the original body does not run, which happens when call 1 returns false.
	 */
	private static final Object navigateUpTo_aroundBody363$advice(TabActivity _aThis, android.content.Intent __intent, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Object ret = null;
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			// With no annotation, no handler is registered or called, and the original body runs
			// exactly once.
			if (annotation == null) {
				/* No annotation, proceed */
				ret = Conversions.booleanObject(navigateUpTo_aroundBody362(_aThis, __intent, ajc$thisJoinPoint));
				return ret;
			}
			String plugin = annotation.plugin();
			// The handler is registered for this object and plugin name before the lookup on the
			// next line, so the lookup depends on this call running first.
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			// The cast holds because this class implements ObjectContext and getThis() returns the
			// running TabActivity.
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			// The signature is logged here because the new error does not carry the caught one as
			// its cause. This log line is the only record of which join point failed.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			ret = Conversions.booleanObject(navigateUpTo_aroundBody362(_aThis, __intent, ajc$thisJoinPoint));
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 must return a non-null Boolean. The cast and the unboxing in the if below
			// throw on any other value.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// When call 1 returns false, the original body is skipped and ret stays null.
			if (proceed) {
				ret = Conversions.booleanObject(navigateUpTo_aroundBody362(_aThis, __intent, ajc$thisJoinPoint));
			}
			// Call 2 runs whether or not call 1 allowed the body. If the body throws, call 2 is
			// skipped, because there is no finally block.
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return ret;
	}

	/**
	 * This is the body the advice runs when it proceeds. It delegates to ctx_onActionModeFinished
	 * on the same instance.
	 */
	private static final void onActionModeFinished_aroundBody358(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActionModeFinished(mode);
	}
	/**
	 * This advice wraps a void method, so it always returns null. Call 2 runs after call 1 even
	 * when call 1 vetoed the body.
	 */
	private static final Object onActionModeFinished_aroundBody359$advice(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActionModeFinished_aroundBody358(_aThis, mode, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			// Registration must come before the getHandler lookup below. Changing the plugin name
			// read on the line above changes which handler both calls use.
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActionModeFinished_aroundBody358(_aThis, mode, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// A null or non-Boolean result from call 1 fails here before the body can run.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActionModeFinished_aroundBody358(_aThis, mode, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run when the advice proceeds. It delegates to ctx_onActionModeStarted.
	 */
	private static final void onActionModeStarted_aroundBody356(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActionModeStarted(mode);
	}
	/**
	 * This advice has the same shape as the one for onActionModeFinished. The void result is
	 * represented by null.
	 */
	private static final Object onActionModeStarted_aroundBody357$advice(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActionModeStarted_aroundBody356(_aThis, mode, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActionModeStarted_aroundBody356(_aThis, mode, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 gates the body. Calls 0 and 2 run regardless of its answer, unless an
			// exception escapes first.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActionModeStarted_aroundBody356(_aThis, mode, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards resultCode and data unchanged to
	 * ctx_onActivityReenter.
	 */
	private static final void onActivityReenter_aroundBody300(TabActivity _aThis, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActivityReenter(resultCode, data);
	}
	/**
	 * This is the advice for onActivityReenter. Each handler call reads the arguments from
	 * currentJoinPoint.getArgs(), not from the parameters passed to this method.
	 */
	private static final Object onActivityReenter_aroundBody301$advice(TabActivity _aThis, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActivityReenter_aroundBody300(_aThis, resultCode, data, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActivityReenter_aroundBody300(_aThis, resultCode, data, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// The original body runs only if call 1 returns true.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActivityReenter_aroundBody300(_aThis, resultCode, data, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards all three arguments, in order, to
	 * ctx_onActivityResult.
	 */
	private static final void onActivityResult_aroundBody298(TabActivity _aThis, int requestCode, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * This is the advice for onActivityResult. A null annotation or a null handler both fall
	 * through to running the body directly, without any handler calls.
	 */
	private static final Object onActivityResult_aroundBody299$advice(TabActivity _aThis, int requestCode, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActivityResult_aroundBody298(_aThis, requestCode, resultCode, data, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActivityResult_aroundBody298(_aThis, requestCode, resultCode, data, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// The original body runs only if call 1 returns true. A null result stops the method
			// before the body or call 2 is reached.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActivityResult_aroundBody298(_aThis, requestCode, resultCode, data, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards theme, resid and first to
	 * ctx_onApplyThemeResource.
	 */
	private static final void onApplyThemeResource_aroundBody228(TabActivity _aThis, android.content.res.Resources.Theme theme, int resid, boolean first, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onApplyThemeResource(theme, resid, first);
	}
	/**
	 * This is the advice for onApplyThemeResource. If the body is vetoed, the theme is not applied
	 * through ctx_onApplyThemeResource by this path.
	 */
	private static final Object onApplyThemeResource_aroundBody229$advice(TabActivity _aThis, android.content.res.Resources.Theme theme, int resid, boolean first, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onApplyThemeResource_aroundBody228(_aThis, theme, resid, first, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onApplyThemeResource_aroundBody228(_aThis, theme, resid, first, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// This call decides whether the theme body runs. It must return a Boolean.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onApplyThemeResource_aroundBody228(_aThis, theme, resid, first, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards the fragment to ctx_onAttachFragment.
	 */
	private static final void onAttachFragment_aroundBody90(TabActivity _aThis, android.app.Fragment fragment, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onAttachFragment(fragment);
	}
	/**
	 * This is the advice for onAttachFragment. The fragment may be null here, and it reaches the
	 * handler unchanged through getArgs().
	 */
	private static final Object onAttachFragment_aroundBody91$advice(TabActivity _aThis, android.app.Fragment fragment, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onAttachFragment_aroundBody90(_aThis, fragment, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onAttachFragment_aroundBody90(_aThis, fragment, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 gates the body. Its Boolean result is unboxed.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onAttachFragment_aroundBody90(_aThis, fragment, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed for onAttachedToWindow, which takes no arguments.
	 */
	private static final void onAttachedToWindow_aroundBody140(TabActivity _aThis, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onAttachedToWindow();
	}
	/**
	 * This is the advice for onAttachedToWindow. Because the method takes no arguments, the
	 * handler calls receive whatever array getArgs() returns for a join point with no arguments.
	 */
	private static final Object onAttachedToWindow_aroundBody141$advice(TabActivity _aThis, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onAttachedToWindow_aroundBody140(_aThis, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onAttachedToWindow_aroundBody140(_aThis, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 gates the body. A null result ends the advice with an exception before call
			// 2.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onAttachedToWindow_aroundBody140(_aThis, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed for onBackPressed. It delegates to ctx_onBackPressed.
	 */
	private static final void onBackPressed_aroundBody124(TabActivity _aThis, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onBackPressed();
	}

}
