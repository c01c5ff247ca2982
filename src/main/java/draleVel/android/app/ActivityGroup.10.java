package draleVel.android.app;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The plugin class named here is the value annotation.plugin() yields when this annotation is the
 * one resolved for a join point. That name then serves as the key for setHandler and getHandler.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
	public CtxInvocationHandler handler;

	// Handler phases: 0 = before execution, 1 = whether to execute, 2 = after execution.
	private static final Object getContentResolver_aroundBody423$advice(ActivityGroup thisObj, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			// With no annotation, the body runs at once. setHandler and getHandler are then never
			// called and no phase is invoked.
			if (annotation == null){
				return getContentResolver_aroundBody422(thisObj,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			// setHandler runs on every call, before the lookup, with the same class name that
			// getHandler receives next.
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			// The cast needs getThis() to implement ObjectContext. This class does, but any other
			// target type would throw ClassCastException here.
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			// The error thrown next replaces the caught one and carries no cause. The logged
			// signature is the only record of which join point failed.
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler means the body runs unconditionally and no phase is invoked. The result
		// is then the body's own value.
		if (__invocationHandlerInstance == null){
			__result = getContentResolver_aroundBody422(thisObj,thisJoinPoint);
		} else {
			// Each phase gets a fresh getArgs() array and a fresh context lookup. A handler
			// therefore cannot pass state to a later phase through the array it received.
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			// Phase 1 must return a non-null Boolean, or unboxing throws NullPointerException.
			// When it returns false, the body is skipped and the caller receives null rather than
			// a real value.
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				__result = getContentResolver_aroundBody422(thisObj,thisJoinPoint);
			}
			// Phase 2 runs whether or not phase 1 allowed the body. It is not in a finally block,
			// so an exception from phase 0, phase 1 or the body skips it.
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	/**
	 * The body runs on thisObj, while the handlers are given getThis(). All three paths in the
	 * advice reach ctx_getContentScene only through this method.
	 */
	private static final Scene getContentScene_aroundBody110(ActivityGroup thisObj, JoinPoint thisJoinPoint){
		return thisObj.ctx_getContentScene();
	}

	/**
	 * Advice around getContentScene, with the same flow as getContentResolver above. A false phase
	 * 1 yields a null Scene to the caller.
	 */
	private static final Object getContentScene_aroundBody111$advice(ActivityGroup thisObj, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			if (annotation == null){
				return getContentScene_aroundBody110(thisObj,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (__invocationHandlerInstance == null){
			__result = getContentScene_aroundBody110(thisObj,thisJoinPoint);
		} else {
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				__result = getContentScene_aroundBody110(thisObj,thisJoinPoint);
			}
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	private static final TransitionManager getContentTransitionManager_aroundBody106(ActivityGroup thisObj, JoinPoint thisJoinPoint){
		return thisObj.ctx_getContentTransitionManager();
	}

	/**
	 * Advice around getContentTransitionManager, with the same flow. A false phase 1 yields a null
	 * TransitionManager.
	 */
	private static final Object getContentTransitionManager_aroundBody107$advice(ActivityGroup thisObj, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			if (annotation == null){
				return getContentTransitionManager_aroundBody106(thisObj,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (__invocationHandlerInstance == null){
			__result = getContentTransitionManager_aroundBody106(thisObj,thisJoinPoint);
		} else {
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				__result = getContentTransitionManager_aroundBody106(thisObj,thisJoinPoint);
			}
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	private static final android.app.Activity getCurrentActivity_aroundBody14(ActivityGroup thisObj, JoinPoint thisJoinPoint){
		return thisObj.ctx_getCurrentActivity();
	}

	/**
	 * Advice around getCurrentActivity, with the same flow. Callers must already handle a null
	 * Activity, because a false phase 1 produces one even when an activity exists.
	 */
	private static final Object getCurrentActivity_aroundBody15$advice(ActivityGroup thisObj, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			if (annotation == null){
				return getCurrentActivity_aroundBody14(thisObj,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (__invocationHandlerInstance == null){
			__result = getCurrentActivity_aroundBody14(thisObj,thisJoinPoint);
		} else {
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				__result = getCurrentActivity_aroundBody14(thisObj,thisJoinPoint);
			}
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	private static final View getCurrentFocus_aroundBody26(ActivityGroup thisObj, JoinPoint thisJoinPoint){
		return thisObj.ctx_getCurrentFocus();
	}

	/**
	 * Advice around getCurrentFocus, with the same flow. A null result may come from a false phase
	 * 1 as well as from no focused view.
	 */
	private static final Object getCurrentFocus_aroundBody27$advice(ActivityGroup thisObj, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			if (annotation == null){
				return getCurrentFocus_aroundBody26(thisObj,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (__invocationHandlerInstance == null){
			__result = getCurrentFocus_aroundBody26(thisObj,thisJoinPoint);
		} else {
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				__result = getCurrentFocus_aroundBody26(thisObj,thisJoinPoint);
			}
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	/**
	 * The name is passed straight through to ctx_getDatabasePath. Values in the array the handlers
	 * received do not reach this call.
	 */
	private static final File getDatabasePath_aroundBody482(ActivityGroup thisObj, String name, JoinPoint thisJoinPoint){
		return thisObj.ctx_getDatabasePath(name);
	}

	/**
	 * Advice around getDatabasePath. The body is always called with the original name parameter,
	 * not with the getArgs() array the phases see. A handler that edits that array does not change
	 * the path looked up.
	 */
	private static final Object getDatabasePath_aroundBody483$advice(ActivityGroup thisObj, String name, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			if (annotation == null){
				return getDatabasePath_aroundBody482(thisObj,name,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (__invocationHandlerInstance == null){
			__result = getDatabasePath_aroundBody482(thisObj,name,thisJoinPoint);
		} else {
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				// The body runs with the original name even if phases 0 or 1 inspected or changed
				// their argument array.
				__result = getDatabasePath_aroundBody482(thisObj,name,thisJoinPoint);
			}
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	/**
	 * Both name and mode come from the advice parameters, never from the handlers' argument array.
	 */
	private static final File getDir_aroundBody474(ActivityGroup thisObj, String name, int mode, JoinPoint thisJoinPoint){
		return thisObj.ctx_getDir(name,mode);
	}

	/**
	 * Advice around getDir, with the same flow. As with getDatabasePath, the phases see getArgs(),
	 * but the body uses the original name and mode. A false phase 1 returns null instead of a
	 * File.
	 */
	private static final Object getDir_aroundBody475$advice(ActivityGroup thisObj, String name, int mode, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			if (annotation == null){
				return getDir_aroundBody474(thisObj,name,mode,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (__invocationHandlerInstance == null){
			__result = getDir_aroundBody474(thisObj,name,mode,thisJoinPoint);
		} else {
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				// The original name and mode are used here regardless of what the phases did with
				// their copies of the arguments.
				__result = getDir_aroundBody474(thisObj,name,mode,thisJoinPoint);
			}
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	private static final File getExternalCacheDir_aroundBody468(ActivityGroup thisObj, JoinPoint thisJoinPoint){
		return thisObj.ctx_getExternalCacheDir();
	}

	/**
	 * Advice around getExternalCacheDir, with the same flow. A null result can mean either a false
	 * phase 1 or no directory from ctx_getExternalCacheDir.
	 */
	private static final Object getExternalCacheDir_aroundBody469$advice(ActivityGroup thisObj, JoinPoint thisJoinPoint, Plugin _JoinPointArgument, AroundClosure _AroundClosure, JoinPoint _JoinPointHolder) {
		Object __result = null;
		Signature _Signature = _JoinPointHolder.getSignature();
		Method _Method = _JoinPointArgument.getMethod(_Signature);
		Object __target = _JoinPointHolder.getThis();
		CtxInvocationHandler __invocationHandlerInstance;
		try{
			CtxPluginAnnotation annotation = _JoinPointArgument.getAnnotation(_Signature);
			if (annotation == null){
				return getExternalCacheDir_aroundBody468(thisObj,thisJoinPoint);
			}
			String __ImplementingClass = annotation.plugin();
			_JoinPointArgument.setHandler(__ImplementingClass, __target, annotation);
			__invocationHandlerInstance = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __target, __ImplementingClass);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _Signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (__invocationHandlerInstance == null){
			__result = getExternalCacheDir_aroundBody468(thisObj,thisJoinPoint);
		} else {
			__invocationHandlerInstance.invoke(0, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
			if ((Boolean)__invocationHandlerInstance.invoke(1, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target))) {
				__result = getExternalCacheDir_aroundBody468(thisObj,thisJoinPoint);
			}
			__invocationHandlerInstance.invoke(2, __target, _Method, _JoinPointHolder.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __target));
		}
		return __result;
	}

	/**
	 * The returned array comes straight from ctx_getExternalCacheDirs, with no handler phases in
	 * this method itself.
	 */
	private static final File[] getExternalCacheDirs_aroundBody470(ActivityGroup thisObj, JoinPoint thisJoinPoint){
		return thisObj.ctx_getExternalCacheDirs();
	}
}
