package draleVel.android.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.Display;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.IOException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Calls routed through the advice methods below look up a handler by the plugin name carried in a
 * CtxPluginAnnotation, and then consult that handler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
	public CtxInvocationHandler handler;

	/**********
	 * 
	 * checkSelfPermission
	 *
	 **********/

	// The plugin handler is called before (0) and after (2) the call; its answer to (1) decides whether the original runs.
	private static final Object checkSelfPermissionAdvice(TabActivity caller, String permission, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		// These three are resolved before the try block so that the catch can still log the
		// signature.
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		// The handler receives this target object, while the call itself always runs on caller.
		// Both must be castable to ObjectContext further down.
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			// With no annotation, the call runs straight through. No handler is registered and no
			// phase is invoked.
			if (ctxAnnot == null) {
				// Conversions.intObject boxes the int result into an Integer because every advice
				// method returns Object.
				return Conversions.intObject(checkSelfPermissionAroundBody(caller, permission, thisJoinPoint));
			}
			String pluginName = ctxAnnot.plugin();
			// Registration comes before the lookup on the next line. Swapping them would read the
			// handler state before setHandler has run for this target.
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			// This cast throws ClassCastException if the target does not implement ObjectContext.
			// This class does implement it, so the cast holds when the target is a TabActivity.
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			// The rethrown error carries no cause, so this log line is the only record of which
			// signature failed.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler means the call runs unguarded, and none of the three phases is invoked.
		if (objHandler == null) {
			result = Conversions.intObject(checkSelfPermissionAroundBody(caller, permission, thisJoinPoint));
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			// The handler must answer phase 1 with a non-null Boolean. A null answer throws
			// NullPointerException on unboxing, and the original call is then never made.
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = Conversions.intObject(checkSelfPermissionAroundBody(caller, permission, thisJoinPoint));
			}
			// Phase 2 runs whether or not the original call ran. It does not run if phase 1 or the
			// original call throws, because there is no finally block.
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		// When phase 1 answers false, the result is null instead of a boxed int.
		return result;
	}

	/**********
	 * 
	 * checkUriPermission
	 *
	 **********/

	private static final int checkUriPermissionAroundBody(TabActivity caller, Uri uri, int pid, int uid, int modeFlags,
			JoinPoint thisJoinPoint) {
		// This is the only point where the wrapped call actually runs. The advice below decides
		// whether execution reaches it.
		return caller.ctx_checkUriPermission(uri, pid, uid, modeFlags);
	}

	/**
	 * This handles the four-argument overload. The overload with read and write permissions has
	 * its own body and advice below, and each advice calls only its own body.
	 */
	private static final Object checkUriPermissionAdvice(TabActivity caller, Uri uri, int pid, int uid, int modeFlags,
			JoinPoint thisJoinPoint, Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				// The same early exit is used when no annotation is present: nothing is registered
				// and the handler is never consulted.
				return Conversions.intObject(checkUriPermissionAroundBody(caller, uri, pid, uid, modeFlags, thisJoinPoint));
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, pid, uid, modeFlags, thisJoinPoint));
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, pid, uid, modeFlags, thisJoinPoint));
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return result;
	}

	/**********
	 * 
	 * checkUriPermission
	 *
	 **********/

	private static final int checkUriPermissionAroundBody(TabActivity caller, Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags, JoinPoint thisJoinPoint) {
		// The pid, uid and modeFlags values are passed through in the same order they were
		// received.
		return caller.ctx_checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
	}

	/**
	 * This is the same flow as the shorter overload. Only the argument list that reaches the body
	 * differs.
	 */
	private static final Object checkUriPermissionAdvice(TabActivity caller, Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags, JoinPoint thisJoinPoint, Plugin aspectInstance,
			AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				return Conversions.intObject(checkUriPermissionAroundBody(caller, uri, readPermission, writePermission,
						pid, uid, modeFlags, thisJoinPoint));
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, readPermission, writePermission,
					pid, uid, modeFlags, thisJoinPoint));
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, readPermission, writePermission,
						pid, uid, modeFlags, thisJoinPoint));
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return result;
	}

	/**********
	 * 
	 * clearWallpaper
	 *
	 **********/

	private static final void clearWallpaperAroundBody(TabActivity caller, JoinPoint thisJoinPoint) throws IOException {
		// Any IOException from this call propagates through the advice unchanged.
		caller.ctx_clearWallpaper();
	}

	/**
	 * A void call returns null on every path. The Object return type only keeps the shape shared
	 * with the other advice methods.
	 */
	private static final Object clearWallpaperAdvice(TabActivity caller, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) throws IOException {
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				// The explicit return is needed here because there is no result variable to fall
				// through to.
				clearWallpaperAroundBody(caller, thisJoinPoint);
				return null;
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			// An IOException thrown here or at the guarded call below leaves the method before
			// phase 2 runs.
			clearWallpaperAroundBody(caller, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				clearWallpaperAroundBody(caller, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return null;
	}

	/**********
	 * 
	 * closeContextMenu
	 *
	 **********/

	private static final void closeContextMenuAroundBody(TabActivity caller, JoinPoint thisJoinPoint) {
		caller.ctx_closeContextMenu();
	}

	/**
	 * This follows the void pattern: the original call may be skipped by phase 1, and null is
	 * always returned.
	 */
	private static final Object closeContextMenuAdvice(TabActivity caller, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				closeContextMenuAroundBody(caller, thisJoinPoint);
				return null;
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			closeContextMenuAroundBody(caller, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				closeContextMenuAroundBody(caller, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return null;
	}

	/**********
	 * 
	 * closeOptionsMenu
	 *
	 **********/

	private static final void closeOptionsMenuAroundBody(TabActivity caller, JoinPoint thisJoinPoint) {
		caller.ctx_closeOptionsMenu();
	}

	/**
	 * This is the same void pattern as closeContextMenu.
	 */
	private static final Object closeOptionsMenuAdvice(TabActivity caller, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				closeOptionsMenuAroundBody(caller, thisJoinPoint);
				return null;
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			closeOptionsMenuAroundBody(caller, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				closeOptionsMenuAroundBody(caller, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return null;
	}

	/**********
	 * 
	 * createConfigurationContext
	 *
	 **********/

	private static final Context createConfigurationContextAroundBody(TabActivity caller,
			Configuration configuration, JoinPoint thisJoinPoint) {
		return caller.ctx_createConfigurationContext(configuration);
	}

	/**
	 * Context is already an object, so the result needs no boxing, unlike the int-returning
	 * checks.
	 */
	private static final Object createConfigurationContextAdvice(TabActivity caller,
			Configuration configuration, JoinPoint thisJoinPoint, Plugin aspectInstance, AroundClosure aroundClosure,
			JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				// This returns the created Context directly, skipping all handler phases.
				return createConfigurationContextAroundBody(caller, configuration, thisJoinPoint);
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = createConfigurationContextAroundBody(caller, configuration, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = createConfigurationContextAroundBody(caller, configuration, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		// Null here means either that phase 1 vetoed the call or that the original call itself
		// returned null. Callers cannot tell the two apart.
		return result;
	}

	/**********
	 * 
	 * createDisplayContext
	 *
	 **********/

	private static final Context createDisplayContextAroundBody(TabActivity caller, Display display,
			JoinPoint thisJoinPoint) {
		return caller.ctx_createDisplayContext(display);
	}

	/**
	 * This is the same flow as createConfigurationContext, with the Display passed through
	 * unchanged.
	 */
	private static final Object createDisplayContextAdvice(TabActivity caller, Display display,
			JoinPoint thisJoinPoint, Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				return createDisplayContextAroundBody(caller, display, thisJoinPoint);
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = createDisplayContextAroundBody(caller, display, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = createDisplayContextAroundBody(caller, display, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return result;
	}

	/**********
	 * 
	 * createPackageContext
	 *
	 **********/

	private static final Context createPackageContextAroundBody(TabActivity caller, String packageName, int flags,
			JoinPoint thisJoinPoint) throws PackageManager.NameNotFoundException {
		// PackageManager.NameNotFoundException from this call propagates to whoever invoked the
		// body.
		return caller.ctx_createPackageContext(packageName, flags);
	}
}
