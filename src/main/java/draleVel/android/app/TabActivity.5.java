package draleVel.android.app;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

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
 * The plugin name in this annotation is the kind of value that each advice method reads from a
 * method's annotation and registers with setHandler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
	/** Invocation handler of the plugin attached to this activity. */
	public CtxInvocationHandler handler;

	/**
	 * Around advice for createPackageContext. The handler is called with step 0 before the call,
	 * step 1 to decide whether the call runs, and step 2 after it.
	 */
	private static final Object createPackageContextAdvice(TabActivity activity,
			String packageName, int flags, JoinPoint joinPoint, Plugin plugin,
			AroundClosure closure, JoinPoint aroundJoinPoint) throws PackageManager.NameNotFoundException {
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			// A signature with no annotation skips setHandler and all handler steps, and the call
			// runs directly.
			if (ctxPlugin == null) {
				result = createPackageContextImpl(activity, packageName, flags,
						joinPoint);
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			// setHandler must come before getHandler, because the handler is read back from the
			// same target object right after it is registered.
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			// The handler is looked up on the join point's target, not on the activity argument,
			// and that target must implement ObjectContext or this cast throws ClassCastException.
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			// The new error carries no cause, so the signature appears only in the log line above
			// it.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler means the call runs without any handler steps.
		if (h == null) {
			result = createPackageContextImpl(activity,
					packageName, flags, joinPoint);
		} else {
			// The value returned by step 0 is ignored.
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			// Step 1 must return a non-null Boolean. A null return throws NullPointerException,
			// and any other type throws ClassCastException, before the call runs.
			if (((Boolean) h.invoke(1, thisObj, m,
					aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// When step 1 returns false, the call is skipped and result stays null.
				result = createPackageContextImpl(activity,
						packageName, flags, joinPoint);
			}
			// Step 2 runs whether or not step 1 allowed the call. There is no finally block, so
			// step 2 is skipped if the call or an earlier step throws.
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		// Callers get null whenever step 1 vetoed the call, even for methods that normally return
		// a boolean.
		return result;
	}

	private static final PendingIntent createPendingResultImpl(TabActivity activity, int requestCode, Intent data,
			int flags, JoinPoint joinPoint) {
		// This calls ctx_createPendingResult directly, so it does not pass back through the
		// advice.
		return activity.ctx_createPendingResult(requestCode, data, flags);
	}

    /**
     * Around advice for createPendingResult, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object createPendingResultAdvice(TabActivity activity,int requestCode,Intent data,int flags,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		// The Method resolved from the signature is what each handler step receives as the invoked
		// method.
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = createPendingResultImpl(activity,requestCode,data,flags,joinPoint);
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = createPendingResultImpl(activity,requestCode,data,flags,joinPoint);
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			// Each step gets a fresh array from getArgs, so the steps see the join point's
			// arguments and not one shared array.
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				result = createPendingResultImpl(activity,requestCode,data,flags,joinPoint);
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final String[] databaseListImpl(TabActivity activity, JoinPoint joinPoint) {
		// The array from ctx_databaseList is returned as it is, and it is null when the handler
		// vetoes the call.
		return activity.ctx_databaseList();
	}

    /**
     * Around advice for databaseList, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object databaseListAdvice(TabActivity activity,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = databaseListImpl(activity,joinPoint);
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = databaseListImpl(activity,joinPoint);
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				result = databaseListImpl(activity,joinPoint);
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean deleteDatabaseImpl(TabActivity activity, String name, JoinPoint joinPoint) {
		return activity.ctx_deleteDatabase(name);
	}

    /**
     * Around advice for deleteDatabase, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object deleteDatabaseAdvice(TabActivity activity,String name,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				// The primitive result is boxed so it can be returned as Object, for example false
				// becomes Boolean.FALSE.
				result = Conversions.booleanObject(deleteDatabaseImpl(activity,name,joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(deleteDatabaseImpl(activity,name,joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// If the handler vetoes this call, result stays null rather than Boolean.FALSE.
				result = Conversions.booleanObject(deleteDatabaseImpl(activity,name,joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean deleteFileImpl(TabActivity activity, String name, JoinPoint joinPoint) {
		return activity.ctx_deleteFile(name);
	}

    /**
     * Around advice for deleteFile, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object deleteFileAdvice(TabActivity activity,String name,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(deleteFileImpl(activity,name,joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(deleteFileImpl(activity,name,joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				result = Conversions.booleanObject(deleteFileImpl(activity,name,joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchGenericMotionEventImpl(TabActivity activity, MotionEvent event,
			JoinPoint joinPoint) {
		// Like the other Impl methods, this calls the ctx_ counterpart and does not use the join
		// point.
		return activity.ctx_dispatchGenericMotionEvent(event);
	}
	
	/**
	 * Around advice for dispatchGenericMotionEvent, with the same handler steps as createPackageContextAdvice.
	 */
	private static final Object dispatchGenericMotionEventAdvice(
    		TabActivity activity,MotionEvent event,JoinPoint joinPoint,
    		Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint)
	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(dispatchGenericMotionEventImpl(activity,event,joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(dispatchGenericMotionEventImpl(activity,event,joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// A vetoed dispatch returns null instead of a boxed false, so callers that unbox
				// the result must handle null.
				result = Conversions.booleanObject(dispatchGenericMotionEventImpl(activity,event,joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchKeyEventImpl(TabActivity activity, KeyEvent event, JoinPoint joinPoint) {
		return activity.ctx_dispatchKeyEvent(event);
	}
	
	/**
	 * Around advice for dispatchKeyEvent, with the same handler steps as createPackageContextAdvice.
	 */
	private static final Object dispatchKeyEventAdvice(TabActivity activity,
			KeyEvent event, JoinPoint joinPoint, Plugin plugin,
			AroundClosure closure, JoinPoint aroundJoinPoint) {
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(dispatchKeyEventImpl(activity, event, joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(dispatchKeyEventImpl(activity, event, joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m,
					aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// Step 1 decides whether the key event reaches ctx_dispatchKeyEvent at all. Steps
				// 0 and 2 run either way.
				result = Conversions.booleanObject(dispatchKeyEventImpl(activity, event, joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchKeyShortcutEventImpl(TabActivity activity, KeyEvent event,
			JoinPoint joinPoint) {
		return activity.ctx_dispatchKeyShortcutEvent(event);
	}
	
	/**
	 * Around advice for dispatchKeyShortcutEvent, with the same handler steps as createPackageContextAdvice.
	 */
	private static final Object dispatchKeyShortcutEventAdvice(TabActivity activity,
			KeyEvent event, JoinPoint joinPoint, Plugin plugin,
    		AroundClosure closure, JoinPoint aroundJoinPoint) {
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(dispatchKeyShortcutEventImpl(activity, event, joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(dispatchKeyShortcutEventImpl(activity, event, joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m,
					aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// Same as dispatchKeyEventAdvice: the shortcut event is only dispatched when step
				// 1 returns true.
				result = Conversions.booleanObject(dispatchKeyShortcutEventImpl(activity, event, joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchPopulateAccessibilityEventImpl(TabActivity activity,
			AccessibilityEvent event, JoinPoint joinPoint) {
		// This returns the primitive result of ctx_dispatchPopulateAccessibilityEvent unchanged.
		return activity.ctx_dispatchPopulateAccessibilityEvent(event);
	}
}
