/*
 * Intercepts Activity lifecycle, input and menu calls and decides per call whether to run them.
 * invoke maps each call, by method name and phase (0 before, 1 main, 2 after), to a public static
 * method here taking (Activity, Object[], CtxActivityState), runs it reflectively and returns its
 * boolean. In the main phase, a false result makes invoke call the activity's method of the same
 * name prefixed with "super_ctx_" instead. Most handlers log and return the state's bExecute or
 * the inverse of bStolen, lifecycle handlers defer to ActivityLifecycle, and key and touch
 * handlers record user interaction on the state's timer handler.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.view.WindowManager;

import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

//Android Activity Lifecycle
//Activity.onCreate()
//Activity.onRestoreInstanceState()
//Activity.onRestart()
//Activity.onStart()
//Activity.onResume()
//Activity.onPause()
//Activity.onStop()
//Activity.onSaveInstanceState()
//Activity.onDestroy()

public final class CtxActivityMonitor extends CtxInvocationHandler {

	/**
	 * Clears the component name remembered for this activity before letting the decision stand on
	 * bExecute.
	 */
	public static boolean finish(Activity activity, Object[] args, CtxActivityState apiState) {
		
		logLifecycle(apiState, "finish", apiState.bExecute);
		Utils.clearLastComponentName(apiState.componentName);
		return apiState.bExecute;
	}
	
	/**
	 * Handlers keyed on bStolen return false whenever the activity is marked stolen.
	 */
	public static boolean getMenuInflater(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycleDetail(apiState, "getMenuInflater", !apiState.bStolen);
		return !apiState.bStolen;
	}
	
	/**
	 * Produces lines such as "Main:onPause = 1f: exec=true" for an id of 31, with the id formatted
	 * in hex.
	 */
	public static void logLifecycle(CtxActivityState apiState, String lifecycle, boolean execute) {
		CtxLog.Info("MDX-Activity",apiState.simpleName + 
				":" + lifecycle + " = " + 
				String.format("%x: exec=",apiState.id) + execute);
	}
	
	/**
	 * Same format as logLifecycle, logged at detail level.
	 */
	public static void logLifecycleDetail(CtxActivityState apiState, String lifecycle, boolean execute) {
		CtxLog.Detail("MDX-Activity",apiState.simpleName + 
				":" + lifecycle + " = " + 
				String.format("%x: exec=",apiState.id) + execute);
	}

	public static boolean onActivityResult(Activity activity, Object[] args, CtxActivityState apiState) {
		// Whether the result proceeds is decided by ActivityLifecycle.filterGalleryIntent.
		boolean bExecute = ActivityLifecycle.filterGalleryIntent(activity, args, apiState);
		logLifecycle(apiState, "onActivityResult", bExecute);
		return bExecute;
	}
	
	public static boolean onAttachFragment(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycle(apiState, "onAttachFragment", apiState.bExecute);
		return apiState.bExecute;
	}
	
	public static boolean onAttachedToWindow(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycleDetail(apiState, "onAttachedToWindow", apiState.bExecute);
		return apiState.bExecute;
	}
	
	public static boolean onBackPressed(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycleDetail(apiState, "onBackPressed", apiState.bExecute);

		return apiState.bExecute;
	}
	
	public static boolean onContentChanged(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycleDetail(apiState, "onContentChanged", apiState.bExecute);

		return apiState.bExecute;
	}
	public static boolean onCreate(Activity activity, Object[] args, CtxActivityState apiState) {
		boolean bExecute = ActivityLifecycle.handleOnCreate(activity, args, apiState);
			
		// Logs with the state stored on the activity's ObjectContext after handleOnCreate, not
		// with the apiState argument.
		CtxActivityState savedState = (CtxActivityState)((ObjectContext)activity).getContext_2();
		
		logLifecycle(savedState, "onCreate", bExecute);
		
		return bExecute;
	}

	public static boolean onCreateOptionsMenu(Activity activity, Object[] args, CtxActivityState apiState) {

		logLifecycleDetail(apiState, "onCreateOptionsMenu", !apiState.bStolen);

		return !apiState.bStolen;
	}
	public static boolean onCreatePanelMenu(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycle(apiState, "onCreatePanelMenu", !apiState.bStolen);

		return !apiState.bStolen;
	}
	public static boolean onCreatePanelView(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycleDetail(apiState, "onCreatePanelView", !apiState.bStolen);

		return !apiState.bStolen;
	}

	public static boolean onDestroy(Activity activity, Object[] args, CtxActivityState apiState) {
		boolean bExecute = ActivityLifecycle.handleOnDestroy(activity, args, apiState);

		logLifecycle(apiState, "onDestroy", bExecute);
		
		return bExecute;
	}

	public static boolean onKeyDown(Activity activity, Object[] args, CtxActivityState apiState) {

		logLifecycleDetail(apiState, "onKeyDown", apiState.bExecute);

		return apiState.bExecute;
	}
	
	public static boolean onKeyLongPress(Activity activity, Object[] args, CtxActivityState apiState) {

		logLifecycleDetail(apiState, "onKeyLongPress", apiState.bExecute);
		
		// Key and touch events count as user interaction for the state's timer handler.
		apiState.handler.recordUserInteraction();

		return apiState.bExecute;
	}
	
	public static boolean onKeyUp(Activity activity, Object[] args, CtxActivityState apiState) {

		logLifecycleDetail(apiState, "onKeyUp", apiState.bExecute);
		
		apiState.handler.recordUserInteraction();

		return apiState.bExecute;
	}

	public static boolean onNewIntent(Activity activity, Object[] args, CtxActivityState apiState) {
		boolean bExecute = ActivityLifecycle.handleOnStartCheck(activity, args, apiState);
		logLifecycle(apiState, "onNewIntent", bExecute);
		
		return bExecute;
	}

	public static boolean onPause(Activity activity, Object[] args, CtxActivityState apiState) {

		boolean bExecute = ActivityLifecycle.handleOnPause(activity, args, apiState);
		logLifecycle(apiState, "onPause", bExecute);
		
		return bExecute;
	}

	public static boolean onPostCreate(Activity activity, Object[] args, CtxActivityState apiState) {

		logLifecycle(apiState, "onPostCreate", apiState.bExecute);
		
		return apiState.bExecute;
	}

	public static boolean onPostResume(Activity activity, Object[] args, CtxActivityState apiState) {
		
		logLifecycle(apiState, "onPostResume", apiState.bExecute);

		// When policy blocks screen capture, FLAG_SECURE is added to the window on each resume.
		if(PolicyManager.isBlocked("ScreenCapture",	false)){
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		return apiState.bExecute;
	}
	public static boolean onRestart(Activity activity, Object[] args, CtxActivityState apiState) {
		
		boolean bExecute = ActivityLifecycle.handleOnRestart(activity, args, apiState);
		// Forces true when the activity is neither stolen nor executing, whatever handleOnRestart
		// returned; e.g. bStolen false and bExecute false gives true.
		bExecute |= !apiState.bStolen && !apiState.bExecute;
		logLifecycle(apiState, "onRestart",bExecute);

		return bExecute;
	}
	public static boolean onRestoreInstanceState(Activity activity, Object[] args, CtxActivityState apiState) {

		logLifecycle(apiState, "onRestoreInstanceState", !apiState.bStolen);
		return !apiState.bStolen;
	}
	
	public static boolean onResume(Activity activity, Object[] args, CtxActivityState apiState) {
		
		boolean bExecute = ActivityLifecycle.handleOnResume(activity, args, apiState);
		logLifecycle(apiState, "onResume", bExecute);
		
		return bExecute;
	}
	public static boolean onSaveInstanceState(Activity activity, Object[] args, CtxActivityState apiState) {

		logLifecycle(apiState, "onSaveInstanceState", !apiState.bStolen);
		return !apiState.bStolen;
	}
	
	public static boolean onStart(Activity activity, Object[] args, CtxActivityState apiState) {
		// Sets bExecute before handleOnStart runs, so that call sees the updated flag.
		if(!apiState.bStolen && !apiState.bExecute) apiState.bExecute = true;
		boolean bExecute = ActivityLifecycle.handleOnStart(activity, args, apiState);

		logLifecycle(apiState, "onStart", bExecute);
		return bExecute;
	}
	
	public static boolean onStop(Activity activity, Object[] args, CtxActivityState apiState) {

		boolean bExecute = ActivityLifecycle.handleOnStop(activity, args, apiState);
		bExecute |= !apiState.bStolen && !apiState.bExecute;
		logLifecycle(apiState, "onStop", bExecute);

		return bExecute;
	}
	
	// Touch Events
	public static boolean onUserInteraction(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycleDetail(apiState, "onUserInteraction", apiState.bExecute);

		
		apiState.handler.recordUserInteraction();
		return apiState.bExecute;
	}
	
	public static boolean openOrCreateDatabase(Activity activity, Object[] args, CtxActivityState apiState) {
		logLifecycleDetail(apiState, "openOrCreateDatabase", !apiState.bStolen);
		// The access check runs only while bExecute is set; the return value depends only on
		// bStolen.
		if(apiState.bExecute) {
			ManagedAppHelper.checkAccess(activity, activity.getClass().getName(), "openOrCreateDatabase", args);
		}
		return apiState.bStolen ? false : true;
	}
	
	// Clipboard Managemet
	private static MdxClipboardImpl clipboardReceiver = null;
	
	@Override
	public Object invoke(int invocationPhase, Object self, Method method,
			Object[] args, Object apiState) {
				
		// A null method gives an empty name, so no handler is found and invoke returns true.
		String methodName = method != null ? method.getName() : "";		
		
    	// Clipboard management support
    	if(clipboardReceiver == null && methodName.equals("onCreate")) {
    		// Created lazily on the first onCreate from any activity and kept in a static field,
    		// so it is registered once per process with the application context.
    		clipboardReceiver = new MdxClipboardImpl(((Activity)self).getApplicationContext());
    		PolicyManager.registerReceiverClipboard(clipboardReceiver);
    	}    		
    		
		// The prefix keeps the original case, e.g. phase 0 of onCreate looks up "beforeonCreate";
		// a name with no matching public method returns true.
		switch (invocationPhase) {
		case 0:
			methodName = "before" + methodName;
			break;
		case 1:
			methodName = methodName;
			break;
		case 2:
			methodName = "after" + methodName;
			break;
		}

		Class<?>[] cArgs = { Activity.class, Object[].class, CtxActivityState.class };
		try {
			Method m = CtxActivityMonitor.class.getMethod(methodName, cArgs);
			// A null receiver works here because every handler is static.
			boolean executePrime = (Boolean) m.invoke(null, self, args, apiState);
			
			// The main phase with a false result calls, e.g., super_ctx_onPause with the original
			// parameter types and arguments; its return value is dropped and invoke still returns
			// false.
			if(invocationPhase == 1 && executePrime==false) {
				
				methodName = "super_ctx_" + methodName;
				m = self.getClass().getMethod(methodName, method.getParameterTypes());
				m.invoke(self, args);
			}

			return executePrime;
		} catch (NoSuchMethodException e) {
			return true;
		} catch (IllegalAccessException e) {
			CtxLog.Error("MDX-Activity","IllegalAccessException:",e);
		} catch (InvocationTargetException e) {
			CtxLog.Error("MDX-Activity","InvocationTargetException:",e);
		}
		// Access and invocation errors are logged and fall through to true.
		return true;
	}
}
